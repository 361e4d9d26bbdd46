package com.teldatro.event.picture

/**
 * Posted when a template picture was edited in place: path is the edited file, so lists showing
 * that url refresh the item.
 */
class TempUpdateEvent(val path: String?)
