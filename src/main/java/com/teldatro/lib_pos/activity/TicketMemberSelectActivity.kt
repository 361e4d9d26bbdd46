/*
 * Collects filter criteria for a member coupon search: store, date, member type, gender and an age
 * range. initViews seeds the fields from intent extras and from an earlier
 * TicketMemberSelectEvent, and defaults the date to today. The dialogs and the store handler write
 * their picks into the string fields, and the confirm listener reads those fields. Confirm checks
 * the input, posts a new TicketMemberSelectEvent on the default EventBus and closes the screen.
 * Reset clears everything and posts an event with only the reset flag set.
 */
package com.teldatro.lib_pos.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.teldatro.event.choose.ChooseStoreEvent
import com.teldatro.event.membership.TicketMemberSelectEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_pos.R
import com.teldatro.model.ungroup.MemberShipSearchModel
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonIntentUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.member.dialog.DialogDateSelectDownView
import com.teldatro.widget.member.dialog.DialogSingleDownView
import com.teldatro.widget.member.dialog.SingleDialogInterface

import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @desc 会员 优惠券 搜索
 */

class TicketMemberSelectActivity : ToolbarActivity() {

    //门店
    private var mShopTv: TextView? = null
    //日期
    private var mDateTv: TextView? = null
    //会员类型
    private var mTypeTv: TextView? = null

    //会员性别
    private var mGenderTv: TextView? = null

    //最小年龄
    private var mMinAgeTv: EditText? = null

    //最大年龄
    private var mMaxAgeTv: EditText? = null

    //重置
    private var mResetTv: TextView? = null

    //确定
    private var mConfirmTv: TextView? = null

    //门店Id
    private var depId: String? = null

    /**
     * Kept in step with depId, so the name and id always describe the same store; both are cleared
     * together on reset.
     */
    private var mShopName: String? = null


    /**
     * Built in initViews; its callback stores the picked date string in mDate.
     */
    private var mDialogDateSelectDownView: DialogDateSelectDownView? = null

    /**
     * These hold the chosen values as strings; the confirm listener reads only these fields, not
     * the labels. The one exception is the age values, which it reads from the EditTexts.
     */
    private var mDate: String? = null
    private var mType: String? = null
    private var mGender: String? = null

    /**
     * The earlier selection passed in through the "TICKET_MEMBER_SELECT" extra; it is only used to
     * prefill the screen.
     */
    private var mEvent: TicketMemberSelectEvent? = null


    /**
     * 类型  性别
     */
    private var mTypeDialog: DialogSingleDownView? = null
    private var mGenderDialog: DialogSingleDownView? = null

    override fun provideContentViewId(): Int {
        return R.layout.activity_ticket_member_select
    }

    override fun addEvents() {
        findViewById()

        mShopTv?.setOnClickListener {
            // Opens the store chooser with request code 99 and this class's simple name; the store
            // is read back in the ChooseStoreEvent handler.
            CommonIntentUtils.goToStoreChoose(this, 99, TicketMemberSelectActivity::class.java.simpleName)
        }

        mDateTv?.setOnClickListener {
            // Does nothing until initViews has built the dialog.
            mDialogDateSelectDownView?.let {
                mDialogDateSelectDownView?.show()
            }
        }

        mTypeTv?.setOnClickListener {
            mTypeDialog?.let {
                mTypeDialog?.show()
            }
        }

        mGenderTv?.setOnClickListener {
            mGenderDialog?.let {
                mGenderDialog?.show()
            }
        }

        mResetTv?.setOnClickListener {

            mShopTv?.text = ""

            mTypeTv?.text = ""
            mGenderTv?.text = ""

            mDateTv?.text = ""

            mMinAgeTv?.setText("")
            mMaxAgeTv?.setText("")

            // Empty strings count as blank for StringUtils.isBlank, so after a reset, confirm
            // again asks for a store and a date.
            mShopName = ""
            depId = ""
            mDate = ""
            mType = ""
            mGender = ""

            val event = TicketMemberSelectEvent()
            // The reset event carries no criteria, and the screen stays open.
            event.setReset(true)
            EventBus.getDefault().post(event)
        }

        mConfirmTv?.setOnClickListener {

            val e = TicketMemberSelectEvent()

            // Store and date are required, and each missing one stops with a toast before anything
            // is posted. Type, gender and ages are optional and are left unset when blank.
            if (!StringUtils.isBlank(depId)) {
                e.setDepid(depId)
                e.setShopName(mShopName)

            } else {
                CommonUtils.showToast(mContext, getString(R.string.str_member_ship_reception_select_shop))
                return@setOnClickListener
            }

            if (!StringUtils.isBlank(mDate)) {
                e.setDate(mDate)
            } else {
                CommonUtils.showToast(mContext, getString(R.string.str_ticket_member_select_time_null))
                return@setOnClickListener
            }

            if (!StringUtils.isBlank(mType)) {
                e.setType(mType)
            }

            if (!StringUtils.isBlank(mGender)) {
                e.setGender(mGender)
            }

            if (!StringUtils.isBlank(mMinAgeTv?.getText().toString())) {
                e.setMinAge(mMinAgeTv?.getText().toString())
            }

            if (!StringUtils.isBlank(mMaxAgeTv?.getText().toString())) {
                e.setMaxAge(mMaxAgeTv?.getText().toString())
            }

            // The order check runs only when both ages are given. For example, min "30" and max
            // "20" gives 30 > 20, so a toast is shown and no event is posted.
            if (!StringUtils.isBlank(mMinAgeTv?.getText().toString()) && !StringUtils.isBlank(mMaxAgeTv?.getText().toString())) {
                val minAge = Integer.parseInt(mMinAgeTv?.getText().toString())
                val maxAge = Integer.parseInt(mMaxAgeTv?.getText().toString())
                if (minAge > maxAge) {
                    CommonUtils.showToast(mContext, getString(R.string.str_ticket_member_select_age_error))
                    return@setOnClickListener
                }
            }

            EventBus.getDefault().post(e)

            // The screen closes only after a valid event has been posted.
            finish()
        }
    }

    private fun findViewById() {
        // These casts throw if a layout id points to a view of another type.
        mShopTv = findViewById<View>(R.id.ay_ticket_member_select_shop_tv) as TextView
        mDateTv = findViewById<View>(R.id.ay_ticket_member_select_date_tv) as TextView
        mTypeTv = findViewById<View>(R.id.ay_ticket_member_select_type_tv) as TextView
        mGenderTv = findViewById<View>(R.id.ay_ticket_member_select_gender_tv) as TextView
        mMinAgeTv = findViewById<View>(R.id.ay_ticket_member_select_min_age_tv) as EditText
        mMaxAgeTv = findViewById<View>(R.id.ay_ticket_member_select_max_age_tv) as EditText
        mResetTv = findViewById<View>(R.id.ay_ticket_member_select_reset_tv) as TextView
        mConfirmTv = findViewById<View>(R.id.ay_ticket_member_select_confirm_tv) as TextView
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun initViews() {
        setTitle(R.string.select)
        // The extra must hold a TicketMemberSelectEvent, because the cast is unchecked at runtime.
        val serializable = intent?.extras?.getSerializable("TICKET_MEMBER_SELECT")
        if (serializable != null) {
            mEvent = serializable as TicketMemberSelectEvent
        }

        mShopName = intent?.extras?.getString("SHOP_NAME")
        // This shows the name only if the views are already bound; otherwise the safe call skips
        // it.
        mShopTv?.text = mShopName

        depId = intent?.extras?.getString("SHOP_ID")

        mDialogDateSelectDownView = DialogDateSelectDownView(mContext, object : DialogDateSelectDownView.DialogDateSelectDownViewListener {
            override fun selectDate(date: String, back: Int?) {
                mDate = date
                mDateTv?.text = mDate
            }
        })
        mTypeDialog = DialogSingleDownView(mContext, object : SingleDialogInterface {
            override fun selectItem(model: MemberShipSearchModel) {
                mTypeTv?.text = model.name
                mType = model.id.toString()
            }
        })
        mTypeDialog?.initData(R.array.member_ship_merge_all)
        // The -1 default is set first; a saved type or gender replaces it further down.
        mTypeDialog?.setDefaultId(-1)

        mGenderDialog = DialogSingleDownView(mContext, object : SingleDialogInterface {
            override fun selectItem(model: MemberShipSearchModel) {
                mGenderTv?.text = model.name
                mGender = model.id.toString()
            }
        })
        mGenderDialog?.initData(R.array.member_ship_message_gender)
        mGenderDialog?.setDefaultId(-1)
        try {
            val calendar = Calendar.getInstance()
            // Calendar months start at 0, hence the +1. Parts are not zero padded, so the fifth of
            // January becomes "year-1-5".
            mDate = calendar.get(Calendar.YEAR).toString() + "-" + (calendar.get(Calendar.MONTH) + 1).toString() + "-" + calendar.get(Calendar.DAY_OF_MONTH).toString()
            mDateTv?.text = mDate
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Saved values override the intent extras and today's date. Each field is restored only
        // when its saved value is not blank.
        if (mEvent != null) {
            // The store is restored only when the saved name is present. The id then comes from
            // the same event, which keeps the name and id paired.
            if (!StringUtils.isBlank(mEvent?.getShopName())) {
                mShopName = mEvent?.getShopName()
                depId = mEvent?.getDepid()
                mShopTv?.setText(mShopName)
            }
            if (!StringUtils.isBlank(mEvent?.getDate())) {
                mDateTv?.setText(mEvent?.getDate())
                mDate = mEvent?.getDate()
            }

            if (!StringUtils.isBlank(mEvent?.getType())) {
                // The saved type id selects the dialog's default item. The label and mType are
                // then taken from that item, not from the raw saved string.
                mTypeDialog?.setDefaultId(Integer.valueOf(mEvent!!.getType()))
                mTypeTv?.text = mTypeDialog?.getResult()?.name
                mType = mTypeDialog?.getResult()?.id.toString()
            }

            if (!StringUtils.isBlank(mEvent?.getGender())) {
                // Gender follows the same path as type: select by id, then read the name and id
                // back from the dialog.
                mGenderDialog?.setDefaultId(Integer.parseInt(mEvent!!.getGender()))
                mGenderTv?.text = mGenderDialog?.getResult()?.name
                mGender = mGenderDialog?.getResult()?.id.toString()
            }
            if (!StringUtils.isBlank(mEvent?.getMinAge())) {
                // Ages go straight back into the EditTexts, because confirm reads them from there.
                mMinAgeTv?.setText(mEvent?.getMinAge())
            }
            if (!StringUtils.isBlank(mEvent?.getMaxAge())) {
                mMaxAgeTv?.setText(mEvent?.getMaxAge())
            }
        }

    }



    override fun onClick(v: View) {

    }


    /**
     * 门店事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ChooseStoreEvent?) {
        // A null event is ignored.
        if (null != event) {
            // The id is turned into a string so it can be checked with StringUtils.isBlank and
            // passed to setDepid.
            depId = "" + event.favorShop!!.id
            mShopName = event.favorShop!!.name
            // mShopName is replaced even when blank, but the label changes only for a non-blank
            // name.
            if (!StringUtils.isBlank(mShopName)) {
                mShopTv?.text = mShopName
            }
        }
    }
}
