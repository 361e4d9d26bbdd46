/*
 * Describes one second-level label through public fields. The three constructors set nothing, id
 * and name, or id, name and selection, and leave every other field at 0, null or false.
 */
package com.teldatro.model.train;

public class TrainSecondLabelsBean {
	public int id;
	/** 父级id */
	public int trainingNavId;
	/** 名称 */
	public String name;
	public int size;

	/** 是否选中 */
	public boolean isSelect = false;
	public String enterpriseId;
	/** 文件路径 */
	public String filePath;

	public int sort;
	public String picUrl;

	public TrainSecondLabelsBean() {

	}

	public TrainSecondLabelsBean(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public TrainSecondLabelsBean(int id, String name, boolean isSelect) {
		this.id = id;
		this.name = name;
		this.isSelect = isSelect;
	}
}
