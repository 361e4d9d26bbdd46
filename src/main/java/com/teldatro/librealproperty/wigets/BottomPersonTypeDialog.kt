/*
 * Bottom sheet that offers four person-type choices plus cancel and reports each choice through
 * `ICallBack`. The layout is inflated in `onCreateView`, its labels are bound in `onViewCreated`,
 * and listeners are attached in `onActivityCreated`, which runs afterwards, so the `lateinit`
 * views are already set. `setOnItemClick` must be called before the user taps a choice. Picking a
 * choice does not close the sheet; only cancel does.
 */
package com.teldatro.librealproperty.wigets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.librealproperty.R

class BottomPersonTypeDialog: BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Tapping any choice before `setOnItemClick` throws `UninitializedPropertyAccessException`,
     * because this field is `lateinit`.
     */
    private lateinit var mCallBack: ICallBack

    private lateinit var mTvAnotherCustomer: TextView
    private lateinit var mTvInsiders: TextView
    private lateinit var mTvOther: TextView
    private lateinit var mTvCancel: TextView
    private lateinit var mTvThirdPart: TextView

    fun setOnItemClick(callBack: ICallBack) {
        mCallBack = callBack
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.dialog_select_person_type, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in `onCreate`, before the dialog is created, so the bottom-sheet theme
        // takes effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mTvAnotherCustomer = view.findViewById(R.id.tv_another_customer)
        mTvInsiders = view.findViewById(R.id.tv_insiders)
        mTvOther = view.findViewById(R.id.tv_other)
        mTvCancel = view.findViewById(R.id.tv_cancel)
        mTvThirdPart = view.findViewById(R.id.tv_third_part)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mTvAnotherCustomer.setOnClickListener(this)
        mTvInsiders.setOnClickListener(this)
        mTvOther.setOnClickListener(this)
        mTvCancel.setOnClickListener(this)
        mTvThirdPart.setOnClickListener(this)
    }

    /**
     * Dispatches on view id; the four choices only notify the callback and leave dismissal to it,
     * while cancel dismisses without notifying.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_another_customer -> mCallBack.onItemAnotherCustomer()
            R.id.tv_insiders -> mCallBack.onItemInsiders()
            R.id.tv_other -> mCallBack.onItemOther()
            R.id.tv_third_part -> mCallBack.onItemThirdPart()
            R.id.tv_cancel ->{
                dismiss()
            }
        }
    }


    interface ICallBack {
        fun onItemAnotherCustomer()
        fun onItemInsiders()
        fun onItemOther()
        fun onItemThirdPart()
    }
}
