/*
 * Lets the user pick problem tags from a list loaded by the presenter, search them, add new ones
 * and send back the choice. Tag ids arriving in the intent as a comma-separated string mark the
 * initial selection once the list loads. Search filters over tempList, a copy of tagList made with
 * ListUtils.deepCopy when search opens. Confirming during search copies selections back to tagList
 * by index. Confirming outside search posts the selected ids and names over EventBus and closes
 * the screen. The selected-count label is always recomputed from tagList.
 */
package com.teldatro.libproblem.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.View.OnClickListener

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.event.cruiseshop.ProblemTagEvent
import com.teldatro.lib_common.databinding.ViewToolbarBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.R
import com.teldatro.libproblem.adapter.ProblemTagAdapter
import com.teldatro.libproblem.databinding.ActivityProblemTagBinding
import com.teldatro.libproblem.iview.IProblemTagView
import com.teldatro.libproblem.presenter.ProblemTagPresenter
import com.teldatro.libproblem.widgets.BottomNewTagDialog
import com.teldatro.model.problem.ProblemTagBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

import org.greenrobot.eventbus.EventBus

@SuppressLint("NonConstantResourceId")
class ProblemTagActivity : BaseMvpBindingActivity<IProblemTagView, ProblemTagPresenter, ActivityProblemTagBinding>(), IProblemTagView {

    /**
     * Master list shown outside search. It is the only source for the posted result and the
     * selected count.
     */
    var tagList: MutableList<ProblemTagBean> = mutableListOf()
    lateinit var adapter: ProblemTagAdapter
    /**
     * Reused buffer returned by updateTag. It is cleared on each edit, so the adapter receives the
     * same list instance every time.
     */
    var searchTagList: MutableList<ProblemTagBean> = mutableListOf()
    /**
     * Snapshot of tagList taken when search opens. Search hits are drawn from it, and their
     * selections wait here until confirm.
     */
    var tempList: MutableList<ProblemTagBean> = mutableListOf()
    private var addTagDialog: BottomNewTagDialog? = null
    /**
     * Comma-separated ids of the tags to preselect, read from the intent.
     */
    var tagIds: String? = ""
    var isHasSystemTag = false
    lateinit var mToolBinding: ViewToolbarBinding

    @SuppressLint("NotifyDataSetChanged")
    override fun addEvents() {
        // Opening search empties the visible list, so nothing shows until a keyword is typed. It
        // also snapshots tagList into tempList for filtering.
        binding.tvSearchHint.setOnClickListener(OnClickListener {
            binding.etSearch.setFocusable(true)
            binding.etSearch.setFocusableInTouchMode(true)
            binding.etSearch.requestFocus()
            KeyboardUtils.showInputMethods(this, binding.etSearch)
            binding.tvSearchHint.visibility = View.GONE
            binding.llSearch.visibility = View.VISIBLE
            mToolBinding.toolbar.visibility = View.GONE
            //先置空
            adapter.clearList()
            adapter.notifyDataSetChanged()
            tempList.clear()
            tempList =  ListUtils.deepCopy(tagList)
        })

        // Cancel leaves search without copying tempList selections back to tagList, then shows
        // tagList again.
        binding.tvCancel.setOnClickListener(OnClickListener {
            KeyboardUtils.hideSoftKeyBoard(this, binding.llSearch)
            binding.tvSearchHint.visibility = View.VISIBLE
            binding.llSearch.visibility = View.GONE
            mToolBinding.toolbar.visibility = View.VISIBLE
            binding.etSearch.text = Editable.Factory.getInstance().newEditable("")
            adapter.refreshList(tagList)
        })

        binding.btvConfirm.setOnClickListener(OnClickListener {
            // While searching, confirming only applies the search selection and leaves search mode
            if (binding.llSearch.visibility == View.VISIBLE) {
                KeyboardUtils.hideSoftKeyBoard(this, binding.llSearch)
                // Copying by index requires tempList to keep the order of tagList from when search
                // opened. Tags added after that keep their own state.
                for (index in 0 until minOf(tagList.size, tempList.size)) {
                    tagList[index].isSelect = tempList[index].isSelect
                }
                binding.tvSearchHint.visibility = View.VISIBLE
                binding.llSearch.visibility = View.GONE
                mToolBinding.toolbar.visibility = View.VISIBLE
                binding.etSearch.text = Editable.Factory.getInstance().newEditable("")
                adapter.refreshList(tagList)
                return@OnClickListener
            }
            EventBus.getDefault().post(getSelectTags())
            finish()
        })
        binding.plusCv.setOnClickListener { addNewTag() }
    }

    override fun initViews() {
        tagIds = intent.getStringExtra("INTENT_TAG_LIST ")
        isHasSystemTag = intent.getBooleanExtra("INTENT_FLAG", false)
        mToolBinding = ViewToolbarBinding.bind(binding.getRoot())
        setTitle(getString(R.string.member_ship_select_tag))
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Every edit refilters tempList. Clearing the text yields an empty list.
            override fun afterTextChanged(s: Editable?) {
                adapter.refreshList(updateTag(s.toString()))
            }
        })
        // Flips the selection of the item at pos in whatever list the adapter currently holds,
        // then refreshes that row and the count.
        adapter = ProblemTagAdapter(this) { pos ->
            adapter.mList[pos].isSelect = !adapter.mList[pos].isSelect
            adapter.notifyItemChanged(pos)
            updateSelectNumber()
        }
        binding.recycleview.layoutManager = LinearLayoutManager(this)
        binding.recycleview.adapter = adapter
        // Tags arrive later through getTagSuccess. Until then tagList is empty, so the count shows
        // 0.
        presenter.getProblemTags(this, this, isHasSystemTag)
        updateSelectNumber()
    }

    override fun createPresenter(): ProblemTagPresenter {
        return ProblemTagPresenter()
    }

    override fun getTagSuccess(tags: List<ProblemTagBean>) {
        if (!ListUtils.isEmpty(tags)) {
            // A non-empty result replaces tagList outright. An empty result keeps the previous
            // list.
            tagList = tags as MutableList<ProblemTagBean>
            // Preselection runs before refreshList, so the first draw already shows the chosen
            // tags.
            updateSelectTag()
            adapter.refreshList(tagList)
        }
    }

    override fun getTagFailure(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun saveNewTagSuccess(data: ProblemTagBean?, msg: String?) {
        if (data != null) {
            // Appending at the end keeps earlier indices aligned with tempList, which the search
            // confirm relies on.
            tagList.add(data)
            adapter.refreshList(tagList)
            updateSelectNumber()
        } else {
            // The presenter's IS_EXIST message means the name is a duplicate. Any other message is
            // shown as is.
            if ("IS_EXIST" == msg) {
                ToastUtil.showToast(this, R.string.tips_duplicate_tag_name)
            } else {
                ToastUtil.showToast(this, msg)
            }
        }
    }

    fun updateTag(keyword: String?): List<ProblemTagBean> {
        searchTagList.clear()
        if (!TextUtils.isEmpty(keyword)) {
            for (bean in tempList) {
                val word = bean.name
                // Matching is a case-sensitive substring test on the name, and each hit stores the
                // keyword. For example, "ab" matches "Cab" but not "AB".
                if (word.contains(keyword!!)) {
                    bean.keyWord = keyword
                    searchTagList.add(bean)
                }
            }
        }
        return searchTagList
    }

    private fun addNewTag() {
        KLog.i("ToolbarActivity", "addNewTag()~")
        // The dialog is built once and reused. Empty names are rejected before reaching the
        // presenter.
        if (addTagDialog == null) {
            addTagDialog =
                BottomNewTagDialog(this, object : BottomNewTagDialog.OnDialogClickListener{
                    override fun onConfirmClick(tagName: String) {
                        if (TextUtils.isEmpty(tagName)) {
                            ToastUtil.showToast(this@ProblemTagActivity, R.string.please_input_label_name)
                            return
                        }
                        presenter?.addNewTag(this@ProblemTagActivity, tagName)
                    }
                })
        }
        addTagDialog?.showDialog()
    }

    private fun updateSelectTag() {
        try {
            // Each id is parsed with toInt and compared against every tag, and all matches are
            // marked selected. Empty segments are skipped, so "3,,5" selects tags 3 and 5. A
            // non-numeric id such as in "3,x,5" throws while tagList is non-empty. The catch then
            // skips id 5 and the updateSelectNumber call.
            if (!TextUtils.isEmpty(tagIds)) {
                val ids = tagIds?.split(",")?.toTypedArray()
                if (ids != null) {
                    for (id in ids) {
                        for (i in tagList.indices) {
                            if (!TextUtils.isEmpty(id) && id.toInt() == tagList[i].id) {
                                tagList[i].isSelect = true
                            }
                        }
                    }
                }
            }
            updateSelectNumber()
        } catch (ex: Exception) {
            KLog.e("ToolbarActivity", "NumberFormatException:$ex")
        }
    }

    /**
     * Ids and names are joined with trailing commas, and subLast cuts the last one. For example,
     * selected tags 2 "A" and 7 "B" give "2,7" and "A,B". No selection gives empty strings.
     */
    private fun getSelectTags(): ProblemTagEvent {
        val buffer = StringBuffer()
        val names = StringBuffer()
        for (bean in tagList) {
            if (bean.isSelect) names.append(bean.name).append(",")
            if (bean.isSelect) buffer.append(bean.id).append(",")
        }
        return ProblemTagEvent(subLast(buffer.toString()), subLast(names.toString()))
    }

    /**
     * Counts selections in tagList only, so toggles made on tempList entries during search are not
     * counted here.
     */
    private fun updateSelectNumber() {
        var number = 0
        for (bean in tagList) {
            if (bean.isSelect) number += 1
        }
        binding.nbSelectTv.text = number.toString()
    }

    override fun dealClickAction(v: View?) {
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    /**
     * Drops the final character, which getSelectTags always fills with a comma. Null or empty
     * input returns an empty string.
     */
    fun subLast(st: String?): String? {
        if (!TextUtils.isEmpty(st)) {
            return st?.substring(0, st.length - 1)
        }
        return ""
    }
}
