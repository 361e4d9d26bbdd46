/*
 * Binds each StoreServiceBean row of a service list to show the service name, its period and an
 * activate or renew action, choosing one of three layouts from which dates are set. A blank
 * startTime shows the activate button. A present expireTime shows the period, a day-count tip and
 * the renew button. Any other case hides all actions. hasPrivileges is applied after that choice
 * and can only hide buttons, never show them.
 */
package com.teldatro.lib_store_home.adapter

import android.content.Context

import androidx.core.content.ContextCompat

import com.teldatro.lib_store_home.R
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.StoreDataModel.StoreServiceBean
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.webview.WebViewIntentUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.Date

class ServicePeriodAdapter(
    val context: Context?,
    val hasPrivileges: Boolean,
    layoutId: Int,
    datas: List<StoreServiceBean>
) : CommonAdapter<StoreServiceBean>(context, layoutId, datas) {
    override fun convert(holder: ViewHolder, service: StoreServiceBean, position: Int) {
        holder.setText(R.id.tv_service_name, service.serviceName)
        // Every branch sets all three views and the period text, so a recycled row never keeps
        // state from an earlier item.
        if (StringUtils.isBlank(service.startTime)) {
            holder.setVisible(R.id.btn_activate, true)
            holder.setVisible(R.id.btn_renew, false)
            holder.setVisible(R.id.tv_tips, false)
            holder.setText(R.id.tv_service_period, "")
            holder.setOnClickListener(R.id.btn_activate) {
                // Opens a web view for this service's serviceKey; the numeric arguments are passed
                // through as given.
                WebViewIntentUtils.startWebView(
                    context,
                    2041,
                    -1,
                    -1,
                    service.serviceKey
                )
            }
        } else if (!StringUtils.isBlank(service.expireTime)) {
            holder.setVisible(R.id.btn_activate, false)
            holder.setVisible(R.id.btn_renew, true)
            holder.setText(R.id.tv_service_period, "${context?.getString(R.string.time_period)} ${service.startTime}-${service.expireTime}")


            // Reduces expireTime to the YYYY_MM_DD style so it can be compared day by day with
            // today's date in the same style; a null result makes the !! below throw.
            val storeDate = DateChangeUtils.StringToString(
                service.expireTime,
                DateChangeUtils.DateStyle.YYYY_MM_DD
            )
            // One is added to compareDayNumber's result before the choice below. A result of -1
            // gives 0 and due_today. A result of -4 gives -3, so expires_days is formatted with 3.
            // A result of 2 gives 3, so expired_days is formatted with 3.
            val dd = (DateChangeUtils.compareDayNumber(storeDate!!, DateChangeUtils.DateToString(Date(), DateChangeUtils.DateStyle.YYYY_MM_DD)))+1
            val expirationDay = when {
                dd == 0 -> context?.getString(R.string.due_today)
                dd < 0 -> {
                    val dayNum = -dd
                    String.format(context?.getString(R.string.expires_days)!!, dayNum)
                }
                else -> String.format(context?.getString(R.string.expired_days)!!, dd)
            }
            //状态
            when (service.subscribeStatus) {
                // The tip is hidden for 0 and 1. Status 2 shows it in color_FF9900, and any other
                // value shows it in color_DE2727. Both color lookups need a non-null context
                // because of the !!.
                0, 1 -> holder.setVisible(R.id.tv_tips, false)
                2 -> {
                    holder.setVisible(R.id.tv_tips, true)
                    holder.setText(R.id.tv_tips, expirationDay)
                    holder.setTextColor(
                        R.id.tv_tips,
                        context?.let { ContextCompat.getColor(it, R.color.color_FF9900) }!!
                    )
                }
                else -> {
                    holder.setVisible(R.id.tv_tips, true)
                    holder.setText(R.id.tv_tips, expirationDay)
                    holder.setTextColor(
                        R.id.tv_tips,
                        context?.let { ContextCompat.getColor(it, R.color.color_DE2727) }!!
                    )
                }
            }
            holder.setOnClickListener(R.id.btn_renew) {
                OvoRouter.build("/crm/CrmCostCenterActivityNew")
                    .navigation()
            }
        } else {
            holder.setVisible(R.id.btn_activate, false)
            holder.setVisible(R.id.btn_renew, false)
            holder.setVisible(R.id.tv_tips, false)
            holder.setText(R.id.tv_service_period, "")
        }

        // Runs last so it overrides whichever buttons the branches above made visible.
        if (!hasPrivileges) {
            holder.setVisible(R.id.btn_activate, false)
            holder.setVisible(R.id.btn_renew, false)
        }
    }
}
