package com.teldatro.widget.expandablerecyclerview.listeners;

/**
 * Receives clicks on group rows as flat list positions.
 */
public interface OnGroupClickListener {
  /**
   * Callback called when a group is clicked.
   *
   * @param flatPos the flat list position that was clicked
   * @return true if the click action consumed the group click
   */
  boolean onGroupClick(int flatPos);
}
