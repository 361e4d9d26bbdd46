package com.teldatro.lib_patrol_shop.fragment

import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter
import com.teldatro.lib_patrol_shop.adapter.CruiseErrorAdapter
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseErrorNewBinding
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseShopSimpleBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.UIUtils
import com.teldatro.widget.recyclerview.SwipeMenuCreator
import com.teldatro.widget.recyclerview.SwipeMenuItem
import com.teldatro.widget.recyclerview.SwipeMenuLayout
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus

class CruiseErrorNewFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseErrorNewBinding>(),ICruiseShopView {
    private var mShopListObj: ShopListObj? = null

    private var detailAdapter: CruiseErrorAdapter? = null
    private var shopId: String? = null
    val detailList = ArrayList<CruiseShopDBviewListObj>()
    private var isHistory = false
    private var checkType = 0
    private var isOperate = false
    private var ruleDescriptions: Array<String>? = null
    private var isTemplate = 0
    var mCruiseViewModel: CruiseShopViewModel? = null
    private var viewModelType = 0
    private var mCallBack: CruiseDetailAdapter.ICruiseDetailActionCallback? = null

    fun getViewModelType(): Int {
        return viewModelType
    }

    fun setViewModelType(viewModelType: Int) {
        this.viewModelType = viewModelType
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getArgumentParams(savedInstanceState)
        KLog.e("CruiseErrorFragment", "onActivityCreated isHistory = $isHistory")
        postDetailListStart()
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        try {
            // Refresh only runs after initialize has created the adapter. A non-empty list is
            // passed as a copy and fully expanded, and an empty one clears the adapter.
            if (msg.what == GET_DBVIEW) {
                KLog.i("CruiseErrorFragment", "GET_DBVIEW detailList:" + detailList.size)
                if (detailAdapter != null) {
                    if (!ListUtils.isEmpty(detailList)) {
                        detailAdapter?.setRuleDes(ruleDescriptions)
                        detailAdapter?.let {
                            it.refreshList(detailList.toList())
                        }
                        detailAdapter?.let {
                            it.setExpandAll(true)
                        }
                    } else {
                        detailAdapter?.clearList()
                        detailAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun createPresenter(): CruiseShopPresenter = CruiseShopPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so registration is guarded for
        // repeated onCreate calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The view model is scoped to the activity, so it is shared with other fragments of the
        // same activity.
        mCruiseViewModel = ViewModelProvider(requireActivity()).get(CruiseShopViewModel::class.java)
        subscribe()
    }

    override fun initialize() {
        // Retry on the state view reloads the check points.
        binding?.cruiseShopLayoutStateView?.setOnRetryClickListener { getCheckPoints() }
        getArgumentParams(arguments)
        KLog.e("CruiseErrorFragment","initViews isHistory = $isHistory,isOperate:$isOperate ~!")
        val manager = InitializeDetailManager(this,requireActivity())
        binding?.swipeRecyclerView?.layoutManager = manager
        KLog.i("CruiseErrorFragment", "init isTemplate :$isTemplate , isOperate:$isOperate")
        if (isOperate) {
            // The third parameter is used as an index into the adapter list. Only type 32 rows
            // without score options get a pass item on the left and a fail item on the right;
            // every other row gets no swipe menu.
            val swipeMenuCreator = SwipeMenuCreator { leftMenu, rightMenu, viewType ->
                val viewHolderObj = detailAdapter?.list?.get(viewType)
                if (viewHolderObj?.viewHolderType == 32 && viewHolderObj.scoreOptions == null) {
                    val width = UIUtils.dip2px(requireContext(), 80F)
                    val okItem = SwipeMenuItem(requireContext()).setBackground(R.color.transparent)
                        .setImage(R.drawable.xcxd_pass_pressed).setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    leftMenu.addMenuItem(okItem) // 添加菜单到左侧。
                    val errorItem = SwipeMenuItem(requireContext())
                        .setBackground(R.color.transparent)
                        .setImage(R.drawable.xcxd_fail_pressed)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    rightMenu.addMenuItem(errorItem) // 添加菜单到右侧。
                }
            }

            binding?.swipeRecyclerView?.setSwipeMenuCreator(swipeMenuCreator)
        }
        binding?.swipeRecyclerView?.setStateChangeListener(object : SwipeMenuLayout.IStateChangeListener{

            // Opening the left (pass) menu marks the row OK. Opening the right menu marks it as an
            // error through clickError.
            override fun onMenuOpenLeft(menuLayout: SwipeMenuLayout, position: Int) {
                if (position >= 0) {
                    // This is null when the adapter has no list or the position is past its end,
                    // so a swipe on a stale position does nothing.
                    val viewHolderObj: CruiseShopDBviewListObj? = if (detailAdapter?.list == null || position >= detailAdapter?.list!!.size) null else detailAdapter?.list?.get(position)
                    if (viewHolderObj?.viewHolderType == 32 && viewHolderObj.scoreOptions == null) {
                        // The holder is null for rows not laid out, and then no action is taken.
                        val itemView: SwipeMenuLayout? =
                            binding?.swipeRecyclerView?.findViewHolderForAdapterPosition(position)?.itemView as SwipeMenuLayout?
                        itemView?.let {
                            val parent =
                                itemView.findViewById<View>(R.id.swipe_content) as ViewGroup
                            if (parent.childCount != 0) {
                                val view = parent.getChildAt(0)
                                // The first child of swipe_content is bound as the simple shop
                                // item, so the adapter can update that row's views directly.
                                val item = ItemCruiseShopSimpleBinding.bind(view)
                                detailAdapter?.clickOK(viewHolderObj, item, position)
                            }
                        }

                    }
                }
            }

            override fun onMenuOpenRight(menuLayout: SwipeMenuLayout, position: Int) {
                if (position >= 0) {
                    val viewHolderObj: CruiseShopDBviewListObj? = if (detailAdapter?.list == null || position >= detailAdapter?.list!!.size) null else detailAdapter?.list?.get(
                        position
                    )
                    if (viewHolderObj?.viewHolderType == 32 && viewHolderObj.scoreOptions == null) {
                        val itemView: SwipeMenuLayout? =
                            binding?.swipeRecyclerView?.findViewHolderForAdapterPosition(position)?.itemView as SwipeMenuLayout?
                        itemView?.let {
                            val parent =
                                itemView.findViewById<View>(R.id.swipe_content) as ViewGroup
                            if (parent.childCount != 0) {
                                val view = parent.getChildAt(0)
                                val item = ItemCruiseShopSimpleBinding.bind(view)
                                detailAdapter?.clickError(viewHolderObj, item, position)
                            }
                        }
                    }
                }
            }
        })
        // A missing shopId is passed to the adapter as -1.
        detailAdapter =
            CruiseErrorAdapter(requireActivity(), Integer.parseInt(shopId ?: "-1"), mShopListObj?.name,  checkType,lifecycleScope,mCallBack)
        binding?.swipeRecyclerView?.adapter = detailAdapter
        initRecyclerViewOptimization()
        // Type, template and operate flags are set before the list is first filled.
        detailAdapter?.setViewModelType(viewModelType)
        detailAdapter?.setIsTemplate(isTemplate)
        detailAdapter?.setOperate(isOperate)
        // toList hands the adapter a snapshot. Later changes to detailList reach it only through
        // GET_DBVIEW.
        detailAdapter?.refreshList(detailList.toList())
        val  mCruiseShopObj = mCruiseViewModel?.cruiseShopObj?.value
        // The config snapshot is read once here, and is null while the view model holds no shop
        // object.
        detailAdapter?.setCruiseConfigSnap(if (mCruiseShopObj == null) null else mCruiseShopObj?.config)
        addEvent()
    }

    companion object {
        // Message id that triggers refreshing the adapter from detailList
        private val GET_DBVIEW = 1
    }
}
