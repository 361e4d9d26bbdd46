/*
 * Shows a paged list of enterprise sales for a chosen year, month and area, loaded through the
 * presenter, which delivers each page to updateList. The filter and the next page number are kept
 * in the current* fields. Every filter change, pull refresh or retry resets the page to 1 and asks
 * for a replacing load, while load-more asks for an appending one. Header taps in the adapter
 * either open the month dialog or ask the presenter for the area names. The presenter returns
 * those names to initAreaSelectDialog, which builds the area picker and shows it.
 */
package com.teldatro.crm.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.R
import com.teldatro.crm.adapter.CrmEnterPriseAdapter
import com.teldatro.crm.dialog.CommonWheelDialog
import com.teldatro.crm.iview.ICrmEnterpriseView
import com.teldatro.crm.presenter.CrmEnterprisePresenter
import com.teldatro.model.ungroup.CrmSaleListBean
import com.teldatro.model.ungroup.WheelBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog

import java.util.Calendar

class CrmEnterpriseFragment : BaseRefreshMvpFragment<ICrmEnterpriseView, CrmEnterprisePresenter>(), ICrmEnterpriseView {
    private lateinit var crmRecyclerView: RecyclerView

    private var crmEnterPriseAdapter: CrmEnterPriseAdapter? = null
    private var calendar: Calendar = Calendar.getInstance()

    private var currentMonth = ""  //当前月 当前月的数据
    private var currentArea: String? = ""    //大区
    private var currentYear = ""    //当前年
    /**
     * The page the next request asks for; updateList moves it one past the page just received.
     */
    private var currentPage = 1     //页码

    private var areaWheelDialog: CommonWheelDialog? = null
    private var sweetYMDHMDialog: SweetYMDHMDialog? = null


    override fun createPresenter(): CrmEnterprisePresenter {
        return CrmEnterprisePresenter()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_crm_enterprise
    }


    override fun initView() {
        crmRecyclerView = rootView.findViewById(R.id.recyclerview_crm_enterprise)

        presenter?.initialize()

        // Calendar.MONTH is zero-based, so January is stored here as "1".
        currentYear = "" + calendar[Calendar.YEAR].toString()
        currentMonth = "" + (calendar[Calendar.MONTH] + 1).toString() //外部点进来为当前月数据
        currentArea = getString(R.string.crm_all)   //外部点进来显示所有数据

        crmEnterPriseAdapter = CrmEnterPriseAdapter(activity, object : CrmEnterPriseAdapter.ICrmCallBack {
            override fun showMonthSelect() {
                //月份弹框
                sweetYMDHMDialog!!.show()
            }

            override fun showAreaSelect() {
                //区域
                presenter!!.getCrmArea(activity!!, this@CrmEnterpriseFragment)
            }
        })

        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        crmRecyclerView.layoutManager = manager
        crmRecyclerView.adapter = crmEnterPriseAdapter

        initRefresh()

        // The first load asks for the current month across all areas, page 1, replacing the list.
        presenter!!.getEnterpriseSalesList(activity!!, this, currentYear, currentMonth, currentArea!!, currentPage, true)
        initMonthSelectDialog()

        enableRefresh(true, true)
    }

    override fun requestDataRefresh() {
        currentPage = 1
        presenter!!.getEnterpriseSalesList(activity!!, this, currentYear, currentMonth, currentArea!!, currentPage, true)
    }

    override fun loadMoreData() {
        // Reuses currentPage as updateList already advanced it, and passes false so the new rows
        // are appended rather than replacing the list.
        presenter!!.getEnterpriseSalesList(activity!!, this, currentYear, currentMonth, currentArea!!, currentPage, false)
    }

    override fun onRetry() {
        currentPage = 1
        presenter!!.getEnterpriseSalesList(activity!!, this, currentYear, currentMonth, currentArea!!, currentPage, true)
    }


    /**
     * Runs for every page the presenter returns; isUpdate tells it whether the rows replace the
     * list or are appended to it.
     */
    override fun updateList(list: List<CrmSaleListBean.Content>, isUpdate: Boolean, monthReach: String?, monthTarget: String?, yearReach: String?, yearTarget: String?) {
        // Gives the adapter the filter values held at the time each response arrives.
        crmEnterPriseAdapter!!.setAreaMonth(currentArea, currentMonth, currentYear)

        if (isUpdate) {
            currentPage = 1
            crmEnterPriseAdapter!!.clearList()
        }
        // After a replacing load the page is reset to 1 and then becomes 2 here, so the next
        // load-more asks for page 2; each appended page moves it up by one more.
        currentPage++
        crmEnterPriseAdapter!!.setList(list)
        crmEnterPriseAdapter!!.setData(monthReach, monthTarget, yearReach, yearTarget)
        crmEnterPriseAdapter!!.notifyDataSetChanged()

        setRefresh(false)
    }

    override fun initAreaSelectDialog(data: List<String>?) {
        val list: MutableList<WheelBean> = ArrayList()
        list.clear()
        // The "all" entry comes first, using the same string as both its shown name and its real
        // value, so picking it sends the same area string that initView starts with.
        list.add(WheelBean(activity!!.getString(R.string.crm_all), activity!!.getString(R.string.crm_all)))
        for (index in data!!.indices) {
            list.add(WheelBean(data[index], data[index]))
        }

        areaWheelDialog = CommonWheelDialog(
                activity!!,
                activity!!.getString(R.string.crm_area_select), list)

        areaWheelDialog!!.setListener(object : CommonWheelDialog.IWheelCommListener {
            override fun onConfirm(newShowName: String?, newRealValue: String?) {
                // A null shown name falls back to "all"; otherwise the real value, not the shown
                // name, becomes the area filter.
                currentArea = if (newShowName == null) activity!!.getString(R.string.crm_all)
                else newRealValue
                setRefresh(true)
                currentPage = 1
                presenter!!.getEnterpriseSalesList(activity!!, this@CrmEnterpriseFragment, "$currentYear", currentMonth, currentArea!!, currentPage, true)
            }

            override fun onCancel() {

            }
        })

        // Guards against a second show call on a dialog that is already visible.
        if (!areaWheelDialog!!.isShowing)
            areaWheelDialog!!.show()
    }

    private fun initMonthSelectDialog() {
        sweetYMDHMDialog = SweetYMDHMDialog(activity, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                currentYear = "" + year.toString()
                // The year and month arrive as plain ints and are stored as text; a new month
                // choice also reloads from page 1 with the area filter kept as it was.
                currentMonth = "" + month.toString()

                setRefresh(true)
                currentPage = 1
                presenter!!.getEnterpriseSalesList(activity!!, this@CrmEnterpriseFragment, "$currentYear", currentMonth, currentArea!!, currentPage, true)
                sweetYMDHMDialog!!.dismiss()
            }

            override fun cancel() {
                sweetYMDHMDialog!!.dismiss()
            }

        }, 0)

    }


    override fun dealClickAction(v: View) {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {
    }

}
