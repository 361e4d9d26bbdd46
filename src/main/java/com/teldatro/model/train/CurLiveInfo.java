package com.teldatro.model.train;

/**
 * The course or live room open right now, shared by the training screens: the course and room,
 * its host (hostID is the host's user name), title, cover and descriptions, the counts shown
 * (admires = likes; maxMembers the largest audience seen while the room was open), whether it is
 * recorded, the video being played (recordInfo) and the invited audience. clearCache forgets it
 * all. courseId and roomNum are -1 while nothing is open.
 */
public class CurLiveInfo {

    private static int courseId = -1;
    private static int roomNum = -1;
    private static String hostID;
    private static String hostName;
    private static String hostAvator;
    private static String title;
    private static String coverurl;
    private static String descrition;
    private static String courseDes;
    private static int members;
    private static int maxMembers;
    private static int admires;
    private static int state;
    private static int isChapter;
    private static int isShare;
    private static boolean record;
    private static boolean isMine;
    private static int[] audienceId;
    private static RecordInfo recordInfo;

    private CurLiveInfo() {
    }

    public static void clearCache() {
        courseId = -1;
        roomNum = -1;
        hostID = null;
        hostName = null;
        hostAvator = null;
        title = null;
        coverurl = null;
        descrition = null;
        courseDes = null;
        members = 0;
        maxMembers = 0;
        admires = 0;
        state = 0;
        isChapter = 0;
        isShare = 0;
        record = false;
        isMine = false;
        audienceId = null;
        recordInfo = null;
    }

    public static int getCourseId() {
        return courseId;
    }

    public static void setCourseId(int courseId) {
        CurLiveInfo.courseId = courseId;
    }

    public static int getRoomNum() {
        return roomNum;
    }

    public static void setRoomNum(int roomNum) {
        CurLiveInfo.roomNum = roomNum;
    }

    public static String getHostID() {
        return hostID;
    }

    public static void setHostID(String hostID) {
        CurLiveInfo.hostID = hostID;
    }

    public static String getHostName() {
        return hostName;
    }

    public static void setHostName(String hostName) {
        CurLiveInfo.hostName = hostName;
    }

    public static String getHostAvator() {
        return hostAvator;
    }

    public static void setHostAvator(String hostAvator) {
        CurLiveInfo.hostAvator = hostAvator;
    }

    public static String getTitle() {
        return title;
    }

    public static void setTitle(String title) {
        CurLiveInfo.title = title;
    }

    public static String getCoverurl() {
        return coverurl;
    }

    public static void setCoverurl(String coverurl) {
        CurLiveInfo.coverurl = coverurl;
    }

    public static void setDescrition(String descrition) {
        CurLiveInfo.descrition = descrition;
    }

    public static String getCourseDes() {
        return courseDes;
    }

    public static void setCourseDes(String courseDes) {
        CurLiveInfo.courseDes = courseDes;
    }

    /**
     * Also raises maxMembers when the audience grows past it.
     */
    public static void setMembers(int members) {
        CurLiveInfo.members = members;
        if (members > maxMembers) {
            maxMembers = members;
        }
    }

    public static int getMaxMembers() {
        return maxMembers;
    }

    public static int getAdmires() {
        return admires;
    }

    public static void setAdmires(int admires) {
        CurLiveInfo.admires = admires;
    }

    public static int getState() {
        return state;
    }

    public static void setState(int state) {
        CurLiveInfo.state = state;
    }

    public static int getIsChapter() {
        return isChapter;
    }

    public static void setIsChapter(int isChapter) {
        CurLiveInfo.isChapter = isChapter;
    }

    public static int getIsShare() {
        return isShare;
    }

    public static void setIsShare(int isShare) {
        CurLiveInfo.isShare = isShare;
    }

    public static boolean isRecord() {
        return record;
    }

    public static void setRecord(boolean record) {
        CurLiveInfo.record = record;
    }

    public static boolean isIsMine() {
        return isMine;
    }

    public static void setIsMine(boolean isMine) {
        CurLiveInfo.isMine = isMine;
    }

    public static void setAudienceId(int[] audienceId) {
        CurLiveInfo.audienceId = audienceId;
    }

    public static RecordInfo getRecordInfo() {
        return recordInfo;
    }

    public static void setRecordInfo(RecordInfo recordInfo) {
        CurLiveInfo.recordInfo = recordInfo;
    }
}
