package com.teldatro.utils

import com.google.gson.reflect.TypeToken

import java.util.HashMap

/**
 * Keeps the generic HashMap<String, String> type for Gson, which a class literal would erase.
 */
class PrivilegeMapTypeToken : TypeToken<HashMap<String, String>>()
