/*
 * Binds one selected AiEventTag as a chip in the fragment's tag grid, and tapping the chip drops
 * that tag from the event filter.
 */
package com.dallalix.lib_video.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.oblaria.lib_video.R
import com.teldatro.framework.abslist.ViewHolderBase
import com.teldatro.model.ai.event.AiEventTag
import com.socks.library.KLog

class TagViewHolder(internal val fragment: VideoAiFragment) : ViewHolderBase<AiEventTag>() {
    var textview: TextView? = null

    override fun createView(layoutInflater: LayoutInflater): View {
        val view = layoutInflater.inflate(R.layout.item_label_close, null)
        textview = view.findViewById(R.id.btv_label) as TextView
        return view
    }

    override fun showData(position: Int, itemData: AiEventTag?) {

        KLog.i(fragment.TAG, "pos:$position , id:${itemData?.itemName}")
        if (itemData != null) {
            textview?.text = itemData.itemName
            // tapping a selected tag removes it from the filter and reloads
            textview?.setOnClickListener(View.OnClickListener {
                KLog.i(fragment.TAG, "点击事件~itemData:" + itemData.itemName)
                fragment.tagAdapter?.dataList?.remove(itemData)
                fragment.tagAdapter?.notifyDataSetChanged()
                // mTagListData is the full tag list given to the filter dialog, so clearing
                // isSelect on the entry with the same itemId keeps the dialog in step with the
                // chips.
                fragment.mTagListData?.forEach {
                    if(it.itemId == itemData.itemId){
                        it.isSelect = false
                    }
                }
                // loadData reads label ids from tagAdapter's list, so it must run after the
                // removal above.
                fragment.loadData()
            })
        }
    }
}
