/*
 * Shows a bottom sheet listing the selected stores, with a running count of them. A caller fills
 * the private store list with updateStores or updateStoresWithShop before the view is built.
 * initContentView then binds the count label, the close button and the RecyclerView, and hands
 * that list to ShopSelectedAdapter, whose check callback rewrites the count. The caller's dismiss
 * listener is kept in a field and is invoked both from the dialog's own dismiss listener and from
 * the dismiss override.
 */
package com.teldatro.lib_store_choose.ui.fragment

import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.adapter.ShopSelectedAdapter
import com.teldatro.lib_store_choose.model.StoreOrg
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment

/**
 * @des 已选门店
 */
class SelectShopsFragment : TeldaTroBottomSheetDialogFragment() {

    /**
     * Backing list passed to the adapter; its size sets the first count text, so it should be
     * filled before initContentView runs.
     */
    private val mStores = mutableListOf<StoreOrg>()
    private var mNumTv: TextView? = null
    private var mCancelBtn: ImageView? = null
    private var mShopsRv: RecyclerView? = null
    private var mAdapter: ShopSelectedAdapter? = null
    private var mOnClickListener: DialogInterface.OnDismissListener? = null

    override fun getDialogContentResId(): Int {
        return R.layout.fragment_select_shops_layout
    }

    override fun setTitle(): String {
        return ""
    }

    override fun setTitleInVisible(): Boolean {
        return true
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun onSureClick() {

    }

    override fun setSureBtnInVisible(): Boolean {
        return true
    }

    override fun onCancelClick() {
    }

    override fun setCancelBtnInVisible(): Boolean {
        return true
    }

    override fun setSubTitleBtnVisible(): Boolean {
        return false
    }

    /**
     * Replaces the contents rather than the list object, keeping the same list reference that
     * initContentView passes to the adapter.
     */
    fun updateStores(shops: List<StoreOrg>) {
        mStores.clear()
        mStores.addAll(shops)
    }

    /**
     * 刷新选中门店选中情况
     */
    fun updateStoresWithShop(shops: List<FavorShop>) {
        // Converts each FavorShop into a StoreOrg whose id prefixes the organize id with "S_",
        // e.g. organizeId 25 gives "S_25", and keeps the original shop on favorShop.
        mStores.clear()
        
        shops.forEach {
            val s = StoreOrg()
            s.id = "S_${it.organizeId}"
            s.name = it.name
            s.favorShop = it
            mStores.add(s)
        }
    }

    override fun initContentView(view: View) {
        with(view) {
            mNumTv = findViewById(R.id.tv_select_num)
            mCancelBtn = findViewById(R.id.iv_cancel)
            mShopsRv = findViewById(R.id.tv_select_shops)

            // The initial label uses the list size at this moment; later values arrive as counts
            // from the adapter callback.
            mNumTv?.text = String.format(getString(R.string.contact_select_num), mStores.size)

            mCancelBtn?.setOnClickListener {
                // 关闭
                dismiss()
            }

            mAdapter = ShopSelectedAdapter(requireActivity(), mStores)
            mAdapter?.refreshList(mStores)

            mAdapter?.setShopStateCallBack(object : ShopSelectedAdapter.ShopStateChangeCallBack {
                // The count comes from the adapter, not from mStores.size, so the label follows
                // check changes made in the list.
                override fun shopCheck(count: Int) {
                    mNumTv?.text = String.format(getString(R.string.contact_select_num), count)
                }
            })

            val layoutManager = LinearLayoutManager(requireContext())

            mShopsRv?.layoutManager = layoutManager
            mShopsRv?.adapter = mAdapter
        }

        // 监听 dialog 的关闭动作
        dialog?.setOnDismissListener(object : DialogInterface.OnDismissListener {
            // Registered on the dialog after the content is built, so dismissals raised by the
            // dialog itself also reach the caller's listener; nothing happens when none was set.
            override fun onDismiss(dialog: DialogInterface?) {
                if (mOnClickListener != null) {
                    mOnClickListener?.onDismiss(dialog)
                }
            }
        })
    }

    /**
     * 监听 dialog 的关闭动作
     */
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        mOnClickListener = listener
    }

    /**
     * Forwards to the stored listener after the base dismissal, passing the fragment's current
     * dialog.
     */
    override fun dismiss() {
        super.dismiss()
        // 监听 dialog 的关闭动作
        if (mOnClickListener != null) {
            mOnClickListener?.onDismiss(dialog)
        }
    }

    /**
     * Refreshes only the adapter; mStores and the count label are left as they were, and a null
     * list is passed straight through.
     */
    fun updateData(shops: List<StoreOrg>?) {
        mAdapter?.refreshList(shops)
    }

    private fun shopChecked(shops: List<FavorShop>?) {
        shops?.forEach {
            it.isChecked = true
        }
    }
}
