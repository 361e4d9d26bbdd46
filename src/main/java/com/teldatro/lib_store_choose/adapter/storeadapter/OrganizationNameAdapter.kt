/*
 * Shows organization names as a clickable path in a RecyclerView, with the items held in the base
 * adapter's mList. onCreateViewHolder inflates item_organization_name into a NameViewHolder.
 * onBindViewHolder styles each row by where it sits in the list and passes taps to the
 * NameCallBack registered through setOnItemClick.
 */
package com.teldatro.lib_store_choose.adapter.storeadapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.model.OrganizationNameModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import android.view.View

class OrganizationNameAdapter(private var activity: Activity?):BaseRecyclerViewAdapter<OrganizationNameModel>(activity) {

    private var callBack:NameCallBack? = null


    /**
     * Receives the tapped row's position and that model's realId, which may be null.
     */
    interface NameCallBack {
        fun onNameClick(position: Int, realId:String?)
    }

    class NameViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
       var tvOrganizationName: TextView = itemView.findViewById(R.id.tv_organization_name)
        var tvArrow: ImageView = itemView.findViewById(R.id.tv_arrow)
    }

    /**
     * Until this is called, taps on names do nothing because the callback stays null.
     */
    fun setOnItemClick(callBack:NameCallBack){
        this.callBack = callBack
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_organization_name,parent,false)
        return NameViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewHolder = holder as NameViewHolder

        // The last row, which also covers a one-item list, hides its arrow and uses black text.
        // Every earlier row shows the arrow and uses color_ff9900, so with three items rows 0 and
        // 1 get arrows and row 2 does not.
        if (mList.size == 1 || position ==mList.size-1){
            viewHolder.tvArrow.visibility = View.GONE
            viewHolder.tvOrganizationName.setTextColor(ContextCompat.getColor(activity!!,R.color.black))
        }else{
            viewHolder.tvArrow.visibility = View.VISIBLE
            viewHolder.tvOrganizationName.setTextColor(ContextCompat.getColor(activity!!,R.color.color_ff9900))
        }

        viewHolder.tvOrganizationName.text = mList[position].name

        // Only the name text takes clicks; the position is the one captured when the row was
        // bound.
        viewHolder.tvOrganizationName.setOnClickListener {
            callBack?.onNameClick(position,mList[position].realId)
        }

    }

    override fun getItemCount(): Int {
       return mList.size
    }


}
