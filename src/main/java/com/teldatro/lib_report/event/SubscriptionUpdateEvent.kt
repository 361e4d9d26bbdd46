/*
 * Declares a class with no members, so its instances carry no data.
 */
package com.teldatro.lib_report.event

class SubscriptionUpdateEvent {
}
