/*
 * Shows one AI-detected problem: the scene, the description, a detection-type label, the first
 * picture with detection tags drawn on it, and the list of AI results. initViews reads everything
 * from intent extras and parses the first picture's baiduResult JSON into resultsBeans. It then
 * downloads the picture, and in the callback draws those results onto it through TAGImageUtil,
 * saves the result and shows it. AI result items from the Remark are stamped with the shop type
 * and labels before they go to InsContentDetailAdapter.
 */
package com.teldatro.libproblem.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.Display
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.InsContentDetailAdapter
import com.teldatro.libproblem.databinding.ActivityAiProblemCaptureDetailsBinding
import com.teldatro.model.aiproblem.DetectResultBoListBean
import com.teldatro.model.problem.DatalabeBean
import com.teldatro.model.problem.ImgSizeBean
import com.teldatro.model.problem.Remark
import com.teldatro.model.problem.ResultsBean
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.TAGImageUtil
import org.json.JSONException
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * AI问题详情
 *
 */
class ProblemAiCaptureDetailsActivity: ToolbarActivity() {

    private lateinit var binding:ActivityAiProblemCaptureDetailsBinding
    private var depName: String? = null
    private var description: String? = null
    private var remark: Remark? = null
    private var dbViewShopType = 0
    private var display: Display? = null
    private var photoUrl: String? = ""
    /**
     * File location of the tagged picture saved in the download callback. It stays null until that
     * callback succeeds, and while it is null the click handler opens photoUrl instead.
     */
    private var path: String? = null
    private var insContentDetailAdapter: InsContentDetailAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var imgSizeBean = ImgSizeBean()
    /**
     * Detection results parsed from the picture's baiduResult; empty unless parsing finds a
     * non-empty "results" value. Read back through getResultsBeans when tags are drawn.
     */
    private var resultsBeans: List<ResultsBean> = ArrayList()
    private var datalabeBeans: List<DatalabeBean> = ArrayList()

    fun getResultsBeans(): List<ResultsBean> {
        return resultsBeans
    }

    fun setResultsBeans(resultsBeans: List<ResultsBean>) {
        this.resultsBeans = resultsBeans
    }

    override fun initViews() {
        display = windowManager.defaultDisplay
        val objectRemark = intent.getSerializableExtra("PROBLEM_DIALOG")
        if (objectRemark != null){
            remark = objectRemark as Remark
        }
        depName = intent.getStringExtra("PROBLEM_SCENE")
        description = intent.getStringExtra("PROBLEM_DESPRIPTION")
        // A missing extra defaults to 1, which maps to the shop detection label below; values
        // other than 1, 2, 3 and 7 leave the label empty.
        dbViewShopType = intent.getIntExtra("PROBLEM_SHOP_TYPE", 1)
        val objectList = intent.getSerializableExtra("DRESS_DATALABEL")
        if (objectList != null){
            datalabeBeans = objectList as List<DatalabeBean>
        }
        title = resources.getString(R.string.problem_capture_details)
        binding.detectionType.text = when(dbViewShopType){
            1 -> {
                getString(R.string.shop_detection)
            }
            2 -> {
                getString(R.string.store_manage_detection)
            }
            3 -> {
                getString(R.string.dress_detection)
            }
            7 -> {
                getString(R.string.new_violation_detection)
            }
            else -> {
                ""
            }

        }

        // The Remark extra must be present, because it is dereferenced with !! here and again
        // below. Only org.json's JSONException is caught. The download starts after parsing inside
        // the same try, so a baiduResult that org.json cannot parse skips the download and leaves
        // the image unset.
        try {
            val baiduResult = remark!!.pictureInfoDos?.get(0)?.baiduResult
            if (!TextUtils.isEmpty(baiduResult)) {
                val json = JSONObject(remark!!.pictureInfoDos?.get(0)?.baiduResult)
                // optString returns the "results" member as text even when it is a JSON array,
                // which lets fastjson parse it into ResultsBean objects.
                val jsonArray = json.optString("results")
                if (!TextUtils.isEmpty(jsonArray)) {
                    resultsBeans = JSON.parseArray(jsonArray, ResultsBean::class.java)
                }
            }
            photoUrl = remark!!.pictureInfoDos?.get(0)?.picUrl
            ImageLoader.download(this@ProblemAiCaptureDetailsActivity, photoUrl, object : ImageDownloadCallback{
                override fun onSuccess(bitmap: Bitmap?) {
                    if (bitmap == null){
                        return
                    }
                    // Parsing finished before the download began, so these tags come from the
                    // parsed results, or from none if nothing was parsed.
                    val imgViewBitmap = TAGImageUtil.createTagView(
                        this@ProblemAiCaptureDetailsActivity,
                        bitmap,
                        getResultsBeans()
                    )
                    val saveBitmap = BitmapUtils.saveBitmap(imgViewBitmap)
                    path = saveBitmap?.toString()
                    binding.img.loadImage(saveBitmap){
                        placeholder(R.drawable.nopicture)
                        error(R.drawable.nopicture)
                    }
                }
            })
        } catch (e: JSONException) {
            e.printStackTrace()
        }


        binding.corridorDetailShopName.text = depName
        binding.problemDetailDescription.text = description
        insContentDetailAdapter = InsContentDetailAdapter(this)
        layoutManager = LinearLayoutManager(this)
        val detectResultBoListBeans: MutableList<DetectResultBoListBean> =
            java.util.ArrayList<DetectResultBoListBean>()
        if (!ListUtils.isEmpty(remark!!.aiResList)) {
            for (item in remark!!.aiResList!!) {
                item.dbViewShopType = dbViewShopType
                // An empty label list from the intent leaves each item's own datalabelList as it
                // was, rather than clearing it.
                if (!ListUtils.isEmpty(datalabeBeans)){
                    item.datalabelList = datalabeBeans
                }
                detectResultBoListBeans.add(item)
            }

        }
        insContentDetailAdapter!!.setList(detectResultBoListBeans)
        binding.contentRecycle.layoutManager = layoutManager
        binding.contentRecycle.adapter = insContentDetailAdapter


        // Prefers the saved tagged file so the viewer shows the detection boxes, falling back to
        // the original URL.
        binding.img.setOnClickListener {
            IntentUtils.goToViewImage(
                this@ProblemAiCaptureDetailsActivity,
                null,
                if (TextUtils.isEmpty(path)) photoUrl else path,
                false
            )
        }
    }

    /**
     * Opens an HTTP connection and decodes the whole image only to read its width and height,
     * recycling the bitmap afterwards. The finally block closes the stream and disconnects even if
     * decoding throws. It does blocking network I/O, so callers must run it off the main thread.
     */
    @Throws(Exception::class)
    fun getImgWH(urls: String?): ImgSizeBean {
        val url = URL(urls)
        val connection = url.openConnection() as HttpURLConnection
        connection.doInput = true
        connection.connect()
        val inputStream = connection.inputStream
        try {
            // 直接就InputStream转化Bitmap
            val bitmap = BitmapFactory.decodeStream(inputStream)
            val width = bitmap.getWidth()
            val height = bitmap.getHeight()
            val imgSizeBean = ImgSizeBean()
            imgSizeBean.setHeight(height)
            imgSizeBean.setWidth(width)
            bitmap.recycle()
            return imgSizeBean
        } finally {
            inputStream.close()
            connection.disconnect()
        }
    }

    override fun provideViewBindingView(): View{
        binding = ActivityAiProblemCaptureDetailsBinding.inflate(layoutInflater)
        return  binding.root
    }

    override fun addEvents() {


    }
    override fun onClick(view: View) {
    }
}
