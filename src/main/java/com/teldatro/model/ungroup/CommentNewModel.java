package com.teldatro.model.ungroup;

import java.io.Serializable;
import java.util.List;

/**
 * A page of training comments (getCommentByPage): totalCount and the comments (content), each a
 * CommentModel with its replies (commentList, each a CommentTwoModel).
 */
public class CommentNewModel implements Serializable {

    private int totalCount;
    private List<CommentModel> content;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<CommentModel> getContent() {
        return content;
    }

    public void setContent(List<CommentModel> content) {
        this.content = content;
    }

    public static class CommentModel implements Serializable {

        private int id;
        private int userId;
        private String userName;
        private String userImageUrl;
        private String content;
        private long createTime;
        private List<CommentTwoModel> commentList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserImageUrl() {
            return userImageUrl;
        }

        public void setUserImageUrl(String userImageUrl) {
            this.userImageUrl = userImageUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public List<CommentTwoModel> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<CommentTwoModel> commentList) {
            this.commentList = commentList;
        }
    }
}
