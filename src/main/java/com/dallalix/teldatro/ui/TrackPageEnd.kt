/*
 * Tells Umeng analytics that the LoginActivity page is no longer being viewed.
 */
package com.dallalix.teldatro.ui

import com.umeng.analytics.MobclickAgent

internal fun LoginActivity.trackPageEnd() {
    MobclickAgent.onPageEnd("LoginActivity")
}
