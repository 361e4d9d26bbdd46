/*
 * Shows a contract's delivery addresses in a pull-to-refresh list and sends add, edit, delete and
 * detail actions either to other screens or to the presenter. initialize binds the views in
 * addEvent before initView builds the list, and initView ends by starting a refresh whose listener
 * asks the presenter for the address list. The fragment passes itself to each presenter call and
 * takes results back through its ICrmSendGoodsView overrides. contractId comes from getInstance
 * and the contract bean from setData, and both feed every request and Intent. The list reloads on
 * a RESULT_OK return from the address screens, after a delete, and on each
 * ContractDetailRefreshEvent.
 */
package com.teldatro.crm.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.crm.activity.CrmAddAddressActivity
import com.teldatro.crm.activity.CrmProductAddressDetailActivity
import com.teldatro.crm.activity.CrmProductEditActivity
import com.teldatro.crm.adapter.CrmSendGoodsListAdapter
import com.teldatro.crm.cache.CrmCache
import com.teldatro.crm.event.ContractDetailRefreshEvent
import com.teldatro.crm.iview.ICrmSendGoodsView
import com.teldatro.crm.presenter.CrmSendGoodsPresenter
import com.teldatro.crm.utils.CrmLoginUtil
import com.teldatro.model.crm.CheckCanDeliverBean
import com.teldatro.model.crm.CrmSendGoodsAddressBean
import com.teldatro.model.ungroup.CrmContractDetailBean
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContractSendGoodsFragment : BaseMvpFragment<ICrmSendGoodsView, CrmSendGoodsPresenter>(),
    ICrmSendGoodsView {

    /**
     * REQUEST_CODE marks the add/edit address screen; REQUEST_CODE1 (1235) marks the address
     * detail screen, so onActivityResult can tell the two apart.
     */
    private val REQUEST_CODE = 1234
    private val REQUEST_CODE1 = REQUEST_CODE + 1

    /**
     * Set only by getInstance; otherwise it stays null and is passed as null to the presenter and
     * Intents.
     */
    private var contractId: String? = null
    /**
     * These lateinit views are assigned in addEvent; reading them before that throws, so addEvent
     * must run first.
     */
    private lateinit var addAddressRl: RelativeLayout
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView


    private var crmSendGoodsListAdapter: CrmSendGoodsListAdapter? = null

    /**
     * 待发货合同数据
     */
    private var crmContractDetailBean: CrmContractDetailBean? = null

    /**
     * The bean is read at click and result time, not here, so it can be supplied after initialize;
     * while it is null every status check sees null.
     */
    fun setData(crmContractDetailBean: CrmContractDetailBean?) {
        this.crmContractDetailBean = crmContractDetailBean
    }

    override fun dealClickAction(v: View) {
    }


    override fun createPresenter(): CrmSendGoodsPresenter {
        return CrmSendGoodsPresenter()
    }


    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_crm_contract_send_goods
    }

    /**
     * Order matters: initView configures recyclerView and smartRefreshLayout, which exist only
     * after addEvent has looked them up.
     */
    override fun initialize() {
        addEvent()
        initView()
    }


    private fun initView() {
        // 注册事件
        EventBus.getDefault().register(this)

        presenter?.initialize()
        val manager = LinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = manager
        val decoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        recyclerView.addItemDecoration(decoration)
        crmSendGoodsListAdapter =
            CrmSendGoodsListAdapter(activity, object : CrmSendGoodsListAdapter.CrmSendGoodsListCallback{
                override fun onItemClick(crmSendGoodsAddressBean: CrmSendGoodsAddressBean) {
                    //状态为5或6的合同不进入详情页
                    if ("5" == crmContractDetailBean?.status || "6" == crmContractDetailBean?.status) {
                        return
                    }
                    val bundle = Bundle()
                    bundle.putInt("addressId", crmSendGoodsAddressBean.id)
                    bundle.putString("contractId", contractId)
                    bundle.putString("contractName", crmContractDetailBean?.contract_name)
                    bundle.putString("contractType", crmContractDetailBean?.type)
                    bundle.putString("usercode", crmContractDetailBean?.usercode)
                    bundle.putString("contractStatus", crmContractDetailBean?.status)
                    val intent = Intent(activity, CrmProductAddressDetailActivity::class.java)
                    intent.putExtras(bundle)
                    // Started for result with REQUEST_CODE1 so a RESULT_OK return reloads the
                    // list.
                    startActivityForResult(intent, REQUEST_CODE1)
                }

                override fun onModifyGoods(crmSendGoodsAddressBean: CrmSendGoodsAddressBean) {
                    // Goods can be edited only when status is "2" or "3"; a null bean or status
                    // also gets the toast. This screen is started without a result code, so its
                    // return causes no reload here.
                    if ("2" != crmContractDetailBean?.status && "3" != crmContractDetailBean?.status) {
                        ToastUtil.showToast(requireActivity(), getString(R.string.crm_contract_status_exception))
                        return
                    }
                    val bundle = Bundle()
                    bundle.putInt("addressId", crmSendGoodsAddressBean.id)
                    bundle.putString("contractId", contractId)
                    val intent = Intent(activity, CrmProductEditActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }

                override fun onModifyAddress(crmSendGoodsAddressBean: CrmSendGoodsAddressBean) {
                    // Mode 1 opens the address screen in edit mode with the tapped entry's data.
                    goCrmAddAddressActivity(1, crmSendGoodsAddressBean)
                }

                override fun onDelete(crmSendGoodsAddressBean: CrmSendGoodsAddressBean) {
                    val alertDialog = AlertDialog.Builder(activity)
                    alertDialog.setTitle(getString(R.string.delete))
                        .setMessage(getString(R.string.confirm) + getString(R.string.delete) + "?")
                        .setPositiveButton(
                            getString(R.string.confirm)
                        ) { di, i ->
                            presenter?.deleteDeliverAddress(activity, this@ContractSendGoodsFragment, "" + crmSendGoodsAddressBean.id)
                        }.setNegativeButton(
                            getString(R.string.cancel)
                        ) { di, i -> }
                        .show()
                }

            })
        recyclerView.adapter = crmSendGoodsListAdapter
        // 200 ms rebound and 0.35 drag rate set how the pull gesture feels.
        smartRefreshLayout.setReboundDuration(200)
        smartRefreshLayout.setDragRate(0.35f)
        // Only pull-down refresh is enabled, which matches the empty load-more listener below.
        enableRefresh(true, false)
        smartRefreshLayout.setOnRefreshListener {

            // This listener is the only place the list is requested; setRefresh(true) triggers it
            // through autoRefresh.
            presenter!!.queryContractDeliverAddressList(activity, this@ContractSendGoodsFragment, contractId)
        }
        smartRefreshLayout.setOnLoadMoreListener {
        }
        // Starts the first load as soon as the list is set up.
        setRefresh(true)
    }

    private fun addEvent() {
        addAddressRl = rootView.findViewById(R.id.rl_crm_add_address)
        smartRefreshLayout = rootView.findViewById(R.id.smart_refresh_layout)
        recyclerView = rootView.findViewById(R.id.recyclerview_crm_send_goods)
        addAddressRl.setOnClickListener(View.OnClickListener {
            val crmLoginInfoBean = CrmLoginUtil.getCrmLoginInfo(requireActivity())
            //如果CRM登录人 和 合同负责人 一致 则跳转到添加地址页面
            if (crmLoginInfoBean?.usercode == crmContractDetailBean?.usercode) {
                goCrmAddAddressActivity(0, CrmSendGoodsAddressBean())
            } else {
                // Other users need a server-side permission check, answered in
                // checkCanDeliverResult.
                presenter?.checkCanDeliver(activity, this@ContractSendGoodsFragment, contractId)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //添加地址操作返回的结果
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setRefresh(true)
        }
        // Return from the address detail screen.
        if (requestCode == REQUEST_CODE1 && resultCode == Activity.RESULT_OK) {
            setRefresh(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }

    /**
     * Delivered on the main thread, so it can drive the refresh view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ContractDetailRefreshEvent) {
        setRefresh(true)
    }

    /**
     * 获取待发货地址列表
     */
    fun setRefresh(refreshing: Boolean) {
        if (smartRefreshLayout == null) {
            return
        }
        // true starts an immediate refresh (0 ms delay), which fires the refresh listener; false
        // closes both indicators with a 200 ms animation.
        if (refreshing) {
            smartRefreshLayout.autoRefresh(0)
        } else {
            smartRefreshLayout.finishLoadMore(200)
            smartRefreshLayout.finishRefresh(200)
        }
    }

    /**
     * 是否可以下拉刷新、上拉加载更多
     *
     * @param isRefresh  是否可以下拉刷新
     * @param isLoadMore 是否可以上拉加载更多
     */
    fun enableRefresh(isRefresh: Boolean, isLoadMore: Boolean) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableRefresh(isRefresh)
            smartRefreshLayout.setEnableLoadMore(isLoadMore)
        }
    }


    /**
     * 跳转到添加/编辑地址页面
     */
    fun goCrmAddAddressActivity(mode: Int, crmSendGoodsAddressBean: CrmSendGoodsAddressBean?) {
        // Mode 0 creates a new address from an empty bean, mode 1 edits the given one; the bean
        // travels serialized together with the contract status.
        val bundle = Bundle()
        bundle.putInt("mode", mode)
        bundle.putString("contractId", contractId)
        bundle.putSerializable("goodsAddressBean", crmSendGoodsAddressBean)
        bundle.putString("contractStatus", crmContractDetailBean?.status)

        val intent = Intent(activity, CrmAddAddressActivity::class.java)
        intent.putExtras(bundle)
        startActivityForResult(intent, REQUEST_CODE)
    }

    /**
     * Returns false and leaves fetchData empty, because loading is started from initView instead.
     */
    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {

    }

    /**
     * 获取待发货列表结果返回
     * @param data 待发货列表
     */
    override fun setList(data: List<CrmSendGoodsAddressBean>?) {
        // Stops the spinner first so it closes even when the data is null or empty.
        setRefresh(false)
        //每次返回结果都先清空列表
        crmSendGoodsListAdapter?.clearList()
        crmSendGoodsListAdapter?.setList(data)
        crmSendGoodsListAdapter?.notifyDataSetChanged()
    }

    /**
     * 是否能新建待发货清单列表结果返回
     *
     * @param checkCanDeliverBean
     */
    override fun checkCanDeliverResult(checkCanDeliverBean: CheckCanDeliverBean?) {
        // The status gate runs before the permission check; status other than "2" or "3" ends here
        // with the same no-privilege toast.
        if ("2" != crmContractDetailBean?.status && "3" != crmContractDetailBean?.status) {
            ToastUtil.showToast(requireActivity(), getString(R.string.crm_person_not_has_privileges))
            return
        }
        //确认为当前合同负责人或拥有该合同的“新建到货清单操作权限人”可操作
        if (checkCanDeliverBean != null && CrmCache.getInstance()?.crmUserPrivilegesBean != null) {
            if (checkCanDeliverBean.isIs_sure ||
                CrmCache.getInstance()?.crmUserPrivilegesBean!!.WAREHOUSE_DELIVERY_ADD) {
                goCrmAddAddressActivity(0, CrmSendGoodsAddressBean())
            } else {
                ToastUtil.showToast(requireActivity(), getString(R.string.crm_person_not_has_privileges))
            }
        } else {
            ToastUtil.showToast(requireActivity(), getString(R.string.crm_person_not_has_privileges))
        }
    }

    /**
     * 删除待发货地址列表返回结果
     */
    override fun deleteDeliverAddressResult() {
        // Reloads the list so the deleted address disappears.
        setRefresh(true)
    }

    companion object {

        /**
         * Use this factory so the fragment is created with its contractId.
         */
        fun getInstance(contractId: String?): ContractSendGoodsFragment {
            val fragment = ContractSendGoodsFragment()
            fragment.contractId = contractId
            return fragment
        }
    }
}
