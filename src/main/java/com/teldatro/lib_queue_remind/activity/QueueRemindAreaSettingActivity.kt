/*
 * Lets the user mark a rectangular area on a device snapshot, get a person count for it, and carry
 * that area on to task creation. Opening the screen asks the presenter for a snapshot.
 * getSnapPicResult downloads the image and shows it, then after a one-second delay measures the
 * ImageView and places a default crop box. Confirming converts the crop box into bitmap pixels,
 * stores it in areaString and sends it with the snapshot URL to the presenter. bodyNumResult then
 * switches to the result view with the count drawn over the same box. The create-task button is
 * enabled only in that result view, so areaString has been built before it is forwarded.
 */
package com.teldatro.lib_queue_remind.activity

import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Bundle
import android.view.View

import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_queue_remind.R
import com.teldatro.lib_queue_remind.databinding.ActivityQueueRemindAreaSettingBinding
import com.teldatro.lib_queue_remind.iview.IQueueRemindAreaSettingView
import com.teldatro.lib_queue_remind.presenter.QueueRemindAreaSettingPresenter
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ai.aitrace.AiTraceNumBodyBean
import com.teldatro.model.ai.event.AiEventBean
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QueueRemindAreaSettingActivity :
    BaseMvpBindingActivity<IQueueRemindAreaSettingView, QueueRemindAreaSettingPresenter, ActivityQueueRemindAreaSettingBinding>(),
    IQueueRemindAreaSettingView {


    override fun createPresenter(): QueueRemindAreaSettingPresenter {
        return QueueRemindAreaSettingPresenter()
    }

    /**
     * Bitmap size in pixels, set when the download succeeds; paired with the ImageView size below
     * to map crop coordinates back onto the image.
     */
    private var orginalBitamp:Bitmap? = null
    private var orginalWidth: Int = 0
    private var orginalHeight: Int = 0
    /**
     * Measured size of ivAiSnap, read in the delayed callback; zero until then, which
     * toCountBodyNum treats as not ready.
     */
    private var imageViewWidth: Int = 0
    private var imageViewHeight: Int = 0

    private var deviceId: String? = null
    private var sceneId: String? = null
    private var positionId: String? = null
    private var deptId: String? = null
    private var deptName: String? = null
    private var sceneName: String? = null

    /**
     * Corner list of the selected area in bitmap pixels, rebuilt on every confirm and passed both
     * to the count request and to task creation.
     */
    private var areaString: StringBuilder? = null
    private var originalPicUrl: String = ""
    private var materialLoadingDialog: MaterialLoadingDialog? = null

    override fun getIntentData(bundle: Bundle) {
        deptId = bundle.getString("deptId")
        deptName = bundle.getString("deptName")
        deviceId = bundle.getString("deviceId")
        sceneId = bundle.getString("sceneId")
        sceneName = bundle.getString("sceneName")
        positionId = bundle.getString("positionId")
    }

    override fun initViews() {
        setTitle(getString(R.string.ai_trace_area_setting))

        materialLoadingDialog = MaterialLoadingDialog(this)
        materialLoadingDialog!!.setCancelable(true)
        materialLoadingDialog!!.setMessage(R.string.dialog_load_message)

        binding.tvAiDeptName.text = deptName
        binding.tvAiSceneName.text = sceneName

        // Starts in selection mode, so the crop box is shown and task creation stays disabled
        // until a count arrives.
        changeStatus(true)

        presenter.getSnapPic(this, this, deviceId, positionId)
    }

    override fun addEvents() {
        binding.tvAiTraceResetArea.setOnClickListener { changeStatus(true) }
        binding.tvAiTraceConfirm.setOnClickListener { toCountBodyNum() }
        binding.tvScreenshotAgain.setOnClickListener {
            presenter.getSnapPic(
                this,
                this,
                deviceId,
                positionId
            )
        }
        binding.tvAiCreateTask.setOnClickListener {
            val bundle = Bundle().apply {
                putString("sceneId", sceneId)
                putString("picArea", areaString.toString())
                putString("deptId", deptId)
            }
            readyGo(QueueRemindCreateTaskActivity::class.java, bundle)
        }
    }

    override fun dealClickAction(v: View) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    /**
     * Any AiEventBean delivered on the main thread closes this screen, whatever its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(event: AiEventBean) {
        finish()
    }


    private fun toCountBodyNum() {
        // Returns until the delayed callback has measured the ImageView, because the scale below
        // divides by this width.
        if (imageViewWidth == 0) {
            return
        }
        // One factor taken from the widths maps view coordinates to bitmap pixels and is applied
        // to all four edges; e.g. a bitmap 1920 wide in a 960-wide view gives 2.0, so a crop left
        // of 240 becomes 480.
        val mScale: Float = orginalWidth / imageViewWidth.toFloat()
        areaString = StringBuilder()
        val left = (binding.cropAi.getCropRect().left * mScale).toInt()
        val top = (binding.cropAi.getCropRect().top * mScale).toInt()
        val right = (binding.cropAi.getCropRect().right * mScale).toInt()
        val bottom = (binding.cropAi.getCropRect().bottom * mScale).toInt()
        // Corners are written clockwise from top-left as x,y pairs: left,top, right,top,
        // right,bottom, left,bottom, e.g. 480,300,1440,300,1440,900,480,900.
        areaString!!.append(left).append(",").append(top).append(",")
        areaString!!.append(right).append(",").append(top).append(",")
        areaString!!.append(right).append(",").append(bottom).append(",")
        areaString!!.append(left).append(",").append(bottom)
        presenter.bodyNum(this, this, originalPicUrl, areaString.toString())
    }

    /**
     * @param status         true 框选状态/ false 展示人流状态
     */
    private fun changeStatus(status: Boolean) {
        // Selection mode shows the crop box and start controls. Result mode shows the mask with
        // the count and the reset action, and is the only state in which task creation is enabled.
        if (status) {
            binding.cropAi.visibility = View.VISIBLE
            binding.viewmaskAi.visibility = View.INVISIBLE
            binding.llAiStartContainer.visibility = View.VISIBLE
            binding.tvAiTraceResetArea.visibility = View.GONE
            binding.tvAiCreateTask.isEnabled = false
        } else {
            binding.cropAi.visibility = View.INVISIBLE
            binding.viewmaskAi.visibility = View.VISIBLE
            binding.llAiStartContainer.visibility = View.GONE
            binding.tvAiTraceResetArea.visibility = View.VISIBLE
            binding.tvAiCreateTask.isEnabled = true
        }
    }

    override fun getSnapPicResult(shakeCheckEntity: ShakeCheckEntity?) {
        // A null entity or a blank URL shows the same capture-failure toast and leaves the current
        // image and crop box unchanged.
        if (shakeCheckEntity == null) {
            ToastUtil.showToast(this, getString(R.string.capture) + getString(R.string.exception))
            return
        }
        if (StringUtils.isBlank(shakeCheckEntity.url)) {
            ToastUtil.showToast(this, getString(R.string.capture) + getString(R.string.exception))
            return
        }
        materialLoadingDialog!!.show()
        // Kept for the count request, which sends the snapshot URL rather than the bitmap.
        originalPicUrl = shakeCheckEntity.url
        ImageLoader.download(
            this,
            shakeCheckEntity.url,
            object : ImageDownloadCallback {
                override fun onSuccess(bitmap: Bitmap?) {
                    // A null bitmap only closes the dialog; the stored sizes keep their previous
                    // values.
                    if (bitmap == null) {
                        materialLoadingDialog!!.dismiss()
                        return
                    }
                    orginalBitamp = bitmap
                    orginalWidth = bitmap.width
                    orginalHeight = bitmap.height

                    KLog.i("nole", "nole 图片真实宽高$orginalWidth --- $orginalHeight")

                    binding.ivAiSnap.setImageBitmap(bitmap)
                    // Waits one second before reading the view size, so the measurement is taken
                    // after the bitmap has been set; until then imageViewWidth keeps its old
                    // value.
                    mHandler.postDelayed({
                        imageViewWidth = binding.ivAiSnap.width
                        imageViewHeight = binding.ivAiSnap.height

                        val rect = RectF()
                        // Indexed assignment calls RectF.set(left, top, right, bottom), giving a
                        // box over the middle half of each axis; an 800x600 view yields
                        // 200,150,600,450.
                        rect[(imageViewWidth / 4).toFloat(), (imageViewHeight / 4).toFloat(), (imageViewWidth - imageViewWidth / 4).toFloat()] =
                            (imageViewHeight - imageViewHeight / 4).toFloat()

                        KLog.i("nole", "nole imageView宽高$imageViewWidth --- $imageViewHeight")
                        binding.cropAi.setCropRect(rect)
                        // The dialog shown before the download is closed here, or earlier on a null bitmap.
                        materialLoadingDialog!!.dismiss()

                    },1000)
                }
            })

    }

    /**
     * A null bean shows a recognition-failure toast and stays in selection mode. Otherwise the
     * mask rectangle is given as left, top, width and height in view coordinates, taken from the
     * unscaled crop box.
     */
    override fun bodyNumResult(bean: AiTraceNumBodyBean?) {
        bean?.let {
            changeStatus(false)
            binding.viewmaskAi.setString("${bean.personNum}${getString(R.string.person)}")
            binding.viewmaskAi.setRectPosition(
                binding.cropAi.getCropRect().left,
                binding.cropAi.getCropRect().top,
                binding.cropAi.getCropRect().right - binding.cropAi.getCropRect().left,
                binding.cropAi.getCropRect().bottom - binding.cropAi.getCropRect().top
            )
        }?: ToastUtil.showToast(this, getString(R.string.ai_distinguishing_fail))

    }
}
