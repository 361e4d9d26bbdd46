/*
 * Two public integer settings: applyStart defaults to 1 and applyType to -1.
 */
package com.teldatro.model.ungroup;

public class ApplyEntity {
	public int applyStart = 1;
	public int applyType = -1;
}
