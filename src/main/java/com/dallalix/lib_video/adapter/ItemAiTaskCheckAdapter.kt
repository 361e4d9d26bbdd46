/*
 * Binds AiTaskAlgo items into a RecyclerView. Items with a non-empty groupName become header rows;
 * all others become algorithm rows. Each algorithm row shows its name and at most two labels, is
 * coloured by activate, is highlighted when its algoCode equals selectLabelCode, and shows a
 * spinning icon while isLoading is set. Tapping a row calls callback for activated items and
 * activateCallback for the rest. The loading methods only change isLoading on the model and
 * request a rebind; onBindViewHolder then starts or stops the animator kept on the ViewHolder.
 */
package com.dallalix.lib_video.adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ItemAiTaskCheckBinding
import com.oblaria.lib_video.databinding.ItemAiTaskGroupBinding
import com.teldatro.model.ai.event.AiTaskAlgo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ItemAiTaskCheckAdapter(
    activity: Activity,
    val callback: (Int, AiTaskAlgo, Boolean) -> Unit,
    private val activateCallback: (AiTaskAlgo) -> Unit
) :
    BaseRecyclerViewAdapter<AiTaskAlgo>(activity) {
    private var VIEW_TYPE_NORMAL = 0
    private val VIEW_TYPE_GROUP = 1
    /**
     * Algorithm rows are compared against this code when bound. Assigning it redraws nothing by
     * itself, so visible rows change only after they are rebound. An empty or null value makes the
     * third argument passed to callback false.
     */
    var selectLabelCode: String? = ""

    override fun getItemViewType(position: Int): Int {
        // The row type comes only from groupName, so any item whose groupName is set is drawn as a
        // header, even if it also has an algoCode.
        return if (mList[position].groupName.isNullOrEmpty()) {
            VIEW_TYPE_NORMAL
        } else {
            VIEW_TYPE_GROUP
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_GROUP) {
            val binding = ItemAiTaskGroupBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            GroupViewHolder(binding)
        } else {
            val binding = ItemAiTaskCheckBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            ViewHolder(binding)
        }

    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is GroupViewHolder) {
            val algo = mList[position]
            viewHolder.binding.tvName.text = algo.groupName
        } else if (viewHolder is ViewHolder) {
            val algo = mList[position]

            viewHolder.binding.btvName.text = algo.algoName
            // 处理 algoLabelList
            viewHolder.binding.btvTag.visibility = View.GONE
            viewHolder.binding.btvSet.visibility = View.GONE
            // Only indexes 0 and 1 are shown. For example, labels ["A","B","C"] put A in btvTag
            // and B in btvSet and drop C. A null or empty list leaves both views hidden.
            algo.algoLabelList?.forEachIndexed { index, label ->
                when (index) {
                    0 -> {
                        viewHolder.binding.btvTag.visibility = View.VISIBLE
                        viewHolder.binding.btvTag.text = label
                    }

                    1 -> {
                        viewHolder.binding.btvSet.visibility = View.VISIBLE
                        viewHolder.binding.btvSet.text = label
                    }
                }
            }
            // Only btvTag is recoloured: blue when activate is 1, grey for any other value. btvSet
            // keeps whatever styling the layout gives it.
            if (algo.activate == 1) {
                viewHolder.binding.btvTag.setContentColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_1A6374E7
                    )
                )
                viewHolder.binding.btvTag.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_FF6374E7
                    )
                )
            } else {
                viewHolder.binding.btvTag.setContentColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_FFEFEEEE
                    )
                )
                viewHolder.binding.btvTag.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_FFB2B2B2
                    )
                )
            }
            if (algo.algoCode == selectLabelCode) {
                viewHolder.binding.root.background = ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.bg_ai_task_check_select
                )
                viewHolder.binding.ivSelect.visibility = View.VISIBLE
                viewHolder.binding.btvName.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_FF3C59FF
                    )
                )
            } else {
                viewHolder.binding.root.background = ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.bg_ai_task_check_unselect
                )
                viewHolder.binding.ivSelect.visibility = View.GONE
                viewHolder.binding.btvName.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_FF000000
                    )
                )
            }
            // 处理loading状态
            if (algo.isLoading) {
                viewHolder.binding.ivLoading.visibility = View.VISIBLE
                // 创建旋转动画
                viewHolder.loadingAnimator?.cancel()
                val rotateAnimator =
                    ObjectAnimator.ofFloat(viewHolder.binding.ivLoading, "rotation", 0f, 360f)
                // One full 0 to 360 degree turn takes 1000 ms and repeats until the animator is
                // cancelled on a later bind.
                rotateAnimator.duration = 1000L
                rotateAnimator.repeatCount = ValueAnimator.INFINITE
                rotateAnimator.start()
                viewHolder.loadingAnimator = rotateAnimator
            } else {
                // A recycled holder may still carry a running spinner from an item that was
                // loading, so the animator is cancelled and dropped here. clearAnimation also
                // stops any view animation on the icon.
                viewHolder.binding.ivLoading.visibility = View.GONE
                viewHolder.loadingAnimator?.cancel()
                viewHolder.loadingAnimator = null
                viewHolder.binding.ivLoading.clearAnimation()
            }
            // The listener captures the position and algo from bind time. Its third argument
            // reports whether any selection code was non-empty at the moment of the tap.
            viewHolder.binding.root.setOnClickListener {
                if (algo.activate == 1) {
                    callback.invoke(position, algo, !TextUtils.isEmpty(selectLabelCode))
                } else {
                    activateCallback.invoke(algo)
                }
            }
        }
    }

    private inner class ViewHolder(var binding: ItemAiTaskCheckBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var loadingAnimator: ObjectAnimator? = null
    }

    private inner class GroupViewHolder(var binding: ItemAiTaskGroupBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * 显示指定算法的loading状态
     */
    fun showLoadingForAlgo(algoCode: String) {
        /**
         * Only the first item with a matching algoCode is changed, and an unknown code does
         * nothing. notifyItemChanged leads to onBindViewHolder, which starts the spinner.
         */
        val position = mList.indexOfFirst { it.algoCode == algoCode }
        if (position != -1) {
            mList[position].isLoading = true
            notifyItemChanged(position)
        }
    }

    /**
     * 隐藏指定算法的loading状态
     */
    fun hideLoadingForAlgo(algoCode: String) {
        // This mirrors showLoadingForAlgo; the rebind it triggers cancels and clears the holder's
        // animator.
        val position = mList.indexOfFirst { it.algoCode == algoCode }
        if (position != -1) {
            mList[position].isLoading = false
            notifyItemChanged(position)
        }
    }

    /**
     * 获取指定算法的loading状态
     */
    fun loadingStateForAlgo(algoCode: String): Boolean{
        // This returns false both when the item is not loading and when no item has this algoCode.
        val position = mList.indexOfFirst { it.algoCode == algoCode }
        if (position != -1) {
            return mList[position].isLoading
        }
        return false
    }
}
