/*
 * Pairs each member-details action with an Int code, a drawable and a string resource, and files
 * it under an Int category, so callers can pull the actions of one category. Entries take codes
 * and categories from MemberDetailsMoreCategory, while the companion filters against its own
 * copies of the same numbers, so the two sets must keep equal values or the filters find nothing.
 * Filtering walks values() in declaration order, so the order entries are written in here is the
 * order returned.
 */
package com.teldatro.enums

import com.teldatro.lib_common.R

/**
 * All four properties are var on enum singletons, so assigning one changes it for every user of
 * that entry.
 */
enum class MemberDetailsMoreEnum(var code: Int, var drawable: Int, var string: Int, var category: Int) {
    //成员数据 ما هي البيانات من الأعضاء
    NEW_CUSTOMER_SALES_LOG(MemberDetailsMoreCategory.sales_log, R.drawable.icon_member_details_more_sales_log, R.string.btn_member_sales_log, MemberDetailsMoreCategory.MEMBER_NEW),
    /**
     * code and category both come from MemberDetailsMoreCategory (the enum's companion repeats them).
     */
    NEW_CUSTOMER_REGISTER_MEMBER(MemberDetailsMoreCategory.register_member, R.drawable.icon_member_details_more_register_member, R.string.btn_member_register_member, MemberDetailsMoreCategory.MEMBER_NEW),
    NEW_CUSTOMER_BIND_MEMBER(MemberDetailsMoreCategory.bind_member, R.drawable.icon_member_details_more_bind_member, R.string.btn_member_bing_member, MemberDetailsMoreCategory.MEMBER_NEW),
    NEW_CUSTOMER_IS_MEMBER(MemberDetailsMoreCategory.is_member, R.drawable.icon_member_details_more_is_member, R.string.btn_member_is_member, MemberDetailsMoreCategory.MEMBER_NEW),

    //客户标记 علامة العميل
    MEMBER_PHONE(MemberDetailsMoreCategory.phone, R.drawable.icon_member_details_more_phone, R.string.btn_member_phone, MemberDetailsMoreCategory.MEMBER_MEMBER),
    MEMBER_MESSAGE(MemberDetailsMoreCategory.message, R.drawable.icon_member_details_message, R.string.btn_member_message, MemberDetailsMoreCategory.MEMBER_MEMBER),

    //接客记录 قائمة التجهيز
    MEMBER_RECEPTION_BOOK_DETAILS(MemberDetailsMoreCategory.remarks, R.drawable.icon_member_details_more_sales_log, R.string.btn_member_register, MemberDetailsMoreCategory.MEMBER_RECEPTION_BOOK),
    /**
     * Codes repeat across categories, phone 5 here and in MEMBER_PHONE, so an entry is told apart
     * by code and category together, not by code alone.
     */
    MEMBER_RECEPTION_BOOK_MEMBER_PHONE(MemberDetailsMoreCategory.phone, R.drawable.icon_member_details_more_phone, R.string.btn_member_phone, MemberDetailsMoreCategory.MEMBER_RECEPTION_BOOK),
    MEMBER_RECEPTION_BOOK_MEMBER_MESSAGE(MemberDetailsMoreCategory.message, R.drawable.icon_member_details_message, R.string.btn_member_message, MemberDetailsMoreCategory.MEMBER_RECEPTION_BOOK),

    ;

    companion object {

        const val sales_log = 1//跟进记录 سجلات المتابعة
        const val register_member = 2//新增用户 قم بإضافة مستخدم
        const val bind_member = 3//绑定会员 ربط الأعضاء
        const val is_member = 4//设为会员 كعضو
        const val integral = 7//积分 نقاط
        const val coupons = 8//优惠券 قسيمة
        const val remarks = 9//备注 ملاحظات

        const val MEMBER_NEW = 100//新加入的 الأعضاء الجدد
        const val MEMBER_MEMBER = 200//会员用户 عضو المستخدم
        const val MEMBER_EMPLOYEE = 300//员工用户 موظف المستخدم
        const val MEMBER_REGULAR_CUSTOMER = 400//普通用户 مستخدم عادي
        const val MEMBER_LIKE_EMPLOYEE = 500//类员工用户 معجبون من الموظفين

        const val phone = 5//电话 هاتف
        const val message = 6//消息 رسالة

        /**
         * MEMBER_RECEPTION_BOOK and MEMBER_LIKE_EMPLOYEE both equal 500, so asking for either
         * category returns the same three reception-book entries.
         */
        const val MEMBER_RECEPTION_BOOK = 500 //会员 العضوية


        /**
         * 获取会员按钮枚举
         */
        val memberList: List<MemberDetailsMoreEnum>
            get() {
                // Builds a fresh list on every read; with the current entries it yields
                // MEMBER_PHONE, then MEMBER_MESSAGE.
                val list: MutableList<MemberDetailsMoreEnum> = ArrayList()
                for (mdme in MemberDetailsMoreEnum.values()) {
                    if (mdme.category == MEMBER_MEMBER) {
                        list.add(mdme)
                    }
                }
                return list
            }


        /**
         * 获取枚举类型
         */
        fun getTypeList(type: Int): List<MemberDetailsMoreEnum> {
            // A category no entry uses, such as MEMBER_EMPLOYEE 300, gives an empty list, not
            // null; getTypeList(MEMBER_NEW) gives the four NEW_CUSTOMER_ entries.
            val list: MutableList<MemberDetailsMoreEnum> = ArrayList()
            for (mdme in MemberDetailsMoreEnum.values()) {
                if (mdme.category == type) {
                    list.add(mdme)
                }
            }
            return list
        }
    }
}
