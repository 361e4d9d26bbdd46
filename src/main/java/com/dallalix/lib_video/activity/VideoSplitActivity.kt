/*
 * Full-screen activity that lays out a shop's devices in a horizontal RecyclerView that snaps one
 * item at a time. Each item is a group of devices serialized as a JSON string for VideoAdapter.
 * The FavorShop comes from the intent, and its devices fill both the full list and the search
 * list; only the search list is shown. Confirming a name narrows the search list, and tapping a
 * clip maps it back into the full list before opening playback. Portrait and landscape toggle the
 * fullscreen window flags, both in onCreate and in onConfigurationChanged.
 */
package com.dallalix.lib_video.activity

import android.content.res.Configuration
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.alibaba.fastjson.JSONArray
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ActivityVideoSplitBinding
import com.dallalix.lib_video.adapter.VideoAdapter
import com.dallalix.lib_video.adapter.VideoSplitAdapter
import com.dallalix.lib_video.widget.BottomVideoSaveWarningDialog
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StringUtils
import com.socks.library.KLog

class VideoSplitActivity : ToolbarActivity(), VideoAdapter.SplitVideoCallback {
    var binding: ActivityVideoSplitBinding? = null

    
    /**
     * Every device of the shop. mSearchDevicesList is the filtered subset that the RecyclerView
     * shows and that onItemClick indexes.
     */
    private val mDevicesList: MutableList<Device> = mutableListOf()
    private val mSearchDevicesList: MutableList<Device> = mutableListOf()
    private var mVideoAdapter: VideoAdapter? = null
    private var mVideoAdapterNew: VideoSplitAdapter? = null
    private var isLand = false
    override fun provideContentViewId(): Int {
        return -1
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    private var favorShop: FavorShop? = null
    private var favorShopList: List<FavorShop>? = null
    /**
     * 是否是第一次显示
     */
    var isFirstWarning = true

    var bottomSaveWarningDialog : BottomVideoSaveWarningDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        KLog.i(TAG, "onCreate()!~")
        // This is the stored flag under VIDEO_SAVE_WARN, true when nothing is stored. initViews
        // shows the save warning dialog only while it is true and the company config enables the
        // share note.
        isFirstWarning =EasyDataStore.getData(this, "VIDEO_SAVE_WARN",true)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        binding = ActivityVideoSplitBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        favorShop = intent.extras?.getParcelable("data")
        favorShopList = intent.extras?.getParcelableArrayList("list")
        val newOrientation: Int = resources.configuration.orientation

        KLog.d(TAG, "orientation:${newOrientation}")
        // isLand is set here from the current orientation, and VideoAdapter receives whatever
        // isLand holds when initViews creates it.
        when (newOrientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                // 此刻处在竖屏状态
                portrait()
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                // 此刻处在横屏状态
                landScape()
            }
            else -> {
                // 此刻处在未定义屏幕方向状态
            }

        }
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        if(isFirstWarning && CompanyConfigUtils.isVideoShareNote(this)) {
            bottomSaveWarningDialog = BottomVideoSaveWarningDialog(this)
            bottomSaveWarningDialog!!.showDialog()
        }
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding?.videoPlayRecyclerview?.layoutManager = linearLayoutManager
        // PagerSnapHelper makes each fling settle on a single item, so each JSON group is seen as
        // one page.
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding?.videoPlayRecyclerview)
        mVideoAdapter = VideoAdapter(this, 2, this, isLand, null)
        binding?.videoPlayRecyclerview?.adapter = mVideoAdapter
        initRecycleDatas()
        binding?.tvConfirm?.setOnClickListener(this)
    }

    override fun addEvents() {
        binding?.back?.setOnClickListener {
            finish()
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The new orientation is written back into the resources' configuration before it is read,
        // and the same portrait or landscape routine as in onCreate is applied.
        resources.configuration.orientation = newConfig.orientation
        val newOrientation: Int = resources.configuration.orientation
        when (newOrientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                // 此刻处在竖屏状态
                portrait()
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                // 此刻处在横屏状态
                landScape()
            }
            else -> {
                // 此刻处在未定义屏幕方向状态
            }
        }

    }

    private fun landScape() {
        hideOrShowAppbar(true)
        val attr = window.attributes
        // OR adds the fullscreen bit and keeps the other window flags, while portrait() clears
        // just that bit with an AND of its inverse.
        attr.flags = attr.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.attributes = attr
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        isLand = true
    }

    private fun portrait() {
        hideOrShowAppbar(false)
        val attr = window.attributes
        attr.flags = attr.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        window.attributes = attr
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        isLand = false

    }

    /**
     * With no FavorShop or no device list, both lists stay empty, and updateData still refreshes
     * the adapter with an empty list.
     */
    private fun initRecycleDatas() {
        favorShop?.let {
            if (it.devices != null) {
                mDevicesList.addAll(it.devices)
                mSearchDevicesList.addAll(it.devices)
            }
        }
        updateData()
    }

    private fun updateData() {
        val strArrGroup: MutableList<String> = ArrayList()
        // Each group that ListUtils.subList returns for a size of CLIP_PER_PAGE becomes one JSON
        // string, and each string is one item of the adapter.
        for (strArr in ListUtils.subList(mSearchDevicesList, CLIP_PER_PAGE)) {
            strArrGroup.add(JSONArray.toJSONString(strArr))
        }
        mVideoAdapter?.refreshList(strArrGroup)

    }

    override fun onClick(v: View) {
        if (v == binding?.tvConfirm) {
            searchDatas()
        }
    }

    override fun handlerLocalMessage(msg: Message?) {
    }

    override fun onItemClick(index: Int, replayStartTime: String?) {
        // index counts positions in the filtered list, and indexOf finds the same device in the
        // full list so playback gets every device. For example, with a full list of A, B and C and
        // a search for C, index 0 gives currIndex 2. Nothing happens when favorShop is null.
        val device = mSearchDevicesList[index]
        val currIndex = mDevicesList.indexOf(device)
        favorShop?.let {
            CommonIntentUtils.goToPlayVideo(
                this,
                mDevicesList,
                currIndex,
                it.name,
                it.id
            )
        }
    }

    private fun searchDatas() {
        val content = binding?.xeditTitleSearch?.xEditTextContent
        // A blank entry only shows a hint toast and leaves the current search results in place.
        if (StringUtils.isBlank(content)) {
            CommonUtils.showToast(this, getString(R.string.hint_input_content))
            return
        }
        if (mDevicesList.size > 0) {
            mSearchDevicesList.clear()
            // Matching is a case-sensitive substring test on the name, and devices with a null or
            // empty name never match. If nothing matches, the list is left empty and updateData
            // shows no items.
            for (device in mDevicesList) {
                if (content != null && !TextUtils.isEmpty(device.name) && device.name!!.contains(content)) mSearchDevicesList.add(
                    device
                )
            }
        }
        updateData()
    }

    companion object {
        private const val TAG = "VideoSplitActivity"
        /**
         * Group size passed to ListUtils.subList when updateData builds the adapter items.
         */
        private const val CLIP_PER_PAGE = 4
    }

}
