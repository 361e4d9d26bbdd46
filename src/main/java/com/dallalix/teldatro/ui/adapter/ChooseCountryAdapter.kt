/*
 * Binds Country items into rows of a country picker, grouped under sticky headers keyed by each
 * item's sort letter. getHeaderId and onBindHeaderViewHolder set the header grouping and label.
 * getPositionForSection maps a section letter to the first matching row. onBindView fills in the
 * name for the system language, highlights the selected country and passes row taps to the
 * ChooseCountryListener. The selected country comes from the constructor's country code or
 * national code.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemCountryBinding
import com.teldatro.lib_common.databinding.ItemRecyleviewHeaderBinding
import com.teldatro.model.ungroup.Country
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.StringUtils
import java.util.Locale

class ChooseCountryAdapter(activity: Activity, private val mCountryCode: String?, private val mNationalCode: String?, private val mSort: String?, private val mListener: ChooseCountryListener) : BaseRecyclerViewAdapter<Country>(activity), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Subtracted from itemCount when scanning sections; it starts at 0 and, being private, is
     * never changed here, so every row is scanned.
     */
    private var COUNT_PRE_MY_HEADER = 0

    /**
     * Returns the index of the first row whose sort letter, uppercased with the default locale,
     * equals section exactly, or -1 if none does; section must already be uppercase, e.g. "B"
     * finds the first row sorted under "b" or "B".
     */
    fun getPositionForSection(section: String): Int {
        for (i in 0..itemCount - COUNT_PRE_MY_HEADER - 1) {
            val country = mList[i]
            val sortLetters = country?.sortLetter
            if (!StringUtils.isEmpty(sortLetters) && sortLetters!!.uppercase(Locale.getDefault()) == section) {
                return i
            }
        }
        return -1
    }

    /**
     * Rows whose sort letters start with the same character get the same id, so the sticky-header
     * adapter groups them under one header; e.g. "C" gives 67.
     */
    override fun getHeaderId(position: Int): Long {
        val letter = getItem(position)?.sortLetter
        // items without a sort letter share the '*' header
        if (StringUtils.isEmpty(letter)) return 0x2a
        return letter!![0].code.toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemRecyleviewHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return object : RecyclerView.ViewHolder(binding.root) {}
    }

    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast needs the header layout's root view to be a TextView; the label is the whole
        // sort letter of the row at position, not just its first character.
        val textView = viewHolder.itemView as TextView
        textView.text = getItem(position)?.sortLetter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChooseCountryViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        onBindView(viewHolder as ChooseCountryViewHolder, i)
    }

    private fun onBindView(viewHolder: ChooseCountryViewHolder, position: Int) {
        val sort = getItem(position)?.sortLetter
        val country = mList[position]
        // The simplified Chinese name is shown only for language zh with country CN; any other zh
        // region gets the traditional name, and every other language gets the English name.
        val locale = LanguageUtils.getSysLanguage(mActivity)
        if (locale.language.equals("zh", ignoreCase = true)) {
            if (locale.country.equals("cn", ignoreCase = true)) {
                viewHolder.binding.tvCountryName.text = country.chineseName
            } else {
                viewHolder.binding.tvCountryName.text = country.chineseTradName
            }
        } else {
            viewHolder.binding.tvCountryName.text = country.englishName
        }
        viewHolder.binding.tvCountryCode.text = country.nationalCode
        // A non-blank mCountryCode picks the highlight by countryCode; otherwise rows are compared
        // by national code, so a null mNationalCode matches only countries whose national code is
        // also null. Every branch sets both colours on each bind, so a recycled row does not keep
        // the blue of an earlier match.
        if (!StringUtils.isBlank(mCountryCode)) {
            if (mCountryCode == country.countryCode) {
                viewHolder.binding.tvCountryName.setTextColor(mActivity.resources.getColor(R.color.main_blue))
                viewHolder.binding.tvCountryCode.setTextColor(mActivity.resources.getColor(R.color.main_blue))
            } else {
                viewHolder.binding.tvCountryName.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
                viewHolder.binding.tvCountryCode.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
            }
        } else {
            if (mNationalCode == country.nationalCode) {
                viewHolder.binding.tvCountryName.setTextColor(mActivity.resources.getColor(R.color.main_blue))
                viewHolder.binding.tvCountryCode.setTextColor(mActivity.resources.getColor(R.color.main_blue))
            } else {
                viewHolder.binding.tvCountryName.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
                viewHolder.binding.tvCountryCode.setTextColor(mActivity.resources.getColor(R.color.main_text_black_color))
            }
        }
        // The listener gets the bound country, its adapter position at bind time and its sort
        // letter, which may be null.
        viewHolder.itemView.setOnClickListener { mListener.onCountryClick(country, position, sort) }
    }

    inner class ChooseCountryViewHolder(var binding: ItemCountryBinding) : RecyclerView.ViewHolder(binding.root)

    interface ChooseCountryListener {
        fun onCountryClick(country: Country, position: Int, sort: String?)
    }
}
