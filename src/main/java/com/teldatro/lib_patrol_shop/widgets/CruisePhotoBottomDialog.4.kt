package com.teldatro.lib_patrol_shop.widgets

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseScoreRuleAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseShopPhotoBinding
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.lib_patrol_shop.iview.ICruiseShopPhotoView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPhotoPresenter
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.ConfigSnapSwitch
import com.teldatro.model.cruise.DescribeConfig
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.model.cruise.LinkScoreInfo
import com.teldatro.model.cruise.Reform
import com.teldatro.model.cruise.ScoreOptions
import com.teldatro.model.problem.UserInfo
import com.teldatro.model.ungroup.User
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.PhotoAdapter
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DataTypeUtils
import com.teldatro.utils.GsonUtils
import com.socks.library.KLog

class CruisePhotoBottomDialog(internal var activity: AppCompatActivity) : ICruiseShopPhotoView {

    internal val TAG: String = this.javaClass.simpleName

    /**
     * presenter and binding must be initialised before setData, which touches both. Otherwise a
     * lateinit access throws.
     */
    private lateinit var presenter : CruiseShopPhotoPresenter

    private lateinit var binding: ActivityCruiseShopPhotoBinding

    internal lateinit var adapter: PhotoAdapter
    private var adapterScoreRule: CruiseScoreRuleAdapter? = null

    private var action = 0
    private var photoAlbum: String? = null
    private var rqPicNum = 0//拍照上传图片数量
    private var rqVideoNum = 0 //拍照上传视频数量
    private var photoList: List<CruiseShopParentListPic>? = null
    private var isNeedModify = false
    private var defalultReform: Reform? = null
    private val operateList = ArrayList<User>()
    private val copyList = ArrayList<User>()
    private val rpCopyList = ArrayList<User>()
    private var reformInfo: Reform? = null
    private var viewStatus = 0
    private var oldViewStatus = 0
    private var inceptionStatus = 0//初始状态分类
    internal var adapterPosition: Int? = null
    internal var extraMark: String? = null
    private var scoreOptions: List<ScoreOptions>? = null
    private var temRules: MutableList<DetailRuleBean>? = null
    private var detailRules: List<DetailRuleBean>? = null
    private var detailIds: String? = null
    private var isTemplate: Int = 0 //区分模板,新增，节团
    private var isRuleCheck = false
    private var noPic: Int = 0
    private var needUpPicture: Int = 0
    private var needUpDesc: String? = null
    private var isDescRequired = false
    private var isHasMsg = true
    private var rulePosition: Int = 0
    private var evaluationId: String? = null
    private var evaluationName: String? = null
    internal var oldScore: String? = null
    internal var newScore: String? = null
    internal var isScoreModified = false
    private var score: String? = null
    private var mustSelectedDetailedRulesSwitch = false
    private var rewardMoney: String? = null
    private var penaltyMoney: String? = null
    private var rpCcUserList: List<UserInfo>? = null
    private var oldMessage: String? = null
    private var configSnapStr: String? = null
    private var configSnapBean: ConfigSnap? = null
    private var configDescribeConfig: DescribeConfig? = null
    private var siteTour = true
    private var version: Int? = 0
    private var isModifyNowOpen =false
    private var cruiseFromType: Int? = 0
    private var linkScoreInfo: LinkScoreInfo? = null
    private var isReplaying = false
    private var isRequiredImgOrRemark = 0
    private var isRequiredLiveRect = 0
    private var optionId: Int? = null
    private var optionScore: String? = null
    private var selectedQuickIds: String? = null
    private var taskId: String? = null
    private var timeUnit: Int? = null

    private var mShopName: String? = null
    private var mShopId = 0
    private var autoCapture = 1
    /**
     * These arrays are assigned only in setData, so reading them earlier throws.
     */
    private lateinit var getPicFrom: Array<String>
    private lateinit var getPicFromNoAlbum: Array<String>
    private lateinit var getPicFromOnSiteRectification: Array<String>
    private lateinit var getPicFromNoAlbumOnSiteRectification: Array<String>
    private var showTakePhotoBtn = false
    private var allowModifyProblemEndTime = false

    /**
     * reset() runs first so that values from a previous bundle do not carry over into this one.
     */
    fun setData(bundle: Bundle) {
        reset()
        // Only the first element of "cruise.detail.items" is read, and an empty list leaves
        // optionId unset. Because this runs before "score_options" is read, an option passed here
        // takes priority over a selected score option.
        bundle.getSerializable("cruise.detail.items")?.let {
             (bundle.getSerializable("cruise.detail.items") as ArrayList<*>?).let{
                list->
                 if((list?.size ?: 0) > 0){
                     (list?.get(0) as ScoreOptions?).let{
                         it1 ->
                         optionId = it1?.id
                         optionScore = it1?.score
                         KLog.i(TAG, "change item optionId:" + optionId + ",optionScore:" +
                                 optionScore)
                     }
                 }
             }
        }
        isRequiredLiveRect =  bundle.getInt("isRequiredLiveRect",0)
        isRequiredImgOrRemark = bundle.getInt("isRequiredImgOrRemark",0)
        allowModifyProblemEndTime = bundle.getBoolean("allowModifyProblemEndTime", false)
        KLog.i(TAG, "setData ~allowModifyProblemEndTime:$allowModifyProblemEndTime")
        bundle.getSerializable("score_options")?.let{
            scoreOptions =  it as MutableList<ScoreOptions>
            // The selected flag is used only when no option came from "cruise.detail.items". The
            // loop does not stop at the first match, so if several options are selected, the last
            // one wins.
            if(optionId == null){
                for(item in scoreOptions ?: emptyList()){
                    if(item.selected){
                        optionId = item.id
                        optionScore = item.score
                        KLog.i(TAG, "scoreOptions optionId:" + optionId + ",optionScore:" +
                                optionScore)
                    }
                }
            }
        }
        action = bundle.getInt("action", 0)
        mShopName = bundle.getString("data")
        photoAlbum = bundle.getString("isUploadFromPhotoAlbum")
        // Missing keys keep the value left after reset(); oldScore below is handled the same way.
        isScoreModified = bundle.getBoolean(
            "is_score_modified", isScoreModified
        )
        cruiseFromType = bundle.getInt(
            "intent.from.type",
            CruiseFromType.CRUISE_TYPE_DEFAULT.type
        )

        autoCapture = bundle.getInt("autoCapture",1)

        isTemplate = bundle.getInt("extra_id", 0)
        version = bundle.getInt("extra_item_version", 0)
        isHasMsg = bundle.getBoolean("HAS", false)
        isDescRequired = bundle.getBoolean("boolean", false)
        // Both statuses default to 2, the neutral save state. -1 means inapplicable, 0 unqualified
        // and 1 qualified.
        viewStatus = bundle.getInt("type", 2)
        oldViewStatus = bundle.getInt("cruise.viewshop.status", 2)
        taskId = bundle.getString("taskId")
        evaluationId = bundle.getString("evaluationId")
        oldScore = bundle.getString("old_score", oldScore)
        newScore = bundle.getString("new_score")
        extraMark = bundle.getString("extra_mark")
        // Defaults to 0, so after setData this is never null.
        adapterPosition = bundle.getInt("adapter_position", 0)
        detailIds = bundle.getString("rule_ids")
        val rules = bundle.getSerializable("cruise.detail.rules")
        if (rules != null)
            detailRules = rules as MutableList<DetailRuleBean>?

        KLog.i(
            TAG,
            "adapter position :$adapterPosition ,viewStatus:$viewStatus,detailRules:$detailIds , action: $action"
        )

        // -1 means no rule position was passed.
        rulePosition = bundle.getInt("rulePosition", -1)
        isRuleCheck = bundle.getBoolean("ruleCheck", false)
        noPic = bundle.getInt("forbidPic", 0)
        needUpPicture = bundle.getInt("need_pic_upload", 0)
        needUpDesc = bundle.getString("need_description")
        mShopId = bundle.getInt("checktask_id", 0)
        rewardMoney = bundle.getString("rewardMoney")
        penaltyMoney = bundle.getString("penaltyMoney")

        val rpUserList = bundle.getSerializable("rpCcUserList")
        if (rpUserList != null)
            rpCcUserList = rpUserList as MutableList<UserInfo>?
        configSnapStr = bundle.getString("extra_configSnap")
        KLog.i(TAG, "get configSnapStr:" + configSnapStr)
        // The snapshot is parsed only when the string is present. Otherwise the bean keeps its
        // value.
        if(configSnapStr != null){
            configSnapBean = GsonUtils.fromJson(configSnapStr, ConfigSnap::class.java)
        }

        val describeConfigStr = bundle.getString("describeConfig")
        if (describeConfigStr != null) {
            configDescribeConfig = GsonUtils.fromJson(describeConfigStr, DescribeConfig::class.java)
        }
        KLog.i(TAG, "describeConfigStr:$describeConfigStr")
        selectedQuickIds = bundle.getString("phraseIdInDesc")
        KLog.i(
            TAG,
            "evaluationId: $evaluationId  ,version:$version ,newScore:$newScore needUpPicture:$needUpPicture forbidPic:$noPic neeupDesc:$needUpDesc"
        )
        KLog.i(TAG,  "门店id:$mShopId , name:$mShopName,selectedQuickIds:$selectedQuickIds")
        // This must run after selectedQuickIds is read from the bundle.
        syncQuickPhraseSelectionState()
        val dataList = bundle.getSerializable("picList")
        if (dataList != null) {
            photoList = dataList as List<CruiseShopParentListPic>
        }

        val reformInfoObj = bundle.getSerializable("reform_info")
        if (reformInfoObj != null) {
            reformInfo = reformInfoObj as Reform
        }
        KLog.i(TAG, "get reform info u:$reformInfo")
        val defaultReformObj = bundle.getSerializable("reform_info_default")
        if (defaultReformObj != null) {
            defalultReform = defaultReformObj as Reform
        }
        KLog.i(TAG, "get default reform needReform = ${defalultReform?.needReform}")
       KLog.i(TAG, "putt TRANSIT_REFORM_DEFAULT expire day: ${defalultReform?.expireDays}")

        // Every branch must assign all four lateinit arrays, because getPicFromNoAlbum is read
        // further down for noAlbum and an unassigned lateinit throws. For remote albums all four
        // use the same no-take-photo array and the take-photo button is hidden.
        if(cruiseFromType == CruiseFromType.CRUISE_TYPE_TEMPLATE_ALBUMS.type){
            showTakePhotoBtn = true
            getPicFrom = activity.resources.getStringArray(R.array.get_media_resource_from_v2)
            getPicFromNoAlbum = activity.resources.getStringArray(R.array
                .handover_get_picture_from_disable_gallery_v2)
            getPicFromOnSiteRectification = activity.resources.getStringArray(R.array.
            get_media_resource_from)
            getPicFromNoAlbumOnSiteRectification = activity.resources.getStringArray(R.array.
            handover_get_picture_from_disable_gallery)
        }else if (cruiseFromType == CruiseFromType.CRUISE_TYPE_REMOTE_ALBUMS.type) {
            showTakePhotoBtn = false
            getPicFrom = activity.resources.getStringArray(R.array.handover_get_picture_from_disable_take_photo)
            getPicFromNoAlbum = activity.resources.getStringArray(R.array.handover_get_picture_from_disable_take_photo)
            getPicFromOnSiteRectification = activity.resources.getStringArray(R.array.handover_get_picture_from_disable_take_photo)
            getPicFromNoAlbumOnSiteRectification = activity.resources.getStringArray(R.array.
            handover_get_picture_from_disable_take_photo)
        }else if (cruiseFromType == CruiseFromType.CRUISE_TYPE_REMOTE_MAIN.type) {
            showTakePhotoBtn = true
            getPicFrom = activity.resources.getStringArray(R.array.get_media_resource_from_add_temp_v2)
            getPicFromNoAlbum = activity.resources.getStringArray(R.array.handover_get_picture_from_add_temp_v2)
            getPicFromOnSiteRectification = activity.resources.getStringArray(
                R.array.get_media_resource_from_add_temp
            )
            getPicFromNoAlbumOnSiteRectification = activity.resources.getStringArray(R.array
                .handover_get_picture_from_add_temp)
            // In remote main mode the quick video button is shown but enabled only while
            // replaying. liveReform is forced off here, after reformInfo was read from the bundle,
            // so the live-rectification switch below always starts closed in this mode.
            binding.quickAddVideo.isVisible = true
            binding.quickAddVideo.isEnabled = isReplaying
            KLog.i(TAG, "setReplayState #quickAddVideo ~isReplaying:$isReplaying")
            changeImageButtonColorFilter(binding.quickAddVideo,isReplaying)
            changeImageButtonColorFilter(binding.captureIv,true)
            changeImageButtonColorFilter(binding.captureTakePhotoIv,true)
            changeImageButtonColorFilter(binding.tempTakePhotoIv,true)
            reformInfo?.liveReform = false
        }else{
            showTakePhotoBtn = true
            getPicFrom = activity.resources.getStringArray(R.array.get_media_resource_from_add_temp_v2)
            getPicFromNoAlbum = activity.resources.getStringArray(R.array.handover_get_picture_from_add_temp_v2)
            getPicFromOnSiteRectification = activity.resources.getStringArray(
                R.array.get_media_resource_from_add_temp
            )
            getPicFromNoAlbumOnSiteRectification = activity.resources.getStringArray(R.array
                .handover_get_picture_from_add_temp)
        }
        // Outside templates the company config decides local upload. For templates, "0" disables
        // and "1" enables it, and any other value keeps siteTour as it already was.
        if (isTemplate != 1) {
            siteTour = CompanyConfigUtils.getSiteTour(activity)//分类的选择配置是否允许本地上传图片
            KLog.i(TAG, "分类的选择配置是否允许本地上传图片siteTour:$siteTour")
        } else {
            if ("0" == photoAlbum) {
                KLog.i(TAG, "isUploadFromPhotoAlbum is 0 has no photo choose function!~")
                siteTour = false
            } else if ("1" == photoAlbum) {
                KLog.i(TAG, "isUploadFromPhotoAlbum is 1 模板配置可以从本地上传!~")
                siteTour = true
            }
        }
        KLog.i(TAG, "siteTour:$siteTour , isUploadFromPhotoAlbum:$photoAlbum , nopic:$noPic")
        // At least one picture is requested by default, and no video.
        rqPicNum = bundle.getInt("pic_num", 1)
        rqVideoNum = bundle.getInt("video_num", 0)

        mustSelectedDetailedRulesSwitch = bundle.getBoolean("TRANSIT_RULES_SWITCH")
        // Keeps the status as it arrived, before the user changes it.
        inceptionStatus = viewStatus
        // The score-rule setup here applies only to the old cruise UI.
        if(!CompanyConfigUtils.isNewCruiseUI(activity)) {
            //初始UI设置
            if (scoreOptions != null && detailRules != null) {
                for (item in detailRules ?: emptyList<DetailRuleBean>()) {
                    val rule = DetailRuleBean()
                    rule.id = item.id
                    rule.status = item.status
                    temRules?.add(rule)
                }
            }

            if (scoreOptions != null) {
                binding.llScoreRule.visibility = View.VISIBLE
                binding.modifyNowLayout.visibility = View.GONE
                when (viewStatus) {
                    -1 -> {
                        binding.saveTv.text = activity.getString(R.string.confirm_unfit)
                        binding.saveTv.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.color_7F7F7F
                            )
                        )
                    }
                    // Unqualified status: a selected option with status 0 turns the button to the
                    // unqualified label and records that option's id and score.
                    0 -> {
                        //初始状态为扣分项
                        scoreOptions?.forEachIndexed loop@{ index, item ->
                            if (item.selected && item.status == 0) {
                                binding.saveTv.text = activity.getString(R.string.confirm_unqualified)
                                binding.saveTv.setTextColor(
                                    ContextCompat.getColor(
                                        activity,
                                        R.color.color_FFFF3535
                                    )
                                )
                                adapterScoreRule?.setSelectPosition(index)
                                optionScore = item.score
                                optionId = item.id
                                showOrHideModifyNowLayout()
                                return@loop
                            }
                        }
                        // A null score means no option was chosen by any earlier source, so the
                        // neutral save label is used.
                        if(optionScore == null){
                            binding.saveTv.text = activity.getString(R.string.btn_save)
                            binding.saveTv.setTextColor(ContextCompat.getColor(activity, R.color
                                .main_text_yellow_color))
                        }
                    }
                    1 -> {
                        binding.saveTv.text = activity.getString(R.string.confirm_qualified)
                        binding.saveTv.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.color_FF07C992
                            )
                        )
                        // Qualified status: the last option with status 1 becomes the selection.
                        scoreOptions?.forEachIndexed { index, item ->
                            if (item.status == 1) {
                                adapterScoreRule?.setSelectPosition(index)
                                optionScore = item.score
                                optionId = item.id
                            }
                        }
                    }
                    2 -> {
                        binding.saveTv.text = activity.getString(R.string.btn_save)
                        binding.saveTv.setTextColor(ContextCompat.getColor(activity, R.color
                            .main_text_yellow_color))
                    }
                }
                // The list is refreshed after the selection index is set, so the highlight shows.
                adapterScoreRule?.refreshList(scoreOptions)
            }else{
                binding.saveTv.text = activity.getString(R.string.btn_save)
                binding.saveTv.setTextColor(ContextCompat.getColor(activity, R.color
                    .main_text_yellow_color))
                binding.llScoreRule.visibility = View.GONE
                showOrHideModifyNowLayout()
            }
        }
        showPicTip()
        // If no reform is needed and nothing is assigned, the default reform supplies the
        // assignees, their user objects and the expire days. Nothing happens when reformInfo is
        // null.
        if(reformInfo?.needReform == false &&
                (reformInfo?.userIdList == null || (reformInfo?.userIdList ?: emptyList()).isEmpty())){
            KLog.e(TAG, "set ReformInfo = defalultReform ，expireDays = default expireDays." )
            reformInfo?.userIdList = defalultReform?.userIdList
            reformInfo?.userPojoList = defalultReform?.userPojoList
            reformInfo?.expireDays = defalultReform?.expireDays
        }

        // MDZJ tours prefer the inspector remark and fall back to the tab message when it is
        // absent.
        oldMessage = if (cruiseFromType == CruiseFromType.CRUISE_TYPE_MDZJ.type) {
            bundle.getString("inspectorRemark") ?: bundle
                .getString("tab_message")
        } else {
            bundle.getString("tab_message")
        }
        KLog.i(TAG, "evaluationId:" + evaluationId + ",old message :" + oldMessage)
        // With shortcut descriptions the edit box is hidden. Old text is restored only when quick
        // phrases were already selected, and the cursor goes to the end.
        if (getCurrentDescSource() == "SHORTCUT") {
            binding.scrollEditText.visibility = View.GONE
            if (!selectedQuickIds.isNullOrEmpty() && oldMessage != null) {
                binding.scrollEditText.setText(oldMessage)
                oldMessage?.let {
                    binding.scrollEditText.setSelection(it.length)
                }
            }
        } else if (oldMessage != null) {
            binding.scrollEditText.setText(oldMessage)
            oldMessage?.let {
                binding.scrollEditText.setSelection(it.length)
            }
        }

        evaluationName = bundle.getString("evaluationName")

        var promptText = bundle.getString("extra_prompt_tips")
        KLog.i(TAG, "promptText： $promptText ，item:$evaluationName")
        // An empty prompt counts as absent, and the evaluation name becomes the hint.
        if (TextUtils.isEmpty(promptText)) {
            evaluationName?.let {
                binding.scrollEditText.hint = it
            }
        } else {
            binding.scrollEditText.hint = promptText
        }

        // An empty or null photo list leaves the adapter's current contents untouched.
        if (!ListUtils.isEmpty(photoList)) {
            val bList = DataTypeUtils.getObject<CruiseShopParentListPic>(photoList!!)
            KLog.i(TAG, "setData copy photoList from " + photoList?.size + " to " + bList.size)
            adapter.clearList()
            adapter.list = bList
            adapter.notifyDataSetChanged()
        }
        KLog.i(TAG, "nopic forbidPic $noPic !")
        // The gallery icon needs pictures allowed and local upload enabled.
        binding.captureIv.visibility = if (noPic != 1 && siteTour) View.VISIBLE else
            View.GONE
        //没配置相册选项可直接调相机
        val noAlbum = (cruiseFromType == CruiseFromType.CRUISE_TYPE_TEMPLATE_ALBUMS.type &&
                !siteTour && getPicFromNoAlbum.isEmpty())
        // The camera shortcut is hidden only for template albums where local upload is off and no
        // album-free source list is configured, or when pictures are forbidden.
        binding.tempTakePhotoIv.visibility = if (noPic != 1 && !noAlbum) View.VISIBLE else View.GONE

        binding.captureTakePhotoIv.visibility = if ((showTakePhotoBtn && noPic != 1)) View.VISIBLE else View.GONE
        //开启整改实况开关
        if(viewStatus == 0 && reformInfo != null){
            // The layout is shown if any rule applies. Remote-albums tours use the remote variants
            // of the company settings, and all other tours use the on-site ones. Nothing here
            // hides the layout.
            if(isRequiredLiveRect != 0 ||
                        (cruiseFromType != CruiseFromType.CRUISE_TYPE_REMOTE_ALBUMS.type &&
                                CompanyConfigUtils.getConfigureRectifier(activity.applicationContext)) ||
                        (cruiseFromType == CruiseFromType.CRUISE_TYPE_REMOTE_ALBUMS.type &&
                                CompanyConfigUtils.getRemoteConfigureRectifier(activity
                                    .applicationContext)) ||
                        (cruiseFromType != CruiseFromType.CRUISE_TYPE_REMOTE_ALBUMS.type &&
                                CompanyConfigUtils.getCruiseNotRectified(activity.applicationContext))||
                        (cruiseFromType == CruiseFromType.CRUISE_TYPE_REMOTE_ALBUMS.type &&
                                CompanyConfigUtils.getCruiseRemoteNotRectified(activity.applicationContext))
                ||  allowModifyProblemEndTime)
            {
                binding.modifyNowLayout.visibility = View.VISIBLE
            }
            //抄送开关
            if(!CompanyConfigUtils.getProblemCcEnable(activity)){
                binding.groupCopy.visibility = View.GONE
            }else{
                binding.groupCopy.visibility = View.VISIBLE
            }
            showOrHideRpCopy(1,true)
            if (isRequiredLiveRect != 0) {
                if ((cruiseFromType ?: 0) < 2) {
                    //远程巡店不要展示该整改实况按钮
                    binding.modifyRecyclerView.visibility = View.VISIBLE

                } else
                {
                    binding.modifyRecyclerView.visibility = View.GONE

                }
            } else
                binding.modifyRecyclerView.visibility = View.GONE

            if(isRequiredLiveRect != 0){
                binding.modifyRecyclerView.visibility = View.VISIBLE
            }else{
                binding.modifyRecyclerView.visibility = View.GONE
            }
            showItemRectified()
            isNeedModify = reformInfo?.needReform == true
            // The switch is set only when its state differs, so an unchanged switch is not toggled
            // again.
            if (binding.modifyBtn.isOpened != isNeedModify) {
                binding.modifyBtn.setOpened(isNeedModify)
            }
            isModifyNowOpen = reformInfo?.liveReform == true
            if(binding.modifyNowBtn.isOpened != isModifyNowOpen){
                binding.modifyNowBtn.toggleSwitch(isModifyNowOpen)
            }
            adapterModify()//嵌套adapter布局到modifyRecyclerView
            adapterModifyNow()//整改时的摄影图片
            reformInfo?.content?.let {
                binding.modifyEt.setText(it.toString())
            }
            val picSize = reformInfo?.attachList?.size ?: 0
            if (picSize > 0) {
                updateNowPicList(reformInfo?.attachList, false)
            }
            // Assignee names are joined with ";", for example "A;B".
            val buffer = StringBuffer()
            val ids = StringBuffer()
            operateList.clear()
            reformInfo?.userIdList?.forEach {
                val user = User()
                // A null id keeps the User's default id.
                user.id = it?.toInt() ?: user.id
                user.showName = CruiseSimpleUtils.getUserName(it,
                    reformInfo?.userPojoList)
                operateList.add(user)
                if (buffer.isNotEmpty()) {
                    buffer.append(";")
                }
                ids.append(it)
                buffer.append(user.showName)
            }
            KLog.i(TAG,"setData~ modify userName : $buffer")
            binding.modifyUserTv.text = buffer.toString()
            //抄送人规则生效
            val buffer2 = StringBuffer()
            copyList.clear()
            reformInfo?.ccUserIdList?.forEach {
                val user = User()
                user.id = it?.toInt() ?: user.id
                user.showName = CruiseSimpleUtils.getUserName(it,
                    reformInfo?.ccUserList)
                copyList.add(user)
                if (buffer2.isNotEmpty()) {
                    buffer2.append(";")
                }
                buffer2.append(user.showName)
            }
            binding.copyUserTv.text = buffer2.toString()
            // Days and unit come from the same source, so the unit always matches the number. For
            // example, 3 with timeUnit 1 shows "3" followed by the day label. Unit 2 means hours,
            // and any other value, including null, falls back to minutes.
            var expireDays = reformInfo?.expireDays
            timeUnit = reformInfo?.timeUnit
            if(expireDays == null){
                expireDays = defalultReform?.expireDays
                timeUnit = defalultReform?.timeUnit
            }

            binding.validateDateTv.text = expireDays + " " +
                    when(timeUnit){
                        2 -> activity.getString(R.string.train_mine_learn_hour)
                        1 -> activity.getString(R.string.day)
                        else -> activity.getString(R.string.minute_str)
                    }
            checkModifyEndTime()
        }else if((viewStatus == 0 && isConfigRp(penaltyMoney) || viewStatus == 1 && isConfigRp(rewardMoney))){
                binding.modifyNowLayout.visibility = View.VISIBLE
                hideAllBottomLayout()
        } else {
            binding.modifyNowLayout.visibility = View.GONE
            binding.modifyRecyclerView.visibility = View.GONE
        }
        //抄送评分人
        rpCopyList.clear()
        // The copy list is rebuilt on every call. Names are shown joined with ",", unlike the ";"
        // used for assignees.
        if (!rpCcUserList.isNullOrEmpty()) {
            binding.rpCopyUserTv.text = rpCcUserList?.map { it.showName }?.joinToString(",")
            rpCcUserList?.forEach {
                val user = User()
                user.id = it.id
                user.showName = it.showName
                rpCopyList.add(user)
            }
        } else {
            binding.rpCopyUserTv.text = ""
        }

        // This block runs after the old-UI block, so its save label and colour replace whatever
        // that block set for the same viewStatus. Any other status gets the neutral save label and
        // keeps the description editable.
        when (viewStatus) {
            -1 -> {
                binding.saveTv.text = activity.getString(R.string.confirm_unfit)
                binding.saveTv.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_7F7F7F
                    )
                )
                //非问题项时不设抄送人
                binding.groupRpCopy.visibility = View.GONE
                binding.dividerCopyUser.visibility = View.GONE
                val descSource = configDescribeConfig?.inapplicableConfig?.descSource
                configDescSource(descSource)
            }
            0 -> {
                binding.saveTv.text = activity.getString(R.string.btn_save_error)
                binding.saveTv.setTextColor(ContextCompat.getColor(activity, R.color.color_FF1111))
                // Copy recipients become mandatory only when the config snapshot marks problem cc
                // as NECESSARY.
                binding.copyUserTag.required = configSnapBean?.problemCc == ConfigSnapSwitch.NECESSARY
                showOrHideRpCopy(0, true)
                val descSource = configDescribeConfig?.unqualifiedConfig?.descSource
                configDescSource(descSource)
            }
            1 -> {
                binding.saveTv.text = activity.getString(R.string.btn_save_ok)
                binding.saveTv.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_1CBB61
                    )
                )
                showOrHideRpCopy(1, false)
                val descSource = configDescribeConfig?.qualifiedConfig?.descSource
                configDescSource(descSource)
            }
            else -> {
                binding.saveTv.text = activity.getString(R.string.btn_save)
                binding.saveTv.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.main_text_yellow_color
                    )
                )
                binding.quickLin.visibility = View.VISIBLE
                binding.scrollEditText.isEnabled = true
            }
        }
        // The activity must implement HttpCycleContext; otherwise this cast throws
        // ClassCastException.
        presenter.getProblemCreateUserLimit(activity as HttpCycleContext)
        // Quick phrases and their categories are fetched only when the description is not plain
        // input. MDZJ requests the new phrase format and the new category style.
        if (getCurrentDescSource() != "INPUT") {
            presenter.getQuickPhrases(
                evaluationId,
                isNewPhrase = cruiseFromType == CruiseFromType.CRUISE_TYPE_MDZJ.type
            )
            presenter.getQuickPhrasesCategory(
                evaluationId,
                shouldShowNewStyle = (cruiseFromType == CruiseFromType.CRUISE_TYPE_MDZJ.type)
            )
        }

        // Link-score details are requested only for unqualified items flagged in the bundle.
        // Otherwise any earlier link-score info is cleared and its editor hidden.
        val isTransitLinkScoreTag = bundle.getBoolean("transit_link_score_tag", false)
        if (isTransitLinkScoreTag && viewStatus == 0) {//不合格
            presenter.getLinkScoreDetail(taskId, evaluationId)
        } else {
            linkScoreInfo = null
            binding.conLinkScoreEdit.visibility = View.GONE
        }
    }

    /**
     * This uses the same conditions as setData. Outside status 0, or without reformInfo, the
     * layout is hidden. In status 0 with reformInfo but none of the conditions true, its
     * visibility is left as it was.
     */
    private fun showOrHideModifyNowLayout() {
        //开启整改实况开关
        if(viewStatus == 0 && reformInfo != null){
            if(isRequiredLiveRect != 0 ||
                        (cruiseFromType != CruiseFromType.CRUISE_TYPE_REMOTE_ALBUMS.type &&
                                CompanyConfigUtils.getConfigureRectifier(activity.applicationContext)) ||
                        (cruiseFromType == CruiseFromType.CRUISE_TYPE_REMOTE_ALBUMS.type &&
                                CompanyConfigUtils.getRemoteConfigureRectifier(activity
                            .applicationContext)) ||
                        (cruiseFromType != CruiseFromType.CRUISE_TYPE_REMOTE_ALBUMS.type &&
                                CompanyConfigUtils.getCruiseNotRectified(activity.applicationContext))||
                        (cruiseFromType == CruiseFromType.CRUISE_TYPE_REMOTE_ALBUMS.type &&
                                CompanyConfigUtils.getCruiseRemoteNotRectified(activity.applicationContext)) ||  allowModifyProblemEndTime) {
                binding.modifyNowLayout.visibility = View.VISIBLE
            }
        }else{
            binding.modifyNowLayout.visibility = View.GONE
        }
    }


    /**
     * Uses the photo list from the last setData.
     */
    private fun showPicTip() {
        updatePicTip(photoList)
    }

}
