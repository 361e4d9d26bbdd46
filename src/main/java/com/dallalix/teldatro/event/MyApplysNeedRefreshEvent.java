package com.dallalix.teldatro.event;

/**
 * 需要刷新个人申请状态
 *
 */
public class MyApplysNeedRefreshEvent {

}
