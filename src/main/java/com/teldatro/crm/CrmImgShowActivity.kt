/*
 * Shows one image, whose path comes from the "path" extra, in an ImageView loaded through
 * GlideUtils. onCreate stores the path before super.onCreate, addEvents binds the view, and
 * initViews loads the path into it.
 */
package com.teldatro.crm

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.teldatro.framework.network.NetUtils
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.glide.GlideUtils

class CrmImgShowActivity : ToolbarActivity() {
    private var filePath: String? = null
    private lateinit var showIV:ImageView

    override fun provideContentViewId(): Int {
        return R.layout.crm_img_show_layout
    }

    override fun addEvents() {
        showIV = findViewById(R.id.iv_img_preview)

    }

    override fun initViews() {
        setTitle(resources.getString(R.string.app_name))
        // filePath must be set here: without a "path" extra it stays null and the !! throws.
        if(filePath!!.contains("gif")){
            GlideUtils.create(this,filePath,showIV)
        }else{
            GlideUtils.create(this,filePath,showIV)
        }

    }

    public override fun onNetConnected(type: NetUtils.NetType?) {}
    override fun onNetDisconnected() {}
    override fun onClick(v: View) {}
    override fun onCreate(savedInstanceState: Bundle?) {
        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            // Read before super.onCreate, so the path is already set when the base class begins
            // creating the screen.
            filePath = bundle.getString("path")
        }
        super.onCreate(savedInstanceState)
    }
}
