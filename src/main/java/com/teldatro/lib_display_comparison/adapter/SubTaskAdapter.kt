/*
 * Binds each ProblemShelfVO in the inherited mList to an ItemTaskItemBinding row. Each row shows a
 * review badge chosen by status, a coloured detection label chosen by qualified, an appeal warning
 * chosen by appealOperation, the shelf name, and the uploaded photo, whose width is resized to fit
 * the container's height. Taps on the row's views go to the OnItemClick registered through
 * setOnItemClick. Which callback fires depends on the item's URLs and status. Until a callback is
 * registered, taps do nothing.
 */
package com.teldatro.lib_display_comparison.adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_display_comparison.R
import com.teldatro.lib_display_comparison.databinding.ItemTaskItemBinding
import com.teldatro.lib_utils.image.ImageDrawableCallback
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.displaytask.ProblemShelfVO
import com.teldatro.model.displaytask.SubmitShelfVO
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil

class SubTaskAdapter(val activity: Activity) :
    BaseRecyclerViewAdapter<ProblemShelfVO>(activity) {

    /**
     * Optional listener set by setOnItemClick; every click handler calls it with ?. so taps before
     * registration are silently dropped.
     */
    private var mCallback: OnItemClick? = null



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTaskItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubTaskViewHolder(binding)
    }

    /**
     * The cast relies on onCreateViewHolder, which always builds a SubTaskViewHolder; the base
     * class's binding runs first.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as SubTaskViewHolder, position)

    }

    fun setOnItemClick(callback: OnItemClick) {
        this.mCallback = callback

    }

    /**
     * Each listener captures vo and position at bind time, so a callback reports the values from
     * the most recent bind of that holder.
     */
    private fun bindContent(holder: SubTaskViewHolder, position: Int) {
        val vo = mList[position]

        // Status 5 shows the reject badge and 6 the pass badge; isOpretail picks the plain
        // drawable when true and the _cn variant when false, and any other status hides the badge.
        when (vo.status) {
            5 -> {
                if (VersionUtil.getInstance(mActivity)!!.isOpretail) {
                    holder.binding.ivLayerStatus.setImageResource(R.drawable.sign_display_reject)
                } else {
                    holder.binding.ivLayerStatus.setImageResource(R.drawable.sign_display_reject_cn)
                }
                holder.binding.ivLayerStatus.visibility = View.VISIBLE
            }
            6 -> {
                if (VersionUtil.getInstance(mActivity)!!.isOpretail) {
                    holder.binding.ivLayerStatus.setImageResource(R.drawable.sign_display_pass)
                } else {
                    holder.binding.ivLayerStatus.setImageResource(R.drawable.sign_display_pass_cn)
                }
                holder.binding.ivLayerStatus.visibility = View.VISIBLE
            }
            else -> {
                holder.binding.ivLayerStatus.visibility = View.GONE
            }
        }

        // Null or empty qualified gives a grey "undetected" label with a grey AI icon; "0" gives
        // red unqualified and "1" green qualified, both with the blue AI icon.
        if (TextUtils.isEmpty(vo.qualified)) {
            holder.binding.btvStatus.setContentColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_0FB2B2B2
                )
            )
            holder.binding.btvStatus.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FFB2B2B2
                )
            )
            holder.binding.btvStatus.text = mActivity.getString(R.string.undetected)
            holder.binding.ivAi.setImageResource(R.drawable.ico_ai_gray)
        } else {

            when (vo.qualified) {
                "0" -> {
                    holder.binding.btvStatus.setContentColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_0FFF1111
                        )
                    )
                    holder.binding.btvStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FFFF1111
                        )
                    )
                    holder.binding.btvStatus.text = mActivity.getString(R.string.unqualified)
                    holder.binding.ivAi.setImageResource(R.drawable.ico_ai_blue)
                }
                "1" -> {
                    holder.binding.btvStatus.setContentColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_0F1CBB61
                        )
                    )
                    holder.binding.btvStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FF1CBB61
                        )
                    )
                    holder.binding.btvStatus.text = mActivity.getString(R.string.qualified)
                    holder.binding.ivAi.setImageResource(R.drawable.ico_ai_blue)
                }
            }
        }

        // INVISIBLE rather than GONE keeps the text's space in the layout; only appealOperation
        // "2" shows the warning.
        if (TextUtils.isEmpty(vo.appealOperation)) {
            holder.binding.tvOperation.visibility = View.INVISIBLE
        } else {
            if (vo.appealOperation == "1") {
                holder.binding.tvOperation.visibility = View.INVISIBLE
            } else if (vo.appealOperation == "2") {
                val drawable = mActivity.resources.getDrawable(R.drawable.ico_warning_red_wine)
                // setCompoundDrawables draws with the drawable's existing bounds, so without this
                // call the icon would have zero size.
                drawable.setBounds(
                    0, 0,
                    drawable.minimumWidth, drawable.minimumHeight
                )
                holder.binding.tvOperation.setCompoundDrawables(drawable, null, null, null)
                holder.binding.tvOperation.text =
                    mActivity.getString(R.string.ai_undetection_not_corrected)
                holder.binding.tvOperation.visibility = View.VISIBLE
            }
        }



        if (!StringUtils.isBlank(vo.shelfName)) {
            holder.binding.tvItemTaskName.text = (vo.shelfName)
        } else {
            holder.binding.tvItemTaskName.text = ""
        }

        // An uploaded URL shows and loads the photo; with no URL, status 1 still shows the empty
        // image view as a slot, and every other status hides it.
        if (!StringUtils.isBlank(vo.uploadPicUrl)) {
            holder.binding.ivTaskPhoto.visibility = View.VISIBLE
            holder.binding.ivTaskPhoto.loadImage(vo.uploadPicUrl) {
                this.drawableCallback(object : ImageDrawableCallback {
                    override fun onSuccess(drawable: Drawable?) {
                        if (null == drawable) {
                            return
                        }
                        // Scale the photo width to the container height, keeping the aspect ratio
                        holder.binding.ivTaskPhoto.post {
                            // Posting defers the resize until after layout, so cslTakePhoto.height
                            // holds the measured value rather than 0.
                            val layoutParams = holder.binding.ivTaskPhoto.layoutParams
                            val dotoHeight = holder.binding.cslTakePhoto.height

                            // An unmeasured container reports 0 and the resize is skipped. For
                            // example, a 300 px container and a 400x600 drawable give scale 0.5
                            // and a width of 200.
                            if (dotoHeight > 0) {
                                val scale = dotoHeight.toFloat() / (drawable.intrinsicHeight)
                                val dotoWidth = Math.round(drawable.intrinsicWidth * scale)
                                layoutParams.width = dotoWidth
                                holder.binding.ivTaskPhoto.layoutParams = layoutParams
                            }
                        }
                    }
                })
            }
        } else if (vo.status == 1) {
            holder.binding.ivTaskPhoto.visibility = View.VISIBLE
        } else {
            holder.binding.ivTaskPhoto.visibility = View.GONE
        }

        holder.binding.tvLookStyle.setOnClickListener {
            mCallback?.lookStyle(vo)
        }
        // The early return ensures that both shelfName and standardPicUrl are non-blank, which
        // makes the later !! safe. With a photo already uploaded, the tap opens detail unless the
        // status is 0. Without a photo, it asks for one unless the status is 7.
        holder.binding.cslTakePhoto.setOnClickListener {
            if (StringUtils.isBlank(vo.shelfName) || StringUtils.isBlank(vo.standardPicUrl)) {
                return@setOnClickListener
            }
            if (!StringUtils.isBlank(vo.uploadPicUrl)) {
                val status = vo.status
                if (status != 0) {
                    mCallback?.detail(vo.problemId, vo.problemShelfId, vo.shelfName!!, status)
                }
            } else {
                if (vo.status != 7) {
                    mCallback?.takePhoto(
                        position,
                        vo.shelfName!!,
                        vo.standardPicUrl!!,
                        vo.problemId,
                        vo.problemShelfId,
                        SubmitShelfVO(
                            vo.problemShelfId,
                            vo.shelfName,
                            vo.uploadPicUrl,
                            vo.standardPicUrl,
                            vo.vertices
                        )
                    )
                }
            }
        }
        // Sends the position captured at bind time, so the index is only as current as the last
        // bind.
        holder.binding.ivDelete.setOnClickListener {
            mCallback?.delete(position)
        }
        // Opens detail only when there is a name and an uploaded photo, and, unlike cslTakePhoto,
        // it also does so for status 0.
        holder.binding.rlLayout.setOnClickListener { v ->
            if (StringUtils.isEmpty(vo.shelfName) || StringUtils.isBlank(vo.uploadPicUrl)) {
                return@setOnClickListener
            }
            mCallback?.detail(vo.problemId, vo.problemShelfId, vo.shelfName!!, vo.status)
        }
        // Previews the uploaded image; a tap with no URL is ignored, which guards the !! below.
        holder.binding.ivTaskPhoto.setOnClickListener { v ->
            if (StringUtils.isBlank(vo.uploadPicUrl)) {
                return@setOnClickListener
            }
            mCallback?.lookImage(vo.uploadPicUrl!!)
        }
    }

    /**
     * Host-side actions for the row. The problemId, id and status passed in come straight from the
     * tapped ProblemShelfVO, with id taken from problemShelfId.
     */
    interface OnItemClick {
        fun lookStyle(bean: ProblemShelfVO)
        /**
         * Receives the row index and shelf identifiers along with a SubmitShelfVO prefilled from
         * the item.
         */
        fun takePhoto(
            position: Int,
            title: String,
            url: String,
            problemId: Int,
            id: Int,
            submitShelfVO: SubmitShelfVO
        )

        fun delete(position: Int)
        fun detail(problemId: Int, id: Int, title: String, status: Int)
        fun lookImage(url: String)
    }

    /**
     * Holds the inflated binding so that bindContent can reach the row's views without
     * findViewById.
     */
    inner class SubTaskViewHolder(var binding: ItemTaskItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
