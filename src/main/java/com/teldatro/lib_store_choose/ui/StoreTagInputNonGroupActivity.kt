/*
 * Lists the user's shop tags that have no subgroup, minus the tag whose id arrived as the toTagId
 * extra, and lets the user check any number of them. Each tap flips a tag's isCheck flag, adjusts
 * the clicked counter and refreshes the count label and the list. Pressing done joins the checked
 * ids into a comma-separated string and sends it with toTagId to the move API. A response whose
 * isError is false returns result code 9999 and closes the screen, while having no checked tags
 * just closes it.
 */
package com.teldatro.lib_store_choose.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.commonapi.UserTagApi
import com.teldatro.api.commonapi.UserTagParamsSet
import com.teldatro.lib_store_choose.R
import com.teldatro.lib_store_choose.adapter.StoreTagInputNonGroupAdapter
import com.teldatro.lib_store_choose.databinding.ActivityInputNonGroupBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.socks.library.KLog
import org.json.JSONObject

class StoreTagInputNonGroupActivity: ToolbarActivity() {
    lateinit var  binding: ActivityInputNonGroupBinding
    override fun provideViewBindingView(): View {
        binding= ActivityInputNonGroupBinding.inflate(layoutInflater)
        return  binding.root
    }
    private var mAdapter: StoreTagInputNonGroupAdapter?=null
    /**
     * Count of checks made on this screen. It starts at 0 and moves up or down by one per tap on a
     * non-null item.
     */
    private var clicked: Int=0
    private var mDatalist: List<UserShopTagModel>?=null
    private var toTagId:String?=null
    /**
     * Reused buffer for the comma-separated ids; it is cleared before each build when done is
     * pressed.
     */
    private var shopString : StringBuffer? = null
    override fun initViews() {
        setTitle(R.string.str_input_non_group_label)
        toTagId=intent.getStringExtra("toTagId")
        shopString =StringBuffer()
       val manager= LinearLayoutManager(baseApplicationContext)
        binding.recyclerview.layoutManager=manager
        mAdapter= StoreTagInputNonGroupAdapter(this)
        binding.recyclerview.adapter=mAdapter
        getNoSubGroup()
        binding.tvLabelCount.text= resources.getString(R.string.selected_labels,clicked.toString())


        mAdapter!!.setIContactActionCallback(object : StoreTagInputNonGroupAdapter.IContactActionCallback {
            override fun onItemClick(position: Int, shop: UserShopTagModel?) {
                if (shop!=null){
                    // Toggles the flag on the model object itself, so the later scan of mDatalist
                    // in addEvents sees the selection.
                    if (shop.isCheck){
                        shop.isCheck=false
                        clicked--
                    }else{
                        shop.isCheck=true
                        clicked++
                    }
                }
                binding.tvLabelCount.text= resources.getString(R.string.selected_labels,clicked.toString())
                mAdapter!!.notifyDataSetChanged()
            }
        })

    }

    private fun getNoSubGroup() {
        UserTagApi.getInstance().getNoSubgroupTags(UserTagParamsSet.getNoSubgroupTags(this),
            object : OnResponseCallback<MutableList<UserShopTagModel>>() {
                override fun onSuccess(list: MutableList<UserShopTagModel>?) {
                    super.onSuccess(list)
                    var size=list!!.size
                    for (a in 0 until size){
                        // Drops every tag whose id, as a string, equals toTagId, so the tag given
                        // by toTagId is not offered in the list.
                        list.removeIf { s->
                            s.id.toString()==toTagId
                        }
                    }
                    mDatalist=list
                    mAdapter!!.setList(mDatalist)
                    mAdapter!!.notifyDataSetChanged()
                    // The empty message appears only when the filtered list has nothing left; a
                    // failed request leaves the view unchanged.
                    if (ListUtils.isEmpty(mDatalist)){
                        binding.stateview.setEmptyWithMsg(R.string.homepage_cusflow_nodata)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    override fun addEvents() {
        binding.btnDoneInput.setOnClickListener(View.OnClickListener {
            // With no loaded tags, a toast is shown and nothing is sent.
            if (ListUtils.isEmpty(mDatalist)){
                CommonUtils.showToast(this,getString(R.string.store_nochiose))
                return@OnClickListener
            }else{
                shopString!!.setLength(0)
                var size=mDatalist!!.size
                for (a in 0 until size){
                    if (mDatalist!![a].isCheck){
                        shopString!!.append(mDatalist!![a].id.toString()+",")
                    }

                }
                // Checked ids 3 and 7 build "3,7,", and removing the last character gives "3,7"
                // for the request. With nothing checked the buffer stays empty and the screen
                // closes without setting a result.
                if (shopString.toString()!=""){
                    val str=shopString!!.length-1
                    shopString!!.deleteCharAt(str)
                    moveLabel(toTagId,shopString.toString())
                }else{
                    finish()
                }

            }
        })
    }

    private fun moveLabel(toTagId: String?, shopString: String?) {
        KLog.d("ToolbarActivity","StoreTagInputGroupActivity=;toTagId"+toTagId+";shopString"+shopString)
        UserTagApi.getInstance().getMoveShopToTag(UserTagParamsSet.getMoveShopToTag(this,shopString,toTagId),
            object :StringHttpRequestCallback(){
                override fun onSuccess(result: String?) {
                    super.onSuccess(result)
                    // The reply must be a JSON object carrying a boolean isError; JSONObject and
                    // getBoolean throw if the text does not parse or the key is missing.
                    val jsonObject=JSONObject(result)
                    val isError=jsonObject.getBoolean("isError")
                    if (!isError){
                        val intent=Intent()
                        setResult(MOVE_RESULT_OK,intent)
                        finish()
                    }else{
                        CommonUtils.showToast(this@StoreTagInputNonGroupActivity,getString(R.string.failed))
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onClick(view: View) {

    }
    companion object{
        /**
         * Result code handed to the caller after a successful move.
         */
        private const val MOVE_RESULT_OK: Int = 9999

    }
}
