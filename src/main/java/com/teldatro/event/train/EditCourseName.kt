package com.teldatro.event.train

/**
 * Posted when a course's title or cover changes, so the open course screen shows the new ones.
 */
class EditCourseName(val name: String?, val coverUrl: String?)
