/*
 * Holds a user id and a name as public strings; the empty constructor leaves both null.
 */
package com.teldatro.model.train;

public class LiveUserBean { 

	
	
	public String userID;
	public String userName;


	public LiveUserBean() {

	}
	
	public LiveUserBean(String userID, String userName) {
		this.userID = userID;
		this.userName = userName;
	}
}
