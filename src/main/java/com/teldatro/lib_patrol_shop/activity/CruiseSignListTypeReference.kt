/*
 * Captures ArrayList<CruiseSignBean> as a fastjson TypeReference so the element type survives
 * erasure.
 */
package com.teldatro.lib_patrol_shop.activity

import com.alibaba.fastjson.TypeReference
import com.teldatro.lib_patrol_shop.beans.CruiseSignBean

class CruiseSignListTypeReference : TypeReference<ArrayList<CruiseSignBean>>() {}
