/*
 * Holds an int field and a String field with similar names, each with its own getter and setter.
 */
package com.teldatro.model.gold;

public class CanAppreciationBean {
	 private int canAppreciation;
	 private String canAppreciationS;

	public int getCanAppreciation() {
		return canAppreciation;
	}

	/**
	 * Writes only the int field, so nothing keeps the String field consistent with it.
	 */
	public void setCanAppreciation(int canAppreciation) {
		this.canAppreciation = canAppreciation;
	}

	public String getCanAppreciationS() {
		return canAppreciationS;
	}

	public void setCanAppreciationS(String canAppreciationS) {
		this.canAppreciationS = canAppreciationS;
	}
}
