/*
 * Feeds a RecyclerView with a mixed list in which each element is either a ProblemBean, drawn as a
 * problem card, or a ProblemStatisticResult, drawn as a per-department statistics card.
 * getItemViewType picks the view type from the element's runtime class, and onCreateViewHolder and
 * onBindViewHolder follow that choice. Problem cards show priority, department, classification,
 * creator, deadline, source, status and a thumbnail. A tap on one either goes to the optional
 * callback or opens the detail screen with the ids of the problems that follow it in the list.
 * Statistics cards show a completion bar and a four-column grid of per-status counts built by
 * getStatisticFlowList; tapping a count opens the problem list screen with the filter state held
 * in searchInfoBean, problemType and isFromDataManage, then logs a click event. updateParams sets
 * that filter state, so it must be called before the rows that depend on it are bound.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libproblem.R
import com.teldatro.libproblem.activity.ProblemActivity
import com.teldatro.libproblem.activity.ProblemDetailNewActivity
import com.teldatro.libproblem.bean.JumpBean
import com.teldatro.libproblem.databinding.ItemProblemChangeOBinding
import com.teldatro.libproblem.databinding.ItemProblemStatisticsBinding
import com.teldatro.model.problem.ProblemBean
import com.teldatro.model.problem.ProblemMultiModeBean
import com.teldatro.model.problem.ProblemStatisticResult
import com.teldatro.model.problem.SearchInfo
import com.teldatro.model.problem.StatisticFlow
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.WorkCircleUtils
import com.teldatro.widget.SimpleProgressBar

/**
 * When callback is non-null it takes over problem-card taps: it receives the tapped adapter
 * position, and the detail screen is not opened.
 */
class ProblemMultiModeAdapter(activity: Activity?, private val callback: ((Int) -> Unit)? = null) :
    BaseRecyclerViewAdapter<ProblemMultiModeBean>(activity) {
    /**
     * Filter state forwarded, as the "list" extra, to the problem list screen when a statistics
     * count is tapped. Task-card taps also write task fields into this same object.
     */
    var searchInfoBean: SearchInfo? = null
    /**
     * Reused buffer filled by getStatisticFlowList. It is cleared on each call, so any caller that
     * keeps its contents must copy it, as onBindViewHolder does.
     */
    var flowList: MutableList<StatisticFlow> = mutableListOf()
    /**
     * Set only through updateParams and -1 until then. A value of 0 hides the completion-rate
     * block on statistics cards; the value is also passed as the "type" extra.
     */
    private var problemType: Int = -1
    /**
     * View-type codes returned by getItemViewType: 1 for ProblemBean rows and 2 for
     * ProblemStatisticResult rows. Any other element type falls back to the base class's view
     * type, which onCreateViewHolder handles with the problem-card layout.
     */
    val MODE_LIST = 1
    val MODE_STORE = 2

    /**
     * Forwarded as the "boolean" extra when a statistics count opens the problem list screen. It
     * is set through updateParams.
     */
    var isFromDataManage = false

    /**
     * Holder for problem cards; it keeps the binding so onBindViewHolder reaches each view
     * directly.
     */
    inner class ProblemListViewHolder(var binding: ItemProblemChangeOBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Holder for statistics cards, each of which carries its own nested grid RecyclerView of
     * counts.
     */
    inner class ProblemStoreViewHolder(var binding: ItemProblemStatisticsBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Decides the layout from the runtime class of the element at position. For example, a
     * ProblemStatisticResult at position 0 gives 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mList[position]) {
            is ProblemBean -> MODE_LIST
            is ProblemStatisticResult -> MODE_STORE
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the item view itself. Unknown
     * view types get the problem-card layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            MODE_LIST -> {
                val binding = ItemProblemChangeOBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ProblemListViewHolder(binding)
            }

            MODE_STORE -> {
                val binding = ItemProblemStatisticsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ProblemStoreViewHolder(binding)
            }

            else -> {
                val binding = ItemProblemChangeOBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ProblemListViewHolder(binding)
            }
        }
    }

    /**
     * Fills a possibly recycled holder for the element at position. Most checks below set the
     * affected views on both outcomes, so a holder reused from a different element does not keep
     * its old text, visibility or margins.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The base implementation runs first; the code below then sets the views for this element.
        super.onBindViewHolder(viewHolder, position)

        when (viewHolder) {
            is ProblemListViewHolder -> {
                // The cast relies on getItemViewType returning MODE_LIST only for ProblemBean
                // elements, which is what routes them to ProblemListViewHolder.
                val bean: ProblemBean = mList[position] as ProblemBean
                // Only 1–3 show the badge. Any other priority hides it.
                when(bean.priority){
                    1 -> {
                        viewHolder.binding.btvPriority.visibility = View.VISIBLE
                        viewHolder.binding.btvPriority.setContentColor (ContextCompat.getColor(mActivity,R.color.color_FFEEF3FF),
                            ContextCompat.getColor(mActivity,R.color.color_FFBCD3FE))
                        viewHolder.binding.btvPriority.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF4D88FD))
                        viewHolder.binding.btvPriority.text = mActivity.getString(R.string.problem_low)
                    }

                    2 -> {
                        viewHolder.binding.btvPriority.visibility = View.VISIBLE
                        viewHolder.binding.btvPriority.setContentColor (ContextCompat.getColor(mActivity,R.color.color_FFFFF6E5),
                            ContextCompat.getColor(mActivity,R.color.color_FFFFDFA0))
                        viewHolder.binding.btvPriority.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FFFFAB01))
                        viewHolder.binding.btvPriority.text = mActivity.getString(R.string.problem_middle)
                    }

                    3 -> {
                        viewHolder.binding.btvPriority.visibility = View.VISIBLE
                        viewHolder.binding.btvPriority.setContentColor (ContextCompat.getColor(mActivity,R.color.color_FFFFEEEE),
                            ContextCompat.getColor(mActivity,R.color.color_FFFCBFBF))
                        viewHolder.binding.btvPriority.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FFF95454))
                        viewHolder.binding.btvPriority.text = mActivity.getString(R.string.problem_high)
                    }

                    else ->{
                        viewHolder.binding.btvPriority.visibility = View.GONE
                    }
                }

                // An empty deptName clears the text of a recycled view. The same holds for
                // createUserName and for an empty endTime below.
                if (!TextUtils.isEmpty(bean.deptName))
                    viewHolder.binding.itemProblemShopName.text = bean.deptName
                else viewHolder.binding.itemProblemShopName.text = ""

                val problemClassify = bean.problemClassify
                // A missing classification or empty name uses INVISIBLE rather than GONE, so the
                // view keeps its space and the neighbouring views do not shift.
                if (problemClassify != null && !TextUtils.isEmpty(problemClassify.problemClassifyName)) {
                    viewHolder.binding.itemProblemChecks.text = problemClassify.problemClassifyName
                    viewHolder.binding.itemProblemChecks.visibility = View.VISIBLE
                } else viewHolder.binding.itemProblemChecks.visibility = View.INVISIBLE
                if (!TextUtils.isEmpty(bean.createUserName))
                    viewHolder.binding.itemProblemCreateName.text = bean.createUserName
                else viewHolder.binding.itemProblemCreateName.text = ""

                // Deadline label. Within the current year it is reformatted as month/day and time:
                // a deadline on the fifteenth of March at 14:30 shows as "03/15 14:30 " followed
                // by the problem_detail_date string. In any other year the raw endTime text is
                // kept, also with a trailing space before that string.
                if (!TextUtils.isEmpty(bean.endTime)) {
                    // Converts the endTime text to a millisecond timestamp; both the year check
                    // and the formatter read that timestamp.
                    val transForMills = DateChangeUtils.transForMills(bean.endTime)
                    var date = if (DateChangeUtils.isCurrentYear(transForMills)) {
                        val pattern = "MM/dd HH:mm"
                        TimeUtil.stampToDate(pattern, transForMills) + " "
                    } else {
                        bean.endTime + " "
                    }
                    date += mActivity.getString(R.string.problem_detail_date)
                    viewHolder.binding.itemProblemCreateTime.text = date
                } else viewHolder.binding.itemProblemCreateTime.text = ""

                // Sources 10 and 11 show the extra icon and every other source hides it. All
                // sources show sourceTypeName as text.
                when (bean.sourceType) {
                    10, 11 -> {
                        viewHolder.binding.itemIcon.visibility = View.VISIBLE
                        viewHolder.binding.itemProblemSource.text = bean.sourceTypeName
                    }

                    else -> {
                        viewHolder.binding.itemIcon.visibility = View.GONE
                        viewHolder.binding.itemProblemSource.text = bean.sourceTypeName
                    }
                }

                // Statuses not listed here clear the status text.
                when (bean.status) {

                    2 -> {
                        viewHolder.binding.itemProblemStatus.setText(R.string.unqualified)
                        viewHolder.binding.itemProblemStatus.setTextColor(
                            ContextCompat.getColor(
                                mActivity, R.color.color_FFFF6F6F
                            )
                        )
                    }

                    3 -> {
                        viewHolder.binding.itemProblemStatus.setText(R.string.to_be_reviewed)
                        viewHolder.binding.itemProblemStatus.setTextColor(
                            ContextCompat.getColor(
                                mActivity, R.color.main_text_yellow_color
                            )
                        )
                    }

                    4 -> {
                        viewHolder.binding.itemProblemStatus.setText(R.string.task_status_finished)
                        viewHolder.binding.itemProblemStatus.setTextColor(
                            ContextCompat.getColor(
                                mActivity, R.color.color_FF26BCA5
                            )
                        )
                    }

                    5 -> {
                        viewHolder.binding.itemProblemStatus.setText(R.string.pending_rectification)
                        viewHolder.binding.itemProblemStatus.setTextColor(
                            ContextCompat.getColor(
                                mActivity, R.color.main_text_yellow_color
                            )
                        )
                    }

                    -5 -> {
                        viewHolder.binding.itemProblemStatus.setText(R.string.homev2_problem_unresolve_revert)
                        viewHolder.binding.itemProblemStatus.setTextColor(
                            ContextCompat.getColor(
                                mActivity, R.color.main_text_yellow_color
                            )
                        )
                    }
                    -4 -> {
                        viewHolder.binding.itemProblemStatus.setText(R.string.completion_of_rectification_revert)
                        viewHolder.binding.itemProblemStatus.setTextColor(
                            ContextCompat.getColor(
                                mActivity, R.color.color_FF26BCA5
                            )
                        )
                    }
                    -3 -> {
                        viewHolder.binding.itemProblemStatus.setText(R.string.homev2_problem_needcheek_revert)
                        viewHolder.binding.itemProblemStatus.setTextColor(
                            ContextCompat.getColor(
                                mActivity, R.color.color_FF208BEE
                            )
                        )
                    }
                    -6 -> {
                        viewHolder.binding.itemProblemStatus.setText(R.string.homev2_problem_revert_failed)
                        viewHolder.binding.itemProblemStatus.setTextColor(
                            ContextCompat.getColor(
                                mActivity, R.color.color_FFFF6F6F
                            )
                        )
                    }

                    7 -> {
                        viewHolder.binding.itemProblemStatus.setText(R.string.problem_overdue)
                        viewHolder.binding.itemProblemStatus.setTextColor(
                            ContextCompat.getColor(
                                mActivity, R.color.color_FFA0A9B2
                            )
                        )
                    }

                    9 -> {
                        viewHolder.binding.itemProblemStatus.setText(R.string.problem_terminate)
                        viewHolder.binding.itemProblemStatus.setTextColor(
                            ContextCompat.getColor(
                                mActivity, R.color.color_FFA0A9B2
                            )
                        )
                    }
                    else -> viewHolder.binding.itemProblemStatus.text = ""
                }

                // A non-empty URL is turned into a 200 by 200 thumbnail address by
                // WorkCircleUtils.getOssMiniImage and loaded with the value 15 and a drawable
                // resource. With no URL the photo view is removed from the layout.
                if (!TextUtils.isEmpty(bean.pictureUrl)) {
                    ImageLoader.loadRound(
                        mActivity,
                        bean.pictureUrl?.let { WorkCircleUtils.getOssMiniImage(it, 200, 200) },
                        viewHolder.binding.itemProblemPhoto,
                        15,
                        R.drawable.sign_zhuapai
                    )
                    viewHolder.binding.itemProblemPhoto.visibility = View.VISIBLE
                } else {
                    viewHolder.binding.itemProblemPhoto.visibility = View.GONE
                }
                // The listener captures the bean and position from this bind, so a tap acts on
                // them as they were when the row was last bound.
                viewHolder.binding.itemProblemLayout.setOnClickListener {
                    if (callback != null) {
                        // With a callback set, the tap ends here and no detail screen opens.
                        callback.invoke(position)
                        return@setOnClickListener
                    }
                    // Any exception from building or starting the detail screen is printed and
                    // swallowed, so the tap then has no visible effect.
                    try {
                        startProblem(
                            bean.id.toString(),
                            position, bean.sourceType
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            is ProblemStoreViewHolder -> {
                // Statistics card. The cast relies on getItemViewType returning MODE_STORE only
                // for ProblemStatisticResult elements.
                val result = mList[position] as ProblemStatisticResult
                // problemType comes from updateParams. A value of 0 hides the rate block; any
                // other value, including the initial -1, shows it.
                viewHolder.binding.llCompleteRate.visibility =
                    if (problemType == 0) View.GONE else View.VISIBLE
                // The bar is fully reconfigured on every bind. Bar heights are 4 dp converted to
                // pixels for the screen density. max 100 makes completedRate read as a percentage:
                // completedRate 75 fills three quarters of the bar, and tvCompletedRate shows
                // "75%".
                viewHolder.binding.simpleBar.apply {
                    reachedBarHeight = DeviceUtils.dp2px(mActivity, 4)
                    unreachedBarColor = ContextCompat.getColor(mActivity, R.color.color_FFF0F0F0)
                    unreachedBarHeight = DeviceUtils.dp2px(mActivity, 4)
                    progressTextVisibility =
                        SimpleProgressBar.ProgressTextVisibility.Invisible
                    cornerRadius = 16f
                    max = 100
                    progress = result.completedRate
                    reachedBarColor =
                        ContextCompat.getColor(mActivity, R.color.pop_cruise_select_yes)
                }
                viewHolder.binding.tvCompletedRate.text = "${result.completedRate}%"
                // A new grid adapter is made on each bind. Its lambda receives a status-code
                // string s and stores it as "tab_message". It then opens the problem list screen
                // for this deptId. Finally it logs a click point whose id depends on s and on
                // whether this is a shop card (empty creatorName) or a task card.
                val adapter = ProblemDepStatisticFlowAdapter(mActivity) { s ->
                    val bundle = Bundle()
                    bundle.putInt("id", result.deptId)
                    bundle.putString("tab_message", s)
                    // Task cards copy their task source type, task id and history id into the
                    // shared searchInfoBean in place before it goes into the bundle. Shop cards
                    // leave those fields untouched, so values written by an earlier task-card tap
                    // stay on the object. A null searchInfoBean skips the writes and puts null in
                    // the bundle.
                    if (!TextUtils.isEmpty(result.creatorName)) {
                        searchInfoBean?.taskSourceType = result.sourceType.toString()
                        searchInfoBean?.taskId = result.taskId.toString()
                        searchInfoBean?.historyId = result.historyId
                    }
                    bundle.putSerializable("list", searchInfoBean)
                    bundle.putInt("type", problemType)
                    bundle.putBoolean("boolean", isFromDataManage)
                    // Navigation comes before logging, so the screen opens even for codes that log
                    // nothing.
                    IntentUtils.readyGo(mActivity, ProblemActivity::class.java, bundle)
                    // Codes "3", "-3", "-6", "-5", "-4", "4", "5", "2" and "7" each map to a shop
                    // statistic id and a task statistic id. Any other value, such as "9" or "",
                    // logs no point.
                    when (s) {
                        "3" -> {
                            val statId = if (TextUtils.isEmpty(result.creatorName)) {
                                //携带门店标识进入二级详情
                                StatisticModuleNameId.BP_TODO_SHOP_TO_RECHECK
                            } else {
                                //携带任务标识进入二级详情
                                StatisticModuleNameId.BP_TODO_TASK_TO_RECHECK
                            }
                            WDZBuriedPointManager.getInstance().addPoint(
                                mActivity,
                                statId.pageId,
                                statId.pageName,
                                BuriedPointEventType.Click
                            )
                        }

                        "-3" -> {
                            val statId = if (TextUtils.isEmpty(result.creatorName)) {
                                //携带门店标识进入二级详情
                                StatisticModuleNameId.BP_TODO_SHOP_TO_APPROVAL
                            } else {
                                //携带任务标识进入二级详情
                                StatisticModuleNameId.BP_TODO_TASK_TO_APPROVAL
                            }
                            WDZBuriedPointManager.getInstance().addPoint(
                                mActivity,
                                statId.pageId,
                                statId.pageName,
                                BuriedPointEventType.Click
                            )
                        }

                        "-6" -> {
                            val statId = if (TextUtils.isEmpty(result.creatorName)) {
                                //携带门店标识进入二级详情
                                StatisticModuleNameId.BP_TODO_SHOP_APPEAL_NOT_PASS
                            } else {
                                //携带任务标识进入二级详情
                                StatisticModuleNameId.BP_TODO_TASK_APPEAL_NOT_PASS
                            }
                            WDZBuriedPointManager.getInstance().addPoint(
                                mActivity,
                                statId.pageId,
                                statId.pageName,
                                BuriedPointEventType.Click
                            )
                        }

                        "-5" -> {
                            val statId = if (TextUtils.isEmpty(result.creatorName)) {
                                //携带门店标识进入二级详情
                                StatisticModuleNameId.BP_TODO_SHOP_TO_APPEAL
                            } else {
                                //携带任务标识进入二级详情
                                StatisticModuleNameId.BP_TODO_TASK_TO_APPEAL
                            }
                            WDZBuriedPointManager.getInstance().addPoint(
                                mActivity,
                                statId.pageId,
                                statId.pageName,
                                BuriedPointEventType.Click
                            )
                        }

                        "-4" -> {
                            val statId = if (TextUtils.isEmpty(result.creatorName)) {
                                //携带门店标识进入二级详情
                                StatisticModuleNameId.BP_TODO_SHOP_APPEAL_PASS
                            } else {
                                //携带任务标识进入二级详情
                                StatisticModuleNameId.BP_TODO_TASK_APPEAL_PASS
                            }
                            WDZBuriedPointManager.getInstance().addPoint(
                                mActivity,
                                statId.pageId,
                                statId.pageName,
                                BuriedPointEventType.Click
                            )
                        }

                        "4" -> {
                            val statId = if (TextUtils.isEmpty(result.creatorName)) {
                                //携带门店标识进入二级详情
                                StatisticModuleNameId.BP_TODO_SHOP_COMPLETED
                            } else {
                                //携带任务标识进入二级详情
                                StatisticModuleNameId.BP_TODO_TASK_COMPLETED
                            }
                            WDZBuriedPointManager.getInstance().addPoint(
                                mActivity,
                                statId.pageId,
                                statId.pageName,
                                BuriedPointEventType.Click
                            )
                        }

                        "5" -> {
                            val statId = if (TextUtils.isEmpty(result.creatorName)) {
                                //携带门店标识进入二级详情
                                StatisticModuleNameId.BP_TODO_SHOP_TO_RECTIFY
                            } else {
                                //携带任务标识进入二级详情
                                StatisticModuleNameId.BP_TODO_TASK_TO_RECTIFY
                            }
                            WDZBuriedPointManager.getInstance().addPoint(
                                mActivity,
                                statId.pageId,
                                statId.pageName,
                                BuriedPointEventType.Click
                            )

                        }

                        "2" -> {
                            val statId = if (TextUtils.isEmpty(result.creatorName)) {
                                //携带门店标识进入二级详情
                                StatisticModuleNameId.BP_TODO_SHOP_UNQUALIFIED
                            } else {
                                //携带任务标识进入二级详情
                                StatisticModuleNameId.BP_TODO_TASK_UNQUALIFIED
                            }
                            WDZBuriedPointManager.getInstance().addPoint(
                                mActivity,
                                statId.pageId,
                                statId.pageName,
                                BuriedPointEventType.Click
                            )
                        }

                        "7" -> {
                            val statId = if (TextUtils.isEmpty(result.creatorName)) {
                                //携带门店标识进入二级详情
                                StatisticModuleNameId.BP_TODO_SHOP_EXPIRED
                            } else {
                                //携带任务标识进入二级详情
                                StatisticModuleNameId.BP_TODO_TASK_EXPIRED
                            }
                            WDZBuriedPointManager.getInstance().addPoint(
                                mActivity,
                                statId.pageId,
                                statId.pageName,
                                BuriedPointEventType.Click
                            )
                        }
                    }
                }
                // The nested grid gets a 4-span GridLayoutManager, so the 11 entries from
                // getStatisticFlowList lay out as rows of 4, 4 and 3.
                viewHolder.binding.recycle.layoutManager = GridLayoutManager(mActivity, 4)
                viewHolder.binding.recycle.adapter = adapter
                // flowList is copied because getStatisticFlowList clears and refills that same
                // list on the next bind. Without the copy, every visible card's grid would share
                // the list and end up showing the last bound card's counts.
                adapter.mList = ArrayList(getStatisticFlowList(result))
                adapter.notifyDataSetChanged()
                if (!TextUtils.isEmpty(result.deptName))
                    viewHolder.binding.tvProblemDep.text = result.deptName
                else viewHolder.binding.tvProblemDep.text = ""
                // Shop cards (no creatorName) hide the task block and indent the bar 12 dp. Task
                // cards show creator, template, inspection mode and creation time and indent the
                // bar 32 dp. Both branches set the margin, so a recycled holder does not keep the
                // other kind's indent.
                if (TextUtils.isEmpty(result.creatorName)) {
                    viewHolder.binding.cardViewTask.visibility = View.GONE
                    val marginLayoutParams =
                        viewHolder.binding.simpleBar.layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams.leftMargin = DeviceUtils.dp2px(mActivity, 12)
                    // Reassigning layoutParams makes the view lay out again with the new margin;
                    // changing fields on the object alone does not request a layout.
                    viewHolder.binding.simpleBar.layoutParams = marginLayoutParams
                } else {
                    viewHolder.binding.cardViewTask.visibility = View.VISIBLE
                    val marginLayoutParams =
                        viewHolder.binding.simpleBar.layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams.leftMargin = DeviceUtils.dp2px(mActivity, 32)
                    viewHolder.binding.simpleBar.layoutParams = marginLayoutParams
                    viewHolder.binding.tvCruisePerson.text = result.creatorName
                    viewHolder.binding.tvCruiseTemplate.text = result.templateName
                    viewHolder.binding.tvCruiseInspectionMode.text = result.sourceTypeName
                    viewHolder.binding.tvCruiseCreateTime.text = result.taskCreateTime
                }

            }
        }

    }

    /**
     * Opens the detail screen for the tapped problem id. It also passes the ids and source types
     * of the rows after that problem, so the detail screen receives them as a list.
     */
    private fun startProblem(
        id: String, position: Int, type: Int
    ) {
        // data holds JumpBeans for positions position+1 to the end. Tapping position 2 of a
        // five-row list adds positions 3 and 4. The tapped row itself is sent only as
        // INTENT_ROOT_ID_TAG.
        val data = ArrayList<JumpBean>()
        try {
            // If a later element is not a ProblemBean, the cast throws and the exception is
            // printed. data then keeps only the entries collected before that element, and the
            // screen still opens.
            for (i in position + 1 until mList.size) {
                data.add(
                    JumpBean(
                        (mList[i] as ProblemBean).id.toString(), (mList[i] as ProblemBean).sourceType
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val mIntent = Intent(mActivity, ProblemDetailNewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("INTENT_ROOT_ID_TAG", id)
        // The list goes in as a Serializable extra; when the tapped row is last, an empty list is
        // sent.
        bundle.putSerializable("data", data)
        mIntent.putExtras(bundle)
        // Scene-transition launch options built from the activity with no shared elements.
        val bo = ActivityOptions.makeSceneTransitionAnimation(mActivity).toBundle()
        mActivity.startActivity(mIntent, bo)
    }

    /**
     * Builds the entries for a statistics card's count grid. It adds one entry per status code in
     * the fixed order of types, each with its label and its count from bean, then an all entry
     * with an empty code and allNum, for 11 entries in total. It returns the shared flowList
     * itself, which the next call clears.
     */
    fun getStatisticFlowList(bean: ProblemStatisticResult): List<StatisticFlow> {
        flowList.clear()
        // This string, not the when below, sets the grid order. A code listed here without a
        // matching branch would add no entry.
        val types = "3,4,5,2,-3,-4,-5,-6,7,9".split(",")
        for (string in types) {
            when (string) {
                "2" -> {
                    flowList.add(
                        StatisticFlow(
                            string,
                            mActivity.getString(R.string.cruise_unqualified),
                            bean.unqualifiedNum
                        )
                    )
                }

                "3" -> {
                    flowList.add(
                        StatisticFlow(
                            string,
                            mActivity.getString(R.string.to_be_reviewed),
                            bean.checkNum
                        )
                    )
                }

                "4" -> {
                    flowList.add(
                        StatisticFlow(
                            string,
                            mActivity.getString(R.string.complete_already),
                            bean.completedNum
                        )
                    )
                }

                "5" -> {
                    flowList.add(
                        StatisticFlow(
                            string,
                            mActivity.getString(R.string.static_pending_rectification),
                            bean.reformNum
                        )
                    )
                }

                "-3" -> {
                    flowList.add(
                        StatisticFlow(
                            string,
                            mActivity.getString(R.string.homev2_problem_needcheek_revert),
                            bean.reviewNum
                        )
                    )
                }

                "-4" -> {
                    flowList.add(
                        StatisticFlow(
                            string,
                            mActivity.getString(R.string.completion_of_rectification_revert),
                            bean.claimPassNum
                        )
                    )
                }

                "-5" -> {
                    flowList.add(
                        StatisticFlow(
                            string,
                            mActivity.getString(R.string.homev2_problem_unresolve_revert),
                            bean.claimNum
                        )
                    )
                }

                "-6" -> {
                    flowList.add(
                        StatisticFlow(
                            string,
                            mActivity.getString(R.string.homev2_problem_revert_failed),
                            bean.claimNotPassNum
                        )
                    )
                }

                "7" -> {
                    flowList.add(
                        StatisticFlow(
                            string,
                            mActivity.getString(R.string.problem_overdue),
                            bean.problemOverdueNum
                        )
                    )
                }

                "9" -> {
                    flowList.add(
                        StatisticFlow(
                            string,
                            mActivity.getString(R.string.problem_terminate),
                            bean.expNum
                        )
                    )
                }
            }
        }
        // The all entry always comes last, and its code is empty.
        flowList.add(StatisticFlow("", mActivity.getString(R.string.problem_item_all), bean.allNum))
        return flowList
    }

    /**
     * Replaces the filter state used by statistics cards. Rows already bound keep what they show;
     * rows bound afterwards use the new values. isDataManager defaults to false, so a caller that
     * omits it resets isFromDataManage.
     */
    fun updateParams(searchInfoBean: SearchInfo?, problemType: Int, isDataManager:Boolean=false) {
        this.searchInfoBean = searchInfoBean
        this.problemType = problemType
        this.isFromDataManage = isDataManager
    }
}
