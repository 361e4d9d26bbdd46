package com.teldatro.event.net

/**
 * Posted by NetWorkChangReceiver when the Wi-Fi or mobile network connects (true) or drops (false).
 */
class NetWorkChangEvent(val isConnect: Boolean)
