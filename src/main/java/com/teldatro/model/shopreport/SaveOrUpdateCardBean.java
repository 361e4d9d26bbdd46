package com.teldatro.model.shopreport;

import java.io.Serializable;

/**
 * The user's shop-report business card: its id (null until saved), the owner (userId), userPic,
 * userName, company, position, phone, wxId and wxPic (WeChat QR), cardStyle (style id as text),
 * isAuthorized ("1"/"0": shown on reports) and isUserd ("1"/"0": card in use).
 */
public class SaveOrUpdateCardBean implements Serializable {
    private Integer id;
    private Integer userId;
    private String userPic;
    private String userName;
    private String company;
    private String position;
    private String phone;
    private String wxId;
    private String wxPic;
    private String cardStyle;
    private String isAuthorized;
    private String isUserd;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public String getWxPic() {
        return wxPic;
    }

    public void setWxPic(String wxPic) {
        this.wxPic = wxPic;
    }

    public String getCardStyle() {
        return cardStyle;
    }

    public void setCardStyle(String cardStyle) {
        this.cardStyle = cardStyle;
    }

    public String getIsAuthorized() {
        return isAuthorized;
    }

    public void setIsAuthorized(String isAuthorized) {
        this.isAuthorized = isAuthorized;
    }

    public String getIsUserd() {
        return isUserd;
    }

    public void setIsUserd(String isUserd) {
        this.isUserd = isUserd;
    }
}
