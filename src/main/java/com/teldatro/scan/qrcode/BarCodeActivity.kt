/*
 * Renders a string taken from the launching intent as a QR code sized to the screen width,
 * optionally with a name drawn onto it, and shows it in an image view with share buttons. onCreate
 * copies the two intent extras into fields, and initViews then measures the name's text height to
 * size the bitmap before calling createQRImage. The resulting bitmap is held in a companion field
 * that every share handler reads. A value looked up through VersionUtil decides which share
 * buttons are visible, and the share SDK is released on destroy and fed activity results.
 */
package com.teldatro.scan.qrcode

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Bundle
import android.os.Message
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_share.ShareUtils
import com.teldatro.scan.R
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.VersionUtil
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import java.util.Hashtable

class BarCodeActivity : ToolbarActivity() {
   private val TEXT_SIZE=16
    private var url: String?=null
    private var shopName : String?=null

    private lateinit var barcodeIv : ImageView
    private lateinit var mBarcodeIvWx : ImageView
    private lateinit var mBarcodeIvYx : ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras are copied before super.onCreate, so the fields are already set for anything
        // that runs during the base class's creation.
        if (intent!=null){
            url = intent.getStringExtra(BAR_CODE_URL)
            shopName = intent.getStringExtra(SHOP_NAME)
        }
        super.onCreate(savedInstanceState)
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_barcode
    }

    override fun handlerLocalMessage(message: Message?) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onClick(v: View) {

    }

    override fun addEvents() {
         barcodeIv = findViewById(R.id.barcode_iv)

        mBarcodeIvWx = findViewById(R.id.barcode_iv_wx)
        mBarcodeIvYx = findViewById(R.id.barcode_iv_yx)

        // Both listeners share whatever bitmap createQRImage last stored. If the URL was empty, no
        // bitmap was created here.
        mBarcodeIvWx.setOnClickListener {
            ShareUtils.shareImage(this, SHARE_MEDIA.WEIXIN, bitmap)
        }

        mBarcodeIvYx.setOnClickListener {
            ShareUtils.shareImage(this, SHARE_MEDIA.QQ, bitmap)
        }

    }

    override fun initViews() {
        setTitle(R.string.scan_barcode)
        // With no URL, nothing is drawn and the image view is left as the layout defines it.
        if (!TextUtils.isEmpty(url)) {
            val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            textPaint.isAntiAlias = true
            textPaint.isDither = true
            textPaint.textSize = DensityUtils.dp2px(this, TEXT_SIZE).toFloat()
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            val width = dm.widthPixels
            // The layout wraps the name to the screen width minus 20 pixels only to learn its
            // height. It is not drawn from here.
            val staticLayout = StaticLayout(shopName, textPaint, width - 20, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true)
            // The bitmap is screen width wide and taller by the text height plus 40 pixels. For
            // example, a 1080 pixel screen and 60 pixel text give a 1080 by 1180 image.
            createQRImage(url, barcodeIv, width, width + staticLayout.height + 40, width)
        }
        val versionData = VersionUtil.getInstance(this)?.getVersionData(1001)
        // Three of the matched values show both buttons, two show only mBarcodeIvWx, and every
        // other value, including null, hides both.
        when (versionData) {
            "com.dallalix.teldatro" -> {
                //微信 QQ
                mBarcodeIvYx.visibility = View.VISIBLE
                mBarcodeIvWx.visibility = View.VISIBLE
            }
            "com.dallalix.teldatro.rise", "com.dallalix.teldatro.trendy" -> {
                mBarcodeIvYx.visibility = View.GONE
                mBarcodeIvWx.visibility = View.GONE
            }
            "com.dallalix.ovoparkzyy" -> {
                mBarcodeIvYx.visibility = View.VISIBLE
                mBarcodeIvWx.visibility = View.VISIBLE
            }
            "com.dallalix.ovoparklbx" -> {
                mBarcodeIvYx.visibility = View.VISIBLE
                mBarcodeIvWx.visibility = View.VISIBLE
            }
            "com.dallalix.teldatro.renchuan" ,"com.dallalix.teldatro.taiji"-> {
                mBarcodeIvYx.visibility = View.GONE
                mBarcodeIvWx.visibility = View.VISIBLE
            }
            "com.dallalix.teldatro.chenghejing" ,"com.dallalix.teldatro.laiyifen","com.dallalix.teldatro.mannings"-> {
                mBarcodeIvYx.visibility = View.GONE
                mBarcodeIvWx.visibility = View.GONE
            }
            else -> {
                mBarcodeIvYx.visibility = View.GONE
                mBarcodeIvWx.visibility = View.GONE
            }
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        val item = menu.findItem(R.id.action_commit)
        item.setTitle(R.string.menu_share)
        // The share item is retitled but hidden, so onOptionsItemSelected only acts if something
        // else makes it visible.
        item.isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            ShareUtils.shareImage(this, SHARE_MEDIA.WEIXIN, bitmap)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun createQRImage(url: String?, imgBarCode: ImageView?, QR_WIDTH: Int, QR_HEIGHT: Int, textWidth: Int) {
        try {
            // 判断URL合法性
            if (TextUtils.isEmpty(url)) {
                return
            }
            // TextUtils.isEmpty is true for null, so the non-null assertion below cannot fail once
            // the first check has passed.
            if (url!!.isEmpty()) {
                return
            }
            val hst = Hashtable<EncodeHintType, String>()
            // The UTF-8 character set hint lets the encoder handle characters outside its default
            // character set.
            hst[EncodeHintType.CHARACTER_SET] = "utf-8"

            // 图像数据转换，使用了矩阵转换
            val bitMatrix = QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst)
            val pixels = IntArray(QR_WIDTH * QR_HEIGHT)
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (y in 0 until QR_HEIGHT) {
                for (x in 0 until QR_WIDTH) {
                    if (bitMatrix.get(x, y)) {
                        // Pixels are stored row by row at y * QR_WIDTH + x. Set modules become
                        // opaque black and clear modules become opaque white in the ARGB layout
                        // used for the bitmap.
                        pixels[y * QR_WIDTH + x] = -0x1000000
                    } else {
                        pixels[y * QR_WIDTH + x] = -0x1
                    }

                }
            }

            // 生成二维码图片的格式，使用ARGB_8888
            // 显示到一个ImageView上面
            bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888)
            bitmap?.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT)
            if (!TextUtils.isEmpty(shopName)) {
                // When a name is present, the plain QR bitmap is replaced by the one returned from
                // BitmapUtils.drawTextToCenter. Both the share actions and the image view use that
                // replacement.
                bitmap = BitmapUtils.drawTextToCenter(this@BarCodeActivity, bitmap!!, shopName, TEXT_SIZE, -0x1000000, textWidth)
            }
            imgBarCode!!.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The share SDK is released after the base class finishes its own teardown.
        UMShareAPI.get(this).release()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to the share SDK after the base handling, so it can complete any
        // share flow that returns through this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)

    }

    companion object {
        private var bitmap: Bitmap?=null
        const val BAR_CODE_URL = "bar_code_url"
        const val SHOP_NAME = "shop_name"
    }
}
