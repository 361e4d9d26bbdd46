/*
 * Shows a full-screen search popup that first looks up groups by keyword and can then switch to a
 * paged list of the stores inside one chosen group. A keyword submitted from the keyboard or
 * tapped in the history chips is stored in content, and the group refresh layout's auto refresh
 * runs the group search. Tapping a group's "more stores" control sets tempGroupId and showModel to
 * 1 and shows the store layout, whose refresh and load-more run the store search. When the store
 * list stops scrolling, extra device and metric data is fetched for the visible rows and merged
 * into the adapter's items by id. Recent keywords are kept per user in EasyDataStore as a JSON
 * array, newest first, with at most 15 entries.
 */
package com.dallalix.teldatro.widgets

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.teldatro.api.OkHttpToRetrofit
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.commonapi.StoreChooseApi
import com.teldatro.api.commonapi.StoreParamsSet
import com.teldatro.api.commonapi.UserTagApi
import com.teldatro.api.commonapi.UserTagParamsSet
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.shop.ShopApi
import com.teldatro.api.shop.ShopParamsSet
import com.teldatro.event.device.DeviceSelectEvent
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_store_choose.ShopConstant
import com.teldatro.lib_store_choose.adapter.storeadapter.NewCommonStickyHeadAdaptert
import com.teldatro.lib_store_choose.adapter.storeadapter.NewHomeShopListAdapter
import com.teldatro.lib_store_choose.databinding.DeviceEmptyPosPicBinding
import com.teldatro.lib_store_choose.databinding.ItemSearchGroupHeadBinding
import com.teldatro.lib_store_choose.databinding.ItemSearchGroupListBinding
import com.teldatro.lib_store_choose.databinding.ItemSearchStoreReviewBinding
import com.teldatro.lib_store_choose.databinding.PopShopChooseSearchBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.GroupSearchInfo
import com.teldatro.model.storeSearch.PostSearchStoreAndDevices
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.DevicesSets
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.result.ShopListObj
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.ExpiredDialog
import com.teldatro.widget.XEditText
import com.teldatro.widget.guide.util.ScreenUtils
import com.scwang.smart.refresh.header.MaterialHeader
import org.greenrobot.eventbus.EventBus
import java.util.Date

/**
 * Implements HttpCycleContext so that `this` can be passed to the request parameter builders,
 * which tag each request with httpTaskKey.
 */
class EnterpriseSearchPopWindowChange(
    private val activity: Activity,
    private val httpTaskKey: String?
) : HttpCycleContext {

    /**
     * Total store count compared against the adapter's item count to decide whether load-more
     * stays enabled; nothing in this class assigns it, so it stays 0.
     */
    private var mTotal = 0
    /**
     * Built from the cached user id, so each signed-in user reads and writes a separate history
     * list.
     */
    private val HISTORY_SEARCH_KEY: String
    /**
     * Last submitted keyword, shared by the group search and the store search; it stays null until
     * a search is submitted or a history chip is tapped.
     */
    private var content: String? = null
    private val searchList: MutableList<FavorShop> = ArrayList()
    private var listener: IGroupSearchListener? = null
    /**
     * Page size passed to every store search request; pageNumber is its 1-based page index.
     */
    private var pageSize = 20 //默认请求门店数目
    /**
     * Reset to 1 by the store refresh and raised by one on each load-more.
     */
    var pageNumber = 1 //分页请求数据参数
    /**
     * Group whose stores the store search is limited to; it is -1 until a group's "more stores"
     * control is tapped, and it is also sent as the only groupId in the metrics request.
     */
    private var tempGroupId = -1
    /**
     * Recent keywords, newest at index 0; replaced by the stored list whenever initHistoryFlow
     * finds saved data.
     */
    private var searchHistory: ArrayList<String> = ArrayList()
    private lateinit var deviceEmptyPosPicBinding: DeviceEmptyPosPicBinding
    private lateinit var newHomeShopListAdapter: NewHomeShopListAdapter
    private lateinit var groupListHeadView: ItemSearchGroupHeadBinding
    private var mGroupAdapter: BaseBindingAdapter<ItemSearchGroupListBinding, GroupSearchInfo>? = null

    /**
     * Assigned once in init and never cleared in this class, which is why the rest of the code
     * dereferences it with !!.
     */
    var mBinding: PopShopChooseSearchBinding?

    private var showModel = 0
    /**
     * Only onScrolled reads this flag, and only while it is true does it load devices and metrics
     * for the rows now in view, then clear it.
     */
    private var isMoveToPosition = false
    /**
     * First and last visible store rows, saved by scrollToGetNewShopData for postShopDataList to
     * read.
     */
    private var mFirstItem = 0
    private var mLastItem = 0
    private val popupWindow: PopupWindow


    /**
     * Order matters here: the history key must exist before initViews calls initHistoryFlow, and
     * popupWindow must exist before initViews installs its dismiss listener.
     */
    init {
        HISTORY_SEARCH_KEY = LoginUtils.getCachedUserId() + "_GROUP_SEARCH"
        mBinding = PopShopChooseSearchBinding.inflate(LayoutInflater.from(activity))
        // Focusable and sized to match its parent, so it covers the screen below the anchor and
        // takes keyboard input.
        popupWindow = PopupWindow(
            mBinding!!.root,
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true
        )
        // A non-null background lets the focusable popup close on an outside touch or the back key
        // on older Android versions.
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        initViews()
        addEvents()
    }

    override fun getHttpTaskKey(): String? {
        return httpTaskKey
    }

    /**
     * The listener receives group taps and the popup's dismiss; it may be null, and every call to
     * it is null-safe.
     */
    fun setListener(listener: IGroupSearchListener?) {
        this.listener = listener
    }

    interface IGroupSearchListener {
        /**
         * Called with the group's id and name when a group row or one of its store previews is
         * tapped.
         */
        fun onItemClick(enterpriseId: Int?, groupName: String?)
        fun onDismiss()
    }

    /**
     * Sets up the group list, the group adapter with its header and empty view, the store list,
     * and the history chips; it is called once from init.
     */
    fun initViews() {
        mBinding?.apply {
            smartRefreshLayoutGroup.setEnableRefresh(true)
            smartRefreshLayoutGroup.setEnableHeaderTranslationContent(false)
            smartRefreshLayoutGroup.setEnableLoadMore(false)
            smartRefreshLayoutGroup.setRefreshHeader(MaterialHeader(activity))

            // The refresh only runs a search when a keyword has been submitted; with content still
            // null it just stops the spinner.
            smartRefreshLayoutGroup.setOnRefreshListener {
                KeyboardUtils.hideSoftKeyBoard(activity, mBinding?.shopChooseSearchEdit?.getXEditText())
                content?.let { it1 -> searchGroup(it1) } ?: it.finishRefresh()
            }

            groupRecyclerView.setLayoutManager(LinearLayoutManager(activity))
            // Each group row highlights the keyword in the name, shows a logo or the name's first
            // letter, and shows the shop count and expiry state, plus up to three store previews
            // when the group has stores.
            mGroupAdapter =
                object :
                    BaseBindingAdapter<ItemSearchGroupListBinding, GroupSearchInfo>() {
                    override fun convert(
                        holder: VBViewHolder<ItemSearchGroupListBinding>,
                        item: GroupSearchInfo,
                    ) {
                        // Choosing a group reports it to the listener and closes the popup.
                        holder.vb.root.setOnClickListener {
                            listener?.onItemClick(item.id, item.name)
                            dismiss()
                        }

                        holder.vb.itemGroupName.text =
                            getSelectStr(content ?: "", item.name ?: "")

                        // When there is no icon URL, the logo is hidden and the first character of
                        // the trimmed name is shown instead; a blank name leaves that text null.
                        if (!item.icon.isNullOrEmpty()) {
                            holder.vb.itemGroupLogo.visibility = View.VISIBLE
                            holder.vb.itemHeadWithOutPic.visibility = View.INVISIBLE
                            ImageLoader.loadRound(
                                activity,
                                item.icon,
                                holder.vb.itemGroupLogo,
                                5,
                                R.drawable.ico_enterprise
                            )
                        } else {
                            holder.vb.itemGroupLogo.visibility = View.INVISIBLE
                            holder.vb.itemHeadWithOutPic.visibility = View.VISIBLE
                            holder.vb.itemHeadWithOutPic.text =
                                item.name?.trim()?.getOrNull(0)?.toString()
                        }

                        holder.vb.itemGroupShopMum.text = String.format(
                            activity.getString(R.string.group_shop_num),
                            item.shopCount ?: 0, item.shopCountLimit ?: 0
                        )
                        //判断有效截止时间是否过期
                        val surplusDays: Int = getSurplusDays(item.validateDate)
                        // Still valid: grey text with the formatted date and the days left, for
                        // example a date 10 days ahead shows the date followed by "(10" and the
                        // day unit.
                        if (surplusDays > 0) {
                            holder.vb.itemGroupExpirationDate.setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.color_595959
                                )
                            )
                            holder.vb.itemGroupExpirationDate.text = String.format(
                                activity.getString(R.string.group_shop_validate_date),
                                DateChangeUtils.StringToString(
                                    item.validateDate,
                                    DateChangeUtils.DateStyle.YYYY_MM_DD,
                                    DateChangeUtils.DateStyle.YYYY_MM_DD_EN
                                )
                            ) +" (" + surplusDays + activity.getString(R.string.ai_check_day) + ")"
                        } else {
                            // Expired: red text with the absolute day count first and the date in
                            // brackets, for example -3 shows as 3 days over.
                            holder.vb.itemGroupExpirationDate.setTextColor(
                                ContextCompat.getColor(
                                    activity,
                                    R.color.color_B44444
                                )
                            )
                            holder.vb.itemGroupExpirationDate.text =
                                (activity.getString(R.string.problem_date_over) + ": "
                                        + Math.abs(surplusDays)
                                        + activity.getString(R.string.ai_check_day)
                                        + " (" + DateChangeUtils.StringToString(
                                    item.validateDate,
                                    DateChangeUtils.DateStyle.YYYY_MM_DD,
                                    DateChangeUtils.DateStyle.YYYY_MM_DD_EN
                                )) + ")"
                        }


                        // With no stores, the preview area is hidden and convert returns early, so
                        // no preview views are built.
                        if (item.deps.isNullOrEmpty()) {
                            holder.vb.linStoreReviewData.visibility = View.GONE
                            return
                        } else {
                            holder.vb.linStoreReviewData.visibility = View.VISIBLE
                        }
                        // The "more stores" control only appears when the group has over three
                        // stores, since at most three are previewed inline.
                        holder.vb.tvStoreReviewData.visibility =
                            if ((item.deps?.size ?: 0) > 3) View.VISIBLE else View.GONE
                        // Switches to store mode for this group: it clears old results and makes
                        // the store layout visible before calling autoRefresh, whose listener
                        // loads page 1 for tempGroupId with the current keyword.
                        holder.vb.tvStoreReviewData.setOnClickListener {
                            showModel = 1
                            tempGroupId = item.id ?: -1
                            searchList.clear()
                            newHomeShopListAdapter.clearList()
                            newHomeShopListAdapter.notifyDataSetChanged()
                            mBinding?.smartRefreshLayoutGroup?.visibility = View.GONE
                            mBinding?.smartRefreshLayoutStore?.visibility = View.VISIBLE
                            mBinding?.smartRefreshLayoutStore?.autoRefresh()
                        }
                        // Rows are recycled, so previews from an earlier bind are removed before
                        // the new ones are added.
                        holder.vb.linStoreReviewDataItem.removeAllViews()
                        // Takes the first min(size, 3) stores, for example 5 stores give indices 0
                        // to 2 and 2 stores give 0 to 1.
                        for (info in item.deps?.subList(
                            0,
                            if ((item.deps?.size ?: 0) > 3) 3 else item.deps?.size ?: 0
                        )
                            ?: ArrayList()) {
                            val binding =
                                ItemSearchStoreReviewBinding.inflate(LayoutInflater.from(activity))
                            binding.tvStoreName.text = info.name
                            // Tapping a preview reports the group to the listener and opens that
                            // store's home page with a minimal FavorShop; a null store id becomes
                            // -200.
                            binding.root.setOnClickListener {
                                listener?.onItemClick(item.id, item.name)
                                val shop = FavorShop().apply {
                                    id = info.id ?: -200
                                    name = info.name
                                }

                                val bundle = Bundle().apply {
                                    putParcelable("INTENT_PARCEL_TAG", shop)
                                }
                                OvoRouter.build("/lib_store_home/StoreHomeActivity").with(bundle)
                                    .navigation()
                            }
                            holder.vb.linStoreReviewDataItem.addView(binding.root)
                        }
                    }
                }
            // The header shows the "found N groups" text that searchGroup fills in; the empty
            // view's text switches between "searching" and "no data".
            groupListHeadView = ItemSearchGroupHeadBinding.inflate(LayoutInflater.from(activity))
            mGroupAdapter!!.setHeaderView(groupListHeadView.root)

            deviceEmptyPosPicBinding = DeviceEmptyPosPicBinding.inflate(LayoutInflater.from(activity))
            mGroupAdapter!!.setEmptyView(deviceEmptyPosPicBinding.root)

            groupRecyclerView.adapter = mGroupAdapter

            initOldRecAdapter()
            shopChooseSearchEdit.setHintText(activity.getString(R.string.search))
            // Every way the popup closes, whether by dismiss(), an outside touch or back, reaches
            // the listener's onDismiss.
            popupWindow.setOnDismissListener { listener?.onDismiss() }

            initHistoryFlow()
        }

    }

    /**
     * Loads the saved keyword list, if any, and rebuilds one tappable chip per keyword, hiding the
     * history section when the list is empty.
     */
    private fun initHistoryFlow() {
        val searchHistoryStr = EasyDataStore.getData(
            AppDataAttach.getApplicationContext(), HISTORY_SEARCH_KEY, ""
        )
        if (!StringUtils.isBlank(searchHistoryStr)) {
            // The stored value is a JSON array of strings written by addHistory.
            searchHistory = JSON.parseArray(searchHistoryStr, String::class.java) as ArrayList<String>
        }
        mBinding?.apply {
            // Chips are removed first because addHistory calls this again after each new keyword,
            // and the old chips would otherwise stay.
            handoverSearchHistoryFlow.removeAllViews()
            if (searchHistory.isNotEmpty()) {
                handoverSearchHistoryLayout.visibility = View.VISIBLE

                for (s: String in searchHistory) {
                    val textView = TextView(activity)
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(
                        ScreenUtils.dp2px(activity, 4), ScreenUtils.dp2px(activity, 4),
                        ScreenUtils.dp2px(activity, 4), ScreenUtils.dp2px(activity, 4)
                    )
                    textView.layoutParams = layoutParams
                    textView.setBackgroundResource(R.drawable.bg_radius_10_f7f7f7)
                    textView.text = s
                    textView.setTextColor(ContextCompat.getColor(activity, R.color.text_333333))
                    textView.setSingleLine(true)
                    textView.setPadding(
                        ScreenUtils.dp2px(activity, 8), ScreenUtils.dp2px(activity, 6),
                        ScreenUtils.dp2px(activity, 8), ScreenUtils.dp2px(activity, 6)
                    )
                    // A chip fills the search box with its keyword, places the cursor at the end,
                    // and starts a group search through the group layout's auto refresh; unlike a
                    // keyboard search, it does not add to the history.
                    textView.setOnClickListener {
                        mBinding?.shopChooseSearchEdit?.getXEditText()?.setText(s)
                        mBinding?.shopChooseSearchEdit?.getXEditText()?.setSelection(s.length)
                        content = s
                        mBinding?.smartRefreshLayoutGroup?.visibility = View.VISIBLE
                        mBinding?.smartRefreshLayoutStore?.visibility = View.GONE
                        mBinding?.smartRefreshLayoutGroup?.autoRefresh()
                    }
                    textView.gravity = Gravity.CENTER
                    handoverSearchHistoryFlow.addView(textView)
                }
            } else {
                handoverSearchHistoryLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Colours the first case-insensitive match of keyWords inside groupName; a blank keyword or no
     * match returns the name without a span.
     */
    private fun getSelectStr(keyWords: String, groupName: String): SpannableString {
        val builder = SpannableString(groupName)
        if (!com.teldatro.utils.StringUtils.isBlank(keyWords)) {
            if (groupName.contains(keyWords, ignoreCase = true)) {
                val colorSpan = ForegroundColorSpan(
                    ContextCompat.getColor(
                        activity,
                        R.color.main_text_yellow_color
                    )
                )
                // Example: keyword "ab" in "xAbcab" gives start 1 and end 3, so only "Ab" is
                // coloured. The same ignoreCase rule as contains() keeps the index at 0 or above.
                val startIndex: Int = builder.toString().indexOf(keyWords, 0, true)
                val endIndex: Int = builder.toString().indexOf(keyWords, 0, true) + keyWords.length
                builder.setSpan(
                    colorSpan,
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }
        return builder
    }

    /**
     * Wires the cancel button, focuses the search box and installs the keyboard and text
     * listeners; it is called once from init.
     */
    fun addEvents() {
        mBinding!!.shopChooseSearchCancel.setOnClickListener { onBack() }
        mBinding!!.shopChooseSearchEdit.getXEditText().requestFocus()
        textChange()
    }

    /**
     * Back steps out of store mode first and only closes the popup when the group list is already
     * showing.
     */
    private fun onBack() {
        if (showModel == 1) {
            showModel = 0
            mBinding!!.smartRefreshLayoutGroup.visibility = View.VISIBLE
            mBinding!!.smartRefreshLayoutStore.visibility = View.GONE
            // Emptying the store list means the next group's stores don't briefly show the
            // previous results.
            newHomeShopListAdapter.setList(ArrayList())
        } else {
            KeyboardUtils.hideSoftKeyBoard(activity, mBinding!!.shopChooseSearchEdit.getXEditText())
            dismiss()
        }
    }

    /**
     * Guarded so that calling it while hidden does nothing, which lets row taps call it without
     * checking first.
     */
    fun dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss()
        }
    }

    fun isShowing(): Boolean {
        return popupWindow.isShowing()
    }

    /**
     * Clears the previous keyword and opens the popup below v. The keyboard is requested 200 ms
     * later so the popup's window exists when it tries to take input.
     */
    fun show(v: View?) {
        mBinding!!.shopChooseSearchEdit.setXEditTextContent("")
        mBinding!!.shopChooseSearchEdit.postDelayed({
            CommonUtils.showInputMethod(
                activity,
                mBinding!!.shopChooseSearchEdit.getXEditText()
            )
        }, 200)
        popupWindow.update()
        popupWindow.showAsDropDown(v)
    }

    /**
     * 分组搜索键盘动作
     */
    private fun textChange() {
        //监听键盘的搜索按键
        mBinding!!.shopChooseSearchEdit.setOnXEditEditorActionListener { actionId ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Only the search key on the keyboard submits; a blank keyword shows a hint toast
                // instead of searching.
                content = mBinding!!.shopChooseSearchEdit.getXEditTextContent()
                if (!com.teldatro.utils.StringUtils.isBlank(content)) {
                    // This auto refresh calls the group refresh listener, which reads content, so
                    // content must be assigned first.
                    mBinding!!.smartRefreshLayoutGroup.autoRefresh()
                    addHistory(content!!)
                    CommonUtils.hideInputMethod(
                        activity, mBinding!!.shopChooseSearchEdit.getXEditText()
                    )
                } else {
                    CommonUtils.showToast(
                        activity,
                        activity.getString(R.string.handover_search_keyword_hint)
                    )
                }
            }
        }
        mBinding!!.shopChooseSearchEdit.setOnXEditTextChangedListener(object :
            XEditText.onXEditTextChangedListener {
            // Clearing the box brings the history back and hides the results hint; typing by
            // itself does not search.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (com.teldatro.utils.StringUtils.isEmpty(s)) {
                    mBinding!!.handoverSearchHistoryLayout.visibility = View.VISIBLE
                    mBinding!!.handoverSearchCommentHintLayout.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    /**
     * Keeps the history unique and newest first: a repeated keyword is ignored, not moved. A 16th
     * entry drops the oldest, so the list holds at most 15, and it is saved before the chips are
     * rebuilt.
     */
    private fun addHistory(search: String) {
        if (!searchHistory.contains(search)) {
            searchHistory.add(0, search)
            while (searchHistory.size > 15) {
                searchHistory.removeAt(searchHistory.size - 1)
            }
            EasyDataStore.putData(
                AppDataAttach.getApplicationContext(), HISTORY_SEARCH_KEY,
                JSON.toJSONString(searchHistory)
            )
            initHistoryFlow()
        }
    }

    /**
     * Fetches every group matching the keyword in one request and replaces the group list. Success
     * with data fills the header count, while an empty result or a failure empties the list and
     * shows "no data".
     */
    private fun searchGroup(keyWords: String) {
        deviceEmptyPosPicBinding.tvNoDataDesc.text = activity.getString(R.string.searching)
        mBinding!!.handoverSearchHistoryLayout.visibility = View.GONE
        mBinding!!.handoverSearchCommentHintLayout.visibility = View.VISIBLE
        UserTagApi.getInstance()
            .getSearchShopListWithOutGroupId(
                UserTagParamsSet.postSearchShopListNew(
                    this,
                    PostSearchStoreAndDevices().also {
                        it.pageNumber = 1
                        // Page 1 with the largest Int as the page size asks for all matches at
                        // once, so the group list has no load-more.
                        it.pageSize = Int.MAX_VALUE
                        it.name = keyWords
                        it.searchType = 0
                        it.enterpriseId = null
                    }
                ),
                object : OnResponseCallback2<List<GroupSearchInfo>>() {
                    override fun onStart() {
                        super.onStart()
                    }

                    override fun onSuccess(
                        data: List<GroupSearchInfo>?,
                        total: Int?,
                    ) {
                        super.onSuccess(data, total)
                        // The spinner is stopped on success and on failure, since the search is
                        // started through the refresh layout.
                        mBinding!!.smartRefreshLayoutGroup.finishRefresh()
                        if (!data.isNullOrEmpty()) {
                            groupListHeadView.shopSearchCommentHintTxt.text =
                                String.format(
                                    activity.getString(R.string.search_group_tips),
                                    total
                                )
                            mGroupAdapter!!.setNewInstance(data.toMutableList())
                        } else {
                            mGroupAdapter!!.setNewInstance(ArrayList())
                            deviceEmptyPosPicBinding.tvNoDataDesc
                                .text = activity.getString(R.string.no_search_data)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        mBinding!!.smartRefreshLayoutGroup.finishRefresh()
                        mGroupAdapter!!.setNewInstance(ArrayList())
                        deviceEmptyPosPicBinding.tvNoDataDesc.text =
                            activity.getString(R.string.no_search_data)
                    }
                })
    }

    /**
     * 初始化原有适配器( 单门店点击项） 只点击门店来展示，不点击分组列表
     */
    private fun initOldRecAdapter() {
        // The store list supports pull-to-refresh, which reloads page 1, and load-more, which
        // requests the next page. Both read content with !!, so a keyword must already have been
        // set before store mode is entered.
        mBinding!!.smartRefreshLayoutStore.setEnableRefresh(true)
        mBinding!!.smartRefreshLayoutStore.setEnableHeaderTranslationContent(false)
        mBinding!!.smartRefreshLayoutStore.setEnableLoadMore(true)
        mBinding!!.smartRefreshLayoutStore.setRefreshHeader(MaterialHeader(activity))
        mBinding!!.smartRefreshLayoutStore.setOnRefreshListener {
            pageNumber = 1
            doSearchStore(content!!)
        }

        mBinding!!.smartRefreshLayoutStore.setOnLoadMoreListener {
            pageNumber++
            doSearchStore(content!!)
        }
        mBinding!!.storeRecyclerView.setLayoutManager(LinearLayoutManager(activity))
        mBinding!!.storeRecyclerView.setHasFixedSize(true)
        mBinding!!.storeRecyclerView.setItemAnimator(DefaultItemAnimator())
        newHomeShopListAdapter = NewHomeShopListAdapter(
            activity,
            object : NewCommonStickyHeadAdaptert.IStoreActionCallback {
                // Opens the store's home page, passing the whole FavorShop and its name.
                override fun onItemClick(position: Int, favorShop: FavorShop) {
                    val bundle = Bundle()
                    bundle.putParcelable("INTENT_PARCEL_TAG", favorShop)
                    bundle.putString("INTENT_SHOP_NAME", favorShop.name)
                    OvoRouter.build("/lib_store_home/StoreHomeActivity").with(bundle).navigation()
                }

                override fun onVideo(
                    favorShop: FavorShop,
                    clickPos: Int,
                ) {
                    // validateStatus 1 marks an expired store, which gets a dialog instead of
                    // video.
                    if (favorShop.validateStatus == 1) {
                        val expiredDialog = ExpiredDialog(activity)
                        expiredDialog.shopExpiredStyle()
                        expiredDialog.show()
                    } else {
                        // When ShopConstant.returnState is 1, the screen acts as a device picker:
                        // an online device (status 1) is posted as a DeviceSelectEvent and the
                        // activity finishes, while an offline device only shows a toast and stays.
                        // Otherwise the store's devices open in the player at clickPos.
                        if (ShopConstant.returnState == 1) {
                            val device = favorShop.devices?.get(clickPos)
                            if (device != null) {
                                if (device.status != 1) {
                                    CommonUtils.showToast(
                                        BaseApplication.getContext(), activity.resources
                                            .getString(R.string.device_offline)
                                    )
                                    return
                                }
                                EventBus.getDefault().post(
                                    DeviceSelectEvent(
                                        device.name ?: "",
                                        device.url,
                                        device.id ?: "0"
                                    )
                                )
                            }
                            activity.finish()
                        } else {
                            val deviceList: List<Device>? = favorShop.devices
                            CommonIntentUtils.goToPlayVideo(
                                activity,
                                deviceList,
                                clickPos,
                                favorShop.name,
                                favorShop.id
                            )
                        }
                    }
                }

                override fun onFavor(
                    id: Int,
                    imageButton: ImageButton,
                    position: Int,
                    favored: Boolean,
                ) {
                    // Sends the favour or unfavour request and flips the row's flag at once. The
                    // request callbacks later set the same value again and rerun the store search.
                    if (favored) {
                        unFavor(id, imageButton)
                    } else {
                        addFavor(id, imageButton)
                    }
                    if (favored) {
                        newHomeShopListAdapter.getList().get(position).isFavored = false
                    } else {
                        newHomeShopListAdapter.getList().get(position).isFavored = true
                    }
                    newHomeShopListAdapter.notifyItemChanged(position)
                }

                override fun onLabelClick() {
                }

                override fun onOrgClick() {
                }


                override fun onDelete(position: Int, shopListObj: ShopListObj) {}
                override fun onItemMultiClick(position: Int, favorShop: FavorShop) {}
                override fun onAtAll() {
                }

                // Opens the voucher upload page for the store id.
                override fun storeRentClick(id: Int) {
                    val bundle = Bundle().apply {
                        putInt("INTENT_ID_TAG", id)
                    }
                    OvoRouter.build("/lib_store_choose/UploadVoucherActivity").with(bundle).navigation()
                }
            })
        mBinding!!.storeRecyclerView.adapter = newHomeShopListAdapter
        // The scroll listener drives the lazy loading of devices and metrics for the rows that are
        // visible.
        mBinding!!.storeRecyclerView.addOnScrollListener(getOnVisibleItemListener(mBinding!!.storeRecyclerView.layoutManager as LinearLayoutManager))
    }

    /**
     * 获取recyclerView 正在可见 item 的监听
     *
     * @param layoutManager 线性显示布局管理器
     * @return 滚动监听器
     */
    private fun getOnVisibleItemListener(layoutManager: LinearLayoutManager): RecyclerView.OnScrollListener {
        // Work is done only when scrolling settles (idle), so a fling does not fire a request for
        // every frame.
        return object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_SETTLING, RecyclerView.SCROLL_STATE_DRAGGING -> {}
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Device lists are fetched only for users with the VIDEO privilege, while
                        // metrics are fetched for everyone.
                        if (LoginUtils.isPrivileges("VIDEO")) {
                            scrollToGetDevices(layoutManager)
                        }
                        scrollToGetNewShopData(layoutManager)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (isMoveToPosition) {
                    if (LoginUtils.isPrivileges("VIDEO")) {
                        scrollToGetDevices(layoutManager)
                    }
                    isMoveToPosition = false
                    scrollToGetNewShopData(layoutManager)
                }
            }
        }
    }

    /**
     * Saves the visible range for postShopDataList; before layout, when either position is
     * negative, it does nothing.
     */
    private fun scrollToGetNewShopData(layoutManager: LinearLayoutManager) {
        mFirstItem = layoutManager.findFirstVisibleItemPosition()
        mLastItem = layoutManager.findLastVisibleItemPosition()
        if (mFirstItem < 0 || mLastItem < 0) {
            return
        }
        postShopDataList(true)
    }

    /**
     * Requests metrics such as passenger flow and sales for a set of stores and writes them into
     * the adapter's items. With scrollType true it uses the visible rows that have neither
     * passenger flow nor total sale yet; otherwise it uses the list from the start, at most 19
     * stores.
     */
    fun postShopDataList(scrollType: Boolean) {
        val departments: MutableList<Int> = ArrayList()
        val groupIds: MutableList<Int> = ArrayList()
        groupIds.add(tempGroupId)
        if (scrollType) {
            for (i in mFirstItem..mLastItem) {
                if (ListUtils.isEmpty(newHomeShopListAdapter.getList())) {
                    continue
                }
                if (newHomeShopListAdapter.getItem(i).passengerFlow == null) {
                    if (newHomeShopListAdapter.getItem(i).totalSale == null) {
                        departments.add(newHomeShopListAdapter.getList().get(i).id)
                    }
                }
            }
        } else {
            if (ListUtils.isEmpty(newHomeShopListAdapter.getList())) {
                return
            }
            val size: Int =
                if (newHomeShopListAdapter.getList().size >= 20) 19 else newHomeShopListAdapter.getList().size
            for (i in 0 until size) {
                departments.add(newHomeShopListAdapter.getList().get(i).id)
            }
        }
        // The ids are serialised as JSON arrays and placed into a JSON text with unquoted keys,
        // which fastjson's parseObject accepts, for example {depIds:[3,7],groupId:[12]}.
        val depIds = JsonUtil.objectToJson(departments)
        val groupId = JsonUtil.objectToJson(groupIds)
        val okhttpRequest = OkHttpRequestParams()
        val `object` = JSONObject.parseObject(
            String.format(
                "{depIds:%s,groupId:%s}",
                depIds,
                groupId
            )
        )
        // The JSON body is only attached when a user is stored, so without one the request goes
        // out with no body.
        if (AppDataAttach.getUser(activity) != null) {
            okhttpRequest.applicationJson(`object`)
        }
        OkHttpToRetrofit.getInstance().postFormParseRequest(
            "/teldatro-organize/enterpriseConfigureTag/getDepartmentAndConfigureList",
            okhttpRequest,
            StoreDataModel::class.java,
            object : OnResponseCallback<List<StoreDataModel>>() {
                override fun onSuccess(model: List<StoreDataModel>?) {
                    super.onSuccess(model)
                    model ?: return
                    // An empty result changes no rows; it only redraws the list and turns
                    // load-more off when every store is loaded (itemCount == mTotal).
                    if (ListUtils.isEmpty(model)) {
                        newHomeShopListAdapter.notifyDataSetChanged()
                        if (newHomeShopListAdapter.itemCount == mTotal) {
                            mBinding!!.smartRefreshLayoutStore.setEnableLoadMore(false)
                        } else {
                            mBinding!!.smartRefreshLayoutStore.setEnableLoadMore(true)
                        }
                        return
                    }
                    // Copies each returned metric set onto the adapter item whose id equals the
                    // departmentId. The loops compare every row with every result, so the cost
                    // grows as rows times results.
                    if (newHomeShopListAdapter.itemCount > 0) {
                        var notifyPos = -1
                        for (i in 0 until newHomeShopListAdapter.itemCount) {
                            for (j in model.indices) {
                                if (newHomeShopListAdapter.getItem(i).id == model[j].departmentId) {
                                    newHomeShopListAdapter.getItem(i).setShowPassenger(model[j].isShowPassenger)
                                    newHomeShopListAdapter.getItem(i)
                                        .setPassengerFlow(model[j].passengerFlow)
                                    newHomeShopListAdapter.getItem(i)
                                        .setPassengerFlowRingIncreaseRate(model[j].passengerFlowRingIncreaseRate)
                                    newHomeShopListAdapter.getItem(i)
                                        .setNeedTodayOutsideFlow(model[j].isNeedTodayOutsideFlow)
                                    newHomeShopListAdapter.getItem(i)
                                        .setOutsidePassengerFlow(model[j].outsidePassengerFlow)
                                    newHomeShopListAdapter.getItem(i)
                                        .setNeedTodayInShopRate(model[j].isNeedTodayInShopRate)
                                    newHomeShopListAdapter.getItem(i)
                                        .setInShopRate(model[j].inShopRate)
                                    newHomeShopListAdapter.getItem(i)
                                        .setShowTotalSale(model[j].isShowTotalSale)
                                    newHomeShopListAdapter.getItem(i)
                                        .setStoreTotalSale(model[j].totalSale)
                                    newHomeShopListAdapter.getItem(i)
                                        .setTotalSaleRingIncreaseRate(model[j].totalSaleRingIncreaseRate)
                                    newHomeShopListAdapter.getItem(i)
                                        .setShowSaleReachRate(model[j].isShowSaleReachRate)
                                    newHomeShopListAdapter.getItem(i)
                                        .setSaleReachRate(model[j].saleReachRate)
                                    newHomeShopListAdapter.getItem(i)
                                        .setConfigureNumberVos(model[j].configureNumberVos)
                                    newHomeShopListAdapter.getItem(i)
                                        .setLastscore(model[j].score)
                                    newHomeShopListAdapter.getItem(i)
                                        .setScoreRate(model[j].scoreRate)
                                    newHomeShopListAdapter.getItem(i)
                                        .setLastTaskDays(model[j].lastTaskDays)
                                    notifyPos = i
                                }
                                // Runs inside the inner loop, so a matched row is redrawn right
                                // after it is updated and notifyPos is reset for the next match.
                                if (notifyPos > -1 && notifyPos < newHomeShopListAdapter.itemCount) {
                                    newHomeShopListAdapter.notifyItemChanged(notifyPos)
                                    notifyPos = -1
                                }
                            }
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    /**
     * Collects the ids of visible stores that have no devices yet and fetches their devices as one
     * comma-separated list.
     */
    fun scrollToGetDevices(layoutManager: LinearLayoutManager) {
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        if (firstVisibleItem < 0 || lastVisibleItem < 0) {
            return
        }
        val sb = StringBuilder()
        for (i in firstVisibleItem..lastVisibleItem) {
            if (ListUtils.isEmpty(newHomeShopListAdapter.getItem(i).devices)) {
                sb.append(",")
                sb.append(newHomeShopListAdapter.getItem(i).getId())
            }
        }
        // Removes the leading comma left by the append order, for example ",12,15" becomes
        // "12,15".
        sb.replace(0, 1, "")
        getDeviceList(sb.toString())
    }

    /**
     * Results are merged into the matching rows by setListDevices; no failure handling is added
     * here.
     */
    private fun getDeviceList(depIds: String) {
        CruiseShopApi.getInstance()
            .getShopDeviceListNew(depIds, object : OnResponseCallback<List<DevicesSets>?>() {
                override fun onSuccess(favorShops: List<DevicesSets>?) {
                    super.onSuccess(favorShops)
                    setListDevices(favorShops)
                }
            })
    }

    /**
     * 为列表中对应的门店赋值设备信息
     *
     * @param _list 门店的设备信息
     */
    private fun setListDevices(_list: List<DevicesSets>?) {
        // Any exception while merging is printed and dropped, so a bad response cannot crash the
        // popup.
        try {
            if (!ListUtils.isEmpty(_list)) {
                var notifyPos = -1
                for (shopDevices in _list!!) {
                    if (newHomeShopListAdapter.itemCount > 0) {
                        for (i in 0 until newHomeShopListAdapter.itemCount) {
                            // A matched row is redrawn even if the returned device list is empty.
                            // Devices are built with the store's name so each one carries it.
                            if (newHomeShopListAdapter.getItem(i).id == shopDevices.id) {
                                if (!ListUtils.isEmpty(shopDevices.devices)) {
                                    val devices: List<Device> = shopDevices.convertToDevices(
                                        newHomeShopListAdapter.getItem(i).name
                                    )
                                    newHomeShopListAdapter.getItem(i).devices = devices
                                }
                                notifyPos = i
                            }
                            if (notifyPos > -1 && notifyPos < newHomeShopListAdapter.itemCount) {
                                newHomeShopListAdapter.notifyItemChanged(notifyPos)
                                notifyPos = -1
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On success it marks the store as favoured, shows a toast and reruns the current store
     * search. On failure it makes the button clickable again and shows a network error.
     */
    private inner class AddFavorCallback(
        private val mIb: ImageButton,
        private val id: Int,
    ) :
        OnResponseCallback<Any>() {
        override fun onSuccess(`object`: Any?) {
            newHomeShopListAdapter.getList().firstOrNull { it.id == id }?.isFavored = true
            CommonUtils.showToast(activity, activity.getString(R.string.favor_success))
            doSearchStore(content!!)
        }

        override fun onFailure(errorCode: Int, errorMessage: String?) {
            mIb.isClickable = true
            CommonUtils.showToast(activity, activity.getString(R.string.network_error_retry))
        }
    }

    /**
     * Mirrors AddFavorCallback but clears the favoured flag.
     */
    private inner class UnFavorCallback(
        private val mIb: ImageButton,
        private val id: Int,
    ) :
        OnResponseCallback<Any>() {
        override fun onSuccess(`object`: Any?) {
            newHomeShopListAdapter.getList().firstOrNull { it.id == id }?.isFavored = false
            CommonUtils.showToast(activity, activity.getString(R.string.unfavor_success))
            doSearchStore(content!!)
        }

        override fun onFailure(errorCode: Int, errorMessage: String?) {
            mIb.isClickable = true
            CommonUtils.showToast(activity, activity.getString(R.string.network_error_retry))
        }
    }

    /**
     * Both calls send the same parameter set (this context and the store id) and differ only in
     * the endpoint and the callback.
     */
    private fun addFavor(id: Int, mIb: ImageButton) {
        StoreChooseApi.getInstance()
            .addFavor(StoreParamsSet.favorOrunfavor(this, id), AddFavorCallback(mIb, id))
    }

    private fun unFavor(id: Int, mIb: ImageButton) {
        StoreChooseApi.getInstance()
            .unFavor(StoreParamsSet.favorOrunfavor(this, id), UnFavorCallback(mIb, id))
    }

    /**
     * Days from now to the parsed yyyy-MM-dd date, truncated toward zero by the integer division.
     * For example, 36 hours ahead gives 1, 12 hours ahead gives 0 and 30 hours past gives -1. A
     * null or unparsable date gives 0.
     */
    private fun getSurplusDays(validateDate: String?): Int {
        //解析截止日期
        val validateDate: Date? = DateChangeUtils.StringToDate(
            validateDate,
            DateChangeUtils.DateStyle.YYYY_MM_DD
        )
        //定义截止时间
        val time: Long? = validateDate?.time
        //定义当前时间
        val nowTime = System.currentTimeMillis()
        return (((time ?: return 0) - nowTime) / (60 * 60 * 24 * 1000)).toInt() //天数
    }

    /**
     * 获取门店列表回调
     */
    private class DoSearchStoreCallback(
        private val context: Context,
    ) :
        OnResponseCallback2<List<FavorShop>>() {
        override fun onSuccess(data: List<FavorShop>?, total: Int?) {
            if (ListUtils.isEmpty(data)) {
                CommonUtils.showToast(context, context.getString(R.string.no_store_search_data))
            }
        }

        override fun onFailure(errorCode: Int, msg: String?) {
            CommonUtils.showToast(context, context.getString(R.string.no_store_search_data))
        }
    }

    /**
     * Hides the history and shows the results hint, then requests page pageNumber of pageSize
     * stores matching the keyword inside tempGroupId.
     */
    private fun doSearchStore(keyWords: String) {
        mBinding!!.handoverSearchHistoryLayout.visibility = View.GONE
        mBinding!!.handoverSearchCommentHintLayout.visibility = View.VISIBLE
        ShopApi.getInstance()
            .searchShopList(
                ShopParamsSet.saveSearchShopList(
                    this,
                    0,
                    keyWords,
                    pageSize,
                    pageNumber,
                    tempGroupId
                ), DoSearchStoreCallback(activity)
            )
    }
}
