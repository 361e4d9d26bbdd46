/*
 * Shows a paged, pull-to-refresh list of store-plan messages, filtered by an "OBJECTTYPE" intent
 * extra that also picks the toolbar title. initViews attaches the inner adapter, and then refresh
 * and load-more set pageNum and call postData, which asks CruiseShopApi for 15 records per page
 * and updates the adapter and state view from its callbacks. Tapping a row first sends a
 * mark-as-read request when its status is not 1. It then routes to a result or web screen chosen
 * by objectType, by the record's objectId, or by fields parsed from its JSON description. The
 * activity and its inner adapter share pageNum, objectType and the adapter instance.
 */
package com.teldatro.lib_patrol_shop.activity

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.enums.ColorEnum
import com.teldatro.event.wdzmsg.WdzReadMsgEvent
import com.teldatro.lib_common.databinding.ActivityBasePullRefreshBinding
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.cruise.CruiseStorePlanBean
import com.teldatro.model.cruise.StorePlanUnDoBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CircleTextView

import java.text.SimpleDateFormat
import java.util.Date

import org.greenrobot.eventbus.EventBus

class CruiseStorePlanListActivity : ToolbarActivity() {
    private lateinit var binding: ActivityBasePullRefreshBinding
    private lateinit var pullRefreshBinding:PulltorefreshRecycleviewBinding
    /**
     * One-based page index sent with each request. Refresh resets it to 1, load-more raises it
     * before the request, and both error callbacks lower it again so a failed page is asked for
     * next time.
     */
    private var pageNum = 1
    /**
     * Read once from the intent in initViews. It is sent as a filter in every page request and
     * also decides how a tapped row navigates. Null or empty only affects the title here.
     */
    private var objectType: String?=null
    private var adapter:StorePlanListAdapter?=null

    override fun provideViewBindingView(): View {
        binding = ActivityBasePullRefreshBinding.inflate(layoutInflater)
        // Binds the pull-to-refresh views onto the same root the line above inflated, so both
        // bindings refer to one hierarchy; it must run after that inflate.
        pullRefreshBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
        return binding.root
    }

    override fun initViews() {
        objectType = intent.getStringExtra("OBJECTTYPE")
        // A missing or empty extra gets the generic plan title, and so does any value the when
        // below does not list.
        if(TextUtils.isEmpty(objectType)) {
            setTitle(resources.getString(R.string.cruise_shop_plan))
        }
        else{
            when(objectType){
                "LIVE_CHECK_PLAN"->setTitle(resources.getString(R.string.store_home_cruise))
                "DISPLAY_PLAN"->setTitle(resources.getString(R.string.display_plan))
                "DEP_CHECK_PLAN"->setTitle(resources.getString(R.string.stores_introspection))
                "REMOTE_CHECK_PLAN"->setTitle(resources.getString(R.string.online_evaluation))
                "EXECUTE_PLAN"->setTitle(resources.getString(R.string.collection_task))
                "INSPECTION_PLAN"->setTitle(resources.getString(R.string.curise_plan))//巡店计划
                "READ_PLAN"->setTitle(resources.getString(R.string.read_plan))
                else-> setTitle(resources.getString(R.string.cruise_shop_plan))
            }
        }

        val managerPhotoGrid = LinearLayoutManager(this)
        managerPhotoGrid.orientation = RecyclerView.VERTICAL
        pullRefreshBinding.recycleview.setLayoutManager(managerPhotoGrid)
        adapter= StorePlanListAdapter(this)
        pullRefreshBinding.recycleview.setAdapter(adapter)
        // Called only after the adapter is attached, so rows delivered by a refresh land in a
        // RecyclerView that is already bound.
        setRefresh(true, 400)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        // The right-hand menu item is relabelled with the enter string; selecting it opens the
        // plan web screen with no bundle.
        val item = menu.findItem(R.id.action_commit)
            item.setTitle(R.string.enter)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity").navigation()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        // Refresh always restarts at the first page, and passing true makes onSuccess clear the
        // old rows before the new records are set.
        pageNum = 1
        postData(true)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // Example: while on page 2, a load-more asks for page 3; if that request fails, the error
        // callback sets pageNum back to 2.
        pageNum++
        postData(false)
    }

    /**
     * Request parameters are the page number, a fixed page size of 15 and objectType. Every
     * callback ends the refresh state and shows content, then switches to the empty view when the
     * adapter list is null or empty.
     */
    private fun postData(isRefresh: Boolean) {
        val activity = this@CruiseStorePlanListActivity
        CruiseShopApi.getInstance().getUnDoStorePlanMsg(
            CruiseShopParamsSet.getUnDoStorePlanMsg(this, pageNum, 15,objectType),
            object : OnResponseCallback<StorePlanUnDoBean>() {
                override fun onSuccess(bean: StorePlanUnDoBean?) {
                    super.onSuccess(bean)
                    binding.stateview.showContent()
                    activity.setRefresh(false)
                    // Only a refresh clears the adapter; a load-more leaves the previous rows in
                    // place before the records are handed to the adapter's list property.
                    if (isRefresh) {
                        adapter?.clearList()
                    }
                    adapter?.list = bean?.records
                    adapter?.notifyDataSetChanged()
                    if (ListUtils.isEmpty(adapter?.list)){
                        binding.stateview.showEmpty()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Undoes the increment made by loadMoreData; a refresh keeps pageNum at 1.
                    if (!isRefresh) pageNum--
                    binding.stateview.showContent()
                    activity.setRefresh(false)
                    adapter?.notifyDataSetChanged()
                    if (ListUtils.isEmpty(adapter?.list)){
                        binding.stateview.showEmpty()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (!isRefresh) pageNum--
                    binding.stateview.showContent()
                    activity.setRefresh(false)
                    adapter?.notifyDataSetChanged()
                    if (ListUtils.isEmpty(adapter?.list)){
                        binding.stateview.showEmpty()
                    }
                }
            })
    }

    override fun addEvents() {
    }

    override fun onClick(v: View) {
    }

    /**
     * Inner class, so its click handling can read objectType and build requests with the activity
     * as context.
     */
    inner class StorePlanListAdapter(activity: Activity) : BaseRecyclerViewAdapter<StorePlanUnDoBean.StorePlanUnBoResult>(activity){

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view=LayoutInflater.from(mActivity).inflate(R.layout.item_cruise_plan_list,parent,false)
            return StorePlanListViewHolder(view)
        }
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            val content=holder as StorePlanListViewHolder
            // mList may be null, in which case a null bean reaches onBindContent, which reads
            // every field through safe calls.
            onBindContent(content,mList?.get(position),position)
        }

        private fun onBindContent(holder: StorePlanListViewHolder, bean:StorePlanUnDoBean.StorePlanUnBoResult?,postion:Int) {
            // With no user or a blank picture, a text circle shows shortName on a colour derived
            // from userId; otherwise the picture loads as a circle with my_face as placeholder.
            // Both branches set both views' visibility because rows are recycled.
            if (null==bean?.userBo||StringUtils.isBlank(bean?.userBo?.picture)){
                holder.headTv.visibility=View.VISIBLE
                holder.headIv.visibility=View.GONE
                holder.headTv.text=bean?.userBo?.shortName
                //绘制圆形背景
                holder.headTv.setBackgroundColor(Color.parseColor(getColor(bean?.userBo?.userId?.toString() ?: "")))
            }else{
                ImageLoader.loadCircle(mActivity, bean.userBo?.picture,holder.headIv,R.drawable.my_face)
                holder.headTv.visibility=View.GONE
                holder.headIv.visibility=View.VISIBLE
            }
            holder.contentTv.setText(bean?.userBo?.showName)
            holder.msgTv.setText(bean?.content)
            // Formats createtime, passed to Date as epoch milliseconds, as year/month/day.
            val sdf= SimpleDateFormat("yyyy/MM/dd")
            val strsd = sdf.format(bean?.createtime?.let { Date(it) })
            holder.timeTv.setText(strsd)
            // Status 1 means read. INVISIBLE rather than GONE keeps the marker's space, so row
            // layout stays the same either way.
            if (bean?.status==1){
                holder.readImg.visibility=View.INVISIBLE
            }else{
                holder.readImg.visibility=View.VISIBLE
            }
            // The listener captures this row's bean. Navigation below starts right after the
            // mark-as-read request is sent and does not wait for its response.
            holder.rootLl.setOnClickListener {
                //标记为已读
                if (bean?.status!=1){
                    val okHttpRequestParams = OkHttpRequestParams(this@CruiseStorePlanListActivity)
                    if (bean != null) {
                        // msgId is added only for a non-null bean; the request is still sent
                        // without it.
                        okHttpRequestParams.addBodyParameter("msgId", bean.id)
                    }
                    OkHttpApiManager.Builder()
                        .setParams(okHttpRequestParams)
                        .setUrl("teldatro-organize/message/updateMessage")
                        .setCallback(object : OnResponseCallback<Any?>(){
                            override fun onSuccess(o: Any?) {
                                super.onSuccess(o)
                                // Only a successful server update flips the local status to 1.
                                // Redrawing just this row then hides its unread marker. The
                                // row is looked up from the tapped item at response time.
                                bean?.status=1
                                // indexOf gives -1 when the tapped item is no longer in mList, for
                                // example after a refresh cleared the list, so no row is redrawn.
                                val index = bean?.let { mList?.indexOf(it) } ?: -1
                                if (index >= 0) adapter?.notifyItemChanged(index)
                                // 刷新未读消息红点
                                EventBus.getDefault().post(WdzReadMsgEvent())
                            }

                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                            }

                        })
                        .build().start()
                }
                //巡店计划
                if (objectType=="INSPECTION_PLAN"){
                    val bundle = Bundle()
                    when (bean?.objectId) {
                        0 ->{
                            bundle.putInt("id", bean.subId)
                            OvoRouter.build("/lib_patrol_shop/CruiseTaskResultActivity").with(bundle).navigation()
                        }
                        1 ->{
                            bundle.putInt("id", bean.subId)
                            bundle.putBoolean("boolean", true)
                            bundle.putInt("checktask_id", 48)
                            bundle.putString("type", objectType)
                            OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity").with(bundle).navigation()


                        }
                        2 ->{
                            bundle.putInt("id", bean.subId)
                            bundle.putBoolean("boolean", true)
                            bundle.putInt("checktask_id", 49)
                            bundle.putString("type", objectType)
                            OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity").with(bundle).navigation()


                        }
                        3 ->{
                            bundle.putInt("id", bean.subId)
                            bundle.putBoolean("boolean", true)
                            bundle.putInt("checktask_id", 48)
                            bundle.putString("type", objectType)
                            OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity").with(bundle).navigation()
                        }
                    }
                }else{
                    // Other types read their target from the description JSON. If parsing yields
                    // null, the handler stops here after any mark-as-read request has already been
                    // sent.
                    val cruiseObject = JSON.parseObject(bean?.description, CruiseStorePlanBean::class.java) ?: return@setOnClickListener
                    // A positive roundId opens the web screen without a bundle and skips the
                    // plan-specific extras.
                    if (cruiseObject.roundId > 0) {
                        OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity").navigation()
                        return@setOnClickListener
                    }else{
                        val bundle = Bundle()
                        bundle.putInt("id", cruiseObject.storePlanId)
                        bundle.putInt("data", cruiseObject.type)
                        bundle.putString("type", objectType)
                        //当返回数据中包含id时 表示是采集任务
                        if (objectType == "EXECUTE_PLAN" && cruiseObject.storePlanExpandId != 0) {
                            if ((bean?.status != 1)) {
                                val okHttpRequestParams = OkHttpRequestParams(this@CruiseStorePlanListActivity)
                                okHttpRequestParams.addBodyParameter("expandId", cruiseObject.storePlanExpandId)
                                OkHttpApiManager.Builder()
                                    .setOkHttpMethod(OkHttpMethod.POST)
                                    .setParams(okHttpRequestParams)
                                    .setUrl("/store-plan/check/storePlan/expandFinish")
                                    .setCallback(object : OnResponseCallback<Any?>(){
                                        override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                            super.onSuccessError(resultCode, errorMessage)
                                        }

                                        override fun onFailure(errorCode: Int, msg: String?) {
                                            super.onFailure(errorCode, msg)
                                        }

                                    })
                                    .build().start()
                            }
                            bundle.putBoolean("boolean", true)
                            bundle.putInt("checktask_id", 50)
                            // executeType, storePlanExpandId and deptId travel under the keys
                            // extra_id, picture and template_id; the receiving screen reads them
                            // by these keys.
                            bundle.putInt("extra_id", cruiseObject.executeType)
                            bundle.putInt("picture", cruiseObject.storePlanExpandId)
                            bundle.putInt("template_id", cruiseObject.deptId)
                        }
                        OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity").with(bundle).navigation()
                    }
                }

            }
        }

        /**
         * Picks the avatar colour from the last character of userId parsed as an integer. For
         * example, "1023" gives 3, so ColorEnum.getColor(3) is used. The empty string, which the
         * caller passes when userId is null, maps to getColor(-1).
         */
        private fun getColor(userId:String):String{
            if (StringUtils.isEmpty(userId)){
                return ColorEnum.getColor(-1)
            }
            val size = userId.length
            val lastId = userId.substring(size - 1)
            val id = Integer.parseInt(lastId)
            return ColorEnum.getColor(id)
        }
    }


    /**
     * Looks up each child view once when a row is inflated, so binding a recycled row only sets
     * values and does not search the hierarchy again.
     */
    inner class StorePlanListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var rootLl:LinearLayout = itemView.findViewById(R.id.ll_plan_root)
        var headIv:AppCompatImageView=itemView.findViewById(R.id.iv_plan_head)
        var headTv:CircleTextView=itemView.findViewById(R.id.tv_plan_head)
        var contentTv:TextView=itemView.findViewById(R.id.tv_plan_content)
        var timeTv:TextView=itemView.findViewById(R.id.tv_plan_time)
        var msgTv:TextView=itemView.findViewById(R.id.tv_plan_msg)
        var readTv:TextView=itemView.findViewById(R.id.tv_read_status)
        var readImg:ImageView=itemView.findViewById(R.id.img_read_state)
    }
}
