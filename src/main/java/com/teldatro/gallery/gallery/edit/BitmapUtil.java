/*
 * Static bitmap helpers with no shared state. They shrink a bitmap to fit a view and resize that
 * view to match, capture the window, a single view or a ScrollView's full content into a bitmap,
 * and decode a file with subsampling to bound its memory use.
 */
package com.teldatro.gallery.gallery.edit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

	/**
	 * 按比例压缩图片
	 */
	public static Bitmap resizeBitmap(Bitmap bitmap, View mPalette) {
		int height = bitmap.getHeight();
		int width = bitmap.getWidth();
		int viewHeight = mPalette.getHeight();
		int viewWidth = mPalette.getWidth();
		float scale = 1.0f;
		Matrix matrix = new Matrix();

		// The bitmap is only shrunk, never enlarged, and the scale follows the side that exceeds
		// the view the most. For example, 2000x1000 in an 800x1000 view gives 0.4, producing 800x400.
		if (height > viewHeight || width > viewWidth) {
			// Cross-multiplying compares the two aspect ratios without division, and the long
			// casts keep the products from overflowing int for large sizes.
			if ((height * (long) viewWidth > width * (long) viewHeight)) {
				scale = (viewHeight) / (1.0f * height);
			} else {
				scale = (viewWidth) / (1.0f * width);
			}
		}

		matrix.postScale(scale, scale); // 长和宽放大缩小的比例
		Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, width, height,
				matrix, false);

		// The view's layout params are overwritten with the bitmap's size, so the palette view
		// ends up exactly as large as the scaled image.
		ViewGroup.LayoutParams params = mPalette.getLayoutParams();
		params.height = resizeBmp.getHeight();
		params.width = resizeBmp.getWidth();
		mPalette.setLayoutParams(params);

		return resizeBmp;
	}

	/**
	 * 获取当前屏幕的截图，缺少状态栏
	 *
	 * @param activity
	 * @param path 保存路径
	 */
	public static void SaveScreenShot(Activity activity,String path) {
		FileOutputStream outStream = null;
		// The decor view covers the whole window, and its drawing cache is turned off again in
		// finally even when the file cannot be opened.
		View view = activity.getWindow().getDecorView();
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();

		Bitmap bitmap = view.getDrawingCache();

		try {
			// 将位图以PNG格式输出到给定流
			outStream = new FileOutputStream(path);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (outStream != null) {
				try {
					outStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			view.setDrawingCacheEnabled(false);
		}

	}

	public static Bitmap getViewBitmap(View bg) {
		bg.setDrawingCacheEnabled(true);
		bg.buildDrawingCache();
		Bitmap bmp = bg.getDrawingCache();
		int width = bg.getMeasuredWidth();
		int height = bg.getMeasuredHeight();
		// A bitmap of the measured size is cut from the cache before destroyDrawingCache releases
		// the cache.
		bmp = Bitmap.createBitmap(bmp, 0, 0, width, height);
		bg.destroyDrawingCache();
		return bmp;
	}

	/**
	 * 获取ScrollView中的内容
	 *
	 * @param scrollView
	 * @return
	 */
	public static Bitmap getScrollViewBitmap(ScrollView scrollView) {
		int h = 0;
		Bitmap bitmap;
		// 获取ScrollView子控件总体高度
		for (int i = 0; i < scrollView.getChildCount(); i++) {
			// Summing the children's heights lets the bitmap cover content beyond the visible
			// scroll area, while the width stays the ScrollView's own.
			h += scrollView.getChildAt(i).getHeight();
		}
		// 创建对应大小的bitmap
		bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
				Bitmap.Config.RGB_565);
		final Canvas canvas = new Canvas(bitmap);
		Drawable bgDrawable = scrollView.getBackground();
		if (bgDrawable != null) {
			// Only a solid ColorDrawable background is filled onto the canvas here before the view
			// draws itself.
			if (bgDrawable instanceof ColorDrawable) {
				ColorDrawable colorDrawable = (ColorDrawable) bgDrawable;
				canvas.drawColor(colorDrawable.getColor());
			}
		}
		scrollView.draw(canvas);
		return bitmap;
	}

	/**
	 * 对原图片进行缩放
	 *
	 * @param path 原图片路径
	 * @return 返回缩放后的图片
	 */
	public static Bitmap reSizeImage(String path) {
		try {
			BufferedInputStream bis = new BufferedInputStream(
					new FileInputStream(path));
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// 图片属性定义
			opts.inJustDecodeBounds = true;
			// 图片颜色属性
			opts.inPreferredConfig = Bitmap.Config.RGB_565;
			// 获取图片
			BitmapFactory.decodeStream(bis, null, opts);

			// The first pass reads only the bounds into outWidth and outHeight, so this stream is
			// closed and the file is opened again for the real decode.
			bis.close();

			int width = opts.outWidth;
			int height = opts.outHeight;
			int size = Math.max(width, height);

			BufferedInputStream bin = new BufferedInputStream(
					new FileInputStream(path));

			int maxSize = 1600;
			// 如果尺寸超过最大尺寸时，按比例进行计算
			if (size > maxSize) {
				// The sample size is the ceiling of the longer side divided by 1600; for example,
				// 4000 px gives ceil(2.5) = 3, while images up to 1600 px use 1.
				opts.inSampleSize = (int) Math.ceil(size / (double) maxSize);
			} else {
				opts.inSampleSize = 1;
			}
			opts.inJustDecodeBounds = false;

			try {
				return BitmapFactory.decodeStream(bin, null, opts);
			} finally {
				bin.close();
			}
		} catch (FileNotFoundException e) {
			throw new RuntimeException(e);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
