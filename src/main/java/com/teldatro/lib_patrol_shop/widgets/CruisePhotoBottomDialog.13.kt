package com.teldatro.lib_patrol_shop.widgets

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseShopPhotoBinding
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.lib_patrol_shop.iview.ICruiseShopPhotoView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPhotoPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.AttachObj
import com.teldatro.model.cruise.ChildQuickCategory
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.model.cruise.LinkScoreInfo
import com.teldatro.model.cruise.LinkScoreUser
import com.teldatro.model.cruise.QuickPhrase
import com.teldatro.model.cruise.Reform
import com.teldatro.model.homItemData.getOnceFormatString
import com.teldatro.model.ungroup.User
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.oss.event.OssManagerEventUtil
import com.teldatro.ui.adapter.PhotoAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CruiseLinkChangeSoreView
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog

class CruisePhotoBottomDialog : ICruiseShopPhotoView{

    private val TAG = CruisePhotoBottomDialog::class.java.name

    private lateinit var  activity: AppCompatActivity
    private lateinit var  binding: ActivityCruiseShopPhotoBinding
    private var presenter: CruiseShopPhotoPresenter? = null
    private var dialog: MaterialDialog? = null
    private var taskId: String? = null
    private var viewStatus = 0
    private var forwardType = 0
    private var detailRules:List<DetailRuleBean>? = null
    private var isPicTransfer = false
    private var isPicTransferNow = false
    private var evaluationId:String? = null
    private lateinit var adapter: PhotoAdapter
    private lateinit var adapterNow: PhotoAdapter
    private lateinit var quickPhraseList: MutableList<QuickPhrase>
    private lateinit var quickPhraseCategoryList: MutableList<ChildQuickCategory>
    private var optionScore:String? =null
    private var optionId:Int? =null
    private var detailIds:String? =null
    private var reformInfo: Reform? = null
    private var cruiseFromType: Int? = 0
    private var version: Int? = null
    private var selectedQuickIds: String? = null
    private var linkScoreInfo: LinkScoreInfo? = null //关联分数人所需信息
    private var mShopId: Int = 0

    override fun uploadOssResult(event: OssManagerEvent) {
        KLog.i(TAG,"uploadOssResult()~picList size:" + event.picList?.size.toString())
        when(event.type){
            // 上传失败
            4->{
                CommonUtils.showToast(activity ,activity.getString(R.string.handover_submit_fail))
            }
            // 全部上传成功
            3 ->{
                KLog.i(TAG, "uploadOssResult~success:saveLiveCheckPoints(evaluationId:$evaluationId")
                // The presenter can be null when this event arrives. The case is reported, then a
                // new presenter is created so the save can still go ahead.
                if(null == presenter){
                    ReportErrorUtils.postCatchedException(Throwable("say say bottom dialog after upload oss pic success invoked, CruiseShopPhotoPresenter is null!, please power mananger & bacgourd process count set in deveopler model!"))
                    presenter = CruiseShopPhotoPresenter()
                }
                // Uploads run in two passes: main photos first, then the adapterNow photos if
                // there are any, and only then the save. Each flag is cleared before its checks,
                // so a later success event falls through to the next branch.
                if (isPicTransfer) {
                    isPicTransfer = false
                    adapter.list?.let { presenter?.setOssUploadData(event.picList, it) }
                    // If any main photo is still not uploaded, stop without saving. isPicTransfer
                    // is already false, so a retry must set it again.
                    if (!OssManagerEventUtil.isAllOSSFinish(adapter.list)) {
                        CommonUtils.showToast(activity, activity.getString(R.string.task_upload_image_failed))
                        return
                    }
                    if (!ListUtils.isEmpty(adapterNow.list)){
                        isPicTransferNow = true
                        adapterNow.list?.let { presenter?.uploadOss(activity, it) }
                    }else{
                        val reformStr = getReformStr()
                        val combinedMessage = getCombinedMessage()
                        // The last argument is true only when cruiseFromType matches
                        // CRUISE_TYPE_MDZJ.
                        presenter?.saveLiveCheckPoints(activity, combinedMessage, taskId, evaluationId, adapter.list, detailRules, viewStatus, optionScore, optionId, detailIds, reformStr, null, version, selectedQuickIds, getRpCcUser(), linkScoreInfo, cruiseFromType == CruiseFromType.CRUISE_TYPE_MDZJ.type)
                    }
                } else if (isPicTransferNow) {
                    isPicTransferNow = false
                    adapterNow.list?.let { presenter?.setOssUploadData(event.picList, it) }
                    if (!OssManagerEventUtil.isAllOSSFinish(adapterNow.list)) {
                        CommonUtils.showToast(activity, activity.getString(R.string.task_upload_image_failed))
                        return
                    }
                    // A fresh list replaces any earlier attachments, so repeated uploads do not
                    // pile up entries. If reformInfo is null, nothing is recorded.
                    reformInfo?.attachList = ArrayList()
                    event.picList?.let { picList ->
                        for (model in picList) {
                            // A photo of type 3 is stored as attach type 1, and every other type
                            // as 0.
                            val obj = AttachObj(if (model.type == 3) 1 else 0, model.url, model.thumbUrl, 0, "")
                            reformInfo?.attachList?.add(obj)
                        }
                    }
                    val reformStr = getReformStr()
                    val combinedMessage = getCombinedMessage()
                    presenter?.saveLiveCheckPoints(activity, combinedMessage, taskId, evaluationId, adapter.list, detailRules, viewStatus, optionScore, optionId, detailIds, reformStr, null, version, selectedQuickIds, getRpCcUser(), linkScoreInfo, cruiseFromType == CruiseFromType.CRUISE_TYPE_MDZJ.type)
                }
            }
        }
    }

    override fun getCheckQuickPhrasesSuccess(dataList: MutableList<QuickPhrase>?) {
        super.getCheckQuickPhrasesSuccess(dataList)
        KLog.i(TAG, "get quick phrases list size:" + dataList?.size.toString())
        quickPhraseList.clear()
        if (dataList != null && dataList.isNotEmpty()) {
            binding.quickLin.visibility = View.VISIBLE
            for(item in dataList){
                quickPhraseList.add(item)
            }
        } else {
            binding.quickLin.visibility = View.GONE
        }
        // The list was cleared above, so this shows quickTv only when the new data is non-empty.
        if(quickPhraseList.size>0){
            binding.quickTv.visibility = View.VISIBLE
        }else{
            binding.quickTv.visibility = View.GONE
        }
        // Both phrase lists arrive in separate callbacks, so selection is re-synced after either
        // one is refreshed.
        syncQuickPhraseSelectionState()
    }

    override fun getCheckQuickPhrasesCSuccess(dataList: MutableList<ChildQuickCategory>?) {
        KLog.i(TAG, "get quick phrases list size:" + dataList?.size.toString())
        quickPhraseCategoryList.clear()
        if (dataList != null && dataList.isNotEmpty()) {
            for(item in dataList){
                quickPhraseCategoryList.add(item)
            }
        }
        syncQuickPhraseSelectionState()
    }

    override fun getProblemForwardType(forwardType: Int) {
        this.forwardType = forwardType
    }

    /*******
     * 查询关联分数人所需信息
     */
    override fun getLinkScoreSuccess(linkScoreInfo: LinkScoreInfo) {
        binding.conLinkScoreEdit.visibility = View.VISIBLE
        this.linkScoreInfo = linkScoreInfo
        // These flags are nullable, and null counts as not allowed.
        binding.imArrowScore.visibility = if (linkScoreInfo.allowModifyLinkedScore == true) View.VISIBLE else View.GONE
        binding.imArrowPerson.visibility = if (linkScoreInfo.allowModifyLinkedUser == true) View.VISIBLE else View.GONE

        binding.linkScorePersonList.text = formatUserListNames(linkScoreInfo.userList ?: ArrayList())
        binding.tvLinkScore.text = (linkScoreInfo.score?.getOnceFormatString() ?: "0") + activity.getString(R.string.store_home_score)

        if (linkScoreInfo.allowModifyLinkedUser ==true){
            //关联人员
            binding.linkScorePersonList.setOnClickListener {
                ContactManager.openContact(activity, "CONTACT_MUTI",
                    null, "",
                    false, false, true,
                    false, linkScoreInfo.userList?.map { User().apply { id = it.id } },
                    true, mShopId, false,
                    false, CruiseLinkScoreContactCallback(linkScoreInfo, this))
            }
        }else{
            // The listener is cleared when editing is not allowed, so a handler left from an
            // earlier call stops working.
            binding.linkScorePersonList.setOnClickListener(null)
        }

        if (linkScoreInfo.allowModifyLinkedScore == true){
            //修改关联分数
            binding.tvLinkScore.setOnClickListener {
               val dialog = MaterialDialog(activity).setCancelable(true)
               val  view = CruiseLinkChangeSoreView(activity)

               dialog?.setOnDismissListener {
                   CommonUtils.hideInputMethod(activity, binding.root)
               }

               // A missing score starts the editor at "1", while the label shows "0" in that case.
               view.setScoreEdit(linkScoreInfo.score?.toString() ?: "1" )
               view.setScoreTitle(activity.getString(R.string.str_kou))

               // The positive button carries the cancel label and only dismisses. The negative
               // button carries the commit label and applies the score.
               dialog?.setContentView(view)?.setPositiveButton(R.string.cancel) {
                   dialog.dismiss()
               }?.setNegativeButton(R.string.commit) {
                   // Input that does not parse as a float keeps the dialog open and leaves the
                   // score unchanged.
                   val score = view.score?.toFloatOrNull()
                   if (score  == null) {
                       ToastUtil.showToast(activity, activity.getString(R.string.str_input_int))
                       return@setNegativeButton
                   }
                   linkScoreInfo.score = score
                   dialog.dismiss()
                   binding.tvLinkScore.text = (linkScoreInfo.score?.getOnceFormatString() ?: "0") + activity.getString(R.string.store_home_score)
               }?.show()
            }
        }else{
            binding.tvLinkScore.setOnClickListener(null)
        }
    }

    override fun getLinkScoreFailure() {
        // After a failure linkScoreInfo is null, so the save sends no link-score data.
        linkScoreInfo = null
        binding.conLinkScoreEdit.visibility = View.GONE
    }

    /**
     * Empty list gives "". More than three users gives the first three names joined with "、", then
     * the count text. For example, 5 users gives "A、B、C" plus the text built with 5. A null name
     * becomes an empty string.
     */
    private fun formatUserListNames(userList: List<LinkScoreUser>):String{
        return if (userList.isEmpty()) {
            ""
        } else if (userList.size > 3) {
            userList.take(3).joinToString(separator = "、") {
                it.name ?: ""
            } + activity.getString(R.string.str_approval_range_desc, userList.size)
        } else {
            userList.joinToString(separator = "、") {
                it.name ?: ""
            }
        }
    }
}
