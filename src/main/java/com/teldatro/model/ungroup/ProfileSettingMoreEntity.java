package com.teldatro.model.ungroup;

public class ProfileSettingMoreEntity {

	// 0:延迟，1：超级用户 2：储值
	public int actionType = 0; // 不是1，2， 一定要0
}
