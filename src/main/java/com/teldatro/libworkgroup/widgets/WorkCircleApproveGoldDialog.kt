/*
 * Lets the user give gold coins to every user in acceptUserList for one hand-over item.
 * Construction inflates the layout, labels three preset amounts (1, 2 and 5), requests the current
 * balance in the background and wires the listeners; showDialog must then be called to display it.
 * Each preset tap or edit of the custom field runs setBackGround, which recomputes currentCoins
 * from currentPosition or the typed text and highlights the chosen option. Commit checks the
 * balance and amount, then sends one request naming all recipients and reacts to the result code
 * in the JSON reply.
 */
package com.teldatro.libworkgroup.widgets

import android.app.Activity
import android.app.Dialog
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.goldcoin.GoldCoinApi
import com.teldatro.api.goldcoin.GoldCoinParamsSet
import com.teldatro.libworkgroup.R
import com.teldatro.model.gold.GoldBalanceBean
import com.teldatro.model.ungroup.User
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

/**
 * callback is optional; when present it hears of a successful reward, with the current user taken
 * from AppDataAttach.
 */
class WorkCircleApproveGoldDialog(
    private val activity: Activity,
    private val acceptUserList: List<User>,
    private val handOverId: String,
    private val callback: Callback?
) {
    private var dialog: Dialog? = null
    private var view: View? = null
    private var oneLl: LinearLayout? = null
    private var twoLl: LinearLayout? = null
    private var threeLl: LinearLayout? = null
    private var fourLl: LinearLayout? = null
    private var oneTv: TextView? = null
    private var twoTv: TextView? = null
    private var threeTv: TextView? = null
    private var fourEt: EditText? = null
    private var closeIv: ImageView? = null
    private var commitTv: TextView? = null

    /**
     * -1 means no preset is chosen, so the custom field decides the amount; 0, 1 and 2 select the
     * presets, which setBackGround maps to 1, 2 and 5 coins.
     */
    private var currentPosition = -1
    /**
     * Coins per recipient. Only setBackGround writes it, so it is current only after setBackGround
     * has run for the latest tap or edit.
     */
    private var currentCoins = 0

    /**
     * Stays 0 until the balance request succeeds, so an earlier commit with a positive amount and
     * at least one recipient is refused as not enough gold.
     */
    private var goldBalance = 0

    init {
        dialog = Dialog(activity)
        view = View.inflate(activity, R.layout.dialog_work_circle_gold_approve, null)
        dialog!!.setContentView(view!!)

        oneLl = view!!.findViewById<LinearLayout>(R.id.ll_gold_one)
        twoLl = view!!.findViewById<LinearLayout>(R.id.ll_gold_two)
        threeLl = view!!.findViewById<LinearLayout>(R.id.ll_gold_three)
        fourLl = view!!.findViewById<LinearLayout>(R.id.ll_gold_four)

        oneTv = view!!.findViewById<TextView>(R.id.tv_gold_one)
        twoTv = view!!.findViewById<TextView>(R.id.tv_gold_two)
        threeTv = view!!.findViewById<TextView>(R.id.tv_gold_three)
        fourEt = view!!.findViewById<EditText>(R.id.et_gold_four)

        commitTv = view!!.findViewById<TextView>(R.id.tv_gold_commit)
        closeIv = view!!.findViewById<ImageView>(R.id.iv_gold_close)
        // These label numbers must match the amounts setBackGround assigns to positions 0, 1 and
        // 2.
        oneTv!!.setText("1" + activity.getString(R.string.goldcoin))
        twoTv!!.setText("2" + activity.getString(R.string.goldcoin))
        threeTv!!.setText("5" + activity.getString(R.string.goldcoin))
        // Views must be looked up first because setBackGround, called from initView, dereferences
        // them with !!.
        initView()
        addEvent()
    }

    private fun initView() {
        setBackGround()
        // The reply arrives later; only onSuccess stores a balance, and error or failure replies
        // leave goldBalance as it was.
        GoldCoinApi.getInstance().goldBalance(GoldCoinParamsSet.getUserId(null),
            object : OnResponseCallback2<GoldBalanceBean>(activity) {
            override fun onSuccess(goldBalanceBean: GoldBalanceBean?) {
                super.onSuccess(goldBalanceBean)
                goldBalance = goldBalanceBean!!.getGoldBalance()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    private fun addEvent() {
        closeIv!!.setOnClickListener(View.OnClickListener { view: View? -> dismisDialog() })
        commitTv!!.setOnClickListener(View.OnClickListener { view: View? ->
            CommonUtils.hideInputMethod(activity, fourEt)
            // Total cost is amount per recipient times recipient count, computed in Long so the
            // product cannot overflow Int. Example: balance 10, 2 coins and 3 users gives 10 - 6 =
            // 4 and goes on; 5 coins gives 10 - 15 = -5 and is refused.
            val balance = goldBalance.toLong() - currentCoins.toLong() * acceptUserList.size
            if (balance < 0) {
                ToastUtil.showToast(activity, activity.getString(R.string.workgroup_gold_not_enough))
                return@OnClickListener
            }
            // A zero amount always passes the balance check above, so it is caught here instead.
            if (currentCoins <= 0) {
                ToastUtil.showToast(activity, activity.getString(R.string.workgroup_please_select_coins))
                return@OnClickListener
            }
            // Ids are joined with a trailing comma, e.g. "a,b,"; an empty list gives an empty
            // string.
            val builder = StringBuilder()
            for (i in acceptUserList.indices) {
                builder.append(acceptUserList[i].id).append(",")
            }
            GoldCoinApi.getInstance()
                .goldAppreciate(
                    GoldCoinParamsSet.goldAppreciate(
                        currentCoins,
                        builder.toString(),
                        1, handOverId
                    ),
                    object : OnResponseCallback<String>(activity) {
                    override fun onSuccess(result: String?) {
                        super.onSuccess(result)
                        // Only the "result" field picks the outcome; a missing key or any other
                        // value does nothing and leaves the dialog open.
                        val resultObject = JSON.parseObject(result)
                        if (resultObject.containsKey("result")) {
                            when (resultObject.getString("result")) {
                                "GOLD_RULE_FAILED" -> {
                                    // Falls back to 0 when data.data is absent; the number fills
                                    // the placeholder of the remaining-today message.
                                    var num = 0
                                    if (resultObject.containsKey("data")) {
                                        val dataObject = resultObject.getJSONObject("data")
                                        if (dataObject.containsKey("data")) {
                                            num = dataObject.getInteger("data")
                                        }
                                    }
                                    ToastUtil.showToast(activity,
                                        String.format(
                                            activity.getString(R.string.workgroup_gold_approve_today_left_coins),
                                            num
                                        ))
                                }

                                "ok" -> {
                                    if (callback != null) {
                                        // The callback runs before the toast and the dismiss.
                                        callback.onDaShangSuc(AppDataAttach.getUser())
                                    }
                                    ToastUtil.showToast(activity, activity.getString(R.string.success))
                                    dismisDialog()
                                }

                                "GOLD_RULE_MAX_FAILED" -> {
                                    // Same extraction as above, here for the per-occasion maximum
                                    // message.
                                    var num = 0
                                    if (resultObject.containsKey("data")) {
                                        val dataObject = resultObject.getJSONObject("data")
                                        if (dataObject.containsKey("data")) {
                                            num = dataObject.getInteger("data")
                                        }
                                    }
                                    ToastUtil.showToast(activity,
                                        String.format(
                                            activity.getString(R.string.workgroup_gold_approve_once_max_coins),
                                            num
                                        ))
                                }
                            }
                        }
                    }

                    // Both error paths keep the dialog open after the generic failure toast, so
                    // the user can retry.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        ToastUtil.showToast(activity, activity.getString(R.string.failed))
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        ToastUtil.showToast(activity, activity.getString(R.string.failed))
                    }
                })
        })
        fourEt!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit to the custom field drops the preset choice. The yellow set next is
                // replaced by setBackGround, which keeps the custom box yellow only when its text
                // is not blank.
                currentPosition = -1
                fourLl!!.setBackground(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.bg_rect_main_text_yellow
                    )
                )
                setBackGround()
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // Rejects input that would make the custom amount zero
        fourEt!!.setFilters(arrayOf<InputFilter>(InputFilter { source, start, end, dest, dstart, dend ->
            try {
                // The candidate value is the text as it would read after this edit. Typing "0"
                // into an empty box gives 0 and is refused. Typing "0" after "1" gives 10 and is
                // accepted.
                val value = Integer.valueOf(dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length))
                if (value.toInt() == 0) {
                    ToastUtil.showToast(
                        oneLl!!.getContext(),
                        activity.getString(R.string.workgroup_gold_approval_min_coin)
                    )
                    // Keeping the replaced text discards the edit, a deletion included.
                    return@InputFilter dest.subSequence(dstart, dend)
                }

            } catch (e: NumberFormatException) {
                // Candidates that do not parse, such as the empty text left by deleting everything
                // or a number too large for Int, end up here and are accepted.
                e.printStackTrace()
            }
            // Null keeps the edit as typed.
            null
        }))
        // Tapping the selected preset again clears it back to -1, so the amount returns to the
        // custom field; tapping a preset does not clear the custom text, it is just ignored while
        // a preset is chosen.
        oneLl!!.setOnClickListener(View.OnClickListener { view: View? ->
            currentPosition = if (currentPosition == 0) {
                -1
            } else {
                0
            }
            setBackGround()
        })
        twoLl!!.setOnClickListener(View.OnClickListener { view: View? ->
            currentPosition = if (currentPosition == 1) {
                -1
            } else {
                1
            }
            setBackGround()
        })
        threeLl!!.setOnClickListener(View.OnClickListener { view: View? ->
            currentPosition = if (currentPosition == 2) {
                -1
            } else {
                2
            }
            setBackGround()
        })
    }

    fun showDialog() {
        // Repeated calls do nothing while the dialog is already showing.
        if (dialog != null && !dialog!!.isShowing) {
            dialog!!.show()
        }
    }

    fun dismisDialog() {
        if (dialog != null && dialog!!.isShowing) {
            // The keyboard is hidden before the dialog goes away.
            CommonUtils.hideInputMethod(activity, fourEt)
            dialog!!.dismiss()
        }
    }

    /**
     * All four boxes are reset to gray first, so at most one ends up highlighted.
     */
    private fun setBackGround() {
        oneLl!!.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_rect_main_text_gray))
        twoLl!!.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_rect_main_text_gray))
        threeLl!!.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_rect_main_text_gray))
        fourLl!!
            .setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_rect_main_text_gray))
        when (currentPosition) {
            0 -> {
                oneLl!!.setBackground(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.bg_rect_main_text_yellow
                    )
                )
                currentCoins = 1
            }

            1 -> {
                twoLl!!.setBackground(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.bg_rect_main_text_yellow
                    )
                )
                currentCoins = 2
            }

            2 -> {
                threeLl!!.setBackground(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.bg_rect_main_text_yellow
                    )
                )
                currentCoins = 5
            }

            else -> currentCoins = 0
        }
        // No preset chosen: take the amount from the custom input
        if (currentPosition == -1) {
            // The custom box is highlighted only when it holds text.
            if (StringUtils.isBlank(fourEt!!.text.toString())) {
                fourLl!!.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_rect_main_text_gray))
            } else {
                fourLl!!.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_rect_main_text_yellow))
            }
            // Blank text counts as 0 coins.
            try {
                currentCoins = (if (StringUtils.isBlank(fourEt!!.text.toString())
                ) 0
                else Integer.parseInt(fourEt!!.text.toString()))
            } catch (e: Exception) {
                // On a parse failure the amount falls back to 0 and the field is set to "0".
                currentCoins = 0
                fourEt!!.setText("0")
                e.printStackTrace()
            }
        }
    }

    interface Callback {
        fun onDaShangSuc(user: User?)
    }

    companion object {
        private const val GOLD_APPROVAL_MAX_COINS = 10
    }
}
