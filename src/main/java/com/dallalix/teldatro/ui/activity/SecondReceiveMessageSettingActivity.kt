/*
 * Edits one message type's receive-message setting, or its do-not-disturb setting, along with its
 * sub-types. initViews reads the mode from the "boolean" extra and the MessageConfigBean from the
 * "list" extra. It then sets the title, tip text and master switch state, and passes the bean's
 * childList to SecondMsgSettingAdapter. Toggling the master switch writes 1 or 0 into the chosen
 * flag on the adapter's items and their children, then sends one update for the parent type.
 * Per-item changes reported through the adapter callback are sent through the presenter. In
 * receive mode they can also switch off a child type and the master switch. Presenter failures
 * appear as a toast.
 */
package com.dallalix.teldatro.ui.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityReceiveMessageSettingSecondBinding
import com.dallalix.teldatro.ui.activity.iview.IUpdateMessgaeSettingView
import com.dallalix.teldatro.ui.activity.presenter.UpdateMessageSettingPresenter
import com.dallalix.teldatro.ui.adapter.SecondMsgSettingAdapter
import com.teldatro.model.message.MessageConfigBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.UISwitchView

class SecondReceiveMessageSettingActivity : BaseMvpBindingActivity<IUpdateMessgaeSettingView, UpdateMessageSettingPresenter, ActivityReceiveMessageSettingSecondBinding>(), IUpdateMessgaeSettingView {
    override fun createPresenter(): UpdateMessageSettingPresenter? {
        return UpdateMessageSettingPresenter()
    }

    lateinit var adapter: SecondMsgSettingAdapter
    var msgConfig: MessageConfigBean? = null
    /**
     * True selects noDisturbingFlag and false selects receiveMessageFlag. It is set in initViews
     * and read by every handler.
     */
    var isDisturb: Boolean = false
    override fun getFailureMsg(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    override fun addEvents() {
        binding.usvItem.setOnStateChangedListener(object : UISwitchView.OnStateChangedListener {
            override fun toggleToOn(view: View?) {
                binding.usvItem.isOpened = true
                val integer = 1
                // The cascade reaches two levels: each adapter item and the entries of its
                // childList. Deeper nesting is not touched.
                for (child in adapter.mList) {
                    if (isDisturb) {
                        child.noDisturbingFlag = integer
                    } else {
                        child.receiveMessageFlag = integer
                    }
                    child.childList?.let {
                        for (child1 in it) {
                            if (isDisturb) {
                                child1.noDisturbingFlag = integer
                            } else {
                                child1.receiveMessageFlag = integer
                            }
                        }
                    }
                }
                // The adapter receives the new switch state, which updateAbleClick uses after the
                // flags change.
                adapter.updateAbleClick(binding.usvItem.isOpened)
                adapter.notifyDataSetChanged()
                // For the parent type, the flag value goes in the third argument in disturb mode
                // and the fourth in receive mode, with the other left null. messageTypeId!! throws
                // if msgConfig or its id is null.
                if (isDisturb) {
                    presenter.updateMessageConfig(this@SecondReceiveMessageSettingActivity,
                            msgConfig?.messageTypeId!!, integer, null)
                } else {
                    presenter.updateMessageConfig(this@SecondReceiveMessageSettingActivity,
                            msgConfig?.messageTypeId!!, null, integer)
                }
            }

            override fun toggleToOff(view: View?) {
                binding.usvItem.isOpened = false
                // This handler mirrors toggleToOn but writes 0 everywhere.
                val integer = 0
                for (child in adapter.mList) {
                    if (isDisturb) {
                        child.noDisturbingFlag = integer
                    } else {
                        child.receiveMessageFlag = integer
                    }
                    child.childList?.let {
                        for (child1 in it) {
                            if (isDisturb) {
                                child1.noDisturbingFlag = integer
                            } else {
                                child1.receiveMessageFlag = integer
                            }
                        }
                    }
                }
                adapter.updateAbleClick(binding.usvItem.isOpened)
                adapter.notifyDataSetChanged()
                if (isDisturb) {
                    presenter.updateMessageConfig(this@SecondReceiveMessageSettingActivity,
                            msgConfig?.messageTypeId!!, integer, null)
                } else {
                    presenter.updateMessageConfig(this@SecondReceiveMessageSettingActivity,
                            msgConfig?.messageTypeId!!, null, integer)
                }
            }
        })
    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun dealClickAction(view: View?) {

    }

    override fun initViews() {

        // The mode defaults to receive-message when the extra is missing.
        isDisturb = getIntent().getBooleanExtra("boolean", false)
        var serializableExtra = getIntent()?.getSerializableExtra("list")
        serializableExtra?.let {
            // msgConfig stays null when the "list" extra is absent, and the null-safe reads below
            // then yield null.
            msgConfig = it as MessageConfigBean
        }

        if (isDisturb) {
            setTitle(getString(R.string.msg_disturb_setting))
            binding.tvTip.text = getString(R.string.turn_off_notification_bar_no_pushed_message_receive_no_affecte)
            // The switch starts on only when the flag is exactly 1. In this mode the switch is
            // hidden, so its toggle handlers cannot be tapped.
            binding.usvItem.isOpened = if (msgConfig?.noDisturbingFlag == 1) true else false
            binding.usvItem.visibility = View.GONE
        } else {
            setTitle(getString(R.string.receive_message_setting))
            binding.tvTip.text = getString(R.string.turn_off_no_message_receive_missed_messages_cannot_recovered)
            binding.usvItem.isOpened = if (msgConfig?.receiveMessageFlag == 1) true else false

        }

        binding.tvName.text = msgConfig?.name
        // The callback supplies, in order, a list index, a type id, a flag value and two booleans.
        // The type id and value go to the presenter in the slot matching the current mode.
        adapter = SecondMsgSettingAdapter(this, isDisturb) { index, typeA, typeB, flag1, flag2 ->
            //受消息set之后，更新父类的开关
            if (isDisturb) {
                presenter.updateMessageConfig(this, typeA, typeB, null)
            } else {
                presenter.updateMessageConfig(this, typeA, null, typeB)
                // When flag1 is set, the entry at index in msgConfig.childList also gets a receive
                // value of 0. This is the same list that refreshList gives the adapter below.
                if (flag1) {
                    msgConfig?.childList?.let {
                        it[index]?.let { child ->
                            presenter.updateMessageConfig(this, child.messageTypeId, null, 0)
                        }
                    }
                }
                // When flag2 is set, the master switch turns off and the parent type gets a
                // receive value of 0. Unlike the switch handlers, this does not rewrite the items'
                // flags.
                if (flag2) {
                    binding.usvItem.isOpened = false
                    adapter.updateAbleClick(binding.usvItem.isOpened)
                    msgConfig?.let {
                        presenter.updateMessageConfig(this, it.messageTypeId, null, 0)
                    }
                }
            }
        }
        binding.recycle.layoutManager = LinearLayoutManager(this)
        binding.recycle.adapter = adapter
        // The list is loaded first, then updateAbleClick gets the initial switch state computed
        // above.
        adapter.refreshList(msgConfig?.childList)
        adapter.updateAbleClick(binding.usvItem.isOpened)

    }


}
