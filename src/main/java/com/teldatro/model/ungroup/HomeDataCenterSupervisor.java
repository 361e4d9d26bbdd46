/*
 * Holds a supervisor-level summary: a total count with its increase rate, a ranked list of
 * departments (RankBean) and a dated series (ListBean). Both nested beans are plain field holders
 * with no ordering or calculation, so the order of rank is whatever order the list was supplied
 * in.
 */
package com.teldatro.model.ungroup;

import java.util.List;

public class HomeDataCenterSupervisor {

	/**
	 * count is a double both here and in ListBean, while most other figures in this class are int.
	 */
	private double count;
	private double increaseRate;

	/**
	 * Both lists are null until set and are returned by reference, so callers must check for null
	 * before iterating, and changes through a getter alter this object.
	 */
	private List<RankBean> rank;
	private List<ListBean> list;


	public double getCount() {
		return count;
	}

	public void setCount(double count) {
		this.count = count;
	}

	public double getIncreaseRate() {
		return increaseRate;
	}

	public void setIncreaseRate(double increaseRate) {
		this.increaseRate = increaseRate;
	}

	public List<RankBean> getRank() {
		return rank;
	}

	public void setRank(List<RankBean> rank) {
		this.rank = rank;
	}

	public List<ListBean> getList() {
		return list;
	}

	public void setList(List<ListBean> list) {
		this.list = list;
	}

	/**
	 * One dated point of the series; date is a String, so its format is whatever the producer used
	 * and no parsing happens here.
	 */
	public static class ListBean {
		private String date;
		private int avgCount;
		private double count;
		private int extra2;
		private int extra1;
		/**
		 * ringRate and sameRate are int, so they cannot hold a fraction such as 12.5; any value
		 * set is kept as given.
		 */
		private int ringRate;
		private int sameRate;

		public String getDate() {
			return date;
		}

		public void setDate(String date) {
			this.date = date;
		}

		public int getAvgCount() {
			return avgCount;
		}

		public void setAvgCount(int avgCount) {
			this.avgCount = avgCount;
		}

		public double getCount() {
			return count;
		}

		public void setCount(double count) {
			this.count = count;
		}

		public int getExtra2() {
			return extra2;
		}

		public void setExtra2(int extra2) {
			this.extra2 = extra2;
		}

		public int getExtra1() {
			return extra1;
		}

		public void setExtra1(int extra1) {
			this.extra1 = extra1;
		}

		public int getRingRate() {
			return ringRate;
		}

		public void setRingRate(int ringRate) {
			this.ringRate = ringRate;
		}

		public int getSameRate() {
			return sameRate;
		}

		public void setSameRate(int sameRate) {
			this.sameRate = sameRate;
		}

	}


	/**
	 * One department's row in the ranking; every figure, including dealRate and lianDaiLv, is an
	 * int, so fractional rates cannot be stored.
	 */
	public static class RankBean {

		private String depName;
		private int customerFlow;
		private int dealNum;
		private int dealRate;
		private int jianDanJia;
		private int keDanJia;
		private int pingXiao;
		private int renXiao;

		private int depId;
		private int lianDaiLv;

		/**
		 * Plain int with no sign rule, so it can hold negative as well as positive values.
		 */
		private int increaseRankNum;

		/**
		 * An int flag rather than a boolean; the setter accepts any int and the class never
		 * interprets it.
		 */
		private int isOwnDep;
		private int saleAmount;

		public int getSaleAmount() {
			return saleAmount;
		}

		public void setSaleAmount(int saleAmount) {
			this.saleAmount = saleAmount;
		}

		public int getIncreaseRankNum() {
			return increaseRankNum;
		}

		public void setIncreaseRankNum(int increaseRankNum) {
			this.increaseRankNum = increaseRankNum;
		}

		public int getDealRate() {
			return dealRate;
		}

		public void setDealRate(int dealRate) {
			this.dealRate = dealRate;
		}

		public int getIsOwnDep() {
			return isOwnDep;
		}

		public void setIsOwnDep(int isOwnDep) {
			this.isOwnDep = isOwnDep;
		}

		public int getDealNum() {
			return dealNum;
		}

		public void setDealNum(int dealNum) {
			this.dealNum = dealNum;
		}

		public String getDepName() {
			return depName;
		}

		public void setDepName(String depName) {
			this.depName = depName;
		}

		public int getKeDanJia() {
			return keDanJia;
		}

		public void setKeDanJia(int keDanJia) {
			this.keDanJia = keDanJia;
		}

		public int getPingXiao() {
			return pingXiao;
		}

		public void setPingXiao(int pingXiao) {
			this.pingXiao = pingXiao;
		}

		public int getRenXiao() {
			return renXiao;
		}

		public void setRenXiao(int renXiao) {
			this.renXiao = renXiao;
		}

		public int getCustomerFlow() {
			return customerFlow;
		}

		public void setCustomerFlow(int customerFlow) {
			this.customerFlow = customerFlow;
		}

		public int getJianDanJia() {
			return jianDanJia;
		}

		public void setJianDanJia(int jianDanJia) {
			this.jianDanJia = jianDanJia;
		}

		public int getDepId() {
			return depId;
		}

		public void setDepId(int depId) {
			this.depId = depId;
		}

		public int getLianDaiLv() {
			return lianDaiLv;
		}

		public void setLianDaiLv(int lianDaiLv) {
			this.lianDaiLv = lianDaiLv;
		}
	}

}
