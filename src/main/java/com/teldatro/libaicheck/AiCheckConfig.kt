package com.teldatro.libaicheck

import android.content.Context

/**
 * The AI check module's industry setting. MainActivity sets isHotel from the "isHotel" extra of its
 * route (the hotel room check and the shop inspection entries share the route); the screens pick
 * their wording by it, and getActionName is the verb their messages put in ("start %s", ...).
 */
object AiCheckConfig {

    var isHotel: Boolean = true

    fun getActionName(context: Context): String =
        context.getString(if (isHotel) R.string.aicheck_action_name_hotel else R.string.aicheck_action_name_common)
}
