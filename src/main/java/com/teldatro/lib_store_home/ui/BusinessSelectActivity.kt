/*
 * Lets the user pick a business district for the area code passed in under ADCODE and returns the
 * choice to the caller through setResult. The presenter loads the list into getBusinessList, which
 * stores it in businessLocalList. filterList then sends the full list or a name-filtered subset to
 * the adapter whenever data arrives or the search text changes. Choosing a row returns its name
 * and id, while adding a new entry through BusinessAddActivity returns its name with an empty id.
 */
package com.teldatro.lib_store_home.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_store_home.R
import com.teldatro.lib_store_home.adapter.BusinessListAdapter
import com.teldatro.lib_store_home.callback.StoreBusinessView
import com.teldatro.lib_store_home.databinding.ActivityBusinessDistrictSelectBinding
import com.teldatro.lib_store_home.model.BusinessData
import com.teldatro.lib_store_home.presenter.BusinessListPresenter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.widget.XEditText

class BusinessSelectActivity : BaseMvpActivity<StoreBusinessView, BusinessListPresenter>(),
    StoreBusinessView {

    private lateinit var binding: ActivityBusinessDistrictSelectBinding
    private lateinit var adapter: BusinessListAdapter
    /**
     * The full unfiltered list from the presenter. filterList always filters from this copy, so
     * deleting search text brings removed rows back.
     */
    private var businessLocalList: List<BusinessData> = ArrayList()
    /**
     * Stays empty if the launching bundle has no ADCODE, and is passed unchanged to the presenter
     * in initViews.
     */
    private var adcode = ""

    companion object {
        const val ADCODE = "ADCODE"
    }

    override fun addContentView() {
        binding = ActivityBusinessDistrictSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun createPresenter(): BusinessListPresenter {
        return BusinessListPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        bundle?.let {
            adcode = it.getString(ADCODE, "")
        }
    }

    override fun addEvents() {
        binding.tvAdd.setOnClickListener {
            // Request code 201 is matched in onActivityResult, which forwards the added entry's
            // result to this screen's caller.
            readyGoForResult(BusinessAddActivity::class.java, 201, Bundle())
        }
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.etScreenTextWord.setOnXEditTextChangedListener(object :
            XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                filterList()
            }

        })
    }

    override fun initViews() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white)
            .statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true)
            .init()
        adapter = BusinessListAdapter(this, object : BusinessListAdapter.Callback {
            override fun onChoose(business: BusinessData) {
                val resultIntent = Intent()
                // Both extras are strings, and the id is converted with toString, so callers read
                // OTHER_DATA the same way on both exit paths.
                resultIntent.putExtra("DATA", business.name)
                resultIntent.putExtra("OTHER_DATA", business.id.toString())
                setResult(RESULT_OK, resultIntent)
                finish()
            }

        })
        binding.rvBusinessDistrictList.layoutManager = LinearLayoutManager(this)
        binding.rvBusinessDistrictList.adapter = adapter
        // Loading starts only after the adapter is attached, because getBusinessList passes
        // results straight through filterList to the adapter.
        presenter.getBusinessList(this, adcode)
    }

    override fun getBusinessList(businessData: MutableList<BusinessData>?) {
        // A null result is ignored, which leaves the previously loaded list and current filter on
        // screen.
        businessData?.let {
            businessLocalList = it
            filterList()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 201) {
            val resultIntent = Intent()
            resultIntent.putExtra("DATA", data?.getStringExtra("DATA"))
            // No id is known for an entry created in BusinessAddActivity, so OTHER_DATA is an
            // empty string here, unlike the list-choice path.
            resultIntent.putExtra("OTHER_DATA", "")
            setResult(RESULT_OK, resultIntent)
            finish()
        }

    }

    private fun filterList() {
        // Matching is a case-sensitive substring test on name. For example, with "East Plaza" and
        // "West Mall", typing "Mall" shows only "West Mall", and an empty box shows every entry.
        if (!TextUtils.isEmpty(binding.etScreenTextWord.xEditTextContent)) {
            adapter.refreshList(businessLocalList.filter {
                it.name.contains(binding.etScreenTextWord.xEditTextContent)
            })
        } else {
            adapter.refreshList(businessLocalList)
        }
    }

    override fun dealClickAction(v: View?) {

    }
}
