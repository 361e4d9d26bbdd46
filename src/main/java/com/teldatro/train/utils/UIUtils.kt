/*
 * Holds RecyclerView and view helpers plus an exam launcher. The grid extension wraps the existing
 * span lookup so matching positions fill a whole row. The ConcatAdapter extension subtracts child
 * item counts until a flat position falls inside one child adapter. startExam picks a toast or a
 * web view from examId and status.
 */
package com.teldatro.train.utils

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.train.R
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.TrainWebIntentUtils

object UIUtils {

    /**
     * The lookup and span count are captured once, so later spanCount changes are not seen, and
     * repeated calls chain lookups.
     */
    fun GridLayoutManager.configSingleViewSpan(range: (Int) -> Boolean) {
        val oldSpanSizeLookup = this.spanSizeLookup
        val oldSpanCount = this.spanCount
        this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (range.invoke(position)) {
                    return oldSpanCount
                } else {
                    return oldSpanSizeLookup.getSpanSize(position)
                }
            }
        }
    }

    /**
     * 根据当前item的position，返回应该由哪个Adapter来处理。
     */
    fun ConcatAdapter.getAdapterByItemPosition(position: Int): RecyclerView.Adapter<out RecyclerView.ViewHolder>? {
        // With child adapters of 3 and 5 items, position 4 skips the first (4-3=1) and returns the
        // second; position 8 returns null.
        var mutablePosition = position
        for (i in adapters) {
            if (mutablePosition >= i.itemCount) {
                mutablePosition -= i.itemCount
                continue
            }
            // A negative input position reaches here and yields null.
            if (mutablePosition < 0) {
                break
            }
            return i
        }
        return null
    }

    fun View.gone(){
        this.visibility = View.GONE
    }

    fun View.show(){
        this.visibility = View.VISIBLE
    }

    fun View.hide(){
        this.visibility = View.INVISIBLE
    }

    fun startExam(
        mActivity: Activity,
        status: Int?,
        examId: Int,
        id: Int,
        map: HashMap<String, Any>
    ) {
        // A null status launches nothing.
        if(status == null) return
        // Status 0 picks the first source type of each pair.
        when (examId) {
            -1 -> {
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.train_server_exception_try_again))
            }
            0 -> {
                val sourceType = if (status == 0) 2011 else 2023
                TrainWebIntentUtils.startTrainNewWebView(sourceType, "3", id.toString())
            }
            else -> {
                val sourceType = if (status == 0) 2028 else 2029
                TrainWebIntentUtils.startTrainWebViewMap(sourceType, map)
            }
        }
    }

}
