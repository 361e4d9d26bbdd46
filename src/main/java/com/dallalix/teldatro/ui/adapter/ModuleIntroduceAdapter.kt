/*
 * Binds a mixed list of ManagerItem entries into a RecyclerView in which label rows act as section
 * headers and the other rows are clickable module tiles. getItemViewType picks the row kind from
 * isLabel, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it from
 * the same mList position. When the RecyclerView uses a GridLayoutManager,
 * onAttachedToRecyclerView installs a span lookup that reuses getItemViewType so that headers fill
 * a whole row. Tapping a tile opens a web view through WebViewIntentUtils.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemManageHeadLabelBinding
import com.dallalix.teldatro.databinding.ItemManagerChangeBinding
import com.teldatro.enums.ManagerEnum
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.result.ManagerItem
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils
import com.teldatro.webview.WebViewIntentUtils

class ModuleIntroduceAdapter(activity: Activity) :
    BaseRecyclerViewAdapter<ManagerItem>(activity) {

    /**
     * Set to the holder of the label row bound most recently; it is read only inside the same
     * onBindViewHolder call that assigns it.
     */
    private var manageLabelViewHolder: ManageLabelViewHolder? = null

    companion object {
        private const val TYPE_MIDDLE = 2

        private const val TYPE_LABEL = 3
    }

    /**
     * Label rows get TYPE_LABEL and every other item gets TYPE_MIDDLE; the span lookup in
     * onAttachedToRecyclerView depends on this mapping.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mList[position]
        return if (item.isLabel) {
            TYPE_LABEL
        } else {
            TYPE_MIDDLE
        }
    }

    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only TYPE_MIDDLE builds a tile; any other view type, including TYPE_LABEL, falls through
        // to the header layout.
        return if (viewType == TYPE_MIDDLE) {
            val itemBinding: ItemManagerChangeBinding = ItemManagerChangeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            ManagerViewHolder(itemBinding)
        } else {
            val itemBinding: ItemManageHeadLabelBinding =
                ItemManageHeadLabelBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

            ManageLabelViewHolder(itemBinding)
        }
    }

    public override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ManagerViewHolder) {
            val item = mList[position]
            // Items with a privilegeName show privilegeDesc as their title; items without one use
            // the else branch, which loads the remote thumbnail and shows the item's name.
            if (!StringUtils.isBlank(item.privilegeName)) {
                // Entries with this privilege name load thumbUrl, with gl_mr as the placeholder,
                // instead of a local icon.
                if (item.privilegeName.equals("ENTERPRISE_CUSTOM_APPLICATION_CONFIG")) {
                    ImageLoader.load(
                        mActivity,
                        item.thumbUrl,
                        viewHolder.binding.itemManagerImage,
                        R.drawable.gl_mr
                    )
                } else {
                    // Other privileges take their icon from ManagerEnum keyed by privilegeName,
                    // loaded with caching turned off.
                    viewHolder.binding.itemManagerImage.loadImage(ManagerEnum.getDrawable(item.privilegeName)){
                        cacheStrategy(ImageOptions.CacheStrategy.NONE)
                    }
                }
                viewHolder.binding.itemManagerItem.text = item.privilegeDesc
            } else {
                ImageLoader.load(
                    mActivity,
                    item.thumbUrl,
                    viewHolder.binding.itemManagerImage,
                    R.drawable.gl_mr
                )
                viewHolder.binding.itemManagerItem.text = item.name
            }
            // The listener captures this item, so a tap uses the data present at bind time until
            // the row is bound again.
            viewHolder.binding.itemManagerLayout.setOnClickListener {
                val privilegeDesc: String = item.privilegeDesc
                if (!StringUtils.isEmpty(item.url)) {
                    WebViewIntentUtils.startNewWebView(
                        0,
                        null,
                        null,
                        item.url,
                        privilegeDesc
                    )
                } else {
                    // Without an item URL the web view still opens, pointed at a fixed image
                    // address and titled with privilegeDesc.
                    WebViewIntentUtils.startNewWebView(
                        0, null, null,
                        "https://teldatro.oss-cn-hangzhou.aliyuncs.com/privilege/wdz%403x.png",
                        privilegeDesc
                    )
                }
            }
        } else if (viewHolder is ManageLabelViewHolder) {
            manageLabelViewHolder = viewHolder
            // The category code picks the header string: for example, 300 shows manage_oa, and any
            // code outside the listed ones, such as 900, shows manage_no_group.
            when (mList[position].manageCategory) {
                100 -> {
                    manageLabelViewHolder?.binding?.tvManageLabel
                        ?.setText(mActivity.getString(R.string.manage_patrol_shop))
                }
                200 -> {
                    manageLabelViewHolder?.binding?.tvManageLabel
                        ?.setText(mActivity.getString(R.string.manage_report_form))
                }
                300 -> {
                    manageLabelViewHolder!!.binding.tvManageLabel
                        .setText(mActivity.getString(R.string.manage_oa))
                }
                400 -> {
                    manageLabelViewHolder!!.binding.tvManageLabel
                        .setText(mActivity.getString(R.string.manage_shop_affairs))
                }
                500 -> {
                    manageLabelViewHolder!!.binding.tvManageLabel
                        .setText(mActivity.getString(R.string.manage_manage_member))
                }
                600 -> {
                    manageLabelViewHolder!!.binding.tvManageLabel
                        .setText(mActivity.getString(R.string.manage_third_party_app))
                }
                700 -> {
                    manageLabelViewHolder!!.binding.tvManageLabel
                        .setText(mActivity.getString(R.string.manage_shop_online))
                }
                800 -> {
                    manageLabelViewHolder!!.binding.tvManageLabel
                        .setText(mActivity.getString(R.string.manage_smart_work_shop))
                }
                1_000 -> {
                    manageLabelViewHolder!!.binding.tvManageLabel
                        .setText(mActivity.getString(R.string.manage_smart_scene))
                }
                else -> {
                    manageLabelViewHolder!!.binding.tvManageLabel
                        .setText(mActivity.getString(R.string.manage_no_group))
                }
            }
            manageLabelViewHolder!!.binding.tvManageLabel
                .setText(mList[position].privilegeDesc)

        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val gridManager = recyclerView.layoutManager
        if (gridManager is GridLayoutManager) {
            // Headers span the full grid width while tiles take one cell; with a spanCount of 4,
            // each label fills a row and the tiles after it pack four per row. The lookup is
            // installed only if the layout manager is already a GridLayoutManager when the adapter
            // is attached.
            gridManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (getItemViewType(position) == TYPE_LABEL) {
                        gridManager.spanCount
                    } else {
                        1
                    }
                }
            })
        }
    }

    /**
     * Holds the tile binding with the icon, the title and the clickable layout.
     */
    private inner class ManagerViewHolder(val binding: ItemManagerChangeBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class ManageLabelViewHolder(val binding: ItemManageHeadLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }
}
