/*
 * Shows payee records for one chosen month, with a bill count and total amount above the list. The
 * month string selectMonth starts as the current month and changes through a month dialog. Both
 * the pull-to-refresh listener and the dialog's confirm pass it to the presenter, which answers
 * through getPayeeRecordSuccess or onError. initViews ends with autoRefresh, so the first request
 * goes through the refresh listener using the initial month.
 */
package com.teldatro.crm.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.crm.R
import com.teldatro.crm.adapter.CrmPayeeRecordListAdapter
import com.teldatro.crm.databinding.ActivityCrmPayeeRecordBinding
import com.teldatro.crm.iview.ICrmPayeeRecord
import com.teldatro.crm.presenter.CrmPayeeRecordPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmPayeeRecordData
import com.teldatro.model.crm.CrmPayeeRecordInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class CrmPayeeRecordActivity : BaseMvpBindingActivity<ICrmPayeeRecord, CrmPayeeRecordPresenter, ActivityCrmPayeeRecordBinding>(), ICrmPayeeRecord {
    private lateinit var selectMonthDialog: SweetYMDHMDialog
    /**
     * The refresh listener reads this when it fires, so a month picked in the dialog also applies
     * to every later pull-to-refresh.
     */
    var selectMonth = ""
    private lateinit var mAdapter: CrmPayeeRecordListAdapter
    override fun dealClickAction(v: View?) {
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.llSelectMonth.setOnClickListener {
            // selectMonthDialog is lateinit and created in initViews, so this click must not
            // happen before initViews has run.
            selectMonthDialog.show()
        }
        binding.smartRefreshLayout.setOnRefreshListener {
            presenter?.getPayeeRecordByMonth(this, selectMonth)
        }
    }

    override fun initViews() {
        selectMonthDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                // Built from the year, a hyphen and the month passed through
                // CommonUtils.intTo2String; it replaces the month used for every later request.
                selectMonth = StringBuilder().append(year).append("-").append(CommonUtils.intTo2String(month)).toString()
                binding.tvDate.text = selectMonth
                // Calls the presenter directly rather than through the refresh layout's listener.
                presenter?.getPayeeRecordByMonth(this@CrmPayeeRecordActivity, selectMonth)
                selectMonthDialog.dismiss()
            }

            override fun cancel() {
                selectMonthDialog.dismiss()
            }
        }, 0)
        mAdapter = CrmPayeeRecordListAdapter(this)
        binding.rcyRecordList.layoutManager = LinearLayoutManager(this)
        binding.rcyRecordList.adapter = mAdapter
        // Set before autoRefresh below, because the refresh listener sends this value as the first
        // request's month.
        selectMonth = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM.value, Locale.getDefault()).format(Date())
        binding.tvDate.text = selectMonth
        // The counters start at zero and keep their last values when a response is null.
        binding.tvBillCount.text = getString(R.string.crm_payee_count, 0)
        binding.tvAmount.text = getString(R.string.crm_rmb, "0")
        binding.smartRefreshLayout.autoRefresh()
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun createPresenter(): CrmPayeeRecordPresenter {
        return CrmPayeeRecordPresenter()
    }

    override fun getPayeeRecordSuccess(recordData: CrmPayeeRecordData?) {
        setRefresh(false)
        if (recordData == null) {
            binding.stateview.showEmpty()
            return
        }
        // Counts the rows in the response, before the extra blank entry is added below.
        binding.tvBillCount.text = getString(R.string.crm_payee_count, recordData.recordList?.size ?: 0)
        binding.tvAmount.text = getString(R.string.crm_rmb, recordData.totalAmount)
        if (ListUtils.isEmpty(recordData.recordList)) {
            binding.stateview.showEmpty()
            return
        }
        binding.stateview.showContent()
        // Copying into a new list lets a blank CrmPayeeRecordInfo be appended without changing
        // recordData.recordList. As a result, the adapter receives one more row than the count
        // shown.
        val list = ArrayList<CrmPayeeRecordInfo>()
        list.addAll(recordData.recordList!!)
        list.add(CrmPayeeRecordInfo())
        mAdapter.refreshList(list)
    }

    /**
     * Only stops the indicator and shows the message; the list, counters and state view keep their
     * previous content.
     */
    override fun onError(msg: String?) {
        setRefresh(false)
        ToastUtil.showToast(this, msg)
    }
}
