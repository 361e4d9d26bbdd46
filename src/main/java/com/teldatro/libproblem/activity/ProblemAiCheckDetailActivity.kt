/*
 * Shows one AI-check problem record, loaded by id through the presenter, and lets the user comment
 * on it, act on it through two action buttons, appeal it or forward it. initViews sets up the two
 * lists and starts the load. getProblemAiSuccess fills the header, parses the recognition results,
 * stores problemDetailBean and starts a background size task; the click, menu and image callbacks
 * read that stored bean later. Each action button sets mEvaluationStatus before it opens the
 * shared text/photo input dialog, whose result returns through InputResultCallback. After a
 * successful submit the screen finishes and opens the next entry of any JumpBean queue it was
 * given.
 */
package com.teldatro.libproblem.activity

import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.Display
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.teldatro.event.problem.CheckProblemOperateFinishedEvent
import com.teldatro.event.wdzmsg.WdzReadMsgEvent
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.AiProblemDetailCommentAdapter
import com.teldatro.libproblem.adapter.InsContentDetailAdapter
import com.teldatro.libproblem.bean.JumpBean
import com.teldatro.libproblem.databinding.ActivityAicheckDetailsBinding
import com.teldatro.libproblem.event.CommentSuccessEvent
import com.teldatro.libproblem.fragment.ProblemForwardDialog
import com.teldatro.libproblem.iview.IProblemAiDetailView
import com.teldatro.libproblem.presenter.ProblemAiDetailPresenter
import com.teldatro.libproblem.widgets.BottomAiDialog
import com.teldatro.model.problem.DetailListBean
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.problem.AiProblemLog
import com.teldatro.model.problem.ResultsBean
import com.teldatro.model.problem.ImgSizeBean
import com.teldatro.model.problem.ProblemAiOperateData
import com.teldatro.model.problem.ProblemPicVideoBean
import com.teldatro.model.problem.Remark
import com.teldatro.model.ungroup.PictureInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.ui.fragment.TextPhotoInputFragment
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class ProblemAiCheckDetailActivity : BaseMvpBindingActivity<IProblemAiDetailView, ProblemAiDetailPresenter, ActivityAicheckDetailsBinding>(), IProblemAiDetailView {

    /**
     * Cleared once a new comment has been appended in submitCommentToServerSuccess.
     */
    var doubleClick = false

    /**
     * Taken from the window manager in initViews.
     */
    private var display: Display? = null

    /**
     * Stays null until getProblemAiSuccess runs; the save and forward button handlers and the
     * comment-image callback dereference it with !!, so they rely on the load having finished.
     */
    var problemDetailBean: ProblemAiOperateData? = null
    var mProblemId: String? = null
    var stringBuilder: StringBuilder? = null
    var mInputFragment: TextPhotoInputFragment? = null
    var mForwordMenu: MenuItem? = null
    var mCommentAdapter: AiProblemDetailCommentAdapter? = null

    var mDetailListBeanList: List<DetailListBean> = ArrayList()
    /**
     * Chosen from the bean status by the button that was tapped: save maps status 3 to 3 and
     * status 5 to 2, forward maps 3 to 4 and 5 to 1. Any other status keeps the previous value.
     * showInputDialog reads it to decide whether the camera is the only photo source.
     */
    var mEvaluationStatus = 0

    private var bottomAppealDialog: BottomAiDialog? = null
    private var problemForwardDialog: ProblemForwardDialog? = null

    var imgSizeBean: ImgSizeBean = ImgSizeBean()
    /**
     * Filled from the "results" array of the recognition JSON; stays empty when that array is
     * absent.
     */
    var resultsBeans: List<ResultsBean> = ArrayList()
    /**
     * Image of the AI check task log, set in getProblemAiSuccess.
     */
    var imgUrl: String? = null

    // 评论列表
    fun setCommentsList(list: List<Remark>): List<Remark> {
        // A remark is kept only if it has a username and either has content or has at least one
        // operateDos entry that is not the pair operateSatus 0 with operateType 1; && binds
        // tighter than ||. Example: username "A", empty content, one entry with status 0 and type
        // 1 gives beanCount 0, so it is dropped; adding an entry of type 2 keeps it.
        val mRemarkList: MutableList<Remark> = ArrayList()
        for (remark in list) {
            val username = remark.username
            val content = remark.content
            val operateDos = remark.operateDos
            var beanCount = 0
            for (bean in operateDos) {
                if (bean.operateSatus == 0 && bean.operateType == 1) {
                    continue
                }
                beanCount++
            }
            if (TextUtils.isEmpty(username) || beanCount == 0 && TextUtils.isEmpty(content)) {
                continue
            }
            mRemarkList.add(remark)
        }
        return mRemarkList
    }
    private fun showInputDialog(title: String, type: String) {
        // Any type other than the two handled ones leaves the hint empty.
        var hint = ""
        when (type) {
            "INPUT_OTHER" -> hint = getString(R.string.remarks_back)
            "INPUT_NORMAL" -> hint = getString(R.string.say_something)
        }
        var isUseCameraSource = false
        // Camera-only input applies only to handling input (INPUT_OTHER) when the company config
        // demands live photos, and only for evaluation states 1 and 2, which both come from a
        // status-5 record.
        if (CompanyConfigUtils.isOnlyLivePhoto(this) && "INPUT_OTHER" == type) {
            isUseCameraSource = mEvaluationStatus == 1 || mEvaluationStatus == 2
        }
        // Input is limited to 500 characters here and to 12 pictures below.
        mInputFragment = TextPhotoInputFragment.getInstance(type, title, "", hint, 500, false, isUseCameraSource, true,
            problemDetailBean?.deptName, false, callback = InputResultCallback(this))
        mInputFragment?.setMaxPicNum(12)
        mInputFragment?.show(supportFragmentManager, "dialogFragment")
    }

    override fun getIntentData(bundle: Bundle) {
        // The id of the record to load; initViews skips the request when it is blank.
        mProblemId = bundle.getString("INTENT_ROOT_ID_TAG")
        val serializable = bundle.getSerializable("data")
        if (serializable != null) {
            // Optional queue of further records to open after a submit; when it is absent,
            // jumpBeanList stays null and no follow-up screen opens.
            jumpBeanList = (serializable as MutableList<JumpBean>)
        }
    }



    @Throws(Exception::class)
    fun getImgWH(urls: String?): ImgSizeBean {
        val url = URL(urls)
        val conn = url.openConnection() as HttpURLConnection
        conn.setDoInput(true)
        conn.connect()
        val iputStream = conn.getInputStream()
        val bitmap = BitmapFactory.decodeStream(iputStream)
        iputStream.close()
        conn.disconnect()
        val height = bitmap.height
        val width = bitmap.width
        val imgSizeBean = ImgSizeBean()
        imgSizeBean.height = height
        imgSizeBean.width = width
        bitmap.recycle()
        return imgSizeBean
    }

    override fun dealClickAction(v: View) {
        // Views are matched by identity against the binding.
        if (v === binding.problemDetailBtSave) {
            when (problemDetailBean!!.status) {
                3 -> mEvaluationStatus = 3
                5 -> mEvaluationStatus = 2
            }
            showInputDialog(binding.problemDetailBtSave.text.toString(), "INPUT_OTHER")
        } else if (v === binding.problemDetailBtForwarding) {
            when (problemDetailBean!!.status) {
                3 -> mEvaluationStatus = 4
                5 -> mEvaluationStatus = 1
            }
            showInputDialog(binding.problemDetailBtForwarding.text.toString(), "INPUT_OTHER")
        } else if (v === binding.problemDetailsComment) {
            showInputDialog(getString(R.string.btn_comment), "INPUT_NORMAL")
        } else if (v === binding.tagImageView) {
            // On the first tap, the image view, including any overlay drawn on it, is captured
            // through its drawing cache and written as a PNG into fileDir under a
            // millisecond-timestamp name. Later taps reuse the cached path, so they show that
            // first capture.
            if (TextUtils.isEmpty(path)) {
                binding.tagImageView.setDrawingCacheEnabled(true)
                val bitmap = Bitmap.createBitmap(binding.tagImageView.getDrawingCache())
                binding.tagImageView.setDrawingCacheEnabled(false)
                // 图片质量100表示不压缩
                val baos = ByteArrayOutputStream()
                // PNG is lossless, so the quality argument does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                val name = System.currentTimeMillis().toString() + ".png"
                path = fileDir + name
                val file = File(fileDir)
                if (!file.exists()) {
                    file.mkdirs()
                }
                BitmapUtils.writeImage2SD(bitmap, path)
            }
            IntentUtils.goToViewImage(this, null, path, false)
        } else if (v === binding.problemDetailBtAppeal) {
            // The dialog exists only if the loaded record had an aiDbViewShopVO.
            bottomAppealDialog!!.showDialog()
        }
    }

    override fun addEvents() {
        // Each of these views is routed to dealClickAction.
        setSomeOnClickListeners(
            binding.problemDetailBtSave,
            binding.problemDetailBtForwarding,
            binding.problemDetailsComment,
            binding.tagImageView, binding.problemDetailBtAppeal,
        )
    }

    override fun initViews() {
        val wm = windowManager
        display = wm.defaultDisplay
        // Temporary directory for captured images; onDestroy empties and removes it.
        fileDir = Environment.getExternalStorageDirectory()
            .toString() + "/aicheck/pic/"
        insContentDetailAdapter = InsContentDetailAdapter(this)
        layoutManager = LinearLayoutManager(this)
        binding.contentRecycle.setLayoutManager(layoutManager)
        binding.contentRecycle.adapter = insContentDetailAdapter
        val manager = LinearLayoutManager(this)
        // 配置ｒｅｃｙｃｌｅｒｖｉｅｗ
        manager.stackFromEnd = true
        // With reverseLayout the first adapter item is laid out at the bottom of the comment list.
        manager.reverseLayout = true

        binding.problemDetailScrollview.setLayoutManager(manager)
        mCommentAdapter = AiProblemDetailCommentAdapter(this)
        binding.problemDetailScrollview.adapter = mCommentAdapter
        mCommentAdapter!!.setOnImageClick(object : AiProblemDetailCommentAdapter.ImageClick {
            override fun setImageClick(remark: Remark?, senceName: String?, description: String?, dbViewShopType: Int) {
                val mIntent = Intent(this@ProblemAiCheckDetailActivity, ProblemAiCaptureDetailsActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("PROBLEM_DIALOG", remark)
                bundle.putString("PROBLEM_SCENE", senceName)
                bundle.putString("PROBLEM_DESPRIPTION", description)
                bundle.putInt("PROBLEM_SHOP_TYPE", dbViewShopType)
                // Dress-detection records (type 3, labelled as such in getProblemAiSuccess) also
                // pass their data-label list to the capture screen.
                if (problemDetailBean!!.aiDbViewShopVO!!.type == 3) {
                    bundle.putSerializable(
                        "DRESS_DATALABEL",
                        problemDetailBean!!.aiDbViewShopVO!!.datalabelList as Serializable
                    )
                }
                mIntent.putExtras(bundle)
                startActivity(mIntent)
            }
        })
        if (!StringUtils.isBlank(mProblemId)) {
            // The presenter answers through getProblemAiStart, then getProblemAiSuccess or
            // getProblemAiError.
            presenter!!.getProblemAiDetail(this, this, mProblemId)
        }
    }

    override fun createPresenter(): ProblemAiDetailPresenter {
        return ProblemAiDetailPresenter()
    }

    override fun getProblemAiStart() {
        binding.rlStateView.showLoading()
    }

    override fun getProblemAiSuccess(detailBean: ProblemAiOperateData) {
            binding.rlStateView.showContent()
        if (!StringUtils.isBlank(detailBean!!.deptName)) {
            title = detailBean.deptName
        }
        // Reformed records relabel the person field with the duty-people string.
        if (detailBean.isReformed == 1) {
            binding.problemNameDescribe.text = getString(R.string.duty_people)
        }
            if (detailBean.aiDbViewShopVO != null) {
                binding.tvCheckItem.text = detailBean.aiDbViewShopVO!!.name
                imgUrl = detailBean.aiCheckTaskLogVO!!.imageUrl
                // Types 1, 2 and 3 pick the shop, clutter and dress labels; any other type leaves
                // the label untouched.
                if (detailBean.aiDbViewShopVO!!.type == 1==true) {
                    binding.detectionType.text =resources.getString(R.string.shop_detection)
                }else if (detailBean.aiDbViewShopVO!!.type ==2==true)
                {
                    binding.detectionType.text =resources.getString(R.string.clutter_detection)

                }else if (detailBean.aiDbViewShopVO!!.type==3)
                {
                    binding.detectionType.text =resources.getString(R.string.dress_detection)
                }
                // The appeal dialog is built here from the record's problem types, so the appeal
                // button works only after a record with an aiDbViewShopVO has loaded.
                bottomAppealDialog= BottomAiDialog(this,detailBean.problemTypeBoList,AiDialogClickListener(this@ProblemAiCheckDetailActivity))
            }
        if (detailBean.showAiAppeal==1) {
            // The content adapter shows the appeal entry only when the server flags showAiAppeal
            // as 1.
            insContentDetailAdapter!!.setAppeal(true)
        }
        // Stored only after the header is filled; the later steps read the field.
        problemDetailBean = detailBean
        // AI区域
        try {
            if (problemDetailBean!!.aiAreaForXD != null) {
                // The dotted area overlay and the "use" state text appear only when isArea is 1.
                if (problemDetailBean!!.aiAreaForXD!!.isArea == 1) {
                   binding.tagImageView.setDottedLineLocation(problemDetailBean!!.aiAreaForXD!!.areaDetails)
                    binding.tvUserState.setText(R.string.use)

                }
            }

            // ai识别
            if (!TextUtils.isEmpty(problemDetailBean!!.aiCheckTaskLogVO!!.baiduResult)){
                val mParms =problemDetailBean!!.aiCheckTaskLogVO!!.baiduResult
                // baiduResult must be a JSON object. optString returns an empty string for a
                // missing "results" key, so in that case nothing is parsed.
                val j = JSONObject(mParms)
               val strs =j.optString("results")
                if (!TextUtils.isEmpty(strs)){
                    resultsBeans=JSON.parseArray(strs,ResultsBean::class.java)
                }
            }
            // The size task runs on its own thread with the loaded bean. A JSONException thrown
            // above skips this step, so the task is not started.
            val runnable = AiImageSizeTask(this@ProblemAiCheckDetailActivity, problemDetailBean)
            Thread(runnable).start()

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    override fun getProblemAiError(errorMsg: String?) {
        ToastUtil.showToast(this, errorMsg)
    }

    // This screen requests neither the shop standard, the study state, the forward-review check
    // nor the AI log from its presenter, so these answers do not arrive here; errors are shown.
    override fun showDetailsSuccess(standardBean: ShopStandardBean) {}

    override fun hasForwardReview() {}

    override fun noForwardReview() {}

    override fun completeStudy(title: String, type: String) {}

    override fun unCompleteStudy(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    override fun getAiProblemLogSuccess(logList: List<AiProblemLog>?) {}

    override fun showDetailsError(errorMsg: String?) {
        ToastUtil.showToast(this, errorMsg)
    }

    override fun onFailure(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The item starts hidden and becomes visible only when a loaded record has isOperate 1. If
        // the menu is created before the detail arrives, it stays hidden.
        menuInflater.inflate(R.menu.menu_more, menu)
        mForwordMenu = menu.findItem(R.id.menu_more)
        if (mForwordMenu != null) {
            mForwordMenu!!.setTitle(R.string.problem_operate_forwarding)
        }
        mForwordMenu?.isVisible =false
        if (problemDetailBean != null) {
            if (problemDetailBean!!.isOperate == 1) {
                mForwordMenu?.isVisible=true
            } else {
                mForwordMenu?.isVisible=false
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_more -> showForword()
            else -> {}
        }
        // The menu tap is handled, but super's result is still returned.
        return super.onOptionsItemSelected(item)
    }

    private fun showForword() {
        // The forward dialog is created once and reused. Its department list holds the record's
        // deptId, or 0 when the record or the id is missing.
        if (problemForwardDialog == null) {
            problemForwardDialog = ProblemForwardDialog.getInstance(mutableListOf(problemDetailBean?.deptId ?: 0), object : ProblemForwardDialog.IProblemActionListener {
                override fun onForward(forwardUserId: String, copyUserIds: String, message: String) {
                    problemForwardDialog!!.dismiss()
                    // The presenter reports back through postForwardSuccess or postForwardError.
                    presenter!!.forwardingOrCopy(
                        this@ProblemAiCheckDetailActivity,
                        mProblemId,
                        message,
                        forwardUserId,
                        copyUserIds
                    )
                }

                override fun onDismiss() {
                    problemForwardDialog!!.dismiss()
                }
            })
        }
        problemForwardDialog!!.show(supportFragmentManager, "ProblemForwardFragment")
    }


    override fun submitToServerSuccess() {
        closeDialog()
        ToastUtil.showToast(this, this.getString(R.string.save_success))
        // Both events are posted before finishing, so other screens receiving them can refresh
        // their problem and message state.
        EventBus.getDefault().post(CheckProblemOperateFinishedEvent())
        EventBus.getDefault().post(WdzReadMsgEvent())
        finish()
        try {
            if (!ListUtils.isEmpty(jumpBeanList)) {
                // The queue head selects the next screen: sourceType 10 or 11 reopens this
                // activity, and any other type opens ProblemDetailActivity with a scene
                // transition. The head is removed and the rest is passed on. Example: the queue
                // [A(10), B(2)] opens this screen for A with [B]; a submit there then opens
                // ProblemDetailActivity for B with an empty list.
                if (jumpBeanList!![0].sourceType==10 || jumpBeanList!![0].sourceType==11){
                    val intent = Intent(this, ProblemAiCheckDetailActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("INTENT_ROOT_ID_TAG", jumpBeanList!![0].id)
                    if (jumpBeanList != null) {
                        jumpBeanList!!.removeAt(0)
                    }
                    bundle.putSerializable("data", jumpBeanList as Serializable?)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }else{
                    val intent = Intent(this, ProblemDetailActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("INTENT_ROOT_ID_TAG", jumpBeanList!![0].id)
                    if (jumpBeanList != null) {
                        jumpBeanList!!.removeAt(0)
                    }
                    bundle.putSerializable("data", jumpBeanList as Serializable?)
                    intent.putExtras(bundle)
                    val options: ActivityOptions
                    options = ActivityOptions.makeSceneTransitionAnimation(this)
                    startActivity(intent, options.toBundle())
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun submitToServerError(errorMsg: String?) {
        closeDialog()
        // The server message is ignored and a fixed failure text is shown.
        ToastUtil.showToast(this, R.string.handover_submit_fail)
    }

    private var fileDir: String? = null
    private var path: String? = null


    private var jumpBeanList: MutableList<JumpBean>? = null


    override fun postForwardSuccess() {
        ToastUtil.showToast(this, getString(R.string.save_success))
        EventBus.getDefault().post(CheckProblemOperateFinishedEvent())
        finish()
    }

    override fun postForwardError(errorMsg: String?) {
    }


    override fun submitCommentToServerSuccess(problemId: String, msg: String?, list: List<ProblemPicVideoBean>?) {
        if (mInputFragment != null) {
            mInputFragment!!.dismiss()
        }
        // The new remark is built locally from the submitted text and files and appended to the
        // list, so the record is not reloaded.
        val remark = Remark()
        remark.content = msg
        remark.username = getCachedUser().showName
        remark.isLoading = false
        remark.showCreateTime = DateChangeUtils.getLatestTimeString()
        val lists: MutableList<PictureInfo> = ArrayList()
        lists.clear()
            if (!ListUtils.isEmpty(list)) {
                // Each uploaded file is copied into a PictureInfo so the comment adapter can show
                // its picture or video.
                for (bean in list!!) {
                    val info = PictureInfo()
                    info.attachType = bean!!.attachType
                    info.picUrl = bean.url
                    info.thumbUrl = bean.thumbUrl
                    info.videoTime = bean.videoTime
                    lists.add(info)
                }
            }
        remark.pictureInfoDos = lists
        val event = CommentSuccessEvent(0, remark.showCreateTime, msg, list, null)
        ToastUtil.showToast(this, getString(R.string.comment_success))
        mCommentAdapter!!.getList()!!.add(remark)
        mCommentAdapter!!.notifyDataSetChanged()
        binding.problemDetailScrollview.visibility = View.VISIBLE
        doubleClick = false
    }

    override fun submitCommentToServerError(errorMsg: String?) {
        ToastUtil.showToast(this, getString(R.string.comment_failed_please_re_submit))
    }

    override fun onDestroy() {
        super.onDestroy()
        val photoFile = File(fileDir)
        // Returns early when no image was ever saved, because the directory is created only on the
        // first image tap.
        if (!photoFile.exists()) { //判断文件目录是否存在
            return
        }
        if (photoFile.isDirectory) { //如果是文件夹
            val childFiles = photoFile.list()
            // Only files directly inside the directory are deleted, and then the directory itself.
            for (filePath in childFiles!!) {
                val filePath = File(photoFile, filePath)
                filePath.delete()
            }
        }
        photoFile.delete()
    }


    fun showBottomBtn(status: Int) {
        // Statuses 3 and 5 are the handleable states, the same ones dealClickAction maps into
        // mEvaluationStatus. They show the action buttons; every other status shows the status
        // text and the comment entry.
        if (status == 3 || status == 5) {
            binding.problemDetailGroupBtn.visibility = View.VISIBLE
            binding.problemDetailStatusTextLayout.visibility = View.GONE
            binding.problemDetailsComment.visibility = View.GONE
        } else {
            binding.problemDetailGroupBtn.visibility = View.GONE
            binding.problemDetailStatusTextLayout.visibility = View.VISIBLE
            binding.problemDetailsComment.visibility = View.VISIBLE
        }
    }

    var insContentDetailAdapter: InsContentDetailAdapter? = null
    private var layoutManager: LinearLayoutManager? = null


}
