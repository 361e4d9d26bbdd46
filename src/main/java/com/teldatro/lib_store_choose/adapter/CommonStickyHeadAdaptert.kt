/*
 * Adapts a list of FavorShop entries for a store-picking RecyclerView with a sticky alphabet
 * header, binding either a compact choose row or a detailed store card. Row clicks read the
 * current StoreChooseEnum from StoreIntentManager on every tap: select mode 0 forwards a single
 * pick to IStoreActionCallback, while mode 1 toggles the entry through refreshAdapter, which keeps
 * selectUserMap in step with each entry's checked flag and redraws the affected rows. Adapter
 * positions map to mList indexes by subtracting COUNT_PRE_MY_HEADER, and refreshAdapter adds it
 * back when notifying. Store cards build metric tags into the shared storeTagList before handing
 * it to a TagFlowLayout, and style key 3 also shows favourite, split-video and device-grid
 * controls.
 */
package com.teldatro.lib_store_choose.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.teldatro.framework.widgets.NoneScrollGridView
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.StoreChooseEnum
import com.teldatro.lib_store_choose.adapter.storeadapter.StoreGridAdapter
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.StoreDataModel
import com.teldatro.result.ShopListObj
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VideoIntentUtils
import com.teldatro.widget.ExpiredDialog
import com.teldatro.widget.dialog.SweetAlertDialog
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

open class CommonStickyHeadAdaptert<T>(activity: Activity?) : BaseRecyclerViewAdapter<T>(activity),StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    /**
     * One list reused by every bindStoreContent call: it is cleared at the start of each bind,
     * filled with metric tags, then extended and handed to that row's TagAdapter by
     * initFlowLayout.
     */
    private var storeTagList: MutableList<StoreDataModel.StoreTagBean> = ArrayList()

    /**
     * Receiver for row actions. The tap handlers in bindContent and bindStoreContent ignore the
     * tap while it is null, but refreshAdapter and the device grid call it with !!, so it must be
     * set before those paths run.
     */
    protected var callback: IStoreActionCallback? = null
    /**
     * Number of adapter rows ahead of the mList data; it is subtracted from adapter positions to
     * index mList and added back when notifying rows. With a value of 1, adapter position 5 reads
     * mList[4].
     */
    protected var COUNT_PRE_MY_HEADER: Int = 0
    /**
     * Checked shops in multi-select mode, keyed by shop id; refreshAdapter puts an entry when a
     * shop becomes checked and removes it when the shop is unchecked.
     */
    var selectUserMap = SparseArray<FavorShop>()


    /**
     * Actions a row reports outward. In this adapter onItemClick receives the mList index of the
     * tapped shop, onItemMultiClick follows each multi-select toggle, onFavor carries the shop's
     * current favoured state, and onVideo carries the tapped grid cell index.
     */
    interface IStoreActionCallback {
        fun onFavor(id: Int, btn: ImageButton, position: Int, isFavor: Boolean)

        fun onVideo(favorShop: FavorShop, clickPos: Int)
        fun onDelete(position: Int, shopListObj: ShopListObj)

        fun onItemClick(position: Int, favorShop: FavorShop)
        fun onItemMultiClick(position: Int, favorShop: FavorShop)
        fun onAtAll()
        fun onLabelClick()
        fun onOrgClick()
    }


    /**
     * Every data row is inflated as the compact choose row, whatever the viewType; bindContent is
     * the binder that matches this holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_storechoose_list, parent, false);
        return ShopChooseViewHolder(view);
    }

    /**
     * The header layout's root view must be a TextView, since onBindHeaderViewHolder casts
     * itemView to one.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        var view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyleview_header, parent, false);
        return object : RecyclerView.ViewHolder(view) {}
    }
    /**
     * Shows the sort letter of the entry under this header, converting the adapter position to an
     * mList index first.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder?.itemView as TextView).text = (getItem(position - COUNT_PRE_MY_HEADER) as FavorShop).sortLetter
    }

    /**
     * All positions report the same id, so the sticky header library treats the whole list as one
     * header group.
     */
    override fun getHeaderId(position: Int): Long {
        return 0
    }

    /**
     * Returns the mList index, not the adapter position, of the first entry whose sort letter,
     * upper-cased in the default locale, equals section; it returns -1 if none does. Only the
     * stored letter is upper-cased, so section must already be upper case: a stored "b" matches
     * "B" but not "b". Entries with empty letters are skipped.
     */
    fun getPositionForSection(section: String): Int {
        for (i in 0 until itemCount - COUNT_PRE_MY_HEADER) {
            val sortStr = (mList[i] as FavorShop).sortLetter
            if (!StringUtils.isEmpty(sortStr) && sortStr!!.uppercase(Locale.getDefault()) == section) {
                return i
            }
        }
        return -1
    }

    /**
     * Binds a compact choose row: the name colour comes from servicePermission, the checkbox image
     * from the checked flag, and the click handler's action depends on the select mode read at tap
     * time.
     */
    protected fun bindContent(viewHolder: ShopChooseViewHolder, position: Int) {
        val shopObj = mList[position - COUNT_PRE_MY_HEADER] as FavorShop

        viewHolder.mName.text = shopObj.name
        // Permissions "2", "3" and "4" dim the name to the subtitle colour; "0", "1" and any other
        // value, null included, keep it black.
        when (shopObj.servicePermission) {
            "0" -> viewHolder.mName.setTextColor(mActivity.resources.getColor(R.color.black))
            "1" -> viewHolder.mName.setTextColor(mActivity.resources.getColor(R.color.black))
            "2" -> viewHolder.mName.setTextColor(mActivity.resources.getColor(R.color.setting_view_item_subtitle_text))
            "3" -> viewHolder.mName.setTextColor(mActivity.resources.getColor(R.color.setting_view_item_subtitle_text))
            "4" -> viewHolder.mName.setTextColor(mActivity.resources.getColor(R.color.setting_view_item_subtitle_text))
            else -> viewHolder.mName.setTextColor(mActivity.resources.getColor(R.color.black))
        }

        viewHolder.mCheck.setImageResource(if (shopObj.isChecked()) R.drawable.checkbox_selected else R.drawable.checkbox)
        // The mode is looked up on each tap rather than at bind time, so a config change takes
        // effect without rebinding. Mode 0 reports a single pick using the bound position. Mode 1
        // toggles the entry using the holder's current adapter position. Other modes, and a null
        // callback, ignore the tap.
        viewHolder.mLayout.setOnClickListener { v ->
            if (callback != null) {
                val config: StoreChooseEnum? = StoreIntentManager.getInstance().getmCurrentConfig()
                if (config != null && config.selectMode == 0) {
                    callback!!.onItemClick(position - COUNT_PRE_MY_HEADER, shopObj)
                } else {
                    val config1: StoreChooseEnum? = StoreIntentManager.getInstance().getmCurrentConfig()
                    if (config1 != null && config1.selectMode == 1) {
                        refreshAdapter(shopObj, viewHolder.getAdapterPosition() - COUNT_PRE_MY_HEADER)
                    }
                }
            }
        }

    }

    /**
     * Toggles the checked flag of mList[position] in multi-select mode (selectMode 1) and mirrors
     * it in selectUserMap; any other or missing mode leaves everything unchanged. position is an
     * mList index. The checked test reads shopObj while the write goes to mList[position], so the
     * two are expected to be the same entry.
     */
    fun refreshAdapter(shopObj: FavorShop, position: Int) {
        val id: Int = shopObj.id
        val config: StoreChooseEnum? = StoreIntentManager.getInstance().getmCurrentConfig()
        val mMode: Int? = config?.selectMode


        if (mMode != null) {
            if (mMode == 1) {
                if (shopObj.isChecked()) {
                    (mList[position] as FavorShop).setChecked(false)
                    selectUserMap.remove(id)
                } else {
                    (mList[position] as FavorShop).setChecked(true)
                    selectUserMap.put(id, mList[position] as FavorShop?)
                }

                // Redraws the first mList entry that carries the same id as well as the toggled
                // row, so a shop listed twice also refreshes its first copy; an id of -1 skips the
                // search. When the first match is the toggled row itself, that row is simply
                // notified twice.
                if (id != -1) {
                    val shopIndex = mList.indexOfFirst { (it as? FavorShop)?.id == id }
                    if (shopIndex != -1) {
                        notifyItemChanged(shopIndex + COUNT_PRE_MY_HEADER)
                    }
                }
                notifyItemChanged(COUNT_PRE_MY_HEADER + position)
                // Reports the toggle after the state change, so the callback sees the new checked
                // flag and map contents; callback must be non-null here.
                callback!!.onItemMultiClick(position, shopObj)
            }
        }

    }

    /**
     * Holder for the detailed store card bound by bindStoreContent; its views are looked up once
     * here and reused across rebinds.
     */
    class ShopViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var containerLayout: ConstraintLayout = itemView.findViewById(R.id.item_shop_list_container)
        var name: TextView = itemView.findViewById(R.id.item_shop_list_name)
        var favorButton: ImageButton = itemView.findViewById(R.id.item_shop_list_favor)
        var splitVideo: ImageButton = itemView.findViewById(R.id.item_shop_list_split)
        var storeGv: NoneScrollGridView = itemView.findViewById(R.id.gv_store)
        var ivCheck: ImageView = itemView.findViewById(R.id.item_shop_list_check)
        var mStatus: ImageView = itemView.findViewById(R.id.iv_store_status)
        var line: View = itemView.findViewById(R.id.view_line)
        var rlRentLayout: RelativeLayout = itemView.findViewById(R.id.rl_rent_layout)
        var tvRentTime: TextView = itemView.findViewById(R.id.tv_store_time)
        var clLayout: ConstraintLayout = itemView.findViewById(R.id.cl_layout)
        var tvStoreStatus: TextView = itemView.findViewById(R.id.tv_store_status)
        var mTagFlowLayout: TagFlowLayout = itemView.findViewById(R.id.tl_shop_status)

        /**
         * Both start null and nothing in this holder assigns them; bindStoreContent only toggles
         * closeView when it has been set.
         */
        var closeView: View? = null
        var mScore: TextView? = null

        /**
         * The checkbox shows in select modes 1 and 2 and otherwise keeps its layout visibility.
         * This is fixed when the holder is created, and bindStoreContent only binds the checkbox
         * when it is visible.
         */
        init {
            val config: StoreChooseEnum? = StoreIntentManager.getInstance().getmCurrentConfig()
            if (config != null && config.selectMode == 1) {
                ivCheck.setVisibility(View.VISIBLE)
            } else {
                val config1: StoreChooseEnum? = StoreIntentManager.getInstance().getmCurrentConfig()
                if (config1 != null && config1.selectMode == 2) {
                    ivCheck.setVisibility(View.VISIBLE)
                }
            }
            storeGv.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Binds the store card at mList[position]: checkbox, validity badge, rent date, name with a
     * trailing arrow, open-state label, metric tags, click handling and, for style key 3, the
     * favourite, video and device controls. Holders are recycled, so each branch sets every view
     * it touches. Validate statuses other than 0, 1 and 2 leave the previous badge and background
     * in place.
     */
    protected fun bindStoreContent(position: Int, viewHolder: ShopViewHolder) {
        val shopObj = mList[position] as FavorShop
        if (viewHolder.ivCheck.getVisibility() == View.VISIBLE) {
            viewHolder.ivCheck.setImageResource(if (shopObj.isChecked()) R.drawable.icon_selected else R.drawable.ico_notselected)
            // The tap handler takes the holder's current position at click time rather than the
            // bound position.
            viewHolder.ivCheck.setOnClickListener { v -> refreshAdapter(shopObj, viewHolder.getAdapterPosition()) }
        }
        when (shopObj.getValidateStatus()) {
            0 -> {
                viewHolder.mStatus.setVisibility(View.INVISIBLE)
                viewHolder.clLayout.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_new_store))
            }

            1 -> {
                viewHolder.mStatus.setVisibility(View.VISIBLE)
                viewHolder.mStatus.setImageResource(R.drawable.icon_have_expired)
                viewHolder.clLayout.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_new_store_stroke))
            }

            2 -> {
                viewHolder.mStatus.setVisibility(View.VISIBLE)
                viewHolder.mStatus.setImageResource(R.drawable.icon_expire)
                viewHolder.clLayout.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_new_store))
            }
        }

        // A non-blank next rent date shows the rent row and adds 16 pixels of bottom padding to
        // the card. Otherwise both are removed, so a recycled holder does not keep them.
        if (!StringUtils.isBlank(shopObj.getNextRentDate())) {
            viewHolder.rlRentLayout.setVisibility(View.VISIBLE)
            viewHolder.tvRentTime.setText(String.format("%s %s", mActivity.getString(R.string.str_rent_time), shopObj.getNextRentDate()))
            viewHolder.clLayout.setPadding(0, 0, 0, 16)
        } else {
            viewHolder.rlRentLayout.setVisibility(View.GONE)
            viewHolder.clLayout.setPadding(0, 0, 0, 0)
        }

        //门店是否怒开启( 门店开启状态 0-未开启 1-开启 2-已关闭 )
        if (shopObj.openStatus == 0) {
            // The later openStatus block sets the label visibility and name colour again, so its
            // values are the ones that end up shown.
            viewHolder.tvStoreStatus.setVisibility(View.VISIBLE)
            viewHolder.name.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ffb2b2b2))
        } else {
            viewHolder.tvStoreStatus.setVisibility(View.GONE)
            viewHolder.name.setTextColor(ContextCompat.getColor(mActivity, R.color.black))
        }

        // The name is first set as plain text. When the arrow drawable loads, the text is replaced
        // by a copy with one extra space, which a VerticalImageSpan covers. For "Shop", the text
        // becomes "Shop " and the span covers index 4 to 5, drawing the arrow in place of the
        // space.
        if (!TextUtils.isEmpty(shopObj.getName())) {
            viewHolder.name.setText(shopObj.getName())
            val ssb = SpannableString(shopObj.getName() + " ")
            val drawable = ContextCompat.getDrawable(mActivity, R.drawable.ico_rightarrow)
            if (drawable != null) {
                // ImageSpan draws the drawable within its bounds, so the bounds are set to the
                // intrinsic size before the span is built.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                val span = VerticalImageSpan(drawable)
                ssb.setSpan(span, shopObj.getName().length, shopObj.getName().length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                viewHolder.name.setText(ssb)
            }
        }

        // Tags are appended in a fixed order: today's passenger flow, outside flow, in-shop rate,
        // total sale and monthly reach rate; initFlowLayout then adds the shop's configured tags
        // after them. Each built-in tag uses isRight true and ruleNature 2, which initFlowLayout
        // styles in the neutral grey.
        storeTagList.clear()
        if (shopObj.isShowPassenger()) {
            val mPassenger = StoreDataModel.StoreTagBean()
            // A missing flow value still produces a tag, with " --" after the label, as long as
            // the passenger tag is enabled.
            if (shopObj.getPassengerFlow() != null) {
                val passengerFlow = shopObj.getPassengerFlow()!!
                mPassenger.content = mActivity.getString(R.string.store_today_flow, StringUtils.formatCNNumber(mActivity, passengerFlow, 2))
            } else {
                mPassenger.content = mActivity.getString(R.string.index_flow_today) + " --"
            }
            mPassenger.isRight = true
            mPassenger.ruleNature = 2

            if (shopObj.getPassengerFlowRingIncreaseRate() != null) {
                // The rate is truncated to an Int before becoming a BigDecimal, and initFlowLayout
                // picks the arrow from its sign: 2.7 becomes 2 and shows an up arrow, while -0.4
                // becomes 0 and shows none.
                mPassenger.rate = BigDecimal.valueOf(shopObj.getPassengerFlowRingIncreaseRate()!!.toInt().toLong())
            }
            storeTagList.add(mPassenger)
        }

        if (shopObj.isNeedTodayOutsideFlow() && shopObj.getOutsidePassengerFlow() != null) {  //外部客流
            val mPassenger = StoreDataModel.StoreTagBean()
            val outsidePassengerFlow = shopObj.getOutsidePassengerFlow()!!
            mPassenger.content = mActivity.getString(R.string.store_today_out_flow, StringUtils.formatCNNumber(mActivity, outsidePassengerFlow, 2))
            mPassenger.isRight = true
            mPassenger.ruleNature = 2
            if (shopObj.getOutsidePassengerFlowRingIncreaseRate() != null) {
                // Unlike the passenger and sale rates, the outside-flow and in-shop rates are
                // stored as returned, without truncation.
                mPassenger.rate = shopObj.getOutsidePassengerFlowRingIncreaseRate()
            }
            storeTagList.add(mPassenger)

        }

        if (shopObj.isNeedTodayInShopRate() && shopObj.getInShopRate() != null) {
            val mPassenger = StoreDataModel.StoreTagBean()
            val inShopRate = shopObj.getInShopRate()!!
            // The in-shop rate is truncated to an Int before it is number-formatted.
            mPassenger.content = mActivity.getString(R.string.store_today_in_rate, StringUtils.formatCNNumber(mActivity, inShopRate.toInt(), 2))
            mPassenger.isRight = true
            mPassenger.ruleNature = 2
            if (shopObj.getInShopRateRingIncreaseRate() != null) {
                mPassenger.rate = shopObj.getInShopRateRingIncreaseRate()
            }
            storeTagList.add(mPassenger)
        }

        if (shopObj.getStoreTotalSale() != null && shopObj.isShowTotalSale()) {
            val mPassenger = StoreDataModel.StoreTagBean()
            val mSale = shopObj.getStoreTotalSale()!!
            mPassenger.content = mActivity.getString(R.string.store_today_sale, StringUtils.formatCNNumber(mSale, mActivity, false))
            mPassenger.isRight = true
            mPassenger.ruleNature = 2
            if (shopObj.getTotalSaleRingIncreaseRate() != null) {
                mPassenger.rate = BigDecimal.valueOf(shopObj.getTotalSaleRingIncreaseRate()!!.toInt().toLong())
            }
            storeTagList.add(mPassenger)
        }

        if (shopObj.isShowSaleReachRate() && shopObj.getSaleReachRate() != null) {
            val mPassenger = StoreDataModel.StoreTagBean()
            // The percent sign comes from the format string's escaped %%, placed after the
            // localised monthly-rate text.
            mPassenger.content = String.format("%s%%", mActivity.getString(R.string.monthly_rate, shopObj.getSaleReachRate().toString()))
            mPassenger.isRight = true
            mPassenger.ruleNature = 2
            storeTagList.add(mPassenger)
        }

        // This block sets the final open-state label and name colour. Status 0 shows a blue
        // preparation label, and status 2 shows a grey closed label and reveals closeView when it
        // is present. Any other value hides the label and restores black.
        if (shopObj.getOpenStatus() == 0) { //敬请期待
            viewHolder.tvStoreStatus.setVisibility(View.VISIBLE)
            viewHolder.tvStoreStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_208BEE))
            viewHolder.tvStoreStatus.setText(mActivity.getString(R.string.shop_in_preparation))
            viewHolder.tvStoreStatus.setBackgroundResource(R.drawable.bg_new_store_status)
            viewHolder.name.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ffb2b2b2))
            if (viewHolder.closeView != null) {
                (viewHolder.closeView as View).visibility = View.GONE
            }
        } else if (shopObj.getOpenStatus() == 2) {  //已关店
            viewHolder.tvStoreStatus.setVisibility(View.VISIBLE)
            viewHolder.tvStoreStatus.setText(mActivity.getString(R.string.shop_close))
            viewHolder.tvStoreStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
            viewHolder.tvStoreStatus.setBackgroundResource(R.drawable.bg_new_store_status_grey)
            viewHolder.name.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ffb2b2b2))
            if (viewHolder.closeView != null) {
                (viewHolder.closeView as View).visibility = View.VISIBLE
            }
        } else {
            viewHolder.tvStoreStatus.setVisibility(View.GONE)
            viewHolder.name.setTextColor(ContextCompat.getColor(mActivity, R.color.black))
            if (viewHolder.closeView != null) {
                (viewHolder.closeView as View).visibility = View.GONE
            }
        }

        initFlowLayout(viewHolder, shopObj)

        // An empty list ignores the tap. In multi-select mode the tap toggles the entry using the
        // holder's current position and returns. In mode 0 it reports a pick with the bound
        // position minus COUNT_PRE_MY_HEADER. A null callback ignores the tap.
        viewHolder.containerLayout.setOnClickListener { v ->
            if (ListUtils.isEmpty(mList)) {
                return@setOnClickListener
            }
            if (callback != null) {
                val config: StoreChooseEnum? = StoreIntentManager.getInstance().getmCurrentConfig()
                if (config != null && config.selectMode == 1) {
                    refreshAdapter(shopObj, viewHolder.getAdapterPosition())
                    return@setOnClickListener
                }

                val config1: StoreChooseEnum? = StoreIntentManager.getInstance().getmCurrentConfig()
                if (config1 != null && config1.selectMode == 0) {
                    callback!!.onItemClick(position - COUNT_PRE_MY_HEADER, shopObj)
                }
            }
        }

        // Style key 3 shows the favourite button and device grid and binds them. Every other key,
        // or a missing config, hides the favourite, grid and split-video views.
        val config: StoreChooseEnum? = StoreIntentManager.getInstance().getmCurrentConfig()
        val mStyle: Int? = config?.key
        if (mStyle == 3) {
            viewHolder.storeGv.setVisibility(View.VISIBLE)
            viewHolder.favorButton.setVisibility(View.VISIBLE)
            initDeviceInfo(viewHolder, shopObj)
        } else if (mStyle == 1) {
            viewHolder.favorButton.setVisibility(View.GONE)
            viewHolder.storeGv.setVisibility(View.GONE)
            viewHolder.splitVideo.setVisibility(View.GONE)

        } else {
            viewHolder.favorButton.setVisibility(View.GONE)
            viewHolder.storeGv.setVisibility(View.GONE)
            viewHolder.splitVideo.setVisibility(View.GONE)
        }


    }

    /**
     * Shows the tag row for one card. The shop's configured tags are appended to storeTagList
     * after the built-in metric tags, and a TagAdapter over that list inflates one item_remark
     * view per tag.
     */
    private fun initFlowLayout(shopViewHolder: ShopViewHolder, favorShop: FavorShop) {
        shopViewHolder.mTagFlowLayout.setVisibility(View.VISIBLE)
        if (!ListUtils.isEmpty(favorShop.getConfigureNumberVos())) {
            storeTagList.addAll(favorShop.getConfigureNumberVos()!!)
        }
        val mAdapter1 = object : TagAdapter<StoreDataModel.StoreTagBean>(storeTagList) {
            override fun getView(parent: FlowLayout, position: Int, storeTag: StoreDataModel.StoreTagBean): View {
                val tag = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remark, parent, false)
                val tv = tag.findViewById<TextView>(R.id.tv_tag)
                // A tag is hidden when isRight is false or its content is blank. Otherwise
                // ruleNature picks the colour (0 green, 1 red, anything else grey), and the sign
                // of rate picks a trailing arrow: up above zero, down below zero, none for zero or
                // null. Each tag view is freshly inflated, so no arrow carries over from an
                // earlier tag.
                if (storeTag.isRight) {
                    if (StringUtils.isBlank(storeTag.content)) {
                        tv.setVisibility(View.GONE)
                    } else {
                        tv.setVisibility(View.VISIBLE)
                        //正反规则： 0 ：正性 1：负性
                        if (storeTag.ruleNature.equals(0)) {
                            tv.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_5CB583))
                            tv.setBackground(ContextCompat.getDrawable(parent.getContext(), R.drawable.bg_store_green_tag))
                        } else if (storeTag.ruleNature.equals(1)) {
                            tv.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_CF6A6A))
                            tv.setBackground(ContextCompat.getDrawable(parent.getContext(), R.drawable.bg_store_red_tag))
                        } else {
                            tv.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.color_6A6A6A))
                            tv.setBackground(ContextCompat.getDrawable(parent.getContext(), R.drawable.bg_store_nor_tag))
                        }

                        if (storeTag.rate?.compareTo(BigDecimal.valueOf(0)) != null) {
                            when (storeTag.rate?.compareTo(BigDecimal.valueOf(0))) {
                                1 -> tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.store_arrow_up, 0)
                                -1 -> tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.store_arrow_down, 0)
                            }
                        }
                        tv.text = storeTag.content
                    }
                } else {
                    tv.setVisibility(View.GONE)
                }
                return tag
            }
        }
        // notifyDataChanged makes the flow layout rebuild its tag views from the list as it stands
        // at this moment.
        shopViewHolder.mTagFlowLayout.setAdapter(mAdapter1)
        mAdapter1.notifyDataChanged()
    }

    /**
     * Returns the text with the part from start to the end coloured and bold; for "Total 12" with
     * start 6, only "12" is styled. start must lie between 0 and the text length.
     */
    private fun setColor(text: String, start: Int, color: Int): SpannableString {
        val builder = SpannableString(text)
        //ForegroundColorSpan 为文字前景色
        val foregroundColorSpan = ForegroundColorSpan(color)
        builder.setSpan(foregroundColorSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) //加粗

        return builder
    }

    /**
     * Binds the favourite button, split-video button and device grid of a style-3 card; a null
     * shop leaves them as they are.
     */
    private fun initDeviceInfo(shopViewHolder: ShopViewHolder, itemData: FavorShop?) {
        if (itemData == null) {
            return
        }

        shopViewHolder.favorButton.setImageResource(if (itemData.isFavored()) R.drawable.ico_collect else R.drawable.ico_uncollect)

        // Taps that come closer together than the repeat-click check allows are dropped. A closed
        // store (openStatus 2) only shows a notice unless the user is an admin. Otherwise the
        // callback receives the shop id, the button, the holder's current position and the current
        // favoured state.
        shopViewHolder.favorButton.setOnClickListener { v ->
            if (!CommonUtils.isFastRepeatClick(600)) {
                if (itemData.getOpenStatus() == 2 && !LoginUtils.isAdmin(mActivity)) {
                    val dialog = ExpiredDialog(mActivity)
                    dialog.setTheMessage(SpannableString(mActivity.getString(R.string.tips_dept_close)))
                    dialog.show()
                } else {
                    if (callback != null) {
                        callback!!.onFavor(itemData.getId(), shopViewHolder.favorButton, shopViewHolder.getAdapterPosition(), itemData.isFavored)
                    }
                }
            }
        }


        // This uses the same repeat-click and closed-store gate as the favourite button, plus one
        // more check: a shop whose validity status is 1 gets a non-cancelable reminder dialog
        // instead of opening split video.
        shopViewHolder.splitVideo.setOnClickListener { v ->
            if (!CommonUtils.isFastRepeatClick(600)) {
                if (itemData.getOpenStatus() == 2 && !LoginUtils.isAdmin(mActivity)) {
                    val dialog = ExpiredDialog(mActivity)
                    dialog.setTheMessage(SpannableString(mActivity.getString(R.string.tips_dept_close)))
                    dialog.show()
                } else if (itemData.getValidateStatus() == 1) {
                    var sweetDialog = SweetAlertDialog(mActivity)
                    sweetDialog.setCancelable(false)
                    sweetDialog.setTitleText(mActivity.getString(R.string.message_reminder))
                    sweetDialog.setContentText(mActivity.getString(R.string.shop_status_expired_tip))
                    sweetDialog.setConfirmText(mActivity.getString(R.string.homev2_dialog_neg))
                    sweetDialog.setConfirmClickListener { dialog -> sweetDialog.dismiss() }
                    sweetDialog.show()
                } else {
                    VideoIntentUtils.toSplitVideo(mActivity, itemData)
                }
            }
        }

        // The split-video button's visibility follows only the first device's isNeedVideoViewCount
        // flag. At most nine devices go to the grid; a longer list is shown through a subList view
        // of its first nine.
        if (!ListUtils.isEmpty(itemData.getDevices())) {

            val deviceList: MutableList<Device> = itemData.getDevices()!!
            shopViewHolder.storeGv.visibility = View.VISIBLE
            shopViewHolder.line.visibility = View.VISIBLE
            if (deviceList[0]!!.isNeedVideoViewCount) {

                shopViewHolder.splitVideo.setVisibility(View.GONE)
            } else {
                shopViewHolder.splitVideo.setVisibility(View.VISIBLE)
            }
            if (deviceList.size <= 9) {
                shopViewHolder.storeGv.setAdapter(StoreGridAdapter(mActivity, deviceList))
            }

            if (deviceList.size > 9) {
                val datas = deviceList.subList(0, 9)
                shopViewHolder.storeGv.setAdapter(StoreGridAdapter(mActivity, datas))
            }
            // Cells 0 to 7 open that device's video through the callback, and cell 8 opens the
            // shop's full device list when its id is not -1. With 12 devices the grid shows nine,
            // and the ninth cell opens the list. With exactly nine devices, the ninth cell also
            // opens the list rather than its own video.
            shopViewHolder.storeGv.setOnItemClickListener { parent, view, position, id ->
                if (position < 8) {
                    callback!!.onVideo(itemData, position)
                }
                if (position == 8) {
                    if (itemData.getId() != -1) {
                        VideoIntentUtils.toDeviceListV2(mActivity, "" + itemData.getId(), itemData.getName())
                    }
                }
            }
        } else {
            // With no devices, the grid, split-video button and divider are hidden, so a recycled
            // card does not keep them.
            shopViewHolder.storeGv.visibility = View.GONE
            shopViewHolder.splitVideo.visibility = View.GONE
            shopViewHolder.line.visibility = View.GONE
        }

    }

    /**
     * Sets a device label's icon and background from two fields. Status 0 selects the offline look
     * and 1 the online look, and within each, ptzEnable 0 or 1 picks the plain or ball-machine
     * icon. Any other combination leaves the view unchanged.
     */
    private fun setDeviceInfo(videoOne: AppCompatTextView, deviceInfo: Device) {
        if (deviceInfo.status == 0) {
            if (deviceInfo.ptzEnable == 0) {
                videoOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shoplist_offline, 0, 0, 0)
                videoOne.setBackgroundResource(R.drawable.shop_list_item_video_bg_offline_selector)
            } else if (deviceInfo.ptzEnable == 1) {
                videoOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shoplist_ballmachine_offline, 0, 0, 0)
                videoOne.setBackgroundResource(R.drawable.shop_list_item_video_bg_offline_selector)
            }
        } else if (deviceInfo.status == 1) {
            if (deviceInfo.ptzEnable == 0) {
                videoOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shoplist_online, 0, 0, 0)
                videoOne.setBackgroundResource(R.drawable.shop_list_item_video_bg_online_selector)
            } else if (deviceInfo.ptzEnable == 1) {
                videoOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shoplist_ballmachine_online, 0, 0, 0)
                videoOne.setBackgroundResource(R.drawable.shop_list_item_video_bg_online_selector)
            }
        }
    }

    /**
     * Holder for the compact choose row. The checkbox is made visible only when select mode 1 is
     * active at creation; otherwise it keeps its layout visibility.
     */
    inner class ShopChooseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mName: TextView = itemView.findViewById(R.id.item_store_choose_list_item)
        var mCheck: ImageView = itemView.findViewById(R.id.item_store_check)
        var mLayout: LinearLayout = itemView.findViewById(R.id.item_store_choose_list_layout)

        init {
            val config: StoreChooseEnum? = StoreIntentManager.getInstance().getmCurrentConfig()
            if (config != null && config.selectMode == 1) {
                mCheck.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Image span drawn centred on the text line rather than sitting on the baseline.
     */
    inner class VerticalImageSpan : ImageSpan {
        constructor(drawable: Drawable) : super(drawable)
        constructor(b: Bitmap) : super(b)
        override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            //获取图片
            //因为是居中对齐，所以要计算位置，这样能保证图片相对中间文本居中显示
            //绘图完成后，千万记得还原位置
            val b: Drawable = drawable
            val fm: Paint.FontMetricsInt = paint.getFontMetricsInt()
            // The offset is the midpoint of ascent and descent around baseline y, minus half the
            // image height. With y 100, ascent -40, descent 10 and bounds bottom 20: (110 + 60) /
            // 2 - 10 = 75, so the image spans 75 to 95, centred on 85.
            val transY = (y + fm.descent + y + fm.ascent) / 2 -
                    b.bounds.bottom / 2 //计算y方向的位移
            canvas.save()
            canvas.translate(x, transY.toFloat()) //绘制图片位移一段距离
            b.draw(canvas)
            canvas.restore()
        }
    }

    companion object {

        /**
         * Formats with exactly two decimals, rounding halves away from zero and using the default
         * locale's decimal separator: 0.125 gives "0.13", -0.125 gives "-0.13" and 2.5 gives
         * "2.50".
         */
        fun format(value: Double): String {
            val format = DecimalFormat("0.00")
            format.roundingMode = RoundingMode.HALF_UP
            return format.format(value)
        }

        private const val STATUS_RIGHT = 0
        private const val STATUS_ERROR = 1
        private const val STATUS_NORMAL = 2
    }
}
