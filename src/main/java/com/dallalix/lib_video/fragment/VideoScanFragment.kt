/*
 * Shows a scrolling list of camera devices in which each row plays a muted live preview, and
 * starts or stops those previews as rows enter and leave the screen. A scroll listener compares
 * the visible positions with the previous snapshot. It calls startLoadVideo for rows that appeared
 * and stopVideoAtPosition for rows fully off screen, and loadingVideos keeps a row from being
 * loaded twice. Plain-stream rows take a MediaPlayerTool from a fixed pool of ten, tracked by
 * playerInUse and mapped by adapter position in mediaPlayerHash; EZ devices get EZPlayer instances
 * in ezPlayerHash, and devices with thirdpartType 3 play through the row's ULU player view. Plain
 * and EZ rows first request a key through queryKeyAccessToken, whose reply goes to TokenCallback.
 * Rotation callbacks, lifecycle methods and hide/show changes pause, reset or rebuild this state,
 * with checkPlayVideo and playVideoByPosition recomputing which rows hold players.
 */
package com.dallalix.lib_video.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoScanBinding
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.utils.ListUtils
import com.gyf.immersionbar.ImmersionBar
import com.dallalix.lib_video.adapter.VideoScanAdapter
import com.dallalix.lib_video.utils.AutoThreadSubmitPlayerEnd
import com.dallalix.lib_video.utils.MediaPlayerTool
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.teldatro.api.video.VideoApi
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.UlcDeviceToken
import com.teldatro.model.video.FR3Data
import com.teldatro.ui.base.BaseKtFragment
import com.teldatro.ui.base.helpers.SafeHandler
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.UIUtils
import com.teldatro.utils.water.WaterConfigUtils
import com.socks.library.KLog
import com.ulucu.play.struct.UluCamera
import com.videogo.errorlayer.ErrorInfo
import com.videogo.openapi.EZOpenSDK
import com.videogo.openapi.EZPlayer
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import kotlin.concurrent.thread
import kotlin.jvm.JvmStatic
import tv.danmaku.ijk.media.player.IMediaPlayer

class VideoScanFragment : BaseKtFragment(), Handler.Callback {

    val TAG = "VideoScanFragment"
    private var binding: FragmentVideoScanBinding? = null
    var adapter: VideoScanAdapter? = null
    private var mViewModel: VideoViewModel? = null
    /**
     * In milliseconds, and passed as the timeout of every queryKeyAccessToken request.
     */
    var mTimeOut = 30000//萤石云拿播放key的超时时间
    /**
     * playEzVideo reads the device serial (ysMac) and the channel from it; when it is null the
     * serial is null and the channel falls back to 1.
     */
    var cacheFR3Data: FR3Data? = null
    private var mHandler: SafeHandler<VideoScanFragment>? = null
    /**
     * Sets the size of both playerPools and playerInUse, which are indexed in parallel from 0 to
     * this count minus one.
     */
    private val MAX_PLAYER_COUNT = 10  // 最大播放器数量
    val MIN_TIME_OUT = 3000//萤石云拿播放key的超时时间
    /**
     * Device rows in adapter order. initView appends a placeholder Device with id "-1" at the end;
     * several load paths skip that id, and queryKeyAccessToken returns at once for it.
     */
    private var mList: MutableList<Device>? = ArrayList()
    private var deptId: String? = null
    /**
     * Host callback; most adapter events are forwarded to it unchanged.
     */
    private var callBack: VideoScanAdapter.Callback? = null
    /**
     * Set to the row's rl_video when a single row is played, or when the first entry of
     * videoPositionList is started; cleared by a listener's onStop and by the portrait handling.
     */
    var currentPlayView: View? = null//current play view
    /**
     * Recomputed from a device's thirdpartType before each playback or snapshot, so it holds the
     * type of the last device examined, not of any fixed row.
     */
    var isEZPlayer: Boolean = false
    private var isULUPlayer: Boolean = false
    private var playingPos = -1
    /**
     * An index into videoPositionList, not an adapter position: with the list [4, 7] and index 1,
     * the row meant is adapter position 7.
     */
    var currentPlayIndex = 0//current index with position
    var videoPositionList = ArrayList<Int>()//播放过的或可播放的position缓存
    /**
     * True while the list is dragging or settling, false once the scroll state is idle.
     */
    private var isScrolling = false
    /**
     * True until the first onResume, which then schedules the first load of visible rows.
     */
    private var isFirst=true
    /**
     * Kept in a field so onPortrait can register it again after onLandscape has cleared every
     * scroll listener.
     */
    private var mainScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Filled once with MAX_PLAYER_COUNT players in initView; checkPlayVideo reorders it by moving
     * released players to the end.
     */
    private var playerPools : MutableList<MediaPlayerTool> = ArrayList() // 播放器池


    // 全局变量，用于存储当前开启的播放数据
    var mediaPlayerHash = HashMap<Int, MediaPlayerTool>()
    /**
     * Maps an adapter position to the row holder playing there. playVideoByPosition clears it
     * before refilling it, stopVideoAtPosition removes single entries, and quickShot and the stop
     * methods look rows up here.
     */
    var viewHolderHash = HashMap<Int, VideoScanAdapter.VideoViewHolder>()
    /**
     * Maps an adapter position to its EZPlayer. playEzVideo writes entries on the main thread
     * through mHandler, while checkPlayVideo and onDestroy stop, release and drop all of them.
     */
    var ezPlayerHash = HashMap<Int, EZPlayer?>()

    // 添加一个集合来跟踪正在加载的视频位置
    private val loadingVideos = HashSet<Int>()

    // 添加一个集合来跟踪当前屏幕可见的位置
    private val visiblePositions = HashSet<Int>()

    // 播放器使用状态数组
    private val playerInUse = Array(MAX_PLAYER_COUNT) { false }

    companion object {
        /**
         * Builds the fragment with its own list: devices are added one by one into mList, so later
         * changes to the caller's list (not to its Device objects) do not show here, and a null
         * list leaves mList empty.
         */
        @JvmStatic
        fun getInstance(
            deptId: String?,
            deviceList: List<Device>?,
            callback: VideoScanAdapter.Callback
        ): VideoScanFragment {
            val fragment = VideoScanFragment()
            fragment.deptId = deptId
            fragment.mList?.clear()
            deviceList?.forEach {
                fragment.mList?.add(it)
            }
            fragment.callBack = callback
            return fragment
        }

    }

    override fun provideView(): View {
        // Keeps the binding in a field; all later view access goes through it.
        binding= FragmentVideoScanBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun initView() {
        KLog.i(TAG, "initView()~")
        // Uses vTop as the status-bar spacer, with transparent bars and dark navigation icons.
        immersionBar = (ImmersionBar.with(this).statusBarView(binding?.vTop).navigationBarDarkIcon(true).transparentBar())
        immersionBar?.init()
        mHandler = SafeHandler(this)
        mViewModel = ViewModelProvider(this)[VideoViewModel::class.java]
        // The title comes from the first device's depName; with an empty list the title is left
        // unset.
        if ((mList?.size ?: 0) > 0) {
            KLog.i(TAG, "set title shop name:${mList?.get(0)?.depName}~")
            binding?.shopNameTv?.text = mList?.get(0)?.depName
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireActivity())
        adapter = VideoScanAdapter(requireActivity())
        binding?.recyclerView?.adapter = adapter
        // Adds a top gap of dp_1 to every row except position 0, so the rows are separated without
        // a gap above the first one.
        binding?.recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View,
                parent: RecyclerView, state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                if (position != 0) {
                    outRect.top = resources.getDimension(R.dimen.dp_1).toInt()
                }
            }
        })

        // The placeholder row with id "-1" is appended before the list goes to the adapter, so the
        // adapter shows one more row than the devices passed in; three devices give four rows.
        if (mList != null) {
            val emptyDevice = Device().apply {
                id = "-1"
            }
            mList?.add(emptyDevice)
            // toList hands the adapter a snapshot copy, so later changes to mList reach it only
            // through another setList or refreshList call.
            adapter?.setList(mList?.toList())
        }

        playingPos = 0
        // 初始化播放池
        playerPools.clear()
        // All ten players are created up front; getAvailablePlayer hands out only these instances
        // and never adds more.
        for (i in 0 until MAX_PLAYER_COUNT) {
            val player = MediaPlayerTool()
            playerPools.add(player)
        }

        // "5.51.01" has no underscore, so each pool player's user agent becomes
        // "Android_Station_V5.51.01".
        setUserAgent("5.51.01")
        KLog.i(TAG, "data list size:${mList?.size}~")
        // Listeners are attached last because they use the adapter, the player pool and the view
        // model created above.
        addEvents()
    }

    /**
     * set user agent string
     */
    fun setUserAgent(versionName: String?) {
        KLog.i(TAG, "versionName:$versionName")
        // The text before the first underscore is used as the version, so "6.2.0_beta" gives
        // "Android_Station_V6.2.0". A null version skips the first branch and yields
        // "Android_Station_Vnull".
        playerPools.forEach { player ->
            if (versionName?.contains("_") == true) {
                val simpleVersion = versionName.substring(0, versionName.indexOf("_"))
                KLog.i(TAG, "set video user-agent:Android_Station_V$simpleVersion")
                player.setUserAgentStr("Android_Station_V$simpleVersion")
            } else {
                player.setUserAgentStr("Android_Station_V$versionName")
            }
        }
    }

    /**
     * Copies thumbUrl from deviceList onto the mList entries with the same id, stopping at the
     * first match for each entry; entries without a match keep their thumbnail. An empty
     * deviceList changes nothing and does not refresh the adapter.
     */
    private fun updateDeviceThumbs(deviceList: List<Device>) {
        KLog.i(TAG, "updateDeviceThumbs size:${deviceList.size}")
        // 如果传入的deviceList size大于0，则更新封面
        if (deviceList.size > 0) {
            // 遍历 mList，更新封面
            mList?.forEach { device ->
                // 查找是否有匹配的deviceList项
                for (updateDevice in deviceList) {
                    if (updateDevice.id == device.id) {
                        // 找到匹配项，更新封面
                        device.thumbUrl = updateDevice.thumbUrl
                        break
                    }
                }
            }
            // 通知适配器数据已更改
            adapter?.refreshList(mList?.toList())
        }
    }

    private fun addEvents() {
        binding?.backIv?.setOnClickListener {
            callBack?.onNavigateBack()
        }
        adapter?.setCallBack(object : VideoScanAdapter.Callback{
            // Adds the position to videoPositionList once, points currentPlayIndex at it and plays
            // that single row; with the list [2, 5], a tap on row 5 gives index 1.
            override fun onVideoBtnPlay(position: Int, data: Device?) {
                super.onVideoBtnPlay(position, data)
                KLog.i(TAG, "onVideoBtnPlay($position)~")
                if (!videoPositionList.contains(position))
                    videoPositionList.add(position)
                currentPlayIndex = videoPositionList.indexOf(position)
                playVideoByPosition(position)
            }

            // The path the adapter passes is not used, because quickShot captures and saves the
            // image itself.
            override fun onQuickShot(path: String?, sharePlace: Int, data: Device?) {
                KLog.i(TAG, "onQuickShot($sharePlace)~,data id:${data?.id}~")
                quickShot(sharePlace, data)
            }

            override fun onFavorChange(position: Int, isCheck: Device?) {
                callBack?.onFavorChange(position,isCheck)
            }

            override fun onDetailTo(position: Int, data: Device?) {
                callBack?.onDetailTo(position,data)
            }

            override fun onLandscape(position: Int, data: Device?) {
                //记得清除已经添加的ScrollListener(防止重复添加)
                binding?.recyclerView?.clearOnScrollListeners()
                // Hides the top bar, the back button and the shop name while in landscape. The
                // clearOnScrollListeners call above also removes mainScrollListener, so visibility
                // tracking stops until onPortrait adds it back.
                binding?.vTop?.visibility = View.GONE
                binding?.backIv?.visibility = View.GONE
                binding?.shopNameTv?.visibility = View.GONE

                // The nested posts run each step on a later main-thread pass: first the list moves
                // to the row and touch is disabled, then the row is recorded in videoPositionList
                // and played alone.
                binding?.recyclerView?.post {
                    //横屏时处理
                    ShortLetterUtils.moveToPosition(binding?.recyclerView, binding?.recyclerView?.layoutManager as LinearLayoutManager, position) //移动到指定item
                    //横屏时禁止scrollView滑动事件
                    binding?.recyclerView?.setTouchEnable(false)
                    binding?.recyclerView?.post {
                        if (!videoPositionList.contains(position))
                            videoPositionList.add(position)
                        currentPlayIndex = videoPositionList.indexOf(position)
                        playVideoByPosition(position)
                    }
                }
                // The host is told at once, so its own rotation handling runs before the posted
                // blocks above execute.
                callBack?.onLandscape(position,data)
            }

            override fun onPortrait() {
                //竖屏时处理
                binding?.recyclerView?.setTouchEnable(true)   //竖屏时恢复scrollView滑动事件
                // Removing the listener before adding it keeps mainScrollListener registered only
                // once, even if it was still attached.
                mainScrollListener?.let {
                    binding?.recyclerView?.removeOnScrollListener(it)
                    binding?.recyclerView?.addOnScrollListener(it)
                }
                // The scrollBy queued below is what normally triggers this one-shot listener; if
                // the list is already at the top, the scrollBy moves nothing and the listener
                // waits for the next real scroll.
                binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        checkPlayVideo()
                        currentPlayView = null
                        // Runs on the first scroll callback only: recompute the play range, then
                        // replay position 0, then remove itself.
                        playVideoByPosition(0)
                        recyclerView.removeOnScrollListener(this)
                    }
                })
                binding?.vTop?.visibility = View.VISIBLE
                binding?.backIv?.visibility = View.VISIBLE
                binding?.shopNameTv?.visibility = View.VISIBLE

                // Scrolls up by 150 pixels, then on the next pass rebuilds the player assignment
                // and restarts every position in videoPositionList.
                binding?.recyclerView?.post {
                    binding?.recyclerView?.scrollBy(0, -150)
                    binding?.recyclerView?.post {
                        checkPlayVideo()
                        currentPlayView = null
                        playVideoByPosition(-1)
                    }
                }
                callBack?.onPortrait()
            }

            override fun onNavigateBack() {
                callBack?.onNavigateBack()
            }

            // The adapter reports that a row reached its viewing limit; only that row's playback
            // is stopped, and its map entries are kept.
            override fun onViewingDurationReached(position: Int, data: Device?) {
                KLog.i(TAG, "single-screen viewing duration reached, position:$position, deviceId:${data?.id}")
                stopVideoForViewingDuration(position)
            }
        })
        
        // 添加RecyclerView滚动监听
        mainScrollListener = object : RecyclerView.OnScrollListener() {
            // Compares the visible positions with the last snapshot: a previous set of {0, 1, 2}
            // and a current list of [1, 2, 3] give new [3] and leaving [0].
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                
                // 分析当前可见的item
                val currentVisibleItems = detectVisibleItems(recyclerView)

                // 找出新进入可见区域的位置
                val newVisiblePositions = currentVisibleItems.filter { it !in visiblePositions }

                // 找出完全离开可见区域的位置
                val leavingVisiblePositions = visiblePositions.filter {
                    it !in currentVisibleItems
                }

                // 更新visiblePositions
                visiblePositions.clear()
                // The snapshot is updated before rows are stopped, so the visibility check in
                // stopVideoAtPosition sees the leaving positions as gone.
                visiblePositions.addAll(currentVisibleItems)

                // 对新进入可见区域的视频，开始加载
                for (pos in newVisiblePositions) {
                    // Skips rows that are already loading, positions outside mList, and the
                    // placeholder with id "-1".
                    if (!loadingVideos.contains(pos) && pos >= 0 && pos < (mList?.size ?: 0)) {
                        val device = mList?.get(pos)
                        if (device?.id != "-1") {
                            KLog.i(TAG, "开始加载视频新的pos: $pos")
                            loadingVideos.add(pos)
                            startLoadVideo(pos)
                        }
                    }
                }

                // 使用更精确的方法检查是否完全移出可视区域
                for (pos in leavingVisiblePositions) {
                    // A leaving row whose holder is already recycled or detached counts as fully
                    // out of sight.
                    val viewHolder = recyclerView.findViewHolderForAdapterPosition(pos)
                    val isCompletelyOutOfSight = viewHolder?.itemView?.let { view ->
                        isCompletelyOutOfScreen(view, recyclerView)
                    } ?: true

                    if (isCompletelyOutOfSight) {
                        KLog.i(TAG, "视频完全离开可视区域，停止播放: $pos")
                        // Removing the row from loadingVideos lets it load again the next time it
                        // becomes visible.
                        loadingVideos.remove(pos)
                        stopVideoAtPosition(pos)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // When scrolling stops, every visible row not in loadingVideos is loaded; this
                    // also picks up rows whose earlier load found no bound holder.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        isScrolling = false
                        // 确保对所有当前可见的视频进行加载处理
                        for (pos in visiblePositions) {
                            if (!loadingVideos.contains(pos)) {
                                loadingVideos.add(pos)
                                startLoadVideo(pos)
                            }
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                        isScrolling = true
                    }
                }
            }
        }
        // The listener is registered only after it has been assigned, so onPortrait can find and
        // re-add the same instance.
        mainScrollListener?.let { binding?.recyclerView?.addOnScrollListener(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        KLog.i(TAG, "onDestroy()~")
        // 释放所有正在使用的播放器并重置使用状态
        playerInUse.forEachIndexed { index, _ ->
            playerInUse[index] = false
        }

        // Each reset sits in its own try, so one failing player does not stop the others from
        // being reset.
        playerPools.forEach { player ->
            try {
                player.reset()
            } catch (e: Exception) {}
        }
        // 停止所有悠络客播放
        for ((_, holder) in viewHolderHash) {
            // ULU views are reached through viewHolderHash, so only rows still recorded there are
            // stopped.
            val mPlayer = holder.uluPlayerView
            mPlayer?.stop()
        }
        // EZ players are stopped, released and then dropped from the map.
        ezPlayerHash.values.forEach { it?.stopRealPlay(); it?.release() }
        ezPlayerHash.clear()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        KLog.i(TAG, "onAttach()~")
    }

    /**
     * Resets every pool player, rebuilds the position-to-player assignment from what is on screen,
     * and restarts every position in videoPositionList; onHiddenChanged calls it when the fragment
     * is shown again.
     */
    private fun refreshVideo() {
        KLog.i(TAG, "refreshVideo~")
        playerPools.let { players ->
            players.forEach { player ->
                player.reset()
            }
            // 重新检测并播放当前可见的视频
            checkPlayVideo()
            playVideoByPosition(-1)
        }
    }

    /**
     * 刷新当前播放
     * 1. 记录当前播放的 position
     * 2. 遍历当前屏幕，找到可播放的 position
     * 3. 重置 playerPools 配置
     */
    fun checkPlayVideo() {
        // Works in three passes: it collects the rows now in play range, releases the players of
        // earlier positions that left that range, and then gives free pool players to positions
        // that newly entered it.
        KLog.i(TAG, "checkPlayVideo~start#videoPositionList:${videoPositionList.size}~")
        // 1. 记录当前播放的 position
        currentPlayIndex = 0
        // A copy of the list as it was before this call; videoPositionList may be cleared below,
        // so all comparisons use this copy.
        val lastVideoPositionList = videoPositionList.clone() as ArrayList<Int>
        lastVideoPositionList.forEach {
            KLog.i(TAG, "上一次播放的位置：$it~")
        }
        // Stops and releases every EZPlayer, then drops the references. quickShot and onPause
        // only see EZ players created after this.
        ezPlayerHash.values.forEach { it?.stopRealPlay(); it?.release() }
        ezPlayerHash.clear()

        // Create a new list to store the updated positions
        val currentVideoPositionList = ArrayList<Int>()
        
        // 2. 遍历当前屏幕，找到可播放的 position
        val vVisibleItemCount = binding?.recyclerView?.childCount ?: 0
        // Only attached child views are checked, in screen order; UIUtils.isPlayRange2 judges each
        // row's rl_video against the list.
        for (i in 0 until vVisibleItemCount) {
            val viewHolderView = binding?.recyclerView?.getChildAt(i)
            val isPlayRange = UIUtils.isPlayRange2(viewHolderView?.findViewById(R.id.rl_video), binding?.recyclerView)
            
            // Get the adapter position of the child view
            val position = if (viewHolderView != null) {
                // getChildAdapterPosition returns -1 (NO_POSITION) for a view that is being
                // removed, and such rows fail the position >= 0 test below.
                binding?.recyclerView?.getChildAdapterPosition(viewHolderView) ?: 0
            } else {
                0
            }
            
            if (isPlayRange && position >= 0) {
                currentVideoPositionList.add(position)

                KLog.i(TAG, "可见视频adapter position add :$position~")
            }
        }
        // 检查是否有无效的播放视频
        var isInvalid = false
        // With a previous list of [0, 1, 2] and current rows [1, 2, 3], only 0 has left, so its
        // player is reset, unmapped and moved to the end of the pool.
        for (i in lastVideoPositionList) {
            if (!currentVideoPositionList.contains(i)) {
                val tempPlayer = mediaPlayerHash[i]
                KLog.i(
                    TAG,
                    "移除无效的播放视频reset~:$i~temp hasCode:${tempPlayer?.hashCode() ?: 0}"
                )

                // 重置播放器状态并重新排序
                tempPlayer?.reset()
                mediaPlayerHash.remove(i)
                val index = playerPools.indexOf(tempPlayer)
                if (index < 0) {
                    KLog.e(TAG, "temp player index invalidate $index~ set to _pos:$i")
                } else {
                    KLog.i(
                        TAG,
                        "playerPools重新排序" + index + " 插入到末尾, player hasCode:" + (tempPlayer?.hashCode()
                            ?: 0)
                    )
                    // Moving the player to the end also moves its playerInUse slot: the flags
                    // after index shift one place left and the last flag becomes false, so the
                    // flags stay aligned with playerPools. With ten players and index 2, flags 3
                    // to 9 move to 2 to 8 and flag 9 is cleared.
                    playerPools.removeAt(index)
                    if (tempPlayer != null) {
                        playerPools.add(tempPlayer)
                    }
                    for (j in index until playerInUse.size - 1) {
                        playerInUse[j] = playerInUse[j + 1]
                    }
                    playerInUse[playerInUse.size - 1] = false
                }
                isInvalid = true
            }
        }
        // Any removal clears videoPositionList completely. In the example above, 1 and 2 are then
        // skipped below as already mapped and only 3 is added back, leaving the list as [3].
        if (isInvalid) {
            KLog.i(TAG, "视频播放scope变化， videoPositionList.clear()~")
            videoPositionList.clear()
        }
        // 重新设置播放器缓存
        var count = getAnPlayer()
        // The search for a free player starts at the number of players now playing, not at 0, and
        // passes over pool entries already mapped to some position.
        for (indexInList in currentVideoPositionList) {
            if (lastVideoPositionList.contains(indexInList)) {
                KLog.i(TAG, "不需要重新设置play adapter position :$indexInList~")
                continue
            }
            while (count < playerPools.size && mediaPlayerHash.containsValue(playerPools[count])) {
                count++
            }
            // Once the pool is exhausted, the position gets no player and is not added to
            // videoPositionList.
            if (count >= playerPools.size) {
                KLog.e(TAG, "playerPools.size:" + playerPools.size)
                continue
            }
            videoPositionList.add(indexInList)
            mediaPlayerHash[indexInList] = playerPools[count]
            KLog.i(
                TAG,
                "重新设置play adapter position :$indexInList, 当前第" + count + " 个视频, player hasCode:" + mediaPlayerHash[indexInList]?.hashCode()
            )
            count++
        }
        KLog.i(TAG, "checkPlayVideo~end!~videoPositionList:${videoPositionList.size}~")
    }
    /**
     * Counts pool players currently playing. checkPlayVideo starts its search for a free slot there.
     */
    private fun getAnPlayer():Int {
        // If players 0, 4 and 7 are playing, this returns 3, and checkPlayVideo begins its search
        // at pool index 3 whether or not index 3 is free.
        var count = 0
        for (i in playerPools) {
            if (i.isPlaying) {
                count++
            }
        }
        return count
    }

    /**
     * 视频快照
     * @param device 设备
     */
    fun quickShot(sharePlace: Int, device: Device?) {
        KLog.i(TAG, " quickShot (sharePlace:$sharePlace)~")
        // Without mounted external storage, only a toast is shown and nothing is captured.
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            val context: Context = requireContext().applicationContext
            ToastUtil.showToast(
                context,
                R.string.SDcard_does_not_exist
            )
        } else {
            try {
                // thirdpartType picks the capture path: 3 means the ULU view, types accepted by
                // VideoViewUtils.isEZUIPlayerPart mean the EZ player, and anything else reads the
                // row's TextureView. A non-numeric value makes parseInt throw, and the catch below
                // only prints the exception.
                isEZPlayer = VideoViewUtils.isEZUIPlayerPart((device?.thirdpartType ?: 0).toString())
                isULUPlayer = 3 == Integer.parseInt(device?.thirdpartType ?: "0")
                val bitmap: Bitmap?
                val currentIndex = mList?.indexOf(device) ?: 0
                KLog.i(
                    TAG,
                    "quick shot on position:$currentIndex~ ,id:${device?.id}~name:${device?.name}~"
                )
                KLog.i(TAG, "isEZPlayer:$isEZPlayer , isULUPlayer:$isULUPlayer~")
                // currentIndex comes from mList.indexOf, which matches by equals; a device not in
                // the list gives -1, which finds no holder or player in the maps.
                if (isULUPlayer) {
                    val mPath = BitmapUtils.buildImagePath(1)
                    // The ULU view writes its frame to mPath, and the file is then read back
                    // through BitmapUtils.revitionImageSize.
                    viewHolderHash[currentIndex]?.uluPlayerView?.getScreenShot(mPath, "悠络客 ulucu")
                    bitmap = BitmapUtils.revitionImageSize(mPath)
                } else if (isEZPlayer) {
                    val mPath = BitmapUtils.buildImagePath(1)
                    // ezPlayerHash holds only EZ players created since the last checkPlayVideo; a
                    // missing entry skips the capture.
                    val ezPlayer = ezPlayerHash[currentIndex]
                    ezPlayer?.capturePicture(mPath)
                    bitmap = BitmapUtils.revitionImageSize(mPath)
                } else {
                    KLog.i(TAG, "wdz quick shot play TextureView bitmap!~")
                    // The TextureView bitmap is the frame that row is showing at this moment.
                    bitmap = viewHolderHash[currentIndex]?.playTextureView?.bitmap
                }
                if (bitmap != null) {
                    // A watermark is applied when WaterConfigUtils returns a config for this
                    // device name; otherwise the unmarked bitmap is saved.
                    val water = WaterConfigUtils.getConfigWaterMark(requireContext(), device?.name)
                    val newBitmap: Bitmap? = water?.createWatermarkNew(requireContext(), bitmap)
                    // The saved file gets a fresh path from buildImagePath, separate from any
                    // capture path used above.
                    val mPath = BitmapUtils.buildImagePath(1)
                    if(newBitmap != null){
                        BitmapUtils.writeImage2SD(newBitmap, mPath)
                    } else {
                        BitmapUtils.writeImage2SD(bitmap, mPath)
                    }
                    // Only the watermarked copy is recycled here; the source bitmap is left as it
                    // is.
                    newBitmap?.recycle()
                    KLog.i(TAG, "quick shot dir $mPath")
                    if (StringUtils.isBlank(mPath)) {
                        val context: Context = requireContext().applicationContext
                        ToastUtil.showToast(
                            context,
                            R.string.fail_snapshot
                        )
                    } else {
                        // The host receives the saved path with sharePlace 0, whatever value this
                        // method was given.
                        callBack?.onQuickShot(mPath, 0, device)
                    }
                } else {
                    val context: Context = requireContext().applicationContext
                    ToastUtil.showToast(
                        context,
                        R.string.fail_snapshot
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * get play index
     */
    fun getCurrentPlayIndex_2(): Int? {
        // Returns the adapter position at currentPlayIndex. An index past the end is reset to 0,
        // and the method returns 0 as a position. With the list [4, 7], index 1 gives 7, index 2
        // gives 0 and resets the index, and a negative index also gives 0.
        if (currentPlayIndex >= videoPositionList.size) {
            currentPlayIndex = 0
        } else if (currentPlayIndex > -1) {
            return videoPositionList[currentPlayIndex]
        }
        return 0
    }

    /**
     * 开始播放视频
     * resumePosition < 0 播放列表中的所有视频
     * resumePosition >= 0 播放单个视频
     */
    fun playVideoByPosition(resumePosition: Int) {
        // A resumePosition of 0 or more plays that one row; a negative value restarts every
        // position in videoPositionList.
        KLog.i(TAG, "playVideoByPosition($resumePosition)~")

        // 判断是否要播放全部视频
        val isResumePlay = resumePosition >= 0 // true表示播放单个视频，false表示播放列表中的所有视频
        
        if (!isResumePlay && (videoPositionList.size == 0 || playerPools == null)) {
            KLog.i(TAG, "videoPositionList is empty:${videoPositionList.size} or playerPools is null~playerPools:$playerPools")
            return
        }

        // In the all-rows case, playPosition only picks the row whose holder must exist; if that
        // row is not laid out, nothing plays. An out-of-range currentPlayIndex is reset to 0
        // first.
        val playPosition = if (isResumePlay) {
            resumePosition
        } else {
            if (currentPlayIndex >= videoPositionList.size) {
                currentPlayIndex = 0
            }
            videoPositionList[currentPlayIndex]
        }
        KLog.i(TAG, "playPosition:$playPosition~")
        
        // 清空之前的缓存
        viewHolderHash.clear()
        
        // 获取第一个视频位置，用于缓存currentPlayView
        val firstPosition = if (videoPositionList.size > 0) videoPositionList[0] else 0
        
        // 处理滚动区域的逻辑
        binding?.recyclerView?.run {
            // The cast is to a nullable holder, so a position with no bound holder skips all
            // playback.
            val holder = findViewHolderForAdapterPosition(playPosition) as VideoScanAdapter.VideoViewHolder?
            
            if (holder != null) {
                var mPlayer: MediaPlayerTool? = null

                if (isResumePlay) {
                    // 恢复单个视频播放逻辑
                    mPlayer = mediaPlayerHash[resumePosition]
                    mPlayer?.reset()
                    viewHolderHash[resumePosition] = holder
                    currentPlayView = holder.rl_video
                    holder.playBtn?.visibility = View.GONE
                    holder.videoLoadingView?.startProgress()
                    holder.iv_cover?.visibility = View.VISIBLE
                    
                    // 获取设备信息并设置相关状态
                    val device = mList?.get(resumePosition)
                    // EZ rows hide the frame layout and the cover and wait for the token reply.
                    // ULU rows play at once through the row's view, using the token looked up in
                    // the view model by device id. All other rows hide the frame layout and wait
                    // for the token reply.
                    isEZPlayer = VideoViewUtils.isEZUIPlayerPart((device?.thirdpartType ?: 0).toString())
                    isULUPlayer = 3 == Integer.parseInt(device?.thirdpartType ?: "0")
                    
                    // 根据设备类型播放视频
                    if (isEZPlayer) {
                        KLog.i(TAG, "萤石播放器：${device?.thirdpartType},isEZPlayer:${isEZPlayer}")
                        holder.videoFrameLayout?.visibility = View.GONE
                        holder.iv_cover?.visibility = View.GONE
                        queryKeyAccessToken(requireContext(), device?.thirdpartType, device?.id, mPlayer, resumePosition)
                    } else if (isULUPlayer) {
                        KLog.i(TAG, "悠络客播放器uluc设备：${device?.thirdpartType}，uluc view:${holder.uluPlayerView}~")
                        holder.videoFrameLayout?.visibility = View.VISIBLE
                        holder.cancelViewingDuration() // 取消之前的计时器
                        // A missing view-model entry gives a null token, and getUlcDevice then
                        // returns an empty UluCamera.
                        val ulcDeviceToken = mViewModel?.mVideoRvcHash?.value?.get(device?.id)?.deviceToken
                        // Flag 2 selects the live token; the HD-playback setting is passed as the
                        // resolution that chooses the flow rate.
                        holder.uluPlayerView?.initPlayer(getUlcDevice(ulcDeviceToken, 2, CompanyConfigUtils.getFourScreenPlayback(requireContext(), "video_browse_hd_playback")))
                        holder.uluPlayerView?.play()
                        holder.startViewingDuration() // 开始新的计时器
                    } else {
                        holder.videoFrameLayout?.visibility = View.GONE
                        queryKeyAccessToken(requireContext(), device?.thirdpartType, device?.id, mPlayer, resumePosition)
                    }
                    
                    // Keeps the preview muted and ties this player's callbacks to this holder.
                    mPlayer?.setVolume(0.0F)
                    val playerListener = getVideoListener(holder, mPlayer)
                    mPlayer?.setVideoListener(playerListener)

                    // Gives the row's texture view the player's available SurfaceTexture, and
                    // records that view on the player.
                    if(isResumePlay){
                        // 设置播放surface
                        holder.playTextureView
                        ?.resetTextureView(mPlayer?.availableSurfaceTexture)
                        mPlayer?.playTextureView = holder.playTextureView
                        holder.playTextureView?.postInvalidate()
                    }

                } else {
                    // 当前页面视频全部播放逻辑
                    KLog.i(TAG, "当前页面视频全部播放~videoPositionList：${videoPositionList.size} ,isResumePlay:${isResumePlay}~")

                    // 播放当前可见的所有视频
                    videoPositionList.forEach { adapterPosition ->
                        KLog.i(TAG, "play  adapter pos: $adapterPosition~")
                        // This bare return leaves playVideoByPosition itself, so positions after a
                        // negative entry are not handled.
                        if (adapterPosition < 0) return
                        mPlayer = mediaPlayerHash[adapterPosition]
                        // Players that are already playing are left alone; all others are reset
                        // and started again.
                        val isPlaying = mPlayer?.isPlaying ?: false
                        // 跳过已经在播放的视频
                        if (isPlaying) {
                            KLog.i(TAG, "play  adapter pos: $adapterPosition~isPlaying! skip it!")
                            return@forEach
                        }
                        
                        mPlayer?.reset()
                        // 获取对应位置的ViewHolder
                        val playHolder = findViewHolderForAdapterPosition(adapterPosition) as VideoScanAdapter.VideoViewHolder?
                        
                        if (playHolder != null) {
                            viewHolderHash[adapterPosition] = playHolder
                            // currentPlayView follows only the first entry of videoPositionList.
                            if(adapterPosition == firstPosition) {
                                KLog.i(TAG, "cache currentPlayView by first play view: $adapterPosition~!")
                                currentPlayView = playHolder.rl_video
                            }
                            if (isResumePlay) {
                                playHolder.videoLoadingView?.visibility = View.GONE
                                playHolder.playBtn?.visibility = View.GONE
                                playHolder.iv_cover?.visibility = View.GONE
                                playHolder.playTextureView?.setVideoSize(mPlayer?.videoWidth ?: 0, mPlayer?.videoHeight ?: 0)
                            } else {
                                playHolder.playBtn?.visibility = View.GONE
                                playHolder.iv_cover?.visibility = View.VISIBLE
                                playHolder.videoLoadingView?.visibility = View.VISIBLE
                                playHolder.videoLoadingView?.startProgress()
                                
                                // 获取设备信息并设置相关状态
                                val device = mList?.get(adapterPosition)
                                isEZPlayer = VideoViewUtils.isEZUIPlayerPart((device?.thirdpartType ?: 0).toString())
                                isULUPlayer = 3 == Integer.parseInt(device?.thirdpartType ?: "0")
                                
                                // 根据设备类型播放视频
                                if (isEZPlayer) {
                                    KLog.i(TAG, "萤石播放器：${device?.thirdpartType},isEZPlayer:${isEZPlayer}")
                                    playHolder.videoFrameLayout?.visibility = View.GONE
                                    playHolder.iv_cover?.visibility = View.GONE
                                    queryKeyAccessToken(requireContext(), device?.thirdpartType, device?.id, mPlayer, adapterPosition)
                                } else if (isULUPlayer) {
                                    KLog.i(TAG, "悠络客播放器uluc设备：${device?.thirdpartType}，uluc view:${playHolder.uluPlayerView}~")
                                    playHolder.videoFrameLayout?.visibility = View.VISIBLE
                                    playHolder.cancelViewingDuration() // 取消之前的计时器
                                    val ulcDeviceToken = mViewModel?.mVideoRvcHash?.value?.get(device?.id)?.deviceToken
                                    playHolder.uluPlayerView?.initPlayer(getUlcDevice(ulcDeviceToken, 2, CompanyConfigUtils.getFourScreenPlayback(requireContext(), "video_browse_hd_playback")))
                                    playHolder.uluPlayerView?.play()
                                    playHolder.startViewingDuration() // 开始新的计时器
                                } else {
                                    playHolder.videoFrameLayout?.visibility = View.GONE
                                    queryKeyAccessToken(requireContext(), device?.thirdpartType, device?.id, mPlayer, adapterPosition)
                                }
                            }

                            mPlayer?.setVolume(0.0F)
                            val playerListener = getVideoListener(playHolder, mPlayer)
                            mPlayer?.setVideoListener(playerListener)

                            if(isResumePlay){
                                // 设置播放surface
                                playHolder.playTextureView
                                    ?.resetTextureView(mPlayer?.availableSurfaceTexture)
                                mPlayer?.playTextureView = playHolder.playTextureView
                                playHolder.playTextureView?.postInvalidate()                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 执行萤石云播放
     * @param ezPlayer EZPlayer  that will to be stopped;
     * @param position player position in list.
     */
    fun playEzVideo(ezPlayer: EZPlayer?, position: Int) {
        var ezPlayer = ezPlayer
        // The holder must have been recorded in viewHolderHash by an earlier play or load;
        // otherwise the UI and timer calls are skipped and the surface is null.
        val viewHolder: VideoScanAdapter.VideoViewHolder? = viewHolderHash[position]
        KLog.i(TAG, "playEzVideo~vH:$viewHolder~ezPlayer:$ezPlayer~position:$position~")
        viewHolder?.cancelViewingDuration() // 取消计时器
        viewHolder?.playBtn?.visibility = View.GONE
        viewHolder?.videoLoadingView?.stopProgress()
        viewHolder?.videoLoadingView?.visibility = View.GONE
        viewHolder?.changePlayStatus(2)
        // The cover is hidden 200 ms later.
        viewHolder?.iv_cover?.postDelayed(Runnable { viewHolder?.iv_cover?.visibility = View.GONE }, 200)
        // The passed player is stopped, released and set to null, so the worker thread below
        // always creates a new EZPlayer.
        if (ezPlayer != null) {
            ezPlayer.stopRealPlay()
            ezPlayer.stopPlayback()
            ezPlayer.release()
            ezPlayer = null
        }
        val appKey = cacheFR3Data?.ysMac
        // The channel defaults to 1 when cacheFR3Data or its ysChannel is null.
        val channelNo = Integer.parseInt(cacheFR3Data?.ysChannel ?: "1")
        try {
            // Level 0 is requested for this serial and channel; a failure is only logged, and
            // playback goes on.
            EZOpenSDK.getInstance().setVideoLevel(appKey, channelNo, 0)
        } catch (e: Exception) {
            KLog.e(TAG, "setVideoLevel error~")
        }
        viewHolder?.playTextureView?.resetTextureView()
        // Player creation and startRealPlay run on a background thread. ezPlayerHash is written
        // on the main thread through mHandler, and SDK messages reach handleMessage through mHandler.
        thread {
            var surfaceTexture: SurfaceTexture? = null
            if (ezPlayer == null) {
                KLog.i(TAG, "init ez player serial:$appKey , channelNo:$channelNo~")
                ezPlayer = EZOpenSDK.getInstance().createPlayer(appKey, channelNo)
                val createdPlayer = ezPlayer
                // The map write is posted to the main thread, so quickShot and the stop methods do
                // not see this player until it has run.
                mHandler?.post { ezPlayerHash[position] = createdPlayer }
            }
            ezPlayer?.setHandler(mHandler)
            surfaceTexture = viewHolder?.playTextureView?.getSurfaceTexture()
            // The surface is read after resetTextureView has run on the main thread above.
            ezPlayer?.setSurfaceEx(surfaceTexture)
            ezPlayer?.openSound()
            ezPlayer?.startRealPlay()
            // 启动计时器
            viewHolder?.startViewingDuration()
        }
    }

    /**
     * 转换model
     */
    private fun getUlcDevice(
        ulcDeviceToken: UlcDeviceToken?,
        mVideoFlag: Int,
        resolution: Int
    ): UluCamera {
        KLog.e(TAG, "getUlcDevice(UlcDeviceToken:$ulcDeviceToken , videoFalg: $mVideoFlag resolution:$resolution)")
        val ulcDevice = UluCamera()
        try {
            if (ulcDeviceToken != null) {
                // Flag 1 fills the camera from the playback token with flow 0, and flag 2 from the
                // live token with a chosen flow. Any other flag, or a null token, returns an empty
                // UluCamera.
                when (mVideoFlag) {
                    1 -> {
                        val playback = ulcDeviceToken.playback
                        val mDeviceId = playback?.deviceId
                        val mSrcId = Integer.parseInt(playback?.channelId ?: "0")
                        ulcDevice.setCamera(mDeviceId, mSrcId, 0)
                        ulcDevice.setToken(playback?.deviceToken)
                    }

                    2 -> {
                        val live = ulcDeviceToken.live
                        // The flow defaults to 700. With resolution 1 or 2 and at least two rates,
                        // the second rate is used, otherwise the first: rates ["500", "1200"] give
                        // 1200 for resolution 1 and 500 for resolution 0. A rate that fails to
                        // parse leaves 700.
                        var mFlow = 700
                        try {
                            val rateList = live?.rate
                            if (!ListUtils.isEmpty(rateList)) {
                                mFlow =
                                    if ((resolution == 1 || resolution == 2) && (rateList?.size ?: 0) > 1) {
                                        Integer.parseInt(rateList?.get(1)!!)
                                    } else Integer.parseInt(
                                        rateList?.get(0)!!
                                    )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val mDeviceId = live?.deviceId //设备ID
                        // A null channelId is parsed as 0.
                        val mSrcId = Integer.parseInt(live?.channelId ?: "0") //通道ID
                        ulcDevice.setCamera(mDeviceId, mSrcId, mFlow)
                        ulcDevice.setToken(live?.deviceToken)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ulcDevice
    }

    private fun queryKeyAccessToken(
        context: Context,
        type: String?,
        deviceId: String?,
        player: MediaPlayerTool?,
        position: Int
    ) {
        KLog.i(TAG, "queryKeyAccessToken(deviceId:$deviceId)~")
        // The placeholder row never requests a token.
        if(deviceId == "-1"){
            return
        }
        val params = OkHttpRequestParams()
        val json = JSONObject()
        json["deviceId"] = deviceId
        // The setting is flipped with xor 1, so a value of 1 sends isSlave 0 and a value of 0
        // sends 1.
        json["isSlave"] = CompanyConfigUtils.getFourScreenPlayback(requireContext(), "video_browse_hd_playback") xor 1
        params.applicationJson(json)
        KLog.i(TAG, "主辅流传入数据：isSlave :${json.getString("isSlave")}")
        // The result is delivered through TokenCallback, carrying the position and
        // player so the reply reaches the right row. mTimeOut is in milliseconds.
        VideoApi.getInstance()
            .queryKeyAccessToken(
                true,
                params,
                mTimeOut,
                TokenCallback(context, this, position, player)
            )

    }

    /**
     * Stops the viewing timer, shows the failure view on black and hides the play button; the
     * listener's onError calls it only for two specific codes.
     */
    fun playVideoFailure(vh: VideoScanAdapter.VideoViewHolder?) {
        KLog.e(TAG, "playVideoFailure()~")
        vh?.cancelViewingDuration() // 取消计时器
        vh?.changePlayStatus(6)
        vh?.videoLoadingView?.showFailureView(R.color.black)
        vh?.videoLoadingView?.visibility = View.VISIBLE
        vh?.playBtn?.visibility = View.GONE
    }

    /**
     * 执行视频 url 播放函数
     * @param fr3Data 播放数据
     */
    fun playRealStream(fr3Data: FR3Data, vh: VideoScanAdapter.VideoViewHolder?, player: MediaPlayerTool?) {
        // The stream URL comes from fr3Data.getLivingUrl. prepare is called last, after the data
        // source, the H.265 flag and the surface are set; the listener attached earlier then
        // updates the row when playback starts.
        KLog.i(TAG, "playRealStream()~player:$player")
        vh?.cancelViewingDuration() // 取消计时器
        val urlAddress = fr3Data.getLivingUrl(requireContext())
        KLog.i(TAG, "set data source :$urlAddress")
        vh?.changePlayStatus(1)
        vh?.playBtn?.visibility = View.GONE
        vh?.iv_cover?.visibility = View.VISIBLE
        player?.setH265(fr3Data.isH265())
        player?.initMediaPLayer(requireContext())
        player?.setDataSource(requireContext(), urlAddress)
        player?.setVolume(0.0F)
        // The session id is stored on the player together with the stream.
        player?.mSessionId = fr3Data.sessionId
        // The texture view is reset before it is bound, so the player gets a fresh SurfaceTexture
        // from it.
        vh?.playTextureView?.resetTextureView()
        player?.playTextureView = vh?.playTextureView
        player?.setSurfaceTexture(vh?.playTextureView?.getSurfaceTexture())
        player?.prepare()
    }

    /**
     * Position of a row meant to keep playing across a page jump, with -1 for none. onPause turns
     * it into currentPlayIndex, and onResume replays that row and clears the value.
     */
    private var jumpVideoPosition = -1 // 记录跳转页面时的视频位置
    private fun jumpNotCloseMediaPlay(position: Int) {
        jumpVideoPosition = position
    }

    override fun onPause() {
        super.onPause()
        //跳转Activity 时释放所有视频
        if (playerPools != null) {
            // 暂停所有播放
            mediaPlayerHash.values.forEach { player ->
                player.reset()
            }
                // The viewing timers of all recorded rows are cancelled.
                viewHolderHash.values.forEach { holder ->
                holder.cancelViewingDuration()
            }
            // For each EZ player whose position has a nonblank session id in ezPlayerSessionMap,
            // that id is stored with the current time through AutoThreadSubmitPlayerEnd.
            for ((key, value) in ezPlayerHash) {
                if (!ezPlayerSessionMap[key].isNullOrBlank()) {
                    run {
                        AutoThreadSubmitPlayerEnd.store(
                            System.currentTimeMillis(),
                            ezPlayerSessionMap[key] ?: ""
                        )
                    }
                }
                // Every EZ player is stopped, with or without a session id, but none is released
                // here.
                value?.stopRealPlay()
            }
            // 记录当前播放位置
            currentPlayIndex = videoPositionList.indexOf(jumpVideoPosition)
        }
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment does nothing here; showing it again goes through onHiddenChanged.
        if(isHidden){
            return
        }
        KLog.i(TAG, "onResume()~")
        // The first resume waits 500 ms through mHandler before looking for rows. Before the list
        // is laid out, the layout manager reports no visible positions, and detectVisibleItems
        // turns that into an empty list.
        if (isFirst) {
            isFirst = false
            mHandler?.postDelayed({
                loadingVideos.clear()
                visiblePositions.clear()
                val currentVisible = detectVisibleItems(binding?.recyclerView!!)
                visiblePositions.addAll(currentVisible)
                currentVisible.forEach { pos ->
                    if (pos >= 0 && pos < (mList?.size ?: 0) && mList?.get(pos)?.id != "-1") {
                        loadingVideos.add(pos)
                        startLoadVideo(pos)
                    }
                }
            }, 500)
        } else {
            // After a page jump, the remembered row is replayed alone if currentPlayIndex still
            // points at it, and the method returns without loading other rows.
            if (jumpVideoPosition != -1 &&
                videoPositionList.size > currentPlayIndex &&
                jumpVideoPosition == videoPositionList[currentPlayIndex] &&
                    playerPools != null) {
                playVideoByPosition(jumpVideoPosition)
                // 重置跳转位置标记
                jumpVideoPosition = -1

                return
            }
            // 检查当前可见的视频并开始加载
            val currentVisible = detectVisibleItems(binding?.recyclerView!!)
            // Rows whose device is null or has a status other than 1 are shown as offline and are
            // not loaded; the others load unless they are already in loadingVideos.
            currentVisible.forEach { pos ->
                if (pos >= 0 && pos < (mList?.size ?: 0) && mList?.get(pos)?.id != "-1") {
                    val viewHolder = binding?.recyclerView?.findViewHolderForAdapterPosition(pos)
                    val device = mList?.get(pos)
                    if (viewHolder is VideoScanAdapter.VideoViewHolder && (device == null || device.status != 1)) {
                        // 更新UI显示
                        viewHolder.videoLoadingView.visibility = View.VISIBLE
                        viewHolder.videoLoadingView.showOFFLine(null, device?.offlineTimeStamp)
                        viewHolder.playBtn.visibility = View.GONE
                        return@forEach
                    }
                    if (!loadingVideos.contains(pos)) {
                        loadingVideos.add(pos)
                        startLoadVideo(pos)
                    }
                }
            }
        }
        
        // 重置跳转位置标记
        jumpVideoPosition = -1
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KLog.i(TAG, "onViewCreated()~")
    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        KLog.i(TAG, "onHiddenChanged()~hidden:$hidden")
        // On show, the pool is reset and replayed at once, and 300 ms later the visible rows are
        // loaded from scratch unless the fragment was hidden again in the meantime. On hide,
        // onPause is called directly to stop playback.
        if (!hidden) {
            refreshVideo()
            mHandler?.postDelayed({
                if (isHidden) {
                    return@postDelayed
                }
                // Both sets are cleared, so every visible row loads again, including rows that
                // were loaded before the fragment was hidden.
                loadingVideos.clear()
                visiblePositions.clear()
                // 检查当前可见的视频并开始加载
                val currentVisible = detectVisibleItems(binding?.recyclerView!!)
                visiblePositions.addAll(currentVisible)
                KLog.i(TAG, "onHiddenChanged show, visible items: $currentVisible")
                currentVisible.forEach { pos ->
                    if (pos >= 0 && pos < (mList?.size ?: 0) && mList?.get(pos)?.id != "-1" && !loadingVideos.contains(pos)) {
                        loadingVideos.add(pos)
                        startLoadVideo(pos)
                    }
                }
            }, 300)
        } else {
            this.onPause()
        }
    }
    // 处理接收到的消息
    override fun handleMessage(msg: Message): Boolean {
        // Handles the messages of mHandler, which playEzVideo gives to each EZ player. Codes 102
        // and 205 are logged as success; for 103 and 206, the error code and description of the
        // ErrorInfo in obj are logged; 201 is logged as finished. Nothing else is done, and
        // returning true marks every message as handled.
        when (msg.what) {
            102, 205 -> KLog.i(
                TAG,
                "MSG_REALPLAY_PLAY_SUCCESS()!"
            )

            103, 206 -> KLog.i(
                TAG,
                "errorCode:" + (msg.obj as ErrorInfo).errorCode + ",description:" + (msg.obj as ErrorInfo).description
            )

            201 -> KLog.i(TAG, "play finish()!")
            else -> {}
        }
        return true
    }

    // 检测当前RecyclerView中可见的所有视频位置
    private fun detectVisibleItems(recyclerView: RecyclerView): List<Int> {
        // Returns every position from the first to the last visible item, partly visible ones
        // included, so first 2 and last 4 give [2, 3, 4]. When either is -1 (NO_POSITION, as with
        // an empty list or one not yet laid out), the result is empty. The layout manager must be
        // the LinearLayoutManager set in initView.
        val visibleItems = mutableListOf<Int>()
        val startPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val endPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        
        if (startPosition >= 0 && endPosition >= 0 && startPosition <= endPosition) {
            for (i in startPosition..endPosition) {
                // 添加所有在可视范围内的位置
                visibleItems.add(i)
            }
        }
        
        return visibleItems
    }
    
    // 检查两个矩形是否有交集
    private fun isCompletelyOutOfScreen(view: View, recyclerView: RecyclerView): Boolean {
        // 获取视频视图在屏幕上的位置
        val viewRect = Rect()
        // getGlobalVisibleRect returns false when no part of the view is visible on screen.
        if (!view.getGlobalVisibleRect(viewRect)) {
            // 如果view完全不可见
            return true
        }
        
        // 获取RecyclerView可见区域
        val recyclerRect = Rect()
        // Any overlap with the list's visible rectangle, even a single pixel, counts as being on
        // screen.
        recyclerView.getGlobalVisibleRect(recyclerRect)
        
        // 即使有一点点重叠，也认为视频在可视区域内
        return !Rect.intersects(viewRect, recyclerRect)
    }
    
    // 开始加载指定位置的视频
    private fun startLoadVideo(position: Int) {
        KLog.i(TAG, "开始加载位置 $position 的视频")
        
        // 查找对应位置的ViewHolder
        val viewHolder = binding?.recyclerView?.findViewHolderForAdapterPosition(position)
        // Only a bound VideoViewHolder can be loaded; otherwise the position is dropped from
        // loadingVideos so a later scroll-idle, resume or show pass can try again.
        if (viewHolder != null && viewHolder is VideoScanAdapter.VideoViewHolder) {
            // 获取设备信息
            val device = mList?.get(position) ?: return
            
            // 取消可能存在的计时器
            viewHolder.cancelViewingDuration()
            
            // 将当前position添加到视频播放位置列表
            if (!videoPositionList.contains(position)) {
                KLog.i(TAG, "videoPositionList add $position")
                videoPositionList.add(position)
            }
            
            // 获取或创建播放器
            var mPlayer = mediaPlayerHash[position]
            // A position keeps its pool player across loads; a new one comes from
            // getAvailablePlayer only the first time, or after stopVideoAtPosition has removed the
            // mapping.
            if (mPlayer == null) {
                mPlayer = getAvailablePlayer()
                KLog.i(TAG, "getAvailablePlayer[$position]:$mPlayer")
                mediaPlayerHash[position] = mPlayer
            }
            
            // 重置播放器状态
            mPlayer.reset()

            mPlayer.setVolume(0.0F)
            // 设置视频监听
            mPlayer.setVideoListener(getVideoListener(viewHolder, mPlayer))
            // 显示加载状态
            viewHolder.playBtn.visibility = View.GONE
            viewHolder.videoLoadingView.visibility = View.VISIBLE
            viewHolder.videoLoadingView.startProgress()
            viewHolder.iv_cover.visibility = View.VISIBLE
            
            // 设置设备类型标志
            isEZPlayer = VideoViewUtils.isEZUIPlayerPart((device.thirdpartType ?: 0).toString())
            isULUPlayer = 3 == Integer.parseInt(device.thirdpartType ?: "0")
            
            // 根据设备类型播放视频
            if (isEZPlayer) {
                // 萤石播放器
                viewHolder.videoFrameLayout.visibility = View.GONE
                viewHolder.iv_cover.visibility = View.GONE
                queryKeyAccessToken(requireContext(), device.thirdpartType, device.id, mPlayer, position)
            } else if (isULUPlayer) {
                // 悠络客播放器
                viewHolder.videoFrameLayout.visibility = View.VISIBLE
                val ulcDeviceToken = mViewModel?.mVideoRvcHash?.value?.get(device.id)?.deviceToken
                viewHolder.uluPlayerView?.initPlayer(getUlcDevice(ulcDeviceToken, 2, CompanyConfigUtils.getFourScreenPlayback(requireContext(), "video_browse_hd_playback")))
                viewHolder.uluPlayerView?.play()
                viewHolder.startViewingDuration() // 开始计时器
            } else {
                KLog.i(TAG, "wdz player query key access token~$position,player:$mPlayer")
                viewHolder.videoFrameLayout.visibility = View.GONE
                // Only plain-stream rows check device.status: status 1 requests a token, and any
                // other status shows the offline view. The EZ and ULU paths above start without
                // that check.
                if (device.status == 1) {
                    queryKeyAccessToken(requireContext(), device.thirdpartType, device.id, mPlayer, position)
                } else {
                    viewHolder.videoLoadingView.showOFFLine(null, device.offlineTimeStamp)
                }
            }
            
            // 更新指定ViewHolder的引用
            viewHolderHash[position] = viewHolder


            mPlayer.setVolume(0.0F)
        }else{
            loadingVideos.remove(position)
        }
    }
    
    // 获取视频监听器
    private fun getVideoListener(vh: VideoScanAdapter.VideoViewHolder?, play: MediaPlayerTool?): MediaPlayerTool.VideoListener {
        // Each listener is bound to one holder and one player, so its callbacks update only that
        // row.
        return object : MediaPlayerTool.VideoListener() {
            override fun onStart() {
                KLog.i(TAG, "onStart~")
                
                // The viewing timer starts when playback actually starts, not when the load is
                // requested.
                vh?.startViewingDuration()
                vh?.videoLoadingView?.visibility = View.GONE
                vh?.changePlayStatus(2)
                // The texture view is sized to the width and height the player reports at start.
                vh?.playTextureView?.setVideoSize(play?.videoWidth ?: 0, play?.videoHeight ?: 0)
                vh?.playBtn?.visibility = View.GONE
            }

            override fun onPlaySuccess() {
                super.onPlaySuccess()
                KLog.i(TAG, "onPlaySuccess!~hide cover img! viewHolder:${vh.toString()}?")
                // The cover is hidden in a post on the cover view, so the change runs on the main
                // thread after this callback.
                vh?.iv_cover?.post {
                    if(vh != null){
                        vh.iv_cover.visibility = View.GONE
                    }
                }
            }

            override fun onError(mp: IMediaPlayer, what: Int, extra: Int) {
                super.onError(mp, what, extra)
                KLog.i(TAG, "onError~what:$what , extra:$extra")
                vh?.cancelViewingDuration() // 取消计时器
                // Only the what codes -10000 and -3 show the failure view; any other error just
                // stops the timer.
                if (-10000 == what || -3 == what) {
                    playVideoFailure(vh)
                }
            }

            override fun onPlayProgress(currentPosition: Long) {}

            override fun onCompletion() {
            }

            /**
             * Returns the row to its idle look, with the cover and play button shown and the
             * loading view hidden; currentPlayView is cleared whichever row stopped.
             */
            override fun onStop() {
                KLog.i(TAG, "onStop~")
                //关闭或者轮循关闭某个放的回调
                vh?.cancelViewingDuration()
                vh?.changePlayStatus(6)
                vh?.videoLoadingView?.visibility = View.GONE
                vh?.iv_cover?.visibility = View.VISIBLE
                vh?.playBtn?.visibility = View.VISIBLE
                currentPlayView = null
            }

            override fun onRotationInfo(rotation: Int) {
                // View.rotation takes degrees, so the reported rotation is applied to the texture
                // view as it is.
                vh?.playTextureView?.rotation = rotation.toFloat()
            }
        }
    }

    // 停止指定位置的视频
    private fun stopVideoAtPosition(position: Int) {
        KLog.i(TAG, "尝试停止位置 $position 的视频")
        
        // A position that is back in visiblePositions keeps playing; the scroll listener updates
        // that set before calling here, so leaving rows pass this check.
        if (visiblePositions.contains(position)) {
            KLog.i(TAG, "位置 $position 仍在可见范围，不停止播放")
            return
        }
        
        KLog.i(TAG, "停止位置 $position 的视频")
        
        // 停止播放器
        val mPlayer = mediaPlayerHash[position]
        if (mPlayer != null) {
            // Clearing the pool flag lets getAvailablePlayer hand this player out again.
            val playerIndex = playerPools.indexOf(mPlayer)
            if (playerIndex >= 0 && playerIndex < playerInUse.size) {
                playerInUse[playerIndex] = false
                KLog.i(TAG, "释放播放器[$playerIndex]: ${mPlayer.hashCode()}")
            }
            mPlayer.reset()
        }
        
        // 停止萤石播放器
        ezPlayerHash[position]?.stopRealPlay()
        
        // 停止悠络客播放器
        viewHolderHash[position]?.uluPlayerView?.stop()
        
        // 取消计时器
        viewHolderHash[position]?.let { viewHolder ->
            viewHolder.cancelViewingDuration()
            // 更新UI显示
            val device = if (position >= 0 && position < (mList?.size ?: 0)) {
                mList?.get(position)
            } else {
                null
            }

            // Online devices (status 1) return to the play-button state; other devices, or a
            // position outside mList, show the offline view.
            if (device != null && device.status == 1) {
                viewHolder.changePlayStatus(6)
                viewHolder.videoLoadingView?.visibility = View.GONE
                viewHolder.iv_cover?.visibility = View.VISIBLE
                viewHolder.playBtn?.visibility = View.VISIBLE
            } else {
                viewHolder.videoLoadingView?.visibility = View.VISIBLE
                viewHolder.videoLoadingView?.showOFFLine(null, device?.offlineTimeStamp)
                viewHolder.iv_cover?.visibility = View.VISIBLE
                viewHolder.playBtn?.visibility = View.GONE
            }
        }
        
        // 从视图持有者和播放器集合中移除
        viewHolderHash.remove(position)
        loadingVideos.remove(position)
        // Dropping the mapping means the next load of this position gets its player through
        // getAvailablePlayer.
        mediaPlayerHash.remove(position)
    }

    /**
     * Stops all three player kinds and the timer but keeps the mediaPlayerHash, viewHolderHash and
     * loadingVideos entries, so the scroll-idle pass does not reload the row while it stays in
     * loadingVideos.
     */
    private fun stopVideoForViewingDuration(position: Int) {
        // 停止播放器
        mediaPlayerHash[position]?.reset()
        // 停止萤石播放器
        ezPlayerHash[position]?.stopRealPlay()
        // 停止悠络客播放器
        viewHolderHash[position]?.uluPlayerView?.stop()
        // 取消计时器
        viewHolderHash[position]?.cancelViewingDuration()

    }

    // 获取可用的播放器，确保最多只有10个播放器在使用中
    @Synchronized
    private fun getAvailablePlayer(): MediaPlayerTool {
        // 记录所有播放器使用状态
        KLog.i(TAG, "getAvailablePlayer 当前播放器使用情况: ${playerInUse.joinToString()}")
        // 如果有未使用的播放器，直接使用
        for (i in playerPools.indices) {
            // First choice is the lowest index whose playerInUse flag is false, and that flag is
            // then set; with flags true for 0 to 3, player 4 is returned.
            if (!playerInUse[i]) {
                playerInUse[i] = true
                KLog.i(TAG, "分配播放器[$i]: ${playerPools[i].hashCode()}")
                return playerPools[i]
            }
        }
        // 所有播放器都已分配，复用第一个不在播放状态的播放器
        for (i in playerPools.indices) {
            // Once every flag is set, the first player that is not playing is returned without
            // changing any flag; if all are playing, player 0 is returned.
            if (playerPools[i].isPlaying) {
            } else {
                KLog.i(TAG, "所有播放器已分配，复用非播放状态播放器[$i]: ${playerPools[i].hashCode()}")
                return playerPools[i]
            }
        }
        // 如果所有播放器都在播放，则重用第一个播放器
        KLog.w(TAG, "所有播放器都在使用且播放中，强制复用播放器[0]: ${playerPools[0].hashCode()}")
        return playerPools[0]
    }

    /**
     * Maps an adapter position to a session id; onPause reads it for the EZ players it stops.
     */
    var ezPlayerSessionMap = HashMap<Int,String?>()
}
