/*
 * Fills one row of the scene list with the scene name and its unfinished count. A click on the row
 * opens the scene screen through the router and passes the clicked scene's id plus the scenes
 * listed after it.
 */
package com.teldatro.lib_checkcenter.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldatro.framework.abslist.ViewHolderBase
import com.teldatro.lib_checkcenter.R
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.CheckingScenery
import com.socks.library.KLog

import java.io.Serializable

/**
 * The click handler reads the activity's list adapter, so that adapter has to be set before rows
 * are bound.
 */
class CheckSceneViewHolder(val activity: CheckCenterActivity): ViewHolderBase<CheckingScenery>() {
    var containerView: ConstraintLayout?=null
    var titleTv: TextView? = null
    var countTv: TextView? = null
    override fun createView(layoutInflater: LayoutInflater): View {
        val view = layoutInflater.inflate(R.layout.list_item_check_scene, null, false)
        containerView = view.findViewById(R.id.container_view)
        titleTv = view.findViewById(R.id.name_tv)
        countTv = view.findViewById(R.id.count_tv)
        return view
    }


    override fun showData(position: Int, itemData: CheckingScenery) {
        titleTv?.text =  itemData.sceneName
        countTv?.text = itemData.unfinishCount.toString()
        // The listener is set again on every bind, so a recycled row always opens the item it
        // currently shows.
        containerView?.setOnClickListener { view->
            KLog.i(activity.TAG,"on item click sceneId:${itemData.sceneId}")

            // the scenes after the clicked one are passed along
            val otherList:MutableList<CheckingScenery> = mutableListOf()
            for(i in position+1 until activity.mListAdapter?.dataList!!.size){
                   activity.mListAdapter?.dataList?.get(i)?.let {
                       otherList.add(it)
                   }
            }

            val bundle = Bundle()
            bundle.putString("extra_id",itemData.sceneId.toString())
            // mutableListOf returns an ArrayList, which is Serializable, so this cast holds.
            bundle.putSerializable("list",otherList as Serializable)
            OvoRouter.build("/lib_checkcenter/CenterSceneActivity")
                .with(bundle)
                .navigation()
        }

    }

}
