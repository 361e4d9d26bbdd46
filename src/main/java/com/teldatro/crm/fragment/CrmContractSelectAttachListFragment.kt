/*
 * Lets the user review and add attachments for a contract, then posts the final list as a
 * ContractUploadAttachSuccessEvent on EventBus. Server attachments passed to the constructor are
 * shown read-only; new files come from a picker via onActivityResult into MultiFilesSelectView. On
 * commit, getFileAndPicModels turns new local items into OssFileModel entries and refills
 * actNetPicBos and actNetAttachBos with the server items still on screen. New items are uploaded
 * through OssManager, and commitData merges the upload result with those kept server items. The
 * act* lists are rebuilt on every commit, so getOrderAttachList is only correct after
 * getFileAndPicModels has run for the same commit.
 */
package com.teldatro.crm.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.crm.R
import com.teldatro.crm.databinding.FragmentContractSelectAttachListBinding
import com.teldatro.crm.event.ContractUploadAttachSuccessEvent
import com.teldatro.crm.iview.ICrmContractSelectAttachListView
import com.teldatro.crm.presenter.CrmContractSelectAttachListPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libmediaviewer.widget.MultiFilesSelectView
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.handover.PicBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.widget.WorkCircleGridView

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

/**
 * mNetAttachList holds the server attachments shown at start; clearSelectedData sets it to null,
 * so later commits no longer take the filtered-server branch in commitData.
 */
class CrmContractSelectAttachListFragment(private var mNetAttachList: MutableList<OrderAttachmentBean>? = null) : BaseMvpBindingFragment<ICrmContractSelectAttachListView, CrmContractSelectAttachListPresenter, FragmentContractSelectAttachListBinding>(), ICrmContractSelectAttachListView {

    /**
     * Set true only when an upload starts, and reset by the failure branches of the upload
     * callbacks and by clearSelectedData; while true, commit only closes its dialog.
     */
    private var isUploading: Boolean = false // 正在上传附件,防止多次提交!
    /**
     * Local files (non-empty path) found on screen during the last commit, rebuilt each time
     * getFileAndPicModels runs.
     */
    private val attachmentBoList = mutableListOf<HandoverBookAttachmentBo>()
    private val netPicBos = mutableListOf<PicBo>()
    /**
     * Server images and videos still in the grid at the last commit, collected in getPicModels
     * from items flagged isFromNet.
     */
    private val actNetPicBos = mutableListOf<PicBo>()
    /**
     * Server file attachments wrapped as PicBo with isFromNet set, filled once in initialize and
     * used to match on-screen file views by url.
     */
    private val netAttachBos = mutableListOf<PicBo>()
    /**
     * Those entries of netAttachBos whose url still matches a displayed file view at the last
     * commit.
     */
    private val actNetAttachBos = mutableListOf<PicBo>()

    companion object {
        // Passed to multiFileSelect.init and checked again in onActivityResult, so picker results
        // carry this code.
        const val REQUEST_CODE_COMMENT = 0x11
        private const val MAX_PIC_NUM = 5 // 发布最多放多少图片
        private const val PIC_ROW = 2 // 每行显示的图片个数
        private const val TAG_COMMENT_ATTACH = "TAG_COMMENT_ATTACH" // 备注页的附件
    }

    override fun initialize() {
        binding.multiFileSelect.init(mActivity, mActivity as AppCompatActivity, false, REQUEST_CODE_COMMENT, MAX_PIC_NUM, PIC_ROW)
        // The built-in add tile is hidden; adding goes through llAddNew and llAddNewList instead.
        binding.multiFileSelect.hideAddImage()
        // Server entries are shown twice over: as grid pictures or videos, and as file views whose
        // returned entries are kept for url matching at commit.
        if (!ListUtils.isEmpty(mNetAttachList)) {
            binding.multiFileSelect.showNetPicVideo(mNetAttachList)
            val attachBos = binding.multiFileSelect.showNetAttachs(mNetAttachList, false)
            if (!ListUtils.isEmpty(attachBos)) {
                for (bo in attachBos) {
                    val addBo = PicBo(bo)
                    addBo.isFromNet = true
                    netAttachBos.add(addBo)
                }
            }
        }
        updateEmptyState()
        // Both add buttons switch to the content view before opening the picker, so the picked
        // file has a visible place to appear.
        binding.llAddNewList.setOnClickListener {
            showContentState()
            binding.multiFileSelect.addFile()
        }

        binding.llAddNew.setOnClickListener {
            showContentState()
            binding.multiFileSelect.addFile()
        }
    }

    override fun fetchData() {
    }

    override fun dealClickAction(v: View?) {
    }

    /**
     * Refreshes the empty or content state each time the screen returns, for example after the
     * picker closes.
     */
    override fun onResume() {
        super.onResume()
        updateEmptyState()
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun createPresenter(): CrmContractSelectAttachListPresenter {
        return CrmContractSelectAttachListPresenter()
    }

    /**
     * Resets the fragment for reuse: views, server list and every tracking list are emptied, and
     * the empty page is shown again.
     */
    fun clearSelectedData() {
        isUploading = false
        binding.multiFileSelect.gridView.removeAllImages()
        // 移除文件view,并隐藏最后一个文件view所在的父布局
        var group: ViewGroup? = null
        // Iterates over a copy, and each view is detached from its own parent; group ends as the
        // parent of the last view, and only that one is hidden, while with no views it stays null
        // and nothing is hidden.
        binding.multiFileSelect.attachmentDisplayViews.toMutableList()
            .forEach { view ->
                group = view.parent as? ViewGroup
                group?.removeView(view)
            }
        group?.visibility = View.GONE
        binding.multiFileSelect.attachmentDisplayViews.clear()
        mNetAttachList?.clear()
        mNetAttachList = null
        attachmentBoList.clear()
        netPicBos.clear()
        actNetPicBos.clear()
        netAttachBos.clear()
        actNetAttachBos.clear()
        updateEmptyState()
    }

    fun commit(curStatus: Int, status: Int) {
        startDialog(getString(R.string.dialog_wait_message))
        // With nothing selected, an empty attachment list is posted.
        if (ListUtils.isEmpty(binding.multiFileSelect.gridView.images) && ListUtils.isEmpty(binding.multiFileSelect.attachmentDisplayViews)) {
            commitData(getFileAndPicModels(binding.multiFileSelect, TAG_COMMENT_ATTACH), curStatus, status)
            return
        } else {
            // A second commit during an upload closes the dialog it just opened and does nothing
            // else.
            if (!isUploading) {
                val imageListItems = getFileAndPicModels(binding.multiFileSelect, TAG_COMMENT_ATTACH)
                // An empty list here means only server items remain; passing null lets commitData
                // post them without uploading.
                if (imageListItems.isNotEmpty()) {
                    initUploadDataThread(imageListItems, curStatus, status)
                } else {
                    commitData(null, curStatus, status)
                }
            } else {
                closeDialog()
            }
            return
        }
    }


    private fun commitData(picList: List<OssFileModel>?, curStatus: Int, status: Int) {
        closeDialog()
        // With no upload result and a non-empty mNetAttachList, the server entries still shown are
        // posted as they came, so none of them are re-mapped.
        if (picList == null && !ListUtils.isEmpty(mNetAttachList)) {
            // Example: the server list has a.jpg and b.pdf and the user removed b.pdf; only
            // a.jpg's url is kept, so only its entry is posted.
            val keptUrls = (actNetPicBos + actNetAttachBos).map { it.url }
            EventBus.getDefault().post(ContractUploadAttachSuccessEvent(mNetAttachList!!.filter { it.fileurl in keptUrls }.toMutableList(), curStatus, status))
        } else {
            // Reached with an upload result, with an empty list, or when mNetAttachList is empty;
            // getOrderAttachList then appends the kept server items to the mapped result.
            EventBus.getDefault().post(ContractUploadAttachSuccessEvent(getOrderAttachList(picList, TAG_COMMENT_ATTACH), curStatus, status))
        }
    }


    /**
     * Grid pictures come first, then new files; as a side effect attachmentBoList and
     * actNetAttachBos are refilled here.
     */
    private fun getFileAndPicModels(multiFilesSelectView: MultiFilesSelectView, attachTag: String): MutableList<OssFileModel> {
        val ossFileModels = mutableListOf<OssFileModel>()

        getPicModels(multiFilesSelectView.gridView, ossFileModels, attachTag)

        attachmentBoList.clear()
        actNetAttachBos.clear()
        if (multiFilesSelectView.attachmentDisplayViews.size > 0) {
            for (view in multiFilesSelectView.attachmentDisplayViews) {
                // An empty path marks a server file; it is kept only if a netAttachBos entry has
                // the same url, and the first match wins.
                if (view.attachmentBo.path.isNullOrEmpty()) {
                    for (bo in netAttachBos) {
                        if (bo.url == view.attachmentBo.url) {
                            actNetAttachBos.add(bo)
                            break
                        }
                    }
                } else {
                    attachmentBoList.add(view.attachmentBo)
                }
            }
            if (!ListUtils.isEmpty(attachmentBoList)) {
                attachmentBoList.forEach {
                    // Files get type 4, which getOrderAttachmentBeanType later maps to 3.
                    val model = OssFileModel(4, it.path)
                    model.extra = it.name
                    model.extra2 = attachTag
                    ossFileModels.add(model)
                }
            }
        }
        return ossFileModels
    }

    /**
     * Server items are set aside in actNetPicBos, and only local items become upload models; the
     * list passed in is filled and returned.
     */
    private fun getPicModels(gridView: WorkCircleGridView, ossFileModels: MutableList<OssFileModel>, tag: String): MutableList<OssFileModel> {
        val picList = gridView.images
        actNetPicBos.clear()
        if (picList != null && picList.size > 0) {
            for (file in picList) {
                if (file.isFromNet) {
                    actNetPicBos.add(file)
                    continue
                }
                val url: String
                val type: Int
                // A type-99 item uploads its url with type 3; anything else uploads its local path
                // with type 0.
                if (file.type != null && file.type == 99) { // 类型99表示视频,上传其url
                    url = file.url
                    type = 3
                } else {
                    url = file.path
                    type = 0
                }
                val model = OssFileModel(type, url)
                // Takes the text after the last slash, so "/sdcard/DCIM/a.jpg" gives "a.jpg"; with
                // no slash lastIndexOf gives -1 and the whole string is kept.
                val extra = url.substring(url.lastIndexOf(("/")) + 1, url.length)
                model.extra = extra
                model.extra2 = tag

                ossFileModels.add(model)
            }
        }
        return ossFileModels
    }

    /**
     * The Flowable emits a single true and completes, so the else branch does not run with this
     * emitter; the upload itself is started from the main thread.
     */
    private fun initUploadDataThread(ossFileModels: List<OssFileModel>, curStatus: Int, status: Int) {
        isUploading = true
        val observable = Flowable.create({ emitter: FlowableEmitter<Boolean> ->
            emitter.onNext(true)
            emitter.onComplete()
        }, BackpressureStrategy.DROP)
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isSuccess: Boolean ->
                if (isSuccess) {
                    // 注册事件,上传图片
                    OssManager.with(mActivity).setPicList(ossFileModels).setVideoGif(false).setBusinessCode("teldatro-data-assets").subscribe(object : RxBusResultDisposable<OssManagerEvent?>() {
                        override fun onEvent(ossManagerEvent: OssManagerEvent?) {
                            RxBus.getDefault().clear()
                            // Once the fragment is detached, the event is dropped before any view,
                            // string or dialog is touched.
                            if (!isAdded) return
                            when (ossManagerEvent?.type) {
                                // Type 4 shows a failure toast, type 3 hands its picList to
                                // commitData, and any other type only closes the dialog and clears
                                // the flag.
                                4 -> {
                                    CommonUtils.showToast(activity, getString(R.string.handover_submit_fail))
                                    closeDialog()
                                    isUploading = false
                                }

                                3 -> {
                                    commitData(ossManagerEvent!!.picList, curStatus, status)
                                }

                                else -> {
                                    closeDialog()
                                    isUploading = false
                                }
                            }
                        }
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            closeDialog()
                            isUploading = false
                        }
                    }).start()
                } else {
                    closeDialog()
                    isUploading = false
                    CommonUtils.showToast(activity, getString(R.string.handover_submit_fail))
                }
            }
    }

    /**
     * Only models tagged with the given tag are mapped; uploaded items come first, then kept
     * server pictures, then kept server files.
     */
    private fun getOrderAttachList(pickList: List<OssFileModel>?, tag: String): MutableList<OrderAttachmentBean> {
        val attachList = mutableListOf<OrderAttachmentBean>()
        if (!ListUtils.isEmpty(pickList)) {
            for (model in pickList!!) {
                if (model.extra2 == tag) {
                    val bean = OrderAttachmentBean()
                    bean.filename = model.extra
                    bean.fileurl = model.url
                    bean.filetype = getOrderAttachmentBeanType(model.type)
                    // The suffix is the text after the last dot, so ".../clip.mp4" gives "mp4"; a
                    // url with no dot yields the whole url.
                    val suffix = model.url.substring(model.url.lastIndexOf(".") + 1, model.url.length)
                    bean.suffix = suffix
                    attachList.add(bean)
                }
            }
        }
        if (actNetPicBos.isNotEmpty()) {
            attachList.addAll(getOrderAttachmentBeanList(actNetPicBos))
        }
        if (actNetAttachBos.isNotEmpty()) {
            attachList.addAll(getOrderAttachmentBeanList(actNetAttachBos))
        }

        return attachList
    }

    /**
     * Rebuilds beans for kept server items from their PicBo fields, using the same type mapping
     * and suffix rule as the uploaded items.
     */
    private fun getOrderAttachmentBeanList(picList: MutableList<PicBo>): MutableList<OrderAttachmentBean> {
        val attachList = mutableListOf<OrderAttachmentBean>()
        for (model in picList) {
            val bean = OrderAttachmentBean()
            bean.filename = model.fileName
            bean.fileurl = model.url
            bean.filetype = getOrderAttachmentBeanType(model.type)
            val suffix = model.url.substring(model.url.lastIndexOf(".") + 1, model.url.length)
            bean.suffix = suffix
            attachList.add(bean)
        }
        return attachList
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only a successful result for this fragment's request code with a non-null Intent is
            // passed on; its data uri goes to configFile as it is.
            if (requestCode == REQUEST_CODE_COMMENT && data != null) {
                val uri = data.data
                binding.multiFileSelect.configFile(uri)
                updateEmptyState()
            }
        }
    }

    private fun updateEmptyState() {
        // The empty page shows only when both the picture grid and the file views are empty.
        if (ListUtils.isEmpty(binding.multiFileSelect.gridView.images) && ListUtils.isEmpty(binding.multiFileSelect.attachmentDisplayViews)) {
            binding.llEmptyPage.visibility = View.VISIBLE
            binding.nsvPage.visibility = View.GONE
        } else {
            showContentState()
        }
    }

    // 显示内容状态
    private fun showContentState() {
        binding.llEmptyPage.visibility = View.GONE
        binding.nsvPage.visibility = View.VISIBLE
    }


    /**
     * Worked values: a local picture (0) maps to 1, a video (3) to 5, a file (4) to 3, and any
     * unlisted type to 6.
     */
    private fun getOrderAttachmentBeanType(oldType: Int): Int {
        val newType: Int
        when (oldType) {
            0, 1, 2, 6 -> { //旧的图片类型  新的图片类型
                newType = 1
            }
            3, 5 -> { //旧的视频类型，音频类型 新的视频类型，音频类型
                newType = 5
            }
            4 -> {
                newType = 3
            }
            else -> {
                newType = 6
            }
        }
        return newType
    }
}
