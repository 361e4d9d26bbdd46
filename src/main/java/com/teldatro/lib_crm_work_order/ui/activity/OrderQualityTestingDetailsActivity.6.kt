package com.teldatro.lib_crm_work_order.ui.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.presenter.OrderQualityTestingDetailsPresenter
import com.teldatro.lib_crm_work_order.view.IOrderQualityTestingDetailsView
import com.teldatro.libformwidget.dialog.LogisticsInfoDialog
import com.teldatro.model.crmworkorder.OrderDetailsQualityTestingBean
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.DictUtils
import com.teldatro.utils.NewAddressUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CrmItemView
import com.teldatro.widget.WorkCircleGridView
import java.net.URLEncoder

// Fills the logistics, sign and destroy sections of the order details screen with their
// pictures, videos and status text.
class OrderQualityTestingDetailsActivity : BaseMvpActivity<IOrderQualityTestingDetailsView, OrderQualityTestingDetailsPresenter>(), IOrderQualityTestingDetailsView {
    private lateinit var itemSelectLogistics: CrmItemView
    private lateinit var itemExpressSn: CrmItemView
    private lateinit var vLogisticsStateLine: View
    private lateinit var llLogisticsState: LinearLayout
    private lateinit var tvLogisticsState: TextView
    private lateinit var tvCheckLogisticsState: TextView
    private lateinit var tvFlagPackagePic: TextView
    private lateinit var gridViewPackagePic: WorkCircleGridView
    private lateinit var tvFlagExpressPic: TextView
    private lateinit var gridViewExpressPic: WorkCircleGridView
    private lateinit var tvFlagReceivedPic: TextView
    private lateinit var gridViewReceivedPic: WorkCircleGridView
    private lateinit var tvFlagDestroyVideo: TextView
    private lateinit var gridViewDestroyVideo: WorkCircleGridView
    private lateinit var tvFlagDestroyPositivePic: TextView
    private lateinit var gridViewDestroyPositivePic: WorkCircleGridView
    private lateinit var tvFlagDestroyNegativePic: TextView
    private lateinit var gridViewDestroyNegativePic: WorkCircleGridView
    private lateinit var tvFlagDestroyMatter: TextView
    private lateinit var gridViewDestroyMatter: WorkCircleGridView

    private lateinit var llDestroyPositivePic: LinearLayout
    private lateinit var llDestroyNegativePic: LinearLayout
    private lateinit var llDestroyMatter: LinearLayout

    /**
     * The show methods read this without a check, so it must be assigned before any of them runs;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var orderDetailsBean: OrderDetailsQualityTestingBean

    companion object

    private fun showSendInfo() {
        // The logistics selector is hidden and the express number is set through the show-only
        // setter, so this section is read-only.
        itemSelectLogistics.visibility = View.GONE
        itemExpressSn.setContentStrOnlyShow(orderDetailsBean.expressNumber)

        vLogisticsStateLine.visibility = View.VISIBLE
        llLogisticsState.visibility = View.VISIBLE
        // A state that is non-empty and not "0" gets its label from the "logistics_state"
        // dictionary. Empty or "0" shows the no-track-info text instead.
        if (!StringUtils.isEmpty(orderDetailsBean.logisticsState) && orderDetailsBean.logisticsState != "0") {
            tvLogisticsState.text = DictUtils.getDname("logistics_state", orderDetailsBean.logisticsState!!)
        } else {
            tvLogisticsState.text = getString(R.string.crm_no_track_info)
        }
        // The URL is built at click time, so it uses whatever orderDetailsBean holds when tapped,
        // not when this method ran.
        tvCheckLogisticsState.setOnClickListener {
            // Only the logistics name is URL-encoded. The express number and contact phone go into
            // the query string as they are.
            val param = URLEncoder.encode(orderDetailsBean.logisticsName, "UTF-8")
            val path = NewAddressUtils.getNewServerUrl(13) + "tracking?logisticsCode=$param&trackingNumber=" + orderDetailsBean.expressNumber + "&customerName=" + orderDetailsBean.contactPhone
            LogisticsInfoDialog(this, path).show()
        }

        // INVISIBLE rather than GONE hides the flag labels but keeps their space, so the layout
        // does not shift.
        tvFlagPackagePic.visibility = View.INVISIBLE
        tvFlagExpressPic.visibility = View.INVISIBLE
        showPicVideo(orderDetailsBean.deliveryAttachmentList, gridViewPackagePic, 3, null)
        showPicVideo(orderDetailsBean.expressFaceAttachmentList, gridViewExpressPic, 3, null)
    }

    private fun showSignInfo() {
        tvFlagReceivedPic.visibility = View.INVISIBLE
        showPicVideo(orderDetailsBean.signAttachmentList, gridViewReceivedPic, 3, null)
    }

    private fun showDestroyInfo() {
        tvFlagDestroyVideo.visibility = View.INVISIBLE
        tvFlagDestroyPositivePic.visibility = View.INVISIBLE
        tvFlagDestroyNegativePic.visibility = View.INVISIBLE
        tvFlagDestroyMatter.visibility = View.INVISIBLE

        showPicVideo(orderDetailsBean.destroyVideoAttachmentList, gridViewDestroyVideo, 3, null)
        showPicVideo(orderDetailsBean.destroyProveAttachmentList, gridViewDestroyPositivePic, 3, llDestroyPositivePic)
        showPicVideo(orderDetailsBean.destroyBackAttachmentList, gridViewDestroyNegativePic, 3, llDestroyNegativePic)
        showPicVideo(orderDetailsBean.destroyForeignAttachmentList, gridViewDestroyMatter, 3, llDestroyMatter)
    }

}
