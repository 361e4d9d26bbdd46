/*
 * Gives Gson the full List<IposTicket> type, which erasure would otherwise hide.
 */
package com.teldatro.lib_pos.activity.presenter

import com.google.gson.reflect.TypeToken
import com.teldatro.model.ungroup.IposTicket

class IposTicketListToken: TypeToken<List<IposTicket>>() {}
