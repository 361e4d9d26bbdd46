/*
 * Draws one wrapped drawable repeatedly, scaling the canvas so the drawable's intrinsic height
 * fills the bounds' height. A negative tile count (the default) tiles copies edge to edge from the
 * left. A count of zero or more centres that many copies in equal-width slots.
 */
package com.teldatro.librealproperty.wigets.ratingbar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public class TileDrawable extends BaseDrawable {

	private Drawable mDrawable;
	private int mTileCount = -1;

	public TileDrawable(Drawable drawable) {
		mDrawable = drawable;
	}

	public Drawable getDrawable() {
		return mDrawable;
	}

	public int getTileCount() {
		return mTileCount;
	}

	public void setTileCount(int tileCount) {
		mTileCount = tileCount;
		invalidateSelf();
	}

	@Override
	public Drawable mutate() {
		mDrawable = mDrawable.mutate();
		return this;
	}

	@Override
	protected void onDraw(Canvas canvas, int width, int height) {
		mDrawable.setAlpha(mAlpha);
		ColorFilter colorFilter = getColorFilterForDrawing();
		if (colorFilter != null) {
			// The filter is applied only when one exists, so a null result leaves the wrapped
			// drawable's current filter in place.
			mDrawable.setColorFilter(colorFilter);
		}
		int drawableHeight = mDrawable.getIntrinsicHeight();
		// Example: intrinsic height 24 in a 48-high bound gives a scale of 2, so a 200-wide bound
		// spans 100 scaled units.
		float scale = (float) height / drawableHeight;
		canvas.scale(scale, scale);
		float scaledWidth = width / scale;
		if (mTileCount < 0) {
			int drawableWidth = mDrawable.getIntrinsicWidth();
			// The loop stops once left reaches the scaled width, so the last tile can reach past
			// the right edge.
			for (int left = 0, right; left < scaledWidth; left = right) {
				right = left + drawableWidth;
				mDrawable.setBounds(left, 0, right, drawableHeight);
				mDrawable.draw(canvas);
			}
		} else {
			float tileWidth = scaledWidth / mTileCount;
			for (int i = 0; i < mTileCount; ++i) {
				int drawableWidth = mDrawable.getIntrinsicWidth();
				// With 5 slots over 100 units, each slot is 20 wide; a 16-wide drawable in slot 0
				// centres at 10 with bounds 2 to 18.
				float centerX = (i + 0.5f) * tileWidth;
				float radius = drawableWidth / 2f;
				mDrawable.setBounds(Math.round(centerX - radius), 0, Math.round(centerX + radius), drawableHeight);
				mDrawable.draw(canvas);
			}
		}
	}

}
