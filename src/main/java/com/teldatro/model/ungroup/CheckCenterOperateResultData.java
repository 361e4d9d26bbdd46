/*
 * Holds counts, record details, mark text and money values, all as strings, each behind a plain
 * getter and setter. There is no parsing or validation, so callers must turn the counts into
 * numbers themselves and handle null or non-numeric text.
 */
package com.teldatro.model.ungroup;

public class CheckCenterOperateResultData {
	
	/**
	 * Every field starts null until its setter is called; a count of zero and a missing count are
	 * therefore different values.
	 */
	private String count;
	private String checkCount;
	private String uncheckCount;
	private String okCount;
	private String nookCount;
	private String recordId;
	private String recordStatus;
	private String recordName;
	private String disablePresetCount;

	/**
	 * A second group of counts with the item prefix, stored apart from the counts above; nothing
	 * here keeps the two groups consistent.
	 */
	private String itemAllCount;
	private String itemOkCount;
	private String itemUnokCount;
	private String itemNoApplyCount;

	/**
	 * An index held as text. Parse it before using it as a position, and expect null when it was
	 * never set.
	 */
	private String firstUnCheckPresetIndex;

	/**
	 * markStr, extraMark, money, moneyType and moneyStr are stored separately, and nothing here
	 * derives one from another.
	 */
	private String markStr;
	private String extraMark;
	private String money;
	private String moneyType;
	private String moneyStr;

	public String getCount() {
		return count;
	}
	/**
	 * This getter sits apart from its setter, at setDisablePresetCount, and it is the only
	 * accessor for disablePresetCount.
	 */
	public String getDisablePresetCount() {
		return disablePresetCount;
	}

	public String getCheckCount() {
		return checkCount;
	}

	/**
	 * The accessors spell UnCheck with a capital C, while the field is uncheckCount, so a rename
	 * has to search for both spellings.
	 */
	public String getUnCheckCount() {
		return uncheckCount;
	}

	public String getOkCount() {
		return okCount;
	}

	public String getNookCount() {
		return nookCount;
	}

	public String getRecordId() {
		return recordId;
	}

	public String getRecordStatus() {
		return recordStatus;
	}

	public String getRecordName() {
		return recordName;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setDisablePresetCount(String disablePresetCount) {
		this.disablePresetCount = disablePresetCount;
	}

	public void setCheckCount(String checkCount) {
		this.checkCount = checkCount;
	}

	/**
	 * It stores into uncheckCount despite the capitalised method name.
	 */
	public void setUnCheckCount(String uncheckCount) {
		this.uncheckCount = uncheckCount;
	}

	public void setOkCount(String okCount) {
		this.okCount = okCount;
	}

	public void setNookCount(String nookCount) {
		this.nookCount = nookCount;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public void setRecordStatus(String recordStatus) {
		this.recordStatus = recordStatus;
	}

	public void setRecordName(String recordName) {
		this.recordName = recordName;
	}

	public String getItemAllCount() {
		return itemAllCount;
	}

	public void setItemAllCount(String itemAllCount) {
		this.itemAllCount = itemAllCount;
	}

	public String getItemOkCount() {
		return itemOkCount;
	}

	public void setItemOkCount(String itemOkCount) {
		this.itemOkCount = itemOkCount;
	}

	public String getItemUnokCount() {
		return itemUnokCount;
	}

	public void setItemUnokCount(String itemUnokCount) {
		this.itemUnokCount = itemUnokCount;
	}

	public String getItemNoApplyCount() {
		return itemNoApplyCount;
	}

	public void setItemNoApplyCount(String itemNoApplyCount) {
		this.itemNoApplyCount = itemNoApplyCount;
	}

	public String getFirstUnCheckPresetIndex() {
		return firstUnCheckPresetIndex;
	}

	public void setFirstUnCheckPresetIndex(String firstUnCheckPresetIndex) {
		this.firstUnCheckPresetIndex = firstUnCheckPresetIndex;
	}

	public String getMarkStr() {
		return markStr;
	}

	public void setMarkStr(String markStr) {
		this.markStr = markStr;
	}

	public String getExtraMark() {
		return extraMark;
	}

	public void setExtraMark(String extraMark) {
		this.extraMark = extraMark;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getMoneyType() {
		return moneyType;
	}

	public void setMoneyType(String moneyType) {
		this.moneyType = moneyType;
	}

	public String getMoneyStr() {
		return moneyStr;
	}

	public void setMoneyStr(String moneyStr) {
		this.moneyStr = moneyStr;
	}
}
