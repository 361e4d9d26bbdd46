/*
 * Shows, for one camera device, its own preset positions, preset scenes from other devices, a grid
 * of pictures or recorded videos, and today's counters for AI, POS, motion-detection and
 * passenger-flow events. Presenter callbacks fill the private lists, and the fragment's handler
 * then redraws the two preset grids. When a list has more than eight entries, the grid shows the
 * first eight until the user expands it. Selections and watch states arrive through EventBus and
 * the host callback, and are stored in index fields that the view holders read. The host must
 * create the fragment with getInstance and call the load methods once the view exists.
 */
package com.dallalix.lib_video.fragment

import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoPictureBinding
import com.dallalix.lib_video.activity.VideoDownloadListActivity
import com.dallalix.lib_video.event.DevicePosEvent
import com.dallalix.lib_video.event.PresetSelectionEvent
import com.dallalix.lib_video.event.WatchStateChangedEvent
import com.dallalix.lib_video.iview.IVideoPictureView
import com.dallalix.lib_video.presenter.VideoPicturePresenter
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.dallalix.lib_video.widget.WatchActionHelper
import com.teldatro.dblib.database.model.VideoInfoCache
import com.teldatro.framework.abslist.ListViewDataAdapter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ai.event.AiEventNew
import com.teldatro.model.ai.event.AiEventTotal
import com.teldatro.model.ai.event.DetectionEvent
import com.teldatro.model.handover.PicBo
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.IposTicket
import com.teldatro.model.ungroup.PresettingInfo
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.model.videosetting.AiEventPermission
import com.teldatro.model.videosetting.ShopSceneModel
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoPictureFragment : BaseMvpFragment<IVideoPictureView, VideoPicturePresenter>(), IVideoPictureView {

    /**
     * Set only the first time onCreateView inflates; every view access goes through it with safe
     * calls.
     */
    private var binding: FragmentVideoPictureBinding? = null

    /**
     * Internal so that PresetViewHolder, which receives this fragment, can read the adapter and
     * the selection fields below.
     */
    internal var mPresettingViewAdapter: ListViewDataAdapter<PresettingInfo>? = null

    /**更多预设位**/
    private var mPresettingMoreAdapter: ListViewDataAdapter<ShopSceneModel>? = null

    /**
     * Full preset list of the current device. The preset adapter holds either all of it or its
     * first eight items, so adapter positions equal indices into this list.
     */
    private var mPresettingListData: MutableList<PresettingInfo>? = null
    /**
     * Reused buffer returned by getPresettingListData; it is cleared and refilled on each call.
     */
    var tempPresettingListData: MutableList<PresettingInfo?>? = arrayListOf()
    /**
     * Reused buffer returned by getPresettingMoreData, with the same reuse rule as the preset
     * buffer.
     */
    var tempPresettingMoreData: MutableList<ShopSceneModel?>? = arrayListOf()

    /**
     * Scenes from other devices, produced by filterCurrentSceneray; the same list instance is
     * cleared and refilled there.
     */
    private var mPresettingMoreData: MutableList<ShopSceneModel>? = null

    /**
     * Set only by getInstance, never through the arguments bundle.
     */
    private var mCallback: IVideoPictureActionCallback? = null
    private var mDeviceData: Device? = null
    /**
     * Created or updated by getAiEvent with the latest label id, and passed to the host when the
     * AI entry is clicked.
     */
    var aiEventNew: AiEventNew? = null

    private var mPicturesListData: List<ShakeCheckEntity>? = ArrayList()

    private var mPicturesGridViewAdapter: ListViewDataAdapter<ShakeCheckEntity>? = null
    internal var mIsPopupShowing: Boolean = false
    /**
     * Position request held back by getShowPos until the next preset list arrives;
     * getDevicePresetSuccess applies it once and then clears it.
     */
    private var mDevicePosEvent: DevicePosEvent? = null

    /** 记录被选中的mPresettingViewAdapter索引  */
    internal var mCurrentPos = -1

    /**最新点击的更多预设位索引**/
    internal var mCurrentMorePos = -1

    /** 记录长按的mPresettingViewAdapter索引  */
    internal var mLongPressPos = -1
    /**
     * Filled by setShopName and copied into each picture before the image viewer opens.
     */
    private var mShopId: Int = -1
    private var mShopName: String? = null
    private var mDeviceId: String? = null
    var videoList: List<VideoInfoCache> = ArrayList()
    private var mSelectScene: ShopSceneModel? = null
    /**
     * Cache of every scene returned by getScenes. While it is non-empty, later preset loads filter
     * it again instead of requesting scenes again.
     */
    var mMoreScence: MutableList<ShopSceneModel> = arrayListOf()
    /**
     * Shared with other fragments of the same activity because the provider is scoped to
     * requireActivity().
     */
    var mVideoModel: VideoViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before getAiEventPermission results arrive, since that callback posts into this
        // model.
        mVideoModel = ViewModelProvider(requireActivity()).get(VideoViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses the view kept from an earlier call, so the binding is created once per fragment
        // instance.
        if (rootView == null) {
            binding = FragmentVideoPictureBinding.inflate(inflater, container, false)
            rootView = binding!!.root
        }

        // The guard keeps a second onCreateView from registering the same subscriber twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        return rootView
    }

    /**
     * Runs the grid redraws queued by getDevicePresetSuccess and getScenesResult. Each branch
     * clears the adapter, refills it, then notifies it. Any exception, such as a list that is
     * still null, is caught and only printed.
     */
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        try {
            when (msg.what) {
                MSG_CHANGE_PRESETTING_POSITION -> {
                    binding?.texttureTvPreset?.visibility = View.VISIBLE
                    binding?.textturePresetGrid?.visibility = View.VISIBLE

                    mPresettingViewAdapter?.dataList?.clear()
                    // Example: 12 presets show the expand row and the first 8 items; 5 presets
                    // hide the row and show all 5.
                    if (mPresettingListData?.size!! > 8) {
                        // The expand row is only reachable here, so its click handler always sees
                        // a list longer than eight.
                        binding?.llTextturePreset?.visibility = View.VISIBLE
                        //默认只显示前8个
                        mPresettingViewAdapter?.dataList?.addAll(getPresettingListData()!!)
                    } else {
                        binding?.llTextturePreset?.visibility = View.GONE
                        mPresettingViewAdapter?.dataList?.addAll(mPresettingListData!!)
                    }
                    mPresettingViewAdapter?.notifyDataSetChanged()
                }
                MSG_CHANGE_PRESETTING_POSITION_MORE -> {
                    binding?.morePresetTv?.visibility = View.VISIBLE
                    binding?.morePresetGrid?.visibility = View.VISIBLE

                    mPresettingMoreAdapter?.dataList?.clear()
                    if (mPresettingMoreData?.size!! > 8) {
                        binding?.llMorePreset?.visibility = View.VISIBLE
                        //默认只显示前8个
                        mPresettingMoreAdapter?.dataList?.addAll(getPresettingMoreData()!!)

                    } else {
                        binding?.llMorePreset?.visibility = View.GONE
                        mPresettingMoreAdapter?.dataList?.addAll(mPresettingMoreData!!)
                    }

                    mPresettingMoreAdapter?.notifyDataSetChanged()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Called by the MVP base class to supply the presenter used by the load methods.
     */
    override fun createPresenter(): VideoPicturePresenter? {
        return VideoPicturePresenter()
    }

    /**
     * Sets up privilege-based visibility, the adapters, and all click handlers. It reads the
     * device from the "data" argument written by getInstance.
     */
    override fun initialize() {
        //权限
        if (!LoginUtils.isPrivileges("AI_INCIDENT")) binding?.cslAi?.visibility = View.GONE
        if (!LoginUtils.isPrivileges("POS_TAG")) binding?.cslPos?.visibility = View.GONE
        if (!LoginUtils.isPrivileges("MOTION_DETECTION_EVENT")) binding?.cslDetection?.visibility = View.GONE
        // The flow entry is also set visible explicitly, because getAiEventPermission and others
        // change entry visibility later.
        if (!LoginUtils.isPrivileges("PASSENGER_FLOW_EVENT")) binding?.cslFlow?.visibility = View.GONE else binding?.cslFlow?.visibility = View.VISIBLE
        // With none of the four event privileges, the whole event section title and row are
        // hidden.
        if (!LoginUtils.isPrivileges("AI_INCIDENT") && !LoginUtils.isPrivileges("POS_TAG") && !LoginUtils.isPrivileges("MOTION_DETECTION_EVENT") && !LoginUtils.isPrivileges("PASSENGER_FLOW_EVENT")) {
            binding?.eventTv?.visibility = View.GONE
            binding?.llEvent?.visibility = View.GONE
        }
        mDeviceData = requireArguments().getSerializable("data") as Device?

        mPicturesGridViewAdapter = ListViewDataAdapter({ PictureGridViewHolder(this) }, activity)
        KLog.e(TAG, "pic adapter is ${binding?.textturePresetGrid} , stop if null !")

        // Without the preset grid the method stops here, so no adapters or listeners after this
        // point are attached.
        if (binding?.textturePresetGrid == null) return

        binding?.textturePicturesGrid?.adapter = mPicturesGridViewAdapter

        mPresettingViewAdapter = ListViewDataAdapter({ PresetViewHolder(this) }, activity)
        binding?.textturePresetGrid?.adapter = mPresettingViewAdapter

        binding?.textturePresetGrid?.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Updates the highlight before the bounds check, so a tap beyond the list still
                // moves the selection mark.
                mCurrentPos = position
                mPresettingViewAdapter?.notifyDataSetChanged()
                // The size check guards the get calls below, because the adapter position indexes
                // mPresettingListData directly.
                if (mCallback != null && mPresettingListData != null && mPresettingListData?.size ?: 0 > position) {
                    mPresettingListData?.get(position)?.let { presettingInfo ->
                        mCallback?.onChangePreset(position, true, presettingInfo.getPresetNo())
                    }

                    // This fragment also subscribes to PresetSelectionEvent, so it receives its
                    // own post; every other registered instance also moves its selection to the
                    // same preset id.
                    mPresettingListData?.get(position)?.let { presettingInfo ->
                        val data = PresetSelectionEvent(presettingInfo.id, presettingInfo.getPresetNo())
                        EventBus.getDefault().post(data)
                    }
                }
            }
        }


        // Long press opens the watch-action popup. The event is always consumed, so no click
        // follows the long press.
        binding?.textturePresetGrid?.onItemLongClickListener = object : AdapterView.OnItemLongClickListener {
            override fun onItemLongClick(parent: AdapterView<*>, view: View, position: Int, id: Long): Boolean {
                // 没有管理权限时将不响应
                if (!LoginUtils.isPrivileges("WATCH_POSITION_CONFIGURATION")) {
                    return true
                }

                // mLongPressPos and mIsPopupShowing let the view holder mark the pressed item
                // while the popup is open. The dismiss lambda below resets both values.
                mLongPressPos = position
                mIsPopupShowing = true
                mPresettingViewAdapter?.notifyDataSetChanged()

                val helper = WatchActionHelper(mActivity)
                // A missing item yields id 0 and watching state 0 in the popup parameters.
                helper.show(WatchActionHelper.Params(view, mShopId, mPresettingViewAdapter?.getItem(position)?.id
                        ?: 0, position, mPresettingViewAdapter?.getItem(position)?.isWatching ?: 0, false), WatchCallback(this@VideoPictureFragment, helper)) {
                    mIsPopupShowing = false
                    mLongPressPos = -1
                    mPresettingViewAdapter?.notifyDataSetChanged()
                }
                return true
            }
        }


        initMorePresetView()
        // Opens a tapped grid entry, ignoring repeat taps within 600 ms. Entries with an id are
        // pictures; entries without one are treated as videos.
        binding?.textturePicturesGrid?.setOnItemClickListener { _, _, position, _ ->
            try {
                if (!CommonUtils.isFastRepeatClick(600L, TAG)) {
                    if (mPicturesGridViewAdapter != null && mPicturesListData != null) {
                        if (mPicturesListData?.get(position)?.id != null) {
                            // The viewer gets the whole list plus the tapped position, so the user
                            // can swipe through every entry.
                            val bos = ArrayList<PicBo>()
                            // Stays -1; it is passed unchanged to the viewer.
                            var shopId = -1
                            for (bo in mPicturesListData ?: ArrayList()) {
                                // Shop fields are stamped onto the entries only when a shop name
                                // has been set through setShopName.
                                if (!StringUtils.isBlank(mShopName)) {
                                    bo?.shopName = mShopName
                                    bo?.shopId = mShopId
                                    bo?.devicesId = mDeviceId
                                }
                                bos.add(PicBo(bo))
                            }
                            IntentUtils.goToViewImage(activity, null, false, true, position, false, -1, shopId, null, null, bos, intArrayOf(0), true)
                        } else {
                            val bundle = Bundle()
                            bundle.putString("data", mPicturesListData?.get(position)?.url)
                            // For flv URLs, tab_message carries the entry's shopId, defaulting to
                            // -1. For mp4 URLs it is -1. For other endings the key is not added.
                            if (mPicturesListData?.get(position)?.url?.endsWith("flv") == true) {
                                bundle.putInt("tab_message", mPicturesListData?.get(position)?.shopId ?: -1)
                            } else if (mPicturesListData?.get(position)?.url?.endsWith("mp4") == true) {
                                bundle.putInt("tab_message", -1)
                            }
                            OvoRouter.build("/lib_video/ReplayActivity").with(bundle).navigation()
                        }
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        binding?.rlPicturesTop?.setOnClickListener(this)
        // Toggles between all presets and the first eight. The label and contents follow the state
        // after switchState; isExpand false here means the full list is shown.
        binding?.llTextturePreset?.setOnClickListener {
            mPresettingViewAdapter?.dataList?.clear()
            binding?.eivTextturePreset?.switchState(true)
            if (binding?.eivTextturePreset?.isExpand == false) {
                binding?.tvState?.text = getString(R.string.handover_unexpand)
                mPresettingViewAdapter?.dataList?.addAll(mPresettingListData!!)
            } else {
                binding?.tvState?.text = getString(R.string.handover_expand)
                mPresettingViewAdapter?.dataList?.addAll(getPresettingListData()!!)
            }
            mPresettingViewAdapter?.notifyDataSetChanged()
        }

        // Same toggle for the other-device scene grid, using getPresettingMoreData for the
        // collapsed view.
        binding?.llMorePreset?.setOnClickListener {
            mPresettingMoreAdapter?.dataList?.clear()
            binding?.eivMorePreset?.switchState(true)
            if (binding?.eivMorePreset?.isExpand == false) {
                binding?.tvMorePresetState?.text = getString(R.string.handover_unexpand)
                mPresettingMoreAdapter?.dataList?.addAll(mPresettingMoreData!!)
            } else {
                binding?.tvMorePresetState?.text = getString(R.string.handover_expand)
                mPresettingMoreAdapter?.dataList?.addAll(getPresettingMoreData()!!)
            }

            mPresettingMoreAdapter?.notifyDataSetChanged()
        }

        // Event type codes sent to the host: 0 POS, 1 motion detection, 2 AI with the current
        // aiEventNew, 3 passenger flow.
        binding?.cslPos?.setOnClickListener {
            mCallback?.onEventClick(0, null)
        }

        binding?.cslDetection?.setOnClickListener {
            mCallback?.onEventClick(1, null)
        }

        binding?.cslAi?.setOnClickListener {
            mCallback?.onEventClick(2, aiEventNew)
        }

        binding?.cslFlow?.setOnClickListener {
            mCallback?.onEventClick(3, null)
        }

        hideByPrivilege()
    }

    /**
     * Starts today's AI, POS and detection requests inside the view's lifecycle scope. It does
     * nothing before the view exists or after it is destroyed.
     */
    fun getShopEvent() {
        if (view == null) {
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The query covers the current date from 00:00:00 to 23:59:59. A null device id is
            // sent as 0.
            presenter?.getAIItemList(this@VideoPictureFragment, mDeviceData?.depId, Integer.parseInt(mDeviceData?.id
                    ?: "0"), "${TimeUtil.currentDate} 00:00:00", "${TimeUtil.currentDate} 23:59:59")
            presenter?.getPosList(this@VideoPictureFragment, "${mDeviceData?.id}", TimeUtil.currentDate, mDeviceData?.depId)
            presenter?.getDetectionList(this@VideoPictureFragment, "${TimeUtil.currentDate} 00:00:00", "${TimeUtil.currentDate} 23:59:59", "${mDeviceData?.id}")
        }
    }

    fun isAiEventEntryVisible(): Boolean {
        return binding?.cslAi?.visibility == View.VISIBLE
    }

    fun isFlowEventEntryVisible(): Boolean {
        return binding?.cslFlow?.visibility == View.VISIBLE
    }

    /**
     * With neither privilege, the whole picture section is hidden. With only PHOTO, it is labelled
     * as photos. With only RECORD_DOWNLOAD, it is labelled as video download and filled from the
     * video request with an empty picture list. With both privileges, nothing is changed here.
     */
    private fun hideByPrivilege() {
        if (!LoginUtils.isPrivileges("PHOTO") && !LoginUtils.isPrivileges("RECORD_DOWNLOAD")) {
            binding?.rlPicturesTop?.visibility = View.GONE
            binding?.picListRl?.visibility = View.GONE
        } else {
            if (!LoginUtils.isPrivileges("RECORD_DOWNLOAD")) {
                binding?.picVideoTagTv?.text = getString(R.string.photo)
            } else if (!LoginUtils.isPrivileges("PHOTO")) {
                binding?.picVideoTagTv?.text = getString(R.string.video_play_download_video)
                viewLifecycleOwner.lifecycleScope.launch {
                    presenter?.getVideoListOne(activity, ArrayList(), LoginUtils.getCachedUserId(), mDeviceData?.id)
                }
            }
        }
    }

    /**
     * Only stores the values; they are applied when a picture is opened.
     */
    fun setShopName(shopName: String?, shopId: Int, deviceId: String?) {
        mShopName = shopName
        mShopId = shopId
        mDeviceId = deviceId
    }

    /**
     * Binds the other-device scene grid. A tap with a non-empty preId asks the host to move that
     * device to the preset and then collapses the section.
     */
    private fun initMorePresetView() {
        mPresettingMoreAdapter = ListViewDataAdapter({ MorePresetViewHolder(this) }, activity)
        binding?.morePresetGrid?.adapter = mPresettingMoreAdapter

        binding?.morePresetGrid?.onItemClickListener = object : AdapterView.OnItemClickListener {

            override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                mCurrentMorePos = position
                mPresettingMoreAdapter?.notifyDataSetChanged()
                // preId must be numeric text, since Integer.valueOf parses it for the callback.
                if (mCallback != null && mPresettingMoreData != null && mPresettingMoreData?.size!! > position
                        && !TextUtils.isEmpty(mPresettingMoreData?.get(position)?.preId)) {
                    // Remembered so that analysisPresetCheckPosition can highlight the matching
                    // preset once this device's own list reloads.
                    mSelectScene = mPresettingMoreData?.get(position)
                    val preId = Integer.valueOf(mSelectScene?.preId)
                    mCallback?.onChangeDevicePreset(mSelectScene?.deviceId, preId)
                    hideMorePresetLayout()
                }

            }
        }
    }

    /**
     * 隐藏更多组装布局
     */
    private fun hideMorePresetLayout() {
        // Empties the adapter before hiding it, so the next show starts from a fresh list.
        mPresettingMoreAdapter?.dataList?.clear()
        mPresettingMoreAdapter?.notifyDataSetChanged()
        //直接收起
        binding?.morePresetTv?.visibility = View.GONE
        binding?.morePresetGrid?.visibility = View.GONE
        binding?.llMorePreset?.visibility = View.GONE

        //直接收起更多预置位
        if (binding?.eivMorePreset?.isExpand == false) {
            binding?.eivMorePreset?.switchState(true)
            binding?.tvMorePresetState?.text = getString(R.string.handover_expand)
        }
    }

    /**
     * Counterpart of hideMorePresetLayout for the device's own presets; it is used when the list
     * is empty and by clearCache.
     */
    private fun hidePresetLayout() {
        //直接收起
        mPresettingViewAdapter?.dataList?.clear()
        mPresettingViewAdapter?.notifyDataSetChanged()
        binding?.texttureTvPreset?.visibility = View.GONE
        binding?.textturePresetGrid?.visibility = View.GONE
        binding?.llTextturePreset?.visibility = View.GONE

        //直接收起
        if (binding?.eivTextturePreset?.isExpand == false) {
            binding?.eivTextturePreset?.switchState(true)
            binding?.tvState?.text = getString(R.string.handover_expand)
        }

    }

    /**
     * Only the pictures top bar, given this fragment as listener in initialize, is handled. It
     * opens the download list for the current device, or shows an error toast when no device is
     * set.
     */
    override fun dealClickAction(v: View) {
        if (v.id == R.id.rl_pictures_top) {
            if (mDeviceData == null) {
                ToastUtil.showToast(requireContext(), R.string.shop_search_message_error)
                return
            }
            val bundle = Bundle()
            bundle.putSerializable("data", mDeviceData)
            IntentUtils.readyGo(requireActivity(), VideoDownloadListActivity::class.java, bundle)
        }
    }

    /**
     * Empty, and forceFetchData returns false. Data is loaded only through the public load methods
     * the host calls.
     */
    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a preset redraw that is still queued, so it does not run after destruction.
        if (mHandler?.hasMessages(MSG_CHANGE_PRESETTING_POSITION) == true) {
            mHandler?.removeMessages(MSG_CHANGE_PRESETTING_POSITION)
        }
        try {
            EventBus.getDefault().unregister(this)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Without RECORD_DOWNLOAD the pictures are shown as they are. Otherwise they are handed to
     * getVideoListOne together with the user and device ids.
     */
    override fun getDevicePictureListSuccess(dataList: List<ShakeCheckEntity>?) {

        KLog.i(TAG, "getDevicePictureListSuccess() size:${dataList?.size}")
        if (!LoginUtils.isPrivileges("RECORD_DOWNLOAD")) {
            addVideoAndPicture(dataList)
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                presenter?.getVideoListOne(activity, dataList, LoginUtils.getCachedUserId(), mDeviceData?.id)
            }
        }

    }

    override fun getDevicePictureListError(errorMsg: String?) {
        ToastUtil.showToast(requireActivity(), errorMsg)
    }

    /**
     * Replaces the grid contents with a copy of the given list. The grid or the empty-state view
     * is shown depending on the adapter count after the refill.
     */
    override fun addVideoAndPicture(dataList: List<ShakeCheckEntity>?) {
        mPicturesListData = dataList?.toMutableList()
        try {
            mPicturesGridViewAdapter?.dataList?.clear()
            if (mPicturesListData != null) {
                mPicturesGridViewAdapter?.dataList?.addAll(mPicturesListData ?: ArrayList())
            }
            mPicturesGridViewAdapter?.notifyDataSetChanged()

            if (mPicturesGridViewAdapter != null) {
                if (mPicturesGridViewAdapter?.count == 0) {
                    binding?.textturePicturesGrid?.visibility = View.GONE
                    binding?.textturePicturesNone?.visibility = View.VISIBLE
                } else {
                    binding?.textturePicturesGrid?.visibility = View.VISIBLE
                    binding?.textturePicturesNone?.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Handles this device's preset list first and then the other-device scenes. This order
     * matters, because filterCurrentSceneray excludes this device only when mPresettingListData is
     * non-null.
     */
    override fun getDevicePresetSuccess(dataList: List<PresettingInfo>?) {
        if (dataList != null) {
            KLog.i(TAG, "getDevicePresetSucces~mPresettingListData#size= ${dataList.size}")
            mPresettingListData = dataList.toMutableList()
            if (!mPresettingListData.isNullOrEmpty()) {
                binding?.textturePreset?.visibility = View.VISIBLE
                // Restores the highlight from a scene picked earlier in the more-preset grid
                // before any pending position event is applied.
                analysisPresetCheckPosition()

                if (mDevicePosEvent != null) {
                    //每次设备以及跟多预设位列表变化之前，存在根据自定义消息设置的预设位
                    for (index in mPresettingListData!!.indices) {
                        if (mPresettingListData?.get(index)?.id == mDevicePosEvent?.posId) {
                            mCurrentPos = index
                            mCallback?.onChangePreset(index, true, mDevicePosEvent?.posNo
                                    ?: 0)
                            break
                        }
                    }
                    mDevicePosEvent = null
                }

                // The redraw is posted to the handler and therefore runs after this method
                // returns.
                mHandler.sendEmptyMessage(MSG_CHANGE_PRESETTING_POSITION)
            } else {
                //直接收起所有
                hidePresetLayout()
            }
        }
        // Scenes are requested only while the cache is empty; getScenesResult then fills the cache
        // and redraws.
        if (ListUtils.isEmpty(mMoreScence)) {
            presenter?.getScenes(this, mDeviceData?.depId)
        } else {
            mPresettingMoreData = filterCurrentSceneray(mMoreScence)
            if (!ListUtils.isEmpty(mPresettingMoreData)) {
                binding?.textturePreset?.visibility = View.VISIBLE
                mHandler.sendEmptyMessage(MSG_CHANGE_PRESETTING_POSITION_MORE)
            } else {
                hideMorePresetLayout()

            }
        }
    }

    /**
     * 分析更多组装预设位选中
     */
    private fun analysisPresetCheckPosition() {
        if (mSelectScene != null && mSelectScene?.deviceId != null &&
                mSelectScene?.deviceId == mDeviceData?.id) {
            for (index in mPresettingListData!!.indices) {
                if (mSelectScene?.preId == mPresettingListData?.get(index)?.id.toString()) {
                    mCurrentPos = index
                    mPresettingListData?.get(index)?.let { presettingInfo ->
                        mCallback?.onChangePreset(mCurrentPos, true, presettingInfo.presetNo)
                    }
                    return
                }
            }
        }
    }

    /**
     * Stores the result as the scene cache and redraws the other-device grid, or hides it when the
     * filtered list is empty.
     */
    override fun getScenesResult(shopSceneModels: List<ShopSceneModel>?) {
        if (shopSceneModels != null) {
            mMoreScence = shopSceneModels as MutableList<ShopSceneModel>
            KLog.i(TAG, "getMoreScenesResult#size is ${shopSceneModels.size}")
            mPresettingMoreData = filterCurrentSceneray(shopSceneModels)
            if (!ListUtils.isEmpty(mPresettingMoreData)) {
                binding?.textturePreset?.visibility = View.VISIBLE
                mHandler.sendEmptyMessage(MSG_CHANGE_PRESETTING_POSITION_MORE)
            } else {
                //直接收起所有
                hideMorePresetLayout()
            }
        }
    }

    /**
     * A total of "0", null or empty shows a count of 0. Any other total updates the label id of
     * aiEventNew, creating it when needed.
     */
    override fun getAiEvent(aiEventTotal: AiEventTotal) {
        if ("0" == aiEventTotal.eventTotal || aiEventTotal.eventTotal.isNullOrEmpty()) {
            binding?.tvAiTime?.visibility = View.VISIBLE
            binding?.tvAiCount?.text = "0"
        } else {
            if (aiEventNew == null) aiEventNew = AiEventNew(aiEventTotal.lastEventLabelId) else aiEventNew?.labelId = aiEventTotal.lastEventLabelId
            binding?.tvAiTime?.visibility = View.VISIBLE
            binding?.tvAiCount?.text = aiEventTotal.eventTotal
        }
    }

    /**
     * Shows the number of tickets, or 0 for a null or empty list.
     */
    override fun getPosListSuccess(iposTickets: List<IposTicket>?) {
        if (ListUtils.isEmpty(iposTickets)) {
            binding?.tvPosTime?.visibility = View.VISIBLE
            binding?.tvPosCount?.text = "0"
        } else {
            binding?.tvPosTime?.visibility = View.VISIBLE
            binding?.tvPosCount?.text = "${iposTickets?.size}"
        }
    }

    override fun getDetectionList(detectionList: List<DetectionEvent>) {
        if (ListUtils.isEmpty(detectionList)) {
            binding?.tvDetectionTime?.visibility = View.VISIBLE
            binding?.tvDetectionCount?.text = "0"
        } else {
            binding?.tvDetectionTime?.visibility = View.VISIBLE
            binding?.tvDetectionCount?.text = "${detectionList.size}"
        }
    }

    /**
     * Shares the permission with the activity ViewModel. The motion-detection entry is shown only
     * when the permission has moving set and the user holds the MOTION_DETECTION_EVENT privilege.
     */
    override fun getAiEventPermission(aiEventPermission: AiEventPermission) {
        mVideoModel?.mAiEventPermission?.postValue(aiEventPermission)
        binding?.cslDetection?.visibility = if (aiEventPermission.moving && LoginUtils.isPrivileges("MOTION_DETECTION_EVENT")) View.VISIBLE else View.GONE
    }

    /**
     * 筛选出除去当前预设位的更多组装预设布局
     * @param moreScenesResult
     */
    private fun filterCurrentSceneray(moreScenesResult: List<ShopSceneModel>): MutableList<ShopSceneModel>? {
        KLog.i(TAG, "filterCurrentSceneray~")
        if (mPresettingListData != null) {
            //过滤当前摄像机的webscene,去除之后剩余的放在更多预设布局
            val id = mDeviceData?.id
            if (mPresettingMoreData == null) {
                mPresettingMoreData = java.util.ArrayList<ShopSceneModel>()
            }
            mPresettingMoreData?.clear()

            for (scm in moreScenesResult) {
                if (!TextUtils.isEmpty(scm.deviceId) && id != scm.deviceId) {
                    KLog.i(TAG, "filterCurrentSceneray~add scm。")
                    mPresettingMoreData?.add(scm)
                }
            }
        } else {
            if (mPresettingMoreData == null) {
                mPresettingMoreData = java.util.ArrayList<ShopSceneModel>()
            }
            mPresettingMoreData?.clear()
            for (scm in moreScenesResult) {
                KLog.i(TAG, "filterCurrentSceneray~add scm。")
                mPresettingMoreData?.add(scm)
            }
        }

        return mPresettingMoreData
    }

    fun setDeviceData(device: Device?) {
        mDeviceData = device
    }

    /**
     * Does nothing when no device is set or when the user has neither privilege. With PHOTO it
     * requests pictures. With only RECORD_DOWNLOAD it requests videos starting from an empty list.
     */
    fun loadPictures() {
        KLog.i(TAG, "loadPictures~")
        if (mDeviceData != null) {
            if (LoginUtils.isPrivileges("PHOTO") || LoginUtils.isPrivileges("RECORD_DOWNLOAD")) {
                if (LoginUtils.isPrivileges("PHOTO")) {
                    //有图片权限，需要去请求图片接口
                    presenter?.getDevicePictureList(context, mDeviceData?.id, mDeviceData?.depId)
                } else {
                    //仅仅有录像权限，需要屏蔽掉原接口，自己获取视频数据
                    val dataList: MutableList<ShakeCheckEntity> = mutableListOf()
                    viewLifecycleOwner.lifecycleScope.launch {
                        presenter?.getVideoListOne(activity, dataList, LoginUtils.getCachedUserId(), mDeviceData?.id)
                    }
                }

            } else {
                KLog.i(TAG, "loadPictures~无图片权限/无录像权限 return!")
                return
            }
        }
    }

    /**
     * clearCache runs first, so old selections and grids are hidden before the new device's
     * presets and AI permission are requested.
     */
    fun loadPresetPosition() {
        if (mDeviceData != null) {
            clearCache()
            presenter?.getDevicePreset(requireContext().applicationContext, mDeviceData?.id)
            presenter?.getAiEventPermission(this, mDeviceData?.id)
        }

    }

    /**去掉多视下tab画面之间切换的缓存联动  */
    private fun clearCache() {
        // Resets both selections so a highlight from the previous tab does not carry over.
        mCurrentPos = -1
        mCurrentMorePos = -1
        hidePresetLayout()
        hideMorePresetLayout()
    }

    /**
     * Returns the first eight presets in the shared buffer. It reads indices 0 to 7, so the list
     * must hold at least eight items; callers use it only when there are more than eight.
     */
    fun getPresettingListData(): MutableList<PresettingInfo?>? {
        tempPresettingListData?.clear()
        if (mPresettingListData != null) {
            for (i in 0..7) {
                tempPresettingListData?.add(mPresettingListData?.get(i))
            }
        }
        return tempPresettingListData
    }

    /**
     * Same rule as getPresettingListData, applied to the other-device scenes.
     */
    fun getPresettingMoreData(): MutableList<ShopSceneModel?>? {
        tempPresettingMoreData?.clear()
        if (mPresettingMoreData != null) {
            for (i in 0..7) {
                tempPresettingMoreData?.add(mPresettingMoreData?.get(i))
            }
        }
        return tempPresettingMoreData
    }

    fun showPassFlowData(inCount: Int) {
        binding?.tvFlowTime?.visibility = View.VISIBLE
        binding?.tvFlowCount?.text = inCount.toString()
    }

    /**
     * Keeps the time label visible and shows 0, as the other counters do for empty results.
     */
    fun hidePassFlowData() {
        binding?.tvFlowTime?.visibility = View.VISIBLE
        binding?.tvFlowCount?.text = "0"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getShowPos(devicePosEvent: DevicePosEvent) {
        if (devicePosEvent.posId != -200 && mPresettingListData != null) {
            for (index in mPresettingListData!!.indices) {
                if (mPresettingListData?.get(index)?.id == devicePosEvent.posId) {
                    mCurrentPos = index
                    mPresettingViewAdapter?.notifyDataSetChanged()
                    mCallback?.onChangePreset(index, true, devicePosEvent.posNo)
                    return
                }
            }
        } else {
            mDevicePosEvent = devicePosEvent
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PresetSelectionEvent) {
        try {
            val presettingList = mPresettingListData ?: return
            for (i in presettingList.indices) {
                if (presettingList[i]?.id == event.presetId) {
                    mCurrentPos = i
                    mPresettingViewAdapter?.notifyDataSetChanged()
                    return
                }
            }
        } catch (e: Exception) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WatchStateChangedEvent) {
        try {
            mPresettingViewAdapter?.dataList?.forEach {
                it?.isWatching = if (it?.id == event.sceneId) event.isWatching else 0
            }
            mPresettingViewAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    /**
     * Implemented by the host. The fragment passes the selected index as frameSeq, and always
     * passes true for flag.
     */
    interface IVideoPictureActionCallback {
        fun onChangePreset(frameSeq: Int, flag: Boolean, presetNo: Int)

        fun onEventClick(type: Int, aiEventNew: AiEventNew?)

        fun onChangeDevicePreset(deviceId: String?, presetId: Int)
    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    companion object {
        private const val TAG = "VideoPictureFragment"

        /**
         * The device goes into the arguments under "data", which initialize reads. The callback is
         * set on the instance only.
         */
        fun getInstance(data: Device?, callback: IVideoPictureActionCallback?): VideoPictureFragment {
            val fragment = VideoPictureFragment()
            val bundle = Bundle()
            bundle.putSerializable("data", data)
            fragment.mCallback = callback
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Handler message codes handled in handleMessage; one redraws the device's presets and the
         * other redraws the other-device scenes.
         */
        const val MSG_CHANGE_PRESETTING_POSITION = 1024
        const val MSG_CHANGE_PRESETTING_POSITION_MORE = 1025
    }
}
