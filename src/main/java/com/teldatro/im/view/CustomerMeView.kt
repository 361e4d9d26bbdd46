/*
 * Shows the user's own message bubble. setMsgData stores the text and calls initialize, which sets
 * the text, loads the cached user's avatar with R.drawable.my_face passed alongside it, and
 * forwards taps and long presses to the constructor callbacks.
 */
package com.teldatro.im.view

import android.content.Context
import android.view.View
import com.teldatro.im.R
import com.teldatro.im.databinding.ItemCustomerMeBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.LoginUtils

class CustomerMeView(val ctx: Context,
    val longClickCallback: (content: String) -> Unit ={},
    val clickCallback: () -> Unit ={}
) : BaseCustomView<ItemCustomerMeBinding>(ctx) {
    private var msg: String? = null

    fun setMsgData(msg: String) {
        this.msg = msg
        initialize()
    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun initialize() {
        binding.tvContentRight1.text = msg
        val user: User? = LoginUtils.getCachedUser()
        ImageLoader.loadCircle(ctx, user?.thumbUrl, binding.sivAvatarRight1, R.drawable.my_face);
        binding.tvContentRight1.setOnClickListener {
            clickCallback()
        }
        binding.tvContentRight1.setOnLongClickListener {
            // Throws if msg is null, which happens when initialize ran without setMsgData.
            longClickCallback(msg!!)
            // Returning true consumes the long press, so the click callback does not also fire.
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
