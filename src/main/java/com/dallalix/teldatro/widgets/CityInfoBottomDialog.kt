/*
 * Shows a bottom-anchored dialog where the user picks a region from a province, city and district
 * tree read as JSON from local storage. The constructor sets up the window, wires two
 * RecyclerViews and loads the tree at once; each city row builds its own wrapping list of
 * districts. A tap on any province, city or district row overwrites the shared zipCode/zipName
 * pair, so the last row tapped wins whatever its level. The confirm button wraps that pair in a
 * District for the listener and then dismisses.
 */
package com.dallalix.teldatro.widgets

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.PopupCityListBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.City
import com.teldatro.model.ungroup.District
import com.teldatro.model.ungroup.Province
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.widget.FlowLayoutManager
import com.teldatro.widget.guide.util.ScreenUtils

/**
 * @desc 选择地区
 */
class CityInfoBottomDialog constructor(
        private val activity: Activity,
        private val listener: IPopWindowActionListener? = null
) {

    /**
     * Created eagerly from the activity and reused for every show/dismiss cycle of this object.
     */
    private var bottomSheetDialog: Dialog = Dialog(activity, R.style.BottomSheetDialogTheme)
    private var popupCityListBinding: PopupCityListBinding = PopupCityListBinding.inflate(LayoutInflater.from(activity))

    /**
     * Replaced on every load, including retries; falls back to an empty list when fromJson returns
     * null.
     */
    private var cityList: MutableList<Province> = ArrayList()

    private lateinit var provinceAdapter: ProvinceAdapter
    private lateinit var cityAdapter: CityAdapter

    /**
     * Until a row is tapped, confirm reports this default pair, even though the first province row
     * is drawn highlighted.
     */
    private var zipCode: String = "-1"
    private var zipName: String = activity.getString(R.string.all_country)

    init {

        bottomSheetDialog.setCanceledOnTouchOutside(true)
        // Clearing the decor padding and background lets the inflated layout's own background
        // reach the window edges.
        bottomSheetDialog.window?.decorView?.setPadding(0, 0, 0, 0)
        bottomSheetDialog.window?.decorView?.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent))

        // Full width, content height and bottom gravity pin the dialog to the bottom of the screen
        // like a sheet.
        bottomSheetDialog.window?.apply {
            val attributes = attributes
            attributes.width = LinearLayout.LayoutParams.MATCH_PARENT
            attributes.height = LinearLayout.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.BOTTOM
            setAttributes(attributes)
        }
        // Fires on every dismissal, whether from cancel, confirm or a touch outside.
        bottomSheetDialog.setOnDismissListener { listener?.onDismiss() }

        bottomSheetDialog.setContentView(popupCityListBinding.root)
        // Caps the sheet at 94% of screen height, e.g. 2000 px screen gives 1880 px.
        popupCityListBinding.llContent.maxHeight = (ScreenUtils.getScreenHeight(activity) * 94 / 100)
        // Keeps the body at least half the screen minus 54dp, e.g. a 2000 px screen at density 3
        // gives 1000 - 162 = 838 px.
        popupCityListBinding.llBody.minimumHeight = ScreenUtils.getScreenHeight(activity) / 2 - DensityUtils.dp2px(54f)
        // Creates the lateinit adapters before getFullCity, which it calls last, fills them.
        init()
    }

    private fun init() {

        popupCityListBinding.cityListProvince.layoutManager = LinearLayoutManager(activity)
        popupCityListBinding.cityListProvince.setHasFixedSize(true)
        popupCityListBinding.cityListCity.layoutManager = LinearLayoutManager(activity)
        popupCityListBinding.cityListCity.setHasFixedSize(true)

        provinceAdapter = ProvinceAdapter(activity)
        popupCityListBinding.cityListProvince.adapter = provinceAdapter
        cityAdapter = CityAdapter(activity)
        popupCityListBinding.cityListCity.adapter = cityAdapter

        // Retry simply re-reads the stored tree, so it only helps if the stored data has changed
        // since.
        popupCityListBinding.cityListLayoutStateView.setOnRetryClickListener { getFullCity() }

        popupCityListBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        // Only code and shortName are set on the District, whichever level the pair came from.
        popupCityListBinding.tvSure.setOnClickListener {
            listener?.apply {
                val district = District()
                district.code = zipCode
                district.shortName = zipName
                onGetInfoItem(district)
            }
            dismiss()
        }
        getFullCity()

    }

    /**
     * Both guards make repeated dismiss or show calls harmless.
     */
    fun dismiss() {
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
    }

    fun isShowing(): Boolean {
        return bottomSheetDialog.isShowing
    }

    fun show() {
        if (!bottomSheetDialog.isShowing) {
            bottomSheetDialog.show()
        }
    }

    private inner class ProvinceAdapter constructor(activity: Activity) : BaseRecyclerViewAdapter<Province>(activity) {

        /**
         * Starts at 0 to match getFullCity, which fills the city list from the first province.
         */
        var provinceSelection = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ParentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_info_window_list, parent, false))
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val holder: ParentViewHolder = viewHolder as ProvinceAdapter.ParentViewHolder
            val province: Province = mList[position]
            holder.mName.text = province.shortName
            if (position == provinceSelection) {
                holder.mName.setBackgroundResource(R.color.white)
                holder.mName.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
            } else {
                holder.mName.setBackgroundResource(R.color.color_f7f7f7)
                holder.mName.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
            }

            // The click handler captures position and province at bind time; tapping the row that
            // is already selected does nothing.
            holder.mName.setOnClickListener {
                if (position != provinceSelection) {
                    val bePosition: Int = provinceSelection
                    provinceSelection = position
                    // Rebinding just the new and the old row moves the highlight without redrawing
                    // the whole list.
                    notifyItemChanged(position)
                    notifyItemChanged(bePosition)
                    // Swaps in the tapped province's cities and resets the expanded city to the
                    // first one, then records the province as the current choice.
                    cityAdapter.clearList()
                    cityAdapter.citySelection = 0
                    cityAdapter.setList(province.children)
                    cityAdapter.notifyDataSetChanged()
                    zipName = province.shortName
                    zipCode = province.code
                }
            }
        }

        inner class ParentViewHolder(itemView: View) :
                RecyclerView.ViewHolder(itemView) {
            val mName: TextView = itemView.findViewById<TextView>(R.id.item_info_list_item)

        }
    }

    private inner class CityAdapter constructor(activity: Activity) : BaseRecyclerViewAdapter<City>(activity) {
        var citySelection = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ParentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_info_window_expand_list, parent, false))
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val holder: ParentViewHolder = viewHolder as CityAdapter.ParentViewHolder
            val city: City = mList[position]
            // Entries flagged isVirtual show the generic "all" label instead of their own name.
            if (city.isVirtual) {
                holder.mName.text = activity.getString(R.string.all)
            } else {
                holder.mName.text = city.shortName
            }

            // A fresh district adapter and flow layout are built on every bind, so the district
            // highlight returns to the first entry whenever this row is rebound, e.g. when another
            // city is tapped.
            val districtAdapter = DistrictAdapter(activity)
            val flowLayoutManager = FlowLayoutManager()
            flowLayoutManager.setHorizontalSpacing(DensityUtils.dp2px(8f))
            flowLayoutManager.setVerticalSpacing(DensityUtils.dp2px(8f))
            flowLayoutManager.setRtl(false)
            holder.tflTag.layoutManager = flowLayoutManager
            districtAdapter.setList(city.children)
            holder.tflTag.adapter = districtAdapter

            // Only the selected city shows its district tags and the check icon; the others
            // collapse to their name.
            if (position == citySelection) {
                holder.mName.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                holder.tflTag.visibility = View.VISIBLE
                holder.ivSelect.visibility = View.VISIBLE
            } else {
                holder.mName.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_black_color))
                holder.tflTag.visibility = View.GONE
                holder.ivSelect.visibility = View.GONE
            }

            holder.mName.setOnClickListener {
                // Same swap-and-rebind pattern as the province list; the tapped city replaces any
                // province or district chosen before.
                if (position != citySelection) {
                    val bePosition: Int = citySelection
                    citySelection = position
                    notifyItemChanged(position)
                    notifyItemChanged(bePosition)
                    zipName = city.shortName
                    zipCode = city.code
                }
            }
        }

        inner class ParentViewHolder(itemView: View) :
                RecyclerView.ViewHolder(itemView) {
            val mName: TextView = itemView.findViewById<TextView>(R.id.item_info_list_item)
            val tflTag: RecyclerView = itemView.findViewById(R.id.tfl_tag)
            val ivSelect: ImageView = itemView.findViewById(R.id.iv_select)
        }
    }

    private inner class DistrictAdapter constructor(activity: Activity) : BaseRecyclerViewAdapter<District>(activity) {
        /**
         * Lives only as long as the owning city row's binding, since the adapter is recreated on
         * each bind.
         */
        var districtSelection = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ParentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_district_tag, parent, false))
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val holder: ParentViewHolder = viewHolder as DistrictAdapter.ParentViewHolder
            val district: District = mList[position]
            if (district.isVirtual) {
                holder.mName.text = activity.getString(R.string.all)
            } else {
                holder.mName.text = district.shortName
            }

            // The drawable assigned after setBackgroundResource replaces that color, so the
            // drawable is what ends up shown.
            if (position == districtSelection) {
                holder.mName.setBackgroundResource(R.color.white)
                holder.mName.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                holder.mName.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_district_text_selected)
            } else {
                holder.mName.setBackgroundResource(R.color.main_bg_color)
                holder.mName.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_black_color))
                holder.mName.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_district_text)
            }

            holder.mName.setOnClickListener {
                // A district tap overwrites the shared pair last, so it wins until another row is
                // tapped.
                if (position != districtSelection) {
                    val bePosition: Int = districtSelection
                    districtSelection = position
                    notifyItemChanged(position)
                    notifyItemChanged(bePosition)
                    zipName = district.shortName
                    zipCode = district.code
                }
            }
        }

        inner class ParentViewHolder(itemView: View) :
                RecyclerView.ViewHolder(itemView) {
            val mName: TextView = itemView.findViewById<TextView>(R.id.tv_tag)

        }
    }

    private fun getFullCity() {
        // Reads the stored tree under the key "XZQH_TREE" with an empty-string default, then
        // parses it as a list of provinces.
        val cityListData = EasyDataStore.getData(activity, "XZQH_TREE", "")
        cityList = GsonUtils.fromJson<MutableList<Province>>(cityListData, object : TypeToken<List<Province>>() {}.type)
                ?: ArrayList()
        // A non-empty tree shows the content view, fills the provinces and opens the first
        // province's cities; otherwise the empty state with a message is shown.
        if (!ListUtils.isEmpty(cityList)) {
            popupCityListBinding.cityListLayoutStateView.showContent()

            provinceAdapter.clearList()
            provinceAdapter.setList(cityList)
            provinceAdapter.notifyDataSetChanged()

            cityAdapter.clearList()
            // Index 0 is reached only inside the non-empty branch; a null children list leaves the
            // city list cleared.
            val city = cityList[0].children
            if (city != null) {
                cityAdapter.setList(city)
            }
            cityAdapter.notifyDataSetChanged()
        } else {
            popupCityListBinding.cityListLayoutStateView.showEmptyWithMsg(activity.getString(R.string.no_query_city_information))
        }

    }

    /**
     * onDismiss runs on every close, and onGetInfoItem runs only from the confirm button, just
     * before the dialog closes.
     */
    interface IPopWindowActionListener {
        fun onDismiss()
        fun onGetInfoItem(city: District)
    }

}
