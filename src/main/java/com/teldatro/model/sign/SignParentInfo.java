/*
 * Groups a list of SignInfor under one shared sameDate string. It is not Serializable, unlike its
 * neighbours.
 */
package com.teldatro.model.sign;

import java.util.List;

public class SignParentInfo {

        private String sameDate;
        /**
         * Read and written through getSignInforList and setSignInforList, which keep the passed
         * list reference.
         */
        private List<SignInfor> signInfoList;

        public String getSameDate() {
            return sameDate;
        }

        public void setSameDate(String sameDate) {
            this.sameDate = sameDate;
        }

        public List<SignInfor> getSignInforList() {
            return signInfoList;
        }

        public void setSignInforList(List<SignInfor> signInforList) {
            this.signInfoList = signInforList;
        }

}
