/*
 * Screen for typing a bar code by hand, with two other ways out: switching to the camera scanner,
 * or decoding a code from a gallery image. initViews reads checkId and shopId from the launching
 * Intent, and addEvents binds the views and click handlers. Every path that yields a code ends in
 * goToDetail, which passes shopId, checkId and the code on to ScanDetailActivity.
 */
package com.teldatro.scan.activity

import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.teldatro.framework.network.NetUtils
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_utils.ListUtils
import com.teldatro.scan.R
import com.teldatro.scan.util.Utils
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils

class InputCodeActivity : BaseActivity() {


    private lateinit var changeTv: TextView
    private lateinit var confirmTv: TextView
    private lateinit var inputEt: EditText
    private lateinit var backIv: ImageView
    private lateinit var picIv: ImageView
    /**
     * Filled from the Intent extra of the same name; 0 when missing.
     */
    var checkId: Int = 0
    /**
     * Null when the launching Intent carries no shopId.
     */
    var shopId: String? = null

    override fun initToolBar()
    {
        super.initToolBar()

        setContentView(R.layout.activity_input_code)

    }


    override fun addEvents() {

        changeTv = findViewById(R.id.tv_scan_change)
        confirmTv = findViewById(R.id.tv_scan_confirm)
        inputEt = findViewById(R.id.et_input_scan)
        backIv = findViewById(R.id.iv_scan_back)
        picIv = findViewById(R.id.iv_scan_pic)
        // The handlers read checkId and shopId when clicked, not when registered, so they see the
        // values set in initViews.
        changeTv.setOnClickListener {

            // Hands the scanner screen the same ids this screen received.
            var bundle = Bundle()
            bundle.putInt("checkId", checkId)
            bundle.putString("shopId", shopId)
            readyGoThenKill(ScanCodeActivity::class.java,bundle)
        }

        confirmTv.setOnClickListener {

            // A blank entry only shows a hint; nothing is opened.
            if (StringUtils.isBlank(inputEt.text.toString()))
                ToastUtil.showToast(this, getString(R.string.scancode_input))
            else
            {
                goToDetail(shopId, checkId, inputEt.text.toString())
            }
        }
        backIv.setOnClickListener { finish() }

        picIv.setOnClickListener {

            GalleryUtils.showGallerySingle(object : GalleryManager.OnHandlerResultCallback {
                override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {

                    if (!ListUtils.isEmpty(resultList)) {
                        // Only the first picked photo is decoded.
                        var code = Utils.scanningImage(resultList[0].photoPath)
                        if (!StringUtils.isBlank(code)) {
                            goToDetail(shopId, checkId, code!!)
                            return
                        }
                    }
                    // No picture or no readable code: open the detail page with an empty code
                    goToDetail(shopId, checkId, "")
                }

                // A failed pick is ignored, leaving the user on this screen.
                override fun onHandlerFailure(requestCode: Int, errorMsg: String) {

                }

            })

        }

    }

    override fun handlerLocalMessage(message: Message) {

    }

    override fun initViews() {

        checkId = intent.getIntExtra("checkId", 0)
        shopId = intent.getStringExtra("shopId")

    }

    override fun onClick(v: View) {

    }

    override fun onNetConnected(type: NetUtils.NetType) {

    }

    override fun onNetDisconnected() {

    }

    /**
     * The keys shopId, checkId and barCode are what the detail screen receives; sid may be null
     * and bcode may be empty.
     */
    fun goToDetail(sid: String?, cid: Int, bcode: String) {

        var bundle = Bundle()
        bundle.putString("shopId",sid)
        bundle.putInt("checkId",cid)
        bundle.putString("barCode",bcode)

        readyGo(ScanDetailActivity::class.java,bundle)
    }


}
