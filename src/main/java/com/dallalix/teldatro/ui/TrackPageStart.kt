/*
 * Tells Umeng analytics that viewing of the LoginActivity page has begun.
 */
package com.dallalix.teldatro.ui

import com.umeng.analytics.MobclickAgent

internal fun LoginActivity.trackPageStart() {
    MobclickAgent.onPageStart("LoginActivity")
}
