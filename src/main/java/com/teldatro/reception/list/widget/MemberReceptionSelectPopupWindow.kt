/*
 * A filter popup where the user picks customer types, gender and one age range, then reports them
 * through ConfirmListener. Check box listeners keep mTypeList and mGender current as boxes change.
 * The age tags are drawn from ageList, whose isCheck flags are the source of mAge. Confirm sends
 * the comma-joined type codes, gender and age id, then dismisses. Reset clears all three groups.
 * updateAge replaces the age ranges from outside.
 */
package com.teldatro.reception.list.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.PopupWindow
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.teldatro.model.membership.MemberReceptionAgeModel
import com.teldatro.reception.list.R
import com.teldatro.reception.list.R2;
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class MemberReceptionSelectPopupWindow(private val mContext: Context) : PopupWindow(mContext) {
    @BindView(R2.id.pop_member_reception_type_male_cb)
    lateinit var mMaleCb: CheckBox

    @BindView(R2.id.pop_member_reception_type_female_cb)
    lateinit var mFemaleCb: CheckBox

    @BindView(R2.id.pop_member_reception_type_member_cb)
    lateinit var mMemberCb: CheckBox

    @BindView(R2.id.pop_member_reception_type_customer_cb)
    lateinit var mCustomerCb: CheckBox

    @BindView(R2.id.pop_member_reception_type_new_customer_cb)
    lateinit var mNewCustomerCb: CheckBox

    @BindView(R2.id.pop_member_reception_type_age_tfl)
    lateinit var mAgeTfl: TagFlowLayout

    @BindView(R2.id.pop_member_ship_reception_confirm_tv)
    lateinit var mConfirmTv: TextView
    private lateinit var mResetTv: TextView

    /**
     * Reused by getStringIds and emptied on each call.
     */
    private val mBuilder = StringBuilder()
    private val mView: View
    private var mListener: ConfirmListener? = null
    /**
     * Type codes in the order their boxes were checked. Unchecking removes that code.
     */
    private val mTypeList: MutableList<Int> = ArrayList()
    private var mGender: Int? = null
    /**
     * Id of the age model whose isCheck is set. It is filled in while tag views are built in
     * updateAgeUi, and is null when none is chosen.
     */
    internal var mAge: Int? = null
    private var ageList: List<MemberReceptionAgeModel> = ArrayList()

    // Customer type codes: member = 1, customer = 3, new customer = 0
    private val mTypeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        when (buttonView.id) {
            R.id.pop_member_reception_type_member_cb -> {
                setCheckBoxAndList(isChecked, mTypeList, 1)
            }

            R.id.pop_member_reception_type_customer_cb -> {
                setCheckBoxAndList(isChecked, mTypeList, 3)
            }

            R.id.pop_member_reception_type_new_customer_cb -> {
                setCheckBoxAndList(isChecked, mTypeList, 0)
            }
        }
    }

    // Gender: both = -1, female = 1, male = 0, none = null
    private val mGenderListener = object : CompoundButton.OnCheckedChangeListener {
        // Recomputes gender from the current state of both boxes, so it does not matter which box
        // fired.
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            if (mMaleCb.isChecked && mFemaleCb.isChecked) {
                mGender = -1
            } else if (!mMaleCb.isChecked && mFemaleCb.isChecked) {
                mGender = 1
            } else if (mMaleCb.isChecked && !mFemaleCb.isChecked) {
                mGender = 0
            } else if (!mMaleCb.isChecked && !mFemaleCb.isChecked) {
                mGender = null
            }
        }
    }


    init {
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.isOutsideTouchable = true
        this.isFocusable = true
        this.isTouchable = true
        // A transparent background, together with outside-touchable and focusable, lets a tap
        // outside the popup dismiss it.
        this.setBackgroundDrawable(ColorDrawable(0x00000000))
        mView = LayoutInflater.from(mContext).inflate(R.layout.pop_member_ship_reception_member_type, null, false)
        ButterKnife.bind(this, mView)
        this.contentView = mView

        initView()
    }


    /**
     * Looks up every view by id itself, including the reset button, then wires the listeners and
     * draws the age tags from ageList.
     */
    private fun initView() {
        mMemberCb = contentView.findViewById(R.id.pop_member_reception_type_member_cb)
        mCustomerCb = contentView.findViewById(R.id.pop_member_reception_type_customer_cb)
        mNewCustomerCb = contentView.findViewById(R.id.pop_member_reception_type_new_customer_cb)
        mMaleCb = contentView.findViewById(R.id.pop_member_reception_type_male_cb)
        mFemaleCb = contentView.findViewById(R.id.pop_member_reception_type_female_cb)
        mAgeTfl = contentView.findViewById(R.id.pop_member_reception_type_age_tfl)
        mResetTv = contentView.findViewById(R.id.pop_member_ship_reception_reset_tv)
        mConfirmTv = contentView.findViewById(R.id.pop_member_ship_reception_confirm_tv)

        mResetTv.setOnClickListener { setReset() }
        // Only dismisses when a listener is set. Without one, tapping confirm does nothing.
        mConfirmTv.setOnClickListener { if(null!=mListener){mListener!!.onConfirm(getStringIds(mTypeList),mGender,mAge)
            dismiss()} }

        mCustomerCb.setOnCheckedChangeListener(mTypeListener)//设置对应的监听事件
        mMemberCb.setOnCheckedChangeListener(mTypeListener)
        mNewCustomerCb.setOnCheckedChangeListener(mTypeListener)

        mFemaleCb.setOnCheckedChangeListener(mGenderListener)
        mMaleCb.setOnCheckedChangeListener(mGenderListener)

        updateAgeUi()
    }

    /**
     * Builds a new adapter over ageList on every call, so the tags always show the models' isCheck
     * flags.
     */
    internal fun updateAgeUi() {
        mAgeTfl.adapter = object : TagAdapter<MemberReceptionAgeModel>(ageList) {
            override fun getView(parent: FlowLayout, index: Int, bean: MemberReceptionAgeModel): View {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_member_reception_age, null)
                val checkBox = view.findViewById<CheckBox>(R.id.pop_member_reception_type_age_cb)
                checkBox.text = "${bean.firstAge.toInt()} - ${bean.endAge}"
                checkBox.isChecked = bean.isCheck
                if (bean.isCheck) {
                    // While rebuilding, this picks up the id of the checked model. In practice at
                    // most one model is checked, because a click clears the others first.
                    mAge = bean.id
                }
                checkBox.setOnClickListener {

                    // Single choice: clear every flag and mAge, then store this box's new state
                    // and redraw. Clicking a checked tag unchecks it, so mAge stays null. Clicking
                    // another tag makes it the only one checked, and the redraw sets mAge to its
                    // id.
                    setResetAge()
                    bean.isCheck = checkBox.isChecked

                    updateAgeUi()
                }

                return view
            }
        }
    }

    private fun setResetType() {
        // Clearing first means the remove calls fired by unchecking the boxes below find nothing
        // to remove.
        mTypeList.clear()
        mMemberCb.isChecked = false
        mCustomerCb.isChecked = false
        mNewCustomerCb.isChecked = false
    }

    private fun setResetGender() {
        mMaleCb.isChecked = false
        mFemaleCb.isChecked = false
        mGender = null
    }

    internal fun setResetAge() {
        for (item in ageList) {
            item.isCheck = false
        }
        updateAgeUi()
        // Runs after the redraw, so mAge is always null when this returns.
        mAge = null
    }

    private fun setReset() {
        setResetAge()
        setResetGender()
        setResetType()
    }

    private fun setCheckBoxAndList(isChecked: Boolean, list: MutableList<Int>, i: Int) {
        if (isChecked) {
            list.add(i)
        } else {
            // With a MutableList<Int>, this removes the value i, not the element at index i.
            list.remove(i)
        }
    }

    /**
     * Joins the codes with commas, with no leading comma. For example, [1, 3] gives "1,3", and an
     * empty list gives "".
     */
    private fun getStringIds(list: List<Int>): String {
        mBuilder.delete(0, mBuilder.length)
        for (i in list) {
            if (!TextUtils.isEmpty(mBuilder.toString())) {
                mBuilder.append(",")
            }
            mBuilder.append(i)
        }
        return mBuilder.toString()

    }

    /**
     * Null or empty input becomes a new empty list, so no age tags are shown. mAge is cleared
     * after the redraw, so any age picked before is dropped.
     */
    fun updateAge(memberReceptionAgeModels: List<MemberReceptionAgeModel>?) {
        ageList = if (memberReceptionAgeModels.isNullOrEmpty()) {
            ArrayList()
        } else {
            memberReceptionAgeModels
        }
        updateAgeUi()
        mAge = null

    }

    fun setListener(listener:ConfirmListener?){
        this.mListener = listener
    }

    interface ConfirmListener {
        /**
         * Here type is the comma-joined code string, gender is -1, 0, 1 or null, and age is the
         * chosen model id or null.
         */
        fun onConfirm(type: String, gender: Int?, age: Int?)
    }

}
