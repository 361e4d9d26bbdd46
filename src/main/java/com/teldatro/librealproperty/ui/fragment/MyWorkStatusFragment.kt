/*
 * Shows the user's own work status for one department and lets them toggle it with ivCheck.
 * initialize fetches the status through the presenter, and getMyStatusSuccess keeps the status
 * string in mMyStatus and draws it. A click sends the next status, and once that succeeds the
 * status is fetched again with mDepId. The status strings "0", "-1" and "1" each map to their own
 * label, colour and icon.
 */
package com.teldatro.librealproperty.ui.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.librealproperty.R
import com.teldatro.librealproperty.iview.IMyWorkStatusManagerView
import com.teldatro.librealproperty.presenter.IMyWorkStatusManagerPresenter
import com.teldatro.model.realproperty.RealPropertyMyStatusModel
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.ToastUtil

class MyWorkStatusFragment: BaseMvpFragment<IMyWorkStatusManagerView, IMyWorkStatusManagerPresenter>(),IMyWorkStatusManagerView {

    /**
     * Department sent with each request made through initialize, a click or a refetch. setDepId
     * must run before initialize for the first fetch to use it, otherwise 0 is sent.
     */
    private var mDepId = 0

    lateinit var ivCheck:ImageView

    lateinit var ivStatus:ImageView

    lateinit var tvStatus:TextView

    /**
     * Last status string received from the server. While it is null, clicks on ivCheck do nothing.
     */
    private var mMyStatus: String?= null

    override fun createPresenter(): IMyWorkStatusManagerPresenter {
        return IMyWorkStatusManagerPresenter();
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_my_work_status
    }

    override fun initialize() {
        ivCheck = rootView.findViewById(R.id.iv_check)
        ivStatus = rootView.findViewById(R.id.iv_status)
        tvStatus = rootView.findViewById(R.id.tv_status)

        getPresenter()!!.getMyStatus(this,mDepId)
        setSomeOnClickListeners(ivCheck)
    }

    override fun dealClickAction(v: View) {
        when(v){
            ivCheck -> {
                mMyStatus?.let {
                    // Toggle rule: "0" goes to "-1", "-1" goes back to "0", and "1" also goes to
                    // "-1". Any other value sends nothing.
                    when(it){
                            "0" -> {
                                getPresenter()!!.setMyStatus(this,"-1",mDepId)
                            }
                            "-1" -> {
                                getPresenter()!!.setMyStatus(this,"0",mDepId)
                            }
                            "1" -> {
                                getPresenter()!!.setMyStatus(this,"-1",mDepId)
                            }
                        }
                }
            }
        }
    }

    override fun getMyStatusSuccess(realPropertyMyStatusModel: RealPropertyMyStatusModel) {
        // A status other than "0", "-1" or "1" is stored but leaves the icon and text as they
        // were.
        mMyStatus = realPropertyMyStatusModel.isStatus
        mMyStatus?.let {
            when(it){
                "0" -> {
                    ivStatus.setBackgroundResource(R.drawable.ic_reception_status_bg_clock)
                    tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF000000))
                    tvStatus.setText(R.string.str_free)
                }
                "-1" -> {
                    ivStatus.setBackgroundResource(R.drawable.ic_reception_status_bg_clock)
                    tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF000000))
                    tvStatus.setText(R.string.str_rest)
                }
                "1" -> {
                    ivStatus.setBackgroundResource(R.drawable.ic_reception_status_bg_work)
                    tvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF9900))
                    tvStatus.setText(R.string.str_in_reception)
                }
            }
        }
    }

    override fun getMyStatusError(errorMessage: String) {
        // Shows a generic request-failure toast, and errorMessage is not displayed.
        ToastUtil.showToast(mActivity, getString(R.string.internet_request_fail))
    }

    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    fun setDepId(depId: Int) {
        this.mDepId = depId
    }

    /**
     * Fetches with the given id for this call only. mDepId is not updated, so later toggles and
     * refetches still use mDepId.
     */
    fun setRefresh(depId: Int) {
        getPresenter()!!.getMyStatus(this,depId)
    }

    override fun setMyStatusSuccess() {
        // Reloads the status so the display follows the value the server now holds, rather than
        // updating it locally.
        setRefresh(mDepId)
    }

    override fun setMyStatusError() {
        // On failure, mMyStatus and the display stay as they were.
        ToastUtil.showToast(mActivity, getString(R.string.str_has_not_closed_reception_record))
    }

}
