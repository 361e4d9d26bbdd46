/*
 * Shows a bottom sheet where the user ticks categories from a list the caller passes in, ticks
 * reasons read from a string-array resource, and types an appeal text, then hands the result to an
 * OnDialogClickListener. The constructor builds everything through initDialog and then addEvent,
 * so showDialog can be called straight away. Each tap flips isCheck on the tapped bean and
 * refreshes that grid. Confirm later reads those same flags to build comma-joined id strings.
 */
package com.teldatro.libproblem.widgets

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.ProblemAiDialogAdapter
import com.teldatro.libproblem.adapter.ProblemDialoglAdapter
import com.teldatro.model.aiproblem.ProblemTypeBoListBean
import com.teldatro.model.problem.ProblemAppealBean
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.AutoLineFeedLayoutManager

/**
 * The category list is kept by reference, so ticking an item changes isCheck on the caller's own
 * beans, and those ticks persist if the caller reuses them.
 */
class BottomAiDialog(
    private val mActivity: Activity,
    list: List<ProblemTypeBoListBean>?,
    onDialogClickListener: OnDialogClickListener
) {

    private var bsdl: BottomSheetDialog? = null
    private var recycleCategory: RecyclerView? = null
    private var recycleReason: RecyclerView? = null
    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView

    private lateinit var editInput: EditText
    private var postion = 0
    private lateinit var problemDialoglAdapter: ProblemAiDialogAdapter
    private lateinit var problemDialogReasonAdapter: ProblemDialoglAdapter
    private var problemAppealBeanList: List<ProblemTypeBoListBean>? = ArrayList()
    private val problemAppealBeanReasonList: MutableList<ProblemAppealBean> = mutableListOf()
    private lateinit var autoLineFeedLayoutManager: AutoLineFeedLayoutManager
    private lateinit var autoLineFeedLayoutManager1: AutoLineFeedLayoutManager
    private val mListener: OnDialogClickListener

    /**
     * initDialog must run before addEvent, because addEvent sets listeners on the lateinit views
     * that initDialog assigns; the reverse order would throw UninitializedPropertyAccessException.
     */
    init {
        problemAppealBeanList = list
        this.mListener = onDialogClickListener
        initDialog()
        addEvent()
    }


    fun initDialog() {
        val view = View.inflate(mActivity, R.layout.dialog_bottom_appeal, null)
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvConfirm = view.findViewById(R.id.tv_confirm)
        editInput = view.findViewById(R.id.edt_input)
        recycleCategory = view.findViewById(R.id.recycle_category)
        recycleReason = view.findViewById(R.id.recycle_reason)


        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bsdl?.setContentView(view)
        bsdl?.setCanceledOnTouchOutside(true)
        // toggleSoftInput flips the keyboard state, so it is called only when the keyboard looks
        // open; the effect is to close the keyboard left up by the text field when the sheet goes
        // away.
        bsdl?.setOnDismissListener { if (isSoftShowing) (this.mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0) }



        problemDialoglAdapter =
            ProblemAiDialogAdapter(mActivity, object : ProblemAiDialogAdapter.ProblemDialogCallback {
                override fun onItemClick(position: Int) {
                    // A second tap on the same item clears the tick, so an item can be selected
                    // and unselected any number of times before confirm.
                    problemAppealBeanList!![position].isCheck = !problemAppealBeanList!![position].isCheck
                    problemDialoglAdapter.refreshList(problemAppealBeanList)
                }
            });

        problemDialoglAdapter.setList(problemAppealBeanList)
        autoLineFeedLayoutManager = AutoLineFeedLayoutManager()
        recycleCategory?.layoutManager = autoLineFeedLayoutManager
        recycleCategory?.adapter = problemDialoglAdapter



        // Each entry has the form "name,id"
        var s = mActivity.resources.getStringArray(R.array.ai_problem_appeal)
        // An entry such as "label,2" becomes a bean with id 2 and name "label", unticked; an entry
        // without a comma or with a non-numeric id throws while the dialog is being built.
        s.forEach {
            var ss = it.split(",")
            problemAppealBeanReasonList.add(ProblemAppealBean(ss[1].toInt(), ss[0], false))

        }

        problemDialogReasonAdapter =
            ProblemDialoglAdapter(mActivity, object : ProblemDialoglAdapter.ProblemDialogCallback {
                override fun onItemClick(position: Int) {
                    problemAppealBeanReasonList[position].isCheck =
                        !problemAppealBeanReasonList[position].isCheck
                    problemDialogReasonAdapter.refreshList(problemAppealBeanReasonList)
                }
            })

        problemDialogReasonAdapter.setList(problemAppealBeanReasonList)
        autoLineFeedLayoutManager1 = AutoLineFeedLayoutManager()
        recycleReason?.layoutManager = autoLineFeedLayoutManager1
        recycleReason?.adapter = problemDialogReasonAdapter
    }

    fun addEvent() {
        tvCancel.setOnClickListener {
            dismissDialog()
            mListener.onCancelClick()
        }

        // Each press builds fresh strings from the current isCheck flags, so nothing from an
        // earlier press that failed validation is carried over.
        tvConfirm.setOnClickListener {


            val stringBuilderCategory = StringBuilder()

            val stringBuilderReason = StringBuilder()

            // The category list may be null, so it is guarded before being walked; the reason list
            // is always created here and needs no such check.
            if (!ListUtils.isEmpty(problemAppealBeanList)) {
                problemAppealBeanList?.forEach {
                    if (it.isCheck) {
                        stringBuilderCategory.append("${it.id},")
                    }

                }

            }

            problemAppealBeanReasonList?.forEach {
                if (it.isCheck) {
                    stringBuilderReason.append("${it.id},")
                }
            }

            // The checks run in a fixed order (category, then reason, then text), so only the
            // first missing field is reported and the sheet stays open.
            if (TextUtils.isEmpty(stringBuilderCategory.toString())) {
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.ai_category_not_be_empty))
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(stringBuilderReason.toString())) {
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.ai_reason_not_be_empty))
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(editInput.text.toString())) {
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.ai_appeal_not_be_empty))
                return@setOnClickListener
            }


            dismissDialog();
            // Each builder ends with a trailing comma, which substring removes: ticks on ids 3 and
            // 5 give "3,5," and send "3,5"; the earlier checks guarantee the builders are not
            // empty here.
            mListener.onConfirmClick(
                stringBuilderCategory.toString().substring(0, stringBuilderCategory.toString().length - 1),
                stringBuilderReason.toString().substring(0, stringBuilderReason.toString().length - 1),
                editInput.text.toString()
            )
        }
    }

    /**
     * Both show and dismiss check isShowing first, so calling either one twice in a row does
     * nothing the second time.
     */
    fun showDialog() {

        if (bsdl != null && !bsdl!!.isShowing) {
            bsdl!!.show()
        }
    }
    fun dismissDialog() {

        if (bsdl != null && bsdl!!.isShowing) {
            bsdl!!.dismiss()
        }
    }


    // The keyboard is taken as open when the visible frame ends above two thirds of the window height
    private val isSoftShowing: Boolean
        get() {
            // With a decor view 1800 px tall, the limit is 1800 * 2 / 3 = 1200 in integer
            // arithmetic; a visible frame ending at 1000 counts as keyboard open, and one ending
            // at 1800 does not.
            val screenHeight = this.mActivity.window.decorView.height
            val rect = Rect()
            this.mActivity.window.decorView.getWindowVisibleDisplayFrame(rect)
            return screenHeight * 2 / 3 > rect.bottom
        }

    /**
     * category and reason hold comma-separated ids without a trailing comma; edtInput is the typed
     * text, never empty when this is called.
     */
    interface OnDialogClickListener {
        fun onCancelClick()
        fun onConfirmClick(category: String, reason: String, edtInput: String)
    }
}
