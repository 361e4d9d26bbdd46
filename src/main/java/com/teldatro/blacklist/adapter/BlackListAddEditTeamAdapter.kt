/*
 * Shows a list of BlackListSelectTypeModel rows with a check mark and lets the user pick at most
 * one by tapping, which toggles the tapped row and clears every other row. getIds then reads the
 * checked rows back as a comma-separated id string.
 */
package com.teldatro.blacklist.adapter

import android.content.Context
import com.teldatro.blacklist.R
import com.teldatro.model.membership.BlackListSelectTypeModel
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.utils.StringUtils

class BlackListAddEditTeamAdapter(context: Context) : KingRecyclerViewAdapter<BlackListSelectTypeModel>(context) {

    init {

        addItemViewDelegate(object : ItemViewDelegate<BlackListSelectTypeModel> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_blacklist_team_nature
            }

            override fun isForViewType(item: BlackListSelectTypeModel, position: Int): Boolean {
                return true
            }

            override fun convert(holder: BaseRecyclerViewHolder, model: BlackListSelectTypeModel, position: Int) {
                holder.setText(R.id.blacklist_team_nature_character_tv, model.name)
                holder.setVisibility(R.id.blacklist_team_nature_character_img, model.isCheck)
                // Rows are matched by id: a match flips the tapped model and any other row is
                // cleared, so tapping a checked row leaves none checked.
                holder.conVerView.setOnClickListener {
                    for (ite in getData()) {
                        if (ite.id == model.id) {
                            model.isCheck = !model.isCheck
                        } else {
                            ite.isCheck = false
                        }
                    }
                    notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * A comma goes before an id only when the buffer already holds text, so checked rows at
     * indexes 1 and 3 with ids 7 and 9 give "7,9"; no checked rows give an empty string.
     */
    fun getIds(): String {
        val sb = StringBuffer()
        for (i in 0 until data.size) {
            val id = sb.toString()
            if (data[i].isCheck && i != 0) {
                if (!StringUtils.isBlank(id.trim { it <= ' ' })) {
                    sb.append(",")
                }
            }
            if (data[i].isCheck) {
                sb.append(data[i].id)
            }
        }
        return sb.toString().trim { it <= ' ' }
    }
}
