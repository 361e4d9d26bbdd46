package com.teldatro.model.sign;

import com.teldatro.result.ShopListObj;

import java.io.Serializable;
import java.util.List;

/**
 * One sign-in record (the sign list, SignInforBean.list): signDateStr / signTimeStr, where
 * (address, the shop depName or dep, a ShopListObj), who (showName), the photo (url, or facePicture when
 * isFacepicture == 1; further pictures in atts), the note describe, and signState (1 = signed in
 * afterwards). showArrow / loadMore are list state of the grouped view, kept as public fields
 * because Kotlin assigns {@code .showArrow} / {@code .loadMore} while reading {@code .isShowArrow}
 * / {@code .isLoadMore}. Serializable: passed to the detail screen as tab_message.
 */
public class SignInfor implements Serializable {

    private String signDateStr;
    private String signTimeStr;
    private String address;
    private String depName;
    private ShopListObj dep;
    private String showName;
    /** The signer's avatar and the sign time (yyyy-MM-dd HH:mm:ss), as the sign list hands them over. */
    private String thumbUrl;
    private String signTime;
    private String url;
    private int isFacepicture;
    private String facePicture;
    private List<SignImages> atts;
    private String describe;
    public int signState;
    /** As the attendance detail list hands them over (AttendaceDetailsEntity.SignBean). */
    private int id;
    private int userId;
    private int enterpriseId;
    private String attachmentIds;
    private String latitude;
    private String longitude;
    private boolean showDate;
    /** Whether this last entry of a day shows the expand arrow. */
    public boolean showArrow;
    /** Whether the day's group is expanded (more entries loaded). */
    public boolean loadMore;

    public String getSignDateStr() {
        return signDateStr;
    }

    public void setSignDateStr(String signDateStr) {
        this.signDateStr = signDateStr;
    }

    public String getSignTimeStr() {
        return signTimeStr;
    }

    public void setSignTimeStr(String signTimeStr) {
        this.signTimeStr = signTimeStr;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public ShopListObj getDep() {
        return dep;
    }

    public void setDep(ShopListObj dep) {
        this.dep = dep;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsFacepicture() {
        return isFacepicture;
    }

    public void setIsFacepicture(int isFacepicture) {
        this.isFacepicture = isFacepicture;
    }

    public String getFacePicture() {
        return facePicture;
    }

    public void setFacePicture(String facePicture) {
        this.facePicture = facePicture;
    }

    public List<SignImages> getAtts() {
        return atts;
    }

    public void setAtts(List<SignImages> atts) {
        this.atts = atts;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getSignState() {
        return signState;
    }

    public void setSignState(int signState) {
        this.signState = signState;
    }

    /** Same as {@link #getDescribe()}; the Kotlin screens read it under this name. */
    public String getDescribet() {
        return describe;
    }

    public void setDescribet(String describet) {
        this.describe = describet;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public void setAttachmentIds(String attachmentIds) {
        this.attachmentIds = attachmentIds;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public boolean isShowDate() {
        return showDate;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    /** A picture attached to a sign-in. */
    public static class SignImages implements Serializable {

        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }
}
