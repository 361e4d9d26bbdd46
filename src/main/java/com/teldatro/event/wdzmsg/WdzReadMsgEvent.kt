package com.teldatro.event.wdzmsg

/**
 * Posted when a message has been marked read, so that message lists and unread counts refresh.
 */
class WdzReadMsgEvent
