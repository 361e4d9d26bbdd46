/*
 * Holds one progress update for an attachment: chapter id, attachment id, a video flag, time
 * spent, and whether the update has been reported. The single constructor sets all five values,
 * and getters and setters then read or change each one.
 */
package com.teldatro.model.train;

public class UpdateTrainingProgress {

	/**
	 * 章节ID
	 */
	private int chapterId;
	/**
	 * 附件ID
	 */
	private int id;

	/**
	 * 是否为视频
	 */
	private int isVideo;

	/**
	 * 花费的时间
	 */
	private int countTime;

	public int getChapterId() {
		return chapterId;
	}

	public void setChapterId(int chapterId) {
		this.chapterId = chapterId;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIsVideo() {
		return isVideo;
	}

	public void setIsVideo(int isVideo) {
		this.isVideo = isVideo;
	}

	public int getCountTime() {
		return countTime;
	}

	public void setCountTime(int countTime) {
		this.countTime = countTime;
	}

	public boolean isFinishReportProgress() {
		return isFinishReportProgress;
	}

	/**
	 * Assigns without this. because the parameter name drops the is prefix; under JavaBeans
	 * naming, the property is finishReportProgress.
	 */
	public void setFinishReportProgress(boolean finishReportProgress) {
		isFinishReportProgress = finishReportProgress;
	}

	/**
	 * 是否已上报进度
	 */
	private boolean isFinishReportProgress;

	/**
	 * The only constructor takes all five values, so the class has no no-argument form.
	 */
	public UpdateTrainingProgress(int chapterId, int id, int isVideo, int countTime, boolean isFinishReportProgress) {
		this.chapterId = chapterId;
		this.id = id;
		this.isVideo = isVideo;
		this.countTime = countTime;
		this.isFinishReportProgress = isFinishReportProgress;
	}
}
