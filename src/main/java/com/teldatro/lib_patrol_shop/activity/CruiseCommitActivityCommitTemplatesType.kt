/*
 * Gson type token for parsing a JSON array into a list of CommitSummaryResult.
 */
package com.teldatro.lib_patrol_shop.activity

import com.google.gson.reflect.TypeToken
import com.teldatro.model.problem.CommitSummaryResult

class CruiseCommitActivityCommitTemplatesType : TypeToken<List<CommitSummaryResult?>?>() {
}
