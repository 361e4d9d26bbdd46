/*
 * Wraps a problem-category list response as a ProblemCategoryObj payload plus a result status
 * string.
 */
package com.teldatro.model.problem

import android.content.Context
import com.teldatro.result.Result

/**
 * @Descrip 问题分类列表结果
 */

class ProblemCategoryResult : Result() {

    var data: ProblemCategoryObj? = null
    var result: String? = null

    override fun toString(): String {
        return "ProblemCategoryResult{" +
                "data=" + data +
                ", result='" + result + '\'' +
                '}'
    }

    override fun isSucceed(context: Context): Boolean {
        // Success comes from the inherited check on the result string; data is not inspected here.
        return isSucceed(context, result)
    }
}
