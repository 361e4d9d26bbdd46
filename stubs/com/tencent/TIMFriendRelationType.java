// Stand-in for com.tencent TIM (Tencent IM SDK v4), not served by any registry: only the members this project calls.
package com.tencent;

public enum TIMFriendRelationType { TIM_FRIEND_RELATION_TYPE_NONE, TIM_FRIEND_RELATION_TYPE_MY_UNI, TIM_FRIEND_RELATION_TYPE_OTHER_UNI, TIM_FRIEND_RELATION_TYPE_BOTH }
