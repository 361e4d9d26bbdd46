/*
 * Exposes the Bitmap an implementing drawable holds through a single getter.
 */
package com.teldatro.edit.view.imagezoom.graphic;

import android.graphics.Bitmap;

public interface IBitmapDrawable {

	Bitmap getBitmap();
}
