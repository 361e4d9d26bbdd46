/*
 * Renders department cards from DepartmentsCardBo items through view binding, and each ViewHolder
 * fills every field of its row on each bind. Labels are hidden when their text is blank, and the
 * status label's colors follow openStatus. Score and passenger-flow figures go through formatData,
 * which draws the decimal part and unit at a smaller size. Trend arrows come from the sign of
 * scoreTrend and ringRate. Tapping the shop info area routes to the store home page with a
 * FavorShop carrying the item's id and name.
 */
package com.teldatro.lib_contacts.adapter

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.data.DepartmentsCardBo
import com.teldatro.lib_contacts.databinding.ItemManagerShopBinding
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.StringUtils

class DepartmentCardAdapter(val activity: Activity) :
    BaseRecyclerViewAdapter<DepartmentsCardBo>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with attachToParent false so RecyclerView adds the row itself.
        val binding = ItemManagerShopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Every holder comes from onCreateViewHolder as the inner ViewHolder, so this cast holds.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolder).update(position)
    }

    /**
     * Joins content and key and resizes only the key range, from content.length to the end, to
     * fontSize sp. AbsoluteSizeSpan with dip false takes pixels, hence the sp2px conversion. The
     * content part keeps the TextView's own size. Example: content "87" and key ".50" make a
     * five-character string whose characters 2 to 4 are drawn at 11 sp.
     */
    private fun formatData(textView: TextView, content: String, key: String, fontSize: Int) {
        val ss = SpannableString(content + key)
        val textSize = DensityUtils.sp2px(activity, fontSize)
        ss.setSpan(AbsoluteSizeSpan(textSize.toInt(), false),
            content.length,
            content.length + key.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        textView.text = ss
    }

    private inner class ViewHolder(var binding: ItemManagerShopBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun update(position: Int) {
            // Each view is written on every bind because holders are recycled, so any value not
            // set here would still show the previous row's data.
            val item = getItem(position)

            //门店名称
            binding.tvShopName.text = item.name

            //门店类型
            if (StringUtils.isBlank(item.departmentTypeName)) {
                // Visibility only follows blankness; the text is assigned below in both cases.
                binding.tvShopType.visibility = View.GONE
            } else {
                binding.tvShopType.visibility = View.VISIBLE
            }
            binding.tvShopType.text = item.departmentTypeName

            //开业状态
            if (StringUtils.isBlank(item.openStatusName)) {
                binding.tvShopStatus.visibility = View.GONE
            } else {
                binding.tvShopStatus.visibility = View.VISIBLE
            }
            binding.tvShopStatus.text = item.openStatusName
            // Status 1, 0, 2 and 3 each set the label's text color and a background of the same
            // color with alpha (0.11 * 255).toInt() = 28 out of 255, about 11% opacity. Any other
            // value, including null, sets neither, so the label keeps its current color and
            // background.
            when (item?.openStatus) {
                1 -> {
                    binding.tvShopStatus.setTextColor(ContextCompat.getColor(mActivity,
                                                                             R.color.color_45D483))
                    // getDrawable on a color resource yields a drawable filled with that color;
                    // the safe call skips the alpha if none comes back.
                    var drawable = ContextCompat.getDrawable(mActivity, R.color.color_45D483)
                    drawable?.alpha = (0.11 * 255).toInt()
                    binding.tvShopStatus.background = drawable
                }
                0 -> {
                    binding.tvShopStatus.setTextColor(ContextCompat.getColor(mActivity,
                                                                             R.color.color_20A2EE))
                    var drawable = ContextCompat.getDrawable(mActivity, R.color.color_20A2EE)
                    drawable?.alpha = (0.11 * 255).toInt()
                    binding.tvShopStatus.background = drawable
                }
                2 -> {
                    binding.tvShopStatus.setTextColor(ContextCompat.getColor(mActivity,
                                                                             R.color.divider_cccccc))
                    var drawable = ContextCompat.getDrawable(mActivity, R.color.divider_cccccc)
                    drawable?.alpha = (0.11 * 255).toInt()
                    binding.tvShopStatus.background = drawable
                }
                3 -> {
                    binding.tvShopStatus.setTextColor(ContextCompat.getColor(mActivity,
                                                                             R.color.color_FF1111))
                    var drawable = ContextCompat.getDrawable(mActivity, R.color.color_FF1111)
                    drawable?.alpha = (0.11 * 255).toInt()
                    binding.tvShopStatus.background = drawable
                }
            }

            //门店编号
            if (StringUtils.isBlank(item.shopId)) {
                binding.tvShopId.visibility = View.GONE
            } else {
                binding.tvShopId.visibility = View.VISIBLE
            }
            binding.tvShopId.text = item.shopId

            //点击事件
            binding.clShopInfo.setOnClickListener {
                // Only id and name are copied into the FavorShop sent with the route. The lambda
                // captures this bind's item, and a later bind replaces the listener with one for
                // the new item.
                val shop = FavorShop()
                shop.id = item.id
                shop.name = item.name
                OvoRouter.build("/lib_store_home/StoreHomeActivity").withParcelable("INTENT_PARCEL_TAG",
                                                                           shop).navigation()
            }


            //分数
            if (item.score != null) {
                // Splits the two-decimal text at the dot so the whole part keeps full size. If the
                // score formats to "87.50", ss is ["87", "50"], and the view shows "87" followed
                // by ".50" and the score unit in the smaller size.
                val ss = StringUtils.keepTwoDigitString(item.score).split(".")
                formatData(binding.tvFirstScore1, ss[0], "." + ss[1] + activity.getString(R.string.store_home_score), 11)
            } else {
                // A null score gets the same layout with fixed "0" and ".00" text.
                formatData(binding.tvFirstScore1, "0", ".00" + activity.getString(R.string.store_home_score), 11)
            }

            //问题量
            binding.tvSecondScore1.text = if (item.problemToRectification != null) item.problemToRectification.toString() else "0"

            //问题抽检
            binding.tvThirdScore1.text = if (item.problemToRecheck != null) item.problemToRecheck.toString() else "0"

            // Trend 1 sets an up arrow at the end of the text, -1 a down arrow, and any other
            // value or null clears the drawables so a recycled row drops an earlier arrow.
            if (item.scoreTrend != null) {
                if (item.scoreTrend == 1) {
                    binding.tvFirstScore1.setCompoundDrawablesWithIntrinsicBounds(null,
                                                                                  null,
                                                                                  ContextCompat.getDrawable(
                                                                                      activity,
                                                                                      R.drawable.ic_data_up),
                                                                                  null)
                } else if (item.scoreTrend == -1) {
                    binding.tvFirstScore1.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                                                                  ContextCompat.getDrawable(
                                                                                            activity,
                                                                                            R.drawable.ic_data_decline
                                                                                                           ),
                                                                                  null)
                } else {
                    binding.tvFirstScore1.setCompoundDrawablesWithIntrinsicBounds(null,
                                                                                  null,
                                                                                  null,
                                                                                  null)
                }
            } else {
                binding.tvFirstScore1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            //总人流量
            if (item.monthPassengerFlow != null) {
                // Flow is shown in units of ten thousand. Example: 123456 becomes 12.3456; if that
                // formats to "12.35", the card shows "12" then ".35" and the unit. Zero and null
                // both use the fixed "0" and ".00" text.
                if (item.monthPassengerFlow != 0) {
                    val ss = StringUtils.keepTwoDigitString(item.monthPassengerFlow!!.toDouble() / 10000).split(".")
                    formatData(binding.tvFirstScore2, ss[0], "." + ss[1] + activity.getString(R.string.crm_ten_thouand), 11)
                } else {
                    formatData(binding.tvFirstScore2, "0", ".00" + activity.getString(R.string.crm_ten_thouand), 11)
                }
            } else {
                formatData(binding.tvFirstScore2, "0", ".00" + activity.getString(R.string.crm_ten_thouand), 11)
            }

            //内部流量
            binding.tvSecondScore2.text = if (item.todayPassengerFlow != null) item.todayPassengerFlow.toString() else "0"

            //外部流量
            binding.tvThirdScore2.text = if (item.todayOutsidePassengerFlow != null) item.todayOutsidePassengerFlow.toString() else "0"

            // Only the sign of ringRate matters: positive gives the up arrow, negative the down
            // arrow, and zero or null clears it.
            if (item.ringRate != null) {
                if (item.ringRate!! > 0) {
                    binding.tvFirstScore2.setCompoundDrawablesWithIntrinsicBounds(null,
                                                                                  null,
                                                                                  ContextCompat.getDrawable(
                                                                                      activity,
                                                                                      R.drawable.ic_data_up),
                                                                                  null)
                } else if (item.ringRate!! < 0) {
                    binding.tvFirstScore2.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                                                                  ContextCompat.getDrawable(
                                                                                            activity,
                                                                                            R.drawable.ic_data_decline
                                                                                                           ),
                                                                                  null)
                } else {
                    binding.tvFirstScore2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            } else {
                binding.tvFirstScore2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            //员工人数
            if (item.userOrganizeUserNum != null) {
                // Headcount has no decimal part, so the whole number is the full-size content and
                // only the person unit is shrunk; null shows as 0.
                formatData(binding.tvFirstScore3, item.userOrganizeUserNum.toString(), activity.getString(R.string.person), 11)
            } else {
                formatData(binding.tvFirstScore3, "0", activity.getString(R.string.person), 11)
            }

            //资质数
            binding.tvSecondScore3.text = if (item.certificateUserNum != null) item.certificateUserNum.toString() else "0"

            //店长
            binding.tvThirdScore3.text = if (item.shopManager != null) item.shopManager else ""
        }
    }
}
