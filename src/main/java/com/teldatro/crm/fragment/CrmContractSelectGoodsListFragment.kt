/*
 * Shows the goods picked for a contract and keeps that list in step with its package parts, which
 * are rows whose parentId points at the productId of a top-level row (parentId 0). The user can
 * change a row through the detail dialog, delete it, or open the goods picker, and each change
 * made here posts a ContractSelectGoodsSuccessEvent carrying a copy of the list and topType. The
 * host pushes picker results back in through refreshList or updateList and reads totalPrice and
 * selectGoodsList. initialize must run before any of these, since mAdapter and goodsDetailDialog
 * are lateinit.
 */
package com.teldatro.crm.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.crm.R
import com.teldatro.crm.activity.CrmContractSelectGoodsActivity
import com.teldatro.crm.adapter.ContractSelectGoodsListAdapter
import com.teldatro.crm.databinding.FragmentContractSelectGoodsListBinding
import com.teldatro.crm.event.ContractSelectGoodsSuccessEvent
import com.teldatro.crm.iview.ICrmContractSelectGoodsListView
import com.teldatro.crm.presenter.CrmContractSelectGoodsListPresenter
import com.teldatro.crm.widgets.CrmContractGoodsDetailDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmContractGoodsInfo
import com.teldatro.model.crm.CrmContractGoodsListData
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.BigDecimalUtil
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus

class CrmContractSelectGoodsListFragment : BaseMvpBindingFragment<ICrmContractSelectGoodsListView, CrmContractSelectGoodsListPresenter, FragmentContractSelectGoodsListBinding>,
    ICrmContractSelectGoodsListView {

    /**
     * The two-argument constructor keeps this in the arguments, so the fragment Android recreates
     * through the no-argument one still has it for delete, confirm and add.
     */
    private val topType: String
        get() = arguments?.getString("topType") ?: ""
    /**
     * Stays 0 unless setCustomerId is called and is used only by addNewGoods; unlike topType it is
     * not kept in the arguments, so a recreated fragment starts again at 0.
     */
    private var customerId: Int = 0
    private lateinit var mAdapter: ContractSelectGoodsListAdapter
    private lateinit var goodsDetailDialog: CrmContractGoodsDetailDialog
    /**
     * Read from the arguments on every access; the cast yields null when the stored value is
     * absent or not a List.
     */
    @Suppress("UNCHECKED_CAST")
    private val oldGoodsList: List<CrmContractGoodsInfo>?
        get() = arguments?.getSerializable("oldGoodsList") as? List<CrmContractGoodsInfo>

    constructor() : super()
    /**
     * Each old row is marked selected, and a row saved with packageParentId > 0 becomes a package
     * part again: with packageParentId 12 it gets parentId 12 and parentProductType "4", so
     * onDelete refuses it. This is the inverse of the mapping in selectGoodsList.
     */
    constructor(topType: String, oldGoodsList: List<CrmContractGoodsInfo>?) : this() {
        arguments = Bundle().apply {
            putString("topType", topType)
            putSerializable("oldGoodsList", oldGoodsList?.let { ArrayList(it) })
        }

        oldGoodsList?.let {
            if (!ListUtils.isEmpty(it)) {
                for (goodsInfo in it) {
                    goodsInfo.select = true

                    val parentId = goodsInfo.packageParentId
                    if (parentId != null && parentId > 0) {
                        goodsInfo.parentId = parentId
                        goodsInfo.parentProductType = "4"
                    }
                }
            }
        }
    }

    fun setCustomerId(customerId: Int) {
        this.customerId = customerId
    }

    override fun initialize() {
        val iClickListener = object : ContractSelectGoodsListAdapter.IClickListener {
            override fun onSelectSpec(goodsInfo: CrmContractGoodsInfo) {
                // 选择规格
                goodsDetailDialog.setData(goodsInfo)
                goodsDetailDialog.show(childFragmentManager, "detail_dialog")
            }

            // A package part (parentProductType "4") can't be deleted on its own and only shows a
            // toast; any other row is removed at the adapter position, followed by its own parts
            // if it is a top-level row.
            override fun onDelete(goodsInfo: CrmContractGoodsInfo, position: Int) {

                if (goodsInfo.parentProductType == "4") {
                    ToastUtil.showToast(
                        mActivity,
                        getString(R.string.crm_set_meal_parts_can_not_delete)
                    )
                    return
                }
                // 移除当前商品
                mAdapter.mList.removeAt(position)
                mAdapter.notifyItemRemoved(position)
                // Rebinds every row from the removed position to the end so that their stored
                // positions shift down by one for later delete callbacks.
                mAdapter.notifyItemRangeChanged(position, mAdapter.mList.size)

                // 删除配件的情况
                deleteRelatedParts(goodsInfo)

                // 通知上个页面做变化
                EventBus.getDefault()
                    .post(ContractSelectGoodsSuccessEvent(java.util.ArrayList(mAdapter.mList), topType))
            }

        }

        mAdapter = ContractSelectGoodsListAdapter(mActivity, iClickListener)

        binding.recycleview.adapter = mAdapter
        binding.recycleview.layoutManager = LinearLayoutManager(mActivity)

        binding.llAddNew.setOnClickListener {
            addNewGoods()
        }

        binding.llAddNewList.setOnClickListener {
            addNewGoods()
        }


        // On confirm, a membership card (topType 5) counts by includeNums and any other row counts
        // by nums; a count of zero or less removes the row and its parts. The whole list is then
        // redrawn and the event is posted even when nothing was removed.
        goodsDetailDialog =
            CrmContractGoodsDetailDialog(mActivity, object : CrmContractGoodsDetailDialog.ICallBack {
                override fun onConfirm(goodsInfo: CrmContractGoodsInfo) {
                    if (goodsInfo.topType == 5) {
                        // 会员卡
                        if (goodsInfo.includeNums <= 0) {
                            // 移除
                            mAdapter.mList.remove(goodsInfo)
                            mAdapter.notifyItemRangeChanged(0, mAdapter.mList.size)

                            deleteRelatedParts(goodsInfo)

                        }
                        mAdapter.notifyDataSetChanged()
                    } else {
                        if (goodsInfo.nums <= 0) {
                            // 移除
                            mAdapter.mList.remove(goodsInfo)
                            mAdapter.notifyItemRangeChanged(0, mAdapter.mList.size)

                            deleteRelatedParts(goodsInfo)
                        }

                        mAdapter.notifyDataSetChanged()
                    }
                    // 通知上个页面做变化
                    EventBus.getDefault()
                        .post(ContractSelectGoodsSuccessEvent(java.util.ArrayList(mAdapter.mList), topType))
                }

            }, mHandler, false)


        // An empty or null old list takes refreshList's empty branch, which shows the empty page.
        if (ListUtils.isEmpty(oldGoodsList)) {
            refreshList(null)
        } else {
            refreshList(oldGoodsList)
        }
    }

    /**
     * Only a top-level row (parentId 0) has parts; every row whose parentId equals its productId
     * is removed, so a package with productId 7 takes all rows with parentId 7 with it.
     */
    private fun deleteRelatedParts(goodsInfo: CrmContractGoodsInfo) {
        if (goodsInfo.parentId == 0) {
            // 删除配件
            val iterator = mAdapter.mList.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.parentId == goodsInfo.productId) {
                    iterator.remove()
                }
            }
        }
    }

    override fun dealClickAction(v: View?) {

    }

    /**
     * The picker receives topType, customerId and the adapter's current list. The request code
     * depends on topType: "4" and any unlisted value give 105, "1,5" gives 106 and "2,3" gives
     * 107. Because it is started from mActivity, the result arrives at the activity.
     */
    private fun addNewGoods() {
        val intent = Intent(mActivity, CrmContractSelectGoodsActivity::class.java)
            .putExtra("INTENT_KEY_STRING_CRM_GOODS_TOP_TYPE", topType)
            .putExtra("INTENT_KEY_STRING_CRM_GOODS_CUSTOMER_ID", customerId)
            .putExtra(
                "INTENT_KEY_OBJECT_CRM_GOODS_LIST",
                CrmContractGoodsListData().apply {
                    records = mAdapter.mList
                }
            )

        val requestCode = when (topType) {
            "4" -> 105
            "1,5" -> 106
            "2,3" -> 107
            else -> 105
        }

        mActivity.startActivityForResult(intent, requestCode)
    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun createPresenter(): CrmContractSelectGoodsListPresenter {
        return CrmContractSelectGoodsListPresenter()
    }


    /**
     * Adds up one amount per row as a Double. A service row (topType 1) is salePrice × nums ×
     * years, computed as BigDecimal on the string forms, so salePrice 10, nums 3 and years 2 give
     * 60. A membership card uses the tier discount. Any other row is salePrice × nums.
     */
    val totalPrice: Double get() {
        var totalPrice = 0.0
        for (item in mAdapter.mList) {
            totalPrice += when (item.topType) {
                1 -> {
                    // 服务合同
                    BigDecimalUtil.mul(
                        "${item.salePrice}",
                        "${item.nums}"
                    ).toString() //先 商品 * 数量
                        .let {
                            BigDecimalUtil.mul(it, "${item.years}")//再 商品 * 年限
                        }.toDouble()
                }

                5 -> {
                    // 折扣计算
                    var discount = 1.0
                    val size = item.discountTiersList!!.size
                    for (i in 0 until size) {
                        if (item.discountTiersList!![i].maxQuantity != null) {
                            val minQuantity = item.discountTiersList!![i].minQuantity
                            val maxQuantity = item.discountTiersList!![i].maxQuantity

                            if (minQuantity <= item.includeNums && item.includeNums <= maxQuantity!!) {
                                discount = item.discountTiersList!![i].discountRate / 100
                                break
                            }
                        } else {
                            discount = item.discountTiersList!![i].discountRate / 100
                            break
                        }
                    }

                    // 会员卡计算
                    // 当前数量 * 折扣 * 原价 * 时效  * 充赠比
                    var amount = item.includeNums * discount * item.unitPrice

                    // packageOriginalPrice, when present, replaces unitPrice: includeNums 12,
                    // discount 0.9 and price 5 give 54, which is then multiplied by years and
                    // item.discount.
                    if (item.packageOriginalPrice != null) {
                        amount = (item.includeNums * discount) * item.packageOriginalPrice!!
                    }

                    amount *= item.years
                    amount * item.discount
                }
                else -> {
                    // 普通合同
                    BigDecimalUtil.mul(
                        "${item.salePrice}",
                        "${item.nums}"
                    ).toDouble()
                }
            }
        }
        return totalPrice
    }

    /**
     * A non-empty list goes to the adapter and shows the scroll view; null or empty clears the
     * adapter and shows the empty page.
     */
    fun refreshList(dataList: List<CrmContractGoodsInfo>?) {
        if (dataList != null && dataList.isNotEmpty()) {
            binding.llEmptyPage.visibility = View.GONE
            binding.nsvPage.visibility = View.VISIBLE
            mAdapter.refreshList(dataList)
        } else {
            mAdapter.clearList()
            mAdapter.notifyDataSetChanged()
            binding.llEmptyPage.visibility = View.VISIBLE
            binding.nsvPage.visibility = View.GONE
        }
    }

    /**
     * Same as the empty branch of refreshList; no event is posted.
     */
    fun clearSelectedData() {
        mAdapter.clearList()
        mAdapter.notifyDataSetChanged()
        binding.llEmptyPage.visibility = View.VISIBLE
        binding.nsvPage.visibility = View.GONE
    }

    /**
     * Run in this order: first drop parts whose package no longer appears as a top-level row in
     * allList, then drop parts whose parent is in curSelectGoodsList, and only then hand
     * newPartsList to the adapter.
     */
    fun updateList(
        allList: List<CrmContractGoodsInfo>,
        newPartsList: List<CrmContractGoodsInfo>,
        curSelectGoodsList: List<CrmContractGoodsInfo>
    ) {
        // 删除所属套餐已不在列表中的配件
        val iterator = mAdapter.mList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next() //套餐配件

            if (item.parentId > 0) {
                var contained = false
                for (parentItem in allList) {
                    // 检查配件所属的套餐是否仍在列表中
                    if (parentItem.parentId == 0 && parentItem.productId == item.parentId) {
                        contained = true
                        break
                    }
                }
                if (!contained) iterator.remove()
            }
        }

        //移除父商品在当前选择列表中的配件
        val iterator2 = mAdapter.mList.iterator()
        while (iterator2.hasNext()) {
            val item = iterator2.next()

            var isRemove = false
            for (spare in curSelectGoodsList) {
                if (item.parentId > 0 && item.parentId == spare.productId) {
                    isRemove = true
                    break
                }
            }

            if (isRemove) iterator2.remove()

        }

        // With no new parts, the empty page is shown only if the pruning left nothing; otherwise
        // the visibility is left as it was.
        if (newPartsList.isNotEmpty()) {

            binding.llEmptyPage.visibility = View.GONE
            binding.nsvPage.visibility = View.VISIBLE
            mAdapter.setList(newPartsList)
        } else {
            if (ListUtils.isEmpty(mAdapter.mList)) {
                binding.llEmptyPage.visibility = View.VISIBLE
                binding.nsvPage.visibility = View.GONE
            }
        }

        mAdapter.notifyDataSetChanged()
    }

    /**
     * Normalises rows before saving. A package part keeps its parent in packageParentId, and every
     * other row gets null, which the constructor reads back. A membership card is fixed at nums 1,
     * and includeNums 0 becomes 1. It returns the adapter's own list rather than a copy, so edits
     * by the caller show up in this screen.
     */
    val selectGoodsList: MutableList<CrmContractGoodsInfo> get() {
        // 保存前整理套餐配件的父级关系
        if (!ListUtils.isEmpty(mAdapter.mList)) {
            for (goodsInfo in mAdapter.mList) {
                if (goodsInfo.parentProductType == "4" && goodsInfo.parentId > 0) {
                    goodsInfo.packageParentId = goodsInfo.parentId
                } else {
                    goodsInfo.packageParentId = null
                }

                if (goodsInfo.topType == 5) {
                    // 会员卡
                    goodsInfo.nums = 1
                }

                if (goodsInfo.includeNums == 0) {
                    goodsInfo.includeNums = 1
                }
            }
        }
        KLog.d("getSelectGoodsList", "getSelectGoodsList: ${mAdapter.mList.size}")
        return mAdapter.mList
    }
}
