/*
 * Declares the annotation paint choices as int constants 0 to 7 under a source-retained IntDef, so
 * lint can check that ints annotated with PaintType take only these values.
 */
package com.teldatro.gallery.gallery.edit;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AnnotationConfig {
	@IntDef({PaintType.Paint_White, PaintType.Paint_Red, PaintType.Paint_Orange,
			PaintType.Paint_Yellow, PaintType.Paint_Green,
			PaintType.Paint_Blue, PaintType.Paint_Purple,
			PaintType.Paint_Eraser})
	@Retention(RetentionPolicy.SOURCE)
	public @interface PaintType {
		int Paint_White = 0;
		int Paint_Red = 1;
		int Paint_Orange = 2;
		int Paint_Yellow = 3;
		int Paint_Green = 4;
		int Paint_Blue = 5;
		int Paint_Purple = 6;
		int Paint_Eraser = 7;
	}
}
