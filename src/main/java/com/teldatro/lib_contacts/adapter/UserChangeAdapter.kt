/*
 * Renders change-log entries (StoreChangeModel) as list rows through CommonAdapter's convert
 * callback. Each row shows the time and source module, the person, the operation name, and a
 * before block and an after block. The blocks first appear or hide by whether their content is
 * blank; then operationType picks titles, texts and further visibility. Both content texts start
 * collapsed to two lines, and their arrows appear only after layout shows the text was cut.
 * Tapping either the text or its arrow toggles that block. setDatas swaps the whole list and
 * redraws it.
 */
package com.teldatro.lib_contacts.adapter

import android.content.Context
import android.text.Layout
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teldatro.lib_contacts.R
import com.teldatro.model.StoreChangeModel
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import org.json.JSONObject

class UserChangeAdapter(
    val context: Context,
    layoutId: Int,
    datas: List<StoreChangeModel>
) : CommonAdapter<StoreChangeModel>(context, layoutId, datas) {

    /**
     * Everything a row shows is reset here on every bind, because recycled views keep whatever the
     * previous entry left on them.
     */
    override fun convert(viewHolder: ViewHolder, storeChangeModel: StoreChangeModel, position: Int) {
        //显示的时间
        if (!StringUtils.isBlank(storeChangeModel.createTime)) {
            // The "T" separator is replaced before reformatting, so a value shaped like
            // yyyy-MM-ddTHH:mm:ss is parsed as yyyy-MM-dd HH:mm:ss. The source module is appended
            // after a space.
            viewHolder.setText(
                R.id.tv_change_time,
                DateChangeUtils.StringToString(
                    storeChangeModel.createTime?.replace("T", " "),
                    DateChangeUtils.DateStyle.MM_DD_HH_MM_EN
                ) + " " + storeChangeModel.sourceModule
            )
        }

        //显示的人
        if (!StringUtils.isBlank(storeChangeModel.userShowName)) {
            // The person text is only written when a name is present.
            viewHolder.setText(R.id.tv_change_person, storeChangeModel.userShowName)
        }
        viewHolder.setText(R.id.tv_change_type, storeChangeModel.operationName)
        //显示的变更前、变更后的标题
        var tvBeforeTitle = viewHolder.getView<TextView>(R.id.tv_change_before_title)
        var tvAfterTitle = viewHolder.getView<TextView>(R.id.tv_change_after_title)
        var tvBeforeContent = viewHolder.getView<TextView>(R.id.tv_change_before_content)
        var tvAfterContent = viewHolder.getView<TextView>(R.id.tv_change_after_content)
        //变更之前和变更之后的主体
        var subjectTv = viewHolder.getView<TextView>(R.id.tv_user_change)
        // Visibility is set from blankness first. Branches below may override it: 1, 8 and 9 hide
        // the before block, and 12 forces the after block visible.
        if (StringUtils.isBlank(storeChangeModel.beforeContent)) {
            tvBeforeTitle.visibility = View.GONE
            tvBeforeContent.visibility = View.GONE
        } else {
            tvBeforeTitle.visibility = View.VISIBLE
            tvBeforeContent.visibility = View.VISIBLE
        }
        if (StringUtils.isBlank(storeChangeModel.afterContent)) {
            tvAfterTitle.visibility = View.GONE
            tvAfterContent.visibility = View.GONE
        } else {
            tvAfterTitle.visibility = View.VISIBLE
            tvAfterContent.visibility = View.VISIBLE
        }
        // The branches for types 1, 8, 9 and 3 also set the subject line; every other type hides
        // it.
        when (storeChangeModel.operationType) {
            1 -> {
                subjectTv.visibility = View.GONE
                tvBeforeTitle.visibility = View.GONE
                tvBeforeContent.visibility = View.GONE
                tvAfterTitle.text = context!!.getString(R.string.menu_cruise_presentation_title_subscribe_add)
                tvAfterContent.text = storeChangeModel.afterContent
            }
            9 -> {
                subjectTv.visibility = View.GONE
                tvBeforeTitle.visibility = View.GONE
                tvBeforeContent.visibility = View.GONE
                // afterContent is parsed as a JSON object and only one fixed key is shown.
                // optString gives an empty string when that key is absent.
                val afterContent = JSONObject(storeChangeModel.afterContent).optString("证件名称")
                tvAfterTitle.text = context!!.getString(R.string.edit)
                tvAfterContent.text = afterContent
            }
            8 -> {
                subjectTv.visibility = View.GONE
                tvBeforeTitle.visibility = View.GONE
                tvBeforeContent.visibility = View.GONE
                val afterContent = JSONObject(storeChangeModel.afterContent).optString("证件名称")
                tvAfterTitle.text = context!!.getString(R.string.upload)
                tvAfterContent.text = afterContent
            }
            3 -> {
                subjectTv.visibility = View.VISIBLE

                // Either content containing the subordinate marker selects this branch. That check
                // runs first, so an entry with both markers is shown as a subordinate change.
                if (storeChangeModel.afterContent?.contains("下属") == true || storeChangeModel.beforeContent?.contains("下属") == true) {
                    subjectTv.text = context!!.getString(R.string.subordinate_person)
                    tvBeforeTitle.text = context!!.getString(R.string.delete)
                    tvAfterTitle.text = context!!.getString(R.string.menu_cruise_presentation_title_subscribe_add)
                    // The marker prefix with its colon is stripped and whitespace trimmed, leaving
                    // only the names after it.
                    tvBeforeContent.text = storeChangeModel.beforeContent?.replace("下属:", "")?.trim()
                    tvAfterContent.text = storeChangeModel.afterContent?.replace("下属:", "")?.trim()
                } else if (storeChangeModel.afterContent?.contains("上级") == true || storeChangeModel.beforeContent?.contains("上级") == true) {
                    subjectTv.text = context!!.getString(R.string.super_leader)
                    tvBeforeTitle.text = context!!.getString(R.string.before_store_change)
                    tvAfterTitle.text = context!!.getString(R.string.after_store_change)
                    tvBeforeContent.text = storeChangeModel.beforeContent?.replace("上级领导:", "")?.trim()
                    tvAfterContent.text = storeChangeModel.afterContent?.replace("上级领导:", "")?.trim()
                } else {
                    // With neither marker, the generic before/after titles and the raw contents
                    // are shown.
                    subjectTv.visibility = View.GONE
                    tvBeforeTitle.text = context!!.getString(R.string.before_store_change)
                    tvAfterTitle.text = context!!.getString(R.string.after_store_change)
                    tvBeforeContent.text = storeChangeModel.beforeContent
                    tvAfterContent.text = storeChangeModel.afterContent
                }

            }
            4 -> {

                subjectTv.visibility = View.GONE
                tvBeforeTitle.text = context!!.getString(R.string.before_store_change)
                tvAfterTitle.text = context!!.getString(R.string.after_store_change)
                tvBeforeContent.text = storeChangeModel.beforeContent
                tvAfterContent.text = storeChangeModel.afterContent
            }
            // These type codes share the delete/add titles and show trimmed contents.
            5, 6, 7, 14, 17 -> {
                subjectTv.visibility = View.GONE
                tvBeforeTitle.text = context!!.getString(R.string.delete)
                tvAfterTitle.text = context!!.getString(R.string.menu_cruise_presentation_title_subscribe_add)
                tvBeforeContent.text = storeChangeModel.beforeContent?.trim()
                tvAfterContent.text = storeChangeModel.afterContent?.trim()
            }
            12 -> {//xx 将xx的数据迁移到xx
                subjectTv.visibility = View.GONE
                tvBeforeTitle.text = context!!.getString(R.string.source_from)
                // Both texts of type 12 come from keys of the beforeContent JSON; afterContent is
                // not read. That is why the after block is forced visible even when afterContent
                // is blank.
                tvBeforeContent.text = JSONObject(storeChangeModel.beforeContent).optString("sourceUserNames")
                tvAfterTitle.visibility = View.VISIBLE
                tvAfterContent.visibility = View.VISIBLE
                tvAfterTitle.text = context!!.getString(R.string.source_type)
                tvAfterContent.text = JSONObject(storeChangeModel.beforeContent).optString("transferDataNames")
            }
            else -> {
                subjectTv.visibility = View.GONE
                tvBeforeTitle.text = context!!.getString(R.string.before_store_change)
                tvAfterTitle.text = context!!.getString(R.string.after_store_change)
                // Sets the same two content views the other branches reach through tvBeforeContent
                // and tvAfterContent.
                viewHolder.setText(R.id.tv_change_before_content, storeChangeModel.beforeContent)
                viewHolder.setText(R.id.tv_change_after_content, storeChangeModel.afterContent)
            }
        }
        val beforeArrow: ImageView = viewHolder.getView(R.id.iv_change_before_arrow)
        val afterArrow: ImageView = viewHolder.getView(R.id.iv_change_after_arrow)
        // Resetting to two lines and the down arrow on each bind makes a recycled row start
        // collapsed, even if its previous entry was expanded.
        tvBeforeContent.maxLines = 2
        tvAfterContent.maxLines = 2
        beforeArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_downarrow))
        afterArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_downarrow))
        // The check is posted because textView.layout is only built after the TextView is laid
        // out. Run inline, isEllipsized would usually see no layout and hide the arrow.
        beforeArrow.post(Runnable { // 延迟判断，确保TextView已完成布局
            val isBeforeOverflow: Boolean = isEllipsized(tvBeforeContent, storeChangeModel.beforeContent)
            if(isBeforeOverflow){
                beforeArrow.visibility = View.VISIBLE
            }else{
                beforeArrow.visibility = View.GONE
            }
        })

        // 判断第二个TextView是否超出2行
        afterArrow.post(Runnable {
            // Same deferred check for the after block, so each arrow follows its own content
            // independently.
            val isAfterOverflow: Boolean = isEllipsized(tvAfterContent, storeChangeModel.afterContent)
            if(isAfterOverflow){
                afterArrow.visibility = View.VISIBLE
            }else{
                afterArrow.visibility = View.GONE
            }
        })

        // maxLines equal to 2 is the collapsed state. A tap expands to Int.MAX_VALUE with the up
        // arrow; any other value collapses back to 2 with the down arrow. The listeners are
        // replaced on every bind, so they always act on this row's current views.
        tvBeforeContent.setOnClickListener(View.OnClickListener {
            if(tvBeforeContent.getMaxLines() == 2){
                tvBeforeContent.maxLines = Int.MAX_VALUE
                beforeArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_uparrow))
            }else{
                tvBeforeContent.maxLines = 2
                beforeArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_downarrow))
            }
        })
        // The arrow runs the same toggle as the text, so both tap targets stay in one shared
        // state: the TextView's maxLines.
        beforeArrow.setOnClickListener(View.OnClickListener {
            if(tvBeforeContent.getMaxLines() == 2){
                tvBeforeContent.maxLines = Int.MAX_VALUE
                beforeArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_uparrow))
            }else{
                tvBeforeContent.maxLines = 2
                beforeArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_downarrow))

            }
        })

        // The after block has its own toggle, independent of the before block's state.
        tvAfterContent.setOnClickListener(View.OnClickListener {
            if(tvAfterContent.getMaxLines() == 2){
                tvAfterContent.maxLines = Int.MAX_VALUE
                afterArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_uparrow))
            }else{
                tvAfterContent.maxLines = 2
                afterArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_downarrow))

            }
        })

        afterArrow.setOnClickListener(View.OnClickListener {
            if(tvAfterContent.getMaxLines() == 2){
                tvAfterContent.maxLines = Int.MAX_VALUE
                afterArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_uparrow))
            }else{
                tvAfterContent.maxLines = 2
                afterArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_downarrow))

            }
        })
    }


    /**
     * Replaces CommonAdapter's list reference and redraws every row. Positions, counts and
     * expansion all follow the new list.
     */
    fun setDatas(datas: List<StoreChangeModel>) {
        mDatas = datas
        notifyDataSetChanged()
    }

    /**
     * Returns false for blank content or when no layout exists yet. Otherwise it is true only when
     * the last laid-out line reports elided characters. For example, with lineCount 2 and
     * getEllipsisCount(1) of 14 it returns true.
     */
    private fun isEllipsized(textView: TextView, content: String?): Boolean{
        if(StringUtils.isBlank(content)){
            return false
        }else{
            val layout: Layout? = textView.layout
            if(layout == null){
                return false
            }else{
                val lineCount: Int = layout.lineCount
                return lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0
            }

        }
    }
}
