/*
 * Shows the stores' alarm on/off settings as a list grouped by initial letter, with search, a
 * letter side bar and a button that switches every store at once. initViews builds the adapter and
 * asks the presenter for the list. The success or error callback posts message 4096 or 4105, and
 * handlerLocalMessage then fills the list and the counters. Per-store switches, results from the
 * device screen and bulk changes each adjust openNum and closeNum and end in setCloseOpenNum.
 * setCloseOpenNum refreshes the labels and picks groupStatus, the value the all button sends next.
 */
package com.teldatro.libalarm.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.jakewharton.rxbinding2.widget.RxTextView
import com.teldatro.framework.network.NetUtils
import com.teldatro.libalarm.R
import com.teldatro.libalarm.adapter.AlarmSettingAdapter
import com.teldatro.libalarm.databinding.ActivityAlarmSettingBinding
import com.teldatro.libalarm.iview.IAlarmSettingView
import com.teldatro.libalarm.presenter.AlarmSettingPresenter
import com.teldatro.model.alarm.AlarmDepInfo
import com.teldatro.model.alarm.AlarmDepResult
import com.teldatro.model.alarm.AlarmDeviceStatus
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

import io.reactivex.Observable
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.text.Regex

/**
 *  报警-门店设置
 */
class AlarmSettingActivity : BaseMvpActivity<IAlarmSettingView, AlarmSettingPresenter>(), IAlarmSettingView {

    private lateinit var adapter: AlarmSettingAdapter
    /**
     * Adapter position of the row last switched or opened; the switch result callbacks and
     * onActivityResult apply their change to whatever row this holds when they run.
     */
    private var mPosition = 0
    /**
     * Assigned only in getShopSettingListSuccess and read when message 4096 is handled, so that
     * message must not be sent before it is set.
     */
    private lateinit var mAlarmDepResult: AlarmDepResult
    /**
     * Full unfiltered store list; searches run against it and clearing the search restores it to
     * the adapter.
     */
    var mDataList: List<AlarmDepInfo> = ArrayList()
    private var openNum = 0
    private var closeNum = 0
    /**
     * Recomputed by setCloseOpenNum from closeNum and passed to configAllDevice and
     * setAllDeviceDataList as the target state.
     */
    private var groupStatus = 1//全部开启或全部关闭 0 关闭 1 开启

    private lateinit var binding: ActivityAlarmSettingBinding

    override fun getIntentData(bundle: Bundle) {

    }

    override fun addContentView() {
        binding = ActivityAlarmSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun addEvents() {
        //监听输入事件并进行搜索(防止输入特殊字符，进行去掉空格处理)
        RxTextView.textChanges(binding.alarmSettingSearchEdit.xEditText)
                .debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter {
                    // Every debounced text change first restores the full list, so an empty or
                    // blank query shows all stores again before the filter drops it.
                    try {
                        adapter.clearList()
                        adapter.setList(mDataList)
                        adapter.notifyDataSetChanged()
                        binding.alarmSettingSearchStateview.showContent()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The pattern \s* removes all whitespace, so " a b " is searched as "ab" and
                    // whitespace-only text never reaches the search.
                    !StringUtils.isEmpty(it.toString().replace("\\s*".toRegex(), ""))
                }
                // 将输出限制在界面线程
                .subscribeOn(AndroidSchedulers.mainThread())
                .concatMap {
                    // concatMap handles queries one after another in order. Of the two subscribeOn
                    // calls, the one nearer the source takes effect, so the loading view and
                    // searchAlarmDepInfo both run on the main thread.
                    Observable.just(it.toString().replace("\\s*".toRegex(), ""))
                            .doOnNext {
                                binding.alarmSettingSearchStateview.showLoading()
                            }
                            // 将输出限制在界面线程
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.computation())
                            .map { presenter.searchAlarmDepInfo(it, mDataList) }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { //得到搜索结果
                    // A null or empty result keeps the adapter on the full list restored by the
                    // filter and only switches the state view to the no-shop message.
                    if (!ListUtils.isEmpty(it)) {
                        adapter.clearList()
                        adapter.setList(it)
                        adapter.notifyDataSetChanged()
                        binding.alarmSettingSearchStateview.showContent()
                    } else {
                        binding.alarmSettingSearchStateview.showEmptyWithMsg(getString(R.string.loading_shop_no))
                    }
                }

        //设置重试事件
        binding.alarmSettingStateview.setOnRetryClickListener {
            // Re-requests the list; the answer comes back through getShopSettingListSuccess or
            // getShopSettingListError like the first load.
            binding.alarmSettingStateview.showLoadingWithMsg(R.string.store_info_reading)
            presenter.getShopSettingList(this@AlarmSettingActivity)
        }
    }

    override fun dealClickAction(v: View) {

    }

    override fun initViews() {
        setTitle(R.string.alarm_setting)

        val layoutManager = LinearLayoutManager(this@AlarmSettingActivity)
        val divider = DividerItemDecoration(this@AlarmSettingActivity, DividerItemDecoration.VERTICAL)
        binding.alarmSettingList.layoutManager = layoutManager
        binding.alarmSettingList.addItemDecoration(divider)
        binding.alarmSettingList.setHasFixedSize(true)
        binding.alarmSettingList.itemAnimator = DefaultItemAnimator()

        //门店列表适配器
        adapter = AlarmSettingAdapter(this@AlarmSettingActivity, object : AlarmSettingAdapter.IAlarmSettingCallback {
            // Sends 1 when the switch is now checked and 0 otherwise; the outcome returns through
            // openOrOffDepSuccess or openOrOffDepError, which use mPosition.
            override fun onSwitch(position: Int, depId: String, isChecked: Boolean) {
                mPosition = position
                presenter.alarmOpenOrOffDep(this@AlarmSettingActivity, this@AlarmSettingActivity, depId, if(isChecked) 1 else 0)
            }

            // Request code 201 and the row sent under "tab_message" are matched in
            // onActivityResult, which reads the changed store back from the "data" extra.
            override fun onItemClick(position: Int, data: AlarmDepInfo?) {
                mPosition = position
                val intent = Intent(this@AlarmSettingActivity, AlarmDeviceListActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("tab_message", data)
                intent.putExtras(bundle)
                startActivityForResult(intent, 201)
            }

        })
        // The header decoration caches headers, so the observer below invalidates them on
        // onChanged, which notifyDataSetChanged fires, so letters regroup after the list is
        // replaced.
        val headersDecor = StickyRecyclerHeadersDecoration(adapter)
        binding.alarmSettingList.addItemDecoration(headersDecor)
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                headersDecor.invalidateHeaders()
            }
        })
        binding.alarmSettingList.adapter = adapter
        //设置字母列表筛选
        binding.alarmSettingSideBar.setOnSelectIndexItemListener { s ->
            if (adapter.itemCount <= 1) {
                return@setOnSelectIndexItemListener
            }
            // Only a position above -1 scrolls; a letter with no matching store is ignored.
            val location = adapter.getPositionForSection(s)
            if (location > -1) {
                ShortLetterUtils.moveToPosition(binding.alarmSettingList, layoutManager, location)
            }
        }

        //设置正在加载数据View
        binding.alarmSettingStateview.setLoadingResource(R.layout.view_loading)
        //初始化数据
        binding.alarmSettingStateview.showLoadingWithMsg(R.string.store_info_reading)

        //关闭搜索框焦点
        binding.alarmSettingSearchEdit.clearFocus()
        binding.alarmSettingSearchEdit.xEditText.clearFocus()

        //获取门店列表信息
        presenter.getShopSettingList(this@AlarmSettingActivity)

        //开启或关闭全部报警设备门店
        binding.alarmSettingOpenAll.setOnClickListener {
            // Clicks within 600 ms of the last are dropped, and an empty list has nothing to
            // switch.
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            if(ListUtils.isEmpty(mDataList)) return@setOnClickListener
            presenter.configAllDevice(this@AlarmSettingActivity, this@AlarmSettingActivity, groupStatus)
        }
    }

    override fun createPresenter(): AlarmSettingPresenter {
        return AlarmSettingPresenter()
    }

    override fun onClick(v: View) {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
        //网络链接成功
    }

    override fun onNetDisconnected() {
        //网络断开
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the device-list result (code 201) with RESULT_OK and extras is applied.
        if (resultCode == RESULT_OK && requestCode == 201 && data != null) {
            //获取修改返回数据
            try {
                // The store is found through AlarmDepInfo equality; if it is absent, index is -1,
                // the indexing below throws and the catch leaves counts and list unchanged.
                val depInfo = data.getSerializableExtra("data") as AlarmDepInfo
                val index = mDataList.indexOf(depInfo)

                // Counters move only when the status really changed, so the stored status must be
                // compared before it is overwritten below. For example, stored 1 and returned 0
                // gives openNum - 1 and closeNum + 1.
                when(depInfo.depStatus){
                    0 -> {
                        //关闭报警设备
                        if(mDataList[index].depStatus == 1){
                            openNum--
                            closeNum++
                        }
                    }

                    1 -> {
                        //开启报警设备
                        if(mDataList[index].depStatus == 0){
                            openNum++
                            closeNum--
                        }
                    }
                }
                setCloseOpenNum()
                mDataList[index].depStatus = depInfo.depStatus
                adapter.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun handlerLocalMessage(msg: Message?) {
        when (msg?.what) {
            // 4096 means the list arrived; the last store's depId is passed so setData can publish
            // the list once all sort letters are set.
            4096 -> try {
                if (!ListUtils.isEmpty(mDataList)) {
                    //设置首字母排序
                    val data = mDataList[mDataList.size - 1]
                    setData(data.depId)
                } else {
                    binding.alarmSettingStateview.showEmptyWithMsg(R.string.shop_search_none)
                }
                // Server totals replace the local counters; a null total keeps the previous value.
                if (mAlarmDepResult.openNum != null) {
                    openNum = mAlarmDepResult.openNum
                }
                if (mAlarmDepResult.closeNum != null) {
                    closeNum = mAlarmDepResult.closeNum
                }
                setCloseOpenNum()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // 4105 means loading failed or the result was null.
            4105 -> {
                //获取门店数据失败
                binding.alarmSettingStateview.showRetry()
            }
        }
    }

    /**
     * 设置排序
     */
    private fun setData(depId: String) {
        // Assigns each store's sortLetter on the computation thread. Only the store whose depId
        // matches passes the filter, so the adapter is refreshed once per matching store, after
        // the entries before it have been processed. For example, pyName "zhang" gives "Z", while
        // "123" or an empty pyName gives "#".
        Flowable.fromIterable(mDataList)
            .onBackpressureBuffer()
            .subscribeOn(Schedulers.computation())
            .map {
                // 根据拼音首字母设置分组字母
                if (TextUtils.isEmpty(it.pyName)) {
                    it.sortLetter = "#"
                } else {
                    // Locale.ROOT keeps the uppercase mapping the same on every device locale.
                    val sortString = it.pyName.substring(0, 1).uppercase(Locale.ROOT)
                    if (sortString.matches(Regex("[A-Z]"))) { // 正则表达式，判断首字母是否是英文字母
                        it.sortLetter = sortString
                    } else {
                        it.sortLetter = "#"
                    }
                }
                return@map it
            }
            .filter { depId == it.depId }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!ListUtils.isEmpty(mDataList)) {
                    adapter.clearList()
                    adapter.setList(mDataList)
                    adapter.notifyDataSetChanged()
                    binding.alarmSettingStateview.showContent()
                } else {
                    binding.alarmSettingStateview.showEmpty()
                }
            }
    }

    /**
     * 获取门店列表失败
     */
    override fun getShopSettingListError(errorMsg: String?) {
        mHandler.sendEmptyMessage(4105)
    }

    /**
     * 获取门店列表成功
     */
    override fun getShopSettingListSuccess(result: AlarmDepResult?) {
        // A null result is handled the same as a failed request.
        if (result != null) {
            mAlarmDepResult = result
            mDataList = result.data
            mHandler.sendEmptyMessage(4096)
        } else {
            mHandler.sendEmptyMessage(4105)
        }
    }

    override fun configAllDeviceError(errorMsg: String?) {
        ToastUtil.showToast(this, errorMsg)
    }

    override fun configAllDeviceSuccess(depList: List<AlarmDepInfo>?) {
        // An empty or null depList means every store changed; otherwise it holds the stores that
        // did not change, and setAllDeviceDataList keeps their old state.
        if(ListUtils.isEmpty(depList)){
            when(groupStatus){
                0 -> {
                    //全部关闭成功
                    ToastUtil.showToast(this, R.string.alarm_close_success)
                }
                1 -> {
                    //全部开启成功
                    ToastUtil.showToast(this, R.string.alarm_open_success)
                }
            }
        }else{
            when(groupStatus){
                0 -> {
                    //部分关闭成功
                    ToastUtil.showToast(this, R.string.alarm_close_all_part_success)
                }
                1 -> {
                    //部分开启成功
                    ToastUtil.showToast(this, R.string.alarm_open_all_part_success)
                }
            }
        }

        setAllDeviceDataList(depList?.toMutableList())
    }

    /**
     * A single store flipped, so one count moves by one in each direction before the labels and
     * groupStatus are refreshed.
     */
    override fun openOrOffDepSuccess(isOpen: Boolean, dataList: List<AlarmDeviceStatus>?) {
        if(isOpen){
            ToastUtil.showToast(this, R.string.alarm_open_success)
            openNum += 1
            closeNum -= 1
        }else{
            ToastUtil.showToast(this, R.string.alarm_close_success)
            openNum -= 1
            closeNum += 1
        }
        setCloseOpenNum()
        //更改状态
        if (mPosition > -1) {
            adapter.getItem(mPosition).depStatus = if (isOpen) 1 else 0
            adapter.notifyItemChanged(mPosition)
        }
    }

    override fun openOrOffDepError(isOpen: Boolean, errorMsg: String?) {
        (if(isOpen){
            R.string.alarm_open_failed
        }else{
            R.string.alarm_close_failed
        }).let { ToastUtil.showToast(this, it) }
        // Rebinds the row, whose depStatus was not changed, so its view again reflects the stored
        // state.
        if (mPosition > -1) {
            adapter.notifyItemChanged(mPosition)
        }
    }

    /**
     * 全部开启或关闭后更新列表状态及开关数
     */
    private fun setAllDeviceDataList(depList: MutableList<out AlarmDepInfo>?) {
        // Recounts from zero across mDataList; the last store's depId again limits the UI update
        // to the filter match. Trampoline runs the mapping at once on the calling thread, so
        // groupStatus is still the value that was sent. For example, with groupStatus 1, five
        // stores and two in depList, openNum ends at 3 and closeNum at 2. The empty-list check on
        // the button keeps the indexing from reaching an empty list.
        val data = mDataList[mDataList.size - 1]
        val depId = data.depId
        openNum = 0
        closeNum = 0
        Flowable.fromIterable(mDataList)
            .onBackpressureBuffer()
            .subscribeOn(Schedulers.trampoline())
            .map {
                when(groupStatus){
                    0 -> {
                        // contains relies on AlarmDepInfo equality to recognise stores that did
                        // not change.
                        if(depList != null && depList.contains(it)){
                            //关闭失败，保持开启
                            it.depStatus = 1
                            openNum++
                        }else{
                            //关闭成功
                            it.depStatus = 0
                            closeNum++
                        }
                    }
                    1 -> {
                        if(depList != null && depList.contains(it)){
                            //开启失败，保持关闭
                            it.depStatus = 0
                            closeNum++
                        }else{
                            //开启成功
                            it.depStatus = 1
                            openNum++
                        }
                    }
                }
                return@map it
            }
            .filter { depId != null && depId.equals(it.depId) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                setCloseOpenNum()
                adapter.notifyDataSetChanged()
            }
    }

    /**
     * 设置报警设备关闭数、开启数
     */
    private fun setCloseOpenNum() {
        // A closeNum of 0 makes the button read close-all and sets groupStatus to 0; any closed
        // store makes it open-all with 1. For example, 4 open and 1 closed means the next press
        // opens all.
        binding.alarmSettingOpenNum.text = getString(R.string.alarm_open_s, openNum)
        binding.alarmSettingCloseNum.text = getString(R.string.alarm_close_s, closeNum)
        groupStatus = if(closeNum == 0){
            binding.alarmSettingOpenAll.setText(R.string.alarm_close_all)
            0
        }else{
            binding.alarmSettingOpenAll.setText(R.string.alarm_open_all)
            1
        }
    }
}
