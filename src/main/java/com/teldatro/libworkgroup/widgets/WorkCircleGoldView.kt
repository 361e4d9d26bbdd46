/*
 * Lets the user pick a per-person coin amount, from seven preset chips or a typed custom value,
 * plus a set of recipients, and shows what would be left of a fixed balance. The constructor
 * stores the balance, inflates the layout, then wires the listeners. Every listener ends by
 * calling setBackGround, which repaints the chips and recomputes currentCoins and otherCoins from
 * currentPosition, the custom field and selectPeopleList. A chip tap or an edit to the custom
 * field changes currentPosition, and the contact picker replaces selectPeopleList. Callers read
 * currentCoins, otherCoins and selectPeopleList as the result.
 */
package com.teldatro.libworkgroup.widgets

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.R
import com.teldatro.model.ungroup.User
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

/**
 * Only a (Context, Int) constructor exists, so this view is built in code with its balance rather
 * than inflated from XML.
 */
class WorkCircleGoldView : LinearLayout {
    /**
     * Index of the selected preset chip, 0 to 6 for 1, 2, 5, 6, 8, 10 and 66 coins; -1 means no
     * chip, and the custom field's value is used instead.
     */
    private var currentPosition = -1
    private lateinit var personDetailTv: TextView
    private lateinit var gold1Tv: TextView
    private lateinit var gold2Tv: TextView
    private lateinit var gold5Tv: TextView
    private lateinit var gold6Tv: TextView
    private lateinit var gold8Tv: TextView
    private lateinit var gold10Tv: TextView
    private lateinit var gold66Tv: TextView

    private lateinit var view: View
    private lateinit var balanceTv: TextView
    private lateinit var ruleTv: TextView
    private lateinit var defineEt: EditText
    private lateinit var selectPeopleLl: LinearLayout
    /**
     * Recipients from the contact picker. Its size multiplies the per-person amount in both the
     * input filter and the remaining-balance figure, and each picker result replaces it wholesale.
     */
    val selectPeopleList = mutableListOf<User>()
    /**
     * Set once at construction; the view only compares against it and subtracts from it for
     * display.
     */
    private val goldBalance: Int
    /**
     * Per-person amount for the current selection, written only by setBackGround: the chip's
     * value, the parsed custom text, or 0.
     */
    var currentCoins = 0
        private set
    /**
     * Balance left after paying currentCoins to every selected person, kept as a Long so the
     * product cannot overflow Int; reassigned only when currentCoins is positive.
     */
    var otherCoins = 0L
        private set


    constructor(context: Context, goldBalance: Int) : super(context) {
        this.goldBalance = goldBalance
        // initView must run first because addEvent attaches listeners to the lateinit views it
        // looks up.
        initView()
        addEvent()
    }

    private fun initView() {
        // With attachToRoot true the returned view is this layout itself, so the lookups below
        // search the children just added to it.
        view = LayoutInflater.from(context).inflate(R.layout.view_work_circle_gold, this, true)
        gold1Tv = view.findViewById(R.id.tv_gold1)
        gold2Tv = view.findViewById(R.id.tv_gold2)
        gold5Tv = view.findViewById(R.id.tv_gold5)
        gold6Tv = view.findViewById(R.id.tv_gold6)
        gold8Tv = view.findViewById(R.id.tv_gold8)
        gold10Tv = view.findViewById(R.id.tv_gold10)
        gold66Tv = view.findViewById(R.id.tv_gold66)
        balanceTv = view.findViewById(R.id.tv_gold_balance)
        ruleTv = view.findViewById(R.id.tv_gold_rule)
        defineEt = view.findViewById(R.id.et_gold_define)
        selectPeopleLl = view.findViewById(R.id.ll_gold_select_person)
        this.personDetailTv = view.findViewById(R.id.tv_gold_select_person)
        // The balance text is set once here, since goldBalance never changes.
        balanceTv.text = context.getString(R.string.workgroup_gold_balance, goldBalance.toString())
        ruleTv.text = ""
        gold1Tv.text = context.getString(R.string.workgourp_num_gold_approval, 1.toString())
        gold2Tv.text = context.getString(R.string.workgourp_num_gold_approval, 2.toString())
        gold5Tv.text = context.getString(R.string.workgourp_num_gold_approval, 5.toString())
        gold6Tv.text = context.getString(R.string.workgourp_num_gold_approval, 6.toString())
        gold8Tv.text = context.getString(R.string.workgourp_num_gold_approval, 8.toString())
        gold10Tv.text = context.getString(R.string.workgourp_num_gold_approval, 10.toString())
        gold66Tv.text = context.getString(R.string.workgourp_num_gold_approval, 66.toString())
        defineEt.hint = context.getString(R.string.workgourp_num_gold_approval, context.getString(R.string.workcircle_report_custom))
        // Starting with no chip and painting once gives every chip the unselected style and sets
        // currentCoins to 0 from the still empty custom field.
        currentPosition = -1
        setBackGround()
    }

    private fun addEvent() {
        defineEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            // Any edit to the custom field deselects the chip, so the typed number becomes
            // currentCoins on the repaint.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                currentPosition = -1
                setBackGround()
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
        // Rejects custom amounts that are too large, zero, or exceed the balance for all selected people
        defineEt.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            try {
                // Returning "" drops the inserted text and null keeps it. The candidate value is
                // the existing text with the new text put in place of the replaced range, e.g. "4"
                // then "0" gives 40. Text that does not parse as an Int is dropped after the stack
                // trace is printed.
                val input = dest.subSequence(0, dstart).toString() + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length).toString()
                val temp = Integer.parseInt(input)
                // Caps the custom amount at eight digits.
                if (temp > 99999999) {
                    return@InputFilter ""
                }
                if (temp == 0) {
                    ToastUtil.showToast(context, context.getString(R.string.workgroup_gold_approval_min_coin))
                    return@InputFilter ""
                }
                // Example: balance 100 with three people, typing "4" gives 12 and passes, then "0"
                // gives 40, and 120 > 100 drops the 0 with a toast. With nobody selected the
                // product is 0 and this never fires.
                if (temp.toLong() * selectPeopleList.size > goldBalance) {
                    ToastUtil.showToast(context, context.getString(R.string.workgroup_gold_approval_out_of_range))
                    return@InputFilter ""
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                // When all text is deleted the candidate is empty and fails to parse, but the
                // replacement was already empty, so returning "" still lets the deletion happen.
                return@InputFilter ""
            }
            // null accepts the inserted text unchanged.
            null
        })

        selectPeopleLl.setOnClickListener {
            // The current selectPeopleList is handed to the picker along with the result callback
            // below.
            ContactManager.openContact(context, "CONTACT_MUTI", null, null, false, false, true, false, -1, selectPeopleList, null, false, 0, object : OnContactResultCallback {

                override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                    // Clearing before adding makes each result replace the previous selection; a
                    // null or empty result leaves nobody selected.
                    selectPeopleList.clear()
                    if (!ListUtils.isEmpty(userList)) {
                        selectPeopleList.addAll(userList as MutableList<User>)
                    }
                    if (ListUtils.isEmpty(selectPeopleList)) {
                        personDetailTv.text = ""
                    } else if (selectPeopleList.size == 1) {
                        personDetailTv.text = selectPeopleList[0].showName
                    } else {
                        // Two or more people show the first name plus the total count through a
                        // format string.
                        personDetailTv.text = context.getString(R.string.scheduling_select_users_num, selectPeopleList[0].showName, selectPeopleList.size.toString())
                    }
                    // Repaint so otherCoins and the rule text reflect the new recipient count.
                    setBackGround()
                }

            })
        }

        gold1Tv.setOnClickListener {
            // Tapping the selected chip again toggles it off to -1, handing the amount back to the
            // custom field; the custom text is not cleared by a chip tap.
            currentPosition = if (currentPosition == 0) -1 else 0
            setBackGround()
        }
        gold2Tv.setOnClickListener {
            currentPosition = if (currentPosition == 1) -1 else 1
            setBackGround()
        }
        gold5Tv.setOnClickListener {
            currentPosition = if (currentPosition == 2) -1 else 2
            setBackGround()
        }
        gold6Tv.setOnClickListener {
            currentPosition = if (currentPosition == 3) -1 else 3
            setBackGround()
        }
        gold8Tv.setOnClickListener {
            currentPosition = if (currentPosition == 4) -1 else 4
            setBackGround()
        }
        gold10Tv.setOnClickListener {
            currentPosition = if (currentPosition == 5) -1 else 5
            setBackGround()
        }
        gold66Tv.setOnClickListener {
            currentPosition = if (currentPosition == 6) -1 else 6
            setBackGround()
        }
    }

    /**
     * Resets all seven chips to the gray style, then highlights the one at currentPosition and
     * sets currentCoins from it. With no chip, currentCoins comes from the custom text, and
     * finally ruleTv is filled from currentCoins and otherCoins.
     */
    internal fun setBackGround() {
        gold1Tv.background = ContextCompat.getDrawable(context, R.drawable.bg_rect_gray_line_shape)
        gold2Tv.background = ContextCompat.getDrawable(context, R.drawable.bg_rect_gray_line_shape)
        gold5Tv.background = ContextCompat.getDrawable(context, R.drawable.bg_rect_gray_line_shape)
        gold6Tv.background = ContextCompat.getDrawable(context, R.drawable.bg_rect_gray_line_shape)
        gold8Tv.background = ContextCompat.getDrawable(context, R.drawable.bg_rect_gray_line_shape)
        gold10Tv.background = ContextCompat.getDrawable(context, R.drawable.bg_rect_gray_line_shape)
        gold66Tv.background = ContextCompat.getDrawable(context, R.drawable.bg_rect_gray_line_shape)
        gold1Tv.setTextColor(ContextCompat.getColor(context, R.color.main_text_black_color))
        gold2Tv.setTextColor(ContextCompat.getColor(context, R.color.main_text_black_color))
        gold5Tv.setTextColor(ContextCompat.getColor(context, R.color.main_text_black_color))
        gold6Tv.setTextColor(ContextCompat.getColor(context, R.color.main_text_black_color))
        gold8Tv.setTextColor(ContextCompat.getColor(context, R.color.main_text_black_color))
        gold10Tv.setTextColor(ContextCompat.getColor(context, R.color.main_text_black_color))
        gold66Tv.setTextColor(ContextCompat.getColor(context, R.color.main_text_black_color))

        // Positions 0 to 6 map to 1, 2, 5, 6, 8, 10 and 66 coins, in the same order as the chip
        // listeners.
        when (currentPosition) {
            0 -> {
                gold1Tv.background = ContextCompat.getDrawable(context, R.drawable.bg_rect_main_yellow)
                gold1Tv.setTextColor(ContextCompat.getColor(context, R.color.white))
                currentCoins = 1
            }
            1 -> {
                gold2Tv.background = ContextCompat.getDrawable(context, R.drawable.bg_rect_main_yellow)
                gold2Tv.setTextColor(ContextCompat.getColor(context, R.color.white))
                currentCoins = 2
            }
            2 -> {
                gold5Tv.background = ContextCompat.getDrawable(context, R.drawable.bg_rect_main_yellow)
                gold5Tv.setTextColor(ContextCompat.getColor(context, R.color.white))
                currentCoins = 5
            }
            3 -> {
                gold6Tv.background = ContextCompat.getDrawable(context, R.drawable.bg_rect_main_yellow)
                gold6Tv.setTextColor(ContextCompat.getColor(context, R.color.white))
                currentCoins = 6
            }
            4 -> {
                gold8Tv.background = ContextCompat.getDrawable(context, R.drawable.bg_rect_main_yellow)
                gold8Tv.setTextColor(ContextCompat.getColor(context, R.color.white))
                currentCoins = 8
            }
            5 -> {
                gold10Tv.background = ContextCompat.getDrawable(context, R.drawable.bg_rect_main_yellow)
                gold10Tv.setTextColor(ContextCompat.getColor(context, R.color.white))
                currentCoins = 10
            }
            6 -> {
                gold66Tv.background = ContextCompat.getDrawable(context, R.drawable.bg_rect_main_yellow)
                gold66Tv.setTextColor(ContextCompat.getColor(context, R.color.white))
                currentCoins = 66
            }
            else -> {
                // The 0 set here is replaced just below by the custom field's value when
                // currentPosition is -1.
                currentCoins = 0
                ruleTv.text = ""
            }
        }

        if (currentPosition == -1) {
            // Example: custom text "7" with no chip gives currentCoins 7; blank text gives 0.
            currentCoins = if (StringUtils.isBlank(defineEt.text.toString())) 0 else Integer.parseInt(defineEt.text.toString())
        }

        // A zero amount leaves the rule text empty and keeps the previous otherCoins.
        if (currentCoins <= 0) {
            ruleTv.text = ""
        } else {
            // Example: balance 100, the 5-coin chip and three people give otherCoins = 100 - 5 * 3
            // = 85, and the rule string receives 5, 5 and 85; with nobody selected otherCoins
            // equals the balance.
            otherCoins = goldBalance - currentCoins.toLong() * selectPeopleList.size
            ruleTv.text = context.getString(R.string.workgroup_gold_rule1, currentCoins.toString(), currentCoins.toString(), otherCoins.toString())
        }
    }
}
