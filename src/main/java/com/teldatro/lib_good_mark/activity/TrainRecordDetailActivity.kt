/*
 * Shows the goods trained in one model version. It reads the algorithm code from "tab_message" and
 * the version from "type", puts the version into the title text, and asks
 * TrainRecordDetailPresenter for that version's goods as soon as the views exist. The presenter
 * replies through getGoodsList with records grouped by goods name, or through getFailure with a
 * message shown as a toast.
 */
package com.teldatro.lib_good_mark.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.adapter.TrainRecordDetailAdapter
import com.teldatro.lib_good_mark.databinding.ActivityTrainRecordDetailBinding
import com.teldatro.lib_good_mark.iview.ITrainRecordDetailView
import com.teldatro.lib_good_mark.presenter.TrainRecordDetailPresenter
import com.teldatro.model.goodsmark.GoodsRecord
import com.teldatro.model.goodsmark.GoodsVersionBean2
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil

class TrainRecordDetailActivity :
    BaseMvpBindingActivity<ITrainRecordDetailView, TrainRecordDetailPresenter, ActivityTrainRecordDetailBinding>(),
    ITrainRecordDetailView {
    var version: String? = null

    var algoCode: String? = null
    /**
     * One list reused for every reply and handed to the adapter, so it is cleared before each
     * rebuild to avoid duplicated rows.
     */
    private val records = mutableListOf<GoodsVersionBean2>()
    lateinit var mAdapter: TrainRecordDetailAdapter

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun initViews() {
        algoCode = intent.getStringExtra("tab_message")
        version = intent.getStringExtra("type")
        setTitle(getString(R.string.train_record_detail))
        mAdapter = TrainRecordDetailAdapter(this) {

        }
        binding.rcVersion.layoutManager = LinearLayoutManager(this)
        binding.rcVersion.adapter = mAdapter
        binding.tvTitle.text = getString(R.string.model_version, version)
        presenter.goodsVersion(this, algoCode, version)
    }

    override fun addEvents() {

    }

    override fun dealClickAction(v: View?) {
    }

    override fun createPresenter(): TrainRecordDetailPresenter {
        return TrainRecordDetailPresenter()
    }

    override fun getGoodsList(map: Map<String, List<GoodsRecord>>) {
        records.clear()
        // Each map entry becomes one row: the key is the goods name and the count is the size of
        // its record list, e.g. an entry holding three records gives goodsTotal 3. Rows follow the
        // map's iteration order, and an empty map hands the adapter an empty list.
        for (entry in map.entries) {
            val key = entry.key
            val value = entry.value
            val bean = GoodsVersionBean2()
            bean.goodsName = key
            bean.goodsTotal = value.size
            bean.goodsRecord = value.toMutableList()
            records.add(bean)
        }
        mAdapter.refreshList(records)
    }

    override fun getFailure(msg: String?) {
        ToastUtil.showToast(this, msg)
    }
}
