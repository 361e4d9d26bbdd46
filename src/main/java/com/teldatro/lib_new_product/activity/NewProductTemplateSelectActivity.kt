/*
 * Lets the user pick one template from a searchable list and hands the choice back through
 * EventBus. initViews sets up the adapter and asks the presenter for the templates. They arrive in
 * getTemplateList and are kept in parentList as the unfiltered source. Each edit of the search box
 * refilters parentList into the adapter, a tap on an item records it in model, and confirm posts
 * model and closes the screen.
 */
package com.teldatro.lib_new_product.activity

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.adapter.NewProductTemplateAdapter
import com.teldatro.lib_open_shop.bean.TemplateModel
import com.teldatro.lib_new_product.databinding.ActivityNewProductTemplateBinding
import com.teldatro.lib_new_product.presenter.TemplatePresenter
import com.teldatro.lib_new_product.view.TemplateView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText
import org.greenrobot.eventbus.EventBus
import java.util.regex.Pattern

class NewProductTemplateSelectActivity : BaseMvpActivity<TemplateView, TemplatePresenter>(),
        TemplateView {

    companion object {
        const val TEMPLATE_ID = "TEMPLATE_ID"
    }

    private lateinit var binding: ActivityNewProductTemplateBinding

    private lateinit var adapter: NewProductTemplateAdapter

    private var templateId = ""

    /**
     * Last tapped template; filtering does not clear it, so a choice made before narrowing the
     * list is still the one confirmed.
     */
    private var model: TemplateModel? = null

    /**
     * Full list from the last non-empty load; search always filters this list, not the subset
     * currently shown.
     */
    private var parentList: List<TemplateModel> = ArrayList()

    override fun createPresenter(): TemplatePresenter {
        return TemplatePresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        // Calling toString on a null result gives the text "null", so a missing bundle or key sets
        // templateId to "null" rather than to an empty string.
        templateId = bundle?.getString(TEMPLATE_ID).toString()
    }

    override fun addContentView() {
        binding = ActivityNewProductTemplateBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        //设置沉浸式状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init()
        // templateId is handed to the adapter together with a listener that only records the
        // tapped item.
        adapter = NewProductTemplateAdapter(this, templateId, object : NewProductTemplateAdapter.OnDialogClickListener {
            override fun onItemClick(data: TemplateModel) {
                model = data
            }

        })
        binding.rvOpenShopTemplate.layoutManager = LinearLayoutManager(this)
        binding.rvOpenShopTemplate.adapter = adapter
        presenter.getTemplateList()
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
        binding.etScreenTextWord.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                filterData(s.toString())
            }

        })
        binding.btnConfirm.setOnClickListener {
            if (model != null) {
                // The selected TemplateModel itself is the posted event, so subscribers receive it
                // by that type.
                EventBus.getDefault().post(model)
                finish()
            } else {
                ToastUtil.showToast(this, getString(R.string.str_recorder_select_first))
            }
        }
    }

    override fun dealClickAction(v: View?) {

    }

    override fun getTemplateList(templateList: List<TemplateModel>) {
        // An empty result shows the empty-state view and leaves parentList unchanged, so later
        // searches filter the previous list, or nothing on a first load.
        if (!ListUtils.isEmpty(templateList)) {
            this.parentList = templateList
            binding.stateview.showContent()
            adapter.refreshList(templateList)
        } else {
            binding.stateview.setEmptyResource(R.layout.view_no_data_new_product)
            binding.stateview.showEmpty()

        }
    }

    fun filterData(keyWords: String) {
        adapter.refreshList(searchTemplate(keyWords))
    }

    /**
     * Returns the templates whose name contains the keyword anywhere, ignoring case: "ab" matches
     * "Lab Store". An empty keyword matches every name, so clearing the box shows the full list
     * again.
     */
    private fun searchTemplate(templateName: String): List<TemplateModel> {
        val list: MutableList<TemplateModel> = ArrayList<TemplateModel>()
        // Keywords are matched literally, not as a regular expression
        val pattern: Pattern = Pattern.compile(Pattern.quote(templateName), Pattern.CASE_INSENSITIVE)
        for (model in parentList) {
            val matcher = pattern.matcher(model.name)
            if (matcher.find()) {
                list.add(model)
            }
        }
        return list
    }
}
