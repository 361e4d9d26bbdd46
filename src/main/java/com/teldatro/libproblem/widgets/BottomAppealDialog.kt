/*
 * Shows a bottom sheet with a category grid and a reason grid, plus a text field, and reports the
 * ticked ids and the text to an OnDialogClickListener. Categories come from a list of integer
 * codes that initDialog maps to fixed labels, and reasons are four fixed entries with ids 1 to 4.
 * The constructor runs initDialog and then addEvent, so the instance is ready for showDialog. Each
 * tap flips isCheck on a bean in one of the two lists this class owns. Confirm reads those flags,
 * checks that nothing is empty, closes the sheet and passes comma-joined ids.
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
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.ProblemDialoglAdapter
import com.teldatro.model.problem.ProblemAppealBean
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.AutoLineFeedLayoutManager

/**
 * All three parameters are nullable in the signature, but the init block dereferences them, so
 * passing null for any of them throws during construction.
 */
class BottomAppealDialog(
    activity: Activity?,
    list: List<Int>?,
    onDialogClickListener: OnDialogClickListener?
) {

    private var bsdl: BottomSheetDialog? = null
    private var recycleCategory: RecyclerView? = null
    private var recycleReason: RecyclerView? = null
    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView

    private lateinit var editInput: EditText
    private var postion = 0
    private lateinit var problemDialoglAdapter: ProblemDialoglAdapter
    private lateinit var problemDialogReasonAdapter: ProblemDialoglAdapter
    private val problemAppealBeanList: MutableList<ProblemAppealBean> = mutableListOf()
    private val problemAppealBeanReasonList: MutableList<ProblemAppealBean> = mutableListOf()
    private var list: List<Int> = mutableListOf()
    private lateinit var autoLineFeedLayoutManager: AutoLineFeedLayoutManager
    private lateinit var autoLineFeedLayoutManager1: AutoLineFeedLayoutManager
    private val mActivity: Activity
    private val mListener: OnDialogClickListener

    /**
     * The order matters: initDialog assigns the lateinit views and adapters that addEvent then
     * uses, so swapping the two calls would throw UninitializedPropertyAccessException.
     */
    init {
        mActivity = activity!!
        this.list = list as List<Int>
        this.mListener = onDialogClickListener!!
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
        // Because toggleSoftInput flips the current keyboard state, it runs only when
        // isSoftShowing reports the keyboard as up, so dismissing the sheet closes a keyboard left
        // open by the text field.
        bsdl?.setOnDismissListener { if (isSoftShowing) (this.mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0) }


        // Codes are mapped in the order given, and any code without a branch (2, 0, or anything
        // above 12) is skipped without notice. For example, [1, 2, 9] gives two entries with ids 1
        // and 9. A repeated code adds a second entry with the same id.
        for (index in list) {
            when (index) {
                1 -> {
                    problemAppealBeanList.add(ProblemAppealBean(index, "体验台(手机)", false))
                }
                3 -> {
                    problemAppealBeanList.add(ProblemAppealBean(index, "边柜", false))
                }
                4 -> {
                    problemAppealBeanList.add(ProblemAppealBean(index, "左灯箱", false))
                }
                5 -> {
                    problemAppealBeanList.add(ProblemAppealBean(index, "右灯箱", false))
                }
                6 -> {
                    problemAppealBeanList.add(ProblemAppealBean(index, "收银台", false))
                }
                7 -> {
                    problemAppealBeanList.add(ProblemAppealBean(index, "储物柜", false))
                }
                8 -> {
                    problemAppealBeanList.add(ProblemAppealBean(index, "背景板", false))
                }
                9 -> {
                    problemAppealBeanList.add(ProblemAppealBean(index, "可乐", false))
                }
                10 -> {
                    problemAppealBeanList.add(ProblemAppealBean(index, "包子", false))
                }
                11 -> {
                    problemAppealBeanList.add(ProblemAppealBean(index, "烧麦", false))
                }
                12 -> {
                    problemAppealBeanList.add(ProblemAppealBean(index, "玉米", false))
                }
            }
        }

        // The position from the adapter indexes problemAppealBeanList directly, so that list must
        // not change between setList and a tap.
        problemDialoglAdapter = ProblemDialoglAdapter(mActivity, object : ProblemDialoglAdapter.ProblemDialogCallback {
            override fun onItemClick(position: Int) {
                problemAppealBeanList[position].isCheck = !problemAppealBeanList[position].isCheck
                problemDialoglAdapter.refreshList(problemAppealBeanList)
            }
        });

        problemDialoglAdapter.setList(problemAppealBeanList)
        autoLineFeedLayoutManager = AutoLineFeedLayoutManager()
        recycleCategory?.layoutManager = autoLineFeedLayoutManager
        recycleCategory?.adapter = problemDialoglAdapter


        // These ids are what onConfirmClick receives in the reason string; changing or reordering
        // them changes what the listener gets for the same tick.
        problemAppealBeanReasonList.add(ProblemAppealBean(1, "图片质量差", false))
        problemAppealBeanReasonList.add(ProblemAppealBean(2, "识别错误", false))
        problemAppealBeanReasonList.add(ProblemAppealBean(3, "光线过暗", false))
        problemAppealBeanReasonList.add(ProblemAppealBean(4, "因环境光源不足导致图片质量差", false))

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

        // The builders are rebuilt on every press, so a press that fails validation leaves only
        // the current ticks for the next try.
        tvConfirm.setOnClickListener {


            val stringBuilderCategory = StringBuilder()

            val stringBuilderReason = StringBuilder()

            problemAppealBeanList?.forEach {
                if (it.isCheck) {
                    stringBuilderCategory.append("${it.id},")
                }

            }

            problemAppealBeanReasonList?.forEach {
                if (it.isCheck) {
                    stringBuilderReason.append("${it.id},")
                }
            }

            // Validation stops at the first empty field, in the order category, reason, text. The
            // sheet stays open with a toast, and the listener is not called.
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
            // With reasons 2 and 4 ticked, the builder holds "2,4,", and substring drops the last
            // character to send "2,4"; the checks above make sure each builder has at least one
            // id.
            mListener.onConfirmClick(
                stringBuilderCategory.toString().substring(0, stringBuilderCategory.toString().length - 1),
                stringBuilderReason.toString().substring(0, stringBuilderReason.toString().length - 1),
                editInput.text.toString()
            )
        }
    }

    fun showDialog() {

        if (bsdl != null && !bsdl!!.isShowing) {
            bsdl!!.show()
        }
    }
    /**
     * Dismissing triggers the dismiss listener set in initDialog, so the keyboard check runs
     * before cancel or confirm reaches mListener.
     */
    fun dismissDialog() {

        if (bsdl != null && bsdl!!.isShowing) {
            bsdl!!.dismiss()
        }
    }


    // The keyboard is taken as open when the visible frame ends above two thirds of the window height
    private val isSoftShowing: Boolean
        get() {
            // With a decor view 2400 px tall, the threshold is 2400 * 2 / 3 = 1600; a visible
            // frame whose bottom is 1400 is treated as the keyboard being open.
            val screenHeight = this.mActivity.window.decorView.height
            val rect = Rect()
            this.mActivity.window.decorView.getWindowVisibleDisplayFrame(rect)
            return screenHeight * 2 / 3 > rect.bottom
        }

    /**
     * onConfirmClick is called only after all three inputs pass validation; onCancelClick is
     * called after the sheet has been dismissed.
     */
    interface OnDialogClickListener {
        fun onCancelClick()
        fun onConfirmClick(category: String, reason: String, edtInput: String)
    }
}
