package com.teldatro.lib_certificates.widget

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.gson.reflect.TypeToken
import com.teldatro.lib_certificates.R
import com.teldatro.lib_certificates.databinding.ItemCreateSelectBinding
import com.teldatro.lib_certificates.fragment.ModeSelectFragment
import com.teldatro.lib_certificates.utils.HelpUtil
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.certificate.CertificateConfig
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import java.util.ArrayList

/**
 * One form field whose behaviour depends on mode: "MULTIPLE" and "SINGLE" pick from
 * config.fieldContent, and "TIME" picks a date. Any other mode shows a value it never returns.
 */
class CertificateCreateSelectView(var activity: Activity, var mode: String, var config: CertificateConfig) :
    LinearLayout(activity) {
    internal var binding : ItemCreateSelectBinding
    internal var selectList: MutableList<String> = ArrayList()
    private var timeSelect: String = ""
    private var timeSelectStrData: String = ""
    private lateinit var dateDialog: SweetYMDHMDialog
    private var modeSelectFragment: ModeSelectFragment?= null

    init {
        binding = ItemCreateSelectBinding.inflate(LayoutInflater.from(context))
        initialize()
    }

    private fun initialize() {
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        binding.tvChooseName.text = config.fieldName
        if (!TextUtils.isEmpty(config.content)) {
            when (mode) {
                "MULTIPLE" -> {
                    var select: List<String>? = GsonUtils.fromJson<List<String>>(
                        config.content,
                        object : TypeToken<List<String>>() {
                        }.type
                    )
                    if (!ListUtils.isEmpty(select)) {
                        binding.tvChooseValue.text = select?.let { HelpUtil.listToString(it, "、") }
                        selectList = select as MutableList<String>
                    }
                }

                "TIME" -> {
                    var inputList: List<String>? = GsonUtils.fromJson<List<String>>(
                        config.content,
                        object : TypeToken<List<String>>() {
                        }.type
                    )
                    // The first entry must be "year-month-day" with numeric parts, or the toInt
                    // calls below throw.
                    if (!ListUtils.isEmpty(inputList) && inputList != null && !TextUtils.isEmpty(inputList[0])) {
                        // stored value is a "year-month-day" date string
                        var timeStamp = inputList[0].split("-")
                        binding.tvChooseValue.text = String.format(
                            activity.getString(R.string.time_select_format),
                            timeStamp[0].toInt(),
                            timeStamp[1].toInt(),
                            timeStamp[2].toInt()
                        )
                        // Keeps the stored parts as written, so an unpadded stored date stays
                        // unpadded in getValue.
                        timeSelect = timeStamp[0] + "-" + timeStamp[1] + "-" + timeStamp[2]
                        // Midnight is appended so the string can be turned into a timestamp that
                        // preselects this date in the dialog.
                        timeSelectStrData = timeSelect + " " + "00:00:00"
                        // 0 is View.VISIBLE, so the delete icon is shown for a preloaded date.
                        binding.ivDeleteTime.visibility = 0
                    }
                }

                "SINGLE" -> {
                    binding.tvChooseValue.text = config.content
                    // SINGLE content is taken as a plain string, not a JSON list like MULTIPLE.
                    selectList.add(config.content)
                }
            }
        }
        binding.tvChooseValue.setOnClickListener {
            if (mode == "TIME") {
                showDateEndDialog()
            } else {
                var chooseList: List<String>? = GsonUtils.fromJson<List<String>>(
                    config.fieldContent,
                    object : TypeToken<List<String>>() {
                    }.type
                )
                // The current selection is passed in so the picker opens with it. On confirm, the
                // picker's list replaces selectList.
                modeSelectFragment = ModeSelectFragment(chooseList, selectList, mode, config.fieldName,
                    object :ModeSelectFragment.OnConfirmClickListener{
                        override fun onConfirm(chooseAllList: List<String>?, mode: String) {
                            selectList = chooseAllList as MutableList<String>
                            binding.tvChooseValue.text = HelpUtil.listToString(chooseAllList, "、")
                        }
                    })
                // The activity must be a BaseActivity, or this cast throws.
                modeSelectFragment?.show((activity as BaseActivity).supportFragmentManager,"CertificateCreateSelectView")
            }
        }
        // Clearing empties the text, so afterTextChanged skips it and the icon's visibility is
        // left as it was.
        binding.ivDeleteTime.setOnClickListener {
            binding.tvChooseValue.text = ""
            timeSelect = ""
            timeSelectStrData = ""
        }
        binding.tvChooseValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty text leaves the icon unchanged.
                if (s != null && s.length > 0) {
                    if (mode == "TIME") {
                        binding.ivDeleteTime.visibility = 0
                    } else {
                        binding.ivDeleteTime.visibility = INVISIBLE
                    }
                }
            }

        })
    }

    private fun showDateEndDialog() {
        dateDialog = SweetYMDHMDialog(
            activity,
            object : MonthSelectView.CallBack {
                override fun confirm(
                    year: Int,
                    month: Int,
                    date: Int,
                    hour: Int,
                    mins: Int,
                    second: Int,
                    millSecond: Int
                ) {
                    binding.tvChooseValue.text = String.format(
                        activity.getString(R.string.time_select_format),
                        year,
                        month,
                        date
                    )
                    // The month is zero-padded so timeSelect reads yyyy-MM-dd; for example, month
                    // 3 becomes "03".
                    val monthSt: String = if (month < 10) {
                        "0$month"
                    } else {
                        month.toString()
                    }
                    val date1: String = if (date < 10) {
                        "0$date"
                    } else {
                        date.toString()
                    }
                    timeSelect = year.toString() + "-" + monthSt + "-" + date1
                    timeSelectStrData = "$timeSelect 00:00:00"
                    dateDialog.dismiss()
                }

                override fun cancel() {
                    dateDialog.dismiss()
                }
            }, 1
        )
        // A previous pick or stored date opens the dialog on that day. Otherwise the dialog uses
        // its own default.
        if (!TextUtils.isEmpty(timeSelectStrData)) {
            dateDialog.setPointTimeMills(TimeUtil.dateToStamp(timeSelectStrData))
        }
        dateDialog.show()
    }

    /**
     * SINGLE gives the first item, TIME gives the date string, and MULTIPLE gives a JSON array.
     * Each gives "" when nothing is chosen, and an unknown mode also gives "".
     */
    fun getValue(): String {
        when(mode){
            "SINGLE" ->{
                return if(selectList.isNotEmpty()){
                    selectList[0]
                }else{
                    ""
                }
            }
            "TIME" ->{
                return timeSelect
            }
            "MULTIPLE" ->{
                return if(selectList.isNotEmpty()){
                    var json = GsonUtils.toJson(selectList)
                    json
                }else{
                    ""
                }
            }
        }
        return ""
    }

}
