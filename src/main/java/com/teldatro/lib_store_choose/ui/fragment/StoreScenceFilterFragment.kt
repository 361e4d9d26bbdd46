/*
 * Shows a filter panel as a RecyclerView over a list of ProblemFilterResult rows, drawn by a
 * selection delegate and an organization/store delegate, and reports commit or dismiss through the
 * host's IStoreFilterCallback. Tapping an organization or store row opens a chooser screen through
 * OvoRouter, tagged with this class's simple name, and the picked values come back as a
 * MultipleStoreChooseEvent on the main thread. The event handler writes ids and names into the
 * second-to-last row for an organization pick or the last row for a store pick, chosen by the flag
 * set when the row was tapped. getInstance must supply the list before initViews copies it into
 * the adapter, and the EventBus subscription lasts from onCreate to onDestroy.
 */
package com.teldatro.lib_store_choose.ui.fragment

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.ViewInterface.IStoreFilterCallback
import com.teldatro.lib_store_choose.adapter.OrgStuDelegate
import com.teldatro.lib_store_choose.adapter.StoreFilterSelectDelegate
import com.teldatro.lib_store_choose.databinding.FragmentStoreChooseFilterBinding
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.ui.base.BaseChangeFragment
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoreScenceFilterFragment : BaseChangeFragment() {


    private lateinit var binding: FragmentStoreChooseFilterBinding
    private var selectDelegate: StoreFilterSelectDelegate? = null
    private var orgDelegate: OrgStuDelegate? = null
    private lateinit var adapter:MultiItemTypeAdapter<Any>
    private var jsonList:String? = null
    var allList: MutableList<ProblemFilterResult> = mutableListOf()
    private var callback:IStoreFilterCallback? = null
    /**
     * Set on each tap and read later by onEventMainThread to decide which of the last two rows
     * receives the returned ids and names.
     */
    private var isSelectOrg = false//是否选择组织架构
    companion object {
        fun getInstance(jsonList: String?, allList: MutableList<ProblemFilterResult>?, callback: IStoreFilterCallback?): StoreScenceFilterFragment {
            val storeScenceFilterFragment = StoreScenceFilterFragment()
            storeScenceFilterFragment.jsonList = jsonList
            // A null list throws here, so callers must always pass one.
            storeScenceFilterFragment.allList = allList!!
            storeScenceFilterFragment.callback = callback
            return storeScenceFilterFragment
        }
    }

    override fun getLayoutId(): Int {
        return -1
    }

    override fun initViews() {
        val layoutManager = LinearLayoutManager(context)
        binding.problemFilterRecyclerview.setHasFixedSize(true)
        binding.problemFilterRecyclerview.layoutManager = layoutManager
        val animator = binding.problemFilterRecyclerview.itemAnimator as SimpleItemAnimator
        // With change animations off, notifyDataSetChanged redraws edited rows without the
        // cross-fade.
        animator.supportsChangeAnimations = false
        // The adapter holds its own ArrayList, but the row objects are shared with allList, so
        // field edits made through allList appear after a notify.
        adapter = MultiItemTypeAdapter(context, ArrayList<Any>(allList))
        val maxNum = ScreenUtils.getScreenWidth(mContext) - this.resources.getDimensionPixelOffset(R.dimen.dp40)
        selectDelegate = StoreFilterSelectDelegate(mContext, maxNum)
        orgDelegate = OrgStuDelegate(mContext, false, object : OrgStuDelegate.FilterCallback {
            override fun onItemClick(id: Int, type: Int) {
                // Type 16 opens the organization chooser, type 17 opens the store chooser, and any
                // other type is ignored.
                when (type) {
                    16 -> {
                        //点组织
                        isSelectOrg = true
                        goToOrgStu()
                    }
                    17 -> {
                        //点门店
                        isSelectOrg = false
                        goToShopTag()
                    }
                }
            }

            override fun onClearInfo(type: Int) {
            }

        })
        adapter.addItemViewDelegate(selectDelegate as ItemViewDelegate<Any>)
        adapter.addItemViewDelegate(orgDelegate as ItemViewDelegate<Any>)
        binding.problemFilterRecyclerview.adapter = adapter
    }

    override fun addEvents() {
        binding.problemFilterReset.setOnClickListener { reset() }
        binding.problemFilterCommit.setOnClickListener {
            callback?.onCommit()
        }
        binding.problemFilterBg.setOnClickListener { callback?.onDismiss() }
    }

    fun refreshData(list: MutableList<ProblemFilterResult>){
        // The adapter's list is refilled in place, and allList now points at the caller's list, so
        // later resets and event updates edit that list.
        adapter.datas.clear()
        adapter.datas.addAll(list)
        allList = list
        adapter.notifyDataSetChanged()
    }
    fun reset(){
        // Row 0 holds checkable options, and only the option with id 1000 stays checked; for ids
        // 1000 and 1001 this gives true and false. Every other row has its shop id and name
        // blanked.
        for (a in 0 until allList.size){
            when(a){
                0 -> {
                    for (b in 0 until allList[a].list.size){
                        allList[a].list[b].checked = allList[a].list[b].id == 1000
                    }
                }
                else -> {
                    allList[a].shop?.id = ""
                    allList[a].shop?.name = ""
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    fun goToOrgStu(){
        val bundle = Bundle()
        // Both chooser routes send the same three extras, and CLASS_NAME lets the returning event
        // be matched back to this fragment.
        bundle.putInt("INTENT_MODEL_TYPE", 106)
        bundle.putString("CLASS_NAME",this.javaClass.simpleName)
        bundle.putInt("INTENT_TYPE",100)
        OvoRouter.build("/lib_store_choose/StoreOrgActivity")
                .with(bundle)
                .navigation()
    }
    fun goToShopTag(){
        val bundle = Bundle()
        bundle.putInt("INTENT_MODEL_TYPE", 106)
        bundle.putInt("INTENT_TYPE",100)
        bundle.putString("CLASS_NAME",this.javaClass.simpleName)
        OvoRouter.build("/lib_store_choose/StoreTagListActivity")
                .with(bundle)
                .navigation()
    }

    override fun onRealResume() {

    }

    override fun onRealPause() {

    }

    override fun handlerMessage(message: Message) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view and binding are inflated only once and then reused, so binding is initialised
        // before initViews runs.
        if (rootView == null) {
            binding = FragmentStoreChooseFilterBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent) {
        // Store picks also arrive with type "ORGANIZATION", so isSelectOrg decides the target. The
        // list needs at least two rows, because the code indexes size-2 and size-1.
        if (StoreIntentManager.getInstance().className == this.javaClass.simpleName && event.type == "ORGANIZATION"){
            if(isSelectOrg){//选择的是组织
                // When everything was chosen, the slot is cleared rather than filled with every
                // id.
                if(event.isAllChecked){
                    allList[allList.size-2].shop?.id = ""
                    allList[allList.size-2].shop?.name = ""
                    adapter.notifyDataSetChanged()
                    return
                }
                // The names and ids are stored as their toString text, with characters at or below
                // a space trimmed from both ends.
                allList[allList.size-2].shop?.name = event.names.toString().trim { it <= ' ' }
                allList[allList.size-2].shop?.id = event.ids.toString().trim { it <= ' ' }
                adapter.notifyDataSetChanged()
            }else{//选择的是门店
                if(event.isAllChecked){
                    allList[allList.size-1].shop?.id = ""
                    allList[allList.size-1].shop?.name = ""
                    adapter.notifyDataSetChanged()
                    return
                }
                allList[allList.size-1].shop?.name = event.tagNames.toString().trim { it <= ' ' }
                allList[allList.size-1].shop?.id = event.tagIds.toString().trim { it <= ' ' }
                adapter.notifyDataSetChanged()
            }

        }
    }
}
