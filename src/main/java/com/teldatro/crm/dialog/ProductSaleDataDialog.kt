/*
 * Shows a bottom-sheet table of per-product sales figures with six sortable columns and pages
 * further rows in from the server. The caller hands in the first page and the active sort field
 * through setData before the dialog builds its view. initContentView then turns those records into
 * header and row entities. Header clicks and load-more requests both go through getData, which
 * calls CrmApi using the shared pageNum, pageSize, sortName and sortType state. Each response
 * replaces or extends mRecords, and setNewData rebuilds the whole table from that list.
 */
package com.teldatro.crm.dialog

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.R
import com.teldatro.crm.databinding.DialogProductSaleDataBinding
import com.teldatro.model.crm.CrmProductSaleData
import com.teldatro.model.crm.ProductSaleRecords
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldatroBottomSheetNoTitleDialogFragment
import com.teldatro.widget.tabview.TableGroupLayout
import com.teldatro.widget.tabview.adapter.TableGroupContentAdapter
import com.teldatro.widget.tabview.base.ITableContent
import com.teldatro.widget.tabview.base.ITableHeader
import com.teldatro.widget.tabview.entity.TableGroupContentEntity
import com.teldatro.widget.tabview.entity.TableGroupHeaderEntity
import com.socks.library.KLog

/**
 * The activity supplies colours and the context for the header views, and it shows the toasts.
 * httpCycleContext is passed into every product-sale request.
 */
class ProductSaleDataDialog(val activity: Activity, val httpCycleContext: HttpCycleContext) : TeldatroBottomSheetNoTitleDialogFragment() {

    /**
     * Assigned only in getViewBindingView, so every other view access depends on that inflation
     * having run first.
     */
    private lateinit var viewBinding: DialogProductSaleDataBinding

    override fun getViewBindingView(): View {
        viewBinding = DialogProductSaleDataBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * Holds the six column headers in display order. Header clicks look up titles here by
     * position, so the list is rebuilt together with the rows.
     */
    private var tableGroupHeaderEntityList: MutableList<ITableHeader>? = null

    /**
     * Each entry is one product row, and its cells line up by index with the headers.
     */
    private var tableContentList: MutableList<ITableContent>? = null
    /**
     * The rows shown so far, which is the initial page plus any pages appended by getData. It
     * stays null until setData is called.
     */
    private var mRecords: List<ProductSaleRecords>? = null

    /**
     * The table and its header-click listener are built only when setData ran before the view was
     * created. Otherwise only the title, close button and load-more handler are set up.
     */
    override fun initContentView() {
        viewBinding.tvTitle.text = getString(R.string.str_product_sale_data)
        if (mRecords != null) {
            tableGroupHeaderEntityList = ArrayList()
            tableContentList = ArrayList()
            // The sort indicator is -1 for columns that are not the current sort field. For the
            // current field it is 0 when sortType is 2 and 1 otherwise. For example, with sortName
            // "price" and sortType 2, only the publish-price header gets 0.
            tableGroupHeaderEntityList?.add(TableGroupHeaderEntity(getString(R.string.str_highest_transaction_price), true, if (sortName == "highestPrice") if (sortType == 2) 0 else 1 else -1))
            tableGroupHeaderEntityList?.add(TableGroupHeaderEntity(getString(R.string.str_high_price_exception), true, if (sortName == "highExpiry") if (sortType == 2) 0 else 1 else -1))
            tableGroupHeaderEntityList?.add(TableGroupHeaderEntity(getString(R.string.str_publish_price), true, if (sortName == "price") if (sortType == 2) 0 else 1 else -1))
            tableGroupHeaderEntityList?.add(TableGroupHeaderEntity(getString(R.string.str_lowest_transaction_price), true, if (sortName == "lowestPrice") if (sortType == 2) 0 else 1 else -1))
            tableGroupHeaderEntityList?.add(TableGroupHeaderEntity(getString(R.string.str_low_price_exception), true, if (sortName == "lowExpiry") if (sortType == 2) 0 else 1 else -1))
            tableGroupHeaderEntityList?.add(TableGroupHeaderEntity(getString(R.string.operating_index_sales_count), true, if (sortName == "totalCount") if (sortType == 2) 0 else 1 else -1))

            mRecords?.forEach {
                val tableGroupContentEntity = TableGroupContentEntity()
                KLog.d("TAG", it.toString())
                val tableContents = ArrayList<ITableContent>()
                // The cells are added in the same order as the headers above. Reordering one list
                // without the other would put values under the wrong column.
                val highestPrice: TableGroupContentEntity = TableGroupContentEntity(it.productName, it.highestPrice.toString())
                // The two exception ratios are multiplied by 100 and shown with a percent sign.
                // The other four values are shown with plain toString.
                val highExpiry: TableGroupContentEntity = TableGroupContentEntity(it.productName, (it.highExpiry*100).toString()+"%")
                val price: TableGroupContentEntity = TableGroupContentEntity(it.productName, it.price.toString())
                val lowestPrice: TableGroupContentEntity = TableGroupContentEntity(it.productName, it.lowestPrice.toString())
                val lowExpiry: TableGroupContentEntity = TableGroupContentEntity(it.productName, (it.lowExpiry*100).toString()+"%")
                val totalCount: TableGroupContentEntity = TableGroupContentEntity(it.productName, it.totalCount.toString())
                tableContents.add(highestPrice)
                tableContents.add(highExpiry)
                tableContents.add(price)
                tableContents.add(lowestPrice)
                tableContents.add(lowExpiry)
                tableContents.add(totalCount)

                // The product name labels the row and is also stored with every cell.
                tableGroupContentEntity.setRowDataList(tableContents, it.productName)
                tableContentList?.add(tableGroupContentEntity)
            }
            viewBinding.tabGroupLayout.setHeaderData(tableGroupHeaderEntityList, activity )
            viewBinding.tabGroupLayout.setHeaderTitle(getString(R.string.crm_goods_name))
            viewBinding.tabGroupLayout.setHeaderTitleTextSize(12)
            viewBinding.tabGroupLayout.setHeaderTitleTextColor(ContextCompat.getColor(activity,R.color.color_FF333333));
            val tableGroupContentAdapter = TableGroupContentAdapter()
            viewBinding.tabGroupLayout.setContentAdapter(tableGroupContentAdapter)
            viewBinding.tabGroupLayout.refreshContentData(tableContentList)
            // A header click maps the indicator it reports onto sortType. A 0 becomes 2 and a 1
            // becomes 1, and any other value leaves sortType as it was.
            viewBinding.tabGroupLayout.setOnTableClickListener(object : TableGroupLayout.OnTableClickListener {
                override fun onHeaderItemClick(position: Int, sort: Int) {
                    when (sort) {
                        0 -> {
                            sortType = 2
                        }
                        1 -> sortType = 1
                    }
                    // This only logs whether the clicked column matches sortName. Because sortName
                    // holds a field key and not a title, the comparison normally falls through to
                    // the other-column branch.
                    if (tableGroupHeaderEntityList!![position].headerTitle == sortName) KLog.d("CrmHomeCardListFragment", "点击当前列") else KLog.d("CrmHomeCardListFragment", "点击其他列")
                    // sortName takes the raw title first, so a title that matches none of the
                    // branches below is sent to the server unchanged.
                    sortName = tableGroupHeaderEntityList!![position].headerTitle
                    // map the clicked header title to the field name used for sorting
                    when (tableGroupHeaderEntityList!![position].headerTitle) {
                        getString(R.string.crm_goods_name) -> {
                            sortName = "productName"
                        }
                        getString(R.string.str_highest_transaction_price) -> {
                            sortName = "highestPrice"
                        }
                        getString(R.string.str_high_price_exception) -> {
                            sortName = "highExpiry"
                        }
                        getString(R.string.str_publish_price) -> {
                            sortName = "price"
                        }
                        getString(R.string.str_lowest_transaction_price) -> {
                            sortName = "lowestPrice"
                        }
                        getString(R.string.str_low_price_exception) -> {
                            sortName = "lowExpiry"
                        }
                        getString(R.string.operating_index_sales_count) -> {
                            sortName = "totalCount"
                        }
                    }
                    // A new sort restarts at the first page, so getData replaces mRecords instead
                    // of appending to it.
                    pageNum = 1
                    getData(pageNum, pageSize, sortName, sortType)
                }

                override fun onHeaderTitleClick() {}

            })
        }

        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        // Pull-to-refresh is turned off, and new data arrives only through load-more or a header
        // click.
        viewBinding.smartRefreshLayout.setEnableRefresh(false)
        viewBinding.smartRefreshLayout.setOnLoadMoreListener {
            // The pre-increment advances the shared pageNum before the request, so the next
            // load-more asks for the page after this one.
            getData(++pageNum, pageSize, sortName, sortType)
        }
    }

    /**
     * This must run before the dialog's view is created, or initContentView skips building the
     * table. sortType keeps its current value, which starts at 2.
     */
    fun setData(records: List<ProductSaleRecords>, sortName: String) {
        mRecords = records
        this.sortName = sortName
    }

    /**
     * These fields hold the paging and sort state shared by header clicks, load-more and the
     * header indicators. They start at page 1 with 10 rows, sorted by totalCount with sortType 2.
     */
    private var pageSize = 10
    private var pageNum = 1
    private var sortName = "totalCount"
    private var sortType = 2



    /**
     * The parameters shadow the fields with the same names, so pageNum here is the value the
     * caller passed in.
     */
    fun getData(pageNum: Int, pageSize: Int, sortName: String, sortType: Int) {

        CrmApi.getInstance().getProductSaleData(CrmParamSet.getProductSaleData(httpCycleContext, sortName, sortType, pageNum, pageSize), object : OnResponseCallback<CrmProductSaleData>() {
            override fun onSuccess(data: CrmProductSaleData?) {
                super.onSuccess(data)
                // finishLoadMore is called in the success, business-error and failure callbacks,
                // so the loading footer stops whatever the outcome.
                viewBinding.smartRefreshLayout.finishLoadMore()

                data?.let {
                    // Page 1 replaces the list. Any later page either ends paging or is appended
                    // to the rows already shown.
                    if (pageNum == 1) {
                        mRecords = it.records
                        setNewData(mRecords!!)
                    } else {
                        // An empty later page shows a toast and turns off load-more. Nothing in
                        // this class turns load-more back on afterwards.
                        if (it.records.isEmpty()) {
                            ToastUtil.showToast(activity, activity.getString(R.string.x_recycler_more_not))
                            viewBinding.smartRefreshLayout.setEnableLoadMore(false)
                        } else {
                            // plus builds a new list, so earlier pages stay in front of the new
                            // records.
                            mRecords = mRecords?.plus(it.records)
                            setNewData(mRecords!!)
                        }
                    }
                }
            }

            // On a business error or a transport failure the existing rows and pageNum are left as
            // they were.
            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                viewBinding.smartRefreshLayout.finishLoadMore()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                viewBinding.smartRefreshLayout.finishLoadMore()
            }
        })
    }

    /**
     * The headers, rows and a new adapter are rebuilt from scratch on each call, so the header
     * indicators reflect the current sortName and sortType.
     */
    private fun setNewData(mRecords: List<ProductSaleRecords>) {
        tableContentList = ArrayList()
        tableGroupHeaderEntityList = ArrayList()
        tableGroupHeaderEntityList!!.add(TableGroupHeaderEntity(getString(R.string.str_highest_transaction_price), true, if (sortName == "highestPrice") if (sortType == 2) 0 else 1 else -1))
        tableGroupHeaderEntityList?.add(TableGroupHeaderEntity(getString(R.string.str_high_price_exception), true, if (sortName == "highExpiry") if (sortType == 2) 0 else 1 else -1))
        tableGroupHeaderEntityList?.add(TableGroupHeaderEntity(getString(R.string.str_publish_price), true, if (sortName == "price") if (sortType == 2) 0 else 1 else -1))
        tableGroupHeaderEntityList?.add(TableGroupHeaderEntity(getString(R.string.str_lowest_transaction_price), true, if (sortName == "lowestPrice") if (sortType == 2) 0 else 1 else -1))
        tableGroupHeaderEntityList?.add(TableGroupHeaderEntity(getString(R.string.str_low_price_exception), true, if (sortName == "lowExpiry") if (sortType == 2) 0 else 1 else -1))
        tableGroupHeaderEntityList?.add(TableGroupHeaderEntity(getString(R.string.operating_index_sales_count), true, if (sortName == "totalCount") if (sortType == 2) 0 else 1 else -1))

        mRecords.forEach {
            val tableGroupContentEntity = TableGroupContentEntity()
            KLog.d("TAG", it.toString())
            val tableContents = ArrayList<ITableContent>()
            val highestPrice: TableGroupContentEntity = TableGroupContentEntity(it.productName, it.highestPrice.toString())
            val highExpiry: TableGroupContentEntity = TableGroupContentEntity(it.productName, (it.highExpiry*100).toString()+"%")
            val price: TableGroupContentEntity = TableGroupContentEntity(it.productName, it.price.toString())
            val lowestPrice: TableGroupContentEntity = TableGroupContentEntity(it.productName, it.lowestPrice.toString())
            val lowExpiry: TableGroupContentEntity = TableGroupContentEntity(it.productName, (it.lowExpiry*100).toString()+"%")
            val totalCount: TableGroupContentEntity = TableGroupContentEntity(it.productName, it.totalCount.toString())
            tableContents.add(highestPrice)
            tableContents.add(highExpiry)
            tableContents.add(price)
            tableContents.add(lowestPrice)
            tableContents.add(lowExpiry)
            tableContents.add(totalCount)

            tableGroupContentEntity.setRowDataList(tableContents, it.productName)
            tableContentList?.add(tableGroupContentEntity)
        }
        viewBinding.tabGroupLayout.setHeaderData(tableGroupHeaderEntityList, activity )
        viewBinding.tabGroupLayout.setHeaderTitle(getString(R.string.crm_goods_name))
        // The row-header text size here is 15, while the first build in initContentView uses 12.
        viewBinding.tabGroupLayout.setHeaderTitleTextSize(15)
        viewBinding.tabGroupLayout.setHeaderTitleTextColor(ContextCompat.getColor(activity,R.color.color_FF333333));
        val tableGroupContentAdapter = TableGroupContentAdapter()
        viewBinding.tabGroupLayout.setContentAdapter(tableGroupContentAdapter)
        viewBinding.tabGroupLayout.refreshContentData(tableContentList)
    }
}
