/*
 * Builds a blacklist report screen by stacking six chart widgets in one vertical container. Each
 * widget asks the presenter for its own data through a listener, and the results come back through
 * the IBlacklistReportView callbacks below. All requests read three shared fields (department id,
 * start time, end time) at the moment they fire, so changing any of them and calling loadData
 * refreshes every chart. In initialize, the views are bound, EventBus is registered, and each
 * widget gets its listener before it is added, all before the first load. A store choice arrives
 * as a ChooseStoreEvent, a new time range arrives through update(), and a click on the time label
 * is passed on to the host's OnTimeClickCallBack.
 */
package com.teldatro.blacklist.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.teldatro.blacklist.R
import com.teldatro.blacklist.activity.BlacklistReportDetailActivity
import com.teldatro.blacklist.icruiseview.IBlacklistReportView
import com.teldatro.blacklist.presenter.BlacklistReportPresenter
import com.teldatro.blacklist.widget.BlacklistAgeAnalyseView
import com.teldatro.blacklist.widget.BlacklistDataScreenView
import com.teldatro.blacklist.widget.BlacklistSexAnalyseView
import com.teldatro.blacklist.widget.BlacklistTimeAnalyseView
import com.teldatro.blacklist.widget.BlacklistTypeAnalyseView
import com.teldatro.blacklist.widget.BlacklistWeekendView
import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.listener.BaseMemberNetListener
import com.teldatro.model.membership.BlacklistAgeModel
import com.teldatro.model.membership.BlacklistHistogramModel
import com.teldatro.model.membership.BlacklistPieModel
import com.teldatro.model.membership.BlacklistReportModel
import com.teldatro.model.membership.BlacklistSexModel
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.WorkCircleUtils
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as both the MVP view and the owner of the widgets, so every presenter call passes this
 * fragment as the view to answer.
 */
class BlacklistReportFragment : BaseMvpFragment<IBlacklistReportView, BlacklistReportPresenter>(), IBlacklistReportView {

    lateinit var mContentLl: LinearLayout
    lateinit var mStructureTv: TextView
    lateinit var mTimeTv: TextView

    private var mScreenView: BlacklistDataScreenView? = null
    private var mWeekendView: BlacklistWeekendView? = null
    private var mTimeView: BlacklistTimeAnalyseView? = null
    private var mTypeAnalyseView: BlacklistTypeAnalyseView? = null
    private var mSexAnalyseView: BlacklistSexAnalyseView? = null
    private var mAgeAnalyseView: BlacklistAgeAnalyseView? = null
    private var mCallBack: OnTimeClickCallBack? = null

    /**
     * Stays null until a ChooseStoreEvent with a non-null favorShop arrives, so the first load
     * sends a null department id.
     */
    private var mDepId: String? = null
    /**
     * Holds the start of the current range. If the WorkCircleUtils split in initialize throws,
     * both range fields stay null and the first load still runs with them.
     */
    private var mStartTime: String? = null
    private var mEndTime: String? = null

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_black_list_report
    }

    override fun initialize() {
        mContentLl = rootView.findViewById(R.id.ft_black_list_content_ll)
        mStructureTv = rootView.findViewById(R.id.ft_black_list_report_structure_tv)
        mTimeTv = rootView.findViewById(R.id.ft_black_list_report_time_tv)
        EventBus.getDefault().register(this)
        mScreenView = BlacklistDataScreenView(mActivity)
        // Each widget's loadData callback shows that widget's loading state, then fires its own
        // presenter request with the dep/time fields as they are at that moment, not as they were
        // when the listener was built.
        mScreenView!!.setListener(object : BaseMemberNetListener {
            override fun loadData() {
                mScreenView!!.showLoading()
                this@BlacklistReportFragment.presenter!!.reportDetails(this@BlacklistReportFragment, mDepId, mStartTime, mEndTime)
            }

            // Sends the current range and department to the detail screen under the keys below;
            // the value and personIds arguments are not used.
            override fun itemClick(value: String?, personIds: String?) {
                val bundle = Bundle()
                bundle.putString("MEMBER_START_TIME", this@BlacklistReportFragment.mStartTime)
                bundle.putString("MEMBER_END_TIME", this@BlacklistReportFragment.mEndTime)
                bundle.putString("MEMBER_SHIP_VIPBO_DEPT_ID", this@BlacklistReportFragment.mDepId)
                IntentUtils.readyGo(requireActivity(), BlacklistReportDetailActivity::class.java, bundle)
            }
        })

        mWeekendView = BlacklistWeekendView(mActivity)
        mWeekendView!!.setListener(object : BaseMemberNetListener {
            override fun loadData() {
                mWeekendView!!.showLoading()
                this@BlacklistReportFragment.presenter!!.workAndWeekAnalyse(this@BlacklistReportFragment, mDepId, mStartTime, mEndTime)
            }

            override fun itemClick(value: String?, personIds: String?) {

            }
        })

        mTimeView = BlacklistTimeAnalyseView(mActivity)
        mTimeView!!.setListener(object : BaseMemberNetListener {
            override fun loadData() {
                mTimeView!!.showLoading()
                this@BlacklistReportFragment.presenter!!.hourlyAnalyse(this@BlacklistReportFragment, mDepId, mStartTime, mEndTime)
            }

            override fun itemClick(value: String?, personIds: String?) {

            }
        })


        mTypeAnalyseView = BlacklistTypeAnalyseView(mActivity)
        // This widget uses its own listener with a flag: true requests the type breakdown
        // (answered in typeAnalyse), false requests the team nature breakdown instead.
        mTypeAnalyseView!!.setNetListener(object : BlacklistTypeAnalyseView.LoadNetDataListener {
            override fun loadNetData(isTypeScale: Boolean) {
                mTypeAnalyseView!!.showLoading()
                if (isTypeScale) {
                    this@BlacklistReportFragment.presenter!!.typeAnalyse(this@BlacklistReportFragment, mDepId, mStartTime, mEndTime)
                } else {
                    this@BlacklistReportFragment.presenter!!.teamNatureAnalyse(this@BlacklistReportFragment, mDepId, mStartTime, mEndTime)
                }
            }

        })

        mSexAnalyseView = BlacklistSexAnalyseView(mActivity)
        mSexAnalyseView!!.setListener(object : BaseMemberNetListener {
            override fun loadData() {
                mSexAnalyseView!!.showLoading()
                this@BlacklistReportFragment.presenter!!.sexAnalyse(this@BlacklistReportFragment, mDepId, mStartTime, mEndTime)
            }

            override fun itemClick(value: String?, personIds: String?) {

            }
        })

        mAgeAnalyseView = BlacklistAgeAnalyseView(mActivity)
        mAgeAnalyseView!!.setListener(object : BaseMemberNetListener {
            override fun loadData() {
                mAgeAnalyseView!!.showLoading()
                this@BlacklistReportFragment.presenter!!.ageAnalyse(this@BlacklistReportFragment, mDepId, mStartTime, mEndTime)
            }

            override fun itemClick(value: String?, personIds: String?) {

            }

        })

        // The order of these addView calls sets the top-to-bottom order of the charts on screen.
        mContentLl.addView(mScreenView!!.root)
        mContentLl.addView(mWeekendView!!.root)
        mContentLl.addView(mTimeView!!.root)
        mContentLl.addView(mTypeAnalyseView!!.root)
        mContentLl.addView(mSexAnalyseView!!.root)
        mContentLl.addView(mAgeAnalyseView!!.root)

        try {
            // getDate returns one comma-joined string; "A,B" splits into start A and end B. If
            // only one part comes back, reading date[1] throws inside the try, so mStartTime is
            // set but mEndTime stays null.
            val date = WorkCircleUtils.getDate(Date(), false).split(",".toRegex()).toTypedArray()
            mStartTime = date[0]
            mEndTime = date[1]
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs after the default range is set, so the first requests carry that range.
        loadData()

        setSomeOnClickListeners(mStructureTv, mTimeTv)
    }

    /**
     * Starts a request on all six widgets; it is called on first show, after a store change and
     * after a time change.
     */
    private fun loadData() {
        mScreenView!!.loadNetData()
        mWeekendView!!.loadNetData()
        mTimeView!!.loadNetData()
        mTypeAnalyseView!!.loadNetData()
        mSexAnalyseView!!.loadNetData()
        mAgeAnalyseView!!.loadNetData()
    }

    /**
     * Left empty because loading is driven from initialize and from the store/time changes, not
     * from the base class's fetch hook.
     */
    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun createPresenter(): BlacklistReportPresenter {
        return BlacklistReportPresenter()
    }

    /**
     * The structure label opens the store search route; the time label only calls the host
     * callback, and does nothing if none was set.
     */
    override fun dealClickAction(v: View) {
        if (v == mStructureTv) {
            ARouter.getInstance().build("/lib_member_reception_list/MemberShipDeviceSearchActivity").navigation()
        } else if (v == mTimeTv) {
            if (mCallBack != null) {
                mCallBack!!.onTimeClick()
            }
        }
    }

    /**
     * showContent runs before the null check, so a null model leaves the screen widget out of its
     * loading state without new data.
     */
    override fun reportDetails(blacklistReportModel: BlacklistReportModel?) {
        mScreenView!!.showContent()
        if (blacklistReportModel != null) {
            mScreenView!!.update(blacklistReportModel)
        }
    }

    /**
     * Each error callback switches only its paired widget to its error state; the other charts are
     * unaffected.
     */
    override fun reportDetailsError() {
        mScreenView!!.showError()
    }

    /**
     * Each result callback hands its list to its one paired widget; here the work-day/weekend
     * histogram.
     */
    override fun workAndWeekAnalyse(blacklistWeekendModels: List<BlacklistHistogramModel>?) {
        mWeekendView!!.update(blacklistWeekendModels!!)
    }

    override fun workAndWeekAnalyseError() {
        mWeekendView!!.showError()
    }

    override fun hourlyAnalyse(blacklistHistogramModels: List<BlacklistHistogramModel>?) {
        mTimeView!!.update(blacklistHistogramModels!!)
    }

    override fun hourlyAnalyseError() {
        mTimeView!!.showError()
    }

    override fun typeAnalyse(blacklistPieModels: List<BlacklistPieModel>?) {
        mTypeAnalyseView!!.update(blacklistPieModels!!)
    }

    override fun typeAnalyseError() {
        mTypeAnalyseView!!.showError()
    }

    override fun sexAnalyse(blacklistSexModels: List<BlacklistSexModel>?) {
        mSexAnalyseView!!.update(blacklistSexModels!!)
    }

    override fun sexAnalyseError() {
        mSexAnalyseView!!.showError()
    }

    override fun ageAnalyse(blacklistAgeModels: List<BlacklistAgeModel>?) {
        mAgeAnalyseView!!.update(blacklistAgeModels!!)
    }

    override fun ageAnalyseError() {
        mAgeAnalyseView!!.showError()
    }

    /**
     * Delivered on the main thread, so it can set the label text directly. Events whose favorShop
     * is null are ignored; otherwise the store name is shown, its id becomes mDepId, and all
     * charts reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChooseStoreEvent) {
        if (event.favorShop != null) {
            mStructureTv.text = event.favorShop!!.name
            mDepId = event.favorShop!!.id.toString()
            loadData()
        }
    }

    /**
     * Both strings must be at least five characters long. substring(5) drops the first five, so
     * "yyyy-MM-dd" inputs produce the label "MM-dd/MM-dd".
     */
    fun update(startTime: String, endTime: String) {
        mStartTime = startTime
        mEndTime = endTime
        mTimeTv.text = "${startTime.substring(5)}/${endTime.substring(5)}"

        loadData()
    }

    fun setCallBack(callBack: OnTimeClickCallBack?) {
        this.mCallBack = callBack
    }

    /**
     * Registration happened in initialize; the isRegistered check keeps unregister from running
     * for a fragment that never registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Implemented by whoever holds the fragment, and invoked from dealClickAction when the time
     * label is tapped.
     */
    interface OnTimeClickCallBack {
        fun onTimeClick()
    }

    companion object {
        /**
         * Despite its name, this getter builds a new fragment on every access rather than
         * returning a shared one.
         */
        val instance: BlacklistReportFragment
            get() = BlacklistReportFragment()
    }
}
