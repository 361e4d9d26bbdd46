/*
 * Confirmation dialog for merging one customer into another. The constructor customer's face and
 * personId fill the "merged" side, and show(bean) fills the "merge to" side and opens the dialog.
 * Submit passes the target to the listener, then both buttons dismiss.
 */
package com.teldatro.member.reception.desk.wedgit.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.teldatro.member.reception.desk.R
import com.teldatro.model.membership.Customer
import com.teldatro.utils.glide.GlideUtils

/**
 * The constructor customer is only displayed. It is not kept, and submit reports just the target.
 */
class ReceptionDeskMergeDialog(context: Context?,customer:Customer) : Dialog(context) {

    private val mMergedIv: ImageView
    private val mMergedNameTv: TextView
    private val mMergeToIv:ImageView
    private val mMergeNameTv:TextView

    /**
     * Target customer, set only by show(bean). Calling the inherited show() leaves it null, or
     * leaves the previous target in place.
     */
    private var mMergeModel:Customer?=null
    private var mListener:SubmitListener?=null

    init {
        val view= LayoutInflater.from(context).inflate(R.layout.dialog_recetpion_desk_merge,null)
        mMergedIv=view.findViewById(R.id.dialog_reception_desk_merge_merged_iv)
        mMergedNameTv=view.findViewById(R.id.dialog_reception_desk_merge_merged_name_tv)
        mMergeToIv=view.findViewById(R.id.dialog_reception_desk_merge_merge_to_iv)
        mMergeNameTv=view.findViewById(R.id.dialog_reception_desk_merge_merge_name_tv)
        GlideUtils.createCircle(context,customer.faceUrl,R.drawable.my_face,mMergedIv)
        mMergedNameTv.text="${customer.personId}"
        view.findViewById<View>(R.id.dialog_reception_desk_merge_cancel_tv).setOnClickListener {
            dismiss()
        }
        view.findViewById<View>(R.id.dialog_reception_desk_merge_submit_tv).setOnClickListener {
            // The listener is optional. With no listener set, submit only closes the dialog.
            mListener?.submit(mMergeModel)
            dismiss()
        }
        setContentView(view)
    }

    fun setListener(listener: SubmitListener?){
        mListener=listener
    }

    /**
     * The target is stored and drawn before show(), so the dialog never opens with stale target
     * views.
     */
    fun show(bean: Customer) {
        mMergeModel=bean
        GlideUtils.createCircle(context,bean.faceUrl,R.drawable.my_face,mMergeToIv)
        // Both sides label the customer by personId, rendered through a string template.
        mMergeNameTv.text="${bean.personId}"
        show()
    }

    interface SubmitListener{
        fun submit(bean: Customer?)
    }
}
