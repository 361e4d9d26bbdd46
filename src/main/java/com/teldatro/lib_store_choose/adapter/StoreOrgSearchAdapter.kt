/*
 * Displays search results of organizations and stores in a RecyclerView and highlights the current
 * keyword in each name. For each row, onBindViewHolder reads the select mode from
 * StoreIntentManager's current config to decide whether a check icon shows. It picks the icon from
 * the id prefix and wires three click targets that report to IContactOrgCallback. The keyword is
 * kept in a field set by setKeyWords and is read only while binding, so a row changes only when it
 * is rebound. Toggling a check writes isCheck straight into the StoreOrg item, so the selection
 * lives in the list data.
 */
package com.teldatro.lib_store_choose.adapter

import android.app.Activity
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.databinding.ItemListNextLevelBinding
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_store_choose.model.StoreOrg
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.StringUtils

import java.util.regex.Pattern

class StoreOrgSearchAdapter(
    activity: Activity?,
    private var callback: IContactOrgCallback?,
    private var selectMode: Int
) :
    BaseRecyclerViewAdapter<StoreOrg>(activity) {

    /**
     * Empty until setKeyWords is called; while it is blank, matcherSearchText returns null for
     * every row.
     */
    private var keyWord: String = ""

    fun setKeyWords(keyWord: String) {
        this.keyWord = keyWord
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemListNextLevelBinding =
            ItemListNextLevelBinding.inflate(LayoutInflater.from(parent.context))
        return StoreOrgViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is StoreOrgViewHolder) {
            // Returns without binding anything when the list holds null at this position.
            val orgObj = mList.get(position) ?: return
            val holder = viewHolder

            holder.binding.let {
                it.imgOrgIco.visibility = View.VISIBLE
                // The mode comes from the shared config, not from the constructor's selectMode.
                // This local shadows that field, and the name click below tests this same value.
                val sce = StoreIntentManager.getInstance().getmCurrentConfig()
                val selectMode = sce?.selectMode
                // 0 hides the check icon. Any other non-null value shows it with the item's
                // isCheck state and clears the name's compound drawables. Null changes neither.
                when (selectMode) {
                    0 -> {
                        holder.binding.itemListOrgSelect.visibility = View.GONE
                    }

                    null -> {
                    }

                    else -> {

                        holder.binding.itemListOrgSelect.visibility = View.VISIBLE
                        var resId = if (orgObj.isCheck) R.drawable.icon_selected else R.drawable.ico_notselected
                        it.itemListOrgSelect.setImageResource(resId)
                        it.itemListNextItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }

                }
                it.itemListOrgSelect.setOnClickListener {
                    // Flips the flag on the model itself, so a later rebind shows the same state,
                    // then redraws only this icon.
                    orgObj.isCheck = !orgObj.isCheck
                    (viewHolder as StoreOrgViewHolder).binding.itemListOrgSelect.setImageResource(
                        if (
                            orgObj.isCheck
                        )
                            R.drawable.icon_selected else R.drawable.ico_notselected
                    )
                    callback?.onOrgSelect(orgObj, orgObj.isCheck)
                }

                // Ids starting with O or o are organizations, which show the next arrow only when
                // they have children. All other ids are stores and never show it.
                if (orgObj.id.startsWith("O", true)) {
                    it.imgOrgIco.setImageResource(R.drawable.ico_organization)
                    if (orgObj.child.size > 0) {
                        it.ivOrgNext.visibility = View.VISIBLE
                    } else {
                        it.ivOrgNext.visibility = View.GONE
                    }
                } else {
                    it.imgOrgIco.setImageResource(R.drawable.ico_store1)
                    it.ivOrgNext.visibility = View.GONE
                }

                it.itemListNextItem.text =
                    matcherSearchText(keyWord, orgObj.name)
                it.itemListNextItem.setOnClickListener {
                    // With no callback the tap does nothing, so no FavorShop is built.
                    if (this@StoreOrgSearchAdapter.callback == null) return@setOnClickListener
                    when (selectMode) {
                        0 -> {
                            var shopMe = FavorShop()
                            // Strips O_ and S_ in any case and parses the rest, so S_123 becomes
                            // 123. A remainder that is not an integer makes toInt throw.
                            shopMe.id = orgObj.id.replace("O_", "", true)
                                .replace("S_", "", true).toInt()
                            shopMe.name = orgObj.name

                            // The built shop is attached to the item, so onOrgClick receives it
                            // with the item.
                            orgObj.favorShop = shopMe
                            this@StoreOrgSearchAdapter.callback?.onOrgClick(orgObj)
                        }

                        // Mode 1 drills into the item instead of choosing it; any other mode
                        // ignores the tap.
                        1 -> {
                            this@StoreOrgSearchAdapter.callback?.onOrgNext(orgObj)
                        }

                        else -> {

                        }

                    }

                }

                // The arrow always drills in, whatever the mode.
                it.ivOrgNext.setOnClickListener {
                    this@StoreOrgSearchAdapter.callback?.onOrgNext(orgObj)
                }
            }
        }
    }

    /**
     * Colours every non-overlapping, case-sensitive occurrence of the keyword. For keyword ab and
     * name abcab, the spans cover 0 to 2 and 3 to 5. Returns null when the keyword or the name is
     * blank.
     */
    private fun matcherSearchText(keyWord: String, orgName: String): SpannableString? {
        if (StringUtils.isBlank(keyWord) || StringUtils.isBlank(orgName)) return null
        val builder = SpannableString(orgName)
        // The keyword is matched literally, not as a regular expression
        val pattern = Pattern.compile(Pattern.quote(keyWord))
        val matcher = pattern.matcher(builder)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            builder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(mActivity, R.color.main_text_yellow_color)
                ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    private fun changeKeyWordColor(keyWord: String, orgName: String) {
        if (StringUtils.isBlank(keyWord) && StringUtils.isBlank(orgName)) {
            if (orgName.contains(keyWord)) {
                val builder = SpannableStringBuilder(orgName)
                val indexOf = orgName.indexOf(keyWord, 0, false)
                if (indexOf != -1) {
                    builder.setSpan(
                        ForegroundColorSpan(
                            mActivity.resources.getColor(
                                R.color.main_text_yellow_color
                            )
                        ),
                        indexOf,
                        indexOf + keyWord.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }


    private fun changeCheckState(type: Int, view: ImageView) {
        when (type) {
            0 -> view.setImageResource(R.drawable.ico_notselected)
            1 -> view.setImageResource(R.drawable.ico_halfselect_cart)
            2 -> view.setImageResource(R.drawable.icon_selected)
        }
    }


    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Holds the row binding, so bind code reaches the views without lookups.
     */
    private inner class StoreOrgViewHolder(val binding: ItemListNextLevelBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Row events: onOrgClick when an item is chosen in mode 0, onOrgNext when drilling into an
     * item, and onOrgSelect after the check toggles, with its new state.
     */
    interface IContactOrgCallback {
        fun onOrgClick(orgObj: StoreOrg)
        fun onOrgNext(storeOrg: StoreOrg)
        fun onOrgSelect(storeOrg: StoreOrg, isSelected: Boolean)
    }
}
