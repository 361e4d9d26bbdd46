/*
 * Builds a two-level bottom-sheet picker that replaces one picture in a list with images generated
 * from AI event streams. The outer sheet pages through the shop's AI events in a time window
 * ending at createTime. Tapping an event opens an inner sheet of its streams. Picking a stream
 * first requests a generated image and only then records the pick. Each inner sheet edits a
 * private copy of that event's picks and merges it into the shared selectedItems on its own
 * Confirm. The outer Confirm turns the picks into pictures, splices them into a copy of the
 * original list at replaceStartIndex and hands the result to onConfirm.
 */
package com.teldatro.lib_patrol_shop.dialog

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.AiEventReplaceEventAdapter
import com.teldatro.lib_patrol_shop.adapter.AiEventReplaceStreamAdapter
import com.teldatro.lib_patrol_shop.databinding.DialogAiEventPictureReplaceBinding
import com.teldatro.lib_patrol_shop.databinding.DialogAiEventStreamPictureBinding
import com.teldatro.model.cruise.AiLogEventPage
import com.teldatro.model.cruise.AiLogEventSimple
import com.teldatro.model.handover.PicBo
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Nothing is requested or shown until show() is called; the paging and selection state lives for
 * as long as this instance does.
 */
class AiEventPictureReplaceDialog(
    private val activity: FragmentActivity,
    private val dbviewshopId: String?,
    private val deptId: Int,
    private val shopName: String?,
    private val createTime: String?,
    originPictures: List<CruiseShopParentListPic>?,
    private val replaceStartIndex: Int,
    private val onConfirm: (List<CruiseShopParentListPic>) -> Unit
) {
    /**
     * eventId is kept beside the stream so picks can be counted and replaced per event without
     * parsing the map key.
     */
    private data class SelectedEventStream(val eventId: Long?, val stream: AiLogEventSimple)

    /**
     * A private copy, so the caller's list is never modified; a null input becomes an empty list.
     */
    private val originalPictures = originPictures?.toMutableList() ?: mutableListOf()
    /**
     * Committed picks keyed by selectionKey. Insertion order decides the order of the replacement
     * pictures, and an event re-confirmed in its inner sheet moves its picks to the end.
     */
    private val selectedItems = linkedMapOf<String, SelectedEventStream>()
    /**
     * Picks whose image request has not returned yet; they count towards the limit.
     */
    private val pendingSelections = mutableSetOf<(String) -> Unit>()

    private var eventBinding: DialogAiEventPictureReplaceBinding? = null
    private var eventDialog: BottomSheetDialog? = null
    /**
     * Assigned in show() before the first loadEvents, whose success callback writes into it.
     */
    private lateinit var eventAdapter: AiEventReplaceEventAdapter
    private var eventCurrentPage = 0
    private var eventTotalPages = 0
    /**
     * Guards against overlapping page requests while one is in flight.
     */
    private var eventLoading = false
    /**
     * Starts true so the first load is allowed; only success responses update it.
     */
    private var eventHasMore = true

    fun show() {
        // Without a shop id there is nothing to query, so no sheet is shown.
        if (dbviewshopId.isNullOrBlank()) {
            ToastUtil.showToast(activity, R.string.ai_event_check_item_info_empty)
            return
        }

        eventBinding = DialogAiEventPictureReplaceBinding.inflate(activity.layoutInflater)
        eventBinding?.root?.layoutParams = sheetLayoutParams()
        val currentAdapter = AiEventReplaceEventAdapter(
            shopName = shopName,
            selectedCountProvider = { event ->
                selectedItems.values.count { it.eventId == event.id }
            },
            onItemClick = this::showEventStreamDialog
        )
        eventAdapter = currentAdapter
        val currentEventBinding = eventBinding ?: return
        currentEventBinding.rvEvents.layoutManager = LinearLayoutManager(activity)
        currentEventBinding.rvEvents.adapter = currentAdapter
        currentEventBinding.rvEvents.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Loads the next page only on a downward scroll that has reached the bottom of the
                // list.
                if (dy <= 0 || recyclerView.canScrollVertically(1)) return
                loadEvents(eventCurrentPage + 1)
            }
        })
        currentEventBinding.tvCancel.setOnClickListener { eventDialog?.dismiss() }
        currentEventBinding.tvConfirm.setOnClickListener { confirmSelection() }
        eventDialog = createBottomSheet(currentEventBinding.root)
        updateEventHeader()
        eventDialog?.show()
        // Page 1 is requested last, after the adapter and sheet exist, and it replaces any rows
        // already in the adapter.
        loadEvents(1)
    }

    private fun loadEvents(page: Int) {
        // Page 1 ignores eventHasMore so a reload is always possible; later pages are skipped once
        // the server reports no more. A blank or unparseable createTime makes createTimeRange
        // return null, so nothing is fetched.
        if (eventLoading || page <= 0 || (page > 1 && !eventHasMore)) return
        val range = createTimeRange() ?: return
        eventLoading = true
        CruiseShopApi.getInstance().getAiEventPageByCheckItem(
            CruiseShopParamsSet.getAiEventPageByCheckItemParams(
                activity as? HttpCycleContext,
                dbviewshopId,
                deptId,
                range.first,
                range.second,
                page,
                EVENT_PAGE_SIZE
            ),
            object : OnResponseCallback<AiLogEventPage>() {
                override fun onSuccess(data: AiLogEventPage?) {
                    eventLoading = false
                    val records = data?.records ?: emptyList()
                    // Trusts the server's page number when it is positive and otherwise falls back
                    // to the requested page. A failed request leaves the page unchanged, so the
                    // next scroll retries the same page.
                    eventCurrentPage = data?.current?.takeIf { it > 0 } ?: page
                    eventTotalPages = data?.pages ?: 0
                    // With a known page count, current 3 of 3 pages means no more. With no page
                    // count, a full page of 50 records means there may be more, while 49 means
                    // there are none.
                    eventHasMore = if (eventTotalPages > 0) {
                        eventCurrentPage < eventTotalPages
                    } else {
                        records.size >= EVENT_PAGE_SIZE
                    }
                    if (page == 1) {
                        eventAdapter.replace(records)
                    } else {
                        eventAdapter.append(records)
                    }
                    // Falls back to the number of records in this response when the server sends
                    // no total.
                    eventBinding?.tvEventTotal?.text =
                        activity.getString(R.string.ai_event_total_format, data?.total ?: records.size)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    eventLoading = false
                    ToastUtil.showToast(activity, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    eventLoading = false
                    ToastUtil.showToast(activity, msg)
                }
            }
        )
    }

    private fun showEventStreamDialog(event: AiLogEventSimple) {
        val dialog = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        // A working copy of this event's committed picks. Back discards it, and Confirm swaps it
        // in for the event's entries in selectedItems.
        val dialogSelected = linkedMapOf<String, SelectedEventStream>()
        dialogSelected.putAll(selectedItems.filter { it.value.eventId == event.id })
        val binding = DialogAiEventStreamPictureBinding.inflate(activity.layoutInflater)
        binding.root.layoutParams = sheetLayoutParams()
        binding.tvTitle.text = event.name.orEmpty()
        binding.tvEventTime.text = event.createTime.orEmpty()
        binding.tvShopName.text = shopName.orEmpty()
        // The onSelect lambda needs the adapter that is still being built, so it reaches it
        // through this late-initialised reference.
        lateinit var adapterRef: AiEventReplaceStreamAdapter
        val adapter = AiEventReplaceStreamAdapter(
            isSelected = { stream ->
                dialogSelected.containsKey(selectionKey(event.id, stream.id))
            },
            onSelect = { stream ->
                generateThenSelect(event, stream, dialogSelected) {
                    binding.tvSelectedCount.text = selectedText(event.id, dialogSelected)
                    adapterRef.refreshSelection(stream)
                }
            },
            onPreview = this::generateThenPreview
        )
        adapterRef = adapter

        binding.tvBack.setOnClickListener {
            dialogSelected.clear()
            dialog.dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            // Removes the event's old picks before adding the working copy, so stream picks that
            // were unselected in this sheet disappear from the shared map.
            selectedItems.entries.removeAll { it.value.eventId == event.id }
            selectedItems.putAll(dialogSelected)
            updateEventHeader()
            eventAdapter.notifyDataSetChanged()
            dialog.dismiss()
        }
        binding.rvEventStreams.layoutManager = GridLayoutManager(activity, 2)
        binding.rvEventStreams.adapter = adapter
        binding.tvSelectedCount.text = selectedText(event.id, dialogSelected)
        dialog.setContentView(binding.root)
        // Expansion waits for the show callback because the Material sheet container exists only
        // once the dialog is shown.
        dialog.setOnShowListener { expand(dialog) }
        dialog.show()
        // Streams are fetched after the sheet is shown, so the grid starts empty until the
        // response arrives.
        loadEventStreams(event, adapter)
    }

    /**
     * Errors only show a toast and leave the grid as it was.
     */
    private fun loadEventStreams(event: AiLogEventSimple, adapter: AiEventReplaceStreamAdapter) {
        CruiseShopApi.getInstance().getAiEventSimpleDetailList(
            CruiseShopParamsSet.getAiEventSimpleDetailParams(activity as? HttpCycleContext, event.id, event.createTime),
            object : OnResponseCallback<List<AiLogEventSimple>>() {
                override fun onSuccess(data: List<AiLogEventSimple>?) {
                    adapter.replace(data ?: emptyList())
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    ToastUtil.showToast(activity, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    ToastUtil.showToast(activity, msg)
                }
            }
        )
    }

    /**
     * A tap toggles: an already-picked stream is removed at once, and a new one is recorded only
     * after its image is generated.
     */
    private fun generateThenSelect(
        event: AiLogEventSimple,
        stream: AiLogEventSimple,
        selectedStreams: MutableMap<String, SelectedEventStream>,
        onChanged: () -> Unit
    ) {
        val key = selectionKey(event.id, stream.id)
        if (selectedStreams.remove(key) != null) {
            onChanged()
            return
        }
        // The limit counts picks from other events plus this dialog's working picks for this
        // event and picks still waiting for their image, so 25 elsewhere and 5 here equals 30
        // and blocks a 31st pick.
        val selectedCount = selectedItems.values.count { it.eventId != event.id }
        if (selectedCount + selectedStreams.size + pendingSelections.size >= MAX_SELECT_COUNT) {
            ToastUtil.showToast(
                activity,
                activity.getString(R.string.ai_event_selection_limit, MAX_SELECT_COUNT)
            )
            return
        }
        // The pick stores a copy of the stream carrying the generated URL, which confirmSelection
        // later reads as the picture URL.
        val onImageReady: (String) -> Unit = { imageUrl ->
            selectedStreams[key] = SelectedEventStream(
                eventId = event.id,
                stream = stream.copy(imageUrl = imageUrl)
            )
            onChanged()
        }
        // Registered before the request so taps made in the meantime already count toward the
        // limit; generateImage removes it on every outcome.
        pendingSelections.add(onImageReady)
        generateImage(stream, onImageReady)
    }

    /**
     * Generates an image for viewing only and records nothing; the pendingSelections removal
     * inside generateImage finds nothing to remove here.
     */
    private fun generateThenPreview(anchor: View, stream: AiLogEventSimple) {
        generateImage(stream) { imageUrl ->
            IntentUtils.goToViewImage(
                activity,
                anchor,
                mutableListOf(PicBo(imageUrl, 90)),
                false,
                0,
                intArrayOf(0),
                true
            )
        }
    }

    /**
     * Success, server error and network failure all clear the pending entry first. The callback
     * runs only when a URL can be extracted, so a failed generation leaves the stream unselected.
     */
    private fun generateImage(stream: AiLogEventSimple, onImageReady: (String) -> Unit) {
        CruiseShopApi.getInstance().generateAiEventStreamImage(
            CruiseShopParamsSet.generateAiEventStreamImageParams(
                activity as? HttpCycleContext,
                stream.id,
                stream.createTime
            ),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    pendingSelections.remove(onImageReady)
                    val imageUrl = extractImageUrl(data)
                    if (imageUrl != null) {
                        onImageReady(imageUrl)
                    } else {
                        ToastUtil.showToast(activity, R.string.ai_event_generate_image_failed)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    pendingSelections.remove(onImageReady)
                    ToastUtil.showToast(activity, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    pendingSelections.remove(onImageReady)
                    ToastUtil.showToast(activity, msg)
                }
            }
        )
    }

    private fun confirmSelection() {
        if (selectedItems.isEmpty()) {
            ToastUtil.showToast(activity, R.string.ai_event_select_picture)
            return
        }
        // Picks without a non-blank image URL are dropped, and each remaining pick becomes a
        // picture whose thumbnail is the same URL.
        val replacement = selectedItems.values.mapNotNull { selected ->
            val imageUrl = selected.stream.imageUrl.orEmpty().takeIf { it.isNotBlank() }
                ?: return@mapNotNull null
            CruiseShopParentListPic(imageUrl).apply {
                id = selected.stream.id?.toString()
                attachType = "0"
                thumbUrl = imageUrl
                snapshotTime = selected.stream.createTime
            }
        }
        // If every pick was dropped, the sheet stays open and onConfirm is not called.
        if (replacement.isEmpty()) return
        val updatedPictures = originalPictures.toMutableList()
        // The picture at the index is replaced by all picks. For [A, B, C] with index 1 and picks
        // p1 and p2 the result is [A, p1, p2, C]. An index of 5 is clamped to 3, so nothing is
        // removed and the picks are appended; a negative index is clamped to 0.
        val insertIndex = replaceStartIndex.coerceIn(0, updatedPictures.size)
        if (insertIndex < updatedPictures.size) {
            updatedPictures.removeAt(insertIndex)
        }
        updatedPictures.addAll(insertIndex, replacement)
        eventDialog?.dismiss()
        onConfirm(updatedPictures)
    }

    /**
     * The outer header shows the total of committed picks across all events.
     */
    private fun updateEventHeader() {
        eventBinding?.tvSelectedCount?.text = selectedPictureCountText(selectedItems.size)
    }

    /**
     * By default this counts committed picks; the inner sheet passes its working copy instead.
     */
    private fun selectedText(
        eventId: Long?,
        selectedStreams: Map<String, SelectedEventStream> = selectedItems
    ): CharSequence {
        return selectedPictureCountText(selectedStreams.values.count { it.eventId == eventId })
    }

    /**
     * Colours the first occurrence of the count's digits in the formatted string, for example the
     * "3" in a text reading 3 selected. If the digits are not found, the text is returned
     * uncoloured.
     */
    private fun selectedPictureCountText(count: Int): CharSequence {
        val text = activity.getString(R.string.ai_event_selected_picture_count, count)
        val countText = count.toString()
        val start = text.indexOf(countText)
        if (start < 0) return text
        return SpannableString(text).apply {
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(activity, R.color.pop_cruise_select_yes)
                ),
                start,
                start + countText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Event 12 and stream 7 give "12-7"; a null id appears as the text "null".
     */
    private fun selectionKey(eventId: Long?, streamId: Long?): String = "$eventId-$streamId"

    /**
     * A bare URL is returned trimmed. Otherwise the text is parsed as JSON: a string "data" counts
     * only if it starts with http, an object "data" is searched for imageTestUrl, then imageUrl,
     * then url, and any other "data" makes the same keys be read from the top level. Any exception
     * during parsing yields null.
     */
    private fun extractImageUrl(raw: String?): String? {
        val text = raw?.trim().orEmpty()
        if (text.startsWith("http", ignoreCase = true)) return text
        return runCatching {
            val json = JSON.parseObject(text)
            val dataValue = json.get("data")
            when (dataValue) {
                is String -> dataValue.takeIf { it.startsWith("http", ignoreCase = true) }
                is JSONObject -> dataValue.getString("imageTestUrl")
                    ?: dataValue.getString("imageUrl")
                    ?: dataValue.getString("url")
                else -> json.getString("imageTestUrl")
                    ?: json.getString("imageUrl")
                    ?: json.getString("url")
            }
        }.getOrNull()
    }

    /**
     * Both sheets share this theme and open fully expanded.
     */
    private fun createBottomSheet(content: View): BottomSheetDialog {
        return BottomSheetDialog(activity, R.style.Translucent_NoTitle).apply {
            setContentView(content)
            setOnShowListener { expand(this) }
        }
    }

    /**
     * Looks up the Material bottom-sheet container and returns quietly if it is not found.
     * skipCollapsed makes a downward drag dismiss the sheet instead of stopping at a collapsed
     * height.
     */
    private fun expand(dialog: BottomSheetDialog) {
        val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?: return
        val behavior = BottomSheetBehavior.from(sheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }

    private fun sheetLayoutParams(): ViewGroup.LayoutParams {
        // With a screen 2000 px tall, the ratio gives a sheet 1640 px high.
        val height = (activity.resources.displayMetrics.heightPixels * SHEET_HEIGHT_RATIO).toInt()
        return ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        )
    }

    // Range runs from midnight two days before createTime up to createTime itself.
    private fun createTimeRange(): Pair<String, String>? {
        // A null or blank createTime yields no range.
        val endText = createTime
            ?.takeIf { it.isNotBlank() }
            ?: return null
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val endCalendar = Calendar.getInstance()
        // A parse failure yields null instead of throwing, so loadEvents then does nothing.
        endCalendar.time = runCatching {
            format.parse(endText)
        }.getOrNull() ?: return null
        // A createTime of 15:30 on some day D gives a start of 00:00:00 on day D minus 2.
        val startCalendar = Calendar.getInstance().apply {
            timeInMillis = endCalendar.timeInMillis
            add(Calendar.DAY_OF_YEAR, -2)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // The start is formatted with the same pattern, while the end is the caller's text
        // unchanged.
        return format.format(startCalendar.time) to endText
    }

    companion object {
        /**
         * A cap on total picks across all events, including picks still waiting for their image.
         */
        private const val MAX_SELECT_COUNT = 30
        /**
         * The page size requested and also the threshold for guessing whether more pages exist.
         */
        private const val EVENT_PAGE_SIZE = 50
        /**
         * The share of screen height used by both sheets.
         */
        private const val SHEET_HEIGHT_RATIO = 0.82f
    }
}
