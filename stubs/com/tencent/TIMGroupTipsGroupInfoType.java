// Stand-in for com.tencent TIM (Tencent IM SDK v4), not served by any registry: only the members this project calls.
package com.tencent;

public enum TIMGroupTipsGroupInfoType { ModifyName, ModifyIntroduction, ModifyNotification, ModifyFaceUrl, ModifyOwner }
