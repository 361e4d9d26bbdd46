/*
 * Captures a handwritten signature and hands the saved image path to other screens through
 * EventBus. The window acts as a bottom-anchored panel: half the display height in portrait and
 * full height in landscape, reapplied whenever onConfigurationChanged reports a new orientation.
 * While a finger is down on the drawing view, the cancel, finish and undo buttons are hidden, and
 * they come back on lift. Finishing with no strokes just backs out. Otherwise, with storage
 * permission granted, the drawing is rendered to a bitmap, saved, announced with a SignNameEvent
 * carrying the "type" extra, and the screen closes.
 */
package com.teldatro.lib_patrol_shop.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.teldatro.event.shop.SignNameEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivitySignNameBinding
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StorageUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.TuyaWithBgView

import org.greenrobot.eventbus.EventBus

class SignNameActivity : ToolbarActivity() {
    private lateinit var binding: ActivitySignNameBinding

    /**
     * Copied unchanged into SignNameEvent so the receiver can tell which signature request this
     * result answers.
     */
    private var type: String? = null
    private var titleStr: String? = null
    /**
     * Written only by setPortrait and setLandscape. The rotate button reads it to request the
     * opposite orientation.
     */
    private var isLandscape = false//当前是否为横屏

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isLandscape still holds its initial false here, so the window always starts with the
        // portrait size.
        if (!isLandscape) {
            setPortrait()
        }
    }

    override fun provideViewBindingView(): View {
        binding = ActivitySignNameBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        type = intent.getStringExtra("type")
        titleStr = intent.getStringExtra("title")
        binding.titleTv.text = titleStr
        binding.signNameView.setNewPaintColor(Color.BLACK)
        binding.signNameView.setDrawMode(true)
        binding.signNameView.setBgColor(resources.getColor(R.color.color_f7f7f7))
    }

    override fun addEvents() {
        // The buttons are hidden for the length of each stroke so they do not cover the drawing
        // area.
        binding.signNameView.setOnTouchListener(object : TuyaWithBgView.OnTouchListener {
            override fun onDown() {
                changeMode(false)
            }

            override fun onUp() {
                changeMode(true)
            }
        })
        binding.signNameCancel.setOnClickListener {
            if (!CommonUtils.isFastRepeatClick(500)) {
                onBackPressed()
            }
        }
        binding.signNameFinish.setOnClickListener {
            if (!CommonUtils.isFastRepeatClick(500)) finishTuya()
        }
        binding.signNameBack.setOnClickListener {
            if (!CommonUtils.isFastRepeatClick(500)) {
                if (binding.signNameView != null) {
                    binding.signNameView.backPath()
                }
            }
        }
        binding.rotateIv.setOnClickListener {
            // This only asks the system for a sensor orientation. The window and the view are
            // resized later, in onConfigurationChanged, when the new orientation is reported.
            requestedOrientation =
                if (isLandscape) ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    override fun onClick(v: View) {}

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

    private fun finishTuya() {
        // A path count of 0 means nothing has been drawn, so the screen closes without saving a
        // file or posting an event.
        if (binding.signNameView.pathSum == 0) {
            onBackPressed()
            return
        }
        // requestStorageComm returns a nullable Boolean. Both false and a null instance fall
        // through to the no-permission toast.
        if (PermissionUtil.getInstance()?.requestStorageComm(this) == true) {
            val bmp =
                Bitmap.createBitmap(binding.signNameView.width, binding.signNameView.height, Bitmap.Config.ARGB_8888)
            if (bmp != null) {
                val canvas = Canvas(bmp)
                // Drawing the view onto the canvas copies both the background color and the
                // strokes into the bitmap.
                binding.signNameView.draw(canvas)
            }
            val imzgPath = BitmapUtils.buildImagePath(1)
            if (bmp != null) {
                // Saved at quality 100 to the path built just above. The same path is then posted
                // even if the save did not succeed.
                StorageUtils.saveBitmap(imzgPath, bmp, 100)
            }
            // Posted only after saveBitmap returns, and before finish, so subscribers get the path
            // while this screen is still open.
            EventBus.getDefault().post(SignNameEvent(type, imzgPath))
            finish()
        } else {
            ToastUtil.showToast(this, R.string.no_permission_r_w)
        }
    }

    private fun setPortrait() {
        isLandscape = false//这里记住当前的显示的布局方式是竖屏
        val d = windowManager.defaultDisplay // 为获取屏幕宽、高

        val mWindow = window
        mWindow.decorView.setPadding(0, 0, 0, 0)
        val lp = mWindow.attributes
        //去掉左右间距
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        //设置高度为屏幕的0.5
        lp.height = (d.height * 0.5).toInt()
        // With MATCH_PARENT width and BOTTOM gravity, the panel spans the full width and sits at
        // the bottom edge.
        lp.gravity = Gravity.BOTTOM

        mWindow.attributes = lp
    }

    private fun setLandscape() {
        isLandscape = true //这里记住当前横竖屏
        val d = windowManager.defaultDisplay // 为获取屏幕宽、高
        val mWindow = window
        mWindow.decorView.setPadding(0, 0, 0, 0)
        val lp = mWindow.attributes
        //去掉左右间距
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        //设置高度为屏幕高度
        lp.height = d.height
        lp.gravity = Gravity.BOTTOM

        mWindow.attributes = lp
    }

    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Copies the new orientation into the activity's resource configuration before reading it
        // back to choose a layout.
        resources.configuration.orientation = newConfig.orientation
        val orientation = resources.configuration.orientation
        when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                setLandscape()
                // The window is resized first, then the drawing view is told about the new
                // orientation.
                binding.signNameView.setLandscape() // 现在是横屏
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                setPortrait()
                binding.signNameView.setPortrait() // 现在是竖屏
            }
        }
    }
}
