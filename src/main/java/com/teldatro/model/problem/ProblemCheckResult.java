package com.teldatro.model.problem;

import java.io.Serializable;
import java.util.List;

/**
 * The check configuration of a problem: data.checkUsers names who handles it (reformer), who is
 * copied (holdingPeoples) and who reviews it (checker).
 */
public class ProblemCheckResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private CheckBean checkUsers;

        public CheckBean getCheckUsers() {
            return checkUsers;
        }

        public void setCheckUsers(CheckBean checkUsers) {
            this.checkUsers = checkUsers;
        }

        public static class CheckBean implements Serializable {
            private UserBean reformer;
            private List<UserBean> holdingPeoples;
            private UserBean checker;

            public UserBean getReformer() {
                return reformer;
            }

            public void setReformer(UserBean reformer) {
                this.reformer = reformer;
            }

            public List<UserBean> getHoldingPeoples() {
                return holdingPeoples;
            }

            public void setHoldingPeoples(List<UserBean> holdingPeoples) {
                this.holdingPeoples = holdingPeoples;
            }

            public UserBean getChecker() {
                return checker;
            }

            public void setChecker(UserBean checker) {
                this.checker = checker;
            }

            /**
             * A configured person: id (text of a number), userName and showName.
             */
            public static class UserBean implements Serializable {
                private String id;
                private String userName;
                private String showName;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public String getShowName() {
                    return showName;
                }

                public void setShowName(String showName) {
                    this.showName = showName;
                }
            }
        }
    }
}
