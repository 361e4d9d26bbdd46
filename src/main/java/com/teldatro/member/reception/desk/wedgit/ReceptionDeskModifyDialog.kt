/*
 * Shows a dialog listing change records, each with its time, user name and a nested list of field
 * changes. The outer adapter is built as a property initializer, so it already exists when the
 * init block attaches it to the main list and makes both close areas dismiss the dialog. Each
 * outer bind creates a fresh inner adapter, stores it in mModifyAdapter, attaches it to that row's
 * nested list and fills it with record.list. Callers supply the rows through updateData.
 */
package com.teldatro.member.reception.desk.wedgit

import android.content.Context
import android.graphics.Paint
import android.text.TextPaint
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.member.reception.desk.R
import com.teldatro.model.membership.MemberReceptionUpdateRecord
import com.teldatro.model.membership.MemberReceptionUpdateRecordModel
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.widget.member.dialog.SelectDownDialog

import android.widget.TextView
import com.teldatro.utils.StringUtils

class ReceptionDeskModifyDialog(context: Context) : SelectDownDialog(context) {

    var mListRv: RecyclerView
    var closeFl: FrameLayout
    var closeLl: LinearLayout

    /**
     * Holds only the inner adapter from the most recent outer bind, while each outer row's nested
     * list keeps its own instance.
     */
    private lateinit var mModifyAdapter: KingRecyclerViewAdapter<MemberReceptionUpdateRecordModel>

    /**
     * Uses mContext, which the SelectDownDialog constructor must have set, since the superclass
     * constructor runs before this initializer.
     */
    private val mAdapter: KingRecyclerViewAdapter<MemberReceptionUpdateRecord> = KingRecyclerViewAdapter(mContext, R.layout.item_reception_desk_modify, object : SingleItem<MemberReceptionUpdateRecord> {
        override fun bindData(holder: BaseRecyclerViewHolder, record: MemberReceptionUpdateRecord, i: Int) {
            holder.setText(R.id.item_reception_desk_modify_time_tv, record.createTime)
            holder.setText(R.id.item_reception_desk_modify_name_tv, record.userName)

            // Creating a new adapter on each bind means a recycled row never shows the nested data
            // of the row bound to it before.
            mModifyAdapter = KingRecyclerViewAdapter(mContext, R.layout.item_reception_desk_modify_item, object : SingleItem<MemberReceptionUpdateRecordModel> {
                override fun bindData(holder: BaseRecyclerViewHolder, model: MemberReceptionUpdateRecordModel, i: Int) {
                    holder.setText(R.id.item_reception_desk_modify_item_key_tv, model.dictionaryname)
                    val oldKeyTextView: TextView = holder.getView(R.id.item_reception_desk_modify_item_old_value_tv) as TextView
                    val newKeyTextView: TextView = holder.getView(R.id.item_reception_desk_modify_item_new_value_tv) as TextView
                    holder.setText(R.id.item_reception_desk_modify_item_old_value_tv, model.oldRecord)
                    holder.setText(R.id.item_reception_desk_modify_item_new_value_tv, model.newRecord)
                    val paint: TextPaint = oldKeyTextView.paint
                    // Assigning flags replaces every existing paint flag with strike-through plus
                    // anti-aliasing, so old values are always drawn crossed out.
                    paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    // There are four cases, chosen by which values are empty. If both are present,
                    // it is a change. If only the new value is present, it is an addition. If only
                    // the old value is present, it is a deletion. If neither is present, both
                    // values are hidden. Every branch sets both visibilities, so recycled views
                    // keep no stale state. For example, an empty oldRecord with newRecord "5"
                    // takes the second branch.
                    if (!StringUtils.isEmpty(model.newRecord) && !StringUtils.isEmpty(model.oldRecord)) {
                        oldKeyTextView.visibility = View.VISIBLE
                        newKeyTextView.visibility = View.VISIBLE
                        holder.setText(R.id.item_reception_desk_modify_item_type_tv, R.string.str_reception_desk_modify_change)
                    } else if (!StringUtils.isEmpty(model.newRecord) && StringUtils.isEmpty(model.oldRecord)) {
                        oldKeyTextView.visibility = View.GONE
                        newKeyTextView.visibility = View.VISIBLE
                        holder.setText(R.id.item_reception_desk_modify_item_type_tv, R.string.menu_cruise_presentation_title_subscribe_add)
                    } else if (StringUtils.isEmpty(model.newRecord) && !StringUtils.isEmpty(model.oldRecord)) {
                        oldKeyTextView.visibility = View.VISIBLE
                        newKeyTextView.visibility = View.GONE
                        holder.setText(R.id.item_reception_desk_modify_item_type_tv, R.string.delete)
                    } else {
                        oldKeyTextView.visibility = View.GONE
                        newKeyTextView.visibility = View.GONE
                        holder.setText(R.id.item_reception_desk_modify_item_type_tv, R.string.member_ship_reception_book_details_no_customer_name)
                    }
                }

            })

            // The nested list gets its own vertical layout manager before the new adapter is
            // attached and filled.
            val modifyRv: RecyclerView = holder.getView(R.id.item_reception_desk_modify_modify_rv) as RecyclerView
            modifyRv.layoutManager = LinearLayoutManager(mContext)
            modifyRv.adapter = mModifyAdapter
            mModifyAdapter.updata(record.list)
        }
    })


    init {
        // These lookups run after mAdapter is ready, because Kotlin runs property initializers and
        // init blocks in declaration order.
        mListRv = findViewById(R.id.dialog_reception_desk_modify_list_rv)
        closeFl = findViewById(R.id.dialog_reception_desk_modify_close_fl)
        closeLl = findViewById(R.id.dialog_reception_desk_modify_close_ll)

        closeFl.setOnClickListener {
            dismiss()
        }
        closeLl.setOnClickListener {
            dismiss()
        }
        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAdapter

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_reception_desk_modify
    }

    /**
     * Replaces the rows of the outer list, passing a null list straight to the adapter's updata.
     */
    fun updateData(data: List<MemberReceptionUpdateRecord>?) {
        mAdapter.updata(data)
    }

    /**
     * Makes the dialog only as tall as its content needs.
     */
    override fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }
}
