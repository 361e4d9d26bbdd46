package com.teldatro.lib_patrol_shop.fragment

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.AlertDialog
import android.os.Bundle
import android.os.Message
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseErrorBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_patrol_shop.widgets.BottomShareDialog
import com.teldatro.lib_statistic.utils.SPUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions
import org.greenrobot.eventbus.EventBus

class CruiseErrorFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter?, FragmentCruiseErrorBinding>(), ICruiseShopView {
    var viewType = 0 //  ~巡店汇总界面给的类型，<0不适用，0未整改，1已整改~
    private val detailList: MutableList<CruiseShopDBviewListObj> = ArrayList() //~ 点点列表项   ~
    private var detailAdapter: CruiseDetailAdapter? = null
    private var dataList: MutableList<ElemeGroupedItem>? = null //  ~(缓存的)数据源  ~
    var mCruiseViewModel: CruiseShopViewModel? = null //~当前页面的数据状态~
    private var mTaskId: String? = null
    private var templateId: String? = null //模版id
    var bottomShareDialog: BottomShareDialog? = null
    private var address: String? = null
    private var shopId: String? = null
    private var filePath: String? = null
    private var mShopListObj: ShopListObj? = null
    private var isTemplate = 0
    private var checkType = 0
    private var isHistory = false
    private var ruleDescriptions: Array<String?>? = null
    private var isOperate = false
    private var mCallBack: CruiseDetailAdapter.ICruiseDetailActionCallback? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Re-reads fields from the saved state before loading the list.
        getArgumentParams(savedInstanceState)
        KLog.e("CruiseErrorFragment", "onActivityCreated isHistory = $isHistory")
        postDetailListStart()
    }

    fun refreshData(viewType: Int, _template: Int?) {
        KLog.i("CruiseErrorFragment", "refreshData()~ type:$viewType,_template:$_template,mTaskId:$mTaskId")
        this.viewType = viewType
        // A null template keeps the current isTemplate and adapter setting.
        if (_template != null) {
            isTemplate = _template
            detailAdapter?.setIsTemplate(isTemplate)
        }
        postDetailListStart()
        // Check points are loaded only when a task id is present.
        if (!StringUtils.isBlank(mTaskId)) {
            getCheckPoints()
        }
    }

    private fun getCheckPoints() {
        KLog.i("CruiseErrorFragment", "开始获取点点检项.~taskId：$mTaskId viewType:$viewType , local dataList size:" + dataList?.size.toString())
        var list = mCruiseViewModel?.detailList?.value
        // The view model's list wins; the cached dataList is used only when that list is null or
        // empty and the cache holds at least one item.
        if ((if (list != null) list.size else 0) == 0) {
            if ((if (dataList != null) dataList?.size else 0)!! > 0) {
                KLog.i("CruiseErrorFragment", "巡店总结页面：替换datalist size:" + dataList?.size)
                list = dataList
            }
        }
        val listObjsNew: MutableList<CruiseShopDBviewListObj> = ArrayList()
        list?.forEach {
            val cruiseShopDBviewListObj = it.info
            // Keeps only entries whose status equals viewType; entries without info are dropped,
            // so an empty result still reaches filterCategory.
            if (cruiseShopDBviewListObj != null && cruiseShopDBviewListObj.viewShopStatus == viewType) {
                KLog.i("CruiseErrorFragment", "filter item ${cruiseShopDBviewListObj.viewShopName} ruleType:${cruiseShopDBviewListObj.ruleType}")
                listObjsNew.add(cruiseShopDBviewListObj)
            }
        }
        filterCategory(listObjsNew)
        // Any viewType other than -1, 0 or 1 leaves the title empty.
        binding.tvTitle.text =  when (viewType) {
            -1 -> mActivity.getString(R.string.item_of_non_applicable)
            0 -> mActivity.getString(R.string.item_of_unqualified)
            1 -> mActivity.getString(R.string.item_of_qualified)
            else -> ""
        }
    }


    override fun handleMessage(message: Message) {
        super.handleMessage(message)
        try {
            if (message.what == GET_DBVIEW) {
                KLog.i("CruiseErrorFragment", "GET_DBVIEW detailList:" + detailList.size)
                if (detailAdapter != null) {
                    if (!ListUtils.isEmpty(detailList)) {
                        // Hands the adapter a copy rather than detailList itself.
                        detailAdapter?.setList(detailList.toList())
                        detailAdapter?.setRuleDes(ruleDescriptions)
                        detailAdapter?.notifyDataSetChanged()
                    } else {
                        detailAdapter?.clearList()
                        detailAdapter?.notifyDataSetChanged()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createPresenter(): CruiseShopPresenter? {
        return CruiseShopPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws when an already registered subscriber registers again, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Scoped to the activity, so this fragment shares the same view model instance with the
        // activity and its other fragments.
        mCruiseViewModel = ViewModelProvider(requireActivity()).get(CruiseShopViewModel::class.java)
        subscribe()
    }


    private fun subscribe() {
        //订阅 数据
        mCruiseViewModel?.errorList?.observe(requireActivity()) {
            // Only a non-null empty list shows the empty state; a null list still switches to
            // content and refreshes the adapter with null.
            if (it != null && it.isEmpty()) {
                detailAdapter?.clearList()
                binding.cruiseShopLayoutStateView.showEmpty()
            } else {
                binding.cruiseShopLayoutStateView.showContent()
            }
            detailAdapter?.clearList()
            // Passes a copy, so later changes to the observed list do not alter the adapter's
            // data.
            detailAdapter?.refreshList(it?.toList())
        }

        //更新一些回显信息
        mCruiseViewModel?.cruiseShopObj?.observe(requireActivity()) { shopObj ->
            detailAdapter?.setCruiseConfigSnap(shopObj?.config)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending messages so handleMessage does not run after the fragment is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null)
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun initialize() {
        binding.cruiseShopLayoutStateView.setOnRetryClickListener {
            getCheckPoints()
        }
        //region 获取传递的参数 init params
        getArgumentParams(this.arguments)
        //endregion
        KLog.e("CruiseErrorFragment", "initViews isHistory = $isHistory")
        // A missing shopId becomes -1.
        detailAdapter = CruiseDetailAdapter(requireActivity(), if (shopId != null) Integer.valueOf(shopId) else -1, mShopListObj?.name, checkType, mCallBack)
        val linearLayoutManager = LinearLayoutManager(requireActivity())
        binding.swipeRecyclerView.layoutManager = linearLayoutManager
        binding.swipeRecyclerView.setHasFixedSize(true)
        binding.swipeRecyclerView.itemAnimator = DefaultItemAnimator()
        KLog.i("CruiseErrorFragment", "init isTemplate :$isTemplate")
        detailAdapter?.setIsTemplate(isTemplate)
        detailAdapter?.setOperate(isOperate)
        detailAdapter?.setList(detailList.toList())
        binding.swipeRecyclerView.adapter = detailAdapter
        binding.tvTitle.setOnClickListener { }
        //更新一些回显信息
        val shopObj = mCruiseViewModel?.cruiseShopObj?.value
        detailAdapter?.setCruiseConfigSnap(shopObj?.config)
    }

    /**
     * 获取传递的参数
     *
     * @param savedInstanceState
     */
    private fun getArgumentParams(savedInstanceState: Bundle?) {
        // A null bundle leaves every field as it was.
        if (savedInstanceState == null) {
            return
        }
        try {
            isTemplate = savedInstanceState.getInt("INTENT_TAG_TYPE")
            checkType = savedInstanceState.getInt("type")
            mTaskId = savedInstanceState.getString("id")
            templateId = savedInstanceState.getString("extra_id")
            shopId = savedInstanceState.getString("INTENT_SHOP_ID")
            // Once isHistory is true, no later bundle can set it back to false.
            if (!isHistory) {
                isHistory = savedInstanceState.getBoolean("boolean", false)
            }
            address = savedInstanceState.getString("tab_message")
            filePath = savedInstanceState.getString("picture")
            mShopListObj = savedInstanceState.getSerializable("shop_list") as ShopListObj?
            isOperate = savedInstanceState.getBoolean("is_operate", true)
            val cache =
                SPUtils.getInstance(requireContext()).getString("cruise_detail_items")
            // The cache replaces dataList only when present; a parse failure lands in the catch
            // below, keeping the fields already read from this bundle.
            if (cache != null) {
                val list = Gson().fromJson<List<ElemeGroupedItem>>(cache,
                    object : TypeToken<List<ElemeGroupedItem>>() {}.type)
                KLog.i("CruiseErrorFragment","cache list:" + list.size +","+list)
                dataList = ArrayList()
                (dataList as ArrayList<ElemeGroupedItem>).addAll(list)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 选择补充资源
     *
     * @param pos
     */
    private fun chooseImageLocal(pos: Int) {
        KLog.i("CruiseErrorFragment", "chooseImageLocal(position: $pos , dataList size:" + detailList.size + ") ")
        val items = getResources().getStringArray(R.array.get_media_resource_from_local)
        var isPhotoList = CompanyConfigUtils.getSiteTour(requireContext())
        // Positions beyond the list are ignored before indexing.
        if (pos >= detailList.size) {
            return
        }
        val itemObj = detailList[pos]
        // The item's flag overrides the company setting: "0" forces the album off, "1" forces it
        // on, any other value keeps the site-tour config.
        if ("0" == itemObj.isUploadFromPhotoAlbum) {
            KLog.i("CruiseErrorFragment", "isUploadFromPhotoAlbum is 0 has no photo choose function!~")
            isPhotoList = false
        } else if ("1" == itemObj.isUploadFromPhotoAlbum) {
            isPhotoList = true
        }
        if (isPhotoList) {
            // Both audio and camera must be granted; storage access is then checked before the
            // chooser opens.
            RxPermissions(requireActivity()).request(RECORD_AUDIO, CAMERA).subscribe { granted ->
                if (granted!!) {
                    val permissionUtil = PermissionUtil.getInstance()
                    if (permissionUtil != null && permissionUtil
                            .requestStorageComm(requireActivity())
                    ) {
                        val builder = AlertDialog.Builder(getActivity())
                        val alertDialog = builder.setItems(items) { dialog, which ->
                            when (which) {
                                0 -> takePhoto(pos)
                                1 -> takeTempdb(pos)
                            }
                        }.create()
                        alertDialog.show()
                    } else {
                        ToastUtil.showToast(requireActivity(), R.string.no_permission_r_w)
                    }
                } else {
                    ToastUtil.showToast(requireActivity(), R.string.no_permission_r_w)
                }
            }
        } else {
            // Without the album option no chooser is shown and takeTempdb runs directly.
            takeTempdb(pos)
        }
    }
}
