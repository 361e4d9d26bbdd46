package com.teldatro.lib_base_webview.ui

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.common.Constants
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_base_webview.R
import com.teldatro.lib_base_webview.databinding.FragmentWebviewToolbarBinding
import com.teldatro.lib_base_webview.widget.action.NavigateActionPopUpWindow
import com.teldatro.lib_share.OnShareModeBarClickCallback
import com.teldatro.lib_share.ShareModeBar
import com.teldatro.lib_share.ShareUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.handover.HandoverBookModel
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.webview.UploadBean
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.roomdb.AppDatabase
import com.teldatro.roomdb.model.CruiseTempdbPhoto
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import java.io.File
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BaseWebViewFragment : BaseToolbarFragment() {
    protected val TAG = javaClass.getSimpleName()
    internal var binding: FragmentWebviewToolbarBinding? = null
    
    
    private var navigateActionPopUpWindow: NavigateActionPopUpWindow? = null

    private lateinit var mIntentUrl: String
    private lateinit var mShareUrl: String
    private var mShareUrlSection: String? = null
    private var mOpenWithBrowser = 0
    private var rightMethod: String? = null
    protected var mHandoverBookModel: HandoverBookModel? = null
    protected var mTitleStr: String? = null
    private var mTextStr: String? = null
    private var mImgStr: String? = null
    private var mDataStr: String? = null
    private var lastRouteUrl: String? = null

    private var mUri: Uri? = null // 结果返回的Uri地址
    private val mTempJobId: String? = null // APP 运行缓存的
    private var businessCode: String? = null // OSS区分
    private var mModuleType = 0

    internal val mChoosePhotoList: MutableList<PhotoInfo> = ArrayList() // 选择图片
    private val mTakePhotoStr = "getPhoto" // 拍照回调
    private val mChooseAlbumStr = "chooseAlbum" // 从相册选择图片 可删除照片
    private val mCheckPermissionStr = "checkPermission" // 检查权限
    private val mRequestPermissionStr = "requestPermission" // 请求权限

    var cruseTempdbPhotoList: MutableList<CruiseTempdbPhoto> = ArrayList() // 巡查临时记录
    private var TAG_REQUESTOSS = "TAG_REQUESTOSS"
    private var TAG_REQUESTDELATETEMPOSS = "TAG_REQUESTDELATETEMPOSS"

    /**
     * oss上传
     * @param business oss key区分
     */
    private fun uploadOss(business: String?) {
        KLog.i(TAG, "uploadOss()~")
        if (!ListUtils.isEmpty(mChoosePhotoList)) {
            val tempList = ArrayList<OssFileModel>()

            for (i in mChoosePhotoList.indices) {
                val model = OssFileModel()
                if (mChoosePhotoList[i].fileType == 1001) {
                    model.url = mChoosePhotoList[i].photoPath
                    model.type = 0 //图片
                } else if (mChoosePhotoList[i].fileType == 1002) {
                    model.url = mChoosePhotoList[i].photoPath
                    model.type = 3 //视频
                }
                tempList.add(model)
            }
            val context = requireContext()
            OssManager.with(context)
                    .setPicList(tempList)
                    .setVideoGif(false)
                    .setVideoThumb(true)
                    .setBusinessCode(business)
                    .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                        override fun onEvent(event: OssManagerEvent?) {
                            KLog.i(TAG, "subscribe back event:!" + event?.type)
                            RxBus.getDefault().clear()
                            when (event?.type) {
                                3 -> {
                                    KLog.i(TAG, "UPLoad success! pic size:" + event.picList?.size + "~,if size 1 do nothing~")
                                    if ((event.picList?.size ?: 0) > 1) {
                                        val total = StringBuilder("javascript:getPictures('")
                                        val tempArray = JSONArray()
                                        var i = 0
                                        while (i < (event.picList?.size ?: 0)) {
                                            mChoosePhotoList[i].photoPath = event.picList?.get(i)?.url
                                            val `object` = JSONObject()
                                            `object`["path"] = event.picList?.get(i)?.url
                                            `object`["thumbPath"] = event.picList?.get(i)?.thumbUrl
                                            tempArray.add(`object`)
                                            i++
                                        }
                                        total.append(tempArray.toString())
                                        total.append("')")
                                        KLog.i(TAG, "start invlode webview.loadurl(%s)", total.toString())
                                        if (binding?.webProWebview != null) {
                                            binding?.webProWebview!!.loadUrl(total.toString())
                                        }
                                    } else if ((event.picList?.size ?: 0) == 1) {
                                        KLog.i(TAG, "图片上传成功!")
                                        val total = StringBuilder("javascript:getPictures('")
                                        val tempArray = JSONArray()
                                        val `object` = JSONObject()
                                        `object`["path"] = event.picList?.get(0)?.url
                                        `object`["thumbPath"] = event.picList?.get(0)?.thumbUrl
                                        tempArray.add(`object`)
                                        total.append(tempArray.toString())
                                        total.append("')")
                                        KLog.i(TAG, "start invlode webview.loadurl(%s) " + total + ".toString()")
                                        if (binding?.webProWebview != null) {
                                            binding?.webProWebview!!.loadUrl(total.toString())
                                        }
                                    }

                                    // 上传成功后，删除 Temp 缓存的图片
                                    if (!ListUtils.isEmpty(mChoosePhotoList)) {
                                        for (info in mChoosePhotoList) {
                                            val file = File(info.photoPath)
                                            if (info.photoPath.contains(Constants.Path.TEMP_DIR)) {
                                                file.delete()
                                            }
                                        }
                                    }
                                }
                                4 -> {
                                    KLog.i(TAG, "UPLoad Failed!")
                                    KLog.e(TAG, "图片上传失败! 取消上传！")
                                    KLog.i(TAG, "start invlode webview.loadurl(%s)", "javascript:cancleTakeVideo()")
                                    if (binding?.webProWebview != null) {
                                        binding?.webProWebview!!.loadUrl("javascript:cancleTakeVideo()")
                                    }
                                }
                            }
                        }
                    })
                    .start()
                    
        }
    }

    /**
     * 巡查上传
     * @param fileList
     * @param callBack
     * @param inspTaskId 巡查taskId
     * @param loading
     */
    private fun uploadOss(fileList: List<UploadBean>?, callBack: String?, inspTaskId: Int, loading: Boolean) {
        KLog.i(TAG, "uploadOss()~")
        GlobalScope.launch(Dispatchers.IO)
        {
            AppDatabase.Companion.getDatabase(requireActivity()).cruiseTempdbPhotoDao().insert(getTempStateList(fileList, inspTaskId))
        }

        if (!ListUtils.isEmpty(fileList)) {
            val tempList = ArrayList<OssFileModel>()
            for (i in fileList!!.indices) {
                val model = OssFileModel()
                if (fileList[i].type == 0) {
                    model.url = fileList[i].keyPath
                    model.type = 0 //图片
                } else if (fileList[i].type == 1) {
                    model.url = fileList[i].keyPath
                    model.type = 3 //视频
                }
                tempList.add(model)
            }
            val context = requireContext()
            OssManager.with(context, loading)
                    .setPicList(tempList)
                    .setVideoGif(false)
                    .setVideoThumb(true)
                    .subscribe(UploadOssSubscriber(fileList,this,callBack))
                    .start()
        }
    }


    /**
     * 生成巡查图片的临时记录
     * @param list 上传的list
     * @param taskId 巡查taskId
     * @return 本地MutableList<CruiseTempdbPhoto>
     */
    fun getTempStateList(list: List<UploadBean?>?, taskId: Int):MutableList<CruiseTempdbPhoto>{
        cruseTempdbPhotoList.clear()
        if (list != null) {
            for (bean in list) {
                if (bean != null && bean.keyPath.contains(Constants.Path.CRUISE_INSPECTION) && taskId != 0) {
                    cruseTempdbPhotoList.add(CruiseTempdbPhoto(File(bean.keyPath).lastModified(), taskId.toString()))
                }
            }
        }
        return cruseTempdbPhotoList
    }

    /**
     * oss直接上传 并不删除临时缓存图片
     * @param templist
     * @param callBack js回调
     */
    internal fun uploadOssDirect(templist: List<OssFileModel>, callBack: String?) {
        KLog.i(TAG, "uploadOss()~")
        val context = requireContext()
        OssManager.with(context)
                .setPicList(templist)
                .setVideoGif(false)
                .setVideoThumb(false)
                .setBusinessCode(businessCode)
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(event: OssManagerEvent?) {
                        KLog.i(TAG, "subscribe back event:!" + event?.type)
                        RxBus.getDefault().clear()

                        when (event?.type) {
                            3 -> if (StringUtils.isBlank(event.jobId)) {
                                binding?.let {
                                    it.webProWebview?.loadUrl("javascript:$callBack({files:${if (event.picList != null) getTembDbStr(event.picList!!) else null}})")
                                }

                            }else{
                                binding?.let {
                                    it.webProWebview?.loadUrl("javascript:$callBack({files:${GsonUtils.toJson(event.jobId)}})")
                                }
                            }
                            4 -> {
                                KLog.i(TAG, "UPLoad Failed!")
                                KLog.e(TAG, "图片上传失败! 取消上传！")
                            }
                            else -> {
                            }
                        }
                    }
                })
                .start()
    }

    /**
     * 分享PDF
     *
     * @param url pdf路径
     */
    protected fun shearPopWindow(url: String) {
        val keyModel = ShareUtils.getTotalShowMap(true)
        keyModel.setWORKCIRCLE(true)
        KLog.i(TAG, "share pdf title:$mTitleStr,mTextStr:$mTextStr url:$url")
        ShareModeBar.showShareModePDF(requireActivity() as Activity, keyModel, 10004, "", null, mTitleStr, mTextStr,
                url, object : OnShareModeBarClickCallback() {
            override fun onWorkCircleClick() {
                IntentUtils.goToCreateHandoverBookForUrl(requireActivity() as Activity, mTitleStr, "", url)
            }
        }, null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (com.teldatro.lib_common.R.id.action_commit == itemId) {
            if (CommonUtils.isFastRepeatClick(600)) return true
            if (!TextUtils.isEmpty(rightMethod)) {
                if (binding?.webProWebview != null) {
                    binding?.webProWebview!!.loadUrl("javascript:$rightMethod()")
                }
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * 新增右上角弹出内容
     *
     * @param actionName    按扭名字
     * @param actionInstruct 执行的动作指令,包含所有规则
     * @param extraInstruct  executeAction方法中扩展指令
     */
    fun addPopFunctionList(actionName: String, actionInstruct: String, extraInstruct: String) {
        if (navigateActionPopUpWindow != null) {
            navigateActionPopUpWindow!!.addPopFunctionList(actionName, actionInstruct, extraInstruct)
        }
    }

    /**
     * 获取当前路由
     */
    fun getCurrentPageUrl(): String? {
        return lastRouteUrl
    }

    fun goBackEnable(): Boolean {
        return if (binding?.webProWebview?.canGoBack() == true) {
            true
        } else {
            false
        }
    }

    fun goBack() {
        binding?.webProWebview?.goBack()
    }

    private fun showFile(url: String?) {
        if (!CommonUtils.isFastRepeatClick(2000)) {
            if (StringUtils.isEmpty(url)) {
                ToastUtil.showToast(requireContext(), getString(R.string.handover_open_failed))
                return
            }
            if (url != null) {
                openFile(url)
            }
        }
    }

    /**
     * 打开文件(文档或者视频等)
     *
     * @param localPath
     */
    private fun openFile(localPath: String) {
        val fileType = fileType(localPath)
        if (!StringUtils.isEmpty(fileType)) {
            val bundle = Bundle()
            bundle.putString("INTENT_URL_TAG", localPath)
            bundle.putString("INTENT_TITLE_TAG", "")
            bundle.putBoolean("INTENT_ISLOCAL_TAG", true)
            bundle.putBoolean("INTENT_SEND_TAG", false)
            OvoRouter.build("/lib_attachment_reader/DocumentPreviewActivity").with(bundle).navigation()
        } else {
            ToastUtil.showShortToast(requireContext(), getString(R.string.filemanage_file_type_error))
        }
    }

    /**
     * 判断文件类型
     * @param name 文件地址
     * @return
     */
    private fun fileType(name: String): String {
        return when (name.substring(name.lastIndexOf(".") + 1).lowercase(Locale.getDefault())) {
            "doc", "docx" -> {
                "doc"
            }
            "ppt", "pptx" -> {
                "ppt"
            }
            "xls", "xlsx" -> {
                "excel"
            }
            "pdf" -> {
                "pdf"
            }
            else -> {
                ""
            }
        }
    }

}
