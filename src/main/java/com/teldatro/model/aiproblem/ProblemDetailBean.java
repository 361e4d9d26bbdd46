/*
 * Models the detail of a single problem as a tree of mutable holder objects. The outer bean
 * carries the problem's own scalars, three user-like references, a shop, one attachment, a scene,
 * an evaluation and two lists, and the static nested classes give the shape of each sub-object.
 * Every getter returns its field and every setter overwrites it, with no validation, copying,
 * defaulting or derived values, so whatever fills the bean decides each value and whether the
 * parts agree. Nested classes hold no reference to an outer instance, so each can be built and
 * filled on its own. Only the dialog and operate entries implement Serializable.
 */
package com.teldatro.model.aiproblem;

import com.teldatro.model.ungroup.User;

import java.io.Serializable;
import java.util.List;

/**
 * 问题详情 bean
 */
public class ProblemDetailBean {

    /**
     * Primitive int, so it reads 0 until set. Nothing here keeps it equal to the problemId stored
     * in ProblemAttachBean or EvaluationsBean, so those copies can disagree with it.
     */
    private int problemId;
    private String problemName;
    private String description;
    /**
     * Status, check type and the is and show flags below are raw int codes. The class checks no
     * range and maps none of them, and a flag that was never set reads 0, the same as one
     * explicitly set to 0.
     */
    private int status;
    /**
     * Creater and toUser use the shared User model, while recheckUser uses the nested
     * RecheckUserBean. The two types are unrelated here, so a value of one cannot be assigned to a
     * field of the other.
     */
    private User creater;
    private User toUser;
    private RecheckUserBean recheckUser;
    private int checkType;
    private int isInvalid;
    private int deptId;
    private String deptName;
    /**
     * Holds this class's own nested DbviewShopBoBean, which has an int id. RecordsBean declares a
     * separate class with the same simple name and an Integer id, and the two are not
     * interchangeable.
     */
    private DbviewShopBoBean dbviewShopBo;
    private int presetId;
    /**
     * Typed as Object, so any value, including null, is accepted. Code that reads it must check
     * the runtime type before casting, or a ClassCastException follows.
     */
    private Object checktaskId;
    private int isOperate;
    private int isCopyMe;
    private int isReviewer;
    private ProblemAttachBean problemAttach;
    private SceneBean scene;
    private EvaluationsBean evaluations;
    /**
     * The AI picture and result are kept as opaque strings. Nothing here parses them or relates
     * them to detectResultBoList.
     */
    private String aiPic;
    private String aiResult;
    /**
     * Times are kept as strings exactly as set, with no parsing or ordering check, so endTime is
     * not guaranteed to come after createTime. RecheckUserBean keeps its own createTime as a Long
     * instead.
     */
    private String createTime;
    private String updateTime;
    private String endTime;
    /**
     * Both lists stay null until a setter runs. An empty list and a missing one are different
     * states, and callers must handle both.
     */
    private List<DetectResultBoListBean> detectResultBoList;
    private List<ProblemTypeBoListBean> problemTypeBoList;
    private int showAiAppeal;
    /**
     * Independent of dbviewShopBo: nothing reads the shop object to fill this type, so the two can
     * disagree.
     */
    private int dbViewShopType;

    public int getProblemId() {
        return problemId;
    }

    public void setProblemId(int problemId) {
        this.problemId = problemId;
    }

    public String getProblemName() {
        return problemName;
    }

    public void setProblemName(String problemName) {
        this.problemName = problemName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public User getCreater() {
        return creater;
    }

    public void setCreater(User creater) {
        this.creater = creater;
    }

    public User getToUser() {
        return toUser;
    }

    public void setToUser(User toUser) {
        this.toUser = toUser;
    }

    public RecheckUserBean getRecheckUser() {
        return recheckUser;
    }

    public void setRecheckUser(RecheckUserBean recheckUser) {
        this.recheckUser = recheckUser;
    }

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public int getIsInvalid() {
        return isInvalid;
    }

    public void setIsInvalid(int isInvalid) {
        this.isInvalid = isInvalid;
    }

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public DbviewShopBoBean getDbviewShopBo() {
        return dbviewShopBo;
    }

    public void setDbviewShopBo(DbviewShopBoBean dbviewShopBo) {
        this.dbviewShopBo = dbviewShopBo;
    }

    public int getPresetId() {
        return presetId;
    }

    public void setPresetId(int presetId) {
        this.presetId = presetId;
    }

    public Object getChecktaskId() {
        return checktaskId;
    }

    public void setChecktaskId(Object checktaskId) {
        this.checktaskId = checktaskId;
    }

    public int getIsOperate() {
        return isOperate;
    }

    public void setIsOperate(int isOperate) {
        this.isOperate = isOperate;
    }

    public int getIsCopyMe() {
        return isCopyMe;
    }

    public void setIsCopyMe(int isCopyMe) {
        this.isCopyMe = isCopyMe;
    }

    public int getIsReviewer() {
        return isReviewer;
    }

    public void setIsReviewer(int isReviewer) {
        this.isReviewer = isReviewer;
    }

    public ProblemAttachBean getProblemAttach() {
        return problemAttach;
    }

    public void setProblemAttach(ProblemAttachBean problemAttach) {
        this.problemAttach = problemAttach;
    }

    public SceneBean getScene() {
        return scene;
    }

    public void setScene(SceneBean scene) {
        this.scene = scene;
    }

    public EvaluationsBean getEvaluations() {
        return evaluations;
    }

    public void setEvaluations(EvaluationsBean evaluations) {
        this.evaluations = evaluations;
    }

    public String getAiPic() {
        return aiPic;
    }

    public void setAiPic(String aiPic) {
        this.aiPic = aiPic;
    }

    public String getAiResult() {
        return aiResult;
    }

    public void setAiResult(String aiResult) {
        this.aiResult = aiResult;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean.
     */
    public List<DetectResultBoListBean> getDetectResultBoList() {
        return detectResultBoList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list also show
     * up here.
     */
    public void setDetectResultBoList(List<DetectResultBoListBean> detectResultBoList) {
        this.detectResultBoList = detectResultBoList;
    }

    public List<ProblemTypeBoListBean> getProblemTypeBoList() {
        return problemTypeBoList;
    }

    public void setProblemTypeBoList(List<ProblemTypeBoListBean> problemTypeBoList) {
        this.problemTypeBoList = problemTypeBoList;
    }

    public int getShowAiAppeal() {
        return showAiAppeal;
    }

    public void setShowAiAppeal(int showAiAppeal) {
        this.showAiAppeal = showAiAppeal;
    }

    public int getDbViewShopType() {
        return dbViewShopType;
    }

    public void setDbViewShopType(int dbViewShopType) {
        this.dbViewShopType = dbViewShopType;
    }

    /**
     * A fuller user record than the shared User type. It mixes int flags that default to 0, Long
     * times that default to null, and Object fields whose runtime type is unknown.
     */
    public static class RecheckUserBean {

        private int id;
        private String userName;
        private String showName;
        private String password;
        private Object deptIds;
        /**
         * Phone is Object while mobilePhone is a String. They are stored separately and neither is
         * filled from the other.
         */
        private Object phone;
        private String mobilePhone;
        private String mail;
        private Object localelan;
        private int unread;
        /**
         * Long wrappers are null when never set. Unboxing one into a long, as in arithmetic or
         * comparison, throws NullPointerException.
         */
        private Long validateDate;
        /**
         * The field is named pId while its accessors are getPId and setPId. Java bean
         * introspection derives the property name PId from these, because it leaves unchanged a
         * name whose first two letters are capitals. Field-based mapping sees pId instead, so
         * renaming either side changes which name a mapper expects.
         */
        private int pId;
        private int createrId;
        private Object activateCode;
        private Object privileges;
        private int isRegisterUser;
        private int groupId;
        private Object indicator;
        /**
         * A Long here, unlike the outer bean's String createTime. This class never converts one
         * into the other.
         */
        private Long createTime;
        private Object userOrganId;
        private Long passwdUpdateTime;
        private int isSingleSign;
        private int isPhoneActivate;
        private int isMailActivate;
        private String employeeNumber;
        private int isDel;
        private String pyName;
        private int isAssign;
        private int isAgency;
        private int hasThumb;
        private int hasScoreConfig;
        private int exceptScoreRank;
        /**
         * Object rather than the User type used by the outer bean's creater, so it needs a type
         * check before use.
         */
        private Object creater;
        private int isFrozen;
        private Long loginTime;
        private Object dingdingUserId;
        private String nationalCode;
        private Object thumbUpdateTime;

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

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public Object getDeptIds() {
            return deptIds;
        }

        public void setDeptIds(Object deptIds) {
            this.deptIds = deptIds;
        }

        public Object getPhone() {
            return phone;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getMail() {
            return mail;
        }

        public void setMail(String mail) {
            this.mail = mail;
        }

        public Object getLocalelan() {
            return localelan;
        }

        public void setLocalelan(Object localelan) {
            this.localelan = localelan;
        }

        public int getUnread() {
            return unread;
        }

        public void setUnread(int unread) {
            this.unread = unread;
        }

        public Long getValidateDate() {
            return validateDate;
        }

        public void setValidateDate(Long validateDate) {
            this.validateDate = validateDate;
        }

        public int getPId() {
            return pId;
        }

        public void setPId(int pId) {
            this.pId = pId;
        }

        public int getCreaterId() {
            return createrId;
        }

        public void setCreaterId(int createrId) {
            this.createrId = createrId;
        }

        public Object getActivateCode() {
            return activateCode;
        }

        public void setActivateCode(Object activateCode) {
            this.activateCode = activateCode;
        }

        public Object getPrivileges() {
            return privileges;
        }

        public void setPrivileges(Object privileges) {
            this.privileges = privileges;
        }

        public int getIsRegisterUser() {
            return isRegisterUser;
        }

        public void setIsRegisterUser(int isRegisterUser) {
            this.isRegisterUser = isRegisterUser;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public Object getIndicator() {
            return indicator;
        }

        public void setIndicator(Object indicator) {
            this.indicator = indicator;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public Object getUserOrganId() {
            return userOrganId;
        }

        public void setUserOrganId(Object userOrganId) {
            this.userOrganId = userOrganId;
        }

        public Long getPasswdUpdateTime() {
            return passwdUpdateTime;
        }

        public void setPasswdUpdateTime(Long passwdUpdateTime) {
            this.passwdUpdateTime = passwdUpdateTime;
        }

        public int getIsSingleSign() {
            return isSingleSign;
        }

        public void setIsSingleSign(int isSingleSign) {
            this.isSingleSign = isSingleSign;
        }

        public int getIsPhoneActivate() {
            return isPhoneActivate;
        }

        public void setIsPhoneActivate(int isPhoneActivate) {
            this.isPhoneActivate = isPhoneActivate;
        }

        public int getIsMailActivate() {
            return isMailActivate;
        }

        public void setIsMailActivate(int isMailActivate) {
            this.isMailActivate = isMailActivate;
        }

        public String getEmployeeNumber() {
            return employeeNumber;
        }

        public void setEmployeeNumber(String employeeNumber) {
            this.employeeNumber = employeeNumber;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public String getPyName() {
            return pyName;
        }

        public void setPyName(String pyName) {
            this.pyName = pyName;
        }

        public int getIsAssign() {
            return isAssign;
        }

        public void setIsAssign(int isAssign) {
            this.isAssign = isAssign;
        }

        public int getIsAgency() {
            return isAgency;
        }

        public void setIsAgency(int isAgency) {
            this.isAgency = isAgency;
        }

        public int getHasThumb() {
            return hasThumb;
        }

        public void setHasThumb(int hasThumb) {
            this.hasThumb = hasThumb;
        }

        public int getHasScoreConfig() {
            return hasScoreConfig;
        }

        public void setHasScoreConfig(int hasScoreConfig) {
            this.hasScoreConfig = hasScoreConfig;
        }

        public int getExceptScoreRank() {
            return exceptScoreRank;
        }

        public void setExceptScoreRank(int exceptScoreRank) {
            this.exceptScoreRank = exceptScoreRank;
        }

        public Object getCreater() {
            return creater;
        }

        public void setCreater(Object creater) {
            this.creater = creater;
        }

        public int getIsFrozen() {
            return isFrozen;
        }

        public void setIsFrozen(int isFrozen) {
            this.isFrozen = isFrozen;
        }

        public Long getLoginTime() {
            return loginTime;
        }

        public void setLoginTime(Long loginTime) {
            this.loginTime = loginTime;
        }

        public Object getDingdingUserId() {
            return dingdingUserId;
        }

        public void setDingdingUserId(Object dingdingUserId) {
            this.dingdingUserId = dingdingUserId;
        }

        public String getNationalCode() {
            return nationalCode;
        }

        public void setNationalCode(String nationalCode) {
            this.nationalCode = nationalCode;
        }

        public Object getThumbUpdateTime() {
            return thumbUpdateTime;
        }

        public void setThumbUpdateTime(Object thumbUpdateTime) {
            this.thumbUpdateTime = thumbUpdateTime;
        }
    }

    /**
     * A minimal shop reference holding only an id and a name. Its int id reads 0 when absent, so
     * by id alone an unset shop cannot be told apart from one whose id is 0.
     */
    public static class DbviewShopBoBean {

        private int dbViewShopId;
        private String dbviewShopName;

        public int getDbViewShopId() {
            return dbViewShopId;
        }

        public void setDbViewShopId(int dbViewShopId) {
            this.dbViewShopId = dbViewShopId;
        }

        public String getDbviewShopName() {
            return dbviewShopName;
        }

        public void setDbviewShopName(String dbviewShopName) {
            this.dbviewShopName = dbviewShopName;
        }
    }

    /**
     * Describes one attachment; the outer bean holds at most one of these, not a list. Its
     * problemId is stored separately from the outer problemId.
     */
    public static class ProblemAttachBean {

        private int id;
        private int problemId;
        private String name;
        private String url;
        private String createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProblemId() {
            return problemId;
        }

        public void setProblemId(int problemId) {
            this.problemId = problemId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * Scene details in which createrId, deptId and description are Object-typed, so their runtime
     * types must be checked before casting. The outer deptId is an int and is not linked to the
     * deptId here.
     */
    public static class SceneBean {

        private int id;
        private int enterpriseId;
        private String sceneName;
        private Object createrId;
        private Object deptId;
        private int isStore;
        private Object description;
        /**
         * An int that reads 0 when unset. Nothing in this class orders scenes by it.
         */
        private int orderer;
        private String createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getEnterpriseId() {
            return enterpriseId;
        }

        public void setEnterpriseId(int enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public String getSceneName() {
            return sceneName;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }

        public Object getCreaterId() {
            return createrId;
        }

        public void setCreaterId(Object createrId) {
            this.createrId = createrId;
        }

        public Object getDeptId() {
            return deptId;
        }

        public void setDeptId(Object deptId) {
            this.deptId = deptId;
        }

        public int getIsStore() {
            return isStore;
        }

        public void setIsStore(int isStore) {
            this.isStore = isStore;
        }

        public Object getDescription() {
            return description;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public int getOrderer() {
            return orderer;
        }

        public void setOrderer(int orderer) {
            this.orderer = orderer;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * The problem's evaluation, with its own status, check time and remark plus two lists. Its
     * status is separate from the outer status, and nothing keeps the two in step.
     */
    public static class EvaluationsBean {

        private int id;
        private int problemId;
        private Object createrId;
        private int status;
        private String checkTime;
        private Object remark;
        /**
         * Both lists are null until set and are returned by reference, like the outer lists.
         */
        private List<DetailedRulesBean> detailedRules;
        private List<DialogBoListBean> dialogBoList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProblemId() {
            return problemId;
        }

        public void setProblemId(int problemId) {
            this.problemId = problemId;
        }

        public Object getCreaterId() {
            return createrId;
        }

        public void setCreaterId(Object createrId) {
            this.createrId = createrId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public List<DetailedRulesBean> getDetailedRules() {
            return detailedRules;
        }

        public void setDetailedRules(List<DetailedRulesBean> detailedRules) {
            this.detailedRules = detailedRules;
        }

        public List<DialogBoListBean> getDialogBoList() {
            return dialogBoList;
        }

        public void setDialogBoList(List<DialogBoListBean> dialogBoList) {
            this.dialogBoList = dialogBoList;
        }

        /**
         * One rule entry of an evaluation, with a checked flag and a count of unqualified
         * departments.
         */
        public static class DetailedRulesBean {

            private int id;
            private int dbviewshopId;
            private String description;
            /**
             * A boxed Boolean, so it has three states: true, false, and null when never set.
             */
            private Boolean hasChecked;
            private int unqualifiedDeptNum;
            /**
             * Object-typed, and unqualifiedDeptNum is not computed from it, so the count and the
             * ids can disagree.
             */
            private Object unqualifiedDepIds;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getDbviewshopId() {
                return dbviewshopId;
            }

            public void setDbviewshopId(int dbviewshopId) {
                this.dbviewshopId = dbviewshopId;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            /**
             * Returns the wrapper and may return null. Assigning the result to a boolean throws
             * NullPointerException when the flag was never set.
             */
            public Boolean isHasChecked() {
                return hasChecked;
            }

            public void setHasChecked(Boolean hasChecked) {
                this.hasChecked = hasChecked;
            }

            public int getUnqualifiedDeptNum() {
                return unqualifiedDeptNum;
            }

            public void setUnqualifiedDeptNum(int unqualifiedDeptNum) {
                this.unqualifiedDeptNum = unqualifiedDeptNum;
            }

            public Object getUnqualifiedDepIds() {
                return unqualifiedDepIds;
            }

            public void setUnqualifiedDepIds(Object unqualifiedDepIds) {
                this.unqualifiedDepIds = unqualifiedDepIds;
            }
        }

        /**
         * Marked Serializable, but Java serialization succeeds only if every non-null object it
         * reaches is serializable at runtime, including the Object userId and the items of each
         * list. The outer bean and EvaluationsBean do not implement Serializable. No
         * serialVersionUID is declared, so the JVM computes one from the class structure. Adding,
         * removing or retyping members therefore changes it, and streams written before such a
         * change fail to read back.
         */
        public static class DialogBoListBean implements Serializable {

            private int dialogId;
            private String content;
            private String showCreateTime;
            private int operateStatus;
            private int operateType;
            private int isRead;
            /**
             * userId is Object while OperateBoListBean.targetUserId is a String, so comparing the
             * two needs a conversion first.
             */
            private Object userId;
            private String username;
            /**
             * Both lists are null until set and are returned by reference, not copied.
             */
            private List<OperateBoListBean> operateBoList;
            private List<DialogAttachListBean> dialogAttachList;
            private int isAiAppeal;
            /**
             * AI appeal details are split into type names, reason codes held as Integers that may
             * be null, and a free-text description. Nothing ties the lengths or order of the two
             * lists together.
             */
            private List<String> aiTypeList;
            private List<Integer> aiReasonType;
            private String aiReasonDesc;
            /**
             * Exposed through getDetectionBeanList and setDetectionBeanList rather than accessors
             * named after aiResList. A field-based mapper therefore uses the name aiResList, while
             * a property-based one uses detectionBeanList.
             */
            private List<DetectResultBoListBean> aiResList;
            /**
             * The explicit false matches the default for boolean. The field is not transient, so
             * Java serialization writes it along with the data.
             */
            private boolean isLoading = false;

            public int getDialogId() {
                return dialogId;
            }

            public void setDialogId(int dialogId) {
                this.dialogId = dialogId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getShowCreateTime() {
                return showCreateTime;
            }

            public void setShowCreateTime(String showCreateTime) {
                this.showCreateTime = showCreateTime;
            }

            public int getOperateStatus() {
                return operateStatus;
            }

            public void setOperateStatus(int operateStatus) {
                this.operateStatus = operateStatus;
            }

            public int getOperateType() {
                return operateType;
            }

            public void setOperateType(int operateType) {
                this.operateType = operateType;
            }

            public int getIsRead() {
                return isRead;
            }

            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }

            public List<OperateBoListBean> getOperateBoList() {
                return operateBoList;
            }

            public void setOperateBoList(List<OperateBoListBean> operateBoList) {
                this.operateBoList = operateBoList;
            }

            public List<DialogAttachListBean> getDialogAttachList() {
                return dialogAttachList;
            }

            public void setDialogAttachList(List<DialogAttachListBean> dialogAttachList) {
                this.dialogAttachList = dialogAttachList;
            }

            public int getIsAiAppeal() {
                return isAiAppeal;
            }

            public void setIsAiAppeal(int isAiAppeal) {
                this.isAiAppeal = isAiAppeal;
            }

            public List<String> getAiTypeList() {
                return aiTypeList;
            }

            public void setAiTypeList(List<String> aiTypeList) {
                this.aiTypeList = aiTypeList;
            }

            public List<Integer> getAiReasonType() {
                return aiReasonType;
            }

            public void setAiReasonType(List<Integer> aiReasonType) {
                this.aiReasonType = aiReasonType;
            }

            public String getAiReasonDesc() {
                return aiReasonDesc;
            }

            public void setAiReasonDesc(String aiReasonDesc) {
                this.aiReasonDesc = aiReasonDesc;
            }

            /**
             * Returns aiResList itself, so changes through the returned list affect this entry.
             */
            public List<DetectResultBoListBean> getDetectionBeanList() {
                return aiResList;
            }

            public void setDetectionBeanList(List<DetectResultBoListBean> aiResList) {
                this.aiResList = aiResList;
            }

            /**
             * The isLoading and setLoading pair gives the bean property name loading, while the
             * field itself is named isLoading.
             */
            public boolean isLoading() {
                return isLoading;
            }

            public void setLoading(boolean loading) {
                isLoading = loading;
            }

            /**
             * One operation recorded on a dialog entry. Every field is a String or an int, so this
             * class serializes without relying on any other type. It also declares no
             * serialVersionUID, so its computed value changes whenever its structure changes.
             */
            public static class OperateBoListBean implements Serializable {

                private String operateDesc;
                /**
                 * Separate from the operateType and operateStatus of the enclosing dialog entry;
                 * nothing copies values between them.
                 */
                private int operateType;
                private int operateStatus;
                private String targetUserId;
                private String targetUserName;

                public String getOperateDesc() {
                    return operateDesc;
                }

                public void setOperateDesc(String operateDesc) {
                    this.operateDesc = operateDesc;
                }

                public int getOperateType() {
                    return operateType;
                }

                public void setOperateType(int operateType) {
                    this.operateType = operateType;
                }

                public int getOperateStatus() {
                    return operateStatus;
                }

                public void setOperateStatus(int operateStatus) {
                    this.operateStatus = operateStatus;
                }

                public String getTargetUserId() {
                    return targetUserId;
                }

                public void setTargetUserId(String targetUserId) {
                    this.targetUserId = targetUserId;
                }

                public String getTargetUserName() {
                    return targetUserName;
                }

                public void setTargetUserName(String targetUserName) {
                    this.targetUserName = targetUserName;
                }
            }

        }
    }
}
