package com.teldatro.model.shopreport;

import com.teldatro.model.ungroup.User;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A shop paper (store report) as listed, opened, edited and published. id is the record id and
 * paperId/realPaperId the paper the web view and share links use. paperState 0 in progress,
 * 1 published, 2 draft; openLevel 0 everyone, 1 chosen users (lookUserList/lookUserIds), 2 only
 * me; authType "0"/"2" the reprint permission; isCollect 1 when the user collected it. A list's
 * first item may carry the categories in dataList (readNum = their count).
 */
public class ShopReportListModel implements Serializable {

    private String id;
    private String paperId;
    private String realPaperId;
    private String title;
    private String description;
    private String coverImage;
    private String createTime;
    private String userId;
    private String userName;
    private String showName;
    private int paperState;
    private int openLevel;
    private String authType;
    private String categoryId;
    private String categoryName;
    private List<User> lookUserList=new ArrayList<>();
    private String lookUserIds;
    private List<ShopReportModel> details=new ArrayList<>();
    private int isCollect;
    private int isSpread;
    private String isRichtext;
    private String isReprint;
    private String reprintResource;
    private int readNum;
    private int commentNum;
    private int priseNum;
    private int shareNum;
    private List<ShopReportTypeModel> dataList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getRealPaperId() {
        return realPaperId;
    }

    public void setRealPaperId(String realPaperId) {
        this.realPaperId = realPaperId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public int getPaperState() {
        return paperState;
    }

    public void setPaperState(int paperState) {
        this.paperState = paperState;
    }

    public int getOpenLevel() {
        return openLevel;
    }

    public void setOpenLevel(int openLevel) {
        this.openLevel = openLevel;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<User> getLookUserList() {
        return lookUserList;
    }

    public void setLookUserList(List<User> lookUserList) {
        this.lookUserList = lookUserList;
    }

    public String getLookUserIds() {
        return lookUserIds;
    }

    public void setLookUserIds(String lookUserIds) {
        this.lookUserIds = lookUserIds;
    }

    public List<ShopReportModel> getDetails() {
        return details;
    }

    public void setDetails(List<ShopReportModel> details) {
        this.details = details;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsSpread() {
        return isSpread;
    }

    public void setIsSpread(int isSpread) {
        this.isSpread = isSpread;
    }

    public String getIsRichtext() {
        return isRichtext;
    }

    public void setIsRichtext(String isRichtext) {
        this.isRichtext = isRichtext;
    }

    public String getIsReprint() {
        return isReprint;
    }

    public void setIsReprint(String isReprint) {
        this.isReprint = isReprint;
    }

    public String getReprintResource() {
        return reprintResource;
    }

    public void setReprintResource(String reprintResource) {
        this.reprintResource = reprintResource;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getPriseNum() {
        return priseNum;
    }

    public void setPriseNum(int priseNum) {
        this.priseNum = priseNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public List<ShopReportTypeModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<ShopReportTypeModel> dataList) {
        this.dataList = dataList;
    }
}
