/*
 * Adapter that draws each rule row of a shop check list, picks its status icon and enabled state
 * from the shop view's status and the edit flags, and turns taps and press-and-drag gestures on
 * the left status button into rule status changes. getView binds a row and installs its click and
 * touch listeners. A tap goes to clickItem, which picks a target status from the current one and
 * the unfit-rule config. A long press opens a popup of status options via showItemPopupWindow;
 * dragging right runs flipMove, which moves a highlight and records flipDestStatus, and lifting
 * runs flipUp, which dismisses the popup and applies that choice. The press state lives in single
 * fields shared by all rows, so ACTION_DOWN must fill it before the gesture callbacks read it, and
 * every change goes through CruiseModelUtils.changeRulerItemState with callBack.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.configs.CruiseModelUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.ui.base.BaseListViewAdapter
import com.teldatro.ui.base.BaseListViewHolder
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.socks.library.KLog
import kotlin.math.min

/**
 * desc:核对规则适配器
 */
class CruiseShopRulesNewAdapter : BaseListViewAdapter<CruiseRulesBo>,IRulesCheckable {

    /**
     * Log tag for every KLog call in this adapter.
     */
    private val TAG = CruiseShopRulesNewAdapter::class.java.simpleName
    /**
     * Set only through setCheckable; rows react to taps and gestures only while both this and
     * isEnable are true.
     */
    private var isCheckable = true  //是否可以点击
    private var isEnable = true  //巡店单是否可编辑
    private var isScoreShow = true  //是否显示分数
    private var itemPopupMenu: PopupWindow? = null  //规则子项详情气泡
    /**
     * Left button of the row last pressed, stored on ACTION_DOWN so the single-tap handler can
     * pass it to clickItem.
     */
    private var cacheRadioButton: RadioButton? = null
    private var menuOkBtn: RadioButton? = null  // 合格按钮
    private var menuErrorBtn: RadioButton? = null  // 整改按钮
    private var menuUnfitBtn: RadioButton? = null  // 不适应按钮
    /**
     * Highlight inside the popup; flipMove re-anchors it to the left, middle or right of the
     * option group to mark the option under the finger.
     */
    private var rectBgView: View? = null
    /**
     * X of the last single-pointer ACTION_DOWN; flipMove measures the drag distance from it.
     */
    private var mPreviousX: Float = 0f
    /**
     * Row position and item stored on ACTION_DOWN and read later by the gesture callbacks, which
     * receive no row of their own.
     */
    private var currentPosition: Int = 0
    private var currentData: CruiseRulesBo? = null
    /**
     * Copy of the down event made with MotionEvent.obtain; showItemPopupWindow places the popup
     * from its x and y, and flipUp sets it back to null.
     */
    private var mPressPointEvent: MotionEvent? = null
    /**
     * Built on the first bound row and then shared by all rows; it decides between a single tap
     * and a long press.
     */
    private var gestureOk: GestureDetector? = null
    /**
     * Set by a long press so the following tap-up is not also treated as a click; ACTION_UP and
     * flipUp clear it.
     */
    private var isDownPressing = false
    val unfitList = mutableListOf<CruiseRulesBo>()
    /**
     * Passed with each row to setSpanRulerDetailTile when the title is built.
     */
    var checkKeyWords: String = ""
    /**
     * Status chosen by dragging: 1, 0 or -1, or 2 for nothing chosen. Each single-pointer down
     * resets it to 2, and flipUp applies only the first three.
     */
    private var flipDestStatus = 2  //默认未选择
    /**
     * Told when a long press starts (true) and ends (false), and passed on to
     * changeRulerItemState.
     */
    private var callBack: IRulesCheckCallBack? = null
    /**
     * Its viewShopStatus drives row enabling, which popup options exist and what a tap changes a
     * rule to.
     */
    private var dbViewObj: CruiseShopDBviewListObj? = null
    private var mContext: Context? = null

    /**
     * Leaves dbViewObj null. initConfig later sets dbViewObj.
     */
    constructor(activity: Activity?,callBack: IRulesCheckCallBack?):super(activity){
        this.callBack = callBack
        mContext = activity
    }

    /**
     * Sets all configuration at once; callBack stays null until setCallBack.
     */
    constructor(isEnable: Boolean, isScoreShow: Boolean,
                data: CruiseShopDBviewListObj?, activity: Activity?) : super(activity) {
        this.isEnable = isEnable
        this.isScoreShow = isScoreShow
        dbViewObj = data
        mContext = activity
    }

    /**
     * Replaces the configuration and redraws every row through notifyDataSetChanged.
     */
    fun initConfig(isEnable: Boolean, isScoreShow: Boolean, data: CruiseShopDBviewListObj?) {
        this.isEnable = isEnable
        this.isScoreShow = isScoreShow
        dbViewObj = data
        notifyDataSetChanged()
    }

    fun setCallBack(callBack: IRulesCheckCallBack) {
        this.callBack = callBack
    }

    /**
     * Reuses or inflates the row view, then binds only when mList has items; with an empty list
     * the row is returned without text, icon or listeners.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertItemView = convertView
        if (convertItemView == null) {
            convertItemView = layoutInflater.inflate(R.layout.item_cruise_rules_item, null)
        }
        val checkBox = BaseListViewHolder.get<AppCompatCheckedTextView>(convertItemView, R.id.check_box_selector)//选择框
        val leftRadioButton = BaseListViewHolder.get<RadioButton>(convertItemView, R.id.left_rb) //左侧状态
        if (!ListUtils.isEmpty(mList)) {
            val itemData = mList[position]!!
            CruiseModelUtils.setSpanRulerDetailTile(mActivity, itemData, isScoreShow, checkKeyWords, checkBox)
            KLog.i(TAG,"position->$position , isCheckable $isCheckable ,current is enable:$isEnable !~item state:${itemData.status}")
            KLog.i(TAG, "$position item ${checkBox.text}  leftRadioButton isChecked ： ${itemData.status == 0}")

            // A view status of -1 marks the whole shop view as unfit: grey text, the unfit icon
            // and both controls disabled, whatever the edit flags say.
            if (dbViewObj?.viewShopStatus == -1) {
                checkBox.isChecked = isCheckable && isEnable
                KLog.i(TAG, "$position item ${checkBox.text} is unfit ,forbidden click ,disable it !")
                leftRadioButton.isEnabled = false
                checkBox.isEnabled = false

                checkBox.setTextColor(checkBox.resources.getColor(R.color.grey_9F9F9F))
                val drawble = mContext?.resources?.getDrawable(R.drawable.ico_rules_unfit40)
                drawble?.setBounds(0, 0, drawble.intrinsicWidth, drawble.intrinsicHeight)
                leftRadioButton.setCompoundDrawables(drawble, null, null, null)

            } else {
                leftRadioButton.isEnabled = isCheckable && isEnable
                checkBox.isEnabled = isCheckable && isEnable
                checkBox.setTextColor(checkBox.resources.getColor(R.color.main_text_gray_color))
                // Status picks the icon: 0 shows the error icon, -1 the unfit icon, and 1 or any
                // other value the same normal icon.
                when (itemData.status) {
                    0 -> {
                        val drawble = mContext?.resources?.getDrawable(R.drawable.ico_ruler_error40_new)
                        drawble?.setBounds(0, 0, drawble.intrinsicWidth, drawble.intrinsicHeight)
                        leftRadioButton.setCompoundDrawables(drawble, null, null, null)
                    }
                    1 -> {
                        val drawble = mContext?.resources?.getDrawable(R.drawable.ico_rules_40)
                        drawble?.setBounds(0, 0, drawble.intrinsicWidth, drawble.intrinsicHeight)
                        leftRadioButton.setCompoundDrawables(drawble, null, null, null)
                    }
                    -1 -> {
                        val drawble = mContext?.resources?.getDrawable(R.drawable.ico_rules_unfit_new)
                        drawble?.setBounds(0, 0, drawble.intrinsicWidth, drawble.intrinsicHeight)
                        leftRadioButton.setCompoundDrawables(drawble, null, null, null)
                    }
                    else -> {
                        val drawble = mContext?.resources?.getDrawable(R.drawable.ico_rules_40)
                        drawble?.setBounds(0, 0, drawble.intrinsicWidth, drawble.intrinsicHeight)
                        leftRadioButton.setCompoundDrawables(drawble, null, null, null)
                    }
                }

            }

            // Read-only rows are shown checked, grey and not clickable, overriding the enable
            // state set above; editable rows are checked exactly when status is 0.
            if (!isCheckable || !isEnable) {
                KLog.i(TAG,"set clickable false ,current is disable !~item state:${dbViewObj?.viewShopStatus},${dbViewObj?.viewShopName}")
                checkBox.isClickable = false
                checkBox.isChecked = true
                leftRadioButton.isEnabled = false
                checkBox.setTextColor(checkBox.resources.getColor(R.color.grey_9F9F9F))
            } else {
                checkBox.isChecked = itemData.status == 0
                leftRadioButton.isChecked = itemData.status == 0
            }


            // A tap on the title goes to clickItem only when both isEnable and isCheckable are
            // true.
            checkBox.setOnClickListener {
                if (!isEnable || !isCheckable) {
                } else {
                    clickItem(leftRadioButton, itemData, position)
                }
            }

            if (gestureOk == null) {
                gestureOk = GestureDetector(mContext, object : GestureDetector.SimpleOnGestureListener() {
                    // Uses the row data stored on ACTION_DOWN; a tap ending a long press is
                    // ignored because isDownPressing is already true.
                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        val flag = super.onSingleTapUp(e)
                        if (!isDownPressing) {
                            KLog.i(TAG,"onLongPress~isDownPressing:$isDownPressing,单击事件! single click!!! ${currentData?.ruleName}")
                            if (!isEnable || !isCheckable) {
                            } else {
                                clickItem(cacheRadioButton, currentData, currentPosition)
                            }
                        }
                        return flag
                    }

                    // Asks the callback to block parent scrolling, then opens the option popup;
                    // dbViewObj and currentData must both be set here, as the !! would throw.
                    override fun onLongPress(e: MotionEvent) {
                        super.onLongPress(e)
                        isDownPressing = true
                        //长按屏蔽recyclerview和上一级scort的滚动
                        KLog.i(TAG,"onLongPress~禁用recyclerview滚动事件！${e.x},${e.y}")
                        callBack?.onChildLongPressAction(currentPosition,dbViewObj!!,true)
                        showItemPopupWindow(checkBox, currentData!!, e)
                    }
                })
            }

            leftRadioButton.setOnTouchListener(View.OnTouchListener { v, event ->
                if (event != null) {
                    val pointCount = event.pointerCount
                    // When the view status is -1 the detector is not fed, so taps and long presses
                    // never fire, though down, move and up are still handled below.
                    if (dbViewObj?.viewShopStatus != -1) {
                        gestureOk?.onTouchEvent(event)
                    }
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            dbViewObj?.let { callBack?.onChildLongPressAction(position, it, true) }
                            // Press state is stored only for a one-finger down; a multi-touch down
                            // leaves the earlier state as it was.
                            if (pointCount == 1) {
                                flipDestStatus = 2
                                currentPosition = position
                                cacheRadioButton = leftRadioButton
                                currentData = itemData
                                mPreviousX = event.x
                                mPressPointEvent = MotionEvent.obtain(event)
                                //ACTION_DOWN时获取x点击位置,并禁止父容器拦截点击事件
                                (convertItemView?.parent as ViewGroup).requestDisallowInterceptTouchEvent(true)
                            }
                        }
                        MotionEvent.ACTION_MOVE -> {
                            KLog.i(TAG,"positiveRb ACTION_MOVE~pointCount:$pointCount")
                            if (pointCount == 1) {
                                // Dragging with one finger moves the popup highlight; extra
                                // fingers are ignored.
                                flipMove(event, mContext)
                            }
                        }
                        MotionEvent.ACTION_UP -> {
                            // Lift applies any chosen status through flipUp, then lets the parent
                            // intercept touches again.
                            isDownPressing = false
                            flipUp(position, itemData)
                            (convertItemView?.parent as ViewGroup).requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    // Every non-null event is consumed so this button receives the whole
                    // down-move-up sequence.
                    return@OnTouchListener true
                }
                false
            })
        }
        return convertItemView!!
    }

    /**
     * 规则详情
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showItemPopupWindow(anchorView: View, data: CruiseRulesBo, e: MotionEvent) {
        // A new content view is inflated on each call, but it is only attached when the popup is
        // built; a popup still showing keeps its first view.
        val popupContentView: View = View.inflate(mContext, R.layout.popup_cruise_rules_item, null)
        if (itemPopupMenu == null) {
            itemPopupMenu = PopupWindow(popupContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            itemPopupMenu!!.isOutsideTouchable = true
            itemPopupMenu!!.isFocusable = true
            itemPopupMenu!!.setBackgroundDrawable(ColorDrawable(0))
            itemPopupMenu!!.animationStyle = R.style.PopupAnimation
            // Clearing the field on dismiss makes the next long press build a fresh popup and look
            // up its option views again.
            itemPopupMenu!!.setOnDismissListener {
                itemPopupMenu = null
            }
            //设置popup层级
            CruiseShopUtils.popupLevelTop = itemPopupMenu

            rectBgView = popupContentView.findViewById(R.id.rect_bg_view)
            menuOkBtn = popupContentView.findViewById(R.id.positive_rb)
            menuErrorBtn = popupContentView.findViewById(R.id.negative_rb)
            menuUnfitBtn = popupContentView.findViewById(R.id.unfit_rb)
        }

        val location = IntArray(2)
        anchorView.getLocationInWindow(location)
        val pressX: Float = mPressPointEvent?.x ?: 0f
        val pressY: Float = mPressPointEvent?.y ?: 0f

        KLog.i(TAG, "showItemPopupWindow~${location[0]},${location[1]}, view x,y :$pressX,$pressY")

        // The unfit option shows only when the config allows it and the list has more than one
        // rule. Otherwise it is hidden, and with a view status of 1 no popup opens, since only the
        // OK option would remain.
        if (CompanyConfigUtils.isCruiseUnfitRule(mContext) && (mList?.size ?: 0) > 1) {
            KLog.i(TAG, "不适应编辑配置开：====>>>>显示不适应!")
            menuUnfitBtn?.visibility = View.VISIBLE
        } else {
            menuUnfitBtn?.visibility = View.GONE
            if (dbViewObj?.viewShopStatus == 1) {
                KLog.i(TAG, "不适应编辑配置关：====>>>>合格状态不显示弹窗~仅有一个合格选项~！return()")
                return
            }
        }

        // Error is hidden when the view status is 1. This gives OK and unfit, OK and error, or all
        // three options.
        if (dbViewObj?.viewShopStatus == 1) {
            menuErrorBtn?.visibility = View.GONE
        } else {
            menuErrorBtn?.visibility = View.VISIBLE
        }

        val heart = DensityUtils.dip2px(mContext, 5f)
        val minWidth = when (data.status) {
            -1 -> {
                DensityUtils.dip2px(mContext, 27f + 55f)
            }
            0 -> {
                DensityUtils.dip2px(mContext, 45f)
            }
            else -> {
                heart
            }
        }
        //重置布局参数，回到默认状态
        val layoutParams2 = rectBgView?.layoutParams as ConstraintLayout.LayoutParams //获取当前控件的布局对象
        // Puts the highlight back on the first (OK) option so the previous drag's position does
        // not carry over.
        layoutParams2.leftToLeft = R.id.radio_group
        layoutParams2.topToTop = R.id.radio_group
        layoutParams2.bottomToBottom = R.id.radio_group
        layoutParams2.rightToRight = ConstraintLayout.LayoutParams.UNSET
        rectBgView?.layoutParams = layoutParams2
        // Horizontal offset is the down x minus the long-press x, capped by the anchor's window x
        // when that is positive; for example down 120, long press 100 and anchor x 10 give min(10,
        // 20) = 10.
        var offsetXD = (pressX - e.x).toInt()
        if (location[0] > 0.1f) {
            offsetXD = min(location[0], (pressX - e.x).toInt())
        }
        // Opens the popup 230 pixels above the stored press y, with NO_GRAVITY so the offsets are
        // plain window coordinates.
        itemPopupMenu?.showAtLocation(anchorView, Gravity.NO_GRAVITY, offsetXD, (pressY - 230).toInt())
    }

    /**
     * Ends a press: clears the press state and, only if the popup is showing, dismisses it and
     * applies flipDestStatus (0 error, 1 OK, -1 unfit, 2 nothing). It always tells the callback
     * the press has ended; dbViewObj must be non-null for that call.
     */
    private fun flipUp(position: Int, data: CruiseRulesBo?) {
        KLog.i(TAG, "flipUp~ pos->$position, data.viewShopName:${data?.ruleName}, viewStatus : ${data?.status}")
        mPressPointEvent = null
        isDownPressing = false
        if (itemPopupMenu != null && itemPopupMenu!!.isShowing) {
            itemPopupMenu!!.dismiss()
            when (flipDestStatus) {
                0 -> {
                    clickError(data, position)
                }
                1 -> {
                    clickOK(data, position)
                }
                -1 -> {
                    clickUnfit(data, position)
                }
                else -> {
                    KLog.i(TAG, "未选择~")
                }
            }
        }

        callBack?.onChildLongPressAction(position,dbViewObj!!,false)
    }

    /**
     * Drag distance is the rightward x change since ACTION_DOWN. Up to 5dp it hides the highlight
     * and returns false, leaving flipDestStatus unchanged; beyond that it is capped at 81dp and
     * mapped to an option zone.
     */
    private fun flipMove(event: MotionEvent, context: Context? = null): Boolean {
        val deltaX = event.x - mPreviousX
        val minWidth = DensityUtils.dip2px(context, 5f)//最小值
        KLog.i(TAG, "flipMove~ deltaX:$deltaX , minWidth:$minWidth")
        if (deltaX <= minWidth) {
            rectBgView?.visibility = View.GONE
            return false
        } else {
            rectBgView?.visibility = View.VISIBLE
        }

        val maxWidth = DensityUtils.dip2px(context, 80f + 1f)
        val width = itemPopupMenu?.contentView?.width?.toFloat() ?: 0f
        KLog.i(TAG, "width:$width , maxWidth 80dp:$maxWidth，deltaX:$deltaX")
        val dx = if (deltaX > maxWidth) maxWidth.toFloat() else deltaX
        // Zone edges: up to 30dp selects OK, and in the three-option layout up to 55dp selects
        // error. At density 2 a drag of 80px exceeds 10, lies in 60..110 and so selects error.
        val maxL0 = DensityUtils.dip2px(context, 30f).toFloat()
        val maxL1 = DensityUtils.dip2px(context, 45f + 10f /*margin*/).toFloat()

        if (rectBgView != null) {
            val layoutParams2 = rectBgView?.layoutParams as ConstraintLayout.LayoutParams//获取当前控件的布局对象
            // Two options, OK and error: the first 30dp selects OK and anything further selects
            // error, with the highlight anchored right.
            if (menuErrorBtn?.visibility == View.VISIBLE && menuUnfitBtn?.visibility == View.GONE) {
                when (dx) {
                    in 0f..maxL0 -> {
                        flipDestStatus = 1
                        layoutParams2.leftToLeft = R.id.radio_group
                        layoutParams2.topToTop = R.id.radio_group
                        layoutParams2.bottomToBottom = R.id.radio_group
                        layoutParams2.rightToRight = ConstraintLayout.LayoutParams.UNSET
                    }
                    else -> {
                        val left = DensityUtils.dip2px(context, 45f)  //空白处实际宽45
                        flipDestStatus = 0
                        layoutParams2.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                        layoutParams2.rightToRight = R.id.radio_group
                        layoutParams2.topToTop = R.id.radio_group
                        layoutParams2.bottomToBottom = R.id.radio_group
                    }
                }
            } else if (menuErrorBtn?.visibility == View.GONE && menuUnfitBtn?.visibility == View.VISIBLE) {
                when (dx) {
                    in 0f..maxL0 -> {
                        flipDestStatus = 1
                        layoutParams2.leftToLeft = R.id.radio_group
                        layoutParams2.topToTop = R.id.radio_group
                        layoutParams2.bottomToBottom = R.id.radio_group
                        layoutParams2.rightToRight = ConstraintLayout.LayoutParams.UNSET
                    }
                    else -> {
                        val left = DensityUtils.dip2px(context, 45f)  //空白处实际宽45
                        flipDestStatus = -1
                        layoutParams2.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                        layoutParams2.rightToRight = R.id.radio_group
                        layoutParams2.topToTop = R.id.radio_group
                        layoutParams2.bottomToBottom = R.id.radio_group
                    }
                }
            } else {
                when (dx) {
                    in 0f..maxL0 -> {
                        flipDestStatus = 1
                        layoutParams2.leftToLeft = R.id.radio_group
                        layoutParams2.topToTop = R.id.radio_group
                        layoutParams2.bottomToBottom = R.id.radio_group
                        layoutParams2.rightToRight = ConstraintLayout.LayoutParams.UNSET
                    }
                    in maxL0..maxL1 -> {
                        val left = DensityUtils.dip2px(context, 45f)
                        flipDestStatus = 0
                        layoutParams2.leftToLeft = R.id.radio_group
                        layoutParams2.rightToRight = R.id.radio_group
                        layoutParams2.topToTop = R.id.radio_group
                        layoutParams2.bottomToBottom = R.id.radio_group
                    }
                    else -> {
                        flipDestStatus = -1
                        layoutParams2.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                        layoutParams2.rightToRight = R.id.radio_group
                        layoutParams2.topToTop = R.id.radio_group
                        layoutParams2.bottomToBottom = R.id.radio_group
                    }
                }
            }
            // Assigning the params back is what makes the view lay out at its new anchor.
            rectBgView?.layoutParams = layoutParams2
        }
        return true
    }

    /**
     * With a view status of 0 or 2 a tap toggles: a checked button goes to 1 unchecked, an
     * unchecked one to 0 checked. With the unfit config on, the item status cycles instead: 1 to
     * 0, 0 to -1, -1 to 1, and other statuses keep the toggle result.
     */
    private fun clickItem(radioButton: RadioButton?, data: CruiseRulesBo?, position: Int) {
        if (dbViewObj?.viewShopStatus == 0
                || dbViewObj?.viewShopStatus == 2) {
            var destStatus = if (radioButton?.isChecked == true) 1 else 0
            var isChecked = radioButton?.isChecked != true
            if (CompanyConfigUtils.isCruiseUnfitRule(mContext)) {
                when (data?.status) {
                    -1 -> {
                        destStatus = 1
                        isChecked = false
                    }
                    0 -> {
                        destStatus = -1
                        isChecked = false
                    }
                    1 -> {
                        destStatus = 0
                        isChecked = true
                    }
                }
            }
            KLog.i(TAG, "clickItem~ pos:$position -> ${data?.ruleName}, viewStatus : ${data?.status}, destStatus:$destStatus , isChecked:$isChecked")
            CruiseModelUtils.changeRulerItemState(position, destStatus, data, dbViewObj, isChecked, callBack)
        }else if (dbViewObj?.viewShopStatus == 1) {
            if (CompanyConfigUtils.isCruiseUnfitRule(mContext)) {
                var destStatus = 1
                var isChecked = false
                when (data?.status) {
                    -1 -> {
                        destStatus = 1
                        isChecked = false
                    }
                    0 -> {
                        destStatus = 1
                        isChecked = false
                    }
                    1 -> {
                        destStatus = -1
                        isChecked = false
                    }
                }
                KLog.i(TAG, "clickItem~ pos:$position -> ${data?.ruleName}, viewStatus : ${data?.status}, destStatus:$destStatus , isChecked:$isChecked")
                CruiseModelUtils.changeRulerItemState(position, destStatus, data, dbViewObj, isChecked, callBack)
            }

        }
    }

    /**
     * Fixed-target setters used by flipUp; the checked flag is true only for error, matching
     * getView's rule that status 0 is shown checked.
     */
    private fun clickUnfit(data: CruiseRulesBo?, position: Int) {
        KLog.i(TAG, "clickUnfit~ viewStatus : ${data?.status}")
        CruiseModelUtils.changeRulerItemState(position, -1, data, dbViewObj, false, callBack)
    }

    private fun clickError(data: CruiseRulesBo?, position: Int) {
        KLog.i(TAG, "clickError position:$position ~ dest viewStatus : 0 , ${data?.ruleName} , now status:${data?.status}")
        CruiseModelUtils.changeRulerItemState(position, 0, data, dbViewObj, true, callBack)
    }

    private fun clickOK(data: CruiseRulesBo?, position: Int) {
        KLog.i(TAG, "clickOK~ pos:$position -> ${data?.ruleName}, viewStatus : ${data?.status}")
        CruiseModelUtils.changeRulerItemState(position, 1, data, dbViewObj, false, callBack)
    }

    /**
     * Does not redraw. Listeners read the field live, so clicks follow it at once, while row
     * appearance changes only on the next getView.
     */
    override fun setCheckable(isCheckable: Boolean) {
        this.isCheckable = isCheckable
    }
}
