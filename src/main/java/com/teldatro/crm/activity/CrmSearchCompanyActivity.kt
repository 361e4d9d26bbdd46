/*
 * Searches either companies (customers and clues) or brands, depending on the type passed in the
 * launch bundle, and returns the chosen entry to the caller through setResult. getIntentData fills
 * the mode fields, and initViews builds only the adapter for that mode. Searches go through the
 * presenter, whose callbacks fill the adapters. In brand mode an inline panel creates or updates a
 * brand: dictionary picks come back through onActivityResult, pictures are uploaded through
 * OssManager first, then saveBrand runs. pageNo, total and word are shared by searchContent, the
 * refresh and load-more handlers and getSearchBrandListData.
 */
package com.teldatro.crm.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.crm.R
import com.teldatro.crm.adapter.SearchBrandAdapter
import com.teldatro.crm.adapter.SearchCompanyAdapter
import com.teldatro.crm.databinding.ActivityCrmSearchCompanyBinding
import com.teldatro.crm.iview.ICrmSearchCompanyView
import com.teldatro.crm.presenter.CrmSearchCompanyPresenter
import com.teldatro.crm.widgets.CrmSelectBusinessInfoDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libmediaviewer.helper.MediaDisplayManager
import com.teldatro.model.crm.CrmBrandInfo
import com.teldatro.model.crm.CrmBusinessInfo
import com.teldatro.model.crm.CrmSearchBrandListData
import com.teldatro.model.crm.CrmSearchBusinessListData
import com.teldatro.model.crm.CrmSearchCustomInfo
import com.teldatro.model.crm.SaveBrandModel
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.WorkCircleGridView
import com.teldatro.widget.dialog.SweetAlertDialog

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

/**
 * 描述: 搜索企业或品牌，新增品牌
 */
class CrmSearchCompanyActivity : BaseMvpBindingActivity<ICrmSearchCompanyView, CrmSearchCompanyPresenter, ActivityCrmSearchCompanyBinding>(), ICrmSearchCompanyView {

    /**
     * Total record count from the last brand response; loadMoreData compares the adapter's list
     * size against it to stop paging.
     */
    private var total = 0

    /**
     * 给查询的搜索词添加高亮
     */
    private var word = ""
    /**
     * initViews reads this to decide which mode to build, so it only takes effect if getIntentData
     * has already set it.
     */
    private var intentType = TYPE_GET_CUSTOMER

    //关联企业
    private var companyName = ""

    //品牌
    private var pageSize = 20
    /**
     * One-based page for the brand search. searchContent and requestDataRefresh reset it to 1, and
     * loadMoreData increments it. getSearchBrandListData checks it to choose between refreshList
     * and assigning the list.
     */
    private var pageNo = 1

    //进来查询时直接带上的品牌名称
    private var brandName = ""

    /**
     * Only the adapter for the current mode is created; the other stays null, and the ?. calls on
     * it do nothing.
     */
    private var companyAdapter: SearchCompanyAdapter? = null
    private var brandAdapter: SearchBrandAdapter? = null
    var isUploading = false
    /**
     * Only handed to SearchCompanyAdapter, which receives it at construction.
     */
    private var isFromClueTransCustomer = false

    override fun initViews() {
        if (intentType == TYPE_GET_CUSTOMER) {
            binding.tvTitle.text = getString(R.string.company_name)
            binding.crmSearchEdittext.xEditTextHit = getString(R.string.crm_pls_input, getString(R.string.company_name))
            binding.tvQueryInfo.visibility = View.VISIBLE
            // Company mode has no paging, since getSearchClueAndCustomerList takes only the search
            // word, so pull-to-refresh and load-more are switched off.
            binding.smartRefreshLayout.setEnableRefresh(false)
            binding.smartRefreshLayout.setEnableLoadMore(false)
            // A plain tap returns just the customer name; the associate action asks for
            // confirmation and then returns the whole item.
            companyAdapter = SearchCompanyAdapter(this, isFromClueTransCustomer, object : SearchCompanyAdapter.ClickListener {
                override fun onItemClick(item: CrmSearchCustomInfo) {
                    val receiverIntent = Intent()
                    receiverIntent.putExtra(INTENT_KEY_RESULT_SELECT_NAME, item.customerName)
                    setResult(Activity.RESULT_OK, receiverIntent)
                    finish()
                }

                override fun onItemAssociate(item: CrmSearchCustomInfo) {
                    SweetAlertDialog(this@CrmSearchCompanyActivity)
                        .setContentText(getString(R.string.str_clue_associate_customer_tips))
                        .setConfirmText(getString(R.string.confirm))
                        .setConfirmClickListener { sDialog ->
                            val itemStr = JSON.toJSONString(item)
                            // The item travels as a JSON string together with the associate flag,
                            // so the caller can tell an association from a plain name pick.
                            setResult(
                                Activity.RESULT_OK,
                                Intent()
                                    .putExtra(INTENT_KEY_ASSOCIATE_DATA, itemStr)
                                    .putExtra(INTENT_KEY_RESULT_IS_ASSOCIATE, true)
                            )
                            finish()
                            sDialog.dismiss()
                        }
                        .setCancelText(getString(R.string.cancel))
                        .setCancelClickListener { sDialog ->
                            sDialog.dismiss()
                        }.show()
                }
            })
            binding.recycleview.layoutManager = LinearLayoutManager(this)
            binding.recycleview.adapter = companyAdapter

            // A company name passed in at launch is put into the search box and searched straight
            // away.
            if (companyName.isNotEmpty()) {
                binding.crmSearchEdittext.xEditTextContent = companyName
                searchContent()
            }
        } else {
            //品牌
            binding.tvTitle.text = getString(R.string.ai_brand_name)
            binding.crmSearchEdittext.xEditTextHit = getString(R.string.crm_pls_input, getString(R.string.ai_brand_name))
            binding.tvQueryInfo.visibility = View.GONE
            binding.smartRefreshLayout.setEnableRefresh(true)
            binding.smartRefreshLayout.setEnableLoadMore(true)
            // Tapping a brand with no specific industry opens the edit panel to update it; tapping
            // any other brand returns its name and closes.
            brandAdapter = SearchBrandAdapter(this, object : SearchBrandAdapter.ClickListener {
                override fun onItemClick(item: CrmBrandInfo) {
                    //没有专属行业时进入编辑
                    if (item.specificIndustryName.isEmpty()) {
                        binding.clEditBrand.visibility = View.VISIBLE
                        binding.itemBrandName.contentStr = item.brandName
                        binding.itemEditIndustry.contentStr = item.tradeName
                        binding.itemEditTagSetting.contentStr = ""
                        // Resetting the tag to -1 means saveBrand sends "-1" for the tag unless a
                        // new one is picked.
                        mEditTagSetting = -1
                        binding.itemEditStoreNum.contentStr = item.storeNumber.toString()
                        // A non-negative id makes saveBrand take the updateBrand path for this
                        // brand.
                        updateBrandId = item.id
                    } else {
                        val receiverIntent = Intent()
                        receiverIntent.putExtra(INTENT_KEY_RESULT_SELECT_NAME, item.brandName)
                        setResult(Activity.RESULT_OK, receiverIntent)
                        finish()
                    }
                }
            })
            binding.recycleview.layoutManager = LinearLayoutManager(this)
            binding.recycleview.adapter = brandAdapter
        }

        // Both keyboard callbacks are empty, so opening or closing the keyboard changes nothing
        // here.
        KeyboardUtils.createKeyboardState(binding.root, object : KeyboardUtils.KeyboardListener {
            override fun onKeyboardOpen() {
            }

            override fun onKeyboardClose() {
            }
        }, this)
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        //新增品牌
        binding.tvAdd.setOnClickListener {
            // With updateBrandId at -1, saveBrand calls presenter.saveBrand instead of
            // updateBrand. Values already in the panel fields are left as they were.
            binding.clEditBrand.visibility = View.VISIBLE
            updateBrandId = -1
        }
        binding.tvQueryInfo.setOnClickListener {
            // The 600 ms repeat-click guard keeps a double tap from firing two business lookups.
            if (!CommonUtils.isFastRepeatClick(600)) {
                startDialog(getString(R.string.waitting_tips))
                // The lookup uses the current box text, not the last searched word; the result
                // arrives in getSearchBusinessListData.
                presenter?.getCrmSearchBusinessListData(this, binding.crmSearchEdittext.xEditTextContent)
            }
        }
        // Only the IME search action starts a search; other editor actions are ignored.
        binding.crmSearchEdittext.setOnXEditEditorActionListener { v -> // 判断是否是搜索键
            if (v == EditorInfo.IME_ACTION_SEARCH) {
                searchContent()
            }
        }
        //行业
        binding.itemEditIndustry.setOnClickListener { getSelectView(1, EDIT_INDUSTRY_REQUEST_CODE) }
        //专属行业
        binding.itemEditSpecificIndustry.setOnClickListener { getSelectView(14, EDIT_SPECIFIC_INDUSTRY_REQUEST_CODE) }
        //标签
        binding.itemEditTagSetting.setOnClickListener { getSelectView(15, EDIT_TAG_SETTING_REQUEST_CODE) }
        // Picture grid for the brand: up to 5 images, 4 per row, editable, with no video.
        // getPicModels later reads its images back from gridViewEdit.
        val oMediaViewManager: MediaDisplayManager = MediaDisplayManager.Builder(this)
            .maxPicNum(5)
            .row(4)
            .isReadMode(false)
            .enableVideo(false)
            .enableTakeVideo(false)
            .singleImageSize(DeviceUtils.dp2px(this, 80))
            .build()
        oMediaViewManager.into(binding.gridViewEdit)
        binding.btnCancel.setOnClickListener {
            binding.clEditBrand.visibility = View.GONE
        }
        // Checks run in order: name, industry, then specific industry, and the first failure shows
        // a toast and stops. Tag, store number and pictures are optional.
        binding.btnSure.setOnClickListener {
            //校验
            if (binding.itemBrandName.contentStr.isEmpty()) {
                ToastUtil.showToast(this, getString(R.string.crm_pls_input, getString(R.string.ai_brand_name)))
                return@setOnClickListener
            }
            if (mEditIndustryId == -1) {
                ToastUtil.showToast(this, getString(R.string.crm_pls_select, getString(R.string.crm_industry2)))
                return@setOnClickListener
            }
            if (mEditSpecificIndustryId == -1) {
                ToastUtil.showToast(this, getString(R.string.crm_pls_select, getString(R.string.str_crm_specific_industry)))
                return@setOnClickListener
            }

            //有图片先上传，否则直接保存
            val picList: MutableList<OssFileModel> = ArrayList()
            // The tag string ends up in extra2 of every picture model.
            getPicModels(binding.gridViewEdit, picList, "GRID_VIEW_TAG_COMM_PIC")
            // With pictures, the upload runs first and saveBrand receives the uploaded list from
            // the upload event; without pictures, saveBrand gets null.
            if (!picList.isEmpty() && !ListUtils.isEmpty(picList)) {
                initUploadDataThread(picList)
            } else {
                saveBrand(null)
            }
        }
    }

    override fun dealClickAction(v: View) {
    }

    /**
     * Opens ClueDictSelectActivity with the given type. Its answer returns in onActivityResult
     * under the same request code, carrying "nameId" and "name" extras.
     */
    private fun getSelectView(clueType: Int, code: Int) {
        val bundle = Bundle()
        bundle.putInt("type", clueType)
        readyGoForResult(ClueDictSelectActivity::class.java, code, bundle)
    }

    /**
     * Stores the box text in word, which is used for highlighting and by later page requests, and
     * restarts from page 1.
     */
    private fun searchContent() {
        startDialog(getString(R.string.waitting_tips))
        word = binding.crmSearchEdittext.xEditTextContent
        pageNo = 1
        if (intentType == TYPE_GET_CUSTOMER) {
            presenter?.getSearchClueAndCustomerList(this, word)
        } else {
            presenter?.getCrmSearchBrandListData(this, pageSize, pageNo, word)
        }
    }

    override fun createPresenter(): CrmSearchCompanyPresenter {
        return CrmSearchCompanyPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        // A null bundle gives 1, which is company mode. A bundle without the key gives
        // Bundle.getInt's default of 0, which is not TYPE_GET_CUSTOMER, so initViews builds brand
        // mode.
        intentType = bundle?.getInt(INTENT_KEY_TYPE) ?: 1
        companyName = bundle?.getString(INTENT_KEY_COMPANY_NAME) ?: ""
        isFromClueTransCustomer = bundle?.getBoolean(IS_FROM_CLUE_TRANS_CUSTOMER) ?: false
        brandName = bundle?.getString("BRAND_NAME") ?: ""
    }

    /**
     * Closes the waiting dialog opened by a search or a business lookup and shows the message.
     */
    override fun error(msg: String?) {
        closeDialog()
        ToastUtil.showToast(this, msg)
    }

    /**
     * The keyword is set before the list is refreshed so the new rows are drawn with highlighting.
     * A null or empty result shows the empty state.
     */
    override fun getSearchDataList(data: MutableList<CrmSearchCustomInfo>?) {
        closeDialog()
        if (!ListUtils.isEmpty(data)) {
            binding.stateview.showContent()
            companyAdapter?.setKeyWord(word)
            companyAdapter?.refreshList(data)
        } else {
            binding.stateview.showEmpty()
        }
    }

    /**
     * A null response and an empty records list show the same failure toast. Otherwise a picker
     * dialog opens, and confirming returns the customer name plus the credit code under the
     * taxpayer key.
     */
    override fun getSearchBusinessListData(data: CrmSearchBusinessListData?) {
        closeDialog()
        if (data == null) {
            ToastUtil.showToast(this, getString(R.string.task_query_data_fail))
        } else {
            if (!ListUtils.isEmpty(data.records)) {
                CrmSelectBusinessInfoDialog(this, data.records, object : CrmSelectBusinessInfoDialog.ICallBack {
                    override fun onConfirm(selectData: CrmBusinessInfo) {
                        val receiverIntent = Intent()
                        receiverIntent.putExtra(INTENT_KEY_RESULT_SELECT_NAME, selectData.customerName)
                        receiverIntent.putExtra(INTENT_KEY_RESULT_TAXPAYER, selectData.creditCode)
                        setResult(Activity.RESULT_OK, receiverIntent)
                        finish()
                    }
                }).show(supportFragmentManager, "select_business")
            } else {
                ToastUtil.showToast(this, getString(R.string.task_query_data_fail))
            }
        }
    }

    /**
     * Stops the refresh or load-more spinner first. A null response leaves the list and total
     * unchanged. An empty page shows the empty state whatever pageNo is.
     */
    override fun getSearchBrandListData(data: CrmSearchBrandListData?) {
        setRefresh(false)
        closeDialog()
        data?.let {
            total = it.total
            if (!ListUtils.isEmpty(it.records)) {
                binding.stateview.showContent()
                brandAdapter?.setKeyWord(word)
                if (pageNo == 1) {
                    brandAdapter?.refreshList(it.records)
                } else {
                    brandAdapter?.list = it.records
                    brandAdapter?.notifyDataSetChanged()
                }
            } else {
                binding.stateview.showEmpty()
            }
        }
    }

    /**
     * Extra keys for results and launch parameters, plus the two mode values that intentType is
     * compared against.
     */
    companion object {
        const val INTENT_KEY_RESULT_TAXPAYER = "INTENT_KEY_RESULT_TAXPAYER"
        const val INTENT_KEY_RESULT_SELECT_NAME = "INTENT_KEY_RESULT_SELECT_NAME"
        const val INTENT_KEY_TYPE = "INTENT_KEY_TYPE"

        //线索转客户
        const val IS_FROM_CLUE_TRANS_CUSTOMER = "IS_FROM_CLUE_TRANS_CUSTOMER"
        const val INTENT_KEY_COMPANY_NAME = "INTENT_KEY_COMPANY_NAME"
        const val INTENT_KEY_ASSOCIATE_DATA = "INTENT_KEY_ASSOCIATE_DATA" // 关联数据
        const val INTENT_KEY_RESULT_IS_ASSOCIATE = "INTENT_KEY_RESULT_IS_ASSOCIATE" // 是否关联数据

        //企业
        const val TYPE_GET_CUSTOMER = 1

        //品牌
        const val TYPE_GET_BRAND = 2

        /**
         * Request codes that let onActivityResult tell the three dictionary picks apart.
         */
        private const val EDIT_INDUSTRY_REQUEST_CODE = 0x69

        //新增专属行业编码0x6a
        private const val EDIT_SPECIFIC_INDUSTRY_REQUEST_CODE = 0x6a

        //标签 0x6b
        private const val EDIT_TAG_SETTING_REQUEST_CODE = 0x6b
    }

    //编辑品牌时选中的字典项
    private var mEditIndustryId = -1
    /**
     * Sent with the brand as the industry name. The id fields hold -1 until a pick is made, which
     * is what btnSure checks.
     */
    private var mEditIndustryName = ""
    private var mEditSpecificIndustryId = -1
    private var mEditTagSetting = -1
    /**
     * Turns each grid image into an OssFileModel, appends it to picList and returns that same
     * list. The file name is the text after the last slash: "/sdcard/a/b.jpg" gives "b.jpg", and a
     * path with no slash gives lastIndexOf -1 + 1 = 0, so the whole path.
     */
    private fun getPicModels(mGridViewWorkCircleEdit: WorkCircleGridView, picList: MutableList<OssFileModel>, tag: String): List<OssFileModel> {
        val dataList = mGridViewWorkCircleEdit.images
        if (dataList.isNotEmpty()) {
            var ossFileModel: OssFileModel
            for (picBo in dataList) {
                var path: String
                var type: Int
                // Items with type 99 use their url and become model type 3; all others use their
                // local path and become type 0.
                if (picBo.type != null && picBo.type == 99) {
                    //动图
                    type = 3
                    path = picBo.url
                } else {
                    //图片
                    type = 0
                    path = picBo.path
                }
                ossFileModel = OssFileModel(type, path)
                val fileName = path.substring(path.lastIndexOf("/") + 1, path.length)
                ossFileModel.extra = fileName
                ossFileModel.extra2 = tag
                picList.add(ossFileModel)
            }
        }
        return picList
    }

    /**
     * Emits a single true on the io scheduler and observes it on the main thread, where the
     * OssManager upload is started. Upload progress comes back through the RxBus subscription
     * below.
     */
    private fun initUploadDataThread(picList: List<OssFileModel>) {
        Flowable.create({ emitter: FlowableEmitter<Boolean> ->
            emitter.onNext(true)
        }, BackpressureStrategy.DROP)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { bool: Boolean ->
                if (bool) {
                    OssManager.with(this).setPicList(picList).setVideoGif(false).subscribe(
                        object : RxBusResultDisposable<OssManagerEvent?>() {
                            override fun onEvent(t: OssManagerEvent?) {
                                // The default RxBus is cleared on every event, including the one
                                // that finishes the upload.
                                RxBus.getDefault().clear()
                                // Type 3 passes t.picList, the uploaded files, on to saveBrand.
                                // Type 4 also shows a failure toast. Any other type, or a null
                                // event, only closes the dialog and clears isUploading.
                                val type = t?.type

                                //上传完成
                                if (type != null && type == 3) {
                                    saveBrand(t.picList)
                                } else if (type != null && type == 4) {
                                    //上传失败
                                    CommonUtils.showToast(this@CrmSearchCompanyActivity, getString(R.string.handover_submit_fail))
                                    closeDialog()
                                    isUploading = false
                                } else {
                                    closeDialog()
                                    isUploading = false
                                }
                            }

                            // An upload error closes the dialog without a toast, and the brand is
                            // not saved.
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                closeDialog()
                                isUploading = false
                            }
                        }).start()
                } else {
                    closeDialog()
                    isUploading = false
                    CommonUtils.showToast(this, getString(R.string.handover_submit_fail))
                }
            }
    }

    /**
     * 保存或更新品牌
     * @param picList
     */
    @SuppressLint("SuspiciousIndentation")
    fun saveBrand(picList: List<OssFileModel>?) {
        //门店数量
        val storeNum = if (binding.itemEditStoreNum.contentStr.isNotEmpty())  binding.itemEditStoreNum.contentStr.toInt() else 0
        // A blank store number is sent as 0; other text goes through String.toInt. Unpicked ids
        // and tag are sent as the string "-1", picList is null when there were no pictures, and
        // the last field is always an empty string.
        val saveBrandModel = SaveBrandModel(
            binding.itemBrandName.contentStr,
            mEditIndustryId.toString(),
            storeNum,
            binding.itemEditContractAmount.contentStr,
            binding.itemEditContractReturnPrice.contentStr,
            mEditIndustryName,
            mEditSpecificIndustryId.toString(),
            mEditTagSetting.toString(),
            picList,
            ""
        )
        // -1, set by the add button, creates a brand; any other value, set from a tapped brand,
        // updates that id.
        if(updateBrandId == -1){
            presenter.saveBrand(this, saveBrandModel)
        }else{
            presenter.updateBrand(this, updateBrandId,saveBrandModel)
        }
    }

    /**
     * Brand id for the edit panel; -1 selects the create path in saveBrand.
     */
    private var updateBrandId = -1
    /**
     * After a save, the panel is hidden and the saved brand name is searched from page 1, so the
     * list shows the new or updated entry.
     */
    override fun saveBrandSuccess() {
        binding.clEditBrand.visibility = View.GONE
        binding.crmSearchEdittext.xEditTextContent = binding.itemBrandName.contentStr
        searchContent()
    }

    /**
     * The panel stays open on failure, so the user can correct the fields and press confirm again.
     */
    override fun saveBrandError(msg: String?) {
        ToastUtil.showToast(this,msg)
    }

    /**
     * Only RESULT_OK answers are handled. Each code stores "nameId", which becomes -1 if absent,
     * and shows "name"; data is assumed non-null here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                EDIT_INDUSTRY_REQUEST_CODE -> {
                    mEditIndustryId = data!!.getIntExtra("nameId", -1)
                    val editName = data.getStringExtra("name")
                    // A missing name keeps the previous industry name for saving, while the field
                    // display is still set to null.
                    if (null != editName) {
                        mEditIndustryName = editName
                    }
                    binding.itemEditIndustry.setContentStr(editName)
                }

                EDIT_SPECIFIC_INDUSTRY_REQUEST_CODE -> {
                    mEditSpecificIndustryId = data!!.getIntExtra("nameId", -1)
                    val editName = data.getStringExtra("name")
                    binding.itemEditSpecificIndustry.setContentStr(editName)
                }

                EDIT_TAG_SETTING_REQUEST_CODE -> {
                    mEditTagSetting = data!!.getIntExtra("nameId", -1)
                    val editName = data.getStringExtra("name")
                    binding.itemEditTagSetting.setContentStr(editName)
                }

                else -> {

                }
            }
        }
    }

    /**
     * Pull-to-refresh reloads page 1 with the last searched word, not whatever is currently typed
     * in the box.
     */
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        pageNo = 1
        presenter?.getCrmSearchBrandListData(this, pageSize, pageNo, word)
    }

    /**
     * Example with total 45: a list of 40 items increments pageNo and requests the next page; a
     * list of 45 shows "no more" and stops the spinner. The adapter is only used in brand mode,
     * the only mode with load-more enabled.
     */
    override fun loadMoreData() {
        super.loadMoreData()
        if (brandAdapter!!.list.size >= total) {
            ToastUtil.showToast(this, getString(R.string.no_more))
            setRefresh(false)
            return

        }
        pageNo++
        presenter?.getCrmSearchBrandListData(this, pageSize, pageNo, word)
    }
}
