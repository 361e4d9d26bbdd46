/*
 * Shows each PlanMap's mapUrl image in an item_shop_plan_picture row and forwards taps to the
 * optional CallBack with the tapped index and the adapter's whole list.
 */
package com.teldatro.lib_store_home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_store_home.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.PlanMap
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class PlanViewPictureAdapter(val activity: Activity, var callback : CallBack?) :
    BaseRecyclerViewAdapter<PlanMap>(activity) {


    interface CallBack{
        fun onClickPlanView(position : Int, pictureList: MutableList<PlanMap>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_shop_plan_picture,parent,false)
        return PlanViewPictureViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val childHolder = holder as PlanViewPictureViewHolder
        ImageLoader.load(mActivity, mList[position].mapUrl,childHolder.content)
        // With a null callback the tap is ignored; the listener is replaced on each bind, so it
        // reports the position this view was last bound to.
        childHolder.content.setOnClickListener {
            callback?.onClickPlanView(position,mList)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    class PlanViewPictureViewHolder(root : View) : RecyclerView.ViewHolder(root){
        /**
         * The ImageView is looked up once per holder rather than on every bind.
         */
        val content : ImageView = root.findViewById(R.id.item_pic)
    }

}
