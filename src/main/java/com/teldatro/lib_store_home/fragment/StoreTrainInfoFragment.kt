/*
 * Shows a store's training statistics as a vertical stack of module panels, chosen by a menu
 * config and switched between today, week and month. setChildData must store the config before
 * initialize calls refreshData, or no panels are built. refreshData rebuilds one panel for each
 * visible, known module and asks the presenter to load that module's data for the current mode.
 * The presenter answers through the get*StaticData callbacks, which hand each result to the panel
 * held in the matching lateinit field.
 */
package com.teldatro.lib_store_home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.lib_store_home.callback.TrainDataView
import com.teldatro.lib_store_home.databinding.FragmentOpenShopInfoBinding
import com.teldatro.lib_store_home.model.ExamDataStaticModel
import com.teldatro.lib_store_home.model.GrowthDataStaticModel
import com.teldatro.lib_store_home.model.LearnDataStaticModel
import com.teldatro.lib_store_home.model.PracticeDataStaticModel
import com.teldatro.lib_store_home.presenter.TrainDataPresenter
import com.teldatro.lib_store_home.widget.TrainExamDataDisplayView
import com.teldatro.lib_store_home.widget.TrainGrowthDataDisplayView
import com.teldatro.lib_store_home.widget.TrainLearnDataDisplayView
import com.teldatro.lib_store_home.widget.TrainPracticeDataDisplayView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.storehome.MenuConfigModel
import com.teldatro.ui.base.mvp.BaseMvpFragment

class StoreTrainInfoFragment : BaseMvpFragment<TrainDataView, TrainDataPresenter>, TrainDataView {

    private lateinit var binding: FragmentOpenShopInfoBinding
    private var shopId: Int? = null
    private var config: List<MenuConfigModel>? = null
    private lateinit var learnDataView: TrainLearnDataDisplayView
    private lateinit var examDataDisplayView: TrainExamDataDisplayView
    private lateinit var practiceDataDisplayView: TrainPracticeDataDisplayView
    private lateinit var growthDataDisplayView: TrainGrowthDataDisplayView

    /**
     * Set to 0, 1 or 2 by the three radio buttons and sent unchanged with every presenter request.
     */
    private var mode = 0 //是当天 还是当周 当月

    constructor(shopId: Int) {
        this.shopId = shopId
    }

    constructor()

    override fun createPresenter(): TrainDataPresenter = TrainDataPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated only on the first call, so binding keeps pointing at the same views
        // when the root is returned again.
        if (rootView == null) {
            binding = FragmentOpenShopInfoBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }


    override fun fetchData() {
    }

    override fun initialize() {
        binding.rgDateSelect.visibility = View.VISIBLE
        binding.rbToday.setOnClickListener {
            mode = 0
            refreshData()
        }
        binding.rbWeek.setOnClickListener {
            mode = 1
            refreshData()
        }
        binding.rbMonth.setOnClickListener {
            mode = 2
            refreshData()
        }
        refreshData()
    }

    fun refreshData() {
        // With a null or empty config nothing changes: old panels stay and the state view is not
        // switched.
        if (!ListUtils.isEmpty(config)) {
            // Clearing first makes a mode switch rebuild the panels instead of appending copies;
            // each new panel replaces the one held in its field.
            binding.llBody.removeAllViews()
            config?.forEach {
                // Only isHidden == 1 hides a module; a moduleName not listed below adds no view.
                if (it.isHidden != 1) {
                    when (it.moduleName) {
                        "LEARNING_DATA" -> {
                            learnDataView = TrainLearnDataDisplayView(requireActivity(), it.moduleDesc)
                            binding.llBody.addView(learnDataView, LinearLayout.LayoutParams(-1, -2))
                            // shopId.toString() gives "null" when the no-argument constructor was
                            // used.
                            this.presenter.selectTrainTotalData(this, shopId.toString(), mode)
                        }
                        "EXAMINATION" -> {
                            examDataDisplayView = TrainExamDataDisplayView(requireActivity(), it.moduleDesc)
                            binding.llBody.addView(examDataDisplayView, LinearLayout.LayoutParams(-1, -2))
                            this.presenter.selectTrainExamData(this, shopId.toString(), mode)
                        }
                        "TRAINING" -> {
                            practiceDataDisplayView = TrainPracticeDataDisplayView(requireActivity(), it.moduleDesc)
                            binding.llBody.addView(practiceDataDisplayView, LinearLayout.LayoutParams(-1, -2))
                            this.presenter.selectPracticeData(this, shopId.toString(), mode)
                        }
                        "EMPLOYEE_GROWTH" -> {
                            growthDataDisplayView = TrainGrowthDataDisplayView(requireActivity(), it.moduleDesc)
                            binding.llBody.addView(growthDataDisplayView, LinearLayout.LayoutParams(-1, -2))
                            this.presenter.selectGrowthData(this, shopId.toString(), mode)
                        }
                    }
                }
            }
            // Example: a config of two entries, both with isHidden 1, adds no children, so the
            // empty state is shown.
            if (binding.llBody.childCount == 0) {
                binding.svState.showEmpty()
            } else {
                binding.svState.showContent()
            }
        }
    }

    override fun dealClickAction(v: View) {
    }

    override fun forceFetchData(): Boolean = false

    /**
     * Only stores the list; the panels are built on the next refreshData.
     */
    fun setChildData(model: List<MenuConfigModel>) {
        this.config = model
    }

    override fun getLearnStaticData(result: LearnDataStaticModel?, isSuccess: Boolean) {
        // Valid only after refreshData has created a learning panel, because the lateinit field is
        // otherwise unset.
        learnDataView.setData(result, isSuccess)
    }

    override fun getExamStaticData(result: ExamDataStaticModel?, isSuccess: Boolean) {
        examDataDisplayView.setData(result, isSuccess)
    }

    override fun getPracticeStaticData(result: PracticeDataStaticModel?, isSuccess: Boolean) {
        practiceDataDisplayView.setData(result, isSuccess)
    }

    override fun getGrowthStaticData(result: List<GrowthDataStaticModel>?, isSuccess: Boolean) {
        growthDataDisplayView.setData(result, isSuccess)
    }

}
