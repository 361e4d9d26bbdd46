/*
 * Shows a searchable list of templates and hands the chosen one to EventBus subscribers. initViews
 * builds the adapter and asks the presenter for templates, and getTemplateList stores a non-empty
 * result in parentList, which every later search filters. Typing in the search box re-filters
 * parentList through searchTemplate. Tapping a row only records model, and the confirm button
 * posts that model and closes the screen.
 */
package com.teldatro.lib_open_shop.activity

import android.os.Bundle
import android.text.Editable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.adapter.OpenShopTemplateAdapter
import com.teldatro.lib_open_shop.bean.TemplateModel
import com.teldatro.lib_open_shop.databinding.ActivityOpenShopTemplateBinding
import com.teldatro.lib_open_shop.presenter.TemplatePresenter
import com.teldatro.lib_open_shop.view.TemplateView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText

import java.util.ArrayList
import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus

class TemplateSelectActivity : BaseMvpActivity<TemplateView,TemplatePresenter>(),
    TemplateView {
    private var templateId = ""
    private lateinit var binding: ActivityOpenShopTemplateBinding
    private lateinit var adapter: OpenShopTemplateAdapter
    private var parentList = listOf<TemplateModel>()
    override fun createPresenter(): TemplatePresenter {
        return TemplatePresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        // If the bundle or the extra is missing, toString turns the null into the literal string
        // "null", not an empty string, and the adapter receives that value.
        templateId = bundle?.getString(TEMPLATE_ID).toString()
    }

    override fun addContentView() {
        binding = ActivityOpenShopTemplateBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Set only by the adapter's row click and kept across re-filtering, so a template hidden by
     * the current search can still be confirmed.
     */
    private var model: TemplateModel? = null
    override fun addEvents() {
        binding.apply {
            ivBack.setOnClickListener {
                finish()
            }
            etScreenTextWord.setOnXEditTextChangedListener(
                object : XEditText.onXEditTextChangedListener {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Runs on every edit, so each keystroke rebuilds the visible list from the
                        // full parentList rather than narrowing the previous result.
                        filterData(s.toString())
                    }
                })
            btnConfirm.setOnClickListener {
                if (null != model){
                    EventBus.getDefault().post(model)
                    finish()
                }else{
                    ToastUtil.showToast(this@TemplateSelectActivity,getString(R.string.str_recorder_select_first))
                }
            }

        }
    }

    override fun dealClickAction(v: View?) {

    }
    fun filterData(keyWords: String) {
        var list = searchTemplate(keyWords)
        adapter.refreshList(list)
    }
    private fun searchTemplate(templateName: String): List<TemplateModel> {
        val searchList: MutableList<TemplateModel> = ArrayList()
        // the keyword is matched literally, case-insensitive
        val pattern = Pattern.compile(Pattern.quote(templateName), Pattern.CASE_INSENSITIVE)
        // An empty keyword quotes to a pattern that finds a match in any name, so clearing the box
        // shows all of parentList again. Before the list has loaded, parentList is empty and any
        // search yields nothing.
        for (template in parentList) {
            val matcher = pattern.matcher(template.name)
            if (matcher.find()) {
                searchList.add(template)
            }
        }
        return searchList
    }

    override fun initViews() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white)
            .statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true)
            .init()
        // The adapter is created before the presenter request below, since getTemplateList calls
        // refreshList on it and the field is lateinit.
        adapter = OpenShopTemplateAdapter(this, templateId,
            object : OpenShopTemplateAdapter.OnDialogClickListener {
                override fun onItemClick(data: TemplateModel) {
                    model = data
                }

            })
        binding.rvOpenShopTemplate.adapter = adapter
        binding.rvOpenShopTemplate.layoutManager = LinearLayoutManager(this)
        getPresenter().getTemplateList()
    }

    override fun getTemplateList(templateList: List<TemplateModel>) {
        templateList.let {
            if (!ListUtils.isEmpty(it)) {
                // Only a non-empty result replaces parentList. An empty one shows the no-data view
                // and leaves the earlier list, if any, as the search source.
                parentList = it
                binding.stateview.showContent()
                adapter.refreshList(it)
            } else {
                binding.stateview.setEmptyResource(R.layout.view_no_data)
                binding.stateview.showEmpty()
            }
        }
    }

    companion object {
        const val TEMPLATE_ID = "TEMPLATE_ID"
    }
}
