/*
 * Groups the training module's shared constants into nested objects, one per concern: course
 * sorting and tags, message handler tags, survey, live, sign, study item and paper states,
 * fragment tags, relearn modes, a permission request code and preference names. All are
 * compile-time consts, so they are inlined where used and callers must be recompiled after a value
 * changes. String constants mostly spell their own name. Numeric codes are chosen per group and do
 * repeat across groups, so a code only means something alongside its group.
 */
package com.teldatro.train.constant

object  TrainConstants {
    /**
     * 课程分类筛选
     */
    object CurriculumFilter {

        /**
         * Each sort key's value equals its constant name, which keeps the three distinct as
         * strings.
         */
        const val SCORE_MORE = "SCORE_MORE"//评分优先
        const val LEARN_MORE = "LEARN_MORE"//学习最多
        const val LAST = "LAST"//最新
    }


    /**
     * 课程标签
     * TAG_ID_HISTORY 历史课程
     * TAG_ID_COLLECT 课程收藏
     */
    object CourseTag {
        /**
         * MODE is a string key, while the TAG_ID values are distinct ints 1 to 3, one per tag; the
         * two kinds are not interchangeable.
         */
        const val MODE = "MODE"
        const val TAG_ID_UPLOAD = 1
        const val TAG_ID_COLLECT = 2
        const val TAG_ID_HISTORY = 3
    }

   /**
     * 标签常用常量
     * */
   object MessageHandlerTag {

       //培训计划
       const val TYPE_LEVEL_PUSH = "TYPE_LEVEL_PUSH"
       const val TYPE_LEVEL_PUBLISH = "TYPE_LEVEL_PUBLISH"
       const val TYPE_POST_PUSH = "TYPE_POST_PUSH"
       const val TYPE_POST_PUBLISH = "TYPE_POST_PUBLISH"

       /**
        * Every tag in this group has a value that spells its own constant name, so a new tag stays
        * unique as long as its name is unique.
        */
       const val OFFLINE_LECTURER = "OFFLINE_LECTURER"
       const val OFFLINE_USER = "OFFLINE_USER"

       //门店培训进行中N
       const val TYPE_TRAININ_WORK = "TYPE_TRAININ_WORK"
       const val TYPE_TRAININ_WORK_AFTER = "TYPE_TRAININ_WORK_AFTER"
       const val TYPE_TRAINING_PASS_TYPE = "TYPE_TRAINING_PASS_TYPE"

       const val TYPE_APPROVAL_OBJ_TYPE = "TYPE_APPROVAL_OBJ_TYPE"

       //上下改
       const val TYPE_OPE_APPLY_TYPE = "TYPE_OPE_APPLY_TYPE"
       const val TYPE_OPEUP_EXAMINER_TYPE = "TYPE_OPEUP_EXAMINER_TYPE"
       const val TYPE_OPEUP_USER_TYPE = "TYPE_OPEUP_USER_TYPE"


       //试卷
       const val TYPE_TRAINING_PAPER_REVIEWER = "TYPE_TRAINING_PAPER_REVIEWER"
       const val TYPE_TRAINING_PAPER_EXAMINEE = "TYPE_TRAINING_PAPER_EXAMINEE"
       const val TYPE_TRAINING_WORK_REVIEWER = "TYPE_TRAINING_WORK_REVIEWER"

       const val TYPE_COURSE_SCH_OBJ_TYPE = "TYPE_COURSE_SCH_OBJ_TYPE"
       const val TYPE_TRAINING_COURSE_PUSH = "TYPE_TRAINING_COURSE_PUSH"

       const val TYPE_SHIFT_MAP_REMIND = "TYPE_SHIFT_MAP_REMIND"
       const val TYPE_TEAM_REMIND_MEMBER = "TYPE_TEAM_REMIND_MEMBER"

       //证书
       const val TYPE_CERTIFICATE_AWARD_TYPE = "TYPE_CERTIFICATE_AWARD_TYPE"

       const val TYPE_RESOURCE_SYSTEM = "TYPE_RESOURCE_SYSTEM"
       const val TYPE_PAPER_SYSTEM = "TYPE_PAPER_SYSTEM"
       const val TYPE_SELF_STUDY_USER = "TYPE_SELF_STUDY_USER"
   }

    /**
     * 问卷状态
     */
    object SurveyType {
        /**
         * States are the strings "1" to "4" in the order not-started, pending, finished, over, so
         * compare them with string values, not ints.
         */
        const val SURVEY_TYPE_NOT_START = "1"
        const val SURVEY_TYPE_PENDING = "2"
        const val SURVEY_TYPE_FINISH = "3"
        const val SURVEY_TYPE_OVER = "4"
    }

    /**
     * Codes do not follow declaration order: pending is 1, not-started 2 and finished 4, while ALL
     * uses -1 so it matches no real state code.
     */
    object LiveType {
        const val LIVE_TYPE_PENDING = 1
        const val LIVE_TYPE_FINISH = 4
        const val LIVE_TYPE_NOT_START = 2
        const val LIVE_TYPE_ALL = -1
    }

    /**
     * 直播状态
     */
    object LiveStatus {
        /**
         * Five distinct event codes, with member enter and exit and host leave and back paired as
         * consecutive values.
         */
        const val MEMBER_ENTER = 1 //成员进入直播
        const val MEMBER_EXIT = 2 //成员离开直播
        const val HOST_LEAVE = 3 //讲师离开
        const val HOST_BACK = 4 //讲师回到直播
        const val MEMBER_SEND_HERT = 5
    }


    object StudySignType {
        const val SIGN_NOT_RUNNING = 1
        const val SIGN_FINISH = 2
    }

    /**
     * HOST is an int code while ID_STATUS is a string key, so they are used in different kinds of
     * lookups.
     */
    object Identity {
        const val HOST = 1
        const val ID_STATUS = "id_status"
    }

    /**
     * 功能模块标签
     */
    object FUNCTIONS {

        const val TAG_ACTIVITY_MANAGEMENT = "TAG_ACTIVITY_MANAGEMENT"
        const val TAG_OFFLINE = "TAG_OFFLINE"
        const val TAG_STUDY_ITEM = "TAG_STUDY_ITEM"
        const val TAG_MAP = "TAG_MAP"
        const val TAG_TRAIN_MAP = "TAG_TRAIN_MAP"
        const val TAG_TRAIN_PLAN = "TAG_TRAIN_PLAN"
        const val TAG_TRAIN_PROGRAM = "TAG_TRAIN_PROGRAM"
        const val TAG_AUDIT_MANAGEMENT = "TAG_AUDIT_MANAGEMENT"
        const val TAG_AI = "TAG_AI"
        const val TAG_OPERATE = "TAG_OPERATE"
    }

    /**
     * 学习项状态
     */
    object StudyItemType {
        /**
         * Item states run 1 to 3 and share the same numbers as the sign and live codes, so they
         * are only meaningful within this group.
         */
        const val STUDY_ITEM_PENDING = 1
        const val STUDY_ITEM_FINISH = 2
        const val TAG_STUDY_OVER = 3
    }

    object FragmentShowTag {
        /**
         * Each tag string repeats its constant name, so the tags stay distinct from one another.
         */
        const val DialogConfirmDeleteDownloadTaskFragment = "DialogConfirmDeleteDownloadTaskFragment"
        const val DialogStudyAgainFragment = "DialogStudyAgainFragment"
        const val DOWNLOAD_TARGET = "DOWNLOAD_TARGET"
    }

    /**
     * 重学方式
     * RE_LEARN_MODE_GLOBAL 重学整个课次
     * RE_LEARN_MODE_STAGE 当前阶段重学
     */
    object RelearnMode {
        /**
         * STAGE is 1 and GLOBAL is 2, the reverse of the order they are declared in.
         */
        const val RE_LEARN_MODE_GLOBAL = 2
        const val RE_LEARN_MODE_STAGE = 1
    }

    object PermissionCode {
        const val WRITE_PERMISSION_REQ_CODE = 2
    }


    /**
     * 考试试卷状态
     * */
    object PaperStatus {
        const val STATUS_SHOW_RELEARN_TAG = 0 //表示在考试模块展示重学 Tag
        const val STATUS_SHOW_RELEARN_TIP_OP = 1 //表示学前须知页面展示重学弹窗
    }

    /**
     * SharedPreferences file of the training settings.
     */
    object PreferName {
        /**
         * All keys in DataKey live in this one preferences file, so renaming it makes earlier
         * stored settings unreachable under the new name.
         */
        const val SETTING = "SETTING"
    }

    /**
     * Keys stored in the training settings file.
     */
    object DataKey {
        // Whether the course player moves on to the next item by itself.
        const val AUTO_CHANGE = "AUTO_CHANGE"
    }
}
