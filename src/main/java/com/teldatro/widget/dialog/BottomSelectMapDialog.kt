/*
 * Builds a bottom sheet dialog in its constructor that lists which of four navigation apps are
 * installed, so showDialog can be called right away. The installed check runs only once, at
 * construction. Tapping a row passes that app's fixed index to callBack. The Cancel text only
 * invokes cancel and does not close the sheet, so the cancel lambda must call dismissDialog if the
 * sheet should close.
 */
package com.teldatro.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.DialogSelectMapBinding
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.utils.ClickUtil
import com.teldatro.utils.NavigationUtils

class BottomSelectMapDialog(
    var mContext: Context,
    var cancel: () -> Unit = {},
    var callBack: (Int) -> Unit = {}
) {
    private lateinit var bsdl: BottomSheetDialog
    private lateinit var binding: DialogSelectMapBinding
    var linearLayoutManager: LinearLayoutManager? = null
    var leadMapAdapter: LeadMapAdapter? = null

    init {
        initDialog()
    }

    fun initDialog() {
        binding = DialogSelectMapBinding.inflate(LayoutInflater.from(mContext))
        bsdl = BottomSheetDialog(mContext, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(true)
        initView()
    }

    fun initView() {
        var list = ArrayList<String>()
        val map = HashMap<String, String>()
        // The keys are package names checked for installation, and the values are the tags that
        // LeadMapAdapter maps to labels and indices.
        map.put("com.autonavi.minimap", "gaode")
        map.put("com.baidu.BaiduMap", "baidu")
        map.put("com.tencent.map", "tengxun")
        map.put("com.google.android.apps.maps", "google")
        // HashMap iteration order is not insertion order, so the rows can appear in a different
        // order from these put calls.
        for ((key) in map) {
            // A null NavigationUtils instance or a false result both leave the app out, because
            // only a true result passes the comparison.
            if (NavigationUtils.getInstance()?.isInstalled(mContext, key) == true) {
                map[key]?.let { list.add(it) }
            }
        }

        linearLayoutManager = LinearLayoutManager(mContext)
        // callBack is handed to the adapter so that row taps reach the caller directly, without
        // passing through this class.
        leadMapAdapter = LeadMapAdapter(mContext, callBack)
        leadMapAdapter?.addAll(list)
        binding.rvMapLead.layoutManager = linearLayoutManager
        binding.rvMapLead.adapter = leadMapAdapter
        ClickUtil.setOnClickListener(binding.tvCancel) {
            // Only tvCancel is registered, so this branch is the only one that can run.
            when (it) {
                binding.tvCancel -> {
                    cancel()
                }
            }
        }
    }

    fun showDialog() {
        // Both guards keep repeated calls from showing or dismissing the sheet a second time.
        if (!bsdl.isShowing)
            bsdl.show()
    }

    fun dismissDialog() {
        if (bsdl.isShowing)
            bsdl.dismiss()
    }


    class LeadMapAdapter(context: Context, var callBack: (Int) -> Unit) :
        KingRecyclerViewAdapter<String>(context) {

        /**
         * This single field is shared by all rows, and convert reassigns it to the current row's
         * view before using it.
         */
        private lateinit var tvMap: TextView

        init {
            this.addItemViewDelegate(object : ItemViewDelegate<String> {
                override fun getItemViewLayoutId(): Int {
                    return R.layout.item_lead_map
                }

                // Every item uses the same layout, so this is the adapter's only view type.
                override fun isForViewType(item: String?, position: Int): Boolean {
                    return true
                }

                override fun convert(holder: BaseRecyclerViewHolder?, mapName: String?, position: Int) {
                    if (holder != null) {
                        tvMap = holder.getView(R.id.tv_map)
                    }
                    // Only the four known tags get a label.
                    when (mapName) {
                        "baidu" -> {
                            tvMap.text = context.resources.getString(R.string.str_baidu)
                        }
                        "gaode" -> {
                            tvMap.text = context.resources.getString(R.string.str_gao_de)

                        }
                        "tengxun" -> {
                            tvMap.text = context.resources.getString(R.string.str_teng_xun)
                        }

                        "google" -> {
                            tvMap.text = context.resources.getString(R.string.str_google)
                        }
                    }
                    // The indices do not follow display order: "gaode" is 0, "baidu" is 1,
                    // "tengxun" is 2 and "google" is 3. Tapping the baidu row calls callBack(1).
                    tvMap.setOnClickListener {
                        when (mapName) {
                            "baidu" ->
                                callBack.invoke(1)
                            "gaode" ->
                                callBack.invoke(0)
                            "tengxun" ->
                                callBack.invoke(2)
                            "google" ->
                                callBack.invoke(3)
                        }
                    }
                }
            })
        }
    }


    interface OnDialogClickListener {
        fun onCancelClick(type: Int)
    }
}
