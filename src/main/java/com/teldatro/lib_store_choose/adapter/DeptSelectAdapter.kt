/*
 * Recycler adapter for OrgSelectModel rows, each showing a name, an arrow when the node has
 * children, and a three-state select icon. Tapping the icon changes selectType on the model itself
 * and then notifies the listener. Tapping the name or the arrow asks the listener to open that
 * node. The icon click handler changes the model but does not redraw the row, so the new icon
 * appears only after the row is bound again.
 */
package com.teldatro.lib_store_choose.adapter

import android.content.Context
import android.view.View

import com.teldatro.lib_store_choose.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.handover.OrgSelectModel
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder

class DeptSelectAdapter(context: Context) : KingRecyclerViewAdapter<OrgSelectModel>(context) {

    /**
     * Optional: every click path checks it for null, so rows still bind and the icon still toggles
     * selectType without a listener.
     */
    private var mListener: ItemClickListener? = null

    fun setListener(listener: ItemClickListener?) {
        mListener = listener
    }

    interface ItemClickListener {
        fun onItemNameClick(model: OrgSelectModel)
        fun onItemSelect(model: OrgSelectModel)
    }

    /**
     * Registers a single delegate, so every row uses the same item_dept_select layout.
     */
    init {
        addItemViewDelegate(object : ItemViewDelegate<OrgSelectModel> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_dept_select
            }

            // Always true, since this adapter has only one row type.
            override fun isForViewType(
                item: OrgSelectModel,
                position: Int
            ): Boolean {
                return true
            }

            override fun convert(
                holder: BaseRecyclerViewHolder,
                catalogModel: OrgSelectModel,
                position: Int
            ) {
                holder.setText(R.id.item_shop_framework_name_tv, catalogModel.name)
                // The arrow shows only when the node has a non-empty child list, which is also
                // what splits the click logic below.
                holder.setVisibility(
                    R.id.item_shop_framework_arrow_iv,
                    !ListUtils.isEmpty(catalogModel.getChildList())
                )
                // selectType 0 means none, 1 partial and 2 full selection. Any other value sets no
                // image, so the view keeps whatever a recycled holder last showed.
                when (catalogModel.selectType) {
                    0 -> {
                        holder.setImage(R.id.item_shop_framework_select_iv, R.drawable.unselect)
                    }
                    1 -> {
                        holder.setImage(R.id.item_shop_framework_select_iv, R.drawable.part_select)
                    }
                    2 -> {
                        holder.setImage(R.id.item_shop_framework_select_iv, R.drawable.all_select)
                    }
                }

                holder.getView<View>(R.id.item_shop_framework_select_iv).setOnClickListener {
                    // A leaf node toggles between 0 and 2; a leaf that holds 1 stays at 1 when
                    // tapped.
                    if (ListUtils.isEmpty(catalogModel.getChildList())) {
                        //无子层级
                        when (catalogModel.selectType) {
                            0 -> {
                                catalogModel.selectType = 2
                            }
                            2 -> {
                                catalogModel.selectType = 0
                            }
                        }
                    } else {
                        //有子层级
                        when (catalogModel.selectType) {
                            // A parent goes to full selection from both 0 and 1. So a partly
                            // selected parent cycles 1 → 2 → 0 and is never cleared directly from
                            // the partial state.
                            0 -> {
                                catalogModel.selectType = 2
                            }
                            1 -> {
                                catalogModel.selectType = 2
                            }
                            2 -> {
                                catalogModel.selectType = 0
                            }
                        }
                    }
                    // Without a listener the tap only changes the selection state.
                    mListener?.onItemSelect(catalogModel)

                }
                // Name and arrow taps share one callback, and unlike the icon they never change
                // selectType.
                holder.getView<View>(R.id.item_shop_framework_name_tv).setOnClickListener {
                    if (mListener != null) {
                        mListener!!.onItemNameClick(catalogModel)
                    }
                }
                holder.getView<View>(R.id.item_shop_framework_arrow_iv).setOnClickListener {
                    if (mListener != null) {
                        mListener!!.onItemNameClick(catalogModel)
                    }
                }
            }

        })
    }

}
