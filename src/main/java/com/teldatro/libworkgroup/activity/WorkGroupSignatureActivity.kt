/*
 * Hosts a signature drawing view in a window that covers the bottom half of the screen in portrait
 * and the full height in landscape. Two indices and a title arrive in the intent: the title is
 * displayed, and the indices are returned with the result. The rotate button requests the opposite
 * orientation, and onConfigurationChanged then resizes the window and switches the view's mode. On
 * finish, the drawing is rendered to a bitmap once storage permission is granted, saved to a file,
 * and announced through an EventBus SignatureFinishEvent before the activity closes.
 */
package com.teldatro.libworkgroup.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.teldatro.framework.network.NetUtils
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.databinding.ActivityWorkGroupSignatureBinding
import com.teldatro.libworkgroup.event.SignatureFinishEvent
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StorageUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.TuyaWithBgView
import com.tbruyelle.rxpermissions2.RxPermissions
import org.greenrobot.eventbus.EventBus

/**
 * 涂鸦组件
 */
class WorkGroupSignatureActivity : ToolbarActivity() {

    /**
     * Set only by setPortrait and setLandscape; the rotate button reads it to decide which
     * orientation to request next.
     */
    private var isLandscape: Boolean = false //初始状态是竖放：半屏效果

    private lateinit var binding: ActivityWorkGroupSignatureBinding

    /**
     * Filled from the intent in initViews (default 0) and passed back unchanged, together with
     * moduleViewIndex, in the SignatureFinishEvent posted by finishTuya.
     */
    private var index = 0
    private var moduleViewIndex = 0//当前传递的模块view的index

    private var titleStr: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is still false here, so the half-height bottom window is applied at startup.
        if (!isLandscape) {
            setPortrait()
        }
    }

    override fun provideViewBindingView(): View {
        binding = ActivityWorkGroupSignatureBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onNetDisconnected() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }


    override fun initViews() {
        index = intent.getIntExtra("INTENT_KEY_INT_TRANSIT_INDEX", 0)
        moduleViewIndex = intent.getIntExtra("INTENT_KEY_INT_TRANSIT_MODULEVIEW_INDEX", 0)
        titleStr = intent.getStringExtra("title")
        binding.titleTv.text = titleStr
        // Strokes are drawn in black with draw mode switched on.
        binding.signNameView.setNewPaintColor(Color.BLACK)
        binding.signNameView.setDrawMode(true)
    }

    override fun addEvents() {
        binding.signNameView.setOnTouchListener(object : TuyaWithBgView.OnTouchListener {
            override fun onDown() {
            }

            override fun onUp() {
            }
        })

        binding.signNameCancel.setOnClickListener {
            // When the shared 500 ms repeat-click check reports true, the tap is dropped; the
            // finish and back buttons use the same guard.
            if (CommonUtils.isFastRepeatClick(500)) {
                return@setOnClickListener
            }
            onBackPressed()
        }

        binding.signNameFinish.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(500)) {
                return@setOnClickListener
            }
            finishTuya()
        }

        binding.signNameBack.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(500)) {
                return@setOnClickListener
            }
            // The back button only delegates to the view's backPath; nothing else in the activity
            // changes.
            binding.signNameView.backPath()
        }

        binding.rotateIv.setOnClickListener {
            // Only the requested orientation changes here; resizing the window and switching the
            // view's mode is left to onConfigurationChanged.
            requestedOrientation = if (isLandscape) ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }


    override fun onClick(v: View) {

    }

    /**
     * true shows the cancel, finish and back buttons; false removes them from layout with GONE.
     */
    private fun changeMode(flag: Boolean) {
        if (flag) {
            binding.signNameCancel.visibility = View.VISIBLE
            binding.signNameFinish.visibility = View.VISIBLE
            binding.signNameBack.visibility = View.VISIBLE
        } else {
            binding.signNameCancel.visibility = View.GONE
            binding.signNameFinish.visibility = View.GONE
            binding.signNameBack.visibility = View.GONE
        }
    }

    @SuppressLint("CheckResult")
    private fun finishTuya() {
        // A pathSum of 0 behaves like cancel: no file is written and no event is posted.
        if (binding.signNameView.pathSum == 0) {
            onBackPressed()
        } else {
            // On API 33 and above only READ_MEDIA_IMAGES is requested; earlier versions ask for
            // both external storage read and write.
            val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            // RxPermissions emits one combined boolean, which is true only when every requested
            // permission is granted.
            RxPermissions(this).request(*permissions).subscribe { aBoolean ->
                if (aBoolean) {
                    // The bitmap matches the view's current size at 4 bytes per pixel, so a
                    // 1080x960 view needs about 4.1 MB.
                    val bitmap = Bitmap.createBitmap(binding.signNameView.width, binding.signNameView.height,
                        Bitmap.Config.ARGB_8888)
                    binding.signNameView.draw(Canvas(bitmap))
                    val filePath = BitmapUtils.buildImagePath(1)
                    // The file path comes from BitmapUtils.buildImagePath(1), and quality 100 is
                    // passed to saveBitmap.
                    StorageUtils.saveBitmap(filePath, bitmap, 100)
                    // The event is posted before finish(), so it carries the saved path while the
                    // activity is still alive.
                    EventBus.getDefault().post(SignatureFinishEvent(index, moduleViewIndex, filePath))
                    finish()
                } else {
                    // On denial a toast is shown and the activity stays open with the drawing
                    // intact.
                    ToastUtil.showToast(this, R.string.no_permission_r_w)
                }
            }
        }
    }


    /**
     * 设置竖屏，仅显示屏幕的0.5的区域
     */
    private fun setPortrait() {
        isLandscape = false
        val display = windowManager.defaultDisplay
        val window = window
        window.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Half the display height; for example, a 1920 px display gives a 960 px window pinned to
        // the bottom by the gravity below.
        layoutParams.height = (display.height * 0.5).toInt()
        layoutParams.gravity = Gravity.BOTTOM
        window.attributes = layoutParams
    }

    /**
     * 设置横屏，覆盖全屏
     */
    private fun setLandscape() {
        isLandscape = true
        val display = windowManager.defaultDisplay
        val window = window
        window.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Uses the whole display height with the same bottom gravity, so the window fills the
        // screen.
        layoutParams.height = display.height
        layoutParams.gravity = Gravity.BOTTOM
        window.attributes = layoutParams
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The new orientation is copied into resources.configuration before the branch reads it.
        resources.configuration.orientation = newConfig.orientation
        // Each branch resizes the window before switching the view's mode; any other orientation
        // value leaves both unchanged.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT//竖屏
            -> {
                setPortrait()
                binding.signNameView.setPortrait()
            }

            Configuration.ORIENTATION_LANDSCAPE//横屏
            -> {
                setLandscape()
                binding.signNameView.setLandscape()
            }

            else -> {
            }
        }

    }
}
