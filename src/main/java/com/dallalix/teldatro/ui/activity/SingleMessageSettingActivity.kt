/*
 * Shows and edits the settings of one message group, which arrives as a serialized MsgGroupVoX
 * under the intent key "data". initViews reads that bean, sets the title and the pin switch from
 * it, and asks the presenter for the stored config; the presenter answers through
 * getSingleMessageConfig, which sets the other three switches. The do-not-disturb, important and
 * receive switches change a flag on the bean, send one update through the presenter and post the
 * changed bean on EventBus. The pin switch instead adds or removes a MsgStick row in the local
 * Room database on an IO coroutine and then posts WdzReadMsgEvent.
 */
package com.dallalix.teldatro.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dallalix.teldatro.databinding.ActivitySingleMessageSettingBinding
import com.dallalix.teldatro.ui.activity.iview.ISingleMsgSettingView
import com.dallalix.teldatro.ui.activity.presenter.SingleMsgSettingPresenter
import com.teldatro.event.wdzmsg.WdzReadMsgEvent
import com.teldatro.model.conversation.MsgGroupVoX
import com.teldatro.model.conversation.SingleMsgConfig
import com.teldatro.roomdb.AppDatabase
import com.teldatro.roomdb.model.MsgStick
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.UISwitchView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SingleMessageSettingActivity : BaseMvpBindingActivity<ISingleMsgSettingView, SingleMsgSettingPresenter, ActivitySingleMessageSettingBinding>(), ISingleMsgSettingView {

    /**
     * Null until initViews runs; every listener reads it, and the pin listeners use !!, so they
     * throw if it is still null.
     */
    var systemMsgBean: MsgGroupVoX? = null

    override fun addEvents() {
        binding.usvDisturb
                .setOnStateChangedListener(
                        object : UISwitchView.OnStateChangedListener {
                            override fun toggleToOn(view: View?) {
                                binding.usvDisturb.setOpened(true)
                                systemMsgBean?.noDisturbingFlag = 1
                                // The presenter takes the flags in the order do-not-disturb,
                                // receive, important; only the one being changed is non-null, so
                                // this call sends 1 in the third slot and null in the other two.
                                presenter.updateMessageConfig(this@SingleMessageSettingActivity, systemMsgBean?.messageTypeId, 1, null, null)
                                // The bean is posted right after the call, with its flag already
                                // changed locally.
                                EventBus.getDefault().post(systemMsgBean)
                            }

                            override fun toggleToOff(view: View?) {
                                binding.usvDisturb.setOpened(false)
                                systemMsgBean?.noDisturbingFlag = 0
                                presenter.updateMessageConfig(this@SingleMessageSettingActivity, systemMsgBean?.messageTypeId, 0, null, null)
                                EventBus.getDefault().post(systemMsgBean)
                            }
                        }
                )

        binding.usvImportant
                .setOnStateChangedListener(
                        object : UISwitchView.OnStateChangedListener {
                            override fun toggleToOn(view: View?) {
                                binding.usvImportant.setOpened(true)
                                systemMsgBean?.importantFlag = 1
                                // The important flag goes in the fifth slot, with do-not-disturb
                                // and receive left null.
                                presenter.updateMessageConfig(this@SingleMessageSettingActivity, systemMsgBean?.messageTypeId, null, null, 1)
                                EventBus.getDefault().post(systemMsgBean)
                            }

                            override fun toggleToOff(view: View?) {
                                binding.usvImportant.setOpened(false)
                                systemMsgBean?.importantFlag = 0
                                presenter.updateMessageConfig(this@SingleMessageSettingActivity, systemMsgBean?.messageTypeId, null, null, 0)
                                EventBus.getDefault().post(systemMsgBean)
                            }
                        }
                )

        // Pinning to top is stored in the local database
        binding.usvTop
                .setOnStateChangedListener(
                        object : UISwitchView.OnStateChangedListener {
                            override fun toggleToOn(view: View?) {
                                binding.usvTop.setOpened(true)
                                // Room work runs on Dispatchers.IO, off the main thread;
                                // lifecycleScope cancels the coroutine if the activity is
                                // destroyed.
                                lifecycleScope.launch(Dispatchers.IO) {
                                    val msgStickDao = AppDatabase.getDatabase(this@SingleMessageSettingActivity).msgStickDao()
                                    // The row links the group code to the cached user id,
                                    // converted with toInt().
                                    msgStickDao.insert(MsgStick(null, systemMsgBean!!.msgGroupCode, LoginUtils.getCachedUserId().toInt()))
                                    // Posted from the IO thread, only after the insert returns.
                                    EventBus.getDefault().post(WdzReadMsgEvent())
                                }
                            }

                            override fun toggleToOff(view: View?) {
                                binding.usvTop.setOpened(false)
                                lifecycleScope.launch(Dispatchers.IO) {
                                    val msgStickDao = AppDatabase.getDatabase(this@SingleMessageSettingActivity).msgStickDao()
                                    // Looks up the row by group code only; if none is found,
                                    // nothing is deleted but the event is still posted.
                                    val msgStick = msgStickDao.findTopGroup(systemMsgBean!!.msgGroupCode)
                                    if (msgStick != null) {
                                        AppDatabase.getDatabase(this@SingleMessageSettingActivity).msgStickDao().delete(msgStick)
                                    }
                                    EventBus.getDefault().post(WdzReadMsgEvent())
                                }
                            }
                        }
                )

        binding.usvMessage
                .setOnStateChangedListener(
                        object : UISwitchView.OnStateChangedListener {
                            override fun toggleToOn(view: View?) {
                                binding.usvMessage.setOpened(true)
                                systemMsgBean?.receiveMessageFlag = 1
                                // The receive flag goes in the fourth slot, with the other two
                                // null.
                                presenter.updateMessageConfig(this@SingleMessageSettingActivity, systemMsgBean?.messageTypeId, null, 1, null)
                                EventBus.getDefault().post(systemMsgBean)
                            }

                            override fun toggleToOff(view: View?) {
                                binding.usvMessage.setOpened(false)
                                systemMsgBean?.receiveMessageFlag = 0
                                presenter.updateMessageConfig(this@SingleMessageSettingActivity, systemMsgBean?.messageTypeId, null, 0, null)
                                EventBus.getDefault().post(systemMsgBean)
                            }
                        }
                )
    }

    override fun initViews() {
        // The cast is to a non-null type, so a missing extra or one of another type throws here.
        systemMsgBean = intent.getSerializableExtra("data") as MsgGroupVoX
        setTitle(systemMsgBean?.msgGroupName)
        // The pin state comes from the bean's msgTop, where 1 means on, not from the database; the
        // other three switches wait for the presenter's answer.
        binding.usvTop.setOpened(systemMsgBean?.msgTop == 1)
        presenter.getSingleMessageConfig(this, systemMsgBean?.msgGroupCode)
    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun createPresenter(): SingleMsgSettingPresenter? {
        return SingleMsgSettingPresenter()
    }

    override fun onClick(view: View) {

    }

    override fun dealClickAction(viewId: View?) {

    }

    override fun getSingleMessageConfig(singleMsgConfig: SingleMsgConfig?) {
        // Throws if the presenter passes null. A flag counts as on only when it equals 1; any
        // other value turns the switch off. The important switch reads importanceFlag here, while
        // its listener writes importantFlag on the bean.
        binding.usvDisturb.setOpened(singleMsgConfig!!.noDisturbingFlag == 1)
        binding.usvImportant.setOpened(singleMsgConfig!!.importanceFlag == 1)
        binding.usvMessage.setOpened(singleMsgConfig!!.receiveMessageFlag == 1)
    }

    override fun getFailureMsg(msg: String) {
        // Shows the presenter's error text as a toast; the switches keep the state the user set.
        ToastUtil.showToast(this, msg)
    }
}
