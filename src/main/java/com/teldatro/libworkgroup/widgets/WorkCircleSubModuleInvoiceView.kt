/*
 * A LinearLayout widget that shows a titled list of recognized invoices for one handover sub-item.
 * Tapping the add row asks for camera and storage permissions, then opens a dialog to choose
 * camera or gallery. The chosen image path goes to uploadOss, which uploads it through OssManager.
 * The uploaded URL is passed to getInvoiceInfo, whose non-empty recognition results are given to
 * the list adapter. getResultData later merges the adapter's invoices by invoiceUrl into
 * WorkGroupInvoiceBean objects and stores them on subItemBo. The context is cast to both
 * AppCompatActivity and BaseActivity, so it must be both.
 */
package com.teldatro.libworkgroup.widgets

import android.Manifest
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.workgroup.WorkGroupApi
import com.teldatro.api.workgroup.WorkGroupParamsSet
import com.teldatro.common.Constants
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.adapter.WorkGroupInvoiceListAdapter
import com.teldatro.libformwidget.dialog.SelectAiTakePhotoTypeDialog
import com.teldatro.model.handover.HandoverBookSubItemBo
import com.teldatro.model.handover.WorkGroupInvoiceBean
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.workgroup.WorkgroupInvoiceData
import com.teldatro.model.workgroup.WorkgroupInvoiceInfo
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.FileUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * subItemBo supplies the title and required flag, and getResultData writes the collected invoices
 * back into it.
 */
class WorkCircleSubModuleInvoiceView(internal val mContext: Context, private val subItemBo: HandoverBookSubItemBo) : LinearLayout(mContext) {

    private lateinit var mTitle: TextView
    private lateinit var rcyInvoiceList : RecyclerView  //发票列表
    private lateinit var invoiceListAdapter : WorkGroupInvoiceListAdapter
    private lateinit var llAddInvoice : LinearLayout  //添加发票

    /**
     * initView must run first, because addEvent uses llAddInvoice and typeDialog, and both
     * lateinit fields are assigned inside initView.
     */
    init {
        initView()
        addEvent()
    }

    private fun initView(){
        // Inflating with this as the root attaches the layout to this view, so the findViewById
        // calls search this view's own children.
        val view = View.inflate(mContext,R.layout.item_handover_module_invoice, this)
        mTitle = view.findViewById(R.id.handover_sub_module_title)
        rcyInvoiceList = view.findViewById(R.id.rcy_invoice_list)
        llAddInvoice = view.findViewById(R.id.ll_add_invoice)
        mTitle.visibility = View.VISIBLE
        mTitle.text = subItemBo.confName

        // Only the value 1 counts as required; it adds a leading marker icon to the title.
        if (subItemBo.isRequired == 1) {
            mTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.workcircle_isrequire, 0, 0, 0)
        }
        // The adapter owns the accumulated invoice list; getResultData reads it back through
        // invoiceListAdapter.list.
        invoiceListAdapter = WorkGroupInvoiceListAdapter(mContext as AppCompatActivity)
        rcyInvoiceList.layoutManager = LinearLayoutManager(mContext)
        rcyInvoiceList.adapter = invoiceListAdapter

        // Called last in initView so typeDialog is set before addEvent installs the click listener
        // that uses it.
        initSelectDialog()
    }

    private fun addEvent(){
        llAddInvoice.setOnClickListener {
            // The isAdded check keeps a second tap from showing the same dialog fragment while it
            // is already attached.
            if (!typeDialog.isAdded) {
                var photoReason = context.getString(com.teldatro.libmediaviewer.R.string.request_access_work_camera_reason)
                // Camera and both storage permissions are requested together; only success opens
                // the type dialog, while cancel does nothing.
                PermissionUtil.getInstance()?.requestPermissionAndShowDialog(context as Activity, photoReason, "CAMERA",
                    object : PermissionUtil.PermissionRequestSuccessDialogListener {
                        override fun permissionRequestSuccess(permissionName: String?) {
                            typeDialog.show((mContext as AppCompatActivity).supportFragmentManager, "select_photo_type")
                        }

                        override fun permissionRequestCancel() {}
                        override fun permissionRequestRefuse(entity: PermissionEntity?) {
                            val permissionType = entity?.permissionType
                            val json = JsonUtil.objectToJson(entity)
                            // A refusal is saved as JSON under its permission type, and a toast is
                            // shown only when permissionStatus is 1.
                            if (permissionType != null) EasyDataStore.putData(context, permissionType, json)
                            if (entity != null) if (1 == entity.permissionStatus) {
                                CommonUtils.showToast(context, context.getString(com.teldatro.libmediaviewer.R.string.no_permission_pictures_r_w))
                            }
                        }
                    },
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
    }
    internal lateinit var typeDialog    : SelectAiTakePhotoTypeDialog
    private fun initSelectDialog() {
        // Both choices end in uploadOss. The camera path passes deleteSource true, so the captured
        // file is deleted after upload. The gallery path passes false, so the picked image stays
        // in place.
        typeDialog = SelectAiTakePhotoTypeDialog(object : SelectAiTakePhotoTypeDialog.ICallBack {
            override fun onGotoCamera() {
                //跳转到相机
                VideoManager.with(context)
                        .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                        .noSwitchCamera()
                        .noCutVideo()
                        .setTakePhoto(true)
                        .setTakeVideo(false)
                        .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent>() {
                            override fun onEvent(event: CameraVideoResultEvent) {
                                try {
                                    // Only events of type 1001 carry a photo path that is
                                    // uploaded; all other event types are ignored.
                                    if (event.type == 1001) {
                                        //照片
                                        val imagePath = event.imagePath
                                        if (imagePath != null) {
                                            uploadOss(imagePath,true)
                                        }
                                    }
                                } catch (e: Exception) {
                                    // Any exception thrown while starting the upload is printed
                                    // rather than passed back to the event callback.
                                    e.printStackTrace()
                                }
                            }
                        })
                        .execute()
            }

            override fun onGotoGallery() {
                //选择相册
                GalleryUtils.showGalleryMutiWithVideoLimit(1,false,10f,-1,object : GalleryManager.OnHandlerResultCallback{
                    override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                        // The gallery is opened with a limit of 1, so the first result is the
                        // single picked image.
                        var imagePath = resultList[0].photoPath
                        uploadOss(imagePath, false)
                    }

                    // A gallery failure is ignored, so nothing is uploaded and no message is
                    // shown.
                    override fun onHandlerFailure(requestCode: Int, errorMsg: String) {

                    }

                },false)
            }

            // Choosing no invoice does nothing, and the list stays as it is.
            override fun onNoInvoice() {
            }
        })
    }

    internal fun uploadOss(path:String,deleteSource : Boolean){
        // OssManager takes a list, so the single path is wrapped in a one-element list with index
        // 0.
        val fileList = ArrayList<OssFileModel>()
        var model = OssFileModel(0,path)
        fileList.add(model)
        // The Flowable emits one true value, subscribed on io and observed on the main thread,
        // where the OssManager upload is built and started.
        Flowable.create<Boolean>({
            it.onNext(true)
        }, BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe {
                    if (it){
                        OssManager.with(this@WorkCircleSubModuleInvoiceView.mContext)
                                .setPicList(fileList)
                                .setBusinessCode("working-circle")
                                .setVideoGif(false)
                                .subscribe(object : RxBusResultDisposable<OssManagerEvent>(){
                                    override fun onEvent(event: OssManagerEvent?) {
                                        RxBus.getDefault().clear()
                                        // An event of type 3 with a non-empty picList sends the
                                        // first uploaded URL to recognition. Type 4 shows the
                                        // upload-failure toast. Other types only run the cleanup
                                        // below.
                                        val type = event?.type
                                        if (type!=null && type == 3){
                                            if (!ListUtils.isEmpty(event.picList)){
                                                val url = event.picList!![0].url
                                                getInvoiceInfo(url)
                                            }
                                        }else if (type!=null && type == 4){
                                            CommonUtils.showToast(this@WorkCircleSubModuleInvoiceView.mContext, this@WorkCircleSubModuleInvoiceView.mContext.getString(R.string.upload_video_fail))
                                        }
                                        // The camera file is deleted after every upload event,
                                        // whatever its type. onError does the same, so a failed
                                        // upload also removes it.
                                        if (deleteSource)FileUtils.deleteFile(path)
                                    }

                                    override fun onError(e: Throwable) {
                                        super.onError(e)
                                        if (deleteSource)FileUtils.deleteFile(path)
                                    }
                                })
                                .start()

                    }else{
                        CommonUtils.showToast(this@WorkCircleSubModuleInvoiceView.mContext, this@WorkCircleSubModuleInvoiceView.mContext.getString(R.string.upload_video_fail))
                    }
                }

    }

    //获取发票信息
    internal fun getInvoiceInfo(url:String){
        (mContext as BaseActivity).startDialog(mContext.getString(R.string.waitinging))
        // A waiting dialog is shown before the request, and each of the three callbacks closes it
        // before doing anything else.
        WorkGroupApi.getInstance().getRecognizeInvoices(WorkGroupParamsSet.getInvoiceInfo(url),object : OnResponseCallback<WorkgroupInvoiceData>(){

            override fun onSuccess(data: WorkgroupInvoiceData?) {
                super.onSuccess(data)
                (mContext as BaseActivity).closeDialog()
                if (data != null){
                    // The iterator lets invoices be removed while looping: any invoice whose
                    // fields list is empty is dropped. For example, 3 results with one empty
                    // leaves 2. If all are dropped, the failure toast is shown instead.
                    val iterator = data.invoiceInfoList.iterator()
                    while (iterator.hasNext()){
                        if (ListUtils.isEmpty(iterator.next().fields)){
                            iterator.remove()
                        }
                    }
                    if (!ListUtils.isEmpty(data.invoiceInfoList)){
                        // Each kept invoice gets the response's raw json as sourceJson. It also
                        // takes the response-level invoiceUrl when its own is empty, so
                        // getResultData always has a URL key to group by.
                        for (info in data.invoiceInfoList){
                            info.sourceJson = data.json
                            if (StringUtils.isEmpty(info.invoiceUrl))info.invoiceUrl = data.invoiceUrl
                        }
                        // toList hands the adapter a new list instead of the response's own
                        // mutable list.
                        invoiceListAdapter.addList(data.invoiceInfoList.toList())
                        invoiceListAdapter.notifyDataSetChanged()
                    }else{
                        ToastUtil.showToast(mContext,mContext.getString(R.string.workgroup_invoice_recognize_fail))
                    }
                }else{
                    ToastUtil.showToast(mContext,mContext.getString(R.string.workgroup_invoice_recognize_fail))
                }
            }

            // A server-reported error and a transport failure are handled the same way: the dialog
            // is closed and the recognition-failure toast is shown.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                (mContext as BaseActivity).closeDialog()
                ToastUtil.showToast(mContext,mContext.getString(R.string.workgroup_invoice_recognize_fail))
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                (mContext as BaseActivity).closeDialog()
                ToastUtil.showToast(mContext,mContext.getString(R.string.workgroup_invoice_recognize_fail))
            }
        })
    }

    /**
     * Invoices are merged by invoiceUrl in a LinkedHashMap. A later invoice replaces the value,
     * but the key keeps its first position. For example, [A(u1), B(u2), C(u1)] gives u1→C and u2→B
     * in the order u1, u2. That yields two beans built from C's and B's url and sourceJson.
     */
    fun getResultData():MutableList<WorkGroupInvoiceBean>{
        val invoiceList = ArrayList<WorkGroupInvoiceBean>()
        val hashMap = LinkedHashMap<String,WorkgroupInvoiceInfo>()
        for (bean in invoiceListAdapter.list){
            hashMap[bean.invoiceUrl] = bean
        }
        for (entry in hashMap.entries){
            val invoice = WorkGroupInvoiceBean()
            invoice.invoiceUrl = entry.value.invoiceUrl
            invoice.json = entry.value.sourceJson
            invoiceList.add(invoice)
        }
        // Every call replaces subItemBo.invoiceList with the new list. The same list object is
        // also returned to the caller.
        subItemBo.invoiceList = invoiceList
        return invoiceList
    }
}
