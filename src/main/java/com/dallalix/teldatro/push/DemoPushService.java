package com.dallalix.teldatro.push;

/**
 *  继承个推 PushService 的推送服务
 */
public class DemoPushService extends com.igexin.sdk.PushService {


}
