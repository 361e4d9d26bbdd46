/*
 * Shows one image field of a property-dictionary model. A tap on the image is passed to the
 * registered AddOrChangeListener. updateUrl loads a picture through GlideUtils and remembers its
 * URL, and getData later copies that URL into the model.
 */
package com.teldatro.librealproperty.wigets.custom

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.teldatro.librealproperty.R
import com.teldatro.model.realproperty.RealPropertyDictionaryModel
import androidx.viewbinding.ViewBinding
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.glide.GlideUtils

class CustomImageView(
        ctx: Activity?,
        private val info: RealPropertyDictionaryModel): BaseCustomView<ViewBinding>(ctx), RealPropertyCustom{

  lateinit var mValueIv: ImageView

  /**
   * Null until the task posted by updateUrl runs; getData uses it to decide whether to change the
   * model.
   */
  private var imageUrl: String? = null
  private var addOrChangeListener: AddOrChangeListener? = null

  init {
    initialize()
  }

  override fun provideLayoutResourceID(): Int {
    return R.layout.view_custom_image
  }

  override fun initialize() {
    mValueIv = root.findViewById(R.id.view_img_value_iv)
    this.mValueIv.setOnClickListener {
      if (null != this@CustomImageView.addOrChangeListener) {
        addOrChangeListener!!.click(this@CustomImageView)
      }
    }
  }

  interface AddOrChangeListener {
    fun click(customImageView: CustomImageView)
  }

  fun updateUrl(url: String?){
    // The assignment happens inside the posted task, so a getData call made right after updateUrl,
    // before the view's queue runs, still sees the previous URL.
    this.mValueIv.post {
      this@CustomImageView.imageUrl = url
      GlideUtils.create(this@CustomImageView.mActivity, this@CustomImageView.imageUrl, this@CustomImageView.mValueIv)
    }
  }

  fun setAddOrChangeListener(addOrChangeListener: AddOrChangeListener?) {
    this.addOrChangeListener = addOrChangeListener
  }

  override fun conformityRule(): Bundle {
    val info = Bundle()
    // Always code 0: no check is made on the image, even when none was chosen.
    info.putInt("STATE_CODE", 0)
    return info
  }

  override fun dealClickAction(v: View) {
  }

  override fun getThisChildObject(): Any {
    return this
  }

  override fun getData(): RealPropertyDictionaryModel {
    // Writes into the model passed to the constructor, so the caller's object sees the change.
    // Until an image is picked, the model keeps its value.
    if (imageUrl != null) {
      info.value = imageUrl
    }
    return info
  }

  override fun onDestory() {

  }

}
