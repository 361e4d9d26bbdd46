/*
 * Empty marker class, carrying no data, for announcing task creation.
 */
package com.teldatro.libtask.event

class CreateTaskEvent {
}
