/*
 * A progress record held in public fields, with no methods; every field starts at 0 or null and is
 * written directly.
 */
package com.teldatro.model.train;

public class AttachProgressBean { 
	public int id;
	public int enterpriseId;

	public int userId;
	public int trainingId;
	public String createTime;
	public String updateTime;
	public int trainingCount;
	public int trainingVideoSize;
	public String trainingAttachIds;
	public String trainingUserVideoSize;
	public int trainingAttachCount;
	public int isPaper;
	public int trainingProgress;
	
}
