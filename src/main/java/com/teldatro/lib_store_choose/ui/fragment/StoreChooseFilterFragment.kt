/*
 * Hosts a filter panel whose RecyclerView shows ProblemFilterResult groups through a single
 * StoreFilterSelectDelegate. getInstance injects the initial groups, a string and a callback.
 * initViews copies the groups into a MultiItemTypeAdapter, and refreshData, reset and
 * notifyChanged then all act on that adapter's own list. Taps on reset, commit and the background
 * go to reset() or to the callback's onCommit and onDismiss. The view is inflated once through
 * view binding and reused while rootView is set.
 */
package com.teldatro.lib_store_choose.ui.fragment

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.ViewInterface.IStoreFilterCallback
import com.teldatro.lib_store_choose.adapter.StoreFilterSelectDelegate
import com.teldatro.lib_store_choose.databinding.FragmentStoreChooseFilterBinding
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.ui.base.BaseChangeFragment
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate

/**
 * 设置筛选
 */
class StoreChooseFilterFragment : BaseChangeFragment() {

    private lateinit var binding: FragmentStoreChooseFilterBinding

    private lateinit var adapter: MultiItemTypeAdapter<Any>
    private var selectDelegate: StoreFilterSelectDelegate? = null
    private var allList: List<ProblemFilterResult> = ArrayList()
    private var jsonList : String? = null
    private var callback: IStoreFilterCallback? = null

    companion object {

        /**
         * allList must be non-null; the !! throws NullPointerException otherwise.
         */
        fun getInstance(jsonList : String?, allList: List<ProblemFilterResult>?, callback: IStoreFilterCallback?) : StoreChooseFilterFragment {
            return StoreChooseFilterFragment().apply {
                this.jsonList = jsonList
                this.allList = allList!!
                this.callback = callback
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Reuses an existing root view, so the binding is inflated only on the first call.
        if(rootView == null){
            binding = FragmentStoreChooseFilterBinding.inflate(inflater,container,false)
            rootView = binding.root
        }
        return rootView
    }

    override fun addEvents() {
        binding.problemFilterReset.setOnClickListener {
            // 重置
            reset()
        }
        // Commit only notifies the callback; the checked state stays on the adapter's items.
        binding.problemFilterCommit.setOnClickListener {
            callback?.onCommit()
        }
        binding.problemFilterBg.setOnClickListener {
            callback?.onDismiss()
        }
    }

    override fun initViews() {

        val manager = LinearLayoutManager(context)
        binding.problemFilterRecyclerview.setHasFixedSize(true)
        binding.problemFilterRecyclerview.layoutManager = manager
        (binding.problemFilterRecyclerview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // The adapter keeps this list and refreshData mutates it, so it must be a mutable copy
        adapter = MultiItemTypeAdapter(context, allList.toMutableList<Any>())
        // Width available to the delegate is the screen width minus the dp40 dimension, e.g. a
        // 1080 px screen with dp40 at 120 px (3x density) gives 960 px.
        val screenWidth = ScreenUtils.getScreenWidth(mContext) - resources.getDimensionPixelOffset(
            R.dimen.dp40
        )
        selectDelegate = StoreFilterSelectDelegate(mContext, screenWidth)
        // Only this delegate is registered, so every item in the list is rendered by it.
        adapter.addItemViewDelegate(selectDelegate as ItemViewDelegate<Any>)
        binding.problemFilterRecyclerview.adapter =  adapter
    }

    /**
     * Swaps the adapter's items in place and redraws all rows; the allList field is not updated.
     */
    fun refreshData(list: List<ProblemFilterResult>){
        adapter.datas.clear()
        adapter.datas.addAll(list)
        adapter.notifyDataSetChanged()
    }

    /**
     * In every group, leaves checked only the entries whose id equals 1000 and unchecks the rest;
     * the cast throws ClassCastException if any adapter item is not a ProblemFilterResult.
     */
    fun reset(){
        val allList = adapter.datas
        allList.forEach {
            it as ProblemFilterResult
            val list = it.list
            list.forEach { data ->
                data.checked = data.id == 1000
            }
        }
        adapter.notifyDataSetChanged()
    }

    fun notifyChanged(){
        adapter.notifyDataSetChanged()
    }

    /**
     * The layout is supplied by view binding in onCreateView, not by this id.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun handlerMessage(message: Message) {
    }

    override fun onRealPause() {
    }

    override fun onRealResume() {
    }
}
