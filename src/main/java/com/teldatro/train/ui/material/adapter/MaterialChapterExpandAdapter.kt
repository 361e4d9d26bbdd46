/*
 * Shows training chapters as an expandable list, with each chapter as a collapsible header and
 * each of its attachments as a child row. Flat adapter positions are turned back into group and
 * child indices through expandableList before the inner holders read groups directly. One chapter
 * and child pair is held as the highlighted row, and setCurrent replaces it and refreshes every
 * row. Taps on unlocked rows go to the Callback with both indices, while locked rows only show a
 * toast. setNoneChapterMode is read only while headers are bound, so it has to be set before
 * binding.
 */
package com.teldatro.train.ui.material.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.teldatro.model.train.TrainContentChapter
import com.teldatro.model.train.TrainContentChapterAttach
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemChapterCurriculumCourseNewBinding
import com.teldatro.train.databinding.ItemMaterialChapterExpandHeaderBinding
import com.teldatro.train.utils.Utils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.expandablerecyclerview.ExpandableRecyclerViewAdapter
import com.teldatro.widget.expandablerecyclerview.models.ExpandableGroup
import com.teldatro.widget.expandablerecyclerview.models.ExpandableListPosition
import com.teldatro.widget.expandablerecyclerview.viewholders.ChildViewHolder
import com.teldatro.widget.expandablerecyclerview.viewholders.GroupViewHolder

class MaterialChapterExpandAdapter(mActivity: Activity, groups: MutableList<TrainContentChapter>, var callback: Callback?) :
    ExpandableRecyclerViewAdapter<MaterialChapterExpandAdapter.OpenShopGroupHeaderHolder, MaterialChapterExpandAdapter.ReportItemHolder>(
        groups
    ) {
    /**
     * Both indices start at 0, so the first child of the first chapter is highlighted until
     * setCurrent is called.
     */
    private var currentGroupIndex = 0
    private var currentChildIndex = 0
    var mActivity: Activity = mActivity;
    private var noneChapterMode = false

    /**
     * Calls notifyDataSetChanged so the row that was highlighted before is bound again in the
     * normal style; the indices are not checked against groups.
     */
    fun setCurrent(chapterIndex: Int, childIndex: Int) {
        currentGroupIndex = chapterIndex
        currentChildIndex = childIndex
        notifyDataSetChanged()
    }

    /**
     * Only stores the flag and asks for no refresh, so headers that are already bound keep their
     * height until they are bound again.
     */
    fun setNoneChapterMode(noneChapterMode: Boolean) {
        this.noneChapterMode = noneChapterMode
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): OpenShopGroupHeaderHolder {
        val binding = ItemMaterialChapterExpandHeaderBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return OpenShopGroupHeaderHolder(binding)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): ReportItemHolder {
        val binding = ItemChapterCurriculumCourseNewBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ReportItemHolder(binding)
    }

    override fun onBindGroupViewHolder(holder: OpenShopGroupHeaderHolder?, flatPosition: Int, group: ExpandableGroup<*>?) {
        // flatPosition counts headers and visible children together; with group 0 expanded and
        // holding two children, flat position 3 is group 1's header, so groupPos is 1.
        val p: ExpandableListPosition = expandableList.getUnflattenedPosition(flatPosition)

        holder?.update(p.groupPos)
    }

    override fun onBindChildViewHolder(holder: ReportItemHolder?, flatPosition: Int, group: ExpandableGroup<*>?, childIndex: Int) {
        // The childIndex parameter is not used here; the child position is worked out again from
        // the flat position.
        val p: ExpandableListPosition = expandableList.getUnflattenedPosition(flatPosition)
        holder?.update(p.groupPos, p.childPos)
    }

    inner class OpenShopGroupHeaderHolder(var binding: ItemMaterialChapterExpandHeaderBinding) :
        GroupViewHolder(binding.root) {
        fun update(position: Int) {
            binding.tvGroupTitle.text = (groups[position] as TrainContentChapter).title
            // Zero-padded one-based index: position 0 shows "01" and position 11 shows "12".
            binding.tvGroupIndex.text = String.format("%02d", position + 1)

            // A zero-height header hides the chapter row, so only the child rows show.
            if (noneChapterMode) {
                itemView.layoutParams.height = 0
            }
        }


        override fun expand() {
            super.expand()
            // Clears any running animation on the arrow and then sets a fixed 180-degree rotation;
            // collapse sets it back to 0.
            binding.ivExpandArrow.clearAnimation()
            binding.ivExpandArrow.rotation = 180F
        }

        override fun collapse() {
            super.collapse()
            binding.ivExpandArrow.clearAnimation()
            binding.ivExpandArrow.rotation = 0F
        }
    }

    inner class ReportItemHolder(var binding: ItemChapterCurriculumCourseNewBinding) :
        ChildViewHolder(binding.root) {
        /**
         * Each holder reuses this builder and clears it at the start of every bind, so a recycled
         * row never shows text from an earlier attachment.
         */
        val sb = StringBuilder()
        fun update(position: Int, childIndex: Int) {

            val chapter = groups[position] as TrainContentChapter
            val attach = chapter.items[childIndex]
            binding.tvCourseName.text = attach.fileName
            // The row is highlighted only when both indices match the pair from setCurrent. The
            // else branch resets the colour and pauses the animation, because holders are recycled
            // between rows.
            if (position == currentGroupIndex && currentChildIndex == childIndex) {
                binding.tvCourseName.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_ff9900
                    )
                )
                binding.lavLearning.visibility = View.VISIBLE
                binding.lavLearning.playAnimation()
            } else {
                binding.tvCourseName.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.text_333333
                    )
                )
                binding.lavLearning.visibility = View.GONE
                binding.lavLearning.pauseAnimation()
            }

            // A lock (isLock 1) takes precedence over attachStatus. Status 1 and any unknown
            // status leave the icon invisible, even though status 1 still sets a drawable.
            if (attach.isLock == 1) {
                binding.ivCourseStatus.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.icon_attach_lock)
                binding.ivCourseStatus.visibility = View.VISIBLE
            } else {
                when (attach.attachStatus) {
                    1 -> {
                        binding.ivCourseStatus.background =
                            ContextCompat.getDrawable(
                                mActivity,
                                R.drawable.icon_course_status_initial
                            )
                        binding.ivCourseStatus.visibility = View.INVISIBLE
                    }
                    2 -> {
                        binding.ivCourseStatus.background =
                            ContextCompat.getDrawable(
                                mActivity,
                                R.drawable.icon_course_status_doing
                            )
                        binding.ivCourseStatus.visibility = View.VISIBLE
                    }
                    3 -> {
                        binding.ivCourseStatus.background =
                            ContextCompat.getDrawable(
                                mActivity,
                                R.drawable.ico_open_shop_finish
                            )
                        binding.ivCourseStatus.visibility = View.VISIBLE
                    }
                    else -> binding.ivCourseStatus.visibility = View.INVISIBLE
                }
            }

            // attach type 2: exam, 3: questionnaire
            if (attach.attachType == 2) {
                binding.tvCourseTaskType.text = mActivity.getString(R.string.train_study_exam)
            } else if (attach.attachType == 3) {
                binding.tvCourseTaskType.text = mActivity.getString(R.string.train_questionnaire)
            } else {
                // Other attach types are labelled by materialVo.fileType. A missing materialVo
                // empties the label, so a recycled row keeps no old type.
                val materialVo = attach.materialVo
                if (materialVo != null) {
                    binding.tvCourseTaskType.text = when (materialVo.fileType) {
                        1 -> mActivity.getString(R.string.train_open_shop_folder)
                        2 -> mActivity.getString(R.string.train_picture)
                        3 -> mActivity.getString(R.string.train_video)
                        4 -> mActivity.getString(R.string.train_device_stting_audio)
                        5 -> mActivity.getString(R.string.train_zip_name)
                        6 -> mActivity.getString(R.string.train_material_rich_text)
                        7 -> mActivity.getString(R.string.train_goods)
                        else -> mActivity.getString(R.string.train_other)
                    }
                } else {
                    binding.tvCourseTaskType.text = ""
                }
            }

            sb.clear()
            // Records whether a duration was written, so the first separator is added only between
            // two items.
            var appendedItem = false
            // file type 3: video, 4: audio
            if (attach.materialVo?.fileType == 3 ||
                attach.materialVo?.fileType == 4
            ) {
                appendedItem = true
                sb.append(
                    mActivity.getString(
                        R.string.train_standard_duration,
                        Utils.formatSecondsAsHMS((attach.materialVo?.duration ?: 0).toLong())
                    )
                )
            }
            // Credit is shown for every type except questionnaires, and only negative credit is
            // skipped. A missing materialVo counts as 0.0 and still shows a credit; a video
            // therefore reads as the duration, then " | ", then the credit.
            if (attach.attachType != 3) {
                val credit = attach.materialVo?.credit ?: 0.0
                if (appendedItem && credit >= 0.0) {
                    sb.append(" | ")
                }
                if (credit >= 0.0) {
                    sb.append(mActivity.getString(R.string.train_material_credit_str2, Utils.formatScore3(credit)))
                }
            }

            // The completion time is added only when it is positive, and it is always preceded by
            // a separator.
            val finishTime = attach.materialVo?.finishTime ?: 0
            if (finishTime > 0) {
                sb.append(" | ")
                sb.append(Utils.formatSeconds(mActivity, finishTime))
            }

            binding.tvStandardDuration.text = sb.toString()

            // The listener is set again on each bind and captures this bind's attach and indices.
            // Only isLock 0 calls the callback; any other value shows the unlock toast.
            itemView.setOnClickListener {
                if (attach.isLock == 0) {
                    callback?.onItemClick(attach, position, childIndex)
                } else {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.train_finish_unlock_content))
                }
            }
        }
    }


    /**
     * chapterPosition and coursePosition are the unflattened group and child indices of the row
     * that was tapped.
     */
    interface Callback {
        fun onItemClick(attach: TrainContentChapterAttach, chapterPosition: Int, coursePosition: Int)
    }
}
