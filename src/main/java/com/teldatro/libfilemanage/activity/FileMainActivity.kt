/*
 * Hosts three file fragments in a view pager, with a bottom tab bar as the way to move between
 * them, and shows a multi-select header and bottom action bar for the manage fragment. Selecting a
 * tab jumps to that page and sets the toolbar title. The manage fragment reports selection changes
 * through the callback object, which slides the bars in or out and updates the selected count.
 * Taps on the bar buttons come back through onClick and are forwarded to that same fragment. The
 * binding must be inflated in addContentView before addEvents or initViews touch it.
 */
package com.teldatro.libfilemanage.activity

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.framework.network.NetUtils
import com.teldatro.libfilemanage.R
import com.teldatro.libfilemanage.databinding.ActivityFileMainBinding
import com.teldatro.libfilemanage.fragment.FileManageFragment
import com.teldatro.libfilemanage.fragment.FileMineFragment
import com.teldatro.libfilemanage.fragment.FileRecentFragment
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.base.TabPagerAdapter
import com.teldatro.ui.base.ToolbarActivity
import java.text.MessageFormat

/**
 * des:文件
 */
class FileMainActivity : ToolbarActivity() {

    private lateinit var binding: ActivityFileMainBinding

    /**
     * Pager pages in tab order 0 to 2; this order must match tabs, titles and the position switch
     * in onTabSelect.
     */
    private val mListFragments: MutableList<Fragment> = mutableListOf()
    private val tabs = ArrayList<CustomTabEntity>()
    private val titles: MutableList<String> = ArrayList()
    private lateinit var fileRecentFragment: FileRecentFragment
    private lateinit var fileManageFragment: FileManageFragment
    private lateinit var fileMineFragment: FileMineFragment

    /**
     * All four move only vertically by multiples of the view's own height over 500 ms: the two
     * show animations slide in from one height above (-1 to 0) or below (1 to 0), and the two hide
     * animations slide out down (0 to 1) or up (0 to -1).
     */
    private lateinit var showUpToDownAnim: TranslateAnimation
    private lateinit var showDownToUpAnim: TranslateAnimation
    private lateinit var hideUpToDownAnim: TranslateAnimation
    private lateinit var hideDownToUpAnim: TranslateAnimation

    /**
     * Registered on the manage fragment at the end of initViews; it is the fragment's only route
     * to the selection bars and counter here.
     */
    private val fileFragmentToActivityCallback = object : FileManageFragment.FileFragmentToActivityCallback{
        override fun showActivitySelectTab() {
            showSelectTab()
        }

        override fun hideActivitySelectTab() {
            hideSelectTab()
        }

        override fun setActivitySelectNum(num: Int) {
            // The count is passed as a string so MessageFormat inserts it verbatim; an Int
            // argument would be locale-formatted, for example 1000 as "1,000".
            binding.tvFilemanageSelectednum.text = MessageFormat.format(getString(R.string.filemanage_select_num),num.toString())
        }
    }

    override fun addContentView() {
        binding = ActivityFileMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun addEvents() {
        binding.apply {
            // The activity is the listener for these views, and onClick dispatches on the view id.
            tvFilemanageSelectall.setOnClickListener(this@FileMainActivity)
            tvFilemanageSelectednum.setOnClickListener(this@FileMainActivity)
            tvFilemanageSelectcancel.setOnClickListener(this@FileMainActivity)
            tvFilemanageDownload.setOnClickListener(this@FileMainActivity)
            tvFilemanageShare.setOnClickListener(this@FileMainActivity)
            tvFilemanageMore.setOnClickListener(this@FileMainActivity)
            tabFileMain.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // False jumps straight to the page without a scroll animation.
                    vpFileMain.setCurrentItem(position, false)
                    when (position) {
                        // These titles repeat the titles list by position; a position outside 0 to
                        // 2 leaves the title unchanged.
                        0 -> title = getString(R.string.filemanage_recent)
                        1 -> title = getString(R.string.filemanage_manage)
                        2 -> title = getString(R.string.filemanage_mine)
                    }
                }

                // Tapping the current tab again does nothing.
                override fun onTabReselect(position: Int) {
                }
            })
        }
    }

    override fun initViews() {
        fileRecentFragment = FileRecentFragment()
        fileManageFragment = FileManageFragment()
        fileMineFragment = FileMineFragment()
        mListFragments.add(fileRecentFragment)
        mListFragments.add(fileManageFragment)
        mListFragments.add(fileMineFragment)

        titles.add(getString(R.string.filemanage_recent))
        titles.add(getString(R.string.filemanage_manage))
        titles.add(getString(R.string.filemanage_mine))

        tabs.add(TabEntity(getString(R.string.filemanage_recent), R.drawable.file_newly_selected, R.drawable.file_newly_normal))
        tabs.add(TabEntity(getString(R.string.filemanage_manage), R.drawable.file_document_selected,R.drawable.file_document_normal))
        tabs.add(TabEntity(getString(R.string.filemanage_mine), R.drawable.file_me_selected,R.drawable.file_me_normal))

        binding.apply {
            // Paging is disabled, so page changes come from the tab bar.
            vpFileMain.setPagingEnabled(false)
            // A limit of 3 keeps all three pages attached, so fragment state such as the manage
            // fragment's selection survives tab switches.
            vpFileMain.offscreenPageLimit = 3
            vpFileMain.adapter =
                TabPagerAdapter(supportFragmentManager, mListFragments, titles.toTypedArray())
            tabFileMain.setTabData(tabs)
            // Matches page 0, which the pager shows first.
            title = getString(R.string.filemanage_recent)
            // Both selection bars start hidden until the manage fragment asks to show them.
            rlFilemanageHead.visibility = View.GONE
            flFilemanageBottom.visibility = View.GONE
        }

        showUpToDownAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF
            ,-1f, Animation.RELATIVE_TO_SELF, 0f)
        showUpToDownAnim.duration = 500

        showDownToUpAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF
            ,1f, Animation.RELATIVE_TO_SELF, 0f)
        showDownToUpAnim.duration = 500

        hideUpToDownAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF
            ,0f, Animation.RELATIVE_TO_SELF, 1f)
        hideUpToDownAnim.duration = 500

        hideDownToUpAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF
            ,0f, Animation.RELATIVE_TO_SELF, -1f)
        hideDownToUpAnim.duration = 500

        fileManageFragment.setCallback(fileFragmentToActivityCallback)
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_filemanage_selectall){
            fileManageFragment.onClickSelctAll()
        }
        // Cancel also hides the bars here directly, without a callback from the fragment.
        if (v.id == R.id.tv_filemanage_selectcancel){
            fileManageFragment.onClickSelectCancel()
            hideSelectTab()
        }
        if (v.id == R.id.tv_filemanage_download){
            fileManageFragment.onClickDownload()
        }
        if (v.id == R.id.tv_filemanage_share){
            fileManageFragment.onClickShare()
        }
        if (v.id == R.id.tv_filemanage_more){
            fileManageFragment.onClickMore()
        }
    }

    private fun showSelectTab(){
        // Each animation starts before the visibility change: the header slides down into place
        // from above, and the bottom bar slides up from below.
        binding.rlFilemanageHead.startAnimation(showUpToDownAnim)
        binding.rlFilemanageHead.visibility = View.VISIBLE
        binding.flFilemanageBottom.startAnimation(showDownToUpAnim)
        binding.flFilemanageBottom.visibility = View.VISIBLE
    }

    private fun hideSelectTab(){
        // The bottom bar slides down out of view and the header slides up. Both are set GONE right
        // after their animations start.
        binding.flFilemanageBottom.startAnimation(hideUpToDownAnim)
        binding.flFilemanageBottom.visibility = View.GONE
        binding.rlFilemanageHead.startAnimation(hideDownToUpAnim)
        binding.rlFilemanageHead.visibility = View.GONE
    }
}
