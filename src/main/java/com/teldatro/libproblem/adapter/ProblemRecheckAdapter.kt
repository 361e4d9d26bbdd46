/*
 * Binds a list of ProblemBean records into selectable RecyclerView rows, and answers queries about
 * which rows are selected. onBindViewHolder copies each bean's priority, names, end time, source,
 * status and picture into an inflated ItemProblemChangeOBinding by setting text, colors or
 * visibility. Selection lives in each bean's isClick flag inside the base adapter's mList. The
 * row's check icon reports its position through itemClickCallback, and a tap on the row reports
 * the bean's id and source type through goToDetail. The selection queries scan mList, skip null
 * entries and read the isClick values the list holds at the time of the call.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ItemProblemChangeOBinding
import com.teldatro.model.problem.ProblemBean
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.WorkCircleUtils

/**
 * The activity is handed to the base adapter. The two callbacks are only invoked from click
 * listeners that onBindViewHolder sets on each row, so this adapter does not change selection
 * itself.
 */
class ProblemRecheckAdapter(
    activity: Activity,
    private val itemClickCallback: (Int) -> Unit,
    private val goToDetail: (Int, Int) -> Unit
) : BaseRecyclerViewHolderAdapter<ProblemBean, ProblemRecheckAdapter.ProblemViewHolder>(activity) {

    /**
     * A null entry at this position skips every step below, so the recycled holder keeps the text,
     * colors and listeners from its previous bind.
     */
    override fun onBindViewHolder(holder: ProblemViewHolder, position: Int) {
        mList[position]?.let { bean ->
            when (bean.priority) {
                3 -> {
                    holder.binding.btvPriority.visibility = View.VISIBLE
                    holder.binding.btvPriority.setContentColor(
                        ContextCompat.getColor(mActivity, R.color.color_FFFFEEEE),
                        ContextCompat.getColor(mActivity, R.color.color_FFFCBFBF)
                    )
                    holder.binding.btvPriority.setTextColor(
                        ContextCompat.getColor(mActivity, R.color.color_FFF95454))
                    holder.binding.btvPriority.text =
                        mActivity.getString(R.string.problem_high)
                }

                2 -> {
                    holder.binding.btvPriority.visibility = View.VISIBLE
                    holder.binding.btvPriority.setContentColor(
                        ContextCompat.getColor(mActivity, R.color.color_FFFFF6E5),
                        ContextCompat.getColor(mActivity, R.color.color_FFFFDFA0)
                    )
                    holder.binding.btvPriority.setTextColor(
                        ContextCompat.getColor(mActivity, R.color.color_FFFFAB01))
                    holder.binding.btvPriority.text =
                        mActivity.getString(R.string.problem_middle)
                }

                1 -> {
                    holder.binding.btvPriority.visibility = View.VISIBLE
                    holder.binding.btvPriority.setContentColor(
                        ContextCompat.getColor(mActivity, R.color.color_FFEEF3FF),
                        ContextCompat.getColor(mActivity, R.color.color_FFBCD3FE)
                    )
                    holder.binding.btvPriority.setTextColor(
                        ContextCompat.getColor(mActivity, R.color.color_FF4D88FD))
                    holder.binding.btvPriority.text =
                        mActivity.getString(R.string.problem_low)
                }

                else -> {
                    holder.binding.btvPriority.visibility = View.GONE
                }
            }

            // Shop name, classify name and creator are shown when non-empty. An empty
            // value clears the view's text.
            if (!TextUtils.isEmpty(bean.deptName)) {
                holder.binding.itemProblemShopName.text = bean.deptName
            } else {
                holder.binding.itemProblemShopName.text = ""
            }

            // The classify object is checked for null before its name, so a bean with no classify
            // and a bean with an empty classify name both clear the text.
            if (bean.problemClassify != null && !TextUtils.isEmpty(bean.problemClassify?.problemClassifyName)){
                holder.binding.itemProblemChecks.text = bean.problemClassify?.problemClassifyName
            } else {
                holder.binding.itemProblemChecks.text = ""
            }

            if (!TextUtils.isEmpty(bean.createUserName)) {
                holder.binding.itemProblemCreateName.text = bean.createUserName
            } else {
                holder.binding.itemProblemCreateName.text = ""
            }

            // The end time string is converted to milliseconds to test its year. If it falls in
            // the current year, it is reformatted as month, day and time without the year.
            // Otherwise the raw string is shown unchanged. In both cases a space and the
            // problem_detail_date string are appended after it. An empty end time clears the text
            // and appends nothing.
            if (!TextUtils.isEmpty(bean.endTime)) {
                val dateMill = DateChangeUtils.transForMills(bean.endTime)
                holder.binding.itemProblemCreateTime.text = (if (DateChangeUtils.isCurrentYear(dateMill)) {
                    TimeUtil.stampToDate("MM月dd日 HH:mm", dateMill)
                } else {
                    bean.endTime
                }) + " " + mActivity.getString(R.string.problem_detail_date)
            } else {
                holder.binding.itemProblemCreateTime.text = ""
            }

            // Both branches make the icon visible and differ only in the drawable, so the select
            // or unselect image always reflects the bean's current isClick value.
            if (bean.isClick) {
                holder.binding.itemProblemType.visibility = View.VISIBLE
                holder.binding.itemProblemType.setImageResource(R.drawable.ico_contact_select)
            } else {
                holder.binding.itemProblemType.visibility = View.VISIBLE
                holder.binding.itemProblemType.setImageResource(R.drawable.ico_contact_unselect)
            }

            holder.binding.itemProblemSource.text = bean.sourceTypeName

            // Only source types 10 and 11 show the extra icon. Every other value hides it with
            // GONE.
            if (bean.sourceType == 10 || bean.sourceType == 11) {
                holder.binding.itemIcon.visibility = View.VISIBLE
            } else {
                holder.binding.itemIcon.visibility = View.GONE
            }

            // Negative statuses use the "revert" string variants. Statuses not listed here clear
            // the status text.
            when (bean.status) {
                -6 -> {
                    holder.binding.itemProblemStatus.text =
                        mActivity.getString(R.string.homev2_problem_revert_failed)
                    holder.binding.itemProblemStatus.setTextColor(
                        ContextCompat.getColor(mActivity, R.color.color_FFFF6F6F)
                    )

                }
                -5 -> {
                    holder.binding.itemProblemStatus.text =
                        mActivity.getString(R.string.homev2_problem_unresolve_revert)
                    holder.binding.itemProblemStatus.setTextColor(
                        ContextCompat.getColor(mActivity, R.color.main_text_yellow_color)
                    )
                }
                -4 -> {
                    holder.binding.itemProblemStatus.text =
                        mActivity.getString(R.string.completion_of_rectification_revert)
                    holder.binding.itemProblemStatus.setTextColor(
                        ContextCompat.getColor(mActivity, R.color.color_FF26BCA5)
                    )

                }
                -3 -> {
                    holder.binding.itemProblemStatus.text =
                        mActivity.getString(R.string.homev2_problem_needcheek_revert)
                    holder.binding.itemProblemStatus.setTextColor(
                        ContextCompat.getColor(mActivity, R.color.color_FF208BEE)
                    )
                }

                // Positive statuses use the plain strings. Statuses 2 and -6 share one red, 3, 5
                // and -5 share the yellow text color, 4 and -4 share one green, and 7 and 9 share
                // one grey.
                2 -> {
                    holder.binding.itemProblemStatus.text =
                        mActivity.getString(R.string.unqualified)
                    holder.binding.itemProblemStatus
                        .setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.color_FFFF6F6F
                            )
                        )
                }
                3 -> {
                    holder.binding.itemProblemStatus.text =
                        mActivity.getString(R.string.to_be_reviewed)
                    holder.binding.itemProblemStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.main_text_yellow_color
                        )
                    )
                }
                4 -> {
                    holder.binding.itemProblemStatus.text =
                        mActivity.getString(R.string.task_status_finished)
                    holder.binding.itemProblemStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.color_FF26BCA5
                        )
                    )
                }
                5 -> {
                    holder.binding.itemProblemStatus.text =
                        mActivity.getString(R.string.pending_rectification)
                    holder.binding.itemProblemStatus.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            R.color.main_text_yellow_color
                        )
                    )
                }
                7 -> {
                    holder.binding.itemProblemStatus.text =
                        mActivity.getString(R.string.problem_date_over)
                    holder.binding.itemProblemStatus.setTextColor(
                        ContextCompat.getColor(mActivity, R.color.color_FFA0A9B2)
                    )
                }
                9 -> {
                    holder.binding.itemProblemStatus.text =
                        mActivity.getString(R.string.problem_terminate)
                    holder.binding.itemProblemStatus.setTextColor(
                        ContextCompat.getColor(mActivity, R.color.color_FFA0A9B2)
                    )
                }
                else -> holder.binding.itemProblemStatus.text = ""

            }


            // The picture URL is passed with 200 and 200 to WorkCircleUtils.getOssMiniImage. The
            // result is loaded into the photo view by ImageLoader.loadRound with 15 and the
            // sign_zhuapai drawable. An empty or null URL hides the photo entirely.
            if (!TextUtils.isEmpty(bean.pictureUrl)) {
                val url: String? =
                    bean.pictureUrl?.let {
                        WorkCircleUtils.getOssMiniImage(
                            it,
                            200,
                            200
                        )
                    }
                ImageLoader.loadRound(
                    mActivity,
                    url,
                    holder.binding.itemProblemPhoto,
                    15,
                    R.drawable.sign_zhuapai
                )
                holder.binding.itemProblemPhoto.visibility = View.VISIBLE
            } else {
                holder.binding.itemProblemPhoto.visibility = View.GONE
            }

            // A tap anywhere on the row reports the bean's id together with its sourceType. This
            // lets the caller choose a detail screen by source.
            holder.binding.root.setOnClickListener {
                goToDetail.invoke(bean.id, bean.sourceType)
            }
            // The position captured here is the one from this bind call. The caller is expected to
            // use it to look up and toggle the bean.
            holder.binding.itemProblemType.setOnClickListener {
                itemClickCallback.invoke(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProblemViewHolder {
        // The layout is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        val binding = ItemProblemChangeOBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProblemViewHolder(binding)
    }

    /**
     * Returns false at the first non-null bean whose isClick is false. An empty list, or one
     * holding only nulls, therefore counts as all selected.
     */
    fun isAllSelect(): Boolean {
        mList.forEach {
            if (it != null && !it.isClick) {
                return false
            }

        }
        return true
    }

    /**
     * Returns true as soon as one non-null bean is selected, and false for an empty list.
     */
    fun isHaveSelect(): Boolean {
        mList.forEach {
            if (it != null) {
                if (it.isClick) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * True when at least one selected bean has reformerRetransmission equal to 0. Unselected beans
     * are ignored whatever their value.
     */
    fun isHasNoForward(): Boolean {
        mList.forEach {
            if (it != null) {
                if (it.isClick && it.reformerRetransmission == 0) {
                    return true
                }
            }
        }
        return false
    }


    /**
     * Counts the selected non-null beans. For example, with three beans of which two have isClick
     * set, it returns 2.
     */
    fun selectNum(): Int {
        var selectSize = 0
        mList.forEach {
            if (it != null) {
                if (it.isClick) {
                    selectSize++
                }
            }
        }
        return selectSize
    }

    /**
     * Joins the ids of selected beans in list order, separated by commas. For example, selected
     * ids 5 and 9 give "5,9", and no selection gives an empty string.
     */
    fun selectIds(): String {
        val idBuilder = StringBuilder()
        mList.forEach {
            if (it != null) {
                if (it.isClick) {
                    idBuilder.append(it.id).append(",")
                }
            }
        }
        if (idBuilder.isNotEmpty()) {
            // Each id is appended with a trailing comma, so the last character is dropped. For
            // example, "5,9," becomes "5,9".
            return idBuilder.substring(0, idBuilder.length - 1)
        }else{
            return ""
        }
    }

    /**
     * Collects the deptId of each selected bean in list order. Duplicates are kept, so two
     * selected beans from the same dept add that id twice.
     */
    fun selectShopIds(): List<Int> {
        val shopIds = arrayListOf<Int>()
        mList.forEach {
            if (it != null) {
                if (it.isClick) {
                    shopIds.add(it.deptId)
                }
            }
        }
        return shopIds
    }

    /**
     * The holder keeps the whole binding so onBindViewHolder can reach every view without calling
     * findViewById.
     */
    inner class ProblemViewHolder(var binding: ItemProblemChangeOBinding) :
        RecyclerView.ViewHolder(binding.root)
}
