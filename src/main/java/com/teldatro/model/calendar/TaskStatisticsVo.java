/*
 * Carries task counts for a home view, together with public integer codes for task status, creator
 * filter, overdue state, repeat type, close status, relation type, role and sort order. The four
 * counts start at zero and change only through their setters. No method reads the constants here,
 * so they only mean something to callers that compare against them.
 */
package com.teldatro.model.calendar;

import com.teldatro.model.ungroup.HomeBaseModel;

import java.io.Serializable;

public class TaskStatisticsVo implements Serializable,HomeBaseModel{
	
	private static final long serialVersionUID = -3157706452399619656L;

	/**
	 * Compare these codes only within their own group. -1 means closed here but stands for "all"
	 * in several groups below.
	 */
	public static final int TASK_STATUS_ALL = 0;
	public static final int TASK_STATUS_DOING = 1;
	public static final int TASK_STATUS_FINISH = 3;
	public static final int TASK_STATUS_REJECT = 4;
	public static final int TASK_STATUS_UNRESOLVE = 5;
	public static final int TASK_STATUS_CLOSE = -1;

	/*
	 * 筛选任务标记
	 */
	public static final int SELECT_ME_CREATE = 0; // 我创建的
	public static final int SELECT_TO_ME = 1; // 指派给我的
	public static final int SELECT_ALL = 2; // 全部

	/**
	 * Boxed Integer counts, so a setter can store null and a later getter would return it.
	 */
	Integer totalCount;

	Integer expiredCount;

	Integer unfinishCount;

	Integer finishCount;
	

	/**
	 * Zeroing every count means a fresh object reports 0 instead of null until a setter changes
	 * it.
	 */
	public TaskStatisticsVo() {
		totalCount = 0;
		expiredCount = 0;
		unfinishCount = 0;
		finishCount = 0;
	}
		
	
	public Integer getTotalCount() {
		return totalCount;
	}


	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}


	public Integer getExpiredCount() {
		return expiredCount;
	}

	public void setExpiredCount(Integer expiredCount) {
		this.expiredCount = expiredCount;
	}


	public Integer getUnfinishCount() {
		return unfinishCount;
	}

	public void setUnfinishCount(Integer unfinishCount) {
		this.unfinishCount = unfinishCount;
	}

	public Integer getFinishCount() {
		return finishCount;
	}

	public void setFinishCount(Integer finishCount) {
		this.finishCount = finishCount;
	}

	/*
	 * 任务是否逾期
	 */
	public static final int TASK_OVERDUE_NOT = 0; // 未逾期
	/**
	 * 1 marks a task as overdue; -1 asks for both overdue and not overdue tasks.
	 */
	public static final int TASK_OVERDUE_HAS = 1;
	public static final int TASK_OVERDUE_TYPE_ALL = -1;
	
	// 任务重复类型（0 = 非重复任务  1 = 重复任务  2 = 全部 ) 
	public static final int TASK_PERIOD_TYPE_NORMAL = 0;
	public static final int TASK_PERIOD_TYPE_PERIOD = 1;
	public static final int TASK_PERIOD_TYPE_ALL = 2;

	// 任务关闭状态（0=未关闭 1=已关闭  -1=全部）
	public static final int TASK_CLOSE_STATUS_NOT_CLOSE = 0;
	public static final int TASK_CLOSE_STATUS_HAS_CLOSE = 1;	
	public static final int TASK_CLOSE_STATUS_ALL = -1;
	
	// 任务关联类型（0=执行人，1=阅读人；-1=执行人和阅读人-全部）
	public static final int TASK_TYPE_EXECUTE = 0;
	public static final int TASK_TYPE_READ = 1;
	public static final int TASK_TYPE_ALL = -1;
	
	// 任务角色（ - 1=全部，1=待我办理 ，2=我督查的，3=抄送给我的，13=已完成  ）
	public static final int TASK_ROLE_TYPE_ALL = -1;
	public static final int TASK_ROLE_TYPE_WAITING_FOR_ME = 1;
	public static final int TASK_ROLE_TYPE_MY_CHECK = 2;
	public static final int TASK_ROLE_TYPE_COPY_TO_ME = 3;
	public static final int TASK_ROLE_TYPE_MY_FINISHED = 13;
	
	
	/*
	 * （sortType）排序类型:1=创建时间；2=重要性；3=开始时间
	 */
	public static final int TASK_SORT_TYPE_CREATE_TIME = 1;
	public static final int TASK_SORT_TYPE_IMPORTANCE = 2;
	/**
	 * Sort codes start at 1; no constant here uses 0.
	 */
	public static final int TASK_SORT_TYPE_START_TIME = 3;

}
