/*
 * Confirmation dialog for merging one member into another. It shows the merged member from the
 * VipBo passed at construction, and the target from the MemberMergeModel passed to show(bean,
 * regType). The init block inflates the layout, fills the merged side and wires the buttons.
 * show(bean, regType) stores the model, fills the target side and then opens the dialog. Submit
 * hands the stored model to SubmitListener and closes; cancel only closes.
 */
package com.teldatro.reception.list.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teldatro.model.membership.MemberMergeModel
import com.teldatro.model.membership.VipBo
import com.teldatro.reception.list.R
import com.teldatro.utils.glide.GlideUtils

class MemberShipMergeDialog(context: Context, vipBo: VipBo) : Dialog(context) {

    private val mMergedIv: ImageView
    private val mMergedNameTv: TextView
    private val mMergeToIv: ImageView
    private val mMergeNameTv: TextView
    private val mMergedIdentityTv: TextView
    private val mmMergeToIdentityTv: TextView
    /**
     * Stays null until show(bean, regType) runs, so a dialog opened with the plain show() passes
     * null to submit.
     */
    private var mMergeModel: MemberMergeModel?= null


    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_member_ship_merge, null)
        mMergedIv = view.findViewById(R.id.dialog_member_ship_merge_merged_iv)
        mMergedNameTv = view.findViewById(R.id.dialog_member_ship_merge_merged_name_tv)
        mMergeToIv = view.findViewById(R.id.dialog_member_ship_merge_merge_to_iv)
        mMergeNameTv = view.findViewById(R.id.dialog_member_ship_merge_merge_name_tv)
        mMergedIdentityTv = view.findViewById(R.id.dialog_member_ship_merge_merged_identity_tv)
        mmMergeToIdentityTv =
            view.findViewById(R.id.dialog_member_ship_merge_merge_to_identity_tv)
        // The merged side is filled once here; the target side is filled on each call to
        // show(bean, regType).
        GlideUtils.createCircle(context, vipBo.faceUrl, R.drawable.my_face, mMergedIv)
        mMergedNameTv.text = vipBo.name
        val type = vipBo.regType
        setIdentity(type, mMergedIdentityTv)
        // Cancel closes the dialog without calling the listener.
        view.findViewById<View>(R.id.dialog_member_ship_merge_cancel_tv).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.dialog_member_ship_merge_submit_tv).setOnClickListener {
            // The listener runs before dismiss; with no listener set, submit only closes the
            // dialog.
            if (mListener != null) {
                mListener?.submit(mMergeModel)
            }
            dismiss()
        }
        setContentView(view)
    }

    /**
     * The submit handler reads mListener when clicked, so this may be called any time before the
     * user taps submit.
     */
    fun setListener(listener: SubmitListener?) {
        mListener = listener
    }

    fun show(bean: MemberMergeModel, regType: Int) {
        mMergeModel = bean
        GlideUtils.createCircle(context, bean.faceUrl, R.drawable.my_face, mMergeToIv)
        mMergeNameTv.text = bean.name
        setIdentity(regType, mmMergeToIdentityTv)
        show()
    }

    /**
     * Its null initializer runs after the init block, which is harmless because only the click
     * lambda reads it.
     */
    private var mListener: SubmitListener? = null

    interface SubmitListener {
        fun submit(bean: MemberMergeModel?)
    }

    /**
     * Sets the label and background for a registration type code. For example, type 3 gives
     * member_type_customer with drw_view_customer_customer. Types 2 and 4 share the
     * drw_view_customer_like_employee background. Codes outside 0..4 match no branch, so the view
     * keeps whatever its layout set.
     */
    private fun setIdentity(type: Int, textView: TextView) {
        when (type) {
            0 -> {
                textView.setText(R.string.member_type_new_customer)
                textView.background =
                    ContextCompat.getDrawable(context, R.drawable.drw_view_customer_new_member)
            }
            1 -> {
                textView.setText(R.string.member_type_member)
                textView.background =
                    ContextCompat.getDrawable(context, R.drawable.drw_view_customer_member)
            }
            2 -> {
                textView.setText(R.string.member_type_employee)
                textView.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.drw_view_customer_like_employee
                )
            }

            3 -> {
                textView.setText(R.string.member_type_customer)
                textView.background =
                    ContextCompat.getDrawable(context, R.drawable.drw_view_customer_customer)
            }
            4 -> {
                textView.setText(R.string.member_type_like_employee)
                textView.background =
                    ContextCompat.getDrawable(context, R.drawable.drw_view_customer_like_employee)

            }
        }
    }
}
