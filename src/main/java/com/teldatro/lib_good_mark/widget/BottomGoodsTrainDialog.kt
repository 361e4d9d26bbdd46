/*
 * Shows a bottom sheet listing goods that are either in training or meet the training standard,
 * filled through updateDate with a GoodsReachBean. updateDate stores the bean and switches between
 * a progress view and a start-training button. It then hands the mode and list to
 * GoodsTrainAdapter and opens the sheet. A tap on the start button sends the stored list size to
 * the caller's OnDialogClickListener. On dismissal, the soft keyboard is hidden if the
 * visible-frame check says it is up.
 */
package com.teldatro.lib_good_mark.widget

import android.app.Activity
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.adapter.GoodsTrainAdapter
import com.teldatro.lib_good_mark.databinding.DialogBottomModelTrainBinding
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.model.goodsmark.GoodsReachBean
import com.teldatro.utils.DateChangeUtils

class BottomGoodsTrainDialog {

    var activity: Activity
    var type = 0
    private lateinit var bsdl: BottomSheetDialog
    lateinit var binding: DialogBottomModelTrainBinding
    private val mListener: OnDialogClickListener
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var mAdapter: GoodsTrainAdapter
    /**
     * Kept so the train button can report the latest list size; it stays null until updateDate
     * runs, and a click before then reports 0.
     */
    var goodsReachBean: GoodsReachBean? = null

    constructor(activity: Activity, onDialogClickListener: OnDialogClickListener?) {
        this.activity = activity
        // A null listener throws a NullPointerException here, so callers must supply one.
        this.mListener = onDialogClickListener!!
        initDialog()
        addEvent()
    }

    private fun initDialog() {
        binding = DialogBottomModelTrainBinding.inflate(LayoutInflater.from(activity))
        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
        bottomSheetBehavior = bsdl.behavior

        // Estimates the title's pixel width as text size times character count: 40 px text of 5
        // characters gives a 200 px gradient span. CLAMP keeps the end color past that point.
        val width = binding.tvTrain.textSize * binding.tvTrain.text.length
        val linearGradient = LinearGradient(
            0f,
            0f,
            width,
            0f,
            intArrayOf(
                ContextCompat.getColor(activity, R.color.color_FF1F11FF),
                ContextCompat.getColor(activity, R.color.color_FFFF4B4B)
            ),
            null,
            Shader.TileMode.CLAMP
        )
        binding.tvTrain.paint.setShader(linearGradient)

        // The sheet first opens to 60 percent of the screen height, for example 1200 px on a 2000
        // px screen.
        val peekHeight = (ScreenUtils.getScreenHeight(activity) * 0.6).toInt()
        bottomSheetBehavior.setPeekHeight(peekHeight)

        mAdapter = GoodsTrainAdapter(activity) { position ->

        }
        binding.rvGoods.layoutManager = LinearLayoutManager(activity)
        binding.rvGoods.adapter = mAdapter
        bsdl.setOnCancelListener { dismissDialog() }
        bsdl.setOnDismissListener {
            if (isSoftShowing()) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0)
            }
        }
    }

    /**
     * May be called repeatedly; each call replaces the bean and rebinds every view, and showDialog
     * does nothing if the sheet is already open.
     */
    fun updateDate(bean: GoodsReachBean) {
        goodsReachBean = bean
        if (bean.isTrain) {
            binding.tvTip.text = activity.getString(R.string.goods_train_ing, bean.list?.size)
            binding.progressBar.visibility = View.VISIBLE
            binding.tvProgress.visibility = View.VISIBLE
            binding.tvTime.visibility = View.VISIBLE
            binding.cslTrain.visibility = View.GONE
            // trainProgress is a fraction scaled to a percent and truncated by toInt, so 0.456
            // shows 45 and 45%, and a null value shows 0.
            binding.progressBar.progress = ((bean.trainProgress ?: 0.0) * 100).toInt()
            binding.tvProgress.text = ((bean.trainProgress ?: 0.0)*100).toInt().toString() + "%"
            // Converts the training timestamp from the year-month-day-time text style to the
            // shorter month-day-time English style.
            binding.tvTime.text = DateChangeUtils.StringToString(
                bean.trainTime,
                DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS,
                DateChangeUtils.DateStyle.MM_DD_HH_MM_EN
            )
        } else {
            binding.tvTip.text = activity.getString(R.string.goods_meets_train_standard, bean.list?.size)
            binding.progressBar.visibility = View.GONE
            binding.tvProgress.visibility = View.GONE
            binding.tvTime.visibility = View.GONE
            binding.cslTrain.visibility = View.VISIBLE
        }
        // The mode is set before refreshList so the rebuilt rows render for the current training
        // state.
        mAdapter.isTrain = bean.isTrain
        mAdapter.refreshList(bean.list)
        showDialog()
    }

    fun addEvent() {
        binding.ivCancel.setOnClickListener {
            dismissDialog()
        }

        binding.cslTrain.setOnClickListener {
            // The sheet stays open after this tap; closing it is left to the listener or the user.
            mListener.goToTrain(goodsReachBean?.list?.size ?: 0)
        }
    }

    fun showDialog() {
        if (!bsdl.isShowing) {
            bsdl.show()
        }
    }

    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }

    private fun isSoftShowing(): Boolean {
        //获取当前屏幕内容的高度
        val screenHeight = activity.window.decorView.height
        //获取View可见区域的bottom
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // Same check as above: true when the visible frame's bottom lies above two thirds of the
        // decor view height.
        return screenHeight * 2 / 3 > rect.bottom
    }

    interface OnDialogClickListener {
        fun onItemClick()
        fun goToTrain(count: Int)
    }
}
