/*
 * Carries one read-only integer position, and nothing here checks its range.
 */
package com.teldatro.event.train

class CheckCenterOperatePosChange(val position: Int)
