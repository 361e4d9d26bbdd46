/*
 * Builds a full-screen-width CRM contract filter dialog and reports the user's choices to a
 * callback. The constructor inflates the layout, sizes the window, then runs initView to look up
 * views, create four date pickers and fill three selection grids, and addEvent to wire the clicks.
 * The start and end date pickers of each range share state only through their TextViews: each end
 * picker reads the start text and compares against it. Confirm passes every field as a string to
 * CrmFilterCallback, then hides the keyboard and dismisses the dialog. Reset and close never call
 * the callback.
 */
package com.teldatro.crm.dialog

import android.app.Dialog
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ActivityCrmScreenBinding
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.DictUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.GridSelectLayout
import com.teldatro.widget.dialog.TeldaTroDatePickerBottomSheetDialogFragment

//包名：com.teldatro.crm.dialog
//功能描述：CRM筛选弹窗
class CrmFilterDialog(
    private val activity: AppCompatActivity,
    private val crmFilterCallback: CrmFilterCallback?
) {
    /**
     * Root of the inflated layout. It is assigned in init before initView runs, because every
     * findViewById call there goes through it.
     */
    private lateinit var view: View
    /**
     * Created on first access, which is the setContentView call in init, so every later use refers
     * to the same Dialog instance.
     */
    private val dialog by lazy { Dialog(activity, R.style.AppTheme_NoActionBar) }

    /**
     * Bound to the same root view. It is used only for the channel grid and the creator field,
     * which have no separate fields of their own.
     */
    private lateinit var binding: ActivityCrmScreenBinding


    private lateinit var etSaleRemark: EditText
    private lateinit var etSaleMan: EditText
    private lateinit var tvStartCheckTime: TextView
    private lateinit var tvEndCheckTime: TextView
    private lateinit var tvStartCreateTime: TextView
    private lateinit var tvEndCreateTime: TextView
    private lateinit var signDateLayout: LinearLayout
    private lateinit var statusGrid: GridSelectLayout
    private lateinit var typeGrid: GridSelectLayout
    private lateinit var resetTv: TextView
    private lateinit var confirmTv: TextView
    private lateinit var closeIv: ImageView


    /**
     * Pickers for the check date range. Each confirm handler validates against the TextView of the
     * other end of the range before it writes its own TextView.
     */
    private lateinit var startTimeBottomDialog: TeldaTroDatePickerBottomSheetDialogFragment
    private lateinit var endTimeBottomDialog: TeldaTroDatePickerBottomSheetDialogFragment

    /**
     * Pickers for the create date range. They follow the same rules as the check range pickers but
     * are kept separate, so the two ranges never affect each other.
     */
    private lateinit var startCreateTimeBottomDialog: TeldaTroDatePickerBottomSheetDialogFragment
    private lateinit var endCreateTimeBottomDialog: TeldaTroDatePickerBottomSheetDialogFragment

    /**
     * The order matters here: initView must run before addEvent, because the listeners read
     * lateinit fields that initView assigns. Reversing the two calls would throw
     * UninitializedPropertyAccessException.
     */
    init {
        view = View.inflate(activity, R.layout.activity_crm_screen, null)
        binding = ActivityCrmScreenBinding.bind(view)
        dialog.setContentView(view)

        val windowManager = activity.windowManager
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels
        // The height is the full display height minus whatever DeviceUtils.dp2px returns for 40,
        // and the width is the full display width.
        val height = dm.heightPixels - DeviceUtils.dp2px(activity, 40)

        // All accesses use safe calls, so if the dialog has no window the sizing step is skipped
        // and nothing is thrown.
        var lp = dialog.window?.attributes
        lp?.width = width
        lp?.height = height
        dialog.window?.attributes = lp

        initView()
        addEvent()
    }

    private fun initView() {
        etSaleRemark = view.findViewById(R.id.et_crm_sale_remark)
        etSaleMan = view.findViewById(R.id.et_crm_sale_man)
        tvStartCheckTime = view.findViewById(R.id.tv_crm_contract_starttime)
        tvEndCheckTime = view.findViewById(R.id.tv_crm_contract_endtime)
        tvStartCreateTime = view.findViewById(R.id.tv_crm_contract_create_starttime)
        tvEndCreateTime = view.findViewById(R.id.tv_crm_contract_create_endtime)
        signDateLayout = view.findViewById(R.id.ll_crm_sign_date_layout)
        statusGrid = view.findViewById(R.id.grid_crm_contract_status)
        typeGrid = view.findViewById(R.id.grid_crm_contract_type)
        resetTv = view.findViewById(R.id.tv_crm_reset)
        confirmTv = view.findViewById(R.id.tv_crm_confirm)
        closeIv = view.findViewById(R.id.iv_screen_close)

        startTimeBottomDialog =
            TeldaTroDatePickerBottomSheetDialogFragment(1, 1)
        // The fragment cannot be dismissed with the back button or by touching outside it, so only
        // the confirm and cancel callbacks below close it.
        startTimeBottomDialog.setCancelable(false)
        startTimeBottomDialog.setOnClick(object :
            TeldaTroDatePickerBottomSheetDialogFragment.CallBack {
            override fun confirm(
                year: Int,
                month: Int,
                date: Int,
                hour: Int,
                min: Int,
                second: Int,
                millSecond: Int
            ) {
                // The month and day are inserted without zero padding, so single-digit values stay
                // one character long. The same pattern is used by all four pickers, so the values
                // compare in one consistent format.
                val start = "${year}/${month}/${date}"
                val end = tvEndCheckTime.text.toString()

                // An empty end date skips the comparison, so a start date can be picked before any
                // end date exists. Only a compareTwoDate result of 1 rejects the pick.
                if (!StringUtils.isEmpty(end) && DateChangeUtils.compareTwoDate(
                        start, end,
                        DateChangeUtils.DateStyle.YYYY_MM_DD_EN
                    ) == 1
                ) {
                    CommonUtils.showToast(
                        activity,
                        activity.getString(R.string.crm_start_time_can_not_later_end_time)
                    )
                    // Returning here leaves the picker open and the start TextView unchanged, so
                    // the user can choose another date.
                    return
                }

                tvStartCheckTime.text = start
                startTimeBottomDialog.dismiss()
            }

            override fun cancel() {
                startTimeBottomDialog.dismiss()
            }

        })

        endTimeBottomDialog =
            TeldaTroDatePickerBottomSheetDialogFragment(1, 1)
        endTimeBottomDialog.setCancelable(false)
        endTimeBottomDialog.setOnClick(object :
            TeldaTroDatePickerBottomSheetDialogFragment.CallBack {
            override fun confirm(
                year: Int,
                month: Int,
                date: Int,
                hour: Int,
                min: Int,
                second: Int,
                millSecond: Int
            ) {
                val start = tvStartCheckTime.text.toString()
                val end = "${year}/${month}/${date}"

                // There is no empty check on start here, because the end TextView click listener
                // refuses to open this picker while the start text is blank.
                if (DateChangeUtils.compareTwoDate(
                        start,
                        end,
                        DateChangeUtils.DateStyle.YYYY_MM_DD_EN
                    ) == 1
                ) {
                    // This rejection uses a different message resource from the one in the start
                    // picker.
                    CommonUtils.showToast(
                        activity,
                        activity.getString(R.string.task_create_start_greater)
                    )
                    return
                }

                tvEndCheckTime.text = end
                endTimeBottomDialog.dismiss()
            }

            override fun cancel() {
                endTimeBottomDialog.dismiss()
            }

        })


        startCreateTimeBottomDialog =
            TeldaTroDatePickerBottomSheetDialogFragment(1, 1)
        startCreateTimeBottomDialog.setCancelable(false)
        startCreateTimeBottomDialog.setOnClick(object :
            TeldaTroDatePickerBottomSheetDialogFragment.CallBack {
            override fun confirm(
                year: Int,
                month: Int,
                date: Int,
                hour: Int,
                min: Int,
                second: Int,
                millSecond: Int
            ) {
                // Mirrors the check start picker, but reads and writes the create time TextViews
                // instead.
                val start = "${year}/${month}/${date}"
                val end = tvEndCreateTime.text.toString()

                if (!StringUtils.isEmpty(end) && DateChangeUtils.compareTwoDate(
                        start, end,
                        DateChangeUtils.DateStyle.YYYY_MM_DD_EN
                    ) == 1
                ) {
                    CommonUtils.showToast(
                        activity,
                        activity.getString(R.string.crm_start_time_can_not_later_end_time)
                    )
                    return
                }

                tvStartCreateTime.text = start
                startCreateTimeBottomDialog.dismiss()
            }

            override fun cancel() {
                startCreateTimeBottomDialog.dismiss()
            }

        })

        endCreateTimeBottomDialog =
            TeldaTroDatePickerBottomSheetDialogFragment(1, 1)
        endCreateTimeBottomDialog.setCancelable(false)
        endCreateTimeBottomDialog.setOnClick(object :
            TeldaTroDatePickerBottomSheetDialogFragment.CallBack {
            override fun confirm(
                year: Int,
                month: Int,
                date: Int,
                hour: Int,
                min: Int,
                second: Int,
                millSecond: Int
            ) {
                // Mirrors the check end picker for the create range. The create end click listener
                // likewise guarantees that a start date was chosen first.
                val start = tvStartCreateTime.text.toString()
                val end = "${year}/${month}/${date}"

                if (DateChangeUtils.compareTwoDate(
                        start,
                        end,
                        DateChangeUtils.DateStyle.YYYY_MM_DD_EN
                    ) == 1
                ) {
                    CommonUtils.showToast(
                        activity,
                        activity.getString(R.string.task_create_start_greater)
                    )
                    return
                }

                tvEndCreateTime.text = end
                endCreateTimeBottomDialog.dismiss()
            }

            override fun cancel() {
                endCreateTimeBottomDialog.dismiss()
            }

        })


        //合同状态
        val itemWidth =
            (ScreenUtils.getScreenWidth(activity) - 100) / 3
        //合同状态过滤器
        val contractStatusList = DictUtils.getChildrenBean("contract_status")
        // value.toInt() throws NumberFormatException for any dictionary value that is not numeric.
        // The parsed number becomes the item id that the grid reports back later.
        val statusFilterList = contractStatusList.map {
            ProblemFilterData(it.dname, it.value.toInt(), false)
        }
        // The item width is the screen width minus 100, divided by 3 with integer division. For
        // example, a width of 1080 gives 980 / 3 = 326.
        statusGrid.setPadding(DensityUtils.dp2px(activity, 10))
        statusGrid.setType(2)
        statusGrid.setWidth(itemWidth)
        statusGrid.setHasNum(false)
        statusGrid.initNoTitle(activity, statusFilterList)

        //合同类型
        val typeWidth =
            (ScreenUtils.getScreenWidth(activity) - 100) / 3
        // Dictionary entries whose value is "8" or "9" are removed before mapping, so those types
        // can never be selected or sent to the callback.
        val dictContractTypeList = DictUtils.getChildrenBean("contract_type").toMutableList().apply{
            this.removeAll {
                it.value == "8" || it.value == "9"
            }
        }
        //合同类型过滤器
        val contractTypeFilterList =
            dictContractTypeList.map { ProblemFilterData(it.dname, it.value.toInt(), false) }
        typeGrid.setPadding(DensityUtils.dp2px(activity, 10))
        typeGrid.setType(2)
        typeGrid.setWidth(typeWidth)
        typeGrid.setHasNum(false)
        typeGrid.initNoTitle(activity, contractTypeFilterList)

        //合同渠道
        val contractChannelWidth =
            (ScreenUtils.getScreenWidth(activity) - 100) / 3
        // Channel ids are the 1-based positions in the string array; for example, the third entry
        // gets id 3. Reordering the array therefore changes the ids sent on confirm.
        val contractChannelArr = activity.resources.getStringArray(R.array.crm_contract_channel)
        val channelArr = arrayListOf<ProblemFilterData>()
        contractChannelArr.forEachIndexed { index, channelName ->
            channelArr.add(ProblemFilterData(channelName, index + 1, false))
        }
        // Configured the same way as the status and type grids, but reached through binding.
        binding.gridContractChannel.apply {
            setPadding(DensityUtils.dp2px(activity, 10))
            setType(2)
            setWidth(contractChannelWidth)
            setHasNum(false)
            initNoTitle(activity,channelArr)

        }


    }

    private fun addEvent() {

        // Closing hides the keyboard and dismisses the dialog without calling the callback. Any
        // values already entered stay in the views for the next showDialog.
        closeIv.setOnClickListener {
            hideInput()
            dismissDialog()
        }
        //稽查开始时间
        tvStartCheckTime.setOnClickListener {
            // The tag is the name the fragment is added under in the activity's support
            // FragmentManager.
            startTimeBottomDialog.show(
                activity.supportFragmentManager,
                "check_start_dialog"
            )
        }
        //稽查结束时间
        tvEndCheckTime.setOnClickListener {
            // The end date cannot be opened until a start date exists. This is what allows the end
            // picker to skip its own empty check.
            if (StringUtils.isBlank(tvStartCheckTime.text.toString())) {
                CommonUtils.showToast(
                    activity,
                    activity.getString(R.string.scheduling_please_select_start_time_first)
                )
                return@setOnClickListener
            }
            endTimeBottomDialog.show(
                activity.supportFragmentManager,
                "check_end_dialog"
            )

        }
        //创建开始时间
        tvStartCreateTime.setOnClickListener {
            startCreateTimeBottomDialog.show(
                activity.supportFragmentManager,
                "create_start_dialog"
            )
        }
        //创建结束时间
        tvEndCreateTime.setOnClickListener {
            if (StringUtils.isBlank(tvStartCreateTime.text.toString())) {
                CommonUtils.showToast(
                    activity,
                    activity.getString(R.string.scheduling_please_select_start_time_first)
                )
                return@setOnClickListener
            }
            endCreateTimeBottomDialog.show(
                activity.supportFragmentManager,
                "create_end_dialog"
            )
        }
        //重置按钮
        resetTv.setOnClickListener {
            // Reset clears only the views and leaves the dialog open. The caller sees the cleared
            // values only after confirm is pressed.
            etSaleRemark.setText("")
            etSaleMan.setText("")
            tvStartCheckTime.text = ""
            tvEndCheckTime.text = ""
            tvStartCreateTime.text = ""
            tvEndCreateTime.text = ""
            statusGrid.resetAllView(false)
            typeGrid.resetAllView(false)
            binding.gridContractChannel.resetAllView(false)
            binding.etCreator.setText("")
        }

        confirmTv.setOnClickListener {

            // The arguments are positional and must follow the parameter order of onConfirmClick.
            // Only the creator text is trimmed; the other strings are passed exactly as shown,
            // with empty strings for unset fields.
            crmFilterCallback?.onConfirmClick(
                etSaleRemark.text.toString(),
                etSaleMan.text.toString(),
                tvStartCheckTime.text.toString(),
                tvEndCheckTime.text.toString(),
                tvStartCreateTime.text.toString(),
                tvEndCreateTime.text.toString(),
                statusGrid.selectedItemIds,
                typeGrid.selectedItemIds,
                binding.gridContractChannel.selectedItemIds,
                binding.etCreator.text.toString().trim(),
            )
            // The keyboard is hidden before dismissing, while the edit fields are still attached
            // to the dialog window.
            hideInput()
            dismissDialog()
        }


    }

    //隐藏输入键盘
    private fun hideInput() {
        val systemService =
            activity.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Both fields sit in the same dialog window, so each call targets that window's token.
        systemService.hideSoftInputFromWindow(etSaleRemark.windowToken, 0)
        systemService.hideSoftInputFromWindow(etSaleMan.windowToken, 0)
    }

    /**
     * The same dialog and views are reused on every call, so values entered before a dismiss
     * reappear on the next show.
     */
    fun showDialog(
    ) {
        dialog.show()
    }

    fun dismissDialog() {
        dialog.dismiss()
    }


    /**
     * CRM筛选点击回调
     */
    interface CrmFilterCallback {
        /**
         * The dates arrive as year/month/day strings built by the pickers, or as empty strings.
         * The three grid selections arrive as the strings returned by each grid's selectedItemIds.
         */
        fun onConfirmClick(
            saleRemark: String,
            saleMan: String,
            startCheckTime: String,
            endCheckTime: String,
            startCreateTime: String,
            endCreateTime: String,
            contractStatus: String,
            contractType: String,
            channel: String,
            creator: String
        )
    }
}
