/*
 * Shows a list of reception-desk tags, lets the user delete one after a confirmation dialog, and
 * adds new tags typed into a length-limited field. The activity is the view side of an MVP pair:
 * it asks the presenter to query, save and delete, and the presenter reports back through the
 * IMemberReceptionTagChangeView callbacks implemented at the bottom. A waiting dialog is opened
 * before query and delete requests, and the matching result or error callback closes it. A
 * successful save triggers a fresh query, so added tags reach the list through the query result
 * rather than by editing the adapter locally.
 */
package com.teldatro.member.reception.desk.activity

import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.framework.network.NetUtils
import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionTagChangeView
import com.teldatro.member.reception.desk.presenter.MemberReceptionTagChangePresenter
import com.teldatro.model.membership.ReceptionDeskTag
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.StateView

class MemberReceptionTagChangeActivity : BaseMvpActivity<IMemberReceptionTagChangeView, MemberReceptionTagChangePresenter>(), IMemberReceptionTagChangeView{

    lateinit var mListRv: RecyclerView
    lateinit var mInputEt: EditText
    lateinit var mStateSv: StateView
    lateinit var mSubmitTv: TextView

    /**
     * Holds the displayed tags; it is created in initViews before any request is started, and
     * deleteTags removes rows from its data list by position.
     */
    private var mAllTagAdapter:KingRecyclerViewAdapter<ReceptionDeskTag>? = null
    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun createPresenter(): MemberReceptionTagChangePresenter = MemberReceptionTagChangePresenter()

    override fun provideContentViewId(): Int = R.layout.activity_member_ship_tag_change

    override fun getIntentData(bundle: Bundle) {

    }

    override fun initViews() {
        mListRv = findViewById(R.id.ay_reception_desk_tag_change_list_rv)
        mInputEt = findViewById(R.id.ay_reception_desk_tag_change_input_et)
        mStateSv = findViewById(R.id.ay_reception_desk_tag_change_state_sv)
        mSubmitTv = findViewById(R.id.ay_reception_desk_tag_change_submit_tv)
        setTitle(R.string.member_ship_tag_change_title)

        mAllTagAdapter = KingRecyclerViewAdapter<ReceptionDeskTag>(mContext, R.layout.item_member_ship_tag_change, object : SingleItem<ReceptionDeskTag> {
            override fun bindData(baseRecyclerViewHolder: BaseRecyclerViewHolder, vipTags: ReceptionDeskTag, position: Int) {

                baseRecyclerViewHolder.setText(R.id.item_reception_desk_tag_change_name_tv,vipTags.tagName)
                baseRecyclerViewHolder.getView<View>(R.id.item_reception_desk_tag_change_delete_iv).setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        // Each tap on a row's delete icon builds a new dialog; cancel only
                        // dismisses it, while confirm opens the waiting dialog and starts the
                        // delete request.
                        var sweetsAlert = SweetAlertDialog(mContext)
                        sweetsAlert.showTitleText(true)
                        sweetsAlert.setTitle(R.string.delete)
                        sweetsAlert.setContentText(getString(R.string.str_is_delete_this_tag))
                        sweetsAlert.setCancelText(getString(R.string.cancel)).setCancelClickListener(object : SweetAlertDialog.OnSweetClickListener{
                            override fun onClick(sDialog: SweetAlertDialog?) {
                                sweetsAlert.dismiss()
                            }
                        })
                        sweetsAlert.setConfirmText(getString(R.string.confirm)).setConfirmClickListener(object : SweetAlertDialog.OnSweetClickListener{
                            override fun onClick(sDialog: SweetAlertDialog?) {
                                startDialog(getString(R.string.waiting))
                                // The position bound to this row is passed through the presenter
                                // and handed back in deleteTags, which uses it to remove the row.
                                presenter!!.deleteTags(this@MemberReceptionTagChangeActivity,vipTags.id,vipTags.tagName,position)
                                sweetsAlert.dismiss()
                            }
                        })
                        sweetsAlert.show()
                    }
                })
            }
        })
        mListRv.layoutManager = LinearLayoutManager(mContext)
        mListRv.adapter = mAllTagAdapter

       // Limit tag names to 20 characters and warn once the limit is reached
       mInputEt.filters = arrayOf(object : InputFilter.LengthFilter(20){
           override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
               // The filter runs before the edit is applied, so dest length minus the replaced
               // range is the text that stays. For example, with 20 characters and a caret insert
               // (dstart = dend = 20), 20 - 0 >= 20 shows the toast and LengthFilter rejects the
               // new character.
               if (dest.length - (dend - dstart) >= 20) {
                   Toast.makeText(mContext, getString(R.string.str_member_max_limit_20),
                           Toast.LENGTH_SHORT).show()
               }
               return super.filter(source, start, end, dest, dstart, dend)
           }
       })

        // The initial load opens the waiting dialog; queryAllTag or queryAllTagsError closes it.
        startDialog(getString(R.string.waiting))
        presenter!!.queryAllTag(this)

        // Taps on the submit view are routed to dealClickAction.
        setSomeOnClickListeners(mSubmitTv)
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View) {
        if (v == mSubmitTv){
            var content = mInputEt.text.toString()
            // Blank input sends nothing; otherwise the field is cleared right away, without
            // waiting for the save result.
            if (!StringUtils.isBlank(content)) {
                presenter!!.saveTags(this,content)
                mInputEt.setText("")
            }
        }
    }

    override fun fail(msg: String) {
        closeDialog()
        CommonUtils.showToast(mContext, msg)
    }

    override fun queryAllTag(data: List<ReceptionDeskTag>?) {
        closeDialog()
        // An empty list switches the state view to its empty page and leaves the adapter data
        // unchanged.
        if (!data!!.isEmpty()) {
            mStateSv.showContent()
            mAllTagAdapter!!.updata(data)
        } else {
            mStateSv.showEmpty()
        }
    }

    override fun queryAllTagsError() {
        closeDialog()
        mStateSv.showEmpty()
        CommonUtils.showToast(mContext ,getString(R.string.error_please_again))
    }

    override fun deleteTags(position: Int) {
        closeDialog()
        // Removing from the adapter's data list and then notifying keeps list and rows in step;
        // the full refresh afterwards rebinds the remaining rows so their click handlers capture
        // current positions instead of positions from before the removal.
        mAllTagAdapter!!.data.removeAt(position)
        mAllTagAdapter!!.notifyItemRemoved(position)
        mAllTagAdapter!!.notifyDataSetChanged()
    }

    override fun deleteTagsError() {
        closeDialog()
        CommonUtils.showToast(mContext,getString(R.string.delete_failed))
    }

    /**
     * Success does not close the dialog here; the follow-up query's callback closes it and reloads
     * the list.
     */
    override fun saveTags() {
        presenter!!.queryAllTag(this)
    }

    override fun saveTagsError(resultCode: String) {
        closeDialog()
        // Only the result code "100099" gets the name-repetition message; any other code gets the
        // generic save-failure toast.
        if (resultCode == "100099") {
            CommonUtils.showToast(mContext,getString(R.string.contact_label_name_repetition))
        } else {
            CommonUtils.showToast(mContext,getString(R.string.save_fail))
        }
    }
}
