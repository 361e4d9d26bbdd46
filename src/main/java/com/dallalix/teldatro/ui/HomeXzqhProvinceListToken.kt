/*
 * Gson type token that keeps the List<Province> element type past erasure.
 */
package com.dallalix.teldatro.ui

import com.google.gson.reflect.TypeToken
import com.teldatro.model.ungroup.Province

class HomeXzqhProvinceListToken : TypeToken<List<Province>>()
