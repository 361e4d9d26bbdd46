/*
 * Binds one Scenes item to a list row showing its title, task name, rounded image and a status
 * label. Tapping the row returns the item's position to the caller with RESULT_OK and closes the
 * activity. createView inflates the layout and stores the child views in fields, and showData
 * fills those fields for each item.
 */
package com.teldatro.lib_checkcenter.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.teldatro.framework.abslist.ViewHolderBase
import com.teldatro.lib_checkcenter.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.Scenes

class CheckCenterPointsItemHolder(private val activity: CheckCenterPointsActivity) :
    ViewHolderBase<Scenes>() {
    var mContainer: RelativeLayout? = null

    var mTitle: TextView? = null

    var mStatus: TextView? = null

    var mTask: TextView? = null

    var mImage: ImageView? = null

    /**
     * showData dereferences these fields with !!, so createView must run for this holder before
     * any bind.
     */
    override fun createView(layoutInflater: LayoutInflater): View {
        val view = layoutInflater.inflate(R.layout.list_item_check_center_points, null, false)
        mContainer = view.findViewById(R.id.list_item_check_center_points_container)
        mTitle = view.findViewById(R.id.list_item_check_center_points_title)
        mStatus = view.findViewById(R.id.list_item_check_center_points_status)
        mTask = view.findViewById(R.id.list_item_check_center_points_task)
        mImage = view.findViewById(R.id.list_item_check_center_points_image)
        return view
    }

    override fun showData(position: Int, itemData: Scenes) {
        // The listener is set on every bind, so the captured position is always the one of the
        // item currently shown.
        mContainer!!.setOnClickListener { v: View? ->
            val intent = Intent()
            // The position is the index in the adapter list, not a scene id.
            intent.putExtra("position", position)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }

        if (!TextUtils.isEmpty(itemData.preName)) {
            mTitle!!.text = itemData.preName
        } else {
            // Empty values are written out explicitly, so the row never keeps text from an earlier
            // bind.
            mTitle!!.text = ""
        }

        if (!TextUtils.isEmpty(itemData.taskRecordName)) {
            mTask!!.text = itemData.taskRecordName
        } else {
            mTask!!.text = ""
        }

        val standardUrl = itemData.standardUrl
        if (!TextUtils.isEmpty(standardUrl)) {
            ImageLoader.loadRound(activity, standardUrl, mImage, 15)
        } else {
            // Without an image URL, any previous image is cleared.
            mImage!!.setImageDrawable(null)
        }

        // State 0 shows "unfinished" and 1 shows "complete". Any other value leaves the status
        // text and colour as they were.
        when (itemData.state) {
            0 -> {
                mStatus!!.text = activity.getString(R.string.unfinished)
                mStatus!!.setTextColor(Color.parseColor("#FF0000"))
            }
            1 -> {
                mStatus!!.text = activity.getString(R.string.complete_already)
                mStatus!!.setTextColor(Color.parseColor("#579A08"))
            }
            else -> {
            }
        }
    }
}
