/*
 * A custom view that shows one message string in its binding's tv text view; setMsgData stores the
 * text and reruns initialize to display it.
 */
package com.teldatro.im.view

import android.content.Context
import android.view.View
import com.teldatro.im.databinding.ItemCustomerBackErrorBinding
import com.teldatro.ui.base.BaseCustomView

class CustomerBackErrorView(val ctx : Context,val callback : (Int) -> Unit = {

}):BaseCustomView<ItemCustomerBackErrorBinding>(ctx) {
    // Null until setMsgData runs, and a null text shows as empty.
    private var content : String? = null
    fun setMsgData(msg : String) {
        content = msg
        initialize()
    }
    override fun initialize() {
        binding.tv.text = content
    }

    override fun onDestory() {

    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun getThisChildObject(): Any {
        return this
    }

    override fun dealClickAction(v: View) {

    }
}
