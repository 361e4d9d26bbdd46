/*
 * Holds a manager's sales-against-goal summary as doubles, plus a list of dated ListBean entries.
 * Each ListBean carries its own goal, sales and customer-flow amounts as longs, a preformatted
 * ratio string and a trend code taken from INCREASE, DECLINE or EQUAL. Nothing here derives rate
 * or trend from the amounts; every value is stored as given.
 */
package com.teldatro.model.ungroup;

import java.util.List;

public class HomeDataCenterManager {

	private double saleAmount;
	private double goalAmount;
	/**
	 * rate is stored on its own; setting saleAmount or goalAmount does not update it.
	 */
	private double rate;
	private double increaseRate;
	private List<ListBean> list;

	public double getSaleAmount() {
		return saleAmount;
	}

	public void setSaleAmount(double saleAmount) {
		this.saleAmount = saleAmount;
	}

	public double getGoalAmount() {
		return goalAmount;
	}

	public void setGoalAmount(double goalAmount) {
		this.goalAmount = goalAmount;
	}

	public double getRate() {
		return rate;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

	public double getIncreaseRate() {
		return increaseRate;
	}

	public void setIncreaseRate(double increaseRate) {
		this.increaseRate = increaseRate;
	}

	public List<ListBean> getList() {
		return list;
	}

	public void setList(List<ListBean> list) {
		this.list = list;
	}

	public static class ListBean {
		// values of trend
		public static final int INCREASE=0;
		public static final int DECLINE=1;
		public static final int EQUAL=2;

		private String ratio;

		private String date;
		private double salesAmountIncreaseRate;
		/**
		 * Meant to hold INCREASE, DECLINE or EQUAL, but setTrend accepts any int; the default 0
		 * equals INCREASE, so an unset trend reads as an increase.
		 */
		private int trend;

		/**
		 * The amounts in ListBean are long, unlike the double amounts on the outer class, so
		 * fractional values such as 12.5 cannot be held here.
		 */
		private long goalAmount;

		private long salesAmount;

		private long customerFlowAmount;

		public String getRatio() {
			return ratio;
		}

		public void setRatio(String ratio) {
			this.ratio = ratio;
		}

		public double getSalesAmountIncreaseRate() {
			return salesAmountIncreaseRate;
		}

		public void setSalesAmountIncreaseRate(double salesAmountIncreaseRate) {
			this.salesAmountIncreaseRate = salesAmountIncreaseRate;
		}

		public String getDate() {
			return date;
		}

		public void setDate(String date) {
			this.date = date;
		}

		public int getTrend() {
			return trend;
		}

		public void setTrend(int trend) {
			this.trend = trend;
		}

		public long getGoalAmount() {
			return goalAmount;
		}

		public void setGoalAmount(long goalAmount) {
			this.goalAmount = goalAmount;
		}

		public long getSalesAmount() {
			return salesAmount;
		}

		public void setSalesAmount(long salesAmount) {
			this.salesAmount = salesAmount;
		}

		public long getCustomerFlowAmount() {
			return customerFlowAmount;
		}

		/**
		 * Takes an int while the field and getter use long; the value widens on assignment, so
		 * counts above Integer.MAX_VALUE cannot be set through this method.
		 */
		public void setCustomerFlowAmount(int customerFlowAmount) {
			this.customerFlowAmount = customerFlowAmount;
		}
	}
}
