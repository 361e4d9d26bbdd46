/*
 * Maps each app module to a numeric code, a module name, a category group, a title string and two
 * icons, and finds any of these from a code or a name. Every static lookup walks values() in
 * declaration order and returns the first match, so where two entries share a code (11, 24, 66 and
 * 87) the earlier entry wins. A failed lookup returns MANAGER_ALARM's resources, or -100 for codes
 * and categories. The int constants repeat either an entry's code or a category value, for
 * comparing with getCode() or getCategory() results. The fields are public and have setters, so
 * changing one constant affects every later lookup in the process.
 */
package com.teldatro.enums;

import com.teldatro.lib_common.R;

/**
 * Constants are built through the constructor below with arguments in the order code, list icon,
 * title string, category, module name, alternate icon; the code and name lookups scan the
 * constants in the order written here.
 */
public enum  ManagerEnum {
    /**
     * Category 400 matches SHOP_AFFAIRS, and this entry's resources are also the fallback for
     * every icon and title lookup that finds no match.
     */
    MANAGER_ALARM(1, R.drawable.gl_bj, R.string.btn_manage_alarm,400, "ALARM",R.drawable.function_icon_bj),
    MANAGER_TASKS(2, R.drawable.gl_dbd, R.string.message_issue_title,100,"PROBLEM",R.drawable.function_icon_dbd),
    MANAGER_CHECK_SCENE(3, R.drawable.gl_djzx, R.string.message_dj_title,100,"CHECK",R.drawable.function_icon_djzx),
    MANAGER_HANDOVER_BOOK(4, R.drawable.gl_gzq, R.string.btn_manage_jiaojieben,300, "HANDOVER_BOOK",R.drawable.function_icon_gzq),
    MANAGER_CUSTOMER_FLOW(5, R.drawable.gl_kl, R.string.btn_manage_keliu,200,"OLD_CUSTOMER_FLOW",R.drawable.function_icon_kl),
    MANAGER_POS_INPUT(6, R.drawable.gl_poslr, R.string.btn_manage_pos,400,"POS_INPUT",R.drawable.function_icon_posll),
    MANAGER_SIGN_IN(7, R.drawable.gl_qd, R.string.sign_title,300,"SIGN_IN",R.drawable.function_icon_qd),
    MANAGER_HOT_SPOT(8, R.drawable.gl_rdfx, R.string.btn_manage_redian,200,"HOTSPOT",R.drawable.function_icon_rdfx),
    MANAGER_SHOP_INSPECTION(9, R.drawable.gl_xcxd, R.string.btn_manage_xianxun,100,"SHOP_INSPECTION",R.drawable.function_icon_xcxd),
    MANAGER_PICTURES(10, R.drawable.gl_tpzx, R.string.btn_manage_picture,300,"PHOTO",R.drawable.function_icon_tpzx),
    MANAGER_DASH_BOARD(11, R.drawable.gl_ybp, R.string.message_bb_title,200,"DASH_BOARD",R.drawable.function_icon_ybp),
    /**
     * Shares code 11 with MANAGER_DASH_BOARD, so getDrawable(11) and getString(11) return that
     * earlier entry's icon and title; only the name "DASH_BOARD_NEW" reaches this entry.
     */
    MANAGER_DASH_BOARD_NEW(11, R.drawable.gl_xybp, R.string.message_bb_title2,200,"DASH_BOARD_NEW",R.drawable.function_icon_xybp),
    MANAGER_ONLINE_INSPECTION(12, R.drawable.gl_ycxd, R.string.btn_manage_xianxun_video,100,"ONLINE_INSPECTION",R.drawable.function_icon_ycxd),
    MANAGER_SHAKE_INSPECTION(13, R.drawable.gl_yiyxd, R.string.message_xunjian_title,100,"SHAKE_INSPECTION",R.drawable.function_icon_yyyxd),
    MANAGER_PALM_SCHOOL(14, R.drawable.gl_zsxy, R.string.btn_manage_live,300,"TRAINING",R.drawable.function_icon_zsxy),
    MANAGER_CHECK_SETTING(15, R.drawable.gl_djpz, R.string.btn_manage_check_setting,100,"CHECK_CONFIG",R.drawable.function_icon_djpz),
    MANAGER_SCORES(16, R.drawable.gl_jfgl, R.string.manage_score,300,"INTEGRAL",R.drawable.function_icon_jfgl),
    MANAGER_CUSTOMER_FEEDBACK(17, R.drawable.gl_gkyj, R.string.btn_manage_customer_feedback,400,"CUSTOMER_FEEDBACK",R.drawable.function_icon_gkyj),
    /**
     * Category -100 is also the value getCategoryId returns on a miss, so getCategoryId(18) and
     * getCategoryId for an unknown code both give -100; the alternate icon is the same as the list
     * icon.
     */
    MANAGER_PERSON_FACE(18, R.drawable.gl_rlsb, R.string.face_title,-100,"",R.drawable.gl_rlsb),
    MANAGER_MEMBER(20, R.drawable.gl_hy_message, R.string.member_ship_manager_title,500,"FACE_PERSONNEL_MGMT",R.drawable.function_icon_hy),
    /**
     * Like MANAGER_PERSON_FACE, category -100 and the list icon reused as the alternate icon.
     */
    MANAGER_XUNGEN(22, R.drawable.gl_hy, R.string.btn_manage_xungen,-100,"",R.drawable.gl_hy),
    MANAGER_CUSTOMER_REPORT(23, R.drawable.gl_rlsb, R.string.membership_chart,200,"CUSTOMER_REPORT",R.drawable.function_icon_hybb),
    MANAGER_INSPECTION_REPORT(24, R.drawable.gl_xdbb, R.string.cruise_record_chart,200,"REPORT",R.drawable.function_icon_xdbb),
    /**
     * Shares code 24 with MANAGER_INSPECTION_REPORT: getCode("SHOP_INSPECTION_RECORDS") returns
     * 24, but looking up 24 again yields the other entry's icon and title, so going from name to
     * code and back does not return here.
     */
    MANAGER_SHOP_INSPECTION_RECORDS(24, R.drawable.gl_xdjl, R.string.cruise_shop_history,200,"SHOP_INSPECTION_RECORDS",R.drawable.function_icon_xdjl),
    MANAGER_MEMBER_SALES_REPORT(25, R.drawable.gl_yxbb, R.string.activities_sales_report,200,"MARKETING_REPORT",R.drawable.function_icon_yxbb),
    MANAGER_TICKET_TRACK(26, R.drawable.gl_icon_ascend, R.string.ticket_track,400,"TRACK",R.drawable.function_icon_zs),
    MANAGER_SHOP_PAGER(27, R.drawable.gl_db, R.string.shop_report_title,300,"SHOPPAPER",R.drawable.function_icon_db),
    MANAGER_CALENDAR(29, R.drawable.glmk_ico_calendar, R.string.gl_task, 300,"TASK",R.drawable.function_icon_rw),
    MANAGER_DATA_CENTER(31, R.drawable.gl_sjbb, R.string.data_center_title,200,"DATA_CENTER",R.drawable.function_icon_sjzx),
    MANAGER_CRM(32, R.drawable.gl_crm, R.string.manager_crm,300,"CRM",R.drawable.function_icon_crm),
    MANAGER_FILE(33, R.drawable.filemanage, R.string.filemanage,300,"FILES",R.drawable.function_icon_dzjq),
    MANAGER_MEMBER_MESSAGE(35, R.drawable.gl_hy, R.string.member_ship_message_title,500,"FACE_CUSTOMER",R.drawable.function_icon_jdgk),
    MANAGER_FACE_RECEPTION_BOOK(39, R.drawable.gl_jdb, R.string.member_ship_reception_book,500,"CUSTOMER_INFORMATION",R.drawable.function_icon_jdb),
    MANAGER_CAR_FLOW(41, R.drawable.glmk_ico_traffic, R.string.car_flow,800,"TRAFFIC_FLOW",R.drawable.function_icon_cll),
    MANAGER_AI_CHECK(42, R.drawable.ai_check, R.string.ai_check,100,"AI_CHECK",R.drawable.function_icon_zndj),
    MANAGER_BLACKLIST(43, R.drawable.ico_blacklist, R.string.gl_blacklist,500,"BLACKLIST_APP",R.drawable.function_icon_hmd),
    MANAGER_SELECT_TOOLS(44, R.drawable.ico_sbxx, R.string.gl_select_tools,300,"SELECT_TOOLS",R.drawable.function_icon_sbxx),
    MANAGER_SHOP_PAPER_REPORT(45, R.drawable.ico_dbyx, R.string.shop_paper_report,300,"SHOPPAPER_REPORT",R.drawable.function_icon_dbyx),
    MANAGER_CUSTOMER_FLOW_NEW(46, R.drawable.gl_klnew, R.string.btn_manage_keliu_new,200,"NEW_CUSTOMER_FLOW",R.drawable.function_icon_klnew),
    /**
     * Code 56 appears before 51, so the codes are not in ascending order; the lookups scan
     * linearly and do not depend on the order of the code values.
     */
    MANAGER_ATTENDENCE_SHIFT(56, R.drawable.gl_kqpb, R.string.store_home_title_attendence,300,"ATTENDENCE_SHIFT",R.drawable.gl_kqpb_blank),
    MANAGER_STORE_PLAN(51, R.drawable.ico_jhxd, R.string.cruise_shop_plan,100,"STORE_PLAN_APP",R.drawable.function_icon_jhxd),
    MANAGER_YUNJI(57, R.drawable.ico_wdyj, R.string.btn_manage_wdyj,700,"YUNJI",R.drawable.function_icon_wdyj),
    MANAGER_YUNJI_ORDER(58, R.drawable.ico_wdyj_dd, R.string.btn_manage_wdyj_order,700, "YUNJI_ORDER",R.drawable.function_icon_wdyj_dd),
    MANAGER_YUNJI_MALL(60, R.drawable.ico_wdyj_qy, R.string.btn_manage_wdyj_mall,700,"YUNJI_MALL",R.drawable.function_icon_wdyj_qy),
    MANAGER_YUNJI_GOODS(61, R.drawable.ico_wdyj_goods, R.string.btn_manage_wdyj_goods,700,"YUNJI_GOODS",R.drawable.function_icon_wdyj_goods),
    MANAGER_YUNJI_DATA_ANALY(62, R.drawable.ico_wdyj_sjfx, R.string.btn_manage_wdyj_data_analy,700,"YUNJI_DATA_ANALY",R.drawable.function_icon_wdyj_sjfx),
    MANAGER_YUNJI_PROMOTION(63, R.drawable.ico_wdyj_yxtg, R.string.btn_manage_wdyj_promotion,700,"YUNJI_PROMOTION",R.drawable.function_icon_wdyj_yxfx),
    MANAGER_YUNJI_CUSTOMER_ANALY(64, R.drawable.ico_wdyj_fkfx, R.string.btn_manage_wdyj_customer_analy,700,"YUNJI_CUSTOMER_ANALY",R.drawable.function_icon_wdyj_fkfx),
    MANAGER_YUNJI_SHOP(65, R.drawable.ico_wdxd, R.string.str_my_small_shop,700,"YUNJI_MY_SHOP",R.drawable.function_icon_wdxd),
    MANAGER_YUNJI_INCOME(66,R.drawable.ico_wdyj_mdsr,R.string.str_my_shop_income,700,"YUNJI_INCOMING",R.drawable.function_icon_wdyj_mdsr),
    /**
     * Shares code 66 with MANAGER_YUNJI_INCOME, so code lookups for 66 return the income entry;
     * use the name "YUNJI_LIVE" to reach this one.
     */
    MANAGER_YUNJI_LIVE(66,R.drawable.ico_wdyj_mdzb,R.string.str_my_shop_live,700,"YUNJI_LIVE",R.drawable.function_icon_wdyj_mdzb),
    MANAGER_TICKET_ABNORMAL(67, R.drawable.gl_icon_abnormal, R.string.abnormal_order_title,400,"POS_WARNING",R.drawable.function_icon_abnormal),
    MANAGER_STORE_ACHIEVEMENT(68,R.drawable.icon_mdyj,R.string.btn_store_achievement,800,"STORE_PERFORMANCE",R.drawable.function_icon_mdyj),
    MANAGER_ABNORMAL_SERVICE(69,R.drawable.icon_ycfw,R.string.btn_abnormal_service,800,"SERVICE_ERROR",R.drawable.function_icon_ycfw),
    MANAGER_WORKSHOP_MONITOR(70,R.drawable.icon_dzkg,R.string.btn_work_shop_monitor, 800,"WORKSHOP_MONITOR",R.drawable.function_icon_yjkd),
    MANAGER_CREATE_ORDER(71,R.drawable.icon_yjkd,R.string.btn_create_order,800,"CREATE_ORDER",R.drawable.function_icon_yjkd_1),
    MANAGER_ORDER_MGMT(72,R.drawable.icon_gdgl,R.string.btn_order_manage,800,"WORK_ORDERS",R.drawable.function_icon_gdgl),
    MANAGE_QUEUE_REMIND(73, R.drawable.ico_syfs, R.string.queue_remind,100,"QUEUE_REMIND",R.drawable.function_icon_syfs),
    MANAGER_INTELLIGENT_CONTROL(74,R.drawable.ico_zkpt,R.string.str_intelligent_control,400,"IOT_INTELLIGENT_CONTROL",R.drawable.function_icon_zkpt),
    MANAGER_VISIT_BOOK(75,R.drawable.ic_visit_customer,R.string.str_visit_customer,1000,"SMART_SCENE_VISIT_BOOK",R.drawable.function_visit_customer),
    MANAGER_MY_CLIENT(76,R.drawable.ic_mine_customer,R.string.str_mine_customer,1000,"SMART_SCENE_MY_CLIENT",R.drawable.function_mine_customer),
    MANAGER_SIGNED_CLIENT(77,R.drawable.ic_closed_deal,R.string.str_closed_done_customer,1000,"SMART_SCENE_SIGNED_CLIENT",R.drawable.function_closed_deal),
    MANAGER_PERSONNEL_MANAGE(78,R.drawable.ic_person_manager,R.string.str_person_manager,1000,"SMART_SCENE_PERSONNEL_MANAGE",R.drawable.function_person_manager),
    MANAGER_WORK_STATUS_MGMT(79,R.drawable.ic_work_status_manager,R.string.str_work_status_manager,1000,"SMART_SCENE_WORK_STATUS_MGMT",R.drawable.function_work_status_manager),
    MANAGER_YUNJI_MALL_ORDER_MANAGE(80,R.drawable.ico_wj_dd,R.string.str_yunji_order,900,"YUNJI_MALL_ORDER_MANAGE",R.drawable.function_icon_wj_dd),
    MANAGER_MEMBER_ALOZI(81,R.drawable.dzjq,R.string.str_alozi,200,"ELECTRONIC_PRICE_TIG",R.drawable.function_icon_dzjq),
    MANAGER_AI_WARNING(82, R.drawable.ico_aiycbj, R.string.ai_cruise_shop,1100,"AI_PENDING_ORDER",R.drawable.function_icon_aiycbj),
    MANAGER_AI_CHECK_CONFIG(83, R.drawable.ico_aidjpz, R.string.ai_check_configuration,1100,"AI_CHECK_CONFIG",R.drawable.function_icon_aidjpz),
    MANAGER_SPEECH_RECOGNITION(84, R.drawable.ico_yisb, R.string.voice_identify,1100,"VOICE",R.drawable.function_icon_yisb),
    MANAGER_VIDEO_QUERY(85,R.drawable.gl_spcx,R.string.str_video_query, 800,"VIDEO_QUERY",R.drawable.function_icon_spcx),
    MANAGER_SMART_SHOP_SYNTHESIS_ANALYSIS(86,R.drawable.icon_zhfx,R.string.comprehensive_analysis, 800,"SMART_SHOP_SYNTHESIS_ANALYSIS",R.drawable.function_icon_zhfx),
    MANAGER_DISPLAY_CENTER(87,R.drawable.icon_clzx, R.string.display_center,100,"DISPLAY_CENTER",R.drawable.function_icon_clzx),
    /**
     * Shares code 87 with MANAGER_DISPLAY_CENTER, so getCategoryId(87) returns 100 while
     * getCategoryId("YUNJI_MALL_CUSTOMER") returns 1200.
     */
    MANAGER_CUSTOMER_MANAGER(87, R.drawable.ico_khgl, R.string.str_customer_manager,1200,"YUNJI_MALL_CUSTOMER",R.drawable.function_ico_khgl),
    MANAGER_YUNJI_MALL_DATA(88, R.drawable.ico_sjtj, R.string.str_data_statistics,1300,"YUNJI_MALL_DATA",R.drawable.function_ico_sjtj),
    MANAGER_YUNJI_MALL_DISTRIBUTION(89, R.drawable.ico_fxzx, R.string.str_distribution_center,1400,"YUNJI_MALL_DISTRIBUTION",R.drawable.function_ico_fxzx),
    MANAGER_WORK_ORDER(90, R.drawable.ico_gd, R.string.str_customer_service,1400,"CUSTOMER_SERVICE",R.drawable.function_ico_gd),
    MANAGER_inspection_task(91,R.drawable.ico_rwxq, R.string.task_details,1400,"REPORT_DETAILS_TASK_DETAILS",R.drawable.function_icon_rwxq),
    MANAGER_SHOP_DETECTIVE(92, R.drawable.ico_td, R.string.str_shop_detective,1500,"SHOP_AGENT",R.drawable.function_icon_td),
    MANAGER_DISTRIBUTE_ORDER(93, R.drawable.ico_wdfxdd, R.string.distribute_order,1600,"YUNJI_MALL_MY_DISTRIBUTION",R.drawable.ico_wdfxdm),
    MANAGER_AI_DISPLAY_CENTER(94,R.drawable.ico_cl,R.string.string_display_comparison,1100,"AI_MEDICAL_DISPLAY",R.drawable.function_icon_cl),
    MANAGER_TRACK_SALES_RANKING(95, R.drawable.icon_manage_sales_top, R.string.sales_name_manage,400,"TRACK_SALES_RANKING",R.drawable.icon_manage_sales_top_new),
    MANAGER_SHOP_INTROSPECTION(96, R.drawable.ico_mdzj, R.string.stores_introspection,100,"SHOP_INTROSPECTION",R.drawable.function_icon_mdzj),
    MANAGER_AI_RECOGNITION_EXAM(97, R.drawable.ico_dbdsh, R.string.ai_abnormal_warn,1100,"AI_RECOGNITION_EXAM",R.drawable.function_icon_dbdsh),
    MANAGER_APPROVAL_APP(98, R.drawable.icon_shenpi, R.string.handover_approve,300,"APPROVAL_APP",R.drawable.function_icon_shenpi),
    MANAGER_AI_CHECK_ITEM_CONFIG(99, R.drawable.icon_aixdyy, R.string.ai_cruise_application,1100,"AI_CHECK_ITEM_CONFIG_APP",R.drawable.function_icon_aixdyy);


    /**
     * Matched with == by the int overloads; several codes occur twice, so the value does not
     * identify one entry.
     */
    public int code ;
    public int drawableId;
    public int stringId;
    /**
     * Matched with equals by the String overloads, which is exact and case-sensitive: "alarm" does
     * not find MANAGER_ALARM.
     */
    public String moduleName;
    /**
     * Returned only by getOtherDrawable.
     */
    public int drawableOther;
    /**
     * Group value compared against the category constants, such as PATROL_SHOP (100) or AI (1100),
     * not against codes.
     */
    public int category;

    /**
     * Category value, not a code; MANAGER_HANDOVER_BOOK, MANAGER_SIGN_IN and MANAGER_CRM are among
     * the entries that carry 300.
     */
    public static final  int OA         = 300 ;

    /**
     * Equals the code of MANAGER_SHOP_PAGER, so it can be passed to getDrawable(int) or
     * getString(int) or compared with getCode().
     */
    public static final  int ShopPaper  = 27;

    public static final  int HandOver   = 4;

    public static final  int Score      = 16;

    public static final  int Feedback   = 17;

    /**
     * Category of MANAGER_ALARM, MANAGER_POS_INPUT, MANAGER_TICKET_TRACK and other entries written
     * with 400.
     */
    public static final  int SHOP_AFFAIRS   = 400 ;

    public static final  int Pos        = 6;

    public static final  int Ticket     = 26;

    public static final  int Qiandao    = 7;

    public static final  int Keliu      = 5;

    /**
     * Category value carried by MANAGER_DISTRIBUTE_ORDER only.
     */
    public static final int MY_DISTRIBUTE_ORDER =1600 ;

    /**
     * Category 200, shared by the report and flow entries such as MANAGER_DASH_BOARD and
     * MANAGER_DATA_CENTER.
     */
    public static final  int REPORT_FORM   = 200 ;

    /**
     *报表
     */
    public static final  int BaoBiao    = 11;

    /**
     *热点
     */
    public static final  int ReDian     = 8;

    /**
     *视频巡店
     */
    public static final  int CruiseVideo= 12;

    /**
     *巡店
     */
    public static final  int XianXun    = 9;

    /**
     *图片
     */
    public static final  int TuPian     = 10;

    /**
     *抽检
     */
    public static final  int ChouJian   = 13;

    /**
     *掌柜学院
     */
    public static final  int CreateLive = 14;

    /**
     * 点检设置
     */
    public static final  int CheckSetting = 15;

    /**
     * 点检
     */
    public static final  int DianJian      =  3;

    /**
     * Code of MANAGER_PERSON_FACE; since that entry's category is -100, getCategoryId(PersonFace)
     * returns the same value as a miss.
     */
    public static final  int PersonFace   =  18;

    /**
     * 会员
     */
    public static final  int Member   =  20;

    /**
     * 会员销售报表
     */
    public static final  int  SalesReport    = 25;

    /**
     * 巡跟记录
     */
    public static final  int Xungen    = 22;

    /**
     * 会员报表
     */
    public static final  int CustomerReport    = 23;

    /**
     * 巡店统计
     */
    public static final  int InspectionReport    = 24;

    /**
     *日历
     */
    public static final int Calendar           = 29;
    /**
     *数据中心
     */
    public static final int DataCenter         = 31;

    /**
     * Code of MANAGER_CRM, whose category is 300.
     */
    public static final int Crm                = 32;
    /**
     *文件
     */
    public static final int File               = 33;

    public static final int Precision               = 34;

    /**
     *会员显示
     */
    public static final int MemberMessage               = 35;

    /**
     * 止损
     */
    public static final  int StopLoss    = 36;

    /**
     *接待本
     */
    public static final int ReceptionBook       = 39;

    /**
     * Category 700, carried by the MANAGER_YUNJI entries from MANAGER_YUNJI through
     * MANAGER_YUNJI_LIVE.
     */
    public static final int SHOP_ONLINE         = 700;

    /**
     * 异常单预警
     */
    public static final int AbnormalOrder                  =  67;

    /**
     * Category 800, carried by entries such as MANAGER_CAR_FLOW, MANAGER_WORKSHOP_MONITOR and
     * MANAGER_VIDEO_QUERY.
     */
    public static final int SMART_WORK_SHOP = 800;

    /**
     * 智能场景
     */
    public static final int SMART_SCENE                  = 1000;

    public static final int THIRD_PARTY=600;

    /**
     * Category 500, carried by MANAGER_MEMBER, MANAGER_MEMBER_MESSAGE, MANAGER_FACE_RECEPTION_BOOK
     * and MANAGER_BLACKLIST.
     */
    public static final int MANAGE_MEMBER=500;
    /**
     * Category 1100, carried by the AI entries such as MANAGER_AI_WARNING and
     * MANAGER_SPEECH_RECOGNITION.
     */
    public static final int AI=1100;

    /**
     * Category 100, carried by the inspection and check entries such as MANAGER_TASKS and
     * MANAGER_AI_CHECK.
     */
    public static final int PATROL_SHOP=100;

    /**
     * 云集订单
     */
    public static final int  YUNJI_MALL_ORDER              = 900;

    /**
     * 黑名单
     */
    public static final int  Blacklist              = 43;

    /**
     * 我的客户
     */
    public static final int  YUNJI_CUSTOMER         = 1200;

    /**
     * Category 1300, carried only by MANAGER_YUNJI_MALL_DATA.
     */
    public static final int  YUNJI_DATA         = 1300;

    /**
     * 分销中心
     */
    public static final int  YUNJI_DISTRIBUTION         = 1400;
    /**
     * 门店侦探
     */
    public static final int  SHOP_DETECTIVE             = 1500;

    /**
     * Stores the arguments as given; each constant is built once when the class loads, so these
     * are only the starting values that the setters below may overwrite.
     */
    private ManagerEnum(int code, int drawableId, int stringId,int category,String moduleName ,int drawableOther) {
        this.code = code;
        this.drawableId = drawableId;
        this.stringId = stringId;
        this.category = category;
        this.moduleName=moduleName;
        this.drawableOther = drawableOther;
    }

    public int getCategory() {
        return category;
    }

    /**
     * Writes the shared constant, so from then on getCategoryId returns the new value for this
     * entry's code and name everywhere in the process.
     */
    public void setCategory(int category) {
        this.category = category;
    }

    public int getCode() {
        return code;
    }

    /**
     * Changing a code can create or remove a shared code, and so changes which entry the int
     * lookups return.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public int getDrawable() {
        return drawableId;
    }

    /**
     * The new icon is also returned by getDrawable(int) and getDrawable(String) from then on; on
     * MANAGER_ALARM it changes the fallback for every miss.
     */
    public void setDrawable(int drawableId) {
        this.drawableId = drawableId;
    }

    public int getString() {
        return stringId;
    }

    public void setString(int stringId) {
        this.stringId = stringId;
    }


    public String getModuleName(){
        return moduleName;
    }

    /**
     * The name lookups call equals on each entry's name, so a null set here throws
     * NullPointerException whenever a scan reaches this entry without an earlier match.
     */
    public void setModuleName(String moduleName){
        this.moduleName=moduleName;
    }

    public int getDrawableOther() {
        return drawableOther;
    }

    public void setDrawableOther(int drawableOther) {
        this.drawableOther = drawableOther;
    }

    /**
     * 根据加载的enum的code判断返回结果
     * @param code
     * @return
     */
    public static int getDrawable(int code){
        // values() returns a fresh array on each call, and the scan stops at the first equal code;
        // with no match the alarm icon is returned, so an unknown code such as 0 gives the same
        // result as code 1.
        ManagerEnum[] managerEnums = ManagerEnum.values();
        for(ManagerEnum managerEnum : managerEnums){
            if(managerEnum.getCode() == code){
                return managerEnum.getDrawable();
            }
        }
        return ManagerEnum.MANAGER_ALARM.getDrawable();
    }

    /**
     * 根据加载的enum的code判断返回结果
     * @param code
     * @return
     */
    public static int getString(int code){
        // Same scan as getDrawable(int); an unknown code yields MANAGER_ALARM's title string.
        ManagerEnum[] managerEnums = ManagerEnum.values();
        for(ManagerEnum managerEnum : managerEnums){
            if(managerEnum.getCode() == code){
                return managerEnum.getString();
            }
        }
        return ManagerEnum.MANAGER_ALARM.getString();
    }

    /**
     * Tells a real match from the alarm fallback of getDrawable(int) and getString(int), which
     * cannot show a miss.
     */
    public static boolean hasTheEnum(int code){
        ManagerEnum[] managerEnums = ManagerEnum.values();
        for(ManagerEnum managerEnum : managerEnums){
            if(managerEnum.getCode() == code){
               return true;
            }
        }
        return false;
    }

    /**
     * Returns -100 on a miss; for code 24 it returns 200, the category of
     * MANAGER_INSPECTION_REPORT, the first entry with that code.
     */
    public static int getCategoryId(int code){
        ManagerEnum[] managerEnums = ManagerEnum.values();
        for(ManagerEnum managerEnum : managerEnums){
            if(managerEnum.getCode() == code){
                return managerEnum.getCategory();
            }
        }
        return -100;
    }

    /**
     * 根据加载的enum的modulename判断返回结果
     * @param moduleName
     * @return
     */
    public static int getCode(String moduleName){
        // The entry's name is the receiver of equals, so a null argument matches nothing and
        // yields -100; for "SHOP_INSPECTION_RECORDS" it returns 24.
        ManagerEnum[] managerEnums = ManagerEnum.values();
        for(ManagerEnum managerEnum : managerEnums){
            if(managerEnum.getModuleName().equals(moduleName)){
                return managerEnum.getCode();
            }
        }
        return -100;
    }

    /**
     * Exact name match; an unknown or null name gives MANAGER_ALARM's list icon.
     */
    public static int getDrawable(String moduleName){
        ManagerEnum[] managerEnums = ManagerEnum.values();
        for(ManagerEnum managerEnum : managerEnums){
            if(managerEnum.getModuleName().equals(moduleName)){
                return managerEnum.getDrawable();
            }
        }
        return ManagerEnum.MANAGER_ALARM.getDrawable();
    }

    /**
     * Returns the alternate icon, with MANAGER_ALARM's alternate icon when no name matches.
     */
    public static int getOtherDrawable(String moduleName){
        ManagerEnum[] managerEnums = ManagerEnum.values();
        for(ManagerEnum managerEnum : managerEnums){
            if(managerEnum.getModuleName().equals(moduleName)){
                return managerEnum.getDrawableOther();
            }
        }
        return ManagerEnum.MANAGER_ALARM.getDrawableOther();
    }

    /**
     * Exact name match; an unknown or null name gives MANAGER_ALARM's title string.
     */
    public static int getString(String moduleName){
        ManagerEnum[] managerEnums = ManagerEnum.values();
        for(ManagerEnum managerEnum : managerEnums){
            if(managerEnum.getModuleName().equals(moduleName)){
                return managerEnum.getString();
            }
        }
        return ManagerEnum.MANAGER_ALARM.getString();
    }

    /**
     * Only way to tell a real name from the alarm fallback of the other String overloads.
     */
    public static boolean hasTheEnum(String moduleName){
        ManagerEnum[] managerEnums = ManagerEnum.values();
        for(ManagerEnum managerEnum : managerEnums){
            if(managerEnum.getModuleName().equals(moduleName)){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns -100 on a miss; "AI_CHECK" gives 100 and "YUNJI_MALL_CUSTOMER" gives 1200, unlike
     * getCategoryId(87).
     */
    public static int getCategoryId(String moduleName){
        ManagerEnum[] managerEnums = ManagerEnum.values();
        for(ManagerEnum managerEnum : managerEnums){
            if(managerEnum.getModuleName().equals(moduleName)){
                return managerEnum.getCategory();
            }
        }
        return -100;
    }
}
