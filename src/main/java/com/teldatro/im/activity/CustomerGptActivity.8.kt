package com.teldatro.im.activity

import android.app.Activity
import android.view.View
import com.teldatro.event.CustomerGptEvent
import com.teldatro.im.R
import com.teldatro.im.databinding.ActivityCustomerBinding
import com.teldatro.im.databinding.PopWindowMoreBinding
import com.teldatro.im.iview.ICustomerGPTView
import com.teldatro.im.presenter.ICustomerPresenter
import com.teldatro.im.view.ChatHistoryDialog
import com.teldatro.im.view.ChatImgHistoryDialog
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomerGptActivity : BaseMvpActivity<ICustomerGPTView, ICustomerPresenter>(),
    ICustomerGPTView, CommonPopupWindow.ViewInterface {

    companion object {
        val TAG: String = CustomerGptActivity::class.java.simpleName
    }

    /**
     * Must be initialised before changeScenes or the event handler run, as must popMoreBinding and
     * both dialogs.
     */
    lateinit var viewBinding: ActivityCustomerBinding

    var isNeedScroll = true

    private var scenes = ""

    private var titleName = "";

    private lateinit var popMoreBinding: PopWindowMoreBinding

    private lateinit var chatDialog: ChatHistoryDialog
    private lateinit var chatImgDialog: ChatImgHistoryDialog

    /**
     * Makes every management entry in the more-popup visible.
     */
    private fun showItem() {
        popMoreBinding.tvTitle.visibility = View.VISIBLE
        popMoreBinding.viewTop.visibility = View.VISIBLE
        popMoreBinding.tvRename.visibility = View.VISIBLE
        popMoreBinding.tvDelete.visibility = View.VISIBLE
        popMoreBinding.tvHistory.visibility = View.VISIBLE
        popMoreBinding.tvNewOne.visibility = View.VISIBLE
    }


    /**
     * EventBus delivers on the main thread because the handler edits views. A null event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CustomerGptEvent?) {
        if (event == null) return
        viewBinding.etMsg.setText("")
        // Scenes other than "chat" and "ads" leave the current hint unchanged.
        if (event.scenes == "chat") {
            viewBinding.etMsg.hint = getString(R.string.str_i_want_ask)
        } else if (event.scenes == "ads") {
            viewBinding.etMsg.hint = getString(R.string.str_write_ad_chat)
        }
        ToastUtil.showCenterToast(
            this@CustomerGptActivity as Activity,
            getString(R.string.str_start_new_conversion)
        )
        // The list is cleared only when it has more than one child. With zero or one child,
        // titleName and isNeedScroll keep their values.
        if (viewBinding.llContent.childCount > 1) {
            viewBinding.llContent.removeAllViews()
            titleName = ""
            isNeedScroll = true
        }
        // scenes still holds the previous scene when getNewConversationId runs.
        getNewConversationId()
        scenes = event.scenes
        KLog.d(TAG, "scenes2:$scenes")
        // This path always updates chatDialog, never chatImgDialog, whatever the scene.
        chatDialog.setScenes(scenes, cachedUser.groupId)
    }

    /**
     * Each scene hides its own switch entry in the bottom bar and the popup, and shows the other
     * two. An unknown scene leaves visibilities as they are but still resets the conversation
     * below.
     */
    private fun changeScenes(scene: String) {
        when (scene) {
            "chat" -> {
                viewBinding.etMsg.hint = getString(R.string.str_i_want_ask)

                viewBinding.tvBtmAiChat.visibility = View.GONE
                viewBinding.tvBtmAiAd.visibility = View.VISIBLE
                viewBinding.tvBtmAiPoster.visibility = View.VISIBLE
                viewBinding.llGenerateImgBottom.visibility = View.GONE
                // INVISIBLE rather than GONE keeps the word-count area's space in the layout.
                viewBinding.llWordsSize.visibility = View.INVISIBLE

                popMoreBinding.tvAiChat.visibility = View.GONE
                popMoreBinding.viewAiChat.visibility = View.GONE
                popMoreBinding.tvAiAd.visibility = View.VISIBLE
                popMoreBinding.viewAiAd.visibility = View.VISIBLE
                popMoreBinding.tvAiPoster.visibility = View.VISIBLE
                popMoreBinding.viewAiPoster.visibility = View.VISIBLE

                // Deep think is offered only in the "chat" scene.
                viewBinding.llDeepThink.visibility = View.VISIBLE
            }

            "ads" -> {
                viewBinding.etMsg.hint = getString(R.string.str_write_ad_chat)

                viewBinding.tvBtmAiChat.visibility = View.VISIBLE
                viewBinding.tvBtmAiAd.visibility = View.GONE
                viewBinding.tvBtmAiPoster.visibility = View.VISIBLE
                viewBinding.llGenerateImgBottom.visibility = View.GONE
                viewBinding.llWordsSize.visibility = View.INVISIBLE

                popMoreBinding.tvAiChat.visibility = View.VISIBLE
                popMoreBinding.viewAiChat.visibility = View.VISIBLE
                popMoreBinding.tvAiAd.visibility = View.GONE
                popMoreBinding.viewAiAd.visibility = View.GONE
                popMoreBinding.tvAiPoster.visibility = View.VISIBLE
                popMoreBinding.viewAiPoster.visibility = View.VISIBLE

                viewBinding.llDeepThink.visibility = View.GONE
            }

            "img" -> {
                viewBinding.etMsg.hint = getString(R.string.str_generate_poster_chat)

                viewBinding.tvBtmAiChat.visibility = View.VISIBLE
                viewBinding.tvBtmAiAd.visibility = View.VISIBLE
                viewBinding.tvBtmAiPoster.visibility = View.GONE
                viewBinding.llGenerateImgBottom.visibility = View.VISIBLE
                viewBinding.llWordsSize.visibility = View.INVISIBLE

                popMoreBinding.tvAiChat.visibility = View.VISIBLE
                popMoreBinding.viewAiChat.visibility = View.VISIBLE
                popMoreBinding.tvAiAd.visibility = View.VISIBLE
                popMoreBinding.viewAiAd.visibility = View.VISIBLE
                popMoreBinding.tvAiPoster.visibility = View.GONE
                popMoreBinding.viewAiPoster.visibility = View.GONE

                viewBinding.llDeepThink.visibility = View.GONE
            }
        }

        ToastUtil.showCenterToast(
            this@CustomerGptActivity as Activity,
            getString(R.string.str_start_new_conversion)
        )
        viewBinding.llBtmAi.visibility = View.VISIBLE
        viewBinding.llBottom.visibility = View.VISIBLE
        // Unlike the event handler, this clears the content unconditionally.
        viewBinding.llContent.removeAllViews()
        titleName = ""
        isNeedScroll = true
        getNewConversationId()
        scenes = scene
        KLog.d(TAG, "scenes2:$scene")
        viewBinding.etMsg.setText("")
        // "img" history goes to chatImgDialog. Every other scene goes to chatDialog.
        if (scenes != "img") {
            chatDialog.setScenes(scenes, cachedUser.groupId)
        } else {
            chatImgDialog.setScenes(scenes, cachedUser.groupId)
        }
    }

    override fun provideContentViewId(): Int {
        return -1
    }

    override fun dealClickAction(v: View) {

    }

    override fun onSSEEventClosed() {

    }


    override fun onConversionCloseSuccess() {

    }

    override fun onClick(view: View) {

    }


}
