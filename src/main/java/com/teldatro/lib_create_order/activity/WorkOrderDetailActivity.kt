/*
 * Shows one work order's details, identified by the order id in the launching intent, and lets the
 * user add services, delete services, stop the service and open its video. Each data request goes
 * through OrderDetailPresenter, which answers through the IOrderDetailView callbacks in this
 * class. Adding, deleting and stopping all end by fetching the detail again, so the screen is
 * always rebuilt from the latest detail. getCreateOrderSuccess stores the video id, the enter and
 * leave times and the price total, which the click handlers later send on. Views must be bound
 * before the adapter is set up and before the first request.
 */
package com.teldatro.lib_create_order.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.event.smartworkshop.ElectronicEvent
import com.teldatro.event.smartworkshop.ServiceEvent
import com.teldatro.lib_create_order.R
import com.teldatro.lib_create_order.adapter.AddServiceAdapter
import com.teldatro.lib_create_order.iview.IOrderDetailView
import com.teldatro.lib_create_order.presenter.OrderDetailPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.smartworkshop.AddServiceBean
import com.teldatro.model.smartworkshop.CreateOrderDetailBean
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.ClickProxy
import com.teldatro.widget.dialog.SweetAlertDialog

import java.text.DecimalFormat
import java.util.Locale

import org.greenrobot.eventbus.EventBus

class WorkOrderDetailActivity : BaseMvpActivity<IOrderDetailView, OrderDetailPresenter>(), IOrderDetailView {

    lateinit var llWorkNumber: TextView
    lateinit var llCarNumber: TextView
    lateinit var llOrderStore: TextView
    lateinit var llStationName: TextView
    lateinit var llAdmissionTime: TextView
    lateinit var llServiceMember: TextView
    lateinit var rlWorkStatus: TextView
    lateinit var rlServiceSum: TextView
    lateinit var rlCloseService: TextView
    lateinit var llAddServiceRecyclerview: RecyclerView
    lateinit var llAddService: FrameLayout
    lateinit var rlServiceVideo: TextView
    lateinit var rlServiceVideoLayout: RelativeLayout
    lateinit var llStayLength: TextView
    lateinit var llLeavingTime: TextView
    lateinit var rlLookVideo: TextView
    lateinit var rlServiceSumLayout: RelativeLayout
    lateinit var llLeavingTimeLayout: LinearLayout
    lateinit var llStayLengthLayout: LinearLayout
    private var mAlertDialog: SweetAlertDialog? = null
    private var mAddServiceAdapter: AddServiceAdapter? = null
    /**
     * Starts as the intent extra, then is replaced by the id from each loaded detail; add-service,
     * stop-service and reload requests all use it.
     */
    private var mOrderId: Int = 0
    private var mDepId: Int = 0
    /**
     * Sum of the loaded services' totals, recomputed on each load and sent with the stop-service
     * request; until a detail loads it stays 0.0.
     */
    private var mSumPrice: Double = 0.0

    /**
     * Set only in getCreateOrderSuccess; reading it before the first load throws, because it is
     * lateinit.
     */
    private lateinit var mData : CreateOrderDetailBean
    /**
     * These three values are cached from the last loaded detail and handed to VideoPlayActivity;
     * before a load they are 0 and null.
     */
    private var mVideoId : Int = 0

    private var mEnterTime : String? = null
    private var mLeavingTime : String? = null


    override fun addEvents() {
    }

    override fun initViews() {
        // getInt gives 0 when a key is missing, while a missing extras bundle throws at the `!!`.
        mOrderId = intent?.extras!!.getInt("WORK_ORDER")
        mDepId = intent?.extras!!.getInt("SMART_WORK_DEP_ID")
        setTitle(R.string.electronic_detail)
        // Binding comes first because iniAdapter and the listeners below touch lateinit view
        // fields.
        findViewById()
        iniAdapter()
        // Until getCreateOrderSuccess runs, the fields keep whatever the layout shows.
        getWorkOrderDetail()

        llAddService?.setOnClickListener(ClickProxy(View.OnClickListener {
            val intent = Intent(this@WorkOrderDetailActivity, AddServiceActivity::class.java)
            intent.putExtra("SMART_WORK_DEP_ID", mDepId)
            intent.putExtra("WORK_ORDER", mOrderId)
            // Request code 1 is the one onActivityResult checks to reload after a service is
            // added.
            startActivityForResult(intent, 1)
        }))

        // Stopping asks for confirmation first, then sends the order id and the price total from
        // the latest load.
        rlCloseService?.setOnClickListener {
            mAlertDialog = SweetAlertDialog(mContext)
                .setTitleText(mContext.getString(R.string.create_order_tip))
                .setContentText(mContext.getString(R.string.stop_service_tip))
                .setConfirmText(mContext.getString(R.string.create_sure))
                .setCancelText(mContext.getString(R.string.location_dismiss))
                .setCancelClickListener { dialog -> mAlertDialog?.dismiss() }
                .setConfirmClickListener { dialog ->
                    presenter!!.getStopService(this@WorkOrderDetailActivity, mOrderId, mSumPrice)
                    mAlertDialog?.dismiss()
                }
            mAlertDialog?.show()
        }

        // The video screen gets the id and times cached from the last successful load.
        rlLookVideo?.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("VIDEO_ID", mVideoId)
            bundle.putString("ENTER_TIME", mEnterTime)
            bundle.putString("LEAVE_TIME", mLeavingTime)
            IntentUtils.readyGo(this@WorkOrderDetailActivity, VideoPlayActivity::class.java, bundle)
        }
    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun dealClickAction(v: View) {
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_order_detail
    }

    override fun createPresenter(): OrderDetailPresenter {
        return OrderDetailPresenter()
    }

    private fun findViewById() {
        llWorkNumber = findViewById(R.id.ll_work_number)
        llCarNumber = findViewById(R.id.ll_car_number)
        llOrderStore = findViewById(R.id.ll_order_store)
        llStationName = findViewById(R.id.ll_station_name)
        llAdmissionTime = findViewById(R.id.ll_admission_time)
        llServiceMember = findViewById(R.id.ll_service_member)
        rlWorkStatus = findViewById(R.id.rl_work_status)
        rlServiceSum = findViewById(R.id.rl_service_sum)
        rlCloseService = findViewById(R.id.rl_close_service)
        llAddServiceRecyclerview = findViewById(R.id.ll_add_service_recyclerview)
        llAddService = findViewById(R.id.ll_add_service)
        rlServiceVideo = findViewById(R.id.rl_service_video)
        rlServiceVideoLayout = findViewById(R.id.rl_service_video_layout)
        rlLookVideo = findViewById(R.id.rl_look_video)
        rlServiceSumLayout = findViewById(R.id.rl_service_sum_layout)
        llLeavingTimeLayout = findViewById(R.id.ll_leaving_layout)
        llStayLengthLayout = findViewById(R.id.ll_stay_length_layout)
        llStayLength = findViewById(R.id.ll_stay_length)
        llLeavingTime = findViewById(R.id.ll_leaving_time)
    }

    private fun getWorkOrderDetail() {
        // If presenter is null, the safe call sends no request.
        presenter?.getCreateOrderDetail(this, mOrderId)
    }

    private fun iniAdapter() {
        mAddServiceAdapter = AddServiceAdapter(this)
        val manager = LinearLayoutManager(this@WorkOrderDetailActivity)
        manager.orientation = RecyclerView.VERTICAL
        llAddServiceRecyclerview?.layoutManager = manager
        llAddServiceRecyclerview?.adapter = mAddServiceAdapter
        // Only the item argument is sent for deletion; position is ignored, and
        // getDeleteServiceSuccess reloads the list.
        mAddServiceAdapter?.setOnclick(object : AddServiceAdapter.OnItemCallback {
            override fun removeItem(position: Int, item: Int) {
                presenter!!.getDeleteServiceKind(this@WorkOrderDetailActivity, item)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the add-service screen triggers a reload; a cancelled add leaves
        // the screen unchanged.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                getWorkOrderDetail()
            }
        }
    }

    override fun getCreateOrderSuccess(list: CreateOrderDetailBean) {
       if (list == null){
           ToastUtil.showToast(this, mContext.getString(R.string.not_have_order_info))
           return
        }
        mData = list
        mVideoId = list.videoId
        mEnterTime = list.enterTime
        mLeavingTime = list.leaveTime

        // The adapter gets the status before refreshList at the end, so the rows are bound with
        // the current status.
        mAddServiceAdapter!!.setStatus(list.isStatus)

        // A status other than 0 or 1 changes no visibility or badge, so the previous or layout
        // state stays.
        if (list.isStatus == 0) {
            //服务中
            rlWorkStatus!!.text = mContext.getString(R.string.service_in_hand)
            llLeavingTimeLayout!!.visibility = View.GONE
            llStayLengthLayout!!.visibility = View.GONE
            rlServiceVideoLayout!!.visibility = View.INVISIBLE
            llAddService!!.visibility = View.VISIBLE
            rlCloseService!!.visibility = View.VISIBLE
            rlWorkStatus!!.background = ContextCompat.getDrawable(mContext, R.drawable.bg_order_status)
        } else if (list.isStatus == 1) {
            //服务完成
            llLeavingTimeLayout!!.visibility = View.VISIBLE
            llStayLengthLayout!!.visibility = View.VISIBLE
            llAddService!!.visibility = View.GONE
            rlWorkStatus!!.text = mContext.getString(R.string.service_finish)
            rlCloseService!!.visibility = View.GONE
            rlServiceVideoLayout!!.visibility = View.VISIBLE
            llLeavingTime!!.text = list.leaveTime
            llStayLength!!.text = list.stayTime
            rlWorkStatus!!.background = ContextCompat.getDrawable(mContext, R.drawable.bg_order_status_green)
        }

        llCarNumber!!.text = list.license
        llOrderStore!!.text = list.depName
        // The server's id replaces the intent id, so the label and every later request use it; for
        // id 1024 the label is the work-number text followed by "1024".
        mOrderId = list.id
        llWorkNumber!!.text = String.format("%s%s", mContext.getString(R.string.work_number_space), mOrderId)
        llAdmissionTime!!.text = list.enterTime
        llStationName!!.text = list.locationName


        // Builds HTML with one entry per user: the escaped name, then a red "(not signed)" suffix
        // when isSign is 0 or a green "(signed)" suffix otherwise, each entry ending in a comma.
        // Escaping makes markup inside a name show as plain text.
        val sb = StringBuilder()
        for (people in list.users) {
            if (people.isSign == 0) {
                sb.append("<font color=\"#CC000000\">").append(Html.escapeHtml("${people.userName}")).append("</font><font color=\"#FF1111\">").append("(" + getString(R.string.str_not_sign) + ")").append("</font>").append(",")
            } else {
                sb.append("<font color=\"#CC000000\">").append(Html.escapeHtml("${people.userName}")).append("</font><font color=\"#1CBB61\">").append("(" + getString(R.string.str_sign_already) + ")").append("</font>").append(",")
            }
        }
        // drop the trailing comma
        llServiceMember!!.text = Html.fromHtml(sb.substring(0, maxOf(sb.length - 1, 0)), Html.FROM_HTML_MODE_COMPACT)
        // The total row is shown in both branches below, with "￥ 0.00" when there are no services.
        rlServiceSumLayout!!.visibility = View.VISIBLE
        if (!ListUtils.isEmpty(list.servers)) {
            // Each service's total is converted to Double and summed; totals 12.5 and 30 give
            // 42.5, shown as "￥ 42.50".
            mSumPrice = list.servers.stream().mapToDouble { it: AddServiceBean -> it.total.toDouble() }.sum()
            rlServiceSum!!.text = String.format("￥ %s", setFormatString(mSumPrice))
        } else {
            mSumPrice = 0.0
            rlServiceSum!!.text = "￥ 0.00"
        }
        // Runs even for an empty list, which clears rows left from an earlier load.
        mAddServiceAdapter!!.refreshList(list.servers)
    }

    fun setColor(content: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(content)
        var span: ForegroundColorSpan
        for (people in mData.users) {
            if (people.isSign == 0) {
                span = ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FF1111))
                builder.setSpan(span, content.indexOf(people.userName, 0, false) + people.userName.length,
                        content.indexOf(people.userName, 0, false) + people.userName.length + 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            } else {
                span = ForegroundColorSpan(ContextCompat.getColor(this, R.color.work_circle_tag_green))
                builder.setSpan(span, content.indexOf(people.userName, 0, false) + people.userName.length,
                        content.indexOf(people.userName, 0, false) + people.userName.length + 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
        return builder
    }

    /**
     * The presenter's msg is ignored and a fixed error string is shown.
     */
    override fun getFailed(msg: String?) {
        ToastUtil.showToast(this, mContext.getString(R.string.not_service_error))
    }

    override fun getStopServiceSuccess() {
        ToastUtil.showToast(this, mContext.getString(R.string.stop_service_success))
        // Both events go out on the default EventBus so that subscribers on other screens can
        // react, and the reload then shows the finished state.
        EventBus.getDefault().post(ServiceEvent())
        EventBus.getDefault().post(ElectronicEvent())
        getWorkOrderDetail()
    }

    override fun StopServiceFailed(msg: String?) {
        ToastUtil.showToast(this, mContext.getString(R.string.stop_service_failed))
    }

    /**
     * A deletion is shown by fetching the whole detail again, not by removing the row locally.
     */
    override fun getDeleteServiceSuccess() {
        getWorkOrderDetail()
    }

    /**
     * Amounts below 1000, including negatives, get two decimals in the default locale, so 999.5
     * becomes "999.50". Larger amounts get thousands grouping, so 12345.6 becomes "12,345.60".
     */
    private fun setFormatString(content: Double): String {
        return if (content < 1000) {
            String.format(Locale.getDefault(), "%.2f", content)
        }else{
            DecimalFormat("#,###.00").format(content)
        }
    }
}
