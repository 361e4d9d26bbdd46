/*
 * Shows one device's media in a two-slot header tab bar above a ViewPager, with a snapshot page
 * and a video download page, each of them a fragment. initViews reads the Device from the intent
 * and finishes if it is absent. Otherwise it picks the pages by the user's privileges and builds
 * the pager adapter from that list. The header text views and the pager stay in step through
 * switchTab. Both header clicks and the pager's page-change listener call it, so a tap moves the
 * pager and a swipe updates the checked label.
 */
package com.dallalix.lib_video.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ActivityVideoDownLoadBinding
import com.flyco.tablayout.listener.CustomTabEntity
import com.dallalix.lib_video.fragment.DeviceSnapshotMoreFragment
import com.dallalix.lib_video.fragment.VideoDownloadListFragment
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.base.TabEntity
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.TabPagerFragmentAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.LoginUtils
import com.socks.library.KLog

class VideoDownloadListActivity : ToolbarActivity() {
    lateinit var binding: ActivityVideoDownLoadBinding
    private val tabs: ArrayList<CustomTabEntity> = ArrayList()
    /**
     * Pages for the pager, in display order. They are filled once in initViews according to
     * privileges, and their indices are the positions switchTab receives.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    private var mDevice: Device? = null
    private var deviceId: String? = null
    private val TAG = "VideoDownloadListActivity"

    //自定义tab
    private var firstTv: AppCompatCheckedTextView? = null
    private var secondTv: AppCompatCheckedTextView? = null
    private var snapshotMoreFragment: DeviceSnapshotMoreFragment? = null
    private var downloadFragment: VideoDownloadListFragment? = null


    override fun provideContentViewId(): Int {
        return -1
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityVideoDownLoadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        // A missing extra and an extra of another type both give null through the safe cast, and
        // the check below turns that into finish().
        mDevice = intent.getSerializableExtra("data") as? Device
        KLog.i(TAG, "initViews# mDevice $mDevice")

        mTitle?.visibility = View.GONE

        @SuppressLint("InflateParams")
        val inflate: View = layoutInflater.inflate(R.layout.tab_layout_two_item, null)
        firstTv = inflate.findViewById<AppCompatCheckedTextView>(R.id.first_tv)
        secondTv = inflate.findViewById<AppCompatCheckedTextView>(R.id.second_tv)


        setCustomHeaderLayout(inflate)

        firstTv?.text = getString(R.string.btn_manage_picture)
        secondTv?.text = getString(R.string.video)

        firstTv?.textAlignment = View.TEXT_ALIGNMENT_CENTER
        secondTv?.textAlignment = View.TEXT_ALIGNMENT_CENTER

        firstTv?.setOnClickListener {
            switchTab(0)
        }
        secondTv?.setOnClickListener {
            switchTab(1)
        }

        // The header is already built when this check finishes the activity, so no pages or
        // adapter are set up for a missing device.
        if (mDevice == null) {
            finish()
            return
        }

        mDevice!!.name?.let {
            if (!TextUtils.isEmpty(it)) {
                title = it
            }
        }

        deviceId = mDevice?.id

        var tabsN = arrayOf(
            resources.getString(R.string.btn_manage_picture),
            resources.getString(R.string.video)
        )

        snapshotMoreFragment = DeviceSnapshotMoreFragment.getInstance(deviceId, mDevice?.depId, mDevice?.depName)
        downloadFragment = VideoDownloadListFragment.getInstance(deviceId)

        // Without RECORD_DOWNLOAD only the snapshot page is shown. With it but without PHOTO only
        // the video page is shown, and with both the order is snapshot then video. Both fragments
        // are created beforehand even when only one is added.
        if (!LoginUtils.isPrivileges("RECORD_DOWNLOAD")) {
            tabsN = arrayOf(
                resources.getString(R.string.btn_manage_picture))
            fragments.add(snapshotMoreFragment!!)
        } else {
            if (!LoginUtils.isPrivileges("PHOTO")) {
                tabsN = arrayOf(resources.getString(R.string.video))
                fragments.add(downloadFragment!!)
            } else {
                fragments.add(snapshotMoreFragment!!)
                fragments.add(downloadFragment!!)
            }
        }

        for (tabN in tabsN) {
            tabs.add(TabEntity(tabN))
        }

        // The first header slot always shows the first chosen label, so with only the video page
        // it reads as video and the second slot is hidden.
        firstTv?.text = tabsN[0]
        if (tabsN.size < 2) {
            secondTv?.visibility = View.GONE
        }

        KLog.i(TAG, "binding?.commonViewpager ${binding.commonViewpager} fragments size: ${fragments.size}")
        binding?.commonViewpager?.adapter = TabPagerFragmentAdapter(supportFragmentManager, fragments)

        binding?.commonViewpager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                switchTab(position)

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        binding.commonViewpager.currentItem = 0
        // A limit of 2 keeps every page (at most two are added) alive while another is shown.
        binding.commonViewpager.offscreenPageLimit = 2
    }

    /**
     * Position 0 checks the first label and any other position checks the second. The pager is
     * then moved to that position, so header taps and swipes end in the same state.
     */
    private fun switchTab(position: Int) {
        if (position == 0) {
            firstTv?.isChecked = true
            secondTv?.isChecked = false
        } else {
            firstTv?.isChecked = false
            secondTv?.isChecked = true
        }
        binding.commonViewpager.currentItem = position
    }

    override fun addEvents() {

    }

    override fun onClick(v: View) {

    }

}
