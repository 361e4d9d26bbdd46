/*
 * Empty marker event with no fields, so only its type carries meaning.
 */
package com.teldatro.lib_patrol_shop.event

class NewCruiseTaskEvent
