/*
 * Shows the combined search results for every category in one list, using the data and keywords
 * passed in when the fragment is built. initialize sets up a SearchDataAllAdapter whose callback
 * does one of two things: it opens a course's material page, or it asks the hosting
 * GlobalSearchActivity to switch to a category tab. No data is fetched here: fetchData is empty
 * and forceFetchData returns false.
 */
package com.teldatro.train.ui.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.train.AllShowSearchData
import com.teldatro.model.ungroup.CourseInfor
import com.teldatro.train.databinding.FragmentSearchGlobalAllBinding
import com.teldatro.train.ui.search.activity.GlobalSearchActivity
import com.teldatro.train.ui.search.adapter.SearchDataAllAdapter
import com.teldatro.ui.base.fragment.BaseToolbarFragment

class GlobalSearchAllFragment(var data: List<AllShowSearchData<*>>, var keywords: String) :
        BaseToolbarFragment() {

    private lateinit var mBinding: FragmentSearchGlobalAllBinding
    private lateinit var adapter: SearchDataAllAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root view is kept across calls, so the binding is inflated only the first time.
        // Later calls return the same view and keep the existing mBinding.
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
        val callback = object : SearchDataAllAdapter.CategoryCallback {
            override fun onItemClick(type: Int, data: Any?) {
                // Only type 1 is handled. Any other type that reaches this callback does nothing.
                when (type) {
                    // course item
                    1 -> {
                        // The cast throws if data is not a CourseInfor, so type 1 must always
                        // arrive with a course object.
                        val course = data as CourseInfor
                        //到进入页面
                        val bundle = Bundle()
                        bundle.putInt("MATERIAL_ID", course.id)
                        bundle.putInt("MATERIAL_LEARN_TYPE", 1)
                        bundle.putInt("MATERIAL_BIND_TYPE", 2)
                        OvoRouter.build("/train/MaterialInfoActivity")
                            .with(bundle)
                            .navigation()
                    }
                }
            }

            // The cast requires the host activity to be a GlobalSearchActivity. The tapped
            // position is passed straight to changeTab.
            override fun chooseCategory(position: Int) {
                (mActivity as GlobalSearchActivity).changeTab(position)
            }
        }
        adapter = SearchDataAllAdapter(mActivity, callback, keywords)
        mBinding.rvSearchList.layoutManager = LinearLayoutManager(mActivity)
        mBinding.rvSearchList.adapter = adapter
        adapter.refreshList(data)
    }

    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

}
