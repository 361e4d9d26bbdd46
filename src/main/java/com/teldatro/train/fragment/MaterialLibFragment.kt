/*
 * Browses a folder tree of training materials one level at a time. A horizontal breadcrumb bar
 * sits above a vertical list, and a footer line counts the folders and files shown. Opening a
 * folder pushes a new depth into floorMap, then either reuses cached contents from detailMap or
 * asks the presenter to fetch them; results arrive through setFileList, which redraws breadcrumbs,
 * list and footer. Tapping a breadcrumb returns to that depth from the cache. Documents and images
 * are downloaded after storage permission is granted and opened in MaterialDetailActivity, while
 * audio and video are handed over by their path.
 */
package com.teldatro.train.fragment

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.common.Constants
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.train.MaterialFloorBean
import com.teldatro.model.train.TrainMaterialBean
import com.teldatro.train.R
import com.teldatro.train.activity.MaterialDetailActivity
import com.teldatro.train.adapters.MaterialFooterAdapter
import com.teldatro.train.adapters.MaterialManageListAdapter
import com.teldatro.train.adapters.MaterialManageNavListAdapter
import com.teldatro.train.databinding.FragmentMaterialBinding
import com.teldatro.train.iview.IMaterialManageView
import com.teldatro.train.presenter.MaterialManagePresenter
import com.teldatro.train.utils.Utils
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialLoadingDialog
import com.scwang.smart.refresh.header.MaterialHeader

class MaterialLibFragment : BaseRefreshMvpFragment<IMaterialManageView, MaterialManagePresenter>(), IMaterialManageView {

    /**
     * Depth of the folder currently shown, used as the key into floorMap; depth 0 is the root
     * entry created in initView.
     */
    private var currentFloor: Int = 0

    /**
     * After each setFileList this holds exactly one string, the summary built by calculate.
     */
    private val footList = mutableListOf<String>()
    // folder id -> cached contents of that folder
    private val detailMap = mutableMapOf<Int, MutableList<TrainMaterialBean>>()
    // navigation depth -> folder shown at that depth
    private val floorMap = mutableMapOf<Int, MaterialFloorBean>()
    private lateinit var fileManageNavListAdapter: MaterialManageNavListAdapter
    private lateinit var materialManageListAdapter: MaterialManageListAdapter
    private lateinit var footerAdapter: MaterialFooterAdapter
    private lateinit var mBinding: FragmentMaterialBinding

    private val navListCallback = object : MaterialManageNavListAdapter.Callback {
        // The index is a breadcrumb position, and floorList builds breadcrumbs from depths
        // 0..currentFloor, so the index equals a depth. Entries deeper than the new currentFloor
        // stay in floorMap but are dropped from the breadcrumb and overwritten when the user goes
        // down again.
        override fun onItemClick(index: Int) {
            currentFloor = index
            mStateView.showLoading()

            // No request is made here; this depends on setFileList having already cached that
            // folder's contents under its id, otherwise the !! throws.
            setFileList(detailMap[floorMap[currentFloor]!!.parentId]!!, floorMap[currentFloor]!!.parentId)
        }
    }

    private val listCallback = object : MaterialManageListAdapter.ListCallback {
        override fun onItemClick(fileManageBean: TrainMaterialBean, position: Int) {
            // An empty materialPath marks a folder and a non-empty one marks a file, the same rule
            // calculate uses for its counts.
            if (TextUtils.isEmpty(fileManageBean.materialPath)) {
                mStateView.showLoading()

                // The depth is advanced before the contents arrive, and the new floorMap entry
                // records the folder id and its name for the breadcrumb; a null id is stored as 0,
                // the same id as the root.
                currentFloor++
                floorMap[currentFloor] = MaterialFloorBean(fileManageBean.id ?: 0, fileManageBean.materialName)
                // A folder visited before is shown from the cache; otherwise the presenter fetches
                // it and is expected to answer through setFileList.
                if (detailMap.containsKey(fileManageBean.id)) {
                    setFileList(detailMap[fileManageBean.id]!!, floorMap[currentFloor]!!.parentId)

                } else {
                    presenter.findFolder(this@MaterialLibFragment, fileManageBean.id.toString())
                }

            } else {
                // Document and image types are downloaded first. mp4 opens with DETAIL_TYPE 3 and
                // mp3 with DETAIL_TYPE 2, passing the remote path as LOCAL_PATH. A type string
                // matching none of the branches does nothing.
                when (Utils.fileTypeOther(fileManageBean.materialPath)) {
                    "ppt", "doc", "txt", "pdf", "jpg", "excel" -> downloadFile(fileManageBean)
                    "mp4" -> {
                        val bundle = Bundle().apply {
                            putString("TITLE", fileManageBean.materialName)
                            putInt("DETAIL_TYPE", 3)
                            putInt("MATERIAL_ID", fileManageBean.id ?: 0)
                            putString("LOCAL_PATH", fileManageBean.materialPath)
                        }
                        IntentUtils.readyGo(mActivity, MaterialDetailActivity::class.java, bundle)
                    }
                    "mp3" -> {
                        val bundle = Bundle().apply {
                            putString("TITLE", fileManageBean.materialName)
                            putInt("DETAIL_TYPE", 2)
                            putInt("MATERIAL_ID", fileManageBean.id ?: 0)
                            putString("LOCAL_PATH", fileManageBean.materialPath)
                        }
                        IntentUtils.readyGo(mActivity, MaterialDetailActivity::class.java, bundle)
                    }
                    "rar", "other" ->
                        CommonUtils.showToast(mActivity, getString(R.string.nosupport_message))
                }
            }
        }
    }

    /**
     * Reloads the folder at the current depth through the same path as pull-to-refresh.
     */
    override fun onRetry() {
        mStateView.showLoading()
        requestDataRefresh()
    }

    override fun createPresenter(): MaterialManagePresenter {
        return MaterialManagePresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root view is kept across view recreation, so the binding is inflated only once and
        // later calls return the same view.
        if (rootView == null) {
            mBinding = FragmentMaterialBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }
        return rootView!!
    }

    override fun dealClickAction(v: View) {

    }

    override fun initView() {
        mBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        mBinding.rvFileNavigation.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        fileManageNavListAdapter = MaterialManageNavListAdapter(activity as Activity, navListCallback)
        mBinding.rvFileNavigation.adapter = fileManageNavListAdapter
        
        materialManageListAdapter = MaterialManageListAdapter(mActivity, listCallback)
        footerAdapter = MaterialFooterAdapter(mActivity)

        // Isolating view types keeps the list adapter's and the footer adapter's view type ids
        // from colliding inside the ConcatAdapter.
        val config: ConcatAdapter.Config = ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(true).build()
        val adapter = ConcatAdapter(config, materialManageListAdapter, footerAdapter)

        mBinding.rvFileList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mBinding.rvFileList.adapter = adapter

        mStateView.showLoading()
        // floorMap[0] must exist before the first setFileList, because floorList reads every depth
        // from 0; the root uses folder id 0, matching the "0" request below.
        floorMap[currentFloor] = MaterialFloorBean(0, mActivity.getString(R.string.all))
        enableRefresh(true, false)
        presenter.findFolder(this, "0")
    }

    /**
     * At depth 0 this asks for "0", which equals floorMap[0].parentId; deeper levels ask for the
     * id recorded at that depth. setFileList then replaces the cached entry.
     */
    override fun requestDataRefresh() {
        if (currentFloor == 0) {
            presenter.findFolder(this, "0")
        } else {
            presenter.findFolder(this, floorMap[currentFloor]!!.parentId.toString())
        }
    }

    /**
     * id is the folder whose contents are in list. The content view is shown first and may be
     * replaced by the empty-folder message at the end.
     */
    override fun setFileList(list: MutableList<TrainMaterialBean>, id: Int) {
        setRefresh(false)
        mStateView.showContent()
        fileManageNavListAdapter.setCurrentFloor(currentFloor)
        // This scrolls using the item count from before refreshList, so it targets the last
        // position of the previous breadcrumb length.
        mBinding.rvFileNavigation.scrollToPosition(fileManageNavListAdapter.itemCount - 1)
        fileManageNavListAdapter.refreshList(floorList())

        // Overwrites any earlier contents for the same folder, so breadcrumb jumps show the latest
        // fetched data.
        detailMap[id] = list
        materialManageListAdapter.refreshList(list)
        mBinding.rvFileList.scrollToPosition(0)

        footList.clear()
        footList.add(calculate(list))
        footerAdapter.refreshList(footList)

        materialManageListAdapter.notifyDataSetChanged()

        // An empty folder shows the retry view with a no-files message instead of an empty list.
        if (ListUtils.isEmpty(materialManageListAdapter.list)) {
            mStateView.showRetryWithMsg(getString(R.string.filemanage_no_files))
        }
    }

    /**
     * Builds the breadcrumb from depth 0 through currentFloor inclusive; for example, currentFloor
     * 2 gives three entries. A missing depth makes the !! throw.
     */
    private fun floorList(): MutableList<MaterialFloorBean> {
        val list = mutableListOf<MaterialFloorBean>()
        for (i in 0..currentFloor) {
            list.add(floorMap[i]!!)
        }
        return list
    }

    /**
     * Each part is appended only when its count is above zero, folders before files. For example,
     * 2 folders and 0 files gives only the folder text, and an empty list gives an empty string.
     */
    private fun calculate(list: MutableList<TrainMaterialBean>): String {
        var folder = 0
        var file = 0
        var result = ""
        for (bean: TrainMaterialBean in list) {
            if (TextUtils.isEmpty(bean.materialPath)) {
                folder++
            } else {
                file++
            }
        }
        if (folder > 0) {
            result += (String.format(getString(R.string.material_count_calculate_folder), folder))
        }
        if (file > 0) {
            result += (String.format(getString(R.string.material_count_calculate_file), file))
        }
        return result
    }

    override fun fetchData() {

    }

    override fun loadMoreData() {

    }

    /**
     * The layout comes from the view binding in onCreateView rather than from a resource id.
     */
    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * Asks for both storage permissions with a rationale dialog. Only on a grant does it show a
     * non-cancelable loading dialog, download the file into the cache directory and open the local
     * copy.
     */
    private fun downloadFile(fileManageBean: TrainMaterialBean) {
        val requestAccess = getString(R.string.request_access)
        val storageName = getString(R.string.access_storage_name)
        val reason = getString(R.string.request_access_training_storage_reason)

        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
                mActivity,
                requestAccess,
                reason,
                storageName,
                "STORAGE",
                object : PermissionUtil.PermissionRequestSuccessDialogListener {
                    override fun permissionRequestSuccess(permissionName: String?) {
                        val dialog = MaterialLoadingDialog(getActivity())
                        dialog.setCancelable(false)
                        dialog.setMessage(R.string.filemanage_open_doc)
                        dialog.show()
                        val materialPath = fileManageBean.materialPath
                        // The local name is the last path segment; for example ".../docs/a.pdf"
                        // gives "a.pdf". A path with no slash gives last = -1, so the whole path
                        // is used. Files with the same name from different folders map to the same
                        // local path.
                        val last = fileManageBean.materialPath.lastIndexOf("/")
                        val substring = materialPath.substring(last + 1)
                        val download_path = Constants.Path.IMAGE_CAHCE_DIR + substring
                        FileDownloader.setup(mActivity)
                        FileDownloader.getImpl().create(fileManageBean.materialPath)
                                .setPath(download_path)
                                .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
                                .setListener(object : FileDownloadListener() {
                                    override fun warn(task: BaseDownloadTask) {
                                    }

                                    override fun retry(task: BaseDownloadTask, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {
                                    }

                                    // jpg files open with DETAIL_TYPE 1 and the other document
                                    // types with 0; LOCAL_PATH points at the downloaded copy,
                                    // unlike the mp3 and mp4 branches.
                                    override fun completed(task: BaseDownloadTask) {
                                        dialog.dismiss()
                                        val bundle = Bundle().apply {
                                            putString("TITLE", fileManageBean.materialName)
                                            if (Utils.fileTypeOther(fileManageBean.materialPath) == "jpg") {
                                                putInt("DETAIL_TYPE", 1)
                                            } else {
                                                putInt("DETAIL_TYPE", 0)
                                            }
                                            putInt("MATERIAL_ID", fileManageBean.id ?: 0)
                                            putString("LOCAL_PATH", download_path)
                                        }
                                        IntentUtils.readyGo(mActivity, MaterialDetailActivity::class.java, bundle)
                                    }

                                    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                                    }

                                    override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {
                                    }

                                    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                                    }

                                    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                                    }

                                    override fun blockComplete(task: BaseDownloadTask) {
                                    }

                                    override fun error(task: BaseDownloadTask, e: Throwable) {
                                        // The dialog is dismissed before the isAdded check so it
                                        // never stays on screen; the toast is skipped when
                                        // detached because requireContext would throw.
                                        dialog.dismiss()
                                        if (!isAdded) return
                                        ToastUtil.showToast(requireContext(), getString(R.string.filemanage_fail))
                                    }
                                }).start()
                    }

                    // The refused permission entity is saved as JSON in preferences under its
                    // permissionType key; the toast appears only when permissionStatus is 1.
                    override fun permissionRequestRefuse(entity: PermissionEntity?) {
                        val entityType: String? = entity?.permissionType
                        val entityStr: String = JsonUtil.objectToJson(entity)
                        SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")?.setParam(mActivity, entityType, entityStr)
                        if (null != entity && 1 == entity.permissionStatus) {
                            CommonUtils.showToast(mActivity, getString(R.string.no_storage_info))
                        }
                    }

                    override fun permissionRequestCancel() {

                    }
                }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"
        )
    }
}
