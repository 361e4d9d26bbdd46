/*
 * Shows three permission rows for one folder: who can manage, who can upload and who can view.
 * Each row is a SettingView holding a single item. initViews builds the rows with a count of zero,
 * and addEvents makes a tap open FileAdminsActivity for roleId 3, 2 or 1. Each onResume fetches
 * the per-role counts for fileCode and rewrites the subtitles, or hides all three rows if the
 * request fails. Because binding is lateinit, addContentView must run before initViews, addEvents
 * or the network callback touch it.
 */
package com.teldatro.libfilemanage.activity

import android.os.Bundle
import android.view.View
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.filemanager.FileManageApi
import com.teldatro.api.filemanager.FileManageParamSet
import com.teldatro.framework.network.NetUtils
import com.teldatro.libfilemanage.R
import com.teldatro.libfilemanage.databinding.ActivityFilePrivilegeSettingBinding
import com.teldatro.model.filemanage.FileRoleCountsBean
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.widget.settingview.SettingView
import com.teldatro.widget.settingview.entity.SettingData
import com.teldatro.widget.settingview.entity.SettingViewItemData
import com.teldatro.widget.settingview.item.BasicItemViewH
import java.util.ArrayList

/**
 * 文件夹权限设置 activity
 */
class FilePrivilegeSettingActivity : ToolbarActivity(){
    private lateinit var binding: ActivityFilePrivilegeSettingBinding
    /**
     * A shared scratch list: each row adds one item here, hands the list to its SettingView, and
     * then the list is cleared before the next row is built.
     */
    private val mSettingList: MutableList<SettingViewItemData> = ArrayList()
    /**
     * Holds the row data currently being built; initSettingViewData reads it, so it must be
     * reassigned before each call.
     */
    private lateinit var mSettingData: SettingData
    private lateinit var mSettingViewItemData: SettingViewItemData
    /**
     * Stays empty when the launching intent has no "fileCode" extra; it is passed unchanged both
     * to the count request and to FileAdminsActivity.
     */
    private var fileCode : String = "" //文件夹的code

    override fun initViews() {
        fileCode = intent.getStringExtra("fileCode") ?: ""
            setTitle(getString(R.string.filemanage_folder_attr))

        //可以管理
        mSettingData = SettingData()
        mSettingData.title = getString(R.string.filemanage_who_can_controll)
        mSettingData.tagId = 0
        // The placeholder reads "0" followed by the person unit until onResume writes the real
        // count into this subtitle.
        mSettingData.subTitle = "0"+getString(R.string.person)
        initSettingViewData()
        // At this call the list holds exactly one item, the manage row, which is why index 0 is
        // used for clicks and for subtitle updates.
        binding.settingviewFilemanageControll.setAdapter(mSettingList)
        // Clearing here keeps the upload row from receiving the manage item as well.
        mSettingList.clear()

        //可以上传
        mSettingData = SettingData()
        mSettingData.title = getString(R.string.filemanage_who_can_upload)
        mSettingData.tagId = 0
        mSettingData.subTitle = "0"+getString(R.string.person)
        initSettingViewData()
        binding.settingviewFilemanageUpload.setAdapter(mSettingList)
        mSettingList.clear()

        //可以查看
        mSettingData = SettingData()
        mSettingData.title = getString(R.string.filemanage_who_can_see)
        mSettingData.tagId = 0
        mSettingData.subTitle = "0"+getString(R.string.person)
        initSettingViewData()
        binding.settingviewFilemanageSee.setAdapter(mSettingList)
        mSettingList.clear()
    }

    override fun addEvents() {
        //可以管理的人
        binding.settingviewFilemanageControll.setOnSettingViewItemClickListener(object : SettingView.onSettingViewItemClickListener{
            override fun onItemClick(position: Int, index: Int) {
                // Each row has only one item, so index 0 means the row itself was tapped.
                if (index ==0){
                    val bun = Bundle()
                    // Every row on this screen opens the member list with isPrivate set to 1.
                    bun.putInt("isPrivate",1)
                    bun.putString("fileCode",fileCode)
                    // roleId 3 is manage, 2 is upload and 1 is view; onResume uses the same
                    // mapping to decide which row's subtitle gets each count.
                    bun.putInt("roleId",3)
                    readyGo(FileAdminsActivity::class.java,bun)
                }
            }
        })
        //可以上传的人
        binding.settingviewFilemanageUpload.setOnSettingViewItemClickListener(object : SettingView.onSettingViewItemClickListener{
            override fun onItemClick(position: Int, index: Int) {
                if (index ==0){
                    val bun = Bundle()
                    bun.putInt("isPrivate",1)
                    bun.putString("fileCode",fileCode)
                    bun.putInt("roleId",2)
                    readyGo(FileAdminsActivity::class.java,bun)
                }
            }
        })
        //可以查看的人
        binding.settingviewFilemanageSee.setOnSettingViewItemClickListener(object :
            SettingView.onSettingViewItemClickListener {
            override fun onItemClick(position: Int, index: Int) {
                if (index ==0){
                    val bun = Bundle()
                    bun.putInt("isPrivate",1)
                    bun.putString("fileCode",fileCode)
                    bun.putInt("roleId",1)
                    readyGo(FileAdminsActivity::class.java,bun)
                }
            }
        })

        //跳到权限说明
        binding.rlFilemanagePrivilegeExplain.setOnClickListener { readyGo(FilePrivilegeExplainActivity::class.java) }
    }

    override fun addContentView() {
        binding = ActivityFilePrivilegeSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * 初始化数据
     */
    private fun initSettingViewData() {
        // A new item object is made on each call, so the three rows never share one item instance.
        mSettingViewItemData = SettingViewItemData()
        mSettingViewItemData.data = mSettingData
        mSettingViewItemData.isClickable = true
        // Each row uses the horizontal basic item view and is built with the application context,
        // not this activity.
        mSettingViewItemData.itemView =
            BasicItemViewH(baseApplicationContext)
        mSettingList.add(mSettingViewItemData)
    }


    override fun onClick(view: View) {

    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, the counts refresh after the user returns from
        // editing members in FileAdminsActivity.
        FileManageApi.getInstance().countUserRole(FileManageParamSet.countUserRole(this,fileCode),object : OnResponseCallback2<List<FileRoleCountsBean>>(){
            override fun onSuccess(list: List<FileRoleCountsBean>?) {
                super.onSuccess(list)
                // A null or empty list leaves every subtitle as it was, either the "0" placeholder
                // or the last fetched value.
                if (!ListUtils.isEmpty(list)){
                    for (bean in list!!){
                        if (bean.roleId == 3){
                            // For example, a bean with roleId 3 and total 5 sets the manage row to
                            // "5" plus the person unit; beans with any roleId other than 1, 2 or 3
                            // are ignored.
                            binding.settingviewFilemanageControll.modifySubTitle(bean.total.toString() +getString(R.string.person),0)
                        }
                        if (bean.roleId == 2){
                            binding.settingviewFilemanageUpload.modifySubTitle(bean.total.toString() +getString(R.string.person),0)
                        }
                        if (bean.roleId == 1){
                            binding.settingviewFilemanageSee.modifySubTitle(bean.total.toString() +getString(R.string.person),0)
                        }
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // INVISIBLE hides the rows but keeps their layout space, so the explanation entry
                // below does not move up.
                binding.settingviewFilemanageControll.visibility = View.INVISIBLE
                binding.settingviewFilemanageUpload.visibility = View.INVISIBLE
                binding.settingviewFilemanageSee.visibility = View.INVISIBLE

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // A transport failure is handled the same way as a rejected response: all three
                // rows are hidden.
                binding.settingviewFilemanageControll.visibility = View.INVISIBLE
                binding.settingviewFilemanageUpload.visibility = View.INVISIBLE
                binding.settingviewFilemanageSee.visibility = View.INVISIBLE

            }
        })
    }

    /**
     * Connectivity changes trigger nothing here; the counts are fetched only in onResume.
     */
    override fun onNetDisconnected() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

}
