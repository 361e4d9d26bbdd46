/*
 * Captures List<CommitSummaryResult> as a Gson type so the element type survives erasure.
 */
package com.teldatro.lib_patrol_shop.activity

import com.google.gson.reflect.TypeToken
import com.teldatro.model.problem.CommitSummaryResult

class CommitTemplatesTypeToken : TypeToken<List<CommitSummaryResult>>() {}
