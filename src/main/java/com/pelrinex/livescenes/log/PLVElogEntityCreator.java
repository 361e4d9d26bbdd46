/*
 * Builds live and playback statistics entities from an error-code record looked up by module class
 * and numeric code. Each builder fetches the record from PLVElogHelper and returns null when none
 * exists. Otherwise it appends the caller's tip message to the record's message after a newline
 * and copies the code, module name and event name onto the entity. Live entities also receive a
 * user id, which the shorter overloads take from the PolyvLiveSDKClient singleton at call time;
 * playback entities get none. Overloads taking a PLVLogFileBase write the combined message into
 * that object instead of creating a new one.
 */
package com.pelrinex.livescenes.log;

import com.easefun.polyv.livescenes.config.PolyvLiveSDKClient;
import com.pelrinex.foundationsdk.log.elog.PLVElogHelper;
import com.pelrinex.foundationsdk.log.elog.logcode.PLVErrorCodeInfoBase;
import com.pelrinex.foundationsdk.model.log.PLVLogFileBase;

/**
 * Elog异常信息实体创建类
 */
public class PLVElogEntityCreator {

    // <editor-fold defaultstate="collapsed" desc="直播 - 创建直播性能实体">

    /**
     * 创建直播性能实体，其中elog信息由PLVElogHelper生成，只需要传入对应的module、errorCode及额外参数(tipmessage)即可
     *
     * @param module    错误码信息类
     * @param errorCode 错误码
     * @return PLVStatisticsBaseLive，找不到错误码信息时返回null
     */
    public static <T extends PLVErrorCodeInfoBase> PLVStatisticsBaseLive createLiveEntity(Class<T> module, int errorCode, String tipmessage) {
        // Delegates to the four-argument overload, reading the current user id from the SDK client
        // on each call.
        return createLiveEntity(module, errorCode, tipmessage, PolyvLiveSDKClient.getInstance().getUserId());
    }

    /**
     * 创建直播性能实体，其中elog信息由PLVElogHelper生成，只需要传入对应的module、errorCode及额外参数(tipmessage)即可
     *
     * @param module    错误码信息类
     * @param errorCode 错误码
     * @return PLVStatisticsBaseLive，找不到错误码信息时返回null
     */
    public static <T extends PLVErrorCodeInfoBase> PLVStatisticsBaseLive createLiveEntity(Class<T> module, int errorCode, String tipmessage, String userId) {
        // A null record means the module has no entry for this code; returning here leaves nothing
        // modified.
        PLVErrorCodeInfoBase messageInfo = PLVElogHelper.getMessageInfo(module, errorCode);
        if (messageInfo == null) {
            return null;
        }
        // Changes the looked-up record itself, so later getMessage calls return the combined text.
        // With message "Timeout" and tipmessage "retry 3", it becomes "Timeout\nretry 3", and a
        // null tipmessage is appended as the text "null".
        messageInfo.setMessage(messageInfo.getMessage() + "\n" + tipmessage);
        // A fresh log file holds the combined message as its information.
        PLVStatisticsBaseLive plvStatisticsBase = new PLVStatisticsBaseLive(new PLVLogFileBase(messageInfo.getMessage()));
        plvStatisticsBase.setErrorCode(messageInfo.getCode());
        plvStatisticsBase.setModule(messageInfo.createModuleName());
        plvStatisticsBase.setEvent(messageInfo.createEventName());
        // Live entities only; the playback builders never set a user id.
        plvStatisticsBase.setUserId2(userId);
        return plvStatisticsBase;
    }

    /**
     * 创建直播性能实体，其中elog信息由PLVElogHelper生成，只需要传入对应的module、errorCode及额外参数(tipmessage)、对应的日志(logFileBase)即可
     *
     * @param module    错误码信息类
     * @param errorCode 错误码
     * @return PLVStatisticsBaseLive，找不到错误码信息时返回null
     */
    public static <T extends PLVErrorCodeInfoBase> PLVStatisticsBaseLive createLiveEntity(Class<T> module, int errorCode, String tipmessage, PLVLogFileBase logFileBase) {
        // Same delegation as above, keeping the caller's log file.
        return createLiveEntity(module, errorCode, tipmessage, logFileBase, PolyvLiveSDKClient.getInstance().getUserId());
    }

    /**
     * 创建直播性能实体，其中elog信息由PLVElogHelper生成，只需要传入对应的module、errorCode及额外参数(tipmessage)、对应的日志(logFileBase)即可
     *
     * @param module    错误码信息类
     * @param errorCode 错误码
     * @return PLVStatisticsBaseLive，找不到错误码信息时返回null
     */
    public static <T extends PLVErrorCodeInfoBase> PLVStatisticsBaseLive createLiveEntity(Class<T> module, int errorCode, String tipmessage, PLVLogFileBase logFileBase, String userId) {
        PLVErrorCodeInfoBase messageInfo = PLVElogHelper.getMessageInfo(module, errorCode);
        if (messageInfo == null) {
            return null;
        }
        messageInfo.setMessage(messageInfo.getMessage() + "\n" + tipmessage);
        // Overwrites the information of the caller's object in place before the entity receives
        // it. A null logFileBase fails here with a NullPointerException, after the record's
        // message has already been changed.
        logFileBase.setInformation(messageInfo.getMessage());
        PLVStatisticsBaseLive plvStatisticsBase = new PLVStatisticsBaseLive(logFileBase);
        plvStatisticsBase.setErrorCode(messageInfo.getCode());
        plvStatisticsBase.setModule(messageInfo.createModuleName());
        plvStatisticsBase.setEvent(messageInfo.createEventName());
        plvStatisticsBase.setUserId2(userId);
        return plvStatisticsBase;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="回放 - 创建回放性能实体">

    /**
     * 创建回放性能实体，其中elog信息由PLVElogHelper生成，只需要传入对应的module、errorCode及额外参数(tipmessage)即可
     *
     * @param module    错误码信息类
     * @param errorCode 错误码
     * @return PLVStatisticsPlayback，找不到错误码信息时返回null
     */
    public static <T extends PLVErrorCodeInfoBase> PLVStatisticsPlayback createPlaybackEntity(Class<T> module, int errorCode, String tipmessage) {
        // Same lookup and message merge as the live builder, but the entity carries no user id.
        PLVErrorCodeInfoBase messageInfo = PLVElogHelper.getMessageInfo(module, errorCode);
        if (messageInfo == null) {
            return null;
        }
        messageInfo.setMessage(messageInfo.getMessage() + "\n" + tipmessage);
        // Wraps the combined message in a new log file, unlike the overload below that reuses the
        // caller's.
        PLVStatisticsPlayback plvStatisticsPlayback = new PLVStatisticsPlayback(new PLVLogFileBase(messageInfo.getMessage()));
        plvStatisticsPlayback.setErrorCode(messageInfo.getCode());
        plvStatisticsPlayback.setModule(messageInfo.createModuleName());
        plvStatisticsPlayback.setEvent(messageInfo.createEventName());
        return plvStatisticsPlayback;
    }

    /**
     * 创建回放性能实体，其中elog信息由PLVElogHelper生成，只需要传入对应的module、errorCode及额外参数(tipmessage)、对应的日志(logFileBase)即可
     *
     * @param module    错误码信息类
     * @param errorCode 错误码
     * @return PLVStatisticsPlayback，找不到错误码信息时返回null
     */
    public static <T extends PLVErrorCodeInfoBase> PLVStatisticsPlayback createPlaybackEntity(Class<T> module, int errorCode, String tipmessage, PLVLogFileBase logFileBase) {
        PLVErrorCodeInfoBase messageInfo = PLVElogHelper.getMessageInfo(module, errorCode);
        if (messageInfo == null) {
            return null;
        }
        messageInfo.setMessage(messageInfo.getMessage() + "\n" + tipmessage);
        // The caller's log file is modified in place, as in the live overload.
        logFileBase.setInformation(messageInfo.getMessage());
        PLVStatisticsPlayback plvStatisticsPlayback = new PLVStatisticsPlayback(logFileBase);
        plvStatisticsPlayback.setErrorCode(messageInfo.getCode());
        plvStatisticsPlayback.setModule(messageInfo.createModuleName());
        plvStatisticsPlayback.setEvent(messageInfo.createEventName());
        return plvStatisticsPlayback;
    }

    // </editor-fold>

}
