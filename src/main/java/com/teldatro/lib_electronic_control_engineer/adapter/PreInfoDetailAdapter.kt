/*
 * Binds each item, a list of PreInspectionBean.DetailModels that share one picture, to a row
 * showing that picture and five type-specific texts. The first model supplies the picture URL. It
 * is loaded with rounded corners and, on tap, passed as a one-entry list to the image viewer
 * route. The texts are built by matching every model's type against localized type strings.
 */
package com.teldatro.lib_electronic_control_engineer.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_electronic_control_engineer.R
import com.teldatro.lib_electronic_control_engineer.bean.PreInspectionBean
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils

class PreInfoDetailAdapter(activity: Activity) :
    BaseRecyclerViewAdapter<List<PreInspectionBean.DetailModels>>(activity) {

    interface OnItemCallback {
        fun itemOnClick(workId: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_info_detail, parent, false)
        return HistoryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindContent(holder as HistoryViewHolder, position)
    }

    private fun bindContent(holder: HistoryViewHolder, position: Int) {
        // models[0] needs each item to hold at least one model, and the !! below throws a
        // NullPointerException when that model's picUrl is null.
        val models = mList[position]
        ImageLoader.loadRound(mActivity, models[0].picUrl, holder.ivCar, DensityUtils.dp2px(mActivity, 12))
        val url = ArrayList<String>()
        url.add(models[0].picUrl!!)
        holder.ivCar.setOnClickListener { v ->
            val optionsCompat =
                ActivityOptionsCompat.makeScaleUpAnimation(v, 0, 0, v.width, v.height)
            OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity").withOptionsCompat(optionsCompat)
                .withStringArrayList(
                    "IMAGE_URL", url
                ).navigation(mActivity)
        }
        // Types are matched against string resources, so the match uses the current locale's text.
        // Unmatched types are ignored. A later model of the same type overwrites an earlier one.
        // For example, parts "door" with probability 35 shows "door 35%". Types missing from this
        // item leave their TextView empty.
        holder.tvScratch.text = ""
        // All five texts are reset because RecyclerView reuses holders. Without this, a row would
        // keep a type's text from the item it showed before.
        holder.tvSunken.text = ""
        holder.tvCrack.text = ""
        holder.tvFold.text = ""
        holder.tvPerforation.text = ""
        for (modelsDetail in models) {
            if (modelsDetail.type == mActivity.resources.getString(R.string.type_scratch)) {
                // A null parts value shows as the text "null", since String?.plus converts null to
                // that string.
                holder.tvScratch.text =
                    modelsDetail.parts + " " + modelsDetail.probability + "%"
            } else if (modelsDetail.type == mActivity.resources.getString(R.string.type_sunken)) {
                holder.tvSunken.text =
                    modelsDetail.parts + " " + modelsDetail.probability + "%"
            } else if (modelsDetail.type == mActivity.resources.getString(R.string.type_crack)) {
                holder.tvCrack.text =
                    modelsDetail.parts + " " + modelsDetail.probability + "%"
            } else if (modelsDetail.type == mActivity.resources.getString(R.string.type_fold)) {
                holder.tvFold.text =
                    modelsDetail.parts + " " + modelsDetail.probability + "%"
            } else if (modelsDetail.type == mActivity.resources.getString(R.string.type_perforation)) {
                holder.tvPerforation.text =
                    modelsDetail.parts + " " + modelsDetail.probability + "%"
            }
        }


    }

    /**
     * Counts picture groups, not the models inside them.
     */
    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Looks up the image and the five per-type TextViews once per inflated row, so each bind
     * reuses them.
     */
    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivCar: ImageView = itemView.findViewById(R.id.iv_car)
        val tvScratch: TextView = itemView.findViewById(R.id.type_scratch_content)
        val tvSunken: TextView = itemView.findViewById(R.id.type_sunken_content)
        val tvCrack: TextView = itemView.findViewById(R.id.type_crack_content)
        val tvFold: TextView = itemView.findViewById(R.id.type_fold_content)
        val tvPerforation: TextView = itemView.findViewById(R.id.type_perforation_content)

    }
}
