package com.teldatro.model.ungroup;

import java.io.Serializable;
import java.util.List;

/**
 * A training course or live lesson: the room (id), its navigation id, title, cover (headUrl) and
 * video path, speaker and announcer (host), start time and duration in minutes, counts shown
 * (viewCount, heartBeat = likes, materialCount, studyCount), flags (hasRecord, isPrivate, isChapter,
 * isShare, isPaper: 1 yes), the audience (userBos) and labels. courseType/contentType name the
 * list a course was shown in (RECOMMEND, NEW, COLLECTION, LIVE, APPOINTMENT or a search time).
 */
public class CourseInfor implements Serializable {

    private int id;
    private String trainingNavId;
    private String roomId;
    private String title;
    private String description;
    private String headUrl;
    private String path;
    private String speaker;
    private String speakerDescription;
    private String announcer;
    private String startTime;
    private String duration;
    private int status;
    private String viewCount;
    private String heartBeat;
    private int materialCount;
    private int studyCount;
    private int hasRecord;
    private int isPrivate;
    private int isChapter;
    private int isShare;
    private int isPaper;
    /** 1: the user has already watched this course. */
    private int isLook;
    private String rtmpPush;
    private String courseType;
    private String contentType;
    private List<LiveMember> userBos;
    private List<LabelModel> labelList;
    private List<String> trainingChapterSearch;
    private List<String> trainingChapterAttachSearch;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTrainingNavId() {
        return trainingNavId;
    }

    public void setTrainingNavId(String trainingNavId) {
        this.trainingNavId = trainingNavId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSpeaker() {
        return speaker;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public String getSpeakerDescription() {
        return speakerDescription;
    }

    public void setSpeakerDescription(String speakerDescription) {
        this.speakerDescription = speakerDescription;
    }

    public String getAnnouncer() {
        return announcer;
    }

    public void setAnnouncer(String announcer) {
        this.announcer = announcer;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getHeartBeat() {
        return heartBeat;
    }

    public void setHeartBeat(String heartBeat) {
        this.heartBeat = heartBeat;
    }

    public int getMaterialCount() {
        return materialCount;
    }

    public void setMaterialCount(int materialCount) {
        this.materialCount = materialCount;
    }

    public int getStudyCount() {
        return studyCount;
    }

    public void setStudyCount(int studyCount) {
        this.studyCount = studyCount;
    }

    public int getHasRecord() {
        return hasRecord;
    }

    public void setHasRecord(int hasRecord) {
        this.hasRecord = hasRecord;
    }

    public int getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    public int getIsChapter() {
        return isChapter;
    }

    public void setIsChapter(int isChapter) {
        this.isChapter = isChapter;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public int getIsPaper() {
        return isPaper;
    }

    public void setIsPaper(int isPaper) {
        this.isPaper = isPaper;
    }

    public int getIsLook() {
        return isLook;
    }

    public void setIsLook(int isLook) {
        this.isLook = isLook;
    }

    public String getRtmpPush() {
        return rtmpPush;
    }

    public void setRtmpPush(String rtmpPush) {
        this.rtmpPush = rtmpPush;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public List<LiveMember> getUserBos() {
        return userBos;
    }

    public void setUserBos(List<LiveMember> userBos) {
        this.userBos = userBos;
    }

    public List<LabelModel> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelModel> labelList) {
        this.labelList = labelList;
    }

    public List<String> getTrainingChapterSearch() {
        return trainingChapterSearch;
    }

    public void setTrainingChapterSearch(List<String> trainingChapterSearch) {
        this.trainingChapterSearch = trainingChapterSearch;
    }

    public List<String> getTrainingChapterAttachSearch() {
        return trainingChapterAttachSearch;
    }

    public void setTrainingChapterAttachSearch(List<String> trainingChapterAttachSearch) {
        this.trainingChapterAttachSearch = trainingChapterAttachSearch;
    }
}
