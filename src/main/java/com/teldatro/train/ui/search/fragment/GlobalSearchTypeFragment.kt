/*
 * Shows search results for one category, chosen by type, in a single vertical list that uses the
 * same layout as the all-results page. Type 1 fills a SearchTypeCourseAdapter from
 * data.trainingList and opens the course's material page on click. Type 3 fills a
 * SearchTypeLectureAdapter from data.lecturerList. Any other type sets no adapter, so the list
 * stays empty. Data and keywords come from the constructor, and nothing is fetched.
 */
package com.teldatro.train.ui.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.train.SearchData
import com.teldatro.model.ungroup.CourseInfor
import com.teldatro.train.databinding.FragmentSearchGlobalAllBinding
import com.teldatro.train.ui.search.adapter.SearchTypeCourseAdapter
import com.teldatro.train.ui.search.adapter.SearchTypeLectureAdapter
import com.teldatro.ui.base.fragment.BaseToolbarFragment

class GlobalSearchTypeFragment(var type: Int, var data: SearchData, var keywords: String) :
        BaseToolbarFragment() {

    private lateinit var mBinding: FragmentSearchGlobalAllBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // As in the all-results fragment, the binding is inflated only while rootView is null, and
        // the same view is returned after that.
        if (rootView == null) {
            mBinding = FragmentSearchGlobalAllBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }

        return rootView
    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun dealClickAction(v: View?) {
    }

    override fun initialize() {
        when (type) {
            // courses
            1 -> {
                val callback = object : SearchTypeCourseAdapter.ListCallback {
                    override fun onItemClick(courseData: CourseInfor, position: Int) {
                        //到进入页面
                        val bundle = Bundle()
                        // These are the same three extras the all-results page sends: the course
                        // id, learn type 1 and bind type 2. Both pages therefore open the material
                        // screen the same way.
                        bundle.putInt("MATERIAL_ID", courseData.id)
                        bundle.putInt("MATERIAL_LEARN_TYPE", 1)
                        bundle.putInt("MATERIAL_BIND_TYPE", 2)
                        OvoRouter.build("/train/MaterialInfoActivity")
                            .with(bundle)
                            .navigation()
                    }
                }
                val adapter = SearchTypeCourseAdapter(mActivity, callback, keywords)
                mBinding.rvSearchList.layoutManager = LinearLayoutManager(mActivity)
                mBinding.rvSearchList.adapter = adapter
                adapter.refreshList(data.trainingList)
            }
            // lecturers
            3 -> {
                // A null callback is passed, so lecturer rows get no click handling from this
                // fragment.
                val adapter = SearchTypeLectureAdapter(mActivity, null, keywords)
                mBinding.rvSearchList.layoutManager = LinearLayoutManager(mActivity)
                mBinding.rvSearchList.adapter = adapter
                adapter.refreshList(data.lecturerList)
            }
        }
    }

    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

}
