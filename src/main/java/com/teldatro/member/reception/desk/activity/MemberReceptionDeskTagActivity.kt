/*
 * Shows a customer's chosen tags in one flow layout and every available tag in another, and lets
 * the user toggle them. In onResume the presenter loads all tags, and queryAllTag fills mAllTags
 * and then asks for the customer's own tags. getReceivebookPersonTag replaces mUserTags and marks
 * the same names as checked in mAllTags. Each change posts handler message 100, which rebuilds
 * both adapters, and the two lists are matched only by tagName. A menu selection saves mUserTags,
 * and the success callback returns the list to the caller and finishes.
 */
package com.teldatro.member.reception.desk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskTagView
import com.teldatro.member.reception.desk.presenter.MemberReceptionDeskTagPresenter
import com.teldatro.model.membership.Customer
import com.teldatro.model.membership.CustomerInfoAndTagBean
import com.teldatro.model.membership.ReceptionDeskTag
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import java.io.Serializable

/**
 * 会员管理的tag标签信息
 */
class MemberReceptionDeskTagActivity : BaseMvpActivity<IMemberReceptionDeskTagView, MemberReceptionDeskTagPresenter>(), IMemberReceptionDeskTagView {

    /**
     * Read from the "MEMBER_DATA" extra; later calls dereference it with !!, so the extra must be
     * present.
     */
    private var mCustomer: Customer? = null

    /**
     * Read from the "GROUP_ID" extra; in queryAllTag, zero versus non-zero decides which
     * department id the person-tag query receives.
     */
    private var mGroupId: Int = 0

    lateinit var mTagFl: TagFlowLayout

    lateinit var mAllTagTfl:TagFlowLayout

    lateinit var mEditTv:TextView

    /**
     * Declared var because getReceivebookPersonTag swaps in the server's list; initMemberTags
     * builds a fresh adapter each time, so it picks up the new list.
     */
    private var mUserTags: MutableList<ReceptionDeskTag> = ArrayList()

    /**
     * Cleared and refilled by queryAllTag, so it holds only the latest server result.
     */
    private val mAllTags: MutableList<ReceptionDeskTag> = ArrayList()

    /**
     * Holds the tag most recently created by changeAllTats and is also reachable through getTag
     * and setTag.
     */
    private var tag : ReceptionDeskTag?=null

    override fun initViews() {
        mTagFl = findViewById(R.id.ay_reception_desk_tag_fl)
        mAllTagTfl = findViewById(R.id.ay_reception_desk_all_tag_tfl)
        mEditTv = findViewById(R.id.ay_reception_desk_edit_tv)
        title = getString(R.string.membership_add_tag_title)

        // Wrapped in an array to fit the vararg listener setter.
        val views = arrayOfNulls<View?>(1)
        views[0] = mEditTv
        setSomeOnClickListeners(*views)
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View) {
        if (v == mEditTv) {
            // Opening the edit screen requires the "EDIT_TAGS" privilege; without it only a toast
            // is shown.
            if (!LoginUtils.isPrivileges("EDIT_TAGS")) {
                CommonUtils.showToast(mContext, getString(R.string.privileges_none))
                return
            }
            //跳转到编辑标签的界面
            readyGo(MemberReceptionTagChangeActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume lets changes made on the edit screen appear when the user
        // returns.
        presenter.queryAllTag(this)
    }

    override fun createPresenter(): MemberReceptionDeskTagPresenter {
        return MemberReceptionDeskTagPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_reception_desk_tag
    }

    override fun getIntentData(bundle: Bundle) {
        // The non-null cast fails if the extra is missing.
        mCustomer = bundle.getSerializable("MEMBER_DATA") as Customer
        mGroupId = bundle.getInt("GROUP_ID")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menu.findItem(R.id.action_commit).title = getString(R.string.message_save)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        startDialog(getString(R.string.waiting))
        // Each tag in mUserTags gets the customer's personId before it is sent with
        // vipSettingTags.
        for (tag in mUserTags){

            tag.personId = mCustomer!!.personId
        }
        presenter.vipSettingTags(this, mCustomer!!.personId,
            mUserTags,mGroupId,mCustomer!!.depId)
        return super.onOptionsItemSelected(item)
    }

    override fun handlerLocalMessage(message: Message?) {
        super.handlerLocalMessage(message)
        // Only what == 100 is handled; it redraws the all-tags list first, then the member-tags
        // list.
        when (message!!.what) {
            100 -> {
                initAllTags()
                initMemberTags()
            }
        }
    }

    private fun initMemberTags() {

        val adapter = object :TagAdapter<ReceptionDeskTag>(mUserTags){

            // Every member tag arrives checked, so a click here normally unchecks it.
            override fun getView(parent: FlowLayout, position: Int, bean: ReceptionDeskTag): View {
                val view= layoutInflater.inflate(R.layout.item_recetpion_desk_tag_all,parent,false)
                (view as CheckBox).text = bean.tagName
                view.isChecked=bean.isCheck
                view.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(view: View?) {
                        bean.isCheck = !bean.isCheck
                        // Only the unchecked case is acted on: the tag leaves mUserTags and is
                        // unchecked in mAllTags.
                        if (!bean.isCheck){
                            //点击之后如果状态是未点击的就把它从list中删除
                            changeSelectTags(bean)
                            mHandler.sendEmptyMessage(100)
                        }
                    }
                })
                return view
            }
        }
        mTagFl.adapter = adapter
        adapter.notifyDataChanged()
    }

    private fun initAllTags() {

        val adapter = object :TagAdapter<ReceptionDeskTag>(mAllTags){
            override fun getView(parent: FlowLayout, position: Int, bean: ReceptionDeskTag): View {
                // position indexes mAllTags, the adapter's own list, so these values belong to the
                // same item as bean.
                val tagName=mAllTags[position].tagName
                val vipTagInfoId=mAllTags[position].id
                val view= layoutInflater.inflate(R.layout.item_recetpion_desk_tag_all,parent,false)
                (view as CheckBox).text = bean.tagName
                view.isChecked=bean.isCheck
                view.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(view: View?) {
                        bean.isCheck = !bean.isCheck
                        // Name and id are captured when the view is built, so the copy added to
                        // mUserTags keeps them.
                        changeAllTats(bean,tagName,vipTagInfoId)
                        mHandler.sendEmptyMessage(100)
                    }
                })
                return view
            }

        }
        mAllTagTfl.adapter = adapter
        adapter.notifyDataChanged()

    }

    /**
     * Plain accessor for the last tag created from the all-tags list.
     */
    fun getTag(): ReceptionDeskTag? {
        return tag
    }

    fun setTag(tag: ReceptionDeskTag?) {
        this.tag = tag
    }

    //改变整个所有的标签集合里面的选中状态
    //如果这一条被选中，但是没有在userTags 里面就添加进去，然后如果这一条没有被选中，但是在userTags里面就删除掉
    private fun changeAllTats(tagBean:ReceptionDeskTag,vipTagName:String,vipTagInfoId:Int){
        // Example: checking "VIP" adds a new checked tag named "VIP" to mUserTags; unchecking it
        // removes every entry named "VIP" and clears the check on matching all-tags entries.
        val tagBeans=tagBean
        //如果这一条被选中，但是没有在userTags 里面就添加进去，然后如果这一条没有被选中，但是在userTags里面就删除掉
        if (tagBeans.isCheck){
            //如果这个标签被选中，就往用户标签list里面添加这个标签
            tag=ReceptionDeskTag()
            tag!!.tagName=vipTagName
            tag!!.isCheck=true
            tag!!.id=vipTagInfoId
            mUserTags.add(tag!!)
        }else{
            //如果取消了选中状态，就把这个标签从用户标签集合里面删除,就是过这儿面有没有这个标签然后判断删除
            val it=mUserTags.iterator()
            while (it.hasNext()){
                val user=it.next()
                // Matching is by name, so duplicates with the same tagName are removed together.
                if (user.tagName == tagBeans.tagName)
                    it.remove()
            }
        }
        //还要标记标签全部集合中的标签当前选中状态
        for (bean in mAllTags){
            // Copies the new state onto every all-tags entry with the same name, keeping both
            // lists in step.
            if (tagBeans.tagName == bean.tagName){
                bean.isCheck = tagBeans.isCheck
            }
        }
    }

    //改变选中状态，就是判断状态
    private fun changeSelectTags(tagBean:ReceptionDeskTag){
        // Same removal as changeAllTats, but the all-tags match is always set to false because
        // this path only runs on uncheck.
        val tagBeans=tagBean
        //如果取消了选中状态，就把这个标签从用户标签集合里面删除,就是过这儿面有没有这个标签然后判断删除
        val it=mUserTags.iterator()
        while (it.hasNext()){
            val user=it.next()
            if (user.tagName == tagBeans.tagName)
                it.remove()
        }
        //还要标记标签全部集合中的标签当前选中状态
        for (bean in mAllTags){
            if (tagBeans.tagName == bean.tagName){
                bean.isCheck = false
            }
        }
    }

    override fun queryAllTag(data: List<ReceptionDeskTag>?) {
        mAllTags.clear()

        // Copies items one by one into the existing list rather than replacing the reference.
        for (i in 0..(data!!.size-1)){
            mAllTags.add(data!![i])
        }
        // Redraws the tag lists right away, before the customer's tags have loaded.
        mHandler.sendEmptyMessage(100)
        //调用另一个接口，获取选中里面的标签
        if (mGroupId!=0){
            presenter.getReceivebookPersonTag(this,mCustomer!!.personId,mGroupId,0)
        }else{
            presenter.getReceivebookPersonTag(this,mCustomer!!.personId,mGroupId,mCustomer!!.depId)
        }
    }

    override fun queryAllTagsError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    override  fun getReceivebookPersonTag(customerTagBeans: List<CustomerInfoAndTagBean>?) {
        //这儿获取的是userlist，所以就把这条设置为true，让这条信息在前边显示出来就显示出来就好了
        mUserTags=customerTagBeans!![0].personTags
        for (bean in mUserTags){
            // Marks them checked so the member layout shows them as selected.
            bean.isCheck=true
        }
        // Nested scan by name: any all-tags entry whose name appears in mUserTags is marked
        // checked.
        for (i in 0 until mUserTags.size){
            //获取mUserTags 里面的标签名称数据
            val tagInfo = mUserTags[i]
            //循环所有的标签集合，发现有这条就设置为已经选中的样式
            for (j in 0 until mAllTags.size){
                val tagInfos=mAllTags[j]
                if (tagInfo.tagName == tagInfos.tagName){
                    tagInfos.isCheck=true
                }
            }
        }
        mHandler.sendEmptyMessage(100)
    }

    override fun getReceivebookPersonTagError() {
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
        closeDialog()
    }

    /**
     * Save succeeded: closes the progress dialog and hands the result back.
     */
    override fun addReceivebookPersonTag() {
        closeDialog()
        val intent = Intent()
        val bundle = Bundle()
        // Returns the current member tags under "SELECTED_TAGS" together with the group id, so the
        // caller can update its own view.
        bundle.putSerializable("SELECTED_TAGS",mUserTags as Serializable)
        bundle.putInt("GROUP_ID",mGroupId)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK,intent)

        // Finishes only after setResult, so the caller receives RESULT_OK with these extras.
        finish()
    }

    override fun addReceivebookPersonTagError() {
        // On failure the screen stays open with the current selection so the user can retry.
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
        closeDialog()
    }

}
