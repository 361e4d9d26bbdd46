/*
 * Shows a list of ProjectShiftManageUser entries, one row each, with an avatar from item.head and
 * the user name. onCreateViewHolder inflates the row binding, and onBindViewHolder lets the base
 * adapter run first and then has the holder read the item at that position through getItem and
 * fill the row.
 */
package com.teldatro.train.ui.project.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.ProjectShiftManageUser
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemProjectShiftManageBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ManagerListAdapter(activity: Activity) :
      BaseRecyclerViewAdapter<ProjectShiftManageUser>(activity) {

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManagerListViewHolder {
      // attachToRoot is false because the RecyclerView attaches the row view itself.
      val binding = ItemProjectShiftManageBinding.inflate(LayoutInflater.from(mActivity), parent, false)
      return ManagerListViewHolder(binding)
   }

   override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
      super.onBindViewHolder(viewHolder, position)
      (viewHolder as ManagerListViewHolder).onUpdate(position)
   }

   inner class ManagerListViewHolder(var binding: ItemProjectShiftManageBinding) :
         RecyclerView.ViewHolder(binding.root) {
      fun onUpdate(position: Int) {
         val item = getItem(position)
         ImageLoader.load(mActivity, item.head, binding.ivManageAvatar, R.drawable.my_face)
         // Both the image and the name are set on every bind, so a reused row never keeps the
         // previous user's data.
         binding.tvManageName.text = item.userName
      }
   }

}
