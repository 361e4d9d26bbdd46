/*
 * Gathers string constants in one companion object, so callers read them as ContactConstants.NAME
 * without needing an instance. Each is a compile-time const and is inlined where it is used, so
 * changing a value changes what every caller writes and reads. Every value is distinct, so no two
 * constants hold the same string. Most mode and tag values spell out their constant's own name,
 * while most KEY_ values are short camelCase strings.
 */
package com.teldatro.lib_contacts.data

interface ContactConstants {

    companion object{

        /**
         * Trailing semicolons on some constants are optional in Kotlin and have no effect.
         */
        const val INTENT_USER_MODEL = "INTENT_USER_MODEL";

        const val INTENT_USER_TAG_MODEL = "INTENT_USER_TAG_MODEL";

        const val INTENT_PAGE_TITLE = "INTENT_PAGE_TITLE";

        const val CONTACT_ENABLE_MINE = "CONTACT_ENABLE_MINE";
        /**
         * 门店,分组单选多选
         * 单选多选标识
         * 可用值: CONTACT_NORMAL,CONTACT_MUTI,CONTACT_TAG_ADD,CONTACT_TAG_EDIT,CONTACT_SERVICE,CONTACT_COORDINATE
         */
        const val CONTACT_NORMAL = "CONTACT_NORMAL";
        /**
         * 联系人多选(多重选)
         */
        const val CONTACT_MUTI = "CONTACT_MUTI";

        /**
         * 联系人单选(多重选)
         */
        const val CONTACT_SINGLE = "CONTACT_SINGLE";

        /**
         *  巡店管理员 可多选,不管理否已经选过
         */
        const val CONTACT_SERVICE = "CONTACT_SERVICE";

        /**
         *  联系人自由选
         */
        const val CONTACT_FREE = "CONTACT_FREE";

        /**
         * 巡检巡检标签 添加
         */
        const val CONTACT_TAG_ADD = "CONTACT_TAG_ADD";
        /**
         * 巡检巡检标签 编辑标签
         */
        const val CONTACT_TAG_EDIT = "CONTACT_TAG_EDIT";
        /**
         * 单选的通讯录页面
         */
        const val CONTACT_SINGLE_ROLE = "CONTACT_SINGLE_ROLE";
        /**
         * 单选的通讯录页面
         */
        const val CONTACT_ROLE_LIST = "CONTACT_ROLE_LIST";
        /**
         * 单选的门店
         */
        const val CONTACT_TAG_NORMAL = "CONTACT_TAG_NORMAL";

        /**
         * 暂停巡店单选可暂停的门店
         */
        const val CONTACT_TAG_FROZEN = "CONTACT_TAG_FROZEN";


        /**
         * It has no description of its own, but it is one of the values that the CONTACT_NORMAL
         * comment lists as allowed for the selection flag.
         */
        const val CONTACT_COORDINATE = "CONTACT_COORDINATE";

        /**
         * 被复制的用户标签
         */
        const val CONTACT_TAG_COPYUSER = "CONTACT_TAG_COPYUSER";

        /**
         * Like most mode and tag constants, the value is identical to the constant name.
         */
        const val CONTACT_TAG_DEALUSER = "CONTACT_TAG_DEALUSER";
        /**
         * 用戶钟类别对象
         */
        const val CONTACT_TAG_USER_TYPE = "CONTACT_TAG_USER_TYPE";
        /**
         * 巡店特权通讯录的默认id
         */
        const val CONTACT_TAG_PRIVILEGE_SHOP = "CONTACT_TAG_PRIVILEGE_SHOP";
        const val CONTACT_TAG_FORBID_SWITCH = "CONTACT_TAG_FORBID_SWITCH";

        /*是否为仅加盟商*/
        const val CONTACT_TAG_IS_ONLY_FRANCHISEE = "CONTACT_TAG_IS_ONLY_FRANCHISEE"
        /*显示分组*/
        const val CONTACT_TAG_SHOW_CHANNEL = "CONTACT_TAG_SHOW_CHANNEL"
        /*将最近联系人联系人添加到头部*/
        const val CONTACT_TAG_SHOW_RECENT = "CONTACT_TAG_SHOW_RECENT"
        /*是否将全选选出选项去掉*/
        const val CONTACT_TAG_SELECT_ALL = "CONTACT_TAG_SELECT_ALL"
        /*超级通讯录全选*/
        const val CONTACT_TAG_IS_SUPER_OPERATION = "CONTACT_TAG_IS_SUPER_OPERATION"

        /**
         * It shares the CRUISE_ prefix with CRUISE_COPE rather than CONTACT_, and its value equals
         * its name.
         */
        const val CRUISE_UNCANCEL_LIST = "CRUISE_UNCANCEL_LIST"

        /**
         * 问题单组装自己的门店
         */
        const val CONTACT_TAG_PROBLEM_FORWARD = "CONTACT_TAG_PROBLEM_FORWARD";

        /**
         * 分组单选多选的数量限制
         */
        const val CONTACT_LIMITSELECTNUM = "CONTACT_LIMITSELECTNUM";
        /**
         * 是否是巡店新增
         */
        const val CONTACT_CREATE = "CONTACT_CREATE";
        /**
         * 是否显示@所有人
         */
        const val CONTACT_AT_ALL = "CONTACT_AT_ALL";
        /**
         * 是否已经@过所有人
         */
        const val CONTACT_HAS_AT_ALL = "CONTACT_HAS_AT_ALL";

        const val CONTACT_TAG_SHOP_ID = "CONTACT_TAG_SHOP_ID";

        const val CRUISE_COPE = "CRUISE_COPE";
        /*是否需要展示历史群成员*/
        const val KEY_IS_NEED_SHOW_HISTORY = "IS_NEED_SHOW_HISTORY";

        /**
         * From here on, KEY_ constants hold short strings that do not repeat the KEY_ prefix, for
         * example KEY_GROUPID holds "groupId".
         */
        const val KEY_NAME = "name";

        const val KEY_GROUPNAME = "groupName";

        const val KEY_GROUPID = "groupId";

        const val KEY_CONTACTUSERID = "contactUserId";

        const val KEY_IS_C2C = "isC2C";

        /**
         * The string is "identify", not the constant's IDENTITY suffix, so lookups must go through
         * the constant rather than a string guessed from its name.
         */
        const val KEY_IDENTITY = "identify";

        const val KEY_TYPE = "type";

        const val KEY_SENDSTATE = "sendState";

        const val KEY_USER = "user";

        const val KEY_GROUPINFO = "groupInfo";

        const val KEY_CUSTOM_SERVICE = "isCustomService";

        /**
         * Unlike its KEY_ neighbours, this value is uppercase and keeps the exact spelling of the
         * constant suffix.
         */
        const val KEY_FRAOMJPUSH = "FRAOMJPUSH";

        const val CONTACT_TAG_USER_ORGANIZE_FILTER = "CONTACT_TAG_USER_ORGANIZE_FILTER"

        /**
         * Its value "userId" differs from KEY_USER's "user" only by its suffix.
         */
        const val KEY_USER_ID = "userId";

        const val ROLE_ID_LIST = "ROLE_ID_LIST"

        //专层圈已可以@所有人
        const val WORK_CIRCLE_NO_CHECK_BOX = "WORK_CIRCLE_NO_CHECK_BOX"

        /**
         * Like ROLE_ID_LIST and WORK_CIRCLE_NO_CHECK_BOX, it has neither a CONTACT_ nor a KEY_
         * prefix, and its value equals its name.
         */
        const val WORK_CIRCLE_SORT = "WORK_CIRCLE_SORT"

    }

}
