/*
 * Lets the user pick a country from a list grouped by sort letter, with sticky headers, a letter
 * side bar and a name search box. initViews reads the current choice from the intent, asks the
 * presenter for the list and shows loading. The presenter answers through getCountrysList, which
 * keeps an unfiltered copy in countries, loads the adapter and scrolls to the current entry.
 * Search filters that copy and reloads the adapter. A pick is either posted as a CountryEvent,
 * when the screen was opened from a dialog, or returned as the activity result, and the screen
 * then finishes.
 */
package com.dallalix.teldatro.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityChooseCountryBinding
import com.dallalix.teldatro.ui.activity.iview.IChooseCountryView
import com.dallalix.teldatro.ui.activity.presenter.ChooseCountryPresenter
import com.dallalix.teldatro.ui.adapter.ChooseCountryAdapter
import com.teldatro.event.CountryEvent
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Country
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.widget.XEditText
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class ChooseCountryActivity : BaseMvpBindingActivity<IChooseCountryView, ChooseCountryPresenter, ActivityChooseCountryBinding>(), IChooseCountryView {

    var mAdapter: ChooseCountryAdapter? = null
        internal set
    private var mSort: String? = null
    private var mPosition: Int = 0
    private val countries = ArrayList<Country>()
    private var mCountryCode = ""
    private var mNationalCode = "86"
    private var isFromDialog: Boolean = false

    override fun createPresenter(): ChooseCountryPresenter {
        return ChooseCountryPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_choose_country
    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun initViews() {
        // With no extras the position is -1; if extras exist but lack the key, getInt yields 0.
        mPosition = intent.extras?.getInt("COUNTRY_POSITION") ?: -1
        mCountryCode = intent.extras?.getString("COUNTRY_CODE") ?: ""
        mNationalCode = intent.extras?.getString("NATIONAL_CODE") ?: "86"
        mSort = intent.extras?.getString("COUNTRY_SORT", "")
        isFromDialog = intent.extras?.getBoolean("FROM_DIALOG", false) ?: false
        presenter?.getCountryList(this, "")
        binding.stateview.showLoading()

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rlCountry.layoutManager = layoutManager
        mAdapter = ChooseCountryAdapter(this, mCountryCode, mNationalCode, mSort, object : ChooseCountryAdapter.ChooseCountryListener {
            override fun onCountryClick(country: Country, position: Int, sort: String?) {
                if (isFromDialog) {
                    EventBus.getDefault().post(CountryEvent(country))
                } else {
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putInt("COUNTRY_POSITION", position)
                    bundle.putString("COUNTRY_SORT", sort)
                    bundle.putSerializable("COUNTRY_INFO", country)
                    intent.putExtras(bundle)
                    // Result code 1 returns the position, the sort letter and the Serializable
                    // country, with position and sort under the same keys initViews reads.
                    setResult(1, intent)
                }
                finish()
            }
        })
        val decoration = StickyRecyclerHeadersDecoration(mAdapter)
        binding.rlCountry.addItemDecoration(decoration)


        // The decoration caches its sticky headers, so they are invalidated on every full data
        // change, such as the reloads done by search and by getCountrysList.
        mAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                decoration.invalidateHeaders()
            }
        })

        binding.rlCountry.adapter = mAdapter//绑定数据RecyclerView

        binding.rlCountry.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Despite its name this is the first visible row. Its sort letter is shown in the
                // side bar, and -1 (nothing laid out) is treated as row 0.
                val lastItem = layoutManager.findFirstVisibleItemPosition()

                val i = if (lastItem > -1) lastItem else 0

                if (ListUtils.isEmpty(mAdapter?.list)) {
                    binding.stateview.showEmpty()
                } else {
                    val country = mAdapter?.getItem(i)
                    var currentLetter: String? = null
                    if (country != null) {
                        currentLetter = country.sortLetter
                    }
                    binding.countrySideBar.setChangeText(currentLetter)
                }
            }
        })

        binding.countrySideBar.setOnSelectIndexItemListener { index ->
            if (mAdapter != null) {
                // With at most one item there is nothing to jump to, and this early return also
                // skips updating the side bar text below.
                if (mAdapter!!.itemCount <= 1) {
                    return@setOnSelectIndexItemListener
                }
                val i = mAdapter?.getPositionForSection(index!!)
                if (i != null) {
                    if (i > -1) {
                        ShortLetterUtils.moveToPosition(binding.rlCountry, layoutManager, i)
                    }
                }
            }
            binding.countrySideBar.setChangeText(index)
        }

        //搜索功能
        binding.xedtSearchCountry.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                binding.stateview.showContent()
                // Input is trimmed of whitespace and control characters, then matched as a
                // case-insensitive substring of the nation name, so an empty input keeps every
                // country.
                val input = s.toString().trim({ it <= ' ' })
                val filterStrs = ArrayList<Country>()
                for (country in countries) {
                    if (country.nation.lowercase(Locale.getDefault()).contains(input.lowercase(Locale.getDefault())))
                        filterStrs.add(country)
                }

                // The filtered list goes through the same setCountrys step as the full list in
                // getCountrysList before it reaches the adapter.
                val countrys = ShortLetterUtils.setCountrys(filterStrs as MutableList<Country?>)
                mAdapter?.clearList()
                mAdapter?.setList(countrys)
                mAdapter?.notifyDataSetChanged()
                if (ListUtils.isEmpty(mAdapter?.list)) {
                    binding.stateview.showEmpty()
                }
            }
        })

        val activity = this
        // Retry repeats the initial empty-keyword request and shows loading again.
        binding.stateview.setOnRetryClickListener {
            activity.presenter?.getCountryList(activity, "")
            activity.binding.stateview.showLoading()
        }

    }

    override fun addEvents() {
        binding.imgBack.setOnClickListener { finish() }
    }

    override fun getCountrysList(list: List<Country>, needRetry: Boolean) {
        // On failure only the retry view is shown, and the list and scroll position stay as they
        // were.
        if(needRetry){
            binding.stateview.showRetry()
            return
        }else{
            binding.stateview.showContent()
        }
        val countrys = ShortLetterUtils.setCountrys(list as MutableList<Country?>)
        // countries holds the unfiltered list that search filters, while the adapter receives the
        // setCountrys result.
        if (!ListUtils.isEmpty(list)) {
            countries.addAll(list)
        }
        mAdapter?.clearList()
        mAdapter?.setList(countrys)
        mAdapter?.notifyDataSetChanged()

        if (ListUtils.isEmpty(mAdapter?.list)) {
            binding.stateview.showEmpty()
        }

        // The country code takes priority: only when it is blank is the row chosen by national
        // code, which defaults to 86. Example: a blank code with the default 86 selects the first
        // adapter row whose nationalCode is 86.
        if (StringUtils.isBlank(mCountryCode)) {
            if (!ListUtils.isEmpty(mAdapter?.list)) {
                for (i in mAdapter!!.list.indices) {
                    if (mAdapter!!.list[i].nationalCode == mNationalCode) {
                        mPosition = i
                        break
                    }
                }
            }
        } else {
            if (!ListUtils.isEmpty(mAdapter?.list)) {
                for (i in mAdapter!!.list.indices) {
                    if (mAdapter!!.list[i].countryCode == mCountryCode) {
                        mPosition = i
                        break
                    }
                }
            }
        }
        // If no row matches, mPosition keeps the value read from the intent, which is -1 when
        // there are no extras.
        binding.rlCountry.scrollToPosition(mPosition)
    }

    override fun dealClickAction(v: View) {

    }
}
