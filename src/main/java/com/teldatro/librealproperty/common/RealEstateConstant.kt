/*
 * Holds shared constants for the real-estate screens. These are request codes, string keys whose
 * values match their names, and integer or string codes for statuses, channel types, count buckets
 * and form field kinds. Every value is a compile-time const inside a companion object. Callers
 * therefore read them through the class name and its nested interfaces without creating instances.
 */
package com.teldatro.librealproperty.common

/**
 * 不动产公用常量
 */

class RealEstateConstant {

    companion object {
        // 到访客户信息
        const val REQUEST_EDIT_BASIC_INFO_CODE = 1002

        // 购房意向
        const val REQUEST_EDIT_PURCHASE_INTENTION_CODE = 1003

        // 接待记录
        const val REQUEST_EDIT_RECEPTION_CODE = 1004

        // 回访记录
        const val REQUEST_ADD_RETURN_VISIT_CODE = 1005

        // 第三方登记
        const val REQUEST_THIRD_PART_REGISTER_CODE = 1006

        // 其他渠道登记
        const val REQUEST_ANOTHER_PERSON = 1007
        /**
         * The request codes here are 1001 to 1008, each used once. A new code must not reuse any
         * of them, or code comparing against them could not tell the two requests apart.
         */
        const val REQUEST_REGISTER_CUSTOMER = 1008
        const val REQUEST_MERGE_CUSTOMER = 1001
        /**
         * Each key's text is the same as its constant name. Keep the texts unique, because two
         * keys with equal text would read and write the same entry.
         */
        const val MY_CUSTOMER_MODEL = "MY_CUSTOMER_MODEL"
        const val PERSON_ID = "PERSON_ID"
        const val DEP_ID = "DEP_ID"

        const val FACE_CUSTOMER_ID = "FACE_CUSTOMER_ID"

        /**
         * This is an integer flag pair: 1 means checked and 0 means not checked.
         */
        const val IS_CHECK_TRUE = 1
        const val IS_CHECK_FALSE = 0

        // 我的状态 0--空闲中 1--接待中 -1--休息中
        const val STATUS_FREE = "0"
        /**
         * These statuses are strings, while the CONSULTANT_TYPE codes below are ints. So
         * STATUS_RECEPTION "1" does not equal CONSULTANT_TYPE_RECEPTION 1, even though the digits
         * match.
         */
        const val STATUS_RECEPTION = "1"
        const val STATUS_REST = "-1"

        /**
         * CONSULTANT_TYPE_ALL (2) has no matching STATUS value. The reset code is -1, like
         * STATUS_REST, but as an int.
         */
        const val CONSULTANT_TYPE_FREE = 0
        const val CONSULTANT_TYPE_RECEPTION = 1
        const val CONSULTANT_TYPE_ALL = 2
        const val CONSULTANT_TYPE_RESET = -1

        const val CUSTOMER_BASIC_INFO = "CUSTOMER_BASIC_INFO"

        const val RECEPTION_RECORD_MODEL = "RECEPTION_RECORD_MODEL"
        const val PURCHASE_INTENTION_MODEL = "PURCHASE_INTENTION_MODEL"

        const val CUSTOMER_INFO_MODEL = "CUSTOMER_INFO_MODEL"

        //人员管理 0--全部 2--内部 4--其他渠道 5--第三方
        const val TYPE_THIRD_PART = 5
        const val TYPE_OTHER = 4
        const val TYPE_INNER = 2
        const val TYPE_ALL = 0

        // 人员管理筛选
        const val PERSON_MANAGE_FILTER_MODEL = "PERSON_MANAGE_FILTER_MODEL"
        // 分配置业顾问
        const val DISTRIBUTE_CONSULTANT_PERSON_ID = "DISTRIBUTE_CONSULTANT_PERSON_ID"
        const val DISTRIBUTE_CONSULTANT_PERSON_NAME = "DISTRIBUTE_CONSULTANT_PERSON_NAME"
        const val DISTRIBUTE_CONSULTANT_SUCCESS = "DISTRIBUTE_CONSULTANT_SUCCESS"
        // 合并客户时间
        const val MERGE_CUSTOMER_TIME = "MERGE_CUSTOMER_TIME"


        /**
         * Deal-count buckets are indexes 0 to 5, not the counts themselves. For example,
         * DEAL_QUANTITY_FOUR_TO_FIVE is 3 and covers four or five deals.
         */
        const val DEAL_QUANTITY_ONE = 0
        const val DEAL_QUANTITY_TWO = 1
        const val DEAL_QUANTITY_THREE = 2
        const val DEAL_QUANTITY_FOUR_TO_FIVE = 3
        const val DEAL_QUANTITY_SIX_TO_TEN = 4
        const val DEAL_QUANTITY_OVER_TEN = 5

        /**
         * Visit-count buckets use the same 0 to 5 index scheme as the deal buckets. For example,
         * VISIT_TIMES_SIX_TO_TEN is 4.
         */
        const val VISIT_TIMES_ONE = 0
        const val VISIT_TIMES_TWO = 1
        const val VISIT_TIMES_THREE = 2
        const val VISIT_TIMES_FOUR_TO_FIVE = 3
        const val VISIT_TIMES_SIX_TO_TEN = 4
        const val VISIT_TIMES_OVER_TEN = 5

    }

    /**
     * Each nested interface only groups constants in its companion object. BUNDLE_KEY.STATE_CODE
     * is a string key and is separate from the STATE_CODE interface below.
     */
    interface BUNDLE_KEY {
        companion object {
            const val STATE_CODE = "STATE_CODE"
            const val STATE_NAME = "STATE_NAME"
        }
    }

    /**
     * REGISTER_OTHER is -1, outside the 0 to 4 range that the other module ids use.
     */
    interface MODULE_ID_TYPE {
        companion object {
            const val REGISTER = 0
            const val BASE_INFO = 1
            const val PURCHASE_INTENTION = 2
            const val RECEPTION_RECORD = 3
            const val REGISTER_OTHER = -1
            const val RECORD_OF_RETURN_VISIT = 4
        }
    }

    /**
     * This is a three-state result code: 0 for ok, 1 for empty and 2 for error.
     */
    interface STATE_CODE {
        companion object {
            const val STATE_OK = 0
            const val STATE_NULL = 1
            const val STATE_ERROR = 2
        }
    }

    /**
     * Field-kind codes run from 0 to 14 with no gaps. MULTI_SELECTION (4) and MULTI_SELECT (13)
     * are different codes, so pick the one the form logic expects.
     */
    interface CUSTOM_VIEW_TYPE {
        companion object {
            const val INLINE_TEXT = 0
            const val MULTILINE_TEXT = 1
            const val SINGLE_DROP_DOWN_LIST = 2
            const val SINGLE_SELECTION = 3
            const val MULTI_SELECTION = 4
            const val DATE = 5
            const val TIME = 6
            const val HEAD_PICTURE = 7
            const val PHONE = 8
            const val MAIL = 9
            const val MULTI_PHONE =10
            const val MULTI_PICTURE = 11
            const val DEAL_RATE = 12
            const val MULTI_SELECT = 13
            const val REFERER = 14
        }
    }
}
