/*
 * Carries no fields; receivers can act on its type alone.
 */
package com.teldatro.lib_store_choose.event

class UpLoadSuccessEvent {
}
