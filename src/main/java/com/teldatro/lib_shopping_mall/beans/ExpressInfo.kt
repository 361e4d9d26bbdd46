/*
 * Mutable data holder pairing three strings with a list of ExpressInstance entries.
 */
package com.teldatro.lib_shopping_mall.beans

data class ExpressInfo(
  var originName: String,
  var expressCode: String,
  var expressName: String,
  var item: List<ExpressInstance>
)
