package com.teldatro.widget.recyclerview;

/**
 * Given with a menu click: which side (SwipeMenuLayout.LEFT_DIRECTION / RIGHT_DIRECTION), which
 * item of that menu (position), and closeMenu to slide the row shut.
 */
public class SwipeMenuBridge {

    private final SwipeMenuLayout layout;
    private final int direction;
    private final int position;

    public SwipeMenuBridge(SwipeMenuLayout layout, int direction, int position) {
        this.layout = layout;
        this.direction = direction;
        this.position = position;
    }

    public int getDirection() {
        return direction;
    }

    public int getPosition() {
        return position;
    }

    public void closeMenu() {
        if (layout != null) {
            layout.smoothCloseMenu();
        }
    }
}
