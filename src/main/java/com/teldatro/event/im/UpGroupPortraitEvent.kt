/*
 * Pairs the nullable trpe integer with a nullable portrait string, both reassignable.
 */
package com.teldatro.event.im

class UpGroupPortraitEvent(var trpe: Int?, var portrait: String?)
