/*
 * Shows a member's tags next to the full list of selectable tags, lets the user change the
 * member's tags, and returns the saved selection to the caller. initViews reads the member id and
 * asks the presenter for all tags. queryAllTag keeps the tagType 0 entries and then requests the
 * member's own tags. queryMemberTag marks the matching entries as checked. Each result and each
 * click changes mUserTags and mAllTags in place, then posts message 100, which rebuilds both flow
 * layouts from those lists. Saving sends mUserTags to the presenter, and settingTags returns them
 * under "SELECTED_TAGS".
 */
package com.teldatro.reception.list.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.membership.AllVipTagsListBean
import com.teldatro.model.membership.CurVipTagListBean
import com.teldatro.reception.list.R
import com.teldatro.reception.list.icruiseview.IMemberShipTagView
import com.teldatro.reception.list.presenter.MemberShipTagPresenter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import java.io.Serializable

/*
 *  会员标签
 */
class MemberShipTagActivity : BaseMvpActivity<IMemberShipTagView, MemberShipTagPresenter>(), IMemberShipTagView {

    lateinit var mMemberTagFl: TagFlowLayout    // 会员标签
    lateinit var mAllTagTfl:TagFlowLayout       // 所有标签
    lateinit var mEditTv:TextView               // 编辑
    /**
     * Holds the most recent tag built in changeAllTats; nothing else reads it.
     */
    var tag:CurVipTagListBean? = null           // 当前会员标签信息数据
    private var mVipBoId = -1                   // 会员id
    /**
     * queryMemberTag replaces this whole list with the presenter's result, and entries are matched
     * to mAllTags by name, not by id.
     */
    private var mUserTags: MutableList<CurVipTagListBean> = arrayListOf()   // 会员当前标签
    /**
     * Holds only entries whose tagType is 0, and its isCheck flags mirror which names are in
     * mUserTags.
     */
    val mAllTags = arrayListOf<AllVipTagsListBean>()   // 所有标签数据

    override fun createPresenter(): MemberShipTagPresenter = MemberShipTagPresenter()

    override fun provideContentViewId(): Int = R.layout.activity_member_tag


    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun getIntentData(bundle: Bundle?) {

    }

    /**
     * Message 100 is the single redraw path: both adapters are recreated over the current lists,
     * so any state change must be followed by this message to appear on screen.
     */
    override fun handlerLocalMessage(msg: Message?) {
        super.handlerLocalMessage(msg)
        if (msg != null && msg.what == 100) {
            initAllTags()
            initMemberTags()
        }
    }

    override fun initViews() {
        mMemberTagFl = findViewById<View>(R.id.ay_member_tag_member_tag_fl) as TagFlowLayout
        mAllTagTfl = findViewById<View>(R.id.ay_member_tag_all_tag_tfl) as TagFlowLayout
        mEditTv = findViewById<View>(R.id.ay_member_tag_member_edit_tv) as TextView
        enableSlide(true)

        setTitle(getString(R.string.membership_add_tag_title))

        // getIntExtra returns -1 when the extra is absent, which the check below treats as having
        // no member.
        mVipBoId = intent.getIntExtra("MEMBER_SHIP_VIP_ID", -1)
        if (mVipBoId == -1) {
            this@MemberShipTagActivity.finish()
        }

        presenter.queryAllTag(this)

    }

    override fun onNetConnected(p0: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    /**
     * 初始化会员标签
     */
    private fun initMemberTags(){
        // The adapter is created over the current mUserTags reference, so it must be rebuilt after
        // queryMemberTag swaps that list, which message 100 does.
        val adapter = object:TagAdapter<CurVipTagListBean>(mUserTags) {
            override fun getView(parent: FlowLayout?, position: Int, bean: CurVipTagListBean): View {
                var tv =  layoutInflater.inflate(R.layout.item_member_tag_all,parent,false) as CheckBox
                tv.text = bean.name
                tv.isChecked = bean.isCheck

                // 点击事件
                tv.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(p0: View?) {
                        // Only unchecking has an effect here: the tag is removed from the member
                        // list, its entry in all tags is cleared, and both layouts are redrawn;
                        // rechecking only flips the flag.
                        bean.isCheck = !bean.isCheck

                        if (!bean.isCheck) {
                            changeSelectTags(bean)
                            mHandler.sendEmptyMessage(100)
                        }

                    }
                })

                return tv
            }
        }

        mMemberTagFl.adapter = adapter
        adapter.notifyDataChanged()
    }

    /**
     * 初始化所有标签
     */
    private fun initAllTags(){
        val adapter = object:TagAdapter<AllVipTagsListBean>(mAllTags) {
            override fun getView(parent: FlowLayout?, position: Int, bean: AllVipTagsListBean): View {
                var tv =  layoutInflater.inflate(R.layout.item_member_tag_all,parent,false) as CheckBox
                tv.text = bean.tagName
                tv.isChecked = bean.isCheck

                // 点击事件
                val name = mAllTags[position].tagName
                val id = mAllTags[position].id
                tv.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(p0: View?) {
                        bean.isCheck = !bean.isCheck
                        changeAllTats(bean, name, id)
                        mHandler.sendEmptyMessage(100)
                    }
                })

                return tv
            }
        }

        mAllTagTfl.adapter = adapter
        adapter.notifyDataChanged()
    }

    /**
     * 更改所有标签
     */
    fun changeAllTats(bean: AllVipTagsListBean, name: String, vipTagInfoId: Int) {
        // When checked, a new member tag is built from the all-tag entry, with its id stored as
        // vipTagInfoId and the current member id as vipId. When unchecked, every member tag with
        // the same name is removed, so two entries named "A" both disappear.
        if (bean.isCheck) {
            tag = CurVipTagListBean()
            tag!!.name = name
            tag!!.isCheck = true
            tag!!.vipTagInfoId = vipTagInfoId
            tag!!.vipId = mVipBoId
            mUserTags.add(tag!!)
        } else {
            val iterator = mUserTags.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.name == bean.tagName) {
                    iterator.remove()
                }
            }
        }

        // Copies the new state to every all-tag entry with the same name, so duplicates by name
        // stay in step.
        for (allTag in mAllTags) {
            if (bean.tagName == allTag.tagName) {
                allTag.isCheck = bean.isCheck
            }
        }
    }

    /**
     * 更改选中的标签
     */
    fun changeSelectTags(bean:CurVipTagListBean) {
        // Removes by name, so every member tag sharing the clicked tag's name is dropped, not just
        // the clicked one.
        val iterator = mUserTags.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.name == bean.name) {
                iterator.remove()
            }
        }

        for (allTag in mAllTags) {
            if (allTag.tagName == bean.name) {
                allTag.isCheck = false
            }
        }


    }

    override fun queryAllTag(allVipTagsListBeans: List<AllVipTagsListBean>?) {
        closeDialog()
        // Keeps only tagType 0; for incoming types 0, 1, 0, 0, 2, three entries remain.
        mAllTags.clear()
        // A null list from the presenter throws here before the member tag query is made.
        for (i in 0 until allVipTagsListBeans!!.size) {
            if (allVipTagsListBeans!![i].tagType == 0) {
                mAllTags.add(allVipTagsListBeans!![i])
            }
        }

        mHandler.sendEmptyMessage(100)
        // The member tag query is chained after the all-tag list is filled, so the name matching
        // in queryMemberTag has entries to mark.
        presenter.queryMemberTag(this, mVipBoId)
    }

    override fun queryAllTagsError(errorMessage: String) {
        CommonUtils.showToast(mContext, errorMessage)
        closeDialog()
    }

    override fun queryMemberTag(curVipTagListBeans: List<CurVipTagListBean?>?) {
        // The presenter's list becomes the member list itself; a null element would fail in the
        // loop that follows.
        mUserTags = curVipTagListBeans as MutableList<CurVipTagListBean>
        for (bean in mUserTags) {
            bean.isCheck = true
        }

        // Each member tag marks every all-tag entry with an equal name; a member tag with no such
        // name stays in the member list but checks nothing.
        for (i in 0 until mUserTags.size) {
            val userTag = mUserTags[i]
            for (i1 in 0 until mAllTags.size) {
                val bean = mAllTags[i1]
                if (userTag.name == bean.tagName) {
                    bean.isCheck = true
                }
            }
        }

        mHandler.sendEmptyMessage(100)
    }

    override fun queryMemberTagError(string: String) {
        CommonUtils.showToast(mContext, string)
        closeDialog()
    }

    override fun settingTags() {
        closeDialog()
        val intent = Intent()
        val bundle = Bundle()
        // The cast succeeds only if the list's runtime type is Serializable, as ArrayList is.
        bundle.putSerializable("SELECTED_TAGS", mUserTags as Serializable)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun settingTagsError() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    override fun fail() {
        closeDialog()
        CommonUtils.showToast(mContext, getString(R.string.error_please_again))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        val presionMi = menu.findItem(R.id.action_commit)
        presionMi.title = getString(R.string.message_save)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The waiting dialog is closed by settingTags, settingTagsError or fail, depending on the
        // presenter's outcome.
        startDialog(getString(R.string.waiting))
        presenter.vipSettingTags(this, mUserTags, mVipBoId)
        return super.onOptionsItemSelected(item)
    }
}
