/*
 * Shows a centered popup with a photo carousel of standard images and, optionally, a list of
 * detail rules. The constructor inflates the layout, and init finds the views and sets up the
 * close button and the rules adapter. A caller then fills the popup through one of the two
 * setStandardData overloads, each of which rebuilds bannerList and restarts the carousel, and
 * finally calls show. While the popup is showing, the activity window is dimmed to alpha 0.7. Both
 * the close button and the dismiss listener set it back to 1.0.
 */
package com.teldatro.libproblem.widgets

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.ProblemDetailRulesAdapter
import com.teldatro.loader.GlideImageLoader
import com.teldatro.model.cruise.CruiseStandardResult
import com.teldatro.model.obj.DetailedRules
import com.teldatro.model.problem.PromOperateModel
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.lib_utils.ListUtils
import com.youth.banner.Banner
import com.youth.banner.Transformer

/**
 * 描述 代办单详情-标准图查看弹窗
 */
@Deprecated("pelase use {@link ProblemStandardBottomDialog}\n  代办单详情-标准图查看弹窗.\n  Created by lm on 2018/9/5." )
class ProblemStandardPopWindow(private val activity: Activity) {

    //控件
    private val popupWindow: PopupWindow
    /**
     * Nullable views found in init; each stays null if the layout lacks its id.
     */
    private var banner: Banner? = null
    private var mRecycleView: RecyclerView? = null
    //数据
    private var bannerList: MutableList<String> = mutableListOf()
    /**
     * Set from the description passed to the CruiseStandardResult overload.
     */
    private var standardDesc: String? = null
    private var mDetailTagTv : TextView ?= null
    private var mAdapter: ProblemDetailRulesAdapter? = null

    init {

        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.problem_operate_popupwindow, null)
        // Sized to wrap its content and created focusable.
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        //设置弹出框的属性
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        init(view)
    }

    /**
     * function:  列表数据
     */
    private fun init(view: View) {

        if (popupWindow != null) {
            banner = view.findViewById(R.id.problem_operate_detail_standard_banner)
            val btn_close = view.findViewById<View>(R.id.popup_close_button) as ImageButton
            mRecycleView = view.findViewById(R.id.recycle_view)
            mDetailTagTv = view.findViewById(R.id.detail_desc_tag)
            // Restores full window opacity before dismissing; exceptions are printed rather than
            // thrown.
            btn_close.setOnClickListener(View.OnClickListener {
                try {
                    if (popupWindow != null && popupWindow.isShowing) {
                        val params = activity.window.attributes
                        params.alpha = 1.0f
                        activity.window.attributes = params
                        popupWindow.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
            // Runs however the popup closes, so the dimming from show is undone even when the
            // close button is not used.
            popupWindow.setOnDismissListener {

                try {
                    val params = activity.window.attributes
                    params.alpha = 1.0f
                    activity.window.attributes = params
                    popupWindow.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            mRecycleView?.layoutManager = LinearLayoutManager(activity)
            // The adapter's click lambda is empty, so tapping a rule does nothing.
            mAdapter = ProblemDetailRulesAdapter(activity) {}
            mRecycleView?.adapter = mAdapter
        }
    }

    /**
     * function: 标准数据
     * @param promOperateModel
     */
    fun setStandardData(promOperateModel: PromOperateModel, rules : List<DetailedRules>?) {

        // bannerList holds its own copy of the urls list.
        bannerList = ((promOperateModel.urls ?: mutableListOf()) as List<String>).toMutableList()
        // A null urls field leaves bannerList empty, and the carousel is still restarted with no
        // images.
        showPhotoBanner(bannerList)
        // The rules panel shows only when both views exist and rules has at least one entry.
        // Otherwise the tag text and the list are hidden, and the adapter keeps its previous list.
        if (mAdapter!= null && mRecycleView != null && rules != null && rules.size > 0){
            mDetailTagTv!!.visibility = View.VISIBLE
            mRecycleView!!.visibility = View.VISIBLE
            mAdapter!!.setList(rules)
        }else{
            mDetailTagTv!!.visibility = View.GONE
            mRecycleView!!.visibility = View.GONE
        }
    }

    /**
     * function:标准图数据
     * @param list 列表
     * @param standardDesc 描述
     */
    fun setStandardData(list: List<CruiseStandardResult>?, standardDesc: String?) {
        // Clears and refills the same list object instead of replacing it. A null or empty list
        // leaves no images.
        bannerList.clear()
        this.standardDesc = standardDesc
        if (list != null && list.size > 0) {
            for (result in list)
                bannerList.add(result.picUrl)
        }
        showPhotoBanner(bannerList)
    }

    /**
     * function:居中显示弹窗
     *
     * @param v 父视图
     */
    fun show(v: View) {
        if (popupWindow != null) {
            val params = activity.window.attributes
            // Dims the activity window behind the popup; the close paths set alpha back to 1.0.
            params.alpha = 0.7f
            activity.window.attributes = params
            popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0)
        }
    }

    /**
     * function: 初始化轮播图
     * @param listString 椭圆点下方文字集合
     */
    private fun showPhotoBanner(listString: List<String>?) {

        if (banner != null) {
            // Images always come from bannerList, while listString is used only as titles. Both
            // callers pass bannerList, so each image's title is its own URL.
            banner!!.setBannerStyle(1)   //设置指示器样式
            banner!!.setImageLoader(GlideImageLoader())   //设置图片加载器
            banner!!.setImages(bannerList)   //设置显示图片的集合
            banner!!.setBannerTitles(listString).setBannerAnimation(Transformer.Default)   //设置图片的标题集合及动画
            // Slides change automatically every 3000 ms.
            banner!!.setDelayTime(3000)   //设置轮播的时间
            banner!!.isAutoPlay(true)   //设置为自动轮播
            banner!!.setIndicatorGravity(7).setOnBannerListener { position ->   //设置指示器的位置
                if (CommonUtils.isFastRepeatClick(600)) return@setOnBannerListener
                IntentUtils.goToViewImage(activity, banner, false, position, bannerList)
            }.start()
        }
    }

    /**
     * function: 检查细则
     * @param promOperateModel
     *
     * @return
     */
    private fun typeDetailRules(promOperateModel: PromOperateModel?): String {
        // Builds one line per rule: two rules give "<label> 1: first；\n<label> 2: second；\n",
        // where label is the problem_operate_popwindow_detail_rules string. A null model or an
        // empty rule list gives "".
        if (promOperateModel == null) {
            return ""
        }
        // The !! throws if detailedRules is null, so a non-null model must carry a list.
        val detailRuleList = promOperateModel.detailedRules!!
        if (ListUtils.isEmpty(detailRuleList)) {
            return ""
        }
        val builder = StringBuilder()

        for (i in detailRuleList.indices) {
            builder.append(activity.getString(R.string.problem_operate_popwindow_detail_rules))
                    .append(" ")
                    .append(i + 1)
                    .append(": ")
                    .append(detailRuleList[i].description)
                    .append("；\n")
        }


        return builder.toString()
    }
}
