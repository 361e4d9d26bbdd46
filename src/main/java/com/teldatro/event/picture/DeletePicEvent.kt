/*
 * Empty class with no fields, so only its type is the signal.
 */
package com.teldatro.event.picture

class DeletePicEvent
