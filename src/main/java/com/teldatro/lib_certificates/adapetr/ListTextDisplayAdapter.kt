/*
 * Renders form fields as name and value rows, formatting the stored content string by the field's
 * type. The singleLine flag is given at construction, and a fixed name width can be set with
 * setNameTextDisplayWidth before rows are bound. update applies both settings and then fills the
 * value. Select content is either shown as stored or parsed from a JSON string array. Date content
 * is parsed the same way, and only its first entry is shown.
 */
package com.teldatro.lib_certificates.adapetr

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.teldatro.lib_certificates.databinding.ItemListTextBinding
import com.teldatro.lib_certificates.utils.HelpUtil
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.certificate.CertificatesDetailInfoBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.GsonUtils

/**
 * 表单中，列表模式展示的适配器
 */
class ListTextDisplayAdapter(activity: Activity, var singleLine: Boolean) : BaseRecyclerViewAdapter<CertificatesDetailInfoBean>(activity) {

    /**
     * 0 means no fixed width, so the name view keeps the params from its layout file.
     */
    private var textWidth = 0

    fun setNameTextDisplayWidth(width: Int) {
        textWidth = width
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TextDisplayAdapterViewHolder(ItemListTextBinding.inflate(LayoutInflater.from(mActivity), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TextDisplayAdapterViewHolder).update(position)
    }

    inner class TextDisplayAdapterViewHolder(private val binding: ItemListTextBinding) : RecyclerView.ViewHolder(binding.root) {

        fun update(position: Int) {
            val item = getItem(position)
            if (singleLine) {
                binding.tvTextValue.setSingleLine()
                binding.tvTextName.setSingleLine()
            }
            binding.tvTextName.text = item.fieldName
            // New LinearLayout params with only a width and a height replace the inflated ones, so
            // any margins set in the layout file are lost for this view.
            if (textWidth != 0) {
                binding.tvTextName.layoutParams = LinearLayout.LayoutParams(textWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // A fieldType other than these three sets no value text.
            when (item.fieldType) {
                "select" -> {
                    // When isMultipleSelected is 1, content is shown as stored. Otherwise
                    // non-empty content is a JSON array such as ["A","B"], which is joined with
                    // "、" to give "A、B".
                    if (item.isMultipleSelected == 1) {
                        binding.tvTextValue.text = item.content
                    } else if (!TextUtils.isEmpty(item.content)) {
                        // 将 JSON 字符串转为 List<String>
                        val selected: List<String> = GsonUtils.fromJson<List<String>>(
                            item.content,
                            object : TypeToken<List<String>>() {}.type
                        )!!
                        binding.tvTextValue.text = HelpUtil.listToString(selected, "、")
                    }
                }
                "input" -> {
                    binding.tvTextValue.text = item.content
                }
                "dateTime" -> {
                    // Date content is a JSON string array, and only element 0 is shown, with each
                    // hyphen turned into a slash, so "x-y" becomes "x/y".
                    val selectDate: List<String>? = GsonUtils.fromJson<List<String>>(
                        item.content,
                        object : TypeToken<List<String>>() {}.type
                    )
                    // An empty first entry clears the value, while a null or empty array leaves
                    // the value view as it was.
                    if (!ListUtils.isEmpty(selectDate) && selectDate != null) {
                        if (!TextUtils.isEmpty(selectDate[0])) {
                            binding.tvTextValue.text = selectDate[0].replace("-", "/")
                        } else {
                            binding.tvTextValue.text = ""
                        }
                    }
                }
            }
        }
    }
}
