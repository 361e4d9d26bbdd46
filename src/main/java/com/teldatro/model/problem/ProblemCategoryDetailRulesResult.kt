/*
 * Same shape as the category detail response, but data carries a ProblemCategoryDetailRulesObj and
 * result holds the status string.
 */
package com.teldatro.model.problem

import android.content.Context
import com.teldatro.result.Result

class ProblemCategoryDetailRulesResult : Result() {

    var data: ProblemCategoryDetailRulesObj? = null

    var result: String? = null

    override fun toString(): String {
        return "ProblemCategoryDetailRulesResult{"+
               "data=" + data +
               ", result='" + result + '\'' +
               '}'
    }

    /**
     * Delegates to the inherited isSucceed with result, so a non-null data does not by itself
     * count as success.
     */
    override fun isSucceed(context: Context): Boolean {
        return isSucceed(context, this.result)
    }
}
