/*
 * Shows one brand's detail page. initViews builds the tabs, wires the tab bar and the scroll view
 * to follow each other, shows a waiting dialog and asks the presenter for the brand whose id came
 * in the intent. The presenter replies through getBrandDetail or error, and both close the dialog.
 * getBrandDetail fills the header and star row, builds two RecyclerViews from JSON objects and two
 * rows of chips from JSON arrays. It also keeps the response in mDetailInfo for the industry
 * click.
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.crm.R
import com.teldatro.crm.adapter.CrmBrandCityDescribeAdapter
import com.teldatro.crm.adapter.CrmBrandCityTop10Adapter
import com.teldatro.crm.databinding.ActivityCrmBrandManageDetailBinding
import com.teldatro.crm.iview.ICrmBrandManageDetailView
import com.teldatro.crm.presenter.CrmBrandManageDetailPresenter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.base.TabEntity
import com.teldatro.model.crm.CrmBrandCityDescribeInfo
import com.teldatro.model.crm.CrmBrandDetailInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

class CrmBrandManageDetailActivity() :
    BaseMvpBindingActivity<ICrmBrandManageDetailView, CrmBrandManageDetailPresenter, ActivityCrmBrandManageDetailBinding>(),
    ICrmBrandManageDetailView {

    /**
     * Set on every getBrandDetail reply, possibly to null, and read only by the industry row click
     * in addEvents.
     */
    private var mDetailInfo: CrmBrandDetailInfo? = null

    override fun getIntentData(savedInstanceState: Bundle?) {

    }

    override fun createPresenter(): CrmBrandManageDetailPresenter {
        return CrmBrandManageDetailPresenter()
    }

    override fun initViews() {
        // Tab order must match the section order on the page (description, top 10, recommend
        // board, similar brands), because tab positions 0 to 3 map to those sections by summed
        // heights.
        var array = resources.getStringArray(R.array.crm_brand_detail_tab)
        var list : ArrayList<CustomTabEntity> = ArrayList()
        for (itemString in array) {
            var tabEntity = TabEntity(itemString)
            list.add(tabEntity)
        }
        binding.tabLayout.setTabData(list)
        // Set while a tab tap scrolls the page, so the scroll listener does not switch tabs meanwhile
        var autoScroll = false;
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {

            }

            override fun onTabSelect(position: Int) {
                autoScroll = true
                // Each case scrolls to the total height of the sections above, plus one dp_5 gap
                // per section. Heights are read at tap time. Positions above 3 do nothing.
                when(position) {
                    0 -> {
                        binding.nsvMain.smoothScrollTo(0, 0)
                    }
                    1 -> {
                        // Example: if llStoreDescribe is 600px and dp_5 is 15px, tab 1 scrolls to
                        // 600 + 15 × 1 = 615.
                        binding.nsvMain.smoothScrollTo(0, binding.llStoreDescribe.height + resources.getDimensionPixelOffset(R.dimen.dp_5) * position)
                    }
                    2 -> {
                        binding.nsvMain.smoothScrollTo(0, binding.llStoreDescribe.height + binding.llStoreTop10.height +
                                resources.getDimensionPixelOffset(R.dimen.dp_5) * position)
                    }
                    3 -> {
                        binding.nsvMain.smoothScrollTo(0, binding.llStoreDescribe.height + binding.llStoreTop10.height +
                                binding.llRecommendBoard.height + resources.getDimensionPixelOffset(R.dimen.dp_5) * position)
                    }
                }
            }

        })
        // Any touch hands tab selection back to the scroll listener. Returning false lets the
        // scroll view still handle the touch. After a tap the listener stays muted until this next
        // touch.
        binding.nsvMain.setOnTouchListener { v, event ->
            autoScroll = false
            false
        }
        binding.nsvMain.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (autoScroll) return@OnScrollChangeListener
            // The bands use the same sums as the tap offsets, so a tap lands in its own band.
            // Example with heights 600, 800 and 300 and a gap of 15: scrollY below 615 selects tab
            // 0, below 1430 tab 1, below 1745 tab 2, and anything else tab 3.
            when {
                scrollY < binding.llStoreDescribe.height + resources.getDimensionPixelOffset(R.dimen.dp_5) -> {
                    binding.tabLayout.currentTab = 0
                }
                scrollY < binding.llStoreDescribe.height + binding.llStoreTop10.height + resources.getDimensionPixelOffset(R.dimen.dp_5) * 2 -> {
                    binding.tabLayout.currentTab = 1
                }
                scrollY < binding.llStoreDescribe.height + binding.llStoreTop10.height +
                        binding.llRecommendBoard.height + resources.getDimensionPixelOffset(R.dimen.dp_5) * 3 -> {
                    binding.tabLayout.currentTab = 2
                }
                else -> {
                    binding.tabLayout.currentTab = 3
                }
            }
        })

        startDialog(getString(R.string.waiting))
        // If the extra is missing, the id defaults to 0.
        presenter?.getBrandDetail(this, intent.getIntExtra("INTENT_KEY_INT_TRANSIT_ID", 0))
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.llIndustry.setOnClickListener {
            // Taps are ignored until a reply with a non-empty trade has arrived.
            if (StringUtils.isEmpty(mDetailInfo?.trade)) return@setOnClickListener
            // Opens the brand list for this industry, passing trade as an int id and tradeName as
            // the tag extra.
            startActivity(Intent(this, CrmBrandManageDetailBrandListActivity::class.java)
                    .putExtra("INTENT_KEY_INT_TRANSIT_ID", mDetailInfo?.trade?.toInt() ?: 0)
                .putExtra("INTENT_KEY_STRING_EXTRA_TAG", mDetailInfo?.tradeName))
        }
    }

    override fun dealClickAction(v: View) {

    }

    /**
     * Closes the dialog before the null check. A null reply only clears mDetailInfo and leaves the
     * views as they were.
     */
    override fun getBrandDetail(info: CrmBrandDetailInfo?) {
        closeDialog()
        this.mDetailInfo = info
        info?.let { detailInfo ->
            ImageLoader.loadRound(this, detailInfo.logoUrl, binding.ivBrandPic, 4, R.drawable.ico_default_image_light)
            binding.tvBrandName.text = detailInfo.brandName
            binding.tvStoreCount.text = detailInfo.storeNumber.toString()
            binding.tvIndustry.text = detailInfo.tradeName
            // The same score string feeds both the star row, as a float, and the text.
            setStar(detailInfo.score.toFloat())
            binding.tvScore.text = detailInfo.score
            // Only the exact string "1" counts as signed. Any other value gets the grey not-signed
            // style.
            if (detailInfo.isSign == "1") {
                binding.tvSignStatus.text = getString(R.string.crm_has_signed)
                binding.tvSignStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FF9900))
                binding.tvSignStatus.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_corner_light_yellow)
            } else {
                binding.tvSignStatus.text = getString(R.string.crm_not_sign)
                binding.tvSignStatus.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tvSignStatus.background = ContextCompat.getDrawable(this, R.drawable.bg_circle_corner_e0e0e0_r2)
            }
            binding.tvProvinceCount.text = detailInfo.provincesNum
            binding.tvCityCount.text = detailInfo.citiesNum
            // citiesDictribution is a JSON object. Each key is a region title and each value holds
            // the store count, share and per-person figures. Parsing into a LinkedHashMap keeps
            // entries in the order they appear in the JSON.
            if (detailInfo.citiesDictribution.isNotEmpty()) {
                var list : ArrayList<CrmBrandCityDescribeInfo> = ArrayList()
                var cities = JSON.parseObject(detailInfo.citiesDictribution, LinkedHashMap<String, JSONObject>()::class.java)
                // map is used only for its side effect of filling list. Its result is discarded.
                cities.map {
                    var item = CrmBrandCityDescribeInfo()
                    item.title = it.key
                    item.storeCount = it.value.getString("门店数")
                    item.percent = it.value.getString("占比")
                    item.personAmount = it.value.getString("人均")
                    list.add(item)
                }

                var adapter = CrmBrandCityDescribeAdapter(this)
                // Two-column grid. The horizontal decoration separates columns and the vertical
                // one separates rows, with spacing taken from the drawables' sizes.
                binding.rcyCityList.layoutManager = GridLayoutManager(this, 2)
                binding.rcyCityList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL).also { it.setDrawable(
                    ContextCompat.getDrawable(this, R.drawable.rect_white_w_10)!!
                ) })
                binding.rcyCityList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL).also { it.setDrawable(
                    ContextCompat.getDrawable(this, R.drawable.rect_white_h_10)!!
                ) })

                binding.rcyCityList.adapter = adapter
                adapter.refreshList(list)
            }
            // In top10Cities each key is the rank, stored in index, and the value adds the city
            // name to the same three figures.
            if (detailInfo.top10Cities.isNotEmpty()) {
                var list : ArrayList<CrmBrandCityDescribeInfo> = ArrayList()
                var cities = JSON.parseObject(detailInfo.top10Cities, LinkedHashMap<String, JSONObject>()::class.java)
                cities.map {
                    var item = CrmBrandCityDescribeInfo()
                    item.index = it.key
                    item.title = it.value.getString("城市")
                    item.storeCount = it.value.getString("门店数")
                    item.percent = it.value.getString("占比")
                    item.personAmount = it.value.getString("人均")
                    list.add(item)
                }

                var adapter = CrmBrandCityTop10Adapter(this)
                // A plain vertical list, with no dividers added here.
                binding.rcyTop10.layoutManager = LinearLayoutManager(this)

                binding.rcyTop10.adapter = adapter
                adapter.refreshList(list)
            }
            // consumerRecommendedList is a JSON array of strings. Each string becomes one chip
            // added to flRecommendBoard.
            if (detailInfo.consumerRecommendedList.isNotEmpty()) {
                var list = ArrayList<String>()
                var datas = JSON.parseObject(detailInfo.consumerRecommendedList, list.javaClass)
                datas.forEach {
                    var itemView = TextView(this)
                    var params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    // Margins and padding on these chips are raw pixels, not dp.
                    params.setMargins(10, 10, 10, 10)
                    itemView.layoutParams = params
                    itemView.setBackgroundResource(R.drawable.bg_circle_corner_f5f5f7_r4)
                    itemView.text = it
                    itemView.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
                    var drawable = ContextCompat.getDrawable(this, R.drawable.icon_good_grey)!!
                    // setCompoundDrawables draws with the drawable's own bounds, so bounds must be
                    // set to 16dp square first or the icon would not size as intended.
                    drawable.setBounds(0,0, itemView.resources.getDimensionPixelOffset(R.dimen.dp_16),
                        itemView.resources.getDimensionPixelOffset(R.dimen.dp_16))
                    itemView.setCompoundDrawables(drawable, null, null, null)
                    itemView.textSize = 14f
                    itemView.isSingleLine = true
                    itemView.setPadding(15, 5, 15, 5)
                    itemView.gravity = Gravity.CENTER
                    binding.flRecommendBoard.addView(itemView)
                }
            }
            // Similar-brand chips match the recommend chips but use a tinted background and no
            // icon.
            if (detailInfo.similarBrands.isNotEmpty()) {
                var list = ArrayList<String>()
                var datas = JSON.parseObject(detailInfo.similarBrands, list.javaClass)
                datas.forEach {
                    var itemView = TextView(this)
                    var params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    params.setMargins(10, 10, 10, 10)
                    itemView.layoutParams = params
                    itemView.setBackgroundResource(R.drawable.bg_circle_corner_1aff9900_r4)
                    itemView.text = it
                    itemView.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
                    itemView.textSize = 14f
                    itemView.isSingleLine = true
                    itemView.setPadding(15, 5, 15, 5)
                    itemView.gravity = Gravity.CENTER
                    binding.flSimilarBrand.addView(itemView)
                }
                // Pad the bottom so the last section can still be scrolled up under the tab bar
                mHandler.postDelayed({
                    // Run 50 ms later so the chips have been laid out and flSimilarBrand.height is
                    // measured. Example: coordinator 1800, tab bar 120 and chips 400 give a 1280px
                    // blank view.
                    var layoutParams = binding.viewBlank.layoutParams
                    layoutParams.height = binding.coordinatorLayout.height - binding.tabLayout.height - binding.flSimilarBrand.height
                    binding.viewBlank.layoutParams = layoutParams
                }, 50)
            }
        }
    }

    /**
     * Treats score as a 0–100 value, giving one full star per 20 points with no half stars.
     * Example: 75 / 20 = 3.75, so stars 1 to 3 light and 4 and 5 stay empty. 100 lights all five.
     */
    private fun setStar(score: Float) {
        var starList : ArrayList<ImageView> = ArrayList()
        starList.add(binding.ivStar1)
        starList.add(binding.ivStar2)
        starList.add(binding.ivStar3)
        starList.add(binding.ivStar4)
        starList.add(binding.ivStar5)
        for (index in 0 until starList.size) {
            if ((score / 20) >= (index + 1)) {
                starList[index].setImageDrawable(ContextCompat.getDrawable(this, com.teldatro.libformwidget.R.drawable.crm_star_select))
            } else {
                starList[index].setImageDrawable(ContextCompat.getDrawable(this, com.teldatro.libformwidget.R.drawable.crm_star_unselect))
            }
        }
    }

    /**
     * Failure path for the request: closes the waiting dialog and shows the presenter's message as
     * a toast.
     */
    override fun error(info: String?) {
        closeDialog()
        ToastUtil.showToast(this, info)
    }
}
