/*
 * Single method taking a boolean flag; implementers decide its effect.
 */
package com.teldatro.lib_patrol_shop.adapter

interface IRulesCheckable {
  fun setCheckable(isCheckable: Boolean)
}
