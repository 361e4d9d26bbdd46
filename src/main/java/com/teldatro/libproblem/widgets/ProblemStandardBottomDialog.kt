/*
 * Shows a shop standard in a bottom sheet, with an image and text banner, training materials,
 * courses, external links and an optional issue entry. The caller builds it with an Activity, may
 * call setProblemId, then setData to fill and show or hide each section, then show; dismiss and
 * onDestroy close it. Taps on list rows go one of four ways: to the material detail screen through
 * the router, to a network lookup and then the router, to a two-step token request that ends in a
 * web view, or to a system VIEW intent. Click handlers read problemId, isNoLogin and standardBean
 * only when tapped, so they use the latest values set. StandardImageLoader draws each banner page
 * from a PicVo and adds a qualification badge.
 */
package com.teldatro.libproblem.widgets

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.data.DataManager
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.CruiseStandardAdapter
import com.teldatro.libproblem.databinding.ProblemStandardLayoutBinding
import com.teldatro.loader.GlideImageDefaultLoader
import com.teldatro.model.cruise.PicVo
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.train.TrainMaterialBean
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.socks.library.KLog
import com.youth.banner.Transformer
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoaderInterface

import java.util.Locale

/**
 * 问题标准底部弹窗
 */
class ProblemStandardBottomDialog(private val activity: Activity) {
    /**
     * Inflated once in the init block; every section the dialog shows lives in this binding.
     */
    var binding: ProblemStandardLayoutBinding

    /**
     * onDestroy sets this to null, after which show and dismiss do nothing.
     */
    private var mBottomSheetDialog: BottomSheetDialog? = null

    /**
     * Course list; in project mode setData also fills it with projectList instead of the course
     * list.
     */
    private var cruiseAdapter: CruiseStandardAdapter? = null
    private var linkAdapter: CruiseStandardAdapter? = null
    private var materialAdapter: CruiseStandardAdapter? = null
    /**
     * Picture URLs kept in the same order as standardBean.picVos, so a banner position is also an
     * index into this list for the page counter and the image viewer.
     */
    private var bannerList: MutableList<String>? = ArrayList()

    private var standardDesc: String? = null

    private var standardBean: ShopStandardBean? = null

    /**
     * -1 means no problem id was set; the material handlers then leave MATERIAL_TASK_ID out of the
     * bundle.
     */
    private var problemId = -1

    /**
     * Read only when the course-URL request returns; the token login URL is opened only while this
     * is true.
     */
    var isNoLogin = false

    init {
        // Must run before init(), which wires listeners on views of this binding.
        binding = ProblemStandardLayoutBinding.inflate(LayoutInflater.from(activity))
        mBottomSheetDialog = BottomSheetDialog(activity)
        mBottomSheetDialog!!.setContentView(binding.root)
        // design_bottom_sheet is the Material bottom sheet container; clearing its background lets
        // the inflated layout's own background show through.
        val bottomSheet =
            mBottomSheetDialog!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        init(mBottomSheetDialog)
    }

    /**
     * Handlers read these values at tap time, so this can be called before or after setData. An
     * omitted isNoLogin resets the flag to false.
     */
    fun setProblemId(problemId: Int,isNoLogin: Boolean = false) {
        this.problemId = problemId
        this.isNoLogin  = isNoLogin
    }


    /**
     * Wires every listener and adapter once; the dialog passed in was just created by the init
     * block.
     */
    private fun init(view: BottomSheetDialog?) {
        if (view != null) {
            // Sends the depNodes and inspection item ids of the last bean given to setData,
            // serialized as JSON, to a new web view.
            binding.issueCardView.setOnClickListener {
                WebViewIntentUtils.startNewWebView(
                    144,
                    "",
                    JSON.toJSONString(standardBean?.depNodes),
                    "",
                    "",
                    JSON.toJSONString(standardBean?.inspectionItemIdList)
                )
            }

            // The check skips dismissing a dialog that is hidden or already released.
            binding.closeTv.setOnClickListener {
                if (mBottomSheetDialog != null && mBottomSheetDialog!!.isShowing) {
                    mBottomSheetDialog!!.dismiss()
                }
            }
            //实景教学
            cruiseAdapter = CruiseStandardAdapter(activity) {
                // Course rows branch on standardType; any value other than 3, 4 or 5 does nothing.
                when (it.standardType) {
                    3 -> {
                        val bundle = Bundle()
                        // Only a null materialId falls back to 0; a non-numeric string makes toInt
                        // throw.
                        bundle.putInt("MATERIAL_ID", it.materialId?.toInt() ?: 0)
                        bundle.putInt("MATERIAL_PROGRESS", 0)
                        bundle.putInt("MATERIAL_LEARN_TYPE", 5)
                        if (problemId != -1) {
                            bundle.putInt("MATERIAL_TASK_ID", problemId)
                        }
                        bundle.putInt("MATERIAL_BIND_TYPE", 2)
                        OvoRouter.build("/train/MaterialInfoActivity").with(bundle)
                            .navigation()
                    }

                    // Fetches an access token first, then hands it with the row's shop, material
                    // and domain to getCloudCourseUrl.
                    4 -> {
                        //云课堂
                        PromOperateApi.getInstance().getAccessToken(
                            PromOperateParamSet.getAccessToken(activity as HttpCycleContext),
                            object : OnResponseCallback<String>(activity) {
                                override fun onSuccess(result: String?) {
                                    super.onSuccess(result)

                                    //获取token，再获取WebView的url
                                    if (!org.json.JSONObject(result).optBoolean("isError")) {
                                        val accessToken = org.json.JSONObject(result).optString("data")
                                        getCloudCourseUrl(
                                            accessToken, it.shopId, it.materialId, it.domainName
                                        )
                                    } else {
                                        val message = org.json.JSONObject(result).optString("message")
                                        ToastUtil.showToast(this@ProblemStandardBottomDialog.activity, message)
                                    }
                                }
                            })
                    }

                    5 -> {
                        val intent = Intent()
                        // 指定intent的动作：具体操作内容
                        intent.action = Intent.ACTION_VIEW
                        // A row without a link ends the handler quietly; unlike the link list, no
                        // scheme check is made here.
                        val uri = Uri.parse(it.externalLinkUrl ?: return@CruiseStandardAdapter)
                        intent.data = uri
                        // If no app can open the link, the exception is swallowed and nothing
                        // happens.
                        try {
                            activity.startActivity(intent)
                        } catch (_: ActivityNotFoundException) {
                        }
                    }
                }
            }
            binding.recycleCourse.setLayoutManager(LinearLayoutManager(activity))
            binding.recycleCourse.adapter = cruiseAdapter

            //培训资料
            binding.recycleMaterial.setLayoutManager(LinearLayoutManager(activity))
            materialAdapter = CruiseStandardAdapter(activity) {
                // Only rows of standardType 2 react; the material is fetched by id so the detail
                // screen gets the server's id, or 0 if it has none.
                if (it.standardType == 2) {
                    PromOperateApi.getInstance().getMaterialById(
                        PromOperateParamSet.getMaterialById(activity as HttpCycleContext, it.materialId),
                        object: OnResponseCallback2<TrainMaterialBean>(activity) {
                            override fun onSuccess(fileManageBean: TrainMaterialBean?) {
                                super.onSuccess(fileManageBean)
                                if (fileManageBean != null) {
                                    val bundle = Bundle()
                                    bundle.putInt("MATERIAL_ID", fileManageBean.id ?: 0)
                                    bundle.putInt("MATERIAL_PROGRESS", 0)
                                    bundle.putInt("MATERIAL_LEARN_TYPE", 5)
                                    if (this@ProblemStandardBottomDialog.problemId != -1) {
                                        bundle.putInt("MATERIAL_TASK_ID", this@ProblemStandardBottomDialog.problemId)
                                    }
                                    bundle.putInt("MATERIAL_BIND_TYPE", 1)
                                    OvoRouter.build("/train/MaterialInfoActivity").with(bundle).navigation()
                                }
                            }

                            // Both the business-error and the network-failure paths only show the
                            // message as a toast.
                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                CommonUtils.showToast(this@ProblemStandardBottomDialog.activity, errorMessage)
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                CommonUtils.showToast(this@ProblemStandardBottomDialog.activity, msg)
                            }


                        })
                }
            }
            binding.recycleMaterial.adapter = materialAdapter

            //相关链接
            binding.linkRecycleView.setLayoutManager(LinearLayoutManager(activity))
            linkAdapter = CruiseStandardAdapter(activity) {
                // Trims the link and rejects an empty one. A link with no scheme is also rejected:
                // for example "abc/def" parses with a null scheme and is ignored.
                val rawUrl = it.externalLinkUrl?.trim().orEmpty()
                if (rawUrl.isEmpty()) return@CruiseStandardAdapter
                val uri = Uri.parse(rawUrl)
                val scheme = uri.scheme
                if (scheme.isNullOrBlank()) {
                    return@CruiseStandardAdapter
                }

                val linkIntent = Intent(Intent.ACTION_VIEW, uri)
                // Returns early when no activity resolves the intent; the try below still covers a
                // handler that goes away before launch.
                if (linkIntent.resolveActivity(activity.packageManager) == null) {
                    return@CruiseStandardAdapter
                }
                try {
                    activity.startActivity(linkIntent)
                } catch (_: ActivityNotFoundException) {
                }
            }
            binding.linkRecycleView.adapter = linkAdapter
            // Keeps the "n/N" counter in step with the banner page.
            binding.bannerStandard.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    val count = bannerList?.size?:0
                    KLog.i(TAG, "onPageSelected position: $${position + 1}/$count")
                    // With one picture or none the counter is not rewritten.
                    if (count > 1) {
                        KLog.i(TAG, "set num text " + (position + 1) + "/" + count + "~$")
                        binding.numIndicatorInside?.text = "${position + 1}/$count"
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }
    }

    /**
     * 展示问题标准，标准点亮问题联想整改入口。
     */
    fun setData(standardBean: ShopStandardBean?, hasIssueLight: Boolean) {
        this.standardDesc = standardDesc
        this.standardBean = standardBean
        // A non-empty projectList switches to project mode: the course title changes, the image,
        // material and link sections are hidden, and only projectList is listed.
        val isListEmpty: Boolean = ListUtils.isEmpty(standardBean?.projectList)
        if (!isListEmpty) {
            binding.tvCourse.text = activity.getString(R.string.cloud_classroom)
            binding.llImageText.visibility = View.GONE
            binding.llMaterial.visibility = View.GONE
            binding.llLink.visibility = View.GONE
            binding.llCourse.visibility =  View.VISIBLE
            cruiseAdapter.let {
                it?.refreshList(standardBean?.projectList)
            }
        } else {
            // The image-text section is hidden only when there are no pictures and no standard
            // text.
            if (ListUtils.isEmpty(standardBean?.picVos) && TextUtils.isEmpty(standardBean?.standard)) {
                binding.llImageText.visibility = View.GONE
            } else {
                binding.llImageText.visibility =  View.VISIBLE
                // The same list is reused across setData calls, so it is cleared before refilling.
                if (bannerList != null) {
                    bannerList!!.clear()
                }
                if (!ListUtils.isEmpty(standardBean?.picVos)) {
                    for (picVo in standardBean?.picVos!!) {
                        bannerList?.add(picVo.picUrl)
                    }
                }
                // Called even with no pictures; showPhotoBanner hides the banner when the list is
                // empty.
                showPhotoBanner(bannerList)
                if (!TextUtils.isEmpty(standardBean?.standard)) {
                    binding.tvDesc.visibility = View.VISIBLE
                    binding.tvDesc.text = standardBean?.standard
                    // Resets the counter to the first page, for example "1/3" for three pictures;
                    // it is only set when standard text exists.
                    binding.numIndicatorInside.text = "1/${bannerList?.size ?: 0}"
                } else {
                    binding.tvDesc.visibility =  View.GONE
                }
            }
            // Each of the next three sections is shown only when its list is non-empty, and its
            // adapter is refilled.
            if (!ListUtils.isEmpty(standardBean?.materialList)) {
                binding.llMaterial.visibility = View.VISIBLE
                materialAdapter.let {
                    it?.refreshList(standardBean?.materialList)
                }
            } else {
                binding.llMaterial.visibility = View.GONE
            }
            if (!ListUtils.isEmpty(standardBean?.courselList)) {
                binding.llCourse.visibility = View.VISIBLE
                cruiseAdapter.let {
                    it?.refreshList(standardBean?.courselList)
                }
            } else {
                binding.llCourse.visibility = View.GONE
            }
            if (!ListUtils.isEmpty(standardBean?.externalLinkList)) {
                binding.llLink.visibility = View.VISIBLE
                linkAdapter.let {
                    it?.refreshList(standardBean?.externalLinkList)
                }
            } else {
                binding.llLink.visibility = View.GONE
            }
        }
        // Applies in both modes, so the issue entry depends only on hasIssueLight.
        binding.llIssue.visibility = if (hasIssueLight) View.VISIBLE else View.GONE
    }

    /**
     * Opens the sheet; does nothing once onDestroy has run.
     */
    fun show(view: View?) {
        mBottomSheetDialog?.show()
    }

    /**
     * Configures and starts the banner only when there is at least one picture URL; otherwise it
     * hides it.
     */
    private fun showPhotoBanner(listString: MutableList<String>?) {
        KLog.i(TAG, "showPhotoBanner bannerlist size: ${bannerList?.size}")
        if (binding?.bannerStandard != null && listString != null && !ListUtils.isEmpty(bannerList)) {
            binding.bannerStandard.visibility =  View.VISIBLE
            binding.bannerStandard.setBannerStyle(1)
            binding.bannerStandard.setImageLoader(StandardImageLoader())
            // Pages get PicVo objects rather than URL strings, which is why StandardImageLoader
            // casts its path to PicVo.
            binding.bannerStandard.setImages(standardBean?.picVos ?: emptyList<PicVo>())
            binding.bannerStandard.setBannerTitles(listString)
            binding.bannerStandard.setBannerAnimation(Transformer.Default)
            // Auto-play moves to the next page every 3000 ms.
            binding.bannerStandard.setDelayTime(3000)
            binding.bannerStandard.isAutoPlay(true)
            binding.bannerStandard.updateBannerStyle(2)
            binding.bannerStandard.setIndicatorGravity(6)
                .setOnBannerListener(object : OnBannerListener {
                    override fun OnBannerClick(position: Int) {
                        // A tap within 600 ms of the previous one is ignored, so one double tap
                        // opens one viewer.
                        val isFast = CommonUtils.isFastRepeatClick(600L)
                        if (isFast) {
                            return
                        }
                        // Opens the image viewer at the tapped position over the URL list, whose
                        // order matches the pages.
                        IntentUtils.goToViewImage(
                                activity,
                                binding.bannerStandard,
                                false, position, this@ProblemStandardBottomDialog.bannerList)
                    }
                })
                .start()
        } else {
            binding.bannerStandard.visibility =  View.GONE
        }
    }

    /**
     * Releases the banner and the dialog; call when the host activity is finishing.
     */
    fun onDestroy() {
        binding.bannerStandard.releaseBanner()
        mBottomSheetDialog?.dismiss()
        mBottomSheetDialog = null
    }

    /**
     * Maps a file name to a coarse type by its extension, ignoring case. For example "Report.DOCX"
     * gives "doc", "a.zip" gives "rar", "clip.avi" gives "mp4", and "notes.md" gives "other".
     */
    fun fileTypeOther(name: String): String {
        try {
            var return_value = ""
            val AVI = "avi"
            val DAT = "dat"
            val DOC = "doc"
            val DOCX = "docx"
            val PDF = "pdf"
            val PNG = "png"
            val MP3 = "mp3"
            val MP4 = "mp4"
            val PPT = "ppt"
            val PPTX = "pptx"
            val XLS = "xls"
            val XLSX = "xlsx"
            val TXT = "txt"
            val ZIP = "zip"
            val RAR = "rar"
            val JPG = "jpg"
            val JPEG = "jpeg"

            // With no dot, lastIndexOf gives -1, so the whole name is taken: "readme" is matched
            // as is and ends as "other".
            val suffix =
                name.substring(name.lastIndexOf(".") + 1).lowercase(Locale.ROOT)
            // Related extensions fold into one type: docx to doc, pptx to ppt, png and jpeg to
            // jpg, xls and xlsx to excel.
            return_value = when (suffix) {
                AVI, DAT-> {
                    MP4
                }

                DOC-> {
                    DOC
                }

                DOCX-> {
                    DOC
                }

                PDF-> {
                    PDF
                }

                XLS-> {
                    "excel"
                }

                TXT-> {
                    TXT
                }

                ZIP-> {
                    RAR
                }

                MP4-> {
                    MP4
                }

                RAR-> {
                    RAR
                }

                JPG-> {
                    JPG
                }

                PNG-> {
                    JPG
                }

                JPEG-> {
                    JPG
                }

                MP3-> {
                    MP3
                }

                PPT-> {
                    PPT
                }

                PPTX-> {
                    PPT
                }

                XLSX-> {
                    "excel"
                }

                else-> {
                    "other"
                }
            }

            return return_value
        } catch (e: Exception) {
            e.printStackTrace()
            return "other"
        }
    }
    /**
     * 根据云学堂的token，获取webview的loginUrl
     */
    fun getCloudCourseUrl(
        token: String,
        shopId: String?,
        materialId: String?,
        domainName: String?
    ) {
        // The token goes into the Authorization header as it is, and the body is sent as JSON.
        val params = OkHttpRequestParams().apply {
            addHeader("Authorization", token)
            addHeader("Content-Type", "application/json; charset=utf-8")
        }

        // returnUrl is built by plain concatenation: domain "D" and material "42" give
        // "D/m/#/o2o/project/detail/42".
        val param = JSONObject().apply {
            put("username", shopId)
            put("clientType", 1)
            put("returnUrl", domainName+"/m/#/o2o/project/detail/" +materialId)
        }
        params.applicationJson(param)
        
        val dataManager = DataManager.getInstance()
        // The endpoint depends on DataManager.isFormServer; if no DataManager instance exists, the
        // second endpoint is used.
        val url = if (dataManager != null && dataManager.isFormServer) {
            "https://openapi.yunxuetang.cn/v1/core/auth/token/url?lang=zh"

        } else {
            "https://openapi-tf-ali-01.yunxuetang.com.cn/v1/core/auth/token/url?lang=zh"
        }
        OkHttpRequest.post(url, params,object: StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                // Only code "10000" with isNoLogin set opens the returned login URL; the data
                // field is itself a JSON string that is parsed again for url. Every other outcome
                // opens domainName directly under type 81.
                if (org.json.JSONObject(result).optString("code") == "10000" && isNoLogin) {
                    val resultData = org.json.JSONObject(result).optString("data")
                    WebViewIntentUtils.startNewWebView(
                        80,
                        null,
                        null,
                        org.json.JSONObject(resultData).optString("url"),
                        activity.getString(R.string.cloud_school)
                    )
                } else {
                    WebViewIntentUtils.startNewWebView(
                        81,
                        null,
                        null,
                        domainName,
                        activity.getString(R.string.cloud_school)
                    )
                }
            }

            // Business errors and network failures only show a toast; no web view opens.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                CommonUtils.showToast(activity, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                CommonUtils.showToast(activity, msg)
            }
        })
    }
    /**
     * Calling this on a hidden or released dialog does nothing.
     */
    fun dismiss() {
        if (mBottomSheetDialog != null && mBottomSheetDialog!!.isShowing) {
            mBottomSheetDialog?.dismiss()
        }
    }

    /**
     * Builds each banner page as a FrameLayout holding the picture, with a qualification badge
     * laid over it.
     */
    private class StandardImageLoader : ImageLoaderInterface<FrameLayout> {
        override fun displayImage(
            context: Context,
            path: Any,
            imageContainer: FrameLayout
        ) {
            // A path that is not a PicVo draws nothing.
            val picVo = path as? PicVo ?: return
            val container = imageContainer
            // Relies on createImageView having put the ImageView at child index 0.
            val imageView = container.getChildAt(0) as? ImageView ?: return
            GlideImageDefaultLoader().displayImage(context, picVo.picUrl, imageView)

            // qualifyType 1 gives the qualified icon and text, 2 the unqualified ones; any other
            // value returns after loading the picture, with no badge.
            val badgeInfo = when (picVo.qualifyType) {
                1 -> R.mipmap.ico_standard_qualified to R.string.qualified
                2 -> R.mipmap.ico_standard_unqualified to R.string.unqualified
                else -> null
            } ?: return

            // Converts dp to pixels; at density 2.0 this gives 16, 12, 40 and 8 pixels.
            val horizontalPadding = (8 * context.resources.displayMetrics.density).toInt()
            val verticalPadding = (6 * context.resources.displayMetrics.density).toInt()
            val iconSize = (20 * context.resources.displayMetrics.density).toInt()
            val iconTextGap = (4 * context.resources.displayMetrics.density).toInt()

            val badgeView = LinearLayout(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                orientation = LinearLayout.HORIZONTAL
                setBackgroundResource(R.drawable.bg_standard_qualify_badge)
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                addView(ImageView(context).apply {
                    setImageResource(badgeInfo.first)
                }, LinearLayout.LayoutParams(iconSize, iconSize))
                addView(TextView(context).apply {
                    setText(badgeInfo.second)
                    setTextColor(android.graphics.Color.WHITE)
                    textSize = 12f
                    setTypeface(typeface, android.graphics.Typeface.BOLD)
                }, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = iconTextGap
                })
            }

            // Pins the badge to the top-end corner above the picture, which fills the container.
            container.addView(
                badgeView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP or Gravity.END
                )
            )
        }

        /**
         * Wraps the picture in a FrameLayout so displayImage can overlay a badge; CENTER_INSIDE
         * keeps the whole picture visible.
         */
        override fun createImageView(context: Context): FrameLayout {
            val imageContainer = FrameLayout(context)
            val imageView = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            imageContainer.addView(
                imageView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            return imageContainer
        }
    }

    companion object {
        /**
         * Log tag used by the banner messages.
         */
        private const val TAG = "ProblemStandardBottomDialog"
    }
}
