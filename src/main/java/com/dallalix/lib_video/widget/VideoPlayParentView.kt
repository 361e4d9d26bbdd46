/*
 * Lays out up to four camera video tiles for one page of a grid and passes their events upward.
 * The main constructor stores the page index, cell size, devices and mode, then inflates the
 * layout and builds the tiles. In normal mode there are two rows of two equal tiles; in full mode
 * two double-size tiles are stacked above a row of small ones. Each tile's callback forwards
 * clicks to the outer callback and sends SDK key and token requests to initYSOpenSDK, which keeps
 * the last key and token in this view under its lock. startVideo and notifyDetachFromWindow act on
 * all tiles, and scrollChildren rotates tiles in full mode.
 */
package com.dallalix.lib_video.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.oblaria.lib_video.R
import com.teldatro.model.ungroup.Device
import com.socks.library.KLog
import com.videogo.openapi.EZOpenSDK
import kotlin.concurrent.thread

/**
 * 2x2布局容器
 */
class VideoPlayParentView : LinearLayout {

    /**
     * 视频播放的参数集合
     */
    private var devices: List<Device> = ArrayList()

    /**
     * 最多一行两个，两行共4个
     */
    private val MAX_CHILD_VIEWS = 4

    /**
     * Tiles in creation order, which is device order. scrollChildren moves views on screen but
     * leaves this list as it is, so startVideo and notifyDetachFromWindow still follow device
     * order.
     */
    private val videoPlayChildViewList: MutableList<VideoPlayChildView> = ArrayList()

    /**
     * 萤石云播放SDK appkey
     */
    private var ezopen_app_key=""

    /**
     * 萤石云播放SDK token
     */
    private var ezopen_app_token=""

    /**
     * 视频子View点击回调
     */
    private var childVideoPlayCallback: VideoPlayChildView.ChildVideoPlayCallback? = null

    /**
     * 视图（自身）的索引
     */
    private var index=0

    private var view: View? = null

    /**
     * The inflated layout's container. It stays null when the view is built by the XML
     * constructors, which then show no tiles.
     */
    private var mContainer: LinearLayout? = null

    /**
     * 外层容器宽高
     */
    private var widthLocal=0
    private var heightLocal=0
    /**
     * Passed unchanged to each tile when it is created.
     */
    private var replayStartTime: String? = null
    /**
     * Selects full mode. It stays false when the constructor receives null.
     */
    private var fullModel:Boolean=false

    /**
     * Tiles are built at once from these arguments; addViews is private and only runs from
     * initView, so devices, sizes and mode must be final when this is called.
     */
    constructor(context: Context,index: Int, width: Int, height: Int, devices: List<Device>, replayStartTime: String?, fullModel:Boolean?,  childVideoPlayCallback: VideoPlayChildView.ChildVideoPlayCallback?) : super(context){
        KLog.i(TAG,"constructor index:$index ,width:$width ,height:$height , devices:${devices} , replayStartTime:$replayStartTime ")
        this.childVideoPlayCallback = childVideoPlayCallback
        this.index=index
        this.widthLocal=width
        this.heightLocal=height

        this.devices=devices

        this.replayStartTime = replayStartTime

        if (fullModel != null) {
            this.fullModel=fullModel
        }

        initView()
    }

    /**
     * The inflation constructors skip initView, so there is no container and no tiles, and the
     * public methods do nothing.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context,attrs)


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,attrs,defStyleAttr)

    /**
     * The layout is attached directly to this view, and it must contain a view with the id
     * container for addViews to use.
     */
    private fun initView() {
        view = inflate(context, R.layout.item_view_parent_play, this)
        mContainer = view?.findViewById(R.id.container)

        addViews()

    }



    /**
     * 视频子View点添加
     */
    private fun addViews() {
        KLog.i(TAG,"addViews()~")
        // Normal mode: each tile is widthLocal by heightLocal, in rows heightLocal high.
        if(!fullModel){
            val lpOneRow = LayoutParams(LayoutParams.MATCH_PARENT, heightLocal)
            lpOneRow.gravity = Gravity.CENTER_VERTICAL
            val oneRows = LinearLayout(context)
            oneRows.layoutParams = lpOneRow
            this.videoPlayChildViewList.clear()
            // Takes at most the first two devices; with an empty list the row is still added, just
            // empty. The tile index is index * MAX_CHILD_VIEWS + i, unique across pages: page 2,
            // second tile gives 2*4+1 = 9.
            for (i in 0 until (if (devices.size >= 2) 2 else devices.size)) {
                //此处传入的参数未做校验合法性，需要继承层做校验处理
                val videoPlayChildView =
                    VideoPlayChildView(context, devices[i], index * MAX_CHILD_VIEWS + i, widthLocal,
                        heightLocal, replayStartTime,
                        object : VideoPlayChildView.ChildVideoPlayCallback{
                            override fun onChildCLick(index: Int, replayStartTime: String?) {
                                //通知点击index位置
                                childVideoPlayCallback?.onChildCLick(index, replayStartTime)
                            }

                            // Tiles ask the parent to set up the SDK, so one stored key and token
                            // in this view serve all of its tiles.
                            override fun initEzOpenSDK(ysAppKey: String?, token: String?) {
                                initYSOpenSDK(ysAppKey, token)
                            }

                        })

                this.videoPlayChildViewList.add(videoPlayChildView)

                oneRows.addView(videoPlayChildView)

                KLog.i(TAG,"first row add view $i $videoPlayChildView")
            }

            mContainer!!.addView(oneRows, lpOneRow)

            // The second row exists only for three or more devices. It takes devices 2 and 3 and
            // ignores any after the fourth.
            if(devices.size>2){
                //第二行容器
                val twoRows = LinearLayout(context)
                // Reuses the first row's params object, so both rows are MATCH_PARENT wide and
                // heightLocal high.
                twoRows.layoutParams = lpOneRow

                for (i in 2 until (if (devices.size >= MAX_CHILD_VIEWS) MAX_CHILD_VIEWS else devices.size)) {
                    //此处传入的参数未做校验合法性，需要继承层做校验处理
                    val videoPlayChildView =
                        VideoPlayChildView(context, devices[i], index * MAX_CHILD_VIEWS + i, widthLocal,
                            heightLocal, replayStartTime,
                            object : VideoPlayChildView.ChildVideoPlayCallback{
                                override fun onChildCLick(index: Int, replayStartTime: String?) {
                                    //通知点击index位置
                                    childVideoPlayCallback?.onChildCLick(index, replayStartTime)
                                }

                                override fun initEzOpenSDK(ysAppKey: String?, token: String?) {
                                    initYSOpenSDK(ysAppKey, token)
                                }

                            })

                    this.videoPlayChildViewList.add(videoPlayChildView)

                    twoRows.addView(videoPlayChildView)

                    KLog.i(TAG,"first row add view $i $videoPlayChildView")
                }
                // Added without explicit params, so the row's own layoutParams set above apply.
                mContainer!!.addView(twoRows)
            }

        }else{
            //大视频
            val bigRowsLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, heightLocal * 2)
            // Full mode: the first two devices become double-size tiles, 2*widthLocal by
            // 2*heightLocal, stacked one above the other.
            bigRowsLayoutParams.gravity = Gravity.CENTER_VERTICAL

            //小视频
            val smallRowsLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, heightLocal)
            smallRowsLayoutParams.gravity = Gravity.CENTER_VERTICAL


            for (i in 0 until (if (devices.size >= 2) 2 else devices.size)) {
                //此处传入的参数未做校验合法性，需要继承层做校验处理
                val videoPlayChildView =
                    VideoPlayChildView(context, devices[i], index * MAX_CHILD_VIEWS + i, widthLocal * 2,
                        heightLocal * 2, replayStartTime,
                        object : VideoPlayChildView.ChildVideoPlayCallback{
                            override fun onChildCLick(index: Int, replayStartTime: String?) {
                                //通知点击index位置
                                childVideoPlayCallback?.onChildCLick(index, replayStartTime)
                            }

                            override fun initEzOpenSDK(ysAppKey: String?, token: String?) {
                                initYSOpenSDK(ysAppKey, token)
                            }

                        })
                videoPlayChildViewList?.add(videoPlayChildView)
                // Big tiles go straight into the container, not into a row. The container then
                // holds up to three children, two tiles and then the small row, which is the shape
                // scrollChildren depends on.
                mContainer?.addView(videoPlayChildView, bigRowsLayoutParams)
                KLog.i(TAG,"big video added view $i $videoPlayChildView")
            }

            //第二行容器
            if(devices.size>2){
                //第二行容器
                val twoRows = LinearLayout(context)
                twoRows.layoutParams = smallRowsLayoutParams
                // Small tiles keep the single cell size: widthLocal 300 and heightLocal 200 give
                // 300x200 small tiles and 600x400 big ones.
                val smallViewLayoutParams =  LayoutParams(widthLocal, heightLocal)
                for (i in 2 until (if (devices.size >= MAX_CHILD_VIEWS) MAX_CHILD_VIEWS else devices.size)) {
                    //此处传入的参数未做校验合法性，需要继承层做校验处理
                    val videoPlayChildView =
                        VideoPlayChildView(context, devices[i], index * MAX_CHILD_VIEWS + i, widthLocal,
                            heightLocal, replayStartTime,
                            object : VideoPlayChildView.ChildVideoPlayCallback{
                                override fun onChildCLick(index: Int, replayStartTime: String?) {
                                    //通知点击index位置
                                    childVideoPlayCallback?.onChildCLick(index, replayStartTime)
                                }

                                override fun initEzOpenSDK(ysAppKey: String?, token: String?) {
                                    initYSOpenSDK(ysAppKey, token)
                                }

                            })
                    videoPlayChildViewList?.add(videoPlayChildView)
                    twoRows.addView(videoPlayChildView, smallViewLayoutParams)
                    KLog.i(TAG,"small video  row add view $i $videoPlayChildView，heightLocal:$heightLocal，widthLocal:$widthLocal")
                }
                mContainer?.addView(twoRows, smallRowsLayoutParams)
            }
        }

    }


    /**
     * The comparisons and SDK calls below run on a worker thread, which holds the same lock while
     * it reads and writes the key and token.
     */
    @Synchronized
    private fun initYSOpenSDK(appKey: String?, token: String?) {
        // A null key skips everything, including the token step, before any thread starts.
        if(appKey==null)return
        KLog.i(TAG,"initYSOpenSDK($appKey: String?, $token:String?)")
        thread{
          synchronized(this@VideoPlayParentView) {

            // Only a changed key reaches initLib. The key is stored before the Activity check, so
            // a repeat of the same key is ignored even when initLib was not called.
            if(appKey!=ezopen_app_key){

                KLog.i(TAG,"initEzOpenSDK(appKey)~$appKey，context is Activity：${context is Activity}")

                ezopen_app_key=appKey
                // The Application passed to initLib comes from the root view's context, which must
                // be an Activity.
                if (getRootView().context is Activity)
                {
                    KLog.i(TAG,"initEzOpenSDK(appKey)~initLib ezopen_app_key:$ezopen_app_key")
                    EZOpenSDK.initLib((getRootView().context as Activity).getApplication(),ezopen_app_key)
                }

            }

            if(token!=null && token!=ezopen_app_token){
                KLog.i(TAG,"initEzOpenSDK(token)~$token")
                // A null token skips the token step.
                ezopen_app_token=token.toString()
                // Unlike the key step, this checks the view's own context, and it also needs an
                // existing SDK instance.
                if (context is Activity && EZOpenSDK.getInstance() != null){
                    KLog.i(TAG,"EZOpenSDK setAccessToken:$ezopen_app_token")
                    EZOpenSDK.getInstance().setAccessToken(ezopen_app_token)
                }
            }

          }
        }
    }

    /**
     * 通知正在播放的子容器对象，参数是否是从父View 分离
     */
     public fun notifyDetachFromWindow(isDetach:Boolean){
        if (videoPlayChildViewList != null) {
            // All tiles in the list get the same flag, whatever their current position after
            // scrolling.
            for (videoPlayChildView in videoPlayChildViewList) {
                videoPlayChildView.setIgnore_error(isDetach)
            }
        }
    }

    /**
     * 开始播放视频
     */
    public fun startVideo(){
        if (videoPlayChildViewList != null) {
            // Starts tiles in list order, which is device order, not screen order.
            for (videoPlayChildView in videoPlayChildViewList) {
                videoPlayChildView.startVideo()
            }
        }
    }

    /**
     * 滑动视频窗口
     */
    public fun scrollChildren(){
        KLog.i(TAG,"scrollChildren()~count:${devices.size}")

        // More than two container children only happens in full mode with three or four devices:
        // two big tiles plus the small row. Normal mode has at most two rows, so nothing happens
        // there.
        if ((mContainer?.childCount?:0) > 2) {

            val childViewVideo1= mContainer?.getChildAt(0) as VideoPlayChildView
            val childViewVideo2= mContainer?.getChildAt(1) as VideoPlayChildView

            // Child 2 is the small row. Its first tile always exists here; the second exists only
            // with four devices.
            val childViewLayout3= mContainer?.getChildAt(2) as LinearLayout

            val childViewVideo3=childViewLayout3.getChildAt(0) as VideoPlayChildView
            var childViewVideo4:VideoPlayChildView?=if(childViewLayout3.childCount>1) childViewLayout3.getChildAt(1) as VideoPlayChildView else null


            val bigRowsLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, heightLocal * 2)
            bigRowsLayoutParams.gravity = Gravity.CENTER_VERTICAL

            val oneRows = LayoutParams(LayoutParams.MATCH_PARENT, heightLocal)
            oneRows.gravity = Gravity.CENTER_VERTICAL

            val smallViewLayoutParams =  LayoutParams(widthLocal, heightLocal)


            val bigWidthLocal = widthLocal * 2
            val bigHeightLocal = heightLocal * 2

            // The second big tile drops to cell size because it moves into the small row. The
            // first stays big and needs no resize.
            childViewVideo2.updateSize(widthLocal,heightLocal)
            val oldChildCount=childViewLayout3.childCount

            // Both containers are emptied before views are added again, because a view can have
            // only one parent. Clearing the container also detaches the small row.
            childViewLayout3.removeAllViews()
            mContainer?.removeAllViews()

            // Four devices: the order 1,2 | 3,4 becomes 4,1 | 2,3. The last small tile moves to
            // the top and each other tile moves down one slot.
            if(oldChildCount>1){
                KLog.i(TAG,"scrollChildren()4~childCount :${oldChildCount}~")

                childViewVideo4?.updateSize(bigWidthLocal,bigHeightLocal)

                mContainer?.addView(childViewVideo4,bigRowsLayoutParams)
                mContainer?.addView(childViewVideo1,bigRowsLayoutParams)

                childViewLayout3.addView(childViewVideo2,smallViewLayoutParams)
                childViewLayout3.addView(childViewVideo3,smallViewLayoutParams)
                mContainer?.addView(childViewLayout3,oneRows)
            }else{
                // Three devices: the order 1,2 | 3 becomes 3,1 | 2.
                KLog.i(TAG,"scrollChildren()3~childCount :${oldChildCount}~")

                childViewVideo3.updateSize(bigWidthLocal,bigHeightLocal)

                mContainer?.addView(childViewVideo3,bigRowsLayoutParams)
                mContainer?.addView(childViewVideo1,bigRowsLayoutParams)

                childViewLayout3.addView(childViewVideo2,smallViewLayoutParams)
                mContainer?.addView(childViewLayout3,oneRows)
            }

            // 新放大的视频从半尺寸缩放到原尺寸
            if(childViewLayout3.childCount>1){
                // The rebuilt row has two tiles only in the four-device case, so the three-device
                // rotation runs without animation.
                childViewVideo4?.scaleX=0.5f
                childViewVideo4?.scaleY=0.5f
                childViewVideo4?.translationX=0f
                childViewVideo4?.translationY=0f

                // Translation starts and ends at 0, so only the scale changes, over 500 ms.
                childViewVideo4?.animate()?.scaleX(1f)?.scaleY(1f)?.translationX(0f)?.translationY(0f)?.setDuration(500)?.start()
            }

            // Requests a redraw; postInvalidate may be called from any thread.
            postInvalidate()

        }
    }

    companion object {
        private const val TAG = "VideoPlayParentView"
    }
}
