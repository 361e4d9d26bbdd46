/*
 * Shows a full-screen, centered dialog naming the current template, with a no-remind toggle and
 * two buttons. The toggle flips isCheck and swaps the row's icon and background. The
 * change-template button calls confirmFun with isCheck, and the resume button calls cancelFun,
 * each only if the caller assigned it. Both buttons then dismiss the dialog and, when isCheck is
 * set, post a config update that turns the reminder off. getIsNeedTips is a separate call the
 * owner makes to decide whether the confirm tip line shows. show and dismiss play slide animations
 * on the content container.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.DialogCheckTemplatesBinding

class TempTipsDialog(context: Context, private val tempName: String): Dialog(context, R.style.dialog) {

    private var binding: DialogCheckTemplatesBinding
    private var mContext: Context
    /**
     * Toggle state of the no-remind row, starting unchecked; both buttons read it after
     * dismissing.
     */
    private var isCheck: Boolean = false
    

    init {
        binding = DialogCheckTemplatesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.mContext = context
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initView()
    }

    private fun initView() {
        binding.tvCurrentTemp.text = tempName
        // 初始化不选中状态
        val uncheckDrawable = ContextCompat.getDrawable(mContext, R.drawable.ico_notselected)!!
        // setCompoundDrawables uses the drawable's own bounds, so each icon gets 40x40 px bounds
        // before it is attached; without them it would have zero size.
        uncheckDrawable.setBounds(0, 0, 40, 40) // 设置drawable大小
        binding.tvSelectNoRemind.setCompoundDrawables(uncheckDrawable, null, null, null)
        binding.tvSelectNoRemind.setBackgroundResource(R.drawable.bg_radius_8_white)
        
        // 切换模板按钮图标
        val redDrawable = ContextCompat.getDrawable(mContext, R.drawable.ico_switch)!!
        redDrawable.setBounds(0, 0, 40, 40) // 设置drawable大小
        binding.tvChangeTemp.setCompoundDrawables(redDrawable, null, null, null)
        
        binding.tvSelectNoRemind.setOnClickListener {
            isCheck = !isCheck
            if (isCheck) {
                val checkDrawable = ContextCompat.getDrawable(mContext, R.drawable.ico_selected)!!
                checkDrawable.setBounds(0, 0, 40, 40) // 设置drawable大小
                binding.tvSelectNoRemind.setCompoundDrawables(checkDrawable, null, null, null)
                binding.tvSelectNoRemind.setBackgroundResource(R.drawable.bg_radius_8_white_choosed)
            } else {
                val uncheckDrawable = ContextCompat.getDrawable(mContext, R.drawable.ico_notselected)!!
                uncheckDrawable.setBounds(0, 0, 40, 40) // 设置drawable大小
                binding.tvSelectNoRemind.setCompoundDrawables(uncheckDrawable, null, null, null)
                binding.tvSelectNoRemind.setBackgroundResource(R.drawable.bg_radius_8_white)
            }
        }
        
        binding.tvChangeTemp.setOnClickListener {
           
            // The lateinit callbacks are optional; the isInitialized check skips an unassigned one
            // instead of throwing.
            if (::confirmFun.isInitialized) {
                confirmFun.invoke(isCheck) // 添加回调通知
            }
            // The dialog starts closing first, and the config request is sent afterwards without
            // holding the dialog open.
            dismiss()
            if (isCheck) {
                setInspectionTipsState(false) // 如果勾选了，则关闭提示
            }
        }
        
        binding.tvResumeInspection.setOnClickListener {
            if (::cancelFun.isInitialized) {
                cancelFun.invoke()
            }
            dismiss()
            if (isCheck) {
                setInspectionTipsState(false) // 如果勾选了，则关闭提示
            }
        }
    }

    /**
     * Posts a JSON body such as {"configKey":"showCheckTemplateRemind","configValue":false}; both
     * callers pass false, and the parameter shadows the isCheck field. The callback ignores
     * success and failure, so a failed update goes unnoticed.
     */
    private fun setInspectionTipsState(isCheck: Boolean) {
        val mOkHttpRequestParams = OkHttpRequestParams()
        mOkHttpRequestParams.addHeader("Content-Type", "application/json")
        val jsonObject = JSONObject()
        jsonObject["configKey"] = "showCheckTemplateRemind"
        jsonObject["configValue"] = isCheck
        mOkHttpRequestParams.applicationJson(jsonObject)
        OkHttpRequest.post(
            "shopweb-check/common-config/updateCommonConfig",
            mOkHttpRequestParams,
            object : StringHttpRequestCallback() {
                override fun onStart() {}

                override fun onSuccess(t: String?) {}

                override fun onFailure(errorCode: Int, msg: String?) {}
            })
    }

    /**
     * Shows tvConfirmTip only when the response parses as JSON whose data field is boolean true. A
     * null body, false, a missing field or unparseable text hides it, while a failed request
     * leaves the visibility unchanged.
     */
    fun getIsNeedTips(taskId: Int) {
        OkHttpRequest.get(
            "/shopweb-check/live-check-task-model/templateUsedToday?taskId=$taskId",
            object : StringHttpRequestCallback() {
                override fun onStart() {}

                override fun onSuccess(t: String?) {
                    try {
                        binding.tvConfirmTip.visibility = if (t?.let { org.json.JSONObject(it) }?.optBoolean("data") == true) View.VISIBLE else View.GONE
                    }catch (e:Exception){
                        binding.tvConfirmTip.visibility = View.GONE
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {}
            })
    }

    // 添加回调函数
    lateinit var confirmFun: (Boolean) -> Unit

    // 添加取消回调函数
    lateinit var cancelFun: () -> Unit

    /**
     * The enter animation is started on the content view before the dialog window is shown.
     */
    override fun show() {
        // 设置显示动画
        binding.conDialogContent.startAnimation(
            AnimationUtils.loadAnimation(mContext, R.anim.slide_in_from_top)
        )
        super.show()
    }

    /**
     * The real dismiss runs 200 ms later so the slide-out can play. The super.dismiss call inside
     * the lambda bypasses this override, which avoids recursion.
     */
    override fun dismiss() {
        // 设置消失动画
        binding.conDialogContent.startAnimation(
            AnimationUtils.loadAnimation(mContext, R.anim.slide_out_to_top)
        )
        // 等待动画结束后再关闭dialog
        binding.conDialogContent.postDelayed({
            super.dismiss()
        }, 200)
    }
}
