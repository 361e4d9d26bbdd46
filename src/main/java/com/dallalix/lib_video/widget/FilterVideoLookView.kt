/*
 * A filter panel for videos with two criteria: a shop type chosen from a 4-column grid, and a
 * district. The district is either "all" or one picked in a province/city/district picker. Picks
 * are kept in shopType and adCode until the submit button sends them to the callback, and reset
 * restores both defaults. The context passed in must be an Activity, because both the picker and
 * the adapter cast it.
 */
package com.dallalix.lib_video.widget

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.PopFilterVideoLookBinding
import com.dallalix.lib_video.adapter.VideoLookAdapter
import com.teldatro.model.NameItemEntity
import com.teldatro.widget.picker.PCALocationNewPicker

class FilterVideoLookView(mContext: Context, private val callback: FilterVideoLookCallback) : RelativeLayout(mContext) {

    private lateinit var binding: PopFilterVideoLookBinding
    private lateinit var adapter: VideoLookAdapter
    var mContext: Context
    /**
     * -1 means no type chosen, which is sent as null on submit.
     */
    private var shopType: Int = -1
    /**
     * An empty string means all districts; otherwise it holds the code the picker returned.
     */
    private var adCode: String? = ""
    lateinit var pczAreaFragment: PCALocationNewPicker

    init {
        this.mContext = mContext
        initView()
    }

    private fun initView() {
        binding = PopFilterVideoLookBinding.inflate(LayoutInflater.from(mContext), this, true)

        // On confirm, the button shows "province/city/district" and the returned code is stored.
        pczAreaFragment = PCALocationNewPicker((mContext as Activity), true, object : PCALocationNewPicker.OnConfirmClickListener{
            override fun onConfirm(province: String?, city: String?, district: String?, code: String?, nationCode: String?) {
                binding.rbDistrictCheckCustom.text= "$province/$city/$district"
                adCode = code
            }
        })

        binding.recycle.layoutManager = GridLayoutManager(mContext, 4)
        adapter = VideoLookAdapter(mContext as Activity) {
            // This stores the id of the tapped item, which must be non-null, and marks that
            // position as selected.
            shopType = adapter.mList[it].id!!
            adapter.updatePosition(it)
            adapter.notifyDataSetChanged()
        }
        binding.recycle.adapter = adapter
        // A tap that falls through to the panel's root view asks the callback to dismiss it.
        rootView.setOnClickListener { callback.onPopDismiss() }

        binding.apply {
            rbDistrictCheckAll.setOnClickListener {
                rbDistrictCheckCustom.text = mContext.getString(R.string.problem_audit_select)
                adCode = ""
            }
            rbDistrictCheckCustom.setOnClickListener {
                pczAreaFragment.show()
            }
        }

        binding.btnReset.setOnClickListener { reset() }

        // shopType is converted to a string only when a type has been chosen; adCode is sent as it
        // is.
        binding.btnSubmit.setOnClickListener { callback.onSubmit(if (shopType == -1) null else shopType.toString(), adCode) }
    }

    fun setShopTypes(list: List<NameItemEntity>?) {
        adapter.refreshList(list)
    }

    interface FilterVideoLookCallback {
        fun onPopDismiss()
        fun onSubmit(shopType: String?, adCode: String?)
    }

    fun reset() {
        shopType = -1
        adCode = ""
        binding.rbDistrictCheckCustom.text = mContext.getString(R.string.problem_audit_select)
        // Position 0 is marked as selected again while shopType goes back to -1.
        adapter.updatePosition(0)
        adapter.notifyDataSetChanged()
        binding.rbDistrictCheckAll.isChecked = true
    }
}
