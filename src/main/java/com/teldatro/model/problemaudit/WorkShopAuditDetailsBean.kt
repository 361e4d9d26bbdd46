package com.teldatro.model.problemaudit

/**
swApplicationName	string
检测项名称

updateTime	string
修改时间

description	string
问题描述

imageUrl	string
图片地址

depId	int($int32)
车间id

result	string
问题情况

labelList	[...]
检测标准

areaLength	string
区域长度

testResult	[...]
检测结果

type	int($int32)
类型

id	int($int32)
id

reason	string
原因

stationId	int($int32)
工位id

areaWidth	string
区域宽度

effectiveArea	string
有效检测区域

resultStatus	int($int32)
判定结果状态

isArea	int($int32)
是否区域

depName	string
车间名

swApplicationId	int($int32)
检测项应用id
 */
data class WorkShopAuditDetailsBean(val areaLength: String?,
                                    val areaWidth: String?,
                                    val depId: Int,
                                    val depName: String?,
                                    val description: String?,
                                    val effectiveArea: String?,
                                    val id: Int,
                                    val imageUrl: String?,
                                    val isArea: Int,
                                    val labelList: List<TestStandardBean>?,
                                    val misdetectType: Int?,
                                    val reason: String?,
                                    val result: String?,
                                    val resultStatus: Int,
                                    val stationId: Int,
                                    val swApplicationId: Int,
                                    val swApplicationName: String?,
                                    val testResult: List<TestResultBean>?,
                                    val type: Int,
                                    val updateTime: String?,
                                    val operatorName: String?,
                                    val operateTime: String?,
                                    val stationName: String?,
                                    val misdetectItemList : List<String>?)
