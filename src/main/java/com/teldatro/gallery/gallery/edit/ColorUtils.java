/*
 * Maps an AnnotationConfig.PaintType value to a resolved color int from the app's color resources.
 */
package com.teldatro.gallery.gallery.edit;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.teldatro.gallery.R;

public class ColorUtils {

	/**
	 * 选择画笔颜色
	 * @param context
	 * @param paintType 画笔颜色
	 * @return 画笔颜色
	 */
	public static int setPaintType(Context context,int paintType) {
		int chooseColor;
		// The switch works on the raw int, so StrokeColorRadioGroup can pass a button index
		// straight in as a paint type.
		switch (paintType) {
			case AnnotationConfig.PaintType.Paint_Red:
				chooseColor = ContextCompat.getColor(context, R.color.red_radio);
				break;
			case AnnotationConfig.PaintType.Paint_Orange:
				chooseColor = ContextCompat.getColor(context, R.color.orange_radio);
				break;
			case AnnotationConfig.PaintType.Paint_Yellow:
				chooseColor = ContextCompat.getColor(context, R.color.yellow_radio);
				break;
			case AnnotationConfig.PaintType.Paint_Green:
				chooseColor = ContextCompat.getColor(context, R.color.green_radio);
				break;
			case AnnotationConfig.PaintType.Paint_Blue:
				chooseColor = ContextCompat.getColor(context, R.color.blue_radio);
				break;
			case AnnotationConfig.PaintType.Paint_Purple:
				chooseColor = ContextCompat.getColor(context, R.color.purple_radio);
				break;
			// Paint_White, Paint_Eraser and any value outside the declared constants all fall to
			// the white color resource.
			default:
				chooseColor = ContextCompat.getColor(context, R.color.white);
		}
		return chooseColor;
	}
}
