/*
 * Collects two signature images, one for the shop manager and one for a second signer, and hands
 * their paths to the host. Each sign button opens SignNameActivity through OvoRouter with a type
 * extra, and the result comes back as a SignNameEvent on EventBus whose type decides which path
 * field is filled and which button shows the rounded image. The submit button is enabled only when
 * both paths are non-blank, and it passes both paths to callback.onFinish. EventBus registration
 * lasts from onCreate to onDestroy.
 */
package com.teldatro.lib_patrol_shop.fragment

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.teldatro.event.shop.SignNameEvent
import com.teldatro.lib_patrol_shop.databinding.SignNameDialogFragmentBinding
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TakeNameDialogFragment : BaseChangeFragment() {
    /**
     * Path from INTENT_FROM_OTHER events; managerPath below holds the path from INTENT_FROM_NORMAL
     * events.
     */
    private var personPath: String? = null
    private lateinit var binding: SignNameDialogFragmentBinding

    private var managerPath: String? = null
    /**
     * Receives both paths on submit; getInstance sets it.
     */
    var callback: ISignNameCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus rejects registering a subscriber that is already registered, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun getLayoutId(): Int {
        return -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The root view is inflated once and reused, so binding stays tied to the same views.
        if (rootView == null) {
            binding = SignNameDialogFragmentBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun initViews() {
        // A click that CommonUtils.isFastRepeatClick(600) flags is dropped; the INTENT_FROM_NORMAL
        // extra must match the type checked in onEventMainThread so the result lands in
        // managerPath.
        binding.shopManagerSign.setOnClickListener { view: View? ->
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            OvoRouter.build("/lib_patrol_shop/SignNameActivity")
                .withString("type", "INTENT_FROM_NORMAL")
                .navigation()
        }
        // Same flow as the manager button, but the INTENT_FROM_OTHER extra routes the result into
        // personPath.
        binding.cruiseShopPersonSign.setOnClickListener { view: View? ->
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            OvoRouter.build("/lib_patrol_shop/SignNameActivity")
                .withString("type", "INTENT_FROM_OTHER")
                .navigation()
        }
        binding.cruiseShopSignSubmit.setOnClickListener { view: View? ->
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            // Passes the two paths as currently stored, manager first; they are not checked again
            // here.
            callback?.onFinish(managerPath, personPath)
        }
    }

    override fun addEvents() {}

    override fun handlerMessage(message: Message) {}

    override fun onRealResume() {}

    override fun onRealPause() {}

    /**
     * 签字回掉结果
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SignNameEvent?) {
        if (event == null) {
            return
        }
        // The path is stored even when blank; the image is loaded only for a non-blank path.
        if ("INTENT_FROM_NORMAL" == event.type) {
            managerPath = event.imagePath
            if (!StringUtils.isBlank(managerPath)) {
                ImageLoader.loadRound(activity as Context?, managerPath, binding.shopManagerSign, 15)
            }
        }
        if ("INTENT_FROM_OTHER" == event.type) {
            personPath = event.imagePath
            if (!StringUtils.isBlank(personPath)) {
                ImageLoader.loadRound(activity as Context?, personPath, binding.cruiseShopPersonSign, 15)
            }
        }
        //判断是否可点击
        if (StringUtils.isBlank(managerPath) || StringUtils.isBlank(personPath)) {
            binding.cruiseShopSignSubmit.isEnabled = false
            binding.cruiseShopSignSubmit.isClickable = false
        } else {
            binding.cruiseShopSignSubmit.isEnabled = true
            binding.cruiseShopSignSubmit.isClickable = true
        }
    }

    /**
     * onFinish is called by the submit button with the manager path first.
     */
    interface ISignNameCallback {
        fun onStartSign()
        fun onFinish(managerPath: String?, personPath: String?)
    }

    companion object {
        /**
         * Creates the fragment with its submit callback attached.
         */
        fun getInstance(callback: ISignNameCallback?): TakeNameDialogFragment {
            val fragment = TakeNameDialogFragment()
            fragment.callback = callback
            return fragment
        }
    }
}
