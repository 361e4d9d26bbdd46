/*
 * A FrameLayout holding action rows for add new, scan, contacts and photo. Each show method makes
 * one row visible and records its slot in showFlagList, then recomputes which separator views are
 * visible. The add-new, scan and photo rows forward clicks to the listener.
 */
package com.teldatro.crm.widgets

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import com.teldatro.crm.R
import com.teldatro.crm.databinding.ViewBusinessCardOperationBinding
import com.teldatro.crm.listener.ICrmBusinessCardOperation

/**
 * 名片夹-业务按钮操作
 */
class CrmBusinessCardOperationView(mContext: Context, listener: ICrmBusinessCardOperation) :
    FrameLayout(mContext) {

    private val mCallBack = listener
    /**
     * Slot order is 0 add new, 1 scan, 2 contacts, 3 photo; each show method sets its own index.
     */
    private val showFlagList = arrayListOf(false, false, false, false)
    lateinit var binding: ViewBusinessCardOperationBinding
    /**
     * Holds three separators in the order add new, scan, photo, indexed against the highest shown
     * slot in hideLastDivider.
     */
    private val dividerList = mutableListOf<View>()

    init {
        initView()
    }

    private fun initView() {
        val view: View =
            View.inflate(getContext(), R.layout.view_business_card_operation, this)
        binding = ViewBusinessCardOperationBinding.bind(view)
        //初始化分割线列表
        dividerList.add(binding.viewAddNew)
        dividerList.add(binding.viewScan)
        dividerList.add(binding.viewPhoto)
        binding.llAddNew.setOnClickListener {
            mCallBack.onAddNew()
        }
        binding.llScan.setOnClickListener {
            mCallBack.onScan()
        }
        binding.llPhoto.setOnClickListener {
            mCallBack.onPhoto()
        }
    }

    fun showAddNew() {
        binding.llAddNew.visibility = View.VISIBLE
        showFlagList[0] = true
        hideLastDivider()
    }

    fun showScan() {
        binding.llScan.visibility = View.VISIBLE
        showFlagList[1] = true
        hideLastDivider()
    }

    fun showContacts() {
        binding.llContacts.visibility = View.VISIBLE
        showFlagList[2] = true
        hideLastDivider()
    }

    fun showPhoto() {
        binding.llPhoto.visibility = View.VISIBLE
        showFlagList[3] = true
        hideLastDivider()
    }

    private fun hideLastDivider() {
        // Finds the highest shown slot; if nothing has been shown, the value stays 0 and every
        // separator is hidden.
        var lastShowIndex = 0
        for (index in showFlagList.indices) {
            if (showFlagList[index]) {
                lastShowIndex = index
            }
        }
        // Separators below that slot are shown and the rest are hidden. For example, with add new
        // and scan shown, lastShowIndex is 1, so separator 0 is visible and separators 1 and 2 are
        // gone.
        for (index in dividerList.indices) {
            if (index < lastShowIndex) {
                dividerList[index].visibility = View.VISIBLE
            } else {
                dividerList[index].visibility = View.GONE
            }
        }
    }


}
