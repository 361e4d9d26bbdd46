package com.teldatro.dblib.database.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Cached contact of the user list (columns as UserCacheDao maps them).
 */
@Entity
public class UserCache {
    @Id(autoincrement = true)
    private Long autoid;
    private int dbid;
    private int id;
    private String userName;
    private String showName;
    private String thumbUrl;
    private String sortLetter;
    private String shortName;
    private int idLast;
    private int headerId;
    private int hasThumb;
    private int userType;
    private int isActivated;
    private int isSetProfile;
    private int checkType;
    private String email;
    private String token;
    private String pyName;
    private String phone;
    private String baiduChannelId;
    private String baiduUserId;
    private String address;
    private String description;
    private int fans;
    private int shares;
    private int follows;
    private int shops;
    private int favorShops;
    private int favorDevices;
    private String tel;
    private String groupName;
    private int enterpriseId;
    private String groupId;
    private Integer gradeId;
    private String tlsName;
    private long creatTime;
    private String employeeNumber;
    private Boolean edit;
    private int franchiseeType;
    private String nationalCode;
    private String roleNames;

    public UserCache() {
    }

    public UserCache(Long autoid, int dbid, int id, String userName, String showName, String thumbUrl, String sortLetter, String shortName, int idLast, int headerId, int hasThumb, int userType, int isActivated, int isSetProfile, int checkType, String email, String token, String pyName, String phone, String baiduChannelId, String baiduUserId, String address, String description, int fans, int shares, int follows, int shops, int favorShops, int favorDevices, String tel, String groupName, int enterpriseId, String groupId, Integer gradeId, String tlsName, long creatTime, String employeeNumber, Boolean edit, int franchiseeType, String nationalCode, String roleNames) {
        this.autoid = autoid;
        this.dbid = dbid;
        this.id = id;
        this.userName = userName;
        this.showName = showName;
        this.thumbUrl = thumbUrl;
        this.sortLetter = sortLetter;
        this.shortName = shortName;
        this.idLast = idLast;
        this.headerId = headerId;
        this.hasThumb = hasThumb;
        this.userType = userType;
        this.isActivated = isActivated;
        this.isSetProfile = isSetProfile;
        this.checkType = checkType;
        this.email = email;
        this.token = token;
        this.pyName = pyName;
        this.phone = phone;
        this.baiduChannelId = baiduChannelId;
        this.baiduUserId = baiduUserId;
        this.address = address;
        this.description = description;
        this.fans = fans;
        this.shares = shares;
        this.follows = follows;
        this.shops = shops;
        this.favorShops = favorShops;
        this.favorDevices = favorDevices;
        this.tel = tel;
        this.groupName = groupName;
        this.enterpriseId = enterpriseId;
        this.groupId = groupId;
        this.gradeId = gradeId;
        this.tlsName = tlsName;
        this.creatTime = creatTime;
        this.employeeNumber = employeeNumber;
        this.edit = edit;
        this.franchiseeType = franchiseeType;
        this.nationalCode = nationalCode;
        this.roleNames = roleNames;
    }

    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    public int getDbid() {
        return dbid;
    }

    public void setDbid(int dbid) {
        this.dbid = dbid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public int getIdLast() {
        return idLast;
    }

    public void setIdLast(int idLast) {
        this.idLast = idLast;
    }

    public int getHeaderId() {
        return headerId;
    }

    public void setHeaderId(int headerId) {
        this.headerId = headerId;
    }

    public int getHasThumb() {
        return hasThumb;
    }

    public void setHasThumb(int hasThumb) {
        this.hasThumb = hasThumb;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getIsActivated() {
        return isActivated;
    }

    public void setIsActivated(int isActivated) {
        this.isActivated = isActivated;
    }

    public int getIsSetProfile() {
        return isSetProfile;
    }

    public void setIsSetProfile(int isSetProfile) {
        this.isSetProfile = isSetProfile;
    }

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPyName() {
        return pyName;
    }

    public void setPyName(String pyName) {
        this.pyName = pyName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBaiduChannelId() {
        return baiduChannelId;
    }

    public void setBaiduChannelId(String baiduChannelId) {
        this.baiduChannelId = baiduChannelId;
    }

    public String getBaiduUserId() {
        return baiduUserId;
    }

    public void setBaiduUserId(String baiduUserId) {
        this.baiduUserId = baiduUserId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getShares() {
        return shares;
    }

    public void setShares(int shares) {
        this.shares = shares;
    }

    public int getFollows() {
        return follows;
    }

    public void setFollows(int follows) {
        this.follows = follows;
    }

    public int getShops() {
        return shops;
    }

    public void setShops(int shops) {
        this.shops = shops;
    }

    public int getFavorShops() {
        return favorShops;
    }

    public void setFavorShops(int favorShops) {
        this.favorShops = favorShops;
    }

    public int getFavorDevices() {
        return favorDevices;
    }

    public void setFavorDevices(int favorDevices) {
        this.favorDevices = favorDevices;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(int enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public Integer getGradeId() {
        return gradeId;
    }

    public void setGradeId(Integer gradeId) {
        this.gradeId = gradeId;
    }

    public String getTlsName() {
        return tlsName;
    }

    public void setTlsName(String tlsName) {
        this.tlsName = tlsName;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public Boolean getEdit() {
        return edit;
    }

    public void setEdit(Boolean edit) {
        this.edit = edit;
    }

    public int getFranchiseeType() {
        return franchiseeType;
    }

    public void setFranchiseeType(int franchiseeType) {
        this.franchiseeType = franchiseeType;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public String getRoleNames() {
        return roleNames;
    }

    public void setRoleNames(String roleNames) {
        this.roleNames = roleNames;
    }
}
