/*
 * Binds VIP report entries into rows showing a rounded avatar, a name and a creation date. Tapping
 * the avatar opens it in an image viewer. Each row's views are looked up once in
 * MemberShipVipReportViewHolder, then filled by bindContent from the list item at the bound
 * position.
 */
package com.teldatro.lib_member_statement.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_member_statement.R
import com.teldatro.model.membership.MemberShipVipReportDetailChildBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.glide.GlideUtils

class MemberShipVipReportAdapter(activity: Activity) :
    BaseRecyclerViewAdapter<MemberShipVipReportDetailChildBean?>(activity) {
    private var mDepId = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(mActivity).inflate(R.layout.item_member_ship_vip_report, parent, false)
        return MemberShipVipReportViewHolder(
            view
        )
    }

    fun setDepId(mDepId: Int) {
        this.mDepId = mDepId
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base adapter's binding runs before this row's content is filled.
        super.onBindViewHolder(holder, position)
        bindContent((holder as MemberShipVipReportViewHolder), position)
    }

    /**
     * Each item must be non-null with a non-null createTime of at least four characters, or the !!
     * and substring calls throw. A yyyy-MM-dd... value from the current year is shown from the
     * month onward as MM/dd..., and one from another year is shown in full with slashes.
     */
    private fun bindContent(holder: MemberShipVipReportViewHolder, position: Int) {
        GlideUtils.createRoundV2(
            mActivity,
            getList().get(position)!!.faceUrl,
            holder.imgItemVipReport,
            8
        )
        holder.tvVipReportUsername.text = getList().get(position)!!.name
        val year = TimeUtil.getYEAR()
        val createTime = getList().get(position)!!.createTime
        val createYear = createTime!!.substring(0, 4)
        // This is string equality, so getYEAR must return the same four-digit text as the start of
        // createTime.
        if (year == createYear) {
            val slashedTime = getList().get(position)!!.createTime!!.replace("-", "/")
            val length = getList().get(position)!!.createTime!!.length
            // The length is taken from the dashed string, which equals the slashed one because
            // each dash is swapped for a single slash.
            val monthDay = slashedTime.substring(5, length)
            holder.tvVipReportDate.text = monthDay
        } else {
            holder.tvVipReportDate.text =
                getList().get(position)!!.createTime!!.replace("-", "/")
        }
        // The item is read again at click time, using the position captured at bind time.
        holder.imgItemVipReport.setOnClickListener {
            IntentUtils.goToViewImage(
                mActivity,
                holder.imgItemVipReport,
                getList()[position]!!.faceUrl,
                false
            )
        }
    }

    class MemberShipVipReportViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imgItemVipReport: ImageView = view.findViewById(R.id.img_item_vip_report)
        var tvVipReportUsername: TextView = view.findViewById(R.id.tv_vip_report_username)
        var tvVipReportDate: TextView = view.findViewById(R.id.tv_vip_report_date)
        var tvShopName: TextView = view.findViewById(R.id.tv_shop_name)
        var llVipMember: LinearLayout = view.findViewById(R.id.ll_vip_member)
    }
}
