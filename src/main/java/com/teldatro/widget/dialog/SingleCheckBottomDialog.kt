/*
 * Shows a bottom sheet with a single-choice list of NameItemEntity rows and reports the result
 * through ItemCheckInterface. initContentView binds the views, fills a SingleCheckAdapter with
 * allList and defaultItem, and pads the list above the navigation bar. Tapping a row reports that
 * item and closes the sheet. The sure action reports the tapped row, or null if none was tapped.
 * The cancel action reports null. back.onDismiss fires once the fragment detaches.
 */
package com.teldatro.widget.dialog

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_common.R
import com.teldatro.model.NameItemEntity
import com.teldatro.ui.adapter.SingleCheckAdapter
import com.teldatro.utils.DensityUtils
import com.teldatro.widget.guide.util.ScreenUtils

class SingleCheckBottomDialog(val activity: Activity,var title:String,var allList:List<NameItemEntity>?,var defaultItem:String?,var back:ItemCheckInterface):TeldaTroBottomSheetDialogFragment(){
    private var mAdapter: SingleCheckAdapter? = null
    /**
     * Set only by the adapter's row callback, so it stays null until a row is tapped.
     */
    private var sureItem:NameItemEntity?=null
    private var mRecyView: RecyclerView? = null
    private var mCancelBtn: ImageView? = null
    private var mTitle: TextView? = null
    private var mLogo: ImageView? = null
    private var mCustomHeader: LinearLayout? = null
    private var mRecycleLayout: RelativeLayout? = null
    override fun getDialogContentResId(): Int {
        return R.layout.activity_single_check_layout
    }

    override fun setTitle(): String {
        return title
    }

    override fun setSubTitle(): String {
        return ""
    }


    /**
     * Reporting null lets the caller tell a cancel apart from a real choice.
     */
    override fun onCancelClick() {
        back.onItemCheck(null)
        dismiss()
    }

    override fun onSureClick() {
        back.onItemCheck(sureItem)
        dismiss()
    }

    /**
     * This runs however the sheet was closed, so the caller gets onDismiss after any onItemCheck.
     */
    override fun onDetach() {
        back.onDismiss()
        super.onDetach()
    }

    override fun initContentView(view: View) {
        mTitle = view.findViewById(R.id.tv_title) as TextView?
        mLogo = view.findViewById(R.id.iv_logo) as ImageView?
        mCancelBtn = view.findViewById(R.id.iv_close) as ImageView?
        mRecyView = view.findViewById(R.id.rv_local_log) as RecyclerView?
        mCustomHeader = view.findViewById(R.id.ll_custom_head) as LinearLayout?
        mRecycleLayout = view.findViewById(R.id.rl_recycle) as RelativeLayout?
        mLogo?.visibility = View.GONE
        mTitle?.text = title
        // The row callback stores the choice, forwards it to the caller and closes the sheet, so a
        // tap needs no separate confirm.
        mAdapter = SingleCheckAdapter(activity,defaultItem,object :ItemCheckInterface{
            override fun onItemCheck(name: NameItemEntity?) {
                sureItem = name
                back.onItemCheck(sureItem)
                dismiss()
            }

            // Left empty because the outer onDismiss is already sent from onDetach.
            override fun onDismiss() {

            }
        })
        // The list is set after construction, and a null allList is passed on unchanged.
        mAdapter!!.mList = allList
        mRecyView?.layoutManager = LinearLayoutManager(activity)
        mRecyView?.adapter = mAdapter
        // The close icon only dismisses and sends no onItemCheck, unlike onCancelClick.
        mCancelBtn?.setOnClickListener {
            dismiss()
        }

        try {
            //动态获取虚拟按键高度
            val navigationBarHeight: Int = ScreenUtils.getNavigationBarHeight(activity)
            // If rl_recycle is missing, this cast of null to a non-null type throws, and the catch
            // below keeps the default margin.
            val params = mRecycleLayout?.layoutParams as ViewGroup.MarginLayoutParams
            // The 32 is added before dp2px converts the sum; for example, a returned height of 48
            // gives dp2px(activity, 80).
            params.bottomMargin =  DensityUtils.dp2px(activity,navigationBarHeight + 32)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setTitleInVisible(): Boolean {
        return true
    }

    /**
     * onItemCheck carries the chosen item or null, and onDismiss signals that the sheet has
     * closed.
     */
    interface ItemCheckInterface{
        fun onItemCheck(name:NameItemEntity?)
        fun onDismiss()
    }

}
