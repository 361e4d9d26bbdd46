/*
 * Lets the user drag a four-point polygon over each picture in a list, one picture at a time, and
 * reports the points to other screens through EventBus. The list is read as JSON from
 * EasyDataStore under "THAN_GOODS_MARK", and the starting index comes from the "id" intent extra.
 * Tapping a thumbnail in the horizontal RecyclerView first stores the current polygon in picList
 * and posts MarkSuccessEvent, then loads the tapped picture. setPhotoFromAlbum sizes the image
 * view, and resetPolygonView sizes the polygon view with the same scale rules, using either saved
 * points or the corners from getContourEdgePoints. Back, the back key and complete post the
 * current polygon before finishing; delete and re-standardize go through a popup.
 */
package com.teldatro.lib_display_than.activity

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.teldatro.lib_display_than.R
import com.teldatro.lib_display_than.adapter.GoodsMarkAdapter
import com.teldatro.lib_display_than.databinding.ActivityThanMarkBinding
import com.teldatro.lib_display_than.event.MarkDeleteEvent
import com.teldatro.lib_display_than.event.MarkStandardEvent
import com.teldatro.lib_display_than.event.MarkSuccessEvent
import com.teldatro.lib_display_than.iview.IGoodsMarkView
import com.teldatro.lib_display_than.presenter.GoodsMarkPresenter
import com.teldatro.lib_display_than.widget.BottomAboutMarkDialog
import com.teldatro.lib_display_than.widget.DisplayMarkPopupWindow
import com.teldatro.lib_utils.ListUtils
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StatusBarUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.polygonview.NewDragPolygonView
import org.greenrobot.eventbus.EventBus

//region 多图打标页
class ThanMarkActivity :  BaseMvpBindingActivity<IGoodsMarkView, GoodsMarkPresenter, ActivityThanMarkBinding>(), IGoodsMarkView {

    /**
     * Assigned in initViews; the thumbnail click callback refers to this field, so it must be set
     * before any click arrives.
     */
    lateinit var adapter: GoodsMarkAdapter
    /**
     * Distance between the first two fingers on recordBeforeView, rewritten on pointer down and on
     * move by the touch listener.
     */
    private var oldDist = 1f
    /**
     * Radius passed to setVerticesCircular, also the offset added to every default corner point
     * and the padding on each side of the polygon view.
     */
    private val verticeCorner = 24


    /**
     * Rebuilt on every tap of ivMarkOperation.
     */
    private var mDisplayMarkPopupWindow: DisplayMarkPopupWindow? = null

    /**
     * Pictures with their url and saved pointFS; indices match the adapter rows and markPosition,
     * and deletes remove the same index from both.
     */
    var picList: MutableList<CruiseShopParentListPic?> = mutableListOf()

    /**
     * Real display size including system bars, filled in initViews; every scale calculation below
     * uses screenWidth.
     */
    private var screenHeight = 0
    private var screenWidth = 0

    private var mBitmap: Bitmap? = null

    /**
     * Index in picList of the picture currently shown and being marked.
     */
    var markPosition = 0

    lateinit var aboutMarkDialog: BottomAboutMarkDialog

    override fun getIntentData(bundle: Bundle?) {

    }

    /**
     * Screen size is read before any picture is loaded because setPhotoFromAlbum and
     * resetPolygonView scale by screenWidth, and the polygon view is configured before points are
     * added.
     */
    override fun initViews() {
        StatusBarUtils.setStatusBarColor(this, 0)
        aboutMarkDialog = BottomAboutMarkDialog(this@ThanMarkActivity)
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        screenWidth = point.x
        screenHeight = point.y
        //初始化多边形
        initPolygonView()
        // Must be a valid index into the list loaded below, since it is dereferenced right away.
        markPosition = intent.getIntExtra("id", 0)

        // An empty stored string leaves picList as the empty list created with the field.
        val data = EasyDataStore.getData(this, "THAN_GOODS_MARK", "") as String
        if (!TextUtils.isEmpty(data)) {
            picList = JSON.parseArray(data, CruiseShopParentListPic::class.java)
        }

        val imgPath: String = picList[markPosition]?.url.toString()
        setPhotoFromAlbum(imgPath, picList[markPosition]!!.pointFS)


        // Row p is marked clicked and selected, then the polygon of the still-current markPosition
        // is saved and posted before the new picture loads; the order matters because
        // setPhotoFromAlbum clears the polygon view.
        adapter = GoodsMarkAdapter(this) { p ->
            adapter.setCurrentSelectPosition(p)
            adapter.list[p].isClick = true
            adapter.notifyDataSetChanged()

            //先保存当前图片绘制得点
            val mPolygon = binding.polygonView.polygons[0]
            // toMutableList builds a new list, so later removals or additions on the view do not
            // change the saved list, though the PointF objects are shared.
            picList[markPosition]!!.pointFS = mPolygon.points.toMutableList()
            EventBus.getDefault().post(MarkSuccessEvent(markPosition, mPolygon.points.toMutableList()))

            //然后显示点击图片
            val imgPath: String = picList[p]?.url.toString()
            setPhotoFromAlbum(imgPath, picList[p]!!.pointFS)

            // Updated only after the save above, so MarkSuccessEvent carries the index of the
            // picture that was left.
            markPosition = p
            // Shows the count from getSelectNum against the adapter's mList size.
            binding.tvSelectNum.text = String.format(
                getString(R.string.text_indicate),
                adapter.getSelectNum(),
                adapter.mList.size
            )
        }
        val linearLayoutManager = LinearLayoutManager(this@ThanMarkActivity)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recycle.apply {
            layoutManager = linearLayoutManager
            adapter = this@ThanMarkActivity.adapter
        }
        // Only a non-empty list is handed to the adapter, with the starting row preselected.
        if (ListUtils.isEmpty(picList).not()){
            adapter.setCurrentSelectPosition(markPosition)
            adapter.list = picList

            adapter.notifyDataSetChanged()
            binding.tvSelectNum.text = String.format(
                getString(R.string.text_indicate),
                adapter.getSelectNum(),
                adapter.mList.size
            )
        }
    }

    override fun addEvents() {
        // Same as the hardware back key: the current polygon is posted for markPosition before
        // finishing.
        binding.ivBack.setOnClickListener {
            val mPolygon = binding.polygonView.polygons[0]
            EventBus.getDefault().post(MarkSuccessEvent(markPosition, mPolygon.points.toMutableList()))
            finish()
        }
        binding.tvExplain.setOnClickListener {
            aboutMarkDialog.showDialog()
        }
        // With one finger, lifting calls focus at the touch point; with two or more, the finger
        // distance is recorded. Returning true consumes every event.
        binding.recordBeforeView.setOnTouchListener { v, event ->
            if (event.pointerCount == 1) {
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        val x = event.x
                        val y = event.y
                        binding.recordBeforeView.focus(x, y)
                    }
                }
            } else {
                // Masking drops the pointer index bits, which ACTION_POINTER_DOWN carries for a
                // second finger, so the when can match it.
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_POINTER_DOWN -> {
                        oldDist = getDistance(
                            event.getX(0),
                            event.getY(0),
                            event.getX(1),
                            event.getY(1))
                    }
                    MotionEvent.ACTION_MOVE -> {
                        oldDist = getDistance(
                            event.getX(0),
                            event.getY(0),
                            event.getX(1),
                            event.getY(1))
                    }
                }
            }
            true
        }
        binding.ivMarkOperation.setOnClickListener {
            // Type 0 deletes the current picture and type 1 posts MarkStandardEvent; other values
            // do nothing.
            mDisplayMarkPopupWindow = DisplayMarkPopupWindow(this, object : DisplayMarkPopupWindow.CallBack {
                override fun onCallBackType(type: Int) {
                    when (type){
                        0->{//删除图片
                            // Deleting index 0 keeps markPosition at 0, which now holds the next
                            // picture. With three pictures, deleting index 0 shows the former
                            // second one.
                            if(markPosition == 0){
                                adapter.removeList(markPosition)
                                picList.removeAt(markPosition)
                                // The last picture was removed, so MarkDeleteEvent(0) is posted
                                // and the screen closes; return leaves the callback before any
                                // indexing.
                                if (picList.isEmpty()) {
                                    EventBus.getDefault().post(MarkDeleteEvent(markPosition))
                                    finish()
                                    return
                                }

                                adapter.list[markPosition].isClick = true
                                adapter.setCurrentSelectPosition(markPosition)
                                adapter.notifyDataSetChanged()
                                //然后显示下一张图片
                                val imgPath: String = picList[markPosition]?.url.toString()
                                setPhotoFromAlbum(imgPath, picList[markPosition]!!.pointFS)
                                binding.tvSelectNum.text = String.format(
                                    getString(R.string.text_indicate),
                                    adapter.getSelectNum(),
                                    adapter.mList.size
                                )
                                // Carries index 0, the position that was removed.
                                EventBus.getDefault().post(MarkDeleteEvent(markPosition))
                            }else{
                                // For any index above 0 the view steps back one. With markPosition
                                // 2 in a list of three, index 2 is removed, index 1 is shown, and
                                // the event carries 1 + 1 = 2.
                                adapter.removeList(markPosition)
                                picList.removeAt(markPosition)


                                markPosition -= 1

                                adapter.list[markPosition].isClick = true
                                adapter.setCurrentSelectPosition(markPosition)
                                adapter.notifyDataSetChanged()
                                //然后显示上一张图片
                                val imgPath: String = picList[markPosition]?.url.toString()
                                setPhotoFromAlbum(imgPath, picList[markPosition]!!.pointFS)
                                binding.tvSelectNum.text = String.format(
                                    getString(R.string.text_indicate),
                                    adapter.getSelectNum(),
                                    adapter.mList.size
                                )
                                // markPosition was already decremented, so adding 1 restores the
                                // removed index.
                                EventBus.getDefault().post(MarkDeleteEvent(markPosition+1))
                            }

                        }
                        1->{//重新标准化
                            // Only posts the index; the polygon on screen is not changed here.
                            EventBus.getDefault().post(MarkStandardEvent(markPosition))

                        }
                    }
                }

            })
            mDisplayMarkPopupWindow!!.showPopUp(binding.ivMarkOperation)
        }
        binding.tvComplete.setOnClickListener {
            // Finishes only when getSelectNum equals the adapter's mList size; otherwise a toast
            // is shown and the screen stays.
            if (adapter.getSelectNum() == adapter.mList.size) {
                val mPolygon = binding.polygonView.polygons[0]
                EventBus.getDefault().post(MarkSuccessEvent(markPosition, mPolygon.points.toMutableList()))
                finish()
            } else {
                ToastUtil.showToast(this,getString(R.string.ai_tip_goods_no_complete_annotation))
            }
        }
    }

    override fun createPresenter() = GoodsMarkPresenter()

    override fun dealClickAction(v: View?) {

    }

    /**
     * 初始化多变形控件
     */
    private fun initPolygonView() {
        //绘制点直径，unit is px
        binding.polygonView.setPointStrokeWidthMultiplier(8f)
        //是否允许拖拽
        binding.polygonView.setDragEnabled(true)
        //多边形填充颜色
        binding.polygonView.setFillPressedColor(ContextCompat.getColor(this, R.color.transparent))
        binding.polygonView.setFillNormalColor(ContextCompat.getColor(this, R.color.transparent))
        binding.polygonView.setFillSelectedColor(ContextCompat.getColor(this, R.color.transparent))
        //点的填充颜色
        binding.polygonView.setPointNormalColor(ContextCompat.getColor(this, R.color.white))
        binding.polygonView.setPointPressedColor(ContextCompat.getColor(this, R.color.white))
        binding.polygonView.setPointSelectedColor(ContextCompat.getColor(this, R.color.white))
        //多边形外框颜色
        binding.polygonView.setLineSelectedColor(ContextCompat.getColor(this, R.color.white))
        binding.polygonView.setLineNormalColor(ContextCompat.getColor(this, R.color.white))
        binding.polygonView.setLinePressedColor(ContextCompat.getColor(this, R.color.white))
        //支持拖拽范围是否能超出绘制
        binding.polygonView.setAllowDragOutView(false)
        //设置线的可点击距离，设置越大越容易点中线
        binding.polygonView.setAllowableOffsets(100f)
        //绘制点是否是圆形
        binding.polygonView.setVerticesCircular(true, verticeCorner)
        // 暗图的颜色
        binding.polygonView.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.black_50
            )
        )
        // The callbacks are empty; point changes are read from polygons[0] whenever the polygon is
        // saved.
        binding.polygonView.setOnChangeListener(object : NewDragPolygonView.OnChangeListener {
            override fun onStartTrackingTouch(index: Int) {

            }

            override fun onStopTrackingTouch(index: Int) {

            }

            override fun onChanged(currentIndex: Int, fromUser: Boolean) {

            }
        })
    }

    /**
     * Euclidean distance, for example from (0,0) to (3,4) gives 5.
     */
    private fun getDistance(pSx: Float, pSy: Float, pDx: Float, pDy: Float): Float {
        val x = pSx - pDx
        val y = pSy - pDy
        return Math.sqrt((x * x + y * y).toDouble()).toFloat()
    }

    /**
     * Decodes the file through BitmapUtils.reSizeImage and sizes the image view by shape. With a
     * 1080 px screen, a 1200x1600 portrait bitmap becomes 864x1152, since 1600*1080*4/(1200*5) =
     * 1152. A portrait bitmap narrower than the screen gets MATCH_PARENT width and its own height.
     */
    fun setPhotoFromAlbum(filePath: String, ps: List<PointF>?) {
        mBitmap = BitmapUtils.reSizeImage(filePath)
        val params: FrameLayout.LayoutParams
        params = if (mBitmap!!.width > mBitmap!!.height) {
            FrameLayout.LayoutParams(
                screenWidth / 8 * 7,
                mBitmap!!.height * screenWidth * 7 / (mBitmap!!.width * 8)
            )
        } else if (mBitmap!!.width >= screenWidth) {
            FrameLayout.LayoutParams(
                screenWidth / 5 * 4,
                mBitmap!!.height * screenWidth * 4 / (mBitmap!!.width * 5)
            )
        } else {
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mBitmap!!.height)
        }
        params.gravity = Gravity.CENTER
        binding.recordCameraPhoto.layoutParams = params
        binding.recordCameraPhoto.setImageBitmap(mBitmap)
        binding.recordCameraPhoto.visibility = View.VISIBLE
        // The photo replaces recordBeforeView, so its touch listener only acts while it is
        // visible.
        binding.recordBeforeView.visibility = View.GONE
        if (ps != null) {
            resetPolygonView(ps)
        } else {
            resetPolygonView(null)
        }
    }

    /**
     * 重置多边形控件
     */
    fun resetPolygonView(mPointFs: List<PointF>?) {
        // Reads the bitmap back from the image view, so this must run after setImageBitmap and
        // needs a BitmapDrawable there.
        val recordCameraPhotoDrawable: Drawable = binding.recordCameraPhoto.getDrawable()
        val mTempBitmap: Bitmap = (recordCameraPhotoDrawable as BitmapDrawable).bitmap
        // The default corners are computed even when saved points are given.
        val mPointFS = getContourEdgePoints(mTempBitmap)

        //设置宽高，让view重新测量
        val addRadius = verticeCorner //自己设置绘制的水印点的直径和线宽
        // Parent size is the area the points may move in. Landscape uses 7/8 of the screen width,
        // dividing before multiplying: a 1080 px screen gives 1080/8*7 = 945, and a 2000x1000
        // bitmap gives 1000*1080*7/(2000*8) = 472 in Int arithmetic. Square and portrait bitmaps
        // at least as wide as the screen use 4/5 of the screen width; smaller ones keep their own size.
        val parentWidth =
            (if (mTempBitmap.width > mTempBitmap.height) screenWidth / 8 * 7 else if (mTempBitmap.width >= screenWidth) screenWidth / 5 * 4 else mTempBitmap.width).toFloat()
        val parentHeight =
            (if (mTempBitmap.width > mTempBitmap.height) mTempBitmap.height * screenWidth * 7 / (mTempBitmap.width * 8) else if (mTempBitmap.width >= screenWidth) mTempBitmap.height * screenWidth * 4 / (mTempBitmap.width * 5) else mTempBitmap.height).toFloat()
        // Cleared first so that the polygon added below is the only one and sits at polygons[0].
        binding.polygonView.clearPolygon()
        binding.polygonView.setWidthAndHeight(
            floatArrayOf(
                parentWidth,
                parentHeight
            )
        )
        // Saved points win; null falls back to the image corners.
        mPointFs?.let {
            binding.polygonView.addPolygon(it)
        } ?:let {
            binding.polygonView.addPolygon(mPointFS)
        }
        binding.polygonView.visibility = View.VISIBLE

        //多边形控件设置大小和位置
        val params: FrameLayout.LayoutParams
        // Portrait and square bitmaps at least as wide as the screen use 4/5 of the screen width. Smaller
        // ones keep their pixel size. Both add addRadius on every side to make room for the vertex
        // circles.
        if (mTempBitmap.width <= mTempBitmap.height) {
            params = if (mTempBitmap.width >= screenWidth) {
                FrameLayout.LayoutParams(
                    screenWidth / 5 * 4 + addRadius * 2,
                    mTempBitmap.height * screenWidth * 4 / (mTempBitmap.width * 5) + addRadius * 2
                )
            } else {
                FrameLayout.LayoutParams(
                    mTempBitmap.width + addRadius * 2,
                    mTempBitmap.height + addRadius * 2
                )
            }
        } else {
            // Landscape always uses 7/8 of the screen width; with a 1080 px screen and a 2000x1000
            // bitmap the view is 945+48 = 993 by 472+48 = 520.
            params = FrameLayout.LayoutParams(
                screenWidth / 8 * 7 + addRadius * 2,
                mTempBitmap.height * screenWidth * 7 / (mTempBitmap.width * 8) + addRadius * 2
            )
        }
        params.gravity = Gravity.CENTER
        binding.polygonView.layoutParams = params
    }

    /**
     * 获取轮廓角点
     *
     * @param tempBitmap 当前显示的图像
     * @return 图像四个角对应的点
     */
    private fun getContourEdgePoints(tempBitmap: Bitmap): MutableList<PointF> {
        // Corners go clockwise from top-left, each shifted by verticeCorner so they sit inside the
        // padding added in resetPolygonView. The three cases match the parent sizes: a 1080 px
        // screen and a 2000x1000 bitmap give (24,24), (969,24), (969,496), (24,496).
        val pointFS: MutableList<PointF> = mutableListOf()
        if (tempBitmap.width > tempBitmap.height) {
            pointFS.add(PointF(verticeCorner.toFloat() + 0, verticeCorner.toFloat() + 0))
            pointFS.add(
                PointF(
                    verticeCorner + 0f + screenWidth / 8 * 7,
                    verticeCorner.toFloat() + 0
                )
            )
            pointFS.add(
                PointF(
                    verticeCorner + 0f + screenWidth / 8 * 7,
                    verticeCorner + 0f + tempBitmap.height * screenWidth * 7 / (tempBitmap.width * 8)
                )
            )
            // Dividing by width and then by 8 gives the same Int as dividing by width*8 for
            // positive values, so this corner lines up with the one above.
            pointFS.add(
                PointF(
                    verticeCorner.toFloat() + 0,
                    verticeCorner + 0f + tempBitmap.height * screenWidth * 7 / tempBitmap.width / 8
                )
            )
        } else {
            if (tempBitmap.width >= screenWidth) {
                pointFS.add(PointF(verticeCorner.toFloat() + 0, verticeCorner.toFloat() + 0))
                pointFS.add(
                    PointF(
                        verticeCorner + 0f + screenWidth / 5 * 4,
                        verticeCorner.toFloat() + 0
                    )
                )
                pointFS.add(
                    PointF(
                        verticeCorner + 0f + screenWidth / 5 * 4,
                        verticeCorner + 0f + tempBitmap.height * screenWidth * 4 / (tempBitmap.width * 5)
                    )
                )
                pointFS.add(
                    PointF(
                        verticeCorner.toFloat() + 0,
                        verticeCorner + 0f + tempBitmap.height * screenWidth * 4 / tempBitmap.width / 5
                    )
                )
            } else {
                // Small portrait or square bitmaps keep their own pixel size, so the corners are
                // just the bitmap bounds plus the offset.
                pointFS.add(PointF(verticeCorner.toFloat() + 0, verticeCorner.toFloat() + 0))
                pointFS.add(
                    PointF(
                        verticeCorner + 0f + tempBitmap.width,
                        verticeCorner.toFloat() + 0
                    )
                )
                pointFS.add(
                    PointF(
                        verticeCorner + 0f + tempBitmap.width,
                        verticeCorner + 0f + tempBitmap.height
                    )
                )
                pointFS.add(
                    PointF(
                        verticeCorner.toFloat() + 0,
                        verticeCorner + 0f + tempBitmap.height
                    )
                )
            }
        }
        return pointFS
    }

    /**
     * Handles the back key like ivBack; returning true keeps the default back handling from
     * running again.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val mPolygon = binding.polygonView.polygons[0]
            EventBus.getDefault().post(MarkSuccessEvent(markPosition, mPolygon.points.toMutableList()))
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
//endregion
