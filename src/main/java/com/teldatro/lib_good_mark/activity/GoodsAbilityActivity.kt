/*
 * Lists goods abilities in a vertical list with pull-to-refresh, loading every entry in one
 * request through AbilityPresenter, which answers through getAbilitySuccess or getFailure. The
 * adapter takes two callbacks that each receive a string and pass it as tab_message, one to
 * GoodsLibActivity and one to CameraMarkActivity. A scroll listener shows the abilitySet title
 * only after the first row has scrolled out of view.
 */
package com.teldatro.lib_good_mark.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.adapter.AbilityAdapter
import com.teldatro.lib_good_mark.databinding.ActivityGoodsAbilityBinding
import com.teldatro.lib_good_mark.iview.IAbilityView
import com.teldatro.lib_good_mark.presenter.AbilityPresenter
import com.teldatro.model.goodsmark.AbilityBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil

class GoodsAbilityActivity : BaseMvpBindingActivity<IAbilityView, AbilityPresenter, ActivityGoodsAbilityBinding>(), IAbilityView {

    lateinit var mAdapter: AbilityAdapter
    lateinit var pullRefreshLayout: PulltorefreshRecycleviewBinding

    override fun initViews() {
        pullRefreshLayout = PulltorefreshRecycleviewBinding.bind(binding.root)
        setTitle("")
        mAdapter = AbilityAdapter(this, {
            val bundle = Bundle()
            bundle.putString("tab_message", it)
            readyGo(GoodsLibActivity::class.java, bundle)
        }, {
            val bundle = Bundle()
            bundle.putString("tab_message", it)
            readyGo(CameraMarkActivity::class.java, bundle)
        })
        pullRefreshLayout.recycleview.layoutManager = LinearLayoutManager(this)
        pullRefreshLayout.recycleview.adapter = mAdapter
        // This runs on every scroll. While position 0, the blank row added on success, is the
        // first visible item, the title stays empty; from position 1 onward it shows abilitySet.
        pullRefreshLayout.recycleview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = pullRefreshLayout.recycleview.layoutManager as LinearLayoutManager?
                val firstItemPosition = layoutManager!!.findFirstVisibleItemPosition()
                if (firstItemPosition > 0) {
                    setTitle(getString(R.string.abilitySet))
                } else {
                    setTitle("")
                }
            }
        })
        // The first load is requested directly from initViews rather than waiting for a pull
        // gesture.
        this.requestDataRefresh()
        enableRefresh(true, false)
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // Page 1 with Integer.MAX_VALUE as the page size asks for the whole list at once, which is
        // why loadMoreData sends no request of its own.
        this.getPresenter().goodsAbility(this, 1, Integer.MAX_VALUE)
    }

    override fun loadMoreData() {
        super.loadMoreData()
    }

    override fun addEvents() {

    }

    override fun createPresenter(): AbilityPresenter {
        return AbilityPresenter()
    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun dealClickAction(view: View) {

    }

    override fun getAbilitySuccess(list: MutableList<AbilityBean>) {
        setRefresh(false)
        // An empty AbilityBean is inserted at index 0, so the list holds one more row than the
        // server result; for example, 5 abilities become 6 rows.
        list.add(0, AbilityBean())
        mAdapter.refreshList(list)
    }

    override fun getFailure(msg: String?) {
        // On failure this only stops the refresh indicator and shows the message, leaving the
        // adapter's current list as it was.
        setRefresh(false)
        ToastUtil.showToast(this, msg)
    }
}
