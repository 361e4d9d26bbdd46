/*
 * Describes a user selection passed to or from a web view: a type code, flags for self, at-all and
 * all, a user id string and a list of UserWebViewObj entries. Every field is an int, string or
 * list with plain accessors.
 */
package com.teldatro.result;

import com.teldatro.result.obj.UserWebViewObj;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserWebViewResult implements Serializable {
	
	private int type;
	private int isHaveSelf;
	private int isAtAll;
	/**
	 * A single string rather than a list; any separator format is whatever the producer uses.
	 */
	private String userIds;
	/**
	 * Starts empty, so getUsers returns a non-null list until setUsers is given null.
	 */
	private List<UserWebViewObj> users = new ArrayList<UserWebViewObj>();
	
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getIsHaveSelf() {
		return isHaveSelf;
	}
	public void setIsHaveSelf(int isHaveSelf) {
		this.isHaveSelf = isHaveSelf;
	}
	public int getIsAtAll() {
		return isAtAll;
	}
	public void setIsAtAll(int isAtAll) {
		this.isAtAll = isAtAll;
	}
	public String getUserIds() {
		return userIds;
	}
	public void setUserIds(String userIds) {
		this.userIds = userIds;
	}
	public List<UserWebViewObj> getUsers() {
		return users;
	}
	public void setUsers(List<UserWebViewObj> users) {
		this.users = users;
	}
	@Override
	public String toString() {
		// isHaveAll is not included in this text, so two objects differing only in that flag print
		// the same.
		return "UserWebViewResult{type=" + type + ", isHaveSelf="
				+ isHaveSelf + ", isAtAll=" + isAtAll + ", userIds='" + userIds
				+ "', users=" + users + "}";
	}
	/**
	 * Declared after toString but still an ordinary instance field, defaulting to 0 like the other
	 * int flags.
	 */
	private int isHaveAll;

	public int getIsHaveAll() {
		return isHaveAll;
	}
	public void setIsHaveAll(int isHaveAll) {
		this.isHaveAll = isHaveAll;
	}
	
	

	   
}
