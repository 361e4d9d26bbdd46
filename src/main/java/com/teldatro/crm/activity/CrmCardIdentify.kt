package com.teldatro.crm.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.common.Constants
import com.teldatro.crm.R
import com.teldatro.crm.iview.ICrmIdentifyView
import com.teldatro.crm.presenter.CrmIdentifyPresenter
import com.teldatro.model.crm.CardIdentifyBean
import com.teldatro.model.crm.ClueBean
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Shows a captured card image, uploads it as a PNG for recognition and fills the editable contact
 * fields from the result. The user's corrected values are then passed to the presenter, and
 * saveClue opens ClueEditActivity with the built clue.
 */
class CrmCardIdentify : BaseMvpActivity<ICrmIdentifyView, CrmIdentifyPresenter>(), ICrmIdentifyView {

    /**
     * Raw image bytes from the launching intent. initViews dereferences them with !!, so the
     * intent must carry this extra.
     */
    private var byteArrayExtra: ByteArray? = null

    /**
     * Full path of the PNG written in initViews, built from fileDir plus a millisecond timestamp
     * name.
     */
    private var path: String? = null

    /**
     * Scratch directory for written card images. onDestroy empties and removes it, so it must not
     * hold anything that should outlive this screen.
     */
    private var fileDir: String? = null

    private lateinit var imageView: ImageView
    private lateinit var tvName: EditText
    private lateinit var tvJob: EditText
    private lateinit var tvCompany: EditText
    private lateinit var tvAddress: EditText
    private lateinit var tvEmail: EditText
    private lateinit var tvPhone: EditText
    private lateinit var tvSeatPhone: EditText
    private lateinit var tvSaveClues: TextView

    /**
     * Last recognition result received through getCardIdentify.
     */
    private var cardIdentifyBean: CardIdentifyBean? = null

    override fun provideContentViewId(): Int {
        return R.layout.activity_crm_card_identify
    }

    override fun getIntentData(bundle: Bundle) {
        byteArrayExtra = intent.getByteArrayExtra("io.card.payment.capturedCardImage")
    }

    override fun addEvents() {
        imageView =  findViewById(R.id.idt_img)

        tvName = findViewById(R.id.tv_name)
        tvJob = findViewById(R.id.tv_job)
        tvCompany = findViewById(R.id.tv_company)
        tvAddress = findViewById(R.id.tv_address)
        tvEmail = findViewById(R.id.tv_email)
        tvPhone = findViewById(R.id.tv_phone)
        tvSeatPhone = findViewById(R.id.tv_seat_phone)
        tvSaveClues = findViewById(R.id.tv_save_clues)
    }

    override fun initViews() {
        setTitle(getString(R.string.crm_check_result))
        // Files written here are uploaded and later deleted by onDestroy.
        fileDir = Constants.Path.SANDBOX_PATH + "/cardIdentify/pic/"
        // Size is in bytes and is printed in megabytes, so 2,097,152 bytes prints as 2.0 M.
        val size = byteArrayExtra!!.size //压缩前的大小
        println("压缩前的大小====" + size / 1024f / 1024f + " M")
        val bitmap = BitmapFactory.decodeByteArray(byteArrayExtra, 0, size)
        imageView.setImageBitmap(bitmap)
        //压缩并保存为 PNG 后上传识别
        Handler().postDelayed({
            val baops = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baops)
            baops.toByteArray()
            // The timestamp name keeps repeated captures from overwriting one another in the same
            // directory.
            val pathName = System.currentTimeMillis().toString() + ".png"
            path = fileDir + pathName
            // The directory is created before writing, because writeImage2SD gets only a full
            // path.
            if (!File(fileDir).exists()) File(fileDir).mkdirs()
            BitmapUtils.writeImage2SD(bitmap, path)
            // pathList is a property initialised at construction, so it already exists here even
            // though it is declared at the end of the class.
            pathList.add(path!!)
            this@CrmCardIdentify.sendImage(pathList)
        }, 0)

        tvSaveClues.setOnClickListener(View.OnClickListener {
            // Checks run in this order: name, job, mobile phone and then company. The first empty
            // one shows its toast and stops the save. Address, email and seat phone may stay
            // empty.
            if (TextUtils.isEmpty(tvName.text)) {
                ToastUtil.showToast(this, getString(R.string.str_contact_name_can_not_be_empty))
                return@OnClickListener
            }
            if (TextUtils.isEmpty(tvJob.text)) {
                ToastUtil.showToast(this, getString(R.string.str_contact_job_can_not_be_empty))
                return@OnClickListener
            }
            if (TextUtils.isEmpty(tvPhone.text)) {
                ToastUtil.showToast(this, getString(R.string.str_phone_can_not_be_empty))
                return@OnClickListener
            }
            if (TextUtils.isEmpty(tvCompany.text)) {
                ToastUtil.showToast(this, getString(R.string.str_company_can_not_be_empty))
                return@OnClickListener
            }

            // The clue carries the company plus a one-element contact list built from the same
            // field values.
            var clueBean = ClueBean().apply {
                companyName = tvCompany.text.toString()
            }
            var crmLinkManInfo = CrmLinkManInfo().apply {
                this.contactName = tvName.text.toString()
                this.job = tvJob.text.toString()
                this.address = tvAddress.text.toString()
                this.email = tvEmail.text.toString()
                this.phone = tvPhone.text.toString()
                this.telephone = tvSeatPhone.text.toString()
            }
            var linkMans = ArrayList<CrmLinkManInfo>()
            linkMans.add(crmLinkManInfo)
            clueBean.linkMans = linkMans

            // The fields are also passed one by one alongside the bean. If presenter is null,
            // nothing is saved and no message appears.
            presenter?.saveClues(
                tvName.text.toString(),
                tvJob.text.toString(),
                tvPhone.text.toString(),
                tvSeatPhone.text.toString(),
                tvEmail.text.toString(),
                tvAddress.text.toString(),
                tvCompany.text.toString(),
                clueBean
            )


        })

    }

    /**
     * Validates every path before any upload. A single missing, empty or oversized file aborts the
     * whole batch with a toast, so nothing is sent.
     */
    fun  sendImage(paths: List<String>) {

        val ossFileModels = ArrayList<OssFileModel>()
        for (url in paths) {

            val file = File(url)
                //判断文件不存在
                if (!file.exists() || file.length() <= 0) {
                    CommonUtils.showToast(this, getString(R.string.chat_file_not_exist))
                    return
                }

                //判断文件大于10M
                if (file.length() > 10 * 1024.toLong() * 1024) {
                    CommonUtils.showToast(this, getString(R.string.chat_file_too_large))
                    return
                }
                val ossFileModel = OssFileModel().apply {
                    this.url = url
                    this.original = false
                    this.type = 0
                }
                ossFileModels.add(ossFileModel)

        }

        // Uploads the collected models and reports progress through RxBus events handled in
        // onEvent.
        OssManager.with(this)
            .setPicList(ossFileModels)
            .subscribe(object : RxBusResultDisposable<OssManagerEvent?>() {
                override fun onEvent(t: OssManagerEvent?) {
                    // The default RxBus is cleared on every event, before the event type is
                    // examined.
                    RxBus.getDefault().clear()
                    when (t?.type) {
                        // 上传成功
                        3 -> {

                            t?.picList?.let {
                                for (ossFileModel: OssFileModel in it){
                                    presenter?.getIdentify(ossFileModel.url)
                                }
                            }

                        }
                        // 上传失败
                        4 -> {
                            CommonUtils.showToast(
                                this@CrmCardIdentify,
                                getString(R.string.handover_submit_fail)
                            )
                        }
                        else -> {
                        }
                    }
                }
            }).start()
    }

    override fun createPresenter(): CrmIdentifyPresenter {
        return CrmIdentifyPresenter()
    }

    override fun onClick(view: View) {

    }

    /**
     * Stores the result, then fills the fields. The bean is dereferenced with !!, so a null result
     * throws inside the UI block.
     */
    override fun getCardIdentify(cardIdentifyBean: CardIdentifyBean?) {
        this.cardIdentifyBean = cardIdentifyBean
        this.runOnUiThread {
            // The result may come back off the main thread, so views are set inside runOnUiThread.
            // Each field takes only the first candidate. An empty list leaves the field empty.
            tvName.setText(cardIdentifyBean!!.name.firstOrNull())
            tvJob.setText(cardIdentifyBean!!.title.firstOrNull())
            tvCompany.setText(cardIdentifyBean!!.company.firstOrNull())
            tvAddress.setText(cardIdentifyBean!!.addr.firstOrNull())
            tvEmail.setText(cardIdentifyBean!!.email.firstOrNull())
            tvPhone.setText(cardIdentifyBean!!.mobile.firstOrNull())
            tvSeatPhone.setText(cardIdentifyBean!!.tel.firstOrNull())
        }

    }

    /**
     * The clue and the add flag travel to ClueEditActivity under these two bundle keys. The clue
     * must be Serializable for putSerializable to accept it.
     */
    override fun saveClue(clueBean: ClueBean, isAdd :Boolean) {
        val intent = Intent(this, ClueEditActivity::class.java)
        var bundle = Bundle()
        bundle.putSerializable("CARDIDENTIFITY",clueBean)
        bundle.putBoolean("CARDIDENTIFITY_IS_ADD",isAdd)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Presenter errors are shown as a toast; the message may be null.
     */
    override fun failure(msg: String?) {
        ToastUtil.showToast(this,msg)
    }

    override fun dealClickAction(v: View) {

    }

    /**
     * Deletes only the direct children of fileDir and then the directory itself. Results of delete
     * are ignored, and nothing happens if the directory was never created.
     */
    override fun onDestroy() {
        super.onDestroy()
        val f = File(fileDir)
        if (!f.exists()) {
            return
        }
        if (f.isDirectory) {
            val file = f.list()
            val len = file.size
            for (i in 0 until len) {
                val childFile = File(f, file[i])
                childFile.delete()
            }
            f.delete()
        } else {
            f.delete()
        }
    }

    /**
     * Paths handed to sendImage. Each run of the posted block in initViews appends one entry.
     */
    var pathList : MutableList<String> = ArrayList<String>()
}
