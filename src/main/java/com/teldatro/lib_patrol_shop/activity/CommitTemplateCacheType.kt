/*
 * Gson type token that keeps the generic type List<CommitSummaryResult?>? for deserialization.
 */
package com.teldatro.lib_patrol_shop.activity

import com.google.gson.reflect.TypeToken
import com.teldatro.model.problem.CommitSummaryResult

class CommitTemplateCacheType : TypeToken<List<CommitSummaryResult?>?>()
