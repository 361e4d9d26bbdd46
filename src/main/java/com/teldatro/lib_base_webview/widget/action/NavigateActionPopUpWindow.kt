/*
 * Builds a drop-down PopupWindow that lists actions, starting with a refresh entry, and lets
 * callers add or clear entries while it lives. A tapped entry goes through the adapter's callback,
 * is passed on to this window's own callback, and then closes the window. The list is held here
 * and pushed to the adapter after each change.
 */
package com.teldatro.lib_base_webview.widget.action

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_base_webview.R

class NavigateActionPopUpWindow(val mActivity: Activity,var callback: ActionFuncCallBack?) {
    private var mPopupWindow:PopupWindow? = null
    private var  adapter:ActionFunctionAdapter?=null
    private var rvJsNativeFunction: RecyclerView? = null
    private val actionFuncList = mutableListOf<ActionModel>()

    init {
        val functionView = View.inflate(mActivity, R.layout.pop_windows_navigate_action,null)

        //添加默认刷新
        actionFuncList.add(ActionModel(mActivity.getString(R.string.device_setting_back_refresh),"REFRESH"))

        rvJsNativeFunction = functionView.findViewById(R.id.rv_js_native_function)
        rvJsNativeFunction?.layoutManager = LinearLayoutManager(mActivity)
        // Bridges the adapter's callback interface to this class's separate one. The callback is
        // read at click time, so reassigning it later takes effect, and a null callback only
        // dismisses.
        val mCallBack = object :ActionFunctionAdapter.ActionFuncCallBack{
            override fun onActionClick(model: ActionModel) {
                callback?.onActionClick(model)
                dismiss()
            }
        }
        adapter = ActionFunctionAdapter(mActivity,mCallBack)
        adapter!!.list = actionFuncList
        rvJsNativeFunction?.adapter = adapter

        mPopupWindow = PopupWindow(functionView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
        }
        mPopupWindow?.let {
            it.isFocusable = true
            it.isTouchable = true
            it.animationStyle = R.style.AnimDown
            // A color int of 0x000000 has zero alpha, so the background is fully transparent.
            it.setBackgroundDrawable(ColorDrawable(0x000000))
        }
        // Taps on the popup's root view outside the list items close the window.
        functionView.setOnClickListener {
            dismiss()
        }
    }

    val isShowing:Boolean get() {
        return mPopupWindow?.isShowing == true
    }

    fun show(view:View){
        mPopupWindow?.showAsDropDown(view,0,20)
    }

    fun dismiss(){
        if (mPopupWindow?.isShowing == true){
            mPopupWindow?.dismiss()
        }
    }

    fun addPopFunctionList(actionName:String,actionInstruct:String,extraInstruct:String){
        // Entries are keyed by actionInstruct. A repeated instruction is ignored even with a
        // different name or extra, so the first one added stays.
        val hasExistAction = actionFuncList.find { it.actionInstruct == actionInstruct }
        if (hasExistAction == null){
            val actionModel = ActionModel(actionName,actionInstruct,extraInstruct)
            actionFuncList.add(actionModel)
            adapter?.refreshList(actionFuncList)
        }

    }

    fun removeAllPopFunctionListExcludeRefresh(){
        // Keeps only entries equal to this freshly built model, comparing name, instruction and
        // the empty extra. Since the list starts with that same entry, the default refresh
        // survives and every added action is dropped.
        actionFuncList.retainAll(arrayListOf(ActionModel(mActivity.getString(R.string.device_setting_back_refresh),"REFRESH")))
        adapter?.refreshList(actionFuncList)
    }

    interface ActionFuncCallBack{
        fun onActionClick(model:ActionModel)
    }

}
