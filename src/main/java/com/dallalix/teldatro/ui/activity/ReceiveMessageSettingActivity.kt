/*
 * Lists message categories whose notification settings can be changed, in one of two modes chosen
 * by the boolean intent extra: do-not-disturb or receiving. The mode sets the title and tip text
 * and is passed on to SecondReceiveMessageSettingActivity together with the tapped entry. The
 * presenter fetches the configuration on every resume and hands the result back through
 * getMessageConfig, which refreshes the adapter, or through getFailureMsg, which shows a toast.
 */
package com.dallalix.teldatro.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityReceiveMessageSettingBinding
import com.dallalix.teldatro.ui.activity.iview.IReceviceMessgaeSettingView
import com.dallalix.teldatro.ui.activity.presenter.ReceviceMessageSettingPresenter
import com.dallalix.teldatro.ui.adapter.FristMsgSettingAdapter
import com.teldatro.model.message.MessageConfigBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil

/**
 * 消息免打扰 消息通知接受设置
 */
class ReceiveMessageSettingActivity : BaseMvpBindingActivity<IReceviceMessgaeSettingView, ReceviceMessageSettingPresenter, ActivityReceiveMessageSettingBinding>(), IReceviceMessgaeSettingView {


    /**
     * Set from the "boolean" extra in getIntentData; initViews reads it, so the extra must be read
     * before the views are built.
     */
    var isDisturb: Boolean = false


    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the second screen, so the list is
        // fetched again at that point.
        presenter.getUserMessageConfig(this)
    }
    override fun addEvents() {
    }

    override fun initViews() {
        if (isDisturb) {
            setTitle(getString(R.string.msg_disturb_setting))
            binding.tvTip.text = getString(R.string.turn_off_notification_bar_no_pushed_message_receive_no_affecte)
        } else {
            setTitle(getString(R.string.receive_message_setting))
            binding.tvTip.text = getString(R.string.turn_off_no_message_receive_missed_messages_cannot_recovered)
        }
        // The click value is converted to a list index, and the entry at that index goes to the
        // next screen under "list" with the same "boolean" mode flag.
        adapter = FristMsgSettingAdapter(this) {
            val position = it.toInt()
            val bundle = Bundle()
            bundle.putBoolean("boolean", isDisturb)
            bundle.putSerializable("list", adapter.mList[position])
            readyGo(SecondReceiveMessageSettingActivity::class.java, bundle)
        }
        binding.recycle.layoutManager = LinearLayoutManager(this)
        binding.recycle.adapter = adapter
    }

    override fun dealClickAction(v: View?) {
    }

    override fun createPresenter() = ReceviceMessageSettingPresenter()

    override fun getIntentData(bundle: Bundle) {
        isDisturb = bundle.getBoolean("boolean")
    }

    lateinit var adapter: FristMsgSettingAdapter
    /**
     * Called back by the presenter; the list may be null and is handed to refreshList as it is.
     */
    override fun getMessageConfig(list: List<MessageConfigBean>?) {
        adapter.refreshList(list)
    }

    override fun getFailureMsg(msg: String) {
        ToastUtil.showToast(this, msg)
    }
}
