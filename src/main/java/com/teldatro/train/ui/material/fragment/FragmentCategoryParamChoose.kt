/*
 * Shows a list of choice parameters for one mode as a list capped at two-thirds of the screen
 * height, and reports the tapped item to a callback. The list comes from Utils.initAllChooseList
 * for the mode stored in the arguments. updateSortChoose maps a column value to its index in that
 * list and marks it as the current row. If it runs before initialize, the index is only stored and
 * applied when the adapter is created.
 */
package com.teldatro.train.ui.material.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.train.databinding.FragmentCategoryParamsChooseBinding
import com.teldatro.train.ui.material.adapter.ChooseListParamAdapter
import com.teldatro.train.ui.material.adapter.ChooseParamsListBean
import com.teldatro.train.utils.Utils
import com.teldatro.ui.base.fragment.BaseToolbarFragment

class FragmentCategoryParamChoose : BaseToolbarFragment() {

    companion object {

        const val CHOOSE_MODE = "CHOOSE_MODE"
        /**
         * Only chooseMode goes into the arguments. The callback is held in a plain field, so a
         * recreated instance has a null callback until it is set again.
         */
        fun getInstance(chooseMode: Int, callback: OnConfirmClickListener?): FragmentCategoryParamChoose {
            val fragment = FragmentCategoryParamChoose()
            val bundle = Bundle()
            bundle.putInt(CHOOSE_MODE, chooseMode)
            fragment.arguments = bundle
            fragment.callback = callback
            return fragment
        }
    }

    private lateinit var binding: FragmentCategoryParamsChooseBinding
    private var chooseMode = 0

    private var callback: OnConfirmClickListener? = null
    private var adapter: ChooseListParamAdapter? = null

    /**
     * Index of the highlighted row, 0 by default. It is set by updateSortChoose and read when the
     * adapter is built.
     */
    private var orderByColumnLocalPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only once and returns the same root view on later calls, so binding keeps
        // referring to that first layout.
        if (rootView == null) {
            binding = FragmentCategoryParamsChooseBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    @SuppressLint("SetTextI18n")
    override fun initialize() {
        arguments?.let { chooseMode = it.getInt(CHOOSE_MODE) }
        with(binding) {
            // The height is divided before it is multiplied. For example, 2340 / 3 = 780, and 780
            // * 2 = 1560 px; with 2341, 2341 / 3 gives 780, so the result is also 1560.
            llChooseList.maxHeight = ScreenUtils.getScreenHeight(mActivity).div(3).times(2)
            adapter = ChooseListParamAdapter(mActivity, object : ChooseListParamAdapter.OnItemClickListener {
                override fun onItemClick(model: ChooseParamsListBean?) {
                    // A null model is ignored, and the callback is not called.
                    callback?.onConfirm(model ?: return)
                }
            })
            // Sets the highlighted index before the list is assigned, so the first bind already
            // uses it.
            adapter!!.setCurrentPos(orderByColumnLocalPosition)
            adapter!!.list = Utils.initAllChooseList(mActivity, chooseMode)
            with(rvChooseList) {
                layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
                // The label is needed because, inside with(rvChooseList), a bare adapter means the
                // RecyclerView's own property.
                adapter = this@FragmentCategoryParamChoose.adapter
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSortChoose(mActivity: Activity, chooseMode: Int, orderByColumn: Int) {
        // Builds a fresh list only to look up the index. The adapter's list stays as it is. If no
        // value matches, the previous index stays. If several match, the last one wins. For
        // example, with values 1, 2, 3 and orderByColumn = 2, the index becomes 1.
        Utils.initAllChooseList(mActivity, chooseMode).forEachIndexed { index, chooseParamsListBean ->
            chooseParamsListBean.run {
                if (chooseParamsListBean.value == orderByColumn) {
                    this@FragmentCategoryParamChoose.orderByColumnLocalPosition = index
                }
            }
        }
        // When the adapter does not exist yet, nothing is redrawn. The stored index is applied
        // later in initialize.
        adapter?.let {
            it.setCurrentPos(orderByColumnLocalPosition)
            it.notifyDataSetChanged()
        }
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View) {

    }

    override fun fetchData() {

    }


    interface OnConfirmClickListener {
        fun onConfirm(model: ChooseParamsListBean)
    }
}
