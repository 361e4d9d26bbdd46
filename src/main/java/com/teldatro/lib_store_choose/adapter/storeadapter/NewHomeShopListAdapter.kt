/*
 * Binds FavorShop records into store rows: a name with a trailing arrow image, a flow layout of
 * coloured tags, metric lines, expiry and rent text, plus favourite, live-video and device-grid
 * controls. onCreateViewHolder inflates the view binding, and onBindViewHolder sends each
 * ShopViewHolderV2 to bindStoreContentV2, which reads the item with getItem and sets up every view
 * in one pass. Click listeners are attached on each bind and forward to the callback given at
 * construction. They read holder.adapterPosition when tapped, not when bound. On the video button,
 * favourite button and device grid, a closed shop (for non-admins) or an expired shop opens an
 * ExpiredDialog instead of acting.
 */
package com.teldatro.lib_store_choose.adapter.storeadapter

import android.app.Activity
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.databinding.ItemNewStoreListV2Binding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.VideoIntentUtils
import com.teldatro.widget.ExpiredDialog
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import java.math.BigDecimal

/**
 * The Activity is passed to the base class and is used below as mActivity for strings, colours,
 * dialogs and navigation. The callback may be null, and every use goes through callback?., so taps
 * then do nothing.
 */
class NewHomeShopListAdapter(activity: Activity?, callback: NewCommonStickyHeadAdaptert.IStoreActionCallback?) : NewCommonStickyHeadAdaptert<FavorShop>(activity) {
    init {
        // The callback is stored in the inherited field so the click lambdas created in
        // bindStoreContentV2 can reach it.
        this.callback = callback
    }

    /**
     * Keeps the generated binding so binding code reaches child views directly.
     */
    inner class ShopViewHolderV2(val binding: ItemNewStoreListV2Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the row itself.
         */
        val binding = ItemNewStoreListV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShopViewHolderV2(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is ShopViewHolderV2) {
            bindStoreContentV2(position, holder)
        }
    }

    // 主体适配器绑定数据
    private fun bindStoreContentV2(position: Int, holder: ShopViewHolderV2) {
        val store = getItem(position)
        // An item that is not a FavorShop ends binding here, before any view is touched.
        if (store !is FavorShop) return // 安全转换

        val binding = holder.binding

        // 多选框
        if (binding.itemShopListCheck.visibility == View.VISIBLE) {
            // Checkbox visibility is not changed here. The image and listener are set only while
            // the box is already visible.
            binding.itemShopListCheck.setImageResource(
                if (store.isChecked) R.drawable.checkbox_selected else R.drawable.checkbox
            )
            binding.itemShopListCheck.setOnClickListener {
                refreshAdapter(store, holder.adapterPosition)
            }
        }

        // 店铺名称
        val storeName = store.name.orEmpty()
        if (storeName.isNotEmpty()) {
            // The trailing space is a placeholder that the arrow image span replaces. For "Shop"
            // (length 4) the span covers index 4 to 5, which is exactly the space.
            val span = SpannableString("$storeName ")
            val drawable = ContextCompat.getDrawable(mActivity, R.drawable.ico_rightarrow)
            if (drawable != null) {
                // An ImageSpan draws within the drawable's bounds, so without this the arrow would
                // have zero size.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                val imageSpan = VerticalImageSpan(drawable)
                span.setSpan(imageSpan, storeName.length, storeName.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.itemShopListName.text = span
            } else {
                binding.itemShopListName.text = storeName
            }
        } else {
            // Clearing the text stops a recycled row from keeping the previous store's name.
            binding.itemShopListName.text = ""
        }

        // 构建标签列表
        val displayList = mutableListOf<DisplayTagBean>()

        // 添加部门名
        val departmentName = store.getDepartmentTypeName()
        // Tags are added in a fixed order: department (only when showType is set), opening state,
        // duty guard, temperature, humidity, then configured numbers. The flow layout shows them
        // in that order.
        if (showType) {
            if (!departmentName.isNullOrBlank()) {
                displayList.add(DisplayTagBean(departmentName, R.color.color_DC9221))
            }
        }

        // openStatus 0 adds the in-preparation tag and 2 adds the closed tag. Any other value adds
        // no status tag.
        if (store.openStatus == 0) {
            displayList.add(DisplayTagBean(mActivity.getString(R.string.shop_in_preparation), R.color.color_208BEE))
        } else if (store.openStatus == 2) {
            displayList.add(DisplayTagBean(mActivity.getString(R.string.shop_close), R.color.color_B2B2B2))
        }

        // 添加值班信息
        if (store.isOnDutyGuard > 0) {
            displayList.add(DisplayTagBean(mActivity.getString(R.string.on_duty_guard_on), R.color.color_DE2727, R.drawable.ico_24_h))
        }

        // 添加温度
        store.temperature?.let { temp ->
            if (temp.isNotBlank()) {
                // The unit is appended to the raw string, so "25" becomes "25℃". Blank values are
                // skipped.
                displayList.add(DisplayTagBean("$temp℃", R.color.color_FFC96D5F, R.drawable.ico_temperature))
            }
        }

        // 添加湿度
        store.humidity?.let { hum ->
            if (hum.isNotBlank()) {
                displayList.add(DisplayTagBean("$hum%", R.color.color_FF3DB1C3, R.drawable.ico_humidity))
            }
        }

        // Only entries with isRight set and non-blank content become tags. return@forEach skips to
        // the next entry and does not leave the bind method.
        store.configureNumberVos?.forEach { tagBean ->
            val content = tagBean.content
            if (tagBean.isRight) {
                val contentTextColor = if (content.isNullOrBlank()) {
                    return@forEach
                } else {
                    // ruleNature picks the text colour: 0 and 1 have their own colours, and any
                    // other value falls back to a third.
                    when (tagBean.ruleNature) {
                        0 -> R.color.color_5CB583
                        1 -> R.color.color_CF6A6A
                        else -> R.color.color_6A6A6A
                    }
                }
                // The sign of rate picks the arrow: positive gives up, negative gives down, and
                // zero or null gives no arrow.
                val endDrawableId = when {
                    tagBean.rate?.let { it > BigDecimal.ZERO } == true -> R.drawable.store_arrow_up
                    tagBean.rate?.let { it < BigDecimal.ZERO } == true -> R.drawable.store_arrow_down
                    else -> null
                }
                displayList.add(DisplayTagBean(content, contentTextColor, endDrawableRes = endDrawableId))
            }
        }

        // 给流式布局 tl_shop_status 绑定数据
        if (displayList.isNotEmpty()) {
            binding.tlShopStatus.visibility = View.VISIBLE

            // A new TagAdapter is built on every bind over this bind's displayList, so tags never
            // carry over between rows.
            val adapter = object : TagAdapter<DisplayTagBean>(displayList) {
                override fun getView(parent: FlowLayout, position: Int, bean: DisplayTagBean): View {
                    val view = LayoutInflater.from(parent.context).inflate(com.teldatro.lib_common.R.layout.item_text, parent, false)
                    val tv = view.findViewById<TextView>(com.teldatro.lib_common.R.id.tv)
                    val ivStart = view.findViewById<ImageView>(com.teldatro.lib_common.R.id.iv_start)
                    val ivEnd = view.findViewById<ImageView>(com.teldatro.lib_common.R.id.iv_end)
                    val divider = view.findViewById<View>(com.teldatro.lib_common.R.id.divider)
                    // Every tag except the last shows a trailing divider. With 3 tags, positions 0
                    // and 1 show it and position 2 hides it.
                    if (position < displayList.size - 1) {
                        divider.visibility = View.VISIBLE
                    } else {
                        divider.visibility = View.GONE
                    }
                    tv.text = bean.content
                    // textColorRes is a resource id and must be resolved to a colour int before
                    // setTextColor.
                    val color = ContextCompat.getColor(parent.context, bean.textColorRes)
                    tv.setTextColor(color)

                    // 设置左侧图标（可选）
                    if (bean.startDrawableRes != null) {
                        // Both icon views are set to visible or gone on every call, so each tag
                        // view is fully defined by its bean.
                        ivStart.setImageDrawable(ContextCompat.getDrawable(parent.context, bean.startDrawableRes))
                        ivStart.visibility = View.VISIBLE
                    } else {
                        ivStart.visibility = View.GONE
                    }

                    // 设置右侧图标（可选）
                    if (bean.endDrawableRes != null) {
                        ivEnd.setImageDrawable(ContextCompat.getDrawable(parent.context, bean.endDrawableRes))
                        ivEnd.visibility = View.VISIBLE
                    } else {
                        ivEnd.visibility = View.GONE
                    }
                    return view
                }
            }

            binding.tlShopStatus.adapter = adapter
            // The FlowLayout is told to re-lay out its children from the adapter that was just
            // set.
            adapter.notifyDataChanged()
        } else {
            binding.tlShopStatus.visibility = View.GONE
        }


        // 今日指标
        val todayMetrics = buildTodayMetricsText(store)
        // An empty metrics string hides the line entirely instead of showing a blank row.
        if (todayMetrics.isNotEmpty()) {
            binding.tvTodayMetrics.visibility = View.VISIBLE
            binding.tvTodayMetrics.text = todayMetrics
        } else {
            binding.tvTodayMetrics.visibility = View.GONE
        }

        // 最新巡店
        val lastCruise = buildLastCruiseText(store)
        if (lastCruise.isNotEmpty()) {
            binding.tvLastMetrics.visibility = View.VISIBLE
            binding.tvLastMetrics.text = lastCruise
        } else {
            binding.tvLastMetrics.visibility = View.GONE
        }

        // 显示点位数量
        var deviceList = store.devices
        // Null devices count as 0, which hides the count label and later the grid.
        val count = deviceList?.size ?: 0
        // The label appears only above 9 devices, and the grid further down shows just the first
        // 9. With 12 devices the label shows the "all" string followed by "·12".
        if (count > 9) {
            binding.tvPointCount.visibility = View.VISIBLE
            binding.tvPointCount.text = "${mActivity.getString(R.string.all)}·$count"
        } else {
            binding.tvPointCount.visibility = View.GONE
        }
        binding.tvPointCount.setOnClickListener {
            // An id of -1 stops navigation to the device list.
            if (store.id != -1) {
                VideoIntentUtils.toDeviceListV2(mActivity, "" + store.id, store.name)
            }
        }

        // validateStatus 1 shows the expired warning and 2 shows the expires-soon warning. Any
        // other value hides the warning and ivStoreStatus.
        if (store.validateStatus == 1) {
            // 已到期
            binding.tvExpireWarning.visibility = View.VISIBLE
            binding.tvExpireWarning.text = mActivity.getString(R.string.validate_status_expired)
        } else if (store.validateStatus == 2) {
            // 即将到期
            binding.tvExpireWarning.visibility = View.VISIBLE
            binding.tvExpireWarning.text = mActivity.getString(R.string.validate_status_expired_soon)
        } else {
            binding.ivStoreStatus.visibility = View.GONE
            binding.tvExpireWarning.visibility = View.GONE
        }
        // 有效期
        val nextRentDate = store.nextRentDate
        if (!nextRentDate.isNullOrBlank()) {
            binding.tvStoreTime.visibility = View.VISIBLE
            // The rent date is passed as the format argument of the short rent-time string.
            binding.tvStoreTime.text = mActivity.getString(R.string.str_rent_time_short, nextRentDate)
        } else {
            binding.tvStoreTime.visibility = View.GONE
        }
        // The listener is attached even when the rent text is gone, and it reports the store id.
        binding.tvStoreTime.setOnClickListener {
            callback?.storeRentClick(store.id)
        }

        // The dimming view is visible only for openStatus 2.
        if (store.openStatus == 0) {
            binding.viewClose.visibility = View.GONE
        } else if (store.openStatus == 2) {
            // 关店
            binding.viewClose.visibility = View.VISIBLE
        } else {
            binding.viewClose.visibility = View.GONE
        }

        if (!LoginUtils.isPrivileges("VIDEO")) {
            //不显示实时视频
            binding.itemShopListSplit.visibility = View.GONE
        } else {
            // Because of the || short-circuit, get(0) runs only when the list is non-empty. The
            // first device's isNeedVideoViewCount flag alone decides for the whole store.
            if (ListUtils.isEmpty(deviceList) || deviceList?.get(0)?.isNeedVideoViewCount == true) {
                //有实时视频权限 但是没有点位或需要次数控制 不显示视频icon
                binding.itemShopListSplit.visibility = View.GONE
            } else {
                //有实时视频权限 不需要次数控制 正常显示
                binding.itemShopListSplit.visibility = View.VISIBLE
            }
        }
        binding.itemShopListSplit.setOnClickListener {
            // Taps within 600 ms of the previous one are ignored.
            if (CommonUtils.isFastRepeatClick(600)) return@setOnClickListener
            // Here the expired check runs before the closed-shop check. The device grid below
            // checks in the opposite order.
            if (store.validateStatus == 1) {
                val dialog = ExpiredDialog(mActivity)
                dialog.shopExpiredStyle()
                dialog.show()
                return@setOnClickListener
            }
            // Admins can open video for closed shops. Everyone else gets the closed-department
            // message.
            if (2 == store.openStatus && !LoginUtils.isAdmin(mActivity)) {
                val dialog = ExpiredDialog(mActivity)
                dialog.setTheMessage(SpannableString(mActivity.getString(R.string.tips_dept_close)))
                dialog.show()
                return@setOnClickListener
            }
            VideoIntentUtils.toSplitVideo(mActivity, store, false)
        }
        // 收藏
        binding.itemShopListFavor.setColorFilter(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
        binding.itemShopListFavor.setImageResource(
            if (store.isFavored) R.drawable.ico_collect else R.drawable.ico_uncollect
        )
        binding.itemShopListFavor.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) return@setOnClickListener
            if (2 == store.openStatus && !LoginUtils.isAdmin(mActivity)) {
                val dialog = ExpiredDialog(mActivity)
                dialog.setTheMessage(SpannableString(mActivity.getString(R.string.tips_dept_close)))
                dialog.show()
                return@setOnClickListener
            }
            // The current isFavored is sent so the callback knows which way to toggle. The
            // position is read at tap time.
            callback?.onFavor(store.id, binding.itemShopListFavor, holder.adapterPosition, store.isFavored)
        }

        // 整体点击
        binding.itemShopListContainer.setOnClickListener {
            // The index passed to onItemClick is shifted by COUNT_PRE_MY_HEADER. Like the other
            // callbacks, it reads holder.adapterPosition at click time.
            callback?.onItemClick(holder.adapterPosition - COUNT_PRE_MY_HEADER, store)
        }

        // GridView
        if (!ListUtils.isEmpty(deviceList)) {
            binding.gvStore.visibility = View.VISIBLE
            // subList returns a view of the first 9 entries. Reaching this line requires count
            // above 9, so the index range is in bounds.
            if (count > 9) deviceList = deviceList!!.subList(0, 9)
            // The isEmpty check above ensures deviceList is non-null here.
            val gridAdapter = HomeStoreGridAdapter(mActivity, deviceList!!)
            binding.gvStore.adapter = gridAdapter

            // 点位点击事件
            binding.gvStore.setOnItemClickListener { parent, view, devicePosition, id ->
                if (2 == store.openStatus && !LoginUtils.isAdmin(mActivity)) {
                    val dialog = ExpiredDialog(mActivity)
                    dialog.setTheMessage(SpannableString(mActivity.getString(R.string.tips_dept_close)))
                    dialog.show()
                    return@setOnItemClickListener
                }
                if (store.validateStatus == 1) {
                    val dialog = ExpiredDialog(mActivity)
                    dialog.shopExpiredStyle()
                    dialog.show()
                    return@setOnItemClickListener
                }
                // devicePosition indexes the grid, which holds the first 9 devices, so it matches
                // the same index in store.devices.
                callback?.onVideo(store, devicePosition)
            }
        } else {
            binding.gvStore.visibility = View.GONE
        }
    }

    /**
     * One flow-layout tag: its text, a colour resource id, and optional start and end icon
     * resource ids. A null icon hides that icon view.
     */
    data class DisplayTagBean(
        val content: String,
        @ColorRes val textColorRes: Int,
        @DrawableRes val startDrawableRes: Int? = null,
        @DrawableRes val endDrawableRes: Int? = null
    )

    /**
     * Unlike the tags, textColor here is an already-resolved colour int. It is applied both to the
     * text and, through TextViewCompat, as the tint of the view's compound drawables.
     */
    private fun updateDutyGuardStyle(textView: TextView, textStr: String, textColor: Int) {
        textView.visibility = View.VISIBLE
        textView.text = textStr
        textView.setTextColor(textColor)
        TextViewCompat.setCompoundDrawableTintList(textView, ColorStateList.valueOf(textColor))
    }
}
