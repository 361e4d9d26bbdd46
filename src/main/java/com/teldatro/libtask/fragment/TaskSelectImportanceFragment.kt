/*
 * Shows a bottom-sheet wheel for choosing one of three task importance levels, and returns the
 * chosen position and its TaskImportanceModel through OnConfirmClickListener. currentImportance is
 * a zero-based index shared by the wheel and mData. It seeds the initial selection, follows each
 * wheel change and picks the model on confirm. initContentView must run before onSureClick, since
 * mData is filled only there.
 */
package com.teldatro.libtask.fragment

import android.content.Context
import android.os.Handler
import android.view.View
import com.teldatro.libtask.R
import com.teldatro.model.calendar.TaskImportanceModel
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment
import com.teldatro.widget.wheelview.WheelAdapter
import com.teldatro.widget.wheelview.WheelNewView

class TaskSelectImportanceFragment(
    var currentImportance: Int,
    var callback: OnConfirmClickListener?,
    var mContext: Context
) : TeldaTroBottomSheetDialogFragment() {

    private lateinit var mAdapter: CountAdapter
    private lateinit var wvCount: WheelNewView
    /**
     * Holds normal, middle and high in that order, so a list position equals the importance index.
     */
    var mData: MutableList<TaskImportanceModel> = mutableListOf()
    override fun getDialogContentResId(): Int {
        return R.layout.dialog_fragment_select_importance;
    }

    override fun onCancelClick() {
        dismiss()
    }

    override fun onSureClick() {
        // currentImportance must be 0, 1 or 2 to index mData.
        callback?.onConfirm(currentImportance, mData[currentImportance])
        dismiss()
    }

    override fun setTitle(): String {
        return getString(R.string.lib_task_task_create_imporance)
    }

    override fun setSubTitleBtnVisible(): Boolean {
        return false
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun setSureBtnText(): String {
        return getString(R.string.confirm)
    }

    override fun initContentView(view: View) {
        wvCount = view.findViewById(R.id.wv_count)
        wvCount.setCyclic(false)
        wvCount.setVisibleItems(3)
        wvCount.setCENTER_TEXT_SIZE(15)
        wvCount.setTEXT_SIZE(12)


        // mData is filled before the adapter is built, because the adapter reads this same list.
        initData(currentImportance)
        mAdapter = CountAdapter(mData, mContext)
        wvCount.setAdapter(mAdapter)
        // The wheel index is stored unchanged, so it lines up with positions in mData.
        wvCount.addChangingListener { _, _, newValue ->
            currentImportance = newValue
        }
        Handler().postDelayed({
            // The starting currentImportance is selected 50 ms later, with animation.
            wvCount.setCurrentItem(currentImportance, true)
        }, 50)

    }

    /**
     * Builds the three levels afresh; clearing first keeps repeated calls from stacking
     * duplicates. Every model gets the same importance value passed in, not its own position.
     */
    private fun initData(importance:Int) {
        val normal = TaskImportanceModel()
        normal.resId = R.drawable.rw_ico_normal
        normal.textColorId = R.color.text_333333
        normal.textId = R.string.lib_task_task_create_imporance_normal
        normal.isCurrentImportance = importance

        val middle = TaskImportanceModel()
        middle.resId = R.drawable.rw_ico_important
        middle.textColorId = R.color.text_333333
        middle.textId = R.string.lib_task_task_create_imporance_middle
        middle.isCurrentImportance = importance

        val high = TaskImportanceModel()
        high.resId = R.drawable.rw_ico_veryimportant
        high.textColorId = R.color.text_333333
        high.textId = R.string.lib_task_task_create_imporance_high
        high.isCurrentImportance = importance

        mData.clear()
        mData.add(normal)
        mData.add(middle)
        mData.add(high)

    }

    class CountAdapter(
        private val list: List<TaskImportanceModel>,
        private val mContext: Context
    ) : WheelAdapter {
        override fun getItemsCount(): Int {
            return list.size
        }

        /**
         * Labels come from each model's textId, resolved through the Context given to the adapter.
         */
        override fun getItem(index: Int): String {
            return mContext.getString(list[index].textId)
        }

        override fun getMaximumLength(): Int {
            return list.size
        }
    }


    //定义暴露接口
    interface OnConfirmClickListener {
        /**
         * position is the zero-based index into the three levels.
         */
        fun onConfirm(position: Int, model: TaskImportanceModel)
    }
}
