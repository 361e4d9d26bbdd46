/*
 * A mutable pair of a date string and a position.
 */
package com.teldatro.model.ungroup;

public class ApplyDateEntity {
	public String dateStr = "";
	/**
	 * Starts at zero until a caller assigns it.
	 */
	public int position = 0;
}
