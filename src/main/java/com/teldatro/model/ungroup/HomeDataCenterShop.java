/*
 * Describes one comparison row: a dimension code from the TYPE_ constants together with
 * current-period, previous-period and growth values, all held as BigDecimal and stored exactly as
 * supplied.
 */
package com.teldatro.model.ungroup;

import java.math.BigDecimal;

public class HomeDataCenterShop {
	// values of dimension

	public  static final int TYPE_FLOW = 1;
	public  static final int TYPE_SALE = 2;
	public  static final int TYPE_CJL = 3;
	public  static final int TYPE_LDL = 4;
	public  static final int TYPE_UNIT = 5;
	public  static final int TYPE_ORDER_NUM = 6;
	public  static final int TYPE_JDJ = 7;

	/**
	 * Defaults to 0, which matches none of the TYPE_ constants (1 to 7), so an unset row is told
	 * apart from every defined type.
	 */
	private int dimension;
	
	/**
	 * 本期
	 */
	private BigDecimal currentData;
	/**
	 * 上期
	 */
	private BigDecimal lastData;
	
	/**
	 * 增长率
	 */
	private BigDecimal rate;

	public int getDimension() {
		return dimension;
	}

	public void setDimension(int dimension) {
		this.dimension = dimension;
	}

	public BigDecimal getCurrentData() {
		return currentData;
	}

	public void setCurrentData(BigDecimal currentData) {
		this.currentData = currentData;
	}

	public BigDecimal getLastData() {
		return lastData;
	}

	public void setLastData(BigDecimal lastData) {
		this.lastData = lastData;
	}

	/**
	 * Returns the rate as set; it is not recomputed from currentData and lastData and is null if
	 * never set.
	 */
	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}
}
