/*
 * Process-wide holder for the session list, whose single instance is created lazily with a
 * double-checked lock; callers set the full list, then read it back whole or filtered to group
 * sessions.
 */
package com.dallalix.teldatro.model;

import com.teldatro.model.im.SessionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话结果集整理
 */
public class SessionCache {
	private static volatile SessionCache sessionCache;
	private List<SessionBean> sessionBeanList;
	private List<SessionBean> groupList=new ArrayList<>();
	private SessionCache(){

	}

	public static SessionCache getInstance(){
		if (null == sessionCache){
			synchronized (SessionCache.class){
				if (null == sessionCache){
					sessionCache = new SessionCache();
				}
			}
		}
		return sessionCache;
	}

	public List<SessionBean> getSessionBeanList() {
		return sessionBeanList;
	}

	public void setSessionBeanList(List<SessionBean> sessionBeanList) {
		this.sessionBeanList = sessionBeanList;
	}

	public List<SessionBean> getGroupList() {
		// One list is reused: each call clears and refills it, so a list returned earlier changes
		// too; setSessionBeanList must have run first.
		groupList.clear();
		for(SessionBean bean : sessionBeanList){
			if (bean.getGroupId()!=0){
				groupList.add(bean);
			}
		}
		return groupList;
	}
}
