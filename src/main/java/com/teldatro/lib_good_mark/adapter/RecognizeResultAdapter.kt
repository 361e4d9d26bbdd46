/*
 * Shows recognition results as a list of rows, each with a name and an "x N" count of its goods,
 * and gives the last row a separate layout that adds a take-photo area. getItemViewType picks the
 * layout by position, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * styles each row by whether its position equals selectPosition. Selected rows get a gradient text
 * shader from updateSelectView, a visible ivSelect marker and a gradient background; other rows
 * get flat grey or dark text on a white background. Row taps go to callback and take-photo taps go
 * to photoCallback; the adapter never changes selectPosition itself.
 */
package com.teldatro.lib_good_mark.adapter

import android.app.Activity
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.databinding.ItemRecognizeResultBinding
import com.teldatro.lib_good_mark.databinding.ItemRecognizeResultLastBinding
import com.teldatro.model.goodsmark.RecognizeResultBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DeviceUtils

/**
 * callback receives the tapped row's position and its barCode, and photoCallback fires from the
 * last row's take-photo area.
 */
class RecognizeResultAdapter(
    mActivity: Activity?,
    private val callback: (Int, String) -> Unit,
    private val photoCallback: () -> Unit
) :
    BaseRecyclerViewAdapter<RecognizeResultBean>(mActivity) {

    var COMMONVIEW = 0
    var LASTVIEW = 1

    /**
     * Compared against each bound position. It is only ever changed from outside, so changing the
     * highlight needs this value set and the affected rows rebound.
     */
    var selectPosition = 0

    /**
     * The row at index size - 1 always gets the last-row layout. With a single item, index 0 is
     * that row, so it never gets the bold first-row styling of the common layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == mList.size - 1) {
            LASTVIEW
        } else {
            COMMONVIEW
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == LASTVIEW) {
            val binding =
                ItemRecognizeResultLastBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LastViewHolder(binding)
        }
        val binding =
            ItemRecognizeResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Binds one of two holder types. In the common layout, index 0 is always bold at 7 for both
     * texts, a selected other row is 7 for the name and 5 for the count, and an unselected other
     * row is 5 and 5. The last layout uses 8 and 6 when selected and 6 and 6 otherwise. Each size
     * goes through DeviceUtils.dp2px.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is LastViewHolder) {
            // Holders are recycled, so a gradient shader left from an earlier selected binding is
            // cleared first; otherwise it would keep painting over the colours set below.
            viewHolder.binding.tvName.paint.shader = null
            viewHolder.binding.tvCount.paint.shader = null
            val bean = mList[position]
            viewHolder.binding.tvName.text = bean.name
            viewHolder.binding.tvCount.text = "x " + bean.goods?.size
            // The selected branch sets no text colour because updateSelectView's shader replaces
            // the paint colour. It runs after text and size are set, since the gradient width
            // depends on both.
            if (selectPosition == position) {
                viewHolder.binding.tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                viewHolder.binding.tvCount.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                viewHolder.binding.tvName.textSize =
                    DeviceUtils.dp2px(mActivity, 8).toFloat()
                viewHolder.binding.tvCount.textSize =
                    DeviceUtils.dp2px(mActivity, 6).toFloat()
                updateSelectView(
                    viewHolder.binding.tvName,
                    viewHolder.binding.tvCount
                )
                viewHolder.binding.ivSelect.visibility = View.VISIBLE
                viewHolder.binding.llItem.setBackgroundResource(R.drawable.bg_ffcbcb_to_cccfff_r12)
            } else {
                viewHolder.binding.tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                viewHolder.binding.tvCount.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                viewHolder.binding.tvName.textSize =
                    DeviceUtils.dp2px(mActivity, 6).toFloat()
                viewHolder.binding.tvCount.textSize =
                    DeviceUtils.dp2px(mActivity, 6).toFloat()
                viewHolder.binding.tvName.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_FF7F7F7F
                    )
                )
                viewHolder.binding.tvCount.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_FF7F7F7F
                    )
                )
                viewHolder.binding.ivSelect.visibility = View.INVISIBLE
                viewHolder.binding.llItem.setBackgroundResource(R.drawable.bg_radius_12_white)
            }

            // The listener captures position and bean at bind time. barCode is force-unwrapped, so
            // a null barCode throws when the row is tapped.
            viewHolder.binding.llItem.setOnClickListener {
                callback(
                    position,
                    bean.barCode!!
                )

            }
            // Only the last layout has this area, and it reports taps through photoCallback with
            // no arguments.
            viewHolder.binding.llTakePhoto.setOnClickListener {
                photoCallback()
            }
        } else {
            // Any holder that is not a LastViewHolder is taken to be ViewHolder, the only other
            // type onCreateViewHolder creates.
            val viewHolder = viewHolder as ViewHolder
            viewHolder.binding.tvName.paint.shader = null
            viewHolder.binding.tvCount.paint.shader = null
            val bean = mList[position]
            viewHolder.binding.tvName.text = bean.name
            viewHolder.binding.tvCount.text = "x " + bean.goods?.size
            if (selectPosition == position) {
                // Index 0 stays bold with equal 7 sizes whether selected or not; selection only
                // adds the gradient, the marker and the background.
                if (position == 0) {
                    viewHolder.binding.tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    viewHolder.binding.tvCount.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    viewHolder.binding.tvName.textSize =
                        DeviceUtils.dp2px(mActivity, 7).toFloat()
                    viewHolder.binding.tvCount.textSize =
                        DeviceUtils.dp2px(mActivity, 7).toFloat()
                    updateSelectView(
                        viewHolder.binding.tvName,
                        viewHolder.binding.tvCount
                    )
                } else {
                    viewHolder.binding.tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    viewHolder.binding.tvCount.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    viewHolder.binding.tvName.textSize =
                        DeviceUtils.dp2px(mActivity, 7).toFloat()
                    viewHolder.binding.tvCount.textSize =
                        DeviceUtils.dp2px(mActivity, 5).toFloat()
                    updateSelectView(
                        viewHolder.binding.tvName,
                        viewHolder.binding.tvCount
                    )
                }

                viewHolder.binding.ivSelect.visibility = View.VISIBLE
                // The common layout puts its background on the binding root, while the last layout
                // puts it on llItem, so the take-photo area stays outside the highlighted area.
                viewHolder.binding.root.setBackgroundResource(R.drawable.bg_ffcbcb_to_cccfff_r12)
            } else {
                // Unselected index 0 is dark and bold, while the other unselected rows are grey
                // and smaller, at 5 for both texts.
                if (position == 0) {
                    viewHolder.binding.tvName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    viewHolder.binding.tvCount.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    viewHolder.binding.tvName.textSize =
                        DeviceUtils.dp2px(mActivity, 7).toFloat()
                    viewHolder.binding.tvCount.textSize =
                        DeviceUtils.dp2px(mActivity, 7).toFloat()
                    viewHolder.binding.tvName.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FF333333
                        )
                    )
                    viewHolder.binding.tvCount.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FF333333
                        )
                    )
                } else {
                    viewHolder.binding.tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    viewHolder.binding.tvCount.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    viewHolder.binding.tvName.textSize =
                        DeviceUtils.dp2px(mActivity, 5).toFloat()
                    viewHolder.binding.tvCount.textSize =
                        DeviceUtils.dp2px(mActivity, 5).toFloat()
                    viewHolder.binding.tvName.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FF7F7F7F
                        )
                    )
                    viewHolder.binding.tvCount.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FF7F7F7F
                        )
                    )
                }
                viewHolder.binding.ivSelect.visibility = View.INVISIBLE
                viewHolder.binding.root.setBackgroundResource(R.drawable.bg_radius_12_white)
            }

            // Same tap contract as the last row: the position as bound plus the force-unwrapped
            // barCode.
            viewHolder.binding.root.setOnClickListener {
                callback(
                    position,
                    bean.barCode!!
                )

            }

        }

    }


    private class ViewHolder(var binding: ItemRecognizeResultBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class LastViewHolder(var binding: ItemRecognizeResultLastBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Gives both views the same left-to-right gradient between two fixed colours. Each view's
     * shader is sized separately from its own text, so name and count each span the full gradient.
     */
    fun updateSelectView(view1: TextView, view2: TextView) {
        /**
         * The text width is estimated as size times character count rather than measured. For
         * example, a size of 20 and the text "Milk" (4 characters) give a gradient from x=0 to
         * x=80, and CLAMP holds the end colour past 80.
         */
        val textWidth: Float =
            view1.textSize * view1.text.length
        val mShader: Shader = LinearGradient(
            0f, 0f,
            textWidth, 0f,
            intArrayOf(ContextCompat.getColor(mActivity, R.color.color_FF1F11FF), ContextCompat.getColor(mActivity, R.color.color_FFFF4B4B)),
            null,
            Shader.TileMode.CLAMP
        )
        /**
         * Setting the shader on the TextView's paint makes it take over from the text colour until
         * onBindViewHolder clears it on the next bind.
         */
        view1.paint.shader = mShader
        val textWidth1: Float =
            view2.textSize * view2.text.length
        // 利用LinearGradient对象，创建一个线性渐变着色器
        val mShader1: Shader = LinearGradient(
            0f, 0f, textWidth1, 0f,
            intArrayOf(ContextCompat.getColor(mActivity, R.color.color_FF1F11FF), ContextCompat.getColor(mActivity, R.color.color_FFFF4B4B)), // 设置渐变色的起始颜色和结束颜色
            null,  // 设置位置，null表示均匀分布
            Shader.TileMode.CLAMP       // 设置平铺模式，CLAMP表示拉伸
        )
        view2.paint.shader = mShader1
    }
}
