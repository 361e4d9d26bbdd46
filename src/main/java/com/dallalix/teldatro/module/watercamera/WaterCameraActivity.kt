/*
 * Runs a watermark camera screen: it shows a live preview, takes a photo, lays text over it
 * (capture time, optional date plus store name, and "by:" plus the cached user's display name),
 * then saves a snapshot of the composed view to a file. The store list comes from the launch
 * intent. If that list is empty, the screen requests location permission, asks LocationHelper for
 * a fix with request code 1002 and receives it in onEventMainThread, which queries nearby shops.
 * WaterCameraUtils drives the camera and reports each shot back through a listener to
 * addWaterMark. Cancel drops the last shot, submit uploads it, and tapping a thumbnail opens the
 * full-size preview. The helper is kept in a static field so the nested zoom listener can reach
 * it.
 */
package com.dallalix.teldatro.module.watercamera

import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.LocationManager
import android.os.Bundle
import android.os.Message
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.cameraview.util.CameraUtils
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityWaterCameraBinding
import com.dallalix.teldatro.module.watercamera.adapter.ShottedPicAdapter
import com.dallalix.teldatro.module.watercamera.adapter.ShowPhotoAdapter
import com.teldatro.utils.ScreenUtils
import com.teldatro.utils.FileUtil
import com.dallalix.teldatro.module.watercamera.camera.WaterCameraUtils
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.event.cruiseshop.LocationChangeEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.helper.GeoLocationHelper
import com.teldatro.helper.LocationHelper
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.video.WaterCameraBean
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.oss.OssCreateManager
import com.teldatro.result.NearByShopsObj
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LocationUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import kotlin.math.abs
import kotlin.math.absoluteValue

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 水印相机
 */
class WaterCameraActivity : BaseActivity() {
    
    companion object {
        private const val TAG = "WaterCameraActivity"
        const val SHOP_LIST = "SHOP_LIST"
        /**
         * Static so that ScaleGestureListener, a nested class with no outer-instance reference,
         * can call zoomIn and zoomOut; onDestroy nulls it only when it still holds this activity's
         * helper.
         */
        var utils: WaterCameraUtils? = null
        
        fun launchActivity(context: Context) {
            val intent = Intent(context, WaterCameraActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context such as an application context
            // start this screen without throwing.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
        
        /**
         * 判断定位服务是否可用（GPS或网络定位任一开启即可）
         */
        fun isLocServiceEnable(context: Context): Boolean {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // Either provider alone counts: GPS on with network off still returns true.
            return gps || network
        }
    }
    
    private lateinit var mBinding: ActivityWaterCameraBinding
    /**
     * Rebuilt by sureWaterTxt before each capture; its items feed ShowPhotoAdapter in the overlay
     * that gets snapshotted.
     */
    private val mCameraBean = WaterCameraBean() //水印集合，用于水印绘制
    
    /**
     * Search radius for the nearby-shop query; initViews overwrites the 500 default with
     * CompanyConfigUtils.getSignScope before any query runs.
     */
    private var RADIUS = 500
    private var shopName: String = ""
    /**
     * Date string from the nearby-shop response; the submit check compares the device clock
     * against it and is skipped while it is blank.
     */
    private var serverTime = ""
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Either the list passed under SHOP_LIST or the query result; index 0 becomes the default
     * store name.
     */
    private var mShopList: List<ShopListObj>? = ArrayList() //附近门店集合
    /**
     * Index of the chosen shop in mShopList; reset to 0 whenever a new list arrives, and used to
     * preselect the item in changeShop.
     */
    private var mStorePosition = 0
    private var mCurrentPicPath: String? = null
    /**
     * Byte count of the last composed bitmap, passed as the size argument to the OSS upload.
     */
    private var mImgSizeInt = 0
    private val mShotedPicList: MutableList<String> = ArrayList()   //用于显示的图片集
    private var mAdapter: ShowPhotoAdapter? = null
    private var mShottedPicAdapter: ShottedPicAdapter? = null
    /**
     * Kept in step with the thumbnail adapter's data: addWaterMark appends to both and cancel
     * removes the last entry from both, so an index here matches a thumbnail position.
     */
    private val mPicList = ArrayList<String>()
    var gestureDetector: ScaleGestureDetector? = null //用于给照相机添加手势
    
    /**
     * Distance the cancel and submit buttons slide apart, a quarter of the display width (1080 px
     * wide gives 270 px).
     */
    private var offsetX = 0
    private var mOriginX = 0f
    
    private var alertDialog: AlertDialog? = null
    private var mCameraUtils: WaterCameraUtils? = null
    
    private val permissions = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS",
            "android.permission.ACCESS_COARSE_LOCATION")
    /**
     * When permission is granted, the stored record for that type is reset to an empty string, a
     * loading dialog is shown and a location request with code 1002 is started; the result arrives
     * later through onEventMainThread. When permission is refused, the entity is saved as JSON
     * under its type, and a toast appears only when permissionStatus is 1.
     */
    private val dialogListener = object : PermissionUtil.PermissionRequestSuccessDialogListener {
        override fun permissionRequestSuccess(permissionType: String?) {
            // Skips the location request if the screen is already closing, so no loading dialog is
            // shown on a dying activity.
            if (!isFinishing) {
                permissionType?.also {
                    EasyDataStore.putData(mContext, permissionType, "")
                }
                //开始定位
                startDialog(getString(R.string.water_start_loading))
                LocationHelper.getInstance(this@WaterCameraActivity)?.apply {
                    requestLocation(this@WaterCameraActivity, 1002, false, false)
                }
            }
        }
        
        override fun permissionRequestRefuse(entity: PermissionEntity?) {
            val permissionType = entity?.permissionType
            val permissionJson = JsonUtil.objectToJson(entity)
            permissionType?.also {
                EasyDataStore.putData(mContext, permissionType, permissionJson)
            }
            if (entity != null && 1 == entity.permissionStatus) {
                CommonUtils.showToast(this@WaterCameraActivity, getString(R.string.you_prohibit_open_positioning))
            }
        }
        
        override fun permissionRequestCancel() {
        
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    
    override fun addContentView() {
        super.addContentView()
        mBinding = ActivityWaterCameraBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }
    
    override fun addEvents() {
    }
    
    override fun onDestroy() {
        super.onDestroy()
        LocationUtils.destroyAMapLocation(this)
        // Identity check so that an older instance being destroyed does not clear a helper that a
        // newer instance has already put in the static field.
        if (utils === mCameraUtils) {
            utils = null
        }
        mCameraUtils = null
        // GeoLocationHelper is torn down only when the cached map setting equals 2.
        if (LoginUtils.getMapCache(this) == 2) {
            GeoLocationHelper.getInstance(this)?.onDestroy()
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LocationChangeEvent?) {
        //只处理请求码为1002且非上报的定位结果
        if (event != null && event.type == 1002 && event.isForReport != true) {
            // Only events with code 1002 that are not report events get here; a null defLocation
            // falls to the run branch, which puts the error text in the watermark as the store
            // name.
            event.defLocation?.also {
                this.latitude = it.latitude
                longitude = it.longitude
                // Coordinates and RADIUS go into the nearby-shop request; every callback below
                // closes the loading dialog and rebuilds the watermark text.
                CruiseShopApi.getInstance().postLocationShop2(
                    CruiseShopParamsSet.postLocationShop(this, latitude, longitude, RADIUS, 1, 1000),
                    object : OnResponseCallback<NearByShopsObj?>() {
                        override fun onSuccess(data: NearByShopsObj?) {
                            mShopList = data?.data
                            mStorePosition = 0
                            // A missing date leaves serverTime blank, which turns off the
                            // 30-minute clock check on submit.
                            serverTime = data?.date ?: ""
                            shopName = ""
                            if (!ListUtils.isEmpty(mShopList)) {
                                //设置默认门店
                                shopName = mShopList!![0].name
                                // The first shop becomes the default store; on an empty result the
                                // old watermark stays unchanged and only a toast appears.
                                sureWaterTxt(shopName)
                            } else {
                                CommonUtils.showToast(mContext, getString(R.string.water_error_no_shop))
                            }
                            closeDialog()
                        }
                        
                        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                            super.onSuccessError(resultCode, errorMessage)
                            // On failure the store name is blank, so sureWaterTxt leaves out the
                            // date-and-store line and the watermark has only time and user.
                            shopName = ""
                            closeDialog()
                            sureWaterTxt(shopName)
                            CommonUtils.showToast(mContext, getString(R.string.water_error_city))
                        }
                        
                        override fun onFailure(errorCode: Int, msg: String?) {
                            super.onFailure(errorCode, msg)
                            shopName = ""
                            closeDialog()
                            sureWaterTxt(shopName)
                            CommonUtils.showToast(mContext, getString(R.string.water_error_city))
                        }
    
                        override fun onStart() {
                        }
                    })
            } ?: run {
                shopName = ""
                // Unlike the request-error paths, a missing location puts the error string itself
                // into the watermark's store line.
                shopName = getString(R.string.water_error_city)
                closeDialog()
                sureWaterTxt(shopName)
                CommonUtils.showToast(mContext, getString(R.string.water_error_city))
            }
        }
    }
    override fun initToolBar() {
        super.initToolBar()
    }
    
    override fun initViews() {
        RADIUS = CompanyConfigUtils.getSignScope(applicationContext)
        offsetX = DensityUtils.getDisplayWidth(this) / 4
        intent.getSerializableExtra(SHOP_LIST)?.also {
            // Unchecked cast: the extra must be an ArrayList of ShopListObj, or this line throws.
            mShopList = it as ArrayList<ShopListObj>
        }
        // Seeds the watermark with the time item only, so a shot taken before the shop query
        // returns carries no store or user line.
        setWaterTxt()
        //根据底部操作栏高度计算预览比例
        val linearLayoutParams = mBinding.ayWaterCameraSelectLl.layoutParams as FrameLayout.LayoutParams
        val point = ScreenUtils.getScreenPoint(this)
        // Preview height-to-width ratio of the area above the bottom bar; for example a 1080x2340
        // screen with a 300 px bar gives (2340-300)/1080 ≈ 1.89. absoluteValue turns negative
        // layout constants into positive numbers.
        val previewRate = (point.y.absoluteValue - linearLayoutParams.height.absoluteValue).toFloat() / point.x
        utils = WaterCameraUtils(this, mBinding.ayWaterCameraSurfaceSv,
                previewRate, -1,
                object : WaterCameraUtils.DoTakePictureListener {
                    override fun doTakePicTure(bitmap: Bitmap?, picPath: String?) {
                        // A null bitmap ends the callback, so no preview, snapshot or list entry
                        // is made.
                        addWaterMark(bitmap ?: return)
                    }
                })
        // Kept per instance so onDestroy can tell whether the static field still points to this
        // helper.
        mCameraUtils = utils
        // The location flow runs only when no shops were passed in; otherwise the passed list is
        // used without any query.
        if (ListUtils.isEmpty(mShopList)) {
            getLocation()
        } else {
            //设置默认门店
            shopName = mShopList!![0].name
            sureWaterTxt(shopName)
        }
        //捏合缩放
        gestureDetector = ScaleGestureDetector(this, ScaleGestureListener())
        initShottedPic()
        onViewClicked()
    }
    
    /**
     * 获取定位数据
     */
    private fun getLocation() {
        // Status 0 and 2 show a reason dialog before requesting; 1 requests directly; any other
        // value, or a null PermissionUtil, does nothing.
        when (PermissionUtil.getInstance()?.checkPermissionType(this, "LOCATION")) {
            0 -> {
                PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this@WaterCameraActivity, getString(R.string.request_access_location_reason), "LOCATION", dialogListener, *permissions)
            }
            1 -> {
                PermissionUtil.getInstance()?.requestPermission(this, "LOCATION", dialogListener, *permissions)
            }
            2 -> {
                PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this@WaterCameraActivity, getString(R.string.request_access_location_reason), "LOCATION", dialogListener, *permissions)
            }
        }
    }
    
    /**
     * 初始化底部拍摄的图片
     */
    private fun initShottedPic() {
        mBinding.ayWaterCameraRvShottedPic.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mShottedPicAdapter = ShottedPicAdapter(this, R.layout.item_shotted_pic_adapter, mShotedPicList)
        mBinding.ayWaterCameraRvShottedPic.adapter = mShottedPicAdapter
        // A tap on a thumbnail opens the full-size preview at that position and closes this
        // screen, with no upload.
        mShottedPicAdapter?.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                uploadPic(true, position)
            }
    
            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                return false
            }
    
        })
        //捏合缩放
        mBinding.ayWaterCameraSurfaceSv.setOnTouchListener { v, event ->
            gestureDetector?.onTouchEvent(event)
            // Returning true consumes every touch on the preview surface, so the pinch detector
            // sees the whole gesture.
            true
        }
    }
    
    /**
     * 添加水印（重绘View）
     */
    private fun addWaterMark(bitmap: Bitmap?) {
        //通过动画显示拍摄的照片
        showShotedPic(true, bitmap)
        // The adapter is recreated on each capture so the overlay list reflects the items
        // sureWaterTxt just built.
        if (!ListUtils.isEmpty(mCameraBean.datas)) {
            mAdapter = ShowPhotoAdapter(mContext, mCameraBean.datas)
            mBinding.ayWaterCameraTxtRv.layoutManager = LinearLayoutManager(mContext)
            mBinding.ayWaterCameraTxtRv.adapter = mAdapter
        }
        // The 500 ms delay leaves time for the newly shown overlay and image to be laid out before
        // getViewBitmap captures the container.
        mHandler.postDelayed({
            //截图，生成图片路径，在更新媒体数据库
            val bitmap2 = BitmapUtils.getViewBitmap(mBinding.ayWaterCameraRlWaterpic)
            // byteCount is width × height × bytes per pixel; a 1080x1920 ARGB_8888 bitmap gives
            // 8,294,400.
            mImgSizeInt = bitmap2.byteCount
            mCurrentPicPath = FileUtil.saveBitmap(bitmap2)
            mCurrentPicPath?.let {
                CameraUtils.updateMedia(this@WaterCameraActivity, it)
                mShottedPicAdapter?.datas?.add(mCurrentPicPath)
            }
            // Appended after the adapter list, keeping both lists the same length for cancel and
            // for the preview index.
            mPicList.add(mCurrentPicPath!!)
            mShottedPicAdapter?.notifyDataSetChanged()
        }, 500)
    }
    
    /**
     * 初始化水印默认图片文案
     */
    private fun setWaterTxt() {
        var dataBean = WaterCameraBean.DataBean()
        dataBean.value = TimeUtil.getHHmmss()
        // Type 1 marks the time item; the store and user lines use type 0.
        dataBean.type = 1
        mCameraBean.datas.add(dataBean)
    }
    
    /**
     * 更新水印文案
     *
     * @param storeName
     */
    private fun sureWaterTxt(storeName: String) {
        // Builds the list in a fixed order: time first, then "<date> <store>" only if storeName is
        // not blank, then "by:" plus the user's showName. With store "A" this gives three items;
        // with a blank store it gives two.
        mCameraBean.clearDatas()
        setWaterTxt()
        var dataBean = WaterCameraBean.DataBean()
        dataBean.type = 0
        val staName = String.format("%s%s",
                "by:",
                this.getCachedUser()!!.showName)
        dataBean.value = staName
        if (!StringUtils.isBlank(storeName)) {
            val dataBean1 = WaterCameraBean.DataBean()
            val disName = String.format("%s %s", TimeUtil.getYMD(), storeName)
            dataBean1.value = disName
            dataBean1.type = 0
            mCameraBean.datas.add(dataBean1)
        }
        mCameraBean.datas.add(dataBean)
    }
    
    /**
     * 设置控件点击事件
     */
    private fun onViewClicked() {
        //返回
        mBinding.ayWaterCameraAlbumTv.setOnClickListener {
            // Despite the "back" label this control only finishes the activity.
            finish()
        }
        //拍照
        mBinding.ayWaterCameraPictureTv.setOnClickListener {
            // Rebuilds the watermark right before capture so the time item shows the moment of the
            // shot.
            sureWaterTxt(shopName)
            // The shot comes back asynchronously through DoTakePictureListener and then goes to
            // addWaterMark.
            utils?.doTakePicture()
        }
        //刷新地理位置
        mBinding.ayWaterCameraPictureLocation.setOnClickListener {
            getLocation()
        }
        //切换镜头
        mBinding.ayWaterCameraSwitchCamera.setOnClickListener {
            utils?.changeCamera()
        }
        //切换门店
        mBinding.ayWaterCameraStore.setOnClickListener {
            changeShop()
        }
        //取消
        mBinding.ayWaterCameraIbtnCancel.setOnClickListener {
            //清除当前拍摄的图片
            if (!ListUtils.isEmpty(mShottedPicAdapter?.datas)) {
                // Removes the newest shot from both lists; this works because addWaterMark appends
                // to both together.
                mPicList.removeAt(mPicList.size - 1)
                mShottedPicAdapter?.datas?.removeAt(mShottedPicAdapter?.datas!!.size - 1)
                mShottedPicAdapter?.notifyDataSetChanged()
            }
            showShotedPic(false, null)
        }
        //提交
        mBinding.ayWaterCameraIbtnSubmit.setOnClickListener {
            //校验时间合法性（与服务器时间相差不超过30分钟）
            if (!StringUtils.isBlank(serverTime)) {
                val date = DateChangeUtils.StringToDate(serverTime)
                // 30 × 60 × 1000 = 1,800,000 ms. serverTime is not advanced after it is received,
                // so the gap also grows with the time since the shop query; on failure the toast
                // appears, the preview stays open and nothing is uploaded.
                if (abs(date!!.time - System.currentTimeMillis()) > 30 * 60 * 1000) {
                    ToastUtil.showToast(this@WaterCameraActivity,
                            getString(R.string.water_time_error))
                    return@setOnClickListener
                }
            }
            // Uploads mCurrentPicPath, the latest composite, then returns to camera mode.
            uploadPic(false, 0)
            showShotedPic(false, null)
        }
    }
    
    /**
     * 切换门店
     */
    private fun changeShop() {
        // With no shops there is nothing to pick, so only a toast appears.
        if (ListUtils.isEmpty(mShopList)) {
            CommonUtils.showToast(this, getString(R.string.water_camera_nostore))
            return
        }
        val size = mShopList!!.size
        val arr = arrayOfNulls<CharSequence>(size)
        for (i in arr.indices) {
            arr[i] = mShopList!![i].name
        }
        // Picking the already-selected entry just closes the dialog; any other pick changes the
        // store and rebuilds the watermark.
        alertDialog = AlertDialog.Builder(this)
                .setSingleChoiceItems(arr, mStorePosition) { di, position ->
                    if (mStorePosition != position) {
                        mStorePosition = position
                        shopName = mShopList!![mStorePosition].name
                        sureWaterTxt(shopName)
                    }
                    //选中后关闭当前的dialog
                    di.dismiss()
                }
                .create()
        alertDialog?.show()
        //设置门店列表过多的显示样式
        if (size > 6) {
            if (alertDialog?.window != null) {
                val window = alertDialog?.window?.attributes
                val metrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(metrics)
                val i = metrics.heightPixels / 2
                window?.height = i
                window?.gravity = Gravity.CENTER
                alertDialog?.window?.attributes = window
            }
        }
    }
    
    /**
     * 用于控制预览地理位置和照片
     */
    private fun showShotedPic(isShowShottedPic: Boolean, bitmap: Bitmap?) {
        //点击拍摄时，底部布局位置处预览区位移动画效果
        if (isShowShottedPic) {
            // Swaps the bottom controls for the captured image, the overlay and the cancel and
            // submit buttons, which slide apart from their resting offset.
            mBinding.ayWaterCameraSelectLl.visibility = View.GONE
            mBinding.ayWaterCameraRlWaterpic.visibility = View.VISIBLE
            mBinding.ayWaterCameraIvShotedpic.setImageBitmap(bitmap)
            mBinding.ayWaterCameraIbtnCancel.visibility = View.VISIBLE
            mBinding.ayWaterCameraIbtnSubmit.visibility = View.VISIBLE
            // Saves the resting offset so the hide branch can put both buttons back at the same
            // place.
            mOriginX = mBinding.ayWaterCameraIbtnCancel.translationX
            // Cancel slides left by offsetX and submit slides right by the same distance, both
            // over 300 ms.
            var cancelAnimator = ObjectAnimator.ofFloat(mBinding.ayWaterCameraIbtnCancel,
                    "translationX", mOriginX, -offsetX.toFloat())
            cancelAnimator.duration = 300
            cancelAnimator.start();
            var subminAnimator = ObjectAnimator.ofFloat(mBinding.ayWaterCameraIbtnSubmit,
                    "translationX", mOriginX, offsetX.toFloat())
            subminAnimator.duration = 300
            subminAnimator.start()
            mBinding.ayWaterCameraPictureTv.visibility = View.INVISIBLE
            mBinding.ayWaterCameraAlbumTv.visibility = View.GONE
        } else {
            // Restores camera mode by resetting the buttons' translation directly, without
            // animation.
            mBinding.ayWaterCameraRlWaterpic.visibility = View.GONE
            mBinding.ayWaterCameraSelectLl.visibility = View.VISIBLE
            mBinding.ayWaterCameraIbtnCancel.visibility = View.GONE
            mBinding.ayWaterCameraIbtnCancel.translationX = mOriginX
            mBinding.ayWaterCameraIbtnSubmit.visibility = View.GONE
            mBinding.ayWaterCameraIbtnSubmit.translationX = mOriginX
            mBinding.ayWaterCameraPictureTv.visibility = View.VISIBLE
            mBinding.ayWaterCameraAlbumTv.visibility = View.VISIBLE
        }
    }
    
    private fun uploadPic(isGoNextPage: Boolean, pos: Int) {
        if (!isGoNextPage) {
            // Name is the water_name string followed by the current epoch milliseconds, so each
            // upload gets its own name.
            val picName = String.format("%s%s", getString(R.string.water_name), System.currentTimeMillis())
            // If OSS is not ready it is only initialized; the current picture is not uploaded on
            // this call.
            if (OssCreateManager.getInstance().isAvailable) {
                OssCreateManager.getInstance().ossService.uploadWaterCameraPic(picName, mImgSizeInt, "inspection", LoginUtils.getCachedUser()?.groupId, mCurrentPicPath)
            } else {
                OssCreateManager.getInstance().initOss(mContext)
            }
        }
        // Opens the full-size preview of all shots at pos and closes the camera.
        if (isGoNextPage) {
            //跳转预览页面大图预览
            ShowPhotoActivity.launchActivity(mContext, mPicList, pos)
            finish()
        }
    }
    
    /**
     * 图片缩放监听器
     */
    class ScaleGestureListener : ScaleGestureDetector.OnScaleGestureListener {
        /**
         * Holds the last finger span in pixels, not a scale ratio; each onScale compares against
         * it.
         */
        var mScaleFactor = 0f
        
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // A span wider than the last reading (fingers spreading) calls zoomOut and a narrower
            // one calls zoomIn, one step per scale event.
            if (detector.currentSpan > mScaleFactor) {
                //缩小
                utils?.zoomOut()
            } else {
                //放大
                utils?.zoomIn()
            }
            mScaleFactor = detector.currentSpan
            return false
        }
        
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            mScaleFactor = detector.currentSpan
            return true
        }
        
        override fun onScaleEnd(detector: ScaleGestureDetector) {
            mScaleFactor = detector.currentSpan
        }
        
    }
    
    /**
     * These base-class hooks do nothing here; mHandler is used only for the delayed snapshot.
     */
    override fun handlerLocalMessage(message: Message) {
    
    }
    
    override fun onNetConnected(type: NetUtils.NetType) {
    
    }
    
    override fun onNetDisconnected() {
    
    }
    
    override fun onClick(v: View) {
    
    }
}
