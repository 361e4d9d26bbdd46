/*
 * Shows one user's five free-text notebook entries in a RecyclerView, lets them be edited through
 * a bottom input dialog, and posts them as JSON to the server. initialize() seeds five empty rows
 * at positions 0–4. getNoteBooks and saveNoteBooks map those positions to fixed JSON keys in the
 * same order, so the order must stay identical in all three places. getNoteBooks writes into
 * noteArray, so it has effect only after initialize has run. The edit/save button toggles isEdit
 * together with the adapter's edit status, and edit mode ends only after a save the server
 * accepts.
 */
package com.teldatro.lib_contacts.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.helper.SpacesItemDecoration
import com.teldatro.lib_contacts.R
import com.teldatro.lib_contacts.adapter.UserNoteBookAdapter
import com.teldatro.lib_contacts.databinding.ActivityUserNoteBookBinding
import com.teldatro.model.NameItemEntity
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.InputBottomDialog

import org.json.JSONException
import org.json.JSONObject

class UserNoteBookFragment : BaseToolbarFragment {
    
    private var mBinding: ActivityUserNoteBookBinding? = null
    /**
     * Stays null when the no-argument constructor is used; it is then sent as a null userId and
     * compared as null in the permission check.
     */
    private var checkUserId: Int? = null
    
    constructor()
    constructor(checkUserId: Int) {
        this.checkUserId = checkUserId
    }
    
    var noteArray: MutableList<NameItemEntity>? = null
    var mAdapter: UserNoteBookAdapter? = null
    // 记录编辑状态
    private var isEdit = false
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = ActivityUserNoteBookBinding.inflate(layoutInflater)
        return mBinding?.root
    }
    
    override fun initialize() {
        // 仅本人或管理员可编辑
        if (checkUserId == LoginUtils.getCachedUser()?.id || LoginUtils.isAdmin(requireContext())) {
            // The comparison is on nullable values, so a null checkUserId also passes when no
            // cached user exists.
            mBinding?.llEditSave?.visibility = View.VISIBLE
        }
        // Exactly five rows with ids 0–4 and empty text; each position is a fixed slot later bound
        // to one JSON key.
        noteArray = ArrayList()
        for (i in 0..4) {
            noteArray?.add(NameItemEntity(i, "", false))
        }
        val activity = requireActivity()
        val click = object : UserNoteBookAdapter.OnNoteClick {
            override fun click(position: Int, note: String) {
                var title = ""
                // A position outside 0–4 leaves the title as an empty string.
                when (position) {
                    0 -> title = this@UserNoteBookFragment.getString(R.string.tip_title_expectation)
                    1 -> title = this@UserNoteBookFragment.getString(R.string.tip_title_communication)
                    2 -> title = this@UserNoteBookFragment.getString(R.string.tip_title_bottom_line)
                    3 -> title = this@UserNoteBookFragment.getString(R.string.tip_title_good_at)
                    4 -> title = this@UserNoteBookFragment.getString(R.string.tip_title_not_good_at)
                }
                // On confirm, the text replaces that row's name in noteArray and only that item is
                // redrawn; nothing reaches the server until save.
                mInputDialog = InputBottomDialog(
                        requireActivity(), title, getString(R.string.str_please_input), note, 1,
                        object : InputBottomDialog.OnConfirmInterface {
                            override fun confirmClick(text: String) {
                                noteArray?.get(position)?.name = text
                                mAdapter?.notifyItemChanged(position)
                            }
                        }
                )
                mInputDialog?.show()
            }
        }
        mAdapter = UserNoteBookAdapter(activity, noteArray, click)
        // 初始化列表显示
        val manager1 = LinearLayoutManager(requireContext())
        mBinding?.rvNoteList?.layoutManager = manager1
        // The 16dp gap is converted to pixels here, since the decoration is given a raw value.
        mBinding?.rvNoteList?.addItemDecoration(
                SpacesItemDecoration(
                        DensityUtils.dp2px(16f),
                        1
                )
        )
        mBinding?.rvNoteList?.adapter = mAdapter
        mBinding?.btnEditSave?.setOnClickListener {
            // The first tap enters edit mode and the next tap saves; isEdit is cleared only in the
            // save callback, so a failed save keeps the list editable.
            if (isEdit) { // 保存
                saveNoteBooks()
            } else { // 编辑
                // 调整为已编辑状态
                isEdit = true
                // 修改为保存
                mBinding?.btnEditSave?.text = getString(R.string.btn_save)
                // adapter变更
                mAdapter?.setEditStatus(true)
                // 列表刷新
                mAdapter?.refreshList(noteArray)
            }
        }
    }
    
    /**
     * Blank input leaves every row unchanged, while malformed JSON throws JSONException. Each key
     * is read with optString, so a missing key blanks its row: {"goodAt":"x"} sets row 3 to "x"
     * and rows 0–2 and 4 to "".
     */
    @Throws(JSONException::class)
    fun getNoteBooks(dataStr: String) {
        if (!StringUtils.isBlank(dataStr)) {
            val myExpectation = JSONObject(dataStr).optString("myExpectation")
            val myCommunication = JSONObject(dataStr).optString("myCommunication")
            val bottomLine = JSONObject(dataStr).optString("bottomLine")
            val goodAt = JSONObject(dataStr).optString("goodAt")
            val notGoodAt = JSONObject(dataStr).optString("notGoodAt")
            noteArray?.get(0)?.name = myExpectation
            noteArray?.get(1)?.name = myCommunication
            noteArray?.get(2)?.name = bottomLine
            noteArray?.get(3)?.name = goodAt
            noteArray?.get(4)?.name = notGoodAt
            mAdapter?.refreshList(noteArray)
        }
    }
    
    // 保存
    private fun saveNoteBooks() {
        // Sends the current row texts, including any unsaved dialog edits, with checkUserId as one
        // JSON request body.
        val params = OkHttpRequestParams()
        val param = com.alibaba.fastjson.JSONObject()
        param["userId"] = checkUserId
        param["myExpectation"] = noteArray?.get(0)?.name
        param["myCommunication"] = noteArray?.get(1)?.name
        param["bottomLine"] = noteArray?.get(2)?.name
        param["goodAt"] = noteArray?.get(3)?.name
        param["notGoodAt"] = noteArray?.get(4)?.name
        params.addHeader("Content-Type", "application/json")
        params.applicationJson(param)
        OkHttpRequest.post(
                "teldatro-organize/userManagement/saveUserBrief",
                params,
                object : StringHttpRequestCallback() {
                    public override fun onSuccess(s: String?) {
                        super.onSuccess(s)
                        // A missing isError key reads as false and so counts as success.
                        val isError = JSONObject(s).optBoolean("isError")
                        if (!isError) {
                            ToastUtil.showToast(requireActivity(), getString(R.string.save_succ))
                            // On success this resets the button label and the adapter, then
                            // scrolls back to the first row.
                            isEdit = false
                            mBinding?.btnEditSave?.text = getString(R.string.btn_edit)
                            mAdapter?.setEditStatus(false)
                            mAdapter?.refreshList(noteArray)
                            mBinding?.rvNoteList?.scrollToPosition(0)
                        } else {
                            // On failure the server's message is shown and edit mode is kept.
                            val message = JSONObject(s).optString("message")
                            ToastUtil.showToast(requireActivity(), message)
                        }
                    }
                }
        )
    }
    
    /**
     * Holds only the most recently opened dialog; each row tap replaces it.
     */
    private var mInputDialog: InputBottomDialog? = null
    
    /**
     * 加载数据
     *
     */
    override fun fetchData() {
    
    }
    
    /*是否强制刷新数据*/
    override fun forceFetchData(): Boolean {
        // fetchData does nothing, so rows are filled only when getNoteBooks is called from
        // outside.
        return false
    }
    
    /*
   * 子类点击事件统一传递给父类
   * */
    override fun dealClickAction(view: View) {
    
    }
    
}
