/*
 * Gives Gson the full List<ExpiryDataModel> type, which erasure would otherwise hide.
 */
package com.teldatro.lib_pos.activity.presenter

import com.google.gson.reflect.TypeToken
import com.teldatro.model.ticket.ExpiryDataModel

class ExpiryDataListToken: TypeToken<List<ExpiryDataModel>>() {}
