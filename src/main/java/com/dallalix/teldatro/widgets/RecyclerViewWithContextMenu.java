/*
 * A RecyclerView that records an AdapterContextMenuInfo for a long-pressed child, so context-menu
 * handlers can read that item's adapter position and id.
 */
package com.dallalix.teldatro.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewWithContextMenu extends RecyclerView {
  private ContextMenu.ContextMenuInfo mContextInfo;

  public RecyclerViewWithContextMenu(Context context) {
    super(context);
  }

  public RecyclerViewWithContextMenu(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RecyclerViewWithContextMenu(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }


  @Override
  public boolean showContextMenuForChild(View originalView, float x, float y) {
    final int longPressPosition = getChildAdapterPosition(originalView);
    final long longPressId = getChildItemId(originalView);
    // The position can be RecyclerView.NO_POSITION if the child is no longer bound. The touch
    // coordinates are dropped by calling the overload without them.
    mContextInfo = new AdapterView.AdapterContextMenuInfo(originalView, longPressPosition, longPressId);
    return super.showContextMenuForChild(originalView);
  }

  @Override
  protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
    // Returns the info from the latest long press, or null before any.
    return mContextInfo;
  }
}
