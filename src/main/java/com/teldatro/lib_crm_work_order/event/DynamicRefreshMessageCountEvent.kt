/*
 * Holds one immutable message count, fixed when the event is created.
 */
package com.teldatro.lib_crm_work_order.event

class DynamicRefreshMessageCountEvent (val count:Int)
