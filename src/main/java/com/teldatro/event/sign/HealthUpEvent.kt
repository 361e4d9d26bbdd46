package com.teldatro.event.sign

/**
 * Description: 上传图片成功后的事件
 */
class HealthUpEvent
