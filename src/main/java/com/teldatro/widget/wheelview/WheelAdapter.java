package com.teldatro.widget.wheelview;

/** The items a WheelView shows. */
public interface WheelAdapter {

    int getItemsCount();

    /** The text of item [index]. */
    String getItem(int index);

    /** The longest item's length in characters, used to size the wheel. */
    int getMaximumLength();
}
