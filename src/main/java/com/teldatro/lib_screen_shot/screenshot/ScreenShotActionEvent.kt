package com.teldatro.lib_screen_shot.screenshot

/**
 * 截图后的动作事件
 *
 */
class ScreenShotActionEvent(val imgPath: String, val actionType:Int)
