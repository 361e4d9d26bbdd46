/*
 * Immutable event pairing an integer app id with a message count.
 */
package com.teldatro.event

class CrmFormCloudMessageUpdateEvent(val appId: Int, val messageCount: Int)
