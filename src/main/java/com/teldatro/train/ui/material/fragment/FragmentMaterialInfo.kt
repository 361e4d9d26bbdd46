/*
 * Shows the details page for one training material: summary lines for time, credit and study
 * count, a rich-text introduction in a WebView, attachments, contributors, lecturers, uploader and
 * a list of recommended courses. onCreateView inflates the binding once, and initViews then builds
 * the attachment and recommendation adapters. A host calls setMaterialInfo afterwards, because it
 * reads both the binding and those adapters. Every section is hidden when its display flag equals
 * 0 or its data is empty. A null flag object counts as "show". The attachment expand state is kept
 * in a field, so it survives repeated setMaterialInfo calls and the expand toggle.
 */
package com.teldatro.train.ui.material.fragment

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.train.MaterialAttachment
import com.teldatro.model.train.MaterialCommonBean
import com.teldatro.model.train.TrainContent
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentMaterialCourseDetailsBinding
import com.teldatro.train.player.shared.MaterialPageArgsStore
import com.teldatro.train.ui.material.adapter.MaterialAdapter
import com.teldatro.train.ui.material.adapter.MaterialAttachmentListAdapter
import com.teldatro.train.ui.material.adapter.TrainContributorListAdapter
import com.teldatro.train.ui.material.adapter.TrainTeacherListAdapter
import com.teldatro.train.utils.MaterialWatermarkDownloadHelper
import com.teldatro.train.utils.Utils
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialog
import org.json.JSONObject

class FragmentMaterialInfo : BaseChangeFragment() {
    /**
     * Keys per-activity page arguments by the host activity's hash code. When the fragment is
     * detached the key is -1, so lookups then use that shared key.
     */
    private fun ownerId(): Int = activity?.hashCode() ?: -1

    /**
     * Relation id stored for the current activity in MaterialPageArgsStore. setMaterialInfo
     * prefers it over the id carried by the content bean when it is positive.
     */
    private val relationIdLocal: Int
        get() = MaterialPageArgsStore.getRelationId(ownerId())

    companion object {
        fun getInstance(): FragmentMaterialInfo {
            return FragmentMaterialInfo()
        }
    }

    /**
     * Returns -1 because onCreateView inflates the view binding itself and never uses a layout
     * resource id.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun addEvents() {
        // Toggles between the first three attachments and the full list. It does nothing until
        // setMaterialInfo has stored a bean. setMaterialInfo shows this toggle row only when there
        // are more than three attachments, so subList(0, 3) runs only on such lists.
        mBinding.llExpandLayout.setOnClickListener {
            materialTransferBean?.let { materialTransferBean ->
                if (materialAttachmentExpandStatus) {
                    mBinding.ivExpandText.background = ContextCompat.getDrawable(mContext, R.drawable.ico_arrow_down_new)
                    mBinding.tvExpandText.text = mContext.getString(R.string.train_handover_expand)
                    materialAttachmentAdapter.refreshList(materialTransferBean.trainingMaterialAttachList?.subList(0, 3))
                    materialAttachmentExpandStatus = false
                } else {
                    mBinding.ivExpandText.background = ContextCompat.getDrawable(mContext, R.drawable.ico_arrow_up_new)
                    mBinding.tvExpandText.text = mContext.getString(R.string.train_handover_unexpand)
                    materialAttachmentAdapter.refreshList(materialTransferBean.trainingMaterialAttachList)
                    materialAttachmentExpandStatus = true
                }
            }
        }
    }

    override fun handlerMessage(message: Message?) {

    }

    override fun initViews() {
        // Attachment taps are checked before downloading. With no network, a toast is shown and
        // nothing else happens. On a non-Wi-Fi connection, a confirmation dialog is shown first.
        // Only on Wi-Fi does the download go straight to the permission step.
        materialAttachmentAdapter = MaterialAttachmentListAdapter(mContext, object :
            MaterialAttachmentListAdapter.CallBack {
            override fun onAttachmentClick(attach: MaterialAttachment) {
                if (!NetUtils.isNetworkConnected(mContext)) {
                    ToastUtil.showToast(mContext, getString(R.string.train_network_connection_exception))
                    return
                }
                if (!NetUtils.isWifiConnected(mContext)) {
                    val dialog = MaterialDialog(mContext)
                    dialog.setCancelable(true)
                        .setTitle(R.string.train_download_tips_title)
                        .setMessage(R.string.train_download_tips_content)
                        .setPositiveButton(R.string.train_cancel) {
                            dialog.dismiss()
                        }
                        .setNegativeButton(R.string.train_start_material_download) {
                            dialog.dismiss()
                            handleDownloadPermission(attach)
                        }
                        .show()
                    return
                }
                handleDownloadPermission(attach)
            }
        })
        mBinding.rvMaterialAttachment.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mBinding.rvMaterialAttachment.adapter = materialAttachmentAdapter
        // Opens another material page for a tapped recommendation. A fileType of 8 sends learn
        // type 1 and bind type 2. Any other type sends 0 and 1. The relation id is added only when
        // it is positive, so a 0 or negative id is left out of the bundle.
        recommendCourseAdapter = MaterialAdapter(requireActivity(), object : MaterialAdapter.CallBack {
            override fun onClickCourse(bean: MaterialCommonBean) {
                val bundle = Bundle()
                bundle.putInt("MATERIAL_ID", bean.objectId)
                if (bean.fileType == 8) {
                    bundle.putInt("MATERIAL_LEARN_TYPE", 1)
                    bundle.putInt("MATERIAL_BIND_TYPE", 2)
                } else {
                    bundle.putInt("MATERIAL_LEARN_TYPE", 0)
                    bundle.putInt("MATERIAL_BIND_TYPE", 1)
                }
                if (bean.relationId > 0) {
                    bundle.putInt("MATERIAL_RELATION_ID", bean.relationId)
                }
                OvoRouter.build("/train/MaterialInfoActivity").with(bundle).navigation()
            }
        })
        mBinding.rvRecommendCourse.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        mBinding.rvRecommendCourse.adapter = recommendCourseAdapter
    }

    override fun onRealPause() {
    }

    override fun onRealResume() {
    }

    /**
     * Reuses rootView when it already exists. The binding is therefore created only once, even if
     * the view is requested again for the same fragment instance.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        if (rootView == null) {
            mBinding = FragmentMaterialCourseDetailsBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }

        return rootView
    }

    /**
     * Fills every section from one TrainContent. It must be called after onCreateView and
     * initViews, because it uses mBinding and the lateinit adapters. Each section compares its
     * flag with 0. When the flag holder is null, the comparison is null != 0, which is true, so
     * the section is shown.
     */
    fun setMaterialInfo(materialTransferBean: TrainContent) {
        this.materialTransferBean = materialTransferBean
        mBinding.llInfoLayout.visibility = View.VISIBLE
        //时间  学分  次学习次数
        val mainShowBean = materialTransferBean.enterpriseTrainShowVo?.trainShowMainVo
        val relateShowBean = materialTransferBean.enterpriseTrainShowVo?.trainShowRelateVo
        val otherBean = materialTransferBean.enterpriseTrainShowVo?.trainShowOtherVo
        // The three summary parts are joined with " | " only between parts that are present. For
        // example, with time and study count shown but credit at 0, the result is "time | count"
        // with no empty slot. A studyCount of 0 still shows, because only values below 0 are
        // dropped.
        val standardTimeStr = if (mainShowBean?.standardTime != 0) {
            String.format(
                mContext.getString(R.string.train_material_total_need_str_time),
                Utils.formatSeconds(mContext, materialTransferBean.totalTime)
            )
        } else {
            ""
        }
        val creditStr = if (mainShowBean?.credit != 0 && materialTransferBean.credit > 0) {
            (if (standardTimeStr.isEmpty()) "" else " | ") + String.format(
                mContext.getString(R.string.train_material_credit_str2),
                Utils.formatScore3(materialTransferBean.credit)
            )
        } else {
            ""
        }
        val newLearnStr = if (otherBean?.learnNum != 0 && materialTransferBean.studyCount > -1) {
            (if (standardTimeStr.isEmpty() && creditStr.isEmpty()) "" else " | ") + String.format(
                mContext.getString(R.string.train_total_new_course_learn),
                materialTransferBean.studyCount
            )
        } else {
            ""
        }
        // The summary line is hidden entirely when all three parts are empty.
        val info = standardTimeStr + creditStr + newLearnStr
        mBinding.tvTotalTimeFormat.visibility = if (info.isEmpty()) View.GONE else View.VISIBLE
        mBinding.tvTotalTimeFormat.text = info
        // The create date needs a positive startTime. The update date gets a leading " | " only
        // when the create date is also present.
        val createTimeStr = if (otherBean?.createTime != 0 && materialTransferBean.startTime > 0) {
            String.format(
                mContext.getString(R.string.time_create),
                TimeUtil.stampToDateYMD(materialTransferBean.startTime)
            )
        } else {
            ""
        }
        val updateTimeStr = if (otherBean?.updateTime != 0 && materialTransferBean.updateTime > 0) {
            (if (StringUtils.isEmpty(createTimeStr)) "" else " | ") + String.format(
                mContext.getString(R.string.time_update),
                TimeUtil.stampToDateYMD(materialTransferBean.updateTime)
            )
        } else {
            ""
        }
        val timeInfo = createTimeStr + updateTimeStr
        mBinding.tvTimeTInfo.visibility = if (timeInfo.isEmpty()) View.GONE else View.VISIBLE
        mBinding.tvTimeTInfo.text = timeInfo
        // The synopsis is wrapped in an HTML page and loaded with a null base URL. The WebView
        // settings are applied again on each call before loading.
        if (mainShowBean?.description != 0 && !TextUtils.isEmpty(materialTransferBean.synopsis)) {
            mBinding.tvCourseIntroduce.visibility = View.VISIBLE
            configWebViewSettings()
            val htmlContent = wrapRichTextToHtml(materialTransferBean.synopsis)
            mBinding.tvCourseIntroduce.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null)
        } else {
            mBinding.tvCourseIntroduce.visibility = View.GONE
        }
        //资料附件
        if (mainShowBean?.attachment != 0 && !ListUtils.isEmpty(materialTransferBean.trainingMaterialAttachList)) {
            mBinding.llMaterialAttachment.visibility = View.VISIBLE
            materialTransferBean.trainingMaterialAttachList?.let {
                if (materialAttachmentExpandStatus) {
                    mBinding.llExpandLayout.visibility = if (it.size > 3) View.VISIBLE else View.GONE
                    mBinding.ivExpandText.background = ContextCompat.getDrawable(mContext, R.drawable.ico_arrow_up_new)
                    mBinding.tvExpandText.text = mContext.getString(R.string.train_handover_unexpand)
                    materialAttachmentAdapter.refreshList(it)
                } else {
                    if (it.size > 3) {
                        mBinding.llExpandLayout.visibility = View.VISIBLE
                        mBinding.ivExpandText.background = ContextCompat.getDrawable(mContext, R.drawable.ico_arrow_down_new)
                        mBinding.tvExpandText.text = mContext.getString(R.string.train_handover_expand)
                        materialAttachmentAdapter.refreshList(it.subList(0, 3))
                    } else {
                        mBinding.llExpandLayout.visibility = View.GONE
                        materialAttachmentAdapter.refreshList(it)
                    }
                }
            }
        } else {
            mBinding.llMaterialAttachment.visibility = View.GONE
        }
        //贡献单位
        if (relateShowBean?.contributor != 0 && !ListUtils.isEmpty(materialTransferBean.contributorUnitShowList)) {
            mBinding.llContributor.visibility = View.VISIBLE
            materialTransferBean.contributorUnitShowList?.let {
                mBinding.rvContributorList.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                val adapter = TrainContributorListAdapter(mContext)
                adapter.setList(it)
                mBinding.rvContributorList.adapter = adapter
            }
        } else {
            mBinding.llContributor.visibility = View.GONE
        }
        //讲师信息
        if (relateShowBean?.lecturer != 0 && !ListUtils.isEmpty(materialTransferBean.lecturerVoList)) {
            mBinding.llTeacherInfo.visibility = View.VISIBLE
            materialTransferBean.lecturerVoList?.let {
                mBinding.rvTeacherList.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                val adapter = TrainTeacherListAdapter(mContext)
                adapter.setList(it)
                mBinding.rvTeacherList.adapter = adapter
            }
        } else {
            mBinding.llTeacherInfo.visibility = View.GONE
        }
        //上传人
        if (relateShowBean?.uploader != 0) {
            mBinding.llUploader.visibility = View.VISIBLE
            mBinding.tvUploadName.text = materialTransferBean.creatName
            ImageLoader.load(mContext, materialTransferBean.creatUrl, mBinding.civUploadAvatar, R.drawable.ico_user_icon_default)
        } else {
            mBinding.llUploader.visibility = View.GONE
        }
        //推荐课程
        val relationId = if (relationIdLocal > 0) relationIdLocal else materialTransferBean.relationId
        if (relationId > 0) {
            requestRecommendCourseList(relationId)
        } else {
            mBinding.llRecommendCourse.visibility = View.GONE
        }
    }

    //推荐课程
    private fun requestRecommendCourseList(relationId: Int) {
        // Asks the server for recommendations. A response whose isError is false has its "data"
        // array parsed into beans. An error flag, a parse or JSON exception (including a null
        // body), or a failed request all bind an empty list, which hides the section.
        LiveApi.getInstance().getRecommendResourceList(
            LiveParamSet.getRecommendResourceListParams(this, relationId),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        if (!JSONObject(data).optBoolean("isError")) {
                            val dataStr = JSONObject(data).optString("data")
                            val listBean = GsonUtils.fromJson<List<MaterialCommonBean>>(dataStr, object : TypeToken<List<MaterialCommonBean>>() {}.type)
                            bindRecommendCourseList(listBean)
                        } else {
                            bindRecommendCourseList(emptyList())
                        }
                    } catch (ignore: Exception) {
                        bindRecommendCourseList(emptyList())
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    bindRecommendCourseList(emptyList())
                }
            }
        )
    }

    /**
     * An empty or null list hides the recommendation block and also clears the adapter, so stale
     * items from an earlier call do not remain.
     */
    private fun bindRecommendCourseList(list: List<MaterialCommonBean>?) {
        if (ListUtils.isEmpty(list)) {
            mBinding.llRecommendCourse.visibility = View.GONE
            recommendCourseAdapter.refreshList(emptyList())
        } else {
            mBinding.llRecommendCourse.visibility = View.VISIBLE
            recommendCourseAdapter.refreshList(list)
        }
    }

    /**
     * Applies the same visibility rule as the flag checks above. It returns true when the target
     * is null or the selected flag is nonzero, and false only when a present target's flag equals
     * 0.
     */
    private fun <T : Any> isShow(target: T?, selector: (T) -> Int) =
        !(target != null && selector(target) == 0)//true显示

    /**
     * On API 33 and above, the request asks for the media image and video permissions. On older
     * versions it asks for external storage read and write. The download helper runs only after
     * the request succeeds, with the attachment's URL, name and watermark flag.
     */
    private fun handleDownloadPermission(attach: MaterialAttachment) {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        val cause = getString(R.string.train_request_access_training_storage_reason)
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
            mContext,
            cause,
            "STORAGE",
            object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {
                    MaterialWatermarkDownloadHelper.downloadWithWatermarkSupport(
                        activity = requireActivity(),
                        url = attach.url,
                        displayName = attach.name,
                        hasWatermark = attach.hasWatermark
                    )
                }

                // On refusal, the permission entity is saved as JSON in the app preferences, keyed
                // by its permissionType. A toast explaining that storage access is missing appears
                // only when permissionStatus is 1.
                override fun permissionRequestRefuse(entity: PermissionEntity?) {
                    val key = entity?.permissionType
                    val json = JsonUtil.objectToJson(entity)
                    SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")?.setParam(
                        mContext, key, json
                    )
                    if (entity != null &&
                        1 == entity.permissionStatus
                    ) {
                        CommonUtils.showToast(mContext, getString(R.string.train_no_storage_info))
                    }
                }

                // Cancelling the permission dialog does nothing, so no download starts.
                override fun permissionRequestCancel() = Unit
            },
            *permission
        )
    }

    /**
     * Prepares the introduction WebView to render the server-supplied HTML. JavaScript and
     * automatic images are on, the cache is bypassed, mixed HTTP and HTTPS content loads, the
     * layout is forced to one column, and zoom is turned off.
     */
    private fun configWebViewSettings() {
        val webView = mBinding.tvCourseIntroduce
        webView.settings.apply {
            javaScriptEnabled = true //启用JavaScript
            loadsImagesAutomatically = true  // 允许自动加载图片
            cacheMode = WebSettings.LOAD_NO_CACHE//不使用缓存
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW // 允许HTTPS和HTTP混合加载
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN//强制使用单列布局（手机屏幕只有单列，这个配置表示让WebView尽量适应单列的布局宽度）
            setSupportZoom(false)
            builtInZoomControls = false
        }
    }

    /**
     * Inserts the text into the body as is, with no escaping. Kotlin's template would render a
     * null as the text "null", but the only caller passes a non-empty synopsis. The CSS limits
     * images to the page width and removes body and paragraph margins, so the content sits flush
     * with the view.
     */
    private fun wrapRichTextToHtml(richText: String?): String {
        return """
        <!DOCTYPE html>
        <html>
        <head>
            <meta charset="UTF-8">
            <meta name="viewport" content="width=device-width, initial-scale=1.0">
            <style type="text/css">
            html {
                padding: 0;
                height: 100%;
               }
            body {
                margin: 0;
                padding: 0;
                font-size: 12px;
                color: #333333;
                height: 100%;
               }
            img {
                 max-width: 100%; 
                 height: auto; 
                 display: block; 
               }
            p {
                 margin: 0;
                 padding: 0;
               }
            </style>
        </head>
        <body>
            $richText
        </body>
        </html>
    """.trimIndent()
    }

    /**
     * Removes the WebView from its parent before stopLoading and destroy, so a destroyed WebView
     * is not left attached to the view tree. This relies on mBinding having been initialized by
     * onCreateView.
     */
    override fun onDestroy() {
        super.onDestroy()
        val webView = mBinding.tvCourseIntroduce
        webView.parent?.let {
            (it as? ViewGroup)?.removeView(webView)
        }
        webView.stopLoading()
        webView.webChromeClient = null // 清除回调
        webView.destroy()
    }

    private lateinit var materialAttachmentAdapter: MaterialAttachmentListAdapter
    private lateinit var recommendCourseAdapter: MaterialAdapter
    /**
     * False means collapsed: at most three attachments are shown until the user expands the list.
     */
    private var materialAttachmentExpandStatus: Boolean = false
    private lateinit var mBinding: FragmentMaterialCourseDetailsBinding
    /**
     * Stays null until setMaterialInfo runs. Until then, the expand toggle does nothing.
     */
    private var materialTransferBean: TrainContent? = null
}
