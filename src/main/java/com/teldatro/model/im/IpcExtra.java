/*
 * Groups a sender name and an identity string with a list of ListToUserBean entries. setList
 * stores the caller's list reference as given, so later changes the caller makes to that list show
 * through getList.
 */
package com.teldatro.model.im;

import java.util.List;

public class IpcExtra {  
    private String fromUserName;  
    private String identity;  
   private List<ListToUserBean> list;
   
   
	public String getFromUserName() {
		return fromUserName;
	}
	public void setFromUserName(String fromUserName) {
		this.fromUserName = fromUserName;
	}
	public String getIdentity() {
		return identity;
	}
	public void setIdentity(String identity) {
		this.identity = identity;
	}
	public List<ListToUserBean> getList() {
		return list;
	}
	public void setList(List<ListToUserBean> list) {
		this.list = list;
	}
   
   
}
