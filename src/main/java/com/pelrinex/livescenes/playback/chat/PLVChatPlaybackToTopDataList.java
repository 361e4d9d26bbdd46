/*
 * Stores pin and unpin events per session id, each list in ascending relative time, and replays
 * them to a listener for a playback position. add inserts one event into its session's list.
 * callByTime works out which items are pinned at a given time and sends either one combined pin
 * event or a cancel. callToCancel sends a cancel only when the listener's lastCallToTopData is
 * set, clearing it first.
 */
package com.pelrinex.livescenes.playback.chat;

import com.pelrinex.foundationsdk.component.collection.PLVSequenceWrapper;
import com.pelrinex.socket.event.chat.PLVToTopEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 置顶事件数据集合
 */
public class PLVChatPlaybackToTopDataList {
    // <editor-fold defaultstate="collapsed" desc="变量">
    // k：sessionId，变更sessionId时，恢复之前sessionId的置顶事件列表
    // v：置顶事件列表
    private Map<String, List<PLVChatPlaybackToTopData>> toTopDataListMap;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="构造器">
    public PLVChatPlaybackToTopDataList() {
        toTopDataListMap = new HashMap<>();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="公开API">
    public void clear() {
        toTopDataListMap.clear();
    }

    /**按时间升序加入置顶事件*/
    public void add(PLVChatPlaybackToTopData toTopData, String sessionId) {
        // Equal times go after the existing ones, keeping arrival order; times [10, 20, 30] plus
        // 25 give [10, 20, 25, 30], and 40 is appended at the last index.
        List<PLVChatPlaybackToTopData> toTopDataList = getToTopDataList(sessionId);
        for (int i = 0; i < toTopDataList.size(); i++) {
            if (toTopDataList.get(i).getRelativeTime() > toTopData.getRelativeTime()) {
                toTopDataList.add(i, toTopData);
                return;
            }
            // Duplicates are judged by matching toString text; every entry with an equal time is
            // checked here, because those entries all come before the insertion point.
            if (toTopDataList.get(i).toString().equals(toTopData.toString())) {
                // 数据重复去除
                return;
            }
            if (i == toTopDataList.size() - 1) {
                toTopDataList.add(toTopData);
                return;
            }
        }
        toTopDataList.add(toTopData);
    }

    /**取消置顶事件*/
    public void callToCancel(PLVChatPlaybackCallDataExListener callDataExListener) {
        if (callDataExListener.lastCallToTopData != null) {
            callDataExListener.lastCallToTopData = null;
            callDataExListener.onCancelTopEvent(null);
        }
    }

    /**根据时间段回调置顶事件*/
    public void callByTime(final int time, final PLVChatPlaybackCallDataExListener callDataExListener, String sessionId) {
        // Folds the whole list in time order; later events are skipped rather than ending the
        // scan, so each call walks the full list.
        final List<PLVChatPlaybackToTopData> callToTopDataList = PLVSequenceWrapper.wrap(getToTopDataList(sessionId))
                .fold(
                        new ArrayList<PLVChatPlaybackToTopData>(), new Function2<List<PLVChatPlaybackToTopData>, PLVChatPlaybackToTopData, List<PLVChatPlaybackToTopData>>() {
                            @Override
                            public List<PLVChatPlaybackToTopData> invoke(
                                    List<PLVChatPlaybackToTopData> acc, final PLVChatPlaybackToTopData value
                            ) {
                                if (value.getRelativeTime() <= time) {
                                    if (value.isToTop()) {
                                        // At most three pins are kept: the oldest, at the end, is
                                        // dropped before the newest goes to the front, so pins at
                                        // 5, 10, 15 and 20 with time 20 leave [20, 15, 10].
                                        if (acc.size() >= 3) {
                                            acc.remove(acc.size() - 1);
                                        }
                                        acc.add(0, value);
                                    } else {
                                        // An unpin removes the first kept pin with equal non-null
                                        // nick and content; breaking right after removal keeps the
                                        // loop from throwing ConcurrentModificationException, and
                                        // an unmatched unpin changes nothing.
                                        for (PLVChatPlaybackToTopData toTopData : acc) {
                                            if (toTopData.getNick() != null && toTopData.getContent() != null
                                                    && toTopData.getNick().equals(value.getNick()) && toTopData.getContent().equals(value.getContent())) {
                                                    acc.remove(toTopData);
                                                    break;
                                            }
                                        }
                                    }
                                }
                                return acc;
                            }
                        }
                );
        if (callToTopDataList.isEmpty()) {
            // 回调取消置顶事件
            callDataExListener.onCancelTopEvent(null);
            return;
        }
        // 回调显示置顶事件
        callDataExListener.onToTopEvent(
                PLVSequenceWrapper.wrap(callToTopDataList).map(new Function1<PLVChatPlaybackToTopData, PLVToTopEvent>() {
                    @Override
                    public PLVToTopEvent invoke(PLVChatPlaybackToTopData plvChatPlaybackToTopData) {
                        return plvChatPlaybackToTopData.toTopEvent();
                    }
                }).reduce(new Function2<PLVToTopEvent, PLVToTopEvent, PLVToTopEvent>() {
                    @Override
                    public PLVToTopEvent invoke(PLVToTopEvent result, PLVToTopEvent value) {
                        // The newest pin becomes the reported event and each later one is appended
                        // to its others list, which is created when null; [20, 10] yields the 20
                        // event with others [10].
                        List<PLVToTopEvent> others = result.getOthers();
                        if (others == null) {
                            others = new ArrayList<>();
                        }
                        others.add(value);
                        result.setOthers(others);
                        return result;
                    }
                })
        );
    }

    /**
     * Get-or-create, so even a lookup from callByTime stores an empty list for an unseen session
     * id.
     */
    private List<PLVChatPlaybackToTopData> getToTopDataList(String sessionId) {
        List<PLVChatPlaybackToTopData> chatMessagesList = toTopDataListMap.get(sessionId);
        if (chatMessagesList == null) {
            chatMessagesList = new ArrayList<>();
            toTopDataListMap.put(sessionId, chatMessagesList);
        }
        return chatMessagesList;
    }
    // </editor-fold>

}
