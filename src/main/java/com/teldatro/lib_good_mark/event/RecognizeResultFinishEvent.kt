/*
 * An event with no fields; its type alone is the message.
 */
package com.teldatro.lib_good_mark.event

class RecognizeResultFinishEvent
