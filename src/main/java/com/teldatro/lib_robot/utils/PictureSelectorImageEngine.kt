/*
 * Adapts PictureSelector's ImageEngine to the app's loadImage extension and ImageLoader. Each load
 * first checks the context with ActivityCompatHelper.assertValidRequest and returns silently if
 * the check fails. Album covers and grid cells use fixed square sizes and a placeholder. Pausing
 * and resuming are passed straight to ImageLoader.
 */
package com.teldatro.lib_robot.utils

import android.content.Context
import android.widget.ImageView

import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.teldatro.lib_robot.R
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.loadImage

class PictureSelectorImageEngine : ImageEngine {
	override fun loadImage(
		context: Context,
		url: String,
		imageView: ImageView,
	) {
		if (!ActivityCompatHelper.assertValidRequest(context)) {
			return
		}
		imageView.loadImage(url)
	}

	override fun loadImage(
		context: Context?,
		imageView: ImageView?,
		url: String?,
		maxWidth: Int,
		maxHeight: Int,
	) {
		if (!ActivityCompatHelper.assertValidRequest(context)) {
			return
		}
		imageView?.loadImage(url) {
			// A size is set only when both bounds are positive; otherwise no size override is
			// given.
			if (maxWidth > 0 && maxHeight > 0) {
				overrideSize(maxWidth, maxHeight)
			}
		}
	}

	override fun loadAlbumCover(
		context: Context,
		url: String,
		imageView: ImageView,
	) {
		if (!ActivityCompatHelper.assertValidRequest(context)) {
			return
		}
		// The view's scaleType is set in addition to the centerCrop in the request.
		imageView.scaleType = ImageView.ScaleType.CENTER_CROP
		imageView.loadImage(url) {
			centerCrop()
			round(8)
			// Album covers are requested at 180×180, while grid cells below use 270×270.
			overrideSize(180, 180)
			placeholder(R.drawable.ps_image_placeholder)
		}
	}

	override fun loadGridImage(
		context: Context,
		url: String,
		imageView: ImageView,
	) {
		if (!ActivityCompatHelper.assertValidRequest(context)) {
			return
		}
		imageView.scaleType = ImageView.ScaleType.CENTER_CROP
		imageView.loadImage(url) {
			centerCrop()
			overrideSize(270, 270)
			placeholder(R.drawable.ps_image_placeholder)
		}
	}

	override fun pauseRequests(context: Context?) {
		// The nullable context is forwarded as given.
		ImageLoader.pauseRequests(context)
	}

	override fun resumeRequests(context: Context?) {
		ImageLoader.resumeRequests(context)
	}

}
