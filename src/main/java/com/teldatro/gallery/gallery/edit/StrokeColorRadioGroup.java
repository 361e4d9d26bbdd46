/*
 * Builds a centered horizontal row of StrokeColorRadioButton children, each colored by ColorUtils
 * from its index, and tracks the checked one by index. Width, margin and count must be set before
 * buildView, which makes each button a square of layoutWidth / buttonSize minus both margins.
 * setCheckId works only after buildView has filled the index map.
 */
package com.teldatro.gallery.gallery.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.RadioGroup;

public class StrokeColorRadioGroup extends RadioGroup {

	private int buttonSize = 7;
	private int layoutWidth;
	private int buttonMargin;
	private int mCheckId = 0;
	private SparseArray<StrokeColorRadioButton> mRadioButtonMap = new SparseArray<StrokeColorRadioButton>();


	public StrokeColorRadioGroup(Context context) {
		super(context);
	}

	public StrokeColorRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void buildView() {
		setGravity(Gravity.CENTER);
		setOrientation(HORIZONTAL);

		// For example, a 700 px layout with 7 buttons and 10 px margins gives 700 / 7 - 20 = 80 px
		// per button.
		int buttonWidth = layoutWidth / buttonSize - buttonMargin * 2;
		for (int i = 0; i < buttonSize; ++i) {
			StrokeColorRadioButton radio = new StrokeColorRadioButton(getContext());
			RadioGroup.LayoutParams prm = new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			prm.setMargins(buttonMargin, 0, buttonMargin, 0);
			radio.setLayoutParams(prm);
			radio.setWidth(buttonWidth);
			radio.setHeight(buttonWidth);
			radio.setStrokeColor(ColorUtils.setPaintType(getContext(),i));
			addView(radio);
			mRadioButtonMap.put(i, radio);
		}
	}

	public int getButtonSize() {
		return buttonSize;
	}

	public void setButtonSize(int buttonSize) {
		this.buttonSize = buttonSize;
	}

	public int getLayoutWidth() {
		return layoutWidth;
	}

	public void setLayoutWidth(int layoutWidth) {
		this.layoutWidth = layoutWidth;
	}

	public void setButtonMargin(int buttonMargin) {
		this.buttonMargin = buttonMargin;
	}

	public void setCheckId(int checkID) {
		if (checkID > -1 && checkID < buttonSize) {
			// The previously checked index is cleared first; because mCheckId starts at 0, the
			// first call unchecks button 0.
			mRadioButtonMap.get(mCheckId).setChecked(false);
			mRadioButtonMap.get(checkID).setChecked(true);
			mCheckId = checkID;
		}
	}
}
