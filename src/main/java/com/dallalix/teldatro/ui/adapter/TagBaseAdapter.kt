/*
 * Supplies checkbox views for the roles list inside userconfigs, for an AdapterView. getView
 * reuses convertView with its ViewHolder kept in the view tag, sets the label and checked state
 * from each role, and forwards user toggles with their position to the listener. Until userconfigs
 * is set, getCount reports no rows.
 */
package com.dallalix.teldatro.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import com.dallalix.teldatro.R
import com.teldatro.model.ungroup.Userconfigs

class TagBaseAdapter(private val mContext: Context) : BaseAdapter() {
    var userconfigs: Userconfigs? = null

    override fun getCount(): Int {
        if (userconfigs == null) {
            return 0
        }
        return userconfigs!!.roles.size
    }

    /**
     * Each entry is cast to RolesBean, so the list must hold only that type.
     */
    override fun getItem(paramInt: Int): Userconfigs.RolesBean {
        return userconfigs!!.roles[paramInt] as Userconfigs.RolesBean
    }

    /**
     * Ids are the positions themselves.
     */
    override fun getItemId(paramInt: Int): Long {
        return paramInt.toLong()
    }

    interface OnCheckChangeListener {
        fun onCheckChangeListener(position: Int, status: Boolean)
    }

    //设置外部接口监听
    private var listener: OnCheckChangeListener? = null
    fun setListener(listener: OnCheckChangeListener?) {
        this.listener = listener
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View
        var holder: ViewHolder
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.tagview, null)
            holder = ViewHolder()
            holder.tagBtn = view.findViewById<View>(R.id.tag_btn) as AppCompatCheckBox
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }
        val roleName = getItem(position).roleName
        holder.tagBtn!!.text = roleName
        // Detaching first keeps the isChecked assignment below from firing the listener left by an
        // earlier row on this recycled view.
        holder.tagBtn!!.setOnCheckedChangeListener(null)
        // Only isCheck == 1 shows as checked.
        holder.tagBtn!!.isChecked = getItem(position).isCheck == 1
        // The adapter does not write the new state back to isCheck; the listener has to store it.
        holder.tagBtn!!.setOnCheckedChangeListener { compoundButton: CompoundButton, b: Boolean ->
            run {
                if (listener != null) {
                    listener!!.onCheckChangeListener(position, b)
                }
            }
        }
        return view
    }


    class ViewHolder {
        /**
         * tag的文字
         */
        var tagBtn: AppCompatCheckBox? = null
    }
}
