/*
 * Provides a filter screen for searching membership messages: the user picks gender, blacklist
 * status, order, identity, tags and shop, and types ranges for total and average consumption. All
 * choices accumulate in one MemberShipMessageSearchEvent, which is restored from the launching
 * intent if present and otherwise created empty. The presenter calls back into getGender,
 * getBlackList, getIdentity and getOrder to build the drop-down dialogs, whose selection callbacks
 * write into that event. Tag and shop choices arrive from other screens as EventBus events. Every
 * call to finish copies the typed ranges into the event and posts it on the default EventBus.
 */
package com.teldatro.libmembermanage.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.event.membership.MemberShipMessageSearchEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.libmembermanage.R
import com.teldatro.libmembermanage.icruiseview.IMemberShipMessageSearchView
import com.teldatro.libmembermanage.presenter.MemberShipMessageSearchPresenter
import com.teldatro.model.membership.AllVipTagsListBean
import com.teldatro.model.membership.AllVipTagsListModel
import com.teldatro.model.ungroup.MemberShipSearchModel
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.member.dialog.DialogMultiDownView
import com.teldatro.widget.member.dialog.DialogSingleDownView
import com.teldatro.widget.member.dialog.MultiDialogInterface
import com.teldatro.widget.member.dialog.SingleDialogInterface

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MemberShipMessageSearchActivity : BaseMvpActivity<IMemberShipMessageSearchView, MemberShipMessageSearchPresenter>(), IMemberShipMessageSearchView {

    lateinit var mAvgConsumeMaxEt: EditText
    lateinit var mAvgConsumeMinEt: EditText
    lateinit var mTotalConsumeMaxEt: EditText
    lateinit var mTotalConsumeMinEt: EditText
    lateinit var mBlackListTv: TextView
    lateinit var mConfirmTv: TextView
    lateinit var mGenderTv: TextView
    lateinit var mIdentityTv: TextView
    lateinit var mLabTv: TextView
    lateinit var mOrderTv: TextView
    lateinit var mResetTv: TextView
    lateinit var mShopTv: TextView
    private var mBlackListDialog: DialogSingleDownView? = null
    /**
     * The filter being edited. It is set in initViews, changed by the dialog callbacks and the tag
     * subscriber, cleared field by field on reset, and posted by postResult.
     */
    private var mEvent: MemberShipMessageSearchEvent? = null
    private var mGenderDialog: DialogSingleDownView? = null
    private var mIdentityDialog: DialogMultiDownView? = null
    /**
     * The current tag selection. It is passed to the tag picker so that screen can show it, and
     * null means no tag filter.
     */
    private var mJsonModel: AllVipTagsListModel? = null
    private var mOrderDialog: DialogSingleDownView? = null
    private var mShopListObj: ShopListObj? = null

    override fun addEvents() {}

    override fun createPresenter(): MemberShipMessageSearchPresenter {
        return MemberShipMessageSearchPresenter()
    }

    /**
     * The confirm button only calls finish, and the posting happens in the overridden finish, not
     * here.
     */
    protected override fun dealClickAction(v: View) {
        if (v === mConfirmTv) {
            finish()
        } else if (v === mResetTv) {
            if (mGenderDialog != null) {
                mGenderDialog!!.defaultSelect()
                mGenderTv!!.text = ""
                mEvent!!.gender = null
            }
            if (mBlackListDialog != null) {
                mBlackListDialog!!.defaultSelect()
                mBlackListTv!!.text = ""
                mEvent!!.isBlackList = null
            }
            if (mOrderDialog != null) {
                mOrderDialog!!.defaultSelect()
                mOrderTv!!.text = ""
                mEvent!!.order = null
            }
            mLabTv!!.text = ""
            mEvent!!.tagJsonModel = null
            mJsonModel = null
            mTotalConsumeMinEt!!.setText("")
            mTotalConsumeMaxEt!!.setText("")
            mAvgConsumeMinEt!!.setText("")
            mAvgConsumeMaxEt!!.setText("")
        } else if (v === mGenderTv) {
            if (mGenderDialog != null && !mGenderDialog!!.isShowing) {
                mGenderDialog!!.show()
            }
        } else if (v === mBlackListTv) {
            if (mBlackListDialog != null && !mBlackListDialog!!.isShowing) {
                mBlackListDialog!!.show()
            }
        } else if (v === mLabTv) {
            // Hands over the current tag selection, which may be null, under MESSAGE_SELECT_TAG.
            // The result comes back through SelectTagEvent.
            val bundle = Bundle()
            bundle.putSerializable(MESSAGE_SELECT_TAG, mJsonModel)
            readyGo(MemberShipSelectTagActivity::class.java, bundle)
        } else if (v === mOrderTv) {
            if (mOrderDialog != null && !mOrderDialog!!.isShowing) {
                mOrderDialog!!.show()
            }
        }
    }

    /**
     * Rebuilds the blacklist dialog each time the presenter supplies options, replacing any
     * earlier dialog. Picking an item updates both the label and mEvent.
     */
    override fun getBlackList(blacklist: List<MemberShipSearchModel>) {
        mBlackListDialog = DialogSingleDownView(mContext, object : SingleDialogInterface {
            override fun selectItem(model: MemberShipSearchModel) {
                mBlackListTv!!.text = model.getName()
                mEvent!!.isBlackList = model
            }
        })
        mBlackListDialog!!.updateData("", blacklist)
    }

    override fun getGender(gender: List<MemberShipSearchModel>) {
        mGenderDialog = DialogSingleDownView(mContext, object : SingleDialogInterface {
            override fun selectItem(model: MemberShipSearchModel) {
                mGenderTv!!.text = model.getName()
                mEvent!!.gender = model
            }
        })
        mGenderDialog!!.updateData("", gender)
    }

    /**
     * Identity choices are multi-select. The callback only writes the comma-joined names to the
     * text view, for example ["A","B"] gives "A,B", and mEvent is not changed here.
     */
    override fun getIdentity(status: List<MemberShipSearchModel>) {
        mIdentityDialog = DialogMultiDownView(mContext, object : MultiDialogInterface {
            override fun selectItem(list: List<MemberShipSearchModel>) {
                val buffer = StringBuffer()
                for (i in list.indices) {
                    if (i != 0) {
                        buffer.append(",")
                    }
                    buffer.append(list[i].getName())
                }
                mIdentityTv!!.text = buffer.toString()
            }
        })
        mIdentityDialog!!.updateData(status)
    }

    override fun getIntentData(bundle: Bundle) {}
    override fun provideContentViewId(): Int {
        return R.layout.activity_member_ship_message_search
    }

    /**
     * Unlike the other single-choice dialogs, this one is filled without the empty-string first
     * argument and then gets a default id of 1.
     */
    override fun getOrder(status: List<MemberShipSearchModel>) {
        mOrderDialog = DialogSingleDownView(mContext, object : SingleDialogInterface {
            override fun selectItem(model: MemberShipSearchModel) {
                mOrderTv!!.text = model.getName()
                mEvent!!.order = model
            }
        })
        mOrderDialog!!.updateData(status)
        mOrderDialog!!.setDefaultId(1)
    }

    protected override fun initViews() {
        mTotalConsumeMinEt = findViewById(R.id.ay_member_ship_message_total_consume_min_et)
        mTotalConsumeMaxEt = findViewById(R.id.ay_member_ship_message_total_consume_max_et)
        mAvgConsumeMinEt = findViewById(R.id.ay_member_ship_message_avg_consume_min_et)
        mAvgConsumeMaxEt = findViewById(R.id.ay_member_ship_message_avg_consume_max_et)
        mShopTv = findViewById(R.id.ay_member_ship_message_search_shop_tv)
        mIdentityTv = findViewById(R.id.ay_member_ship_message_search_identity_tv)
        mGenderTv = findViewById(R.id.ay_member_ship_message_search_gender_tv)
        mBlackListTv = findViewById(R.id.ay_member_ship_message_search_black_list_tv)
        mLabTv = findViewById(R.id.ay_member_ship_message_search_lab_tv)
        mOrderTv = findViewById(R.id.ay_member_ship_message_search_order_tv)
        mConfirmTv = findViewById(R.id.ay_member_ship_message_confirm_tv)
        mResetTv = findViewById(R.id.ay_member_ship_message_reset_tv)
        // The presenter needs its context before initialize. The dialogs it builds through the
        // view callbacks must exist before initIntentDataView runs below.
        presenter!!.setContext(this)
        setTitle(R.string.member_ship_message_search_title)
        presenter!!.initialize()
        CommonUtils.inputWithCommaListener(mTotalConsumeMinEt)
        CommonUtils.inputWithCommaListener(mTotalConsumeMaxEt)
        CommonUtils.inputWithCommaListener(mAvgConsumeMinEt)
        CommonUtils.inputWithCommaListener(mAvgConsumeMaxEt)
        // The extra is read twice. When it is present, the passed event is edited in place and its
        // values are copied into the views. Otherwise an empty event is started.
        if (intent.getSerializableExtra("MemberShipMessageSearchEvent") != null) {
            mEvent = intent.getSerializableExtra("MemberShipMessageSearchEvent") as MemberShipMessageSearchEvent
            initIntentDataView(mEvent!!)
        } else {
            mEvent = MemberShipMessageSearchEvent()
        }
        setSomeOnClickListeners(mConfirmTv, mResetTv, mGenderTv, mBlackListTv, mLabTv, mOrderTv)
    }

    /**
     * Restores the UI from an incoming event. Each !! on a dialog requires the matching get…
     * callback to have already run for that field. Selecting by id makes the dialog reopen on the
     * stored choice.
     */
    private fun initIntentDataView(event: MemberShipMessageSearchEvent?) {
        if (event!!.gender != null) {
            mGenderDialog!!.selectItem(event.gender!!.getId())
            mGenderTv!!.text = event.gender!!.getName()
        }
        if (event.isBlackList != null) {
            mBlackListDialog!!.selectItem(event.isBlackList!!.getId())
            mBlackListTv!!.text = event.isBlackList!!.getName()
        }
        if (event.order != null) {
            mOrderDialog!!.selectItem(event.order!!.getId())
            mOrderTv!!.text = event.order!!.getName()
        }
        if (event.tagJsonModel != null) {
            mJsonModel = event.tagJsonModel
            // Chooses the tag label. All tags selected shows text_all. A non-empty list shows the
            // tag names joined by commas, for example "VIP,New". A null or empty list shows the
            // infinite text.
            if (mJsonModel!!.isSelectAllTats()) {
                mLabTv!!.text = getText(R.string.text_all)
            } else if (!(mJsonModel!!.getList() == null || mJsonModel!!.getList().size == 0)) {
                val buffer = StringBuffer()
                val list: List<AllVipTagsListBean> = mJsonModel!!.getList()
                for (i in list.indices) {
                    if (i != 0) {
                        buffer.append(",")
                    }
                    buffer.append(list[i].getTagName())
                }
                mLabTv!!.text = buffer.toString()
            } else {
                mLabTv!!.text = getText(R.string.infinite)
            }
        }
        // Blank stored values are skipped so the hint stays visible. postResult writes empty
        // strings for untouched fields, so those come back blank here.
        if (!StringUtils.isBlank(event.totalConsumeStart)) {
            mTotalConsumeMinEt!!.setText(event.totalConsumeStart)
        }
        if (!StringUtils.isBlank(event.totalConsumeEnd)) {
            mTotalConsumeMaxEt!!.setText(event.totalConsumeEnd)
        }
        if (!StringUtils.isBlank(event.avgConsumeStart)) {
            mAvgConsumeMinEt!!.setText(event.avgConsumeStart)
        }
        if (!StringUtils.isBlank(event.avgConsumeEnd)) {
            mAvgConsumeMaxEt!!.setText(event.avgConsumeEnd)
        }
    }

    override fun onNetConnected(type: NetUtils.NetType?) {}
    override fun onNetDisconnected() {}

    /**
     * Receives the store chosen on another screen and shows its name. The ShopListObj is kept in
     * mShopListObj and is not copied into mEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChooseStoreEvent) {
        mShopListObj = event.shopListObj
        mShopTv!!.text = mShopListObj!!.getName()
    }

    /**
     * Receives the tag picker's result. The label rules match initIntentDataView, and a null model
     * throws at the !! below. The model is stored both in mEvent, when it exists, and in
     * mJsonModel, so reopening the picker shows the same tags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun SelectTagEvent(model: AllVipTagsListModel?) {
        if (mEvent != null) {
            mEvent!!.tagJsonModel = model
        }
        mJsonModel = model
        if (model!!.isSelectAllTats()) {
            mLabTv!!.text = getText(R.string.text_all)
        } else if (model.getList() == null || model.getList().size == 0) {
            mLabTv!!.text = getText(R.string.infinite)
        } else {
            mJsonModel = model
            val buffer = StringBuffer()
            val list: List<AllVipTagsListBean> = model.getList()
            for (i in list.indices) {
                if (i != 0) {
                    buffer.append(",")
                }
                buffer.append(list[i].getTagName())
            }
            mLabTv!!.text = buffer.toString()
        }
    }

    /**
     * postResult runs before super.finish, so subscribers receive the filter on every finish path
     * while the views are still readable.
     */
    override fun finish() {
        postResult()
        super.finish()
    }

    /**
     * The four amount strings are copied exactly as shown in the fields, which may include
     * characters added by the comma input listener. Empty fields produce empty strings, not null.
     */
    private fun postResult() {
        mEvent!!.totalConsumeStart = mTotalConsumeMinEt!!.text.toString()
        mEvent!!.totalConsumeEnd = mTotalConsumeMaxEt!!.text.toString()
        mEvent!!.avgConsumeStart = mAvgConsumeMinEt!!.text.toString()
        mEvent!!.avgConsumeEnd = mAvgConsumeMaxEt!!.text.toString()
        EventBus.getDefault().post(mEvent)
    }

    /**
     * Sets the text only when it is not blank, the same rule initIntentDataView applies inline.
     */
    private fun setEditText(text: String, editText: EditText) {
        if (!StringUtils.isBlank(text)) {
            editText.setText(text)
        }
    }

    companion object {
        /**
         * Bundle key for the tag selection sent to MemberShipSelectTagActivity.
         */
        const val MESSAGE_SELECT_TAG = "MESSAGE_SELECT_TAG"
    }
}
