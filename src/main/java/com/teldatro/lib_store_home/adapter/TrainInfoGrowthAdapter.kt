/*
 * Shows one growth row per GrowthDataStaticModel: avatar, name, map name, and a finished/total
 * count with a progress bar that turns yellow once every task is done. onCreateViewHolder creates
 * the holder, and bindContent fills it after the base class's own bind step. Tapping the avatar
 * opens the user's contact page, but only for accounts holding the USER_MANAGE_VIEW_USER
 * privilege. Tapping anywhere else on the row opens the map detail with the map, the row's user
 * and a read-mode flag.
 */
package com.teldatro.lib_store_home.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.databinding.ItemGrowthListBinding
import com.teldatro.lib_store_home.model.GrowthDataStaticModel
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.LoginUtils

class TrainInfoGrowthAdapter(activity: Activity?) :
    BaseRecyclerViewAdapter<GrowthDataStaticModel>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemGrowthListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReportViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base bind runs first, then bindContent reads the model from list at the same
        // position.
        super.onBindViewHolder(holder, position)
        (holder as ReportViewHolder).bindContent(position)
    }


    inner class ReportViewHolder(
        private var viewBinding: ItemGrowthListBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bindContent(position: Int) {
            val model: GrowthDataStaticModel = list[position]

            // The default user icon covers both the loading state and a failed load of thumbUrl.
            viewBinding.civUserHead.loadImage(model.thumbUrl){
                placeholder(R.drawable.ico_user_icon_default)
                error(R.drawable.ico_user_icon_default)
            }

            viewBinding.tvUserName.text = model.showName

            viewBinding.tvMapName.text = model.mapName

            // Shown as finished over total, for example "3/5" for finishNum 3 and taskNum 5.
            viewBinding.tvMapProgress.text = "${model.finishNum}/${model.taskNum}"

            viewBinding.spProgressLine.setMax(model.taskNum)

            viewBinding.spProgressLine.setProgress(model.finishNum)

            // Equal counts mean completion, so 5/5 paints the reached bar yellow and 3/5 paints it
            // blue. The colour is set on every bind, so a recycled row never keeps the previous
            // colour.
            if (model.finishNum == model.taskNum) {
                viewBinding.spProgressLine.setReachedBarColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.main_text_yellow_color
                    )
                )
            } else {
                viewBinding.spProgressLine.setReachedBarColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_208BEE
                    )
                )
            }

            viewBinding.civUserHead.setOnClickListener {
                // The privilege is checked at tap time, so without it the avatar tap does nothing.
                if (LoginUtils.isPrivileges("USER_MANAGE_VIEW_USER")) {
                    OvoRouter.build("/lib_contacts/UserInfoActivity")
                        .withInt(
                            "contactUserId",
                            model.userId
                        )
                        .navigation()
                }
            }

            itemView.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("MAP_ID", model.mapId)
                // READ_MODE is true when the row's userId differs from the cached login id parsed
                // as Int, so only the logged-in user's own row opens with it false.
                bundle.putBoolean(
                    "READ_MODE", model.userId != LoginUtils.getCachedUserId().toInt(),
                )
                bundle.putInt(
                    "USER_ID",model.userId
                )
                OvoRouter.build("/train/PostMapDetailActivity")
                    .with(bundle)
                    .navigation()
            }

        }
    }


}
