/*
 * Lets the user build or edit a shop report as a vertical list of blocks: a header row with the
 * title and cover, then text, image, video and goods blocks, then an empty text row at the end.
 * The adapter's list is the shared state. The adapter callback, the camera and gallery handlers
 * and onActivityResult insert or change its entries, and selectShopPaperDetailsResult unpacks a
 * loaded report into it. Saving starts in uploadFile, which checks the title and cover, uploads
 * media through OssManager and writes the returned addresses back into the list.
 * createShopReportTask then packs the list into a ShopReportListModel for the presenter. The
 * presenter's reply either closes the screen after a draft or opens a preview, and a successful
 * preview closes this screen too.
 */
package com.teldatro.shopreport.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.common.Constants
import com.teldatro.framework.network.NetUtils
import com.teldatro.gallery.gallery.FunctionConfig
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.handover.PicBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.shopreport.CardInfoAndStyleBean
import com.teldatro.model.shopreport.CreateShopReportBean
import com.teldatro.model.shopreport.ShopPaperModel
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.model.shopreport.ShopReportModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.shopreport.R
import com.teldatro.shopreport.adapter.ShopReportCreateAdapter
import com.teldatro.shopreport.iview.IShopReportCreateView
import com.teldatro.shopreport.presenter.ShopReportCreatePresenter
import com.teldatro.shopreport.widget.ShopReportTipsDialog
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.FileCreateOrRenameDialog
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.IOException
import java.util.ArrayList

/**
 * Block type codes used throughout are 997 for text (also used for the header at index 0 and the
 * trailing empty row), 1 for image, 2 for video and 1000 for goods. Request codes are 201 for the
 * text editor, 23333 for the cover crop, 3001 for the goods picker and 200 for the preview.
 */
class ShopReportCreateActivity : BaseMvpActivity<IShopReportCreateView, ShopReportCreatePresenter>(), IShopReportCreateView {

    private var recyclerView: RecyclerView? = null
    private var shopReportTipsDialog: ShopReportTipsDialog? = null

    /**
     * Holds the block list. Index 0 is read as the header everywhere, and the save loops stop
     * before the last entry, so both ends must stay in place when blocks are added or removed.
     */
    var shopReportCreateAdapter: ShopReportCreateAdapter? = null
    /**
     * Report id from the intent's "id" extra. A blank value means a new report; otherwise
     * initViews asks the presenter to load the report.
     */
    private var paperId: String? = null
    /**
     * Labels for the source dialog in selectPhotoOrVideo, where index 0 leads to the camera and
     * index 1 to the gallery.
     */
    private lateinit var getPicFrom: Array<String>

    /**
     * Null for a new report until the first save builds one. In edit mode it holds the loaded
     * report, so fields this screen never sets go back to the presenter unchanged.
     */
    private var mReportModel: ShopReportListModel? = null
    /**
     * Built on the first title click and reused on later clicks.
     */
    private var fileCreateOrRenameDialog: FileCreateOrRenameDialog? = null
    /**
     * Rebuilt on every description click, so it always starts from that block's current
     * description.
     */
    private var descInputDialog: FileCreateOrRenameDialog? = null

    override fun createPresenter(): ShopReportCreatePresenter {
        return ShopReportCreatePresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        // initViews depends on this value to choose between a new report and loading an existing
        // one.
        paperId = bundle.getString("id")
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_shop_report_create
    }

    override fun initViews() {
        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        getPicFrom = resources.getStringArray(R.array.get_media_resource_from)

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = linearLayoutManager
        // Every block interaction comes back through this callback, and the positions it passes
        // are indices into the adapter list.
        shopReportCreateAdapter = ShopReportCreateAdapter(this, paperId, object : ShopReportCreateAdapter.Callback {
            override fun onClickTitle() {

                // The starting text is read from the header only when the dialog is first built.
                // The try falls back to an empty title if the list has no header yet.
                if (fileCreateOrRenameDialog == null) {
                    var content: String
                    try {
                        content = shopReportCreateAdapter!!.getList()[0].content
                    } catch (e: Exception) {
                        e.printStackTrace()
                        content = ""
                    }

                    fileCreateOrRenameDialog = FileCreateOrRenameDialog(this@ShopReportCreateActivity,
                            getString(R.string.createcourse_title_null), content, object : FileCreateOrRenameDialog.Callback {
                        override fun onConfirmClick(info: String) {
                            // The title lives in the header's content, which uploadFile requires
                            // to be non-blank and createShopReportTask sends as the report title.
                            shopReportCreateAdapter!!.getList()[0].content = info
                            shopReportCreateAdapter!!.notifyItemChanged(0)
                        }

                        override fun onCancelClick() {

                        }
                    })
                }
                fileCreateOrRenameDialog!!.showDialog()
            }

            override fun onClickCover() {
                val string = getString(R.string.request_access_report_storage_reason)
                // The gallery opens only with storage access; without it, only a toast is shown.
                if (PermissionUtil.getInstance()?.requestStorageComm(this@ShopReportCreateActivity) == true) {
                    // A single pick with camera, editing, cropping and preview turned off, because
                    // the crop happens afterwards in EditCropImageActivity.
                    GalleryManager.openGallerySingle(23333, FunctionConfig.Builder()
                            .setEnableCamera(false) //是否可以拍照
                            .setEnableEdit(false) //是否可以编辑
                            .setEnableCrop(false) //是否可以裁剪
                            .setEnableRotate(false) //是否可以旋转图片
                            .setEditOnly(false) // 裁剪、编辑完继续返回列表预览
                            .setEnablePreview(false) //是否可以预览大图
                            .build(), object : GalleryManager.OnHandlerResultCallback {
                        override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                            val bundle = Bundle()
                            // The picked file's path is passed on under "id". onActivityResult
                            // with code 23333 reads the cropped path back into the header.
                            bundle.putString("id", resultList[0].photoPath)
                            readyGoForResult(EditCropImageActivity::class.java, 23333, bundle)
                        }

                        override fun onHandlerFailure(requestCode: Int, errorMsg: String) {}
                    })
                } else {
                    ToastUtil.showToast(this@ShopReportCreateActivity, R.string.no_permission_r_w)
                }
            }

            override fun addItem(position: Int, type: Int) {

                // A new text block opens the web editor in insert mode (boolean false, empty
                // data), and its result is inserted after position.
                if (type == 997) {
                    val bundle = Bundle()
                    bundle.putBoolean("boolean", false)
                    bundle.putInt("id", position)
                    bundle.putString("data", "")
                    readyGoForResult(ShopReportEditWebActivity::class.java, 201, bundle)
                }
                // Image (1) and video (2) blocks first go through permissions and then through the
                // source dialog.
                if (type == 1 || type == 2) {
                    getPermissions(type, position)
                }
                // Opens the goods picker. onActivityResult expects result code -2 and gets this
                // position back under "id".
                if (type == 1000) {
                    val bundle = Bundle()
                    bundle.putInt("id", position)
                    readyGoForResult(WebSelectGoodsActivity::class.java, 3001, bundle)
                }

            }

            // Removes the entry and redraws the whole list, because every later position shifts
            // down by one.
            override fun removeItem(position: Int) {
                if (shopReportCreateAdapter != null && shopReportCreateAdapter!!.list != null) {
                    shopReportCreateAdapter!!.list.removeAt(position)
                }
                if (shopReportCreateAdapter != null) {
                    shopReportCreateAdapter!!.notifyDataSetChanged()
                }
            }

            // Reopens the editor in edit mode with the block's current content, and its result
            // replaces the entry at this same position.
            override fun onItemWebViewClick(position: Int, bean: CreateShopReportBean) {
                val bundle = Bundle()
                bundle.putBoolean("boolean", true)
                bundle.putInt("id", position)
                bundle.putString("data", bean!!.content)
                readyGoForResult(ShopReportEditWebActivity::class.java, 201, bundle)
            }

            override fun onImageViewClick(position: Int, bean: CreateShopReportBean) {
                // Edits the image in place. On success only the block's path changes, so the
                // edited local file is the one uploaded on the next save.
                GalleryUtils.openImageEdit(bean?.path, BitmapUtils.buildImagePath(1), object : GalleryManager.OnHandlerResultCallback {

                    override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                        try {
                            bean?.path = resultList[0].photoPath
                            shopReportCreateAdapter?.notifyDataSetChanged()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onHandlerFailure(requestCode: Int, errorMsg: String) {

                    }

                })
            }

            override fun onVideoViewClick(position: Int, bean: CreateShopReportBean) {
                // The viewer takes a list of PicBo, so the single video path is wrapped, marked
                // finished and shown at index 0.
                val ossFileModelList = ArrayList<PicBo>()
                val picBo = PicBo(bean?.path, 99)
                picBo.isFinish = true
                ossFileModelList.add(picBo)
                IntentUtils.goToViewImage(this@ShopReportCreateActivity, null, ossFileModelList, false, 0, intArrayOf(0))
            }

            override fun onDescClick(position: Int, bean: CreateShopReportBean) {
                val desc = bean?.desc
                // The confirmed text goes into the block's desc, which createShopReportTask sends
                // as descriptions.
                descInputDialog = FileCreateOrRenameDialog(this@ShopReportCreateActivity, getString(R.string.description), desc, object : FileCreateOrRenameDialog.Callback {
                    override fun onConfirmClick(info: String) {
                        bean?.desc = info
                        shopReportCreateAdapter?.notifyItemChanged(position)
                    }

                    override fun onCancelClick() {}
                })
                descInputDialog?.showDialog()
            }
        })
        recyclerView?.adapter = shopReportCreateAdapter

        // A new report starts with two text entries: the header at index 0 and the trailing empty
        // row that the save loops skip.
        if (StringUtils.isBlank(paperId)) {
            setTitle(getString(R.string.shop_report_new))
            shopReportCreateAdapter?.list?.add(
                    CreateShopReportBean(997, "",
                            "", "", "", "", 0, "", ""))
            shopReportCreateAdapter?.list?.add(
                    CreateShopReportBean(997, "",
                            "", "", "", "", 0, "", ""))
            shopReportCreateAdapter?.notifyDataSetChanged()
        } else {
            // For an existing report, the entries are filled in later by
            // selectShopPaperDetailsResult.
            presenter?.selectShopPaperDetails(this, this, paperId!!)
            setTitle(getString(R.string.shop_report_edit))
        }
    }


    /**
     * addItem calls this only for types 1 and 2, the only types that set the tips, the label and
     * the permission list below. Storage is checked first. An image needs CAMERA, a video needs
     * RECORD_AUDIO and CAMERA, and success opens the source dialog for photos or videos.
     */
    fun getPermissions(type: Int, position: Int) {
        lateinit var permissionTips: String
        var requestPermission: MutableList<String>? = ArrayList()
        lateinit var permissionType: String
        if (PermissionUtil.getInstance()?.requestStorageComm(this) == true) {
            when (type) {
                1 -> {
                    permissionTips = getString(R.string.request_access_report_img_storage_reason)
                    permissionType = "CAMERA"
                    requestPermission = mutableListOf(
                            Manifest.permission.CAMERA)
                }
                2 -> {
                    permissionTips = getString(R.string.request_access_report_video_storage_reason)
                    permissionType = "AUDIO"
                    requestPermission = mutableListOf(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CAMERA)
                }
            }

            PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this, permissionTips,
                    permissionType, object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {
                    if (type == 1) {
                        selectPhotoOrVideo(true, position)
                    } else if (type == 2) {
                        selectPhotoOrVideo(false, position)
                    }
                }

                // On refusal, the PermissionEntity is stored as JSON under its own permissionType
                // key, and a toast is shown only when permissionStatus is 1.
                override fun permissionRequestRefuse(bean: PermissionEntity?) {
                    val permissType = bean?.permissionType
                    val json = JsonUtil.objectToJson(bean)
                    if (permissType != null) {
                        EasyDataStore.putData(this@ShopReportCreateActivity, permissType, json)
                    }
                    if (bean != null) {
                        if (1 == bean.permissionStatus) {
                            CommonUtils.showToast(this@ShopReportCreateActivity,
                                    getString(R.string.no_permission_pictures_r_w))
                        }
                    }
                }

                override fun permissionRequestCancel() {}

            }, *requestPermission?.toTypedArray()!!)
        } else {
            ToastUtil.showToast(this@ShopReportCreateActivity, R.string.no_permission_r_w)
        }

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getMenuInflater().inflate(R.menu.menu_right, menu)
        // Reuses the shared right-hand menu and renames its commit item to preview.
        menu.findItem(R.id.action_commit).title = getString(R.string.preview)
        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId
        // The preview runs a save with isDraftSubmit false, so a successful save opens
        // ShopReportPreviewActivity instead of closing the screen.
        if (id == R.id.action_commit) {
            uploadFile(false)//这里只是预览,没有保存草稿
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Entry point for both the preview and the draft save. The title (header content) and the
     * cover (header path) must be non-blank; otherwise a toast is shown and nothing is sent.
     */
    private fun uploadFile(isDraftSubmit: Boolean) {
        if (StringUtils.isBlank(shopReportCreateAdapter!!.getList()[0].content)) {
            ToastUtil.showToast(this@ShopReportCreateActivity, getString(R.string.createcourse_title_null))
            return
        }
        if (StringUtils.isBlank(shopReportCreateAdapter!!.getList()[0].path)) {
            ToastUtil.showToast(this@ShopReportCreateActivity, getString(R.string.input_cover_image_none))
            return
        }

        // Collects the cover, each image and each video, each tagged with its list index in extra
        // so the upload results can be written back to the right entry.
        val ossFileModelList = ArrayList<OssFileModel>()

        if (!ListUtils.isEmpty(shopReportCreateAdapter!!.getList())) {
            // Stops before the last entry, the trailing empty row. For a list of 5 entries it
            // visits indices 0 to 3.
            for (i in 0 until shopReportCreateAdapter!!.getList().size - 1) {

                // Index 0 is the header, so its path is uploaded as the cover with OSS type 0.
                if (i == 0) {
                    val ossFileModel = OssFileModel()
                    ossFileModel.type = 0
                    ossFileModel.url = shopReportCreateAdapter!!.getList()[i].path
                    ossFileModel.extra = "" + i
                    ossFileModelList.add(ossFileModel)
                }

                if (shopReportCreateAdapter!!.getList()[i].type == 1) {
                    val ossFileModel = OssFileModel()
                    ossFileModel.type = 0
                    ossFileModel.url = shopReportCreateAdapter!!.getList()[i].path
                    ossFileModel.extra = "" + i
                    ossFileModelList.add(ossFileModel)
                }
                // Videos are uploaded with OSS type 3 and images with type 0.
                if (shopReportCreateAdapter!!.getList()[i].type == 2) {
                    val ossFileModel = OssFileModel()
                    ossFileModel.type = 3
                    ossFileModel.url = shopReportCreateAdapter!!.getList()[i].path
                    ossFileModel.extra = "" + i
                    ossFileModelList.add(ossFileModel)
                }
            }
        }

        // The list is empty only when the adapter holds a single entry, because with two or more
        // entries the cover is always added at index 0.
        if (ListUtils.isEmpty(ossFileModelList)) {
            createShopReportTask(isDraftSubmit)
        } else {

            // Images and videos are compressed before upload, and no GIF is made from videos.
            OssManager.with(this)
                    .setPicList(ossFileModelList)
                    .setCompressImage(true)
                    .setCompressVideo(true)
                    .setVideoGif(false)
                    .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                        override fun onEvent(t: OssManagerEvent) {
                            RxBus.getDefault().clear()
                            // Only event type 3 is acted on, so createShopReportTask runs after
                            // that event and is not reached for other event types.
                            if (t.type == 3) {
                                if (!ListUtils.isEmpty(t.picList)) {
                                    try {
                                        // extra holds the item's position in the adapter list
                                        t.picList?.forEach {
                                            // For example, a file tagged extra "2" sets url and
                                            // thumbUrl on list entry 2. An extra that is not a
                                            // number or is out of range throws, and the catch ends
                                            // the save there.
                                            shopReportCreateAdapter!!.list[it.extra.toInt()]?.url = it.url
                                            shopReportCreateAdapter!!.list[it.extra.toInt()]?.thumbUrl = it.thumbUrl
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        return
                                    }
                                }
                                // This runs only when the write-back finished without throwing.
                                createShopReportTask(isDraftSubmit)
                            }

                        }
                    }).start()

        }

    }

    /**
     * 最后整理为一个报告
     */
    private fun createShopReportTask(isDraftSubmit: Boolean) {
        // A new report gets a fresh model with authType "0", while an edited report keeps the
        // model it was loaded with.
        if (mReportModel == null) {
            mReportModel = ShopReportListModel()
            mReportModel?.authType = "0"
        }
        // The cover uses url, not path, so it depends on uploadFile having written the uploaded
        // address back into the header.
        mReportModel?.title = shopReportCreateAdapter!!.getList()[0].content
        mReportModel?.coverImage = shopReportCreateAdapter!!.getList()[0].url
        mReportModel?.paperState = if (isDraftSubmit) {
            2//草稿
        } else {
            0//进行中
        }

        // Details are rebuilt from scratch on every save, so removed blocks drop out of the saved
        // report.
        mReportModel?.details?.clear()

        // Skips index 0 (the header) and the last entry. A list of 5 entries produces details from
        // indices 1 to 3, in list order.
        for (i in 0 until shopReportCreateAdapter!!.list.size - 1) {
            if (i > 0) {
                val report = shopReportCreateAdapter!!.list[i]
                val bean = ShopReportModel()
                bean.contentType = report.type
                // For images, size holds the "WxH" dimensions, for example "1080x1920", and it is
                // sent as attributes.
                bean.attributes = report.size
                if (report.type == 997) {
                    bean.content = report.content
                }
                if (report.type == 1) {
                    bean.content = report.url
                }
                // For a video, the thumbnail address is the content and the video address goes
                // into videoUrl; selectShopPaperDetailsResult reads them back the same way.
                if (report.type == 2) {
                    bean.content = report.thumbUrl
                    bean.videoUrl = report.url
                    bean.videoTime = report.videoTime
                }
                if (report.type == 1000) {
                    // Goods blocks keep their data as a JSON string. The goods link becomes the
                    // content, and the name, picture and price go into their own fields. If
                    // parsing gives null, those fields stay unset.
                    val jsonObject = JSON.parseObject(report.content)
                    var goodsName: String? = null
                    var goodsPrice: String? = null
                    var goodsPic: String? = null
                    var goodsUrl: String? = null
                    if (null != jsonObject) {
                        goodsName = jsonObject.get("goodsName") as String?
                        goodsPrice = jsonObject.get("goodsPrice") as String?
                        goodsPic = jsonObject.get("goodsImg") as String?
                        goodsUrl = jsonObject.get("goodsUrl") as String?
                        bean.content = goodsUrl
                        bean.goodsName = goodsName
                        bean.goodsPic = goodsPic
                        bean.goodsPrice = goodsPrice
                    }
                }
                bean.descriptions = report.desc
                mReportModel?.details?.add(bean)
            }
        }
        // The presenter answers through saveShopReportResult with the same isDraftSubmit flag.
        presenter!!.saveShopPaper(this@ShopReportCreateActivity, mReportModel, isDraftSubmit)
    }


    /**
     * Shows the source dialog and inserts the captured or picked media right after position, so
     * the new blocks appear under the block whose add action was used.
     */
    fun selectPhotoOrVideo(isSelectPhoto: Boolean, position: Int) {
        AlertDialog.Builder(this)
                .setItems(getPicFrom, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        when (which) {
                            0 -> {
                                if (PermissionUtil.getInstance()?.requestStorageComm(this@ShopReportCreateActivity) == true) {
                                    val requestPermission: RxPermissions = RxPermissions(this@ShopReportCreateActivity)
                                    // The camera path asks for RECORD_AUDIO and CAMERA again
                                    // through RxPermissions, even when only a photo is taken.
                                    requestPermission.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA).subscribe {
                                        if (it) {
                                            VideoManager
                                                    .with(this@ShopReportCreateActivity)
                                                    .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH) //设置视频存储路径
                                                    .setTakeVideoTime(if (CompanyConfigUtils.getIsShopTourMinutes(applicationContext)) 600000L else 180000L)
                                                    .noSwitchCamera() //不支持旋转镜头 ---  默认支持旋转镜头
                                                    .setTakePhoto(isSelectPhoto) //拍照?
                                                    .setTakeVideo(!isSelectPhoto) //录制?
                                                    .noCutVideo() // 不支持视频裁剪 ,默认支持视频裁剪功能
                                                    .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent>() {
                                                        override fun onEvent(t: CameraVideoResultEvent) {
                                                            RxBus.getDefault().clear()
                                                            // Event type 1001 carries a photo and 1002 a video.
                                                            // Each adds one entry after position, then the list
                                                            // is redrawn.
                                                            if (t.getType() == 1001) {
                                                                val options = BitmapFactory.Options()
                                                                // Reads only the image bounds, so no bitmap is
                                                                // allocated. A 1080 by 1920 photo gives the size
                                                                // string "1080x1920".
                                                                options.inJustDecodeBounds = true
                                                                BitmapFactory.decodeFile(t.getImagePath(), options)
                                                                val width: Int = options.outWidth
                                                                val height: Int = options.outHeight
                                                                if (shopReportCreateAdapter != null && shopReportCreateAdapter!!.list != null)
                                                                    shopReportCreateAdapter!!.list.add(position + 1,
                                                                            CreateShopReportBean(1, "",
                                                                                    "", "", t.getImagePath(), "", 0,
                                                                                    "" + width + "x" + height, ""))
                                                            }
                                                            if (t.getType() == 1002) {
                                                                // The thumbnail is saved to a local file. Its path
                                                                // is empty if extraction fails and null if no video
                                                                // path came back.
                                                                val thumbnailPath: String? = t.videoPath?.let { getThumbnail(it) }
                                                                if (shopReportCreateAdapter != null && shopReportCreateAdapter!!.list != null)
                                                                    shopReportCreateAdapter!!.list.add(position + 1,
                                                                            CreateShopReportBean(
                                                                                    2,
                                                                                    "", "", "", t.videoPath, thumbnailPath, t.videoTime, "", ""))
                                                            }
                                                            if (shopReportCreateAdapter != null) {
                                                                shopReportCreateAdapter!!.notifyDataSetChanged()
                                                            }
                                                        }
                                                    }).execute()
                                        } else {
                                            ToastUtil.showToast(this@ShopReportCreateActivity, R.string.no_permission_r_w)
                                        }
                                    }
                                } else {
                                    ToastUtil.showToast(this@ShopReportCreateActivity, R.string.no_permission_r_w)
                                }
                            }
                            1 -> {
                                // Gallery path. The second argument picks photos (1001) or videos
                                // (1002), the same codes later compared with each result's
                                // fileType.
                                GalleryUtils.openGalleryAllMuti(12, if (isSelectPhoto) 1001 else 1002, object : GalleryManager.OnHandlerResultCallback {

                                    override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                                        if (!ListUtils.isEmpty(resultList)) {
                                            for (i in resultList.indices) {
                                                if (1001 == resultList[i].fileType) {
                                                    if (shopReportCreateAdapter != null && shopReportCreateAdapter?.getList() != null)
                                                        // Inserting at position + 1 + i keeps the selection
                                                        // order. With position 3 and three picks, they land
                                                        // at 4, 5 and 6.
                                                        shopReportCreateAdapter?.getList()?.add(
                                                                position + 1 + i,
                                                                CreateShopReportBean(1, "",
                                                                        "", "", resultList[i].photoPath, "", 0,
                                                                        resultList[i].width.toString() + "x" + resultList[i].height, ""))
                                                }
                                                if (1002 == resultList[i].fileType) {
                                                    var thumbnailPath = resultList[i].photoPath
                                                    // Gallery videos get a local thumbnail the same way
                                                    // as recorded ones.
                                                    thumbnailPath = getThumbnail(thumbnailPath)
                                                    if (shopReportCreateAdapter != null && shopReportCreateAdapter?.getList() != null)
                                                        shopReportCreateAdapter?.getList()?.add(
                                                                position + 1 + i,
                                                                CreateShopReportBean(
                                                                        2,
                                                                        "", "",
                                                                        "",
                                                                        resultList[i].photoPath,
                                                                        thumbnailPath, resultList[i].duration, "", ""))
                                                }
                                            }
                                        }
                                        shopReportCreateAdapter?.notifyDataSetChanged()
                                    }

                                    override fun onHandlerFailure(requestCode: Int, errorMsg: String) {

                                    }
                                })
                            }
                        }
                    }
                }).create().show()
    }

    /**
     * Each request code either updates the block list or closes the screen, using the request
     * codes listed on the class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 201 && resultCode == Activity.RESULT_OK && data != null) {
            // If boolean is true, an existing text block was edited and is replaced at "id". If it
            // is false, a new text block is inserted after "id".
            val hasContent = data.getBooleanExtra("boolean", false)
            val position = data.getIntExtra("id", 0)
            val content = data.getStringExtra("data")
            if (hasContent) {
                shopReportCreateAdapter!!.list[position].content = content
                shopReportCreateAdapter!!.notifyItemChanged(position)
            } else {
                shopReportCreateAdapter!!.list.add(position + 1,
                        CreateShopReportBean(997, content,
                                "", "", "", "", 0, "", ""))
                shopReportCreateAdapter!!.notifyDataSetChanged()
            }
        }

        // The preview reported success, so this screen passes RESULT_OK on to its caller and
        // closes.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        if (requestCode == 23333 && resultCode == Activity.RESULT_OK) {
            // The cropped cover path comes back under "id" and replaces the header's path, which
            // uploadFile then uploads as the cover.
            var path = data?.extras?.getString("id")
            val bean = shopReportCreateAdapter!!.list[0]
            bean.path = path
            shopReportCreateAdapter!!.notifyItemChanged(0)
        }

        // The goods picker reports success with result code -2, and a blank "DATA" string adds
        // nothing.
        if (requestCode == 3001 && resultCode == -2) {
            val bundle = data!!.extras
            if (bundle != null) {
                val asIReplaceResult = bundle.getString("DATA")
                val position = bundle.getInt("id")
                if (!StringUtils.isBlank(asIReplaceResult)) {
                    val bean = shopReportCreateAdapter!!.list
                    bean.add(position + 1, CreateShopReportBean(1000, asIReplaceResult, "", "", "", "", 0, "", ""))
                    shopReportCreateAdapter!!.notifyDataSetChanged()

                }
            }
        }

    }

    /**
     * 拦截
     */
    override fun onNavigationClick(): Boolean {

        // A new report that still holds only its two starting entries, with no title and no cover,
        // returns true without showing the dialog.
        if (shopReportCreateAdapter!!.list.size <= 2 && StringUtils.isBlank(shopReportCreateAdapter!!.getList()[0].content) && StringUtils.isBlank(shopReportCreateAdapter!!.getList()[0].path)) {
            return true
        }

        // The dialog is built once. Its choices either close the screen without saving or save a
        // draft, which closes the screen once saveShopReportResult arrives.
        if (null == shopReportTipsDialog) {
            shopReportTipsDialog = ShopReportTipsDialog(this@ShopReportCreateActivity, object : ShopReportTipsDialog.Callback {
                override fun onItemAbandonEditing() {
                    finish()
                }

                override fun onItemSaveDraft() {
                    uploadFile(true)//保存草稿
                }
            })
        }
        shopReportTipsDialog?.showDialog()
        // Returns false while the dialog decides what happens next.
        return false
    }

    override fun addEvents() {}

    override fun dealClickAction(v: View) {}

    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}

    /**
     * A draft save ends the screen. A preview copies the returned paperId into the model's id and
     * opens the preview with request code 200.
     */
    override fun saveShopReportResult(shopReportListModel: ShopReportListModel?, shopPaperModel: ShopPaperModel?, isDraftSubmit: Boolean) {
        if (isDraftSubmit) {//保存草稿则直接返回
            ToastUtil.showToast(this, getString(R.string.save_succ))
            finish()
        } else {
            shopReportListModel?.id = shopPaperModel?.paperId
            val bundle = Bundle()
            bundle.putSerializable("data", shopReportListModel)
            readyGoForResult(ShopReportPreviewActivity::class.java, 200, bundle)
        }
    }

    /**
     * Unpacks a loaded report into the same shape initViews builds for a new one: the header
     * first, one entry per detail, then the trailing empty row. Entries are appended, so this
     * expects an empty list.
     */
    override fun selectShopPaperDetailsResult(shopReportListModel: ShopReportListModel?) {
        mReportModel = shopReportListModel
        shopReportCreateAdapter?.let { adapter ->
            adapter?.list?.let {
                // The cover address is passed in two slots, the same way image entries are rebuilt
                // below.
                it.add(CreateShopReportBean(997,
                        mReportModel!!.title, mReportModel!!.coverImage, "", mReportModel!!.coverImage, "", 0, "", ""))
            }
        }

        if (!ListUtils.isEmpty(mReportModel?.details)) {
            for (report in mReportModel!!.details) {
                if (report.contentType == 997) {
                    shopReportCreateAdapter?.let { adapter ->
                        adapter?.list?.let {
                            it.add(CreateShopReportBean(997,
                                    report?.content, "", "", "", "", 0, "", ""))
                        }
                    }
                }
                // The reverse of the image case in createShopReportTask: the saved content is the
                // image address, and attributes holds the "WxH" size.
                if (report.contentType == 1) {
                    shopReportCreateAdapter?.let { adapter ->
                        adapter?.list?.let {
                            it.add(CreateShopReportBean(1,
                                    "", report?.content, "", report?.content, "", 0, report?.attributes, report?.descriptions))
                        }
                    }
                }
                if (report.contentType == 2) {
                    shopReportCreateAdapter?.let { adapter ->
                        adapter?.list?.let {
                            // The reverse of the video case in createShopReportTask: the content
                            // was saved as the thumbnail address and videoUrl as the video
                            // address.
                            it.add(CreateShopReportBean(2,
                                    "", report?.videoUrl, report?.content, report?.videoUrl, report?.content, report.videoTime, "", report?.descriptions))
                        }
                    }

                }
                if (report.contentType == 1000) {
                    // Builds the same JSON keys that createShopReportTask parses, with the goods
                    // link stored under goodsUrl.
                    val jsonObject = JSONObject()
                    jsonObject.put("goodsName", report.getGoodsName())
                    jsonObject.put("goodsPrice", report.getGoodsPrice())
                    jsonObject.put("goodsImg", report.getGoodsPic())
                    jsonObject.put("goodsUrl", report.getContent())
                    shopReportCreateAdapter?.let { adapter ->
                        adapter?.list?.let {
                            it.add(CreateShopReportBean(1000,
                                    jsonObject.toJSONString(), "", "", "", "", 0, "", ""))
                        }
                    }

                }
            }

        }

        shopReportCreateAdapter?.let { adapter ->
            adapter?.list?.let {
                // The trailing empty row, which the save loops skip.
                it.add(CreateShopReportBean(997,
                        "", "", "", "", "", 0, "", ""))
            }
        }
        if (shopReportCreateAdapter != null)
            shopReportCreateAdapter?.notifyDataSetChanged()
    }

    /**
     * Card info is shown in the header row, so only position 0 is refreshed.
     */
    override fun getCardByIdResult(cardInfoAndStyleBean: CardInfoAndStyleBean?) {
        if (shopReportCreateAdapter != null) {
            shopReportCreateAdapter?.setCardInfoAndStyle(cardInfoAndStyleBean)
            shopReportCreateAdapter?.notifyItemChanged(0)
        }
    }

    /**
     * Saves a frame of the video as an image file and returns that file's path. Any exception
     * gives an empty string instead.
     */
    fun getThumbnail(filePath: String): String? {
        var saveBitmap: String?
        try {
            val bitmap = getVideoThumbnail(filePath)
            saveBitmap = BitmapUtils.saveBitmap(bitmap)

        } catch (e: Exception) {
            e.printStackTrace()
            saveBitmap = ""
        }
        return saveBitmap
    }

    /**
     * Returns null when setDataSource or the frame grab throws. The retriever is released in every
     * case, and a failed release is only logged.
     */
    @Throws(IOException::class)
    private fun getVideoThumbnail(filePath: String): Bitmap? {
        var bitmap: Bitmap? = null
        val retriever = MediaMetadataRetriever()

        var ex = false
        try {
            retriever.setDataSource(filePath)
            bitmap = retriever.frameAtTime
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            ex = true
        } catch (e: RuntimeException) {
            e.printStackTrace()
            ex = true
        } finally {
            try {
                retriever.release()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }

        }
        return if (ex) {
            null
        } else {
            bitmap
        }
    }
}
