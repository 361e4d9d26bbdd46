/*
 * Records one learning item's progress as a type code, an item id, the last play position and a
 * report flag. The single constructor sets all four, and they stay mutable afterward as public
 * fields.
 */
package com.teldatro.model.train;

public class LearnProgressBean {

	/**
	 * 1 课程 2考试 3任务...
	 */
	public int type;
	/**
	 * 课程id，或者考试id
	 */
	public String attachId;
	/**
	 *  上次课程播放的位置，单位毫秒
	 */
	public int playSize;
	/**
	 * 是否落地成功
	 */
	public boolean isFinishReport;
	
	public LearnProgressBean(int type, String attachId, int playSize, boolean isFinishReport) {
		super();
		this.type = type;
		this.attachId = attachId;
		this.playSize = playSize;
		this.isFinishReport = isFinishReport;
	}
	
	
	
	
	
	
}
