/*
 * Carries visitor-count and sales figures for display, with head counts held as int and sales or
 * ratio values as double. Each field has its own getter and setter, and none is computed from
 * another, so totals such as the seven-day figures must arrive already worked out.
 */
package com.teldatro.model.ungroup;

public class PassengerTraffic {
	/**
	 * Counts default to 0, so an unset count reads the same as a real zero visitors.
	 */
	private int lastIn;//昨日客流
	private int todayIn;//今日客流
	private double rateBags;//万邦标
	private double inLastPer;//周日客流平均值
	private double saleLastPer;// 周日销售平均值
	private double lastSaleCount;// 昨日销售
	private double todaySaleCount;// 今日销售
	private double sevenSaleCount;// 一周成交
	private double price;
	private int sevenDayIn;//7天客流
	/**
	 * Nothing here derives this count from other fields; it stays 0 unless setDepIdsCount is
	 * called.
	 */
	private int depIdsCount;
	/**
	 * Kept apart from sevenSaleCount; the two are set independently and nothing here keeps them
	 * consistent.
	 */
	private double sevenDaySales;// 一周总销售额

	public double getSevenDaySales() {
		return sevenDaySales;
	}

	public void setSevenDaySales(double sevenDaySales) {
		this.sevenDaySales = sevenDaySales;
	}

	public int getDepIdsCount() {
		return depIdsCount;
	}
	
	public void setDepIdsCount(int depIdsCount) {
		this.depIdsCount = depIdsCount;
	}

	public double getInLastPer() {
		return inLastPer;
	}

	public void setInLastPer(double inLastPer) {
		this.inLastPer = inLastPer;
	}

	public int getLastIn() {
		return lastIn;
	}

	public void setLastIn(int lastIn) {
		this.lastIn = lastIn;
	}

	public double getLastSaleCount() {
		return lastSaleCount;
	}

	public void setLastSaleCount(double lastSaleCount) {
		this.lastSaleCount = lastSaleCount;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getRateBags() {
		return rateBags;
	}

	public void setRateBags(double rateBags) {
		this.rateBags = rateBags;
	}

	public double getSaleLastPer() {
		return saleLastPer;
	}

	public void setSaleLastPer(double saleLastPer) {
		this.saleLastPer = saleLastPer;
	}

	public int getSevenDayIn() {
		return sevenDayIn;
	}

	public void setSevenDayIn(int sevenDayIn) {
		this.sevenDayIn = sevenDayIn;
	}

	public double getSevenSaleCount() {
		return sevenSaleCount;
	}

	public void setSevenSaleCount(double sevenSaleCount) {
		this.sevenSaleCount = sevenSaleCount;
	}

	public int getTodayIn() {
		return todayIn;
	}

	public void setTodayIn(int todayIn) {
		this.todayIn = todayIn;
	}

	public double getTodaySaleCount() {
		return todaySaleCount;
	}

	public void setTodaySaleCount(double todaySaleCount) {
		this.todaySaleCount = todaySaleCount;
	}
}
