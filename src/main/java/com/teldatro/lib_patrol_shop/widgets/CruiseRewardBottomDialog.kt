/*
 * Shows a bottom sheet where the user enters a reward or penalty amount, a remark and photos or
 * videos, and hands the result to ICruiseRewardCallback.onCommit. setData reads a CruiseReward and
 * requirement settings from a Bundle, and refreshUI turns them into toggles, amount text and the
 * PhotoAdapter list. Media join adapter.list from three sources: the camera through VideoManager
 * and RxBus, the system gallery with optional watermarking, and a temporary gallery screen that
 * answers with a TempdbEvent on EventBus. On save, showTips validates, initPicTag uploads through
 * OssManager, uploadOssResult merges the returned URLs, and onCommitResult rebuilds the
 * CruiseReward and dismisses the sheet. The instance registers with EventBus when it is
 * constructed, so the owner must call onDestroy to unregister it.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.cameraview.util.VideoThumbUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.dallalix.lib_video.utils.VideoUtils
import com.teldatro.api.data.AppDataAttach
import com.teldatro.common.Constants
import com.teldatro.event.cruiseshop.TempdbEvent
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.beans.CruiseReward
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseShopRewardBinding
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.lib_patrol_shop.iview.ICruiseShopOssView
import com.teldatro.lib_patrol_shop.utils.ItemDragCallback
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_utils.FFWdzUtil
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.TestingConfig
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.video.WaterMarkUtil
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.oss.event.OssManagerEventUtil
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.roomdb.model.CruiseTempdbPhoto
import com.teldatro.ui.adapter.PhotoAdapter
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.DataTypeUtils
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.FileUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.utils.water.WaterConfigUtils
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Built on the host activity, which also serves as the ViewModelStoreOwner, the lifecycleScope
 * owner and the RxPermissions host below; when mCallback is null, a commit only dismisses the
 * sheet.
 */
class CruiseRewardBottomDialog(
    val activity: AppCompatActivity,
    private val mCallback: ICruiseRewardCallback? = null
): ICruiseShopOssView {

    private val TAG = "CruiseRewardBottomDialog"
    /**
     * The reward being edited: null until setData finds a CruiseReward under "data", and created
     * from the remark in onCommitResult if it is still null at commit.
     */
    private var mData: CruiseReward? = null
    /**
     * Overwrite confirmation, built on the first save that needs it and then reused for later
     * saves.
     */
    private var dialog: MaterialDialog? = null
    private var mShopName: String? = null
    private var mBottomSheetDialog: BottomSheetDialog? = null
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Receives the filled CruiseReward after the upload succeeds, or at once when there is no
     * media to upload.
     */
    interface ICruiseRewardCallback {
        fun onCommit(data: CruiseReward?)
    }


    /**
     * Minimum video count, enforced only when PatrolUtils.isNeedPicUpLoad passes; setData reads it
     * from "video_num" and defaults it to 0.
     */
    public  var rqVideoNum = 0
    //请求的照片数量 默认一张
    public  var rqPicNum = 1
    /**
     * A value of 1 hides both the temporary-gallery button and the capture button in refreshUI;
     * setData reads it from "forbidPic".
     */
    public  var noPic = 0
    public  var evaluationName: String? = null
    public  var totalScore: String? = null
    public  var score: String? = null
    /**
     * Whether local album upload is allowed; setData takes it from the company config or from
     * photoAlbum, and refreshUI reads it.
     */
    private var siteTour = false
    /**
     * Cap on the number of items in adapter.list. Every picker subtracts the current size to get
     * the slots left, e.g. 12 - 5 = 7.
     */
    private val picNum: Int = 12

    lateinit var adapter: PhotoAdapter
    private var mCruiseViewModel: CruiseShopViewModel? = null

    /**
     * Inflated as part of construction, before the init block runs, so the sheet content and all
     * listeners can use its views.
     */
    public var binding: ActivityCruiseShopRewardBinding = ActivityCruiseShopRewardBinding.inflate(LayoutInflater.from(activity))

    /**
     * Built in refreshUI from mData's URLs; its size feeds the first count tip in showPicTip.
     */
    private var photoList: List<CruiseShopParentListPic> = ArrayList()

    init {
        // The registration check stops a second register call from throwing; registration is
        // needed for onEventMainThread to receive temporary-gallery picks.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }

        mBottomSheetDialog = BottomSheetDialog(activity)
        mBottomSheetDialog?.setContentView(binding.root)
        //点击灰色区域不消失
        mBottomSheetDialog?.setCanceledOnTouchOutside(false)
        bottomSheetBehavior = mBottomSheetDialog?.behavior!!
        // design_bottom_sheet is the Material container that wraps the content. Its height is set
        // to 300 less than ScreenUtils reports, e.g. 2400 gives 2100, and its background is made
        // transparent so the layout's own background shows.
        val layout: FrameLayout? = mBottomSheetDialog?.findViewById(R.id.design_bottom_sheet)
        layout?.layoutParams?.height =ScreenUtils.getScreenHeight(activity) - 300
        layout?.setBackgroundResource(android.R.color.transparent)
        init(mBottomSheetDialog)
    }

    /**
     * Sets up the horizontal media strip with drag support and then wires every listener; it
     * returns early only when no dialog exists.
     */
    private fun init(view: BottomSheetDialog?) {
        if (view == null) return
        view.window?.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // updateNumTip is handed to the adapter as a callback, so the adapter can refresh the
        // count tip.
        adapter = PhotoAdapter(activity, true, 1, this::updateNumTip)
        //水平滑动
        val manager = LinearLayoutManager(activity)
        manager.orientation= LinearLayoutManager.HORIZONTAL
        binding.recyclerView.layoutManager = manager

        // The drag callback wraps the same adapter that the upload and commit steps read from.
        val callback: ItemTouchHelper.Callback = ItemDragCallback(adapter)
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(binding.recyclerView)

        binding.recyclerView.adapter = adapter
        binding.btvReward?.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
        binding.btvPunishment?.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
        addEvents()
    }

    /**
     * Must run after construction and before show. The log line runs before the bundle is read, so
     * it prints the previous siteTour, photoAlbum and noPic values.
     */
    fun setData(bundle: Bundle) {
        mData = bundle.getSerializable("data") as? CruiseReward

        KLog.i(TAG, "siteTour:$siteTour , isUploadFromPhotoAlbum:$photoAlbum , nopic:$noPic,Amout:${mData?.amount} , desc:${mData?.remark} , " +
                "picUrls:${mData?.picUrls?.size} , videoUrls:${mData?.videoUrls?.size}")

        // A missing key falls back to one required picture and zero required videos.
        rqPicNum = bundle.getInt("pic_num", 1)
        rqVideoNum = bundle.getInt("video_num", 0)
        //模板配置参数 ----- 是否可以从本地上传
        photoAlbum = bundle.getString("isUploadFromPhotoAlbum");
        noPic = bundle.getInt("forbidPic", 0);
        // Outside the template case the company site-tour setting decides. In the template case,
        // photoAlbum "0" turns album upload off and "1" turns it on; any other value, null
        // included, leaves siteTour unchanged.
        if (isTemplate != 1) {
            siteTour =  CompanyConfigUtils.getSiteTour(activity);
            KLog.i(TAG, "分类的选择配置是否允许本地上传图片siteTour:$siteTour");
        } else {
            if ("0" == photoAlbum) {
                KLog.i(TAG, "isUploadFromPhotoAlbum is 0 has no photo choose function!~")
                siteTour = false;
            } else if ("1" == photoAlbum) {
                KLog.i(TAG, "isUploadFromPhotoAlbum is 1 模板配置可以从本地上传!~")
                siteTour = true;
            }
        }
        KLog.i(TAG, "nopic forbidPic ${noPic} !")
        refreshUI();
    }

    /**
     * Derives all visible state from mData and the setData flags. The temporary-gallery button is
     * hidden when noPic is 1, or when the source is the template-albums type while album upload is
     * off and getPicFromNoAlbum is empty.
     */
    private fun refreshUI() {
        //不能本地上传图片或者不能照相
        if (this.noPic != 1) {
            if (cruiseFromType == CruiseFromType.CRUISE_TYPE_TEMPLATE_ALBUMS.type && !siteTour && getPicFromNoAlbum.size == 0) {
                binding.tempTakePhotoIv?.visibility = View.GONE
            } else {
                binding.tempTakePhotoIv?.visibility = View.VISIBLE
            }
        } else {
            binding.tempTakePhotoIv?.visibility = View.GONE
        }
        // The capture button is hidden when showTakePhotoBtn is false or when noPic is 1.
        binding.captureTakePhotoIv?.visibility = if (!showTakePhotoBtn || noPic == 1) View.GONE else View.VISIBLE

        // The amount is stored signed but shown positive: -50.0 shows as "50.0", and the sign is
        // carried by the toggles below. isUpdatingAmount is raised around setText so
        // afterTextChanged skips this text, which is why money is set here directly.
        mData?.let {
            KLog.i(TAG, "setData refreshMoneyAmount ${it.amount}");
            val Amount = abs(it.amount).toString();
            isUpdatingAmount = true
            money = Amount.toFloat()
            binding.etAmount.setText(Amount)
            binding.etAmount.setSelection(Amount.length)
            isUpdatingAmount = false
        }

        // An amount of zero or more selects reward (type 0). A negative amount, or no mData at
        // all, selects penalty (type 1).
        if (mData?.amount != null && mData!!.amount >= 0) {
            this.type = 0;
            binding.btvReward?.setChecked(true);
            binding.btvPunishment?.setChecked(false);
        } else {
            this.type = 1;
            binding.btvReward?.setChecked(false);
            binding.btvPunishment?.setChecked(true);
        }


        // Videos are added before pictures, so a saved reward always reopens with its videos
        // first. Empty URLs are skipped. The third constructor argument is "1" for videos and "0"
        // for pictures, which matches the attachType convention used elsewhere.
        val dataSet = ArrayList<CruiseShopParentListPic>()

        mData?.videoUrls?.forEach { url ->
            if (!TextUtils.isEmpty(url)) {
                dataSet.add(CruiseShopParentListPic("-1", url, "1"))
            }
        }

        mData?.picUrls?.forEach { url ->
            if (!TextUtils.isEmpty(url)) {
                dataSet.add(CruiseShopParentListPic("-1", url, "0"))
            }
        }

        photoList = dataSet.toList()

        showPicTip()

        // When mData has no URLs, the adapter list is left as it is, not cleared.
        if (!ListUtils.isEmpty(photoList)) {
            val copyList = ListUtils.deepCopy(photoList)
            KLog.i(TAG, "setData copy photoList from ${photoList.size} to ${copyList.size}")
            adapter.clearList()
            adapter.list = copyList
            adapter.notifyDataSetChanged()
        }
    }


    /**
     * Shows the count of preloaded items in grey; changes after that go through updateNumTip.
     */
    private fun showPicTip() {
        binding.tvPicTip.setTextColor(ContextCompat.getColor(activity, R.color.color_FFB2B2B2))
        binding.tvPicTip.text = activity.getString(R.string.upload_pic_num, photoList.size)
    }

    /**
     * 0 means reward and 1 means penalty. The two toggle listeners keep it in step with the
     * buttons, and onCommitResult copies it into mData.type.
     */
    private var type = 0
    /**
     * The parsed amount. -1 stands for empty text and makes showTips refuse the save.
     */
    private var money = -1f;
    var mShopId = 0
    /**
     * Set by initPicTag; uploadOssResult reads it to decide whether the returned URLs must be
     * merged before the commit.
     */
    var isPicTransfer: Boolean = false //图片和视频是否正在上传
    /**
     * When true, saving first asks the user to confirm overwriting.
     */
    private var isHasMsg: Boolean = false
    /**
     * needUpPicture and viewStatus are passed to PatrolUtils.isNeedPicUpLoad, which decides
     * whether the minimum picture and video counts apply.
     */
    private var needUpPicture: Int = 0
    private var viewStatus = 2;

    private var isTemplate = 0;
    private var taskId: String? = null

    private fun addEvents() {
        // The ViewModel is scoped to the activity, so it is the same instance that other users of
        // CruiseShopViewModel in that activity get.
        mCruiseViewModel = ViewModelProvider(activity).get(CruiseShopViewModel::class.java)
        binding.btvReward?.setOnClickListener {
            type = 0;
            binding.btvReward?.setChecked(true);
            binding.btvPunishment?.setChecked(false);
        };
        binding.btvPunishment?.setOnClickListener {
            type = 1;
            binding.btvReward?.setChecked(false);
            binding.btvPunishment?.setChecked(true);
        };

        // Clearing the text triggers afterTextChanged, which hides this button again and resets
        // money to -1.
        binding?.ivClean?.setOnClickListener {
            binding?.etAmount?.text = Editable.Factory.getInstance().newEditable("")
        }
        // Limits input to 0..100000 with at most one decimal digit; setText calls pass through
        // this filter too.
        binding.etAmount.filters = arrayOf(DecimalInputFilter(0f, 100000f, 1));
        binding.etAmount.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Keeps money in step with the text and rewrites the text into a normal form.
            // Code-driven updates return early through isUpdatingAmount.
            override fun afterTextChanged(s: Editable?) {
                // 如果是我们代码更新的，直接返回
                if (isUpdatingAmount) {
                    return
                }

                if (!TextUtils.isEmpty(s.toString())) {
                    binding?.ivClean?.visibility = View.VISIBLE;
                    val moneyString = s.toString();

                    // A trailing point is left as typed so the user can go on to the decimal
                    // digit; "12." parses to 12.0.
                    if (moneyString.endsWith(".")) {
                        money = moneyString.toFloatOrNull() ?: -1f;
                        return;
                    }

                    // Whole values drop the fraction and leading forms are normalized: "12.0"
                    // becomes "12", "05" becomes "5", ".5" becomes "0.5", and "12.5" stays. When
                    // the text changes, it is written back with the flag raised and the cursor
                    // moved to the end.
                    val value = moneyString.toFloat()
                    val newMoneyString = if (value % 1 == 0f) value.toInt().toString() else value.toString()
                    money = newMoneyString.toFloat()
                    if (moneyString != newMoneyString) {
                        // 设置标志为true，表示接下来的更改是代码触发的
                        isUpdatingAmount = true
                        // 更新 EditText
                        binding.etAmount.setText(newMoneyString);
                        binding.etAmount.setSelection(newMoneyString.length);
                        // 恢复标志为false
                        isUpdatingAmount = false
                    }

                    KLog.i(TAG, "afterTextChanged --->s:$s ,  new money $money")
                } else {
                    // Empty text resets money to -1, so a save is refused until an amount is
                    // entered again.
                    binding?.ivClean?.visibility = View.GONE;
                    money = -1f;
                }
            }
        });



        // Hiding the keyboard may throw; the exception is swallowed so the sheet still closes.
        binding?.cancelTv?.setOnClickListener {
            if (mBottomSheetDialog != null && mBottomSheetDialog!!.isShowing) {
                try {
                    CommonUtils.hideInputMethod(activity, binding.scrollEditText);
                } catch (e: Exception) {
                }
                mBottomSheetDialog?.dismiss()
            }

        }

        binding?.saveTv?.setOnClickListener {
            // isFastRepeatClick with 2000 ms guards the save against repeated taps, so only one
            // validation and upload starts.
            if (CommonUtils.isFastRepeatClick(2000L)) {
                return@setOnClickListener;
            }
            showTips()

        }
        // Each edit of the remark stores the EmojiFilter-converted text in message and shows its
        // length against the 500 limit; the counter turns red at 500 or more.
        RxTextView
            .afterTextChangeEvents(binding.scrollEditText)
            .subscribe { e: TextViewAfterTextChangeEvent ->
                val context = e.editable()
                message = context?.let { EmojiFilter.convertToMsg(it) }
                KLog.i(TAG, "current input message:$message")
                val length = if (message != null) message!!.length else 0
                val str = String.format(activity.getString(R.string.str_limit_length_500), length)
                binding.limitCharacterTv.text = str
                if (length >= 500) {   //当文字大于最大长度时改变颜色，提示
                    binding.limitCharacterTv.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_FF1111
                        )
                    )
                } else {
                    binding.limitCharacterTv.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.black_30
                        )
                    )
                }
            }

        // Capture opens the camera, captureIv opens the system gallery, and tempTakePhotoIv opens
        // the temporary gallery. All three default isFromClick to true.
        binding.captureTakePhotoIv?.setOnClickListener {
            clickToPhoto(it)
        }

        binding.captureIv?.setOnClickListener {
            goToGallery(it)
        }

        binding.tempTakePhotoIv?.setOnClickListener {
            goToTempGallery(it)
        }
    }

    /**
     * True only while code rewrites etAmount, so that afterTextChanged ignores the change.
     */
    private var isUpdatingAmount = false
    /**
     * Set by the caller. It drives the temporary-gallery button rule in refreshUI and the "type"
     * extra in chooseTempAlbum.
     */
    var cruiseFromType: Int? = CruiseFromType.CRUISE_TYPE_DEFAULT.type
    private var getPicFromNoAlbum: Array<String> = arrayOf()
    /**
     * Template setting read in setData: "0" forbids album upload and "1" allows it.
     */
    var photoAlbum: String? = "1";//从本地上传
    var showTakePhotoBtn: Boolean = true

    //选取相册数据
    private fun chooseAlbumFromSystem() {
        WaterMarkUtil.getInstance(activity);
        // Opens the multi-picker under request code 1003 for the slots left, e.g. 12 - 3 = 9. The
        // results replace cruseTempResultList, and AddPicListAction then runs on the main thread
        // with this instance, an empty pics list and the original flag. A picker failure does
        // nothing.
        val max = picNum - adapter.list.size
        GalleryUtils.openGalleryAllMuti(max, 1003, object : GalleryManager.OnHandlerResultCallback {
            override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                cruseTempResultList.clear()
                cruseTempResultList.addAll(resultList)
                val pics = ArrayList<CruiseShopParentListPic>()

                activity.lifecycleScope.launch(Dispatchers.Main) {
                    AddPicListAction(this@CruiseRewardBottomDialog, pics, isOriginal).run()
                }

            }

            override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
            }
        })

    }

    var timeUnit: Int? = 0

    /**
     * Opens the temporary gallery through OvoRouter, passing the task id, the shop id and the
     * slots left under "list". The "type" extra is 0 for the default and template-album sources
     * and 1 otherwise. The chosen items come back as a TempdbEvent.
     */
    fun chooseTempAlbum(isNow: Boolean=false) {
        val bundle = Bundle().apply {
            putString("id", taskId)
            putInt("extra_id", mShopId) //是门店id
            putInt("list", this@CruiseRewardBottomDialog.picNum - adapter.list.size)
            if (cruiseFromType == CruiseFromType.CRUISE_TYPE_DEFAULT.type || cruiseFromType == CruiseFromType.CRUISE_TYPE_TEMPLATE_ALBUMS.type) {
                putInt("type", 0)
            } else {
                putInt("type", 1)

            }

            putInt("FROM",3)//tmp option
        }

        OvoRouter.build("/lib_patrol_shop/CruiseTempdbChooseActivity").with(bundle).navigation()
    }

    /**
     * Gallery results being processed; addPicList and the merge tasks walk it by index.
     */
    var cruseTempResultList: MutableList<PhotoInfo> = ArrayList()

    /**
     * Delivered on the main thread. Only events of type 3 with a non-empty selection are handled;
     * each selected item is appended to adapter.list and the tip is refreshed after each one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TempdbEvent?){
        KLog.i(TAG, "onEventMainThread(event: TempdbEvent?) ~")
        val selectItem = event?.selectItem
        if(event != null && !ListUtils.isEmpty(selectItem)){
            when (event.type) {
                3 -> {
                    selectItem?.forEach {
                        KLog.i(TAG, "临时图库->${it.url}")
                        adapter.list?.add(it)
                        updateNumTip()
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    //获取图片添加至集合，从第几张图片开始添加
    fun addPicList(
        picList: MutableList<CruiseShopParentListPic>,
        isOriginal: Boolean,
        index: Int
    ) {
        // The size is read once. index lets a merge step resume after a video; for example, index
        // 2 with five results processes items 2, 3 and 4.
        val totalCount = cruseTempResultList.size
        for (i in index until totalCount) {
            val mItem: PhotoInfo = cruseTempResultList.get(i)

            val bean = CruiseShopParentListPic()


            // File type 1002 is handled as video. size is the length divided by 1024 with integer
            // division, so 2047 gives 1, and videoTime is the duration in whole seconds, so 5999
            // gives 5.
            if (mItem.getFileType() == 1002) {
                bean.attachType = "1";// 1 代表视频
                bean.size = "" + mItem.getLength().toInt() / 1024
                bean.videoTime = "" + mItem.getDuration().toInt() / 1000 //单位为秒

                // When the cruise video watermark setting is non-empty, createWatermarkNew gets a
                // bitmap sized to the video frame, and the result is saved as a PNG at quality 100
                // to tuya.png in the image cache, replacing any earlier file. That file is the
                // overlay handed to mergeImage.
                if (!TextUtils.isEmpty(CruiseConfigUtils.getWaterState(true, activity))) {
                    val mShopName = mShopName
                    val waterMark: WaterMarkUtil? = WaterConfigUtils.getVideoConfigWaterMark(activity, mShopName)
                    val bitmap = Bitmap.createBitmap(
                        VideoUtils.getVideoWidth(mItem.getPhotoPath()),
                        VideoUtils.getVideoHeight(mItem.getPhotoPath()),
                        Bitmap.Config.ARGB_8888
                    )
                    //水印图像
                    val bitmapWaterMarker =
                        waterMark?.createWatermarkNew(activity, bitmap)

                    val canvas = Canvas(bitmap)
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                    val suffixs = Constants.Path.IMAGE_CAHCE_DIR + "tuya.png"
                    val fo = File(suffixs)
                    // A failed save is only logged; mergeImage still runs with the same path.
                    try {
                        val bos = BufferedOutputStream( FileOutputStream(fo))
                        bitmapWaterMarker?.compress(
                            Bitmap.CompressFormat.PNG,
                            100,
                            bos
                        )
                        bos.flush()
                        bos.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // 合成水印后由合成流程继续添加后续文件
                    mergeImage(i, picList, bean, suffixs, mItem.getPhotoPath(), isOriginal)
                    // Leaves the loop at once. The items after this video are left to the merge
                    // path, which receives i.
                    return
                } else {
                    // Without a video watermark, the picked file is used as is, and
                    // VideoThumbUtils supplies the thumbnail.
                    bean.isOriginal = isOriginal
                    bean.url = mItem.photoPath
                    bean.thumbUrl = VideoThumbUtils.getThumbnail(activity, mItem.photoPath)
                    adapter.list?.add(bean)
                    adapter.notifyDataSetChanged()
                    updateNumTip()
                    // The loading dialog is dismissed only once the last result has been added.
                    if ((i == cruseTempResultList.size - 1) && mMaterialDialog != null) {
                        mMaterialDialog!!.dismiss()
                    }
                }

            } else {
                val imageUrl: String
                // Pictures follow the company watermark setting, while videos above follow the
                // cruise setting.
                if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(true, activity))) {
                    val mShopName = mShopName
                    val waterMark = WaterConfigUtils.getConfigWaterMark(activity, mShopName)
                    val bitmapr = BitmapUtils.reSizeImage(mItem.getPhotoPath())
                    val waterBitmap = bitmapr?.let { waterMark?.createWatermarkNew(activity, it) }
                    // If resizing or watermarking gives no bitmap, the picked path is kept; a failed
                    // save makes the URL "".
                    imageUrl = if (waterBitmap != null) BitmapUtils.saveBitmap(waterBitmap) ?: "" else mItem.photoPath
                } else {
                    imageUrl = mItem.photoPath
                }
                bean.attachType = "0"; // 0 代表图片
                bean.url = imageUrl;
                bean.isOriginal = isOriginal;
                adapter.list?.add(bean)
                adapter.notifyDataSetChanged()
                updateNumTip()
                if ((i == cruseTempResultList.size - 1) && mMaterialDialog != null) {
                    mMaterialDialog!!.dismiss()
                }
            }
        }
    }



    //加水印 绘制合成视频 ****************************************************************** 水印处理
    private fun mergeImage(
        index: Int,
        pics: MutableList<CruiseShopParentListPic>,
        bean: CruiseShopParentListPic,
        waterImg: String, srcVideoPath: String, isOrigin: Boolean
    ) {
        // Overlays the watermark PNG on the video. With TestingConfig.isCompressMediaCodec,
        // MergeImageTask does the work on the IO dispatcher. Otherwise an FFmpeg command from
        // FFWdzUtil.buildMp4OverLay2 is queued, and MergeImageDelayedTask takes the output when it
        // completes. Both tasks get index and pics so the rest of the batch can continue.
        KLog.i(TAG, "mergeImage()~waterPic:$waterImg")
        if (TestingConfig.isCompressMediaCodec) {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                MergeImageTask(
                    bean,
                    srcVideoPath,
                    isOrigin,
                    this@CruiseRewardBottomDialog,
                    pics,
                    index
                ).run()
            }

        } else {
            // The millisecond timestamp gives each output its own name, merge_<millis>.mp4, and
            // the parent folder is created if it is missing.
            val outputPath = Constants.Path.VIDEO_CAHCE_DIR + "merge_" + System.currentTimeMillis() + ".mp4"

            File(outputPath).parentFile?.let { if (!it.exists()) it.mkdirs() }
            val stringArray = FFWdzUtil.buildMp4OverLay2(srcVideoPath, waterImg, outputPath)

            KLog.d(TAG, "MP4===>转码加水印 cmds: ${stringArray.joinToString()}")

            // The source duration is passed to enQueueTask along with the command.
            val duration = VideoUtils.getVideoDuration(srcVideoPath)
            KLog.i(TAG, "getVideoDuration()~duration#$duration");
            changeDialogTitle(activity.getString(R.string.add_video_water_mark))
            val instance = FFmpegUtil.getInstance()
            // When FFmpegUtil.getInstance returns null, nothing is queued and the dialog title
            // stays the watermark message.
            if (instance != null) {
                val callback: FFmpegUtil.Callback = object : FFmpegUtil.Callback {
                    override fun onStart() {
                        KLog.i(TAG, "onStart()");
                    }

                    // A failed merge dismisses the loading dialog and shows a toast; no follow-up
                    // task is started.
                    override fun onFailure() {
                        KLog.i(TAG, "onFailure()");
                        mMaterialDialog?.dismiss()
                        ToastUtil.showToast(activity, activity.getString(R.string.add_video_water_mark_failure))
                    }

                    override fun onComplete() {
                        KLog.i(TAG, "onComplete()");
                        // The follow-up work runs on the IO dispatcher with the merged output path
                        // and the source path.
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            MergeImageDelayedTask(
                                bean,
                                outputPath,
                                isOrigin,
                                pics,
                                this@CruiseRewardBottomDialog,
                                srcVideoPath,
                                index
                            ).run()
                        }
                    }

                    override fun onProgress(progress: Float) {
                        // progress is a fraction, so 0.374 shows as "37%". A value of 0 leaves the
                        // title without a percentage.
                        val currentProgress = (100 * progress).toInt()

                        KLog.i(TAG, "onProgress()#$progress,currentProgress:$currentProgress~")
                        if(currentProgress > 0){
                            changeDialogTitle(activity.getString(R.string.add_video_water_mark) + "$currentProgress%")
                        }
                    }
                }

                instance.enQueueTask(stringArray, duration, callback);
            }
        }

    }

    /**
     * Checks the amount first, then the media minimums when isNeedPicUpLoad says they apply. For
     * example, rqPicNum 2 and rqVideoNum 1 with one picture and no video shows the combined
     * message with 1/2 and 0/1.
     */
    private fun showTips() {
        val amount: String? = binding.etAmount?.text?.toString()?.trim()
        // An amount of 0 passes, because money is then 0 and not negative.
        if (TextUtils.isEmpty(amount) || money < 0f) {
            ToastUtil.showToast(activity, activity.getString(R.string.amount_not_empty))
            return
        }
        if (PatrolUtils.isNeedPicUpLoad(
                needUpPicture,
                viewStatus
            )
        ) {
            // picsizeIsMoreThan is true when there are fewer pictures than rqPicNum; pictures are
            // any entries whose attachType is not "1".
            val picsizeIsMoreThan = getPictureCount(adapter.list) < rqPicNum
            val vidsizeIsLessThan = getVideoCount(adapter.list) < rqVideoNum
            if (picsizeIsMoreThan && vidsizeIsLessThan) {
                ToastUtil.showToast(
                    activity, activity.getString(
                        R.string.task_at_least_upload_picture_video,
                        getPictureCount(adapter.list), rqPicNum,
                        getVideoCount(adapter.list), rqVideoNum
                    )
                )
                return;
            } else if (picsizeIsMoreThan) {
                ToastUtil.showToast(
                    activity, activity.getString(
                        R.string.task_at_least_upload_picture,
                        getPictureCount(adapter.list), rqPicNum
                    )
                )
                return;
            } else if (vidsizeIsLessThan) {
                ToastUtil.showToast(
                    activity, activity.getString(
                        R.string.task_at_least_upload_video,
                        getVideoCount(adapter.list), rqVideoNum
                    )
                )
                return;
            }
        }

        // With isHasMsg set, the negative button (btn_ok_none_space) goes on to upload and the
        // positive button (cancel) only closes the dialog.
        if (!isHasMsg) {
            initPicTag()
        } else {
            if (dialog == null) {
                dialog = MaterialDialog(activity)
                    .setCancelable(true)
                    .setMessage(R.string.ubmission_overwrite_data_to_do)
                    .setNegativeButton(R.string.btn_ok_none_space) {
                        dialog?.dismiss()
                        initPicTag()
                    }.setPositiveButton(R.string.cancel) {
                        dialog?.dismiss()
                    }
            }
            dialog?.show()
        }
    }

    /**
     * Uploads whenever adapter.list has items, and commits at once when it is empty. isPicTransfer
     * marks that the upload result must be merged before the commit.
     */
    private fun initPicTag() {
        KLog.i(TAG, "initPicTag() isPicTransfer: $isPicTransfer")
        if (!ListUtils.isEmpty(adapter.list)) {
            KLog.i(TAG, "开始上传图片~")
            isPicTransfer = true
            adapter.list?.let { uploadOss(activity, it) }
        } else {
            onCommitResult()
        }
    }



    /**
     * The remark after emoji conversion, kept current by the RxTextView subscription and saved as
     * remark at commit.
     */
    private var message : String? = null

    /**
     * Turns entries with a positive lastModified into CruiseTempdbPhoto records tagged with
     * taskId. Entries with lastModified 0 or less are skipped.
     */
    fun getTempStateList(): List<CruiseTempdbPhoto> {
        val list: MutableList<CruiseTempdbPhoto> = ArrayList<CruiseTempdbPhoto>()
        adapter.list.forEach {
            if (it != null && it.lastModified > 0) {
                list.add(CruiseTempdbPhoto(it.lastModified, taskId))
            }
        }
        return list
    }




    /**
     * 上传oss
     * 图片和视频上传
     */
    private fun uploadOss(activity: Activity, picList: List<CruiseShopParentListPic?>) {
        // Maps each entry to an OssFileModel on the IO scheduler, kind 3 for attachType "1" and 0
        // otherwise, carrying over url, thumbUrl, isOriginal and hasWaterMark. OssManager is then
        // started on the main thread with image and video compression on, and each event it sends
        // goes to uploadOssResult.
        KLog.i(TAG, "uploadOss()~picList size:${picList.size}")
        KLog.i(TAG, Unit)
        try {
            if (!ListUtils.isEmpty(picList)) {
                // The watermark path is dropped when its file does not exist, so OssManager
                // receives null.
                var waterMark: String? = CruiseShopUtils.getWaterMark(activity, null, null)
                if (!FileUtils.isFileExist(waterMark)) {
                    waterMark = null
                }

                val finalWaterMark = waterMark
                Flowable.just(picList)
                    .map(Function<List<CruiseShopParentListPic?>, MutableList<OssFileModel?>> { picList ->
                        val fileList: MutableList<OssFileModel?> = ArrayList()
                        // An exception while mapping keeps the models built so far, and those are
                        // still uploaded.
                        try {
                            picList.forEach {
                                val ossFileModel = OssFileModel(
                                    if ("1" == it?.attachType) 3 else 0,
                                    it?.url,
                                    it?.thumbUrl,
                                    it?.isOriginal ?: false
                                );
                                ossFileModel.hasWaterMark = it?.hasWaterMark ?: false
                                fileList.add(ossFileModel);
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        fileList
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { list: MutableList<OssFileModel?>? ->
                        if (list != null) {
                            OssManager.with(activity).setPicList(list as List<OssFileModel>)
                                .setVideoGif(false)
                                .setBusinessCode("inspection")
                                .setCompressImage(true)
                                .setCompressVideo(true)
                                .setWaterMarkPath(finalWaterMark)
                                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                                    override fun onEvent(event: OssManagerEvent?) {
                                        event?.let { uploadOssResult(it) }
                                    }
                                })
                                .start()
                        }
                    }
            }
        } catch (e: Exception) {
            // A failure while setting up is reported, then passed to uploadOssResult as an event
            // of type 3 with a null list.
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
            try {
                uploadOssResult(OssManagerEvent(3, null))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * RxVideoManager提供的录制小视频与视频加载视频
     */
    var manager: VideoManager? = null
    /**
     * Reused across camera launches until it is disposed, so one subscriber handles the camera
     * results.
     */
    var rxBusDisposable: RxBusResultDisposable<CameraVideoResultEvent>? = null

    /**
     * Clears RxBus so subscribers left from earlier launches do not also react. The company
     * watermark is set with the user's display name and the shop name when the setting is
     * non-empty. The limit passed is the slots left, e.g. 12 - 4 = 8.
     */
    private fun takeVideo() {
        RxBus.getDefault().clear() //取消已注册的事件，以防重复弹出拍照页面
        if (manager == null) {
            manager = VideoManager.with(activity)
        }
        if (null == rxBusDisposable || rxBusDisposable!!.isDisposed()) {
            rxBusDisposable = object : RxBusResultDisposable<CameraVideoResultEvent>() {
                override fun onEvent(event: CameraVideoResultEvent?) {
                    KLog.i(TAG, "onEvent(event: CameraVideoResultEvent?)")
                    handleTakeVideoResult(event,adapter)
                }
            }
        }
        if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(false, activity))) {
            manager?.setWaterMark(
                CompanyConfigUtils.getWaterState(false, activity), AppDataAttach.getUser()
                    ?.showName, mShopName
            )
        }
        manager?.setVideoWaterMark(CruiseConfigUtils.getWaterState(false, activity))
        // 300000 ms is 5 minutes; when getIsShopTourMinutes is true the limit becomes 600000 ms,
        // which is 10 minutes. The minimum is 5000 ms.
        var maxVideoTime: Long = 300000 //5*60*1000;  5分钟
        if (CompanyConfigUtils.getIsShopTourMinutes(activity)) {
            maxVideoTime = 600000
        }
        manager?.setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
            ?.setTakeVideoTime(maxVideoTime)
            ?.setMinVideoTime(5000)
            ?.setFlashModel(2)
            ?.setChooseVideo(true)
            ?.setCruise(true)
            ?.setLimitNum(picNum - adapter.list.size)
            ?.setOpenMediaSave(LoginUtils.isOpenMediaSave(activity))
            ?.subscribe(rxBusDisposable!!)
            ?.execute()
    }


    /**
     * Event 1001 appends a picture. Event 1002 appends a video, skipped when the file is missing,
     * with its size in KB from the file length, its time in seconds and hasWaterMark set. Events
     * 1003 and 1004 replace the URL of the last entry instead of appending. Exceptions are only
     * logged.
     */
    private fun handleTakeVideoResult(event: CameraVideoResultEvent?,localAdapter: PhotoAdapter?) {
        localAdapter?.let {
            try {
                val bean = CruiseShopParentListPic()
                when (event?.type) {
                    1001 -> {
                        bean.attachType = "0"
                        bean.url = event.imagePath
                        it.list?.add(bean)
                        it.notifyDataSetChanged()
                    }
                    1002 -> {
                        if (!File(event.videoPath).exists()) {
                            return
                        }
                        bean.attachType = "1"
                        bean.url = event.videoPath
                        bean.size = "" + File(event.videoPath).length() / 1024
                        bean.videoTime = "" + event.videoTime.toInt() / 1000
                        bean.hasWaterMark = true
                        it.list?.add(bean)
                        it.notifyDataSetChanged()
                    }
                    1003 -> {
                        it.list.lastOrNull()?.let { bean -> bean.url = event.imagePath }
                        it.notifyItemChanged(it.list.size - 1)
                    }
                    1004 -> {
                        if (!File(event.videoPath).exists()) {
                            return
                        }
                        it.list.lastOrNull()?.let { bean -> bean.url = event.videoPath }
                        it.notifyItemChanged(it.list.size - 1)
                    }
                }

                // The tip is refreshed only when the adapter passed in is this dialog's own
                // adapter.
                if (it == adapter) {
                    updateNumTip()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * For type 3 with an upload started by initPicTag, setOssUploadData merges the returned list
     * into the entries, and the commit happens only if isAllOSSFinish accepts the list; otherwise
     * a failure toast shows and the next save uploads again. Type 3 without a pending upload
     * commits at once. Type 4 shows a submit failure. Other types are ignored.
     */
    override fun uploadOssResult(event: OssManagerEvent) {
        KLog.i(TAG, "uploadOssResult()~picList size:${event.picList?.size}")
        when (event.type) {
            3 -> {
                KLog.i(TAG, "uploadOssResult~success！");
                if (isPicTransfer) {
                    isPicTransfer = false
                    adapter.list?.let { com.teldatro.lib_patrol_shop.presenter.CruiseShopPhotoPresenter().setOssUploadData(event.picList, it) }
                    if (OssManagerEventUtil.isAllOSSFinish(adapter.list)) {
                        onCommitResult()
                        //图片上传成功
                    } else {
                        CommonUtils.showToast(activity, activity.getString(R.string.task_upload_image_failed))
                    }
                } else {
                    onCommitResult()
                }
            }
            4 -> {
                CommonUtils.showToast(activity, activity.getString(R.string.handover_submit_fail))
                isPicTransfer = false
            }
        }
    }

    /**
     * Creates a CruiseReward from the remark when none was loaded. Penalty with a positive money
     * is stored negative, e.g. 50 becomes -50; in every other case money is stored as it is, 0
     * included.
     */
    private fun onCommitResult() {
        KLog.i(TAG, "onCommitResult")
        if (mData == null) {
            mData = CruiseReward(message);
        }
        mData?.remark = message;
        if (binding.btvPunishment?.isChecked == true && money > 0f) {
            mData?.amount = -money;
        } else if (binding.btvReward?.isChecked == true && money > 0f) {
            mData?.amount = money;
        } else {
            mData?.amount = money;
        }
        KLog.i(TAG, "money:$money")
        // URLs are split by attachType. Null URLs are dropped, and entries with any other
        // attachType are left out of both lists.
        val picUrls: MutableList<String?> = java.util.ArrayList()
        val videoUrls: MutableList<String?> = java.util.ArrayList()
        adapter.list?.forEach {
            KLog.i(TAG, "onCommitResult()~ pic url:${it?.url},bean?.attachType = ${it?.attachType}" )
            if ("0" == it?.attachType) {
                picUrls.add(it.url)
            } else if ("1" == it?.attachType) {
                videoUrls.add(it.url)
            }
        };
        mData?.picUrls = picUrls.filterNotNull()
        mData?.videoUrls = videoUrls.filterNotNull()
        mData?.type = type;
        KLog.i(TAG, "picUrls size:${mData?.picUrls?.size},videoUrls size:${mData?.videoUrls?.size}");
        KLog.i(TAG, "提交数据回调 mData:$mData");
        // The sheet is dismissed before the callback runs, so the callback sees it already
        // closing.
        dismiss();
        mCallback?.onCommit(mData);

    }



    //-----------------------------------------------------------------------------
    public fun clickToPhoto(v: View, isFromClick: Boolean = true) {
        // Passing isFromClick false lets a call made from code skip the 600 ms repeat guard. With
        // picNum items already present a snackbar shows instead. Camera and audio permission and
        // then the PermissionUtil storage check must pass before takeVideo runs; any refusal shows
        // the same no-permission toast.
        KLog.i(TAG, "clickToPhoto()~isFromClick:$isFromClick")
        val timeLoop: Long = 600L
        if (CommonUtils.isFastRepeatClick(timeLoop)) {
            if (isFromClick) {
                return
            }
        }
        if (adapter.list.size >= picNum) {
            SnackbarUtils.showCommit(v, activity.getString(R.string.most_choose_three_pictures))
            return
        }
        RxPermissions(activity)
            .request(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )
            .subscribe { granted: Boolean ->
                if (granted) {
                    val permissionUtil = PermissionUtil.getInstance()
                    permissionUtil?.let {
                        if (it.requestStorageComm(activity)) {
                            takeVideo()
                        }else{
                            ToastUtil.showToast(activity, R.string.no_permission_r_w)
                        }
                    } ?: ToastUtil.showToast(activity, R.string.no_permission_r_w)
                } else {
                    ToastUtil.showToast(activity, R.string.no_permission_r_w)
                }
            }
    }

    //选取临时图库
    public fun goToTempGallery(v: View, isFromClick: Boolean = true) {
        // Same repeat guard, slot check and permission chain as clickToPhoto, ending in
        // chooseTempAlbum.
        val timeLoop: Long = 600L
        if (CommonUtils.isFastRepeatClick(timeLoop)) {
            if (isFromClick) {
                return
            }
        }
        if (adapter.list.size >= picNum) {
            SnackbarUtils.showCommit(v, activity.getString(R.string.most_choose_three_pictures))
            return
        }
        RxPermissions(activity)
            .request(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )
            .subscribe { granted: Boolean ->
                if (granted) {
                    val permissionUtil = PermissionUtil.getInstance()
                    permissionUtil?.let {
                        if (it.requestStorageComm(activity)) {
                            chooseTempAlbum()
                        }else{
                            ToastUtil.showToast(activity, R.string.no_permission_r_w)
                        }
                    } ?: ToastUtil.showToast(activity, R.string.no_permission_r_w)
                } else {
                    ToastUtil.showToast(activity, R.string.no_permission_r_w)
                }
            }
    }

    //从系统相册选取
    public fun goToGallery(v: View, isFromClick: Boolean = true) {
        // Same repeat guard, slot check and permission chain as clickToPhoto, ending in
        // chooseAlbumFromSystem.
        val timeLoop: Long = 600L
        if (CommonUtils.isFastRepeatClick(timeLoop)) {
            if (isFromClick) {
                return
            }
        }
        if (adapter.list.size >= picNum) {
            SnackbarUtils.showCommit(v, activity.getString(R.string.most_choose_three_pictures))
            return
        }
        RxPermissions(activity)
            .request(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )
            .subscribe { granted: Boolean ->
                if (granted) {
                    val permissionUtil = PermissionUtil.getInstance()
                    permissionUtil?.let {
                        if (it.requestStorageComm(activity)) {
                            chooseAlbumFromSystem()
                        }else{
                            ToastUtil.showToast(activity, R.string.no_permission_r_w)
                        }
                    } ?: ToastUtil.showToast(activity, R.string.no_permission_r_w)
                } else {
                    ToastUtil.showToast(activity, R.string.no_permission_r_w)
                }
            }
    }

    fun show(){
        KLog.i(TAG, "show()~")
        // The show listener only logs; all content is prepared in setData.
        mBottomSheetDialog?.setOnShowListener {
            KLog.i(TAG, "onShow()~cruiseFromType:$cruiseFromType")
        }
        mBottomSheetDialog?.show()
    }


    //--------------------------------------------------------------------------------------
    fun updateNumTip() {
        // When the minimums apply, shows the required and current picture counts in grey, with
        // videos excluded. Otherwise shows the total including videos in dark text; two pictures
        // and one video give 3.
        val needPicUpLoad = PatrolUtils.isNeedPicUpLoad(needUpPicture, viewStatus)
        if (needPicUpLoad) {
            binding.tvPicTip.setTextColor(ContextCompat.getColor(activity, R.color.color_FFB2B2B2))
            binding.tvPicTip.text = activity.getString(
                R.string.least_upload_pic_and_hasupload_pic,
                rqPicNum,
                getPictureCount(adapter.list)
            )
        } else {
            binding.tvPicTip.setTextColor(ContextCompat.getColor(activity, R.color.color_FF333333))
            binding.tvPicTip.text = activity.getString(
                R.string.upload_pic_num, adapter.list.size
            )
        }
    }

    /**
     * Anything not marked "1" counts as a picture, including entries with a null attachType and
     * null entries.
     */
    private fun getPictureCount(mediaList: Collection<CruiseShopParentListPic?>?): Int {
        return if (mediaList == null || mediaList.isEmpty()) {
            0
        } else mediaList.count { s: CruiseShopParentListPic? ->
            "1" != s?.attachType
        }
    }

    private fun getVideoCount(mediaList: Collection<CruiseShopParentListPic?>?): Int {
        return if (mediaList == null || mediaList.isEmpty()) {
            0
        } else mediaList.count { s -> "1" == s?.attachType }
    }

    /**
     * The loading dialog shared by addPicList and the watermark progress; it is created in
     * startDialog.
     */
    var mMaterialDialog: MaterialLoadingDialog? = null

    /**
     * Creates the dialog only once, so cancelable takes effect only on the first call. Exceptions
     * while showing are only logged.
     */
    fun startDialog(message: String?, cancelable: Boolean = true) {
        try {
            if (mMaterialDialog == null) {
                mMaterialDialog = MaterialLoadingDialog(activity)
                mMaterialDialog?.setCancelable(cancelable)
            }
            MaterialLoadingDialog.controlDialogShow(mMaterialDialog, activity, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Updates the title only while the dialog is showing, so progress sent before it appears is
     * dropped.
     */
    fun changeDialogTitle(title: String?) {
        if (mMaterialDialog != null && mMaterialDialog!!.isShowing) mMaterialDialog!!.setMessage(title)
    }

    /**
     * The owner must call this. It unregisters from EventBus, which otherwise keeps this instance.
     * After it, show and dismiss do nothing, because the sheet reference is null.
     */
    fun onDestroy() {
        if (mBottomSheetDialog != null && mBottomSheetDialog!!.isShowing) {
            mBottomSheetDialog!!.dismiss()
        }
        mBottomSheetDialog = null

        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Hides the sheet but keeps the EventBus registration, so the same instance can be shown
     * again.
     */
    fun dismiss(){
        mBottomSheetDialog?.dismiss()
    }


    /**
     * Builds the text the edit would produce and rejects it by returning "" unless it matches
     * digits, an optional point and up to decimalDigits digits after it, and parses to a value in
     * min..max. With one digit, "12.5" passes, "12.55" fails and "100001" fails.
     */
    private class DecimalInputFilter(private val min: Float, private val max: Float, private val decimalDigits: Int) : InputFilter {
        /**
         * Returning null keeps the edit unchanged; returning "" replaces the inserted text with
         * nothing.
         */
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            // 获取用户输入的整个字符串
            val newString = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()

            // 如果是空字符串，直接返回
            if (newString.isEmpty()) {
                // An empty result, such as after deleting the last digit, is allowed;
                // afterTextChanged then sets money to -1.
                return null
            }

            // 检查输入格式是否正确（最多decimalDigits位小数）
            val decimalFormatCheck = if (decimalDigits > 0) {
                "^[0-9]*\\.?[0-9]{0,$decimalDigits}$"
            } else {
                "^[0-9]*$"  // 不允许小数点的处理
            }

            // With decimalDigits 1 the pattern accepts "", "7", "7." and ".5", but not "7.25" or
            // "1a".
            if (!newString.matches(decimalFormatCheck.toRegex())) {
                return "" // 拒绝任何不符合格式的输入
            }

            // 检查值是否在允许的范围内
            try {
                val value = newString.toFloat()
                if (value < min || value > max) {
                    return ""
                }
            } catch (e: NumberFormatException) {
                // 如果无法解析为浮点数，且不是正在输入小数点，拒绝输入
                if (newString != "." || min > 0) {
                    return ""
                }
            }

            return null // 允许输入
        }
    }


}
