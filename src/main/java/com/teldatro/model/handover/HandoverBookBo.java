/*
 * Holds the full detail of one board item as a mutable bean: author and department, module list,
 * replies, reminders, spotlight performer statistics, announcement flags, approval-process data,
 * share info and invoice data. Most members are plain getters and setters over private fields.
 * Several collection getters create and store an empty ArrayList when their field is null, so
 * callers can add to the returned list directly. getContent decodes character references in the
 * stored text on each read, while the field keeps the encoded form. getJsonValue wraps a Gson
 * serialization of the whole object in a hand-built envelope with a sendMsg number, and can add a
 * fastjson serialization of an AcceptAddMoBean. Three non-static inner classes carry the approval
 * lists, single approval steps and trend report rows.
 */
package com.teldatro.model.handover;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.model.workgroup.WorkgroupInvoiceInfo;
import com.teldatro.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 任务单详情
 */
public class HandoverBookBo implements Serializable {
    private int refreshedNum;//刷新次数
    /**
     * Primitive int, so it reads 0 until set, while the Integer flags in this class read null when
     * nothing has been assigned.
     */
    private int isHead;//是否是总监，包括店长
    private Integer lookLevel;//看板等级：1：全员可见，2、零售可见，3、部长可见，4、店员可见
    /**
     * getLookUsers returns this field as stored, so it stays null until setLookUsers is called; it
     * is kept apart from looksList, which is declared near the end of the class.
     */
    private List<UserBo> lookUsers;//签收用户集合
    private String moduleContent;//模板内容
    private Integer isAtAll;//是否@所有人
    private String attachmentMatchId;//对应app的请求id
    private boolean hasRegularExpresstion = false;//是否有正则表达式模块
    /**
     * Backs two accessor pairs, getDeadline/setDeadline and getDeadLine/setDeadLine, so a value
     * written through either setter is what both getters return.
     */
    private Date deadline;//截止时间
    private Integer gradeSize; //设置评分的人数
    /**
     * Starts as an empty list, and getGradeUsers creates a new one again if setGradeUsers stored
     * null, so that getter hands back a list in both cases.
     */
    private List<HandoverBookGradeUserBo> gradeUsers = new ArrayList<>();
    private Integer id;//看板id
    private Integer targetHandoverBookId;//看板模板id
    private Integer appreciationTimes; // 评论点赞次数
    private Integer appreciationGoldCoin; // 评论点赞奖励金币数
    private Integer isAppreciationForOthers; // 是否允许给团队成员点赞
    private Integer userId;//看板用户id
    private String userName;//看板用户名
    private Boolean hasStatFields;//是否含有统计字段
    private String userShortName;//看板用户简拼
    private String userPicture;//看板用户头像
    private Integer moudleId;//模板id
    /**
     * Starts as an empty string rather than null, so getMoudleName gives "" on an object whose
     * module name was never set.
     */
    private String moudleName = "";//模版名称
    private Integer moudleType;//模版类型
    private Integer deptId;//部门id
    private Integer isGrade;//  是否评分
    private Integer groupId;//定位集团Id
    private Integer isSecretary;//是否为业务汇报打回看板
    // 来源的groupid,逗号分隔
    private String groupIds;
    private String deptName;//部门名称
    private Date createTime;//创建时间
    private String content;//看板内容
    private Integer checkerId;//审核人id
    private String checkerName;//审核人名称


    private Integer openLevel;//公开等级
    private Integer isOverdue;//是否已逾期，1为未逾期，2为已逾期
    /**
     * Gson writes this field under its own name, isNoticeEnabled, when getJsonValue serializes the
     * object, even though the accessors are isNoticeEnabled and setNoticeEnabled.
     */
    private boolean isNoticeEnabled;//是否开启小助手提醒
    private List<HandoverBookMoudle> moudles;//看板模块
    private List<HandoverBookSubItemBo> subItems;//二级回复
    private List<HandoverBookCommentBo> comment;//回复
    private String looks;//签收人
    private Integer isLookAll;//是否所有人看见
    private Integer isOpen;
    /**
     * Starts at -1, a value outside the three states listed in its comment, until setSpotState
     * stores one of them.
     */
    private Integer spotState = -1;//焦点状态, 0未读1未点评2已点评
    private Integer canDelete; //是否可删除、0不能删除、1.看板发起人可删除、2.发起人和被点评人可删
    private String reminders;//提醒人
    private Integer remindersReadCount;//提醒人已读人数
    private Integer remindersTotalSum;//提醒总人数
    private List<HandoverBookReminderBo> reminderList;//提醒人列表


    // 以下是焦点图相关属性
    private Integer performerTotalCount;// 被点焦点点赞的人数（所有）
    private Integer performerReadCount;// 被点焦点点赞的已读人数
    private List<SpotLightPerformerBo> performerReadList;// 被点焦点点赞的已读人员列表
    private Integer performerSubmitCount;// 被点焦点点赞的已提交人数
    private List<SpotLightPerformerBo> performerSubmitList;// 被点焦点点赞的已提交人员列表
    private Integer performerPassCount;// 被点焦点点赞的已通过人数
    private List<SpotLightPerformerBo> performerPassList;// 被点焦点点赞的已通过人员列表


    /**
     * Created empty here, and getShowPicPaths returns the field without a null check, so a null
     * passed to setShowPicPaths comes back as null.
     */
    private List<String> showPicPaths = new ArrayList<>();
    /**
     * No initial value; getShowPics decides what to return and replaces the field when it is
     * empty.
     */
    private List<PicBo> showPics;
    private Integer isAtMe;
    /**
     * Starts at 2, the read-and-signed state per its comment, so an object that never gets a value
     * reports itself as signed.
     */
    private Integer isRead=2;//看板签收状态 1已读未签收 2已读已签收
    private Integer strongreminder;//是否强制提醒
    private Integer isComment;//是否允许评论
    private Integer isReadStatistics;//是否显示已读统计

    /**
     * Gson writes this flag under the key isCruisePlan, while the Java accessors are isCruisePlan
     * and setCruisePlan.
     */
    private boolean isCruisePlan;		//是否是巡店计划或巡店任务

    private Integer isSpotlightPic;//是否开启焦点图
    private Integer isAnnouncementPermissions;//公告权限：1是2否，
    private Integer isAnnounceForm;//是否为公告单：1是2否（默认）
    private String announcementTitle;//公告标题：说明该公告的具体信息
    private String announcementDeadline;//公告截止时间：公告截至相关时间
    private Integer isWatermark;//是否添加水印，水印按照店铺和人员信息展示
    private Integer isOpinion;//是否开启处理意见：1是2否（默认），公告开启时展示处理意见


    private HandoverBookGoldAppreciationVo handoverBookGoldAppreciationVo;//点赞金币
    /**
     * Primitive, so the award reads 0 until setGoldAward is called, and Gson always writes it,
     * unlike null Integer fields, which default Gson leaves out.
     */
    private int goldAward;
    private String goldAwardUserId;
    /**
     * Primitive int, so getStatus returns 0 when no status has been set.
     */
    private int status;     // 流程状态
    private AcceptMoBean acceptVo; // 发起人数据
    /**
     * Created empty, but getAttachments has no null check, so setAttachments(null) makes the
     * getter return null.
     */
    private List<HandoverBookAttachmentBo> attachments = new ArrayList<>();

    /**
     * Null until setShowTypeList is called; it sits beside the full moudles list and is paired
     * with the isShowType flag below.
     */
    private List<HandoverBookMoudleTypesBean> showTypeList = null; // 返回给前台简单的 moudle展示数据，不包含提醒人。
    private boolean isShowType = false; // 是否展示精简数据.
    private String sharePhoto; // 图片
    private String shareUrl;
    private String shareTitle;
    private List<WorkgroupInvoiceInfo> invoiceInfoList;//票据信息

    public AcceptMoBean getAcceptVo() {
        return acceptVo;
    }

    public void setAcceptVo(AcceptMoBean acceptVo) {
        this.acceptVo = acceptVo;
    }

    /**
     * Process instance of this whole item; each ApproveBean step also has its own
     * processInstanceId field.
     */
    private String processInstanceId;
    /**
     * Built from the inner ApproveListBean type, so the current approvers are read as
     * getChecks().getChecks() and past steps as getChecks().getHistory().
     */
    private ApproveListBean checks;     // 流程审批信息（调完接口后 生成）


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public ApproveListBean getChecks() {
        return checks;
    }

    public void setChecks(ApproveListBean checks) {
        this.checks = checks;
    }

    public List<HandoverBookMoudleTypesBean> getShowTypeList() {
        return showTypeList;
    }

    public void setShowTypeList(List<HandoverBookMoudleTypesBean> showTypeList) {
        this.showTypeList = showTypeList;
    }

    public boolean isShowType() {
        return isShowType;
    }

    public void setShowType(boolean showType) {
        isShowType = showType;
    }


    public String getSharePhoto() {
        return sharePhoto;
    }

    public void setSharePhoto(String sharePhoto) {
        this.sharePhoto = sharePhoto;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public int getRefreshedNum() {
        return refreshedNum;
    }

    public void setRefreshedNum(int refreshedNum) {
        this.refreshedNum = refreshedNum;
    }

    public int getIsHead() {
        return isHead;
    }

    public void setIsHead(int isHead) {
        this.isHead = isHead;
    }

    public Integer getLookLevel() {
        return lookLevel;
    }

    public void setLookLevel(Integer lookLevel) {
        this.lookLevel = lookLevel;
    }

    public List<UserBo> getLookUsers() {
        return lookUsers;
    }

    public void setLookUsers(List<UserBo> lookUsers) {
        this.lookUsers = lookUsers;
    }

    public String getModuleContent() {
        return moduleContent;
    }

    public void setModuleContent(String moduleContent) {
        this.moduleContent = moduleContent;
    }

    public void setIsAtAll(Integer isAtAll) {
        this.isAtAll = isAtAll;
    }

    public String getAttachmentMatchId() {
        return attachmentMatchId;
    }

    public void setAttachmentMatchId(String attachmentMatchId) {
        this.attachmentMatchId = attachmentMatchId;
    }

    public boolean isHasRegularExpresstion() {
        return hasRegularExpresstion;
    }

    public void setHasRegularExpresstion(boolean hasRegularExpresstion) {
        this.hasRegularExpresstion = hasRegularExpresstion;
    }

    public Date getDeadline() {
        return deadline;
    }

    /**
     * Recreates and stores an empty list when the field is null, so the caller gets the stored
     * list and any element it adds stays on this object.
     */
    public List<HandoverBookGradeUserBo> getGradeUsers() {
        if (gradeUsers == null)
            gradeUsers = new ArrayList<>();
        return gradeUsers;
    }

    public void setGradeUsers(List<HandoverBookGradeUserBo> gradeUsers) {
        this.gradeUsers = gradeUsers;
    }

    public Integer getGradeSize() {
        return gradeSize;
    }

    public void setGradeSize(Integer gradeSize) {
        this.gradeSize = gradeSize;
    }

    public void setDeadline(Date deadline) {
        this.deadline = deadline;
    }

    public List<HandoverBookAttachmentBo> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<HandoverBookAttachmentBo> attachments) {
        this.attachments = attachments;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTargetHandoverBookId() {
        return targetHandoverBookId;
    }

    public void setTargetHandoverBookId(Integer targetHandoverBookId) {
        this.targetHandoverBookId = targetHandoverBookId;
    }

    public Integer getAppreciationTimes() {
        return appreciationTimes;
    }

    public void setAppreciationTimes(Integer appreciationTimes) {
        this.appreciationTimes = appreciationTimes;
    }

    public Integer getAppreciationGoldCoin() {
        return appreciationGoldCoin;
    }

    public void setAppreciationGoldCoin(Integer appreciationGoldCoin) {
        this.appreciationGoldCoin = appreciationGoldCoin;
    }

    public Integer getIsAppreciationForOthers() {
        return isAppreciationForOthers;
    }

    public void setIsAppreciationForOthers(Integer isAppreciationForOthers) {
        this.isAppreciationForOthers = isAppreciationForOthers;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Boolean getHasStatFields() {
        return hasStatFields;
    }

    public void setHasStatFields(Boolean hasStatFields) {
        this.hasStatFields = hasStatFields;
    }

    public String getUserShortName() {
        return userShortName;
    }

    public void setUserShortName(String userShortName) {
        this.userShortName = userShortName;
    }

    public String getUserPicture() {
        return userPicture;
    }

    public void setUserPicture(String userPicture) {
        this.userPicture = userPicture;
    }

    public Integer getMoudleId() {
        return moudleId;
    }

    public void setMoudleId(Integer moudleId) {
        this.moudleId = moudleId;
    }

    public String getMoudleName() {
        return moudleName;
    }

    public void setMoudleName(String moudleName) {
        this.moudleName = moudleName;
    }

    public Integer getMoudleType() {
        return moudleType;
    }

    public void setMoudleType(Integer moudleType) {
        this.moudleType = moudleType;
    }

    public Integer getIsSecretary() {
        return isSecretary;
    }

    public void setIsSecretary(Integer isSecretary) {
        this.isSecretary = isSecretary;
    }

    public Integer getDeptId() {
        return deptId;
    }

    public Integer getIsGrade() {
        return isGrade;
    }

    public void setIsGrade(Integer isGrade) {
        this.isGrade = isGrade;
    }

    public void setDeptId(Integer deptId) {
        this.deptId = deptId;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public String getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(String groupIds) {
        this.groupIds = groupIds;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the content with a fixed set of numeric character references turned back into their
     * characters; for example, a stored "a&#60;b&#62; &#38; c" comes back as "a<b> & c".
     */
    public String getContent() {
        // Returns "" instead of the stored value whenever StringUtils.isEmpty accepts the content,
        // so no replacement runs on such input.
        if(StringUtils.isEmpty(content)){
            return "";
        }
        // Order matters here. "&#38;" is turned back last, so a stored "&#38;#60;" becomes
        // "&#60;" and is not turned into "<" by an earlier step.
        return content.replace("&#60;", "<").replace("&#62;", ">").replace("&#34;", "\"")
                .replace("&#39;", "'").replace("&#40;", "(").replace("&#41;", ")").replace("&#47;", "/")
                .replace("&#92;", "\\").replace("&#38;", "&");
    }

    /**
     * Stores the text as given, with no encoding; decoding happens only in getContent, and Gson in
     * getJsonValue reads the field itself, so the JSON carries the stored form.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public Integer getCheckerId() {
        return checkerId;
    }

    public void setCheckerId(Integer checkerId) {
        this.checkerId = checkerId;
    }

    public String getCheckerName() {
        return checkerName;
    }

    public void setCheckerName(String checkerName) {
        this.checkerName = checkerName;
    }

    /**
     * Second name for the same deadline field as getDeadline; both return the same Date reference.
     */
    public Date getDeadLine() {
        return deadline;
    }

    /**
     * Writes the same field as setDeadline, so whichever of the two setters runs last decides the
     * deadline.
     */
    public void setDeadLine(Date deadLine) {
        this.deadline = deadLine;
    }

    public Integer getOpenLevel() {
        return openLevel;
    }

    public void setOpenLevel(Integer openLevel) {
        this.openLevel = openLevel;
    }

    public Integer getIsOverdue() {
        return isOverdue;
    }

    public void setIsOverdue(Integer isOverdue) {
        this.isOverdue = isOverdue;
    }

    public boolean isNoticeEnabled() {
        return isNoticeEnabled;
    }

    public void setNoticeEnabled(boolean isNoticeEnabled) {
        this.isNoticeEnabled = isNoticeEnabled;
    }

    /**
     * Stores a new empty list on first read of a null field, so callers can append modules to the
     * returned list and they stay on this object.
     */
    public List<HandoverBookMoudle> getMoudles() {
        if (moudles == null) {
            moudles = new ArrayList<>();
        }
        return moudles;
    }

    public void setMoudles(List<HandoverBookMoudle> moudles) {
        this.moudles = moudles;
    }

    /**
     * Same lazy rule as getMoudles: a null field is replaced by a stored empty list before it is
     * returned.
     */
    public List<HandoverBookSubItemBo> getSubItems() {
        if (subItems == null) {
            subItems = new ArrayList<>();
        }
        return subItems;
    }

    public void setSubItems(List<HandoverBookSubItemBo> subItems) {
        this.subItems = subItems;
    }

    /**
     * Lazily stores an empty list when the field is null, so reply lists can be appended to
     * directly.
     */
    public List<HandoverBookCommentBo> getComment() {
        if (comment == null) {
            comment = new ArrayList<>();
        }
        return comment;
    }

    public String getLooks() {
        return looks;
    }

    public void setLooks(String looks) {
        this.looks = looks;
    }

    public Integer getIsLookAll() {
        return isLookAll;
    }

    public void setIsLookAll(Integer isLookAll) {
        this.isLookAll = isLookAll;
    }

    public void setComment(List<HandoverBookCommentBo> comment) {
        this.comment = comment;
    }

    public Integer getIsAtAll() {
        return isAtAll;
    }

    /**
     * Overload of the Integer setter above; Java picks this one for an int argument such as
     * setIsAtAll(1) and boxes it, while null can only go through the Integer version.
     */
    public void setIsAtAll(int isAtAll) {
        this.isAtAll = isAtAll;
    }

    public Integer getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(Integer isOpen) {
        this.isOpen = isOpen;
    }

    public Integer getSpotState() {
        return spotState;
    }

    public void setSpotState(Integer spotState) {
        this.spotState = spotState;
    }

    public Integer getCanDelete() {
        return canDelete;//是否可删除、0不能删除、1.看板发起人可删除、2.发起人和被点评人可删
    }

    public void setCanDelete(Integer canDelete) {
        this.canDelete = canDelete;
    }

    public String getReminders() {
        return reminders;
    }

    public void setReminders(String reminders) {
        this.reminders = reminders;
    }

    public Integer getRemindersReadCount() {
        return remindersReadCount;
    }

    public void setRemindersReadCount(Integer remindersReadCount) {
        this.remindersReadCount = remindersReadCount;
    }

    public Integer getRemindersTotalSum() {
        return remindersTotalSum;
    }

    public void setRemindersTotalSum(Integer remindersTotalSum) {
        this.remindersTotalSum = remindersTotalSum;
    }

    /**
     * A null reminder list is replaced by a stored empty list; the reminders string and the
     * reminder counts beside it are set separately and are not updated from this list.
     */
    public List<HandoverBookReminderBo> getReminderList() {
        if (reminderList == null) {
            reminderList = new ArrayList<>();
        }
        return reminderList;
    }

    public void setReminderList(List<HandoverBookReminderBo> reminderList) {
        this.reminderList = reminderList;
    }

    public Integer getPerformerTotalCount() {
        return performerTotalCount;
    }

    public void setPerformerTotalCount(Integer performerTotalCount) {
        this.performerTotalCount = performerTotalCount;
    }

    public Integer getPerformerReadCount() {
        return performerReadCount;
    }

    public void setPerformerReadCount(Integer performerReadCount) {
        this.performerReadCount = performerReadCount;
    }

    /**
     * Lazily stores an empty list when null; getPerformerSubmitList and getPerformerPassList below
     * have no such step and return null until their setters run.
     */
    public List<SpotLightPerformerBo> getPerformerReadList() {
        if (performerReadList == null) {
            performerReadList = new ArrayList<>();
        }
        return performerReadList;
    }

    public void setPerformerReadList(List<SpotLightPerformerBo> performerReadList) {
        this.performerReadList = performerReadList;
    }

    public Integer getPerformerSubmitCount() {
        return performerSubmitCount;
    }

    public void setPerformerSubmitCount(Integer performerSubmitCount) {
        this.performerSubmitCount = performerSubmitCount;
    }

    /**
     * Returns the field as stored, so it is null until setPerformerSubmitList is called.
     */
    public List<SpotLightPerformerBo> getPerformerSubmitList() {
        return performerSubmitList;
    }

    public void setPerformerSubmitList(List<SpotLightPerformerBo> performerSubmitList) {
        this.performerSubmitList = performerSubmitList;
    }

    public Integer getPerformerPassCount() {
        return performerPassCount;
    }

    public void setPerformerPassCount(Integer performerPassCount) {
        this.performerPassCount = performerPassCount;
    }

    /**
     * Like the submit list, this returns null when nothing was set.
     */
    public List<SpotLightPerformerBo> getPerformerPassList() {
        return performerPassList;
    }

    public void setPerformerPassList(List<SpotLightPerformerBo> performerPassList) {
        this.performerPassList = performerPassList;
    }

    public List<String> getShowPicPaths() {
        return showPicPaths;
    }

    public void setShowPicPaths(List<String> showPicPaths) {
        this.showPicPaths = showPicPaths;
    }

    /**
     * Whenever ListUtils.isEmpty accepts the current list, a new ArrayList is stored and returned,
     * so an empty list given to setShowPics is replaced by a fresh one on the next read.
     */
    public List<PicBo> getShowPics() {
        if (ListUtils.isEmpty(showPics)) {
            showPics = new ArrayList<>();
        }
        return showPics;
    }

    public void setShowPics(List<PicBo> showPics) {
        this.showPics = showPics;
    }

    public Integer getIsAtMe() {
        return isAtMe;
    }

    public void setIsAtMe(Integer isAtMe) {
        this.isAtMe = isAtMe;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public Integer getStrongreminder() {
        return strongreminder;
    }

    public void setStrongreminder(Integer strongreminder) {
        this.strongreminder = strongreminder;
    }

    public HandoverBookGoldAppreciationVo getHandoverBookGoldAppreciationVo() {
        return handoverBookGoldAppreciationVo;
    }

    public void setHandoverBookGoldAppreciationVo(HandoverBookGoldAppreciationVo handoverBookGoldAppreciationVo) {
        this.handoverBookGoldAppreciationVo = handoverBookGoldAppreciationVo;
    }

    public int getGoldAward() {
        return goldAward;
    }

    public void setGoldAward(int goldAward) {
        this.goldAward = goldAward;
    }

    public String getGoldAwardUserId() {
        return goldAwardUserId;
    }

    public void setGoldAwardUserId(String goldAwardUserId) {
        this.goldAwardUserId = goldAwardUserId;
    }

    public Integer getIsComment() {
        return isComment;
    }

    public void setIsComment(Integer isComment) {
        this.isComment = isComment;
    }

    public Integer getIsReadStatistics() {
        return isReadStatistics;
    }

    public void setIsReadStatistics(Integer isReadStatistics) {
        this.isReadStatistics = isReadStatistics;
    }

    public Integer getIsSpotlightPic() {
        return isSpotlightPic;
    }

    public void setIsSpotlightPic(Integer isSpotlightPic) {
        this.isSpotlightPic = isSpotlightPic;
    }

    public Integer getIsAnnouncementPermissions() {
        return isAnnouncementPermissions;
    }

    public void setIsAnnouncementPermissions(Integer isAnnouncementPermissions) {
        this.isAnnouncementPermissions = isAnnouncementPermissions;
    }

    public Integer getIsAnnounceForm() {
        return isAnnounceForm;
    }

    public void setIsAnnounceForm(Integer isAnnounceForm) {
        this.isAnnounceForm = isAnnounceForm;
    }

    public String getAnnouncementTitle() {
        return announcementTitle;
    }

    public void setAnnouncementTitle(String announcementTitle) {
        this.announcementTitle = announcementTitle;
    }

    public String getAnnouncementDeadline() {
        return announcementDeadline;
    }

    public void setAnnouncementDeadline(String announcementDeadline) {
        this.announcementDeadline = announcementDeadline;
    }

    public Integer getIsWatermark() {
        return isWatermark;
    }

    public void setIsWatermark(Integer isWatermark) {
        this.isWatermark = isWatermark;
    }

    public Integer getIsOpinion() {
        return isOpinion;
    }

    public void setIsOpinion(Integer isOpinion) {
        this.isOpinion = isOpinion;
    }

    public List<WorkgroupInvoiceInfo> getInvoiceInfoList() {
        return invoiceInfoList;
    }

    public void setInvoiceInfoList(List<WorkgroupInvoiceInfo> invoiceInfoList) {
        this.invoiceInfoList = invoiceInfoList;
    }

    /**
     * Builds the text sent along with this item: Gson serializes this whole object by its fields,
     * so getter logic such as lazy lists and content decoding does not apply, and null fields are
     * left out by Gson's defaults.
     */
    public String getJsonValue(int sendMsg, AcceptAddMoBean acceptAddMoBean, boolean isExtension) {

        // With isExtension the envelope also carries the AcceptAddMoBean, serialized through
        // fastjson rather than Gson.
        if (isExtension) {
            // 包括扩展数据
            Gson gson = new Gson();
            String str = gson.toJson(this);
            // Keys are written as bare words by plain concatenation; with sendMsg 1 the text takes
            // the form {acceptAddMo:<fastjson text>, handoverBookBo:<gson text>, sendMsg: 1}.
            return "{acceptAddMo:" + JSON.toJSONString(acceptAddMoBean) + ", handoverBookBo:" + str + ", sendMsg: " + sendMsg + "}";
        }
        // Without the extension the envelope holds only handoverBookBo and sendMsg, so sendMsg 0
        // gives {handoverBookBo:<gson text>, sendMsg: 0}.
        return "{handoverBookBo:" + new Gson().toJson(this) + ", sendMsg: " + sendMsg + "}";
    }

    /**
     * Produces the same text as the three-argument form with isExtension false, so the
     * AcceptAddMoBean argument is not needed here.
     */
    public String getJsonValue(int sendMsg) {
        return "{handoverBookBo:" + new Gson().toJson(this) + ", sendMsg: " + sendMsg + "}";
    }

    public boolean isCruisePlan() {
        return isCruisePlan;
    }

    public void setCruisePlan(boolean cruisePlan) {
        isCruisePlan = cruisePlan;
    }

    /**
     * Returns the user list kept beside the looks string; neither value is derived from the other
     * in this class.
     */
    public List<UserBo> getLooksList() {
        return looksList;
    }

    public void setLooksList(List<UserBo> looksList) {
        this.looksList = looksList;
    }

    /**
     * Returns the reminder user list, which is separate from the reminders string, the
     * reminderList of HandoverBookReminderBo and the reminder counts.
     */
    public List<UserBo> getRemindersList() {
        return remindersList;
    }

    public void setRemindersList(List<UserBo> remindersList) {
        this.remindersList = remindersList;
    }


    public Integer getIsSay() {
        return isSay;
    }

    public void setIsSay(Integer isSay) {
        this.isSay = isSay;
    }

    public Integer getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(Integer isRemind) {
        this.isRemind = isRemind;
    }

    /**
     * Values listed in the comment on the field below; this getter returns null when no type was
     * set.
     */
    public Integer getHandoverBookType() {
        return handoverBookType;
    }

    public void setHandoverBookType(Integer handoverBookType) {
        this.handoverBookType = handoverBookType;
    }

    public List<TrendReportDataList> getTrendReportDataList() {
        return trendReportDataList;
    }

    public void setTrendReportDataList(List<TrendReportDataList> trendReportDataList) {
        this.trendReportDataList = trendReportDataList;
    }
    /**
     * These fields come after the accessors that use them, which Java allows anywhere in a class
     * body; all start as null.
     */
    private List<UserBo> looksList;
    private List<UserBo> remindersList;
    //日报结果数据
    private List<TrendReportDataList> trendReportDataList;
    //查看按钮是否显示：0默认显示，1为不显示
    private Integer isSay;
    //提醒财务按钮是否是否显示：0默认显示，1为不显示
    private Integer isRemind;

    //申请单类型：8为送机-用户发送申请（没有接机人接单）、9为送机-服务中（有接机人接单）、10为配车-用户发送申请（没有接机人接单）、11为配车-服务中（有接机人接单）12为收银退款申请单
    private Integer handoverBookType;

    /**
     * Non-static inner class, so an instance needs an enclosing HandoverBookBo, created as
     * outer.new ApproveListBean(), and Java serialization of it also writes that enclosing object.
     */
    public class ApproveListBean implements Serializable {
        /**
         * Steps of the current approval round; history keeps earlier steps, and both are plain
         * lists that the getters return as stored, possibly null.
         */
        private List<ApproveBean> checks;
        private List<ApproveBean> history;

        public List<ApproveBean> getChecks() {
            return this.checks;
        }

        public void setChecks(List<ApproveBean> checks) {
            this.checks = checks;
        }

        public List<ApproveBean> getHistory() {
            return this.history;
        }

        public void setHistory(List<ApproveBean> history) {
            this.history = history;
        }
    }

    /**
     * Non-static inner class like ApproveListBean, so creating one outside HandoverBookBo takes an
     * enclosing instance, as in outer.new ApproveBean().
     */
    public class ApproveBean implements Serializable {
        private String createTime;
        private String id;
        private String taskId;  // 任务id 提交时才用，其他时候无用
        private String usercode;
        private String userName;
        /**
         * Kept as a String, so callers compare it with "1" or "2" rather than with int values.
         */
        private String type;    // 1：同意 2：驳回
        /**
         * Accessors are isCheck and setCheck, while Gson and fastjson see the field name isCheck
         * when this bean is part of serialized output.
         */
        private boolean isCheck;   // 是否是当前节点审核人
        private String processInstanceId;       // 流程实例id
        private String userPick;               // 用户头像
        private String userShortName;           // 用户全名
        private String fullMessage;

        public String getFullMessage() {
            return fullMessage;
        }

        public void setFullMessage(String fullMessage) {
            this.fullMessage = fullMessage;
        }

        public String getUserShortName() {
            return userShortName;
        }

        public void setUserShortName(String userShortName) {
            this.userShortName = userShortName;
        }

        public String getUserPick() {
            return userPick;
        }

        public void setUserPick(String userPick) {
            this.userPick = userPick;
        }

        public String getProcessInstanceId() {
            return this.processInstanceId;
        }

        public void setProcessInstanceId(String processInstanceId) {
            this.processInstanceId = processInstanceId;
        }

        public boolean isCheck() {
            return this.isCheck;
        }

        public void setCheck(boolean check) {
            this.isCheck = check;
        }

        public String getCreateTime() {
            return this.createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getId() {
            return this.id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsercode() {
            return this.usercode;
        }

        public void setUsercode(String usercode) {
            this.usercode = usercode;
        }

        public String getUserName() {
            return this.userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One row of trend report data, held through the trendReportDataList field; as a non-static
     * inner class it also needs an enclosing HandoverBookBo to be created.
     */
    public class TrendReportDataList implements Serializable {
        private Integer id;
        private Integer groupId;
        private String reportType;
        /**
         * Result kept as one String; this class does not parse it, so any structure inside it is
         * left to the code that reads the row.
         */
        private String resultData;
        //上周：2，上月：3，去年：4
        private Integer dimensionType;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getGroupId() {
            return groupId;
        }

        public void setGroupId(Integer groupId) {
            this.groupId = groupId;
        }

        public String getReportType() {
            return reportType;
        }

        public void setReportType(String reportType) {
            this.reportType = reportType;
        }

        public String getResultData() {
            return resultData;
        }

        public void setResultData(String resultData) {
            this.resultData = resultData;
        }

        public Integer getDimensionType() {
            return dimensionType;
        }

        public void setDimensionType(Integer dimensionType) {
            this.dimensionType = dimensionType;
        }
    }

}
