/*
 * Lets the user pick goods for an address and set how many of each, then saves the choice. The
 * presenter's result arrives in setList, which sorts rows into three groups (top_type 4, 1, 2) and
 * puts a synthetic header row before each group that is not empty. The inner adapter keeps each
 * row's selection, working count (tempNums) and line price (discount_price) in the beans
 * themselves. The confirm button reads those same beans back, copies tempNums into nums, sums
 * prices per group, and hands the totals and the selected beans as JSON to the presenter.
 * saveProductSuc closes the screen with RESULT_OK.
 */
package com.teldatro.crm.activity

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.teldatro.crm.R
import com.teldatro.crm.iview.ICrmProductEditView
import com.teldatro.crm.presenter.CrmProductEditPresenter
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.crm.CrmModifyAddressGoodsNumBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.lib_utils.ListUtils

class CrmProductEditActivity : BaseMvpActivity<ICrmProductEditView, CrmProductEditPresenter>(), ICrmProductEditView {

    /**
     * Read from the intent extras in getIntentData and sent to the presenter as a string on both
     * the load and save calls.
     */
    private var addressId: Int = 0
    private var contractId: String? = null

    private var crmProductEditAdapter: CrmProductEditAdapter? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var cancelTv: TextView
    private lateinit var confirmTv: TextView

    /**
     * Shows header rows and content rows from one list, told apart by isHead, and edits the beans
     * in place so the activity can read the state back when the user confirms.
     */
    inner class CrmProductEditAdapter(activity: Activity) : BaseRecyclerViewAdapter<CrmModifyAddressGoodsNumBean>(activity) {

        private var type_head = 0
        private val type_content = 1

        /**
         * A header gets view type 0 and any other row gets 1; onCreateViewHolder uses the same
         * values to pick a layout.
         */
        override fun getItemViewType(position: Int): Int {
            val bean = mList[position]
            if (bean.isHead) {
                return type_head
            } else {
                return type_content
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val viewHolder: RecyclerView.ViewHolder
            if (viewType == type_head) {
                val headView = View.inflate(mActivity, R.layout.item_crm_edit_product_head, null)
                viewHolder = CrmProductEditHeadViewHolder(headView)
            } else {
                val contentView = View.inflate(mActivity, R.layout.item_crm_edit_product_content, null)
                viewHolder = CrmProductEditContentViewHolder(contentView)
            }
            return viewHolder
        }

        /**
         * Dispatches on the holder's class rather than the view type, so each row is bound through
         * the holder that onCreateViewHolder built for it.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is CrmProductEditHeadViewHolder) {
                val bean = mList[position]
                onBindHead(holder, bean, position)
            }
            if (holder is CrmProductEditContentViewHolder) {
                val bean = mList[position]
                onBindContent(holder, bean, position)
            }
        }

        /**
         * The header's tick is drawn from its own isSelect flag and is not worked out from its
         * children.
         */
        private fun onBindHead(holder: CrmProductEditHeadViewHolder, bean: CrmModifyAddressGoodsNumBean, position: Int) {
            if (bean.isSelect) {
                holder.selectIv.setImageResource(R.drawable.crm_dh1)
            } else {
                holder.selectIv.setImageResource(R.drawable.crm_circle)
            }
            // Toggling a header sets every content row whose top_type equals this header's
            // headType to the header's new state, then rebinds all rows so their ticks redraw.
            holder.selectIv.setOnClickListener {
                if (bean.isSelect) {
                    bean.isSelect = false
                    for (item in mList) {
                        if (item != null && !item.isHead && item.top_type == bean.headType) {
                            item.isSelect = false
                        }
                    }
                } else {
                    bean.isSelect = true
                    for (item in mList) {
                        if (item != null && !item.isHead && item.top_type == bean.headType) {
                            item.isSelect = true
                        }
                    }
                }
                this@CrmProductEditAdapter.notifyDataSetChanged()
            }
            // Only headType values 4, 1 and 2 get a title, which matches the three groups that
            // setList creates.
            if (bean.headType == 4) {
                holder.nameTv.text = mActivity.getString(R.string.crm_device_select)
            }
            if (bean.headType == 1) {
                holder.nameTv.text = mActivity.getString(R.string.crm_service_select)
            }
            if (bean.headType == 2) {
                holder.nameTv.text = mActivity.getString(R.string.crm_build_select)
            }
        }

        /**
         * Line price is recomputed on every bind, so it always matches the current tempNums. For
         * top_type 1 it is also multiplied by years, e.g. sale_price 10, tempNums 3, years 2 gives
         * 60; types 4 and 2 would give 30.
         */
        private fun onBindContent(holder: CrmProductEditContentViewHolder, bean: CrmModifyAddressGoodsNumBean, position: Int) {
            if (bean.top_type == 4) {
                bean.discount_price = bean.sale_price * bean.tempNums
            }
            if (bean.top_type == 1) {
                bean.discount_price = bean.sale_price * bean.tempNums * bean.years
            }
            if (bean.top_type == 2) {
                bean.discount_price = bean.sale_price * bean.tempNums
            }
            if (bean.isSelect) {
                holder.selectIv.setImageResource(R.drawable.crm_dh1)
            } else {
                holder.selectIv.setImageResource(R.drawable.crm_circle)
            }
            // A content row toggles only itself; the header of its group keeps its own tick state.
            holder.selectIv.setOnClickListener {
                if (bean.isSelect) {
                    bean.isSelect = false
                } else {
                    bean.isSelect = true
                }
                this@CrmProductEditAdapter.notifyDataSetChanged()
            }

            holder.nameTv.text = bean.product_name
            holder.numsTv.text = bean.tempNums.toString() + ""
            // Decrease stops at 0. It updates the count text and price directly without notifying
            // the adapter, so only this row changes.
            holder.reduceIv.setOnClickListener {
                if (bean.tempNums < 0) {
                    return@setOnClickListener
                }
                if (bean.tempNums <= 0) {
                    return@setOnClickListener
                }
                bean.tempNums = bean.tempNums - 1
                holder.numsTv.text = bean.tempNums.toString() + ""
                if (bean.top_type == 4) {
                    bean.discount_price = bean.sale_price * bean.tempNums
                }
                if (bean.top_type == 1) {
                    bean.discount_price = bean.sale_price * bean.tempNums * bean.years
                }
                if (bean.top_type == 2) {
                    bean.discount_price = bean.sale_price * bean.tempNums
                }
            }

            // Increase stops at can_add. Because dealList starts tempNums at can_add, a row begins
            // at its maximum: with can_add 3 the count starts at 3, can go down to 2 and back up
            // to 3, and a further tap is ignored.
            holder.plusIv.setOnClickListener {
                if (bean.tempNums < 0) {
                    return@setOnClickListener
                }
                if (bean.tempNums >= bean.can_add) {
                    return@setOnClickListener
                }
                bean.tempNums = bean.tempNums + 1
                holder.numsTv.text = bean.tempNums.toString() + ""
                if (bean.top_type == 4) {
                    bean.discount_price = bean.sale_price * bean.tempNums
                }
                if (bean.top_type == 1) {
                    bean.discount_price = bean.sale_price * bean.tempNums * bean.years
                }
                if (bean.top_type == 2) {
                    bean.discount_price = bean.sale_price * bean.tempNums
                }
            }
        }

    }

    inner class CrmProductEditHeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var selectIv: ImageView = itemView.findViewById(R.id.iv_crm_select)
        var nameTv: TextView = itemView.findViewById(R.id.tv_crm_name)
    }

    inner class CrmProductEditContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var selectIv: ImageView = itemView.findViewById(R.id.iv_crm_select)
        var nameTv: TextView = itemView.findViewById(R.id.tv_crm_name)
        var reduceIv: ImageView = itemView.findViewById(R.id.iv_crm_reduce)
        var numsTv: TextView = itemView.findViewById(R.id.tv_crm_nums)
        var plusIv: ImageView = itemView.findViewById(R.id.iv_crm_plus)
    }

    override fun createPresenter(): CrmProductEditPresenter {
        return CrmProductEditPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        addressId = bundle.getInt("addressId")
        contractId = bundle.getString("contractId")
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_crm_product_edit
    }

    override fun dealClickAction(v: View) {

    }

    /**
     * Runs before initViews in this class's lifecycle, because initViews uses the lateinit
     * recyclerView assigned here and would throw if it were still unset.
     */
    override fun addEvents() {
        recyclerView = findViewById(R.id.recyclerView)
        cancelTv = findViewById(R.id.tv_crm_cancel)
        confirmTv = findViewById(R.id.tv_crm_confirm)
        cancelTv.setOnClickListener { finish() }
        // Only selected, non-header rows are counted. Each adds its discount_price to the total
        // for its group and gets nums set from tempNums. Rows with any other top_type are skipped.
        // With nothing selected, all three totals and the grand total are 0.
        confirmTv.setOnClickListener {
            val list = ArrayList<CrmModifyAddressGoodsNumBean>()
            var discount_price = 0f
            var surveil_video_price = 0f
            var landing_info_price = 0f
            if (!ListUtils.isEmpty(crmProductEditAdapter?.list)) {
                for (bean in crmProductEditAdapter!!.list) {
                    if (!bean.isHead) {
                        if (bean.top_type == 4 && bean.isSelect) {
                            discount_price += bean.discount_price
                            bean.nums = bean.tempNums
                            list.add(bean)
                        }
                        if (bean.top_type == 1 && bean.isSelect) {
                            surveil_video_price += bean.discount_price
                            bean.nums = bean.tempNums
                            list.add(bean)
                        }
                        if (bean.top_type == 2 && bean.isSelect) {
                            landing_info_price += bean.discount_price
                            bean.nums = bean.tempNums
                            list.add(bean)
                        }
                    }
                }
            }
            // The fourth price argument is the sum of the three group totals; the list goes out as
            // fastjson text.
            presenter?.saveProduct(this@CrmProductEditActivity, this@CrmProductEditActivity, "" + addressId, discount_price, surveil_video_price, landing_info_price, discount_price + surveil_video_price + landing_info_price, JSON.toJSONString(list))
        }
    }

    /**
     * The adapter is attached before checkProductNum is called, since setList writes through a
     * nullable reference and would show nothing if the adapter were still null.
     */
    override fun initViews() {
        presenter?.initialize()
        setTitle(getString(R.string.crm_contract_modify_goods))
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        crmProductEditAdapter = CrmProductEditAdapter(this)
        recyclerView.adapter = crmProductEditAdapter
        presenter!!.checkProductNum(this, this@CrmProductEditActivity, "" + addressId, contractId)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        val item = menu.findItem(R.id.action_commit)
        item.title = getString(R.string.crm_one_click_add)
        return true
    }

    /**
     * Selects every row, headers included, and redraws the list. Counts are left unchanged, so
     * confirming straight away submits every row at its current tempNums.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_commit) {
            if (!ListUtils.isEmpty(crmProductEditAdapter!!.list)) {
                for (bean in crmProductEditAdapter!!.list) {
                    bean.isSelect = true
                }
            }
            crmProductEditAdapter!!.notifyDataSetChanged()
        }
        return true
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    /**
     * Groups are added in the order 4, 1, 2, each behind a new bean marked isHead with headType
     * set to the group. Beans with any other top_type are dropped. A null or empty list clears the
     * adapter.
     */
    override fun setList(list: List<CrmModifyAddressGoodsNumBean>?) {
        val showList = ArrayList<CrmModifyAddressGoodsNumBean>()
        if (!ListUtils.isEmpty(list)) {
            val deviceList = dealList(list!!, 4)// 设备
            val serviceList = dealList(list, 1)// 服务期限
            val buildList = dealList(list, 2)// 进场信息
            if (!ListUtils.isEmpty(deviceList)) {
                val headBean = CrmModifyAddressGoodsNumBean()
                headBean.isHead = true
                headBean.headType = 4
                showList.add(headBean)
                showList.addAll(deviceList)
            }
            if (!ListUtils.isEmpty(serviceList)) {
                val headBean = CrmModifyAddressGoodsNumBean()
                headBean.isHead = true
                headBean.headType = 1
                showList.add(headBean)
                showList.addAll(serviceList)
            }
            if (!ListUtils.isEmpty(buildList)) {
                val headBean = CrmModifyAddressGoodsNumBean()
                headBean.isHead = true
                headBean.headType = 2
                showList.add(headBean)
                showList.addAll(buildList)
            }
        }
        // The old rows are cleared before the new list is set, so a reload replaces the rows
        // rather than appending to them.
        crmProductEditAdapter?.clearList()
        crmProductEditAdapter?.setList(showList)
        crmProductEditAdapter?.notifyDataSetChanged()
    }

    /**
     * Picks the beans whose top_type matches the given type. It also resets each bean's working
     * count to can_add, so every reload discards counts the user had edited.
     */
    private fun dealList(list: List<CrmModifyAddressGoodsNumBean>, type: Int): List<CrmModifyAddressGoodsNumBean> {
        val tempList = ArrayList<CrmModifyAddressGoodsNumBean>()
        for (bean in list) {
            if (bean.top_type == type) {
                bean.tempNums = bean.can_add
                tempList.add(bean)
            }
        }
        return tempList
    }

    /**
     * Called by the presenter after a save; RESULT_OK tells the calling screen that the goods were
     * changed.
     */
    override fun saveProductSuc() {
        setResult(Activity.RESULT_OK)
        finish()
    }

}
