package com.teldatro.lib_contacts.adapter

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_contacts.data.DepCustomConfigBean
import com.teldatro.lib_contacts.databinding.ItemUserCustomChildBinding
import com.teldatro.lib_contacts.databinding.ItemUserCustomGroupBinding
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.model.ungroup.User
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.widget.XEditText
import java.util.Calendar
import java.util.Locale

/**
 * Custom fields of a person (enterprise, post and personal fields), one row per category with its
 * fields below. What is typed or picked is written back into the field's content (and, for person
 * fields, userContent/userSimple), which the screens read from mList when they submit.
 *
 * allEditable: every field can be changed (an administrator adding a person); otherwise only the
 * fields with isPersonalEdit == 1 can, the others are shown read-only.
 */
class UserCustomAdapter(
    activity: Activity,
    private val allEditable: Boolean,
    list: List<DepCustomConfigBean.ConfigGroup>?
) : BaseRecyclerViewAdapter<DepCustomConfigBean.ConfigGroup>(activity) {

    init {
        if (list != null) mList.addAll(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GroupHolder(ItemUserCustomGroupBinding.inflate(LayoutInflater.from(mActivity), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val group = mList[position]
        val binding = (holder as GroupHolder).binding
        binding.tvGroupName.text = group.category?.name ?: ""
        binding.rvChild.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        binding.rvChild.adapter = ChildAdapter(group.fields ?: emptyList())
    }

    class GroupHolder(val binding: ItemUserCustomGroupBinding) : RecyclerView.ViewHolder(binding.root)

    class ChildHolder(val binding: ItemUserCustomChildBinding) : RecyclerView.ViewHolder(binding.root) {
        var watcher: XEditText.onXEditTextChangedListener? = null
    }

    private inner class ChildAdapter(private val fields: List<DepCustomConfigBean.ConfigChild>) :
        RecyclerView.Adapter<ChildHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildHolder {
            return ChildHolder(ItemUserCustomChildBinding.inflate(LayoutInflater.from(mActivity), parent, false))
        }

        override fun getItemCount(): Int = fields.size

        override fun onBindViewHolder(holder: ChildHolder, position: Int) {
            val field = fields[position]
            val binding = holder.binding
            val editable = allEditable || field.isPersonalEdit == 1
            binding.tvChildTitle.text = field.fieldName ?: ""
            // The listener of an earlier field bound to this row must not write into this one.
            binding.tvItemInput.setOnXEditTextChangedListener(null)
            when (val kind = kindOf(field.fieldType)) {
                KIND_TEXT, KIND_PHONE, KIND_MAIL, KIND_NUMBER -> {
                    binding.tvItemInput.visibility = View.VISIBLE
                    binding.tvItemSelect.visibility = View.GONE
                    binding.tvItemInput.setXEditTextInputType(
                        when (kind) {
                            KIND_PHONE -> InputType.TYPE_CLASS_PHONE
                            KIND_MAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                            KIND_NUMBER -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                            else -> InputType.TYPE_CLASS_TEXT
                        }
                    )
                    binding.tvItemInput.setXEditTextContent(field.content ?: "")
                    binding.tvItemInput.setXEditTextEditable(editable)
                    binding.tvItemInput.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: android.text.Editable?) {
                            field.content = s?.toString()
                        }
                    })
                }
                else -> {
                    binding.tvItemInput.visibility = View.GONE
                    binding.tvItemSelect.visibility = View.VISIBLE
                    binding.tvItemSelect.text = if (kind == KIND_PERSON) field.userContent ?: field.content ?: "" else field.content ?: ""
                    binding.tvItemSelect.isEnabled = editable
                    binding.tvItemSelect.setOnClickListener {
                        pick(field, kind) { notifyItemChanged(holder.adapterPosition) }
                    }
                }
            }
        }
    }

    /** Options are written in fieldContent as "[a][b][c]" (a plain comma list is read too). */
    private fun options(field: DepCustomConfigBean.ConfigChild): Array<String> {
        val raw = field.fieldContent ?: return arrayOf()
        val bracketed = Regex("\\[([^\\]]*)]").findAll(raw).map { it.groupValues[1] }.filter { it.isNotEmpty() }.toList()
        val list = if (bracketed.isNotEmpty()) bracketed else raw.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        return list.toTypedArray()
    }

    private fun pick(field: DepCustomConfigBean.ConfigChild, kind: Int, done: () -> Unit) {
        when (kind) {
            KIND_DATE -> {
                val c = Calendar.getInstance()
                DatePickerDialog(mActivity, { _, y, m, d ->
                    field.content = String.format(Locale.getDefault(), "%04d-%02d-%02d", y, m + 1, d)
                    done()
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show()
            }
            KIND_TIME -> {
                val c = Calendar.getInstance()
                TimePickerDialog(mActivity, { _, h, min ->
                    field.content = String.format(Locale.getDefault(), "%02d:%02d", h, min)
                    done()
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show()
            }
            KIND_PERSON -> {
                val multiple = field.isMultipleSelected == 1 || field.fieldType == "7"
                ContactManager.openContact(mActivity, if (multiple) "CONTACT_MUTI" else "CONTACT_SINGLE", false, false, false,
                    field.userSimple, OnContactResultCallback { _, userList, _, _ ->
                        val users: List<User> = userList ?: emptyList()
                        field.userSimple = users
                        field.content = users.joinToString(",") { it.id.toString() }
                        field.userContent = users.joinToString(",") { it.showName ?: "" }
                        done()
                    })
            }
            else -> {
                val items = options(field)
                val multiple = field.isMultipleSelected == 1 || kind == KIND_MULTI
                if (multiple) {
                    val chosen = (field.content ?: "").split(",").map { it.trim() }
                    val checked = BooleanArray(items.size) { chosen.contains(items[it]) }
                    AlertDialog.Builder(mActivity)
                        .setTitle(field.fieldName)
                        .setMultiChoiceItems(items, checked) { _, which, isChecked -> checked[which] = isChecked }
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            field.content = items.filterIndexed { i, _ -> checked[i] }.joinToString(",")
                            done()
                        }
                        .setNegativeButton(android.R.string.cancel, null)
                        .show()
                } else {
                    AlertDialog.Builder(mActivity)
                        .setTitle(field.fieldName)
                        .setSingleChoiceItems(items, items.indexOf(field.content ?: "")) { dialog, which ->
                            field.content = items[which]
                            dialog.dismiss()
                            done()
                        }
                        .show()
                }
            }
        }
    }

    companion object {
        private const val KIND_TEXT = 0
        private const val KIND_SINGLE = 2
        private const val KIND_MULTI = 3
        private const val KIND_DATE = 4
        private const val KIND_TIME = 5
        private const val KIND_PERSON = 6
        private const val KIND_PHONE = 8
        private const val KIND_MAIL = 9
        private const val KIND_NUMBER = 10

        /**
         * fieldType comes as its code ("0".."10": 0/1 text, 2 single, 3 multiple choice, 4 date,
         * 5 time, 6/7 one or several people, 8 phone, 9 mail, 10 number) or as a word ("number").
         */
        private fun kindOf(fieldType: String?): Int = when (fieldType?.lowercase(Locale.ROOT)) {
            "2", "radio", "select", "single" -> KIND_SINGLE
            "3", "checkbox", "multiple" -> KIND_MULTI
            "4", "date" -> KIND_DATE
            "5", "time" -> KIND_TIME
            "6", "7", "user", "users", "person" -> KIND_PERSON
            "8", "phone", "tel", "mobile" -> KIND_PHONE
            "9", "email", "mail" -> KIND_MAIL
            "10", "number" -> KIND_NUMBER
            else -> KIND_TEXT
        }
    }
}
