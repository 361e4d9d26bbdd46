/*
 * Backs a plain list view of categories, showing each category's name, with the selected row in
 * yellow and all others in black. refreshList replaces the held copy of the data and redraws.
 * setSelection only stores the index, which getView reads the next time rows are drawn. Row views
 * are reused through a holder kept in the view tag, so the text view lookup happens once per
 * inflated row.
 */
package com.teldatro.lib_checkcenter.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_checkcenter.R
import com.teldatro.model.ungroup.Category

class MyCategoryListAdapter() : BaseAdapter() {
    private val mCategoryListData: MutableList<Category> = ArrayList()
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until
     * setSelection is called.
     */
    private var mSelectedPos = 0

    private val mInflater: LayoutInflater = LayoutInflater.from(AppDataAttach.getApplicationContext())

    fun refreshList(`object`: List<Category>?) {
        // A null list is ignored and the current data stays shown, while an empty list clears it.
        if (`object` ==null) {
            return
        }
        mCategoryListData.clear()
        mCategoryListData.addAll(`object`)
        notifyDataSetChanged()
    }

    fun setSelection(position: Int) {
        mSelectedPos = position
    }


    override fun getCount(): Int {
        return mCategoryListData.size
    }

    /**
     * Returns the position itself, not the Category stored at it.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val holder: ViewHolder
        // A new row is inflated only when there is no view to reuse, and the holder goes into the
        // tag so a recycled view skips findViewById.
        if (convertView == null) {
            holder = ViewHolder()
            convertView = mInflater.inflate(R.layout.list_item_shop_popupwindow2, null)
            holder.categoryName = convertView
                .findViewById<View>(R.id.list_item_shop_popupwindow_name) as TextView

            convertView!!.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        // Text is set only for a non-empty name. Otherwise the text is cleared, so a recycled view
        // never keeps an earlier name.
        if (!TextUtils.isEmpty(mCategoryListData[position].name)) {
            holder.categoryName!!.setText(mCategoryListData[position].name)
        } else {
            holder.categoryName!!.setText("")
        }
        // The colour is set on both branches so a reused row that was selected before does not
        // stay yellow.
        if (position == mSelectedPos) {
            holder.categoryName!!.setTextColor(AppDataAttach.getApplicationContext().resources.getColor(R.color.main_text_yellow_color))
        } else {
            holder.categoryName!!.setTextColor(AppDataAttach.getApplicationContext().resources.getColor(R.color.black))
        }
        return convertView
    }

    inner class ViewHolder {
        var categoryName: TextView? = null
    }
}
