package com.teldatro.event.cruiseshop

/**
 * Declares a class with no members, so an instance carries only its type.
 */
class CheckItemEvent {
}
