/*
 * Shows store tags as a horizontal bar and the stores under the chosen tag as a two-column grid,
 * with pull-to-refresh, paging and a full tag picker dialog. fetchData asks the presenter for
 * tags; setTagList filters them, picks the first tag and starts a refresh, whose listener asks the
 * presenter for stores; setStoreList then fills or extends the grid. Tag bar clicks and dialog
 * picks all write tagChoosePos and tagId, then call autoRefresh so the same refresh path reloads
 * page 1. Scroll distance and visibility changes are sent over EventBus as SlideTitleEvent values.
 */
package com.teldatro.lib_store_choose.ui.fragment

import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.okhttplib.okhttp.HttpTaskHandler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.ViewInterface.IStoreTagV2View
import com.teldatro.lib_store_choose.databinding.DeviceEmptyPosPicBinding
import com.teldatro.lib_store_choose.databinding.FragmentStoretaglistV2Binding
import com.teldatro.lib_store_choose.databinding.ItemStoreV2ContentBinding
import com.teldatro.lib_store_choose.databinding.ItemTagV2ContentBinding
import com.teldatro.lib_store_choose.event.SlideTitleEvent
import com.teldatro.lib_store_choose.presenter.StoreTagV2Presenter
import com.teldatro.lib_store_choose.widget.BubblePopupWindow
import com.teldatro.lib_store_choose.widget.ChooseFullTagDialog
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.common.OvoPostcard
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.model.StoreWithDeviceInfo
import com.teldatro.model.ungroup.ChildTags
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.water.WaterConfigUtils
import com.scwang.smart.refresh.header.MaterialHeader
import com.socks.library.KLog

import java.util.ArrayList

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus

class StoreTagV2Fragment : BaseMvpBindingFragment<IStoreTagV2View, StoreTagV2Presenter, FragmentStoretaglistV2Binding>(),
    IStoreTagV2View {

    private val TAG = "StoreTagV2Fragment"

    /**
     * Id sent with each store request; -1 until setTagList or a tag pick sets it.
     */
    private var tagId = -1
    /**
     * Index into dataList and the tag bar adapter of the highlighted tag; 0 means the first
     * filtered tag.
     */
    private var tagChoosePos = 0
    /**
     * Sum of vertical scroll since the last drag began, read by isNeedAnim once scrolling stops.
     */
    private var distance = 0
    /**
     * Holds the most recent bubble so hideBubbleTips can dismiss it; each showBubbleTips call
     * replaces it with a new window.
     */
    private var leftTopWindow: BubblePopupWindow? = null
    private lateinit var deviceEmptyPosPicBinding: DeviceEmptyPosPicBinding
    private lateinit var chooseFullTagDialog: ChooseFullTagDialog
    private lateinit var tagListAdapter: BaseBindingAdapter<ItemTagV2ContentBinding, UserShopTagModel>
    private lateinit var storeListAdapter: BaseBindingAdapter<ItemStoreV2ContentBinding, StoreWithDeviceInfo>
    /**
     * Tags with shopCount above 0, in server order; null until setTagList runs.
     */
    private var dataList : MutableList<UserShopTagModel>? = null

    override fun createPresenter(): StoreTagV2Presenter {
        return StoreTagV2Presenter()
    }

    override fun fetchData() {
        // Kept disabled until setTagList has a non-empty dataList, so the picker dialog never
        // opens before tags exist.
        binding.imMore.isEnabled = false
        presenter.getTagListInfo(this.requireActivity(), this)
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun initialize() {
        chooseFullTagDialog = ChooseFullTagDialog(this.requireActivity()).builder()
        tagListAdapter = object : BaseBindingAdapter<ItemTagV2ContentBinding, UserShopTagModel>() {
            override fun convert(holder: VBViewHolder<ItemTagV2ContentBinding>, item: UserShopTagModel) {
                holder.apply {
                    // Only the row whose layoutPosition equals tagChoosePos gets the chosen
                    // background and orange text, so both the old and new rows must be rebound
                    // when the choice moves.
                    vb.conItemTag.setBackgroundResource(if (tagChoosePos == layoutPosition) R.drawable.shape_tag_bg_chooed_r13 else R.drawable.shape_search_history_bg_r13)
                    vb.tvSearchKeyWord.setTextColor(requireActivity().resources.getColor(if (tagChoosePos == layoutPosition) R.color.color_FF9900 else R.color.color_FF33333))
                    vb.tvSearchKeyWord.text = item.tagName ?: item.pinyin ?: ""

                    // Rebinding lastPos clears the old highlight and rebinding the new position
                    // draws it.
                    vb.root.setOnClickListener {
                        val lastPos = tagChoosePos
                        tagChoosePos = layoutPosition
                        binding.recListTag.adapter?.notifyItemChanged(lastPos)
                        binding.recListTag.adapter?.notifyItemChanged(tagChoosePos)

                        // Posted so tagId is read after the bar update, then the task under
                        // HTTP_TASK_KEY is removed and autoRefresh starts a page 1 reload for the
                        // new tag through the refresh listener.
                        binding.recListTag.post {
                            this@StoreTagV2Fragment.tagId = dataList?.get(tagChoosePos)?.id ?: -1
                            HttpTaskHandler.getInstance()?.removeTask(HTTP_TASK_KEY)
                            binding.smartLayout.autoRefresh()
                        }
                    }
                }
            }
        }

        val linearLayoutManager = LinearLayoutManager(requireActivity())
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recListTag.layoutManager = linearLayoutManager
        binding.recListTag.adapter = tagListAdapter

        storeListAdapter = object: BaseBindingAdapter<ItemStoreV2ContentBinding, StoreWithDeviceInfo>() {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): VBViewHolder<ItemStoreV2ContentBinding> {
                val vHolder = super.onCreateViewHolder(parent, viewType)
                // The empty-view holder is returned untouched; the sizing below applies only to
                // store item layouts.
                if(viewType == BaseQuickAdapter.EMPTY_VIEW) {
                    return vHolder
                }

                // 设置边界
                vHolder.vb.apply {
                    //重置imageview 的宽高
                    val imStoreImgLp: ViewGroup.LayoutParams = imStoreImg.layoutParams
                    // Each cell is half of the screen width less 40dp. For example, on a 1080px
                    // screen where 40dp is 120px: (1080 - 120) / 2 = 480px wide, and the image is
                    // 480 * 0.58 = 278px high after truncation.
                    imStoreImgLp.width =
                        (ScreenUtils.getScreenWidth(requireActivity()) - DensityUtils.dip2px(this@StoreTagV2Fragment.requireActivity(),40f)) / 2
                    imStoreImgLp.height = (imStoreImgLp.width * 0.58).toInt()
                    imStoreImg.layoutParams = imStoreImgLp

                    //重置外部的宽度
                    val conItemTagLp: ViewGroup.LayoutParams = conItemTag.layoutParams
                    // The outer item uses the same width as the image, so both grid columns match
                    // it.
                    conItemTagLp.width =
                        (ScreenUtils.getScreenWidth(requireActivity()) - DensityUtils.dip2px(this@StoreTagV2Fragment.requireActivity(),40f)) / 2
                    conItemTag.layoutParams = conItemTagLp
                }

                return vHolder
            }

            override fun convert(holder: VBViewHolder<ItemStoreV2ContentBinding>, item: StoreWithDeviceInfo) {
                holder.apply {
                    vb.apply {
                        // Shows the first device's thumbnail when the store has devices, else
                        // passes an empty url. with_out_pic_4 is set as both placeholder and error
                        // image, with the top corners rounded.
                        ImageLoader.load(activity,
                            if(!item.devices.isNullOrEmpty()) item.devices?.get(0)?.thumbUrl else "",
                            imStoreImg,
                            ImageOptions.Builder().placeholder(com.teldatro.lib_common.R.drawable.with_out_pic_4).error(com.teldatro.lib_common.R.drawable.with_out_pic_4).round(15, ImageOptions.CornerType.TOP).build())
                        // Device count is the list size, or 0 when devices is null, followed by
                        // the localized suffix.
                        tvStoreFileCount.text = "${item.devices?.size ?: 0}${requireActivity().getString(R.string.shop_edit_devices_count)}"
                        tvStoreName.text = item.name

                        // Returning true consumes every touch on the name. Pressing shows the full
                        // name in a bubble until release or cancel, and a tap on the name does not
                        // reach the root click below.
                        tvStoreName.setOnTouchListener { view, event ->
                            when (event.action) {
                                MotionEvent.ACTION_DOWN ->
                                    showBubbleTips(view, item.name ?: "")
                                MotionEvent.ACTION_UP,
                                MotionEvent.ACTION_CANCEL,
                                MotionEvent.ACTION_OUTSIDE -> {
                                    hideBubbleTips()
                                }
                            }
                            true
                        }

                        root.setOnClickListener {
                            // Opens the store video list with the devices as JSON, the store name
                            // and searchType 3; storeId falls back to 0 when the id is null.
                            val postcard: OvoPostcard = OvoRouter.build("/StoreList/StoreVideoListActivity")
                                .withString("devicesList", GsonUtils.toJson(item.devices))
                                .withString("titleName", item.name)
                                .withInt("searchType",3)

                            postcard.withInt("storeId", item.id ?: 0).navigation()
                        }
                    }
                }
            }
        }

        deviceEmptyPosPicBinding =
            DeviceEmptyPosPicBinding.inflate(requireActivity().layoutInflater)
        storeListAdapter.setEmptyView(deviceEmptyPosPicBinding.root)

        // Two columns, which is why the cell width above is half the screen.
        binding.recListStore.layoutManager = GridLayoutManager(requireActivity(),2,RecyclerView.VERTICAL,false)
        binding.recListStore.adapter = storeListAdapter
        binding.recListStore.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // When scrolling stops, isNeedAnim decides from the distance gathered since
                    // the drag began.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        isNeedAnim()
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // Restarts the count at each new drag, so a fling's settling scroll still
                        // adds to the same gesture.
                        distance = 0
                    }

                    RecyclerView.SCROLL_STATE_SETTLING -> {
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                distance += dy
                Log.e("hahahha", "distance++++++$distance+++++")
            }
        })

        // Load more starts off; setStoreList turns it on only when a page came back full.
        binding.smartLayout
            .setEnableHeaderTranslationContent(false)
            .setRefreshHeader(MaterialHeader(requireActivity()))
            .setEnableLoadMore(false)
            .setEnableRefresh(true)

        // Every refresh restarts at page 1 with the current tagId. finishRefresh runs right after
        // the request is issued, so the header does not wait for the response.
        binding.smartLayout.setOnRefreshListener {
            EventBus.getDefault().post(SlideTitleEvent(1))
            presenter.postSearchStoreAndDevices.pageNumber = 1
            presenter.getStoreList(requireActivity(), this@StoreTagV2Fragment, tagId)
            it.finishRefresh()
        }

        // Requests the next page for the same tag; setStoreList appends it because pageNumber is
        // no longer 1.
        binding.smartLayout.setOnLoadMoreListener {
            presenter.postSearchStoreAndDevices.pageNumber++
            presenter.getStoreList(requireActivity(), this@StoreTagV2Fragment, tagId)
            it.finishLoadMore()
        }

        binding.imMore.setOnClickListener {
            val chooseFullTagDialog = chooseFullTagDialog

            // The right-hand list opens with a synthetic "all" entry: id 0, the parent's
            // shopCount, and parentId set to the chosen tag's id. The parent's children with
            // shopCount above 0 follow it.
            val list: MutableList<ChildTags> = ArrayList()
            ChildTags().apply {
                id = 0
                tagName = requireActivity().getString(R.string.all)
                shopCount = dataList?.get(tagChoosePos)?.shopCount ?: 0
                parentId = dataList?.get(tagChoosePos)?.id ?: 0
                list.add(this)
            }

            dataList?.get(tagChoosePos)?.childTags?.let { data ->
                data.forEach {
                    if (it.shopCount > 0) {
                        list.add(it)
                    }
                }
            }

            // The dialog and presenter.tagList share the same list, so later index lookups in
            // presenter.tagList match the rows the dialog shows.
            chooseFullTagDialog.leftList = dataList ?: ArrayList()
            chooseFullTagDialog.tagList = list
            chooseFullTagDialog.leftChooseIndex = tagChoosePos
            chooseFullTagDialog.chooseIndex = presenter.chooseIndex
            presenter.tagList = list

            // Picking a left-hand tag rebuilds the right list the same way for that tag and resets
            // both choice indexes to 0, the "all" entry, without reloading yet.
            chooseFullTagDialog.onLeftResult = { index ->
                KLog.i(TAG, "on left item click:${index},${dataList?.get(index)?.tagName}")

                val childTagsList = ArrayList<ChildTags>()
                ChildTags().apply {
                    id = 0
                    tagName = requireActivity().getString(R.string.all)
                    shopCount = dataList?.get(index)?.shopCount ?: 0
                    parentId = dataList?.get(index)?.id ?: 0
                    childTagsList.add(this)
                }

                dataList?.get(index)?.childTags?.let {tag ->
                    tag.forEach {
                        if (it.shopCount > 0) {
                            childTagsList.add(it)
                        }
                    }
                }

                presenter.chooseIndex = 0
                presenter.tagList = childTagsList
                chooseFullTagDialog.chooseIndex = 0
                chooseFullTagDialog.leftList = dataList ?: ArrayList()
                chooseFullTagDialog.tagList = childTagsList
            }

            // Picking a right-hand entry stores its index and moves the bar highlight to the
            // dialog's left choice. The bar is scrolled so the highlighted tag is visible.
            chooseFullTagDialog.onResult = { index ->
                KLog.i(TAG, "on right item click:${index},${chooseFullTagDialog.tagList[index].tagName}")
                presenter.chooseIndex = index
                val lastPos = tagChoosePos
                tagChoosePos = chooseFullTagDialog.leftChooseIndex
                binding.recListTag.adapter?.notifyItemChanged(lastPos)
                binding.recListTag.adapter?.notifyItemChanged(tagChoosePos)

                binding.recListTag.let {
                    ShortLetterUtils.moveToPosition(
                        it,
                        it.layoutManager as LinearLayoutManager,
                        tagChoosePos
                    )
                }

                binding.recListTag.post {
                    // Index 0 is the "all" entry, so its parentId selects the whole parent tag;
                    // any other index uses the child tag's own id. With a parent of id 7 and
                    // children 12 and 15, index 0 gives 7 and index 2 gives 15.
                    tagId = if (presenter.chooseIndex == 0) {
                        presenter.tagList[presenter.chooseIndex]?.parentId ?: -1
                    } else {
                        presenter.tagList[presenter.chooseIndex]?.id ?: -1
                    }

                    HttpTaskHandler.getInstance()?.removeTask(HTTP_TASK_KEY)
                    binding.smartLayout.autoRefresh()
                }
            }

            // Submit moves the highlight to leftIndex. tagId is taken from presenter.chooseIndex
            // as last set by onResult or onLeftResult, then reloaded at once without posting.
            chooseFullTagDialog.onSubmit = { leftIndex, rightIndex ->
                KLog.i(TAG, "on submit:${leftIndex},${rightIndex},${dataList?.get(leftIndex)?.tagName}")
                val lastPos = tagChoosePos
                tagChoosePos = leftIndex
                binding.recListTag.adapter?.notifyItemChanged(lastPos)
                binding.recListTag.adapter?.notifyItemChanged(tagChoosePos)

                tagId = if (presenter.chooseIndex == 0) {
                    presenter.tagList[presenter.chooseIndex]?.parentId ?: -1
                } else {
                    presenter.tagList[presenter.chooseIndex]?.id ?: -1
                }

                HttpTaskHandler.getInstance()?.removeTask(HTTP_TASK_KEY)
                binding.smartLayout.autoRefresh()
            }
            // Scrolls the dialog's right list to the saved choice before it is shown.
            chooseFullTagDialog.movePos(presenter.chooseIndex)
            chooseFullTagDialog.show()
        }

        binding.imMoreVideoMode.setOnClickListener {
            // Passes the current tag position, tagId and page number to the camera screen.
            OvoRouter.build("/StoreList/AllStoreCameraActivity")
                .withInt("comeFrom", 0)
                .withInt("pos", tagChoosePos)
                .withInt("tagId", tagId)
                .withInt("firstDataPage", presenter.postSearchStoreAndDevices.pageNumber)
                .navigation()
        }

        //水印num = 2
        WaterConfigUtils.addPageWaterMark(mActivity, 2, binding.tvWaterMark)
    }

    /**
     * Only the latest bubble is tracked, so only that one is dismissed.
     */
    private fun hideBubbleTips() {
        if (leftTopWindow != null && leftTopWindow!!.isShowing) {
            leftTopWindow!!.dismiss()
        }
    }

    /**
     * A new popup and TextView are built on each press: 14sp grey text with 10dp side and 5dp top
     * and bottom margins, shown above the pressed view.
     */
    private fun showBubbleTips(view: View, strContent: String) {
        leftTopWindow = BubblePopupWindow(requireActivity())
        val textView = TextView(requireActivity())
        val layoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(
            DensityUtils.dip2px(requireActivity(), 10f),
            DensityUtils.dip2px(requireActivity(), 5f),
            DensityUtils.dip2px(requireActivity(), 10f),
            DensityUtils.dip2px(requireActivity(), 5f)
        )
        textView.layoutParams = layoutParams
        textView.text = strContent
        textView.textSize = 14f
        textView.setTextColor(requireActivity().resources.getColor(R.color.color_7F7F7F))
        leftTopWindow!!.setBubbleView(textView)
        leftTopWindow!!.show(view, Gravity.TOP)
    }

    /**
     * Only a move of more than 10px counts. Summed dy of 25 posts 0 and -25 posts 1, while -5 or 8
     * post nothing.
     */
    private fun isNeedAnim() {
        if (distance < 0) {
            if (abs(distance) > 10) {
                EventBus.getDefault().post(SlideTitleEvent(1))
            }
        } else if (distance > 0) {
            if (abs(distance) > 10) {
                EventBus.getDefault().post(SlideTitleEvent(0))
            }
        }
    }

    /**
     * Tags with no shops are dropped before any use, so every index in the bar, dialog and
     * dataList refers to the same filtered list.
     */
    override fun setTagList(childTags: List<ChildTags>, data: List<UserShopTagModel>) {
        dataList = ArrayList()
        data.forEach {
            if (it.shopCount > 0) {
                dataList!!.add(it)
            }
        }

        // Posted to the bar's view queue so the views change on the main thread after any pending
        // layout.
        binding.recListTag.post {
            // With no usable tags, the empty view gets the no-tag text, the bar and camera button
            // are hidden, and refresh is switched off, so no store request is made.
            if (dataList.isNullOrEmpty()) {
                deviceEmptyPosPicBinding.tvNoDataDesc.text = getString(R.string.no_data_tag)
                binding.conListTag.visibility = View.GONE
                binding.imMoreVideoMode.visibility = View.GONE
                binding.smartLayout.setEnableRefresh(false)
            } else {
                binding.conListTag.visibility = View.VISIBLE
                binding.imMoreVideoMode.visibility = View.VISIBLE
                tagChoosePos = 0
                KLog.i(TAG,"data list size:${dataList?.size}")
                // The first load selects the first child of the first tag when it has children,
                // else that tag's own id. For a first tag of id 7 with children 12 and 15, tagId
                // becomes 12.
                this.tagId = if (!dataList?.get(0)?.childTags.isNullOrEmpty()) dataList?.get(0)?.childTags?.get(tagChoosePos)?.id ?: -1 else dataList?.get(0)?.id ?: -1
                binding.smartLayout.setEnableRefresh(true)
                tagListAdapter.setNewInstance(dataList!!)
                binding.imMore.isEnabled = true
                // Starts the first store load through the refresh listener.
                binding.smartLayout.autoRefresh()
            }
        }
    }

    /**
     * pageNumber decides replace or append; the no-shop text is set only when the first page is
     * empty.
     */
    override fun setStoreList(listStore: MutableList<StoreWithDeviceInfo>, total: Int) {
        if(listStore.isEmpty() && presenter.postSearchStoreAndDevices.pageNumber == 1) {
            deviceEmptyPosPicBinding.tvNoDataDesc.text = getString(R.string.no_shop_list)
        }
        if (presenter.postSearchStoreAndDevices.pageNumber == 1) {
            storeListAdapter.setNewInstance(listStore)
        } else {
            storeListAdapter.addData(listStore)
        }
        // A full page implies there may be more. With a pageSize of 20, a total of 20 keeps load
        // more on and 19 turns it off.
        binding.smartLayout.setEnableLoadMore(total >= presenter.postSearchStoreAndDevices.pageSize)
    }

    /**
     * Shows or hides the loading dialog, with an empty message, while the presenter has a request
     * running.
     */
    override fun dialogState(state: Boolean) {
        if (state) {
            startDialog("")
        } else {
            closeDialog()
        }
    }

    override fun dealClickAction(v: View) {}

    /**
     * When the page is hidden, SlideTitleEvent(1) is posted, the same value sent on refresh and on
     * upward scrolls.
     */
    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        if (!isVisibleToUser) {
            EventBus.getDefault().post(SlideTitleEvent(1))
        }
    }
}
