/*
 * Marker event with no fields; receivers react to its type alone.
 */
package com.teldatro.event

class AppGotoBackgroundEvent  //app切到后台，用于其它统一处理
