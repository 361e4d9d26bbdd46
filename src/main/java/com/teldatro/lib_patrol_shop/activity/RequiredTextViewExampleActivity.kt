/*
 * Demonstrates a RequiredTextView that flips between required and not required on each button
 * press. The button inverts the local isRequired flag, passes it to setRequired and swaps the
 * view's text to match. initViews finds both views by id, so it relies on the layout inflated in
 * provideViewBindingView being the content.
 */
package com.teldatro.lib_patrol_shop.activity

import android.view.View

import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.widgets.RequiredTextView
import com.teldatro.ui.base.ToolbarActivity

/**
 * 示例Activity，展示如何使用RequiredTextView
 */
class RequiredTextViewExampleActivity : ToolbarActivity() {

    private val TAG = "RequiredTextViewExampleActivity"
    
    // 当前是否为必填项，初始为非必填项
    private var isRequired = false
    
    override fun provideViewBindingView(): View {
        // 加载示例布局
        val view = View.inflate(this, R.layout.example_required_textview, null)
        return view
    }
    
    override fun initViews() {
        // 找到布局中的RequiredTextView和按钮
        val requiredTextView = findViewById<RequiredTextView>(R.id.toggleRequired)
        val btnToggle = findViewById<android.widget.Button>(R.id.btnToggle)
        
        // 设置点击事件，切换RequiredTextView的状态
        btnToggle.setOnClickListener {
            // 切换状态
            isRequired = !isRequired
            // The state and the label are updated together in the same click, so the text always
            // describes the current flag.
            requiredTextView.setRequired(isRequired)
            
            // 更新文本
            requiredTextView.text = if (isRequired) {
                "Required Field (Toggled)"
            } else {
                "Not Required Field"
            }
        }
    }
    
    override fun addEvents() {
    }
    
    override fun onClick(v: View) {
        TODO("Not yet implemented")
    }
}
