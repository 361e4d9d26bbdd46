/*
 * Shows one delivery address of a contract with its products, and lets the user change the
 * address, edit products, delete the address or save changed quantities. The presenter loads the
 * detail and calls back queryDeliverAddressDetail, which fills the header views and turns the JSON
 * product string into a flat list of header and product rows for the inner adapter. In edit mode
 * the adapter's plus, minus and delete controls change each row's tempNums and discount_price in
 * place. The save button then reads those same row objects back from the adapter to build the
 * update request. Returning with RESULT_OK from the address or product editor reloads the detail,
 * and a successful update finishes this screen with RESULT_OK.
 */
package com.teldatro.crm.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.teldatro.crm.R
import com.teldatro.crm.iview.ICrmProductAddressDetailView
import com.teldatro.crm.presenter.CrmProductAddressDetailPresenter
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.crm.CrmModifyAddressGoodsNumBean
import com.teldatro.model.crm.CrmProductAddressDetailBean
import com.teldatro.model.crm.CrmSendGoodsAddressBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

class CrmProductAddressDetailActivity : BaseMvpActivity<ICrmProductAddressDetailView, CrmProductAddressDetailPresenter>(), ICrmProductAddressDetailView {
    /**
     * Request codes tell apart results from the address editor (REQUEST_CODE) and the product
     * editor (REQUEST_CODE1, one higher), although both lead to the same reload.
     */
    private val REQUEST_CODE = 1234
    private val REQUEST_CODE1 = REQUEST_CODE + 1

    private var contractId: String? = null
    private var usercode: String? = null
    private var contractType: String? = null
    private var contractName: String? = null
    private var contractStatus: String? = null
    /**
     * Key for every presenter call, sent as a string; stays 0 when the bundle has no "addressId",
     * because Bundle.getInt falls back to 0.
     */
    private var addressId: Int = 0
    private lateinit var contractNameTv: TextView
    private lateinit var contractTypeTv: TextView
    private lateinit var nameTv: TextView
    private lateinit var statusTv: TextView
    private lateinit var addressTv: TextView
    private lateinit var phoneTv: TextView
    private lateinit var recyclerView: RecyclerView
    private var crmProductAddressDetailAdapter: CrmProductAddressDetailAdapter? = null
    private lateinit var modifyAddressBtn: Button
    private lateinit var modifyProductBtn: Button
    private lateinit var deleteBtn: Button
    var saveBtn: Button? = null
    private lateinit var bottomLl: LinearLayout

    /**
     * Last detail delivered by the presenter; the modify buttons copy from it, so it is null until
     * the first load completes.
     */
    private var crmProductAddressDetailBean: CrmProductAddressDetailBean? = null

    override fun createPresenter(): CrmProductAddressDetailPresenter {
        return CrmProductAddressDetailPresenter()
    }

    /**
     * Copies the launch extras into fields; the string extras stay null when absent, which
     * initViews handles for the name and type.
     */
    override fun getIntentData(bundle: Bundle) {
        addressId = bundle!!.getInt("addressId")
        contractId = bundle!!.getString("contractId")
        contractName = bundle!!.getString("contractName")
        contractType = bundle!!.getString("contractType")
        usercode = bundle!!.getString("usercode")
        contractStatus = bundle!!.getString("contractStatus")
    }

    override fun dealClickAction(v: View) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_crm_product_address_detail
    }

    /**
     * Binds all views and listeners; initViews reads these lateinit views, so this must have run
     * before it.
     */
    override fun addEvents() {
        contractNameTv = findViewById<TextView>(R.id.contract_name)
        contractTypeTv = findViewById<TextView>(R.id.contract_type)
        nameTv = findViewById<TextView>(R.id.tv_crm_send_name)
        statusTv = findViewById<TextView>(R.id.tv_crm_send_status)
        addressTv = findViewById<TextView>(R.id.tv_crm_send_address)
        phoneTv = findViewById<TextView>(R.id.tv_crm_send_phone)
        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        bottomLl = findViewById<LinearLayout>(R.id.ll_bottom)

        modifyAddressBtn = findViewById<Button>(R.id.btn_crm_modify_address)
        modifyProductBtn = findViewById<Button>(R.id.btn_crm_modify_product)
        deleteBtn = findViewById<Button>(R.id.btn_crm_delete)
        saveBtn = findViewById<Button>(R.id.btn_crm_save)

        // Sends the address editor a copy of the loaded address in mode 1, with addressId as its
        // id; if no detail has loaded yet, every copied field is null.
        modifyAddressBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                bundle.putInt("mode", 1)
                bundle.putString("contractId", contractId)
                val bean = CrmSendGoodsAddressBean()
                bean.area =crmProductAddressDetailBean?.area
                bean.receive_contact =crmProductAddressDetailBean?.receive_contact
                bean.receiver =crmProductAddressDetailBean?.receiver
                bean.receive_address =crmProductAddressDetailBean?.receive_address
                bean.id =addressId
                bean.province =crmProductAddressDetailBean?.province
                bean.city =crmProductAddressDetailBean?.city
                bundle.putSerializable("goodsAddressBean", bean)
                bundle.putString("contractStatus", contractStatus)
                val intent = Intent(this@CrmProductAddressDetailActivity, CrmAddAddressActivity::class.java)
                intent.putExtras(bundle)
                startActivityForResult(intent, REQUEST_CODE)
            }
        })

        modifyProductBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Product editing is allowed only when the contract status extra is exactly "2" or
                // "3"; any other value, null included, only shows a toast.
                if ("2" != contractStatus && "3" != contractStatus) {
                    ToastUtil.showToast(this@CrmProductAddressDetailActivity, getString(R.string.crm_contract_status_exception))
                    return
                }
                val bundle = Bundle()
                // Reads the id from the loaded detail, so this branch needs
                // queryDeliverAddressDetail to have stored a non-null bean first.
                bundle.putInt("addressId",crmProductAddressDetailBean!!.id)
                bundle.putString("contractId", contractId)
                val intent = Intent(this@CrmProductAddressDetailActivity, CrmProductEditActivity::class.java)
                intent.putExtras(bundle)
                startActivityForResult(intent, REQUEST_CODE1)
            }
        })


        // Deletion goes through a confirm dialog; only the positive button reaches the presenter,
        // and the negative listener does nothing beyond the dialog's own dismissal.
        deleteBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var builder = AlertDialog.Builder(this@CrmProductAddressDetailActivity)
                builder.setTitle(getString(R.string.delete))
                builder.setMessage(getString(R.string.confirm) + getString(R.string.delete) + "?")
                builder.setPositiveButton(getString(R.string.confirm), object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        if (presenter != null) {
                            presenter!!.deleteDeliverAddress(this@CrmProductAddressDetailActivity, this@CrmProductAddressDetailActivity, "" + addressId)
                        }
                    }
                })
                builder.setNegativeButton(getString(R.string.cancel), object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {

                    }
                })
                builder.show()
            }
        })
        // Sums the discounted prices per product type and submits the adjusted quantities
        saveBtn!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Totals start at zero, so an empty or missing adapter list still sends an update
                // with all prices 0.0 and an empty JSON array.
                var totalPrice = 0.0f
                var totalCrmDeviceSalePrice = 0.0f
                var totalCrmConstructionSalePrice = 0.0f
                var totalCrmServiceSalePrice = 0.0f
                var list = ArrayList<CrmModifyAddressGoodsNumBean>()
                // Header rows are skipped, and product rows are kept only for top_type 4, 1 or 2;
                // rows of any other type are neither summed nor sent.
                if (!ListUtils.isEmpty(crmProductAddressDetailAdapter?.list)) {
                    for (bean in crmProductAddressDetailAdapter!!.list) {
                        if (!bean.isHead) {
                            if (bean.top_type == 4) {
                                totalCrmDeviceSalePrice += bean.discount_price
                                // Copies the edited count into nums before serialising, so the
                                // server receives the adjusted quantity rather than the one
                                // originally loaded.
                                bean.nums = bean.tempNums
                                list.add(bean)
                            }
                            if (bean.top_type == 1) {
                                totalCrmConstructionSalePrice += bean.discount_price
                                bean.nums = bean.tempNums
                                list.add(bean)
                            }
                            if (bean.top_type == 2) {
                                totalCrmServiceSalePrice += bean.discount_price
                                bean.nums = bean.tempNums
                                list.add(bean)
                            }
                        }
                    }
                }
                // The overall total is the sum of the three group totals; for example device 30.0,
                // construction 60.0 and service 10.0 give 100.0.
                totalPrice = totalCrmConstructionSalePrice + totalCrmDeviceSalePrice + totalCrmServiceSalePrice
                if (presenter != null) {
                    // Sends each group total, the grand total and the product rows as a fastjson
                    // string; a success leads to updateProductResult.
                    presenter!!.updateProduct(this@CrmProductAddressDetailActivity,
                            this@CrmProductAddressDetailActivity, "" + addressId, totalCrmDeviceSalePrice,
                            totalCrmConstructionSalePrice, totalCrmServiceSalePrice, totalPrice, JSON.toJSONString(list))
                }
            }
        })
    }

    /**
     * Fills the contract header from the intent extras, attaches an empty adapter, and then asks
     * the presenter for the address detail.
     */
    override fun initViews() {
        if (presenter != null) {
            presenter!!.initialize()
        }
        // A blank or null contract name falls back to a default name string.
        contractNameTv.text = if (StringUtils.isBlank(contractName)) getString(R.string.crm_contract_main_name) else contractName
        var contractTypeStr = ""
        // Contract type codes "1", "2" and "3" map to three label strings; any other value leaves
        // the label after the colon empty.
        if (contractType == "1") {
            contractTypeStr = getString(R.string.crm_contract_type_0)
        } else if (contractType == "2") {
            contractTypeStr = getString(R.string.crm_contract_type_1)
        } else if (contractType == "3") {
            contractTypeStr = getString(R.string.crm_contract_type_2)
        }
        contractTypeTv.text = getString(R.string.crm_contract_type) + ":" + contractTypeStr

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager

        crmProductAddressDetailAdapter = CrmProductAddressDetailAdapter(this)
        recyclerView.adapter = crmProductAddressDetailAdapter

        if (presenter != null) {
            // Loading is asynchronous; the list stays empty until queryDeliverAddressDetail is
            // called back.
            presenter!!.queryDeliverAddressDetail(this, this, "" + addressId)
        }
    }

    /**
     * Either editor returning RESULT_OK triggers the same reload; cancelled results and other
     * request codes change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            presenter!!.queryDeliverAddressDetail(this, this, "" + addressId)
        }
        if (requestCode == REQUEST_CODE1 && resultCode == Activity.RESULT_OK) {
            presenter!!.queryDeliverAddressDetail(this, this, "" + addressId)
        }
    }

    /**
     * Presenter callback with the loaded detail; a null bean is still stored, but the views and
     * list keep their previous content.
     */
    override fun queryDeliverAddressDetail(bean: CrmProductAddressDetailBean?) {
        // Stored before the null check so the modify buttons always see the latest load.
        crmProductAddressDetailBean =bean
        if (bean != null) {
            nameTv.text = bean.receiver
            addressTv.text = bean.province + bean.city + bean.receive_address
            phoneTv.text = bean.receive_contact

            // Status "1" shows the bottom button bar, while "2" and "3" hide it; any other status
            // leaves the label, colours and bar as they were.
            if ("1" == bean.status) {
                statusTv.text = getString(R.string.crm_contract_modify_not_deliver)
                statusTv.setBackground(getResources().getDrawable(R.drawable.bg_rect_orange))
                statusTv.setTextColor(getResources().getColor(R.color.main_text_yellow_color))
                bottomLl.setVisibility(View.VISIBLE)
            }
            if ("2" == bean.status) {
                statusTv.text = getString(R.string.crm_contract_modify_delivering)
                statusTv.setBackground(getResources().getDrawable(R.drawable.bg_rect_orange))
                statusTv.setTextColor(getResources().getColor(R.color.main_text_yellow_color))
                bottomLl.setVisibility(View.GONE)
            }
            if ("3" == bean.status) {
                statusTv.text = getString(R.string.crm_contract_modify_has_deliver)
                statusTv.setBackground(getResources().getDrawable(R.drawable.bg_rect_green))
                statusTv.setTextColor(getResources().getColor(R.color.green_6DC753))
                bottomLl.setVisibility(View.GONE)
            }



            // products is a JSON array string; each parsed row becomes one line of the list.
            val goodsList = JSON.parseArray(bean.products, CrmModifyAddressGoodsNumBean::class.java)
            val dataList = ArrayList<CrmModifyAddressGoodsNumBean>()
            // Builds the list in a fixed order, type 4 group first, then 1, then 2, each preceded
            // by a header row; a group with no products gets no header. For example, two type 4
            // items and one type 2 item give [head 4, item, item, head 2, item].
            if (!ListUtils.isEmpty(goodsList)) {
                val crmDeviceList = dealList(goodsList, 4)
                val crmBuildList = dealList(goodsList, 1)
                val crmServiceList = dealList(goodsList, 2)
                if (!ListUtils.isEmpty(crmDeviceList)) {
                    val head = CrmModifyAddressGoodsNumBean()
                    head.isHead = true
                    head.headType = 4
                    dataList.add(head)
                    dataList.addAll(crmDeviceList)
                }
                if (!ListUtils.isEmpty(crmBuildList)) {
                    val head = CrmModifyAddressGoodsNumBean()
                    head.isHead = true
                    head.headType = 1
                    dataList.add(head)
                    dataList.addAll(crmBuildList)
                }
                if (!ListUtils.isEmpty(crmServiceList)) {
                    val head = CrmModifyAddressGoodsNumBean()
                    head.isHead = true
                    head.headType = 2
                    dataList.add(head)
                    dataList.addAll(crmServiceList)
                }
            }

            // Status is set before the new list so that rows bound after the refresh use the
            // matching edit or read-only layout.
            crmProductAddressDetailAdapter?.setStatus(bean.status)
            crmProductAddressDetailAdapter?.clearList()
            crmProductAddressDetailAdapter?.setList(dataList)
            crmProductAddressDetailAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Signals success to the launching screen and closes this one.
     */
    override fun updateProductResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Returns the rows of one top_type in their original order and seeds each row's tempNums from
     * nums, so edits start from the loaded count.
     */
    private fun dealList(goodsList: List<CrmModifyAddressGoodsNumBean>, type: Int): List<CrmModifyAddressGoodsNumBean> {
        var dataList = ArrayList<CrmModifyAddressGoodsNumBean>()
        for (bean in goodsList) {
            if (bean.top_type == type) {
                bean.tempNums = bean.nums
                dataList.add(bean)
            }
        }
        return dataList
    }

    /**
     * Shows header and product rows from one list; its status decides whether product counts can
     * be edited ("1") or are only displayed.
     */
    inner class CrmProductAddressDetailAdapter(activity: Activity?) : BaseRecyclerViewAdapter<CrmModifyAddressGoodsNumBean>(activity) {
        private var status: String? = null

        /**
         * View type constants: header rows use 0 and product rows use 1.
         */
        private val type_content = 1

        private var type_head = 0

        /**
         * Chooses the layout from the row's isHead flag, so header and product rows can share one
         * list.
         */
        override fun getItemViewType(position: Int): Int {
            val bean = mList[position]
            return if (bean.isHead) type_head else type_content
        }

        fun setStatus(status: String?) {
            this.status = status
        }

        /**
         * Items are inflated without a parent, so the item layouts get no parent layout params at
         * inflation time.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            var holder: RecyclerView.ViewHolder
            if (viewType == type_head) {
                val headView = View.inflate(mActivity, R.layout.item_crm_address_product_detail_head, null)
                holder = CrmGoodsDetailHeadViewHolder(headView)
            } else {
                val contentView = View.inflate(mActivity, R.layout.item_crm_address_product_detail_content, null)
                holder = CrmGoodsDetailContentViewHolder(contentView)
            }
            return holder
        }

        /**
         * Dispatches on the holder class created in onCreateViewHolder rather than on the view
         * type again.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            if (holder is CrmGoodsDetailHeadViewHolder) {
                onBindHead(holder, mList[position], position)
            }
            if (holder is CrmGoodsDetailContentViewHolder) {
                onBindContent(holder, mList[position], position)
            }
        }

        /**
         * Sets the header label from headType 4, 1 or 2; any other value leaves the label
         * unchanged.
         */
        private fun onBindHead(holder: CrmGoodsDetailHeadViewHolder, headBean: CrmModifyAddressGoodsNumBean?, position: Int) {
            if (headBean!!.headType == 4) {
                holder.nameTv.setText(mActivity.getString(R.string.crm_device_select))
            }
            if (headBean!!.headType == 1) {
                holder.nameTv.setText(mActivity.getString(R.string.crm_service_select))
            }
            if (headBean!!.headType == 2) {
                holder.nameTv.setText(mActivity.getString(R.string.crm_build_select))
            }
        }

        /**
         * Recomputes discount_price on every bind from sale_price and tempNums, and type 1 also
         * multiplies by years; for example sale_price 10.0, tempNums 3 and years 2 give 60.0. The
         * save button sums these stored values.
         */
        private fun onBindContent(holder: CrmGoodsDetailContentViewHolder, bean: CrmModifyAddressGoodsNumBean?, position: Int) {
            if (bean!!.top_type == 4) {
                bean!!.discount_price = bean!!.sale_price * bean.tempNums
            }
            if (bean!!.top_type == 1) {
                bean!!.discount_price = bean!!.sale_price * bean.tempNums * bean!!.years
            }
            if (bean!!.top_type == 2) {
                bean!!.discount_price = bean!!.sale_price * bean.tempNums
            }

            holder.nameTv.text = bean!!.product_name
            // Status "1" is edit mode: the static count text is hidden and the editable count plus
            // the plus, minus and delete controls are used instead.
            if ("1" == status) {
                holder.numInfoTv.visibility = View.INVISIBLE
                holder.numsTv.text = bean!!.tempNums.toString()
                holder.numsTv.text = bean!!.tempNums.toString()
                // Minus lowers tempNums by one, but not below zero, and recomputes discount_price
                // with the same formula as the bind, so the save totals follow the count on
                // screen.
                holder.reduceIv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        var temp = bean!!.tempNums
                        if (temp < 0) {
                            return
                        }
                        if (temp <= 0) {
                            return
                        }
                        temp = temp - 1
                        bean!!.tempNums = temp
                        holder.numsTv.text = bean!!.tempNums.toString()
                        if (bean!!.top_type == 4) {
                            bean!!.discount_price = bean!!.sale_price * bean.tempNums
                        }
                        if (bean!!.top_type == 1) {
                            bean!!.discount_price = bean!!.sale_price * bean.tempNums * bean!!.years
                        }
                        if (bean!!.top_type == 2) {
                            bean!!.discount_price = bean!!.sale_price * bean.tempNums
                        }
                    }
                })
                // Plus raises tempNums by one, up to the loaded nums at most; for example with
                // nums 3, counts go 1 to 2 to 3 and then stop.
                holder.plusIv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        var temp = bean.tempNums
                        if (temp < 0) {
                            return
                        }
                        if (temp >= bean!!.nums) {
                            return
                        }
                        temp = temp + 1
                        bean.tempNums = temp
                        holder.numsTv.text = bean.tempNums.toString()
                        if (bean.top_type == 4) {
                            bean.discount_price = bean!!.sale_price * bean.tempNums
                        }
                        if (bean.top_type == 1) {
                            bean.discount_price = bean!!.sale_price * bean.tempNums * bean!!.years
                        }
                        if (bean.top_type == 2) {
                            bean.discount_price = bean!!.sale_price * bean.tempNums
                        }
                    }
                })
                // Removes the row at the position captured when it was bound and redraws the whole
                // list; a removed row is left out of the next save.
                holder.deleteIv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        mList.removeAt(position)
                        notifyDataSetChanged()
                    }
                })
            } else {
                // Outside edit mode only the loaded quantity is shown, as the count label followed
                // by "X" and nums.
                holder.numInfoTv.visibility = View.VISIBLE
                holder.numInfoTv.text = mActivity.getString(R.string.crm_num) + "X" + bean.nums
            }
        }
    }

    /**
     * Holds the header label view so it is looked up once per created row.
     */
    inner class CrmGoodsDetailHeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameTv: TextView

        init {
            nameTv = itemView.findViewById<TextView>(R.id.tv_crm_name)
        }
    }

    /**
     * Caches the product row's name, count and control views, found once when the holder is
     * created and reused on every bind.
     */
    inner class CrmGoodsDetailContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameTv: TextView
        var numInfoTv: TextView
        var reduceIv: ImageView
        var numsTv: TextView
        var plusIv: ImageView
        var deleteIv: ImageView

        init {
            nameTv = itemView.findViewById<TextView>(R.id.tv_crm_name)
            numInfoTv = itemView.findViewById<TextView>(R.id.tv_crm_num_info)
            reduceIv = itemView.findViewById<ImageView>(R.id.iv_crm_reduce)
            numsTv = itemView.findViewById<TextView>(R.id.tv_crm_nums)
            plusIv = itemView.findViewById<ImageView>(R.id.iv_crm_plus)
            deleteIv = itemView.findViewById<ImageView>(R.id.iv_crm_delete)
        }
    }
}
