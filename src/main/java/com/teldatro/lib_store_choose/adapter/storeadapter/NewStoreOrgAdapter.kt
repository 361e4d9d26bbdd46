/*
 * Renders a RecyclerView list of StoreOrg items, where each row is either an organization header
 * or a store card. getItemViewType picks the row kind from the item id, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it. For a store row, binding first sets
 * up the favorite button, split-video button and device grid through initDeviceInfo. It then
 * clears and refills the shared storeTagList from the FavorShop metrics and hands that list to the
 * row's TagFlowLayout through initFlowLayout. Row actions are reported through
 * IContactOrgCallback, except the expired or closed dialogs and the VideoIntentUtils navigation,
 * which run here.
 */
package com.teldatro.lib_store_choose.adapter.storeadapter

import android.app.Activity
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.framework.widgets.NoneScrollGridView
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.StoreChooseEnum
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_store_choose.model.StoreOrg
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.model.ungroup.StoreDataModel.StoreTagBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VideoIntentUtils
import com.teldatro.widget.ExpiredDialog
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.ArrayList

/**
 * Items are read from mList, which is inherited from BaseRecyclerViewAdapter. The callback may be
 * null for the org, favor and row clicks, which use safe calls, but the device-grid video click
 * and refreshAdapter call it with !!, so those paths need a non-null callback.
 */
class NewStoreOrgAdapter(activity: Activity?, callback: IContactOrgCallback?) : BaseRecyclerViewAdapter<StoreOrg>(activity) {
    /**
     * SparseArray keeps its entries sorted by int key, so getSelectUserMap returns the stored orgs
     * in ascending key order.
     */
    private val selectUserMap = SparseArray<StoreOrg>()
    private val callback: IContactOrgCallback?
    private var storeTagList: MutableList<StoreDataModel.StoreTagBean> = ArrayList()

    init {
        this.callback = callback
    }

    fun setList() {}
    /**
     * An id beginning with "O" marks an organization header, and any other id is a store row; for
     * example "O12" gives TYPE_HEADER_ORG and "S5" gives TYPE_NORMAL. The guard only excludes
     * negative positions, and id must be non-null for startsWith.
     */
    override fun getItemViewType(position: Int): Int {
        if (position > -1) {
            val contactModel = mList[position]
            if (contactModel.id.startsWith("O")) {
                return TYPE_HEADER_ORG
            }
        }
        return TYPE_NORMAL
    }

    /**
     * Any view type other than TYPE_HEADER_ORG gets the store layout, so the else branch behaves
     * exactly like TYPE_NORMAL.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        return when (viewType) {
            TYPE_HEADER_ORG -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_next_level, parent, false)
                StoreOrgHeadViewHolder(view)
            }
            TYPE_NORMAL -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_new_store_list, parent, false)
                StoreOrgViewHolder(view)
            }
            else -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.item_new_store_list, parent, false)
                StoreOrgViewHolder(view)
            }
        }
    }

    /**
     * Binding dispatches on the holder class rather than the view type; header rows return early
     * so the store logic below never runs for them.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is StoreOrgHeadViewHolder) {
            val org = mList[position] as StoreOrg
            val str = StringBuilder()
            // Builds the text "name", two spaces, then the formatted store count, so the offset of
            // the count portion is exactly name.length + 2.
            str.append(org.name).append("  ").append(mActivity.getString(R.string.store_number, org.getShopCount()))
            val spannableString = SpannableString(str)
            // Only the count portion, after the name and the two spaces, is drawn at absolute size
            // 30. For example, the name "East" has length 4, so the span runs from index 6 to the
            // end.
            spannableString.setSpan(AbsoluteSizeSpan(30), org.name.length + 2, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            viewHolder.mOrgName.setText(spannableString)
            viewHolder.mOrgName.setOnClickListener {
                callback?.onOrgClick(org)
            }
            // Header rows never show their selection image in this adapter.
            viewHolder.checkImg.setVisibility(View.GONE)
            return
        }
        (viewHolder as? StoreOrgViewHolder)?.let { holder ->
            val contactModel = mList[position] as StoreOrg
            // Recycled views keep earlier state, so the check icon and the favor button are reset
            // on every bind.
            holder.ivCheck.visibility = View.GONE
            holder.favorButton.visibility = View.VISIBLE
            // Runs before the favorShop null test below because initDeviceInfo handles a null
            // FavorShop itself, hiding the grid and clearing listeners.
            initDeviceInfo(holder, contactModel.favorShop)
            holder.name.text = if (!TextUtils.isEmpty(contactModel?.name)) contactModel?.name else ""
            if (contactModel.favorShop != null) {
                // openStatus 0 (in preparation) and 2 (closed) both grey out the name and show a
                // badge, blue for 0 and grey for 2. Any other value restores the black name and
                // hides the badge.
                if (contactModel.favorShop.openStatus == 0) {
                    holder.name.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ffb2b2b2))
                    holder.tvStoreStatus.visibility = View.VISIBLE
                    holder.tvStoreStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_208BEE))
                    holder.tvStoreStatus.text = mActivity.getString(R.string.shop_in_preparation)
                    holder.tvStoreStatus.setBackgroundResource(R.drawable.bg_new_store_status)
                } else if (contactModel.favorShop.openStatus == 2) {
                    holder.name.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ffb2b2b2))
                    holder.tvStoreStatus.visibility = View.VISIBLE
                    holder.tvStoreStatus.text = mActivity.getString(R.string.shop_close)
                    holder.tvStoreStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
                    holder.tvStoreStatus.setBackgroundResource(R.drawable.bg_new_store_status_grey)
                } else {
                    holder.name.setTextColor(ContextCompat.getColor(mActivity, R.color.black))
                    holder.tvStoreStatus.visibility = View.GONE
                }
                // The type text is always assigned, but the label is hidden when the text is
                // blank, so an empty type takes no space.
                holder.tvStoreType.text = contactModel.favorShop.departmentTypeName
                if (!StringUtils.isBlank(contactModel.favorShop.departmentTypeName)) {
                    holder.tvStoreType.visibility = View.VISIBLE
                } else {
                    holder.tvStoreType.visibility = View.GONE
                }
                // validateStatus 0 hides the icon, 1 shows the have-expired icon and 2 shows the
                // expire icon. Any other value leaves visibility and image as the recycled view
                // last had them.
                if (contactModel.favorShop.validateStatus == 0) {
                    holder.mStatus.visibility = View.GONE
                } else if (contactModel.favorShop.validateStatus == 1) {
                    holder.mStatus.visibility = View.VISIBLE
                    holder.mStatus.setImageResource(R.drawable.icon_have_expired)
                } else if (contactModel.favorShop.validateStatus == 2) {
                    holder.mStatus.visibility = View.VISIBLE
                    holder.mStatus.setImageResource(R.drawable.icon_expire)
                }
                // Every tag built below sets isRight true and ruleNature 2, so initFlowLayout
                // draws them all in the neutral grey style. Only their rate can add an up or down
                // arrow.
                storeTagList.clear()
                // When the flag is set the passenger-flow tag always appears, with a " --"
                // placeholder if the flow is null.
                if (contactModel.favorShop.isShowPassenger) {
                    val storeTagBean = StoreTagBean()
                    if (contactModel.favorShop.passengerFlow != null) {
                        storeTagBean.content = mActivity.getString(R.string.store_today_flow, StringUtils.formatCNNumber(mActivity, contactModel.favorShop.passengerFlow, 2))
                    } else {
                        storeTagBean.content = mActivity.getString(R.string.index_flow_today) + " --"
                    }
                    storeTagBean.isRight = true
                    storeTagBean.ruleNature = 2
                    if (contactModel.favorShop.passengerFlowRingIncreaseRate != null) {
                        // The rate goes through toLong, so any fractional part is dropped before
                        // initFlowLayout compares its sign; a value between -1 and 1 therefore
                        // shows no arrow.
                        storeTagBean.rate = BigDecimal.valueOf(contactModel.favorShop.passengerFlowRingIncreaseRate.toLong())
                    }
                    storeTagList.add(storeTagBean)
                }
                // Unlike passenger flow, this tag needs both the flag and a non-null value, and
                // its rate is used without truncation.
                if (contactModel.favorShop.isNeedTodayOutsideFlow && contactModel.favorShop.outsidePassengerFlow != null) {
                    val storeTagBean = StoreTagBean()
                    storeTagBean.content = mActivity.getString(R.string.store_today_out_flow, StringUtils.formatCNNumber(mActivity, contactModel.favorShop.outsidePassengerFlow, 2))
                    storeTagBean.isRight = true
                    storeTagBean.ruleNature = 2
                    if (contactModel.favorShop.outsidePassengerFlowRingIncreaseRate != null) {
                        storeTagBean.rate = contactModel.favorShop.outsidePassengerFlowRingIncreaseRate
                    }
                    storeTagList.add(storeTagBean)
                }
                if (contactModel.favorShop.isNeedTodayInShopRate && contactModel.favorShop.inShopRate != null) {
                    val storeTagBean = StoreTagBean()
                    // inShopRate is truncated with toInt before formatting, so a fractional rate
                    // loses its decimals in the label.
                    storeTagBean.content = mActivity.getString(R.string.store_today_in_rate, StringUtils.formatCNNumber(mActivity, contactModel.favorShop.inShopRate.toInt(), 2))
                    storeTagBean.isRight = true
                    storeTagBean.ruleNature = 2
                    if (contactModel.favorShop.inShopRateRingIncreaseRate != null) {
                        storeTagBean.rate = contactModel.favorShop.inShopRateRingIncreaseRate
                    }
                    storeTagList.add(storeTagBean)
                }
                if (contactModel.favorShop.getStoreTotalSale() != null) {
                    if (contactModel.favorShop.isShowTotalSale) {
                        val storeTagBean = StoreTagBean()
                        // The sale tag needs a non-null total and the show flag. Its ring rate is
                        // truncated through toLong like the passenger rate.
                        storeTagBean.content = mActivity.getString(R.string.store_today_sale, StringUtils.formatCNNumber(contactModel.favorShop.getStoreTotalSale(), mActivity, false))
                        storeTagBean.isRight = true
                        storeTagBean.ruleNature = 2
                        if (contactModel.favorShop.totalSaleRingIncreaseRate != null) {
                            storeTagBean.rate = BigDecimal.valueOf(contactModel.favorShop.totalSaleRingIncreaseRate.toLong())
                        }
                        storeTagList.add(storeTagBean)
                    }
                }
                if (contactModel.favorShop.isShowSaleReachRate) {
                    if (contactModel.favorShop.saleReachRate != null) {
                        val storeTagBean = StoreTagBean()
                        // The monthly-rate string is built first and "%%" then appends a literal
                        // percent sign after it.
                        storeTagBean.content = String.format("%s%%", mActivity.getString(R.string.monthly_rate, contactModel.favorShop.saleReachRate.toString()))
                        storeTagBean.isRight = true
                        storeTagBean.ruleNature = 2
                        storeTagList.add(storeTagBean)
                    }
                }
            }
            // Configured tags are appended as supplied. They keep their own isRight and
            // ruleNature, so unlike the tags above they can be hidden or shown in green or red.
            if (!ListUtils.isEmpty(contactModel.favorShop.getConfigureNumberVos())) {
                storeTagList.addAll(contactModel.favorShop.getConfigureNumberVos())
            }
            if (contactModel.favorShop.lastscore != null) {
                val bean = StoreTagBean()
                bean.isRight = true
                bean.ruleNature = 2
                bean.content = mActivity.getString(R.string.last_cruise_score, contactModel.favorShop.lastscore.toString())
                storeTagList.add(bean)
            }
            // The score-rate tag needs scoreRate and lastTaskDays non-null and lastTaskDays not
            // -1. scoreRate is treated as a fraction: 0.8567 becomes "85.67%".
            if (contactModel.favorShop.isShowScoreRate) {
                if (contactModel.favorShop.scoreRate != null && contactModel.favorShop.lastTaskDays != null && contactModel.favorShop.lastTaskDays.toInt() != -1) {
                    val bean = StoreTagBean()
                    bean.isRight = true
                    bean.ruleNature = 2
                    val numberFormat = "0.00"
                    var result = DecimalFormat(numberFormat).format(contactModel.favorShop.scoreRate.toDouble() * 100) + "%"
                    // An exact 0.0 is shown as "0%" rather than the "0.00%" that the pattern would
                    // give.
                    if (contactModel.favorShop.scoreRate == 0.0) {
                        result = "0%"
                    }
                    bean.content = mActivity.getString(R.string.last_cruise_score_rate, result)
                    storeTagList.add(bean)
                }
            }
            // lastTaskDays 0 adds the "cruise done today" tag and a positive value adds the
            // days-since tag. A negative value such as -1 adds nothing.
            if (contactModel.favorShop.lastTaskDays != null) {
                if (contactModel.favorShop.lastTaskDays.toInt() == 0) {
                    val bean = StoreTagBean()
                    bean.isRight = true
                    bean.ruleNature = 2
                    bean.content = mActivity.getString(R.string.today_cruise_over)
                    storeTagList.add(bean)
                } else {
                    if (contactModel.favorShop.lastTaskDays.toInt() > 0) {
                        val bean = StoreTagBean()
                        bean.isRight = true
                        bean.ruleNature = 2
                        bean.content = mActivity.getString(R.string.days_since_our_last_visit, contactModel.favorShop.lastTaskDays)
                        storeTagList.add(bean)
                    }
                }
            }
            // Called only after storeTagList is complete, because the flow layout adapter is built
            // over that list.
            initFlowLayout(holder, contactModel.favorShop)
            holder.containerLayout.setOnClickListener {
                // The position captured at bind time is passed, not the holder's current adapter
                // position.
                callback?.onUserClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Colors and bolds the text from start to the end of content. For example, "Rate 12%" with
     * start 5 styles only "12%".
     */
    private fun setColor(content: String, start: Int, color: Int): SpannableString {
        val spannableString = SpannableString(content)
        val span = ForegroundColorSpan(color)
        spannableString.setSpan(span, start, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val styleSpan = StyleSpan(Typeface.BOLD)
        spannableString.setSpan(styleSpan, start, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * A new TagAdapter is created on every bind over the shared storeTagList, so each row shows
     * the tags just built for it.
     */
    private fun initFlowLayout(shopViewHolder: StoreOrgViewHolder, favorShop: FavorShop?) {
        //初始化门店TagFlowLayout
        shopViewHolder.mTagFlowLayout.visibility = View.VISIBLE
        var adapter: TagAdapter<StoreTagBean>? = null
        adapter = object : TagAdapter<StoreTagBean>(storeTagList) {
            override fun getView(parent: FlowLayout, position: Int, tagModel: StoreTagBean): View {
                // Each tag gets a freshly inflated view, so compound drawables and visibility
                // never carry over from another tag.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_remark, parent, false)
                val tvContent = view.findViewById<TextView>(R.id.tv_tag)
                // A tag with isRight false, or with blank content, still gets a view, but its text
                // is hidden.
                if (tagModel.isRight) {
                    if (StringUtils.isBlank(tagModel.content)) {
                        tvContent.visibility = View.GONE
                    } else {
                        tvContent.visibility = View.VISIBLE
                        // ruleNature 0 uses the green style, 1 uses the red style, and any other
                        // value, including the 2 set above, uses the neutral grey style.
                        if (tagModel.ruleNature == 0) {
                            tvContent.setTextColor(ContextCompat.getColor(parent.context, R.color.color_5CB583))
                            tvContent.setBackground(ContextCompat.getDrawable(parent.context, R.drawable.bg_store_green_tag))
                        } else if (tagModel.ruleNature == 1) {
                            tvContent.setTextColor(ContextCompat.getColor(parent.context, R.color.color_CF6A6A))
                            tvContent.setBackground(ContextCompat.getDrawable(parent.context, R.drawable.bg_store_red_tag))
                        } else {
                            tvContent.setTextColor(ContextCompat.getColor(parent.context, R.color.color_6A6A6A))
                            tvContent.setBackground(ContextCompat.getDrawable(parent.context, R.drawable.bg_store_nor_tag))
                        }
                        // The arrow follows the sign of rate: positive shows up, negative shows
                        // down, and zero or a null rate shows no arrow.
                        val flag: Int? = tagModel.rate?.compareTo(BigDecimal.valueOf(0))
                        if (flag != null) {
                            if (flag > 0) {
                                tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.store_arrow_up, 0)
                            } else if (flag < 0) {
                                tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.store_arrow_down, 0)
                            }
                        }
                        tvContent.text = tagModel.content
                    }
                } else {
                    tvContent.visibility = View.GONE
                }
                return view
            }
        }
        shopViewHolder.mTagFlowLayout.adapter = (adapter)
        // Tells the TagFlowLayout to rebuild its children from the adapter just attached.
        adapter.notifyDataChanged()
    }

    private fun initDeviceInfo(shopViewHolder: StoreOrgViewHolder, itemData: FavorShop?) {
        // Without a FavorShop, the button shows the uncollected icon, both listeners are cleared
        // so stale row data cannot fire, and the grid, split button and divider are hidden.
        if (itemData == null) {
            shopViewHolder.favorButton.setImageResource(R.drawable.ico_uncollect)
            shopViewHolder.favorButton.setOnClickListener(null)
            shopViewHolder.splitVideo.setOnClickListener(null)
            shopViewHolder.storeGv.visibility = View.GONE
            shopViewHolder.splitVideo.visibility = View.GONE
            shopViewHolder.line.visibility = View.GONE
            return
        }
        // The icon reflects isFavored at bind time. onFavor also receives that value, so the
        // receiver decides which way to toggle.
        shopViewHolder.favorButton.setImageResource(if (itemData.isFavored) R.drawable.ico_collect else R.drawable.ico_uncollect)
        shopViewHolder.favorButton.setOnClickListener(View.OnClickListener { v: View? ->
            if (CommonUtils.isFastRepeatClick(600)) {
                return@OnClickListener
            }
            // For a closed store (openStatus 2), non-admins get the closed-store dialog and no
            // callback. Admins fall through to onFavor.
            if (itemData.openStatus == 2) {
                if (!LoginUtils.isAdmin(mActivity)) {
                    val dialog = ExpiredDialog(mActivity)
                    dialog.setTheMessage(SpannableString(mActivity.getString(R.string.tips_dept_close)))
                    dialog.show()
                    return@OnClickListener
                }
            }
            // adapterPosition is read at click time, so it reflects the row's current place even
            // if items moved after binding.
            callback?.onFavor(itemData.id, shopViewHolder.favorButton, shopViewHolder.adapterPosition, itemData.isFavored)
        })
        shopViewHolder.splitVideo.setOnClickListener(View.OnClickListener { v: View? ->
            if (CommonUtils.isFastRepeatClick(600)) {
                return@OnClickListener
            }
            // The expired check (validateStatus 1) runs before the closed check, so an expired and
            // closed store shows the expired dialog even to admins.
            if (itemData.validateStatus == 1) {
                val vddDialog = ExpiredDialog(mActivity)
                vddDialog.shopExpiredStyle()
                vddDialog.show()
                return@OnClickListener
            }
            if (itemData.openStatus == 2) {
                if (!LoginUtils.isAdmin(mActivity)) {
                    val dialog = ExpiredDialog(mActivity)
                    dialog.setTheMessage(SpannableString(mActivity.getString(R.string.tips_dept_close)))
                    dialog.show()
                    return@OnClickListener
                }
            }
            VideoIntentUtils.toSplitVideo(mActivity, itemData)
        })
        val devices = itemData.devices
        if (!ListUtils.isEmpty(devices)) {
            shopViewHolder.storeGv.visibility = View.VISIBLE
            shopViewHolder.splitVideo.visibility = View.VISIBLE
            shopViewHolder.line.visibility = View.VISIBLE
            // At most nine device cells are shown; for larger lists subList(0, 9) passes only the
            // first nine to the grid.
            val size = devices.size
            if (size <= 9) {
                shopViewHolder.storeGv.adapter = StoreGridAdapter(mActivity, devices)
            }
            if (size > 9) {
                val device = devices.subList(0, 9)
                shopViewHolder.storeGv.adapter = StoreGridAdapter(mActivity, device)
            }
            // Grid clicks on an expired store show the expired dialog. Otherwise cells 0 to 7
            // report onVideo with their index, and cell 8, the ninth, opens the full device list
            // instead of a single video.
            shopViewHolder.storeGv.onItemClickListener = OnItemClickListener { parent: AdapterView<*>?, view1: View?, position1: Int, id1: Long ->
                if (itemData.validateStatus == 1) {
                    val vddDialog = ExpiredDialog(mActivity)
                    vddDialog.shopExpiredStyle()
                    vddDialog.show()
                    return@OnItemClickListener
                }
                if (position1 < 8) {
                    callback!!.onVideo(itemData, position1)
                }
                // The ninth cell opens the device list only when the store id is not -1. The id is
                // passed as a string together with the store name.
                if (position1 == 8 && itemData.id != -1) {
                    VideoIntentUtils.toDeviceListV2(mActivity, itemData.id.toString() + "", itemData.name)
                }
            }
        } else {
            // With a null or empty device list, the grid, split button and divider are hidden.
            shopViewHolder.storeGv.visibility = View.GONE
            shopViewHolder.splitVideo.visibility = View.GONE
            shopViewHolder.line.visibility = View.GONE
        }
    }

    /**
     * Copies the SparseArray values into a new list in key order; an empty map yields an empty
     * list.
     */
    fun getSelectUserMap(): List<StoreOrg> {
        val result: MutableList<StoreOrg> = ArrayList()
        val mapSize = selectUserMap.size()
        for (i in 0 until mapSize) {
            val user = selectUserMap.valueAt(i)
            result.add(user)
        }
        return result
    }

    // Toggles the checked state of a store when multi-select mode is active
    private fun refreshAdapter(user: StoreOrg, position: Int) {
        // Nothing happens unless the current StoreIntentManager config has selectMode 1; a null
        // config also does nothing.
        val sce: StoreChooseEnum? = StoreIntentManager.getInstance().getmCurrentConfig()
        if (sce?.selectMode == 1) {
            // The checked state is read from the passed user, but the flipped value is written to
            // the item at position in mList.
            if (user.favorShop.isChecked) {
                (mList[position] as StoreOrg).favorShop.isChecked = false
            } else {
                (mList[position] as StoreOrg).favorShop.isChecked = true
            }
            // Rebinds the changed row first, then reports the multi-select to the callback, which
            // must be non-null here.
            notifyItemChanged(position)
            callback!!.onUserMultiClick(position, user)
        }
    }

    /**
     * Holds the views of an organization header row; only the name text and the check image are
     * touched during binding.
     */
    private inner class StoreOrgHeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mOrgName: AppCompatTextView = itemView.findViewById(R.id.item_list_next_item)
        var line: View = itemView.findViewById(R.id.view_decoration)
        var checkImg: ImageView = itemView.findViewById(R.id.item_list_org_select)
    }

    /**
     * Holds the views of a store row; fields are looked up once per holder and reused across
     * binds.
     */
    inner class StoreOrgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var containerLayout: ConstraintLayout = itemView.findViewById(R.id.item_shop_list_container)
        var name: TextView = itemView.findViewById(R.id.item_shop_list_name)
        var favorButton: ImageButton = itemView.findViewById(R.id.item_shop_list_favor)
        var splitVideo: ImageButton = itemView.findViewById(R.id.item_shop_list_split)
        var storeGv: NoneScrollGridView = itemView.findViewById(R.id.gv_store)
        var ivCheck: ImageView = itemView.findViewById(R.id.item_shop_list_check)
        var mStatus: ImageView = itemView.findViewById(R.id.iv_store_status)
        var mScore: TextView? = null
        var line: View = itemView.findViewById(R.id.view_line)
        var rlRentLayout: RelativeLayout = itemView.findViewById(R.id.rl_rent_layout)
        var tvRentTime: TextView = itemView.findViewById(R.id.tv_store_time)
        var clLayout: ConstraintLayout = itemView.findViewById(R.id.cl_layout)
        var tvStoreStatus: TextView = itemView.findViewById(R.id.tv_store_status)
        var tvStoreType: TextView = itemView.findViewById(R.id.item_shop_type)
        var mTagFlowLayout: TagFlowLayout = itemView.findViewById(R.id.tl_shop_status)
    }

    /**
     * Callbacks that receive row actions: org clicks, store clicks, favor toggles with the current
     * favored state, grid video taps with the cell index, and multi-select toggles.
     */
    interface IContactOrgCallback {
        fun onUserMultiClick(position: Int, orgObj: StoreOrg)
        fun onUserClick(position: Int)
        fun onFavor(shopId: Int, view: ImageButton, position: Int, favor: Boolean)
        fun onVideo(storeData: FavorShop, clickPos: Int)
        fun onOrgClick(orgObj: StoreOrg)
        fun onOrgSelect(orgObj: StoreOrg)
    }

    companion object {
        /**
         * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
         */
        private val TYPE_HEADER_ORG = 1
        private val TYPE_NORMAL = 2
        /**
         * These values equal the ruleNature codes that initFlowLayout compares as literals: 0
         * green, 1 red, anything else grey.
         */
        private val STATUS_RIGHT = 0
        private val STATUS_ERROR = 1
        private val STATUS_NORMAL = 2
        /**
         * Always gives two decimals with half-up rounding: 3.0 becomes "3.00", and 0.125 becomes
         * "0.13" where half-even would give "0.12". The separator follows the default locale's
         * DecimalFormat symbols.
         */
        fun format(value: Double): String {
            val format = DecimalFormat("0.00")
            format.roundingMode = RoundingMode.HALF_UP
            return format.format(value)
        }
    }
}
