/*
 * Binds each OrgSelectModel to one row: its name, an arrow shown only when childList is not empty,
 * and an icon for its three-state selectType. Tapping the icon changes selectType directly on the
 * model and then calls onItemSelect; tapping the name or the arrow calls onItemNameClick with the
 * same model. All callbacks go to the one listener given by setListener; with none set, icon taps
 * still change the model but nobody is told.
 */
package com.teldatro.libworkgroup.adapter

import android.content.Context
import android.view.View
import com.teldatro.libworkgroup.R
import com.teldatro.model.handover.OrgSelectModel
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.lib_utils.ListUtils

class DeptSelectAdapter(context: Context) : KingRecyclerViewAdapter<OrgSelectModel>(context) {
    /**
     * The only receiver for all three click handlers; while it is null every callback is skipped.
     */
    private var mListener: ItemClickListener? = null

    fun setListener(listener: ItemClickListener?) {
        mListener = listener
    }

    interface ItemClickListener {
        fun onItemSelect(model: OrgSelectModel)
        fun onItemNameClick(model: OrgSelectModel)
    }

    init {
        addItemViewDelegate(object : ItemViewDelegate<OrgSelectModel> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_dept_select
            }

            override fun isForViewType(item: OrgSelectModel, position: Int): Boolean {
                return true
            }

            // Runs on every bind, so the three click listeners are replaced whenever a holder is
            // reused and capture the model of its current position.
            override fun convert(holder: BaseRecyclerViewHolder, shopFrameworkModel: OrgSelectModel, position: Int) {
                holder.setText(R.id.item_shop_framework_name_tv, shopFrameworkModel.name)
                holder.setVisibility(R.id.item_shop_framework_arrow_iv, !ListUtils.isEmpty(shopFrameworkModel.childList))
                // 0: unselected, 1: partly selected, 2: all selected
                when (shopFrameworkModel.selectType) {
                    0 ->
                        holder.setImage(R.id.item_shop_framework_select_iv, R.drawable.unselect)
                    1 ->
                        holder.setImage(R.id.item_shop_framework_select_iv, R.drawable.part_select)
                    2 ->
                        holder.setImage(R.id.item_shop_framework_select_iv, R.drawable.all_select)
                    else -> {
                    }
                }
                holder.getView<View>(R.id.item_shop_framework_select_iv).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        //判断该节点是否有子节点
                        if (ListUtils.isEmpty(shopFrameworkModel.childList)) {
                            when (shopFrameworkModel.selectType) {
                                0 ->
                                    shopFrameworkModel.setSelectType(2)
                                2 ->
                                    shopFrameworkModel.setSelectType(0)
                            }
                        } else {
                            when (shopFrameworkModel.selectType) {
                                0 ->
                                    shopFrameworkModel.setSelectType(2)
                                1 ->
                                    shopFrameworkModel.setSelectType(2)
                                2 ->
                                    shopFrameworkModel.setSelectType(0)
                            }
                        }
                        // Called even when selectType did not change; the click itself does not
                        // redraw the row, so the new icon shows only after the row is bound again.
                        mListener?.onItemSelect(shopFrameworkModel)
                    }
                })
                holder.getView<View>(R.id.item_shop_framework_name_tv).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        if (mListener != null) {
                            mListener!!.onItemNameClick(shopFrameworkModel)
                        }
                    }
                })
                // The arrow reports the same onItemNameClick as the name text.
                holder.getView<View>(R.id.item_shop_framework_arrow_iv).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        if (mListener != null) {
                            mListener!!.onItemNameClick(shopFrameworkModel)
                        }
                    }
                })
            }
        })
    }
}
