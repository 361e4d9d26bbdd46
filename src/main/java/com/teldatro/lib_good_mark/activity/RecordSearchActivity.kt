/*
 * Searches goods mark records in one of two modes, chosen by the "boolean" intent extra: paged
 * enterprise records for the "id" user, or unpaged user records. Past search terms are stored as a
 * JSON string array under "GOODS_MARK_RECORD_HISTORY", shown in the history list, and rewritten on
 * each search with the newest term first. The search button hides the history and asks the
 * presenter for results, which come back through getUserRecord, getEnterpriseRecord or getFailure.
 * Clearing or deleting the text shows the history again. The search, refresh, load-more and
 * failure paths all share pageNumber.
 */
package com.teldatro.lib_good_mark.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_good_mark.adapter.GoodsHistoryAdapter
import com.teldatro.lib_good_mark.adapter.MarkRecordAdapter
import com.teldatro.lib_good_mark.databinding.ActivityRecordSearchBinding
import com.teldatro.lib_good_mark.iview.IMarkRecordView
import com.teldatro.lib_good_mark.presenter.UserRecordPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.goodsmark.EnterpriseRecord
import com.teldatro.model.goodsmark.GoodsSearchBean
import com.teldatro.model.goodsmark.UserRecord
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.AutoLineFeedLayoutManager
import com.teldatro.widget.XEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class RecordSearchActivity :
    BaseMvpBindingActivity<IMarkRecordView, UserRecordPresenter, ActivityRecordSearchBinding>(),
    IMarkRecordView {

    //输入的商品名称
    var goodsName: String? = ""
    /**
     * Raw history terms read from the data store. This stays empty when nothing is stored, and
     * keeps its last value if a later read finds the store empty.
     */
    var goodsHistorys: List<String> = ArrayList()
    /**
     * The same terms wrapped in GoodsSearchBean for the history adapter, in stored order.
     */
    var newGoodsHistorys: MutableList<GoodsSearchBean> = ArrayList()
    lateinit var historyAdapter: GoodsHistoryAdapter
    var isEnterpriseRecord = false
    lateinit var adapter:MarkRecordAdapter
    lateinit var recycleBinding:PulltorefreshRecycleviewBinding
    var userId:String?=""
    /**
     * Working list for building the history to save; it is only touched while historyMutex is
     * held.
     */
    var goodsNameList: MutableList<String?> = ArrayList()
    /**
     * Serialises the read-modify-write of the stored history, so two quick searches cannot
     * interleave on goodsNameList or drop a term.
     */
    private val historyMutex = Mutex()
    /**
     * Current enterprise page: a new search or refresh resets it to 1, load-more raises it, and a
     * failed load-more rolls it back.
     */
    var pageNumber = 1
    var pageSize = 2

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun initViews() {
        val dataStoreValue = EasyDataStore.getData(this, "GOODS_MARK_RECORD_HISTORY", "")
        if (!TextUtils.isEmpty(dataStoreValue)) {
            // The stored value is a JSON string array such as ["tea","rice"] and is parsed
            // straight into strings.
            goodsHistorys = JSONObject.parseArray(dataStoreValue, String::class.java)
        }
        for (i in 0 until goodsHistorys.size) {
            newGoodsHistorys.add(GoodsSearchBean(goodsHistorys[i]))
        }
        isEnterpriseRecord = intent.getBooleanExtra("boolean",false)
        userId=intent.getStringExtra("id")
        // The pull-to-refresh list is part of this screen's layout, so it is bound from the same
        // root view instead of being inflated.
        recycleBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
        enableRefresh(true,isEnterpriseRecord)
        binding.rvHistory.layoutManager = AutoLineFeedLayoutManager()
        // Tapping a history item only fills the search box; the search still needs the button.
        historyAdapter = GoodsHistoryAdapter(this) { position ->
            binding.xetSearchEdit.xEditTextContent = historyAdapter.mList[position.toInt()].goodsName
        }
        binding.rvHistory.adapter = historyAdapter
        historyAdapter.refreshList(newGoodsHistorys)
        // Both branches cast to EnterpriseRecord because changeUserRecord converts user records
        // into EnterpriseRecord before they reach the adapter. Only the enterprise page also
        // receives the user id.
        adapter = MarkRecordAdapter(this){
            // 打开对应记录的页面
            if (isEnterpriseRecord){
                readyGo(EntGoodsRecordActivity::class.java, Bundle().apply {
                    putString("title",(adapter.list[it] as EnterpriseRecord).goodsName)
                    putString("id",userId)
                })
            }else{
                readyGo(GoodsRecordActivity::class.java, Bundle().apply {
                    putString("title",(adapter.list[it] as EnterpriseRecord).goodsName)
                })
            }
        }
        recycleBinding.recycleview.layoutManager = LinearLayoutManager(this)
        recycleBinding.recycleview.adapter = adapter

    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
        binding.btvSearch.setOnClickListener {
            // goodsName is kept current by afterTextChanged, so a tap with an empty box does
            // nothing.
            if (!TextUtils.isEmpty(goodsName)) {
                binding.llHistory.visibility = View.GONE
                recycleBinding.smartRefreshLayout.visibility = View.VISIBLE

                if (isEnterpriseRecord){
                    // A new search starts again at page 1, so getEnterpriseRecord clears the old
                    // results.
                    pageNumber = 1
                    presenter.enterpriseRecord(this@RecordSearchActivity,userId,goodsName,pageNumber,pageSize)
                }else{
                    // User records are fetched unpaged, and this path passes no user id.
                    presenter.userRecord(this@RecordSearchActivity,null,goodsName,null,null)
                }
                // The history save runs off the main thread alongside the request and does not
                // wait for its results.
                lifecycleScope.launch(Dispatchers.IO) { historyMutex.withLock {
                    // 前台后台存储数据
                    goodsNameList.clear()
                    goodsNameList.add(goodsName)
                    var value = EasyDataStore.getData(this@RecordSearchActivity, "GOODS_MARK_RECORD_HISTORY", "")
                    if (!TextUtils.isEmpty(value)) {
                        val jsonArray = JSONObject.parseArray(value, String::class.java)
                        // Older terms follow the new one, skipping duplicates, until 20 terms are
                        // held. For stored ["a","b","c"] and a search for "b", the saved list
                        // becomes ["b","a","c"].
                        for (i in 0 until jsonArray.size) {
                            if (goodsNameList.size < 20) {
                                if (!goodsNameList.contains(jsonArray[i])) {
                                    goodsNameList.add(jsonArray[i])
                                }
                            }
                        }
                    }
                    EasyDataStore.putData(mContext, "GOODS_MARK_RECORD_HISTORY", JSON.toJSONString(goodsNameList))
                } }
            }
        }
        binding.xetSearchEdit.setOnXEditTextChangedListener(object :
            XEditText.onXEditTextChangedListener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Every edit updates goodsName, but only an empty box switches back to the history
            // view.
            override fun afterTextChanged(s: Editable) {
                goodsName = s.toString()
                if (TextUtils.isEmpty(goodsName)) {
                    updateSearchHistory()
                }
            }
        })
        binding.xetSearchEdit.setOnXEditTextDeleteListener(object :
            XEditText.onXEditTextDeleteListener {
            override fun onTextDelete() {
                updateSearchHistory()
            }
        })
    }

    /**
     * 更新搜索历史
     */
    fun updateSearchHistory() {
        // Visibility changes at once on the main thread, while the stored history is reloaded in
        // the background.
        binding.llHistory.visibility = View.VISIBLE
        recycleBinding.smartRefreshLayout.visibility = View.GONE
        lifecycleScope.launch(Dispatchers.IO) {
            val dataStoreValue = EasyDataStore.getData(this@RecordSearchActivity, "GOODS_MARK_RECORD_HISTORY", "")
            if (!TextUtils.isEmpty(dataStoreValue)) {
                goodsHistorys = JSONObject.parseArray(dataStoreValue, String::class.java)
            }
            // The adapter is refreshed on the main thread, so the beans are rebuilt there from the
            // terms just read.
            withContext(Dispatchers.Main) {
                newGoodsHistorys = goodsHistorys.map { GoodsSearchBean(it) }.toMutableList()
                historyAdapter.refreshList(newGoodsHistorys)
            }
        }
    }

    override fun dealClickAction(v: View?) {
    }


    override fun createPresenter(): UserRecordPresenter {
        return UserRecordPresenter()
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // Pull-to-refresh restarts at page 1, which makes getEnterpriseRecord replace the list
        // instead of extending it.
        pageNumber = 1

        if (isEnterpriseRecord){
           presenter?.enterpriseRecord(this@RecordSearchActivity,userId,goodsName,pageNumber,pageSize)
        }else{
            presenter?.userRecord(this@RecordSearchActivity,userId,goodsName,null,null)
        }
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // Only enterprise records are paged. For user records the counter still rises, but no
        // request is sent.
        pageNumber++
        if(isEnterpriseRecord)
            presenter?.enterpriseRecord(this@RecordSearchActivity,userId,goodsName,pageNumber,pageSize)
    }

    override fun getUserRecord(list: List<UserRecord>) {
        setRefresh(false)
        if (ListUtils.isEmpty(list)){
            recycleBinding.stateview.showEmpty()
            return
        }
        recycleBinding.stateview.showContent()
        adapter.refreshList(changeUserRecord(list))
    }

    override fun getEnterpriseRecord(list: List<EnterpriseRecord>) {
        setRefresh(false)
        // Page 1 clears the adapter first, so an empty result shows the empty state instead of old
        // rows.
        if (pageNumber==1){
            adapter.clearList()
            if (ListUtils.isEmpty(list)){
                recycleBinding.stateview.showEmpty()
                return
            }
            recycleBinding.stateview.showContent()
            adapter.refreshList(list)
            return
        }
        // For later pages the adapter's list is set to the returned list and redrawn, with no
        // empty-state check.
        adapter.list=list
        adapter.notifyDataSetChanged()

    }

    override fun getFailure(msg: String?) {
        setRefresh(false)
        // Undoing the increment makes the next load-more ask for the same page again. If page 3
        // fails, pageNumber returns to 2 and the next load-more requests page 3.
        if (isEnterpriseRecord && pageNumber > 1) {
            pageNumber--
        }
        ToastUtil.showToast(this,msg)
    }

    var tempRecord: MutableList<EnterpriseRecord> = ArrayList()

    /**
     * 转换历史记录
     */
    fun changeUserRecord(userRecordList:List<UserRecord>):MutableList<EnterpriseRecord>{
        // The same tempRecord instance is cleared and returned on every call, so the next call
        // empties any list returned earlier.
        tempRecord.clear()
        for (value in userRecordList){
            // Records without a lastCreateTime are dropped, because the converted record needs a
            // non-null time.
            if (value.lastCreateTime!=null){
                var record = EnterpriseRecord(
                    value.num,
                    value.lastCreateTime!!,
                    null,
                    null,
                    value.goodsName,
                    value.picUrl
                )
                tempRecord.add(record)
            }
        }
        return tempRecord
    }
}
