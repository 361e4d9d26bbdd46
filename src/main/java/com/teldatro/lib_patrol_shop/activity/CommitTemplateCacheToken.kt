/*
 * Gson type token used to deserialize a List of CommitSummaryResult.
 */
package com.teldatro.lib_patrol_shop.activity

import com.google.gson.reflect.TypeToken
import com.teldatro.model.problem.CommitSummaryResult

class CommitTemplateCacheToken : TypeToken<List<CommitSummaryResult>>()
