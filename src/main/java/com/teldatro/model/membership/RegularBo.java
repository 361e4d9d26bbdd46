/*
 * Serializable holder for one nullable intoShopNum count, which starts null rather than zero.
 */
package com.teldatro.model.membership;

import java.io.Serializable;

public class RegularBo implements Serializable {
	private Integer intoShopNum;

	public Integer getIntoShopNum() {
		return intoShopNum;
	}

	public void setIntoShopNum(Integer intoShopNum) {
		this.intoShopNum = intoShopNum;
	}
}
