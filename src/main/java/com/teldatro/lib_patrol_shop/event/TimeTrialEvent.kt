/*
 * Carries no fields, so only the type itself signals that the event happened.
 */
package com.teldatro.lib_patrol_shop.event

class TimeTrialEvent {

}
