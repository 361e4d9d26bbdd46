/*
 * Parses a custom message JSON string through Gson into sender, group and atPeople fields.
 */
package com.teldatro.model.ungroup;

import com.google.gson.reflect.TypeToken;
import com.teldatro.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class AtPeopleCustomMsgEntity extends DataBaseEntity {

    /**
     * Delegates to GsonUtils, passing a TypeToken for this class as the target type.
     */
    public static AtPeopleCustomMsgEntity stringToBean(String customStr) {
        return GsonUtils.fromJson(customStr, new TypeToken<AtPeopleCustomMsgEntity>() {
        }.getType());
    }

    /**
     * userAction defaults to 259, and the nested objects start non-null, so a newly built instance
     * can be filled without null checks.
     */
    public int userAction = 259;
    public GroupBean group = new GroupBean();
    public PeopleBean sender = new PeopleBean();
    public List<PeopleBean> atPeople = new ArrayList<>();

    public static class PeopleBean {

        public String userID;
        public String showName;
        public String userAccount;
    }

    public static class GroupBean {

        public String id;
    }
}
