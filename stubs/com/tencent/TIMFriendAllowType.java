// Stand-in for com.tencent TIM (Tencent IM SDK v4), not served by any registry: only the members this project calls.
package com.tencent;

public enum TIMFriendAllowType { TIM_FRIEND_ALLOW_ANY, TIM_FRIEND_NEED_CONFIRM, TIM_FRIEND_DENY_ANY }
