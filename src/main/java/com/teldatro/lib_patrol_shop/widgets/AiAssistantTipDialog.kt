/*
 * Shows a centred, non-cancellable tip dialog with two text buttons. onCreate sets up the window
 * and passes the inflated view to initViews. initViews paints a horizontal gradient into the first
 * button's text and wires both buttons. Each button closes the dialog and then runs its own
 * constructor callback.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.teldatro.lib_patrol_shop.R

/**
 * Ai助手提示弹窗
 */
class AiAssistantTipDialog(
    context: Context,
    private val onOpenThumbClick: () -> Unit,
    private val onKnowClick: () -> Unit
) : Dialog(context, R.style.transparentBackgroundDiaolg) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_ai_assistant_tip, null)
        setContentView(view)
        
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setDimAmount(0.5f) // 50%遮罩
        }
        
        // With both flags off, neither an outside tap nor the back key closes the dialog, so only
        // the two buttons do.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        
        initViews(view)
    }

    private fun initViews(view: android.view.View) {
        val btnOpenThumb = view.findViewById<TextView>(R.id.btn_open_thumb)
        val btnKnow = view.findViewById<TextView>(R.id.btn_know)
        
        // 设置按钮渐变色
        btnOpenThumb.post {
            // This is posted so the button is already laid out and has a width. The gradient runs
            // from 0 to that width, with the middle colour at 52.94%, which is about 90 px on a
            // 170 px button.
            val gradient = LinearGradient(
                0f, 0f,
                btnOpenThumb.width.toFloat(), 0f,
                intArrayOf(
                    Color.parseColor("#FF7400"),
                    Color.parseColor("#C08BFF"),
                    Color.parseColor("#3E7AFF")
                ),
                floatArrayOf(0f, 0.5294f, 1f),
                Shader.TileMode.CLAMP
            )
            // The shader goes on the text paint, so the glyphs are coloured, not the background,
            // and invalidate redraws the button with it.
            val paint = btnOpenThumb.paint
            paint.shader = gradient
            btnOpenThumb.invalidate()
        }
        
        btnOpenThumb.setOnClickListener {
            // The dialog is dismissed before the callback runs, so the callback sees it already
            // closing.
            dismiss()
            onOpenThumbClick.invoke()
        }
        
        btnKnow.setOnClickListener {
            dismiss()
            onKnowClick.invoke()
        }
    }
}
