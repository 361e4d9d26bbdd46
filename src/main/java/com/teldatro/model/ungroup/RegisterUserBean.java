/*
 * Holds a registration reply: a result text and an error flag, each with a getter and setter.
 */
package com.teldatro.model.ungroup;

public class RegisterUserBean {

	private String result;
	private boolean isError;

	public void setResult(String result) {
		this.result = result;
	}

	public void setIsError(boolean isError) {
		this.isError = isError;
	}

	public String getResult() {
		return result;
	}


	public boolean isIsError() {
		return isError;
	}

}
