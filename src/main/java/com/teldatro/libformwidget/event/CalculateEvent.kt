package com.teldatro.libformwidget.event

/**
 * Posted on the default EventBus when a single-line form input changes: the field's title and the
 * text it now holds, for forms that compute other fields from it.
 */
class CalculateEvent(val title: String, val value: String)
