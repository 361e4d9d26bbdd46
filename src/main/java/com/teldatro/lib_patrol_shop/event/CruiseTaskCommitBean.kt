/*
 * Holds one Boolean, isSuc, that can be changed after construction.
 */
package com.teldatro.lib_patrol_shop.event

class CruiseTaskCommitBean(var isSuc: Boolean)
