/*
 * Shows a searchable list of AiTaskAlgo rows. Each row shows the algorithm name with the first
 * case-insensitive match of mSearchContent colored, up to two labels, a tag styled by activation
 * state, and a spinning loading icon. A tap goes to callback with the bound position when activate
 * is 1, and to activateCallback otherwise. showLoadingForAlgo and hideLoadingForAlgo set isLoading
 * on the matching item in mList and ask for that row to be rebound. onBindViewHolder then turns
 * that flag into a started or cancelled rotation animator kept on the holder.
 */
package com.dallalix.lib_video.adapter

import android.animation.ObjectAnimator
import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ItemAiTaskCheckBinding
import com.teldatro.model.ai.event.AiTaskAlgo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ItemAiTaskCheckSearchAdapter(
    activity: Activity,
    private val callback: (Int, AiTaskAlgo) -> Unit,
    private val activateCallback: (AiTaskAlgo) -> Unit
) :
    BaseRecyclerViewAdapter<AiTaskAlgo>(activity) {

    /**
     * Search keyword, read only during binding. An empty value turns highlighting off, and setting
     * it does not rebind rows by itself, so visible rows keep the old highlight until they are
     * refreshed.
     */
    var mSearchContent = ""

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val binding = ItemAiTaskCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The holder keeps its rotation animator so that a later bind of the same recycled holder can
     * cancel the running spin before starting a new one or hiding the icon.
     */
    private inner class ViewHolder(var binding: ItemAiTaskCheckBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var rotationAnimator: ObjectAnimator? = null
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val itemHolder = viewHolder as ViewHolder
        val ai = mList[position]

        // The name color is reset on every bind because holders are recycled; only the matched
        // part gets a different color, through a span.
        itemHolder.binding.btvName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF000000))
        val ainame = ai.algoName?:""
        // Both the check and indexOf ignore case, so searching "face" in "Face Detect" finds index
        // 0. Only the first occurrence is colored.
        if (mSearchContent.isNotEmpty() && ainame.contains(mSearchContent, true)) {
            val string = SpannableString(ainame)             // 创建SpannableString对象，并关联算法名称
            val startIndex = ainame.indexOf(mSearchContent, 0, true) // 查找关键字在字符串中所处位置
            if (startIndex != -1) {                                  // 如果关键字在字符串中
                // The span end is exclusive. In the example above, start 0 plus length 4 gives 4,
                // which covers characters 0 to 3, "Face".
                val endIndex = startIndex + mSearchContent.length // 计算关键字结束位置
                string.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FF3C59FF
                        )
                    ), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            itemHolder.binding.btvName.text = string
        } else {
            itemHolder.binding.btvName.text = ainame
        }

        // Both label views are hidden first so a row with fewer labels does not show text left
        // over from a recycled holder. Entry 0 goes to btvTag and entry 1 to btvSet, and later
        // entries are ignored; a null list leaves both hidden.
        itemHolder.binding.btvTag.visibility = View.GONE
        itemHolder.binding.btvSet.visibility = View.GONE

        ai.algoLabelList?.withIndex()?.forEach {
            if (it.index == 0) {
                itemHolder.binding.btvTag.visibility = View.VISIBLE
                itemHolder.binding.btvTag.text = it.value
            } else if (it.index == 1) {
                itemHolder.binding.btvSet.visibility = View.VISIBLE
                itemHolder.binding.btvSet.text = it.value
            }
        }

        // Only activate == 1 counts as active; any other value, including 0 or an unknown number,
        // gets the grey tag style. The same test decides the click route below.
        if (ai.activate == 1) {
            itemHolder.binding.btvTag.setContentColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_1A6374E7
                )
            )
            itemHolder.binding.btvTag.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF6374E7))
        } else {
            itemHolder.binding.btvTag.setContentColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FFEFEEEE
                )
            )
            itemHolder.binding.btvTag.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFB2B2B2))
        }

        if (ai.isLoading) {
            itemHolder.binding.ivLoading.visibility = View.VISIBLE
            // Any earlier animator is cancelled before a new one is built, so repeated binds of a
            // loading row never leave two animators rotating the same view.
            itemHolder.rotationAnimator?.cancel()
            val rotationAnimator =
                ObjectAnimator.ofFloat(itemHolder.binding.ivLoading, "rotation", 0f, 360f)
            rotationAnimator.duration = 1000
            // The spin repeats until the else branch or a later bind cancels it.
            rotationAnimator.repeatCount = ObjectAnimator.INFINITE
            rotationAnimator.start()
            itemHolder.rotationAnimator = rotationAnimator
        } else {
            itemHolder.binding.ivLoading.visibility = View.GONE
            itemHolder.rotationAnimator?.cancel()
            itemHolder.rotationAnimator = null
            itemHolder.binding.ivLoading.clearAnimation()
        }

        // This adapter always draws the unselected background with the select mark hidden,
        // whatever the item's state.
        itemHolder.binding.root.background =
            ContextCompat.getDrawable(mActivity, R.drawable.bg_ai_task_check_unselect)
        itemHolder.binding.ivSelect.visibility = View.GONE

        // The listener captures the position and item of this bind, so the position passed to
        // callback is the one at bind time.
        itemHolder.binding.root.setOnClickListener {
            if (ai.activate == 1) {
                callback.invoke(position, ai)
            } else {
                activateCallback.invoke(ai)
            }
        }
    }

    /**
     * Only the first item with this algoCode is updated. An unknown code changes nothing and
     * triggers no refresh.
     */
    fun showLoadingForAlgo(algoCode: String) {
        mList.indexOfFirst { it.algoCode == algoCode }.let {
            if (it != -1) {
                mList[it].isLoading = true
                notifyItemChanged(it)
            }
        }
    }

    fun hideLoadingForAlgo(algoCode: String) {
        mList.indexOfFirst { it.algoCode == algoCode }.let {
            if (it != -1) {
                mList[it].isLoading = false
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Returns false both when the item exists but is not loading and when no item has this
     * algoCode.
     */
    fun loadingStateForAlgo(algoCode: String): Boolean {
        mList.indexOfFirst { it.algoCode == algoCode }.let {
            return if (it != -1) {
                mList[it].isLoading
            } else {
                false
            }
        }
    }
}
