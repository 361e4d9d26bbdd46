package com.teldatro.lib_data_board.widgets.homepagenew

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_data_board.R
import com.teldatro.lib_data_board.adapter.TrainLatestCourseAdapter
import com.teldatro.lib_data_board.databinding.ViewLatestCourseBinding
import com.teldatro.lib_data_board.model.UserCourseConfig
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.train.MaterialCommonBean
import com.teldatro.utils.StringUtils

/**
 * 首页推荐课程卡片：标题取课程配置的名称，列表按配置的展示样式显示课程
 */
class ViewLatestCourseNew : LinearLayout {
    private var mAdapter: TrainLatestCourseAdapter? = null
    private var darkStyle: Boolean = false
    lateinit var binding: ViewLatestCourseBinding

    constructor(context: Context, darkStyle: Boolean) : super(context) {
        // darkStyle must be set before initView, which reads it for the colors and the adapter.
        this.darkStyle = darkStyle
        initView(context)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        binding = ViewLatestCourseBinding.inflate(LayoutInflater.from(context), this, true)
        if (darkStyle) {
            binding.llCourseGroupRoot.setBackgroundResource(R.drawable.shape_bg_r13_1a1a1a)
            binding.tvConfigName.setTextColor(ContextCompat.getColor(context, R.color.color_FFE6E6E6))
        }
        // 标题进入培训首页
        binding.llCourseGroupTitle.setOnClickListener {
            OvoRouter.build("/train/TrainActivity").navigation()
            WDZBuriedPointManager.getInstance().addPoint(
                context, StatisticModuleNameId.BP_CLICK_NEW_HOME_CARD_LATEST_COURSE.pageId,
                StatisticModuleNameId.BP_CLICK_NEW_HOME_CARD_LATEST_COURSE.pageName, BuriedPointEventType.Click
            )
        }
        binding.rcyList.layoutManager = LinearLayoutManager(context)
        // The context is cast to Activity, so any other context throws here.
        mAdapter = TrainLatestCourseAdapter(context as Activity, object : TrainLatestCourseAdapter.ClickListener {
            override fun onClick(position: Int, bean: MaterialCommonBean) {
                goToMaterialInfo(bean)
            }
        }, darkStyle)
        binding.rcyList.adapter = mAdapter
    }

    /**
     * Shows the courses in the style the config names (courseStyle) under the config's title.
     */
    fun updateData(list: List<MaterialCommonBean?>?, config: UserCourseConfig?) {
        if (!StringUtils.isBlank(config?.courseTitle)) {
            binding.tvConfigName.text = config?.courseTitle
        }
        mAdapter?.setShowStyle(config?.courseStyle ?: TrainLatestCourseAdapter.DISPLAY_MODE_TOP_PICTURE_BOTTOM_TEXT)
        mAdapter?.refreshList(list?.filterNotNull())
    }

    /**
     * 课程详情，文件类型 8 为文件夹
     */
    private fun goToMaterialInfo(bean: MaterialCommonBean) {
        val bundle = Bundle()
        bundle.putInt("MATERIAL_ID", bean.objectId)
        if (bean.fileType == 8) {
            bundle.putInt("MATERIAL_LEARN_TYPE", 1)
            bundle.putInt("MATERIAL_BIND_TYPE", 2)
        } else {
            bundle.putInt("MATERIAL_LEARN_TYPE", 0)
            bundle.putInt("MATERIAL_BIND_TYPE", 1)
        }
        OvoRouter.build("/train/MaterialInfoActivity").with(bundle).navigation()
    }
}
