package com.teldatro.lib_patrol_shop.activity

import androidx.appcompat.widget.AppCompatTextView
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseVideoChangeBinding
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.TimeUtil
import com.socks.library.KLog

class CruiseVideoChangeActivity : ToolbarActivity() {

    lateinit var binding: ActivityCruiseVideoChangeBinding

    private var isRuleBased = false

    private var isSummer = false

    internal var currentDate: String? = null

    var mCruiseViewModel: CruiseShopViewModel? = null

    private var mDeviceData: Device? = null

    private var mVideoModel: VideoViewModel? = null

    private var templateTv: AppCompatTextView? = null

    private var mTimezone = 8.0f

    private var realSummerTimeStart: String? = ""

    private var realSummerTimeEnd: String? = ""

    /****↑↑↑****************参数******************↑↑↑*****/
    /****↓↓↓****************初始化******************↓↓↓*****/

    private fun subscribe() {
        KLog.i("CruiseVideoChangeActivity",  " subscribe() ~")
        if(CompanyConfigUtils.getIsRuleBased(applicationContext)){
            isRuleBased = true
        }
        mCruiseViewModel?.videoDownloadList?.observe(this) {
            KLog.i("CruiseVideoChangeActivity","video download list changed!" + it?.size.toString())
            // An empty or null list passes null, which is the hidden state.
            if((it?.size ?: 0) > 0){
                setCruiseRecordHideState(it?.size?.toString())
            }else{
                setCruiseRecordHideState(null)
            }
        }

        /**
         * 统计合格、不合格、不适用数量
         */
        mCruiseViewModel?.detailList?.observe(this)  {
            KLog.i("CruiseVideoChangeActivity", "onChanged~ 自定义扣分规则配置isRuleBased:$isRuleBased")
            val listPair = mCruiseViewModel?.parentList?.value

            // Counts are shown only once parentList has a value. Until then the statistics view
            // keeps its previous data.
            if (listPair != null) {
                KLog.i("CruiseVideoChangeActivity", "parent list size: " + listPair.size)
                val ca = PatrolUtils.calculatePatrolList(it, null)

                // qualifiedNum
                var q = 0
                // unQualifiedNum
                var uq = 0
                // unApplicableNum
                var ua = 0
                var sizeNum = 0
                // calculatePatrolList returns counts in the order qualified, unqualified, not
                // applicable, total. With fewer than four entries all counts stay 0. A null result
                // throws here.
                if (ca!!.size > 3) {
                    q = ca[0]!!
                    uq = ca[1]!!
                    ua = ca[2]!!
                    sizeNum = ca[3]!!
                }

                KLog.i("CruiseVideoChangeActivity", "qualifiedNum ：$q" + "unQualifiedNum ：$uq" + "unApplicableNum ：$ua" + " sizeNum : $sizeNum")
                // The first argument is the number of items already judged, for example 3 + 1 + 2
                // = 6 out of sizeNum.
                binding.cruiseVideoStaticsView.setData(q + uq +ua, sizeNum, "" + q, "" + uq, "" + ua)
            } else {
                KLog.i("CruiseVideoChangeActivity", "parent list is null !")
            }
        }

        mCruiseViewModel?.mCruiseData?.observe(this) {
            KLog.i("CruiseVideoChangeActivity", "cruise patrol common score changed!~~~~~?!")
            if (it == null) return@observe

            if (it.templateExist == "1" ) {
                templateTv?.text = it.templateName
            }else {
                templateTv?.text = getString(R.string.btn_manage_xianxun_video)
            }

            var score = it.score.toString()
            var totalScore = it.totalScore.toString()

            // When revertScoreDisplay is 1, redudenceScore is shown in place of score. The total
            // score is unchanged.
            if (it.revertScoreDisplay == 1) {
                score = it.redudenceScore.toString()
            }

            binding.cruiseVideoStaticsView?.setScore(score, totalScore)
            getLiveTaskDbViewShopIdByTaskId()
        }

        mVideoModel?.mVideoRvc?.observe(this){
            // Devices of thirdpartType "3" always use UTC+8, whatever zone the device reports.
            if (mDeviceData?.thirdpartType == "3") {
                mTimezone = 8.0f
            }else {
                mTimezone = it.timeZone
            }
            // 将特殊时区编码转换为半小时时区
            when(mTimezone){
                // For example, a reported code of 17.0 becomes an offset of 5.5 hours. Values
                // outside 13–20 are used as they are.
                13.0f -> {
                    mTimezone = -9.5f
                }
                14.0f -> {
                    mTimezone = -3.5f
                }
                15.0f -> {
                    mTimezone = 3.5f
                }
                16.0f -> {
                    mTimezone = 4.5f
                }
                17.0f -> {
                    mTimezone = 5.5f
                }
                18.0f -> {
                    mTimezone = 6.5f
                }
                19.0f -> {
                    mTimezone = 9.5f
                }
                20.0f -> {
                    mTimezone = 10.5f
                }
            }
            if(it.isSummerTime() == 1){
                isSummer = true
                realSummerTimeStart = it.realSummerTimeStart
                realSummerTimeEnd = it.realSummerTimeEnd
            }else {
                realSummerTimeStart = ""
                realSummerTimeEnd = ""
            }
            // This runs after the zone code is mapped, so the date follows the device's offset
            // rather than the phone's.
            currentDate = TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.YYYY_MM_DD.value, mTimezone)
            KLog.i("CruiseVideoChangeActivity", "today is: $currentDate")
        }
    }
}
