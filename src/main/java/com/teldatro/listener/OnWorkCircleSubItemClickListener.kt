package com.teldatro.listener

import android.view.View

import com.teldatro.model.handover.PicBo

import java.util.HashMap

/**
 * Work circle sub-item actions. Most calls pair an item index with moduleViewIndex.
 */
interface OnWorkCircleSubItemClickListener {
    fun OnImageClicked(
        picBo: List<PicBo>?,
        index: Int,
        view: View?,
        moduleViewIndex: Int
    )

    fun OnCameraClick(index: Int, moduleViewIndex: Int)
    fun OnDeleteClick(index: Int, view: View?, moduleViewIndex: Int)
    fun OnAtPersonClick(
        index: Int,
        multi: Boolean,
        moduleViewIndex: Int,
        selectedAll: Boolean
    )

    fun OnCalendarClick(index: Int, view: View?, moduleViewIndex: Int)

    /**
     * 签名Listener
     */
    fun onSignatureClick(index: Int, moduleViewIndex: Int, title: String?)
    /**
     * valueMap holds the value of each number item by confId; it may be null.
     */
    fun onAutoCalculate(valueMap: HashMap<Int, String>?, caculatorIds: String?)
    fun onUpdateCorpIndex(cropIndex: Int, cropModuleViewIndex: Int)

    /**
     * The picture-source dialog of a sub-module grid: [which] is the chosen entry of its list.
     * Optional; grids whose owner does not handle the choice ignore it.
     */
    fun onItemClickListener(moduleViewIndex: Int, index: Int, which: Int) {}
}
