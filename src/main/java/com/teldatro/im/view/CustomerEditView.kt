/*
 * Input footer that shows the cached user's avatar and sends typed text. The avatar load passes
 * the user's thumbUrl, which is null when no user is cached, together with R.drawable.my_face.
 * When the keyboard's send action fires with non-empty text, the text goes to etCallback and the
 * field is cleared.
 */
package com.teldatro.im.view

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import com.teldatro.im.R
import com.teldatro.im.databinding.ItemCustomerFooterBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.LoginUtils

class CustomerEditView(val ctx: Context, val etCallback: (content: String) -> Unit = {}) :
    BaseCustomView<ItemCustomerFooterBinding>(ctx) {
    private var msg: String? = null

    fun setMsgData(msg: String) {
        this.msg = msg
        initialize()
    }
    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun initialize() {
        val user: User? = LoginUtils.getCachedUser()
        ImageLoader.loadCircle(ctx, user?.thumbUrl, binding.sivAvatarMe, R.drawable.my_face);
        // The listener returns true for every action id, so other editor actions are also reported
        // as handled, but they do nothing.
        binding.etMsg.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // Empty input is ignored; the field is cleared only after a successful send.
                if (v.text.isNotEmpty()) {
                    etCallback(v.text.toString())
                    binding.etMsg.setText("")
                }
            }
            true
        }
    }

    override fun dealClickAction(v: View) {

    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun onDestory() {

    }
}
