/*
 * Shows a titled popup holding a four-column grid of strings and dims the host activity window
 * while the popup is open. The popup, its adapter and the close button are built once in the
 * constructor. show() then lowers the window alpha, fills the adapter and displays the popup
 * centred. The dismiss listener restores full opacity through the same mParams that show() stored,
 * so show() must run before any dismissal.
 */
package com.teldatro.librealproperty.wigets.base

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.adapter.PopupWindowAdapter

class MyPopupWindow (private val mContext: Context, private val mActivity: Activity, private val title: String) {

    /**
     * Created in initView() and reused for every show/hide, so callers never build a new popup per
     * display.
     */
    private lateinit var mPopupWindow: PopupWindow
    private lateinit var mLayoutInflater: LayoutInflater
    private lateinit var mPopupAdapter: PopupWindowAdapter
    /**
     * Assigned only in show(); the dismiss listener writes alpha back through it, which relies on
     * show() having run first.
     */
    private lateinit var mParams: WindowManager.LayoutParams

    init {
        initView()
    }

    private fun initView() {
        mLayoutInflater = LayoutInflater.from(mContext)

        val popupView: View = mLayoutInflater.inflate(R.layout.popup_view_brought_customer_more, null)
        mPopupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        //设置弹窗开关动画
        mPopupWindow.animationStyle = R.style.PopupAnimation
        // With both outside-touchable and focusable set, touching outside the popup dismisses it,
        // which also triggers the alpha restore below.
        mPopupWindow.isOutsideTouchable = true
        mPopupWindow.isFocusable = true
        mPopupWindow.isTouchable = true

        // Every dismissal path (the close icon, hide(), or an outside touch) ends here, so the
        // dimming is always undone in one place.
        mPopupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                //设置屏幕透明度
                mParams.alpha = 1.0f
                mActivity.window.attributes = mParams
            }
        })

        //设置popupView
        val mRecyclerView = popupView.findViewById(R.id.recyclerview) as RecyclerView
        val mCloseIv    = popupView.findViewById(R.id.iv_close) as ImageView
        val mTitleTv    = popupView.findViewById(R.id.tv_title) as TextView

        // Four items per row; longer lists wrap to further rows.
        val gridLayoutManager = GridLayoutManager(mContext, 4)
        mPopupAdapter = PopupWindowAdapter(mActivity)

        mRecyclerView.layoutManager = gridLayoutManager
        mRecyclerView.adapter = mPopupAdapter
        mCloseIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mPopupWindow.dismiss()
            }
        })

        mTitleTv.text = title

    }

    /**
     * Dims first, then refreshes the data, then shows, so the popup opens already filled. resId is
     * inflated fresh and used only as the parent view for showAtLocation; with Gravity.CENTER and
     * zero offsets the popup sits in the middle of the window.
     */
    fun show(data: List<String>, resId: Int) {
        //设置屏幕透明度
        mParams = mActivity.window.attributes
        // 0.7 dims the activity behind the popup; onDismiss puts it back to 1.0.
        mParams!!.alpha = 0.7f
        mActivity.window.attributes = mParams

        mPopupAdapter.refreshList(data)

        mPopupWindow.showAtLocation(mLayoutInflater.inflate(resId, null), Gravity.CENTER, 0, 0)
    }

    fun hide() {
        mPopupWindow.dismiss()
    }
}
