package com.teldatro.im.activity

import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.view.KeyEvent
import android.view.View
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.teldatro.im.R
import com.teldatro.im.databinding.ActivityCustomerBinding
import com.teldatro.im.iview.ICustomerGPTView
import com.teldatro.im.presenter.ICustomerPresenter
import com.teldatro.im.view.ChatHistoryDialog
import com.teldatro.im.view.ChatImgHistoryDialog
import com.teldatro.im.view.CustomerCursorView
import com.teldatro.im.view.CustomerSSEBackView
import com.teldatro.model.im.CustomerMessageModel
import com.teldatro.model.im.GptModel
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog

class CustomerGptActivity : BaseMvpActivity<ICustomerGPTView, ICustomerPresenter>(),
    ICustomerGPTView,
    CommonPopupWindow.ViewInterface {

    lateinit var viewBinding: ActivityCustomerBinding

    private var scenes: String = ""

    private var conversationId: String = ""
    var isNeedScroll: Boolean = true

    private var titleName: String = ""

    private var list = mutableListOf<CustomerMessageModel>()

    private var currentStatus: Int = 1

    private var needStop: Boolean = false

    private lateinit var chatDialog: ChatHistoryDialog

    private lateinit var chatImgDialog: ChatImgHistoryDialog

    private var isFromHistoryDialog: Boolean = false

    private var sseBackView: CustomerSSEBackView? = null

    private val handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null// 在5秒后执行的任务
    private lateinit var cursorView: CustomerCursorView
    private lateinit var apngDrawable: APNGDrawable

    override fun onConversionStopSuccess() {
        sseBackView?.setThinkingText(getString(R.string.str_think_deep_0))

        viewBinding.llBottom.visibility = View.VISIBLE
        if (isNeedScroll) {
            viewBinding.etMsg.requestFocus()
            CommonUtils.showInputMethod(this, viewBinding.etMsg)
        }
        getPosition()
        nsvScroll()
        // The keyboard is shown only if the flag was true on entry. It is then reset so the next
        // completion defaults to showing it.
        isNeedScroll = true
        viewBinding.tvStop.visibility = View.GONE
        needStop = false
        currentStatus = -1
    }

    override fun sendContentError(errorCode: String, errorMsg: String?) {
        // For these four codes, a non-empty server message is shown as-is. Any other code always
        // gets the generic scene-specific resend text.
        when (errorCode) {
            "500", "1001", "1004", "1005" -> {
                // Assumes list holds at least one message. The cursor view is removed only while
                // the last message has no content yet, so partial text that has already arrived
                // stays on screen.
                if (list[list.size - 1].content.isEmpty()){
                    viewBinding.llContent.removeView(cursorView.root)
                }
                if (!errorMsg.isNullOrEmpty()) {
                    addBack(errorMsg)
                } else {
                    if ("img" == scenes) {
                        addBack(getString(R.string.str_gpt_img_end_plz_resend))
                    } else {
                        addBack(getString(R.string.str_conversation_end_plz_resend))
                    }
                }
            }
            else -> {
                if ("img" == scenes) {
                    addBack(getString(R.string.str_gpt_img_end_plz_resend))
                } else {
                    addBack(getString(R.string.str_conversation_end_plz_resend))
                }
            }
        }
    }

    override fun endConversationSuccess() {
        finish()
    }

    override fun endConversationError(errorMsg: String?) {
        ToastUtil.showCenterToast(this, errorMsg)
        finish()
    }

    override fun getHistorySuccess(list: List<GptModel.Data.Re>) {
        closeDialog()
        if (list.isEmpty()) {
            ToastUtil.showCenterToast(this, getString(R.string.str_no_data_now))
            return
        }
        if ("img" != scenes) {
            // Showing a dialog fragment that is already added would fail, so a repeat result is
            // only logged.
            if (chatDialog.isAdded) {
                KLog.d(TAG, "chatDialog 已经添加")
            } else {
                chatDialog.show(supportFragmentManager, "CHAT_AD_DIALOG")
                chatDialog.setData(list)
                chatDialog.setScenes(scenes, cachedUser.groupId)
            }
        } else {
            if (chatImgDialog.isAdded) {
                KLog.d(TAG, "chatDialog 已经添加")
            } else {
                chatImgDialog.show(supportFragmentManager, "CHAT_AD_DIALOG")
                chatImgDialog.setData(list)
                chatImgDialog.setScenes(scenes, cachedUser.groupId)
            }
        }
    }

    override fun getHistoryError(errorMsg: String?) {
        closeDialog()
        ToastUtil.showCenterToast(this, errorMsg)
    }

    override fun updateTitleSuccess() {
        // The dialog is reopened only when the rename started from the history dialog.
        if (isFromHistoryDialog) {
            chatDialog.refreshTitle()
            chatDialog.show(supportFragmentManager, "CHAT_AD_DIALOG")
            chatDialog.setScenes(scenes, cachedUser.groupId)
        }
        ToastUtil.showCenterToast(this, getString(R.string.str_rename_success))
    }

    override fun updateTitleError(errorMsg: String?) {
        ToastUtil.showCenterToast(this, errorMsg)
    }

    override fun updateImgTitleSuccess() {
        if (isFromHistoryDialog) {
            chatImgDialog.refreshImgTitle()
            chatImgDialog.show(supportFragmentManager, "CHAT_AD_DIALOG")
            chatImgDialog.setScenes(scenes, cachedUser.groupId)
        }
        ToastUtil.showCenterToast(this, getString(R.string.str_rename_success))
    }

    override fun updateImgTitleError(errorMsg: String?) {
        ToastUtil.showCenterToast(this, errorMsg)
    }


    override fun deleteSuccess() {
        getNewConversationId()

        // Views are cleared only when more than one child exists, but a new conversation id is
        // requested either way.
        if(viewBinding.llContent.childCount>1){
            viewBinding.llContent.removeAllViews()
            titleName = ""
            viewBinding.etMsg.setText("")
            isNeedScroll = true
        }
    }

    override fun deleteError(errorMsg: String?) {
        ToastUtil.showCenterToast(this, errorMsg)
    }

    override fun generateImagesSuccess(urlList: MutableList<String>, size: String) {
        addBackImages(urlList, size)
    }

    override fun generateImagesError(errorMsg: String?) {
        ToastUtil.showCenterToast(this, errorMsg)
        if (list[list.size - 1].content.isEmpty()){
            viewBinding.llContent.removeView(cursorView.root)
        }
        viewBinding.llBottom.visibility = View.VISIBLE
        if (isNeedScroll) {
            viewBinding.etMsg.requestFocus()
            CommonUtils.showInputMethod(this, viewBinding.etMsg)
        }
        getPosition()
        nsvScroll()
        isNeedScroll = true
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        // The soft keyboard is hidden before the default back handling runs.
        if (KeyboardUtils.isSoftShowing(this)) {
            KeyboardUtils.toggleInputMethods(this)
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // let on a non-null String always runs, so the conversation is closed on every destroy.
        conversationId.let { presenter.closeConversation(it) }
    }

    fun getPosition() {
        // This can be called before viewBinding is assigned, and the check makes that a no-op.
        if (::viewBinding.isInitialized) {
            val pos = viewBinding.etMsg.selectionStart
            val layout: Layout = viewBinding.etMsg.layout
            val line = layout.getLineForOffset(pos)
            val baseline = layout.getLineBaseline(line)
            val ascent = layout.getLineAscent(line)
            val x = layout.getPrimaryHorizontal(pos)
            // Ascent is negative, so this is the top of the caret's line. For example, baseline 50
            // and ascent -38 give y = 12.
            val y = (baseline + ascent).toFloat()
            KLog.d(TAG, "pos:$pos;;;x=$x;;;y=$y")

            val loader = AssetStreamLoader(mContext, "ic_cursor.png")
            apngDrawable = APNGDrawable(loader)
            viewBinding.ivCursor.setImageDrawable(apngDrawable)

            // x of 0 means the caret is at the start of a line, so the animation loops. Anywhere
            // else it stops and the delayed task is scheduled.
            if (x.toInt() == 0) {
                apngDrawable.isAutoPlay = true
                apngDrawable.loopLimit = Integer.MAX_VALUE
            } else {
                apngDrawable.stop()
                myRunnable()
            }
            // The cursor image sits 10 px right of the caret and 10 dp below the line top. For
            // example, x = 120, y = 12 at density 3 gives margins 130 and 42.
            CommonUtils.setMargins(viewBinding.ivCursor,
                x.toInt() + 10,
                y.toInt() + DeviceUtils.dp2px(mContext, 10),
                0,
                0)
        }
    }

    private fun myRunnable() {
        handler.removeCallbacks(runnable)
        // The wrapper reads the runnable field when it fires 5000 ms later, so it runs whatever is
        // assigned then. Nothing runs if the field is null.
        handler.postDelayed(object : Runnable {
            override fun run() {
                runnable?.run()
            }
        }, 5000)
    }

    companion object {
        private val TAG: String = CustomerGptActivity::class.java.simpleName
    }

}
