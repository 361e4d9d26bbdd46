/*
 * When a picture is clicked, opens CheckCenterPicModifyActivity with the image URL, the scene id
 * and the clicked picture's id, taken from the adapter's scene. It also passes a from-where flag
 * of 0 and allows editing only when the scene's state is 0.
 */
package com.teldatro.lib_checkcenter.page

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.teldatro.lib_checkcenter.activity.CheckCenterPicModifyActivity

internal class PicturePageClickListener(private val mSence: PagerCheckSence, private val mImageUrl: String?, private val adapter: PagerCheckSence.PicturePageAdapter, private val mPosition: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        //跳转到修改图片窗口
        val intent = Intent(mSence.mActivity, CheckCenterPicModifyActivity::class.java)
        val bundle = Bundle()
        bundle.putString("INTENT_IMAGE_URL", mImageUrl)
        // A null scene gives preset id 0, a null image id and editing turned off.
        bundle.putInt("INTENT_PRESET_ID", adapter.mSingleScene?.id ?: 0)
        bundle.putInt("INTENT_FROM_WHERE", 0)
        // The value mPosition must be a valid index into the scene's pictures, or get throws.
        bundle.putString("INTENT_IMAGE_ID", adapter.mSingleScene?.pictures?.get(mPosition)?.id)
        bundle.putBoolean("INTENT_CAN_EDIT", adapter.mSingleScene?.state == 0)
        intent.putExtras(bundle)
        mSence.mActivity.startActivity(intent)
    }
}
