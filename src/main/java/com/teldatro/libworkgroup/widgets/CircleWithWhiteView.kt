/*
 * Builds a round user avatar view from a UserBo when constructed; the inflated layout holds both
 * an image view and a text view, and exactly one of them is shown. With a non-blank picture the
 * image is loaded as a circle, with my_face as the placeholder. Otherwise the short name is drawn
 * in white over a color chosen from the user's id.
 */
package com.teldatro.libworkgroup.widgets

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.teldatro.enums.ColorEnum
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libworkgroup.R
import com.teldatro.model.handover.UserBo
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CircleTextView

class CircleWithWhiteView(context: Context?, private val userBo: UserBo) : RelativeLayout(context) {

    private fun initView() {
        val parent = View.inflate(context, R.layout.item_work_group_circle_round, this)
        val nameView = parent.findViewById<View>(R.id.tv_work_group_user) as CircleTextView
        val headImg = parent.findViewById<View>(R.id.iv_work_group_user) as ImageView
        if (StringUtils.isBlank(userBo.picture)) {
            // INVISIBLE rather than GONE keeps the hidden view taking up its space in the layout.
            headImg.visibility = View.INVISIBLE
            nameView.visibility = View.VISIBLE
            // The color key comes from userId, or from id when userId is null, turned into a
            // string and passed through StringUtils.getLastInt before ColorEnum maps it to a color
            // string.
            nameView.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt((userBo.userId ?: userBo.id).toString()))))
            nameView.text = userBo.shortName
            nameView.setTextColor(context.resources.getColor(R.color.white))
            nameView.gravity = Gravity.CENTER
        } else {
            headImg.visibility = View.VISIBLE
            nameView.visibility = View.INVISIBLE
            ImageLoader.loadCircle(context, userBo.picture, headImg, R.drawable.my_face)
        }
    }

    init {
        // Runs after the userBo constructor property is set, so initView can read it.
        initView()
    }
}
