/*
 * Lists the actions of a "more" popup, with one row per CruiseOperateBean showing its name and
 * icon. A tap dismisses the popup. It then hands the chosen action to the caller's callback,
 * together with the item position, shop data and photo grid adapter captured at construction. The
 * popup is held in a Ref.ObjectRef and read only on tap, so it can be assigned after the adapter
 * is built.
 */
package com.teldatro.lib_patrol_shop.configs

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.fragment.app.FragmentActivity

import com.teldatro.lib_common.databinding.ItemSimpleTextIconvBinding
import com.teldatro.lib_patrol_shop.R
import com.teldatro.model.cruise.CruiseOperateBean
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter

import kotlin.jvm.internal.Ref

/**
 * The context must be a FragmentActivity, because it is cast to one for the base adapter.
 */
class ItemMorePopupAdapter internal constructor(
    mContext: Context,
    private val itemMorePopup: Ref.ObjectRef<PopupWindow?>,
    private val clickMoreButton: (CruiseOperateBean, Int, CruiseShopDBviewListObj, BaseRecyclerViewAdapter<CruiseShopParentListPic>) -> Unit,
    private val itemPosition: Int,
    private val data: CruiseShopDBviewListObj,
    private val photoGridAdapter: BaseRecyclerViewAdapter<CruiseShopParentListPic>
) : BaseRecyclerViewHolderAdapter<CruiseOperateBean, ActionViewHolder>(mContext as FragmentActivity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        return ActionViewHolder(
            ItemSimpleTextIconvBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        with(list[position]) {
            val bean = this
            holder.binding?.textView?.text = this?.name
            // A null bean or null icon falls back to the default edit icon.
            holder.binding?.imageView?.setImageResource(
                this?.icon ?: R.drawable.ico_edit_black40
            )
            holder.binding?.root?.setOnClickListener {
                // Dismissing first means the popup is already closed when the callback runs.
                itemMorePopup.element?.dismiss()
                clickMoreButton.invoke(bean, itemPosition, data, photoGridAdapter)
            }
        }
    }
}
