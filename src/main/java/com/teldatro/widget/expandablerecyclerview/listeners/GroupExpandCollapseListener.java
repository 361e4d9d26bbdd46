/*
 * Callback interface that receives the ExpandableGroup object itself when it is expanded or
 * collapsed.
 */
package com.teldatro.widget.expandablerecyclerview.listeners;

import com.teldatro.widget.expandablerecyclerview.models.ExpandableGroup;

public interface GroupExpandCollapseListener {
  void onGroupExpanded(ExpandableGroup group);
  void onGroupCollapsed(ExpandableGroup group);
}
