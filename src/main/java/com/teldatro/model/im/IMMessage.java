package com.teldatro.model.im;

import java.io.Serializable;
import java.util.List;

/**
 * One IM message as the chat socket and history requests carry it: mid the server's id, gid the
 * client's id for a message being sent (currentTimeMillis), msgType its kind (0 text, 1 picture,
 * 6/7/8/9/10 other kinds), status its send state (1 sending, 2 sent, 3 failed), command the socket
 * command, the sender (fromUserId, or userId in some records; fromUserName), the receiver
 * (toUserId or groupId), the text (message), extra data, url, createTime, and the customer it
 * concerns (customerId, -1 for the service itself, customerPortrait). sender is true for the
 * user's own messages.
 */
public class IMMessage implements Serializable {

    private int id;
    private long mid;
    private long gid;
    private int msgType;
    private int status;
    private int command;
    private int version;
    private int fromUserId;
    private int userId;
    private int toUserId;
    private int groupId;
    private String fromUserName;
    private String customerId;
    private String customerPortrait;
    private String message;
    private String extra;
    private String url;
    private String createTime;
    private boolean sender;
    /** Users a group message is addressed to (mentions); empty for everyone */
    private List<Integer> toUserIds;
    /** Mid of the pin message a new pin replaces (0 when none) */
    private long coverTopMid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getMid() {
        return mid;
    }

    public void setMid(long mid) {
        this.mid = mid;
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCommand() {
        return command;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerPortrait() {
        return customerPortrait;
    }

    public void setCustomerPortrait(String customerPortrait) {
        this.customerPortrait = customerPortrait;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isSender() {
        return sender;
    }

    public void setSender(boolean sender) {
        this.sender = sender;
    }

    public List<Integer> getToUserIds() {
        return toUserIds;
    }

    public void setToUserIds(List<Integer> toUserIds) {
        this.toUserIds = toUserIds;
    }

    public long getCoverTopMid() {
        return coverTopMid;
    }

    public void setCoverTopMid(long coverTopMid) {
        this.coverTopMid = coverTopMid;
    }

    /** When the message was made, in ms: the local id gid is taken from the clock then. */
    public long timestamp() {
        return gid;
    }
}
