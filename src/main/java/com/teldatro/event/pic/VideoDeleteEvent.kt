/*
 * Empty class with no fields, so only its type carries meaning.
 */
package com.teldatro.event.pic

class VideoDeleteEvent {

}
