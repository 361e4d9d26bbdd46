/*
 * Shows an open-shop task summary as a vertical stack of card views, all built from one overview
 * model. The task id arrives as a fragment argument through getInstance and is read back in
 * initialize. It is then sent to the presenter as an Int. The model comes back through
 * overviewData, which rebuilds the content container and also hands the id string to the static
 * and progress cards.
 */
package com.teldatro.lib_open_shop.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.teldatro.lib_open_shop.bean.OvoViewDataModel
import com.teldatro.lib_open_shop.databinding.FragmentOpenShopSummaryBinding
import com.teldatro.lib_open_shop.presenter.ShopSummaryPresenter
import com.teldatro.lib_open_shop.view.ShopSummaryView
import com.teldatro.lib_open_shop.widget.summary.OpenShopSummaryFeeDataView
import com.teldatro.lib_open_shop.widget.summary.OpenShopSummaryFileDataView
import com.teldatro.lib_open_shop.widget.summary.OpenShopSummaryProgressView
import com.teldatro.lib_open_shop.widget.summary.OpenShopSummaryStaticDataView
import com.teldatro.ui.base.mvp.BaseMvpFragment

class OpenShopSummaryFragment : BaseMvpFragment<ShopSummaryView, ShopSummaryPresenter>(), ShopSummaryView {

    /**
     * Empty until initialize reads the argument; overviewData passes this value to the cards, so
     * it relies on initialize having run first.
     */
    private var taskId: String = ""

    private lateinit var binding: FragmentOpenShopSummaryBinding

    companion object {
        private const val TASK_ID = "TASK_ID"
        /**
         * Factory that stores the id in the arguments bundle rather than a constructor parameter,
         * so the value is still there when the fragment is re-created.
         */
        fun getInstance(taskId: String): OpenShopSummaryFragment {
            val openShopSummaryFragment = OpenShopSummaryFragment()
            val bundle = Bundle().apply {
                putString(TASK_ID, taskId)
            }
            openShopSummaryFragment.arguments = bundle

            return openShopSummaryFragment
        }
    }

    override fun createPresenter(): ShopSummaryPresenter {
        return ShopSummaryPresenter()
    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun initialize() {
        // Falls back to an empty string when there are no arguments or no TASK_ID entry; the next
        // line needs a decimal integer string, so "42" becomes 42.
        taskId = arguments?.getString(TASK_ID, "") ?: ""

        presenter.getOverView(taskId.toInt())
    }

    override fun dealClickAction(v: View?) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is kept in rootView and reused on later calls, so binding is inflated only once
        // per fragment instance.
        if (rootView == null) {
            binding = FragmentOpenShopSummaryBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }


    /**
     * A null model leaves the current cards untouched; a non-null one clears llContent first, so
     * repeated results do not pile up duplicate cards.
     */
    override fun overviewData(data: OvoViewDataModel?) {
        if (data != null) {
            binding.llContent.removeAllViews()

            val staticView = OpenShopSummaryStaticDataView(requireActivity(), data, taskId)
            binding.llContent.addView(
                staticView, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )

            // Cards are added in the order static data, progress, fee, file; with isShopFlow equal
            // to 1 four cards are shown, and any other value gives three.
            if (data.isShopFlow == 1) {
                val progressView = OpenShopSummaryProgressView(requireActivity(), data, taskId)
                binding.llContent.addView(
                    progressView, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )
            }

            val costView = OpenShopSummaryFeeDataView(requireActivity(), data)
            binding.llContent.addView(
                costView, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )

            val fileView = OpenShopSummaryFileDataView(requireActivity(), data)
            binding.llContent.addView(
                fileView, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }
}
