/*
 * Event with no fields; its type alone is the signal.
 */
package com.dallalix.lib_video.event

class ConfigSuccessEvent  {

}
