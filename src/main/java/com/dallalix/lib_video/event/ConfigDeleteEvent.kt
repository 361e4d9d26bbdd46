/*
 * Event carrying an allClose flag for a config deletion.
 */
package com.dallalix.lib_video.event

data class ConfigDeleteEvent (var allClose: Boolean)
