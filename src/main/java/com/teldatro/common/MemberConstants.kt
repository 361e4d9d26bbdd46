/*
 * Groups the member module's shared constants into nested interfaces, each keeping its values in a
 * companion object so callers read them as MemberConstants.GROUP.NAME without an instance. The
 * String groups supply keys for Bundle extras, SharedPreferences entries, a shared-element
 * transition name and WebSocket signal texts. The Int groups supply codes for member types, sort
 * orders, view types, and request and result codes. Every member is a const val, so its value is
 * inlined where it is used, and a sender and a receiver match only when both use the same
 * constant.
 */
package com.teldatro.common

interface MemberConstants {
    /**
     * Extras are looked up by these string values, so renaming a constant is harmless, but
     * changing its string breaks any screen that still passes the old text.
     */
    interface BUNDLE_KEY {
        companion object {
            const val SHOP_OBJ = "SHOP_OBJ" //门店信息
            const val MEMBER_TYPE = "MEMBER_TYPE" //进店类型
            const val MULTIPLE_SELECT = "MULTIPLE_SELECT" //多选
            const val MULTIPLE_LIST = "MULTIPLE_LIST" //多选（集合）
            const val MEMBER_VALUE = "MEMBER_VALUE" //检索之后选中的值
            /**
             * MEMBER_VALUE and MEMBER_NUM carry the same note but hold different strings, so they
             * address two separate extras.
             */
            const val MEMBER_NUM = "MEMBER_NUM" //检索之后选中的值

            const val MEMBER_SHIP_SHOP_ID = "MEMBER_SHIP_SHOP_ID" //门店id
            const val MEMBER_SHIP_DEP_NAME = "MEMBER_SHIP_DEP_NAME" //部门名称
            const val MEMBER_SHIP_ORGANIZE_ID = "MEMBER_SHIP_ORGANIZE_ID" //组织id
            const val MEMBER_SHIP_VIP_ID = "MEMBER_SHIP_VIP_ID" //会员详情
            const val MEMBER_SHIP_VIP_MODEL = "MEMBER_SHIP_VIP_MODEL" //会员详情
            const val MEMBER_SHIP_VIPBO_INDEX = "MEMBER_SHIP_VIPBO_INDEX" //会员详情报告类型
            const val MEMBER_SHIP_VIPBO_DATA = "MEMBER_SHIP_VIPBO_DATA" //会员详情报告数据
            const val MEMBER_SHIP_VIPBO_TAG_ID = "MEMBER_SHIP_VIPBO_TAG_ID" //会员详情查看全部标签
            const val MEMBER_SHIP_VIPBO_DEPT_ID = "MEMBER_SHIP_VIPBO_DEPT_ID" //会员详情查看全部标签
            const val BLACK_LIST_DETAIL_INFO = "BLACK_LIST_DETAIL_INFO"//查看详情
            const val BLACK_LIST_DETAIL_FROM = "BLACK_LIST_DETAIL_FROM"//查看详情来源

            const val BLACK_LIST_DEVICE_RECORD_SELECT = "BLACK_LIST_DEVICE_RECORD_SELECT"//黑名单查看设备记录选择的条件
            const val BLACK_LIST_DEVICE_HEAD_PHOTO = "BLACK_LIST_DEVICE_HEAD_PHOTO"//黑名单查看设备记录选择的头像 记录召唤
            /**
             * Unlike its neighbours, the stored key is the lower-camel text personInfoId rather
             * than the constant's own name, so readers must use this exact string.
             */
            const val BLACK_LIST_PERSON_INFO_ID = "personInfoId"

            const val MEMBER_SHIP_RECEPTION_BOOK_ADD_REMARKS_DATA="MEMBER_SHIP_RECEPTION_BOOK_ADD_REMARKS_DATA"
            const val MEMBER_SHIP_RECEPTION_BOOK_DETAILS_DATA="MEMBER_SHIP_RECEPTION_BOOK_DETAILS_DATA"
            const val MEMBER_RECEPTION_RECORD_BEAN="MEMBER_RECEPTION_RECORD_BEAN"
            /**
             * These share names with the nested STATE_CODE interface below, but they are String
             * keys, not the Int codes defined there.
             */
            const val STATE_NAME="STATE_NAME"
            const val STATE_CODE="STATE_CODE"
            const val EDIT_NAME="EDIT_NAME"

            //接待本
            const val MEMBER_START_TIME="MEMBER_START_TIME"
            const val MEMBER_END_TIME="MEMBER_END_TIME"
            const val GROUP_ID="GROUP_ID"
            const val INTENT_MEMBER_SHIP_ADD_RECORD_DATA="INTENT_MEMBER_SHIP_ADD_RECORD_DATA"//跳转接待本添加接待记录活动的意图
            const val FROM_WHERE="FROM_WHERE"
            const val SELECTED_TAGS="SELECTED_TAGS"
            const val MEMBER_DATA="MEMBER_DATA"
            const val MEMBER_RECEPTION_SHOP_IDS="MEMBER_RECEPTION_SHOP_IDS"
            const val MEMBER_RECEPTION_GROUP_ID="MEMBER_RECEPTION_GROUP_ID"
            const val MEMBER_DETAILS_IS_SHOW_BASIC="MEMBER_DETAILS_IS_SHOW_BASIC"
            const val ACTIVITY_TYPE="ACTIVITY_TYPE"
            const val PERSON_IDS="PERSON_IDS"
            const val MEMBER_SHIP_RECEPTION_BOOK_CUSTOMER_LIB_DATA="MEMBER_SHIP_RECEPTION_BOOK_CUSTOMER_LIB_DATA"

            const val MEMBER_DEVICE_SEARCH_SHOW_REG_TYPE = "MEMBER_DEVICE_SEARCH_SHOW_REG_TYPE" // 当前顾客设备搜索显示注册类型
            const val BLACK_SERVICE_IS_OPEN = "BLACK_SERVICE_IS_OPEN"
        }
    }

    /**
     * Codes 1 to 4 pair each field with an order: time is 1 (ascending) and 2 (descending), and
     * registration time is 3 and 4, so odd codes ascend and even codes descend.
     */
    interface MEMBER_SELECT_SORT {
        companion object {
            const val TIME_ASC = 1 //时间升序
            const val TIME_DESC = 2 //时间倒序
            const val REGISTER_ASC = 3 //注册时间升序
            const val REGISTER_DESC = 4 //注册时间倒序
        }
    }

    interface BUNDLE_VALUE {
        companion object {
            const val FROM_WHERE=1//从哪个界面跳转到接待本
        }
    }


    /**
     * These Int status codes 0, 1 and 2 are separate from the String key BUNDLE_KEY.STATE_CODE,
     * despite the shared name.
     */
    interface STATE_CODE {
        companion object {
            const val STATE_OK=0
            const val STATE_NULL=1
            const val STATE_ERROR=2
        }
    }

    /**
     * Codes run contiguously from 0 to 4; EMPLOYEE here is 2, the same number as
     * ReceptionDeskType.EMPLOYEE.
     */
    interface MEMBER_TYPE {
        companion object {
            const val NEW_CUSTOMER = 0       //新顾客
            const val MEMBER = 1      //会员
            const val EMPLOYEE=2      //员工
            const val REGULAR_CUSTOMER = 3   //老顾客
            const val LIKE_MEPLOYEE = 4      //像员工的顾客
        }
    }

    /**
     * TYPE_ALL equals TYPE_DEVICE and TYPE_SHOP combined bitwise: 1 or 2 gives 3.
     */
    interface DIALOG_SELECT_TYPE {
        companion object {
            const val TYPE_DEVICE = 1 //设备进出店方式
            const val TYPE_SHOP = 2 //智能方式
            const val TYPE_ALL = 3 //全选
        }
    }

    /**
     * The twelve codes are all distinct, so onActivityResult can tell the replies apart, and each
     * fits in the lower 16 bits, which FragmentActivity requires when a fragment starts an
     * activity for a result.
     */
    interface REQUEST_CODE {
        companion object {
            const val COMMON = 9998 //普通跳转
            const val REQUEST_EMPLOYEE_SETTING = 8000 //员工设置返回
            const val REQUEST_DETAILS_EMPLOYEE = 4001 //员工查看详情
            const val REQUEST_DETAILS_TAG = 6001
            const val REQUEST_DETAILS_TRAJECTORY = 6002
            const val REQUEST_DETAILS_RECORD = 6003
            const val REQUEST_DETAILS_INFO = 6000
            const val REQUEST_DETAILS_OTHER = 4002 //其他查看详情
            const val REQUEST_GROUP_ID_ANALYSIS=5002
            const val REQUEST_GROUP_ID_MANAGE=5003
            const val REQUEST_SEARCH_SHOP = 7000 //搜索
            const val REQUEST_FACE_DEVICE_RECORD = 9999 //设备记录

        }


    }

    interface RESULT_CODE {
        companion object {
            const val ERROR = -1
            const val SUCCESS = 1
        }

    }

    /**
     * Ten distinct codes, 0 to 9, one for each kind of input field.
     */
    interface RECEPTION_DESK_VIEW_TYPE {
        companion object {
            const val INLINE_TEXT = 0//单行文本
            const val MULTILINE_TEXT = 1//多行文本
            const val SINGLE_DROP_DOWN_LIST=2 //单选下拉列表
            const val SINGLE_SELECTION=3//单选
            const val MULTI_SELECTION=4//多选
            const val DATE=5//日期
            const val TIME=6 //时间
            const val HEAD_PICTURE=7//头像
            const val PHONE=8//电话
            const val MAIL=9//邮箱

        }

    }


    /**
     * Report view codes run from 0 to 4, and its note marks VIEW_TYPE (0) as the default.
     */
    interface RECEPTION_DESK_ANALYSIS_VIEW_TYPE {
        companion object {
            const val VIEW_TYPE = 0 //默认接待类型查看报告
            const val VIEW_TAG = 1//性质查看报告
            const val VIEW_NUM = 2  //人数查看报告
            const val VIEW_GENDER=3//性别
            const val VIEW_AGE=4//年龄
        }
    }


    /**
     * Saved data is found by these string values, so changing a value strands whatever was stored
     * under the old one.
     */
    interface SHARE_PREFERENCE_KEY {
        companion object {
            const val RECEPTION_DESK_ANALYSIS_SAVE = "RECEPTION_DESK_ANALYSIS_SAVE"
            const val MEMBERSHIP_HISTORY="NEW_MEMBERSHIP_HISTORY"
            const val MEMBERSHIP_BLACK_LIST_SAVE = "MEMBERSHIP_BLACK_LIST_SAVE"
            /**
             * MEMBERSHIP_HISTORY stores under NEW_MEMBERSHIP_HISTORY, while this constant uses the
             * text MEMBERSHIP_HISTORY, so the two address different entries.
             */
            const val MEMBERSHIP_PRIVILEGE = "MEMBERSHIP_HISTORY"
            const val RECEPTION_DESK_CUSTOMER_SHOP_SAVE = "RECEPTION_DESK_CUSTOMER_SHOP_SAVE"
            const val MEMBERSHIP_RECEPTION_BOOK="membership_reception_book"
            const val MEMBERSHIP_bLACK_SETTING_SAVE="MEMBERSHIP_bLACK_SETTING_SAVE"
        }

    }

    /**
     * A shared-element transition pairs views by name, so this string must be set as the
     * transitionName on the matching view in both screens.
     */
    interface SHARED_ELEMENT_NAME {
        companion object {
            const val BLACK_LIST_HEAD = "BLACK_LIST_HEAD"
        }
    }

    /**
     * Only the even codes 0, 2 and 4 are defined.
     */
    interface ReceptionDeskType {
        companion object {
            const val CUSTOMER=0
            const val EMPLOYEE=2
            const val OTHER=4
        }
    }


    interface BLACK_DETAIL_TYPE {
        companion object {
            const val FROM_ARRIVE_REMIND = 0
            const val FROM_BLACKLIST_STORAGE = 1
        }
    }

    /**
     * Four of the five signal texts end with a colon, but unregisterDepartment does not.
     */
    interface WEB_SOCKET_SIGNAL {
        companion object {
            const val registerDepartment = "CUSTOMER_PUSH_REGISTER:"
            const val unregisterDepartment = "CUSTOMER_PUSH_UNREGISTER"
            const val RECEIVEBOOK_PUSH_REGISTER = "RECEIVEBOOK_PUSH_REGISTER:" //注册到接待本信号
            const val BLACK_LIST_REMIND_REGISTER="BLACKLIST_PUSH_REGISTER:"
            const val BLACK_LIST_REMIND_UNREGISTER="BLACKLIST_PUSH_UNREGISTER:"

        }
    }
    interface BlackAddType{
       companion object  {
           const val TYPE_PHONE=0
           const val TYPE_ADD=1
       }
    }

}
