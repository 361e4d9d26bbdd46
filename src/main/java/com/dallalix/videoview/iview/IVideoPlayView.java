/*
 * Callbacks that a video play screen implements so the presenter can pass it the results of
 * snapshot, image recognition, key token, start, stop and sync requests, with a success and an
 * error method for each.
 */
package com.dallalix.videoview.iview;

import com.teldatro.model.ungroup.ShakeCheckEntity;
import com.teldatro.model.video.VideoLimitModel;

public interface IVideoPlayView extends IVideoView {


    void doSnapshotSuccess(ShakeCheckEntity entity);

    void doSnapshotError(String info);

    void doImageRecSuccess(ShakeCheckEntity entity);

    void doImageRecError(String info);

    void queryEzKeyTokenSuccess(Object o, String info, int position);

    void queryEzKeyTokenError(String info);

    void startVideoSuccess(boolean isLimit, VideoLimitModel entity, int position, boolean isResetStart);

    void startVideoError(String info);

    /**
     * Stop results have empty default bodies, so a view may ignore them and still compile.
     */
    default void stopPlayVideoSuccess() {

    }

    default void stopPlayVideoError(String info) {

    }

    void syncPlayVideoSuccess();

    void syncPlayVideoError(String info);
}
