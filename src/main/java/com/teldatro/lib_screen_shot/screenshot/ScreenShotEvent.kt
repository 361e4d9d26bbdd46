package com.teldatro.lib_screen_shot.screenshot

/**
 * 截图事件
 *
 */
class ScreenShotEvent(val imgPath:String)
