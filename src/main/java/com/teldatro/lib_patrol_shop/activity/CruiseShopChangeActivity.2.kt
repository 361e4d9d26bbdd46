package com.teldatro.lib_patrol_shop.activity

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseShopChangeBinding
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog
import kotlinx.coroutines.launch

class CruiseShopChangeActivity
    : ToolbarActivity(), PopupSoftwareKeyboardListener {

    private lateinit var binding: ActivityCruiseShopChangeBinding

    private var mCruiseViewModel: CruiseShopViewModel? = null
    private var configSnapStr: String? = null
    private var configSnapBean: ConfigSnap? = null


    private var mShopListObj: ShopListObj? = null

    private var result : CruiseLiveTaskResult? = null

    private var templateTv: AppCompatTextView? = null

    private var isTemplateChanged = false
    /**
     * 首次进入页面时，若 configSnapBean 为主动模式则获取 availableList
     */
    private var isFirstCreate = true


    private fun subscribe() {
        KLog.i("CShopChangeActivity", " subscribe() ~")
        //事件监听、数据回调设置
        lifecycleScope.launch {
            mCruiseViewModel?.secondListUpdateEvent?.collect {
            }
        }

        val detailMapObserver = Observer<List<ElemeGroupedItem>> {
            KLog.i("CShopChangeActivity", "detailMap onChanged~")
            updateStatisticUI(it)
        }

        mCruiseViewModel?.detailList?.observe(this, detailMapObserver)
        mCruiseViewModel?.mCruiseData?.observe(this) {
            it?.let {
                // templateExist is compared as the string "1". Any other value, including null,
                // shows the default manage label.
                if(it.templateExist=="1"){
                    templateTv?.text=it.templateName
                }else {
                    templateTv?.text = getString(R.string.btn_manage_xianxun)
                }

                var scoreStr = it.score.toString()
                var totalStr = it.totalScore.toString()

                // With revertScoreDisplay equal to 1, the redudenceScore is shown in place of the
                // score, while the total stays the same.
                if (it.revertScoreDisplay == 1) {
                    scoreStr = it.redudenceScore.toString()
                }
                KLog.i(
                    "CShopChangeActivity",
                    "cruise patrol common score changed!~~~~~" +
                            "?" + "revertScoreDisplay:${it.revertScoreDisplay},score :${scoreStr}, total:${totalStr}，redudenceScore：${it.redudenceScore},对象：${it.scoreDetail}" + "\""
                )
                binding.cruiseStaticsView.setScore(
                    score = scoreStr,
                    total = totalStr,
                    percentScore = it.scoreDetail?.percentScore
                )
                binding.bottomDockerView.setScore(
                    score = scoreStr,
                    total = totalStr
                    ,percentScore = it.scoreDetail?.percentScore
                )
            }
        }

        mCruiseViewModel?.mCruiseTaskDetail?.observe(this) { shopObj ->
            mShopListObj?.latitude = shopObj.deptLatitude
            mShopListObj?.longitude = shopObj.deptLongitude
            configSnapStr = shopObj.configSnap
            configSnapBean = shopObj?.config
            KLog.i("CShopChangeActivity", "configSnapStr maskScore :" + configSnapBean?.maskScore)

            // The available list is fetched at most once per activity, on the first detail that
            // reports proactive mode. A detail that turns proactive later does not trigger it.
            if(configSnapBean?.proactive==true&&isFirstCreate){
                isFirstCreate=false
                getAvailableList()
            }

            // A missing config counts as not masked, so scores stay visible.
            binding.cruiseStaticsView.setMaskScore(configSnapBean?.maskScore ?: false)
            binding.bottomDockerView.setMaskScore(configSnapBean?.maskScore ?: false)

            // Task time is left alone for exactly one detail update after a template change; the
            // flag is cleared below, so the next update refreshes the times again.
            if(!isTemplateChanged) {
                // With no page-duration requirement, both views show the total duration. The
                // target is shown only when totalDurationMinsNecessary is set, converted from
                // minutes to seconds, so 30 becomes 1800.
                if (configSnapBean?.totalPageDurationMinsNecessary == null) {
                    binding.cruiseStaticsView.setTaskTime(
                        DateChangeUtils.formatSecondsTime(shopObj.totalDurationSec ?: 0)
                        , getString(if (configSnapBean?.totalDurationMinsNecessary == null) R.string.stay else R.string.total_time)
                        , if (configSnapBean?.totalDurationMinsNecessary == null) null else DateChangeUtils.formatSecondsTime(
                            configSnapBean?.totalDurationMinsNecessary!! * 60
                        ),
                    )

                    binding.bottomDockerView.setTaskTime(
                        DateChangeUtils.formatSecondsTime(shopObj.totalDurationSec ?: 0)
                        , getString(if (configSnapBean?.totalDurationMinsNecessary == null) R.string.stay else R.string.total_time)
                        , if (configSnapBean?.totalDurationMinsNecessary == null) null else DateChangeUtils.formatSecondsTime(
                            configSnapBean?.totalDurationMinsNecessary!! * 60
                        ),
                    )
                } else {
                    // A page-duration requirement changes only the statistics view, which then
                    // shows live duration against that target. The bottom dock below still shows
                    // the total duration.
                    binding.cruiseStaticsView.setTaskTime(
                        DateChangeUtils.formatSecondsTime(shopObj.liveDurationSec ?: 0)
                        , getString(R.string.stay)
                        , DateChangeUtils.formatSecondsTime(
                            configSnapBean?.totalPageDurationMinsNecessary!! * 60
                        ),
                    )

                    binding.bottomDockerView.setTaskTime(
                        DateChangeUtils.formatSecondsTime(shopObj.totalDurationSec ?: 0)
                        , getString(if (configSnapBean?.totalDurationMinsNecessary == null) R.string.stay else R.string.total_time)
                        , if (configSnapBean?.totalDurationMinsNecessary == null) null else DateChangeUtils.formatSecondsTime(
                            configSnapBean?.totalDurationMinsNecessary!! * 60
                        ),
                    )

                }
            }
            isTemplateChanged=false
        }
    }


    override fun provideViewBindingView(): View {
        binding = ActivityCruiseShopChangeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getObserverView(): View {
        return binding.drawerLayout.getChildAt(0)
    }

    override fun onNavigationClick(): Boolean {
        onBackClicked()
        return false
    }

}
