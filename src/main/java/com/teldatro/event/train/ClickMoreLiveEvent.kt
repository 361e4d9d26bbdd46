package com.teldatro.event.train

/**
 * "More" tapped on a section of the training home; type is the section's raw course type (NEW,
 * RECOMMEND, LIVE, APPOINTMENT, COLLECTION, ...).
 */
class ClickMoreLiveEvent(val type: String?)
