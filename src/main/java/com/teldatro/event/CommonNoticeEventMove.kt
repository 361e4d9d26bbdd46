package com.teldatro.event

/**
 *@描述 移动广播到上面
 */
class CommonNoticeEventMove
