/*
 * Shows contact search results in a list, keeps a set of picked users, and reports picks or clicks
 * to a host callback. A factory method sets the mode string, either a selection limit or a kick
 * flag, and the callback. initViews then wires the adapter, the bottom count bar and a dialog for
 * removing picks. After that the host feeds results through refresh, reset or notifyAdapter.
 * userlist mirrors the adapter rows so click positions can index into it, while selectListAll
 * keeps picks across searches and drives the count text.
 */
package com.teldatro.lib_contacts.ui.fragment

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.adapter.ContactSearchAdapter
import com.teldatro.lib_contacts.databinding.FragmentContactSearchBinding
import com.teldatro.lib_contacts.widgets.ContactSelectDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.ToastUtil

class ContactSearchFragment : BaseChangeFragment() {
    private var type: String? = null
    private var callBack: IContactSearchFragmentCallBack? = null
    private var isEnableMine = false
    /**
     * When true, a click sends only the user's id to the callback, no local selection is changed,
     * and the adapter's isSelectByContract is turned off.
     */
    private var isFromKick = false
    private var adapter: ContactSearchAdapter? = null

    private lateinit var bottomOrderDialog: ContactSelectDialog


    /**
     * How the fragment reports clicks, the finished multi-selection and requests to close.
     */
    interface IContactSearchFragmentCallBack {
        fun onClick(position: Int, userId: Int, isSelect: Boolean)
        fun onClick(position: Int, user: User, isSelect: Boolean)
        fun onClickMutiTag(users: List<User>)
        /**
         * 用于关闭弹框
         */
        fun onDismiss()
    }


    private lateinit var binding: FragmentContactSearchBinding

    /**
     * Picked users in multi-select mode. refresh does not clear it, so picks survive a new search.
     * setSelectAll replaces it and the dialog's confirm removes from it.
     */
    private val selectListAll = mutableListOf<User>()

   /**
    * Rows currently handed to the adapter. Click positions index into it, so it must hold the same
    * list in the same order as the adapter.
    */
   private var userlist = mutableListOf<User>()

    /**
     * Selection cap. The default of -1, which the kick factory leaves unchanged, means no cap, so
     * the count text shows only the picked number.
     */
    private var userLimit: Int = -1


    companion object {
        /**
         * CONTACT_SINGLE 单选
         * CONTACT_MUTI 多选
         * CONTACT_NORMAL 常规展示
         */
        fun getInstance(type: String?, isEnableMine: Boolean,capacity: Int, callBack: IContactSearchFragmentCallBack?): ContactSearchFragment {
            val fragment = ContactSearchFragment()
            fragment.type = type
            fragment.userLimit = capacity
            fragment.isEnableMine = isEnableMine
            fragment.callBack = callBack
            return fragment
        }
        /**
         * CONTACT_SINGLE 单选
         * CONTACT_MUTI 多选
         * CONTACT_NORMAL 常规展示
         */
        fun getInstance(type: String?, isEnableMine: Boolean, isFromKick: Boolean, callBack: IContactSearchFragmentCallBack?): ContactSearchFragment {
            val fragment = ContactSearchFragment()
            fragment.type = type
            fragment.isEnableMine = isEnableMine
            fragment.isFromKick = isFromKick
            fragment.callBack = callBack
            return fragment
        }
    }

    override fun  onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The binding is inflated only while rootView is still null, so a recreated view reuses
        // the first one.
        if(rootView == null){
            binding = FragmentContactSearchBinding.inflate(inflater,container,false)
            rootView = binding.root
        }
        return rootView
    }

    override fun getLayoutId(): Int {
      return -1
    }

    override fun addEvents() {
        // The empty-state view's retry action closes the host through onDismiss.
        binding.fragmentContactSearchListBg.setOnRetryClickListener {
           callBack?.onDismiss()
        }
    }

    /**
     * Replaces the whole selection with the given users and redraws the count.
     */
    fun setSelectAll(users: List<User>){
        selectListAll.clear()
        selectListAll.addAll(users)
        refreshSelectNum()


    }

    override fun initViews() {
        val linearLayoutManager = LinearLayoutManager(activity)
        val capoOrderItemDecoration: RecyclerView.ItemDecoration? =
            DividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL
            )
        binding.fragmentContactSearchList.setHasFixedSize(true)
        binding.fragmentContactSearchList.setLayoutManager(linearLayoutManager)
        binding.fragmentContactSearchList.addItemDecoration(capoOrderItemDecoration!!)
        (binding.fragmentContactSearchList.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)

        adapter = ContactSearchAdapter(activity, type, object : ContactSearchAdapter.IContactSearchListCallback {
            // Nothing happens when callBack is null, not even a local toggle. In kick mode the
            // user's id goes out. In CONTACT_MUTI the click toggles the user in selectListAll. Any
            // other mode forwards the whole user. Each callback receives dbid - 1 as the position.
            override fun onItemClick(dbid: Int, postion: Int, isSelect: Boolean) {
                if (callBack != null) {
                    if (!isFromKick) {
                        if (type == "CONTACT_MUTI") {
                            // Membership uses User equality. For example, clicking an already
                            // picked row sets isSelected to false, removes the user and updates
                            // the count from n to n-1.
                            if (selectListAll.contains(userlist[postion])) {
                                userlist[postion].isSelected = false
                                selectListAll.remove(userlist[postion])
                            } else {
                                userlist[postion].isSelected = true
                                selectListAll.add(userlist[postion])
                            }
                            refreshSelectNum()
                        } else {
                            callBack!!.onClick(dbid - 1, userlist[postion], isSelect)
                        }
                    } else {
                        callBack?.onClick(dbid - 1, userlist[postion].id!!, isSelect)
                    }
                }
            }

            override fun onUnCancelCopyTip() {
                ToastUtil.showToast(mContext, getString(R.string.tip_default_cc_cannot_cancel))
            }
        })
        binding.fragmentContactSearchList.setAdapter(adapter)
        adapter!!.setEnableMine(isEnableMine)
        // Shows an empty message until the first results arrive.
        binding.fragmentContactSearchListBg.showRetryWithMsg("")
        adapter!!.setUserSelectlimit(userLimit)
        adapter?.isSelectByContract = !isFromKick

        // The bottom count bar stays hidden for normal and single modes. Any other value,
        // including null, shows it and fills in the count.
        if(type == "CONTACT_NORMAL"||type == "CONTACT_SINGLE"){
            binding.relateSelectBottom.visibility = View.GONE
        }else{
            binding.relateSelectBottom.visibility = View.VISIBLE
            refreshSelectNum()
        }

        bottomOrderDialog = ContactSelectDialog(mContext, object : ContactSelectDialog.OnDialogClickListener{
            override fun onCancelClick() {

            }

            // The dialog returns users to drop, and each one is removed from the selection before
            // the count is redrawn.
            override fun onConfirmClick(users: List<User>) {
                users?.let {
                    it.forEach { user ->
                        selectListAll.remove(user)
                    }
                    refreshSelectNum()
                }
            }

        })

        binding.relateSelectBottom.setOnClickListener {
            // The removal dialog opens only when something is picked. Otherwise a toast explains
            // that the list is empty.
            if(!ListUtils.isEmpty(selectListAll)){
                bottomOrderDialog.refreshList(selectListAll)
                bottomOrderDialog.showDialog()
            }else{
                ToastUtil.showToast(mContext,getString(R.string.no_select_list))
            }
        }
        binding.btSelect.setOnClickListener {
            callBack?.onClickMutiTag(selectListAll.toList())
        }
    }




    /**
     * An empty result builds HTML for the empty view from the not-found text, the keyword in blue
     * and the trailing text. For example, a keyword "Li" appears highlighted between the two
     * strings. Any exception is printed and otherwise ignored.
     */
    fun refresh(keyWord: String, list: List<User>, size: Int, capacity: Int) {
        try {

            userlist.clear()

            if (ListUtils.isEmpty(list)) {

                var msg = ""
                msg += getString(R.string.contact_search_not_find)
                msg += "<font color=\"#04BBFF\">"
                msg += keyWord
                msg += "</font>"
                msg += getString(R.string.contact_search_not_find_about)
                binding.fragmentContactSearchListBg.showRetryWithMsg(msg)
            } else {
                // userlist gets the same list the adapter receives, so click positions line up.
                userlist.addAll(
                    list
                )
                binding.fragmentContactSearchListBg.showContent()
                adapter!!.clearList()
                // The keyword is set before the list.
                adapter!!.setKeyWord(keyWord)
                adapter!!.setList(list)
                adapter!!.notifyDataSetChanged()
                adapter!!.setCapacity(capacity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns to the blank empty state and empties both the row list and the adapter, but keeps
     * selectListAll.
     */
    fun reset() {
        try {
            binding.fragmentContactSearchListBg.showRetryWithMsg("")
            userlist.clear()
            adapter!!.clearList()
            adapter!!.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun notifyAdapter() {
        try {
            adapter!!.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the current selection to the host, the same as the select button, and leaves
     * selectListAll unchanged.
     */
    fun clearUserList() {
        callBack?.onClickMutiTag(selectListAll.toList())
    }

    /**
     * Builds HTML count text. With userLimit 5 and 2 picked it shows the title, then "2/5" in the
     * yellow color, then the unit. With none picked it shows "0/5" in grey. Without a limit only
     * "2" or "0" appears.
     */
    fun refreshSelectNum(){
        var title = StringBuilder()
        title.append(getString(R.string.selected_num_title) + " ")
        if (userLimit > 0) {
            if(selectListAll.size > 0){
                title.append("<font color="+ContextCompat.getColor(mContext, R.color.main_text_yellow_color)+">" + selectListAll.size + "/"+userLimit +"</font>")
            }else{
                title.append("<font color="+ContextCompat.getColor(mContext, R.color.color_B2B2B2)+">0/"+userLimit +"</font>")
            }

        }else{
            if(selectListAll.size > 0){
                title.append("<font color="+ContextCompat.getColor(mContext, R.color.main_text_yellow_color)+">" + selectListAll.size + "</font>")
            }else{
                title.append("<font color="+ContextCompat.getColor(mContext, R.color.color_B2B2B2)+">0</font>")
            }
        }
        title.append(" "+getString(R.string.membership_total_member_attend_unit))

        binding.tvSelectNum.text = HtmlCompat.fromHtml(title.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }


    /**
     * No messages are handled and no resume or pause work is done.
     */
    override fun handlerMessage(msg: Message) {

    }

    override fun onRealResume() {

    }

    override fun onRealPause() {
    }


}
