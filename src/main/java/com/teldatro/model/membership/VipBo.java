/*
 * Serializable view of one customer, joining face-related ids (faceCustomerId, faceUrl,
 * standardFaceUrl, faceSetDetailId), contact and profile fields, arrival and consumption history,
 * reception details and two tag lists. Most members are plain accessors over one field. The
 * exceptions are getTagList, which creates its list on first read, the isVip/setVip and setRegType
 * overloads that reach the same fields as their get/set twins, and equals/hashCode. Those two
 * treat two objects as the same customer when their faceCustomerId values match.
 */
package com.teldatro.model.membership;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VipBo implements Serializable {
	private Long id;
	private Integer faceSetDetailId;
	/**
	 * The only field equals and hashCode read, so it alone decides whether two VipBo count as the
	 * same customer in sets and maps.
	 */
	private Long faceCustomerId;
	private String standardFaceUrl;
	private String gender;
	private String name;
	private String phoneNumber;
	private String address;
	private String mail;
	private String lastArriveDate;
	private String thisArriveDate;
	private String createTime;
	private String faceUrl;
	private Integer depId;
	private String identificationNumber;
	/**
	 * Stored as Integer rather than boolean, so it can be null; isVip() and getIsVip() both read
	 * it, and setIsVip and setVip both write it.
	 */
	private Integer isVip;
	private Integer vipLevelId;
	private Integer isBlackList;
	private Integer incomeLevel;
	private Integer isRealName;

	private Integer isReception;
	private String medicalInsuranceNumber;

	/**
	 * Holds CostStatisticsVo entries; unlike tagList, this getter returns null until something
	 * sets it.
	 */
	private List<CostStatisticsVo> oftenGoods;

	private String lastConsumeDepName;
	private String lastConsumeDate;

	private String receptionName;

	private String receptionTime;

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * Created lazily by getTagList, so it stays null only until the first read.
	 */
	private List<VipTags> tagList;
	private String sortLetter;
	/**
	 * The accessor pair is isChecked/setChecked, so bean tools see the property as checked,
	 * without the m prefix.
	 */
	private boolean mChecked;

	public boolean isChecked() {
		return mChecked;
	}

	public void setChecked(boolean mChecked) {
		this.mChecked = mChecked;
	}

	/**
	 * Reads vipId, which is declared further down; field position does not matter to method bodies
	 * in Java.
	 */
	public Integer getVipId() {
		return vipId;
	}

	public void setVipId(Integer vipId) {
		this.vipId = vipId;
	}

	private String thisArriveDays;

	public Integer getIsBlackList() {
		return isBlackList;
	}

	public void setIsBlackList(Integer isBlackList) {
		this.isBlackList = isBlackList;
	}

	private String vipLevelName;
	/**
	 * Starts at 0.0 and ticketNum at 0, so a fresh object reports zero totals instead of null; the
	 * boxed setters can still store null.
	 */
	private Double totalPrice = 0.0;
	private Integer ticketNum = 0;
	private Integer vipLevel;

	private Integer vipId;

	public Integer getVipLevelId() {
		return vipLevelId;
	}

	public void setVipLevelId(Integer vipLevelId) {
		this.vipLevelId = vipLevelId;
	}


	private Double lastConsumeMoney;
	private String lastArriveDepName;
	
	private Integer repeatedArrivalTimes;
	
	/**
	 * Starts at -1 rather than null, so getRegType returns -1 on a fresh object.
	 */
	private Integer regType = -1;

	public String getStandardFaceUrl() {
		return standardFaceUrl;
	}

	public void setStandardFaceUrl(String standardFaceUrl) {
		this.standardFaceUrl = standardFaceUrl;
	}

	private List<CurVipTagListBean> vipTagList;

	private String errorReason;

	public Integer getFaceSetDetailId() {
		return faceSetDetailId;
	}

	public void setFaceSetDetailId(Integer faceSetDetailId) {
		this.faceSetDetailId = faceSetDetailId;
	}

	public String getMedicalInsuranceNumber() {
		return medicalInsuranceNumber;
	}

	public void setMedicalInsuranceNumber(String medicalInsuranceNumber) {
		this.medicalInsuranceNumber = medicalInsuranceNumber;
	}

	public Integer getRepeatedArrivalTimes() {
		return repeatedArrivalTimes;
	}

	public void setRepeatedArrivalTimes(Integer repeatedArrivalTimes) {
		this.repeatedArrivalTimes = repeatedArrivalTimes;
	}

	public Integer getRegType() {
		return regType;
	}

	/**
	 * int overload; the value is auto-boxed into the Integer field. With setRegType(Integer) also
	 * present, a call with an int literal binds here and a call with an Integer binds to the other
	 * overload.
	 */
	public void setRegType(int regType) {
		this.regType = regType;
	}

	public Long getFaceCustomerId() {
		return faceCustomerId;
	}

	public void setFaceCustomerId(Long faceCustomerId) {
		this.faceCustomerId = faceCustomerId;
	}

	/**
	 * Returns the same Integer as getIsVip; it is not a boolean test, so callers must compare its
	 * value, and unboxing a null result throws NullPointerException.
	 */
	public Integer isVip() {
		return isVip;
	}

	public Integer getIsVip() {
		return isVip;
	}

	public void setIsVip(Integer isVip) {
		this.isVip = isVip;
	}

	public String getReceptionName() {
		return receptionName;
	}

	public void setReceptionName(String receptionName) {
		this.receptionName = receptionName;
	}

	public String getReceptionTime() {
		return receptionTime;
	}

	public void setReceptionTime(String receptionTime) {
		this.receptionTime = receptionTime;
	}

	public Integer getIsReception() {
		return isReception;
	}

	public void setIsReception(Integer isReception) {
		this.isReception = isReception;
	}

	/**
	 * Integer overload of setRegType; passing null stores null and replaces the -1 default.
	 */
	public void setRegType(Integer regType) {
		this.regType = regType;
	}

	/**
	 * Writes the same isVip field as setIsVip.
	 */
	public void setVip(Integer isVip) {
		this.isVip = isVip;
	}

	public List<CostStatisticsVo> getOftenGoods() {
		return oftenGoods;
	}

	public void setOftenGoods(List<CostStatisticsVo> oftenGoods) {
		this.oftenGoods = oftenGoods;
	}

	public Double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(Double totalPrice) {
		this.totalPrice = totalPrice;
	}

	public Integer getTicketNum() {
		return ticketNum;
	}

	public void setTicketNum(Integer ticketNum) {
		this.ticketNum = ticketNum;
	}

	public String getThisArriveDate() {
		return thisArriveDate;
	}

	public void setThisArriveDate(String thisArriveDate) {
		this.thisArriveDate = thisArriveDate;
	}

	public String getVipLevelName() {
		return vipLevelName;
	}

	public void setVipLevelName(String vipLevelName) {
		this.vipLevelName = vipLevelName;
	}

	public Integer getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(Integer vipLevel) {
		this.vipLevel = vipLevel;
	}

	public String getLastArriveDate() {
		return lastArriveDate;
	}

	public void setLastArriveDate(String lastArriveDate) {
		this.lastArriveDate = lastArriveDate;
	}

	public String getLastArriveDepName() {
		return lastArriveDepName;
	}

	public void setLastArriveDepName(String lastArriveDepName) {
		this.lastArriveDepName = lastArriveDepName;
	}

	public String getLastConsumeDate() {
		return lastConsumeDate;
	}

	public void setLastConsumeDate(String lastConsumeDate) {
		this.lastConsumeDate = lastConsumeDate;
	}

	public String getLastConsumeDepName() {
		return lastConsumeDepName;
	}

	public void setLastConsumeDepName(String lastConsumeDepName) {
		this.lastConsumeDepName = lastConsumeDepName;
	}

	public Double getLastConsumeMoney() {
		return lastConsumeMoney;
	}

	public void setLastConsumeMoney(Double lastConsumeMoney) {
		this.lastConsumeMoney = lastConsumeMoney;
	}

	/**
	 * Creates an empty ArrayList on first read and keeps it, so this getter never returns null and
	 * callers may add tags to the returned list directly; a later setTagList(null) brings back the
	 * lazy creation on the next read.
	 */
	public List<VipTags> getTagList() {
		if (tagList == null) {
			tagList = new ArrayList<>();
		}
		return tagList;
	}

	public void setTagList(List<VipTags> tagList) {
		this.tagList = tagList;
	}

	public String getSortLetter() {
		return sortLetter;
	}

	public void setSortLetter(String sortLetter) {
		this.sortLetter = sortLetter;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getFaceUrl() {
		return faceUrl;
	}

	public void setFaceUrl(String faceUrl) {
		this.faceUrl = faceUrl;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public Integer getIsRealName() {
		return isRealName;
	}

	public void setIsRealName(Integer isRealName) {
		this.isRealName = isRealName;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getEducationLevel() {
		return educationLevel;
	}

	public void setEducationLevel(String educationLevel) {
		this.educationLevel = educationLevel;
	}

	public String getOccupation() {
		return occupation;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public Integer getIncomeLevel() {
		return incomeLevel;
	}

	public void setIncomeLevel(Integer incomeLevel) {
		this.incomeLevel = incomeLevel;
	}

	public String getIdentificationNumber() {
		return identificationNumber;
	}

	public void setIdentificationNumber(String identificationNumber) {
		this.identificationNumber = identificationNumber;
	}

	/**
	 * Declared after their accessors; field position has no effect on the getters above.
	 */
	private String birthday;
	private String educationLevel;
	private String occupation;

	public VipBo() {
	}

	public String getErrorReason() {
		return errorReason;
	}


	public void setErrorReason(String errorReason) {
		this.errorReason = errorReason;
	}

	public String getThisArriveDays() {
		return thisArriveDays;
	}

	public void setThisArriveDays(String thisArriveDays) {
		this.thisArriveDays = thisArriveDays;
	}

	/**
	 * Equality rests on faceCustomerId alone, compared as long values, so two distinct Long
	 * objects both holding 42 are equal; name, dates and every other field are ignored.
	 */
	@Override
	public boolean equals(Object o) {
		VipBo vipBo = (VipBo) o;
		return vipBo.getFaceCustomerId().longValue() == faceCustomerId.longValue();
	}

	@Override
	public int hashCode() {
		// Hashes only faceCustomerId, matching equals, so equal objects land in the same HashSet
		// bucket; a null id hashes to 0.
		return faceCustomerId == null ? 0 : faceCustomerId.hashCode();
	}

	public List<CurVipTagListBean> getVipTagList() {
		return vipTagList;
	}

	public void setVipTagList(List<CurVipTagListBean> vipTagList) {
		this.vipTagList = vipTagList;
	}

	public Integer getDepId() {
		return depId;
	}

	public void setDepId(Integer depId) {
		this.depId = depId;
	}
}
