/*
 * Renders the all-results search page as one card per result group, each card holding a nested
 * list built from that group's data. The group's type picks the branch: 1 casts the data to
 * courses and shows them through SearchTypeCourseAdapter, while 3 casts it to lectures and shows
 * them through SearchTypeLectureAdapter. Taps inside a nested list come back through the child
 * adapter's ListCallback and are forwarded to CategoryCallback.onItemClick with the same type
 * code. Tapping a card's menu row asks CategoryCallback to switch to that group's category.
 */
package com.teldatro.train.ui.search.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.AllShowSearchData
import com.teldatro.model.train.LectureSearchData
import com.teldatro.model.ungroup.CourseInfor
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemSearchContentBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * keyWords is handed as it stands to each nested adapter created on bind, so a new value only
 * reaches cards bound after it is set.
 */
class SearchDataAllAdapter(
    activity: Activity,
    var callback: CategoryCallback?,
    var keyWords: String
) :
    BaseRecyclerViewAdapter<AllShowSearchData<*>>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
        val binding = ItemSearchContentBinding.inflate(LayoutInflater.from(parent.context),  parent, false) as ItemSearchContentBinding
        return TypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val typeViewHolder = holder as TypeViewHolder
        typeViewHolder.update(position)
    }

    inner class TypeViewHolder(var binding: ItemSearchContentBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun update(position: Int) {
            val allBean = getItem(position)
            val typeAll = allBean.type
            // Only types 1 and 3 fill the title, count and nested list; for any other type just
            // the menu listener below is set.
            when (typeAll) {
                1 -> {
                    // The cast is unchecked and relies on the type code, so a type-1 group must
                    // carry CourseInfor items or the failure surfaces only when the nested adapter
                    // reads an element.
                    val courseList = allBean.data as List<CourseInfor>
                    binding.tvContentTitle.setText(mActivity.getString(R.string.train_course))
                    // The count shows the full list size while the nested list previews at most
                    // three rows, e.g. 7 courses give a count of 7 and three rows.
                    binding.tvContentCount.setText(String.format(mActivity.getString(R.string.train_search_total_count), courseList.size))
                    // A fresh nested adapter is built on every bind; its click handler reads
                    // callback at tap time and tags the item with type 1.
                    val adapter = SearchTypeCourseAdapter(mActivity, object : SearchTypeCourseAdapter.ListCallback {
                        override fun onItemClick(fileManageBean: CourseInfor, position: Int) {
                            callback?.onItemClick(1, fileManageBean)
                        }

                    }, keyWords)

                    binding.rvContentData.setLayoutManager(LinearLayoutManager(mActivity))
                    binding.rvContentData.setAdapter(adapter)
                    // only the first three results are previewed
                    adapter.refreshList(if (courseList.size >= 3)courseList.subList(0, 3) else courseList)
                }
                3 -> {
                    val lectureList: List<LectureSearchData> = allBean.data as List<LectureSearchData>
                    binding.tvContentTitle.setText(mActivity.getString(R.string.train_study_sign_teacher))
                    binding.tvContentCount.setText(String.format(mActivity.getString(R.string.train_search_total_count), lectureList.size))
                    val adapter = SearchTypeLectureAdapter(mActivity,object : SearchTypeLectureAdapter.ListCallback{
                        override fun onItemClick(fileManageBean: LectureSearchData, position: Int) {
                            callback?.onItemClick(3, fileManageBean)
                        }
                    }, keyWords)
                    binding.rvContentData.setLayoutManager(LinearLayoutManager(mActivity))
                    binding.rvContentData.setAdapter(adapter)
                    // Same three-item preview as the course branch: 2 lectures are shown as they
                    // are, 10 are cut to subList(0, 3).
                    adapter.refreshList(if (lectureList.size >= 3)  lectureList.subList(0, 3) else lectureList)
                }
            }

            // chooseCategory receives the group's type code (for example 3 for lectures), not the
            // adapter position its parameter name suggests.
            binding.llContentMenu.setOnClickListener { callback?.chooseCategory(allBean.type) }
        }


    }

    interface CategoryCallback {
        fun chooseCategory(position: Int)

        /**
         * type is 1 with a CourseInfor or 3 with a LectureSearchData, matching the branches in
         * update.
         */
        fun onItemClick(type : Int, data :Any?)
    }

}
