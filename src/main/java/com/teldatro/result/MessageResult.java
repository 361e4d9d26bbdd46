/*
 * Defines integer message type codes and private containers for grouped message lists and three
 * single local entries. The class declares no methods, so its lists are set only by their
 * initializers here.
 */
package com.teldatro.result;

import com.teldatro.result.listobj.GetMessageListObj;

import java.util.ArrayList;
import java.util.List;

public class MessageResult {
	/**
	 * The codes are distinct values (2, 4, 6, 7, 9, 10, 11, 17, 18, 22, 25, 40), so no two
	 * constants compare equal when matching a message type.
	 */
	public static final int TYPE_DIAN_JIAN_TASK = 2;
	public static final int TYPE_QUESTION = 4;
	public static final int TYPE_CUSTOM_SUGGESTION = 25;
	public static final int TYPE_ALARM = 7;
	public static final int TYPE_CAPTURE = 10;
	public static final int TYPE_FEEDBACK = 11;
	public static final int TYPE_LIVE = 18;
	public static final int TYPE_WORK_CYCLE=17; 
	public static final int TYPE_SCORE =22;//评分小记
	public static final int TYPE_STORE_MATURITY_NOTICE= 9;
	public static final int TYPE_SMALL_SECRETARY = 40;
	public static final int TYPE_RELOGIN = 6;
	
	//问题
	private List<GetMessageListObj> problemList = new ArrayList<GetMessageListObj>();
	//任务列表
	private List<GetMessageListObj> taskList = new ArrayList<GetMessageListObj>();
	//预警信息
	private List<GetMessageListObj> alarmList = new ArrayList<GetMessageListObj>();
	//交接班 + 交班
	private List<GetMessageListObj> handOverList = new ArrayList<GetMessageListObj>();
	//直播
	private List<GetMessageListObj> liveList = new ArrayList<GetMessageListObj>();
	//抓拍
	private List<GetMessageListObj> captureList = new ArrayList<GetMessageListObj>();
	private List<GetMessageListObj> scoreList = new ArrayList<GetMessageListObj>();
	//顾问指令
	private List<GetMessageListObj> customerList = new ArrayList<GetMessageListObj>();
	
	/**
	 * Each element is itself a list of messages, so one entry can hold a whole category such as
	 * problemList.
	 */
	private List<List<GetMessageListObj>> messageList = new ArrayList<List<GetMessageListObj>>();
	
	/**
	 * Same list-of-lists shape as messageList.
	 */
	private List<List<GetMessageListObj>> customerserviceList = new ArrayList<List<GetMessageListObj>>();
	
	/**
	 * Each of these three holds a freshly built GetMessageListObj from construction, so none of
	 * them starts out null.
	 */
	private GetMessageListObj localTask = new GetMessageListObj();
	
	private GetMessageListObj localProblem = new GetMessageListObj();
	
	private GetMessageListObj localHand = new GetMessageListObj();
	
	

}
