package com.teldatro.model.ai.event

//AI小镜云算法配置类
data class CloudAlgoConfig(
    //AI 模型 标签
     var appModelLabelVO: AppModelLabelVO?, //AI模型标签

     val applicationName: String?, //AI app业务代号
     val captureTime: Int, //采集图片时间(毫秒)
     val creater: String?, //创建人
     val depIds: String?, //"depIds": "123456", n,n=企业4.0组织架构ID
     val deviceId:Int, //监控ID
     val enterpriseId: Int, //企业ID
     val exeCategory: Int,//算法执行类型 EXCCATE_TIMES_TASK("4", "次数任务"),EXCCATE_SCHEDULE_TASK("3", "排班任务");
     var exeType: Int,//算法处理类型 EXETYPE_VIDEO("1", "视频流"),EXETYPE_PIC("2", "图片");
     val id: String?, //算法下发控制ID
    val isArea: Int, //是否开启区域限制(0 全局 1 区域)
    var isProcessing: Int, //是否开启(0 不开启 1开启)
    var judgmentType: Int, //判断模式(1 识别 2 不识别 【在做性别识别时 有值】)
    val modelIdentifier: String?, //模型标识  AI识别类型  (ALGO_TYPE_FALL 跌倒)详见：AICloudConfig
     var periodExecType: String?,  //MINUTE_TASK("Minute", "分钟"), DAY_TASK("Day", "天"), WEEK_TASK("Week", "周");
    var periodWeekList: List<Int>?, //周期执行周列表  如果选象的周执行 的周列表
     var periodMonthList: String?, //周期执行月列表

     var warningConf: Int?, //警告阈值(百分比【0-100）】)
    var appNotificationVO: AppNotificationVO?, //预警通知配置
    var areaJson: String?, //区域拉线
    var testItemList:List<TestItem> //子项表双向列表 单选   ALGO_TYPE_COMPREHENSIVE 睿眼通用检测综合

)
