/*
 * Lets the user pick check items grouped by category for the task whose id arrives in the "id"
 * extra, then either hands a single item back or saves the selected items with attachments.
 * initViews reads the extras, builds a category adapter and an item adapter, and asks the
 * presenter for data; postDetailListSuccess fills the category list and detailListMap, which maps
 * each category id to its items. Tapping a category swaps the item list from that map. Tapping an
 * item checks limits, then in introspection mode toggles its selection; otherwise it posts an
 * XcxdCheckItemEvent and finishes. The commit menu uploads tempdbList through uploadOssImage and
 * then posts events or saves each item returned by selectCheckItem.
 */
package com.teldatro.lib_patrol_shop.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.dallalix.lib_video.utils.VideoUtils
import com.teldatro.event.cruiseshop.CheckItemEvent
import com.teldatro.event.cruiseshop.XcxdCheckItemEvent
import com.teldatro.event.webview.TempDbUploadEvent
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseCategoryAdapter
import com.teldatro.lib_patrol_shop.adapter.CruiseCategoryChildAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCheckItemBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseCheckItemView
import com.teldatro.lib_patrol_shop.presenter.CruiseCheckItemPresenter
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.CruiseShopObj
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * The presenter reports back through the ICruiseCheckItemView callbacks
 * postDetailListSuccess/Error and saveLiveCheckPointsSuccess/Error.
 */
class CruiseCheckItemActivity : BaseMvpBindingActivity<ICruiseCheckItemView?, CruiseCheckItemPresenter?, ActivityCruiseCheckItemBinding?>(),
        ICruiseCheckItemView{
    //分类列表适配器
    lateinit var adapter: CruiseCategoryAdapter
    /**
     * Shows the items of the currently chosen category; its list is replaced each time a category
     * is tapped.
     */
    lateinit var detailAdapter: CruiseCategoryChildAdapter
    //当前选择项
    private var currentPosition = 0

    //检查项详细信息，存放每一个分类下的检查项
    var detailListMap = mutableMapOf<String,List<CruiseShopDBviewListObj>?>()

    //检查项数据
    private var cruiseShopObj: CruiseShopObj? = null

    //任务ID
    private var mTaskId: String? = ""

    /**
     * Attachments passed in through the "list" extra; their count is added to each item's own
     * pictures when limits are checked, and they are what commit uploads.
     */
    private var tempdbList = mutableListOf<CruiseShopParentListPic>() //即时整改点添加的图片

    /**
     * Scratch list rebuilt for every selected item during saving: the passed-in attachments first,
     * then that item's own pictureList.
     */
    private var totalTempdbList = mutableListOf<CruiseShopParentListPic>()

    /**
     * Read from the "boolean" extra; turns item taps into multi-select and makes saving send
     * inspectorRemark instead of description.
     */
    private  var  isFromIntrospection = false

    /**
     * Read from the "boolean_three" extra; after upload, results go out in a TempDbUploadEvent
     * instead of through the presenter.
     */
    var isFromH5 =false

    /**
     * Both adapters are created before the presenter request at the end, because
     * postDetailListSuccess refreshes them.
     */
    override fun initViews() {
        setTitle(getString(R.string.title_select_category))
        // Stays null when the intent has no extras; it is passed as is to the detail request and
        // to every save.
        mTaskId = intent.extras?.getString("id")
        if (intent.extras != null) {
            if (intent.extras!!.getSerializable("list") != null) {
                // Unchecked cast; the empty default list is kept when the extra is absent.
                tempdbList = intent.extras!!.getSerializable("list") as MutableList<CruiseShopParentListPic>
            }
        }
        if (intent.extras != null) {
            isFromIntrospection = intent.extras!!.getBoolean("boolean")
        }
        if (intent.extras != null) {
            isFromH5 = intent.extras!!.getBoolean("boolean_three")
        }


        // Clears the flag on the row stored in currentPosition before marking the new one;
        // currentPosition starts at 0 to match the first group that postDetailListSuccess marks
        // selected.
        adapter = CruiseCategoryAdapter(this) { position: Int ->
            adapter.mList[currentPosition].select = false
            adapter.mList[position].select = true
            currentPosition = position
            adapter.notifyDataSetChanged()
            // A category with no entry in the map shows an empty child list.
            detailAdapter.refreshList(detailListMap[adapter.mList[position].id] ?: emptyList())
        }
        //检查项详情
        detailAdapter = CruiseCategoryChildAdapter(this) { position: Int, dbview: CruiseShopDBviewListObj ->
            if ((dbview.pictureList?.size ?: 0) + tempdbList.size > 30) {
                // The limit counts the item's own pictures plus passed-in attachments: 25 + 6 = 31
                // is rejected, 24 + 6 = 30 passes.
                ToastUtil.showToast(this,
                        getString(R.string.check_item_not_optional_for_maximum_of_30_images))
                return@CruiseCategoryChildAdapter
            }
            // In introspection mode a required inspector remark is checked before forbidPic and
            // the media counts, using mode 1 of isDescRequiredNew.
            if (isFromIntrospection && PatrolUtils.isDescRequiredNew(dbview.desConfig, 1)) {
                if (TextUtils.isEmpty(dbview.inspectorRemark)) {
                    ToastUtil.showToast(this, getString(R.string.check_item_mandatory))
                    return@CruiseCategoryChildAdapter
                }
            }
            // An item with forbidPic 1 is refused outright, whatever its media counts.
            if (dbview.forbidPic == 1) {
                ToastUtil.showToast(this, getString(R.string.check_item_forbidPic))
                return@CruiseCategoryChildAdapter
            }
            //做多选
            if (isFromIntrospection) {
                // Required counts are judged on the item's pictures merged with the passed-in
                // attachments, so shared attachments count toward every item.
                val total = (dbview.pictureList ?: emptyList()) +tempdbList
               // If both the picture and the video minimum fail, one toast reports both counts;
               // otherwise only the failing minimum is reported.
               if (!dbview.isRequiredPictureCountSatisfied(total) && !dbview.isRequiredVideoCountSatisfied(total)){
                   ToastUtil.showToast(this,
                           getString(R.string.task_at_least_upload_picture_video,
                                   dbview.getPictureCount(total),
                                   dbview.requiredPicturesNums,
                                   dbview.getVideoCount(total),
                                   dbview.requiredVideosNums))
               }else if (!dbview.isRequiredPictureCountSatisfied(total)) {
                   ToastUtil.showToast(this,
                           getString(R.string.task_at_least_upload_picture,
                                   dbview.getPictureCount(total),
                                   dbview.requiredPicturesNums))
               } else if (!dbview.isRequiredVideoCountSatisfied(total)) {
                   ToastUtil.showToast(this,
                           getString(R.string.task_at_least_upload_video,
                                   dbview.getVideoCount(total),
                                   dbview.requiredVideosNums))
               } else {
                   // Toggling happens only when every minimum is met, so deselecting an item also
                   // requires it to pass these checks.
                   detailAdapter.mList[position].isSelect = !detailAdapter.mList[position].isSelect
                   detailAdapter.notifyItemChanged(position)
               }
            } else {
                // Only items with viewShopStatus 2 go through the picture and description checks;
                // any other status is returned at once.
                if (dbview.viewShopStatus == 2) {
                    // Mode 0 is used here, unlike the introspection branch; the counts are checked
                    // only when pictures are required and the description is optional or already
                    // filled.
                    val isPicRequbired = PatrolUtils.isNeedPicUpLoad(dbview.needUpPicture, 0)
                    val isDescRequbired = PatrolUtils.isDescRequiredNew(dbview.desConfig, 0)
                    //拍照必填，且描述非必填或已填写时，校验图片和视频数量
                    if (isPicRequbired && (!isDescRequbired || !TextUtils.isEmpty(dbview.description))) {
                        val total =(dbview.pictureList ?: emptyList()) +tempdbList
                        if (!dbview.isRequiredPictureCountSatisfied(total) && !dbview.isRequiredVideoCountSatisfied(total)){
                            ToastUtil.showToast(this,
                                    getString(R.string.task_at_least_upload_picture_video,
                                            dbview.getPictureCount(total),
                                            dbview.requiredPicturesNums,
                                            dbview.getVideoCount(total),
                                            dbview.requiredVideosNums))
                        }else if (!dbview.isRequiredPictureCountSatisfied(total)) {
                            ToastUtil.showToast(this,
                                    getString(R.string.task_at_least_upload_picture,
                                            dbview.getPictureCount(total),
                                            dbview.requiredPicturesNums))
                        } else if (!dbview.isRequiredVideoCountSatisfied(total)) {
                            ToastUtil.showToast(this,
                                    getString(R.string.task_at_least_upload_video,
                                            dbview.getVideoCount(total),
                                            dbview.requiredVideosNums))
                        } else {
                            // Before returning the item, it is tagged isTemplate 1 when the task
                            // has a non-empty templateId, else 0, and given the parsed config
                            // snapshot; the event also carries the task's sharing flags.
                            val info = detailAdapter.mList[position]
                            info?.isTemplate =  if (!TextUtils.isEmpty(cruiseShopObj?.templateId))  1 else 0
                            info?.config = cruiseShopObj?.config
                            val event = XcxdCheckItemEvent(detailAdapter.mList[position])
                            event.allowCase = cruiseShopObj?.allowCase
                            event.allowExternalSharing = cruiseShopObj?.allowExternalSharing
                            EventBus.getDefault().post(event)
                            finish()
                        }
                    }else {
                        // Reached when pictures are not required, or the description is required
                        // but empty; the item is returned without count checks.
                        val info = detailAdapter.mList[position]
                        info?.isTemplate =  if (!TextUtils.isEmpty(cruiseShopObj?.templateId))  1 else 0
                        info?.config = cruiseShopObj?.config
                        val event = XcxdCheckItemEvent(detailAdapter.mList[position])
                        event.allowCase = cruiseShopObj?.allowCase
                        event.allowExternalSharing = cruiseShopObj?.allowExternalSharing
                        EventBus.getDefault().post(event)
                        finish()
                    }
                }else {
                    // Items whose status is not 2 skip all checks and are returned immediately.
                    val info = detailAdapter.mList[position]
                    info?.isTemplate =  if (!TextUtils.isEmpty(cruiseShopObj?.templateId))  1 else 0
                    info?.config = cruiseShopObj?.config
                    val event = XcxdCheckItemEvent(detailAdapter.mList[position])
                    event.allowCase = cruiseShopObj?.allowCase
                    event.allowExternalSharing = cruiseShopObj?.allowExternalSharing
                    EventBus.getDefault().post(event)
                    finish()
                }
            }
        }

        binding!!.recycleParent.layoutManager = LinearLayoutManager(this)
        binding!!.recycleParent.addItemDecoration( DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL)) //添加分割线
        binding!!.recycleParent.adapter = adapter
        binding!!.recycleChild.layoutManager = LinearLayoutManager(this)
        binding!!.recycleChild.addItemDecoration(DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL)) //添加分割线
        binding!!.recycleChild.adapter = detailAdapter
        // The result comes back in postDetailListSuccess or postDetailListError.
        presenter!!.postDetailListByOk(mTaskId)
    }

    override fun addEvents() {

    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun createPresenter(): CruiseCheckItemPresenter {
        return CruiseCheckItemPresenter()
    }

    override fun dealClickAction(v: View) {

    }

    /**
     * Reuses the shared right-side menu and renames its commit action.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_right, menu)
        menu.findItem(R.id.action_commit).setTitle(R.string.btn_ok_none_space)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_commit -> {
                //提交数据
                if (ListUtils.isEmpty(selectCheckItem)) {
                    ToastUtil.showToast(this, getString(R.string.please_select_one_check_item))
                } else {
                    // Only the passed-in attachments are uploaded; each selected item's existing
                    // pictureList is appended later, unchanged, when saving.
                    uploadOssImage(tempdbList)
                }
            }
        }
        // The superclass result is returned even after the commit action is handled.
        return super.onOptionsItemSelected(item)
    }

    override fun postDetailListError() {
        ToastUtil.showToast(applicationContext, getString(R.string.internet_request_fail))
    }

    /**
     * Keeps the whole object, then parses its configSnap JSON into a ConfigSnap that later gets
     * copied onto returned items.
     */
    override fun postDetailListSuccess(data: CruiseShopObj?) {
        KLog.i("ToolbarActivity", "postDetailListSuccess ! data: $data ")
        cruiseShopObj = data
        //配置快照数据
        cruiseShopObj?.config =
            GsonUtils.fromJson(data?.configSnap, ConfigSnap::class.java)
        // The list work runs on the main thread because it refreshes both adapters.
        lifecycleScope.launch(Dispatchers.Main) {
            data?.run {
                data.groups?.let {
                    // Marks the first group selected to match currentPosition 0, so the first
                    // category starts highlighted.
                    it.firstOrNull()?.select = true
                }
                adapter.refreshList(data.groups)
                // Clearing first stops categories from an earlier load from staying in the map and
                // being picked up by selectCheckItem.
                detailListMap.clear() //清空数据
                for (cruiseShop in data.groups) {
                    val evaluationId = cruiseShop?.id
                    cruiseShop?.viewShopBoList?.let {
                        it.forEach { info->
                            info?.run {
                                // Each item gets its group's id, name and scores plus the overall
                                // score; parentTotalScore becomes "0" when standardScore is null.
                                info?.parentEvaluationId = evaluationId
                                info?.parentViewShopName = cruiseShop?.name
                                info?.parentScore = "${cruiseShop?.score}"
                                info?.parentTotalScore = "${cruiseShop?.standardScore ?: "0"}"
                                info?.allTotalScore = data.score?.showScore
                            }
                        }
                    }

                    // A group with a null id is stored under the empty-string key, so several such
                    // groups overwrite each other.
                    detailListMap[cruiseShop?.id ?: ""] = cruiseShop.viewShopBoList
                }
                // The item list starts with the first group's items, matching the highlighted
                // category.
                detailAdapter.refreshList(data.groups?.firstOrNull()?.viewShopBoList)
            }

        }

    }

    /**
     * Falls back to the generic network failure text when the presenter supplies no message.
     */
    override fun saveLiveCheckPointsError(errorMsg: String?) {
        ToastUtil.showToast(this, errorMsg ?: getString(R.string.internet_request_fail))
    }

    /**
     * Posts CheckItemEvent so listeners refresh, then closes the screen.
     */
    override fun saveLiveCheckPointsSuccess() {
        EventBus.getDefault().post(CheckItemEvent())
        finish()
    }

    /**
     * A null or empty list returns at once, so nothing is uploaded or saved in that case.
     */
    fun uploadOssImage(listPics: List<CruiseShopParentListPic>?) {
        if (!ListUtils.isEmpty(listPics)) {
            val list = mutableListOf<OssFileModel>()
            val uploadPics = mutableListOf<CruiseShopParentListPic>()
            listPics!!.forEach { pic ->
                val file = File(pic.url)
                // Missing or zero-length files are skipped; uploadPics keeps the same order as
                // list, so entry i of the upload result matches uploadPics[i].
                if (file.exists() && file.length() > 0) {
                    val ossFileModel = OssFileModel()
                    // Type "0" becomes an image of type 0; type "1" becomes a video of type 3 with
                    // its duration in whole seconds, for example 12500 ms gives "12".
                    if (pic.attachType.equals("0")) {
                        //图片
                        ossFileModel.url = pic.url
                        ossFileModel.isOriginal = false
                        ossFileModel.type = 0
                    } else if (pic.attachType.equals("1")) {
                        //录制视频
                        ossFileModel.url = pic.url
                        ossFileModel.type = 3
                        ossFileModel.time = (VideoUtils.getVideoDuration(pic.url) / 1000).toString()
                    }
                    list.add(ossFileModel)
                    uploadPics.add(pic)
                }
            }
            // Uploads the collected files under the "inspection" business code and reports through
            // the RxBus subscriber below.
            OssManager.with(this)
                .setPicList(list)
                .setBusinessCode("inspection")
                .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(event: OssManagerEvent) {
                        // Clears RxBus subscriptions before handling the result.
                        RxBus.getDefault().clear()
                        // Only events of type 3 are handled; any other type is ignored.
                        if (event.type == 3) {
                            if (isFromH5){
                            // In H5 mode the uploaded list and a copy of the current selection go
                            // out in a TempDbUploadEvent, and the screen closes without calling
                            // the presenter.
                            EventBus.getDefault().post(
                                 event?.picList?.let { it -> TempDbUploadEvent(it,selectCheckItem.toMutableList()) })
                                EventBus.getDefault().post(CheckItemEvent())
                                finish()
                            } else{
                                //上传成功把ossUrl ossThumbnailUrl对应传到接口参数
                                event.picList?.forEachIndexed { index, ossUrlModel ->
                                    uploadPics[index].url = ossUrlModel.url
                                    // These entries are the same objects as in tempdbList, so the
                                    // remote URLs written here are what the saves below send.
                                    uploadPics[index].thumbUrl = ossUrlModel.thumbUrl
                                }
                                // Makes one presenter save per selected item.
                                for (selectDbView in selectCheckItem) {
                                    // Cleared on every pass so one item's pictures never go with
                                    // another item.
                                    totalTempdbList.clear()
                                    tempdbList.forEach{
                                        totalTempdbList.add(it)
                                    }
                                    if (!ListUtils.isEmpty(selectDbView.pictureList)){
                                        selectDbView.pictureList?.forEach {
                                            totalTempdbList.add(it)
                                        }

                                    }
                                    // Introspection sends inspectorRemark as the text, other modes
                                    // send description; the constant 1 and the mode flag are
                                    // passed along unchanged.
                                    presenter?.saveLiveCheckPoints(
                                            this@CruiseCheckItemActivity,
                                            if (isFromIntrospection) {
                                                selectDbView.inspectorRemark
                                            } else selectDbView.description, mTaskId, selectDbView.viewShopId, totalTempdbList, 1, isFromIntrospection)

                                }

                            }

                        }
                    }
                }).start()
        }
    }

    /**
     * Recomputed on every read across all categories in detailListMap, so items selected in
     * categories not on screen are included; the order follows the map's insertion order, which is
     * the group order.
     */
    val selectCheckItem: List<CruiseShopDBviewListObj>
        get() {
            val selectList: MutableList<CruiseShopDBviewListObj> = ArrayList()
            for ((_, value) in detailListMap) {
                value?.forEach {
                    if (it.isSelect) {
                        selectList.add(it)
                    }
                }
            }
            return selectList
        }

}
