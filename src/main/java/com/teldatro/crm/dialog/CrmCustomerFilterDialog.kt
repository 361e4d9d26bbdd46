/*
 * Shows a full-screen filter dialog with an industry row and two selectable two-column grids, and
 * reports the chosen filters to a callback. The grids are filled from the "customer_type" and
 * "cooperation_status" dictionary entries when the dialog is built. Tapping the industry row only
 * asks the callback to pick an industry. The caller must then hand the result back through
 * updateIndustry, which keeps the code and shows the name. Reset clears the industry and both
 * grids. Confirm sends the industry code and each grid's selected ids, then closes the dialog.
 */
package com.teldatro.crm.dialog

import android.app.Dialog
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.teldatro.crm.R
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.DictUtils
import com.teldatro.widget.GridSelectLayout

class CrmCustomerFilterDialog(
    private val activity: AppCompatActivity,
    private val crmFilterCallback: CrmFilterCallback?,
) {
    private val dialog = Dialog(activity, R.style.AppTheme_NoActionBar);
    private val view = View.inflate(activity, R.layout.dialog_crm_customer_filter, null);
    private lateinit var llIndustry: LinearLayout;
    private lateinit var tvIndustry: TextView;
    private lateinit var customerTypeGrid: GridSelectLayout;
    private lateinit var cooperationStatsGrid: GridSelectLayout;
    private lateinit var resetTv: TextView;
    private lateinit var confirmTv: TextView;
    private lateinit var closeIv: ImageView;

    /**
     * Code of the chosen industry, empty when none is chosen; only updateIndustry and the reset
     * button change it.
     */
    private var industryType = "";

    init {
        dialog.setContentView(view)
        // The window is stretched to the display's full pixel width and to match-parent height, so
        // the dialog covers the screen.
        val wm = activity.windowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels
        val layoutParams = dialog.window?.attributes
        layoutParams?.width = width
        layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window?.attributes = layoutParams
        // initView must run before addEvent, because the listeners use the lateinit views that
        // initView assigns.
        initView()
        addEvent()
    }

    private fun initView() {
        llIndustry = view.findViewById(R.id.ll_industry);
        tvIndustry = view.findViewById(R.id.tv_industry);
        customerTypeGrid = view.findViewById(R.id.grid_customer_type);
        cooperationStatsGrid = view.findViewById(R.id.grid_cooperation_state);
        resetTv = view.findViewById(R.id.tv_crm_reset);
        confirmTv = view.findViewById(R.id.tv_crm_confirm);
        closeIv = view.findViewById(R.id.iv_close);
        // Usable width is the screen width minus a 30dp margin, split over two columns; e.g.
        // 1080px at density 3 gives 1080 - 90 = 990, so each cell is 495px.
        val width = ScreenUtils.getScreenWidth(activity) - DeviceUtils.dp2px(activity, 30)
        val customerTypeValuesList = DictUtils.getChildrenBean("customer_type")
        val list = mutableListOf<ProblemFilterData>()
        for (customerTypeValuesBean in customerTypeValuesList) {
            // Each dictionary entry becomes an unselected item whose id is its value parsed with
            // toInt. A non-numeric value throws NumberFormatException and stops construction.
            list.add(ProblemFilterData(
                customerTypeValuesBean.dname,
                customerTypeValuesBean.value.toInt(),
                false,
            ))
        }
        customerTypeGrid.setType(2);
        customerTypeGrid.setWidth(width / 2);
        customerTypeGrid.setHasNum(false);
        customerTypeGrid.setCOLUMN(2);
        customerTypeGrid.initNoTitleWithStroke(activity, list);

        val cooperationWidth = ScreenUtils.getScreenWidth(activity) - DeviceUtils.dp2px(activity, 30)
        val cooperationStatusValuesList = DictUtils.getChildrenBean("cooperation_status").toMutableList()
        val cooperationList = mutableListOf<ProblemFilterData>()
        for (cooperationStatusValuesBean in cooperationStatusValuesList) {
            cooperationList.add(ProblemFilterData(
                cooperationStatusValuesBean.dname,
                cooperationStatusValuesBean.value.toInt(),
                false,
            ))
        }
        cooperationStatsGrid.setType(2);
        cooperationStatsGrid.setWidth(cooperationWidth / 2);
        cooperationStatsGrid.setHasNum(false);
        cooperationStatsGrid.setCOLUMN(2);
        cooperationStatsGrid.initNoTitleWithStroke(activity, cooperationList);
    }

    private fun addEvent() {
        llIndustry.setOnClickListener {
            crmFilterCallback?.selectIndustry()
        }
        closeIv.setOnClickListener {
            dismissDialog()
        }
        // Reset only clears the selections; the dialog stays open and the callback is not told.
        resetTv.setOnClickListener {
            industryType = ""
            tvIndustry.text = ""
            customerTypeGrid.resetAllView(false)
            cooperationStatsGrid.resetAllView(false)
        }
        confirmTv.setOnClickListener {
            // Ids arrive as strings, matching the callback's String parameters; industry is empty
            // if none was picked. If the callback is null, nothing is reported but the dialog
            // still closes.
            crmFilterCallback?.onConfirmClick(
                industryType,
                customerTypeGrid.selectedItemIds,
                cooperationStatsGrid.selectedItemIds,
            )
            dismissDialog()
        }
    }

    fun showDialog() {
        dialog.show()
    }
    fun dismissDialog() {
        dialog.dismiss()
    }

    /**
     * Counterpart to selectIndustry; the host calls this once the user has picked an industry, and
     * the next confirm uses industryCode.
     */
    fun updateIndustry(
        industry: String,
        industryCode: String
    ) {
        tvIndustry.text = industry
        industryType = industryCode
    }

    /**
     * Implemented by the host, which owns industry picking and applying the filters.
     */
    interface CrmFilterCallback {
        /**
         * 选择行业
         */
        fun selectIndustry()

        /**
         * 确定按钮
         */
        fun onConfirmClick(
            industry: String,
            customerType: String,
            cooperationStats: String,
        )
    }
}
