/*
 * Builds a bottom-sheet form for adding a goods item: a name, brand, category, packaging,
 * specification value and unit, plus a grid of photos that each need marked points. Adapter index
 * 0 always holds a placeholder entry, so positions coming from outside are shifted by one when
 * they touch the adapter. Photo taps save the real pictures as JSON in EasyDataStore and open
 * ThanMarkActivity; its results come back through updateMark, deletePic and updateStandardPic.
 * Submitting checks the form, uploads the local files through OssManager, then posts the goods
 * with the returned URLs and resets the form on success.
 */
package com.teldatro.lib_display_than.widget

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.fastjson.JSON
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.displaythan.DisplayThanApi
import com.teldatro.api.displaythan.DisplayThanParamsSet
import com.teldatro.lib_display_than.R
import com.teldatro.lib_display_than.activity.ThanMarkActivity
import com.teldatro.lib_display_than.adapter.GoodsPhotoAddAdapter
import com.teldatro.lib_display_than.databinding.DialogBottomAiGoodsAddBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.display.ExhibitPickerBean
import com.teldatro.model.display.GoodsCateBean
import com.teldatro.model.display.GoodsImgList
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil

import java.io.File
import java.util.ArrayList

import org.json.JSONObject

/**
 * The hosting Activity must also implement HttpCycleContext, because several handlers cast
 * mActivity to it before making requests.
 */
class BottomAddGoodsDialog(private val mActivity: Activity, private val goodsCateBeans: List<GoodsCateBean>?) {

    private var bsdl: BottomSheetDialog? = null
    private lateinit var binding: DialogBottomAiGoodsAddBinding
    private lateinit var adapter: GoodsPhotoAddAdapter
    lateinit var classifyGoodsDialog: BottomClassifyGoodsDialog

    /**
     * Holds the pictures without the placeholder, rebuilt from the adapter before each launch of
     * ThanMarkActivity.
     */
    var picList: MutableList<CruiseShopParentListPic> = mutableListOf()
    var goodsCates: MutableList<GoodsCateBean> = mutableListOf()
    var packTypes: MutableList<ExhibitPickerBean> = mutableListOf()
    var specifis: MutableList<ExhibitPickerBean> = mutableListOf() //单位

    /**
     * A value of -1 means nothing has been chosen yet; resetDialog restores all three to -1.
     */
    var firstCate = -1
    var secondCate = -1
    var packingType = -1

    init {
        initDialog()
        addEvent()
    }

    fun initDialog(){
        binding = DialogBottomAiGoodsAddBinding.inflate(LayoutInflater.from(mActivity))
        // Both pickers share one BottomClassifyGoodsDialog. The first callback receives a parent
        // index and a child index into goodsCates, stores both codes and shows them as "parent /
        // child".
        classifyGoodsDialog = BottomClassifyGoodsDialog(mActivity,
                { index1, index2 ->
                    firstCate = goodsCates[index1].code
                    secondCate = goodsCates[index1].subCateList[index2].code
                    binding.tgvCategory.setContent("${goodsCates[index1].name} / ${goodsCates[index1].subCateList[index2].name}")
                },{ index, flag ->
                    if (flag == mActivity.getString(R.string.ai_select_pack)) {
                        packingType = packTypes[index].id
                        binding.tgvPackaging.setContent(packTypes[index].name)
                    } else {
                        binding.tgvSpecification.setUnit(specifis[index].name)
                    }
                })

        // Fixed unit list with ids 0 to 3; "g" is also the unit that resetDialog restores.
        specifis.add(ExhibitPickerBean(0,"g"))
        specifis.add(ExhibitPickerBean(1,"mg"))
        specifis.add(ExhibitPickerBean(2,"L"))
        specifis.add(ExhibitPickerBean(3,"ml"))

        bsdl = BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bsdl!!.setContentView(binding.root)
        bsdl!!.setCanceledOnTouchOutside(true)
        // When the sheet closes while isSoftShowing reports the keyboard as open, the keyboard is
        // toggled so it does not stay on screen behind the dismissed sheet.
        bsdl!!.setOnDismissListener {
            if (isSoftShowing()) {
                val imm = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(2, 0)
            }
        }

        binding.eivState.setState(1, false)
        // Both callbacks launch marking for the tapped photo. Removing index 0 from the copy makes
        // position-1 the picture's index in picList; for example, adapter position 3 becomes id 2.
        adapter = GoodsPhotoAddAdapter(mActivity,{ position, list1 ->
            picList.clear()
            picList.addAll(adapter.list as MutableList<CruiseShopParentListPic>)
            // This drops the placeholder; without it, the JSON handed to the marking screen would
            // contain an empty picture.
            picList.removeAt(0)
            val bundle = Bundle()
            bundle.putInt("id", position-1)
            picList[position-1].isClick = true
            // Only the storage key is put in the bundle, so the receiver reads the list back from
            // EasyDataStore under "THAN_GOODS_MARK".
            EasyDataStore.putData(mActivity,"THAN_GOODS_MARK", JSON.toJSONString(picList))
            bundle.putString("list","THAN_GOODS_MARK")
            IntentUtils.readyGo(mActivity, ThanMarkActivity::class.java, bundle)
        },{ list, position ->
            adapter.mList = list
            adapter.notifyDataSetChanged()
            picList.clear()
            picList.addAll(adapter.list as MutableList<CruiseShopParentListPic>)
            picList.removeAt(0)
            val bundle = Bundle()
            bundle.putInt("id", position-1)
            picList[position-1].isClick = true
            EasyDataStore.putData(mActivity,"THAN_GOODS_MARK", JSON.toJSONString(picList))
            bundle.putString("list","THAN_GOODS_MARK")
            IntentUtils.readyGo(mActivity, ThanMarkActivity::class.java, bundle)
        })
        binding.recyView.layoutManager = GridLayoutManager(mActivity,4)
        binding.recyView.adapter = adapter

        // Starts the grid with only the placeholder entry, which every index offset in this class
        // depends on.
        val placeholderList: MutableList<CruiseShopParentListPic> = mutableListOf()
        placeholderList.add(CruiseShopParentListPic())
        adapter.setList(placeholderList)
        adapter.notifyDataSetChanged()
    }

    fun addEvent(){
        binding.ivCancle.setOnClickListener {
            dismissDialog()
        }

        // Each tap flips the expand state and shows or hides the explanation block to match.
        binding.llState.setOnClickListener {
            binding.eivState.switchState()
            if (!binding.eivState.isExpand) {
                binding.llExplain.visibility = View.VISIBLE
                binding.tvState.text = mActivity.getString(R.string.pack_up_explain)
            } else {
                binding.llExplain.visibility = View.GONE
                binding.tvState.text = mActivity.getString(R.string.unfold_explain)
            }
        }

        // Categories are fetched lazily on the first tap; that request opens the picker itself, so
        // later taps reuse the cached list.
        binding.tgvCategory.setOnClickListener {
            if (ListUtils.isEmpty(goodsCates)) {
                getCateList(mActivity as HttpCycleContext)
            } else {
                classifyGoodsDialog.setDoubleData(goodsCates)
                classifyGoodsDialog.showDialog()
            }
        }

        // Packaging types follow the same lazy pattern as categories, caching into packTypes.
        binding.tgvPackaging.setOnClickListener {
            if (ListUtils.isEmpty(packTypes)) {
                getPackTypeList(mActivity as HttpCycleContext)
            } else {
                classifyGoodsDialog.setSingleData(packTypes,mActivity.resources.getString(R.string.ai_select_pack))
                classifyGoodsDialog.showDialog()
            }
        }

        binding.tgvSpecification.setOnClickListener {
            classifyGoodsDialog.setSingleData(specifis,mActivity.resources.getString(R.string.ai_select_specifications))
            classifyGoodsDialog.showDialog()
        }

        // Checks run in order and stop at the first failure: name, category, photo count, then
        // marking. Packaging, brand and specification are not required.
        binding.btnSubmitAudit.setOnClickListener {
            if (TextUtils.isEmpty(binding.tgvGoodsName.getContent())) {
                ToastUtil.showToast(mActivity,mActivity.getString(R.string.ai_tip_goods_name_no_empty))
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.tgvCategory.getContent())) {
                ToastUtil.showToast(mActivity,mActivity.getString(R.string.ai_tip_goods_category_no_empty))
                return@setOnClickListener
            }
            // The size includes the placeholder, so at least 21 entries are needed. With 19 photos
            // the size is 20 and the submit is rejected; with 20 photos it is 21 and passes.
            if (adapter.mList.size <=20) {
                ToastUtil.showToast(mActivity,mActivity.getString(R.string.ai_tip_goods_pic_less_than_20))
                return@setOnClickListener
            }
            if (!isAllCompleteAnnotation()) {
                ToastUtil.showToast(mActivity,mActivity.getString(R.string.ai_tip_goods_no_complete_annotation))
                return@setOnClickListener
            }
            // If getFilterPic returns null, nothing is uploaded and no message is shown.
            adapter.getFilterPic(adapter.mList as MutableList<CruiseShopParentListPic>)?.let {
                uploadOssImage(it,
                    mActivity as HttpCycleContext,
                    binding.tgvGoodsName.getContent(),
                    binding.tgvGoodsBrand.getContent(),
                    firstCate, secondCate, packingType,
                    binding.tgvSpecification.getContent(),binding.tgvSpecification.getUnit())
            }
        }
    }

    fun showDialog() {
        bsdl?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    fun dismissDialog() {
        bsdl?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * The position is counted without the placeholder, hence +1. Only that single row is redrawn.
     */
    fun updateMark(position: Int,pointFSS:List<PointF>) {
        (adapter.list[position+1] as CruiseShopParentListPic).isClick = true
        (adapter.list[position+1] as CruiseShopParentListPic).pointFS = pointFSS
        adapter.notifyItemChanged(position+1)
    }

    fun deletePic(position: Int) {
        adapter.removeList(position+1)
    }

    /**
     * Marks exactly the picture at position+1 as cover and clears every other entry, the
     * placeholder included. The adapter is not notified here.
     */
    fun updateStandardPic(position: Int) {
        for (i in 0 until adapter.mList.size){
            if (i == position+1) {
                (adapter.list[i] as CruiseShopParentListPic).isCover = true
            } else {
                (adapter.list[i] as CruiseShopParentListPic).isCover = false
            }
        }
    }

    /**
     * The success path expects a non-null list and opens the two-level picker right away. Failures
     * are ignored, so a tap that fails to load simply shows nothing.
     */
    fun getCateList(httpCycleContext: HttpCycleContext?){
        DisplayThanApi.getInstance().getCateList(DisplayThanParamsSet.getCateList(httpCycleContext),object : OnResponseCallback<MutableList<GoodsCateBean>>() {
            override fun onSuccess(list: MutableList<GoodsCateBean>?) {
                goodsCates = list as MutableList<GoodsCateBean>
                classifyGoodsDialog.setDoubleData(goodsCates)
                classifyGoodsDialog.showDialog()
            }

            override fun onFailure(errorCode: Int, msg: String?) {

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {

            }
        })
    }

    /**
     * On success the list is cached in packTypes and shown in the single-choice picker under the
     * packaging title.
     */
    fun getPackTypeList(httpCycleContext: HttpCycleContext?){
        DisplayThanApi.getInstance().getPackTypeList(DisplayThanParamsSet.getCateList(httpCycleContext),object : OnResponseCallback<MutableList<ExhibitPickerBean>>() {
            override fun onSuccess(list: MutableList<ExhibitPickerBean>?) {
                packTypes = list as MutableList<ExhibitPickerBean>
                classifyGoodsDialog.setSingleData(list,mActivity.resources.getString(R.string.ai_select_pack))
                classifyGoodsDialog.showDialog()
            }

            override fun onFailure(errorCode: Int, msg: String?) {

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {

            }
        })
    }

    /**
     * An empty listPics skips the upload entirely. Otherwise, uploadPics is kept parallel to
     * ossFileModels so each returned URL can be paired with its marking data.
     */
    fun uploadOssImage(listPics: List<CruiseShopParentListPic>, httpCycleContext: HttpCycleContext?, goodsName: String, brandName: String?, firstCate: Int, secondCate: Int, packingType: Int?, skuValue: String?, skuUnit: String?) {
        if (!ListUtils.isEmpty(listPics)) {
            val ossFileModels: MutableList<OssFileModel> = ArrayList()
            val uploadPics: MutableList<CruiseShopParentListPic> = ArrayList()
            for (listModel in listPics) {
                val file = File(listModel.url)
                // Missing or zero-length files are left out of both lists, so the goods are sent
                // with fewer images than were marked.
                if (file.exists() && file.length() > 0) {
                    val ossFileModel = OssFileModel()
                    ossFileModel.url = listModel.url
                    ossFileModel.setOriginal(false)
                    ossFileModel.type = 0
                    ossFileModels.add(ossFileModel)
                    uploadPics.add(listModel)
                }
            }
            OssManager.with(mActivity)
                .setPicList(ossFileModels)
                .setBusinessCode("teldatro-ai")
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    @Throws(Exception::class)
                    override fun onEvent(event: OssManagerEvent) {
                        // The RxBus subscriptions are cleared on every event, before the type is
                        // checked.
                        RxBus.getDefault().clear()
                        if (event.type == 3) {
                            val picUrls = event.picList
                            if (picUrls != null) {
                                // zip pairs URLs with the kept pictures in order and stops at the
                                // shorter list. For example, 3 URLs with 4 pictures send 3 images,
                                // each carrying its points as JSON and its cover flag.
                                addGoods(httpCycleContext, goodsName, brandName, firstCate, secondCate, packingType, skuValue, skuUnit,
                                    picUrls.zip(uploadPics).map { (model, pic) -> GoodsImgList(model.url, JSON.toJSONString(pic.pointFS), pic.isCover) })
                            }
                        }
                    }
                }).start()
        }
    }

    /**
     * Pairs the i-th uploaded URL with adapter entry i+1. It assumes that the URLs follow adapter
     * order and that no picture was skipped.
     */
    fun getGoodsImgList(picUrls: List<OssFileModel>): List<GoodsImgList> {
        val goodsImgLists = mutableListOf<GoodsImgList>()
        for (i in picUrls.indices) {
            goodsImgLists.add(GoodsImgList(picUrls[i].url, JSON.toJSONString((adapter.mList[i+1] as CruiseShopParentListPic).pointFS),(adapter.mList[i+1] as CruiseShopParentListPic).isCover))
        }
        return goodsImgLists
    }

    /**
     * The request is always wrapped in the callback below; only its outcome decides whether the
     * form is cleared or an error is shown.
     */
    fun addGoods(httpCycleContext: HttpCycleContext?, goodsName: String, brandName: String?, firstCate: Int, secondCate: Int, packingType: Int?, skuValue: String?, skuUnit: String?, goodsImgList: List<GoodsImgList>){
        DisplayThanApi.getInstance()
            .addExhibitGoods(DisplayThanParamsSet.addGoods(httpCycleContext,goodsName, brandName, firstCate, secondCate, packingType, skuValue, skuUnit, goodsImgList.toMutableList<GoodsImgList?>())
                , object : OnResponseCallback<String>() {
                    override fun onSuccess(s: String?) {
                        super.onSuccess(s)
                        // A response that arrives as success can still carry "isError" true. In
                        // that case the "result" text is shown and the form is kept for another
                        // attempt.
                        if(JSONObject(s).optBoolean("isError")){
                            val msg = JSONObject(s).optString("result")
                            ToastUtil.showToast(mActivity,msg)
                        }else{
                            resetDialog()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        ToastUtil.showToast(mActivity,errorMessage)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        ToastUtil.showToast(mActivity,msg)
                    }
                })
    }

    /**
     * Dismisses the sheet, then clears every field and restores the single placeholder, so the
     * next showDialog starts a fresh entry. The cached category and packaging lists are kept.
     */
    fun resetDialog() {
        dismissDialog()
        this.firstCate = -1
        this.secondCate = -1
        this.packingType = -1

        binding.tgvGoodsName.setContent("")
        binding.tgvGoodsBrand.setContent("")
        binding.tgvCategory.setContent("")
        binding.tgvPackaging.setContent("")
        binding.tgvSpecification.setContent("")
        binding.tgvSpecification.setUnit("g")

        adapter.clearList()
        picList.clear()
        val list = mutableListOf<CruiseShopParentListPic>()
        list.add(CruiseShopParentListPic())
        adapter.setList(list)
        adapter.notifyDataSetChanged()
    }

    /**
     * The placeholder at index 0 is skipped, and any picture with no points fails the check. A
     * grid with only the placeholder counts as complete.
     */
    fun isAllCompleteAnnotation(): Boolean {
        for (i in 0 until adapter.mList.size) {
            if (i != 0) {
                if (ListUtils.isEmpty((adapter.mList[i] as CruiseShopParentListPic).pointFS)) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * 判断软键盘是否弹出：可见区域的bottom低于整个布局高度的2/3时返回true
     */
    private fun isSoftShowing(): Boolean {
        //获取当前窗口的高度
        val screenHeight: Int = mActivity.getWindow().getDecorView().getHeight()
        //获取View可见区域的bottom
        val rect = Rect()
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect)
        // For example, a decor view 1800 pixels tall gives a threshold of 1200, so a visible
        // bottom of 1000 reports the keyboard as open.
        return screenHeight * 2 / 3 > rect.bottom
    }

}
