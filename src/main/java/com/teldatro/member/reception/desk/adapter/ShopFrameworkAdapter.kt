/*
 * Shows organisation nodes as rows with a name, an arrow that appears only when the node has
 * children, and a selection icon drawn from selectType. Tapping the icon changes selectType on the
 * model in place and passes the model to onItemSelect. Tapping the row passes it to
 * onItemNameClick. The icon handler dereferences the listener with !!, so setListener must be
 * given a non-null listener before any icon tap. The row handler simply skips a null listener.
 */
package com.teldatro.member.reception.desk.adapter

import android.view.View
import android.content.Context
import com.teldatro.member.reception.desk.R
import com.teldatro.model.membership.ShopFrameworkModel
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.lib_utils.ListUtils

class ShopFrameworkAdapter(context: Context) : KingRecyclerViewAdapter<ShopFrameworkModel>(context) {


    init {

        addItemViewDelegate(object : ItemViewDelegate<ShopFrameworkModel> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_shop_framework
            }

            override fun isForViewType(item: ShopFrameworkModel, position: Int): Boolean {
                return true
            }

            override fun convert(holder: BaseRecyclerViewHolder, shopFrameworkModel: ShopFrameworkModel, position: Int) {
                holder.setText(R.id.item_shop_framework_name_tv, shopFrameworkModel.name)

                holder.setVisibility(R.id.item_shop_framework_arrow_iv, !ListUtils.isEmpty(shopFrameworkModel.childList))

                // Values 0, 1 and 2 pick the unselect, part_select and all_select drawables; any
                // other value leaves whatever image the recycled view last held.
                when (shopFrameworkModel.selectType) {

                    0 -> holder.setImage(R.id.item_shop_framework_select_iv, R.drawable.unselect)
                    1 -> holder.setImage(R.id.item_shop_framework_select_iv, R.drawable.part_select)
                    2 -> holder.setImage(R.id.item_shop_framework_select_iv, R.drawable.all_select)
                }

                holder.getView<View>(R.id.item_shop_framework_select_iv).setOnClickListener {

                    // A node without children toggles between 0 and 2, and one left at 1 stays at
                    // 1. A node with children goes from 0 or 1 to 2 and from 2 back to 0, so
                    // tapping a partly selected parent selects it fully.
                    if (ListUtils.isEmpty(shopFrameworkModel.childList)) {
                        when (shopFrameworkModel.selectType) {
                            0 -> shopFrameworkModel.selectType = 2
                            2 -> shopFrameworkModel.selectType = 0
                        }
                    } else {
                        when (shopFrameworkModel.selectType) {
                            0 -> shopFrameworkModel.selectType = 2
                            1 -> shopFrameworkModel.selectType = 2
                            2 -> shopFrameworkModel.selectType = 0
                        }
                    }

                    // This handler only changes the model and never rebinds the row itself, so the
                    // new icon appears only after the list is refreshed.
                    mListener!!.onItemSelect(shopFrameworkModel)


                }


                holder.getConVerView().setOnClickListener {

                    mListener?.also {
                        it.onItemNameClick(shopFrameworkModel)
                    }

                }



            }


        })
    }

    //点击
    private var mListener: ItemClickListener? = null

    /**
     * The adapter reports clicks through this interface, each method receiving the model of the
     * row that was tapped.
     */
    interface ItemClickListener {
        /** 名称点击回调 */
        fun onItemNameClick(model: ShopFrameworkModel)

        /** 选择回调 */
        fun onItemSelect(model: ShopFrameworkModel)
    }

    /**
     * Passing null clears the listener; after that, row taps do nothing and an icon tap throws
     * NullPointerException.
     */
    fun setListener(listener: ItemClickListener?) {
        mListener = listener

    }
}
