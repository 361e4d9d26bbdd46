/*
 * Adapter that fills each row of a clue list from a CrmMyClueInfo: company, area, contact, stage
 * and level badges coloured by code, a follow-result badge, counters, grey-valued label lines, the
 * next contact time, reset days, and the latest follow content, which is split from HTML into
 * plain text and a horizontal image strip. The stage and level dictionaries are loaded once in the
 * constructor, and the two lookup methods read them during binding. A row tap sends only the clue
 * id to the IClickListener, and an image tap opens an image viewer through OvoRouter.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ItemMyClueListBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.crm.CrmMyClueInfo
import com.teldatro.model.crmworkorder.DictBean
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DictUtils
import com.teldatro.utils.StringUtils
import com.socks.library.KLog
import java.io.Serializable

//我的线索列表适配器
class CrmMyClueListAdapter : BaseRecyclerViewAdapter<CrmMyClueInfo> {
    /**
     * Loaded only in the constructor, so dictionary changes made after the adapter is created are
     * not seen here.
     */
    private var stageBeanList: List<DictBean> = emptyList() //跟进阶段
    private var levelBeanList: List<DictBean> = emptyList() //客户等级
    /**
     * Receives only the clue id on a row tap and never the whole item.
     */
    private val listener: IClickListener
    private val activity: Activity

    /**
     * Both dictionary lists must be set before any binding, because the name lookups read them and
     * return an empty string when they are empty.
     */
    constructor(activity: Activity, listener: IClickListener) : super(activity) {
        this.activity = activity
        this.listener = listener
        stageBeanList = DictUtils.getChildrenBean("cluing_stage")
        levelBeanList = DictUtils.getChildrenBean("cluing_level")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with mActivity from the base class, and attachToRoot is false because
        // RecyclerView attaches the row itself.
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_my_clue_list, parent, false)
        return ClueDetailViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only because onCreateViewHolder returns nothing but ClueDetailViewHolder;
        // adding another view type would make it throw ClassCastException.
        super.onBindViewHolder(holder, position)
        bindContent(holder as ClueDetailViewHolder, position)
    }

    /**
     * 绑定布局控件display
     *
     * @param holder holder
     */
    private fun bindContent(holder: ClueDetailViewHolder, position: Int) {
        val info: CrmMyClueInfo = list[position]
        //客户公司名字
        holder.binding.tvCompany.text = info.companyName
        //省/地级市
        holder.binding.tvArea.text = "(" + info.province + "/" + info.city + ")"
        //联系人为空，则隐藏联系人
        if (StringUtils.isEmpty(info.userName)) {
            holder.binding.tvName.visibility = View.GONE
            // The text is still reset while hidden, so a recycled holder does not keep the
            // previous row's name.
            holder.binding.tvName.text = activity.getString(R.string.str_empty)
        } else {
            holder.binding.tvName.visibility = View.VISIBLE
            holder.binding.tvName.text = info.userName
        }

        //跟进阶段
        holder.binding.tvStage.visibility = View.VISIBLE
        // If the code is one of "1" to "6" but is missing from the dictionary, the badge stays
        // visible with empty text, because the lookup returns "".
        holder.binding.tvStage.text = getCluingStageNameByValue(info.cluingStage)
        //根据跟进阶段设置背景和文字颜色，未知阶段则隐藏
        when (info.cluingStage) {
            "1" -> {
                holder.binding.tvStage.background = ContextCompat.getDrawable(mActivity, R.drawable.circle_corner_bg_dae3f1_radius_3)
                holder.binding.tvStage.setTextColor(ContextCompat.getColor(mActivity, R.color.color_2F83FF))
            }

            "2" -> {
                holder.binding.tvStage.background = ContextCompat.getDrawable(mActivity, R.drawable.circle_corner_bg_e1eaf1_radius_3)
                holder.binding.tvStage.setTextColor(ContextCompat.getColor(mActivity, R.color.color_5FBCFF))
            }

            "3" -> {
                holder.binding.tvStage.background = ContextCompat.getDrawable(mActivity, R.drawable.circle_corner_bg_e3eaeb_radius_3)
                holder.binding.tvStage.setTextColor(ContextCompat.getColor(mActivity, R.color.color_44A5B4))
            }

            "4" -> {
                holder.binding.tvStage.background = ContextCompat.getDrawable(mActivity, R.drawable.circle_corner_bg_e6ece0_radius_3)
                holder.binding.tvStage.setTextColor(ContextCompat.getColor(mActivity, R.color.color_93CF55))
            }

            "5" -> {
                holder.binding.tvStage.background = ContextCompat.getDrawable(mActivity, R.drawable.circle_corner_bg_f0ecda_radius_3)
                holder.binding.tvStage.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FCD42E))
            }

            "6" -> {
                holder.binding.tvStage.background = ContextCompat.getDrawable(mActivity, R.drawable.circle_corner_bg_f1e4d7_radius_3)
                holder.binding.tvStage.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FD8001))
            }

            else -> {
                holder.binding.tvStage.visibility = View.GONE
            }
        }

        //潜客等级
        holder.binding.tvLevel.visibility = View.VISIBLE
        // Unlike the stage name, the level name goes through the crm_level format string, and it
        // is also "" when no dictionary entry matches.
        holder.binding.tvLevel.text = getLevelNameByValue(info.cluingLevel)
        //根据等级设置背景和文字颜色，未知等级则隐藏
        when (info.cluingLevel) {
            "1" -> {
                holder.binding.tvLevel.background = ContextCompat.getDrawable(mActivity, R.drawable.circle_corner_bg_efddda_radius_3)
                holder.binding.tvLevel.setTextColor(ContextCompat.getColor(mActivity, R.color.color_EE452E))
            }

            "2" -> {
                holder.binding.tvLevel.background = ContextCompat.getDrawable(mActivity, R.drawable.circle_corner_bg_dbeae6_radius_3)
                holder.binding.tvLevel.setTextColor(ContextCompat.getColor(mActivity, R.color.color_1BB58F))
            }

            "3" -> {
                holder.binding.tvLevel.background = ContextCompat.getDrawable(mActivity, R.drawable.circle_corner_bg_e1dfee_radius_3)
                holder.binding.tvLevel.setTextColor(ContextCompat.getColor(mActivity, R.color.color_614EE1))
            }

            else -> {
                holder.binding.tvLevel.visibility = View.GONE
            }
        }

        //跟进结果（1已接触，0正常跟进中）
        holder.binding.tvType.visibility = View.VISIBLE
        // commResult is an Int here, so only 1 and 0 show a badge, and any other value hides it
        // after the reset to VISIBLE above.
        when (info.commResult) {
            1 -> {
                holder.binding.tvType.text = mActivity.getText(R.string.str_has_progress)
                holder.binding.tvType.background = ContextCompat.getDrawable(mActivity, R.drawable.circle_corner_bg_72cf3b_radius_3)
            }

            0 -> {
                holder.binding.tvType.text = mActivity.getText(R.string.str_normal_progress)
                holder.binding.tvType.background = ContextCompat.getDrawable(mActivity, R.drawable.circle_corner_bg_96d0f3_radius_3)
            }

            else -> {
                holder.binding.tvType.visibility = View.GONE
            }
        }

        //跟进+信息
        if (info.followCount > 0) {
            holder.binding.tvFollow.visibility = View.VISIBLE
            holder.binding.tvFollow.text = mActivity.getString(R.string.crm_follow) + "+" + info.followCount
        } else {
            holder.binding.tvFollow.visibility = View.GONE
        }

        //已接触+信息
        if (info.developCount > 0) {
            holder.binding.tvHasProgress.visibility = View.VISIBLE
            holder.binding.tvHasProgress.text = mActivity.getString(R.string.str_has_progress) + "+" + info.developCount
        } else {
            holder.binding.tvHasProgress.visibility = View.GONE
        }

        //退回+信息
        if (info.backCount > 0) {
            holder.binding.tvReturn.visibility = View.VISIBLE
            holder.binding.tvReturn.text = mActivity.getString(R.string.crm_return) + "+" + info.backCount
        } else {
            holder.binding.tvReturn.visibility = View.GONE
        }

        //客户品牌
        holder.binding.tvBrand.text = getSpanStrText(mActivity.getString(R.string.crm_brand), info.brand)
        //客户行业
        holder.binding.tvCategory.text = getSpanStrText(mActivity.getString(R.string.crm_industry), DictUtils.getDname("customer_industry", info.industry))
        //客户需求
        holder.binding.tvCustomerNeed.text = getSpanStrText(mActivity.getString(R.string.crm_customer_need), info.name)

        //下次联系时间为空时显示-，含00:00:00时去掉时间部分
        val nextContactTime: String
        // An empty value shows "-" and not a blank label.
        if (StringUtils.isEmpty(info.nextContactTime)) {
            nextContactTime = "-"
        } else {
            // The time portion is removed only when it is exactly 00:00:00. Trim drops the
            // separator left before it, and any other time is shown as it is.
            nextContactTime = if (info.nextContactTime.contains("00:00:00")) {
                info.nextContactTime.replace("00:00:00", "").trim()
            } else {
                info.nextContactTime
            }
        }
        //下次联系时间
        holder.binding.tvNextHandleTime.text = getSpanStrText(mActivity.getString(R.string.crm_next_handle_time), nextContactTime)
        //重置天数
        holder.binding.tvResetDay.text = getSpanStrText(mActivity.getString(R.string.crm_reset_day), info.restDay.toString())

        // A new listener replaces the recycled holder's old one on each bind, and it reads the id
        // from the item at the position bound here at the moment of the tap.
        holder.binding.cvRoot.setOnClickListener {
            listener.onItemClick(list[position].id)
        }

        val latestContent = list[position].latestContent
        // The same HTML feeds both the text line and the image strip below; the text is set even
        // when it is empty, so a recycled row is cleared.
        val contentText = StringUtils.getTextContentFromHtml(latestContent)
        if (contentText.isEmpty()) {
            holder.binding.tvFollowContent.visibility = View.GONE
        } else {
            holder.binding.tvFollowContent.visibility = View.VISIBLE
        }
        holder.binding.tvFollowContent.text = contentText
        val imgList = StringUtils.getHtmlImageList(latestContent)
        KLog.d("HtmlImageList", "imgList:$imgList")
        // Everything after this return is skipped for rows without images, so any field that every
        // row needs must be bound above this point.
        if (imgList.isEmpty()) {
            holder.binding.rvFollowContent.visibility = View.GONE
            return
        }
        holder.binding.rvFollowContent.visibility = View.VISIBLE
        // A new layout manager and a new image adapter are made on every bind, so no image state
        // is carried between recycled rows.
        val linearLayoutManager = LinearLayoutManager(mActivity)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // The callback gets the tapped thumbnail and its index, and it builds the viewer list from
        // all image URLs, so the viewer opens the full set at the tapped image.
        val showAdapter = OnlyImageShowAdapter(mActivity) { view1: View, position1: Int ->
            val options =
                ActivityOptionsCompat.makeScaleUpAnimation(view1, 0, 0, view1.width, view1.height)
            val lists: MutableList<PicBo> = ArrayList()
            for (url in imgList) {
                lists.add(PicBo(url))
            }
            // Extras give the picture list, mark the images as not local, and give the start
            // index; navigation runs with mActivity and request code 24.
            OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                .withOptionsCompat(options)
                .withSerializable("IMAGE_DETAIL_VIEWS", lists as Serializable)
                .withBoolean("LOCAL_IMAGE", false).withInt("CURRENT_INDEX", position1)
                .navigation(mActivity, 24)
        }
        holder.binding.rvFollowContent.layoutManager = linearLayoutManager
        holder.binding.rvFollowContent.adapter = showAdapter
        // The strip receives the raw URL list; the PicBo list is built only when a thumbnail is
        // tapped.
        showAdapter.submitList(imgList)
    }

    //根据跟进阶段序号获取跟进阶段名称
    private fun getCluingStageNameByValue(value: String): String {
        // This is a linear scan, so with duplicate values the first entry wins; with no match or
        // an empty list the result is "".
        if (!ListUtils.isEmpty(stageBeanList)) {
            for (bean in stageBeanList) {
                if (value == bean.value) {
                    return bean.dname
                }
            }
        }
        return ""
    }

    //根据客户等级序号获取客户等级名称
    private fun getLevelNameByValue(value: String): String {
        // Same scan as the stage lookup, but the match is wrapped by the crm_level format string
        // with the dname as its argument.
        if (!ListUtils.isEmpty(levelBeanList)) {
            for (bean in levelBeanList) {
                if (value == bean.value) {
                    return mActivity.getString(R.string.crm_level, bean.dname)
                }
            }
        }
        return ""
    }

    /**
     * 获取需要改变颜色的文字
     *
     * @param firstString  第一个文本
     * @param secondString 第二个文本
     * @return 需要改变颜色的文字布局
     */
    private fun getSpanStrText(firstString: String, secondString: String): SpannableString {
        // Only the second part is greyed: for example a 7-character label plus a 1-character value
        // puts the span on 7 to 8. With an empty value the span has zero length, and because the
        // span is EXCLUSIVE_INCLUSIVE, text added at its end would also be grey.
        val editString = SpannableString(firstString + secondString)
        val noColorSpan = ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.color_7F7F7F))
        editString.setSpan(noColorSpan, firstString.length, editString.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return editString
    }

    /**
     * 列表点击监听
     */
    interface IClickListener {
        //条目点击
        fun onItemClick(clueId: Int)
    }

    /**
     * Binds the row view once when the holder is made, so each bindContent call reuses the same
     * binding for all its fields.
     */
    class ClueDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: ItemMyClueListBinding

        init {
            binding = ItemMyClueListBinding.bind(view)
        }
    }
}
