/*
 * Page of PaperPushBean entries with a total count, exposed through getTotla and setTotla.
 */
package com.teldatro.model.shopreportmarket;

import java.util.List;

public class PaperPushList {

	int total;
	List<PaperPushBean> list;

	/**
	 * Named getTotla, so JavaBeans tooling sees a property totla, not total.
	 */
	public int getTotla() {
		return total;
	}

	public void setTotla(int total) {
		this.total = total;
	}

	public List<PaperPushBean> getList() {
		return list;
	}

	public void setList(List<PaperPushBean> list) {
		this.list = list;
	}
}
