package com.dallalix.teldatro.event

import com.teldatro.result.ManagerItem

/**
 * Holds a mutable, non-null reference to a ManagerItem value.
 */
class SimpleHomeManagerItemEvent(var managerItem: ManagerItem)
