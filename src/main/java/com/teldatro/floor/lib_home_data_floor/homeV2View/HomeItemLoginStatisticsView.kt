/*
 * Builds a home-page card of login statistics whose sub-panels are chosen by the tag list, then
 * filled when summary data arrives. initView parses the tags on the IO dispatcher, inflates one
 * binding per recognised tag into both viewList and the root layout, and registers an observer on
 * data that writes fields into whichever bindings are present. getNetData shows a loading
 * animation, requests the summary from the main thread, blocks an IO coroutine on a latch until a
 * callback fires, then posts the result to data and stops loading. initView must run first, since
 * getNetData reads binding.
 */
package com.teldatro.floor.lib_home_data_floor.homeV2View

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.HomePageApi
import com.teldatro.api.commonapi.HomePageParamsSet
import com.teldatro.lib_data_board.databinding.ConLoginCurrentAccountBinding
import com.teldatro.lib_data_board.databinding.ConLoginStatisticsContentBinding
import com.teldatro.lib_data_board.databinding.HomeItemLoginStatisticsBinding
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.homItemData.LoginStatisticsInfo
import com.teldatro.model.homItemData.getFormatString
import com.teldatro.model.homItemData.setTextOrTransverseLine
import com.teldatro.model.homeData.BoardTagEntity

import java.util.concurrent.CountDownLatch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import obrorex.yongxiang.com.timerulerslib.views.DeviceUtil

class HomeItemLoginStatisticsView : IHomeV2Action<LoginStatisticsInfo> {

    /**
     * Assigned only in initView, so getNetData and the panel inflation in initView depend on
     * initView having run.
     */
    private lateinit var binding: HomeItemLoginStatisticsBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    constructor(listChild: MutableList<BoardTagEntity>?, context: Context) : super(listChild, context)

    override fun initView(listChild: List<BoardTagEntity>?, context: Context) {
        binding = HomeItemLoginStatisticsBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.Main) {
            // Strips the prefix from each tag and joins the results, so tags ending in 1 and 2
            // become "1,2". A null tagName yields an empty entry, and a null list yields a null
            // string, which builds no panels.
            val s = withContext(Dispatchers.IO) {
                listChild?.joinToString(",") { it1 ->
                    it1.tagName?.replace(
                        "LOGIN_STATISTICS_REPORT_",
                        ""
                    ) ?: ""
                }
            }
            // Empties the list before rebuilding, so it holds only the bindings inflated in this
            // pass, which the observer below iterates.
            viewList.clear()
            // Only "1" and "2" create panels, in tag order, and any other value is ignored. A
            // repeated value inflates and adds another panel each time.
            s?.split(",")?.forEach {
                    it2 ->
                when (it2) {
                    "1" -> {
                        // Stored as a binding in viewList so the observer can recognise this panel
                        // by type and fill its fields.
                        viewList.add(
                            ConLoginStatisticsContentBinding.inflate(
                                LayoutInflater.from(
                                    context
                                )
                            ).apply {
                                // Each panel is attached to the card root at full width, wrapping
                                // its height, with an 8dp top margin.
                                binding.root.addView(this.root.apply {
                                    layoutParams = RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        topMargin = DeviceUtil.dip2px(8f)
                                    }
                                })
                                // Tapping the statistics panel navigates to the login details
                                // route.
                                this.conLoginStatisticsContent.setOnClickListener {
                                    //跳转到用户登录统计图表详情页面
                                    OvoRouter.build("/lib_data_board/LoginDetailsNewActivity")
                                        .navigation()
                                }
                            }
                        )
                    }
                    "2" -> {
                        viewList.add(
                            ConLoginCurrentAccountBinding.inflate(
                                LayoutInflater.from(
                                    context
                                )
                            ).apply {
                                binding.root.addView(this.root.apply {
                                    layoutParams = RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        topMargin = DeviceUtil.dip2px(8f)
                                    }
                                })

                            }
                        )
                    }
                }

            }
        }

        // Runs on each data update for as long as the activity lifecycle allows, and writes only
        // into the panels currently in viewList, so a panel not created from the tags is simply
        // skipped.
        data.observe(context as LifecycleOwner) {
            viewList.forEach { it1 ->
                when (it1) {
                    is ConLoginStatisticsContentBinding -> {
                        it1.apply {
                            tvLoginStatisticsAccountsCount.setTextOrTransverseLine(it?.totalAccount)
                            tvLoginStatisticsYesterdayLogin.setTextOrTransverseLine(
                                it?.loginAccount
                            )
                            tvLoginStatisticsYesterdayNotLogin.setTextOrTransverseLine(
                                it?.notLoginAccount
                            )
                            // A null loginRate becomes "--", so the text reads "--%"; otherwise
                            // the formatted rate gets a percent sign appended.
                            tvLoginStatisticsLoginRate.setTextOrTransverseLine(
                                "${it?.loginRate?.getFormatString() ?: "--"}%"
                            )
                        }
                    }
                    is ConLoginCurrentAccountBinding -> {
                        it1.apply {
                            // Shows the stored month count plus one, so 4 displays as "5", and a
                            // null count displays "--". The week line below follows the same rule.
                            tvLoginStatisticsMonthLogin.setTextOrTransverseLine(
                                "${
                                    if (it?.meLoginCountThisMonth == null) "--"
                                    else
                                        it.meLoginCountThisMonth!! + 1
                                }"
                            )
                            tvLoginStatisticsWeekLogin.setTextOrTransverseLine(
                                "${
                                    if (it?.meLoginCountThisWeek == null) "--"
                                    else
                                        it.meLoginCountThisWeek!! + 1
                                }"
                            )

                        }
                    }
                }
            }
        }

    }

    override fun getNetData() {
        // Posted to the root view so that starting the loading animation runs on the UI thread.
        binding.root.post {
            startLoading(binding.ivLoadingAnim, binding.ivLoginStatisticsIcon)
        }
        (context as AppCompatActivity).lifecycleScope.launch(Dispatchers.IO) {
            // One count, released by whichever of the three callbacks fires, and it lets the IO
            // coroutine wait for the asynchronous request.
            val latch = CountDownLatch(1)
            // Default value that stays in place when the request errors or fails, so the observer
            // receives an empty object rather than nothing.
            var info = LoginStatisticsInfo()
            withContext(Dispatchers.Main) {
                // The request is started on the main dispatcher, while the latch wait happens
                // afterwards back on IO.
                HomePageApi.getInstance().getLoginSummary(
                    HomePageParamsSet.getLoginSummary(),
                    object : OnResponseCallback<LoginStatisticsInfo?>() {
                        override fun onSuccess(data: LoginStatisticsInfo?) {
                            super.onSuccess(data)
                            // A null payload is replaced by an empty object before the latch is
                            // released.
                            info = data ?: LoginStatisticsInfo()
                            latch.countDown()
                        }

                        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                            super.onSuccessError(resultCode, errorMessage)
                            latch.countDown()
                        }

                        override fun onFailure(errorCode: Int, msg: String?) {
                            super.onFailure(errorCode, msg)
                            latch.countDown()
                        }
                    })
            }
            // Blocks this IO thread until one of the callbacks counts down, so info is read only
            // after it has been set.
            latch.await()
            withContext(Dispatchers.Main) {
                // Publishes the result to the observer set up in initView, then stops the
                // animation started above.
                data.postValue(info)
                stopLoading(binding.ivLoadingAnim, binding.ivLoginStatisticsIcon)
            }
        }

    }

}
