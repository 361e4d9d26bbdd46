package com.teldatro.im.activity

import android.view.View
import com.teldatro.im.R
import com.teldatro.im.databinding.ActivityCustomerBinding
import com.teldatro.im.databinding.PopWindowMoreBinding
import com.teldatro.im.iview.ICustomerGPTView
import com.teldatro.im.presenter.ICustomerPresenter
import com.teldatro.im.view.ReNameDialog
import com.teldatro.im.widgets.DeleteDialog
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.ClickUtil
import com.teldatro.utils.KeyboardUtils
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog

class CustomerGptActivity : BaseMvpActivity<ICustomerGPTView?, ICustomerPresenter>(),
    ICustomerGPTView, CommonPopupWindow.ViewInterface {

    companion object {
        private val TAG: String = CustomerGptActivity::class.java.simpleName
    }
    private var isFromHistoryDialog = false
    private lateinit var popMoreBinding: PopWindowMoreBinding
    private lateinit var popupWindowMore: CommonPopupWindow

    private lateinit var viewBinding: ActivityCustomerBinding

    /**
     * 当前的场景  chat  ads  img
     */
    private var scenes = ""
    private var conversationId = ""

    /**
     * Reset to true when a new conversation clears the content.
     */
    private var isNeedScroll = true

    /**
     * 标题
     */
    private var titleName = ""

    override fun getChildView(view: View, layoutResId: Int) {
        ClickUtil.setOnClickListener(
            popMoreBinding.tvRename, popMoreBinding.tvDelete, popMoreBinding.tvHistory,
            popMoreBinding.tvNewOne, popMoreBinding.tvAiChat, popMoreBinding.tvAiAd,
            popMoreBinding.tvAiPoster, popMoreBinding.tvChatCustomer
        ) {
            // The listener lambda's receiver is the clicked view, so each branch matches one menu
            // entry. The activity is always reached through this@CustomerGptActivity.
            when (this) {
                // 重命名
                popMoreBinding.tvRename -> {
                    popupWindowMore.dismiss()
                    // Marks that this rename was started from the menu, not from the history
                    // dialog.
                    isFromHistoryDialog = false
                    ReNameDialog(this@CustomerGptActivity, titleName) {
                        // The "img" scene uses separate image requests without a scene argument.
                        // Every other scene passes scenes through.
                        if (scenes != "img") {
                            presenter.updateTitle(
                                it, conversationId, scenes, cachedUser.groupId
                            )
                        } else {
                            presenter.updateImgTitle(
                                it, conversationId, cachedUser.groupId
                            )
                        }
                        // The local title is changed as soon as the rename request is sent. The
                        // next rename dialog therefore opens with the new name.
                        titleName = it
                    }.show(supportFragmentManager, "RENAME_DIALOG")
                }
                // 删除
                popMoreBinding.tvDelete -> {
                    popupWindowMore.dismiss()
                    DeleteDialog {
                        if (scenes != "img") {
                            presenter.delete(
                                conversationId, scenes, cachedUser.groupId
                            )
                        } else {
                            presenter.deleteImg(conversationId, cachedUser.groupId)
                        }
                        KLog.d(TAG, "删除")
                    }.show(supportFragmentManager, "deleteDialog")
                }
                // 获取历史会话
                popMoreBinding.tvHistory -> {
                    // The loading dialog is shown before the history request is sent.
                    startDialog(getString(R.string.dialog_load_message))
                    popupWindowMore.dismiss()
                    if (scenes != "img") {
                        presenter.getHistory(scenes, cachedUser.groupId)
                    } else {
                        presenter.getImgHistory(cachedUser.groupId)
                    }
                    // toggleInputMethods flips the keyboard state, so it is called only when the
                    // keyboard is showing. Calling it otherwise would open the keyboard.
                    if (KeyboardUtils.isSoftShowing(this@CustomerGptActivity)) {
                        KeyboardUtils.toggleInputMethods(
                            this@CustomerGptActivity
                        )
                    }
                }
                // 获取一个新会话
                popMoreBinding.tvNewOne -> {
                    popupWindowMore.dismiss()
                    // A new conversation always shows the AI bottom bar, whatever the content
                    // count.
                    viewBinding.llBtmAi.visibility = View.VISIBLE
                    //创建一个新会话
                    getNewConversationId()
                    // The content is cleared only when it holds more than one child. With 0 or 1
                    // child, the views, the title, the input text and the scroll flag are all left
                    // as they are.
                    if (viewBinding.llContent.childCount > 1) {
                        viewBinding.llContent.removeAllViews()
                        titleName = ""
                        viewBinding.etMsg.setText("")
                        isNeedScroll = true
                    }
                    if (viewBinding.llBottom.visibility != View.VISIBLE) {
                        viewBinding.llBottom.visibility = View.VISIBLE
                    }

                }
                // ai 对话
                popMoreBinding.tvAiChat -> {
                    popupWindowMore.dismiss()
                    // Each scene switch hides that scene's own menu entry and its divider, and
                    // shows the other two.
                    changeScenes("chat")

                    //更改菜单项状态
                    popMoreBinding.tvAiChat.visibility = View.GONE
                    popMoreBinding.viewAiChat.visibility = View.GONE
                    popMoreBinding.tvAiAd.visibility = View.VISIBLE
                    popMoreBinding.viewAiAd.visibility = View.VISIBLE
                    popMoreBinding.tvAiPoster.visibility = View.VISIBLE
                    popMoreBinding.viewAiPoster.visibility = View.VISIBLE
                }
                // ai 广告
                popMoreBinding.tvAiAd -> {
                    popupWindowMore.dismiss()
                    changeScenes("ads")

                    //更改菜单项状态
                    popMoreBinding.tvAiChat.visibility = View.VISIBLE
                    popMoreBinding.viewAiChat.visibility = View.VISIBLE
                    popMoreBinding.tvAiAd.visibility = View.GONE
                    popMoreBinding.viewAiAd.visibility = View.GONE
                    popMoreBinding.tvAiPoster.visibility = View.VISIBLE
                    popMoreBinding.viewAiPoster.visibility = View.VISIBLE

                }
                // ai 海报
                popMoreBinding.tvAiPoster -> {
                    popupWindowMore.dismiss()
                    changeScenes("img")

                    //更改菜单项状态
                    popMoreBinding.tvAiChat.visibility = View.VISIBLE
                    popMoreBinding.viewAiChat.visibility = View.VISIBLE
                    popMoreBinding.tvAiAd.visibility = View.VISIBLE
                    popMoreBinding.viewAiAd.visibility = View.VISIBLE
                    popMoreBinding.tvAiPoster.visibility = View.GONE
                    popMoreBinding.viewAiPoster.visibility = View.GONE

                }
                // ai 聊天 私信客户
                popMoreBinding.tvChatCustomer -> {
                    popupWindowMore.dismiss()
                    readyGo(SessionActivity::class.java)
                }
            }
        }
    }

    /**
     * 决定需要隐藏的item
     */
    private fun hideItem() {
        // Only the history entry stays visible. Title, rename, delete and new-conversation entries
        // are hidden.
        popMoreBinding.tvTitle.visibility = View.GONE
        popMoreBinding.viewTop.visibility = View.GONE
        popMoreBinding.tvRename.visibility = View.GONE
        popMoreBinding.tvDelete.visibility = View.GONE
        popMoreBinding.tvHistory.visibility = View.VISIBLE
        popMoreBinding.tvNewOne.visibility = View.GONE
    }
}
