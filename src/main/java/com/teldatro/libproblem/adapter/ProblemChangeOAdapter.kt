/*
 * Binds a list of ProblemBean items into ItemProblemChangeOBinding rows, styling each row from its
 * priority, status, source, deadline and picture, and opens ProblemDetailNewActivity when a row is
 * tapped. A tap sends the tapped problem's id together with the ids and source types of every
 * later item in mList, so the detail screen receives the rest of the list after that row. When
 * manageAble is true, each row shows a selection icon drawn from the bean's isClick flag, and taps
 * on it are reported through itemClickCallback. The adapter reads isClick but never writes it.
 * isAllSelect, isHaveSelect, selectNum, selectIds and selectShopIds all derive their answers from
 * that same flag across mList. storeVisitTaskId is copied into every launch intent.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libproblem.R
import com.teldatro.libproblem.activity.ProblemDetailNewActivity
import com.teldatro.libproblem.bean.JumpBean
import com.teldatro.libproblem.databinding.ItemProblemChangeOBinding
import com.teldatro.model.problem.ProblemBean
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.WorkCircleUtils
import java.io.Serializable
import java.util.ArrayList

/**
 * itemClickCallback receives the adapter position of a tapped selection icon; createType is copied
 * into the field below during init.
 */
class ProblemChangeOAdapter(
    activity: Activity?,
    private val userId: Int,
    createType: Int,
    private val itemClickCallback: (Int) -> Unit
) : BaseRecyclerViewHolderAdapter<ProblemBean, ProblemChangeOAdapter.ProblemViewHolder>(activity) {

    /**
     * The -1 initializer is replaced by the constructor argument in init before any other member
     * runs, so -1 is never observed after construction.
     */
    private var createType = -1

    /**
     * 筛选 类型（说明：暂未用到）
     */
    private var problemType: Int? = -1

    /**
     * 是否是管理员可管理状态
     */
    var manageAble = false

    /**
     * 门店任务Id
     */
    var storeVisitTaskId = -1

    init {
        this.createType = createType
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProblemViewHolder {
        val binding =
            ItemProblemChangeOBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProblemViewHolder(binding)

    }

    /**
     * Rows are recycled, so each section sets both the shown and the hidden state explicitly;
     * dropping an else branch would leave the previous item's text or visibility on the row. A
     * null entry returns early and leaves the holder showing whatever it was last bound to.
     */
    override fun onBindViewHolder(holder: ProblemViewHolder, position: Int) {
        val bean = mList[position] ?: return
        // Priorities 1, 2 and 3 each set a background color pair, a text color and a label; any
        // other value, including 0, hides the badge.
        when (bean.priority) {
            1 -> {// 1 低 蓝色
                holder.binding.btvPriority.visibility = View.VISIBLE
                holder.binding.btvPriority.setContentColor(
                    ContextCompat.getColor(mActivity, R.color.color_FFEEF3FF),
                    ContextCompat.getColor(mActivity, R.color.color_FFBCD3FE),
                )
                holder.binding.btvPriority.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_FF4D88FD
                    )
                )
                holder.binding.btvPriority.text = mActivity.getString(R.string.problem_low)
            }
            2 -> {// 2 中 橙色
                holder.binding.btvPriority.visibility = View.VISIBLE
                holder.binding.btvPriority.setContentColor(
                    ContextCompat.getColor(mActivity, R.color.color_FFFFF6E5),
                    ContextCompat.getColor(mActivity, R.color.color_FFFFDFA0),
                )
                holder.binding.btvPriority.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_FFFFAB01
                    )
                )
                holder.binding.btvPriority.text = mActivity.getString(R.string.problem_middle)
            }
            3 -> {// 3 高 红色
                holder.binding.btvPriority.visibility = View.VISIBLE
                holder.binding.btvPriority.setContentColor(
                    ContextCompat.getColor(mActivity, R.color.color_FFFFEEEE),
                    ContextCompat.getColor(mActivity, R.color.color_FFFCBFBF),
                )
                holder.binding.btvPriority.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_FFF95454
                    )
                )
                holder.binding.btvPriority.text = mActivity.getString(R.string.problem_high)
            }
            else -> {// 0 默认 不展示
                holder.binding.btvPriority.visibility = View.GONE
            }
        }
        //门店
        if (!TextUtils.isEmpty(bean.deptName)) {
            holder.binding.itemProblemShopName.text = bean.deptName
        } else {
            holder.binding.itemProblemShopName.text = ""
        }
        //审核
        val problemClassify = bean.problemClassify
        // INVISIBLE rather than GONE keeps the classification view's space in the layout when
        // there is no name.
        if (null != problemClassify && !TextUtils.isEmpty(problemClassify.problemClassifyName)) {
            holder.binding.itemProblemChecks.text = problemClassify.problemClassifyName
            holder.binding.itemProblemChecks.visibility = View.VISIBLE
        } else {
            holder.binding.itemProblemChecks.visibility = View.INVISIBLE
        }
        // 创建人只显示名字
        if (!TextUtils.isEmpty(bean.createUserName)) {
            holder.binding.itemProblemCreateName.text = bean.createUserName
        } else {
            holder.binding.itemProblemCreateName.text = ""
        }
        // The deadline is converted to milliseconds only to test the year: an end time in the
        // current year is reformatted as "MM月dd日 HH:mm", while one from another year is shown as
        // the raw endTime string. Either result gets a space and the problem_detail_date text
        // appended.
        if (!TextUtils.isEmpty(bean.endTime)) {
            val mill = DateChangeUtils.transForMills(bean.endTime)
            holder.binding.itemProblemCreateTime.text = (if (DateChangeUtils.isCurrentYear(mill)) {
                TimeUtil.stampToDate("MM月dd日 HH:mm", mill)
            } else {
                bean.endTime
            }).toString() + " " + mActivity.getString(R.string.problem_detail_date)
        } else {
            holder.binding.itemProblemCreateTime.text = ""
        }

        //批量处理
        if (manageAble) {
            holder.binding.itemProblemType.visibility = View.VISIBLE
            if (bean.isClick) {
                holder.binding.itemProblemType.setImageResource(R.drawable.ico_contact_select)
            } else {
                holder.binding.itemProblemType.setImageResource(R.drawable.ico_contact_unselect)
            }
            holder.binding.itemProblemType.setOnClickListener {
                itemClickCallback(position)
            }
        } else {
            //当为非管理员时隐藏该按钮
            holder.binding.itemProblemType.visibility = View.GONE
        }

        // Source types 10 and 11 share the ai_cruise_shop label and show itemIcon; every other
        // source type shows the bean's own sourceTypeName.
        if (bean.sourceType == 10 || bean.sourceType == 11) {
            holder.binding.itemIcon.visibility = View.VISIBLE
            holder.binding.itemProblemSource.text = mActivity.getString(R.string.ai_cruise_shop)
        } else {
            holder.binding.itemIcon.visibility = View.GONE
            holder.binding.itemProblemSource.text = bean.sourceTypeName
        }
        // Each listed status code maps to a fixed label and color resource. An unlisted status
        // clears the text but leaves the text color from the row's previous binding.
        when (bean.status) {
            9 -> {
                holder.binding.itemProblemStatus.setText(R.string.problem_terminate)
                holder.binding.itemProblemStatus.setTextColor(
                    ContextCompat.getColor(mActivity, R.color.color_FFA0A9B2)
                )
            }
            -6 -> {
                holder.binding.itemProblemStatus.setText(R.string.homev2_problem_revert_failed)
                holder.binding.itemProblemStatus.setTextColor(
                    ContextCompat.getColor(mActivity, R.color.color_FFFF6F6F)
                )
            }
            2 -> {// 检查未达标
                holder.binding.itemProblemStatus.setText(R.string.unqualified)
                holder.binding.itemProblemStatus.setTextColor(
                    ContextCompat.getColor(mActivity, R.color.color_FFFF6F6F)
                )
            }
            -5 -> {
                holder.binding.itemProblemStatus
                    .setText(R.string.homev2_problem_unresolve_revert)
                holder.binding.itemProblemStatus.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.main_text_yellow_color
                    )
                )
            }
            -3 -> {
                holder.binding.itemProblemStatus
                    .setText(R.string.homev2_problem_needcheek_revert)
                holder.binding.itemProblemStatus.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_FF208BEE
                    )
                )
            }
            -4 -> {
                holder.binding.itemProblemStatus
                    .setText(R.string.completion_of_rectification_revert)
                holder.binding.itemProblemStatus.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_FF26BCA5
                    )
                )
            }
            3 -> {
                holder.binding.itemProblemStatus.setText(R.string.to_be_reviewed)
                holder.binding.itemProblemStatus.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.main_text_yellow_color
                    )
                )
            }
            4 -> {
                holder.binding.itemProblemStatus.setText(R.string.task_status_finished)
                holder.binding.itemProblemStatus.setTextColor(
                    ContextCompat.getColor(mActivity, R.color.color_FF26BCA5)
                )
            }
            7 -> {
                holder.binding.itemProblemStatus.setText(R.string.problem_date_over)
                holder.binding.itemProblemStatus.setTextColor(
                    ContextCompat.getColor(mActivity, R.color.color_FFA0A9B2)
                )
            }
            5 -> {
                holder.binding.itemProblemStatus.setText(R.string.pending_rectification)
                holder.binding.itemProblemStatus.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.main_text_yellow_color
                    )
                )
            }
            else -> holder.binding.itemProblemStatus.text = ""
        }


        //缩略图
        if (!TextUtils.isEmpty(bean.pictureUrl)) {
            // Before loading, the URL is passed through WorkCircleUtils.getOssMiniImage with 200
            // and 200. The let only guards against null, which the isEmpty check above already
            // excludes.
            val tempUrl = bean.pictureUrl
            ImageLoader.loadRound(
                mActivity,
                tempUrl?.let {
                    WorkCircleUtils.getOssMiniImage(
                        it,
                        200,
                        200
                    )
                },
                holder.binding.itemProblemPhoto,
                15,
                R.drawable.sign_zhuapai
            )
            holder.binding.itemProblemPhoto.visibility = View.VISIBLE
        } else {
            holder.binding.itemProblemPhoto.visibility = View.GONE
        }

        // Any exception thrown while building or starting the detail intent is printed instead of
        // propagating out of the click handler.
        holder.binding.root.setOnClickListener {
            try {
                startProblem(bean.id.toString(), position, bean.sourceType)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * The list of following items is built from position + 1 to the end. For example, tapping
     * position 2 in a five-item list sends the entries at 3 and 4, and tapping the last row sends
     * an empty list. A null entry makes !! throw, and the catch keeps only the entries collected
     * before it.
     */
    private fun startProblem(rootId: String, position: Int, type: Int) {
        val beans: MutableList<JumpBean> = java.util.ArrayList()
        try {
            for (i in position + 1 until mList.size) {
                beans.add(
                    JumpBean(
                        mList[i]!!.id.toString(),
                        mList[i]!!.sourceType
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val intent = Intent(mActivity, ProblemDetailNewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("INTENT_ROOT_ID_TAG", rootId)
        // The cast succeeds because beans is a java.util.ArrayList, which implements Serializable;
        // switching to another MutableList implementation could make it throw.
        bundle.putSerializable("data", beans as Serializable)
        bundle.putInt("extra_id", storeVisitTaskId)
        intent.putExtras(bundle)
        // The scene-transition options bundle is built from mActivity, the same activity that
        // starts the detail screen.
        mActivity.startActivity(
            intent,
            ActivityOptions.makeSceneTransitionAnimation(
                mActivity
            ).toBundle()
        )
    }

    /**
     * onBindViewHolder reaches every row view through this binding instead of looking views up by
     * id.
     */
    inner class ProblemViewHolder(var binding: ItemProblemChangeOBinding) :
        RecyclerView.ViewHolder(binding.root)


    fun setProblemType(problemType: Int) {
        this.problemType = problemType
    }

    /**
     * 判断列表是否全选
     */
    fun isAllSelect(): Boolean {
        // Null entries are skipped, and an empty list returns true because no unselected item is
        // found.
        var isAllSelect = true
        for (i in mList) {
            if (i != null && !i.isClick) {
                isAllSelect = false
                break
            }
        }
        return isAllSelect
    }

    /**
     * 判断列表是否已选
     *
     * @return true：存在已选项，false：无已选项
     */
    fun isHaveSelect(): Boolean {
        // Returns false for an empty list or one holding only null entries.
        var isHaveSelect = false
        for (i in mList) {
            if (i != null && i.isClick) {
                isHaveSelect = true
                break
            }
        }
        return isHaveSelect
    }

    /**
     * 所选类别数量
     */
    fun selectNum(): Int {
        // Counts the same isClick flag that isHaveSelect and isAllSelect test, so selectNum() > 0
        // matches isHaveSelect().
        var selectNum = 0
        for (i in mList) {
            if (i != null && i.isClick) {
                ++selectNum
            }
        }
        return selectNum
    }

    /**
     * 所选问题id
     */
    fun selectIds(): String {
        // Ids are joined in list order with a trailing comma, which is then cut off. For example,
        // selected ids 12 and 40 build "12,40," and return "12,40", while no selection returns an
        // empty string.
        val sb = StringBuilder()
        for (i in mList) {
            if (i != null && i.isClick) {
                sb.append(i.id).append(",")
            }
        }
        return if (sb.isNotEmpty()) {
            sb.substring(0, sb.length - 1)
        } else ""
    }

    /**
     * 所选门店id
     */
    fun selectShopIds(): List<Int> {
        // Store ids are collected in list order without removing duplicates, so two selected
        // problems from one store add that deptId twice.
        val shopCodes = ArrayList<Int>()
        for (i in mList) {
            if (i != null && i.isClick) {
                shopCodes.add(i.deptId)
            }
        }
        return shopCodes
    }
}
