/*
 * Binds cruise inspection records into expandable rows. convert builds a title from the checker
 * name and the trimmed creation time, and shows summary tags only on the first row. When the
 * item's isExpand flag is set, it fills a detail panel with pass counts, the score and a summary
 * decoded from a JSON array string. The expand state lives on each StoreCruiseRecord item, so
 * tapping the arrow flips that flag and rebinds the whole list through notifyDataSetChanged.
 */
package com.teldatro.lib_store_home.adapter

import android.content.Context
import com.teldatro.lib_store_home.R
import com.teldatro.model.storehome.StoreCruiseRecord
import com.socks.library.KLog
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class StoreCruiseRecordAdapter(
    val context: Context?, layoutId: Int, datas: MutableList<StoreCruiseRecord>?
) : CommonAdapter<StoreCruiseRecord>(context, layoutId, datas) {

    private val TAG = "StoreCruiseRecordAdapter"
    override fun convert(
        viewHolder: ViewHolder, businessTimes: StoreCruiseRecord?, position: Int
    ) {
        // Keeps only the first 10 characters of a longer creation time, so a 19-character
        // timestamp shows its first 10; null or shorter values pass through unchanged.
        val time: String? = if ((businessTimes?.taskCreateTime?.length ?: 0) > 10) {
            businessTimes?.taskCreateTime?.substring(0, 10)
        } else {
            businessTimes?.taskCreateTime
        }
        viewHolder.setText(R.id.title_tv, "${businessTimes?.checkerName}·${time}")
        viewHolder.setText(R.id.cruise_type_tv, "${businessTimes?.sourceTypeName ?: ""}")

        // The template label is hidden when the name is null or empty, rather than shown with
        // blank text.
        if (businessTimes?.templateName.isNullOrEmpty()) {
            viewHolder.setVisible(R.id.template_tv, false)
        } else {
            viewHolder.setVisible(R.id.template_tv, true)
            viewHolder.setText(R.id.template_tv, "${businessTimes?.templateName ?: ""}")
        }

        // Only the first row carries the days-since-visit, last-score and score-rate tags. A
        // template name longer than 8 characters shifts them one slot right, into tag_two to
        // tag_four, and leaves tag_one hidden.
        if (position == 0) {
            if ((businessTimes?.templateName?.length ?: 0) > 8) {
                viewHolder.setVisible(R.id.tag_one_tv, false)
                viewHolder.setVisible(R.id.tag_two_tv, true)
                viewHolder.setText(
                    R.id.tag_two_tv,
                    context?.getString(
                        R.string.days_since_our_last_visit, businessTimes?.lastTaskDays ?: 0
                    )
                )

                // The score tag is filled only when lastscore is non-null, and its text uses the
                // stored value as it is.
                businessTimes?.lastscore?.run {
                    val score: Double = this.toDouble()
                    viewHolder.setVisible(R.id.tag_three_tv, true)
                    viewHolder.setText(
                        R.id.tag_three_tv,
                        context?.getString(
                            R.string.last_cruise_score, "${businessTimes.lastscore}"
                        )
                    )
                }

                businessTimes?.scoreRate?.run {
                    viewHolder.setVisible(R.id.tag_four_tv, true)
                    viewHolder.setText(
                        R.id.tag_four_tv,
                        context?.getString(
                            R.string.last_cruise_score_rate, "${businessTimes.scoreRate}%"
                        )
                    )
                }
            } else {
                viewHolder.setVisible(R.id.tag_one_tv, true)

                // This layout uses at most three slots, so tag_four stays hidden; tag_three is
                // shown again below only when scoreRate is present.
                viewHolder.setVisible(R.id.tag_three_tv, false)
                viewHolder.setVisible(R.id.tag_four_tv, false)
                viewHolder.setText(
                    R.id.tag_one_tv,
                    context?.getString(
                        R.string.days_since_our_last_visit, businessTimes?.lastTaskDays ?: 0
                    )
                )

                businessTimes?.lastscore?.run {
                    val score: Double = this.toDouble()
                    viewHolder.setVisible(R.id.tag_two_tv, true)
                    viewHolder.setText(
                        R.id.tag_two_tv,
                        context?.getString(
                            R.string.last_cruise_score, "${businessTimes.lastscore}"
                        )
                    )
                }

                businessTimes?.scoreRate?.run {
                    viewHolder.setVisible(R.id.tag_three_tv, true)
                    viewHolder.setText(
                        R.id.tag_three_tv,
                        context?.getString(
                            R.string.last_cruise_score_rate, "${businessTimes.scoreRate}%"
                        )
                    )
                }
            }

        } else {
            // Every other row hides all four tags, so recycled views from the first row show none.
            viewHolder.setVisible(R.id.tag_one_tv, false)
            viewHolder.setVisible(R.id.tag_two_tv, false)
            viewHolder.setVisible(R.id.tag_three_tv, false)
            viewHolder.setVisible(R.id.tag_four_tv, false)
        }

        // The last row drops its bottom divider; itemCount is the adapter's current data size.
        if (position == (itemCount - 1)) {
            viewHolder.setVisible(R.id.divider_bottom, false)
        } else {
            viewHolder.setVisible(R.id.divider_bottom, true)
        }
        // A null record counts as collapsed.
        viewHolder.setVisible(R.id.bottom_layout, businessTimes?.isExpand ?: false)
        if (businessTimes?.isExpand == true) {
            viewHolder.setImageResource(R.id.arrow_iv, R.drawable.ico_up_arrow)
            viewHolder.setText(R.id.qualified_tv, "${businessTimes.passCount}")
            viewHolder.setText(R.id.error_tv, "${businessTimes.notPassCount}")
            viewHolder.setText(R.id.unfit_tv, "${businessTimes.notWorkCount}")
            viewHolder.setText(R.id.score_tv, "${businessTimes.score}/${businessTimes.totalScore}")
            // A null summary turns into the word null in the template, and replace empties it;
            // replace also removes that word wherever else it appears in the text.
            var sumStr: String =
                "${businessTimes.summary}".replace("null", "")
            // Clears the summary first, so a recycled view keeps no earlier text when the summary
            // is empty or fails to parse.
            viewHolder.setText(R.id.sum_tv, "")
            if (sumStr.isNotEmpty()) {
                val summaryJsonArray = try {
                    // Backslashes are stripped so that an escaped JSON string can parse. On a
                    // JSONException the error is logged, and the empty array leaves the summary
                    // blank.
                    JSONArray(sumStr.replace("\\", ""))
                } catch (e: JSONException) {
                    KLog.e(TAG, "summary parse failed: ${e.message}")
                    JSONArray()
                }
                var ans = ""
                // Each element adds one line built from its question and answer, so
                // [{"question":"Q","answer":"A"}] gives 【Q】：A followed by a newline. A missing key
                // adds empty text.
                for (i in 0 until summaryJsonArray.length()) {
                    val summaryJsonObject: JSONObject = summaryJsonArray.optJSONObject(i)
                    val question: String = summaryJsonObject.optString("question")
                    val answer: String = summaryJsonObject.optString("answer")
                    ans += "【$question】：$answer\n"
                }
                KLog.i(TAG, "summary ans:$ans ")
                viewHolder.setText(R.id.sum_tv, ans)
            }

        } else {
            viewHolder.setImageResource(R.id.arrow_iv, R.drawable.icon_clue_select_arrow_down)
        }

        // Tapping the arrow flips the item's stored isExpand and rebinds every row, which is how
        // the panel and the arrow icon change. A null record has nothing to toggle but still
        // triggers the refresh.
        viewHolder.setOnClickListener(R.id.arrow_iv) {
            businessTimes?.apply {
                isExpand = !isExpand
            }
            notifyDataSetChanged()
        }
    }

}
