/*
 * Fragment that lists parent subscription categories fetched through CruiseShopApi and lets the
 * user tick them. Ticked entities are kept in subscribeList, which getInstance can seed. The list
 * adapter and CategorySelectDialog both run the same steps on a change: add or remove the entity,
 * recompute each parent's isSelect by id, reapply the current keyword filter and redraw the count
 * label. Saving is passed to the SaveCallBack given through setCallback.
 */
package com.teldatro.lib_patrol_shop.fragment

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.activity.CruiseShopSubscribeChangeActivity
import com.teldatro.lib_patrol_shop.adapter.SubscribeCategoryAdapter
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseShopSubscribeBinding
import com.teldatro.lib_patrol_shop.widgets.CategorySelectDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.ui.base.BaseChangeFragment
import java.util.regex.Pattern

class CruiseSubscribeFragment : BaseChangeFragment() {


    private lateinit var binding: FragmentCruiseShopSubscribeBinding

    private lateinit var adapter: SubscribeCategoryAdapter


    /**
     * Current selection; getSubscribeList returns this same list object, so callers see later
     * changes.
     */
    private var subscribeList: MutableList<SubscribeEntity> = ArrayList()
    /**
     * Stays empty until the fetch succeeds, so searching before then yields an empty list.
     */
    private var parentList: List<SubscribeEntity> = ArrayList()

    /**
     * Last filter text, reapplied after each selection change so the visible list keeps matching
     * it.
     */
    private var keyWords: String = ""

    /**
     * Must be set through setCallback before the user taps save or confirms the dialog, or the
     * lateinit access throws.
     */
    private lateinit var callback: CruiseShopSubscribeChangeActivity.SaveCallBack

    private lateinit var dialogFragment: CategorySelectDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The root view is kept across view recreation, so binding is only inflated on the first
        // call.
        if (rootView == null) {
            binding = FragmentCruiseShopSubscribeBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    fun setCallback(callback: CruiseShopSubscribeChangeActivity.SaveCallBack) {
        this.callback = callback
    }

    override fun onRealResume() {

    }

    override fun onRealPause() {
    }

    override fun getLayoutId(): Int {
        return -1
    }

    override fun initViews() {
        val clickListener = object : CategorySelectDialog.OnDialogClickListener {

            override fun onChangeSelect(entity: SubscribeEntity) {
                if (entity.isSelect) subscribeList.add(entity) else subscribeList.remove(entity)

                //更改父类选中状态
                for (data in parentList) {
                    // A parent shows as selected when any selected entity has the same id,
                    // compared ignoring case.
                    data.isSelect = getHasObj(data, subscribeList)
                }

                adapter.refreshList(searchCategory(keyWords))
                binding.tvSelectNum.text = String.format(getString(R.string.str_category_select)
                    , subscribeList.size)
            }

            override fun onSelectConfirm() {
                callback.onSave()
            }

        }
        dialogFragment = CategorySelectDialog(requireActivity(), clickListener)


        val layoutManager = LinearLayoutManager(requireActivity())
        binding.fragmentCruiseSubscribeRecyclerview.layoutManager = layoutManager
        binding.fragmentCruiseSubscribeRecyclerview.itemAnimator = DefaultItemAnimator()

        adapter = SubscribeCategoryAdapter(requireActivity(), object : SubscribeCategoryAdapter.Callback {
            override fun onChangeSelect(entity: SubscribeEntity?) {
                // The double-bang throws if the adapter ever reports a null entity.
                if (entity!!.isSelect) subscribeList.add(entity!!)
                else subscribeList.remove(entity)

                for (data in parentList) {
                    data.isSelect = getHasObj(data, subscribeList)
                }

                /**
                 * 刷新
                 */
                adapter.refreshList(searchCategory(keyWords))
                binding.tvSelectNum.text = String.format(getString(R.string.str_category_select)
                    , subscribeList.size);


            }

        })
        binding.fragmentCruiseSubscribeRecyclerview.adapter = adapter

        binding.tvSelectNum.text = String.format(getString(R.string.str_category_select)
            , subscribeList.size);
        // Setting a null listener still makes the bar clickable, so taps on it are consumed with
        // no action.
        binding.relateSelectBottom.setOnClickListener(null)

        postParentList()
    }

    override fun addEvents() {
        //choose category
        binding.llSelectAlreadyLayout.setOnClickListener {
            // Every entity in the selection is marked selected before the dialog shows them, so
            // they all appear ticked there.
            if (!ListUtils.isEmpty(subscribeList)) {
                for (entity: SubscribeEntity in subscribeList) {
                    entity.isSelect = true
                }
            }
            dialogFragment.show()
            dialogFragment.refreshList(subscribeList);
        }
        binding.btnSelect.setOnClickListener {
            callback.onSave()
        }
    }


    private fun postParentList() {

        CruiseShopApi.getInstance().postParentList(BaseHttpParamsSet.getBaseParams(),
            object : OnResponseCallback2<List<SubscribeEntity?>?>() {
                override fun onStart() {
                    super.onStart()
                    binding.fragmentCruiseSubscribeStateview.showLoading()
                }

                override fun onSuccess(data: List<SubscribeEntity?>?) {
                    super.onSuccess(data)
                    // The double-bang throws on a null list; null items are dropped before the
                    // list is stored.
                    parentList = data!!.filterNotNull()
                    //更改父类选中状态
                    for (item in parentList) {
                        // Recomputing from subscribeList makes selections passed to getInstance
                        // appear ticked once the data arrives.
                        item.isSelect = getHasObj(item, subscribeList)
                    }
                    binding.fragmentCruiseSubscribeStateview.showContent()
                    // Shows the full list even if filterData was called before loading finished.
                    adapter.refreshList(parentList)

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Both a server-reported error and a transport failure leave the state view in
                    // retry mode.
                    binding.fragmentCruiseSubscribeStateview.showRetry()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    binding.fragmentCruiseSubscribeStateview.showRetry()
                }

            }
        )
    }

    /**
     * Linear scan that stops at the first id match, ignoring case. An empty list returns false.
     * Example: obj id "A1" against a list item with id "a1" returns true.
     */
    private fun getHasObj(obj: SubscribeEntity, list: List<SubscribeEntity>): Boolean {
        if (ListUtils.isEmpty(list)) {
            return false
        }
        var pos = false
        for (data in list) {
            if (obj.id.equals(data.id, true)) {
                pos = true
                break
            }
        }
        return pos
    }


    /**
     * 过滤数据
     */
    fun filterData(keyWords: String) {
        // Stored so that later selection changes reapply the same filter.
        this.keyWords = keyWords
        adapter.refreshList(searchCategory(keyWords))
    }

    override fun handlerMessage(msg: Message) {}

    fun getSubscribeList(): List<SubscribeEntity> {
        return subscribeList
    }

    /**
     * 搜索分类
     */
    fun searchCategory(categoryName: String): List<SubscribeEntity> {
        val data = ArrayList<SubscribeEntity>()
        // Pattern.quote makes the text match literally, and find gives a case-insensitive
        // substring test. Example: "fruit" keeps an entity named "Fresh Fruit".
        val p = Pattern.compile(Pattern.quote(categoryName), Pattern.CASE_INSENSITIVE)
        for (entity in parentList) {
            val m = p.matcher(entity.name)
            if (m.find()) {
                data.add(entity)
            }
        }
        return data
    }

    companion object {
        /**
         * Copies the given items into the new fragment's own list. An empty argument leaves the
         * selection empty.
         */
        fun getInstance(subscribeList: List<SubscribeEntity>): CruiseSubscribeFragment {
            val fragment = CruiseSubscribeFragment()
            if (!ListUtils.isEmpty(subscribeList)) {
                fragment.subscribeList.addAll(subscribeList)
            }
            return fragment
        }
    }


}
