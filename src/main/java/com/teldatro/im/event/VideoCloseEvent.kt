/*
 * Empty marker class with no state and only an explicit no-argument constructor.
 */
package com.teldatro.im.event

class VideoCloseEvent {
    constructor()
}
