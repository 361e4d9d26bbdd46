/*
 * A file-manager screen that shows a horizontal breadcrumb bar above a vertical file list, and
 * loads folder contents through FileManagePresenter, which reports back through the
 * IFileManageView methods such as setFileList. Navigation depth lives in currentFloor. floorMap
 * gives the parentId, fileCode and roleId for each depth, and detailMap caches each loaded list by
 * parentId, so a breadcrumb tap redraws from the cache without a new request. Selection actions
 * (select all, download, share, more options) read the isSelected flags on the adapter's list and
 * talk to the host activity through FileFragmentToActivityCallback, which must be set with
 * setCallback first. Uploads send files to OssManager, write the returned URLs back, then hand the
 * beans to the presenter as JSON.
 */
package com.teldatro.libfilemanage.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.lxj.xpopup.XPopup
import com.teldatro.common.Constants
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_share.OnShareModeBarClickCallback
import com.teldatro.lib_share.ShareModeBar
import com.teldatro.lib_share.ShareUtils
import com.teldatro.libfilemanage.R
import com.teldatro.libfilemanage.adapter.FileManageListAdapter
import com.teldatro.libfilemanage.adapter.FileManageNavListAdapter
import com.teldatro.libfilemanage.databinding.FragmentFileManageBinding
import com.teldatro.libfilemanage.dialog.FileSelectOptionsDialog
import com.teldatro.libfilemanage.iview.IFileManageView
import com.teldatro.libfilemanage.presenter.FileManagePresenter
import com.teldatro.libfilemanage.util.FileManageUtil
import com.teldatro.model.filemanage.FileFloorBean
import com.teldatro.model.filemanage.FileManageBean
import com.teldatro.model.filemanage.FileOperateBean
import com.teldatro.model.filemanage.FileOptionsModel
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.ungroup.User
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog

/**
 * Serves as the view for its own FileManagePresenter; rootView, mStateView, mHandler, presenter
 * and the refresh helpers are inherited from the base fragment.
 */
class FileManageFragment: BaseRefreshMvpFragment<IFileManageView, FileManagePresenter>(), IFileManageView {

    /**
     * Inflated only once, in onCreateView; later calls return the cached rootView, so this keeps
     * pointing at that first layout.
     */
    private lateinit var binding: FragmentFileManageBinding

    /**
     * Holds the current folder's items, and the isSelected flags on its list are what every
     * selection-based action reads.
     */
    internal lateinit var fileManageListAdapter: FileManageListAdapter

    /**
     * Built anew on every onClickMore; reading it before the first call throws, because it is
     * lateinit.
     */
    internal lateinit var fileSelectOptionsDialog: FileSelectOptionsDialog

    /**
     * Must be assigned through setCallback before onActivityResult, onClickSelctAll or a root
     * breadcrumb tap in select mode, or the lateinit access throws.
     */
    internal lateinit var fileFragmentToActivityCallback: FileFragmentToActivityCallback

    // <parentId -> sonList>
    val detailMap = mutableMapOf<Int, List<FileManageBean>>()

    /**
     * Index into floorMap, where 0 is the root; it stays -1 until initView runs, and floorList
     * returns an empty path while it is negative.
     */
    var currentFloor = -1

    /**
     * Every key from 0 to currentFloor must be present, since floorList, showCreateBtn,
     * onClickMore and the reload methods read entries with !!. For example, at depth 2 the keys 0,
     * 1 and 2 are read.
     */
    val floorMap = mutableMapOf<Int, FileFloorBean>()

    /**
     * Cached login user; it may be null, and the permission checks in onClickMore allow for that.
     */
    private var user: User? = null

    private lateinit var fileManageNavListAdapter: FileManageNavListAdapter

    /*==============================================================================================*
     *   Override
     *===============================================================================================*/
    override fun createPresenter(): FileManagePresenter {
        return FileManagePresenter()
    }


    /**
     * Returns the already-built view when rootView is set, so the layout and its adapters survive
     * view recreation instead of being inflated again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView?.run {
            return this
        }
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        binding = FragmentFileManageBinding.inflate(inflater, container, false)
        rootView = binding.root
        return rootView!!
    }


    /*==============================================================================================*
     *   BaseMvpFragment
     *===============================================================================================*/

    override fun initView() {

        user = LoginUtils.getCachedUser()

        enableRefresh(true, false)

        presenter.context = activity

        // The root floor uses parentId -1, the name "root" and an empty fileCode. Its roleId is 3
        // for admins and 0 otherwise, which decides whether move and delete are offered at the
        // root in onClickMore.
        currentFloor = 0
        floorMap[currentFloor] = FileFloorBean(-1, "root", "", if (FileManageUtil.isAdmin(requireActivity()))  3 else 0)

        val layoutManager = LinearLayoutManager(activity)
        // Horizontal, so the breadcrumb path reads left to right and setFileList scrolls it to the
        // last crumb.
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.recyclerviewFileNavigation.layoutManager = layoutManager
        fileManageNavListAdapter = FileManageNavListAdapter(activity, fileNavListCallback)
        binding.recyclerviewFileNavigation.setAdapter(fileManageNavListAdapter)


        val decoration: DividerItemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)

        val layoutManager2 = LinearLayoutManager(activity)
        layoutManager2.orientation = RecyclerView.VERTICAL
        binding.recyclerviewFileList.layoutManager = layoutManager2
        binding.recyclerviewFileList.addItemDecoration(decoration)
        // Item clicks are handled by FileManageCallbackImpl, which receives this fragment.
        fileManageListAdapter = FileManageListAdapter(requireActivity(), FileManageCallbackImpl(this))
        binding.recyclerviewFileList.setAdapter(fileManageListAdapter)


        // Shows content first, then loads the root folder with false, the same flag onRetry uses;
        // a pull-to-refresh passes true instead.
        mStateView.showContent()
        presenter.findGroupAndPrivateFile(this, activity, false)

        // Wired last, after both adapters exist.
        addEvent()
    }


    /*==============================================================================================*
     *   Methods
     *===============================================================================================*/

    fun setCallback(fileFragmentToActivityCallback1: FileFragmentToActivityCallback) {
        this.fileFragmentToActivityCallback = fileFragmentToActivityCallback1
    }

    private fun addEvent() {
        binding.btnFileCreate.setOnClickListener(AddEventClickListener(this))
    }

    /**
     * Builds the breadcrumb path by reading floorMap from 0 to currentFloor in order, e.g.
     * currentFloor 2 gives [root, floor 1, floor 2]. A missing depth throws on the !!.
     */
    private fun floorList(): MutableList<FileFloorBean> {
        val floors = mutableListOf<FileFloorBean>()
        if (currentFloor >= 0) {
            for (index in 0..currentFloor) {
                floors.add(floorMap[index]!!)
            }
        }
        return floors
    }


    /**
     * Handles request code 1108, the result of a move or copy started elsewhere: it shows a
     * sliding status banner, leaves select mode and reloads the current floor.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1108) {
            // No data means the screen returned without a result; the cancel toast is shown and
            // the method returns before select mode is left.
            if (data == null) {
                ToastUtil.showToast(
                    requireContext(), getString(R.string.filemanage_operate_cancel))
                return
            }

            var text = ""
            // DATA is -1 for failure and 1 for success, and type is 0 for move and 1 for copy. For
            // example, DATA=1 with type=0 picks the move-success text; any other pair leaves the
            // banner text empty.
            val retype = data.getIntExtra("DATA", 0)
            val doType = data.getIntExtra("type", -1) // 0 移动 1 复制

            if (retype == -1) {
                if (doType == 1)
                    text = getString(R.string.filemanage_copy_fail)
                if (doType == 0)
                    text = getString(R.string.filemanage_move_fail)
            } else if (retype == 1) {
                if (doType == 1)
                    text = getString(R.string.filemanage_copy_suc)
                if (doType == 0)
                    text = getString(R.string.filemanage_move_suc)
            }

            // Leaves select mode in the activity tab and the adapter, then lets showCreateBtn
            // decide the create button again for the current floor.
            fileFragmentToActivityCallback.hideActivitySelectTab()
            fileManageListAdapter.isSelectMode = false

            showCreateBtn(false)

            enableRefresh(true, false)

            binding.tvFilemanageMoveCopyInfo.text = text
            // Slides the banner down from one own height above its place to its resting place over
            // 500 ms.
            val animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f
            )
            animation.duration = 500
            binding.tvFilemanageMoveCopyInfo.animation = animation
            binding.tvFilemanageMoveCopyInfo.visibility = View.VISIBLE

            // After 2000 ms the banner slides back up and is set to GONE.
            mHandler.postDelayed({
                val animation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f
                )
                binding.tvFilemanageMoveCopyInfo.animation = animation
                animation.duration = 500
                binding.tvFilemanageMoveCopyInfo.visibility = View.GONE
            }, 2000)

            // Reloads the current floor so the moved or copied files show up.
            onRetry()
        }
    }

    /**
     * Wraps the single folder bean in a list, so the presenter gets the same JSON array shape that
     * toUploadFiles sends.
     */
    internal fun toCreateFloder(parentId: Int, fileCode: String?, fileOperateBean: FileOperateBean) {
        val createList = mutableListOf<FileOperateBean>()
        createList.add(fileOperateBean)

        val fileDataStr = JSON.toJSONString(createList)

        presenter.uploadFile(requireActivity(), this, parentId, fileCode, fileDataStr)
    }

    internal fun toUploadFiles(
        parentId: Int,
        fileCode: String?,
        list: List<FileOperateBean>
    ) {

        // The copy is a new list holding the same bean objects, so the URL writes in onEvent also
        // change the caller's beans.
        val tempUploadList = mutableListOf<FileOperateBean>()
        tempUploadList.addAll(list)

        val ossFileModelList = mutableListOf<OssFileModel>()

        for (index in tempUploadList.indices) {
            val ossBean = OssFileModel()
            ossBean.url = tempUploadList[index].resourceUrl
            // Maps fileType to an OSS type: 0→0, 2→3, 3→4. Any other fileType keeps OssFileModel's
            // default type.
            when (tempUploadList[index].fileType) {
                0 -> ossBean.type = 0
                2 -> ossBean.type = 3
                3 -> ossBean.type = 4
            }
            ossFileModelList.add(ossBean)
        }

        OssManager.with(requireActivity())
            .setPicList(ossFileModelList)
            .setVideoGif(false)
            .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                override fun onEvent(ossEvent: OssManagerEvent) {
                    // 3: upload finished
                    if (ossEvent.type == 3) {
                        // Writes results back by index, so it relies on picList coming back in
                        // input order and no longer than tempUploadList. After that it sends the
                        // whole batch to the presenter.
                        for (index in 0 until ossEvent.picList!!.size) {
                            tempUploadList[index].resourceUrl = ossEvent.picList!![index].url
                            tempUploadList[index].coverUrl = ossEvent.picList!![index].thumbUrl
                        }

                        val fileDataStr = JSON.toJSONString(tempUploadList)
                        presenter.uploadFile(activity!!, this@FileManageFragment, parentId, fileCode, fileDataStr)
                    }
                }
            })
            .start()
    }

    /**
     * Marks every item selected and reports the full list size as the count, or 0 for an empty
     * list.
     */
    fun onClickSelctAll() {

        if (!ListUtils.isEmpty(fileManageListAdapter.list)) {
            for (index in fileManageListAdapter.list.indices) {
                fileManageListAdapter.list[index].isSelected = true
            }
        }
        fileManageListAdapter.notifyDataSetChanged()
        if (!ListUtils.isEmpty(fileManageListAdapter.list))
            fileFragmentToActivityCallback.setActivitySelectNum(fileManageListAdapter.list.size)
        else
            fileFragmentToActivityCallback.setActivitySelectNum(0)
    }

    /**
     * Clears all selection flags and leaves select mode in the adapter. Unlike onActivityResult,
     * it does not call hideActivitySelectTab here.
     */
    fun onClickSelectCancel() {

        fileManageListAdapter.isSelectMode = false

        showCreateBtn(false)

        if (!ListUtils.isEmpty(fileManageListAdapter.list)) {
            for (index in fileManageListAdapter.list.indices) {
                fileManageListAdapter.list[index].isSelected = false
            }
        }
        fileManageListAdapter.notifyDataSetChanged()

        enableRefresh(true, false)
    }


    /**
     * Allows exactly one selected non-folder file: an empty selection, more than one file, or any
     * selected folder (fileType 1) ends with a toast. The chosen file is then downloaded to local
     * storage behind a loading dialog that cannot be cancelled.
     */
    fun onClickDownload() {
        val selectfiles = selectFiles()
        if (selectfiles.isEmpty()) {
            ToastUtil.showToast(requireContext(), getString(R.string.filemanage_not_select))
            return
        }

        if (isExistFloder() || selectfiles.size > 1) {
            ToastUtil.showToast(requireContext(), getString(R.string.filemanage_not_download))
            return
        }
        val bean = selectfiles[0]

        // The presenter is given the bean before the local download starts.
        presenter.downloadFile(this, bean)

        val dialog = MaterialLoadingDialog(activity)

        dialog.setCancelable(false)
        dialog.setMessage(R.string.filemanage_download_loading)
        dialog.show()

        // Takes the text after the last "/", e.g. ".../docs/a.pdf" gives "a.pdf". A URL with no
        // slash gives lastIndexOf -1, so the whole URL becomes the name.
        val fileName = bean.resourceUrl.substring(bean.resourceUrl.lastIndexOf("/") + 1)
        val path = Constants.Path.FILEMANAGE + fileName

        FileDownloader.setup(activity)
        FileDownloader.getImpl().create(bean.resourceUrl)
                .setPath(path)
                .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
                .setListener(object: FileDownloadListener() {

                    // The dialog is dismissed before the isAdded check so it closes even when the
                    // fragment is detached. The toast is skipped then, because requireContext
                    // would throw.
                    override fun error(task: BaseDownloadTask, e: Throwable) {
                        dialog.dismiss()
                        if (!isAdded) return
                        ToastUtil.showToast(requireContext(), getString(R.string.filemanage_fail))
                    }

                    // These empty overrides fill in the listener's other callbacks; only error and
                    // completed do any work.
                    override fun connected(
                        task: BaseDownloadTask,
                        etag: String?,
                        isContinue: Boolean,
                        soFarBytes: Int,
                        totalBytes: Int
                    ) {

                    }

                    override fun paused(
                        task: BaseDownloadTask,
                        soFarBytes: Int,
                        totalBytes: Int
                    ) {

                    }

                    override fun pending(
                        task: BaseDownloadTask,
                        soFarBytes: Int,
                        totalBytes: Int
                    ) {

                    }

                    override fun progress(
                        task: BaseDownloadTask,
                        soFarBytes: Int,
                        totalBytes: Int
                    ) {

                    }

                    // Same pattern as error: dismiss first, toast only while still added, with the
                    // saved local path in the message.
                    override fun completed(task: BaseDownloadTask) {
                        dialog.dismiss()
                        if (!isAdded) return
                        ToastUtil.showToast(requireContext(), getString(R.string.filemanage_suc) + ":" + path)
                    }

                    override fun blockComplete(task: BaseDownloadTask) {

                    }

                    override fun retry(
                        task: BaseDownloadTask,
                        ex: Throwable,
                        retryingTimes: Int,
                        soFarBytes: Int
                    ) {

                    }

                    override fun warn(task: BaseDownloadTask) {

                    }

                })
                .start()

    }


    /**
     * Same single non-folder rule as onClickDownload. The bean goes to the presenter, and this
     * view's shareFile override routes to share.
     */
    fun onClickShare() {
        val selectfiles = selectFiles()

        if (selectfiles.isEmpty()) {
            ToastUtil.showToast(requireContext(), getString(R.string.filemanage_not_select))
            return
        }

        if (isExistFloder() || selectfiles.size > 1) {
            ToastUtil.showToast(requireContext(), getString(R.string.filemanage_not_share))
            return
        }

        val bean = selectfiles[0]

        presenter.shareFile(activity, this, bean)
    }

    /**
     * Builds the options for the current selection, checks each permission, and opens
     * FileSelectOptionsDialog. Option ids are 0 rename, 1 move, 2 copy, 3 delete and 4 privilege
     * setting.
     */
    fun onClickMore() {

        val selectfiles = selectFiles()
        if (selectfiles.isEmpty()) {
            ToastUtil.showToast(requireContext(), getString(R.string.filemanage_not_select))
            return
        }

        // 删除权限判断
        var jur = false
        // jur ends true only if every selected bean was created by the user and has roleId 3. The
        // first bean that fails sets it false and stops the loop, e.g. three beans where the
        // second has another creator give false; an empty loop cannot happen because of the check
        // above.
        for (bean in selectfiles) {
            if (user != null && user!!.id == bean.creater && bean.roleId == 3) {
                jur = true
                continue
            }
            jur = false
            break
        }

        // 私人文件判断
        var isPrivateFile = false
        // True if any selected bean's fileCode equals the user id plus "201001". With a null user,
        // the id part becomes the text "null".
        for (bean in selectfiles) {
            if (bean.fileCode == user?.id.toString() + "201001") {
                isPrivateFile = true
                continue
            }
        }

        val options = mutableListOf<FileOptionsModel>()

        // Rename needs a single selection and one of these: the floor has roleId 3, the item has
        // roleId 3, or the user created the item.
        if (selectfiles.size == 1) {
            if (floorMap[currentFloor]!!.roleId == 3
                || selectfiles[0].roleId == 3
                || (user != null && selectfiles[0].creater == user!!.id)) {
                options.add(FileOptionsModel(0, getString(R.string.filemanage_rename), R.color.main_text_gray_color))
            }
        }

        // 移动
        if ((floorMap[currentFloor]!!.roleId == 3 || jur) && !isPrivateFile) {
            // Move needs floor roleId 3 or ownership of every item, and no private file in the
            // selection; copy right below is always offered.
            options.add(FileOptionsModel(1, getString(R.string.filemanage_move), R.color.main_text_gray_color))
        }
        // 复制
        options.add(FileOptionsModel(2, getString(R.string.filemanage_copy), R.color.main_text_gray_color))

        // 删除
        if ((jur || floorMap[currentFloor]!!.roleId == 3) && !isPrivateFile) {
            // Delete uses the same rule as move.
            options.add(FileOptionsModel(3, getString(R.string.filemanage_delete), R.color.main_text_gray_color))
        }

        // Privilege setting needs a single folder (fileType 1) with roleId 3 whose fileCode does
        // not start with the user id plus "201".
        if (selectfiles.size == 1 && selectfiles[0].fileType == 1
                && selectfiles[0].roleId == 3 && !selectfiles[0].fileCode.startsWith(user?.id.toString() + "201", false)) {
            options.add(FileOptionsModel(4, getString(R.string.filemanage_privilege_set), R.color.main_text_gray_color))
        }

        // The dialog gets this list of selected files, taken now, so later changes to the
        // adapter's flags do not change what it acts on.
        fileSelectOptionsDialog = FileSelectOptionsDialog(requireActivity(), options, MoreOptionsCallback(this, selectfiles))

        fileSelectOptionsDialog.showDialog()
    }

    /**
     * Pull-to-refresh path: it passes true where onRetry passes false. The root loads group and
     * private files; any deeper floor loads by its stored parentId and fileCode.
     */
    override fun requestDataRefresh() {
        KLog.i("nole", "nole 当前层级requestDataRefresh${currentFloor}")

        if (currentFloor == 0) {
            // 根目录：分组文件和私人文件
            presenter.findGroupAndPrivateFile(this, activity, true)
        } else {
            // 分组文件中的文件夹
            presenter.findFolder(this, floorMap[currentFloor]!!.parentId, floorMap[currentFloor]!!.fileCode, true)
        }
    }

    override fun onRetry() {
        KLog.i("nole", "nole 当前层级onRetry${currentFloor}")

        if (currentFloor == 0) {
            // 根目录：分组文件和私人文件
            presenter.findGroupAndPrivateFile(this, activity, false)
        } else {
            // 分组文件中的文件夹
            presenter.findFolder(this, floorMap[currentFloor]!!.parentId, floorMap[currentFloor]!!.fileCode, false)
        }
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(requireContext(), msg)
    }

    /**
     * Delegates to onRetry, so it follows the same root-or-folder choice.
     */
    override fun refreshData() {
        onRetry()
    }

    override fun showStateLoading() {
        mStateView.showLoading()
    }

    /**
     * Redraws the breadcrumb from floorList, caches the list under parentId and clears all
     * selection flags before showing it. An empty list switches the state view to the retry view
     * with a no-files message.
     */
    override fun setFileList(
        list: List<FileManageBean>,
        parentId: Int
    ) {
        mStateView.showContent()
        setRefresh(false)

        fileManageNavListAdapter.clearList()
        fileManageNavListAdapter.setList(floorList())
        fileManageNavListAdapter.setCurrentFloor(currentFloor)
        fileManageNavListAdapter.notifyDataSetChanged()
        // Keeps the deepest crumb visible; with n crumbs it scrolls to index n-1.
        binding.recyclerviewFileNavigation.scrollToPosition(fileManageNavListAdapter.itemCount - 1)

        // 缓存
        detailMap.put(parentId, list)

        fileManageListAdapter.clearList()
        if (!ListUtils.isEmpty(list)) {
            for (index in 0 until list.size) {
                // Clears the flags on the bean objects themselves, so a cached list shown again
                // from detailMap also comes back unselected.
                list[index].isSelected = false
            }
        }

        fileManageListAdapter.setList(list)
        // The floor's roleId goes to the adapter, and showCreateBtn(false) recomputes visibility
        // for the new floor.
        val roleId = floorMap[currentFloor]!!.roleId
        showCreateBtn(false)
        fileManageListAdapter.setParentRoleId(roleId)
        fileManageListAdapter.notifyDataSetChanged()
        if (ListUtils.isEmpty(list))
            mStateView.showRetryWithMsg(getString(R.string.filemanage_no_files))
    }

    override fun shareFile(activity: Activity, fileManageBean: FileManageBean) {
        share(activity, fileManageBean)
    }

    /**
     * needHide forces the button hidden. Otherwise it shows only off the root, on a floor with
     * roleId 2 or 3, and outside select mode; e.g. floor 1 with roleId 2 shows it, and roleId 0
     * hides it.
     */
    fun showCreateBtn(needHide: Boolean) {
        if (needHide) {
            binding.btnFileCreate.visibility = View.GONE
            return
        }
        if (currentFloor == 0 || (floorMap[currentFloor]!!.roleId != 3 && floorMap[currentFloor]!!.roleId != 2)
                || fileManageListAdapter.isSelectMode) {
            binding.btnFileCreate.visibility = View.GONE
        } else {
            binding.btnFileCreate.visibility = View.VISIBLE
        }
    }

    /**
     * 分享
     */
    private fun share(activity: Activity, fileManageBean: FileManageBean) {
        // Work circle is switched on in the share options. The share type code depends on
        // fileType: 0 gives 10003, anything else gives 10002.
        val keyModel = ShareUtils.getTotalShowMap(true)
        keyModel.isWORKCIRCLE = true
        ShareModeBar.showShareMode(
            activity,
            keyModel,
            if (fileManageBean.fileType == 0) 10003 else 10002,
            "",
            null,
            getString(R.string.app_name),
            getString(R.string.filemanage),
            fileManageBean.resourceUrl,
            object : OnShareModeBarClickCallback() {
                // For the work-circle target, fileType 0 passes the URL as a one-image list and
                // fileType 2 passes name, cover and URL. fileType 3 downloads the file to local
                // storage.
                override fun onWorkCircleClick() {
                    if (fileManageBean.fileType == 0) {
                        val imgUrls = mutableListOf<String>()
                        imgUrls.add(fileManageBean.resourceUrl)

                        IntentUtils.goToCreateHandoverBook(activity, "", imgUrls, 0)
                    }

                    if (fileManageBean.fileType == 2) {
                        IntentUtils.goToCreateHandoverBookForUrl(
                            activity,
                            fileManageBean.fileName,
                            fileManageBean.coverUrl,
                            fileManageBean.resourceUrl
                        )
                    }

                    if (fileManageBean.fileType == 3) {

                        val bookBo = HandoverBookBo()

                        val dialog = MaterialLoadingDialog(mActivity)

                        dialog.setCancelable(false)
                        dialog.show()

                        // The local path is built the same way as in onClickDownload, from the
                        // text after the last "/".
                        val fileName = fileManageBean.resourceUrl.substring(fileManageBean.resourceUrl.lastIndexOf("/") + 1)
                        val path = Constants.Path.FILEMANAGE + fileName

                        FileDownloader.setup(this@FileManageFragment.activity)
                        FileDownloader.getImpl().create(fileManageBean.resourceUrl)
                            .setPath(path)
                            .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
                            .setListener(object : FileDownloadListener() {
                                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                                }

                                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                                }

                                // Dismissed before the isAdded check, as in onClickDownload, so
                                // the dialog never stays on screen.
                                override fun completed(task: BaseDownloadTask) {
                                    dialog.dismiss()
                                    if (!isAdded) return
                                    ToastUtil.showToast(requireContext(), getString(R.string.filemanage_suc) + ":" + path)
                                }

                                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                                }

                                override fun error(task: BaseDownloadTask, e: Throwable) {
                                    dialog.dismiss()
                                    if (!isAdded) return
                                    ToastUtil.showToast(requireContext(), getString(R.string.filemanage_fail))
                                }

                                override fun warn(task: BaseDownloadTask) {
                                }
                            })
                            .start()
                    }
                }
            }, null)
    }

    /**
     * A crumb tap sets currentFloor to the crumb's position and redraws from detailMap by that
     * floor's parentId. The !! throws if setFileList never cached a list under that parentId.
     * Deeper floorMap entries are left in place, and floorList ignores them because it stops at
     * currentFloor.
     */
    private val fileNavListCallback = object : FileManageNavListAdapter.Callback {
        override fun onItemClick(position: Int) {
            currentFloor = position
            KLog.i("nole", "nole 当前层级onItemClick${currentFloor}")
            // Only a tap back to the root leaves select mode here; tapping a middle crumb keeps
            // it.
            if (currentFloor == 0 && fileManageListAdapter.isSelectMode) {
                fileFragmentToActivityCallback.hideActivitySelectTab()
                fileManageListAdapter.isSelectMode = false
                enableRefresh(true, false)
            }
            setFileList(detailMap[floorMap[currentFloor]!!.parentId]!!, floorMap[currentFloor]!!.parentId)
        }
    }

    /**
     * Returns the selected items in list order; the result is empty when nothing is selected.
     */
    private fun selectFiles(): List<FileManageBean> {
        val selectFiles = mutableListOf<FileManageBean>()
        selectFiles.clear()
        for (index in fileManageListAdapter.list.indices) {
            if (fileManageListAdapter.list[index].isSelected) {
                selectFiles.add(fileManageListAdapter.list[index])
            }
        }

        return selectFiles
    }

    /**
     * True if any selected item has fileType 1; the download and share checks use it.
     */
    private fun isExistFloder(): Boolean {
        var existFolder = false
        for (index in fileManageListAdapter.list.indices) {
            if (fileManageListAdapter.list[index].isSelected && fileManageListAdapter.list[index].fileType == 1) {
                existFolder = true
            }
        }
        return existFolder
    }

    /**
     * Lets the fragment drive the host activity's select tab and its selected-count display.
     */
    interface FileFragmentToActivityCallback {
        fun showActivitySelectTab()
        fun hideActivitySelectTab()
        fun setActivitySelectNum(num: Int)
    }

    /*==============================================================================================*
     *   Override
     *===============================================================================================*/

    override fun forceFetchData(): Boolean {
        // Returns false; loading starts from initView instead.
        return false
    }



    override fun fetchData() {
    }

    override fun provideLayoutResourceID(): Int {
        // Returns -1; the layout comes from the view binding inflated in onCreateView.
        return -1
    }

    override fun dealClickAction(v: View) {
    }

    override fun loadMoreData() {
    }
}
