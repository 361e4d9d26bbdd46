/*
 * Shows a full-screen popup grid of problem filter options, each with a count, and reports choices
 * to the caller through IPopWindowActionListener. The constructor inflates the layout and wires
 * the grid in init. The grid's selection callback records the chosen id and forwards the item.
 * refresh and reset rewrite the shared list's counts or checked flags, redraw the grid and send a
 * summary built by showName. Closing by the back view, by dismiss or by the popup itself hands the
 * whole list to onDismiss.
 */
package com.teldatro.libproblem.widgets

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.teldatro.libproblem.R
import com.teldatro.listener.IOnItemClickCheckCallback
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.lib_utils.ListUtils
import com.teldatro.widget.GridSelectLayout

/**
 * 描述 城市选择
 */
@Deprecated("下个版本删除 当前4.901001 20210622.\n  城市选择\n  Created by lm on 2016/7/31.")
class ProblemFilterPopWindow(private val activity: Activity, list: List<ProblemFilterData>?, private val listener: IPopWindowActionListener?) {

    //控件
    private val popupWindow: PopupWindow
    /**
     * Assigned in init(view), which the constructor runs, so it is set before any public method
     * can be called.
     */
    private lateinit var selectLayout: GridSelectLayout

    /**
     * Stays -1 until the grid reports a selection, then holds the id of the last selected item.
     */
    private var selectedId = -1

    /**
     * The unchecked cast throws if the constructor gets null, so callers must pass a list. This
     * same list object is changed by refresh and reset and handed back in onDismiss.
     */
    private val list: List<ProblemFilterData> = list as List<ProblemFilterData>

    init {

        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.pop_problem_filter, null)
        // Created focusable and filling the screen in both directions.
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        //设置弹出框的属性
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        init(view)
    }

    /**
     * function:  列表数据
     */
    private fun init(view: View) {

        selectLayout = view.findViewById<View>(R.id.pop_problem_filter_layout) as GridSelectLayout
        val back = view.findViewById<View>(R.id.back)
        //获取屏幕宽度
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        val screenWidth = dm.widthPixels
        // Each grid cell is a third of the screen width, e.g. 360 px on a 1080 px display.
        selectLayout.type = 3
        selectLayout.width = screenWidth / 3
        //是否需要num显示
        selectLayout.setHasNum(true)
        selectLayout.initNoTitle(activity, list)
        selectLayout.callback = object : IOnItemClickCheckCallback {
            override fun onItemClick(v: View?, position: Int, isSelected: Boolean) {

            }

            // Only selection events are acted on; item clicks above are ignored.
            override fun onItemSelected(data: ProblemFilterData) {
                selectedId = data.id
                listener?.onShowInfo(data)
            }
        }
        // Back only dismisses; the popup's dismiss listener then passes the list to onDismiss, so
        // every close path reports the same way.
        back.setOnClickListener { dismiss() }
        //监听pop的实现操作
        popupWindow.setOnDismissListener { listener?.onDismiss(list) }
        //设置PopupWindow外部可触摸
        popupWindow.isOutsideTouchable = true
        //设置pop可点击，为false点击事件无效，默认为true
        popupWindow.isTouchable = true
    }

    fun dismiss() {
        // Checking isShowing means a second call does nothing.
        if (popupWindow != null && popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    fun isShowing(): Boolean {
        return popupWindow.isShowing
    }

    fun reset() {
        selectLayout.refreshData(list)
    }

    fun reset(datalist: List<ProblemFilterData>) {

        // Copies checked flags shifted by two: datalist[i] goes to list[i-2], so datalist's first
        // two entries are skipped. A 5-item datalist sets list[0..2] from datalist[2..4]. An empty
        // datalist changes nothing and notifies no one.
        if (!ListUtils.isEmpty(datalist)) {
            val size = datalist.size
            for (i in 2 until size) {
                list[i - 2].isChecked = datalist[i].isChecked
            }
            selectLayout.refreshData(list)
            listener?.onShowInfo(this.showName)
        }
    }

    fun refresh(reviewCount: Int, modifyCount: Int, complete: Int) {
        if (!ListUtils.isEmpty(list) && list.size > 2) {
            // Index 0 gets modifyCount, index 1 reviewCount and index 2 complete. Lists with fewer
            // than three items are left untouched.
            list[0].num = modifyCount
            list[1].num = reviewCount
            list[2].num = complete
            selectLayout.refreshData(list)
            listener?.onShowInfo(this.showName)
        }
    }

    /**
     * function: 重置所有选中属性
     * @param isChecked 是否选中
     */
    private fun resetAllList(isChecked: Boolean) {

        // Sets every item's checked flag to the same value, without redrawing the grid or
        // notifying the listener.
        if (!ListUtils.isEmpty(list)) {
            val size = list.size
            for (i in 0 until size) {
                list[i].isChecked = isChecked
            }
        }
    }

    /**
     * function:显示选中的名字
     *
     * @return 选中的名字、id 合计及数量合计
     */
    private val showName: ProblemFilterData
        get() {
            // With an empty list the returned object keeps ProblemFilterData's default fields.
            val data = ProblemFilterData()
            if (!ListUtils.isEmpty(list)) {
                val selectStr = StringBuilder()
                var id = 0
                var num = 0
                var i = 0
                val size = list.size
                while (i < size) {
                    val item = list[i]
                    if (item.isChecked) {
                        selectStr.append(item.name)
                        // Ids and counts of checked items are summed: checked items with ids 1 and
                        // 2 and nums 4 and 5 give id 3 and num 9. Names are joined with no
                        // separator.
                        id += item.id
                        num += item.num
                    }
                    i++
                }
                // When nothing is checked the name falls back to the problem_type string.
                data.name = if (TextUtils.isEmpty(selectStr.toString())) activity.getString(R.string.problem_type) else selectStr.toString()
                data.id = id
                data.num = num
            }
            return data
        }

    /**
     * function:显示下拉列表
     *
     * @param v 下拉的按钮
     */
    fun show(v: View) {
        // Below API 24 the popup drops down from the anchor, shifted right by two thirds of the
        // screen width minus the dp10 dimension. COMPLEX_UNIT_PX leaves that pixel value
        // unchanged, so a 1080 px screen with dp10 = 30 px gives an offset of 690.
        if (Build.VERSION.SDK_INT < 24) {
            val gdWidth = activity.resources.displayMetrics.widthPixels * 2 / 3
            val popViewWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(R.dimen.dp10), activity.resources.displayMetrics).toInt()
            val xOffset = gdWidth - popViewWidth
            popupWindow.update()
            popupWindow.showAsDropDown(v, xOffset, 0)
        } else {
            // From API 24 the popup is placed at absolute screen coordinates directly under the
            // anchor's bottom edge.
            val location = IntArray(2)
            v.getLocationOnScreen(location)
            val x = location[0]
            val y = location[1]
            // Only above API 24 is the height cut to the space below the anchor: display height
            // 1920, anchor top 200 and anchor height 100 give 1620. At exactly API 24 the
            // full-screen height stays.
            if (Build.VERSION.SDK_INT > 24) { // 弹窗高度限制为锚点下方剩余空间
                val h = activity.windowManager.defaultDisplay.height
                val height = popupWindow.height
                if (height == ViewGroup.LayoutParams.MATCH_PARENT || h <= height) {
                    popupWindow.height = h - y - v.height
                }

            }
            popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, y + v.height)
            popupWindow.update()
        }

    }

    /**
     * onShowInfo receives either the selected item or the summary from showName; onDismiss
     * receives the shared list.
     */
    interface IPopWindowActionListener {
        fun onDismiss(list: List<ProblemFilterData>)

        fun onShowInfo(data: ProblemFilterData)
    }
}
