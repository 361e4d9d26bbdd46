/*
 * Captures RecentProblemInfo as a full type so Gson can deserialize into it.
 */
package com.teldatro.lib_patrol_shop.dialog

import com.google.gson.reflect.TypeToken
import com.teldatro.model.cruise.RecentProblemInfo

class CheckAllTalkDialogRecentProblemInfoToken : TypeToken<RecentProblemInfo>()
