package com.teldatro.lib_patrol_shop.activity

import com.google.gson.reflect.TypeToken
import com.teldatro.model.ungroup.User

/**
 * 用户列表解析用的 TypeToken。
 */
class UserListTypeToken : TypeToken<List<User>>()
