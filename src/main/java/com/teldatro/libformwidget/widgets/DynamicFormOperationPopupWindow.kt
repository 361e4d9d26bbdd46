/*
 * Builds a popup whose content is an inflated layout holding one SimpleButtonView per CrmBtnInfo,
 * and reports button taps through TvClickInterface. Builder collects size, background, touch and
 * animation settings into PopupController.PopupParams. create() inflates the layout, fills the
 * button row and stores the view in those params. It then makes the window, applies the params to
 * the window's PopupController and measures the view without limits, so getWidth and getHeight
 * return its natural size. dismiss restores the background level to 1.0f.
 */
package com.teldatro.libformwidget.widgets

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libformwidget.R
import com.teldatro.model.crm.CrmBtnInfo
import com.teldatro.utils.CommonUtils
import com.teldatro.widget.PopupController

/**
 * 客户操作弹框
 */
class DynamicFormOperationPopupWindow private constructor(context: Context) : PopupWindow() {
    /**
     * Each window owns one controller, which the size getters, dismiss and Builder.create all go
     * through.
     */
    val controller = PopupController(context, this)

    /**
     * 获得宽度
     */
    override fun getWidth(): Int {
        // This reflects the view's size only after measure has run, which create() does before
        // returning the window.
        return controller.getmPopupView().measuredWidth
    }

    /**
     * 获得高度
     */
    override fun getHeight(): Int {
        return controller.getmPopupView().measuredHeight
    }

    override fun dismiss() {
        // The background level is reset after every dismiss, so any level given to
        // setBackGroundLevel is undone when the window closes.
        super.dismiss()
        //让背景变亮的方法
        controller.setBackGroundLevel(1.0f)
    }

    //所有的参数
    class Builder(context: Context?) {
        /*存放所有的参数*/
        private val params: PopupController.PopupParams = PopupController.PopupParams(context)
        /**
         * Receives info.type of a tapped button; while it is null, taps are dropped silently.
         */
        private var clickListener:TvClickInterface?=null
        private var needAddSign:Boolean=false
        private var needBack:Boolean=false
        private var needForward:Boolean=false
        private var addSignShowName :String?=null
        private var backShowName :String?=null
        private var forwardShowName:String?=null
        private var btnList :List<CrmBtnInfo>  =ArrayList()

        fun setTvOnclickListener(mClickListener:TvClickInterface?) :Builder{
            this.clickListener=mClickListener
            return this
        }

        //设置宽和高
        fun setWidthAndHeight(width: Int, height: Int): Builder {
            params.mWidth = width
            params.mHeight = height
            return this
        }

        //设置背景透明度
        fun setBackGroundLevel(level: Float): Builder {
            // Choosing a level also switches the background effect on; without this call isShowBg
            // keeps whatever value PopupParams starts with.
            params.isShowBg = true
            params.bg_level = level
            return this
        }

        //设置popup外部是否可触摸
        fun setOutsideTouchable(touchable: Boolean): Builder {
            params.isTouchable = touchable
            return this
        }

        //设置popup的弹出动画
        fun setAnimationStyle(animationStyle: Int): Builder {
            params.isShowAnim = true
            params.animationStyle = animationStyle
            return this
        }

        //设置是否需要加签及其显示名称
        fun setNeedAddSign(need_add_sign: Boolean ,showName:String?): Builder {
            this.needAddSign = need_add_sign
            addSignShowName=showName
            return this
        }

        //设置是否需要回退及其显示名称
        fun setNeedBack(need_back: Boolean,showName:String?): Builder {
            this.needBack = need_back
            backShowName=showName
            return this
        }
        //设置是否需要转交及其显示名称
        fun setNeedForward(need_forward: Boolean,showName:String?): Builder {
            this.needForward = need_forward
            forwardShowName=showName
            return this
        }

        fun setBtnList(crmBtnList: List<CrmBtnInfo>) :Builder {
            btnList=crmBtnList
            return this
        }

        fun create(): DynamicFormOperationPopupWindow{
            val view = LayoutInflater.from(
                params.mContext
            ).inflate(
                R.layout.popwindow_all_operation_layout,
                null
            )
            val llBtn = view.findViewById<LinearLayout>(R.id.ll_btn)
            // An empty list skips the loop, leaving ll_btn with only what the layout itself
            // contains.
            if (!ListUtils.isEmpty(btnList)) {
                for (info in btnList) {
                    // The Builder's context must be an Activity here; any other Context, or null,
                    // makes this cast throw as soon as the list has one entry.
                    val btnViewBuilder= SimpleButtonView.Builder(params.mContext as Activity)
                    btnViewBuilder.setType_2(info.type)
                    btnViewBuilder.setIcon_2(info.icon)
                    btnViewBuilder.setTitle_2(info.name)
                    btnViewBuilder.setTitleColor_2(info.colorRes)
                    btnViewBuilder.setListener_2(object : SimpleButtonView.IBtnClick {
                        override fun onItemClick(type: Int) {
                            // The type argument is ignored and the captured info.type is reported
                            // instead. Taps on entries whose canClick is false, or taps that
                            // CommonUtils.isFastRepeatClick(600) flags as repeats, never reach
                            // clickListener.
                            if (info.canClick && !CommonUtils.isFastRepeatClick(600)) {
                                clickListener?.viewClick(info.type)
                            }
                        }
                    })
                    llBtn.addView(btnViewBuilder.build())
                }

            }

            // This is assigned before params.apply, so the view with its added buttons is among
            // the params handed to the controller.
            params.mView=view

            // 实例化PopupWindow
            val popupWindow =
                DynamicFormOperationPopupWindow(
                    params.mContext
                )

            //获得控制器
            val controller = popupWindow.controller
            params.apply(controller)

            //2.获得内容视图(宽高确定之后,才能得到measuredWidth和measuredHeight)
            val mPopView = controller.getmPopupView()
            //测量宽度
            measureWidthAndHeight(mPopView)
            return popupWindow

        }


        /**
         * 测量view的高度和宽度
         *
         * @param view
         */
        fun measureWidthAndHeight(view: View) {
            // UNSPECIFIED puts no limit on the view, so the 0 size is not used and the view
            // measures to whatever size its content asks for.
            val width = View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
            val height = View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
            view.measure(width, height)
        }
    }

    /**
     * The caller implements this to receive the type of the CrmBtnInfo whose button was tapped.
     */
    interface TvClickInterface{
        fun viewClick(type:Int)
    }

    companion object {
        const val CLICK_TYPE_ADD_SING=0
        const val CLICK_TYPE_BACK=1
        const val CLICK_TYPE_FORWARD=2
    }
}
