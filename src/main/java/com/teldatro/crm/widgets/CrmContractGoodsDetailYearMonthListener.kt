/*
 * Applies a year-or-month choice to CrmContractGoodsDetailDialog. It records the type and number,
 * updates both labels, stores the duration in years on goodsInfo and recalculates the totals.
 */
package com.teldatro.crm.widgets

import com.teldatro.crm.R
import java.math.BigDecimal
import java.math.RoundingMode

class CrmContractGoodsDetailYearMonthListener(private val detailDialog: CrmContractGoodsDetailDialog) : TaskSelectYearOrMonthFragment.OnConfirmClickListener{
    override fun onConfirm(type: Int, number: Int) {
        detailDialog.yearMonthType = type
        detailDialog.selectNum = number
        detailDialog.binding.tvYearMonthType.text = detailDialog.getString(if (detailDialog.yearMonthType == 1) R.string.year else R.string.month)
        detailDialog.binding.tvYear.text = number.toString()

        //月、年转换公式：
        //年 = 月/12
        val year: Double = if (detailDialog.yearMonthType == 1) number.toDouble() else BigDecimal(number.toString()).divide(BigDecimal("12"), 7, RoundingMode.HALF_UP).toDouble()
        // Months become years rounded to 7 places, e.g. 18 gives 1.5 and 5 gives 0.4166667. years
        // must be set before updateAllMoney runs.
        detailDialog.goodsInfo.years = year
        detailDialog.updateAllMoney()
    }
}
