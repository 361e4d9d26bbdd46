/*
 * Wraps a BottomSheetDialog where the user types or picks a goods name, with server suggestions
 * listed under the field. The constructor sizes the sheet to 90 percent of the screen and attaches
 * the suggestion adapter and text watcher, then wires the buttons. A caller can then use
 * setGoodsName to preload text and position before showDialog. Each non-empty edit sends a
 * goodsSearch request whose result replaces the suggestions, and tapping a suggestion writes its
 * name into the field, which starts another search. Confirm passes the text, selectPosition and
 * isEdit to the listener and closes the sheet.
 */
package com.teldatro.lib_good_mark.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.goodsmark.GoodsMarkApi
import com.teldatro.api.goodsmark.GoodsMarkParamsSet
import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.adapter.GoodsNameHistoryAdapter
import com.teldatro.lib_good_mark.databinding.DialogBottomGoodsNameBinding
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.model.goodsmark.GoodsSearchBean
import com.teldatro.utils.CommonUtils

/**
 * Bottom sheet dialog for editing a goods name.
 */
class BottomGoodsNameDialog {
    var activity: Activity
    lateinit var binding: DialogBottomGoodsNameBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private lateinit var bsdl: BottomSheetDialog
    private val mListener: OnDialogClickListener

    lateinit var mAdapter: GoodsNameHistoryAdapter
    var isEdit = false // whether an existing name is being edited
    var algoCode: String? = null
    var type: Int = 0
    var selectPosition = 0 // position of the selected item

    constructor(activity: Activity, algoCode: String?, mListener: OnDialogClickListener?) {
        this.activity = activity
        this.algoCode = algoCode
        // A null listener throws NullPointerException here, before the sheet is built.
        this.mListener = mListener!!
        initDialog()
        addEvent()
    }

    /**
     * Initializes the dialog.
     */
    private fun initDialog() {
        binding = DialogBottomGoodsNameBinding.inflate(LayoutInflater.from(activity))
        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
        bottomSheetBehavior = bsdl.behavior
        // Example: a 2000-pixel screen gives 1800, which is used as both the peek height and the
        // container height.
        val peekHeight = (0.9 * ScreenUtils.getScreenHeight(activity)).toInt()
        bottomSheetBehavior.peekHeight = peekHeight
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The bottom sheet takes 0.9 of the screen height
        val parent = binding.root.parent as View
        val params = parent.layoutParams
        params.height = peekHeight
        parent.layoutParams = params

        binding.rvHistory.layoutManager = LinearLayoutManager(activity)
        mAdapter = GoodsNameHistoryAdapter(activity) { position ->
            binding.edtName.setText(mAdapter.mList[position].goodsName)
        }
        binding.rvHistory.adapter = mAdapter
        bsdl.setOnCancelListener { dismissDialog() }
        bsdl.setOnDismissListener {
            // Toggle the soft keyboard if it is still shown
            if (isSoftShowing()) {
                val v = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                v.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }
        /**
         * Updates the confirm text color depending on whether the input is empty.
         */
        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Empty text shows the dimmed confirm color and sends no request. Any other text
                // sends one request for each change.
                if (s.toString().length == 0) {
                    binding.tvConfirm.setTextColor(ContextCompat.getColor(activity, R.color.color_80FF9900))
                } else {
                    goodsSearch(s.toString(), algoCode) // search goods names matching the input
                    binding.tvConfirm.setTextColor(ContextCompat.getColor(activity, R.color.pop_cruise_select_yes))
                }
            }
        })
    }

    /**
     * Dialog events.
     */
    fun addEvent() {
        binding.tvCancle.setOnClickListener { dismissDialog() }
        // On confirm, pass the entered name back
        binding.tvConfirm.setOnClickListener {
            // With empty input the dialog stays open and the listener is not called.
            if (binding.edtName.text == null || binding.edtName.text!!.isEmpty()) {
                return@setOnClickListener
            }
            // selectPosition and isEdit come from the last setGoodsName call, not from any tapped
            // suggestion.
            mListener.onConfirmClick(binding.edtName.text.toString(), selectPosition, isEdit)
            dismissDialog()
        }
    }

    /**
     * A non-empty name sets edit mode and the active confirm color, while null or empty marks a
     * new entry. The final setText also runs the text watcher, so a non-empty name starts a
     * search.
     */
    fun setGoodsName(goodsName: String?, position: Int) {
        selectPosition = position
        if (goodsName != null && goodsName.length > 0) {
            isEdit = true
            binding.tvConfirm.setTextColor(ContextCompat.getColor(activity, R.color.pop_cruise_select_yes))
        } else {
            isEdit = false
            binding.tvConfirm.setTextColor(ContextCompat.getColor(activity, R.color.color_80FF9900))
        }
        binding.edtName.setText(goodsName)
    }

    /**
     * Shows the dialog.
     */
    fun showDialog() {
        if (!bsdl.isShowing) {
            bsdl.show()
        }
        // The 100 ms post runs after show has begun attaching the sheet, then focuses the field
        // and opens the keyboard through CommonUtils.
        binding.edtName.postDelayed({
            binding.edtName.requestFocus()
            CommonUtils.showInputMethod(activity, binding.edtName)
        }, 100)
    }

    /**
     * Dismisses the dialog.
     */
    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }

    /**
     * The caller implements this to receive the confirmed name together with the position and edit
     * flag the dialog was prepared with.
     */
    interface OnDialogClickListener {
        fun onConfirmClick(goodsName: String, position: Int, isEdit: Boolean)
    }

    /**
     * Goods name search.
     */
    fun goodsSearch(name: String, algoCode: String?) {
        // The hosting Activity must implement HttpCycleContext, or this cast throws
        // ClassCastException.
        val httpCycleContext = activity as HttpCycleContext
        GoodsMarkApi.getInstance().goodsSearch(GoodsMarkParamsSet.goodsSearch(httpCycleContext, name, algoCode), object : OnResponseCallback<List<GoodsSearchBean>>() {
            override fun onSuccess(list: List<GoodsSearchBean>?) {
                super.onSuccess(list)
                // A null list throws here. An empty result clears the suggestions, and a non-empty
                // one replaces them through refreshList.
                if (list!!.isEmpty()) {
                    mAdapter.mList.clear()
                    mAdapter.notifyDataSetChanged()
                } else {
                    mAdapter.refreshList(list)
                }
            }

            // Server errors and network failures only reach the base callback, so the current
            // suggestions stay as they are.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    /**
     * Checks whether the soft keyboard is shown.
     */
    private fun isSoftShowing(): Boolean {
        val screenHeight = activity.window.decorView.height
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        // The keyboard counts as shown when the visible frame ends above two thirds of the decor
        // height. Example: a bottom of 1000 is below the threshold of 1800 * 2 / 3 = 1200, so this
        // returns true.
        return screenHeight * 2 / 3 > rect.bottom
    }
}
