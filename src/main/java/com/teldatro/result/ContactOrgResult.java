/*
 * Groups one organization, a list of child organizations and a list of users for a contact view.
 * All three come from the single constructor, and setters can replace them later.
 */
package com.teldatro.result;

import com.teldatro.model.ungroup.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactOrgResult implements Serializable{
	
	private ContactOrgObj orgData;
	/**
	 * This empty list is built first and then overwritten by the constructor, so orgList ends up
	 * as whatever the caller passes, even null.
	 */
	private List<ContactOrgObj> orgList = new ArrayList<ContactOrgObj>();
	private List<User> userList;
	/**
	 * The only constructor takes all three values. It stores the given list references directly
	 * rather than copying them.
	 */
	public ContactOrgResult(ContactOrgObj orgData, List<ContactOrgObj> orgList,
			List<User> userList) {
		super();
		this.orgData = orgData;
		this.orgList = orgList;
		this.userList = userList;
	}
	public ContactOrgObj getOrgData() {
		return orgData;
	}
	public void setOrgData(ContactOrgObj orgData) {
		this.orgData = orgData;
	}
	public List<ContactOrgObj> getOrgList() {
		return orgList;
	}
	public void setOrgList(List<ContactOrgObj> orgList) {
		this.orgList = orgList;
	}
	public List<User> getUserList() {
		return userList;
	}
	public void setUserList(List<User> userList) {
		this.userList = userList;
	}
	@Override
	public String toString() {
		return "ContactOrgResult{orgData=" + orgData + ", orgList=" + orgList
				+ ", userList=" + userList + "}";
	}
	
	
	
	

}
