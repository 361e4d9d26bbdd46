/*
 * Callback that passes a RecordInfo list together with an RxJava ObservableEmitter, so the
 * receiver has the emitter at hand while it handles the list.
 */
package com.teldatro.train.presenters.viewinface;

import com.teldatro.model.train.RecordInfo;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;

public interface TxLiveListView {

    void onGetRecordList(ArrayList<RecordInfo> recordInfoArrayList, ObservableEmitter observableEmitter);
}
