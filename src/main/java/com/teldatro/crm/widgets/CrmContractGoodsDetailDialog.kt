/*
 * Bottom-sheet editor for one contract goods line: it shows a CrmContractGoodsInfo, lets the user
 * change count, bundled count, discount rate, discounted unit price, total amount and duration,
 * and returns the edited object through ICallBack. setData must supply the goods object before the
 * view is created, because onViewCreated builds the listeners and input dialogs and then calls
 * updateInfo, which reads it. Each edit writes into the shared goodsInfo and then recomputes
 * dependent fields: updateAllMoney rebuilds the total from price, count and years, while the rate,
 * unit-price and total dialogs derive each other. Accessory parts are listed through
 * ContractGoodsPartsAdapter and, for gift goods, follow the parent count.
 */
package com.teldatro.crm.widgets

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.crm.R
import com.teldatro.crm.adapter.ContractGoodsPartsAdapter
import com.teldatro.crm.databinding.DialogContractGoodsDetailBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.crm.CrmContractGoodsInfo
import com.teldatro.utils.BigDecimalUtil
import com.teldatro.utils.DictUtils
import com.teldatro.utils.ToastUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * mContext is cast to Activity when the parts adapter is built, so it must be an Activity or view
 * setup throws ClassCastException; isOnlyForShow hides the count row and the confirm button.
 */
class CrmContractGoodsDetailDialog constructor(val mContext: Context, val mCallback: ICallBack?, val mHandle: Handler, val isOnlyForShow: Boolean) : BottomSheetDialogFragment() {


    /**
     * Bound in onCreateView; every click handler and update method reads it, so none may run
     * before the view exists.
     */
    internal lateinit var binding: DialogContractGoodsDetailBinding
    /**
     * Set only through setData and edited in place, so the caller's object already carries the
     * changes before onConfirm hands it back.
     */
    internal lateinit var goodsInfo: CrmContractGoodsInfo

    /**
     * Shared by the plain count and the bundled count; its confirm handler picks the field from
     * topType.
     */
    private var dialog: ContractInputCountDialog? = null

    //折扣率dialog
    private var dialogDiscount: ContractInputCountDialog? = null

    //折扣单价
    private var dialogDiscountPrice: ContractInputCountDialog? = null

    //总销售额
    private var dialogAllPrice: ContractInputCountDialog? = null

    /**
     * Built in onViewCreated; updatePartsInfo and updateInfo rely on it being initialised first.
     */
    private lateinit var mPartsAdapter: ContractGoodsPartsAdapter

    private var selectYearMonthDialog: TaskSelectYearOrMonthFragment? = null

    private var decimalFormat4 = DecimalFormat("#0.0000")

    /**
     * Used with a format-then-parse round trip to round prices to five decimals, e.g. 170.123456
     * becomes "170.12346" and then 170.12346.
     */
    private var decimalFormat5 = DecimalFormat("#0.00000")

    /**
     * Rounds discount rates to seven decimals the same way, keeping more precision than prices.
     */
    private var decimalFormat7 = DecimalFormat("#0.0000000")

    /**
     * 1 means the duration is picked in years, 2 in months; internal because the year/month
     * listener gets this fragment and works with it.
     */
    internal var yearMonthType = 1

    /**
     * Number shown in the duration picker, in the unit given by yearMonthType.
     */
    internal var selectNum = 1

    /**
     * Inflates the layout without attaching it; the bottom-sheet host adds the returned root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogContractGoodsDetailBinding.bind(
                LayoutInflater.from(getContext()).inflate(R.layout.dialog_contract_goods_detail, container, false)
        )

        return binding.root
    }

    /**
     * Applies the app's bottom-sheet theme; setStyle has to run in onCreate, before the dialog is
     * created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    /**
     * Wires all controls, creates the input dialogs once, attaches the parts adapter and finally
     * fills the view from goodsInfo, so every field must be ready before updateInfo runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            // The parts check applies only when a count is set and productType is "4" or "1";
            // other types confirm without looking at parts.
            if (goodsInfo.nums > 0 && (goodsInfo.productType == "4"
                            || goodsInfo.productType == "1")) {
                // An empty accessory list skips the check; otherwise at least one part must be
                // selected or confirmation stops with a toast.
                if (goodsInfo.accessories.isNotEmpty()) {
                    var selectParts = false
                    for (part in goodsInfo.accessories) {
                        if (part.select) {
                            selectParts = true
                            break
                        }
                    }
                    if (!selectParts) {
                        ToastUtil.showToast(mContext, mContext.getString(R.string.crm_select_one_part_at_least))
                        return@setOnClickListener
                    }
                }
            }

            // The remark is copied from the text field only here, so cancelling leaves the
            // previous remark on goodsInfo.
            goodsInfo.remark = binding.etSaleRemark.text.toString()
            mCallback?.onConfirm(goodsInfo)
            dismiss()
        }


        binding.ivGoodsPlus.setOnClickListener {
            // Per the comment further down, parentProductType "4" marks a gift parent, and then
            // the count is fixed and cannot be changed.
            if (goodsInfo.parentProductType == "4") {
                return@setOnClickListener
            }
            goodsInfo.nums++
            binding.tvCount.text = goodsInfo.nums.toString()
            updateAllMoney()
            updatePartsInfo()
        }

        binding.ivGoodsMinus.setOnClickListener {
            if (goodsInfo.parentProductType == "4") {
                return@setOnClickListener
            }
            // The count never goes below zero, yet the total and parts are still recomputed.
            if (goodsInfo.nums > 0) {
                goodsInfo.nums--
                binding.tvCount.text = goodsInfo.nums.toString()
            }
            updateAllMoney()
            updatePartsInfo()
        }

        // Opens the shared count dialog prefilled with the current count, unless the parent is a
        // gift.
        binding.tvCount.setOnClickListener {
            if (goodsInfo.parentProductType != "4") {
                dialog?.setNum(goodsInfo.nums)
                dialog?.show()
            }
        }

        //打包数
        binding.ivPackCountMinus.setOnClickListener {
            // The bundled-count controls work only when topType is 5; for any other type they do
            // nothing.
            if (goodsInfo.topType != 5) {
                return@setOnClickListener
            }
            if (goodsInfo.includeNums > 0) {
                goodsInfo.includeNums--
                binding.tvPackIncludeCount.text = goodsInfo.includeNums.toString()
            }
            updateAllMoney()
            updatePartsInfo()
        }

        binding.ivPackCountPlus.setOnClickListener {
            if (goodsInfo.topType != 5) {
                return@setOnClickListener
            }
            goodsInfo.includeNums++
            binding.tvPackIncludeCount.text = goodsInfo.includeNums.toString()
            updateAllMoney()
            updatePartsInfo()
        }

        binding.tvPackIncludeCount.setOnClickListener {
            if (goodsInfo.topType != 5) {
                return@setOnClickListener
            }
            dialog?.setNum(goodsInfo.includeNums)
            dialog?.show()
        }


        //折扣率
        binding.tvDiscount.setOnClickListener {
            if (goodsInfo.parentProductType != "4") {
                // The rate is stored as a fraction but edited as a percentage, so 0.85 is shown in
                // the dialog as 85.
                dialogDiscount?.setNum((goodsInfo.discount * 100).toFloat())
                dialogDiscount?.show()
            }
        }

        binding.tvDiscountUnitPrice.setOnClickListener {
            if (goodsInfo.parentProductType != "4") {
                dialogDiscountPrice?.setNum(goodsInfo.salePrice)
                dialogDiscountPrice?.show()
            }
        }


        // The total dialog stays closed until the relevant count is non-zero: includeNums when
        // topType is 5, nums otherwise.
        binding.tvAllMoney.setOnClickListener {
            //parentProductType = 4 : 父商品为赠品
            if (goodsInfo.parentProductType != "4") {
                if (goodsInfo.topType == 5) {
                    if (goodsInfo.includeNums == 0) {
                        ToastUtil.showToast(mContext, getString(R.string.crm_pls_input, getString(R.string.crm_num)))
                        return@setOnClickListener
                    }
                } else {
                    if (goodsInfo.nums == 0) {
                        ToastUtil.showToast(mContext, getString(R.string.crm_pls_input, getString(R.string.crm_num)))
                        return@setOnClickListener
                    }
                }
                dialogAllPrice?.setNum(goodsInfo.totalPrice)
                dialogAllPrice?.show()
            }
        }

        //选择年月
        binding.tvYear.setOnClickListener {
            // A whole number of years picks the year unit; for example 1.5 years leaves remainder
            // 0.5, which selects months.
            yearMonthType = if ((goodsInfo.years % 1).toFloat() == 0f) { //没有小数点，那就是年选项
                1
            } else {
                2
            }
            // In months the picker value is years times 12, so 1.5 becomes BigDecimal 18.0,
            // rounded to one decimal and truncated to 18; 2.0 years stays 2 in year mode.
            selectNum = if (yearMonthType == 2) BigDecimal(goodsInfo.years * 12).setScale(1, RoundingMode.HALF_UP).toInt() else goodsInfo.years.toInt()
            // The picker is created once, with range arguments 10 and 36, and reused; it cannot be
            // dismissed by tapping outside.
            if (selectYearMonthDialog == null) {
                selectYearMonthDialog = TaskSelectYearOrMonthFragment(yearMonthType, selectNum, 10, 36, getString(R.string.str_plz_select_duration_type), CrmContractGoodsDetailYearMonthListener(this)).apply {
                    setCancelable(false)
                }
            }
            // Showing it while it is already added would throw, so the fresh unit and value are
            // pushed only when it is not attached.
            if (!selectYearMonthDialog!!.isAdded) {
                selectYearMonthDialog?.updateData(yearMonthType, selectNum)
                selectYearMonthDialog?.show(childFragmentManager, "SELECT_YEAR_MONTH")
            }
        }


        // Created once per fragment instance; the -1 input type and null title are passed as they
        // stand.
        if (dialog == null) {
            dialog = ContractInputCountDialog(mContext, object : ContractInputCountDialog.CallBack {
                override fun onConfirm(inputNumStr: String) {
                    // The entered text goes to includeNums when topType is 5 and to nums
                    // otherwise, matching which control opened the dialog.
                    if (goodsInfo.topType == 5) {
                        goodsInfo.includeNums = inputNumStr.toInt()
                        binding.tvPackIncludeCount.text = inputNumStr
                    } else {
                        goodsInfo.nums = inputNumStr.toInt()
                        binding.tvCount.text = inputNumStr
                    }
                    updateAllMoney()
                    updatePartsInfo()
                }
            }, -1, null)
            dialog?.setCancelable(false)
        }

        if (dialogDiscount == null) {
            dialogDiscount = ContractInputCountDialog(mContext, object : ContractInputCountDialog.CallBack {
                override fun onConfirm(inputNumStr: String) {
                    // A percentage of 85 becomes 0.85 after division and seven-decimal rounding.
                    goodsInfo.discount = decimalFormat7.format(inputNumStr.toDouble() / 100).toDouble()
                    binding.tvDiscount.text = mContext.getString(R.string.crm_percent_5f, goodsInfo.discount * 100)
                    // The discounted unit price follows the rate: unit price 200 at rate 0.85
                    // gives 170.0, rounded to five decimals.
                    goodsInfo.salePrice = decimalFormat5.format(BigDecimalUtil.mul(goodsInfo.unitPrice, goodsInfo.discount).toDouble()).toDouble()
                    binding.tvDiscountUnitPrice.text = mContext.getString(R.string.crm_rmb, goodsInfo.salePrice.toString())
                    updateAllMoney()
                }
            }, InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL, getString(R.string.crm_discount))
            dialogDiscount?.setCancelable(false)
            dialogDiscount!!.setLength(5)
        }


        if (dialogDiscountPrice == null) {
            dialogDiscountPrice = ContractInputCountDialog(mContext, object : ContractInputCountDialog.CallBack {
                override fun onConfirm(inputNumStr: String) {
                    goodsInfo.salePrice = decimalFormat5.format(inputNumStr.toDouble()).toDouble()
                    binding.tvDiscountUnitPrice.text = mContext.getString(R.string.crm_rmb, goodsInfo.salePrice.toString())
                    // A zero list price would make the ratio a division by zero, so the rate is
                    // set to 0 instead.
                    if (goodsInfo.unitPrice == 0.0) {
                        goodsInfo.discount = 0.0
                    } else {
                        // Rate = sale price / list price, e.g. 170 / 200 = 0.85, computed at scale
                        // 10 and then rounded to seven decimals.
                        goodsInfo.discount = decimalFormat7.format(BigDecimalUtil.div(goodsInfo.salePrice, goodsInfo.unitPrice, 10).toDouble()).toDouble()
                    }
                    binding.tvDiscount.text = mContext.getString(R.string.crm_percent_5f, goodsInfo.discount * 100)
                    updateAllMoney()
                }
            }, InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL, getString(R.string.crm_discount_unit_price2)).apply {
                setCancelable(false)
                setLength(5)
                setAllowInputZero(true)
                // Zero is accepted, and the value is capped at 1000000.
                setMaxValue(1000000)
            }
        }


        if (dialogAllPrice == null) {
            dialogAllPrice = ContractInputCountDialog(mContext, object : ContractInputCountDialog.CallBack {
                override fun onConfirm(inputNumStr: String) {
                    // The entered total is stored as it stands and updateAllMoney is not called
                    // here, since recomputing would overwrite the user's figure.
                    val totalNum = inputNumStr.toDouble()
                    goodsInfo.totalPrice = totalNum
                    binding.tvAllMoney.text = mContext.getString(R.string.crm_rmb, decimalFormat5.format(goodsInfo.totalPrice))

                    // The unit price is derived back from the total: topType 1 passes total, years
                    // and count to BigDecimalUtil.div at scale 10, other types pass total and
                    // count at scale 5.
                    val discountUnitPrice = if (goodsInfo.topType == 1) {
                        BigDecimalUtil.div(totalNum.toString(), goodsInfo.years.toString(), goodsInfo.nums.toString(), 10).toDouble()
                    } else {
                        BigDecimalUtil.div(totalNum.toString(), goodsInfo.nums.toString(), 5).toDouble()
                    }

                    goodsInfo.salePrice = decimalFormat5.format(discountUnitPrice).toDouble()

                    // The rate is then derived from the new unit price, or forced to 0 for a zero
                    // list price, as in the unit-price dialog.
                    if (goodsInfo.unitPrice == 0.0) {
                        goodsInfo.discount = 0.0
                    } else {
                        goodsInfo.discount = decimalFormat7.format(BigDecimalUtil.div(goodsInfo.salePrice, goodsInfo.unitPrice, 7).toDouble()).toDouble()
                    }
                    binding.tvDiscountUnitPrice.text = mContext.getString(R.string.crm_rmb, goodsInfo.salePrice.toString())
                    binding.tvDiscount.text = mContext.getString(R.string.crm_percent_5f, goodsInfo.discount * 100)
                }
            }, InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL, getString(R.string.crm_all_money))
            dialogAllPrice?.setCancelable(false)
            dialogAllPrice!!.setLength(5)
            dialogAllPrice!!.setAllowInputZero(true)
            // The cap 10e9f is 1.0E10.
            dialogAllPrice?.setMaxValue(10e9f.toDouble())
        }



        // Both adapter callbacks are empty, so item clicks and selections change nothing here
        // beyond what the adapter itself does.
        mPartsAdapter = ContractGoodsPartsAdapter(mContext as Activity, isOnlyForShow, object : ContractGoodsPartsAdapter.IClickListener {
            override fun onItemClick(position: Int) {
            }

            override fun onItemSelect() {
            }
        })
        binding.rcyRecommendParts.adapter = mPartsAdapter
        binding.rcyRecommendParts.layoutManager = LinearLayoutManager(mContext)

        // Hidden in show-only mode; updateInfo may hide the count row later for topType 5
        // regardless.
        binding.llInputCount.visibility = if (isOnlyForShow) View.GONE else View.VISIBLE
        binding.tvConfirm.visibility = if (isOnlyForShow) View.GONE else View.VISIBLE

        updateInfo()
    }

    /**
     * Only productType "4" goods copy their count onto every accessory, so gift parts always match
     * the parent count.
     */
    private fun updatePartsInfo() {
        if (goodsInfo.productType == "4") {
            for (data in goodsInfo.accessories) {
                data.nums = goodsInfo.nums
            }
            mPartsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Recomputes totalPrice and the money labels from the current goodsInfo; every count, rate and
     * price edit except a typed total ends here.
     */
    internal fun updateAllMoney() {
        val allMoney = when (goodsInfo.topType) {
            5 -> {
                var settlementPriceTemp = 0.0
                // The tier factor defaults to 1.0 and the settlement price to 0.0 when no tier
                // applies or the list is null or empty.
                val discountUnitPrice = when {
                    goodsInfo.discountTiersList.isNullOrEmpty() -> {
                        1.0
                    }
                    else -> {
                        var discountUnitPriceTemp = 1.0
                        // Tiers are scanned in list order and the first match wins; a tier with no
                        // maxQuantity matches any count as soon as it is reached.
                        for (i in goodsInfo.discountTiersList!!.indices) {
                            if (goodsInfo.discountTiersList!![i].maxQuantity == null) {
                                discountUnitPriceTemp = (goodsInfo.discountTiersList!![i].discountRate.toDouble() / 100)
                                settlementPriceTemp = goodsInfo.discountTiersList!![i].settlementPrice.toDouble()
                                break
                            } else {
                                // Bounds are inclusive: tiers 1..5 at 100% and 6..(open) at 90%
                                // give factor 0.9 for includeNums 8.
                                if (goodsInfo.discountTiersList!![i].minQuantity <= goodsInfo.includeNums && goodsInfo.includeNums <= goodsInfo.discountTiersList!![i].maxQuantity!!) {
                                    discountUnitPriceTemp = (goodsInfo.discountTiersList!![i].discountRate.toDouble() / 100)
                                    settlementPriceTemp = goodsInfo.discountTiersList!![i].settlementPrice.toDouble()
                                    break
                                }
                            }
                        }
                        discountUnitPriceTemp
                    }
                }

                // Bundle original price = includeNums × tier factor × unit price, e.g. 8 × 0.9 ×
                // 100 = 720.
                val originPrice = (goodsInfo.includeNums * discountUnitPrice) * goodsInfo.unitPrice
                binding.tvUnitPrice.text = decimalFormat5.format(originPrice)
                binding.tvDiscountUnitPrice.text = mContext.getString(R.string.crm_rmb, decimalFormat5.format(originPrice * goodsInfo.discount))
                binding.tvSettlementPrice.text = mContext.getString(R.string.crm_rmb, decimalFormat5.format(settlementPriceTemp * goodsInfo.includeNums))
                goodsInfo.settlementPrice = (settlementPriceTemp * goodsInfo.includeNums).toFloat()
                // The bundle total also multiplies by years and the discount rate: 720 × 2 × 0.85
                // = 1224.
                originPrice * goodsInfo.years * goodsInfo.discount
            }
            1 -> {
                // topType 1 totals sale price × count × years, e.g. 170 × 3 × 2 = 1020; all other
                // types use sale price × count.
                BigDecimalUtil.mul(
                        BigDecimalUtil.mul(goodsInfo.salePrice.toString(), goodsInfo.nums.toString()).toString(),
                        goodsInfo.years.toString()).toDouble()
            }
            else -> {
                BigDecimalUtil.mul(goodsInfo.salePrice.toString(), goodsInfo.nums.toString()).toDouble()
            }
        }

        // Stored back on goodsInfo, so the callback receives the recomputed total.
        goodsInfo.totalPrice = allMoney
        binding.tvAllMoney.text = mContext.getString(R.string.crm_rmb, decimalFormat5.format(allMoney))
        updateLimitPrice()
    }

    /**
     * Fills every field from goodsInfo once when the view is created, adjusting some goodsInfo
     * values on the way.
     */
    private fun updateInfo() {
        ImageLoader.load(mContext, goodsInfo.fileurl, R.drawable.ico_default_image_light, binding.ivGoodsPic)
        binding.tvGoodsName.text = goodsInfo.productName


        // For topType 5 a non-null packageOriginalPrice replaces both the sale and the list price
        // before anything is displayed.
        if (goodsInfo.topType == 5 && goodsInfo.packageOriginalPrice != null) {
            goodsInfo.salePrice = goodsInfo.packageOriginalPrice!!
            goodsInfo.unitPrice = goodsInfo.packageOriginalPrice!!
        }

        binding.tvGoodsPrice.text = mContext.getString(R.string.crm_rmb, goodsInfo.unitPrice.toString())
        binding.tvGoodsUnit.text = "/" + DictUtils.getDname("unit", goodsInfo.unit)
        binding.tvCount.text = goodsInfo.nums.toString()

        // The no-stock label shows only when storeQty is exactly 0; a null quantity counts as in
        // stock.
        if (goodsInfo.storeQty == null || goodsInfo.storeQty != 0) {
            binding.tvNoQty.visibility = View.GONE
        } else {
            binding.tvNoQty.visibility = View.VISIBLE

        }
        binding.tvPackIncludeCount.text = goodsInfo.includeNums.toString()

        binding.tvDiscount.text = mContext.getString(R.string.crm_percent_5f, goodsInfo.discount * 100)
        binding.tvDiscountUnitPrice.text = mContext.getString(R.string.crm_rmb, decimalFormat5.format(goodsInfo.salePrice))
        binding.tvSettlementPrice.text = mContext.getString(R.string.crm_rmb, decimalFormat5.format(goodsInfo.settlementPrice))
        updateLimitPrice()
        updateAllMoney()

        // Duration controls appear only for topType 1 and 5; the month value here uses roundToInt,
        // e.g. 1.5 years gives 18.
        if (goodsInfo.topType == 1 || goodsInfo.topType == 5) {
            binding.vYear.visibility = View.VISIBLE
            binding.llYear.visibility = View.VISIBLE
            yearMonthType = if ((goodsInfo.years % 1).toFloat() == 0f) { //没有小数点，那就是年选项
                1
            } else {
                2
            }
            selectNum = if (yearMonthType == 2) (goodsInfo.years * 12).roundToInt() else goodsInfo.years.toInt()

            binding.tvYearMonthType.text = getString(if (yearMonthType == 1) R.string.year else R.string.month)
            binding.tvYear.text = selectNum.toString()
        } else {
            binding.vYear.visibility = View.GONE
            binding.llYear.visibility = View.GONE
        }

        // For topType 5 the bundled-count row replaces the plain count row, and the unit price
        // label shows the tiered bundle price computed as in updateAllMoney.
        if (goodsInfo.topType == 5) {
            binding.llInputCount.visibility = View.GONE
            binding.llIncludeCount.visibility = View.VISIBLE
            binding.viewIncludeCountDivider.visibility = View.VISIBLE

            val discountUnitPrice = when {
                goodsInfo.discountTiersList.isNullOrEmpty() -> {
                    1.0
                }
                else -> {
                    var discountUnitPriceTemp = 1.0
                    for (i in goodsInfo.discountTiersList!!.indices) {
                        if (goodsInfo.discountTiersList!![i].maxQuantity == null) {
                            discountUnitPriceTemp = (goodsInfo.discountTiersList!![i].discountRate.toDouble() / 100)
                            break
                        } else {
                            if (goodsInfo.discountTiersList!![i].minQuantity <= goodsInfo.includeNums && goodsInfo.includeNums <= goodsInfo.discountTiersList!![i].maxQuantity!!) {
                                discountUnitPriceTemp = (goodsInfo.discountTiersList!![i].discountRate.toDouble() / 100)
                                break
                            }
                        }
                    }
                    discountUnitPriceTemp
                }
            }
            val originPrice = (goodsInfo.includeNums * discountUnitPrice) * goodsInfo.unitPrice
            binding.tvUnitPrice.text = decimalFormat5.format(originPrice)
        } else {
            binding.tvUnitPrice.text = goodsInfo.unitPrice.toString()
        }
        binding.tvGoodsDescribe.text = goodsInfo.description
        // The remark is written 100 ms later through mHandle rather than at once, so the binding
        // must still be valid when the post runs.
        mHandle.postDelayed({
            binding.etSaleRemark.setText(goodsInfo.remark)
        }, 100)

        // Accessories are removed from goodsInfo itself when the list is empty or productType is
        // "2", so the confirmed object then carries no parts.
        if (ListUtils.isEmpty(goodsInfo.accessories) || goodsInfo.productType == "2") {
            goodsInfo.accessories.clear()
            binding.llRecommendParts.visibility = View.GONE
            binding.vRecommendParts.visibility = View.GONE
        } else {
            //4:赠品
            if (goodsInfo.productType == "4") {
                for (info in goodsInfo.accessories) {
                    info.unitPrice = 0.0
                    info.parentProductType = goodsInfo.productType
                }
            }
            mPartsAdapter.refreshList(goodsInfo.accessories)
            binding.llRecommendParts.visibility = View.VISIBLE
            binding.vRecommendParts.visibility = View.VISIBLE
        }
    }


    interface ICallBack {
        fun onConfirm(goodsInfo: CrmContractGoodsInfo)
    }

    /**
     * Must be called before the fragment is shown; the object is kept by reference and edited
     * directly.
     */
    fun setData(goodsInfo: CrmContractGoodsInfo) {
        this.goodsInfo = goodsInfo
    }

    /**
     * 是否低于最低售价
     */
    private fun isBelowLimitPrice(): Boolean {
        // Returns true whenever minimumPrice is set; no price comparison takes place.
        if (goodsInfo.minimumPrice != null) {
            return true
        }
        return false
    }

    /**
     * 更新低于最低售价
     */
    private fun updateLimitPrice() {
        // Shows the minimum-price row with minimumPrice at five decimals, or hides the row and its
        // divider.
        if (isBelowLimitPrice()) {
            binding.llLimitPrice.visibility = View.VISIBLE
            binding.vLimitPrice.visibility = View.VISIBLE
            binding.tvLimitPrice.text = mContext.getString(R.string.crm_rmb, decimalFormat5.format(goodsInfo.minimumPrice))
        } else {
            binding.llLimitPrice.visibility = View.GONE
            binding.vLimitPrice.visibility = View.GONE
        }
    }
}
