/*
 * Shows the detail of one workstation audit record and lets the user appeal an AI misdetection.
 * initViews fills the fixed appeal type and reason lists, builds the appeal dialog and the result
 * list, then asks the presenter for the record whose id came from the intent bundle.
 * getAuditDetail fills the texts, the appeal section and the type 4 result rows, parses the AI
 * boxes from the result JSON, and in a coroutine downloads the image to learn its size before
 * placing boxes and the area outline. Tapping the image saves a PNG snapshot under fileDir, which
 * onDestroy empties and removes.
 */
package com.teldatro.lib_problem_audit.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONException
import com.teldatro.common.Constants
import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.adapter.AuditContentDetailsAdapter
import com.teldatro.lib_problem_audit.databinding.ActivityProblemAuditDetailsBinding
import com.teldatro.lib_problem_audit.event.RefreshAuditListEvent
import com.teldatro.lib_problem_audit.iview.IWorkAuditDetailsView
import com.teldatro.lib_problem_audit.presenter.WorkAuditDetailsPresenter
import com.teldatro.lib_problem_audit.widget.BottomAiErroneousDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.problem.AiResultBean
import com.teldatro.model.problem.ImgSizeBean
import com.teldatro.model.problem.ResultsBean
import com.teldatro.model.problemaudit.ApplicationTypeBean
import com.teldatro.model.problemaudit.AreaDetailBean
import com.teldatro.model.problemaudit.TestResultBean
import com.teldatro.model.problemaudit.TestStandardBean
import com.teldatro.model.problemaudit.WorkShopAuditDetailsBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

/**
 * @Desc: 工位详情
 */
class WorkAuditDetailActivity : BaseMvpBindingActivity<IWorkAuditDetailsView, WorkAuditDetailsPresenter, ActivityProblemAuditDetailsBinding>(), IWorkAuditDetailsView {
    /**
     * Read from the "type" key; when it is 0, loading the detail at once posts a list refresh
     * event.
     */
    private var isView: Int = 0
    /**
     * Path of the PNG snapshot of the tagged image; it stays null until the first tap, and later
     * taps reuse the same file.
     */
    private var path: String? = null
    private var id = 0
    private lateinit var fileDir: String
    /**
     * Pixel width and height of the remote image, used to scale the markers and to size the view.
     */
    var imgSizeBean = ImgSizeBean()
    private var display: Display? = null
    /**
     * Detection boxes parsed from info.result; left empty when the result is blank or has no
     * results.
     */
    private  var resultsBeans: List<ResultsBean> = ArrayList()
    private lateinit var adapter: AuditContentDetailsAdapter
    private var testResultBeanList: List<TestResultBean>? = ArrayList()
    /**
     * Only rows of a type 4 record are added here, each carrying the record's labelList and type.
     */
    private val newTestResultBeanList: MutableList<TestResultBean> = ArrayList()
    private lateinit var bottomDialog: BottomAiErroneousDialog
    /**
     * Appeal items built from the record's labels in getAuditDetail and handed to the dialog.
     */
    private  val problemAppealItemList: MutableList<ApplicationTypeBean> = ArrayList()
    /**
     * The type list holds ids 1 and 2 and the reason list ids 1 to 6, both filled by addAppealList
     * and matched by searchObjectByKey against misdetectType and reason.
     */
    private  val problemAppealTypeList: MutableList<ApplicationTypeBean> = ArrayList()
    private val problemAppealReasonList: MutableList<ApplicationTypeBean> = ArrayList()


    override fun createPresenter(): WorkAuditDetailsPresenter {
        return WorkAuditDetailsPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        id = bundle.getInt("id")
        isView = bundle.getInt("type")
    }

    override fun dealClickAction(view: View?) {
    }

    override fun addEvents() {
        // On the first tap the view's drawing cache is saved as a PNG in fileDir; every tap then
        // opens that file in the image viewer.
        binding.tagImageView.setOnClickListener {
            if (TextUtils.isEmpty(path)) {
                binding.tagImageView.isDrawingCacheEnabled = true
                // A copy is taken because turning the drawing cache off on the next line releases
                // the cached bitmap.
                val bitmap = Bitmap.createBitmap(binding.tagImageView.drawingCache)
                binding.tagImageView.isDrawingCacheEnabled = false
                val baos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                // The current time in milliseconds makes the file name, so one snapshot file is
                // written per screen.
                path = fileDir + System.currentTimeMillis().toString() + ".png"
                // The directory is created first so the write into fileDir has somewhere to go.
                if (!File(fileDir).exists()) {
                    File(fileDir).mkdirs()
                }
                BitmapUtils.writeImage2SD(bitmap, path)
            }
            IntentUtils.goToViewImage(this, null, path, false)

        }
        binding.tvAppear.setOnClickListener{
            bottomDialog.showDialog()
        }

    }

    override fun initViews() {
        setTitle(getString(R.string.app_name))
        // Kept so the image view height can be derived from the screen width once the image size
        // is known.
        display = windowManager.defaultDisplay
        fileDir = Constants.Path.CRUISE_AI

        // Must run before the dialog is built, since the dialog receives the type and reason
        // lists.
        addAppealList()
        // Cancel only closes the dialog; confirm passes the chosen items, type, reasons and
        // description with the record id to presenter.workShopMisDelete.
        bottomDialog = BottomAiErroneousDialog(this, problemAppealTypeList, problemAppealReasonList,
            { bottomDialog.dismissDialog() },
            { selectItemList, erroneousType, reason, description -> presenter.workShopMisDelete(this, this, id, selectItemList, erroneousType, reason, description) })

        adapter = AuditContentDetailsAdapter(this)
        binding.contentRecycle.layoutManager = LinearLayoutManager(this)
        binding.contentRecycle.adapter = adapter
        // Requested after the adapter is attached, so getAuditDetail can refresh it.
        presenter.getAuditWorkShopDetail(this, id)
    }

    override fun getAuditDetailStart() {
        binding.rlStateView.showLoading()
    }

    override fun getAuditDetail(info: WorkShopAuditDetailsBean) {
        if (isView == 0) {
            EventBus.getDefault().post(RefreshAuditListEvent())
        }
        binding.rlStateView.showContent()
        if (!TextUtils.isEmpty(info.depName)){
            setTitle(info.depName)
        }

        binding.tvOperationTime.text = if (TextUtils.isEmpty(info.operateTime)) "——" else info.operateTime
        binding.tvOperation.text = if (TextUtils.isEmpty(info.operatorName)) "——" else info.operatorName
        // Status 3 swaps the appeal card and send icon for the read-only appeal result; any other
        // status keeps the appeal card visible.
        if (info.resultStatus != 3) {
            binding.cardviewAppeal.visibility = View.VISIBLE
        } else {
            binding.cardviewAppeal.visibility = View.GONE
            binding.ivSend.visibility = View.GONE
            binding.cardviewAiAppeal.visibility = View.VISIBLE
            val builder = StringBuilder()
            info.misdetectItemList?.let {
                // Items are joined with two spaces each, so ["A","B"] shows "A  B  ".
                for (item: String in it) {
                    builder.append(item).append("  ")
                }
            }

            binding.tvErroneousItem.text = builder.toString()
            // Only values 1 and 2 set an icon; the text comes from the type list and is null for
            // any other value.
            if (info.misdetectType == 1){
                binding.ivErroneous.setImageResource(R.drawable.ico_cuojian)
            }else if (info.misdetectType == 2){
                binding.ivErroneous.setImageResource(R.drawable.ico_looujian)
            }
            binding.tvErroneousType.text = searchObjectByKey(problemAppealTypeList,info.misdetectType)
            val reasonBuilder = StringBuilder()
            info.reason?.let {
                // The reason is a comma list of ids, so "1,3" shows the names of ids 1 and 3, each
                // followed by "、" until the last one is trimmed below.
                val asString=  it.split(",")
                for (item in asString){
                    reasonBuilder.append(searchObjectByKey(problemAppealReasonList,item.toInt())).append("、")
                }
            }
            // 去掉末尾的分隔符
            binding.tvErroneousReason.text = if (reasonBuilder.isNotEmpty()) reasonBuilder.substring(0,reasonBuilder.length - 1).toString() else ""
            binding.tvErroneousDescribe.text = info.description
        }
        testResultBeanList = info.testResult
        // Rows for other types are not added, so the adapter then gets only what the list already
        // holds.
        if (info.type == 4) {
            binding.detectionType.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.custom_object_detection_bg
            )
            binding.detectionType.text = getString(R.string.ai_workshop_detection)
            if (!ListUtils.isEmpty(testResultBeanList)) {
                for (testResultBean: TestResultBean in testResultBeanList!!) {
                    testResultBean.testStandard = info.labelList
                    testResultBean.type = info.type
                    newTestResultBeanList.add(testResultBean)
                }
            }
        }

        adapter.refreshList(newTestResultBeanList)
        binding.tvCreateTime.text = info.updateTime
        binding.tvRelevanceCheck.text = getString(R.string.ai_no_relevance)
        binding.tvSenceName.text = getString(R.string.ai_snap_position)
        binding.tvSence.text = info.stationName
        //添加申诉项集合
        info.labelList?.let {
            for (labellist: TestStandardBean in it) {
                problemAppealItemList.add(ApplicationTypeBean(labellist.labelId, labellist.labelNickname))
            }
        }
        bottomDialog.setItemList(problemAppealItemList)

        // This try covers only the synchronous JSON parsing; the coroutine body below runs later
        // and outside it.
        try {
            val areaDetailBeanLict = ArrayList<AreaDetailBean>()
            val areaDetailList = ArrayList<List<AreaDetailBean>>()
            val result = info.result
            if (!TextUtils.isEmpty(result)) {
                val aiResultBean = JSON.parseObject(result, AiResultBean::class.java)
                if (!ListUtils.isEmpty(aiResultBean.results)) {
                    //获取ai识别的检测位置
                    resultsBeans = aiResultBean.results

                }
            }
            binding.tagImageView.loadImage(info.imageUrl)
            // Runs on Main but fetches the size on IO; if the fetch throws, the stack trace is
            // printed and boxes, area and height are left unset.
            lifecycleScope.launch(Dispatchers.Main) {
                imgSizeBean = try {
                    withContext(Dispatchers.IO) {
                        getImgWH(info.imageUrl)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return@launch
                }
                // The size must be set before the boxes, so they are scaled from image pixels to
                // the view.
                binding.tagImageView.setPicSize(imgSizeBean.width, imgSizeBean.height)
                //设置检测位置信息
                binding.tagImageView.setNewLocation(resultsBeans)
                if (info.isArea == 1) {
                    binding.tvUserState.text = getString(R.string.use)
                    // effectiveArea is a JSON array of [x, y] pairs; each pair becomes one point
                    // and all points form a single outline drawn dotted.
                    val objArray = JSON.parseArray(info.effectiveArea)
                    for (i in objArray.indices) {
                        val array = objArray[i] as JSONArray
                        val x = array[0] as Int
                        val y = array[1] as Int
                        areaDetailBeanLict.add(
                            AreaDetailBean(
                                0,
                                0,
                                0,
                                x,
                                y,
                                info.isArea
                            )
                        )
                    }
                    areaDetailList.add(areaDetailBeanLict)
                    binding.tagImageView.setDottedLineLocation(areaDetailList, true)
                } else {
                    binding.tvUserState.text = getString(R.string.no_use)
                }
                // Height keeps the image aspect ratio with integer division, e.g. a screen width
                // of 1080 and a 1920 by 1080 image give 1080 * 1080 / 1920 = 607.
                val linearParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    display!!.width * imgSizeBean.height / imgSizeBean.width
                )
                binding.tagImageView.layoutParams = linearParams
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * After a successful appeal the list is told to refresh and the screen closes.
     */
    override fun aduitSuccess() {
        closeDialog()
        EventBus.getDefault().post(RefreshAuditListEvent())
        finish()
    }

    override fun aduitFailure(msg: String?) {
        closeDialog()
        ToastUtil.showToast(this, msg)
    }

    /**
     * Deletes each direct child of fileDir and then the directory itself, removing the snapshots
     * written on tap.
     */
    override fun onDestroy() {
        super.onDestroy()
        val file = File(fileDir)
        if (!file.exists()) return
        if (file.isDirectory) {
            val childs = file.list()
            for (childName: String in childs!!) {
                File(file, childName).delete()
            }
        }
        file.delete()
    }

    //加载网络图片，获取图片宽高
    @Throws(Exception::class)
    fun getImgWH(urls: String?): ImgSizeBean {
        val url = URL(urls)
        val conn: HttpURLConnection = url.openConnection() as HttpURLConnection
        conn.doInput = true
        conn.connect()
        val inputStream: InputStream = conn.inputStream
        val bitmap: Bitmap? = BitmapFactory.decodeStream(inputStream)
        inputStream.close()
        conn.disconnect()
        val width: Int = bitmap!!.width
        val height: Int = bitmap.height
        val imgSizeBean = ImgSizeBean()
        imgSizeBean.height=height
        imgSizeBean.width=width
        bitmap.recycle()
        return imgSizeBean
    }




    /**
     * Ids here are the keys that misdetectType and the comma-separated reason ids are looked up
     * by.
     */
    fun addAppealList(){

        problemAppealTypeList.add(ApplicationTypeBean(1,  getString(R.string.ai_fault_detection)))
        problemAppealTypeList.add(ApplicationTypeBean(2,  getString(R.string.ai_leak_detection)))
        problemAppealReasonList.add(ApplicationTypeBean(1, getString(R.string.ai_blurry_scene)))
        problemAppealReasonList.add(ApplicationTypeBean(2, getString(R.string.ai_poor_light_condition)))
        problemAppealReasonList.add(ApplicationTypeBean(3, getString(R.string.ai_too_far_material)))
        problemAppealReasonList.add(ApplicationTypeBean(4, getString(R.string.ai_equipment_angle_difference)))
        problemAppealReasonList.add(ApplicationTypeBean(5, getString(R.string.ai_lens_blocked)))
        problemAppealReasonList.add(ApplicationTypeBean(6, getString(R.string.ai_other)))
    }

    /**
     * Linear search returning the name of the first entry whose type equals targetId; null when
     * targetId is null or no entry matches.
     */
    fun searchObjectByKey(list: List<ApplicationTypeBean>, targetId: Int?): String? {
        for (i in list.indices) {
            if (targetId != null && list[i].type == targetId) {
                return list[i].typeName
            }
        }
        return null
    }

}
