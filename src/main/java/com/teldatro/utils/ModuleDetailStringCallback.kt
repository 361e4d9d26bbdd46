package com.teldatro.utils

import com.teldatro.api.OnResponseCallback

// 组件详情回调
class ModuleDetailStringCallback : OnResponseCallback<String>()
