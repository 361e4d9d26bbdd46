/*
 * Flow-type codes that choose the person count or the visit count in displayCount.
 */
package com.dallalix.lib_video.model

const val FLOW_TYPE_PEOPLE = 0

const val FLOW_TYPE_VISITS = 1
