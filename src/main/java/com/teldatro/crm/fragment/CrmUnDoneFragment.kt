/*
 * Shows a paged list of CRM contracts that can be searched by keyword and narrowed by a filter
 * dialog, fetched through CrmUnDonePresenter. initView sets preset filter values from listType,
 * wires the search box, filter dialog and list adapter, and then asks for a refresh. Refreshes
 * call requestDataRefresh and scrolling calls loadMoreData, and both send the same filter fields
 * to the presenter with a page index and page size. The presenter answers through
 * getContractResults, which fills the adapter and switches between the empty and content states.
 */
package com.teldatro.crm.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.CrmContractDetailActivity
import com.teldatro.crm.R
import com.teldatro.crm.adapter.CrmContractListAdapter
import com.teldatro.crm.dialog.CrmFilterDialog
import com.teldatro.crm.iview.ICrmUnDoneView
import com.teldatro.crm.listener.CrmContractEventListener
import com.teldatro.crm.presenter.CrmUnDonePresenter
import com.teldatro.model.ungroup.CrmContractListBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.lib_utils.ListUtils

class CrmUnDoneFragment : BaseRefreshMvpFragment<ICrmUnDoneView, CrmUnDonePresenter>(),ICrmUnDoneView {

    /**
     * Tags the contract detail launch so that onActivityResult reacts only to that screen's
     * result.
     */
    private val REQUEST_CODE = 519

    /**
     * Picks the title and preset filters in initView, and is passed on to the dialog, the adapter
     * and the detail screen; 0 and 1 are the only values with presets.
     */
    private var listType = 1

    /**
     * Page number sent to the presenter, starting at 1; nubs is the page size of 20 rows per
     * request.
     */
    private var index: Int = 1
    private val nubs = 20
    //搜索内容
    private var keyWord: String?=null
    //合同状态
    private var mcontractStatus: String?=null
    //合同类型
    private var mcontractType: String?=null
    //是否主负责人
    private var mcharges: String?=null
    //请求类型
    private var mchooseType: String?=null
    //所属区域
    private var marea: String?=null
    //开始时间
    private var mstartTime: String?=null
    //结束时间
    private var mendTime: String?=null

    private var adapter: CrmContractListAdapter? = null
    private lateinit var tvTitle: TextView
    private lateinit var ivBack: ImageView
    private lateinit var ivSearch: ImageView
    private lateinit var ivFilter: ImageView
    private lateinit var mRecyclerView: RecyclerView
    private var crmFilterDialog: CrmFilterDialog? = null
    private lateinit var tvSearch: EditText
    private lateinit var searchLayout: LinearLayout

    companion object {
        /**
         * The type is kept both in the field and in the arguments Bundle, because the system
         * restores arguments when it recreates a fragment and initView reads it back from there.
         */
        fun getInstance(type: Int): CrmUnDoneFragment {
            val frag = CrmUnDoneFragment()
            frag.listType = type
            frag.arguments = Bundle().apply { putInt("listType", type) }
            return frag
        }
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_crm_un_done
    }

    override fun initView() {

        searchLayout = rootView.findViewById(R.id.crm_search_layout)
        tvSearch = rootView.findViewById(R.id.crm_search_content)
        mRecyclerView = rootView.findViewById(R.id.crm_contract_list)
        ivSearch = rootView.findViewById(R.id.iv_search)
        ivFilter = rootView.findViewById(R.id.iv_filter)
        ivBack = rootView.findViewById(R.id.iv_back)
        tvTitle = rootView.findViewById(R.id.tv_title)

        // Falls back to the field value when there are no arguments or no stored key.
        listType = arguments?.getInt("listType", listType) ?: listType
        keyWord=""
        // Type 0 sends choose type "0" with every other filter blank.
        if(listType==0){
            tvTitle.text = getString(R.string.crm_contract_wofuzede)
            mchooseType="0"
            mcontractStatus=""
            mcontractType=""
            mcharges=""
            marea=""
            mstartTime=""
            mendTime=""
        }
        // Type 1 sends choose type "1" with contract status "2"; for any other type all filters
        // except keyWord stay null.
        if(listType==1){
            tvTitle.text = getString(R.string.crm_un_done)
            mchooseType="1"
            mcontractStatus="2"
            mcontractType=""
            mcharges=""
            marea=""
            mstartTime=""
            mendTime=""
        }
        ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mActivity.finish();
            }
        });

        ivSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showOrHideSearchLayout();
            }
        });

        ivFilter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showFilterDialog();
            }
        });

        // Confirming the dialog replaces all seven filter values at once and reloads from page 1,
        // while the keyword from the search box is kept.
        crmFilterDialog = CrmFilterDialog(mActivity, object : CrmFilterDialog.CrmFilterCallback {
            override fun onConfirmClick(choose_type: String?, contract_status: String?, contract_type: String?, is_charges: String?, area: String?, start_time: String?, end_time: String?) {
                mchooseType = choose_type;
                mcontractStatus = contract_status;
                mcontractType = contract_type;
                mcharges = is_charges;
                marea = area;
                mstartTime=start_time;
                mendTime=end_time;
                index=1;
                setRefresh(true);
            }

        },listType);

        index=1

        //实例化
        val linearLayoutManager = LinearLayoutManager(activity);
        val itemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(itemDecoration);
        // The adapter is created here, so every later adapter!! call depends on initView having
        // run first.
        adapter = CrmContractListAdapter(mActivity, listType, object : CrmContractEventListener {
            override fun onItemClick(position: Int) {
                // The clicked row is looked up by position in the adapter's current list, and its
                // id is passed on as a string.
                val contract_id = adapter!!.getList()[position]!!.id;
                val contract_type = adapter!!.getList()[position]!!.type;
                val bundle = Bundle();
                bundle.putString("contract_id", contract_id.toString());
                bundle.putString("contract_type", contract_type);
                bundle.putInt("listType", listType);

                val intent = Intent(activity, CrmContractDetailActivity::class.java);
                intent.putExtras(bundle);
                // Started for a result so that a RESULT_OK return from the detail screen reloads
                // the list.
                startActivityForResult(intent, REQUEST_CODE);
            }

        });
        mRecyclerView.setAdapter(adapter);

        setRefresh(true);
        mStateView.showContent();
        tvSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Each edit resets to page 1 and asks for a reload, so every keystroke sends one
            // request with the full text typed so far.
            override fun afterTextChanged(s: Editable) {
                index = 1;
                keyWord = s.toString();
                setRefresh(true);
            }
        });
        presenter!!.initialize();

    }

    /**
     * Entry point for outside callers that need the list reloaded.
     */
    public fun refreshData(){
        setRefresh(true);
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setRefresh(true);
        }
    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun onRetry() {
    }

    override fun requestDataRefresh() {
        index=1;
        // Always asks for page 1 with isRefresh true; the filters go in the presenter's parameter
        // order: charges, keyword, type, start, end, status, area and choose type.
        presenter!!.getContractList(mActivity,this,index,nubs,mcharges,keyWord,mcontractType,mstartTime,mendTime,mcontractStatus,marea,mchooseType,true);
    }

    override fun dealClickAction(v: View) {

    }

    override fun loadMoreData() {
        // The page number is raised before the request, so the first load-more after a refresh
        // asks for page 2; isRefresh false keeps the current rows from being cleared.
        index+=1;
        presenter!!.getContractList(mActivity,this,index,nubs,mcharges,keyWord,mcontractType,mstartTime,mendTime,mcontractStatus,marea,mchooseType,false);
    }

    /**
     * 获取合同列表
     */
    override fun getContractResults(bean:  CrmContractListBean?,isRefresh:Boolean) {
        // A refresh clears the adapter before the new rows are set; a null bean throws at bean!!.
        if(isRefresh){
            adapter!!.clearList();
        }
        // Ends the refresh state for both refresh and load-more answers.
        setRefresh(false);
        adapter!!.list = bean!!.list;
        adapter!!.notifyDataSetChanged();
        // The empty or content view is chosen from the adapter's list after assignment, so a
        // refresh that returns 0 rows shows the empty state.
        if(ListUtils.isEmpty(adapter!!.list)){
            mStateView.showEmpty()
        }else{
            mStateView.showContent();
        }
    }

    override fun createPresenter(): CrmUnDonePresenter {
        return CrmUnDonePresenter()
    }

    /* 隐藏显示搜索栏 */
    fun showOrHideSearchLayout() {
        // Only GONE counts as hidden, so an INVISIBLE layout is also switched to GONE.
        if (searchLayout.getVisibility() == View.GONE) {
            searchLayout.setVisibility(View.VISIBLE);
        } else {
            searchLayout.setVisibility(View.GONE);
        }
    }

    // 筛选选择dialog
    fun showFilterDialog() {
        // The dialog exists only after initView, so calling this earlier throws.
        crmFilterDialog!!.showDialog();
    }
}
