/*
 * Receives drag reorders and delete requests from the quick-phrase adapter.
 */
package com.teldatro.lib_patrol_shop.adapter

import com.teldatro.model.cruise.QuickPhrase

interface QuickPhraseCallback {
    fun onItemMoved(fromPosition: Int, toPosition: Int) {}
    fun onItemRemoved(position: Int, data: QuickPhrase)
}
