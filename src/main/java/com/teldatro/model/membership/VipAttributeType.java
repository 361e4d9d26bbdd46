/*
 * Numbers the kinds of VIP attribute field as the distinct ints 0 through 9; as interface fields
 * they are implicitly public static final, so they work as switch case labels.
 */
package com.teldatro.model.membership;

public interface VipAttributeType {

	public static final int INLINE_TEXT = 0;

	public static final int MULTILINE_TEXT = 1;

	public static final int SINGLE_DROP_DOWN_LIST = 2;

	public static final int SINGLE_SELECTION = 3;

	public static final int MULTI_SELECTION = 4;

	public static final int DATE = 5;

	public static final int TIME = 6;

	public static final int HEAD_PICTRUE = 7;

	public static final int PHONE = 8;

	public static final int MAIL = 9;

}
