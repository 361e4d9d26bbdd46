/*
 * Shows the phone's address-book contacts, marks those whose number already matches a card in
 * CrmBusinessCardHomeActivity.mDataList, and lets the user select the rest and import them through
 * the presenter. Once READ_CONTACTS is granted, getPhoneContacts reads contacts on the IO
 * dispatcher, assigns sort letters and fills both the adapter and the letter side bar. Typed
 * search text is debounced, matched in searchPeople, and shown in CrmContactSearchFragment, which
 * reports item changes back so the main list is redrawn. Selection lives on each CrmContactInfo,
 * and updateButtonStatus recomputes the add button from it after every toggle.
 */
package com.teldatro.crm.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.jakewharton.rxbinding2.widget.RxTextView
import com.teldatro.crm.R
import com.teldatro.crm.adapter.CrmContactInfoAdapter
import com.teldatro.crm.databinding.ActivityCrmBusinessCardContactsBinding
import com.teldatro.crm.event.CrmUpdateCardListEvent
import com.teldatro.crm.fragment.CrmContactSearchFragment
import com.teldatro.crm.iview.ICrmBusinessCardContactsView
import com.teldatro.crm.presenter.CrmBusinessCardContactsPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmContactInfo
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.PinyinComparator
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.util.Locale
import java.util.concurrent.TimeUnit

class CrmBusinessCardContactsActivity : BaseMvpBindingActivity<ICrmBusinessCardContactsView,
        CrmBusinessCardContactsPresenter<ICrmBusinessCardContactsView>, ActivityCrmBusinessCardContactsBinding>(),
    ICrmBusinessCardContactsView {


    /**
     * Toggled only by the select-all label; it sets both the item flags and the label text, and
     * single-item taps do not change it.
     */
    private var selectAll = false
    /**
     * Subscription to the search box text stream, disposed in onDestroy.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Assigned and added hidden at the end of initViews; the click handlers that read it run only
     * after that.
     */
    private lateinit var searchFragment: CrmContactSearchFragment

    lateinit var adapter: CrmContactInfoAdapter

    /**
     * Holds the distinct sort letters found in the loaded contacts; the value is always 1 and only
     * marks presence. mutableMapOf keeps insertion order, so letters appear in the order first
     * met.
     */
    private val trueLetterMap: MutableMap<String, Int> =
        mutableMapOf()

    /**
     * Default side-bar index, also used when no contact produced a letter.
     */
    private val items = arrayOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
        "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#")

    override fun getIntentData(bundle: Bundle) {

    }

    override fun dealClickAction(v:View) {

    }

    override fun onDestroy() {
        searchDisposable?.dispose()
        super.onDestroy()
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvSelectAll.setOnClickListener {
            // With no rows there is nothing to select, so the flag is left unchanged.
            if (adapter.mList.isEmpty()) {
                return@setOnClickListener
            }
            selectAll = !selectAll
            adapter.mList.forEachIndexed { index, item ->
                if (!item.hasAdd) {
                    if (item.selected != selectAll) {
                        item.selected = selectAll
                    }
                    adapter.notifyItemChanged(index)
                }
            }
            if (selectAll) {
                binding.tvSelectAll.text = getString(R.string.contact_cancel_select_all)
            } else {
                binding.tvSelectAll.text = getString(R.string.contact_select_all)
            }
            updateButtonStatus()
        }
        binding.tvAdd.setOnClickListener {
            // Only rows that are selected and not yet added are sent; the result comes back
            // through addContactSuccess.
            val arrayList = arrayListOf<CrmContactInfo>()
            adapter.mList.forEach {
                if (it.selected && !it.hasAdd) {
                    arrayList.add(it)
                }
            }
            startDialog(getString(R.string.waitting_tips))
            presenter.postImportCardByPhone(this, arrayList)
        }
        binding.tvSearchHint.setOnClickListener {
            // Opens search only when the state view is not loading and the fragment is hidden, so
            // repeated taps do nothing.
            if (!binding.stateview.isShowLoading && !searchFragment.isVisible) {
                binding.tvSelectAll.visibility = View.GONE
                binding.tvSearchHint.visibility = View.GONE
                binding.etSearch.visibility = View.VISIBLE
                binding.etSearch.requestFocus()
                CommonUtils.showInputMethod(this@CrmBusinessCardContactsActivity,binding.etSearch)
                showFragment(searchFragment)
            }
        }
    }

    override fun initViews() {

        adapter = CrmContactInfoAdapter(this, object : CrmContactInfoAdapter.ClickListener {
            override fun onSelectItem(item: CrmContactInfo) {
                updateButtonStatus()
            }
        })

        val headersDecoration = StickyRecyclerHeadersDecoration(adapter)

        binding.rcyUserList.addItemDecoration(headersDecoration)

        // Sticky headers are cached, so a whole-list change must invalidate them or old letters
        // stay on screen.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                headersDecoration.invalidateHeaders()
            }
        })
        val layoutManager = LinearLayoutManager(this)
        binding.rcyUserList.layoutManager = layoutManager
        binding.rcyUserList.setHasFixedSize(true)
        binding.rcyUserList.adapter = adapter
        binding.waveSideBar.setIndexItems(*items)
        // With fewer than two rows, or when the section lookup returns -1, the list does not
        // scroll.
        binding.waveSideBar.setOnSelectIndexItemListener { index ->
            if (adapter.itemCount > 1) {
                val position = adapter.getPositionForSection(index)
                if (position != -1) {
                    ShortLetterUtils.moveToPosition(binding.rcyUserList, layoutManager, position)
                }
            }
        }

        val tips = getString(R.string.request_access_contact_reason)
        PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this,
            tips,
            "READ_CONTACTS",
            object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(requestType: String?) {
                    getPhoneContacts()
                }

                override fun permissionRequestCancel() {

                }

                // On refusal the entity is stored as JSON under its permission type; the toast
                // appears only when permissionStatus is 1.
                override fun permissionRequestRefuse(entity: PermissionEntity?) {
                    val type = entity?.permissionType
                    val value = JsonUtil.objectToJson(entity)
                    type?.let { EasyDataStore.putData(this@CrmBusinessCardContactsActivity, it, value) }
                    if (entity != null && entity.permissionStatus == 1) {
                        CommonUtils.showToast(this@CrmBusinessCardContactsActivity,
                            getString(R.string.no_permission_contacts))
                    }
                }
            },
            Manifest.permission.READ_CONTACTS)

        // Waits 600 ms after the last keystroke. The filter shows content and resets the fragment
        // for every emission, including blank text, then drops keywords that are empty after all
        // whitespace is removed, so " li ming " searches "liming". switchMap drops the previous
        // search when a newer keyword arrives.
        searchDisposable = RxTextView.textChanges(binding.etSearch)
            .debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .filter {
                binding.stateview.showContent()
                searchFragment.reset()
                val keyword = it.toString().replace("\\s*".toRegex(), "")
                !StringUtils.isEmpty(keyword)
            }
            .subscribeOn(Schedulers.computation())
            .switchMap {
                val keyword = it.toString().replace("\\s*".toRegex(), "")
                Observable.create { emitter: ObservableEmitter<List<CrmContactInfo>> ->
                    emitter.onNext(searchPeople(keyword, adapter.list))
                }
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.stateview.showContent()
                searchFragment.updateList(it)
            }

        // Dismissing restores the header views and clears the text; that emission passes through
        // the filter above but is dropped as empty.
        searchFragment = CrmContactSearchFragment(object : CrmContactSearchFragment.ClickListener {
            override fun onDismiss() {
                CommonUtils.hideInputMethod(this@CrmBusinessCardContactsActivity,binding.etSearch)
                binding.tvSelectAll.visibility = View.VISIBLE
                binding.tvSearchHint.visibility = View.VISIBLE
                binding.etSearch.visibility = View.GONE
                binding.etSearch.setText("")
                hideFragment(searchFragment)
            }

            // Rows are matched by id, and only the first match is redrawn.
            override fun onDataChange(item: CrmContactInfo) {
                for ((index, crmContactInfo) in adapter.mList.withIndex()) {
                    if (crmContactInfo.id == item.id) {
                        adapter.notifyItemChanged(index)
                        break
                    }
                }
                updateButtonStatus()
            }
        })
        addFragment(R.id.fl_search_holder, searchFragment, false)
        hideFragment(searchFragment)
    }

    override fun createPresenter(): CrmBusinessCardContactsPresenter<ICrmBusinessCardContactsView> {
        return CrmBusinessCardContactsPresenter()
    }

    /**
     * Nickname wins; the name is used only when the nickname is empty. If both are empty, the
     * letter is "#".
     */
    private fun getSortLetter(nickName: String?, userName: String?): String {
        var temp = nickName
        if (StringUtils.isEmpty(temp)) {
            temp = userName
        }
        // Only the first character is passed to PinyinComparator.getFirstSpell.
        return if (temp.isNullOrEmpty()) "#" else PinyinComparator.getFirstSpell(temp.substring(0, 1))
    }

    private fun getPhoneContacts() {
        startDialog(getString(R.string.waitting_tips))
        // Runs on the IO dispatcher in lifecycleScope, so the work is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            val list = DeviceUtils.getContactInformation(this@CrmBusinessCardContactsActivity)
            if (list.isNotEmpty()) {
                // Cleared so that a reload does not keep letters from an earlier list.
                trueLetterMap.clear()
                list.forEach {
                    // return@forEach leaves only the lambda for the current card, so the scan goes
                    // on over the remaining cards; hasAdd stays true once set.
                    CrmBusinessCardHomeActivity.mDataList.forEach { dataItem ->
                        if (dataItem.mobile == it.phone) {
                            it.hasAdd = true
                            return@forEach
                        }
                    }
                    it.sortLetter = getSortLetter(it.nickname, it.name)
                    trueLetterMap[it.sortLetter] = 1
                }
            }
            // For contacts named "Li", "An", "Li" the index becomes L, A; the full A–Z plus "#" is
            // used only when no letter was found.
            val indexLetters = ArrayList<String>()
            if (trueLetterMap.isNotEmpty()) {
                for ((key) in trueLetterMap) {
                    indexLetters.add(key)
                }
            } else {
                indexLetters.addAll(listOf(*items))
            }
            // Dialog, side bar and adapter are touched only on the main thread.
            withContext(Dispatchers.Main) {
                closeDialog()
                binding.waveSideBar.setIndexItems(*indexLetters.toTypedArray())
                adapter.refreshList(list)
            }
        }
    }

    /**
     * Presenter callback. On success it posts CrmUpdateCardListEvent so subscribers can reload
     * cards, then closes this screen; on failure the screen stays open.
     */
    override fun addContactSuccess(success: Boolean) {
        closeDialog()
        if (success) {
            ToastUtil.showToast(this@CrmBusinessCardContactsActivity, getString(R.string.crm_add) + getString(R.string.success))
            EventBus.getDefault().post(CrmUpdateCardListEvent())
            finish()
        } else {
            ToastUtil.showToast(this@CrmBusinessCardContactsActivity, getString(R.string.crm_add) + getString(R.string.failed))
        }
    }

    /**
     * Returns an empty list for an empty key or list. A person matches when the lowercased name
     * contains the keyword, for example "ann" in "Joanna", or else when the lowercased result of
     * CommonUtils.getPyFirst for the name contains it.
     */
    private fun searchPeople(key: String, list: List<CrmContactInfo>): List<CrmContactInfo> {
        if (StringUtils.isEmpty(key) || ListUtils.isEmpty(list)) {
            return ArrayList()
        }
        val keyword = key.lowercase(Locale.getDefault())
        binding.stateview.showLoading()
        val resultList = ArrayList<CrmContactInfo>()
        list.forEach { person ->
            if (person.name.lowercase(Locale.getDefault()).contains(keyword)) {
                resultList.add(person)
            } else {
                val pySearch: String = CommonUtils.getPyFirst(person.name, false).lowercase(Locale.getDefault())
                if (pySearch.contains(keyword)) {
                    resultList.add(person)
                }
            }
        }
        return resultList
    }

    /**
     * The first selected row enables the button with the orange background and returns early; with
     * none selected it is disabled. Rows already added still count if their selected flag is set.
     */
    private fun updateButtonStatus() {
        for (item in adapter.mList) {
            if (item.selected) {
                binding.tvAdd.isEnabled = true
                binding.tvAdd.background = ContextCompat.getDrawable(this@CrmBusinessCardContactsActivity,
                    R.drawable.bg_radius_6_ff9900)
                return
            }
        }
        binding.tvAdd.isEnabled = false
        binding.tvAdd.background = ContextCompat.getDrawable(this@CrmBusinessCardContactsActivity,
            R.drawable.bg_radius_6_orange_light)
    }
}
