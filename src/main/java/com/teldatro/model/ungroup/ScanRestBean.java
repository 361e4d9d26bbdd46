/*
 * Holds a code, message and error flag from a scan reply, exposing getters only.
 */
package com.teldatro.model.ungroup;

public class ScanRestBean {

	String code;
	String message;
	boolean isError;


	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public boolean isError() {
		return isError;
	}
}
