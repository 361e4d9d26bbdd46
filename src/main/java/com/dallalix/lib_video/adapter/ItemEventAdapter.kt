/*
 * Shows a mixed list of event records in one RecyclerView, with seven row layouts: AI event
 * summaries, AI events in a normal or large layout, POS tickets, detection events, flow details,
 * and expandable flow summaries. getItemViewType picks a layout from the item's runtime class, and
 * onCreateViewHolder and onBindViewHolder then use the matching holder and cast. Taps report a
 * time string, ticket data or summary item through constructor callbacks. Most row kinds share one
 * selected position, while flow summary records keep a separate selected time. Time-based lookups
 * map a target time to the nearest row and a row back to its time, which lets the list follow a
 * timeline.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ItemDetectionEventBinding
import com.oblaria.lib_video.databinding.ItemEventBinding
import com.oblaria.lib_video.databinding.ItemEventFlowBinding
import com.oblaria.lib_video.databinding.ItemFileEventBinding
import com.oblaria.lib_video.databinding.ItemFlowSummaryV2Binding
import com.oblaria.lib_video.databinding.ItemFlowSummaryV2DetailBinding
import com.oblaria.lib_video.databinding.ItemFlowSummaryV2RecordBinding
import com.oblaria.lib_video.databinding.ItemLargeEventBinding
import com.oblaria.lib_video.databinding.ItemPosEventBinding
import com.dallalix.lib_video.model.FlowCategory
import com.dallalix.lib_video.model.FlowCategoryCountUi
import com.dallalix.lib_video.model.FlowEventSummaryV2Ui
import com.dallalix.lib_video.utils.AiStandardUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ai.event.AiEventNew
import com.teldatro.model.ai.event.AiEventSum
import com.teldatro.model.ai.event.DetectionEvent
import com.teldatro.model.ai.event.EventBaseEntity
import com.teldatro.model.ai.event.EventLabel
import com.teldatro.model.ai.event.FlowEventDetailBean
import com.teldatro.model.ai.event.FlowEventRecordV2
import com.teldatro.model.ungroup.IposTicket
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils

/**
 * fileCallback gets the tapped AiEventSum, callback gets a time string from event, detection, flow
 * and summary-record rows, and posCallback gets a ticket's time string and id.
 * flowSummaryCategoryCallback runs only for a collapsed summary category that has no records yet,
 * and it does nothing by default.
 */
class ItemEventAdapter(
    val activity: Activity?,
    private val fileCallback: (AiEventSum) -> Unit,
    private val callback: (String?) -> Unit,
    private val posCallback: (String, Int) -> Unit,
    private val flowSummaryCategoryCallback: (Int, String, FlowCategoryCountUi) -> Unit = { _, _, _ -> }
) : BaseRecyclerViewAdapter<EventBaseEntity>(activity) {
    // View type ids that link getItemViewType, onCreateViewHolder and onBindViewHolder. They only
    // need to be distinct from each other; their order does not matter, which is why the
    // large-event id is 6.
    val TYPE_FILE_EVENT = 1
    val TYPE_EVENT = 2
    val TYPE_EVENT_LARGE = 6
    val TYPE_POS = 3
    val TYPE_DETECTION = 4
    val TYPE_FLOW = 5
    val TYPE_FLOW_SUMMARY_V2 = 7

    // Index of the highlighted row, with -1 meaning none. Event, large event, POS, detection and
    // flow rows share it, so a tap on any of them moves the single highlight.
    var selectPosition = -1
    // Decides whether AiEventNew items use TYPE_EVENT_LARGE (true, the default) or TYPE_EVENT.
    var isLarge = true
    // Applies to every AI event row at once. When it is null, the bind code leaves btvSet and
    // btvTag visibility as they are, which is the layout default or whatever an earlier bind on
    // the recycled view set.
    var eventLabel: EventLabel? = null
    // Record time of the highlighted record chip inside expanded flow summaries. It is kept apart
    // from selectPosition because those chips are not adapter positions, and every record whose
    // time matches is drawn as selected.
    private var selectFlowSummaryV2RecordTime: String? = null

    // Inflates a fresh binding with the parent's context and attachToParent set to false, because
    // RecyclerView attaches the view itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        when (viewType) {
            TYPE_FILE_EVENT -> {
                holder =
                    ViewFileHolder(ItemFileEventBinding.inflate(LayoutInflater.from(parent.context),parent,false))
            }
            TYPE_EVENT -> {
                holder = ViewHolder(ItemEventBinding.inflate(LayoutInflater.from(parent.context),parent,false))
            }
            TYPE_EVENT_LARGE -> {
                holder = LargeViewHolder(ItemLargeEventBinding.inflate(LayoutInflater.from(parent.context),parent,false))
            }
            TYPE_POS -> {
                holder = ViewPosHolder(ItemPosEventBinding.inflate(LayoutInflater.from(parent.context),parent,false))
            }
            TYPE_DETECTION -> {
                holder =
                    ViewDetectionHolder(ItemDetectionEventBinding.inflate(LayoutInflater.from(parent.context),parent,false))
            }
            TYPE_FLOW -> {
                holder = ViewFlowHolder(ItemEventFlowBinding.inflate(LayoutInflater.from(parent.context),parent,false))
            }
            TYPE_FLOW_SUMMARY_V2 -> {
                holder = ViewFlowSummaryV2Holder(
                    ItemFlowSummaryV2Binding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
        // Only the seven type constants create a holder. Any other viewType, such as the base
        // fallback from getItemViewType, leaves holder null, and the !! throws.
        return holder!!
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A position outside mList returns without binding, so the view keeps its previous
        // content.
        if (position < 0 || position >= mList.size) return
        // Taking the type from getItemViewType again ensures that the holder cast and the item
        // cast below agree with what onCreateViewHolder built.
        val viewType = getItemViewType(position)
        when (viewType) {
            TYPE_FILE_EVENT -> {
                val holder = viewHolder as ViewFileHolder
                val eventSum = mList[position] as AiEventSum
                // Uses the nullable activity. If it is null, getString is not called and the name
                // text is set to null.
                holder.binding.tvName.text = activity?.getString(R.string.event_num, eventSum.num)
                ImageLoader.load(
                    mActivity,
                    eventSum.lastImageUrl,
                    holder.binding.ifvPic,
                    R.drawable.ico_detection_nopic
                )
                // The listener is replaced on every bind, so a recycled row reports only its
                // current item.
                holder.binding.root.setOnClickListener {
                    fileCallback(eventSum)
                }
            }

            // Keep this branch in step with TYPE_EVENT_LARGE below; the two differ only in the
            // binding class.
            TYPE_EVENT -> {
                val holder = viewHolder as ViewHolder
                //此处转型顺带判空
                val event = mList[position] as AiEventNew
                // Both branches set a background, which undoes a highlight left on a recycled
                // view.
                if (position == selectPosition) {
                    holder.binding.root.setBackgroundResource(R.drawable.bg_event_round_red)
                } else {
                    holder.binding.root.setBackgroundResource(R.drawable.bg_white_radius_8)
                }
                // Reformats the stored time string into hour, minute and second display form.
                holder.binding.tvTime.text = DateChangeUtils.StringToString(
                    event.createTime,
                    DateChangeUtils.DateStyle.HH_MM_SS
                )
                holder.binding.btvCheckItem.text = event.labelName

                eventLabel?.let { label ->
                    val elabel = label
                    // Only serveType 2 shows btvSet; any other value hides it.
                    if (elabel.serveType == 2) {
                        holder.binding.btvSet.visibility = View.VISIBLE
                    } else {
                        holder.binding.btvSet.visibility = View.GONE
                    }
                    // Categories 2 through 6 each show btvTag with a fixed text, and any other
                    // category hides the tag.
                    when (elabel.category) {
                        2 -> {
                            holder.binding.btvTag.visibility = View.VISIBLE
                            holder.binding.btvTag.text = "A1";
                        }

                        3 -> {
                            holder.binding.btvTag.visibility = View.VISIBLE
                            holder.binding.btvTag.text = "Nvr"
                        }

                        4 -> {
                            holder.binding.btvTag.visibility = View.VISIBLE
                            holder.binding.btvTag.text = "PC4i"
                        }

                        5 -> {
                            holder.binding.btvTag.visibility = View.VISIBLE
                            holder.binding.btvTag.text = "PC8-B"
                        }

                        6 -> {
                            holder.binding.btvTag.visibility = View.VISIBLE
                            holder.binding.btvTag.text = "T1"
                        }

                        else -> {
                            holder.binding.btvTag.visibility = View.GONE
                        }
                    }
                }

                // Each nullable event field falls back to a neutral default (0, empty string,
                // empty list or 0.0) before it is passed to AiStandardUtils.getAiStandard, which
                // builds the description text.
                holder.binding.tvContent.text = AiStandardUtils.getAiStandard(
                    mActivity,
                    event.type?.toInt() ?: 0,
                    event.modelIdentifier ?: "",
                    event.judgmentType?.toInt() ?: 0,
                    event.labels ?: arrayListOf(),
                    event.dataSource?.toInt() ?: 0,
                    event.warningConf?.toDouble() ?: 0.0,
                    event.exeCategory?.toInt() ?: 0,
                    event.rangeType?.toInt() ?: 0,
                    event.nums?.toInt() ?: 0
                )
                ImageLoader.load(
                    mActivity,
                    event.imageUrl,
                    holder.binding.ifvPic,
                    R.drawable.ico_detection_nopic
                )
                // A full notifyDataSetChanged is needed because the old highlighted row, wherever
                // it is, must redraw with the plain background. The click uses the position
                // captured at bind time.
                holder.binding.root.setOnClickListener {
                    selectPosition = position
                    notifyDataSetChanged()
                    callback(event.createTime)
                }
            }

            // Same steps as TYPE_EVENT on ItemLargeEventBinding, so edits to one branch must be
            // copied to the other.
            TYPE_EVENT_LARGE -> {
                val holder = viewHolder as LargeViewHolder
                //此处转型顺带判空
                val event = mList[position] as AiEventNew
                if (position == selectPosition) {
                    holder.binding.root.setBackgroundResource(R.drawable.bg_event_round_red)
                } else {
                    holder.binding.root.setBackgroundResource(R.drawable.bg_white_radius_8)
                }
                holder.binding.tvTime.text = DateChangeUtils.StringToString(
                    event.createTime,
                    DateChangeUtils.DateStyle.HH_MM_SS
                )
                holder.binding.btvCheckItem.text = event.labelName

                eventLabel?.let { label ->
                    val elabel = label
                    if (elabel.serveType == 2) {
                        holder.binding.btvSet.visibility = View.VISIBLE
                    } else {
                        holder.binding.btvSet.visibility = View.GONE
                    }
                    when (elabel.category) {
                        2 -> {
                            holder.binding.btvTag.visibility = View.VISIBLE
                            holder.binding.btvTag.text = "A1";
                        }

                        3 -> {
                            holder.binding.btvTag.visibility = View.VISIBLE
                            holder.binding.btvTag.text = "Nvr"
                        }

                        4 -> {
                            holder.binding.btvTag.visibility = View.VISIBLE
                            holder.binding.btvTag.text = "PC4i"
                        }

                        5 -> {
                            holder.binding.btvTag.visibility = View.VISIBLE
                            holder.binding.btvTag.text = "PC8-B"
                        }

                        6 -> {
                            holder.binding.btvTag.visibility = View.VISIBLE
                            holder.binding.btvTag.text = "T1"
                        }

                        else -> {
                            holder.binding.btvTag.visibility = View.GONE
                        }
                    }
                }

                holder.binding.tvContent.text = AiStandardUtils.getAiStandard(
                    mActivity,
                    event.type?.toInt() ?: 0,
                    event.modelIdentifier ?: "",
                    event.judgmentType?.toInt() ?: 0,
                    event.labels ?: arrayListOf(),
                    event.dataSource?.toInt() ?: 0,
                    event.warningConf?.toDouble() ?: 0.0,
                    event.exeCategory?.toInt() ?: 0,
                    event.rangeType?.toInt() ?: 0,
                    event.nums?.toInt() ?: 0
                )
                ImageLoader.load(
                    mActivity,
                    event.imageUrl,
                    holder.binding.ifvPic,
                    R.drawable.ico_detection_nopic
                )
                holder.binding.root.setOnClickListener {
                    selectPosition = position
                    notifyDataSetChanged()
                    callback(event.createTime)
                }
            }

            // POS rows take part in the shared selectPosition highlight just like event rows.
            TYPE_POS -> {
                val holder = viewHolder as ViewPosHolder
                val ticket = mList[position] as IposTicket
                if (position == selectPosition) {
                    holder.binding.root.setBackgroundResource(R.drawable.bg_event_round_red)
                } else {
                    holder.binding.root.setBackgroundResource(R.drawable.bg_white_radius_8)
                }
                holder.binding.tvTime.text = DateChangeUtils.StringToString(
                    ticket.ticketTimeStr,
                    DateChangeUtils.DateStyle.HH_MM_SS
                )
                holder.binding.tvCode.text = ticket.ticketId
                // playbackTime is turned into hours, minutes and seconds text by formatSeconds.
                holder.binding.tvPlayTime.text = formatSeconds(ticket.playbackTime)
                holder.binding.root.setOnClickListener {
                    selectPosition = position
                    notifyDataSetChanged()
                    // Unlike the other rows, a POS tap reports both the ticket time string and the
                    // ticket id through posCallback.
                    posCallback(ticket.ticketTimeStr, ticket.id)
                }
            }

            // Detection rows show only time and picture, with no label tags or description.
            TYPE_DETECTION -> {
                val holder = viewHolder as ViewDetectionHolder
                val event = mList[position] as DetectionEvent
                if (position == selectPosition) {
                    holder.binding.root.setBackgroundResource(R.drawable.bg_event_round_red)
                } else {
                    holder.binding.root.setBackgroundResource(R.drawable.bg_white_radius_8)
                }
                holder.binding.tvTime.text = DateChangeUtils.StringToString(
                    event.createTime,
                    DateChangeUtils.DateStyle.HH_MM_SS
                )

                // A null picUrl skips the load and shows the no-picture image instead.
                event.picUrl?.let {
                    ImageLoader.load(mActivity, it, holder.binding.ifvPic, R.drawable.ico_detection_nopic)
                } ?: holder.binding.ifvPic.setImageResource(R.drawable.ico_detection_nopic)

                // The tap handling matches the event rows: move the highlight, refresh everything,
                // then report createTime.
                holder.binding.root.setOnClickListener {
                    selectPosition = position
                    notifyDataSetChanged()
                    callback(event.createTime)
                }
            }

            // Flow detail rows show separate entry and exit lines, each only when its count is
            // positive.
            TYPE_FLOW -> {
                val holder = viewHolder as ViewFlowHolder
                val event = mList[position] as FlowEventDetailBean
                if (position == selectPosition) {
                    holder.binding.root.setBackgroundResource(R.drawable.bg_event_round_red)
                } else {
                    holder.binding.root.setBackgroundResource(R.drawable.bg_white_radius_8)
                }
                holder.binding.tvTime.text = DateChangeUtils.StringToString(
                    event.recordTime,
                    DateChangeUtils.DateStyle.HH_MM_SS
                )

                if (event.inCount1 > 0) {
                    holder.binding.tvEnter.visibility = View.VISIBLE
                    // The formatted string receives inCount1 as its argument; for example, a count
                    // of 3 is substituted into store_entry_num.
                    holder.binding.tvEnter.text = mActivity.getString(R.string.store_entry_num, event.inCount1)
                } else {
                    holder.binding.tvEnter.visibility = View.GONE
                }

                if (event.outCount1 > 0) {
                    holder.binding.tvOut.visibility = View.VISIBLE
                    holder.binding.tvOut.text = mActivity.getString(R.string.exit_store_num, event.outCount1)
                } else {
                    holder.binding.tvOut.visibility = View.GONE
                }

                // flView is shown only when both counts are positive. With inCount1 3 and
                // outCount1 0, only the entry text shows and flView is hidden.
                if (event.inCount1 > 0 && event.outCount1 > 0) {
                    holder.binding.flView.visibility = View.VISIBLE
                } else {
                    holder.binding.flView.visibility = View.GONE
                }

                // Flow rows report recordTime instead of createTime.
                holder.binding.root.setOnClickListener {
                    selectPosition = position
                    notifyDataSetChanged()
                    callback(event.recordTime)
                }
            }

            // The expanded flags on the summary and on each category live on the item objects, so
            // expand state survives view recycling and every rebind rebuilds the same tree from
            // them.
            TYPE_FLOW_SUMMARY_V2 -> {
                val holder = viewHolder as ViewFlowSummaryV2Holder
                val summary = mList[position] as FlowEventSummaryV2Ui
                holder.binding.tvTotal.text = mActivity.getString(R.string.event_num, summary.totalCount)
                // The arrow turns 90 degrees while the summary is expanded, and the picture is
                // hidden in that state.
                holder.binding.ivOpen.rotation = if (summary.expanded) 90f else 0f
                holder.binding.layoutDetails.visibility =
                    if (summary.expanded) View.VISIBLE else View.GONE
                holder.binding.ifvPic.visibility =
                    if (summary.expanded) View.GONE else View.VISIBLE

                // Child views are cleared on every bind, because a recycled holder would otherwise
                // keep and add to another summary's category rows.
                holder.binding.layoutDetails.removeAllViews()
                if (summary.expanded) {
                    // flowType 0 uses the people wording, and any other value uses the visits
                    // wording.
                    val modeName = mActivity.getString(
                        if (summary.flowType == 0) {
                            R.string.flow_people
                        } else {
                            R.string.flow_visits
                        }
                    )
                    // Categories with a zero display count for the current flowType are left out,
                    // which also changes which one counts as last for the divider.
                    val displayCategories = summary.categories.filter {
                        it.displayCount(summary.flowType) > 0
                    }
                    // The when on categoryUi.category lists every FlowCategory value, so a new
                    // enum value makes this stop compiling until it gets a string.
                    displayCategories.forEachIndexed { categoryIndex, categoryUi ->
                        val categoryName = mActivity.getString(
                            when (categoryUi.category) {
                                FlowCategory.PASS -> R.string.flow_category_pass
                                FlowCategory.ENTER -> R.string.flow_category_enter
                                FlowCategory.OUT -> R.string.flow_category_out
                                FlowCategory.FITTING -> R.string.flow_category_fitting
                                FlowCategory.STAIR -> R.string.flow_category_stair
                            }
                        )
                        // The count comes from displayCount with the same flowType that was used
                        // for filtering, so it is always greater than zero here.
                        val count = categoryUi.displayCount(summary.flowType)
                        ItemFlowSummaryV2DetailBinding.inflate(
                            LayoutInflater.from(holder.binding.root.context),
                            holder.binding.layoutDetails,
                            false
                        ).apply {
                            tvLabel.text = mActivity.getString(R.string.flow_category_mode, categoryName, modeName)
                            tvCount.text = mActivity.getString(R.string.event_num, count)
                            // The category arrow follows categoryUi.expanded in the same way the
                            // header arrow follows the summary.
                            ivSubOpen.rotation = if (categoryUi.expanded) 90f else 0f
                            when (categoryUi.category) {
                                FlowCategory.PASS -> {
                                    ifvPic.setImageResource(R.drawable.ioc_flow_pass_store)
                                    ifvPic.setBackgroundResource(R.drawable.bg_flow_pass_store_image)
                                }
                                // ENTER, FITTING and STAIR share the enter icon and background;
                                // only PASS and OUT have their own.
                                FlowCategory.ENTER, FlowCategory.FITTING, FlowCategory.STAIR -> {
                                    ifvPic.setImageResource(R.drawable.ico_flow_enter_store)
                                    ifvPic.setBackgroundResource(R.drawable.bg_flow_enter_store_image)
                                }
                                FlowCategory.OUT -> {
                                    ifvPic.setImageResource(R.drawable.ico_flow_out_store)
                                    ifvPic.setBackgroundResource(R.drawable.bg_flow_out_store_image)
                                }
                            }
                            // The last shown category hides its bottom divider with INVISIBLE, not
                            // GONE, so its row keeps the same height as the others.
                            viewLineBottom.visibility = if (categoryIndex == displayCategories.lastIndex) View.INVISIBLE else View.VISIBLE
                            // Record chips are rebuilt from scratch on each bind for the same
                            // reuse reason as layoutDetails.
                            gridRecords.removeAllViews()
                            // The grid shows only when the category is expanded and has records,
                            // so an expanded category with an empty list shows no grid.
                            gridRecords.visibility = if (categoryUi.expanded && categoryUi.records.isNotEmpty()) View.VISIBLE else View.GONE
                            if (categoryUi.expanded) {
                                categoryUi.records.forEach { record ->
                                    addFlowCategoryRecord(this, categoryName, record)
                                }
                            }
                            layoutText.setOnClickListener {
                                // A category that is expanded, or that already has records, just
                                // toggles and rebinds its own summary row. A collapsed category
                                // with no records instead goes to flowSummaryCategoryCallback with
                                // the row position, period and category item; this adapter does
                                // not toggle it in that case.
                                if (categoryUi.expanded || categoryUi.records.isNotEmpty()) {
                                    categoryUi.expanded = !categoryUi.expanded
                                    notifyItemChanged(position)
                                } else {
                                    flowSummaryCategoryCallback(
                                        position,
                                        summary.period,
                                        categoryUi
                                    )
                                }
                            }
                            // The count and arrow forward to layoutText.performClick, so all three
                            // views follow the same expand-or-request rule.
                            tvCount.setOnClickListener { layoutText.performClick() }
                            ivSubOpen.setOnClickListener { layoutText.performClick() }
                            // The detail view was inflated with attachToParent false, so it is
                            // added here once it is fully set up.
                            holder.binding.layoutDetails.addView(root)
                        }
                    }
                }
                // The header toggles only summary.expanded and rebinds this single position,
                // leaving the selection state untouched.
                holder.binding.layoutHeader.setOnClickListener {
                    summary.expanded = !summary.expanded
                    notifyItemChanged(position)
                }
            }

        }

    }

    // Adds one tappable chip for a flow record to the category's grid. The selection is matched by
    // record time rather than by position.
    private fun addFlowCategoryRecord(
        detailBinding: ItemFlowSummaryV2DetailBinding,
        categoryName: String,
        record: FlowEventRecordV2
    ) {
        ItemFlowSummaryV2RecordBinding.inflate(
            LayoutInflater.from(detailBinding.root.context),
            detailBinding.gridRecords,
            false
        ).apply {
            tvTime.text = DateChangeUtils.StringToString(
                record.recordTime,
                DateChangeUtils.DateStyle.HH_MM_SS
            )
            // The label is the localized category name followed by a space and a literal 1.
            tvLabel.text = "$categoryName 1"
            // Both branches set a background, so a reused chip does not keep an old highlight.
            if (record.recordTime == selectFlowSummaryV2RecordTime) {
                root.setBackgroundResource(R.drawable.bg_event_round_red)
            } else {
                root.setBackgroundResource(R.drawable.bg_flow_summary_record)
            }
            // A full refresh clears the highlight on chips in other summary rows. This does not
            // change selectPosition, so a regular row and a record chip can both look selected.
            root.setOnClickListener {
                selectFlowSummaryV2RecordTime = record.recordTime
                notifyDataSetChanged()
                callback(record.recordTime)
            }
            // A width of 0 with column weight 1 lets GridLayout give the columns equal shares of
            // the row's width. The margins are 4 top, 8 end and 4 bottom from dimension resources.
            val params = GridLayout.LayoutParams().apply {
                width = 0
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                setMargins(
                    0,
                    mActivity.resources.getDimensionPixelSize(R.dimen.dp_4),
                    mActivity.resources.getDimensionPixelSize(R.dimen.dp_8),
                    mActivity.resources.getDimensionPixelSize(R.dimen.dp_4)
                )
            }
            // Passing params with addView applies the grid layout settings to the chip when it is
            // attached.
            detailBinding.gridRecords.addView(root, params)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An out-of-range position falls back to the base class type, which onCreateViewHolder
        // does not handle.
        if (position < 0 || position >= mList.size) return super.getItemViewType(position)
        val item = mList[position]
        // The item's runtime class selects the type, and for AiEventNew the isLarge flag is also
        // read at that moment.
        return when (item) {
            is AiEventNew -> if (isLarge) TYPE_EVENT_LARGE else TYPE_EVENT
            is IposTicket -> TYPE_POS
            is DetectionEvent -> TYPE_DETECTION
            is FlowEventDetailBean -> TYPE_FLOW
            is FlowEventSummaryV2Ui -> TYPE_FLOW_SUMMARY_V2
            is AiEventSum -> TYPE_FILE_EVENT
            else -> super.getItemViewType(position)
        }
    }

    // Values from 60 up are split. For example, 3725 gives min 62 and s 5; because 62 >= 60 this
    // becomes h 1, minu 2, shown as 1 hour, 2 minutes, 5 seconds. An input of exactly 60 is shown
    // as 1 minute 0 seconds, and 3600 as 1 hour 0 minutes 0 seconds.
    fun formatSeconds(seconds:Int): String? {
        // Whole minutes and hours are split off with integer division and remainder.
        if (seconds >= 60) {
            val s = seconds % 60
            val min = seconds / 60
            return if (min >= 60) {
                val minu = min % 60
                val h = min / 60
                h.toString() + activity?.getString(R.string.hour) + minu + activity?.getString(R.string.minute2) + s + activity?.getString(R.string.second)
            } else {
                min.toString() + activity?.getString(R.string.minute2) + s + activity?.getString(R.string.second)
            }
        } else {
            // Values below 60, including 0 and negatives, keep only the seconds; for example, 45
            // gives 45 followed by the second unit text.
            return "$seconds" + activity?.getString(R.string.second)
        }
    }

    /**
     * 根据列表项获取记录时间戳
     * @return 时间戳（毫秒），无法识别的类型返回-1
     */
    fun getTimeFromEntity(entity: Any): Long {
        // Parses the time field that fits the entity's class into milliseconds. AiEventSum has
        // ":00:00" added to sumTime before parsing, and an unknown class returns -1.
        return when (entity) {
            is AiEventSum -> DateChangeUtils.formatDateToMllionSeconds(entity.sumTime + ":00:00")
            is AiEventNew -> DateChangeUtils.formatDateToMllionSeconds(entity.createTime)
            is IposTicket -> DateChangeUtils.formatDateToMllionSeconds(entity.ticketTimeStr)
            is DetectionEvent -> DateChangeUtils.formatDateToMllionSeconds(entity.createTime)
            is FlowEventDetailBean -> DateChangeUtils.formatDateToMllionSeconds(entity.recordTime)
            is FlowEventSummaryV2Ui -> DateChangeUtils.formatDateToMllionSeconds(entity.period)
            else -> -1
        }
    }

    // Does a linear scan for the row whose parsed time is closest to the target time in
    // milliseconds. It returns -1 for an empty list or when no entry has a usable time.
    fun getNearestPosition(time:Long): Int {
        if(mList.isEmpty()) return -1
        var minDifference = Long.MAX_VALUE
        var indexOfClosest = -1
        var currentElementTime = 0L
        var difference = 0L

        // 遍历数组以找到具有最接近时间戳的对象
        for ((index, entity) in mList.withIndex()) {
            currentElementTime = getTimeFromEntity(entity)
            // Entries with the -1 sentinel are skipped, so unknown item classes never win.
            if (currentElementTime != -1L) {
                difference = Math.abs(currentElementTime - time)
                // The strict comparison keeps the earliest index on ties. For row times 1000, 3000
                // and 5000 with a target of 4000, the differences are 3000, 1000 and 1000, so
                // index 1 is returned.
                if (difference < minDifference) {
                    minDifference = difference
                    indexOfClosest = index
                }
            }
        }
        return indexOfClosest
    }

    /**
     * 根据position获取记录时间戳
     * @return 时间戳（毫秒）
     */
    fun getNearestTime(position:Int): Long {
        // Repeats the per-class parsing of getTimeFromEntity, but an empty list, a bad position or
        // an unknown class gives 0 rather than -1.
        if (mList.isEmpty() || position < 0 || position >= mList.size) return 0
        val item = mList[position]
        return when (item) {
            is AiEventSum -> DateChangeUtils.formatDateToMllionSeconds(item.sumTime + ":00:00")
            is AiEventNew -> DateChangeUtils.formatDateToMllionSeconds(item.createTime)
            is IposTicket -> DateChangeUtils.formatDateToMllionSeconds(item.ticketTimeStr)
            is DetectionEvent -> DateChangeUtils.formatDateToMllionSeconds(item.createTime)
            is FlowEventDetailBean -> DateChangeUtils.formatDateToMllionSeconds(item.recordTime)
            is FlowEventSummaryV2Ui -> DateChangeUtils.formatDateToMllionSeconds(item.period)
            else -> 0
        }
    }

    // Clears selectPosition but does not notify the adapter, so the caller must refresh before the
    // new label and the cleared highlight appear.
    fun setLabel(eventLabel: EventLabel) {
        this.eventLabel = eventLabel
        selectPosition = -1
    }

    // Changes the view type of every AiEventNew item without notifying the adapter; rows switch
    // layout only after the caller refreshes the list.
    fun changeLarge(isLarge: Boolean) {
        this.isLarge = isLarge
    }

    // Each holder class just keeps its binding so onBindViewHolder can reach the views after
    // casting.
    private inner class ViewFileHolder : RecyclerView.ViewHolder {
        var binding:ItemFileEventBinding
        constructor(b: ItemFileEventBinding) : super(b.root){
            binding = b
        }
    }

    private inner class ViewHolder : RecyclerView.ViewHolder {
        var binding:ItemEventBinding
        constructor(b: ItemEventBinding) : super(b.root){
            binding = b
        }

    }

    private inner class LargeViewHolder : RecyclerView.ViewHolder {
        var binding:ItemLargeEventBinding
        constructor(b: ItemLargeEventBinding) : super(b.root){
            binding = b
        }

    }

    private inner class ViewPosHolder : RecyclerView.ViewHolder {
        var binding:ItemPosEventBinding
        constructor(b: ItemPosEventBinding) : super(b.root){
            binding = b
        }

    }

    private inner class ViewDetectionHolder : RecyclerView.ViewHolder {
        var binding:ItemDetectionEventBinding
        constructor(b: ItemDetectionEventBinding) : super(b.root){
            binding = b
        }
    }

    private inner class ViewFlowHolder : RecyclerView.ViewHolder {
        var binding:ItemEventFlowBinding
        constructor(b: ItemEventFlowBinding) : super(b.root){
            binding = b
        }
    }

    // Keeps the summary binding, whose layoutDetails container is refilled on each bind.
    private inner class ViewFlowSummaryV2Holder : RecyclerView.ViewHolder {
        var binding:ItemFlowSummaryV2Binding
        constructor(b: ItemFlowSummaryV2Binding) : super(b.root){
            binding = b
        }
    }


}
