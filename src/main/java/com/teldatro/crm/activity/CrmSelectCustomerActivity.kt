/*
 * Shows a paged, searchable list of customers and returns the one the user taps to the screen that
 * opened it. The presenter loads pages through queryCustomerList and hands each page back through
 * setList. currentPage and searchContent are shared state: refresh, retry and every search edit
 * reset the page to 1 before querying, while load-more moves it forward. A tap asks the presenter
 * for that customer's attachment, and getCustomerAttachmentResult then finishes with RESULT_OK.
 * recyclerView is bound only in addEvents, so initViews relies on addEvents having run first, or
 * the lateinit access throws.
 */
package com.teldatro.crm.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.crm.iview.ICrmSelectCustomerView
import com.teldatro.crm.presenter.CrmSelectCustomerPresenter
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.crm.CrmCustomerBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity

class CrmSelectCustomerActivity : BaseRefreshMvpActivity<ICrmSelectCustomerView, CrmSelectCustomerPresenter>(),
        ICrmSelectCustomerView {
    private var crmSelectCustomerAdapter: CrmSelectCustomerAdapter? = null
    /**
     * Page number sent with the next query; any query that replaces the list resets it to 1.
     */
    private var currentPage: Int = 1
    private lateinit var searchEt: EditText
    private lateinit var recyclerView: RecyclerView
    /**
     * Trimmed search-box text, sent with every page query so later pages keep the same filter.
     */
    private var searchContent: String = ""

    /**
     * Starts again from page 1 with isRefresh true, so the result replaces the rows instead of
     * adding to them.
     */
    override fun onRetry() {
        currentPage = 1
        presenter?.queryCustomerList(this, currentPage, true, searchContent)
    }

    override fun createPresenter(): CrmSelectCustomerPresenter {
        return CrmSelectCustomerPresenter()
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_crm_select_customer
    }

    override fun initViews() {
        super.initViews()
        presenter?.initialize()
        currentPage = 1
        enableRefresh(true, true)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = OrientationHelper.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        recyclerView.addItemDecoration(dividerItemDecoration)
        crmSelectCustomerAdapter = CrmSelectCustomerAdapter(this, object : CallBack {
            override fun onItemClick(crmCustomerBean: CrmCustomerBean?) {
                // Passes this activity both as context and as the view that receives
                // getCustomerAttachmentResult.
                presenter?.getCustomerAttachment(this@CrmSelectCustomerActivity,
                        this@CrmSelectCustomerActivity, crmCustomerBean!!)
            }
        })
        recyclerView.adapter = crmSelectCustomerAdapter
        // Turns the refresh indicator on; setList turns it off once a page arrives.
        setRefresh(true)
        presenter?.queryCustomerList(this, currentPage, true, searchContent)
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        currentPage = 1
        presenter?.queryCustomerList(this, currentPage, true, searchContent)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // The page is raised before the query, so after page 1 the next scroll asks for page 2
        // with isRefresh false and the old rows are kept.
        currentPage++
        presenter?.queryCustomerList(this, currentPage, false, searchContent)
    }

    override fun addEvents() {
        recyclerView = findViewById(R.id.recyclerview_crm_customer)
        searchEt = findViewById(R.id.et_crm_create_search)
        searchEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The trim predicate strips leading and trailing characters whose code is at most
                // a space, so "  acme " becomes "acme".
                searchContent = s.toString().trim { it <= ' ' }
                // Each edit starts a new query from page 1, so results never mix pages from
                // different search texts.
                currentPage = 1
                presenter?.queryCustomerList(this@CrmSelectCustomerActivity, currentPage, true, searchContent)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * On refresh the old rows are cleared before the new list goes to the adapter; after that the
     * indicator is always turned off.
     */
    override fun setList(list: List<CrmCustomerBean>?, isRefresh: Boolean) {
        if (isRefresh) {
            crmSelectCustomerAdapter?.clearList()
        }
        crmSelectCustomerAdapter?.setList(list)
        crmSelectCustomerAdapter?.notifyDataSetChanged()
        setRefresh(false)
    }

    /**
     * The caller reads the chosen customer from the "DATA" extra, so the bean must be a type an
     * Intent extra can hold.
     */
    override fun getCustomerAttachmentResult(bean: CrmCustomerBean?) {
        val intent = Intent()
        intent.putExtra("DATA", bean)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun dealClickAction(v: View) {

    }

    interface CallBack {
        fun onItemClick(crmCustomerBean: CrmCustomerBean?)
    }

    /**
     * Binds each customer's name into a row and reports taps through callBack.
     */
    inner class CrmSelectCustomerAdapter(activity: Activity, private val callBack: CallBack?) : BaseRecyclerViewAdapter<CrmCustomerBean>(activity) {


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View = View.inflate(mActivity, R.layout.item_crm_select_customer, null)
            return CrmSelectCustomerViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is CrmSelectCustomerViewHolder) {
                // Rows are asserted non-null, so a null entry in mList throws here.
                onBindCotent(holder, mList[position]!!, position)
            }
        }

        private fun onBindCotent(holder: CrmSelectCustomerViewHolder, bean: CrmCustomerBean, position: Int) {
            holder.nameTv.text = bean.customer_name
            // A fresh listener is set on every bind, so a recycled row reports the bean it
            // currently shows.
            holder.rootView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    callBack?.onItemClick(bean)
                }
            })
        }

    }

    inner class CrmSelectCustomerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var selectIv: ImageView = itemView.findViewById(R.id.iv_crm_customer_select)
        var nameTv: TextView = itemView.findViewById(R.id.tv_crm_customer_name)
        var rootView : LinearLayout = itemView.findViewById(R.id.ll_crm_select_customer_root)
    }
}
