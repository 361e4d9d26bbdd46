/*
 * Shrinks each gallery item about its centre by 0.3 per unit of fraction, of either sign: fraction
 * 0 gives scale 1, and 0.5 gives 0.85.
 */
package com.teldatro.widget.recyclerviewbanner

import android.view.View

class Transformer : GalleryLayoutManager.ItemTransformer {
    override fun transformItem(layoutManager: GalleryLayoutManager?, item: View?, fraction: Float) {

        item?.run {

            this.pivotX = this.width.toFloat() / 2;
            this.pivotY = this.height.toFloat() / 2;

            var f = 1 - Math.abs(fraction) * 0.3f;

            this.scaleX = f;
            this.scaleY = f;
        }
    }
}
