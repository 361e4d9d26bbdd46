/*
 * Empty class with no fields or methods; an instance carries only its type.
 */
package com.teldatro.lib_contacts.event

class RefreshContactEvent {
}
