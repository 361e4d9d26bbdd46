/*
 * Serializable record for one selectable option of a VIP attribute, tied to its attribute by
 * vipAttributeId and to an enterprise by enterpriseId, with an Integer sort and an Integer
 * isDefault.
 */
package com.teldatro.model.membership;

import java.io.Serializable;

public class VipAttributeOption implements Serializable {

	/**
	 * Fixed value, so serialized instances stay readable while the field layout stays compatible.
	 */
	private static final long serialVersionUID = -3030383343375346777L;

	protected Integer id;

	protected Integer vipAttributeId;

	protected String optionName;

	protected Integer sort;

	protected Integer enterpriseId;

	protected Integer isDefault;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getVipAttributeId() {
		return vipAttributeId;
	}

	public void setVipAttributeId(Integer vipAttributeId) {
		this.vipAttributeId = vipAttributeId;
	}

	public String getOptionName() {
		return optionName;
	}

	public void setOptionName(String optionName) {
		// Trims surrounding whitespace before storing, so "  Red " becomes "Red"; null is kept as
		// null instead of throwing.
		this.optionName = optionName == null ? null : optionName.trim();
	}

	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	public Integer getEnterpriseId() {
		return enterpriseId;
	}

	public void setEnterpriseId(Integer enterpriseId) {
		this.enterpriseId = enterpriseId;
	}

	public Integer getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(Integer isDefault) {
		this.isDefault = isDefault;
	}
}
