/*
 * Holds a large set of configuration flags, counts and text values that fastjson reads from JSON,
 * and lets them cross Android component boundaries as a Parcelable. fastjson creates the object
 * with the public no-argument constructor and sets each value by key, using the @JSONField name
 * where one is given. Keys missing from the JSON leave boxed, Boolean and String fields null and
 * primitive int fields 0. Parceling runs writeToParcel, and CREATOR then hands the Parcel to the
 * protected constructor, which reads the same values back in the same order. Only the 52 values
 * listed in writeToParcel travel in a parcel; every other field comes out of a round trip at its
 * Java default.
 */
package com.teldatro.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Implements the Android Parcelable contract, so writeToParcel, the protected Parcel constructor
 * and the static CREATOR field must agree. A Parcel carries no field names and is read back purely
 * by position.
 */
public class EnterpriseConfigResult implements Parcelable{
	/**
	 * Gives fastjson a no-argument way to create the object before setting values. It initializes
	 * nothing, so boxed and String fields start null and int fields start 0 until the JSON or a
	 * setter supplies them.
	 */
	public EnterpriseConfigResult() {
		
	}

	@JSONField(name="bitRate")
    private Integer bitRate;
	/**
	 * Same pattern as bitRate: nullable Integer, explicit key, and carried as the second value in
	 * the parcel.
	 */
	@JSONField(name="frameRate")
    private Integer frameRate;
	@JSONField(name="groupId")
    private Integer groupId;
	/**
	 * Read under the key "id" and written fourth in the parcel. As an Integer it can be null, so
	 * unboxing it without a check throws NullPointerException.
	 */
	@JSONField(name="id")
    private Integer id;
	@JSONField(name="isFixPosition")
    private Integer isFixPosition;
	/**
	 * isConfigScore is an Integer while isConfigScoreRight further down is a String. They are
	 * separate keys and are parsed and parceled independently, the first with writeValue and the
	 * second with writeString.
	 */
	@JSONField(name="isConfigScore")
    private Integer isConfigScore;
    @JSONField(name="keyframeInterval")
    private Integer keyframeInterval;
    /**
     * pageUrl is the first String in parcel order; writeString also carries null.
     */
    @JSONField(name="pageUrl")
    private String pageUrl;
    /**
     * pages is a nullable Integer; nothing in this class ties it to pageUrl.
     */
    @JSONField(name="pages")
    private Integer pages;
    @JSONField(name="passwordLevel")
    private Integer passwordLevel;
    @JSONField(name="photoSign")
    private Integer photoSign;
    @JSONField(name="posWay")
    private Integer posWay;
    @JSONField(name="remoteTour")
    private Integer remoteTour;
    /**
     * roundInterval is kept as text, unlike its Integer neighbours; any numeric conversion is left
     * to callers.
     */
    @JSONField(name="roundInterval")
    private String roundInterval;
    @JSONField(name="signScope")
    private Integer signScope;
    @JSONField(name="siteTour")
    private Integer siteTour;
    @JSONField(name="subtitlePosition")
    private Integer subtitlePosition;
    /**
     * No range check exists here, so zero or negative values pass through exactly as the JSON or a
     * setter gives them.
     */
    @JSONField(name="validityPeriod")
    private Integer validityPeriod;
    @JSONField(name="verifyWay")
    private Integer verifyWay;
    @JSONField(name="videoRes")
    private Integer videoRes;
    /**
     * videoResolution (String) and videoRes (Integer) come from two different keys, and nothing
     * here keeps them consistent with each other.
     */
    @JSONField(name="videoResolution")
    private String videoResolution;
    @JSONField(name="insurancePhone")
    private String insurancePhone;
    /**
     * signPicture is the only Boolean field. It is null when the key is absent, and the parcel
     * code casts readValue's result back to Boolean to restore it.
     */
    @JSONField(name="signPicture")
    private Boolean signPicture;
    @JSONField(name="isConfigScoreRight")
    private String isConfigScoreRight;
    /**
     * isSign and the String flags after it are stored as text with no conversion. Each is parceled
     * with writeString in declaration order.
     */
    @JSONField(name="isSign")
    private String isSign;
    
    @JSONField(name="isApproval")
    private String isApproval;
    @JSONField(name="isSelfie")
    private String isSelfie;
	@JSONField(name="isOnlyLivePhoto")
    private String isOnlyLivePhoto;
    @JSONField(name="isSummary")
    private String isSummary;
    
    /**
     * isTemplatePrivilege is an Integer among String flags, so it is parceled with writeValue
     * rather than writeString.
     */
    @JSONField(name="isTemplatePrivilege")
    private Integer isTemplatePrivilege;
    /**
     * Last annotated field in this run. The unannotated Strings that follow, isDescRequired
     * through isQualified, take their keys from fastjson's default naming, and all of them are
     * parceled.
     */
    @JSONField(name="isVideoAllowed")
    private String isVideoAllowed;
    
    /** 巡检任务备注是否必填: 0否,1是*/
    private String isDescRequired;
    /** 任务模板提示信息,不为空显示*/
    private String isTemplateNotice;
    /** 是否拍照并上传 1否,2是*/
    private String isPictureNecessary;
    /** 人工确认是否配置积分*/
    private String isConfigMoney;
    /** 人工确认是否有权限配置积分*/
    private String isConfigMoneyRight;
    /** 是否添加合格项: 1否,2是*/
    private String isQualified;
    /** 是否开启任务接收抄送1否 2是*/
    @JSONField(name="isOpenTasksubmitCc")
    private int isOpenTasksubmitCc;
    
    private String needWaterMark;
    /** 巡店功能汇总开关，1开，0关，默认关*/
    @JSONField(name="tourSummary")
    private int tourSummary;
    /**
     * rectifyReform and the int fields after it are primitives. A missing key leaves 0, so 0
     * cannot be told apart from absent. This field and the next two are parceled with writeInt.
     */
    private int rectifyReform;
    private int agentListNotRectified;
    private int shopEvaluation;
	/** 标识符是否可选 关闭、单选项、至少一项、都选择*/
    private int emblemConfiguration;
    /**
     * appBottomTag is written to the parcel after emblemConfiguration and before
     * shopTourVideoTime, which is not its declaration order.
     */
    private String appBottomTag;
    private int useImm;
    /**
     * defaultPasswd is a String carried in the parcel like the other strings.
     * defaultPasswdForceUpdate on the next line is a separate int read from its own key.
     */
    private String defaultPasswd;
    private int defaultPasswdForceUpdate;
    private int fourScreenPlayback;
    /**
     * shopTourVideoTime is declared here but written to the parcel after appBottomTag and before
     * useImm. The read side follows that parcel order, so both lists must change together.
     */
    private int shopTourVideoTime;
	/**
	 * writeToParcel writes none of the fields from here through videoShareNote, so after a parcel
	 * round trip they read back as 0 or null even if the JSON set them.
	 */
	private int isOpenPicMark;
    private int problemDetail;
    private int shareApps;
    private int mustSelectedDetailedRulesSwitch;
    private int checkDetail;
    /** 视频水印 */
    private int isVideoWatermark;
    /** 巡检项目适用性开关，1开，0关，默认关*/
    private int inspSubItemInapplicableEnable;
    /**
     * storeIsSummary has its own key, separate from isSummary (parceled) and remoteIsSummary (not
     * parceled); each of the three is set independently.
     */
    @JSONField(name="storeIsSummary")
    private String storeIsSummary;
    private int captureWatermark;
    private int isSnapshotDes;
    private int isManualDes;
    private int invalidTime;
    private int isRemoteConfigureRectifier;
    private int isConfigureRectifier;
    private int isRemoteItemsNotRectified;
    private int isItemsNotRectified;
    private int isOnSiteRectification;
    /** 共享门店检查员 1开 0关*/
    private int isShareStoreInspectors;
    /**
     * Each isOpenPicMark* int here is read from its own key, as is isOpenPicMarkActualTime, which
     * is declared further down. Setting one does not affect the others, and none of them is
     * parceled.
     */
    private int isOpenPicMarkInvalid;
    private int isOpenPicMarkShowName;
    private int isOpenVideoMarkCurrentPosition;
    private int isOpenPicMarkCurrentPosition;
    private int isOpenPicMarkDepartment;
    private int isOpenPicMarkDay;
    
    private int departmentAddressRequired;
    
    private int isInviteUsers;
    /**
     * requiredFields is kept as raw text; this class does not split or validate it.
     */
    private String requiredFields;
    private int rpCcChangeEnable;
    /**
     * rewardPenaltyAmount is a String while rewardPenaltyAmountHightLimit is a Float, so any
     * comparison between them needs a conversion done by the caller.
     */
    private String rewardPenaltyAmount;
    private String isCheckClear;
    private int isCannotCreatedStore;
    private int isCannotSubmitStore;
    private int forwardType;
    private String backStorePage;
    private String problemCcEnable;
    private String allowStoreBeyondScope;
    private String storeAllowStoreBeyondScope;
    private int videoShareNote;
    /**
     * singleScreenViewingDuration and fourScreenViewingDuration are the last two values in the
     * parcel, written with writeInt and read with readInt.
     */
    @JSONField(name="singleScreenViewingDuration")
    private int singleScreenViewingDuration;
    @JSONField(name="fourScreenViewingDuration")
    private int fourScreenViewingDuration;

    public int getSingleScreenViewingDuration() {
		return singleScreenViewingDuration;
	}

	public void setSingleScreenViewingDuration(int singleScreenViewingDuration) {
		this.singleScreenViewingDuration = singleScreenViewingDuration;
	}

	public int getFourScreenViewingDuration() {
		return fourScreenViewingDuration;
	}

	public void setFourScreenViewingDuration(int fourScreenViewingDuration) {
		this.fourScreenViewingDuration = fourScreenViewingDuration;
	}

	/**
	 * Reads restrictEditUserFields, whose declaration comes after this method; Java lets methods
	 * use fields declared later in the class.
	 */
	public String getRestrictEditUserFields() {
		return restrictEditUserFields;
	}

	public void setRestrictEditUserFields(String restrictEditUserFields) {
		this.restrictEditUserFields = restrictEditUserFields;
	}

	/**
	 * Unannotated and not parceled, so it is null after a parcel round trip even if the JSON set
	 * it.
	 */
	private String restrictEditUserFields;

	public int getVideoShareNote() {
		return videoShareNote;
	}

	public void setVideoShareNote(int videoShareNote) {
		this.videoShareNote = videoShareNote;
	}

	public int getMutualTour() {
		return mutualTour;
	}

	public void setMutualTour(int mutualTour) {
		this.mutualTour = mutualTour;
	}

	private int mutualTour;
    private int playSecurityEnable;
    private int defaultShopFilter;
    private int isStorePlanNewUi;
    private int inspectionNewUi;
	private int skipSeconds;
	
	/**
	 * Returns 0 when the key was absent; nothing here clamps or checks the value.
	 */
	public int getSkipSeconds(){
		return skipSeconds;
	}
	
	public void setSkipSeconds(int skipSeconds){
		this.skipSeconds = skipSeconds;
	}

	public int getInspectionNewUi() {
		return inspectionNewUi;
	}

	public void setInspectionNewUi(int inspectionNewUi) {
		this.inspectionNewUi = inspectionNewUi;
	}

	/**
	 * Follows the same rules as the neighbouring ints: default 0 and not parceled.
	 */
	private int checkTaskUseAiSummary;

	public int getPlaySecurityEnable() {
		return playSecurityEnable;
	}
	public void setPlaySecurityEnable(int playSecurityEnable) {
		this.playSecurityEnable = playSecurityEnable;
	}

	public int getDefaultShopFilter() {
		return defaultShopFilter;
	}
	public void setDefaultShopFilter(int defaultShopFilter) {
		this.defaultShopFilter = defaultShopFilter;
	}

	public int getIsStorePlanNewUi() {
		return isStorePlanNewUi;
	}
	public void setIsStorePlanNewUi(int isStorePlanNewUi) {
		this.isStorePlanNewUi = isStorePlanNewUi;
	}

	/**
	 * Returns the stored text unchanged, which may be null.
	 */
	public String getRequiredFields() {
		return requiredFields;
	}

	public void setRequiredFields(String requiredFields) {
		this.requiredFields = requiredFields;
	}
    
	public int getRpCcChangeEnable() {
		return rpCcChangeEnable;
	}
	public void setRpCcChangeEnable(int rpCcChangeEnable) {
		this.rpCcChangeEnable = rpCcChangeEnable;
	}

	public int getIsInviteUsers() {
		return isInviteUsers;
	}

	public void setIsInviteUsers(int isInviteUsers) {
		this.isInviteUsers = isInviteUsers;
	}

	public int getDepartmentAddressRequired() {
		return departmentAddressRequired;
	}

	public void setDepartmentAddressRequired(int departmentAddressRequired) {
		this.departmentAddressRequired = departmentAddressRequired;
	}

	public int getCheckTaskUseAiSummary() {
		return checkTaskUseAiSummary;
	}
	
	public void setCheckTaskUseAiSummary(int checkTaskUseAiSummary) {
		this.checkTaskUseAiSummary = checkTaskUseAiSummary;
	}

	public int getFourScreenPlayback() {
		return fourScreenPlayback;
	}

	public void setFourScreenPlayback(int fourScreenPlayback) {
		this.fourScreenPlayback = fourScreenPlayback;
	}

	/**
	 * Returns the String as stored; it is one of the values that does travel in a parcel.
	 */
	public String getDefaultPasswd() {
		return defaultPasswd;
	}

	public void setDefaultPasswd(String defaultPasswd) {
		this.defaultPasswd = defaultPasswd;
	}

	public int getDefaultPasswdForceUpdate() {
		return defaultPasswdForceUpdate;
	}

	public void setDefaultPasswdForceUpdate(int defaultPasswdForceUpdate) {
		this.defaultPasswdForceUpdate = defaultPasswdForceUpdate;
	}

	public int getIsOpenPicMarkActualTime() {
		return isOpenPicMarkActualTime;
	}

	public void setIsOpenPicMarkActualTime(int isOpenPicMarkActualTime) {
		this.isOpenPicMarkActualTime = isOpenPicMarkActualTime;
	}

	/**
	 * Declared next to its accessors rather than with the other isOpenPicMark* fields. Declaration
	 * position has no effect on JSON or parcel handling.
	 */
	private int isOpenPicMarkActualTime;

	public String getRewardPenaltyAmount() {
		return rewardPenaltyAmount;
	}

	public void setRewardPenaltyAmount(String rewardPenaltyAmount) {
		this.rewardPenaltyAmount = rewardPenaltyAmount;
	}

	public String getIsCheckClear() {
		return isCheckClear;
	}

	public void setIsCheckClear(String isCheckClear) {
		this.isCheckClear = isCheckClear;
	}

	public int getIsCannotCreatedStore() {
		return isCannotCreatedStore;
	}

	public void setIsCannotCreatedStore(int isCannotCreatedStore) {
		this.isCannotCreatedStore = isCannotCreatedStore;
	}

	public int getIsCannotSubmitStore() {
		return isCannotSubmitStore;
	}

	public void setIsCannotSubmitStore(int isCannotSubmitStore) {
		this.isCannotSubmitStore = isCannotSubmitStore;
	}
	public int getForwardType() {
		return forwardType;
	}

	public void setForwardType(int forwardType) {
		this.forwardType = forwardType;
	}

	public String getBackStorePage() {
		return backStorePage;
	}

	public void setBackStorePage(String backStorePage) {
		this.backStorePage = backStorePage;
	}

	public String getProblemCcEnable() {
		return problemCcEnable;
	}

	public void setProblemCcEnable(String problemCcEnable) {
		this.problemCcEnable = problemCcEnable;
	}

	public String getAllowStoreBeyondScope() {
		return allowStoreBeyondScope;
	}

	public void setAllowStoreBeyondScope(String allowStoreBeyondScope) {
		this.allowStoreBeyondScope = allowStoreBeyondScope;
	}

	public String getStoreAllowStoreBeyondScope() {
		return storeAllowStoreBeyondScope;
	}

	public void setStoreAllowStoreBeyondScope(String storeAllowStoreBeyondScope) {
		this.storeAllowStoreBeyondScope = storeAllowStoreBeyondScope;
	}


	public String getCheckAllowBatchSync() {
		return checkAllowBatchSync;
	}

	public void setCheckAllowBatchSync(String checkAllowBatchSync) {
		this.checkAllowBatchSync = checkAllowBatchSync;
	}

	/**
	 * checkAllowBatchSync is an unannotated String and is not parceled.
	 */
	private String checkAllowBatchSync;

	private String expOfCheck;
	/**
	 * The only Float field. It stays null when the key is absent and, like the rest of this block,
	 * is not written to the parcel.
	 */
	private Float rewardPenaltyAmountHightLimit;
	private String rewardPenaltyPictureNecessary;
	private String rewardPenaltyRemarkNecessary;
	private String rewardPenaltyItemNecessary;
	private String mobileVideoSound;
	private String allowDoubleSignShiplog;
	private String isResponsiblePerson;
	/**
	 * allowModifyEndTime is a primitive int, so it reads 0 when absent.
	 */
	private int allowModifyEndTime;
	public String getRemoteIsSummary() {
		return remoteIsSummary;
	}
	public void setRemoteIsSummary(String remoteIsSummary) {
		this.remoteIsSummary = remoteIsSummary;
	}
	public String getExpOfCheck() {
		return expOfCheck;
	}
	public void setExpOfCheck(String expOfCheck) {
		this.expOfCheck = expOfCheck;
	}
	/**
	 * May return null; unboxing the result to float without a check throws NullPointerException.
	 */
	public Float getRewardPenaltyAmountHightLimit() {
		return rewardPenaltyAmountHightLimit;
	}
	public void setRewardPenaltyAmountHightLimit(Float rewardPenaltyAmountHightLimit) {
		this.rewardPenaltyAmountHightLimit = rewardPenaltyAmountHightLimit;
	}
	public String getRewardPenaltyPictureNecessary() {
		return rewardPenaltyPictureNecessary;
	}
	public void setRewardPenaltyPictureNecessary(String rewardPenaltyPictureNecessary) {
		this.rewardPenaltyPictureNecessary = rewardPenaltyPictureNecessary;
	}
	public String getRewardPenaltyRemarkNecessary() {
		return rewardPenaltyRemarkNecessary;
	}
	public void setRewardPenaltyRemarkNecessary(String rewardPenaltyRemarkNecessary) {
		this.rewardPenaltyRemarkNecessary = rewardPenaltyRemarkNecessary;
	}
	public String getRewardPenaltyItemNecessary() {
		return rewardPenaltyItemNecessary;
	}
	public void setRewardPenaltyItemNecessary(String rewardPenaltyItemNecessary) {
		this.rewardPenaltyItemNecessary = rewardPenaltyItemNecessary;
	}
	public String getMobileVideoSound() {
		return mobileVideoSound;
	}
	public void setMobileVideoSound(String mobileVideoSound) {
		this.mobileVideoSound = mobileVideoSound;
	}
	public String getAllowDoubleSignShiplog() {
		return allowDoubleSignShiplog;
	}
	public void setAllowDoubleSignShiplog(String allowDoubleSignShiplog) {
		this.allowDoubleSignShiplog = allowDoubleSignShiplog;
	}
	public String getIsResponsiblePerson() {
		return isResponsiblePerson;
	}
	public void setIsResponsiblePerson(String isResponsiblePerson) {
		this.isResponsiblePerson = isResponsiblePerson;
	}
	public int getAllowModifyEndTime() {
		return allowModifyEndTime;
	}
	public void setAllowModifyEndTime(int allowModifyEndTime) {
		this.allowModifyEndTime = allowModifyEndTime;
	}

	public int getIsOpenPicMarkDay() {
		return isOpenPicMarkDay;
	}

	public int getShopTourVideoTime() {
		return shopTourVideoTime;
	}

	public void setShopTourVideoTime(int shopTourVideoTime) {
		this.shopTourVideoTime = shopTourVideoTime;
	}

	public void setIsOpenPicMarkDay(int isOpenPicMarkDay) {
		this.isOpenPicMarkDay = isOpenPicMarkDay;
	}

	public int getIsOpenPicMarkDepartment() {
		return isOpenPicMarkDepartment;
	}

	public void setIsOpenPicMarkDepartment(int isOpenPicMarkDepartment) {
		this.isOpenPicMarkDepartment = isOpenPicMarkDepartment;
	}

	public int getIsOpenPicMarkCurrentPosition() {
		return isOpenPicMarkCurrentPosition;
	}

	public void setIsOpenPicMarkCurrentPosition(int isOpenPicMarkCurrentPosition) {
		this.isOpenPicMarkCurrentPosition = isOpenPicMarkCurrentPosition;
	}

	public int getIsOpenVideoMarkCurrentPosition() {
		return isOpenVideoMarkCurrentPosition;
	}

	public void setIsOpenVideoMarkCurrentPosition(
			int isOpenVideoMarkCurrentPosition) {
		this.isOpenVideoMarkCurrentPosition = isOpenVideoMarkCurrentPosition;
	}

	public int getIsOpenPicMarkShowName() {
		return isOpenPicMarkShowName;
	}

	public void setIsOpenPicMarkShowName(int isOpenPicMarkShowName) {
		this.isOpenPicMarkShowName = isOpenPicMarkShowName;
	}

	public int getIsOpenPicMarkInvalid() {
		return isOpenPicMarkInvalid;
	}

	public void setIsOpenPicMarkInvalid(int isOpenPicMarkInvalid) {
		this.isOpenPicMarkInvalid = isOpenPicMarkInvalid;
	}

	public int getIsShareStoreInspectors() {
		return isShareStoreInspectors;
	}

	public void setIsShareStoreInspectors(int isShareStoreInspectors) {
		this.isShareStoreInspectors = isShareStoreInspectors;
	}

	public int getIsOnSiteRectification() {
		return isOnSiteRectification;
	}

	public void setIsOnSiteRectification(int isOnSiteRectification) {
		this.isOnSiteRectification = isOnSiteRectification;
	}

	public int getIsItemsNotRectified() {
		return isItemsNotRectified;
	}

	public void setIsItemsNotRectified(int isItemsNotRectified) {
		this.isItemsNotRectified = isItemsNotRectified;
	}

	public int getIsRemoteItemsNotRectified() {
		return isRemoteItemsNotRectified;
	}

	public void setIsRemoteItemsNotRectified(int isRemoteItemsNotRectified) {
		this.isRemoteItemsNotRectified = isRemoteItemsNotRectified;
	}

	public int getIsConfigureRectifier() {
		return isConfigureRectifier;
	}

	public void setIsConfigureRectifier(int isConfigureRectifier) {
		this.isConfigureRectifier = isConfigureRectifier;
	}

	public int getIsRemoteConfigureRectifier() {
		return isRemoteConfigureRectifier;
	}

	public void setIsRemoteConfigureRectifier(int isRemoteConfigureRectifier) {
		this.isRemoteConfigureRectifier = isRemoteConfigureRectifier;
	}

	public int getInvalidTime() {
		return invalidTime;
	}

	public void setInvalidTime(int invalidTime) {
		this.invalidTime = invalidTime;
	}

	public int getIsManualDes() {
		return isManualDes;
	}

	public void setIsManualDes(int isManualDes) {
		this.isManualDes = isManualDes;
	}

	public int getIsSnapshotDes() {
		return isSnapshotDes;
	}

	public void setIsSnapshotDes(int isSnapshotDes) {
		this.isSnapshotDes = isSnapshotDes;
	}

	public int getCaptureWatermark() {
		return captureWatermark;
	}

	public void setCaptureWatermark(int captureWatermark) {
		this.captureWatermark = captureWatermark;
	}

	public String getStoreIsSummary() {
		return storeIsSummary;
	}

	public void setStoreIsSummary(String storeIsSummary) {
		this.storeIsSummary = storeIsSummary;
	}

	public int getShopEvaluation() {
		return shopEvaluation;
	}

	public void setShopEvaluation(int shopEvaluation) {
		this.shopEvaluation = shopEvaluation;
	}

	public int getInspSubItemInapplicableEnable() {
		return inspSubItemInapplicableEnable;
	}

	public void setInspSubItemInapplicableEnable(
			int inspSubItemInapplicableEnable) {
		this.inspSubItemInapplicableEnable = inspSubItemInapplicableEnable;
	}
	
	public int getIsVideoWatermark() {
		return isVideoWatermark;
	}

	public void setIsVideoWatermark(int isVideoWatermark) {
		this.isVideoWatermark = isVideoWatermark;
	}

	public int getCheckDetail() {
		return checkDetail;
	}

	public void setCheckDetail(int checkDetail) {
		this.checkDetail = checkDetail;
	}

	public int getMustSelectedDetailedRulesSwitch() {
		return mustSelectedDetailedRulesSwitch;
	}

	public void setMustSelectedDetailedRulesSwitch(
			int mustSelectedDetailedRulesSwitch) {
		this.mustSelectedDetailedRulesSwitch = mustSelectedDetailedRulesSwitch;
	}

	public int getShareApps() {
		return shareApps;
	}

	public void setShareApps(int shareApps) {
		this.shareApps = shareApps;
	}

	public int getProblemDetail() {
		return problemDetail;
	}

	public void setProblemDetail(int problemDetail) {
		this.problemDetail = problemDetail;
	}

	/**
	 * needWaterMark is text, so callers get a String rather than a number.
	 */
	public String getNeedWaterMark() {
		return needWaterMark;
	}

	public void setNeedWaterMark(String needWaterMark) {
		this.needWaterMark = needWaterMark;
	}

	public int getIsOpenPicMark() {
		return isOpenPicMark;
	}

	public void setIsOpenPicMark(int isOpenPicMark) {
		this.isOpenPicMark = isOpenPicMark;
	}

	public String getIsQualified() {
		return isQualified;
	}
	public void setIsQualified(String isQualified) {
		this.isQualified = isQualified;
	}
	public String getIsConfigMoney() {
		return isConfigMoney;
	}
	public void setIsConfigMoney(String isConfigMoney) {
		this.isConfigMoney = isConfigMoney;
	}
	public String getIsConfigMoneyRight() {
		return isConfigMoneyRight;
	}
	public void setIsConfigMoneyRight(String isConfigMoneyRight) {
		this.isConfigMoneyRight = isConfigMoneyRight;
	}
	public String getIsDescRequired() {
		return isDescRequired;
	}
	public void setIsDescRequired(String isDescRequired) {
		this.isDescRequired = isDescRequired;
	}
	/**
	 * @return the isSummary
	 */
	public String getIsSummary() {
		return isSummary;
	}
	/**
	 * @param isSummary the isSummary to set
	 */
	public void setIsSummary(String isSummary) {
		this.isSummary = isSummary;
	}
	public String getIsSelfie() {
		return isSelfie;
	}
	public void setIsSelfie(String isSelfie) {
		this.isSelfie = isSelfie;
	}
	/**
	 * @return the signPicture
	 */
	public Boolean getSignPicture() {
		// Returns a Boolean that is null when the key was absent. Using it directly as an if
		// condition would unbox it and throw NullPointerException.
		return signPicture;
	}
	public int getIsFacepicture() {
		return isFacepicture;
	}
	public void setIsFacepicture(int isFacepicture) {
		this.isFacepicture = isFacepicture;
	}
	/**
	 * @param signPicture the signPicture to set
	 */
	public void setSignPicture(Boolean signPicture) {
		this.signPicture = signPicture;
	}
	/**
	 * isFacepicture is an int declared after its accessors, and it is not parceled.
	 */
	private int isFacepicture;
	/**
	 * @return the bitRate
	 */
	public Integer getBitRate() {
		// Can return null, as can every Integer getter in this block.
		return bitRate;
	}
	/**
	 * @param bitRate the bitRate to set
	 */
	public void setBitRate(Integer bitRate) {
		this.bitRate = bitRate;
	}
	/**
	 * @return the frameRate
	 */
	public Integer getFrameRate() {
		return frameRate;
	}
	/**
	 * @param frameRate the frameRate to set
	 */
	public void setFrameRate(Integer frameRate) {
		this.frameRate = frameRate;
	}
	/**
	 * @return the groupId
	 */
	public Integer getGroupId() {
		return groupId;
	}
	/**
	 * @param groupId the groupId to set
	 */
	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}
	/**
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(Integer id) {
		this.id = id;
	}
	/**
	 * @return the isFixPosition
	 */
	public Integer getIsFixPosition() {
		return isFixPosition;
	}
	/**
	 * @param isFixPosition the isFixPosition to set
	 */
	public void setIsFixPosition(Integer isFixPosition) {
		this.isFixPosition = isFixPosition;
	}
	/**
	 * @return the isConfigScore
	 */
	public Integer getIsConfigScore() {
		return isConfigScore;
	}
	/**
	 * @param isConfigScore the isConfigScore to set
	 */
	public void setIsConfigScore(Integer isConfigScore) {
		this.isConfigScore = isConfigScore;
	}
	/**
	 * @return the keyframeInterval
	 */
	public Integer getKeyframeInterval() {
		return keyframeInterval;
	}
	/**
	 * @param keyframeInterval the keyframeInterval to set
	 */
	public void setKeyframeInterval(Integer keyframeInterval) {
		this.keyframeInterval = keyframeInterval;
	}
	/**
	 * @return the pageUrl
	 */
	public String getPageUrl() {
		return pageUrl;
	}
	/**
	 * @param pageUrl the pageUrl to set
	 */
	public void setPageUrl(String pageUrl) {
		this.pageUrl = pageUrl;
	}
	/**
	 * @return the pages
	 */
	public Integer getPages() {
		return pages;
	}
	/**
	 * @param pages the pages to set
	 */
	public void setPages(Integer pages) {
		this.pages = pages;
	}
	/**
	 * @return the passwordLevel
	 */
	public Integer getPasswordLevel() {
		return passwordLevel;
	}
	/**
	 * @param passwordLevel the passwordLevel to set
	 */
	public void setPasswordLevel(Integer passwordLevel) {
		this.passwordLevel = passwordLevel;
	}
	/**
	 * @return the photoSign
	 */
	public Integer getPhotoSign() {
		return photoSign;
	}
	/**
	 * @param photoSign the photoSign to set
	 */
	public void setPhotoSign(Integer photoSign) {
		this.photoSign = photoSign;
	}
	/**
	 * @return the posWay
	 */
	public Integer getPosWay() {
		return posWay;
	}
	/**
	 * @param posWay the posWay to set
	 */
	public void setPosWay(Integer posWay) {
		this.posWay = posWay;
	}
	/**
	 * @return the remoteTour
	 */
	public Integer getRemoteTour() {
		return remoteTour;
	}
	/**
	 * @param remoteTour the remoteTour to set
	 */
	public void setRemoteTour(Integer remoteTour) {
		this.remoteTour = remoteTour;
	}
	/**
	 * @return the roundInterval
	 */
	public String getRoundInterval() {
		return roundInterval;
	}
	/**
	 * @param roundInterval the roundInterval to set
	 */
	public void setRoundInterval(String roundInterval) {
		this.roundInterval = roundInterval;
	}
	/**
	 * @return the signScope
	 */
	public Integer getSignScope() {
		return signScope;
	}
	/**
	 * @param signScope the signScope to set
	 */
	public void setSignScope(Integer signScope) {
		this.signScope = signScope;
	}
	/**
	 * @return the siteTour
	 */
	public Integer getSiteTour() {
		return siteTour;
	}
	/**
	 * @param siteTour the siteTour to set
	 */
	public void setSiteTour(Integer siteTour) {
		this.siteTour = siteTour;
	}
	/**
	 * @return the subtitlePosition
	 */
	public Integer getSubtitlePosition() {
		return subtitlePosition;
	}
	/**
	 * @param subtitlePosition the subtitlePosition to set
	 */
	public void setSubtitlePosition(Integer subtitlePosition) {
		this.subtitlePosition = subtitlePosition;
	}
	/**
	 * @return the validityPeriod
	 */
	public Integer getValidityPeriod() {
		return validityPeriod;
	}
	/**
	 * @param validityPeriod the validityPeriod to set
	 */
	public void setValidityPeriod(Integer validityPeriod) {
		this.validityPeriod = validityPeriod;
	}
	/**
	 * @return the verifyWay
	 */
	public Integer getVerifyWay() {
		return verifyWay;
	}
	/**
	 * @param verifyWay the verifyWay to set
	 */
	public void setVerifyWay(Integer verifyWay) {
		this.verifyWay = verifyWay;
	}
	/**
	 * @return the videoRes
	 */
	public Integer getVideoRes() {
		return videoRes;
	}
	/**
	 * @param videoRes the videoRes to set
	 */
	public void setVideoRes(Integer videoRes) {
		this.videoRes = videoRes;
	}
	/**
	 * @return the videoResolution
	 */
	public String getVideoResolution() {
		return videoResolution;
	}
	/**
	 * @param videoResolution the videoResolution to set
	 */
	public void setVideoResolution(String videoResolution) {
		this.videoResolution = videoResolution;
	}
	/**
	 * @return the insurancePhone
	 */
	public String getInsurancePhone() {
		return insurancePhone;
	}
	/**
	 * @param insurancePhone the insurancePhone to set
	 */
	public void setInsurancePhone(String insurancePhone) {
		this.insurancePhone = insurancePhone;
	}
	/**
	 * @return the isConfigScoreRight
	 */
	public String getIsConfigScoreRight() {
		return isConfigScoreRight;
	}

	/**
	 * isRuleBased sits between the isConfigScoreRight getter and setter. It is unannotated and not
	 * parceled.
	 */
	private String isRuleBased;
	
	public String getIsRuleBased() {
		return isRuleBased;
	}

	public void setIsRuleBased(String isRuleBased) {
		this.isRuleBased = isRuleBased;
	}
	/**
	 * @param isConfigScoreRight the isConfigScoreRight to set
	 */
	public void setIsConfigScoreRight(String isConfigScoreRight) {
		this.isConfigScoreRight = isConfigScoreRight;
	}
	/**
	 * @return the isSign
	 */
	public String getIsSign() {
		return isSign;
	}
	/**
	 * @param isSign the isSign to set
	 */
	public void setIsSign(String isSign) {
		this.isSign = isSign;
	}
	/**
	 * @return the isApproval
	 */
	public String getIsApproval() {
		return isApproval;
	}
	/**
	 * @param isApproval the isApproval to set
	 */
	public void setIsApproval(String isApproval) {
		this.isApproval = isApproval;
	}
	/**
	 * @return the isOnlyLivePhoto
	 */
	public String getIsOnlyLivePhoto() {
		return isOnlyLivePhoto;
	}
	/**
	 * @param isOnlyLivePhoto the isOnlyLivePhoto to set
	 */
	public void setIsOnlyLivePhoto(String isOnlyLivePhoto) {
		this.isOnlyLivePhoto = isOnlyLivePhoto;
	}
	/**
	 * @return the isTemplatePrivilege
	 */
	public Integer getIsTemplatePrivilege() {
		return isTemplatePrivilege;
	}
	/**
	 * @param isTemplatePrivilege the isTemplatePrivilege to set
	 */
	public void setIsTemplatePrivilege(Integer isTemplatePrivilege) {
		this.isTemplatePrivilege = isTemplatePrivilege;
	}
	/**
	 * @return the isVideoAllowed
	 */
	public String getIsVideoAllowed() {
		return isVideoAllowed;
	}
	/**
	 * @param isVideoAllowed the isVideoAllowed to set
	 */
	public void setIsVideoAllowed(String isVideoAllowed) {
		this.isVideoAllowed = isVideoAllowed;
	}
	/**
	 * @return the isTemplateNotice
	 */
	public String getIsTemplateNotice() {
		return isTemplateNotice;
	}
	/**
	 * @param isTemplateNotice the isTemplateNotice to set
	 */
	public void setIsTemplateNotice(String isTemplateNotice) {
		this.isTemplateNotice = isTemplateNotice;
	}
	/**
	 * @return the isPictureNecessary
	 */
	public String getIsPictureNecessary() {
		return isPictureNecessary;
	}
	/**
	 * @param isPictureNecessary the isPictureNecessary to set
	 */
	public void setIsPictureNecessary(String isPictureNecessary) {
		this.isPictureNecessary = isPictureNecessary;
	}
	public int getIsUploadPic() {
		return isUploadPic;
	}
	public void setIsUploadPic(int isUploadPic) {
		this.isUploadPic = isUploadPic;
	}
	/**
	 * isUploadPic is a primitive int and is not parceled.
	 */
	private int isUploadPic;
	
	public void setIsOpenTasksubmitCc(int isOpenTasksubmitCc) {
		this.isOpenTasksubmitCc = isOpenTasksubmitCc;
	}

	public int getIsOpenTasksubmitCc() {
		return this.isOpenTasksubmitCc;
	}

	/**
	 * No field from depSignIn through remoteSiteResponsiblePerson is in the parcel. After a round
	 * trip the String fields come back null and the int fields 0.
	 */
	private String depSignIn;
	
	private String entourage;
	
	/**
	 * 跟踪定位
	 */
	private String depLocation;
	
	private String allowMidwayLocation;
	
	private String depLocalUpload;
	
	/**
	 * 任务批量审核
	 */
	private String isProblemBatchCheck;

	private String checkAllowedNone;
	
	/**
	 * 门店定位
	 */
	private String beyondStore;
	
	/**
	 * storeCheckBeyondStore is a separate key from beyondStore; each is read and returned on its
	 * own.
	 */
	private String storeCheckBeyondStore;
	
	/**
	 * remoteIsOpenTasksubmitCc and storeIsOpenTasksubmitCc are independent int keys alongside
	 * isOpenTasksubmitCc, and only isOpenTasksubmitCc is parceled.
	 */
	@JSONField(name="remoteIsOpenTasksubmitCc")
	private int remoteIsOpenTasksubmitCc;
	
	@JSONField(name="storeIsOpenTasksubmitCc")
	private int storeIsOpenTasksubmitCc;
	
	/** 是否启用提交超时 1是 0否*/
	private int isSubmitOverTime;
	
	/** 是否启用提交超时 1是 0否*/
	private int remoteIsSubmitOverTime;

	/** 是否启用提交超时 1是 0否*/
	private int storeIsSubmitOverTime;
	
	/**
	 * Stored under its own key as a plain int, apart from the three isSubmitOverTime flags above.
	 */
	private int isSubmitOverTimeTime;
	
	/**
	 * 签退拍照
	 */
	private String photosSignOut;
	
	/**
	 * Explicit key for remoteIsSummary; its accessors appear near the top of the class.
	 */
	@JSONField(name="remoteIsSummary")
	private String remoteIsSummary;
	
	/**
	 * siteResponsiblePerson and remoteSiteResponsiblePerson are String keys separate from
	 * isResponsiblePerson.
	 */
	private String siteResponsiblePerson;
	private String remoteSiteResponsiblePerson;

	public int getRemoteIsOpenTasksubmitCc() {
		return remoteIsOpenTasksubmitCc;
	}

	public void setRemoteIsOpenTasksubmitCc(int remoteIsOpenTasksubmitCc) {
		this.remoteIsOpenTasksubmitCc = remoteIsOpenTasksubmitCc;
	}

	public int getStoreIsOpenTasksubmitCc() {
		return storeIsOpenTasksubmitCc;
	}

	public void setStoreIsOpenTasksubmitCc(int storeIsOpenTasksubmitCc) {
		this.storeIsOpenTasksubmitCc = storeIsOpenTasksubmitCc;
	}

	public String getEntourage() {
		return entourage;
	}

	public void setEntourage(String entourage) {
		this.entourage = entourage;
	}

	public String getDepSignIn() {
		return depSignIn;
	}

	public void setDepSignIn(String depSignIn) {
		this.depSignIn = depSignIn;
	}

	public String getDepLocation() {
		return depLocation;
	}

	public void setDepLocation(String depLocation) {
		this.depLocation = depLocation;
	}

	public String getAllowMidwayLocation() {
		return allowMidwayLocation;
	}

	public void setAllowMidwayLocation(String allowMidwayLocation) {
		this.allowMidwayLocation = allowMidwayLocation;
	}

	public String getDepLocalUpload() {
		return depLocalUpload;
	}

	public void setDepLocalUpload(String depLocalUpload) {
		this.depLocalUpload = depLocalUpload;
	}

	public String getIsProblemBatchCheck() {
		return isProblemBatchCheck;
	}

	public void setIsProblemBatchCheck(String isProblemBatchCheck) {
		this.isProblemBatchCheck = isProblemBatchCheck;
	}

	public String getCheckAllowedNone() {
		return checkAllowedNone;
	}

	public void setCheckAllowedNone(String checkAllowedNone) {
		this.checkAllowedNone = checkAllowedNone;
	}

	public String getBeyondStore() {
		return beyondStore;
	}

	public void setBeyondStore(String beyondStore) {
		this.beyondStore = beyondStore;
	}

	/**
	 * int overload of setTourSummary. A call with an int argument binds here, while a call with an
	 * Integer object binds to the overload further down.
	 */
	public void setTourSummary(int tourSummary) {
		this.tourSummary = tourSummary;
	}

	public String getStoreCheckBeyondStore() {
		return storeCheckBeyondStore;
	}

	public void setStoreCheckBeyondStore(String storeCheckBeyondStore) {
		this.storeCheckBeyondStore = storeCheckBeyondStore;
	}

	/**
	 * Returns 0 when the key was absent, which is the same as the flag's 0 setting, so absent and
	 * off look alike.
	 */
	public int getIsSubmitOverTime() {
		return isSubmitOverTime;
	}

	public void setIsSubmitOverTime(int isSubmitOverTime) {
		this.isSubmitOverTime = isSubmitOverTime;
	}

	public int getRemoteIsSubmitOverTime() {
		return remoteIsSubmitOverTime;
	}

	public void setRemoteIsSubmitOverTime(int remoteIsSubmitOverTime) {
		this.remoteIsSubmitOverTime = remoteIsSubmitOverTime;
	}

	public int getStoreIsSubmitOverTime() {
		return storeIsSubmitOverTime;
	}

	public void setStoreIsSubmitOverTime(int storeIsSubmitOverTime) {
		this.storeIsSubmitOverTime = storeIsSubmitOverTime;
	}

	public int getIsSubmitOverTimeTime() {
		return isSubmitOverTimeTime;
	}

	public void setIsSubmitOverTimeTime(int isSubmitOverTimeTime) {
		this.isSubmitOverTimeTime = isSubmitOverTimeTime;
	}

	public String getPhotosSignOut() {
		return photosSignOut;
	}

	public void setPhotosSignOut(String photosSignOut) {
		this.photosSignOut = photosSignOut;
	}
	
	public String getSiteResponsiblePerson() {
		return siteResponsiblePerson;
	}

	public void setSiteResponsiblePerson(String siteResponsiblePerson) {
		this.siteResponsiblePerson = siteResponsiblePerson;
	}

	public String getRemoteSiteResponsiblePerson() {
		return remoteSiteResponsiblePerson;
	}

	public void setRemoteSiteResponsiblePerson(String remoteSiteResponsiblePerson) {
		this.remoteSiteResponsiblePerson = remoteSiteResponsiblePerson;
	}

	/**
	 * Integer overload. The value is unboxed into the int field, so setTourSummary((Integer) null)
	 * throws NullPointerException here, while setTourSummary(1) uses the int version.
	 */
	public void setTourSummary(Integer tourSummary) {
		this.tourSummary = tourSummary;
	}

	/**
	 * Declared to return Integer but reads an int field, so the result is autoboxed and never
	 * null; an absent key gives 0, not null.
	 */
	public Integer getTourSummary() {
		return tourSummary;
	}
	
	public int getRectifyReform() {
		return rectifyReform;
	}

	public void setRectifyReform(int rectifyReform) {
		this.rectifyReform = rectifyReform;
	}

	public int getAgentListNotRectified() {
		return agentListNotRectified;
	}

	public void setAgentListNotRectified(int agentListNotRectified) {
		this.agentListNotRectified = agentListNotRectified;
	}

	/**
	 * Returns the raw int; this class does not restrict it to the choices listed in the field
	 * comment.
	 */
	public int getEmblemConfiguration() {
		return emblemConfiguration;
	}

	public void setEmblemConfiguration(int emblemConfiguration) {
		this.emblemConfiguration = emblemConfiguration;
	}

	public String getAppBottomTag() {
		return appBottomTag;
	}

	public void setAppBottomTag(String appBottomTag) {
		this.appBottomTag = appBottomTag;
	}

	public int getUseImm() {
		return useImm;
	}

	public void setUseImm(int useImm) {
		this.useImm = useImm;
	}

	/**
	 * Returns 0 because no field holds a file descriptor; the Parcelable contract uses this
	 * bitmask only to flag such contents.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes 52 values in a fixed order, which the Parcel constructor reads back one for one.
	 * Boxed and Boolean fields go through writeValue, which tags the type and keeps null; Strings
	 * use writeString, and ints use writeInt. To carry another field, add a write here and the
	 * matching read at the same position in the constructor. The flags argument is not used.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Worked example: a null bitRate writes a null-tagged value and reads back as null, while
		// a bitRate of 800 reads back as Integer 800.
		dest.writeValue(this.bitRate);
		dest.writeValue(this.frameRate);
		dest.writeValue(this.groupId);
		dest.writeValue(this.id);
		dest.writeValue(this.isFixPosition);
		dest.writeValue(this.isConfigScore);
		dest.writeValue(this.keyframeInterval);
		dest.writeString(this.pageUrl);
		dest.writeValue(this.pages);
		dest.writeValue(this.passwordLevel);
		dest.writeValue(this.photoSign);
		dest.writeValue(this.posWay);
		dest.writeValue(this.remoteTour);
		dest.writeString(this.roundInterval);
		dest.writeValue(this.signScope);
		dest.writeValue(this.siteTour);
		dest.writeValue(this.subtitlePosition);
		dest.writeValue(this.validityPeriod);
		dest.writeValue(this.verifyWay);
		dest.writeValue(this.videoRes);
		dest.writeString(this.videoResolution);
		dest.writeString(this.insurancePhone);
		// signPicture goes through writeValue, so true, false and null all survive the round trip.
		dest.writeValue(this.signPicture);
		dest.writeString(this.isConfigScoreRight);
		dest.writeString(this.isSign);
		dest.writeString(this.isApproval);
		dest.writeString(this.isSelfie);
		dest.writeString(this.isOnlyLivePhoto);
		dest.writeString(this.isSummary);
		dest.writeValue(this.isTemplatePrivilege);
		dest.writeString(this.isVideoAllowed);
		dest.writeString(this.isDescRequired);
		dest.writeString(this.isTemplateNotice);
		dest.writeString(this.isPictureNecessary);
		dest.writeString(this.isConfigMoney);
		dest.writeString(this.isConfigMoneyRight);
		dest.writeString(this.isQualified);
		// First primitive in the order. writeInt cannot hold null, so a field written this way
		// must stay primitive, or be switched to writeValue on both sides together.
		dest.writeInt(this.isOpenTasksubmitCc);
		dest.writeString(this.needWaterMark);
		// tourSummary is written as an int, and its getter returns it boxed.
		dest.writeInt(this.tourSummary);
		dest.writeInt(this.rectifyReform);
		dest.writeInt(this.agentListNotRectified);
		dest.writeInt(this.shopEvaluation);
		dest.writeInt(this.emblemConfiguration);
		dest.writeString(this.appBottomTag);
		// Written here, between appBottomTag and useImm, and read at the same position. Moving it
		// on one side only would shift every later value.
		dest.writeInt(this.shopTourVideoTime);
		dest.writeInt(this.useImm);
		dest.writeString(this.defaultPasswd);
		dest.writeInt(this.defaultPasswdForceUpdate);
		dest.writeInt(this.fourScreenPlayback);
		dest.writeInt(this.singleScreenViewingDuration);
		// Last value written; the constructor's last read must be fourScreenViewingDuration.
		dest.writeInt(this.fourScreenViewingDuration);
	}

	/**
	 * Rebuilds an instance by reading the values in exactly writeToParcel's order. Fields with no
	 * read here keep Java defaults, so they are null or 0 in the copy. If a read falls out of
	 * step, for example a readString where writeInt was used, every later field receives the wrong
	 * value.
	 */
	protected EnterpriseConfigResult(Parcel in) {
		// readValue returns the boxed value or null, and the cast restores the static type.
		// Integer's class loader is passed for any class lookup readValue needs.
		this.bitRate = (Integer) in.readValue(Integer.class.getClassLoader());
		this.frameRate = (Integer) in.readValue(Integer.class.getClassLoader());
		this.groupId = (Integer) in.readValue(Integer.class.getClassLoader());
		this.id = (Integer) in.readValue(Integer.class.getClassLoader());
		this.isFixPosition = (Integer) in.readValue(Integer.class.getClassLoader());
		this.isConfigScore = (Integer) in.readValue(Integer.class.getClassLoader());
		this.keyframeInterval = (Integer) in.readValue(Integer.class.getClassLoader());
		this.pageUrl = in.readString();
		this.pages = (Integer) in.readValue(Integer.class.getClassLoader());
		this.passwordLevel = (Integer) in.readValue(Integer.class.getClassLoader());
		this.photoSign = (Integer) in.readValue(Integer.class.getClassLoader());
		this.posWay = (Integer) in.readValue(Integer.class.getClassLoader());
		this.remoteTour = (Integer) in.readValue(Integer.class.getClassLoader());
		this.roundInterval = in.readString();
		this.signScope = (Integer) in.readValue(Integer.class.getClassLoader());
		this.siteTour = (Integer) in.readValue(Integer.class.getClassLoader());
		this.subtitlePosition = (Integer) in.readValue(Integer.class.getClassLoader());
		this.validityPeriod = (Integer) in.readValue(Integer.class.getClassLoader());
		this.verifyWay = (Integer) in.readValue(Integer.class.getClassLoader());
		this.videoRes = (Integer) in.readValue(Integer.class.getClassLoader());
		this.videoResolution = in.readString();
		this.insurancePhone = in.readString();
		// The Boolean cast matches writeValue(signPicture). If the order drifted and a non-Boolean
		// arrived here, the cast would throw ClassCastException.
		this.signPicture = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.isConfigScoreRight = in.readString();
		this.isSign = in.readString();
		this.isApproval = in.readString();
		this.isSelfie = in.readString();
		this.isOnlyLivePhoto = in.readString();
		this.isSummary = in.readString();
		this.isTemplatePrivilege = (Integer) in.readValue(Integer.class.getClassLoader());
		this.isVideoAllowed = in.readString();
		this.isDescRequired = in.readString();
		this.isTemplateNotice = in.readString();
		this.isPictureNecessary = in.readString();
		this.isConfigMoney = in.readString();
		this.isConfigMoneyRight = in.readString();
		this.isQualified = in.readString();
		// Matches writeInt(isOpenTasksubmitCc). From here on, the readInt and readString calls
		// follow the same sequence as the writes.
		this.isOpenTasksubmitCc = in.readInt();
		this.needWaterMark = in.readString();
		this.tourSummary = in.readInt();
		this.rectifyReform = in.readInt();
		this.agentListNotRectified = in.readInt();
		this.shopEvaluation = in.readInt();
		// These reads drop the this. prefix but assign the same fields. Their order still mirrors
		// writeToParcel, with shopTourVideoTime read after appBottomTag.
		emblemConfiguration = in.readInt();
		appBottomTag = in.readString();
		shopTourVideoTime = in.readInt();
		useImm = in.readInt();
		defaultPasswd = in.readString();
		defaultPasswdForceUpdate = in.readInt();
		fourScreenPlayback = in.readInt();
		singleScreenViewingDuration = in.readInt();
		fourScreenViewingDuration = in.readInt();
	}

	/**
	 * Android finds this public static field by the name CREATOR when it unparcels an
	 * EnterpriseConfigResult, so both the name and the modifiers must stay.
	 */
	public static final Creator<EnterpriseConfigResult> CREATOR = new Creator<EnterpriseConfigResult>() {
		@Override
		public EnterpriseConfigResult createFromParcel(Parcel source) {
			// Delegates to the protected Parcel constructor, which does all the reading.
			return new EnterpriseConfigResult(source);
		}

		@Override
		public EnterpriseConfigResult[] newArray(int size) {
			// Returns an array of the requested size filled with nulls, used when an array of
			// these objects is unparceled.
			return new EnterpriseConfigResult[size];
		}
	};
}
