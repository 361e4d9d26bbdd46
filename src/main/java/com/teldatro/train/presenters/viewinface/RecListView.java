/*
 * Callback for a record list screen, receiving either a refreshed RecordInfo list or the position
 * and user id of a deleted entry.
 */
package com.teldatro.train.presenters.viewinface;

import com.teldatro.model.train.RecordInfo;

import java.util.ArrayList;

public interface RecListView {
    public void onUpdateRecordList(ArrayList<RecordInfo> recordInfoArrayList);
    public void onDeleteRecordList(int position, String userId);
}
