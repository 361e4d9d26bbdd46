/*
 * Empty marker class whose instances carry no data, only their type.
 */
package com.teldatro.lib_short_video.eventbus

class RefreMineEvent
