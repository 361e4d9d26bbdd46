/*
 * Shows a two-page download screen: a tab strip above a ViewPager whose first page is the
 * watermark fragment and second is the queue fragment. The tab listener and the page listener each
 * drive the other widget, so a tap or a swipe leaves both on the same index. Both listeners hide
 * the edit text on page 0 and show it on page 1. The edit text forwards clicks to the queue
 * fragment, and that fragment writes its status text back into the same view through a callback.
 */
package com.teldatro.train.ui.mine.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.model.base.TabEntity
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityMyDownloadCenterBinding
import com.teldatro.train.ui.course.adapter.CommonPagerAdapter
import com.teldatro.train.ui.mine.fragment.DownloadQueueFragment
import com.teldatro.train.ui.mine.fragment.DownloadWaterMarkFragment
import com.teldatro.ui.base.ToolbarActivity

class DownloadManageActivity : ToolbarActivity() {
    private lateinit var binding: ActivityMyDownloadCenterBinding
    /**
     * Only indexes 0 and 1 are read, so the array resource must hold at least two entries or tab
     * setup throws.
     */
    private val titles by lazy {
        resources.getStringArray(R.array.download_center_type)
    }
    private val tabs = arrayListOf<CustomTabEntity>()
    /**
     * Both fragment fields stay null until initViews creates them, so the safe call in the edit
     * click handler does nothing before then.
     */
    private var processFragment: DownloadWaterMarkFragment? =null
    private var queueFragment: DownloadQueueFragment? =null
    private val fragmentList = arrayListOf<Fragment>()
    override fun addContentView() {
        binding= ActivityMyDownloadCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun addEvents() {
        binding.tvEditDownload.setOnClickListener {
            // The edit action only ever targets the queue fragment, which is why the button is
            // shown only on the queue page.
            queueFragment?.editDownloadTask()
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initViews() {
        //tablayout
        binding.tlDownloadManage.run {
            tabs.add(TabEntity(titles[0]))
            tabs.add(TabEntity(titles[1]))
            setTabData(tabs)
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    //viewpager设置当前项
                    binding.vpDownloadPage.currentItem = position
                    // Index 0 is the watermark page, where the edit button has nothing to act on.
                    if(position==0){
                        binding.tvEditDownload.visibility= View.GONE
                    }else{
                        binding.tvEditDownload.visibility=View.VISIBLE
                    }

                }
                override fun onTabReselect(position: Int) {
                }
            })
        }

       //viewpager
        binding.vpDownloadPage.run {
            processFragment=DownloadWaterMarkFragment.getInstance()
            queueFragment= DownloadQueueFragment.getInstance()
            // The queue fragment reports a status string that becomes the edit button's label, so
            // the button text follows the queue's state.
            queueFragment?.setCallback(object : DownloadQueueFragment.CallBack {
                override fun updateStatus(taskStatus: String) {
                    binding.tvEditDownload.text=taskStatus
                }

            })
            // Add order fixes page indexes (0 watermark, 1 queue), which must match the tab order
            // and the position checks in both listeners.
            fragmentList.add(processFragment!!)
            fragmentList.add(queueFragment!!)
            adapter=CommonPagerAdapter(supportFragmentManager,fragmentList)
            // With two pages this keeps both fragments retained while switching, so neither is
            // rebuilt and the callback link stays attached.
            offscreenPageLimit=fragmentList.size
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    binding.tlDownloadManage.currentTab=position
                    if(position==0){
                        binding.tvEditDownload.visibility=View.GONE
                    }else{
                        binding.tvEditDownload.visibility=View.VISIBLE
                    }

                }
                override fun onPageScrollStateChanged(state: Int) { }
            })
            // The pager starts on the first page, matching the first tab.
            currentItem=0
        }
    }

    override fun onClick(v: View?) {
    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }
}
