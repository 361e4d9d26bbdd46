/*
 * Pairs a menu name with an int icon value; both are public and stay mutable after construction.
 */
package com.teldatro.model.train;

public class HeaderViewBean {
	public HeaderViewBean(String name, int iconRes) {
		this.name = name;
		this.iconRes = iconRes;
	}
	// 菜单名称
	public String name;
	// 菜单前面的图标
	public int iconRes;
}
