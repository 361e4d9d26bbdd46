package com.teldatro.model.train;

import com.teldatro.model.ungroup.EmptyInterface;

import com.teldatro.model.live_course.VideoInfo;
import com.teldatro.model.ungroup.TxListInfo;

import org.json.JSONObject;

/**
 * One playable video of a course or replay list: its file id, name, creation time, length in
 * seconds (strDuring, as text), play url, picture size (vwidth / vheight, as text) and the learning
 * state (isFinish: 0 to learn, 1 learnt, 2 learning). Built from a cloud file entry (JSON or
 * TxListInfo.FileSetBean) or from a plain course video (VideoInfo); what the source does not carry
 * stays empty (length "0", time "").
 */
public class RecordInfo implements EmptyInterface {

    private String strFileId;
    private String strName;
    private String strCreateTime = "";
    private String strDuring = "0";
    private String playUrl;
    private String vwidth;
    private String vheight;
    private int isFinish;

    /** A cloud file entry as the replay list returns it (fileId, fileName, duration, createTime). */
    public RecordInfo(JSONObject item) {
        strFileId = item.optString("fileId", null);
        strName = item.optString("fileName", null);
        strDuring = String.valueOf(item.optInt("duration"));
        strCreateTime = item.optString("createTime", "");
    }

    public RecordInfo(TxListInfo.FileSetBean fileSet) {
        strFileId = fileSet.getFileId();
        strName = fileSet.getFileName();
        strDuring = String.valueOf(fileSet.getDuration());
    }

    public RecordInfo(VideoInfo videoInfo) {
        strFileId = String.valueOf(videoInfo.getId());
        strName = videoInfo.getFileName();
        playUrl = videoInfo.getUrl();
    }

    public String getStrFileId() {
        return strFileId;
    }

    public void setStrFileId(String strFileId) {
        this.strFileId = strFileId;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public String getStrCreateTime() {
        return strCreateTime;
    }

    public void setStrCreateTime(String strCreateTime) {
        this.strCreateTime = strCreateTime;
    }

    public String getStrDuring() {
        return strDuring;
    }

    public void setStrDuring(String strDuring) {
        this.strDuring = strDuring;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getVwidth() {
        return vwidth;
    }

    public void setVwidth(String vwidth) {
        this.vwidth = vwidth;
    }

    public String getVheight() {
        return vheight;
    }

    public void setVheight(String vheight) {
        this.vheight = vheight;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    /** The row marker of the course file list for a cloud recording (CourseFilesAdapter.TYPE_TENCHVIDEO). */
    @Override
    public String emptyImp() {
        return "TYPE_TENCHVIDEO";
    }
}
