package com.teldatro.enums

/**
 * Codes 1–9 name actions and multiples of 100 name categories, so the two ranges never overlap.
 */
object MemberDetailsMoreCategory {

    //成员数据 ما هي البيانات من الأعضاء
    const val sales_log = 1//跟进记录 سجلات المتابعة
    const val register_member = 2//新增用户 قم بإضافة مستخدم
    const val bind_member = 3//绑定会员 ربط الأعضاء
    const val is_member = 4//设为会员 كعضو
    const val integral = 7//积分 نقاط
    const val coupons = 8//优惠券 قسيمة
    const val remarks = 9//备注 ملاحظات

    //会员分类 تصنيف الأعضاء
    const val MEMBER_NEW = 100//新加入的 الأعضاء الجدد
    const val MEMBER_MEMBER = 200//会员用户 عضو المستخدم
    const val MEMBER_EMPLOYEE = 300//员工用户 موظف المستخدم
    const val MEMBER_REGULAR_CUSTOMER = 400//普通用户 مستخدم عادي
    /**
     * Same value as MEMBER_RECEPTION_BOOK, so filtering by 500 matches both categories.
     */
    const val MEMBER_LIKE_EMPLOYEE = 500//类员工用户 معجبون من الموظفين

    //客户标记 علامة العميل
    const val phone = 5//电话 هاتف
    const val message = 6//消息 رسالة

    //接客记录 قائمة التجهيز
    const val MEMBER_RECEPTION_BOOK = 500 //会员 العضوية

}
