/*
 * Callback interface reporting a group's expansion or collapse as a flat range of positions.
 */
package com.teldatro.widget.expandablerecyclerview.listeners;

public interface ExpandCollapseListener {
  void onGroupExpanded(int positionStart, int itemCount);
  void onGroupCollapsed(int positionStart, int itemCount);
}
