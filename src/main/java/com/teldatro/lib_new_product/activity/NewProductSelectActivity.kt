/*
 * Lets the user search a list of new products loaded by the presenter and confirm a selection that
 * is posted back over EventBus. getIntentData first reads the preselected list and a fromType
 * value from the bundle. initViews then wraps that list in the adapter and asks the presenter to
 * search, and the results come back through getTemplateList, which stores them as parentList. Each
 * edit in the search box filters parentList into the adapter, and confirm posts the selected list
 * with fromType before closing.
 */
package com.teldatro.lib_new_product.activity

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.adapter.NewProductSelectAdapter
import com.teldatro.lib_new_product.bean.NewProductEvent
import com.teldatro.lib_new_product.bean.NewProductModel
import com.teldatro.lib_open_shop.bean.TemplateModel
import com.teldatro.lib_new_product.databinding.ActivityNewProductSelectBinding
import com.teldatro.lib_new_product.presenter.NewProductPresenter
import com.teldatro.lib_new_product.view.NewProductSelectView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.XEditText
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus

class NewProductSelectActivity : BaseMvpActivity<NewProductSelectView, NewProductPresenter>(), NewProductSelectView {

    private lateinit var adapter: NewProductSelectAdapter
    private lateinit var binding: ActivityNewProductSelectBinding
    private var fromType = 0

    companion object {
        const val TEMPLATE_ID = "TEMPLATE_ID"
    }

    /**
     * The same instance is handed to the adapter in initViews and is what confirm posts.
     */
    private var newProductIdsSelect: List<NewProductModel> = mutableListOf()
    /**
     * Source for every filter pass; stays empty until getTemplateList receives a non-empty result,
     * so typing before then shows an empty list.
     */
    private var parentList: List<NewProductModel> = mutableListOf()

    override fun createPresenter(): NewProductPresenter {
        return NewProductPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        // Throws if the bundle is null or holds nothing castable under TEMPLATE_ID; fromType falls
        // back to 0 when absent.
        newProductIdsSelect = bundle!!.getSerializable(TEMPLATE_ID) as List<NewProductModel>
        fromType = bundle.getInt("fromType")
    }

    override fun addContentView() {
        binding = ActivityNewProductSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun dealClickAction(v: View) {

    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.etScreenTextWord.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                filterData(s.toString())
            }

        })
        binding.btnConfirm.setOnClickListener {
            // An empty selection only shows a toast and keeps the screen open.
            if (!ListUtils.isEmpty(newProductIdsSelect)) {
                EventBus.getDefault().post(NewProductEvent(newProductIdsSelect, fromType))
                finish()
            } else {
                ToastUtil.showToast(this, getString(R.string.str_recorder_select_first))
            }

        }
    }

    fun filterData(keyWords: String) {
        adapter.refreshList(searchTemplate(keyWords))
    }

    private fun searchTemplate(templateName: String): List<NewProductModel> {
        val models: MutableList<NewProductModel> = java.util.ArrayList<NewProductModel>()
        // Pattern.quote makes the typed text literal, so "." or "(" match themselves. Empty text
        // matches every name, which restores the full list when the box is cleared. Example: "ab"
        // finds "Cable" because find matches anywhere and case is ignored.
        val pattern: Pattern = Pattern.compile(Pattern.quote(templateName), Pattern.CASE_INSENSITIVE)
        //遍历原数据集合parentList得到每个item，利用正则对象去匹配模糊搜索内容
        for (model in parentList) {
            //查找利用正则对象给matcher.赋值要匹配的字符串是否被规则template匹配
            //注意:若要从输入字符串的开始处查找，请使用 lookingAt。
            //若要匹配整个序列，请使用 matches。
            val matcher: Matcher = pattern.matcher(model.objectName)

            //由于matcher的matches()个lookingAt()个find()三个方法都返回boolean值所以可以直接写在if中
            if (matcher.find()) {
                models.add(model)
            }
        }
        return models
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()

        // The cast only succeeds if the list read from the bundle is mutable at runtime.
        adapter = NewProductSelectAdapter(this, newProductIdsSelect as MutableList<NewProductModel>, object :
            NewProductSelectAdapter.OnDialogClickListener {
            override fun onItemClick(data: MutableList<TemplateModel>) {
            }
        })
        binding.rvOpenShopTemplate.layoutManager = LinearLayoutManager(this)
        binding.rvOpenShopTemplate.adapter = adapter
        // Results arrive asynchronously through getTemplateList.
        presenter.searchNewProduct()

    }

    override fun getTemplateList(templateList: List<NewProductModel>) {
        val empty = ListUtils.isEmpty(templateList)
        if (!empty) {
            // Later searches filter this list rather than the adapter's current contents.
            parentList = templateList
            binding.stateview.showContent()
            adapter.refreshList(templateList)
        } else {
            // An empty result leaves parentList unchanged, so earlier data still backs the search.
            binding.stateview.setEmptyResource(R.layout.view_no_data_new_product)
            binding.stateview.showEmpty()
        }
    }


}
