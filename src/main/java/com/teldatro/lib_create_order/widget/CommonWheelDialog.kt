/*
 * Shows a dialog at the bottom of the screen with a non-cyclic wheel of ElectronicBean locations,
 * and reports the chosen item to a listener. Each item is labelled with its name and a
 * service-status suffix. onCreate builds the view and seeds the selection from the first item.
 * After that, a wheel change listener overwrites the selection fields by index. Confirm hands the
 * stored name, status and id to IWheelCommListener and dismisses, while cancel calls onCancel and
 * dismisses; with no listener set, both buttons only dismiss.
 */
package com.teldatro.lib_create_order.widget

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.teldatro.lib_create_order.R
import com.teldatro.model.smartworkshop.ElectronicBean
import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.widget.wheelview.WheelAdapter
import com.teldatro.widget.wheelview.WheelView

/**
 * @desc：自定义公用滚轮实现
 */
class CommonWheelDialog(
    private val activity: Activity,
    private val title: String,
    private val list: List<ElectronicBean>
) : SweetAlertDialog(activity) {

    /**
     * Assigned in initView during onCreate, so reading any of these views before the dialog is
     * created throws UninitializedPropertyAccessException.
     */
    private lateinit var titleTv: TextView
    private lateinit var cancelTv: TextView
    private lateinit var comfirmTv: TextView
    private lateinit var wheelView: WheelView
    private lateinit var mTip: TextView
    /**
     * 服务状态 1:空闲 2:服务中 其余:暂停服务
     */
    private val OUT_SERVICE = 1
    /**
     * These are matched against serviceStatus in getItem, and any value other than these two is
     * labelled as paused.
     */
    private val IN_SERVICE = 2

    /**
     * 当前显示的数据
     */
    private var currentShowName: String? = null

    /**
     * 当前真实数据
     */
    private var currentRealValue: String? = null

    /**
     * 当前选中项的服务状态
     */
    private var mServiceStatus :Int = 0

    /**
     * Starts from the first item once the wheel is set up. With an empty list, confirming passes -1
     * here, null for both names and 0 for the status.
     */
    private var mLocationId :Int = -1

    private var iWheelCommListener: IWheelCommListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * The layout is inflated with no parent, so its root layout params are not applied; the window
     * attributes set below decide size and position instead.
     */
    private fun initView() {
        val view = LayoutInflater.from(activity).inflate(R.layout.view_wheelview_select, null)
        titleTv = view.findViewById(R.id.item_custom_list_title_tv)
        wheelView = view.findViewById(R.id.wheelview_dialog)
        comfirmTv = view.findViewById(R.id.item_custom_list_confirm_tv)
        cancelTv = view.findViewById(R.id.item_custom_list_cancel_tv)
        mTip = view.findViewById(R.id.no_work_info)
        setContentView(view)

        // The attributes are read, edited for a bottom slide-in at full width and content height,
        // then assigned back so they take effect; if the window is null, every step is skipped.
        val windows = window
        val params = window?.attributes
        //设置弹出动画
        params?.windowAnimations = com.teldatro.lib_common.R.style.BottomInAndOutStyle
        //设置弹出出现位置在底部
        params?.gravity = Gravity.BOTTOM
        params?.width = LinearLayout.LayoutParams.MATCH_PARENT
        params?.height = LinearLayout.LayoutParams.WRAP_CONTENT
        windows?.attributes = params

        titleTv.text = title

        //滚轮不循环滚动
        wheelView.isCyclic = false
        //设置显示的条目个数
        wheelView.visibleItems = 5
        wheelView.adapter = CommonWheelAdapter(list)
        // Seeding from index 0 means confirming without moving the wheel returns the first item.
        if (list.isNotEmpty()) {
            currentShowName = list[0].locationName
            currentRealValue = list[0].locationName
            mServiceStatus = list[0].serviceStatus
            mLocationId = list[0].id
        }
        // newValue is used as an index into list, so it must lie in 0 until list.size. The empty
        // check returns before any indexing and is the only place the tip view's visibility is
        // changed.
        wheelView.addChangingListener { _, _, newValue ->
            if (list.isEmpty()){
                mTip.visibility = View.VISIBLE
                return@addChangingListener
            }else{
                mTip.visibility = View.GONE
            }
            //保存当前选中项
            currentShowName = list[newValue].locationName
            currentRealValue = list[newValue].locationName
            mServiceStatus = list[newValue].serviceStatus
            mLocationId = list[newValue].id
        }

        // Sends whatever the last change event or the seed step stored, then closes the dialog.
        comfirmTv.setOnClickListener {
            iWheelCommListener?.onConfirm(currentShowName, currentRealValue,mServiceStatus,mLocationId)
            dismiss()
        }
        cancelTv.setOnClickListener {
            iWheelCommListener?.onCancel()
            dismiss()
        }
    }

    fun setListener(iWheelCommListener: IWheelCommListener?) {
        this.iWheelCommListener = iWheelCommListener
    }

    inner class CommonWheelAdapter(private val list: List<ElectronicBean>) : WheelAdapter {

        override fun getItemsCount(): Int {
            return list.size;
        }


        /**
         * The label is the name plus a bracketed status text: the in-service string for 2, the
         * free string for 1, and the pause string for 0 or any other value.
         */
        override fun getItem(index: Int): String {
            return when (list[index].serviceStatus) {
                IN_SERVICE -> {
                    list[index].locationName + "(" + activity.getString(R.string.in_service_text) + ")"
                }
                OUT_SERVICE -> {
                    list[index].locationName + "(" + activity.getString(R.string.in_free_text) + ")"
                }
                else -> {
                    list[index].locationName + "(" + activity.getString(R.string.pause_service_text) + ")"
                }
            }
        }

        override fun getMaximumLength(): Int {
            // Returns the length of the longest label built by getItem, status suffix included, or
            // 0 for an empty list; labels of 5 and 8 characters give 8.
            return list.indices.fold(0) { acc, i -> maxOf(acc, getItem(i).length) }
        }
    }


    /**
     * Callback for the two buttons; onConfirm carries name, name, status and id in that order.
     */
    interface IWheelCommListener {
        /**
         * @param newShowName    当前选中的
         * @param currentRealValue   当前真实值
         */
        fun onConfirm(newShowName: String?, currentRealValue: String?,serviceStatus:Int,locationId:Int)

        fun onCancel()
    }
}
