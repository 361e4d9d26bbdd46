/*
 * Shows one customer custom field as an image picker. initialize fills in the name, the required
 * marker, and either the stored image or a placeholder from mInfo. Taps on the image go to an
 * AddOrChangeListener. updateUrl and the delete button change mImageUrl, which conformityRule and
 * getData then read to report validity and to write the value back into mInfo.
 */
package com.teldatro.member.reception.desk.wedgit.custom

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.teldatro.member.reception.desk.R
import com.teldatro.model.membership.CustomerCustomInfo
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.StringUtils
import com.teldatro.utils.glide.GlideUtils

class ReceptionDeskImageView(ctx: Activity, private val mInfo: CustomerCustomInfo) : BaseCustomView<ViewBinding>(ctx), ReceptionDeskCustom {

    /**
     * Holds the current image address. Null or empty means no image, which is also the state the
     * delete button restores.
     */
    private var mImageUrl: String? = null

    private var mAddOrChangeListener: AddOrChangeListener? = null

    lateinit var mMustTv: TextView

    lateinit var mNameTv: TextView

    lateinit var mValueIv: ImageView

    lateinit var mDeleteIv: ImageView

    init {
        initialize()
    }

    /**
     * Reports the field name under STATE_NAME and a STATE_CODE of 0, or 1 when either required
     * flag equals 1 and mImageUrl is empty. For example, isRequiredLogin 1 after the delete button
     * was pressed gives 1.
     */
    override fun conformityRule(): Bundle {
        val bundle = Bundle()
        bundle.putString("STATE_NAME", mNameTv.text.toString())
        bundle.putInt("STATE_CODE", 0)
        // A required field without an image is reported as invalid
        if ((mInfo.isRequiredBase == 1 || mInfo.isRequiredLogin == 1) && StringUtils.isEmpty(mImageUrl)) {
            bundle.putInt("STATE_CODE", 1)
        }
        return bundle
    }

    override fun dealClickAction(v: View) {

    }

    /**
     * Writes into and returns the same mInfo object, so after a delete its value becomes null.
     */
    override fun getData(): CustomerCustomInfo {
        mInfo.value = mImageUrl
        return mInfo
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.view_reception_desk_image
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun initialize() {
        mMustTv = root.findViewById(R.id.view_reception_desk_img_must_tv)
        mNameTv = root.findViewById(R.id.view_reception_desk_img_name_tv)
        mValueIv = root.findViewById(R.id.view_reception_desk_img_value_iv)
        mDeleteIv = root.findViewById(R.id.view_reception_desk_img_delete_iv)
        mNameTv.text = mInfo.name
        // Either flag set to 1 shows the required marker. Otherwise the marker keeps the
        // visibility set in the layout.
        if (mInfo.isRequiredBase == 1 || mInfo.isRequiredLogin == 1) {
            mMustTv.visibility = View.VISIBLE
        }
        // A stored value is loaded and copied into mImageUrl, so getData returns it unchanged if
        // the user does nothing.
        if (!TextUtils.isEmpty(mInfo.value)) {
            GlideUtils.create(mActivity, mInfo.value, mValueIv)
            mDeleteIv.visibility = View.VISIBLE
            mImageUrl = mInfo.value
        } else {
            mValueIv.setImageResource(R.drawable.im_invite)
            mDeleteIv.visibility = View.GONE
        }
        // A tap does nothing until setAddOrChangeListener has been called. The listener receives
        // this view so it can later pass a new address to updateUrl.
        mValueIv.setOnClickListener {
            if (mAddOrChangeListener != null) {
                mAddOrChangeListener!!.click(this@ReceptionDeskImageView)
            }
        }
        // Clearing resets only the local state and the placeholder. mInfo.value changes only when
        // getData is next called.
        mDeleteIv.setOnClickListener {
            mValueIv.setImageResource(R.drawable.im_invite)
            mImageUrl = null
            mDeleteIv.visibility = View.GONE
        }

    }

    override fun onDestory() {

    }

    fun updateUrl(url: String?) {
        // The change runs in a post on the image view, so mImageUrl is set after this method
        // returns. A null url still shows the delete button.
        mValueIv.post {
            mImageUrl = url
            GlideUtils.create(mActivity, mImageUrl, mValueIv)
            mDeleteIv.visibility = View.VISIBLE
        }
    }

    fun setAddOrChangeListener(addOrChangeListener: AddOrChangeListener) {
        mAddOrChangeListener = addOrChangeListener
    }

    interface AddOrChangeListener {
        fun click(view: ReceptionDeskImageView)
    }

}
