/*
 * Shows a bottom sheet that lists only the navigation apps found on the device, and reports a tap
 * on one through callBack with a fixed integer code. initContentView checks four package names
 * through NavigationUtils, collects the matching keys and passes them to LeadMapAdapter. The
 * adapter turns each key into a label and a click handler. The tv_cancel row calls the cancel
 * lambda, and the overrides at the end give the base sheet empty titles and true for its three
 * InVisible flags.
 */
package com.teldatro.widget.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_common.R
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.utils.ClickUtil
import com.teldatro.utils.NavigationUtils

/**
 * Both lambdas default to no-ops. callBack is copied into the adapter when initContentView runs,
 * so reassigning it after that does not reach the rows already built.
 */
class SelectMapDialog(
    var cancel: () -> Unit = {},
    var callBack: (Int) -> Unit = {},
) : TeldaTroBottomSheetDialogFragment() {
    // Stays null until initContentView runs.
    var linearLayoutManager: LinearLayoutManager? = null
    // Stays null if the fragment has no context when initContentView runs.
    var leadMapAdapter: LeadMapAdapter? = null

    override fun getDialogContentResId(): Int {
        return R.layout.dialog_select_map
    }

    override fun setTitle(): String {
        return ""
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun initContentView(view: View) {
        val rvMapLead: RecyclerView = view.findViewById(R.id.rv_map_lead)
        val list: ArrayList<String> = ArrayList()
        // Maps each package name to the key string that LeadMapAdapter switches on.
        val map = HashMap<String, String>()
        map["com.autonavi.minimap"] = "gaode";//高德
        map["com.baidu.BaiduMap"] = "baidu";//百度
        map["com.tencent.map"] = "tengxun";//腾讯
        map["com.google.android.apps.maps"] = "google";//google
        // HashMap iteration order is not the insertion order, so the row order does not follow the
        // order written above.
        map.forEach {
            // The == true check counts a null instance from getInstance() as not installed, so
            // with no instance the list stays empty.
            if (NavigationUtils.getInstance()?.isInstalled(requireContext(), it.key) == true) {
                it.value?.let {
                    list.add(it)
                }
            }
        }
        linearLayoutManager = LinearLayoutManager(context)
        // When context is null, no adapter is made, addAll is skipped and the RecyclerView gets a
        // null adapter.
        context?.let { leadMapAdapter = LeadMapAdapter(it, callBack) }
        leadMapAdapter?.addAll(list)
        rvMapLead.layoutManager = linearLayoutManager
        rvMapLead.adapter = leadMapAdapter
        val tvCancel: TextView = view.findViewById(R.id.tv_cancel)

        // A single listener is registered for the array, and it checks which view fired.
        ClickUtil.setOnClickListener(arrayOf(tvCancel)) {
            if (it == tvCancel) {
                cancel()
            }
        }
    }

    // Uses one delegate that accepts every item; each key string gets its label and click code in
    // convert.
    class LeadMapAdapter(context: Context, var callBack: (Int) -> Unit) :
        KingRecyclerViewAdapter<String>(context) {
        /**
         * Points to the tv_map of whichever row was bound most recently; convert sets it before
         * reading it.
         */
        private lateinit var tvMap: TextView

        init {
            addItemViewDelegate(object : ItemViewDelegate<String> {
                override fun getItemViewLayoutId(): Int {
                    return R.layout.item_lead_map
                }

                // Returns true for every item, so all rows use item_lead_map.
                override fun isForViewType(item: String?, position: Int): Boolean {
                    return true
                }

                override fun convert(holder: BaseRecyclerViewHolder?, item: String?, position: Int) {
                    holder?.let {
                        tvMap = holder.getView(R.id.tv_map)
                    }

                    // A key outside these four sets no text.
                    when (item) {
                        "tengxun" -> {
                            tvMap.text = context.resources.getString(R.string.str_teng_xun)
                        }

                        "google" -> {
                            tvMap.text = context.resources.getString(R.string.str_google)
                        }

                        "baidu" -> {
                            tvMap.text = context.resources.getString(R.string.str_baidu)
                        }

                        "gaode" -> {
                            tvMap.text = context.resources.getString(R.string.str_gao_de)
                        }
                    }
                    // The codes are gaode 0, baidu 1, tengxun 2 and google 3; for example, tapping
                    // the "baidu" row calls callBack(1). Any other key does nothing.
                    tvMap.setOnClickListener {
                        when (item) {
                            "tengxun" -> {
                                callBack(2)
                            }

                            "google" -> {
                                callBack(3)
                            }

                            "baidu" -> {
                                callBack(1)
                            }

                            "gaode" -> {
                                callBack(0)
                            }
                        }
                    }
                }

            })
        }
    }

    // The empty body means the base class's cancel hook does nothing; cancelling goes through
    // tv_cancel instead.
    override fun onCancelClick() {
    }

    override fun onSureClick() {
    }

    // The base sheet reads these three flags, and each returns true.
    override fun setCancelBtnInVisible(): Boolean {
        return true
    }

    override fun setSureBtnInVisible(): Boolean {
        return true
    }

    override fun setTitleInVisible(): Boolean {
        return true
    }
}
