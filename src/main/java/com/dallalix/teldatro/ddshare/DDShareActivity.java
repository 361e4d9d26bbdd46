package com.dallalix.teldatro.ddshare;

import com.umeng.socialize.media.DingCallBack;

/**
 * activity to receive the request of share to ding ding
 */

public class DDShareActivity extends DingCallBack {
}
