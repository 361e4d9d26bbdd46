package com.teldatro.model.displaytask;

/**
 * The reply of a display problem's detail request (DisPlayComparisonApi.getDisplayChildTaskList).
 * No caller reads a field of it: its view (lib_display_comparison ITaskDetailView) has no screen.
 */
public class DisPlayTaskChildBean {
}
