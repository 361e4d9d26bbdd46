/*
 * Edits a list of contacts in place. Each row has name, phone and job EditTexts whose typing is
 * written back into the matching CrmLinkManInfo, plus a contact-type label and a delete icon that
 * report to an IActionCallback. One shared TxtWatcher serves every field. It is attached only to
 * the field that has focus, after buildWatcher has pointed it at that row's position and field
 * type, and it is removed when focus leaves. Binding takes the watcher off before filling the
 * fields, then puts it back on any field that still has focus.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ClueEditContactAdapter(activity: Activity) : BaseRecyclerViewAdapter<CrmLinkManInfo>(activity) {
    private var callback: IActionCallback? = null
    /**
     * Created on the first onBindViewHolder call, which the !! uses in the focus listeners and
     * reattachIfFocused depend on.
     */
    private var mTxtWatcher: TxtWatcher? = null

    var contactType: String? = null
    /**
     * These codes tell TxtWatcher which property of the contact to overwrite; its starting type 0
     * matches none, so nothing is written.
     */
    private val CONTACTNAMETYPE = 1
    private val PHONETYPE = 2
    private val JOBTYPE = 3
    fun setIActionCallback(callback: IActionCallback?) {
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_clue_edit_contact, parent, false)
        return ClueEditContactViewHolder(view)
    }

    override  fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (mTxtWatcher == null) mTxtWatcher = TxtWatcher()
        bindContent(holder as ClueEditContactViewHolder, position)
    }

    private fun bindContent(holder: ClueEditContactViewHolder, position: Int){
        /**
         * 只有一位联系人时，不让删除
         */
        if (mList.size == 1) {
            holder.imgClose.setVisibility(View.GONE)
        } else {
            holder.imgClose.setVisibility(View.VISIBLE)
        }
        // Without this, setText below would fire afterTextChanged and copy this row's text into
        // wherever the watcher last pointed; e.g. with the watcher on position 0's name, binding
        // position 5 would write contact 5's name into contact 0.
        holder.etContactName.removeTextChangedListener(mTxtWatcher)
        holder.etContactPhone.removeTextChangedListener(mTxtWatcher)
        holder.etContactJob.removeTextChangedListener(mTxtWatcher)
        holder.etContactName.setText(mList[position].contactName)
        holder.etContactPhone.setText(mList[position].phone)
        holder.etContactJob.setText(mList[position].job)
        // A field that kept focus through a rebind gets no new focus event, so the watcher is put
        // back here and aimed at the new position.
        reattachIfFocused(holder.etContactName, position, CONTACTNAMETYPE)
        reattachIfFocused(holder.etContactPhone, position, PHONETYPE)
        reattachIfFocused(holder.etContactJob, position, JOBTYPE)
        holder.tvContactType.setText(mList[position].contactNameType)
        holder.tvContactType.setOnClickListener {
            // The whole list and the index are passed so the caller can change that contact's
            // type.
            if (callback != null) callback?.onContactTypeClick(mList, position)
        }
        // Gaining focus retargets the single watcher to this row and field, so only the focused
        // field ever writes into the list.
        holder.etContactName.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                mTxtWatcher!!.buildWatcher(position, CONTACTNAMETYPE)
                holder.etContactName.addTextChangedListener(mTxtWatcher)
            } else {
                holder.etContactName.removeTextChangedListener(mTxtWatcher)
            }
        })
        holder.etContactPhone.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                mTxtWatcher!!.buildWatcher(position, PHONETYPE)
                holder.etContactPhone.addTextChangedListener(mTxtWatcher)
            } else {
                holder.etContactPhone.removeTextChangedListener(mTxtWatcher)
            }
        })
        holder.etContactJob.setOnFocusChangeListener(View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                mTxtWatcher!!.buildWatcher(position, JOBTYPE)
                holder.etContactJob.addTextChangedListener(mTxtWatcher)
            } else {
                holder.etContactJob.removeTextChangedListener(mTxtWatcher)
            }
        })
        holder.imgClose.setOnClickListener(View.OnClickListener {
            // The adapter does not remove the contact itself; the caller gets the record and its
            // index.
            if (callback != null) callback?.onDelete(mList[position], position)
        })


    }

    /**
     * Repeats the focus-gain step for a field that is already focused when it is bound.
     */
    private fun reattachIfFocused(field: EditText, position: Int, type: Int) {
        if (field.hasFocus()) {
            mTxtWatcher!!.buildWatcher(position, type)
            field.addTextChangedListener(mTxtWatcher)
        }
    }

    /**
     * 将正在编辑的文本写回对应位置的联系人字段
     */
    inner class TxtWatcher : TextWatcher {
        private var mPosition = 0
        private var type = 0
        /**
         * Must run before the watcher is attached, so edits land on the right contact and
         * property.
         */
        fun buildWatcher(position: Int, type: Int) {
            mPosition = position
            this.type = type
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        /**
         * Only the property chosen by type gets the full current text; the other fields of the
         * contact are left untouched.
         */
        override fun afterTextChanged(s: Editable) {
            if (type == CONTACTNAMETYPE) {
                val bean = mList[mPosition]
                bean?.contactName =s.toString()            } else if (type == PHONETYPE) {
                val bean = mList[mPosition]
                bean?.phone = s.toString()            } else if (type == JOBTYPE) {
                val bean = mList[mPosition]
                bean?.job = s.toString()            }
        }
    }

    class ClueEditContactViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        var etContactName: EditText = view.findViewById(R.id.et_contact_name)
        var tvContactType: TextView = view.findViewById(R.id.tv_contact_type)
        var etContactPhone: EditText = view.findViewById(R.id.et_contact_phone)
        var etContactJob: EditText = view.findViewById(R.id.et_contact_job)
        var imgClose: ImageView = view.findViewById(R.id.img_close)

    }

    interface IActionCallback{
        fun onContactTypeClick(list: List<CrmLinkManInfo>, position: Int)
        fun onDelete(bean: CrmLinkManInfo, position: Int)

    }




}
