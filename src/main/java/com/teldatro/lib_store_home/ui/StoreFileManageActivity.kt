/*
 * Shows a store's files as a drill-down folder tree with two top-level pans, enterprise and store,
 * and supports breadcrumb navigation, keyword search, folder create, rename and delete, uploads
 * and downloads. Depth is kept in currentFloor, and floorMap maps each depth to the folder level
 * entered there. requestDataRefresh either shows the two virtual pan roots at depth 0 or asks the
 * presenter for the contents of floorMap[currentFloor]. The presenter answers through the
 * StoreFileManageView callbacks, which redraw the breadcrumb and list and refresh after a
 * successful change. Uploads pass a remaining-size check, then a picker, OSS upload and
 * presenter.uploadFile; downloads ask storage permission, then queue tasks in PanDownloadManager.
 */
package com.teldatro.lib_store_home.ui

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.adapter.StoreFileManageListAdapter
import com.teldatro.lib_store_home.adapter.StoreFileManageNavListAdapter
import com.teldatro.lib_store_home.callback.StoreFileManageView
import com.teldatro.lib_store_home.databinding.ActivityStoreFileBinding
import com.teldatro.lib_store_home.databinding.LayoutFolderNameEditBinding
import com.teldatro.lib_store_home.dialog.DialogChooseFileFunctionFragment
import com.teldatro.lib_store_home.dialog.DialogStoreFileAdd
import com.teldatro.lib_store_home.download.PanDownloadManager
import com.teldatro.lib_store_home.model.StoreFileLevelModel
import com.teldatro.lib_store_home.model.StoreFileModel
import com.teldatro.lib_store_home.presenter.FileManageListPresenter
import com.teldatro.lib_store_home.utils.ManageFileTypeUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.framework.network.NetUtils
import com.teldatro.train.utils.Utils
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.FileUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.MD5
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.XEditText
import com.scwang.smart.refresh.header.MaterialHeader

import java.io.File

import org.json.JSONArray
import org.json.JSONObject

import com.teldatro.train.R as TrainR

class StoreFileManageActivity : BaseMvpActivity<StoreFileManageView, FileManageListPresenter>(),StoreFileManageView {
    companion object {
        /**
         * Intent extra key read in getIntentData into depId.
         */
        const val STORE_ID = "STORE_ID"
        /**
         * Pan type values carried by the two virtual root items; only PAN_TYPE_STORE can make the
         * add button visible.
         */
        const val PAN_TYPE_ENTERPRISE = "PAN_TYPE_ENTERPRISE"
        const val PAN_TYPE_STORE = "PAN_TYPE_STORE"
    }
    private lateinit var mBinding:ActivityStoreFileBinding
    /**
     * Store id from the intent, empty when the extra is absent; it is passed to every presenter
     * request and parsed with toInt when the upload JSON is built.
     */
    private var depId = ""
    /**
     * Current depth in the tree: 0 shows the two virtual pans, opening a folder adds one, back
     * subtracts one, and a breadcrumb tap sets it directly.
     */
    private var currentFloor = 0
    /**
     * Depth to level model; depth 0 holds the "all" entry with id -1. Entering a folder overwrites
     * the entry at the new depth. Entries deeper than currentFloor can linger after going back,
     * but floorList stops at currentFloor, so they are never shown.
     */
    private val floorMap =  mutableMapOf<Int, StoreFileLevelModel>()
    /**
     * Virtual root items built in initViews and listed locally at depth 0, without a network
     * request.
     */
    private lateinit var storeFileModel:StoreFileModel
    private lateinit var enterpriseFileModel:StoreFileModel
    private lateinit var storeFileManageNavListAdapter: StoreFileManageNavListAdapter
    private lateinit var storeFileManageListAdapter: StoreFileManageListAdapter
    /**
     * Recreated on every function click, so it always holds the item that was last tapped.
     */
    private lateinit var chooseDialog:DialogChooseFileFunctionFragment
    private var dialogFolderName: MaterialDialog? = null
    private var dialogDeleteConfirm: MaterialDialog? = null
    private var addDialog: DialogStoreFileAdd? = null
    /**
     * MIME types offered to the system document picker opened with request code 34.
     */
    private val attachFileMineMap = arrayOf(
            "image/jpeg",
            "image/png",
            "image/jpeg",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/pdf"
    )
    /**
     * Set only when a virtual root item is tapped, and kept while browsing deeper. It decides
     * add-button visibility and is sent with list, folder and download requests.
     */
    private var currentPanType = ""
    /**
     * Search term sent with list requests; empty means a plain listing. It is reset whenever the
     * search panel closes.
     */
    private var keyWords = ""


    /**
     * Breadcrumb taps jump straight to that depth; floorMap still holds the level for it, so
     * requestDataRefresh loads that folder.
     */
    private val navListCallback : StoreFileManageNavListAdapter.Callback by lazy {
        StoreFileManageNavListAdapter.Callback {floor ->
            currentFloor = floor
            mBinding.stateview.showLoading()
            requestDataRefresh()
        }
    }

    private val listCallback :StoreFileManageListAdapter.ListCallback by lazy {
        object :StoreFileManageListAdapter.ListCallback{
            /**
             * An open search panel is closed first with the same reset as the cancel button, but
             * without its own refresh.
             */
            override fun onItemClick(fileManageBean: StoreFileModel, position: Int) {
                if (mBinding.clSearch.visibility == View.VISIBLE){
                    mBinding.clSearch.visibility = View.GONE
                    mBinding.flAddNew.visibility = if (currentPanType == PAN_TYPE_STORE && LoginUtils.isPrivileges("SHOP_MANAGE_DOCUMENT_MANAGE_ADD") && LoginUtils.getCachedUser()?.enterpriseId != 0) View.VISIBLE else View.GONE
                    KeyboardUtils.hideSoftKeyBoard(this@StoreFileManageActivity, mBinding.etSearch)
                    keyWords = ""
                    mBinding.etSearch.xEditTextContent = ""
                    mBinding.tvSearchResult.visibility = View.GONE
                }
                // Only the two root pans are virtual, so tapping one fixes the pan type for
                // everything opened beneath it.
                if (fileManageBean.isVirtual){
                    currentPanType = fileManageBean.panType
                }
                // An item with no url is treated as a folder. For example, at depth 1, tapping a
                // folder with level id 12 sets currentFloor to 2 and floorMap[2] to (12, name),
                // and the next request lists level 12.
                if (TextUtils.isEmpty(fileManageBean.url)){
                    mBinding.stateview.showLoading()
                    currentFloor ++
                    floorMap[currentFloor] = StoreFileLevelModel(fileManageBean.fileLevelId,fileManageBean.fileLevelName?:"未命名文件夹")
                    requestDataRefresh()
                }else{
                    // Items with a url open in the attachment reader only when their type is
                    // supported; otherwise the tap does nothing more.
                    if (ManageFileTypeUtils.isStoreSupportFile(fileManageBean.url)){
                        val bundle = Bundle()
                        bundle.putString("URL", fileManageBean.url)
                        OvoRouter.build("/lib_attachment_reader/FileAttachmentReaderActivity").with(bundle).navigation()
                    }
                }
            }

            override fun onFunctionClick(fileManageBean: StoreFileModel, position: Int) {
                // isFile is true for items without a url, which the rest of this class handles as
                // folders. It picks the folder-level name and id in the rename and delete branches
                // and the whole-folder path in the download.
                val isFile = TextUtils.isEmpty(fileManageBean.url)
                chooseDialog = DialogChooseFileFunctionFragment(isFile,currentPanType , object : DialogChooseFileFunctionFragment.OnConfirmClickListener{
                    override fun onConfirm(type: Int) {
                        // The branches show the dialog codes: 1 renames, 2 downloads, 3 deletes.
                        when(type){
                            1 ->{
                                val fileLevelName = fileManageBean.fileLevelName ?: "未命名文件夹"
                                showFolderNameDialog(fileLevelName,fileManageBean.fileLevelId)
                            }
                            2 ->{
                                // Taps within 600 ms of the previous one are ignored. With no
                                // network a toast is shown; on a non-Wi-Fi network a confirmation
                                // is shown first; on Wi-Fi the download proceeds at once.
                                if (!CommonUtils.isFastRepeatClick(600)) {
                                    if (!NetUtils.isNetworkConnected(mContext)) {
                                        ToastUtil.showToast(mContext, getString(TrainR.string.network_connection_exception))
                                        return
                                    }
                                    if (!NetUtils.isWifiConnected(mContext)) {
                                        // In this dialog the positive button cancels and the
                                        // negative button starts the download.
                                        val dialog = MaterialDialog(mContext)
                                        dialog.setCancelable(true)
                                            .setTitle(TrainR.string.download_tips_title)
                                            .setMessage(TrainR.string.download_tips_content)
                                            .setPositiveButton(TrainR.string.cancel) { dialog.dismiss() }
                                            .setNegativeButton(TrainR.string.start_material_download) {
                                                dialog.dismiss()
                                                handleDownloadPermission(isFile, fileManageBean)
                                            }.show()
                                        return
                                    }
                                    handleDownloadPermission(isFile, fileManageBean)
                                }
                            }
                            3 ->{
                                // A folder is deleted by its level name and id; a file by its
                                // department file name and id.
                                val fileName = if (isFile) (fileManageBean.fileLevelName ?: "未命名文件夹") else fileManageBean.departmentFileName
                                val fileId = if (isFile) fileManageBean.fileLevelId else fileManageBean.departmentFileId
                                showFileDeleteConfirm(fileName,fileId,isFile)
                            }
                        }
                    }
                })
                chooseDialog.show(supportFragmentManager,"DialogChooseFileFunctionFragment")
            }

        }
    }
    override fun createPresenter(): FileManageListPresenter {
        return FileManageListPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        bundle?.let{
            // The second argument gives an empty id when the bundle lacks STORE_ID.
            depId = it.getString(STORE_ID,"")
        }
    }

    override fun addContentView() {
        mBinding = ActivityStoreFileBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun addEvents() {
        // Same behaviour as the hardware back key in onKeyDown: climb one level, or finish at the
        // root.
        mBinding.ivBack.setOnClickListener {
            if (currentFloor > 0){
                currentFloor--
                mBinding.stateview.showLoading()
                requestDataRefresh()
            }else{
                finish()
            }
        }
        // Opening search hides the add button and empties the list until a keyword is submitted.
        mBinding.ivSearchFile.setOnClickListener{
            mBinding.clSearch.visibility = View.VISIBLE
            mBinding.flAddNew.visibility = View.GONE
            storeFileManageListAdapter.refreshList(emptyList())
            KeyboardUtils.showInputMethods(this,mBinding.etSearch)
        }

        mBinding.ivDownloadFile.setOnClickListener {
            startActivity(Intent(this,StoreFileDownloadActivity::class.java))
        }
        // Cancel clears the keyword and restores the add button, then reloads the current level
        // unfiltered.
        mBinding.tvCancel.setOnClickListener {
            mBinding.clSearch.visibility = View.GONE
            mBinding.flAddNew.visibility = if (currentPanType == PAN_TYPE_STORE && LoginUtils.isPrivileges("SHOP_MANAGE_DOCUMENT_MANAGE_ADD") && LoginUtils.getCachedUser()?.enterpriseId != 0) View.VISIBLE else View.GONE
            KeyboardUtils.hideSoftKeyBoard(this@StoreFileManageActivity, mBinding.etSearch)
            keyWords = ""
            mBinding.etSearch.xEditTextContent = ""
            mBinding.tvSearchResult.visibility = View.GONE
            requestDataRefresh()
        }
        mBinding.etSearch.setOnXEditEditorActionListener(object : XEditText.onXEditEditorActionListener{
            override fun onEditorAction(actionId: Int) {
                when (actionId) {
                    // Only the IME search action is handled. Blank input shows a toast and leaves
                    // the previous keyWords unchanged.
                    EditorInfo.IME_ACTION_SEARCH -> {
                        var key_words = mBinding.etSearch.xEditTextContent.toString().trim()
                        if (TextUtils.isEmpty(key_words)) {
                            ToastUtil.showToast(this@StoreFileManageActivity, getString(R.string.hint_input_key_word))
                            return
                        }
                        keyWords = key_words
                        KeyboardUtils.hideSoftKeyBoard(this@StoreFileManageActivity, mBinding.etSearch)
                        requestDataRefresh()
                    }
                    else -> {}
                }
            }

        })
        mBinding.flAddNew.setOnClickListener{
            // The dialog receives currentFloor, and its result code selects the action.
            addDialog = DialogStoreFileAdd(this@StoreFileManageActivity,currentFloor, object : DialogStoreFileAdd.OnConfirmClickListener{
                override fun onConfirm(type: Int) {
                    when(type){
                        1 ->{
                            // Null name and id make showFolderNameDialog create a folder instead
                            // of renaming one.
                            showFolderNameDialog(null,null)
                        }
                        else ->{
                            // An empty path list makes getStoreUploadRemandSize open a picker for
                            // this type once the remaining size is known.
                            getPresenter().getRemainingSize(this@StoreFileManageActivity, depId, listOf<String>(), type)
                        }
                    }
                }

            })
            addDialog?.show(supportFragmentManager,"StoreFileAddDialog")
        }
    }

    override fun initViews() {
        // The refresh header is styled here; enableRefresh below decides whether pull-to-refresh
        // is active.
        mBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(this).setShowBezierWave(false))
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init()
        mBinding.rvFileNavigation.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        storeFileManageNavListAdapter = StoreFileManageNavListAdapter(this, navListCallback)
        mBinding.rvFileNavigation.adapter = storeFileManageNavListAdapter
        storeFileManageListAdapter = StoreFileManageListAdapter(this,listCallback)
        mBinding.rvStoreFileList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.rvStoreFileList.adapter = storeFileManageListAdapter

        mBinding.stateview.showLoading()


        // currentFloor is still 0 here, so this sets the root breadcrumb entry, whose level id -1
        // marks the top level.
        floorMap[currentFloor] = StoreFileLevelModel(-1,getString(R.string.all))
        enableRefresh(true, false)
        enterpriseFileModel = StoreFileModel(true, PAN_TYPE_ENTERPRISE,-1,getString(R.string.enterprise_file_pan),"","","","","","",-1)
        storeFileModel = StoreFileModel(true, PAN_TYPE_STORE,-1,getString(R.string.store_file_pan),"","","","","","",-1)
        // At depth 0 this only lists the two virtual pans; nothing is fetched until one is opened.
        requestDataRefresh()
    }

    override fun requestDataRefresh() {
        // The root has no real folder, so search and add are hidden, and the local list goes
        // straight through the same result path the presenter uses.
        if (currentFloor == 0)
        {
            getStoreFileListResult(arrayListOf<StoreFileModel>(enterpriseFileModel,storeFileModel))
            mBinding.ivSearchFile.visibility = View.GONE
            mBinding.flAddNew.visibility = View.GONE
        }else{
            mBinding.ivSearchFile.visibility = View.VISIBLE
            // The add button needs the store pan, the document-add privilege and a cached user
            // whose enterpriseId is not 0.
            mBinding.flAddNew.visibility = if (currentPanType == PAN_TYPE_STORE && LoginUtils.isPrivileges("SHOP_MANAGE_DOCUMENT_MANAGE_ADD") && LoginUtils.getCachedUser()?.enterpriseId != 0) View.VISIBLE else View.GONE
            // Lists the level stored for the current depth, or -1 when that depth has no entry,
            // filtered by keyWords.
            getPresenter().getStoreFileList(this, currentPanType, depId, floorMap[currentFloor]?.fileLevelId?:-1,keyWords)
        }

    }

    /**
     * A null folderId means create and a non-null one means rename; that choice picks the button
     * text and title. The new or renamed folder goes under the current depth's level.
     */
    private fun showFolderNameDialog(editName:String?,folderId:Int?){
        dialogFolderName = MaterialDialog(this)
        val negativeButtonText = if (folderId != null) R.string.filemanage_rename else R.string.store_folder_create
        val titleText = if (folderId != null) R.string.filemanage_rename_folder else R.string.filemanage_create
        val materialDialogContentBinding = LayoutFolderNameEditBinding.inflate(layoutInflater)
        editName?.let {
            materialDialogContentBinding.nameEdittext.xEditTextContent = it
        }
        materialDialogContentBinding.nameEdittext.xEditTextHit = getString(titleText)
        dialogFolderName?.setContentView(materialDialogContentBinding.root)?.setTitle(titleText)?.setCancelable(
            true
        )?.setPositiveButton(
            R.string.cancel
        ) { dialogFolderName?.dismiss() }?.setNegativeButton(negativeButtonText) {
            // The dialog is dismissed before checking the input, so an empty name closes it with
            // only a toast.
            dialogFolderName?.dismiss()
            if (TextUtils.isEmpty(materialDialogContentBinding.nameEdittext.xEditTextContent.toString().trim { it <= ' ' })) {
                ToastUtil.showToast(this, getString(R.string.filemanage_not_null))
                return@setNegativeButton
            }
            KeyboardUtils.hideSoftKeyBoard(this@StoreFileManageActivity, mBinding.etSearch)
            // The untrimmed text is sent even though the emptiness check trims it; the outcome
            // arrives in createOrRenameFolderResult.
            getPresenter().renameOrCreateFolder(this,currentPanType,materialDialogContentBinding.nameEdittext.xEditTextContent.toString(),depId,
                floorMap[currentFloor]?.fileLevelId?:-1,folderId)
        }
        dialogFolderName?.show()
    }

    private fun showFileDeleteConfirm(fileName:String?,deleteId:Int,isFolder:Boolean){
        // The folder and file messages both take the item name as a format argument.
        val deleteMessage = if (isFolder) R.string.store_level_delete_message else R.string.store_file_delete_message
        dialogDeleteConfirm = MaterialDialog(this)
        dialogDeleteConfirm?.setTitle(getString(R.string.filemanage_delete))?.setMessage(getString(deleteMessage,fileName))?.setCancelable(
            true
        )?.setPositiveButton(
            R.string.cancel
        ) { dialogDeleteConfirm?.dismiss() }?.setNegativeButton(R.string.confirm) {
            dialogDeleteConfirm?.dismiss()
            // The outcome arrives in deleteResult, which refreshes the list on success.
            getPresenter().deleteFolderOrFile(this,deleteId,isFolder)
        }
        dialogDeleteConfirm?.show()
    }

    /**
     * Used both for presenter results and for the local root list. It rebuilds the breadcrumb from
     * floorList, highlights the current depth and scrolls to the last crumb. The file list returns
     * to the top.
     */
    override fun getStoreFileListResult(data: List<StoreFileModel>?) {
        setRefresh(false)
        storeFileManageNavListAdapter.refreshList(floorList())
        storeFileManageNavListAdapter.setCurrentFloor(currentFloor)
        (mBinding.rvFileNavigation.layoutManager as LinearLayoutManager).scrollToPosition(storeFileManageNavListAdapter.itemCount -1)
        storeFileManageListAdapter.refreshList(data)
        (mBinding.rvStoreFileList.layoutManager as LinearLayoutManager).scrollToPosition(0)
        // The empty layout is set just before showing it, so any list that returns no items shows
        // it, search results included.
        if (storeFileManageListAdapter.itemCount == 0){
            mBinding.stateview.setEmptyResource(R.layout.view_no_store_file)
            mBinding.stateview.showEmpty()
        }else{
            mBinding.stateview.showContent()
        }
        // The result count shows only while the search panel is open, so a plain listing hides it.
        if (mBinding.clSearch.visibility == View.VISIBLE){
            mBinding.tvSearchResult.visibility = View.VISIBLE
            mBinding.tvSearchResult.text = getString(R.string.search_store_files_result,storeFileManageListAdapter.itemCount)
        }else{
            mBinding.tvSearchResult.visibility = View.GONE
        }
    }

    override fun createOrRenameFolderResult(isSuccess: Boolean, message: String) {
        if (isSuccess){
            requestDataRefresh()
        }else{
            // Only the exact message "NAME_ALREADY" gives the duplicate-name toast; empty or other
            // messages give the generic failure.
            if (TextUtils.isEmpty(message) || message != "NAME_ALREADY"){
                ToastUtil.showToast(this,getString(R.string.filemanage_create_fail))
            }else{
                ToastUtil.showToast(this,getString(R.string.file_name_exsit))
            }
        }
    }

    /**
     * Has two modes. With paths from the gallery or document picker, their summed kilobytes are
     * checked against size before uploading. Without paths, from the add dialog, a picker opens
     * only when size is positive. For example, files of 1,500,000 and 600,000 bytes count as 1464
     * + 585 = 2049. uploadType matters only in the empty-path branch.
     */
    override fun getStoreUploadRemandSize(size: Int, pathStr: MutableList<String>, uploadType: Int) {
        if (!ListUtils.isEmpty(pathStr)){
            if (calculateSize(pathStr) > size){
                ToastUtil.showToast(this,getString(R.string.store_file_upload_size_limit_err))
            }else{
                uploadAttach(pathStr)
            }
        }else{
            if (size > 0) {
                // 2: attachment, 3: photo, 4: video
                when(uploadType){
                    3 -> selectMediaFromGallery(3)
                    4 -> selectMediaFromGallery(4)
                    2 -> {
                        // The picker result returns to onActivityResult under request code 34.
                        var intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                                .putExtra(Intent.EXTRA_MIME_TYPES, attachFileMineMap)
                                .setType("*/*")
                        startActivityForResult(intent,34)
                    }

                }
            } else {
                ToastUtil.showToast(this, getString(R.string.store_file_upload_size_limit_err))
            }
        }
    }

    override fun uploadResult(success: Boolean) {
        if (success) {
            ToastUtil.showToast(this, getString(R.string.message_upload_success))
            requestDataRefresh()
        }else{
            ToastUtil.showToast(this, getString(R.string.message_upload_fail))
        }
    }

    override fun deleteResult(success: Boolean) {
        if (success){
            ToastUtil.showToast(this,getString(R.string.delete_info))
            requestDataRefresh()
        }else{
            ToastUtil.showToast(this,getString(R.string.delete_failed))
        }
    }

    /**
     * Video, type 4, allows one item with gallery media type 1002; anything else allows up to 9
     * items with 1001. The media type is passed back into getRemainingSize with the chosen paths,
     * so getStoreUploadRemandSize runs again in its path-checking mode.
     */
    private fun selectMediaFromGallery(type: Int) {
        val rationale: String = getString(TrainR.string.request_access_work_camera_reason)
        // type 4 (video) allows a single item
        val count = if (4 == type) 1 else 9
        val mediaType =
            if (4 == type) 1002 else 1001
        // Android 13 and later need the media read permissions; older versions need external
        // storage read and write.
        val permissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf<String>(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            ) else arrayOf<String>(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
            this,
            rationale,
            "STORAGE",
            object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionTye: String?) {
                    GalleryUtils
                        .openGalleryAllMuti(
                            count,
                            mediaType,
                            object : GalleryManager.OnHandlerResultCallback {


                                override fun onHandlerSuccess(
                                    requestCode: Int,
                                    isOriginal: Boolean,
                                    resultList: List<PhotoInfo>
                                ) {
                                    val picList = arrayListOf<String>()
                                    // Only the local path of each chosen item is kept for the size
                                    // check and upload.
                                    for (i in 0 until resultList.size) {
                                        picList.add(resultList[i].photoPath)
                                    }
                                    getPresenter().getRemainingSize(
                                        this@StoreFileManageActivity,
                                        depId,
                                        picList,
                                        mediaType
                                    )
                                }

                                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                                    CommonUtils.showToast(
                                        this@StoreFileManageActivity,
                                        getString(TrainR.string.no_permission_for_this)
                                    )
                                }
                            })
                }

                override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                    // The refused permission entity is stored as JSON under its own type key, and
                    // only when that type is non-null.
                    val permissionType = permissionEntity?.permissionType
                    val strPermission = JsonUtil.objectToJson(permissionEntity)
                    if (permissionType != null) {
                        EasyDataStore.putData(
                            this@StoreFileManageActivity,
                            permissionType,
                            strPermission
                        )
                    }
                    if (permissionEntity != null) {
                        // Only status 1 shows a toast; other statuses stay silent.
                        when (permissionEntity!!.permissionStatus) {
                            1 -> CommonUtils.showToast(
                                this@StoreFileManageActivity,
                                getString(TrainR.string.no_permission_for_this)
                            )

                            else -> {}
                        }
                    }
                }

                override fun permissionRequestCancel() {}
            },
            *permissions
        )
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers and unknown request codes are ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                34 -> if (null != data) {
                    try {
                        val selectedFile = data.data
                        var path: String? = null
                        if (null != selectedFile) {
                            // A null Uri leaves path null, which the blank check below reports as
                            // a missing file.
                            path = FileUtils.getPathFromUri(this, selectedFile)
                        }
                        if (StringUtils.isBlank(path)) {
                            ToastUtil.showToast(this, getString(R.string.handover_file_has_delete))
                            return
                        } else {
                            // Checks run in order: supported type first, then a cap of 100 * 1024
                            // * 1024 = 104,857,600 bytes, then the remaining-size check with type
                            // 2.
                            if (!ManageFileTypeUtils.isStoreSupportFile(path!!)) {
                                ToastUtil.showToast(this, getString(R.string.store_file_upload_size_limit_type))
                                return
                            }
                            if (FileUtils.getFileSize(path) > 100 * 1024 * 1024) {
                                ToastUtil.showToast(this, getString(R.string.store_file_upload_size_limit))
                                return
                            } else {
                                getPresenter().getRemainingSize(this, depId, listOf(path), 2)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtil.showToast(this, getString(R.string.handover_file_has_delete))
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Each path becomes an OSS model that carries its size in kilobytes in extra and its file name
     * in extra2; these are read back when the upload completes.
     */
    private fun uploadAttach(pathList:MutableList<String>){
        if (pathList.isNotEmpty()) {
            val picList = ArrayList<OssFileModel>()
            for (path in pathList) {
                val ossFileModel: OssFileModel = OssFileModel()
                ossFileModel.url = path
                ossFileModel.isOriginal = false
                ossFileModel.type = 4
                ossFileModel.extra = (FileUtils.getFileSize(path) / 1024).toString()
                ossFileModel.extra2 = FileUtils.getFileName(path)
                picList.add(ossFileModel)
            }
            try {
                OssManager.with(this, true).setPicList(picList).setVideoGif(false)
                    .subscribe(object :
                        RxBusResultDisposable<OssManagerEvent?>() {
                        override fun onEvent(t: OssManagerEvent?) {
                            // The RxBus is cleared on every event received, before its type is
                            // checked.
                            RxBus.getDefault().clear()
                            // 3: upload finished, 4: upload failed
                            when (t?.type) {
                                3 -> {
                                    // On type 3 the upload list is built from the event's models,
                                    // and the url is taken from them.
                                    val files:JSONArray = JSONArray()
                                    t?.picList?.forEach { picModel->
                                        val fileItem:JSONObject = JSONObject()
                                        // Level id and file name are added only below the top
                                        // level, where the current level id is not -1;
                                        // departmentId, fileSize in kilobytes (0 when absent) and
                                        // url are always added.
                                        if (floorMap[currentFloor]?.fileLevelId != -1){
                                            fileItem?.put("fileLevelId",floorMap[currentFloor]?.fileLevelId)
                                            fileItem.put("fileName",picModel.extra2)
                                        }
                                        fileItem?.put("departmentId",depId.toInt())
                                        fileItem?.put("fileSize",picModel.extra?.toInt()?:0)
                                        fileItem?.put("url",picModel.url ?:"")
                                        files.put(fileItem)
                                    }
                                    val resultObject = JSONObject()
                                    // The list is wrapped with the cached user's groupId, or an
                                    // empty string, and sent as one JSON string; the outcome
                                    // arrives in uploadResult.
                                    resultObject?.put("groupId",LoginUtils.getCachedUser()?.groupId?:"")
                                    resultObject?.put("list",files)
                                    getPresenter().uploadFile(this@StoreFileManageActivity,resultObject.toString())
                                }
                                4 -> ToastUtil.showToast(
                                    this@StoreFileManageActivity,
                                    getString(R.string.upload_video_fail)
                                )

                                else -> {}
                            }
                        }
                    }).setBusinessCode("teldatro-basic-platform").start()
            } catch (e: Exception) {
                ToastUtil.showToast(this, getString(R.string.upload_video_fail))
            }
        }
    }

    override fun dealClickAction(v: View?) {
    }

    /**
     * Collects floorMap entries from depth 0 up to currentFloor in order, skipping missing depths.
     * With currentFloor 2 it returns the entries for 0, 1 and 2; a negative depth returns an empty
     * list.
     */
    private fun floorList():List<StoreFileLevelModel>{
        val list = mutableListOf<StoreFileLevelModel>()
        var temp = 0
        if (currentFloor >= 0){
           while (temp >= 0){
               floorMap[temp]?.let { list.add(it) }
               if (temp == currentFloor){
                   break
               }
               temp++
           }
            return list
        }else{
            return list
        }

    }

    /**
     * Sums sizes in kilobytes, truncating each file separately, so several small files can add up
     * to less than their true total.
     */
    private fun calculateSize(pathList:List<String>):Long{
        var size:Long = 0
        pathList.forEach {
            size += (FileUtils.getFileSize(it)/1024)
        }
        return size
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key in both branches, so leaving the screen happens
            // only through finish at the root.
            if (currentFloor > 0){
                currentFloor--
                mBinding.stateview.showLoading()
                requestDataRefresh()
            }else{
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Strips dots and whitespace from the part before the last dot and keeps the extension. "my
     * report.v2.pdf" becomes "myreportv2.pdf", "a b" becomes "ab", and ".env" stays ".env" because
     * its name part is empty.
     */
    fun cleanFileName(input: String): String {
        val lastDotIndex = input.lastIndexOf('.')
        return if (lastDotIndex != -1) {
            val name = input.substring(0, lastDotIndex).replace("[.\\s]".toRegex(), "")
            val extension = input.substring(lastDotIndex)
            name + extension
        } else {
            // 没有扩展名
            input.replace("[.\\s]".toRegex(), "")
        }
    }
    
    private fun downloadTaskPrepare(fileManageBean: StoreFileModel, multiple: Boolean = false) {
        // A null department file name falls back to a fixed default name.
        val fileName: String = fileManageBean.departmentFileName?:"未命名文件"
        val downLoadFileName: String = Utils.formatMaterialRealName(fileName, fileManageBean.url)
        // The save path is the queue folder, then the MD5 of the url, then the cleaned name. The
        // same url and name always map to the same path, which is how a repeated download is
        // detected.
        val savePath: String =
            PanDownloadManager.PAN_DOWNLOAD_QUEUE_PATH + File.separator + MD5.md5(
                fileManageBean.url
            ) + File.separator + cleanFileName(fileName)
        if (PanDownloadManager.instance.hasAlreadyExist(savePath)) {
            // Batch calls from getAllFileListResult pass multiple = true, which suppresses
            // per-file toasts so the caller can show one toast at the end.
            if (!multiple) {
                ToastUtil.showToast(mContext, getString(R.string.already_added_queue))
            }
        } else {
            PanDownloadManager.instance
                .newTask(
                    fileManageBean.url,
                    downLoadFileName,
                    savePath
                ).create().start()
            if (!multiple) {
                ToastUtil.showToast(mContext, getString(R.string.already_add_queue_pan))
            }
        }
    }

    /**
     * A folder is expanded by the presenter, and its files arrive in getAllFileListResult; a
     * single file is queued directly.
     */
    private fun handleDownloadPermission(isFolder:Boolean,fileManageBean: StoreFileModel) {
        val permissions =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf<String>(
            Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
                ) else arrayOf<String>(
            Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
        val rationale: String = getString(TrainR.string.request_access_training_storage_reason)
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this, rationale,"STORAGE", object : PermissionUtil.PermissionRequestSuccessDialogListener {
            override fun permissionRequestSuccess(permissionTye: String?) {
                if (isFolder){
                    getPresenter().getAllFolderFile(this@StoreFileManageActivity,currentPanType,depId,fileManageBean.fileLevelId)
                }else{
                    downloadTaskPrepare(fileManageBean,false)
                }
            }

            override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                val permissionType = permissionEntity?.permissionType
                val strPermission = JsonUtil.objectToJson(permissionEntity)
                // Unlike the gallery path, a refusal here is saved through SharedPreferencesUtils,
                // and status 1 shows the storage toast.
                SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")?.setParam(mContext, permissionType, strPermission)
                when (permissionEntity?.permissionStatus) {
                    1 -> CommonUtils.showToast(mContext, getString(R.string.no_storage_info))
                    else -> {}
                }
            }

            override fun permissionRequestCancel() {}
        }, *permissions)
    }

    /**
     * Queues every returned file as a batch and shows one toast at the end; null or empty data
     * does nothing.
     */
    override fun getAllFileListResult(data: List<StoreFileModel>?) {
        if (!ListUtils.isEmpty(data)){
            data?.forEach {
                downloadTaskPrepare(it,true)
            }
            ToastUtil.showToast(mContext, getString(R.string.already_add_queue_pan))
        }
    }
}
