/*
 * Lets the user pick check items from a template tab, a category tab and a search page, each held
 * by a fragment in its own container. initViews reads the launch extras, builds the three
 * fragments, adds them and opens the template tab. After that, showTypeFragment switches pages by
 * hiding two fragments and showing the third. Both tab fragments get the same starting selection,
 * and the selected count from CheckCategoryViewModel is pushed to both. isTemplate remembers the
 * last tab, so the search page knows which selection to start from and where to go back to on
 * cancel.
 */
package com.teldatro.libproblem.activity

import android.os.Message
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ActivityCheckCategoryBinding
import com.teldatro.libproblem.fragment.CheckCategoryFragment
import com.teldatro.libproblem.fragment.CheckSearchFragment
import com.teldatro.libproblem.viewmodel.CheckCategoryViewModel
import com.teldatro.model.problem.ProblemCategoryDetailListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog

class CheckCategoryActivity : ToolbarActivity() {
    private val TAG = "CheckCategoryActivity"
    // 显示项目模版
    var templateFragment: CheckCategoryFragment? = null
    // 显示项目分类
    var categoryFragment: CheckCategoryFragment? = null
    // 显示检查搜索
    var searchCheckFragment: CheckSearchFragment? = null

    // true 项目模版 false 项目分类 tab
    var isTemplate = true
    /**
     * Starting selection taken from the "data" extra; it stays empty when that extra is missing.
     */
    var selectList: MutableList<ProblemCategoryDetailListObj> = ArrayList()
    private var checkCategoryViewModel: CheckCategoryViewModel? = null
    var isSupportMultiple = false
    var isRulesMustSelect = false // 标准必须选择
    var shopId: Int? = null
    var popupWindow:CommonPopupWindow? = null
    private var binding:ActivityCheckCategoryBinding? = null
    var isNeedPrivilege = false//是否要显示选项
    private var searchByUserPrivilege = false //是否需要基于人员权限查询模板

    override fun provideViewBindingView(): View {
        binding = ActivityCheckCategoryBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun addEvents() {
        binding?.let {
            it.ivBack?.setOnClickListener{
                finish()
            }
        }

        binding?.let {
            // Tab changes go through showTypeFragment, which also updates isTemplate.
            it.rgTopTitle?.setOnCheckedChangeListener { radioGroup, _ ->
                when (radioGroup.checkedRadioButtonId) {
                    R.id.rb_category -> {
                        showTypeFragment(SEARCH_TYPE_TEMPLATE)
                    }
                    R.id.rb_template -> {
                        showTypeFragment(SEARCH_TYPE_CATEGORY)
                    }
                }
            }
        }
        binding?.let {
            it.ivSearch?.setOnClickListener{
                showTypeFragment(SEARCH_TYPE_RULES)
            }
        }
    }

    override fun initViews() {
        // Falls back to -200 when the launch intent has no extra_shop_id.
        shopId = intent.getIntExtra("extra_shop_id", -200)

        checkCategoryViewModel = ViewModelProvider(this).get(CheckCategoryViewModel::class.java)
        // One count value updates both tab fragments, so they show the same selected total.
        checkCategoryViewModel?.checkSelectNum?.observe(this) {
            templateFragment?.updateSelectNum(it!!)
            categoryFragment?.updateSelectNum(it!!)
        }

        isSupportMultiple = intent.getBooleanExtra("boolean", false)
        isRulesMustSelect = intent.getBooleanExtra("boolean_second", false)
        searchByUserPrivilege = intent.getBooleanExtra("template_search_by_user", false)
        KLog.i(TAG, " searchByUserPrivilege:" + searchByUserPrivilege)
        intent.getSerializableExtra("data")?.let {
            selectList = it as MutableList<ProblemCategoryDetailListObj>
        }

            //显示选项
        isNeedPrivilege = intent.getBooleanExtra("boolean_three", false)
        // The fixed title replaces the tabs only when the launcher set boolean_three and
        // CompanyConfigUtils.isTemplatePrivilege also returns true; otherwise the tabs stay
        // visible.
        if (isNeedPrivilege && CompanyConfigUtils.isTemplatePrivilege(this)){
            binding?.tvTitle?.visibility = View.VISIBLE
            binding?.rgTopTitle?.visibility = View.GONE
        }else{
            binding?.tvTitle?.visibility = View.GONE
            binding?.rgTopTitle?.visibility = View.VISIBLE
        }

        // Fragments are built only while null, so existing instances are reused. The two tab
        // fragments differ only in the second argument: true for templates, false for categories.
        if (templateFragment == null) {
            templateFragment = CheckCategoryFragment.getInstance(isRulesMustSelect, true, selectList, isSupportMultiple, null, shopId)
        }
        // Only the template fragment is told to search by user privilege.
        if(searchByUserPrivilege){
            templateFragment?.setSearchByUserPrivilege(true)
        }
        addFragment(R.id.fl_template, templateFragment,false)
        if (categoryFragment == null) {
            categoryFragment = CheckCategoryFragment.getInstance(isRulesMustSelect, false, selectList, isSupportMultiple, null, shopId)
        }
        addFragment(R.id.fl_category, categoryFragment,false)
        if (searchCheckFragment == null) {
            searchCheckFragment = CheckSearchFragment.getInstance(isRulesMustSelect, isSupportMultiple, object : CheckSearchFragment.ISearchFragmentCallback {
                // Refreshes both tab lists, then returns to whichever tab was open before the
                // search page.
                override fun onCancleClick() {
                    templateFragment?.updateList()
                    categoryFragment?.updateList()
                    if (isTemplate) {
                        showTypeFragment(SEARCH_TYPE_TEMPLATE)
                    } else {
                        showTypeFragment(SEARCH_TYPE_CATEGORY)
                    }
                }
            })
        }
        addFragment(R.id.fl_search, searchCheckFragment,false)

        // The template tab opens first, which matches isTemplate starting as true.
        showTypeFragment(SEARCH_TYPE_TEMPLATE)
    }

    fun showTypeFragment(type: Int) {
        KLog.i(TAG, "showTypeFragment type:" + type)
        when (type) {
            SEARCH_TYPE_TEMPLATE -> {
                isTemplate = true
                hideFragment(searchCheckFragment)
                hideFragment(categoryFragment)
                showFragment(templateFragment)
            }
            SEARCH_TYPE_CATEGORY -> {
                isTemplate = false
                hideFragment(templateFragment)
                hideFragment(searchCheckFragment)
                showFragment(categoryFragment)
            }
            // isTemplate is left unchanged here, so cancelling the search returns to the tab that
            // was open before it.
            SEARCH_TYPE_RULES -> {
                var selected : List<ProblemCategoryDetailListObj>? = null
                if (isTemplate) {
                    selected = templateFragment?.getSelectList()
                } else {
                    selected = categoryFragment?.getSelectList()
                }
                // When no selection is obtained, setTemplateState is skipped and the search page
                // is shown with whatever state it already had.
                selected?.let {
                    searchCheckFragment?.setTemplateState(isTemplate, it)
                }

                hideFragment(templateFragment)
                hideFragment(categoryFragment)
                showFragment(searchCheckFragment)
            }
        }
    }

    override fun handlerLocalMessage(message: Message?) {

    }

    override fun onClick(view: View?) {

    }

    companion object {
        /**
         * Page types for showTypeFragment; any other value leaves the fragments as they are.
         */
        const val SEARCH_TYPE_TEMPLATE = 0
        const val SEARCH_TYPE_CATEGORY = 1
        const val SEARCH_TYPE_RULES = 2
    }
}
