/*
 * Lets the user view and adjust a four-corner region on each picture of a list, one picture at a
 * time, and posts the adjusted list on RxBus when the screen is left. The list is read as JSON
 * from EasyDataStore in initViews, which then calls setPhotoFromAlbum. That method downloads the
 * picture or resizes it locally and hands the bitmap to getBitmapSuccess, which sizes the image
 * view, picks the starting polygon and calls resetPolygonView to lay a NewDragPolygonView over the
 * image. Polygon points are kept in view pixels, offset by radiusCorner, in showPointFMap, keyed
 * by path or url. Navigation and saveAndFinish first copy the current polygon into that map, and
 * saveAndFinish scales every stored polygon back to picture coordinates.
 */
package com.teldatro.lib_ai_mark_photo.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.cameraview.rxbus.RxBus
import com.teldatro.lib_ai_mark_photo.R
import com.teldatro.lib_ai_mark_photo.databinding.ActivityTaskThanMarkBinding
import com.teldatro.lib_ai_mark_photo.event.MarkResultEvent
import com.teldatro.lib_ai_mark_photo.iview.ITaskThanMarkView
import com.teldatro.lib_ai_mark_photo.presenter.TaskThanMarkPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.BigDecimalUtil
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StatusBarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.polygonview.NewDragPolygonView

/**
 * Only the first polygon of polygonView is ever read or written, since resetPolygonView clears the
 * view before adding exactly one.
 */
class TaskThanMarkActivity : BaseMvpBindingActivity<ITaskThanMarkView, TaskThanMarkPresenter, ActivityTaskThanMarkBinding>(), ITaskThanMarkView {
    private var mBitmap: Bitmap? = null
    /**
     * Index into picList of the picture on screen; every picList lookup uses it, so it must stay
     * between 0 and picList.size - 1. The buttons keep it in that range, but the value taken from
     * the intent is used as given.
     */
    private var markPosition: Int = 0
    /**
     * When true, dragging is disabled, the title is hidden and saveAndFinish finishes without
     * converting or posting anything.
     */
    private var onlyShow: Boolean = false
    /**
     * Real display size in pixels, set in initViews before any layout or point is computed from
     * it.
     */
    private var screenHeight: Int = 0
    private var screenWidth: Int = 0

    /**
     * Margin in pixels by which the polygon view exceeds the image on each side and by which every
     * stored view point is offset; it is also the radius passed to setVerticesCircular.
     */
    private val radiusCorner = 24

    private var picList: MutableList<PicBo> = mutableListOf()

    /**
     * Polygon points in polygon-view pixels for each picture shown or edited in this session; an
     * entry here takes priority over the picture's saved data when it is shown again.
     */
    private var showPointFMap: MutableMap<String, MutableList<PointF>> = mutableMapOf()
    /**
     * Displayed image rectangle of each loaded picture, in polygon-view pixels, ordered top-left,
     * top-right, bottom-right, bottom-left; the x of index 2 minus radiusCorner is the displayed
     * width, used as the divisor for every coordinate conversion.
     */
    private var edgePointFMap: MutableMap<String, MutableList<PointF>> = mutableMapOf()

    @SuppressLint("SetTextI18n")
    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
        // The current polygon is stored before markPosition changes, so edits reappear when the
        // user comes back to this picture.
        binding.tvLast.setOnClickListener {
            if (!CommonUtils.isFastRepeatClick(100) && markPosition > 0) {
                val polygon: NewDragPolygonView.Polygon? = binding.polygonView.polygons.getOrNull(0) as NewDragPolygonView.Polygon?
                if (polygon != null) showPointFMap[getCurrentKey(markPosition)] = polygon.points.toMutableList()
                markPosition--
                setBtnUi()
                binding.tvSelectNum.text = getString(R.string.text_indicate, markPosition + 1, picList.size)
                setPhotoFromAlbum()
            }
        }
        binding.tvNext.setOnClickListener {
            // The upper bound keeps markPosition at most picList.size - 1; clicks for which
            // CommonUtils.isFastRepeatClick(100) returns true are ignored.
            if (!CommonUtils.isFastRepeatClick(100) && markPosition < picList.size - 1) {
                val polygon: NewDragPolygonView.Polygon? = binding.polygonView.polygons.getOrNull(0) as NewDragPolygonView.Polygon?
                if (polygon != null) showPointFMap[getCurrentKey(markPosition)] = polygon.points.toMutableList()
                markPosition++
                setBtnUi()
                binding.tvSelectNum.text = getString(R.string.text_indicate, markPosition + 1, picList.size)
                setPhotoFromAlbum()
            }
        }
        // Complete and the back key both go through saveAndFinish, so they produce the same
        // result.
        binding.tvComplete.setOnClickListener {
            saveAndFinish()
        }
    }

    /**
     * Shows Last, Next and Complete for the current index. With three pictures, index 0 shows Next
     * only, index 1 shows Last and Next, and index 2 shows Last and Complete. A single picture
     * shows Complete only.
     */
    private fun setBtnUi() {
        if (markPosition == 0) {
            binding.tvLast.visibility = View.GONE
            // 当集合长度为1时，隐藏下一步按钮，展示完成按钮
            if (picList.size == 1) {
                binding.tvNext.visibility = View.GONE
                binding.tvComplete.visibility = View.VISIBLE
            } else {
                binding.tvNext.visibility = View.VISIBLE
                binding.tvComplete.visibility = View.GONE
            }
        } else if (markPosition > 0 && markPosition < picList.size - 1) {
            binding.tvLast.visibility = View.VISIBLE
            binding.tvNext.visibility = View.VISIBLE
            binding.tvComplete.visibility = View.GONE
        } else {
            binding.tvLast.visibility = View.VISIBLE
            binding.tvNext.visibility = View.GONE
            binding.tvComplete.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        // Both extras are read before initPolygonView, which uses onlyShow to set dragging.
        onlyShow = intent.getBooleanExtra("INTENT_KEY_BOOLEAN_TRANSIT_ONLY_SHOW", false)
        markPosition = intent.getIntExtra("INTENT_KEY_INT_TRANSIT_INDEX", 0)
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        val point = Point()
        // getRealSize gives the full display size, including system bars, and all width fractions
        // below are derived from it.
        windowManager.defaultDisplay.getRealSize(point)
        screenWidth = point.x
        screenHeight = point.y
        initPolygonView()
        if (onlyShow) {
            binding.tvTitle.visibility = View.GONE
        }
        // If the stored JSON is empty, picList stays empty; setPhotoFromAlbum below indexes
        // picList, so the stored list must hold at least one picture.
        val json: String = EasyDataStore.getData(this@TaskThanMarkActivity, "TASK_THAN_GOODS_MARK", "")
        if (!TextUtils.isEmpty(json)) {
            picList = JSON.parseArray(json, PicBo::class.java)
        }
        binding.tvSelectNum.text = getString(R.string.text_indicate, markPosition + 1, picList.size)
        setBtnUi()
        setPhotoFromAlbum()
    }

    override fun createPresenter(): TaskThanMarkPresenter {
        return TaskThanMarkPresenter()
    }

    private fun initPolygonView() {
        //设置画笔宽度倍数
        binding.polygonView.setPointStrokeWidthMultiplier(8f)
        // 拖动
        binding.polygonView.isDragEnabled = !onlyShow
        // All fill colours are transparent, so only the red outline and corner points are drawn
        // over the image.
        binding.polygonView.setFillPressedColor(ContextCompat.getColor(this@TaskThanMarkActivity, R.color.transparent))
        binding.polygonView.setFillNormalColor(ContextCompat.getColor(this@TaskThanMarkActivity, R.color.transparent))
        binding.polygonView.setFillSelectedColor(ContextCompat.getColor(this@TaskThanMarkActivity, R.color.transparent))
        binding.polygonView.setPointNormalColor(ContextCompat.getColor(this@TaskThanMarkActivity, R.color.color_FF1111))
        binding.polygonView.setPointPressedColor(ContextCompat.getColor(this@TaskThanMarkActivity, R.color.color_FF1111))
        binding.polygonView.setPointSelectedColor(ContextCompat.getColor(this@TaskThanMarkActivity, R.color.color_FF1111))
        binding.polygonView.setLineSelectedColor(ContextCompat.getColor(this@TaskThanMarkActivity, R.color.color_FF1111))
        binding.polygonView.setLineNormalColor(ContextCompat.getColor(this@TaskThanMarkActivity, R.color.color_FF1111))
        binding.polygonView.setLinePressedColor(ContextCompat.getColor(this@TaskThanMarkActivity, R.color.color_FF1111))
        // 不允许拖出图片
        binding.polygonView.setAllowDragOutView(false)
        // 拖拽范围大小
        binding.polygonView.setAllowableOffsets(100f)
        //设置四个边的圆角
        binding.polygonView.setVerticesCircular(true, radiusCorner)
        //设置背景
        binding.polygonView.setBackgroundColor(ContextCompat.getColor(this@TaskThanMarkActivity, R.color.black_50))
        binding.polygonView.setOnChangeListener(object : NewDragPolygonView.OnChangeListener {
            override fun onChanged(position: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(position: Int) {

            }

            override fun onStopTrackingTouch(position: Int) {

            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun setPhotoFromAlbum() {
        // A non-empty path wins over the url, the same rule getCurrentKey uses, so map keys match
        // the picture that is loaded.
        val currentPath = if (!StringUtils.isEmpty(picList[markPosition].path)) picList[markPosition].path else picList[markPosition].url
        // Any path containing "http" is downloaded, and other paths are read and resized locally.
        // On download error the previous picture and polygon are cleared.
        if (currentPath!!.contains("http")) {
            ImageLoader.download(this@TaskThanMarkActivity, currentPath, object : ImageDownloadCallback {
                override fun onSuccess(bitmap: Bitmap?) {
                    getBitmapSuccess(bitmap)
                }

                // markPosition and the counter have already moved on, so the screen shows the new
                // index with no image and no polygon.
                override fun onError(e: Exception?) {
                    binding.polygonView.clearPolygon()
                    binding.recordCameraPhoto.visibility = View.GONE
                    ToastUtil.showToast(this@TaskThanMarkActivity, getString(R.string.error_str_null))
                }
            })
        } else {
            // Local paths are loaded synchronously, so getBitmapSuccess runs before the click
            // handler returns.
            getBitmapSuccess(BitmapUtils.reSizeImage(currentPath))
        }
    }


    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables", "RestrictedApi")
    private fun getBitmapSuccess(bitmap: Bitmap?) {
        // A null bitmap only shows a toast; the previous image and polygon stay on screen while
        // markPosition already points at the new picture.
        if (null == bitmap) {
            ToastUtil.showToast(this@TaskThanMarkActivity, getString(R.string.error_str_null))
            return
        }
        mBitmap = bitmap
        val param: FrameLayout.LayoutParams
        // Three sizing cases, repeated in resetPolygonView and getContourEdgePoints, which must
        // stay in step. Landscape takes 7/8 of the screen width, portrait at least as wide as the
        // screen takes 4/5, and narrower portrait keeps its own height. Example: screen 1080 and
        // bitmap 4000x3000 give a width of 1080/8*7 = 945 and a height of 1080*7*3000/(4000*8) =
        // 708, after integer truncation.
        param = if (bitmap.width > bitmap.height) {
            FrameLayout.LayoutParams(screenWidth / 8 * 7, (screenWidth * 7 * mBitmap!!.height) / (mBitmap!!.width * 8))
        } else {
            if (bitmap.width >= screenWidth) {
                FrameLayout.LayoutParams(screenWidth / 5 * 4, (screenWidth * 4 * bitmap.height) / (bitmap.width * 5))
            } else {
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bitmap.height)
            }
        }
        param.gravity = Gravity.CENTER
        binding.recordCameraPhoto.layoutParams = param
        binding.recordCameraPhoto.setImageBitmap(bitmap)
        binding.recordCameraPhoto.visibility = View.VISIBLE

        val pointFS : MutableList<PointF>? = picList[markPosition].pointFS
        val currentKey = getCurrentKey(markPosition)
//        图片真实尺寸和截图尺寸百分比
        val tempBitmap: Bitmap = (binding.recordCameraPhoto.drawable as BitmapDrawable).bitmap!!
        val edgePointFs = getContourEdgePoints(tempBitmap)
        // scale is the displayed image width; in the 4000x3000 example it is 969 - 24 = 945.
        val scale = edgePointFs[2].x - radiusCorner
        edgePointFMap[currentKey] = edgePointFs

//        如果已显示过，取保存的区域；没有就读取本地保存的
        if (showPointFMap.containsKey(currentKey)) {
            resetPolygonView(showPointFMap[currentKey], tempBitmap, currentKey)
        } else if (!ListUtils.isEmpty(pointFS)) {
            logPoint("picList[$markPosition].pointFS:", pointFS!!)
            // multiple is picture width over displayed width, e.g. 4000 / 945 ≈ 4.23280, so a
            // saved x of 2000 becomes 2000 / 4.2328 + 24 ≈ 496.5 in view pixels.
            val multiple: String = BigDecimalUtil.div(picList[markPosition].width.toString(), scale.toString(), 5).toString()
            val truePointArr = mutableListOf<PointF>()
            pointFS.forEach {
                truePointArr.add(PointF(BigDecimalUtil.div(it.x.toString(), multiple, 5).toFloat() + radiusCorner, BigDecimalUtil.div(it.y.toString(), multiple, 5).toFloat() + radiusCorner))
            }
            logPoint("picList[$markPosition].truePointArr:", truePointArr)
            showPointFMap[currentKey] = truePointArr
            resetPolygonView(showPointFMap[currentKey], tempBitmap, currentKey)
        } else if (!StringUtils.isEmpty(picList[markPosition].recognitionArea)) {
            // recognitionArea is a JSON object whose "scale" is a "width,height" string and whose
            // "area" is a list of [x, y] integer pairs; only the width part is used for the
            // conversion.
            val temp = JSONObject.parseObject(picList[markPosition].recognitionArea)
            val scaleStr = temp.getString("scale")
            val scaleArr = scaleStr.split(",")
            val picWidth = scaleArr[0]
            val picHeight = scaleArr[1]
            val areaArr = JSON.parseArray(temp.getString("area"), Array<Int>::class.java)
//            拿到正常上传图片被缩放的尺寸
            val multiple: String = BigDecimalUtil.div(picWidth, scale.toString(), 5).toString()
            val truePointArr = mutableListOf<PointF>()
            areaArr.forEach {
                truePointArr.add(PointF(BigDecimalUtil.div(it[0].toString(), multiple, 5).toFloat() + radiusCorner, BigDecimalUtil.div(it[1].toString(), multiple, 5).toFloat() + radiusCorner))
            }
            showPointFMap[currentKey] = truePointArr
            // pointFS gets one zero point per area point, so saveAndFinish has a slot to write
            // each converted point into.
            picList[markPosition].pointFS = MutableList(truePointArr.size) { PointF(0f, 0f) }
            logPoint("showPointFMap[$markPosition].truePointArr:", showPointFMap[currentKey]!!)
            resetPolygonView(showPointFMap[currentKey], tempBitmap, currentKey)
        } else {
            // Four zero slots match the four rectangle corners; showPointFMap gets the rectangle
            // so the picture is saved even if the user never drags.
            val defaultPointF = mutableListOf<PointF>()
            defaultPointF.add(PointF(0f, 0f))
            defaultPointF.add(PointF(0f, 0f))
            defaultPointF.add(PointF(0f, 0f))
            defaultPointF.add(PointF(0f, 0f))
            picList[markPosition].pointFS = defaultPointF
            showPointFMap[currentKey] = edgePointFs
            logPoint("默认标点[$markPosition].edgePointFs:", edgePointFs)
            // Passing null makes resetPolygonView draw copies of the edge points. Here
            // showPointFMap and edgePointFMap hold the same list, so drags on the polygon leave
            // both untouched.
            resetPolygonView(null, tempBitmap, currentKey)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun resetPolygonView(points: MutableList<PointF>?, tempBitmap: Bitmap, key: String) {
        // Clearing first keeps exactly one polygon, at index 0, which is the index navigation and
        // saveAndFinish read.
        binding.polygonView.clearPolygon()
        val widthAndHeight: FloatArray = if (tempBitmap.width > tempBitmap.height) {
            floatArrayOf(screenWidth / 8 * 7 - 0f, (screenWidth * 7 * tempBitmap.height) / (tempBitmap.width * 8) - 0f)
        } else if (tempBitmap.width >= screenWidth) {
            floatArrayOf(screenWidth / 5 * 4 - 0f, (screenWidth * 4 * tempBitmap.height) / (tempBitmap.width * 5) - 0f)
        } else {
            floatArrayOf(tempBitmap.width - 0f, tempBitmap.height - 0f)
        }
        binding.polygonView.setWidthAndHeight(widthAndHeight)
        if (null == points) {
            val edgePointFs = mutableListOf<PointF>()
            edgePointFMap[key]!!.toList().forEach {
                edgePointFs.add(PointF(it.x, it.y))
            }
            binding.polygonView.addPolygon(edgePointFs)
        } else {
            binding.polygonView.addPolygon(points)
        }
        binding.polygonView.visibility = View.VISIBLE
        val param: FrameLayout.LayoutParams
        // The polygon view is the displayed image size plus radiusCorner on each side, e.g.
        // 945x708 becomes 993x756. Both views are centred, so the polygon view's point (24, 24)
        // lies on the image's top-left corner.
        if (tempBitmap.width <= tempBitmap.height) {
            param = if (tempBitmap.width >= screenWidth) {
                FrameLayout.LayoutParams(screenWidth / 5 * 4 + radiusCorner * 2, (screenWidth * 4 * tempBitmap.height) / (tempBitmap.width * 5) + radiusCorner * 2)
            } else {
                FrameLayout.LayoutParams(tempBitmap.width + radiusCorner * 2, tempBitmap.height + radiusCorner * 2)
            }
        } else {
            param = FrameLayout.LayoutParams(screenWidth / 8 * 7 + radiusCorner * 2, (screenWidth * 7 * tempBitmap.height) / (tempBitmap.width * 8) + radiusCorner * 2)
        }
        param.gravity = Gravity.CENTER
        binding.polygonView.layoutParams = param
    }

    /**
     * Builds the rectangle with the same three size cases as getBitmapSuccess. For 4000x3000 on a
     * 1080-wide screen it gives (24,24), (969,24), (969,732) and (24,732).
     */
    private fun getContourEdgePoints(tempBitmap: Bitmap): MutableList<PointF> {
        val edgePointFs = mutableListOf<PointF>()
        if (tempBitmap.width > tempBitmap.height) {
            edgePointFs.add(PointF(radiusCorner.toFloat(), radiusCorner.toFloat()))
            edgePointFs.add(PointF((screenWidth / 8 * 7).toFloat() + radiusCorner, radiusCorner.toFloat()))
            edgePointFs.add(PointF((screenWidth / 8 * 7).toFloat() + radiusCorner, (tempBitmap.height * screenWidth * 7 / (tempBitmap.width * 8)).toFloat() + radiusCorner))
            edgePointFs.add(PointF(radiusCorner.toFloat(), (tempBitmap.height * screenWidth * 7 / tempBitmap.width / 8).toFloat() + radiusCorner))
        } else {
            if (tempBitmap.width >= screenWidth) {
                edgePointFs.add(PointF(radiusCorner.toFloat(), radiusCorner.toFloat()))
                edgePointFs.add(PointF((screenWidth / 5 * 4).toFloat() + radiusCorner, radiusCorner.toFloat()))
                edgePointFs.add(PointF((screenWidth / 5 * 4).toFloat() + radiusCorner, (tempBitmap.height * screenWidth * 4 / (tempBitmap.width * 5)).toFloat() + radiusCorner))
                edgePointFs.add(PointF(radiusCorner.toFloat(), (tempBitmap.height * screenWidth * 4 / tempBitmap.width / 5).toFloat() + radiusCorner))
            } else {
                edgePointFs.add(PointF(radiusCorner.toFloat(), radiusCorner.toFloat()))
                edgePointFs.add(PointF(tempBitmap.width.toFloat() + radiusCorner, radiusCorner.toFloat()))
                edgePointFs.add(PointF(tempBitmap.width.toFloat() + radiusCorner, tempBitmap.height.toFloat() + radiusCorner))
                edgePointFs.add(PointF(radiusCorner.toFloat(), tempBitmap.height.toFloat() + radiusCorner))
            }
        }
        return edgePointFs
    }

    @SuppressLint("LogNotTimber")
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed and routed through saveAndFinish, so results are posted exactly as with
        // the Complete button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveAndFinish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * For each picture that has an entry in showPointFMap, each point has radiusCorner subtracted
     * and is multiplied by width over displayed width, e.g. (496.5 - 24) * 4.2328 ≈ 2000. Values
     * are written into the existing PointF objects of pointFS, which must hold at least as many
     * entries as the polygon has points. Pictures never shown keep their pointFS unchanged.
     */
    private fun saveAndFinish() {
        if (!onlyShow) {
            //            把标注的点转成真实坐标保存到集合
            val polygon: NewDragPolygonView.Polygon? = binding.polygonView.polygons.getOrNull(0) as NewDragPolygonView.Polygon?
            if (polygon != null) showPointFMap[getCurrentKey(markPosition)] = polygon.points.toMutableList()
            picList.forEachIndexed { index, picBo ->
                if (showPointFMap.containsKey(getCurrentKey(index))) {
                    val truePointArr: MutableList<PointF> = showPointFMap[getCurrentKey(index)]!!.toMutableList()
                    logPoint("saveAndFinish picList[$index].truePointArr:", truePointArr)
                    val multiple: String = BigDecimalUtil.div(picBo.width.toString(), (edgePointFMap[getCurrentKey(index)]!![2].x - radiusCorner).toString(), 5).toString()
                    truePointArr.forEachIndexed { markIndex, pointF ->
                        picBo.pointFS[markIndex].x = BigDecimalUtil.mul((pointF.x - radiusCorner).toString(), multiple).toFloat()
                        picBo.pointFS[markIndex].y = BigDecimalUtil.mul((pointF.y - radiusCorner).toString(), multiple).toFloat()
                    }
                }
                logPoint("saveAndFinish picList[$index].pointFS:", picBo.pointFS)
            }

            // Posts a new list that holds the same PicBo objects updated above.
            RxBus.getDefault().post(MarkResultEvent(picList.toList()))
        }
        finish()
    }

    /**
     * Two pictures with the same path, or the same url when they have no path, share one entry in
     * both point maps.
     */
    private fun getCurrentKey(index: Int): String = if (!StringUtils.isEmpty(picList[index].path)) picList[index].path else picList[index].url

    private fun logPoint(tag: String, points: List<PointF>) {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun getIntentData(bundle: Bundle?) {
    }
}
