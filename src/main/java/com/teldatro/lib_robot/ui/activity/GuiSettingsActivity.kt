/*
 * Lets the user pick one image from the gallery, preview it and submit it as the robot's screen
 * effect. The update button opens a single-image picker whose result is stored in
 * currentChooseMedia and shown in the preview. The submit button passes that media to
 * saveBitmapAndEditMap, which uploads the file through OssManager. On upload success, the returned
 * URL goes to presenter.setGuiAnimation together with the mac read from the intent. The presenter
 * then answers through setGuiAnimationSuccess or setGuiAnimationError.
 */
package com.teldatro.lib_robot.ui.activity

import android.os.Bundle
import android.view.View
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ActivityGuiSettingsBinding
import com.teldatro.lib_robot.iview.IGuiSettingsView
import com.teldatro.lib_robot.presenter.GuiSettingsPresenter
import com.teldatro.lib_robot.utils.PictureSelectorImageEngine
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

class GuiSettingsActivity : BaseMvpBindingActivity<IGuiSettingsView?, GuiSettingsPresenter, ActivityGuiSettingsBinding?>(), IGuiSettingsView {

    /**
     * Latest image returned by the picker; stays null until a pick arrives, and while null the
     * submit button does nothing, with no toast.
     */
    var currentChooseMedia:LocalMedia ?=null
    private var mac:String ="";

    override fun addEvents() {
        binding?.tvSubmitGui?.setOnClickListener {
            currentChooseMedia ?.let {localMedia ->
                saveBitmapAndEditMap(localMedia)
            }
        }
        binding?.tvUpdateMap?.setOnClickListener {

            // The picker allows exactly one image, GIFs included, and hides the camera entry, so
            // the result list is expected to hold a single item.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureSelectorImageEngine())
                .setMinSelectNum(1)
                .setMaxSelectNum(1)
                .isGif(true)
                .isDisplayCamera(false)
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: ArrayList<LocalMedia?>?) {
                        // Only the first item is kept, replacing any earlier choice; a null result
                        // list clears the selection.
                        currentChooseMedia = result?.get(0)
                        currentChooseMedia?.let {localMedia ->
                            binding?.imChooseGuiPic?.loadImage(localMedia.path)
                        }
                    }
                    // Cancelling leaves the previous selection and preview untouched.
                    override fun onCancel() {
                    }
                })
        }
    }

    private fun saveBitmapAndEditMap(localMedia: LocalMedia){
        // The blank check is on path, the same value the preview loads, while the upload below
        // sends realPath.
        if (localMedia.path.isNullOrBlank()){
            ToastUtil.showToast(this,getString(R.string.robot_with_out_pic))
            return
        }
        // The progress dialog opened here is closed by the failure, other-type and onError
        // branches; the success branch does not close it in this method.
        startDialog("")
        val arrayList : MutableList<OssFileModel> = ArrayList()
        val video = OssFileModel()
        video.url = localMedia.realPath
        video.type = 0
        arrayList.add(video)
        // The single file is uploaded with image compression on and business code "robot";
        // subscribe registers the event handler before start() begins the upload.
        OssManager.with(this@GuiSettingsActivity).setCompressImage(true).setCompressVideo(true).setBusinessCode("robot").setPicList(arrayList).setVideoGif(false).subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
            override fun onEvent(event: OssManagerEvent?) {

                // This clear call runs first for every event, whatever its type.
                RxBus.getDefault().clear()
                // 3: upload succeeded, 4: upload failed
                when (event?.type) {
                    3 -> {
                        // Takes the URL of the first uploaded item, falling back to an empty
                        // string, which is still passed on to the presenter.
                        val url = event.picList?.get(0)?.url?:""
                        KLog.d("ToolbarActivity","上传成功${event.picList?.get(0)?.url}")
                        presenter.setGuiAnimation(this@GuiSettingsActivity, mac, url)
                    }
                    4 -> {
                        KLog.d("ToolbarActivity","上传失败")
                        ToastUtil.showToast(this@GuiSettingsActivity,getString(R.string.message_upload_fail))
                        closeDialog()
                    }
                    else ->{
                        // Any type other than 3 or 4 closes the dialog and shows the raw type
                        // number as the toast text.
                        KLog.d("ToolbarActivity","type=${event?.type}")
                        closeDialog()
                        ToastUtil.showToast(this@GuiSettingsActivity, event?.type.toString())
                    }
                }
            }
            override fun onError(e: Throwable) {
                // The dialog is closed before the base class handles the error.
                closeDialog()
                super.onError(e)
            }
        }).start()
    }

    override fun dealClickAction(v: View?) {
    }



    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true)
            .init()
        // The activity title is cleared and the custom toolbar text is used instead, with its
        // compound drawables removed.
        title= ""
        binding?.inTitleBar?.toolbarTitle1?.text = getString(R.string.robot_message_screen_effect)
        binding?.inTitleBar?.toolbarTitle1?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        setSupportActionBar(mToolbar)
    }

    override fun createPresenter(): GuiSettingsPresenter {
        return GuiSettingsPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        // The robot mac comes from the "ROBOT_MAC" extra and defaults to an empty string when the
        // bundle or key is missing.
        mac = bundle?.getString("ROBOT_MAC")?:""
    }

    /**
     * The response data is ignored; success only shows a toast and closes the screen.
     */
    override fun setGuiAnimationSuccess(data: String?) {
        ToastUtil.showToast(this,getString(R.string.robot_message_set_success))
        finish()
    }

    override fun setGuiAnimationError(errorMessage: String?) {
        // A null error message shows nothing; otherwise the message is mapped through
        // ServerResponseUtil before display.
        errorMessage?.let {
            ToastUtil.showToast(this,ServerResponseUtil.getRobotServerMsg(this,it))
        }

    }
}
