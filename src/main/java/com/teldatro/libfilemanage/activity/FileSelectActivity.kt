/*
 * Lets the user browse external storage one folder at a time and pick files, then hands the picks
 * back over RxBus. The presenter loads a directory and calls setFileList, which refills the file
 * list and rebuilds the breadcrumb bar from floorMap entries 0..currentFloor. Tapping a folder
 * adds a deeper floor and loads it. Tapping a breadcrumb jumps back to that floor and reloads its
 * path. Tapping a file toggles its selection if its suffix is allowed. Confirm gathers the
 * selected files, finishes, posts a FileSelectResultEvent and clears the bus.
 */
package com.teldatro.libfilemanage.activity

import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.cameraview.rxbus.RxBus
import com.teldatro.framework.network.NetUtils
import com.teldatro.libfilemanage.R
import com.teldatro.libfilemanage.adapter.FileSelectAdapter
import com.teldatro.libfilemanage.adapter.FileSelectNavListAdapter
import com.teldatro.libfilemanage.databinding.ActivityFileSelectBinding
import com.teldatro.libfilemanage.fileinterface.FileSelectResultEvent
import com.teldatro.libfilemanage.iview.IFileSelectView
import com.teldatro.libfilemanage.presenter.FileSelectPresenter
import com.teldatro.model.filemanage.FileSelectBean
import com.teldatro.model.filemanage.FileSelectFloorBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.ToastUtil

class FileSelectActivity : BaseRefreshMvpActivity<IFileSelectView, FileSelectPresenter>(), IFileSelectView {

    private lateinit var binding: ActivityFileSelectBinding
    private lateinit var fileSelectAdapter: FileSelectAdapter
    private lateinit var fileSelectNavListAdapter: FileSelectNavListAdapter
    /**
     * Depth of the folder being shown, used as a key into floorMap; 0 is the storage root.
     */
    private var currentFloor = 0
    /**
     * Maps floor depth to that folder's name and full path. After navigating back, deeper entries
     * stay in the map, but floorList ignores them and descending again overwrites them.
     */
    private val floorMap = mutableMapOf<Int, FileSelectFloorBean>()
    private var limit: MutableList<String> = mutableListOf()

    override fun createPresenter(): FileSelectPresenter {
        return FileSelectPresenter()
    }

    override fun addContentView() {
        binding = ActivityFileSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        super.initViews()
        // The caller must pass a list of allowed suffixes under "limit". An empty list allows
        // every file.
        limit = intent.getSerializableExtra("limit") as MutableList<String>
        setTitle(getString(R.string.filemanage_select_file))
        //默认选择根目录(内部储存)
        currentFloor = 0
        // Floor 0 is seeded here so that floorList and a tap on the first breadcrumb always find
        // the root.
        floorMap[0] =
            FileSelectFloorBean(getString(R.string.filemanage_root), Environment.getExternalStorageDirectory().absolutePath)
        //禁用刷新
        enableRefresh(false, false)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        //设置分割线
        val divider = DividerItemDecoration(
            this,
            DividerItemDecoration.VERTICAL
        )
        binding.recyclerviewFileSelectList.addItemDecoration(divider)
        binding.recyclerviewFileSelectList.layoutManager = layoutManager
        fileSelectAdapter = FileSelectAdapter(this, callBack)
        binding.recyclerviewFileSelectList.adapter = fileSelectAdapter
        //导航栏
        val layoutManager1 = LinearLayoutManager(this)
        layoutManager1.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerviewFileSelectNavigation.layoutManager = layoutManager1
        fileSelectNavListAdapter = FileSelectNavListAdapter(this, navCallBack)
        binding.recyclerviewFileSelectNavigation.adapter = fileSelectNavListAdapter
        //获取文件列表
        presenter.getFileList(Environment.getExternalStorageDirectory().absolutePath)
    }

    override fun addEvents() {
        binding.tvFileSelectConfirm.setOnClickListener {
            val select = mutableListOf<FileSelectBean>()
            for (i in fileSelectAdapter.list.indices) {
                // fileType 0 marks a folder, so only selected files are returned. Selections made
                // in other folders were dropped when that folder's list was replaced.
                if (fileSelectAdapter.list[i].fileType != 0 && fileSelectAdapter.list[i].isSelect) {
                    select.add(fileSelectAdapter.list[i])
                }
            }
            // The event is posted after finish() and before the bus is cleared, so current
            // subscribers still receive it.
            finish()
            RxBus.getDefault().post(FileSelectResultEvent(select))
            RxBus.getDefault().clear();
        }
    }

    override fun setFileList(fileList: List<FileSelectBean>?, parentPath: String?) {
        // Every directory load starts with nothing selected, so the confirm button is reset to its
        // plain label and disabled.
        binding.tvFileSelectConfirm.text = getString(R.string.filemanage_select)
        binding.tvFileSelectConfirm.isEnabled = false
        mStateView.showContent()
        //设置列表adapter
        fileSelectAdapter.clearList()
        // The new list replaces the old one, so any selection flags from the previous folder are
        // gone.
        fileSelectAdapter.list = fileList
        fileSelectAdapter.notifyDataSetChanged()
        //设置导航list
        fileSelectNavListAdapter.clearList()
        fileSelectNavListAdapter.list = floorList()
        fileSelectNavListAdapter.setCurrentFloor(currentFloor)
        fileSelectNavListAdapter.notifyDataSetChanged()
        // Scrolls to the last breadcrumb so the current folder stays visible in the horizontal
        // bar.
        binding.recyclerviewFileSelectNavigation.scrollToPosition(fileSelectNavListAdapter.itemCount - 1)
        // Runs after both adapters are refreshed and overrides the showContent call above with an
        // empty message.
        if (ListUtils.isEmpty(fileList)) {
            mStateView.showEmptyWithMsg(getString(R.string.filemanage_folder_is_empty))
        }
    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun dealClickAction(v: View) {

    }

    override fun onRetry() {

    }

    override fun onNetDisconnected() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    private val callBack: FileSelectAdapter.CallBack = object : FileSelectAdapter.CallBack {
        override fun onItemClick(position: Int, item: FileSelectBean) {
            if (item.fileType == 0) { //当前为文件夹，获取文件夹下一层级文件
                //储存楼层,进行下一步级文件获取
                currentFloor += 1
                // The folder's own path is its parent path plus its name. For example, "DCIM"
                // under "/storage/emulated/0" becomes floor 1 with path
                // "/storage/emulated/0/DCIM".
                floorMap[currentFloor] = FileSelectFloorBean(item.fileName, "${item.parentPath}/${item.fileName}")
                presenter.getFileList("${item.parentPath}/${item.fileName}")
            } else {
                // Rejects a file only when a limit is set and its suffix is not an exact,
                // case-sensitive entry in that limit.
                if (!ListUtils.isEmpty(limit) && fileSelectLimit(item.suffix, limit)) { //文件不符合要求退出
                    ToastUtil.showToast(this@FileSelectActivity, getString(R.string.filemanage_select_illegal))
                    return
                }
                fileSelectAdapter.list[position].isSelect = !fileSelectAdapter.list[position].isSelect
                fileSelectAdapter.notifyDataSetChanged()
                //计算被选择的数量
                var number = 0
                if (!ListUtils.isEmpty(fileSelectAdapter.list)) {
                    for (i in fileSelectAdapter.list.indices) {
                        if (fileSelectAdapter.list[i].fileType != 0 && fileSelectAdapter.list[i].isSelect) {
                            number++
                        }
                    }
                }
                if (number == 0) { //没有一个被选中
                    binding.tvFileSelectConfirm.text = getString(R.string.filemanage_select)
                    binding.tvFileSelectConfirm.isEnabled = false
                } else { // 设置可点击
                    binding.tvFileSelectConfirm.text = "${getString(R.string.filemanage_select)}(${number})"
                    binding.tvFileSelectConfirm.isEnabled = true
                }
            }
        }
    }

    private val navCallBack: FileSelectNavListAdapter.Callback = object : FileSelectNavListAdapter.Callback {
        override fun onItemClick(position: Int) {
            // Breadcrumb positions equal floor depths because floorList lists floors
            // 0..currentFloor in order.
            currentFloor = position
            presenter.getFileList(floorMap[currentFloor]!!.parentPath)
        }
    }

    private fun floorList(): MutableList<FileSelectFloorBean?> {
        val list: MutableList<FileSelectFloorBean?> = mutableListOf()
        // The range is inclusive, so when currentFloor is 2 the list holds three entries: root,
        // floor 1 and floor 2.
        for (i in 0..currentFloor) {
            list.add(floorMap[i])
        }
        return list
    }

    // 后缀不在允许列表中时返回true
    private fun fileSelectLimit(suffix: String, limit: MutableList<String>): Boolean {
        return !limit.contains(suffix)
    }

}
