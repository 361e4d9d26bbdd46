/*
 * Shows a refreshable list of file records whose kind is picked by the "data" intent extra, and
 * lets the user multi-select and delete entries. initViews picks the mode, builds the four slide
 * animations and the adapter, then asks FileRecordPresenter for the list. The presenter answers
 * through the IFileRecordView methods, mainly setFileList, which fills the adapter. The adapter
 * callback enters selection mode, where the head and bottom bars slide in. Select-all, cancel and
 * delete then work on the adapter list's isSelected flags. The lateinit binding, adapter and
 * animations are only set inside addContentView and initViews, so every other member needs those
 * to have run first.
 */
package com.teldatro.libfilemanage.activity

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.teldatro.framework.network.NetUtils
import com.teldatro.libfilemanage.R
import com.teldatro.libfilemanage.adapter.FileManageListAdapter
import com.teldatro.libfilemanage.databinding.ActivityFileRecordBinding
import com.teldatro.libfilemanage.iview.IFileRecordView
import com.teldatro.libfilemanage.presenter.FileRecordPresenter
import com.teldatro.model.filemanage.FileManageBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.ToastUtil
import java.text.MessageFormat
import java.util.ArrayList

class FileRecordActivity : BaseRefreshMvpActivity<IFileRecordView, FileRecordPresenter>(), IFileRecordView {

    /**
     * Set once from the intent in initViews; 0 maps to request type 2 and the downloaded title,
     * and any other value maps to type 3 and the shared title.
     */
    private var mode: Int = 0
    private lateinit var binding: ActivityFileRecordBinding

    /**
     * 列表适配器
     */
    private lateinit var fileManageListAdapter: FileManageListAdapter

    /**
     * The adapter calls this when the user starts or changes a selection; it is the only place
     * that shows the selection bars.
     */
    private val callback = object : FileManageListAdapter.FilemanageCallback {
        override fun showSelectTab() {
            // Pull-to-refresh is switched off while selecting; the cancel and delete handlers
            // switch it back on with enableRefresh(true, false).
            enableRefresh(false, false)
            showSelectedTab()
        }

        override fun setSelectNum(num: Int) {
            // Called by the adapter with the current count, so the head label follows item taps;
            // select-all writes the same label itself.
            binding.tvFilemanageSelectednum.text = MessageFormat.format(getString(R.string.filemanage_select_num), num.toString())
        }

        override fun onItemClick(view: View, fileManageBean: FileManageBean, position: Int) {

        }
    }

    private lateinit var showUpToDownAnim: TranslateAnimation
    private lateinit var showDownToUpAnim: TranslateAnimation
    private lateinit var hideUpToDownAnim: TranslateAnimation
    private lateinit var hideDownToUpAnim: TranslateAnimation

    override fun createPresenter() = FileRecordPresenter()

    override fun onRetry() {
        // Repeats the initial load with the same mode-to-type mapping and a false last argument.
        presenter.findRecycle(this, if (mode == 0) 2 else 3, false)
    }

    override fun dealClickAction(v: View) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun addContentView() {
        binding = ActivityFileRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        super.initViews()

        // Offsets are fractions of the view's own height: -1 to 0 slides the view in from one full
        // height above its place, and 1 to 0 slides it in from below.
        showUpToDownAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0.0f)
        showUpToDownAnim.duration = 500
        showDownToUpAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0.0f)
        showDownToUpAnim.duration = 500

        // 0 to 1 slides a view out downward and 0 to -1 slides it out upward, which mirrors the
        // two show animations.
        hideUpToDownAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1f)
        hideUpToDownAnim.duration = 500
        hideDownToUpAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1f)
        hideDownToUpAnim.duration = 500

        enableRefresh(true, false)
        // A missing extra gives 0, so the activity falls back to the downloaded mode.
        mode = intent.getIntExtra("data", 0)
        title = if (mode == 0) getString(R.string.filemanage_has_download) else getString(R.string.filemanage_has_share)
        val mDividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val mLinearLayoutManager = LinearLayoutManager(this)
        mLinearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerviewFileRecord.layoutManager = mLinearLayoutManager
        binding.recyclerviewFileRecord.addItemDecoration(mDividerItemDecoration)
        fileManageListAdapter = FileManageListAdapter(this, callback)
        binding.recyclerviewFileRecord.adapter = fileManageListAdapter
        // Content is shown before the first request so the empty list is visible until the
        // presenter answers or switches the state view.
        mStateView.showContent()
        presenter.findRecycle(this, if (mode == 0) 2 else 3, false)
    }

    override fun addEvents() {
        binding.tvFilemanageSelectall.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Marks every loaded item selected; nothing is reloaded from the presenter.
                if (!ListUtils.isEmpty(fileManageListAdapter.list)) {
                    val size = fileManageListAdapter.list.size
                    for (i in 0 until size) {
                        (fileManageListAdapter.list.get(i) as FileManageBean).isSelected = true
                    }
                }
                fileManageListAdapter.notifyDataSetChanged()
                if (!ListUtils.isEmpty(fileManageListAdapter.list)) {
                    // After select-all the count equals the list size; an empty list shows 0.
                    binding.tvFilemanageSelectednum.text = MessageFormat.format(getString(R.string.filemanage_select_num), fileManageListAdapter.list.size.toString())
                } else {
                    binding.tvFilemanageSelectednum.text = MessageFormat.format(getString(R.string.filemanage_select_num), 0.toString())
                }

            }
        })
        binding.tvFilemanageSelectcancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                hideSelectTab()
                // Leaves selection mode in the adapter and clears every isSelected flag, so a
                // later selection starts from nothing.
                fileManageListAdapter.isSelectMode = false
                if (!ListUtils.isEmpty(fileManageListAdapter.list)) {
                    val size = fileManageListAdapter.list.size
                    for (i in 0 until size) {
                        (fileManageListAdapter.list.get(i) as FileManageBean).isSelected = false
                    }
                }
                fileManageListAdapter.notifyDataSetChanged()
                enableRefresh(true, false)
            }
        })
        binding.tvFilemanageDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The bars close and refresh comes back before the selection is checked, so
                // selection mode ends even when nothing was picked.
                hideSelectTab()
                fileManageListAdapter.isSelectMode = false
                enableRefresh(true, false)
                if (!ListUtils.isEmpty(fileManageListAdapter.list)) {
                    val selectList: MutableList<Any> = ArrayList<Any>()
                    selectList.clear()
                    val size = fileManageListAdapter.list.size

                    for (i in 0 until size) {
                        if ((fileManageListAdapter.list.get(i) as FileManageBean).isSelected) {
                            selectList.add(fileManageListAdapter.list.get(i))
                        }
                    }
                    if (selectList.isNotEmpty()) {
                        // The chosen FileManageBean objects go to the presenter as one fastjson
                        // array string, together with the same type number the list was loaded
                        // with.
                        presenter.deleteRestore(this@FileRecordActivity, this@FileRecordActivity, if (mode == 0) 2 else 3, JSON.toJSONString(selectList))
                    } else {
                        ToastUtil.showToast(this@FileRecordActivity, getString(R.string.filemanage_not_select))
                    }
                } else {
                    ToastUtil.showToast(this@FileRecordActivity, getString(R.string.filemanage_not_select))
                }
            }
        })

    }

    override fun requestDataRefresh() {
        // Differs from the other load calls only in passing true as the last argument.
        presenter.findRecycle(this,if(mode == 0) 2 else 3, true)
    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this,msg)
    }

    override fun refreshData() {
        presenter.findRecycle(this,if(mode == 0) 2 else 3, false)
    }

    override fun showStateLoading() {
        mStateView.showLoading()
    }

    /**
     * Replaces the whole adapter list with the presenter's result; it does not merge with the old
     * list.
     */
    override fun setFileList(list: List<FileManageBean>) {
        mStateView.showContent()
        // Stops any refresh in progress, whether it was started by a pull or by a direct load.
        setRefresh(false)
        fileManageListAdapter.clearList()
        if (!ListUtils.isEmpty(list)){
            for (i in 0 until list.size){
                // Clears isSelected on the incoming beans themselves, so a freshly loaded list
                // never starts with items already selected.
                list[i].isSelected = false
            }
        }
        fileManageListAdapter.list = list
        fileManageListAdapter.notifyDataSetChanged()
        // An empty or null result keeps the cleared adapter and shows the retry view with the
        // no-files message.
        if (ListUtils.isEmpty(list)){
            mStateView.showRetryWithMsg(getString(R.string.filemanage_no_files))
        }
    }

    /**
     * The head slides down from above while the bottom bar slides up from below, both over 500 ms;
     * visibility is set right after each animation starts.
     */
    private fun showSelectedTab() {
        binding.rlFilemanageHead.startAnimation(showUpToDownAnim)
        binding.rlFilemanageHead.visibility = View.VISIBLE
        binding.flFilemanageBottom.startAnimation(showDownToUpAnim)
        binding.flFilemanageBottom.visibility = View.VISIBLE
    }

    private fun hideSelectTab() {
        // Reverses showSelectedTab: the bottom bar leaves downward and the head leaves upward,
        // each set to GONE right after its animation starts.
        binding.flFilemanageBottom.startAnimation(hideUpToDownAnim)
        binding.flFilemanageBottom.visibility = View.GONE
        binding.rlFilemanageHead.startAnimation(hideDownToUpAnim)
        binding.rlFilemanageHead.visibility = View.GONE
    }

}
