/*
 * Shows the cached user's avatar and display name above two single-row setting views: one for
 * downloaded files and one for shared files. initViews fills mSettingData for a row, then
 * initSettingViewData wraps it in an item and appends it to mSettingList, which is passed to that
 * row's setting view. Both views share one click listener, which tells the rows apart by tagId and
 * opens FileRecordActivity with an int "data" of 0 or 1. The binding and root view are inflated
 * only on the first onCreateView.
 */
package com.teldatro.libfilemanage.fragment

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldatro.libfilemanage.R
import com.teldatro.libfilemanage.activity.FileRecordActivity
import com.teldatro.libfilemanage.databinding.FragmentFileMineBinding
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.glide.GlideUtils
import com.teldatro.widget.settingview.SettingView
import com.teldatro.widget.settingview.entity.SettingData
import com.teldatro.widget.settingview.entity.SettingViewItemData
import com.teldatro.widget.settingview.item.BasicItemViewH

class FileMineFragment : BaseChangeFragment() {
    private lateinit var binding: FragmentFileMineBinding
    private lateinit var mSettingData: SettingData
    private lateinit var mSettingViewItemData: SettingViewItemData
    private lateinit var user: User

    companion object {
        private const val TAG_ID_DOWNLOAD = 1
        private const val TAG_ID_SHARE = 2
    }

    /**
     * Scratch list that initSettingViewData appends to; each setting view receives it holding
     * exactly one item.
     */
    private val mSettingList: MutableList<SettingViewItemData> = ArrayList()
    override fun handlerMessage(message: Message) {}
    override fun initViews() {
        user = cachedUser
        GlideUtils.createCircle(activity, user.thumbUrl, R.drawable.my_face, binding.ivFilenameHead)
        binding.tvFilemanageName.text = user.showName
        // The tagId set here is the value the click listener switches on to choose which record
        // list to open.
        mSettingData = SettingData()
        mSettingData.title = getString(R.string.filemanage_has_download)
        mSettingData.tagId = TAG_ID_DOWNLOAD
        initSettingViewData()
        binding.svFilemanageDownload.setAdapter(mSettingList)
        // Emptied so the share row is built into an empty list instead of after the download row.
        mSettingList.clear()

        mSettingData = SettingData()
        mSettingData.title = getString(R.string.filemanage_has_share)
        mSettingData.tagId = TAG_ID_SHARE
        initSettingViewData()
        binding.svFilemanageShare.setAdapter(mSettingList)
        mSettingList.clear()
    }

    /**
     * Relies on mSettingData being filled first; it builds one clickable horizontal basic item
     * from whatever mSettingData holds and adds it to mSettingList.
     */
    private fun initSettingViewData() {
        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData.setData(mSettingData)
        mSettingViewItemData.setClickable(true)
        mSettingViewItemData.setItemView(BasicItemViewH(activity))
        mSettingList.add(mSettingViewItemData)
    }

    override fun addEvents() {
        binding.svFilemanageDownload.setOnSettingViewItemClickListener(onSettingViewItemClickListener)
        binding.svFilemanageShare.setOnSettingViewItemClickListener(onSettingViewItemClickListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is assigned only on this first call, so later calls return the same view
        // tree and keep the earlier binding.
        if (rootView == null) {
            binding = FragmentFileMineBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onRealResume() {}
    override fun onRealPause() {}
    override fun getLayoutId(): Int {
        return -1
    }

    /**
     * Maps tagId to the "data" extra: TAG_ID_DOWNLOAD sends 0 and TAG_ID_SHARE sends 1. Any other
     * tagId opens nothing.
     */
    private var onSettingViewItemClickListener = object : SettingView.onSettingViewItemClickListener {
        override fun onItemClick(index: Int, tagId: Int) {
            when (tagId) {
                TAG_ID_DOWNLOAD -> {
                    val bundle = Bundle()
                    bundle.putInt("data", 0)
                    readyGo(FileRecordActivity::class.java, bundle)
                }
                TAG_ID_SHARE -> {
                    val bundle = Bundle()
                    bundle.putInt("data", 1)
                    readyGo(FileRecordActivity::class.java, bundle)
                }
            }
        }

    }
}
