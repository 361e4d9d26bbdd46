package com.teldatro.model.shopreportmarket;

public class PaperAnalysisBean {
	/**
	 * "paper": { "id": 5397, "title": "示例简介", "cover": "", "remarks": "", "useName":
	 * "张三", "createTime": "2017-07-28 17:42:01" }, "paperPraise": { "count": 0,
	 * "list": [], "status": 0 }
	 */

	PaperBean paper;
	/**
	 * Fields are package-private, so classes in this package can set them without the setters.
	 * paperPraise holds count, list and status.
	 */
	PaperPraiseBean paperPraise;

	public PaperBean getPaper() {
		return paper;
	}

	public void setPaper(PaperBean paper) {
		this.paper = paper;
	}

	public PaperPraiseBean getPaperPraise() {
		return paperPraise;
	}

	public void setPaperPraise(PaperPraiseBean paperPraise) {
		this.paperPraise = paperPraise;
	}


}
