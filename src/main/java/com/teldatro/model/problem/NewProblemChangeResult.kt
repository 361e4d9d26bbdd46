package com.teldatro.model.problem

import android.content.Context
import com.teldatro.result.Result

/**
 * @Descrip 问题列表结果 (getProblemsApp): data is the page (DataBean: total, the problems and the
 * status counts).
 */
class NewProblemChangeResult : Result() {

    var data: DataBean? = null
    var result: String? = null

    /**
     * Success is decided by the base Result from the result string; data is not checked here.
     */
    override fun isSucceed(context: Context): Boolean {
        return isSucceed(context, result)
    }
}
