/*
 * Shows a list of Category names in a full-screen PopupWindow placed just below an anchor view.
 * The constructor inflates the given layout, which must contain the list and back view ids looked
 * up in init. It also sets up the CategoryListAdapter with the starting selection and builds a
 * focusable window. show measures the anchor and sizes the window to the screen space beneath it.
 * Picking an item marks it selected, reports its name and position to the listener and closes the
 * window, and every dismissal is reported through onDismiss.
 */
package com.teldatro.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.teldatro.lib_common.R;
import com.teldatro.listener.IPopWindowActionListener;
import com.teldatro.model.ungroup.Category;
import com.teldatro.ui.adapter.CategoryListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ListPopWindow {
    private ListView mListView = null;
    private View mBackView = null;

    private Activity activity;
    private List<Category> list = new ArrayList<Category>();
    private int mCurrentPosition;
    private CategoryListAdapter adapter = null;
    private PopupWindow popupWindow;
    private IPopWindowActionListener listener;

    public void setListener(IPopWindowActionListener listener) {
        this.listener = listener;
    }

    /**
     * Instantiates a new List pop window.
     *
     * @param activity the activity
     * @param list     the list
     */
    public ListPopWindow(Activity activity, List<Category> list) {
        // Uses selection 0 and the pop_window_list_back layout by default.
        this(activity, list, 0, R.layout.pop_window_list_back);
    }

    /**
     * Instantiates a new List pop window.
     *
     * @param activity             the activity
     * @param list                 the list
     * @param currentPositionIndex the current position index
     * @param layoutRes            the layout to inflate
     */
    public ListPopWindow(Activity activity, List<Category> list, int currentPositionIndex, int layoutRes) {
        this.activity = activity;
        this.list = list;
        mCurrentPosition = currentPositionIndex;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater
                .inflate(layoutRes, null);
        init(view);
        // The window starts as MATCH_PARENT on both axes; show later swaps that height for a pixel
        // value.
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
    }

    private void init(View view) {
        mListView = (ListView) view.findViewById(R.id.shop_enterprise_category_list_view);
        mBackView = view.findViewById(R.id.back);
        adapter = new CategoryListAdapter(activity);
        adapter.setList(list);
        adapter.setSelection(mCurrentPosition);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item clicks do nothing until a listener is set. With a listener, the selection
                // moves, the listener gets the name from list, and the window closes, which also
                // fires onDismiss.
                if (listener != null) {
                    adapter.setSelection(position);
                    adapter.notifyDataSetChanged();
                    listener.onGetInfoItem(list.get(position).getName(), position);
                    dismiss();
                }
            }
        });
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });

    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void refresh(List<Category> list) {
        // Replacing the field makes item clicks read names from the new list.
        this.list = list;
        adapter.clearList();
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the window below the given view.
     *
     * @param parent the anchor view
     */
    public void show(View parent) {
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        WindowManager wm = activity.getWindowManager();
        int height = wm.getDefaultDisplay().getHeight();
        int popuHeight = popupWindow.getHeight();
        // On the first show the height is still MATCH_PARENT, so it is set to the space below the
        // anchor: a 1920-pixel screen with the anchor at y 300 and 100 pixels tall gives 1520.
        // Later shows keep that pixel height unless it reaches the screen height.
        if (popuHeight == ViewGroup.LayoutParams.MATCH_PARENT || height <= popuHeight) {
            popupWindow.setHeight(height - y - parent.getHeight());
        }

        // The window is placed at the anchor's left edge, directly under its bottom edge; in the
        // example above that is y 400.
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, x, y + parent.getHeight());
        popupWindow.update();

    }
}
