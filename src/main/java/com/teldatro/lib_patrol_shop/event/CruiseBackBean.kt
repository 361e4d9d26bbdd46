/*
 * Memberless class; an instance carries nothing beyond its type.
 */
package com.teldatro.lib_patrol_shop.event

class CruiseBackBean
