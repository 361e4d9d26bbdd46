/*
 * Shows a shop's customer reviews as a paged list, with a score summary and tags that count and
 * filter reviews by type. A time tab, a custom date range from the calendar dialog, a comment-type
 * tag or a platform id passed to refreshData each reset pageNum to 1 and call
 * getCustomerTestimonials. That method posts one JSON request built from the shared filter fields,
 * which are startDate, endDate, commentType, platformId and pageNum. Its callback appends results
 * to commentList for the adapter and, unless the call came from a tag tap, rebuilds the summary
 * and tags. requestGeneration drops responses that a newer first-page request has superseded.
 */
package com.teldatro.lib_store_home.fragment

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.haibin.calendarview.Calendar
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.FragmentCustomerTestimonialsBinding
import com.teldatro.lib_store_home.databinding.ItemCustomerTestimonialsBinding
import com.teldatro.lib_store_home.model.CustomerTestimonialsModel
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroCalendarRangeMonthDialog
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class CustomerTestimonialsFragment : BaseChangeFragment {

    /**
     * Assigned only on the first onCreateView, so it stays tied to the root view that is reused
     * afterwards.
     */
    var binding: FragmentCustomerTestimonialsBinding? = null
    /**
     * Sent as depId; the no-argument constructor leaves it at 0.
     */
    private var shopId = 0
    var mAdapter: BaseBindingAdapter<ItemCustomerTestimonialsBinding, CustomerTestimonialsModel>? = null
    /**
     * -1 means no platform filter: the platformId key is then left out of the request.
     */
    private var platformId = -1
    /**
     * Sent as commentType: 0 is all reviews, and the other values are the tag ids 3, 2, 1, 5 and 6
     * assigned in the response handler.
     */
    var commentType = 0
    /**
     * Backs the tag FlowLayout; exactly one entry has isRight set, and it marks the selected
     * comment type.
     */
    var commentTagList = mutableListOf<StoreDataModel.StoreTagBean>()
    /**
     * Written by updateTimeFilter: 0 all, 1 yesterday, 2 today, 3 this week, 4 this month, 5
     * custom range.
     */
    private var timeType = 0
    /**
     * 1-based page index; each page requests 20 records.
     */
    var pageNum = 1
    /**
     * Raised on every first-page request; callbacks compare it with the value they captured and
     * ignore themselves if it has moved on.
     */
    private var requestGeneration = 0
    /**
     * Accumulates every loaded page; cleared when a first-page request starts and handed whole to
     * the adapter.
     */
    var commentList = mutableListOf<CustomerTestimonialsModel>()
    /**
     * An empty string means no lower bound; when set, syncCalendarRange reads it as a 4-digit
     * year, 2-digit month and 2-digit day at fixed offsets.
     */
    private var startDate: String = TimeUtil.getYMD2()
    private var endDate: String = TimeUtil.getYMD2()
    /**
     * Created in initDateSelector; touching it earlier throws, so initViews must call
     * initDateSelector before updateTimeFilter can reach case 5.
     */
    private lateinit var dialog: TeldaTroCalendarRangeMonthDialog

    constructor(shopId: Int) {
        this.shopId = shopId
    }

    constructor()

    override fun onRealResume() {
    }

    override fun handlerMessage(msg: Message?) {
    }

    override fun onRealPause() {

    }

    /**
     * The view comes from the binding inflated in onCreateView rather than from a layout id.
     */
    override fun getLayoutId(): Int = -1


    /**
     * Inflates only when rootView is null, so a recreated view reuses the first root and its
     * binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (rootView == null) {
            binding = FragmentCustomerTestimonialsBinding.inflate(inflater, container, false)
            rootView = binding!!.root
        }
        return rootView!!
    }

    override fun addEvents() {
        binding?.tvScoreText?.setOnClickListener {
            ToastUtil.showCenterToast(requireActivity(), getString(R.string.store_score_tips), true)
        }

        // The six time tabs map to timeType 0 to 5 and each reloads page 1.
        binding?.tvAll?.setOnClickListener {
            updateTimeFilter(0)
        }
        binding?.tvYesterday?.setOnClickListener {
            updateTimeFilter(1)
        }
        binding?.tvToday?.setOnClickListener {
            updateTimeFilter(2)
        }
        binding?.tvThisWeek?.setOnClickListener {
            updateTimeFilter(3)
        }
        binding?.tvThisMonth?.setOnClickListener {
            updateTimeFilter(4)
        }
        binding?.tvThisCustom?.setOnClickListener {
            updateTimeFilter(5)
        }

        // Pushes the current range into the dialog so it opens on it; this label is visible only
        // in custom mode, where both dates are non-empty.
        binding?.tvTime?.setOnClickListener {
            syncCalendarRange()
            dialog.show(parentFragmentManager, "TELDATRO_CALENDAR_RANGE_MONTH_DIALOG")
        }

        // Passes false so the score summary and tag counts are rebuilt along with the list.
        binding?.refreshLayout?.setOnRefreshListener {
            pageNum = 1
            binding?.refreshLayout?.setEnableLoadMore(true)
            getCustomerTestimonials(false)
        }

        binding?.refreshLayout?.setOnLoadMoreListener {
            // pageNum is advanced before the request, and is stepped back if the request fails.
            pageNum++
            getCustomerTestimonials(false)
        }


    }

    /**
     * Resets the filters, builds the dialog, then applies the "all" tab without a request so that
     * a single request is sent after the adapter is attached.
     */
    override fun initViews() {
        platformId = -1
        commentType = 0
        initDateSelector()
        updateTimeFilter(0, false)

        // Binds one review row; every view state is set on each bind because rows are recycled.
        mAdapter = object : BaseBindingAdapter<ItemCustomerTestimonialsBinding,CustomerTestimonialsModel>(){
            override fun convert(holder: VBViewHolder<ItemCustomerTestimonialsBinding>, item: CustomerTestimonialsModel) {
                holder.vb.tvCustomerName.text = item.consumer
                holder.vb.tvDate.text = DateChangeUtils.StringToString(item.commentTime, DateChangeUtils.DateStyle.MM_DD_HH_MM_EN)
                holder.vb.tvScore.text = item.score.toString()
                holder.vb.rbStar.rating = item.score.toFloat()


                holder.vb.tvTestimonialsFrom.text = item.platform
                // Picks the source badge background by platform id; ids 1 and 7 share a
                // background, and unknown ids get the fallback.
                when (item.platformId) {
                    1 -> holder.vb.tvTestimonialsFrom.setBackgroundResource(R.drawable.bg_radius_4_ffd100)
                    2 -> holder.vb.tvTestimonialsFrom.setBackgroundResource(R.drawable.bg_radius_4_ff744a)
                    3 -> holder.vb.tvTestimonialsFrom.setBackgroundResource(R.drawable.bg_radius_4_02b6fd)
                    4 -> holder.vb.tvTestimonialsFrom.setBackgroundResource(R.drawable.bg_radius_4_1e343e)
                    5 -> holder.vb.tvTestimonialsFrom.setBackgroundResource(R.drawable.bg_radius_4_f03a3a)
                    6 -> holder.vb.tvTestimonialsFrom.setBackgroundResource(R.drawable.bg_radius_4_8c8c8c)
                    7 -> holder.vb.tvTestimonialsFrom.setBackgroundResource(R.drawable.bg_radius_4_ffd100)
                    else -> holder.vb.tvTestimonialsFrom.setBackgroundResource(R.drawable.bg_radius_4_14ffffff)
                }

                holder.vb.tvGoods.text = item.goodsName
                if (StringUtils.isBlank(item.goodsName)) {
                    holder.vb.llGoods.visibility = View.GONE
                } else {
                    holder.vb.llGoods.visibility = View.VISIBLE
                }
                holder.vb.tvContent.text = item.comment
                // Collapses to 4 lines and resets the label on each bind so that an expanded state
                // from a recycled row does not carry over.
                holder.vb.tvContent.maxLines = 4
                holder.vb.tvContentExpand.text = getString(R.string.handover_expand)
                holder.vb.tvReplayContent.maxLines = 4
                holder.vb.tvReplayExpand.text = getString(R.string.handover_expand)

                // Posted so the ellipsis check runs after layout, when the line count of the text
                // is known.
                holder.vb.tvContentExpand.post {
                    if (StringUtils.isEllipsized(holder.vb.tvContent, item.comment)) {
                        holder.vb.tvContentExpand.visibility = View.VISIBLE
                    } else {
                        holder.vb.tvContentExpand.visibility = View.GONE
                    }
                }
                if (!StringUtils.isBlank(item.appendComment)) {
                    holder.vb.tvAppendComment.text = item.appendComment
                    holder.vb.llAppendComment.visibility = View.VISIBLE
                } else {
                    holder.vb.llAppendComment.visibility = View.GONE
                }

                // When this is 1 the stored merchant reply is shown with its time; any other value
                // shows suggestReply with the time hidden.
                if (item.merchantResponseId == 1) {
                    // The reply time is the text between the 【 and 】 markers inside replyContent.
                    val replayTime = StringUtils.getMiddleString(item.replyContent, "【", "】")
                    holder.vb.tvReplayTime.visibility = View.VISIBLE
                    holder.vb.tvReplayTime.text = DateChangeUtils.StringToString(replayTime, DateChangeUtils.DateStyle.MM_DD_HH_MM_EN)

                    if (item.replyContent?.contains("商家:") == true) {
                        // Keeps the text from just after the three-character marker up to, but not
                        // including, the last character: "X" + marker + "ABC!" gives "ABC".
                        holder.vb.tvReplayContent.text = item.replyContent?.substring((item.replyContent?.indexOf("商家:") ?: 0) + 3, item.replyContent!!.length - 1)
                    } else {
                        holder.vb.tvReplayContent.text = item.replyContent
                    }

                    holder.vb.tvReplayExpand.post {
                        if (StringUtils.isEllipsized(holder.vb.tvReplayContent, item.replyContent)) {
                            holder.vb.tvReplayExpand.visibility = View.VISIBLE
                        } else {
                            holder.vb.tvReplayExpand.visibility = View.GONE
                        }
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the row layout the same whether or not a
                    // reply exists.
                    holder.vb.tvReplayTime.visibility = View.INVISIBLE
                    holder.vb.tvReplayContent.text = item.suggestReply
                    holder.vb.tvReplayExpand.post {
                        if (StringUtils.isEllipsized(holder.vb.tvReplayContent, item.suggestReply)) {
                            holder.vb.tvReplayExpand.visibility = View.VISIBLE
                        } else {
                            holder.vb.tvReplayExpand.visibility = View.GONE
                        }
                    }
                }

                // The emotion icon shows only if the review or its appended comment has text.
                if (!StringUtils.isBlank(item.comment) || !StringUtils.isBlank(item.appendComment)) {
                    holder.vb.ivLikeFace.visibility = View.VISIBLE
                } else {
                    holder.vb.ivLikeFace.visibility = View.INVISIBLE
                }

                // Maps emotionType 1, 0 and -1 to the three icons; any other value sets no image
                // here.
                when (item.emotionType) {
                    1 -> holder.vb.ivLikeFace.setImageResource(R.drawable.ico_emotion_positive)
                    0 -> holder.vb.ivLikeFace.setImageResource(R.drawable.ico_emotion_mid)
                    -1 -> holder.vb.ivLikeFace.setImageResource(R.drawable.ico_emotion_negative)
                }

                // Toggles by comparing the current label with the expand string; 100 lines serves
                // as the expanded limit.
                holder.vb.tvContentExpand.setOnClickListener {
                    if (holder.vb.tvContentExpand.text == getString(R.string.handover_expand)) {
                        holder.vb.tvContentExpand.text = getString(R.string.handover_unexpand)
                        holder.vb.tvContent.maxLines = 100
                    } else {
                        holder.vb.tvContentExpand.text = getString(R.string.handover_expand)
                        holder.vb.tvContent.maxLines = 4
                    }
                }

                holder.vb.tvReplayExpand.setOnClickListener {
                    if (holder.vb.tvReplayExpand.text == getString(R.string.handover_expand)) {
                        holder.vb.tvReplayExpand.text = getString(R.string.handover_unexpand)
                        holder.vb.tvReplayContent.maxLines = 100
                    } else {
                        holder.vb.tvReplayExpand.text = getString(R.string.handover_expand)
                        holder.vb.tvReplayContent.maxLines = 4
                    }
                }
            }
        }

        binding?.rvTestimonials?.layoutManager = LinearLayoutManager(activity)
        binding?.rvTestimonials?.adapter = mAdapter

        // The first load passes false so the summary and tags are filled.
        getCustomerTestimonials(false)
    }

    /**
     * isFilter true is used only by tag taps; it skips rebuilding the summary and tags so the tag
     * selection and counts stay as they are.
     */
    private fun getCustomerTestimonials(isFilter: Boolean) {
        val params = OkHttpRequestParams()
        if (pageNum == 1) {
            // A new first-page request supersedes any request still in flight, including load-more
            // pages.
            requestGeneration++
            commentList.clear()
            binding?.refreshLayout?.setEnableLoadMore(true)
            // The refresh spinner is stopped as soon as the request is sent, not when it returns.
            binding?.refreshLayout?.finishRefresh()
        } else {
            binding?.refreshLayout?.finishLoadMore()
        }
        val `object` = JSONObject()
        // With no cached user, groupId is put as null.
        val user = LoginUtils.getCachedUser()
        `object`.put("groupId", user?.groupId)
        `object`.put("depId", shopId)
        `object`.put("commentType", commentType)
        `object`.put("pageNum", pageNum)
        // Must stay in step with the checks against 20 in onSuccess that turn off load-more.
        `object`.put("pageSize", 20)
        // A set range becomes whole-day bounds, so D1 to D2 is sent as "D1 00:00:00" to "D2
        // 23:59:59"; the "all" tab sends empty strings.
        if (startDate.isNotEmpty()) {
            `object`.put("startTime", "$startDate 00:00:00")
        } else {
            `object`.put("startTime", "")
        }

        if (endDate.isNotEmpty()) {
            `object`.put("endTime", "$endDate 23:59:59")
        } else {
            `object`.put("endTime", "")
        }

        if (platformId != -1) {
            `object`.put("platformId", platformId)
        }

        // Captured here so each callback can tell whether a newer first-page request has replaced
        // it.
        val generation = requestGeneration
        params.applicationJson(`object`)
        OkHttpRequest.post("dc-comment-server/meituanComment/storeRating", params, object :
            StringHttpRequestCallback() {
            override fun onSuccess(responseString: String?) {
                super.onSuccess(responseString)
                // Returns without touching the views if the fragment is detached or a newer
                // first-page request exists.
                if (!isAdded || generation != requestGeneration) return
                val json = org.json.JSONObject(responseString)
                if (!json.optBoolean("isError")) {
                    val data = json.optString("data")

                    val page = org.json.JSONObject(data).optString("page")

                    // A blank page object shows the empty state on page 1 and turns off load-more
                    // on any page.
                    if (StringUtils.isBlank(page)) {
                        if (pageNum == 1) {
                            binding?.stateView?.showEmpty()
                            binding?.rvTestimonials?.visibility = View.GONE
                        }
                        binding?.refreshLayout?.setEnableLoadMore(false)
                    } else {
                        binding?.stateView?.showContent()
                        binding?.rvTestimonials?.visibility = View.VISIBLE
                    }

                    // Falls back to an empty object, so total reads 0 and records reads "[]",
                    // which gives an empty list.
                    val pageJson = org.json.JSONObject(if (StringUtils.isBlank(page)) "{}" else page)
                    val total = pageJson.optInt("total")
                    // Load-more stops when the total fits in one page or this page is short: with
                    // total 45, pages 1 and 2 return 20 each and page 3 returns 5, which ends
                    // paging.
                    if (total < 20) {
                        binding?.refreshLayout?.setEnableLoadMore(false)
                    }
                    val records = pageJson.optString("records", "[]")
                    val list = JSON.parseArray<CustomerTestimonialsModel>(records, CustomerTestimonialsModel::class.java)
                    if (list.size < 20) {
                        binding?.refreshLayout?.setEnableLoadMore(false)
                    }

                    // Only an empty first page shows the empty state; an empty later page just
                    // adds nothing.
                    if (pageNum == 1 && list.isEmpty()) {
                        binding?.stateView?.showEmpty()
                        binding?.rvTestimonials?.visibility = View.GONE
                    } else {
                        commentList.addAll(list)
                        mAdapter?.setList(commentList)
                        binding?.rvTestimonials?.visibility = View.VISIBLE
                    }

                    // Tag taps skip this block, so the counts stay those of the unfiltered query.
                    if (!isFilter) {
                        val storeScoreData = org.json.JSONObject(data).optString("storeScore")
                        val json1 = org.json.JSONObject(storeScoreData)
                        //评分
                        val score = json1.optDouble("avgScore")
                        // An average of 0.0 is shown as "-"; the rating bar below parses the same
                        // field from its string form.
                        if (score == 0.0) {
                            binding?.tvScore?.text = "-"
                        } else {
                            binding?.tvScore?.text = score.toString()
                        }
                        binding?.rbStar?.rating = json1.optString("avgScore").toFloat()

                        //评论数
                        val commentScore = json1.optInt("total")
                        if (commentScore == 0) {
                            binding?.tvTestimonialsNumScore?.text = "-"
                        } else {
                            binding?.tvTestimonialsNumScore?.text = commentScore.toString()
                        }

                        //好评率
                        val goodScore = json1.optDouble("favorableRate")
                        // The rate is shown as the server sends it with "%" appended, so 92.5
                        // shows as "92.5%".
                        if (goodScore == 0.0) {
                            binding?.tvLikesRateScore?.text = "-"
                        } else {
                            binding?.tvLikesRateScore?.text = "$goodScore%"
                        }

                        val commentTags = org.json.JSONObject(data).optString("commentStatistics")
                        val commentTag = org.json.JSONObject(commentTags)
                        //评论tag
                        //标签
                        commentTagList.clear()

                        // Tags are built in a fixed order: all (0), favorable (3), neutral (2),
                        // bad (1), positive (5), negative (6). Each label is a name plus its
                        // count, and isRight follows commentType, so the current selection
                        // survives the rebuild.
                        var tag = StoreDataModel.StoreTagBean()
                        tag.content = "${getString(R.string.all)} ${commentTag.optInt("total")}"
                        tag.isRight = commentType == 0
                        tag.id = 0
                        commentTagList.add(tag)

                        tag = StoreDataModel.StoreTagBean()
                        tag.content = "${getString(R.string.comment_favorable)} ${commentTag.optInt("favorable")}"
                        tag.isRight = commentType == 3
                        tag.id = 3
                        commentTagList.add(tag)

                        tag = StoreDataModel.StoreTagBean()
                        tag.content = "${getString(R.string.comment_neutral)} ${commentTag.optInt("mid")}"
                        tag.isRight = commentType == 2
                        tag.id = 2
                        commentTagList.add(tag)

                        tag = StoreDataModel.StoreTagBean()
                        tag.content = "${getString(R.string.comment_bad)} ${commentTag.optInt("bad")}"
                        tag.isRight = commentType == 1
                        tag.id = 1
                        commentTagList.add(tag)

                        tag = StoreDataModel.StoreTagBean()
                        tag.content = "${getString(R.string.comment_positive)} ${commentTag.optInt("positive")}"
                        tag.isRight = commentType == 5
                        tag.id = 5
                        commentTagList.add(tag)

                        tag = StoreDataModel.StoreTagBean()
                        tag.content = "${getString(R.string.comment_negative)} ${commentTag.optInt("negative")}"
                        tag.isRight = commentType == 6
                        tag.id = 6
                        commentTagList.add(tag)

                        addCommentTags()
                    }
                } else {
                    // The server reported an error: page 1 shows empty, and a later page steps
                    // pageNum back so the next load-more asks for the same page.
                    if (pageNum == 1) {
                        binding?.stateView?.showEmpty()
                    } else {
                        pageNum--
                    }
                }

            }

            // Unlike onSuccess, this and onFailure check only the generation, not whether the
            // fragment is still added.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                if (generation != requestGeneration) return
                if (pageNum == 1) {
                    binding?.stateView?.showEmpty()
                } else {
                    pageNum--
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (generation != requestGeneration) return
                if (pageNum == 1) {
                    binding?.stateView?.showEmpty()
                } else {
                    pageNum--
                }
            }
        })
    }

    /**
     * Switches the platform filter and returns to the "all" tag and page 1; the time range is
     * kept, and tags are rebuilt because isFilter is false.
     */
    fun refreshData(platformId: Int) {
        this.platformId = platformId
        commentType = 0
        pageNum = 1
        getCustomerTestimonials(false)
    }

    /**
     * Rebuilds the tag FlowLayout over commentTagList itself, so changing isRight and calling
     * notifyDataChanged restyles the tags in place.
     */
    fun addCommentTags() {
        binding?.flTags?.removeAllViews()
        val adapter: TagAdapter<StoreDataModel.StoreTagBean> = object : TagAdapter<StoreDataModel.StoreTagBean>(commentTagList) {
            override fun getView(parent: FlowLayout, position: Int, bean: StoreDataModel.StoreTagBean): View {
                val tagView = LayoutInflater.from(parent.context).inflate(R.layout.item_remark, parent, false)
                val tagTv = tagView.findViewById<TextView>(R.id.tv_tag)
                // 10dp horizontal and 7dp vertical padding.
                tagTv.setPadding(DensityUtils.dp2px(10f), DensityUtils.dp2px(7f), DensityUtils.dp2px(10f), DensityUtils.dp2px(7f))
                if (bean.isRight) {
                    tagTv.setTextColor(ContextCompat.getColor(parent.context, R.color.color_FF9900))
                    tagTv.background = ContextCompat.getDrawable(parent.context, R.drawable.bg_fff9ef_b_ff9900_r12)
                } else {
                    tagTv.setTextColor(ContextCompat.getColor(parent.context, R.color.text_333333))
                    tagTv.background = ContextCompat.getDrawable(parent.context, R.drawable.bg_radius_12_border_1_e5e5e5)
                }
                tagTv.text = bean.content
                tagTv.setOnClickListener {
                    // Tapping the selected tag does nothing; otherwise the selection moves to this
                    // tag, page 1 of its comment type is loaded with isFilter true, and the tags
                    // are redrawn.
                    if (bean.isRight) return@setOnClickListener
                    for (bean1 in commentTagList) {
                        bean1.isRight = false
                    }
                    bean.isRight = true
                    commentType = bean.id
                    pageNum = 1
                    getCustomerTestimonials(true)
                    notifyDataChanged()
                }

                return tagView
            }
        }

        binding?.flTags?.adapter = adapter
        adapter.notifyDataChanged()
    }

    private fun initDateSelector() {
        dialog = TeldaTroCalendarRangeMonthDialog()
        dialog.setOnClick(object : TeldaTroCalendarRangeMonthDialog.CallBack {
            override fun confirm(mCalendarStart: Calendar, mCalendarEnd: Calendar?) {
                // A single-day pick arrives with a null end and is treated as a one-day range.
                val end = mCalendarEnd ?: mCalendarStart
                // Zero-pads the month and day, so month 3 and day 7 give "-03-07", which matches
                // the fixed offsets in syncCalendarRange.
                val startSelectedDate = "${mCalendarStart.year}-${mCalendarStart.month.toString().padStart(2, '0')}-${mCalendarStart.day.toString().padStart(2, '0')}"
                val endSelectedDate = "${end.year}-${end.month.toString().padStart(2, '0')}-${end.day.toString().padStart(2, '0')}"
                // Ranges longer than 365 days are rejected with a toast; the dialog stays open and
                // the previous dates are kept.
                if (DateChangeUtils.getIntervalDays(startSelectedDate, endSelectedDate) > 365) {
                    ToastUtil.showToast(mContext, getString(R.string.task_interval_can_not_larger_than_1_year))
                    return
                }
                startDate = startSelectedDate
                endDate = endSelectedDate
                binding?.tvTime?.text = formatDateRange(startDate, endDate)
                dialog.dismiss()
                pageNum = 1
                getCustomerTestimonials(false)
            }

            override fun cancel() {
                dialog.dismiss()
            }
        })
    }

    /**
     * Highlights one tab, sets the date bounds for the chosen time type and, unless shouldRefresh
     * is false, reloads page 1.
     */
    private fun updateTimeFilter(targetTimeType: Int, shouldRefresh: Boolean = true) {
        binding?.tvAll?.setBackgroundResource(if (targetTimeType == 0) R.drawable.bg_radius_4_fff else R.drawable.bg_radius_6_e5e5e5)
        binding?.tvYesterday?.setBackgroundResource(if (targetTimeType == 1) R.drawable.bg_radius_4_fff else R.drawable.bg_radius_6_e5e5e5)
        binding?.tvToday?.setBackgroundResource(if (targetTimeType == 2) R.drawable.bg_radius_4_fff else R.drawable.bg_radius_6_e5e5e5)
        binding?.tvThisWeek?.setBackgroundResource(if (targetTimeType == 3) R.drawable.bg_radius_4_fff else R.drawable.bg_radius_6_e5e5e5)
        binding?.tvThisMonth?.setBackgroundResource(if (targetTimeType == 4) R.drawable.bg_radius_4_fff else R.drawable.bg_radius_6_e5e5e5)
        binding?.tvThisCustom?.setBackgroundResource(if (targetTimeType == 5) R.drawable.bg_radius_4_fff else R.drawable.bg_radius_6_e5e5e5)

        timeType = targetTimeType
        when (timeType) {
            // Empty bounds make the request send empty start and end times.
            0 -> {
                startDate = ""
                endDate = ""
                binding?.tvTime?.visibility = View.GONE
            }

            1 -> {
                startDate = TimeUtil.getYesterday()
                endDate = TimeUtil.getYesterday()
                binding?.tvTime?.visibility = View.GONE
            }

            2 -> {
                startDate = TimeUtil.getYMD2()
                endDate = TimeUtil.getYMD2()
                binding?.tvTime?.visibility = View.GONE
            }

            3 -> {
                startDate = TimeUtil.getWeekFirstDay()
                endDate = TimeUtil.getYMD2()
                binding?.tvTime?.visibility = View.GONE
            }

            4 -> {
                startDate = TimeUtil.getCurrentMonthFirstDay()
                endDate = TimeUtil.getYMD2()
                binding?.tvTime?.visibility = View.GONE
            }

            // Each tap on the custom tab resets the range to one week ago through today, shows the
            // range label and syncs the dialog.
            5 -> {
                startDate = TimeUtil.getOneWeekAgo()
                endDate = TimeUtil.getYMD2()
                binding?.tvTime?.visibility = View.VISIBLE
                binding?.tvTime?.text = formatDateRange(startDate, endDate)
                syncCalendarRange()
            }
        }
        if (shouldRefresh) {
            pageNum = 1
            getCustomerTestimonials(false)
        }
    }

    /**
     * Both dates must be non-empty with year, month and day at offsets 0 to 4, 5 to 7 and 8 to 10;
     * it is called only in custom mode, where both are set.
     */
    private fun syncCalendarRange() {
        val startYear = startDate.substring(0, 4).toInt()
        val startMonth = startDate.substring(5, 7).toInt()
        val startDay = startDate.substring(8, 10).toInt()
        val endYear = endDate.substring(0, 4).toInt()
        val endMonth = endDate.substring(5, 7).toInt()
        val endDay = endDate.substring(8, 10).toInt()
        dialog.setCalendarRange(startYear, startMonth, startDay, endYear, endMonth, endDay)
    }



    /**
     * Swaps dashes for slashes and joins the two dates with " - ".
     */
    private fun formatDateRange(startDate: String, endDate: String): String {
        return "${startDate.replace("-", "/")} - ${endDate.replace("-", "/")}"
    }
}
