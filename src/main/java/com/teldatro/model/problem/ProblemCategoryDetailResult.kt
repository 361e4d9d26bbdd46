/*
 * Wraps a category detail response: data holds the ProblemCategoryDetailObj payload and result
 * holds the status string.
 */
package com.teldatro.model.problem

import android.content.Context
import com.teldatro.result.Result

class ProblemCategoryDetailResult : Result() {

    var data: ProblemCategoryDetailObj? = null

    var result: String? = null

    override fun toString(): String {
        return "ProblemCategoryDetailResult{"+
               "data=" + data +
               ", result='" + result + '\'' +
               '}'
    }

    /**
     * Success depends only on result, passed to the inherited two-argument isSucceed; data is
     * never inspected here.
     */
    override fun isSucceed(context: Context): Boolean {
        return isSucceed(context, this.result)
    }
}
