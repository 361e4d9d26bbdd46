/*
 * Keeps the full List<ManagerItem> type so Gson can deserialize a typed list.
 */
package com.dallalix.teldatro.ui.fragment

import com.google.gson.reflect.TypeToken
import com.teldatro.result.ManagerItem

class ManagerItemListToken : TypeToken<List<ManagerItem>>()
