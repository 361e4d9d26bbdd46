/*
 * Lets the user pick one scene from a three-column grid and reports the choice through EventBus.
 * initViews attaches the adapter and asks the presenter for cached scenes, then network scenes.
 * Each result callback replaces allSceneBeenListTemp and the grid contents. addEvents wires a
 * debounced search box that filters that full list through the presenter. initViews assigns
 * whatever adapter exists at that moment, so it relies on addEvents having created it first.
 */
package com.teldatro.lib_picture_center.activity

import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jakewharton.rxbinding2.widget.RxTextView
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_picture_center.R
import com.teldatro.lib_picture_center.adapter.SceneSelectGridAdapter
import com.teldatro.lib_picture_center.databinding.ActivitySceneSelectBinding
import com.teldatro.lib_picture_center.iview.ISceneView
import com.teldatro.lib_picture_center.presenter.ScenePresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.SceneBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.StringUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/**
 * 照片中心-选择场景
 */
class SceneSelectActivity :
    BaseMvpBindingActivity<ISceneView, ScenePresenter, ActivitySceneSelectBinding>(), ISceneView {
    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    /**
     *场景适配器
     */
    private var adapter: SceneSelectGridAdapter? = null

    /**
     *网格列数
     */
    private val GRID_COLUM_NUM = 3

    /**
     *全部场景数据，用于搜索
     */
    private val allSceneBeenListTemp: ArrayList<SceneBean> = ArrayList()

    override fun createPresenter(): ScenePresenter {
        return ScenePresenter()
    }

    override fun dealClickAction(v: View) {

    }

    override fun addEvents() {
        /**
         * 删除输入中的空白字符后按关键字搜索场景，输入为空时显示全部场景
         */
        binding?.shopChooseSearchEdit?.xEditText?.requestFocus()
        // Each text change waits for 600 ms of quiet, and all whitespace is stripped, so "a b"
        // searches "ab". switchMap drops any older search still in flight, so only the latest
        // keyword's result reaches the grid.
        val listObservable = RxTextView
            .textChanges(binding?.shopChooseSearchEdit?.xEditText!!)
            .debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())//0.6 秒只执行一次
            .filter { charSequence ->
                val trim: String = charSequence.toString().replace("\\s*".toRegex(), "")
                val emptyContent = StringUtils.isEmpty(trim)
                // An empty query is handled inside the filter itself: it restores the full list
                // and then stops the event, so no presenter search runs for it.
                if (emptyContent && !ListUtils.isEmpty(
                        allSceneBeenListTemp
                    )
                ) {
                    adapter!!.setData(allSceneBeenListTemp)
                }
                !emptyContent
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .switchMap { charSequence ->
                Observable.just(
                    charSequence.toString().replace("\\s*".toRegex(), ""))
                    .doOnNext {
                    }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.computation())
                    .map { charSequence -> presenter!!.searchScene(charSequence, allSceneBeenListTemp) as ArrayList<SceneBean> }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // An empty search result leaves the previous grid contents showing. A non-empty result
        // replaces them and scrolls back to the first cell.
        listObservable.subscribe { sceneBeanArrayList ->
            if (!ListUtils.isEmpty(sceneBeanArrayList) && adapter != null) {
                adapter!!.setData(sceneBeanArrayList)
                binding?.rvSceneList?.scrollToPosition(0)
            }
        }
        adapter = SceneSelectGridAdapter()
        adapter!!.setOnItemClickListener(object : SceneSelectGridAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                if (position > -1) {
                    // position indexes the adapter's current data, which may be a filtered search
                    // result rather than the full list.
                    val sceneBean = if (adapter!!.getData() != null) adapter!!.getData()[position] else null
                    val storeChooseEvent = MultipleStoreChooseEvent()
                    storeChooseEvent.type = "SCENE"
                    storeChooseEvent.ids.append(sceneBean?.id)
                    storeChooseEvent.names.append(sceneBean?.name)
                    // Subscribers receive a single scene id and name. finish closes the picker
                    // right after posting.
                    EventBus.getDefault().post(storeChooseEvent)
                    finish()
                }
            }
        })
    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun initViews() {
        setTitle(R.string.scene_change)
        val gridLayoutManager =
            GridLayoutManager(applicationContext, GRID_COLUM_NUM)
        binding?.rvSceneList?.layoutManager = gridLayoutManager
        binding?.rvSceneList?.adapter = adapter
        // The cache load is requested before the network load, and each callback overwrites the
        // list, so whichever result arrives last is what the grid shows.
        presenter!!.getSceneDataFromLocalCache()
        presenter!!.getSceneDataFromNet(this)
    }

    override fun getSceneDataFromNetResult(isSuccess: Boolean, datas: ArrayList<SceneBean>?) {
        allSceneBeenListTemp.clear()
        // The full list is refreshed before the adapter, so later searches filter this newest
        // data. isSuccess is not consulted.
        allSceneBeenListTemp.addAll(datas!!)
        adapter!!.setData(datas)
    }

    override fun getSceneDataFromLocalCacheResult(datas: ArrayList<SceneBean>?) {
        allSceneBeenListTemp.clear()
        allSceneBeenListTemp.addAll(datas!!)
        adapter!!.setData(datas)
    }

    override fun handlerLocalMessage(msg: Message?) {
    }

}
