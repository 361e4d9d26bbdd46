package com.teldatro.event.searchRecord

//搜索输入框--历史记录刷新
class RefreshSearchRecordEvent
