/*
 * Shows a search box in row 0 and category or template rows after it, with closed and deleted
 * badges, one selected row and keyword highlighting. The search row stores typed text in
 * checkKeyWords and passes it to searchCallback only on the send or enter key; its delete control
 * sends an empty string. A row tap clears the search box's focus and passes the position to
 * callback. selection and the list contents are set from outside, and category rows read list at
 * their own adapter position, so position 0 is always the search row whatever list[0] holds.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ItemCheckCategoryBinding
import com.teldatro.libproblem.databinding.ItemCheckSearchBinding
import com.teldatro.model.problem.ProblemCategoryListObj
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.widget.XEditText

/*
 * 问题分类.
 */
class TempCategoryAdapter(activity: Activity, val isTemplate:Boolean,private val callback: (Int) -> Unit, private val searchCallback: (String?) -> Unit) :
    BaseRecyclerViewAdapter<ProblemCategoryListObj>(activity) {
    /**
     * Adapter position of the highlighted row, where -1 means none. Only outside code changes it;
     * the adapter reads it on each bind.
     */
    var selection = -1

    private class ViewHolder(var binding: ItemCheckCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class ViewSearchHolder(var binding: ItemCheckSearchBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * View type codes from getItemViewType: position 0 gets TYPE_SEARCH and every other position
     * gets TYPE_COMMON.
     */
    private val TYPE_SEARCH = 1;
    private val TYPE_COMMON = 2;
    /**
     * Last text typed into the search box. It is the value sent to searchCallback and also drives
     * highlighting in unselected rows.
     */
    var checkKeyWords: String? = ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_SEARCH) {
            return ViewSearchHolder(
                ItemCheckSearchBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
        return ViewHolder(
            ItemCheckCategoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        super.onBindViewHolder(viewHolder, position)
        if(viewHolder is ViewSearchHolder) {
            // isTemplate only chooses the hint text of the search box.
            if (isTemplate) {
                viewHolder.binding.checkChooseSearchEdit.setHintText(mActivity.getString(R.string.search_module))
            } else {
                viewHolder.binding.checkChooseSearchEdit.setHintText(mActivity.getString(R.string.search_category))
            }
            // Only afterTextChanged does anything here. It stores the text without searching, so
            // typing alone does not filter the list.
            viewHolder.binding.checkChooseSearchEdit.setOnXEditTextChangedListener(object :
                XEditText.onXEditTextChangedListener {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    checkKeyWords = s.toString()
                }
            })
            // A search runs on IME_ACTION_SEND or an enter key event. Any other action returns
            // false, so the default editor handling goes on.
            viewHolder.binding.checkChooseSearchEdit.xEditText.setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEND || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    searchCallback(checkKeyWords)
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            // The delete control triggers a search with an empty string instead of checkKeyWords.
            viewHolder.binding.checkChooseSearchEdit.setOnXEditTextDeleteListener(object :
                XEditText.onXEditTextDeleteListener {
                override fun onTextDelete() {
                    searchCallback("");
                }
            })


            // Search rows stop here, because the category code below casts the holder to
            // ViewHolder.
            return
        }

        val holder = viewHolder as ViewHolder
        val item = list[position]!!
        // isOpen 0 shows the closed badge and deleted 1 shows the deleted badge. Either one turns
        // the name grey.
        holder.binding.btvClose.visibility = if (item.isOpen==0) View.VISIBLE else View.GONE
        holder.binding.btvDelete.visibility = if (item.deleted==1) View.VISIBLE else View.GONE
        if (item.isOpen==0 || item.deleted==1) {
            holder.binding.tvName.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FFB2B2B2
                )
            )
        } else {
            holder.binding.tvName.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FF333333
                )
            )
        }

        // The selected row overrides the grey set above with the highlight color and shows the
        // plain name without keyword spans.
        if (selection == position) {
            holder.binding.root.setBackgroundResource(R.drawable.item_check_yellow)
            holder.binding.ivTemplete.setImageResource(R.drawable.ico_template_yellow)
            holder.binding.tvName.setTextColor(
                ContextCompat.getColor(
                    mActivity, R.color.main_text_yellow_color
                )
            )
            holder.binding.tvName.text = item.name.toString()

        } else {
            holder.binding.root.setBackgroundResource(R.drawable.bg_radius_12_white)
            holder.binding.ivTemplete.setImageResource(R.drawable.ico_template_complex)
            // Highlighting needs both a keyword and a name. For example, the name "abab" with
            // keyword "ab" gets spans at 0 and 2, each two characters long.
            if (!TextUtils.isEmpty(checkKeyWords) && !TextUtils.isEmpty(item.name)) {
                val builder = SpannableStringBuilder(item.name)
                val highlightColor =
                    ContextCompat.getColor(
                        mActivity,
                        R.color.main_text_yellow_color
                    )
                // 搜索字符串
                val str: String = item.name!!
                val subStr: String = checkKeyWords.toString()
                val arrayList: List<Int> = searchPos(str, subStr)
                for (res in arrayList) {
                    val foregroundColorSpan =
                        ForegroundColorSpan(highlightColor)
                    builder.setSpan(
                        foregroundColorSpan,
                        res,
                        res + (checkKeyWords?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                holder.binding.tvName.text = builder
            } else {
                holder.binding.tvName.text = (item.name.toString())
            }
        }
        holder.binding.root.setOnClickListener {

            // Finds row 0 through the parent RecyclerView. If that row is not bound,
            // findViewHolderForAdapterPosition returns null and no focus is cleared.
            var parent = viewHolder.itemView.parent
            if(parent is RecyclerView){
                val viewHolder = parent.findViewHolderForAdapterPosition(0)
                if(viewHolder is ViewSearchHolder){
                    viewHolder.binding.checkChooseSearchEdit.clearFocus()
                }
            }

            // Reports the position captured at bind time.
            callback(position)

        }


    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TYPE_SEARCH
        }
        return TYPE_COMMON
    }

    /**
     * Returns every start index of subStr in str, using case-sensitive String.indexOf. Overlapping
     * hits are included because the search resumes one past each hit, so "aaa" with "aa" gives 0
     * and 1. subStr must be non-empty, which onBindViewHolder checks before calling.
     */
    private fun searchPos(str: String, subStr: String): List<Int> {
        var index = 0
        val arrayList: MutableList<Int> = ArrayList()
        while (str.indexOf(subStr, index) > -1) {
            val pos = str.indexOf(subStr, index)
            arrayList.add(pos)
            index = pos + 1
        }
        return arrayList
    }

    /**
     * Does the same focus clearing as a row tap, for callers holding the RecyclerView. It does
     * nothing when row 0 is not bound.
     */
    fun clearSearchFocus(recyclerView: RecyclerView){
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(0)
        if(viewHolder is ViewSearchHolder){
            viewHolder.binding.checkChooseSearchEdit.clearFocus()
        }
    }
}
