/*
 * Gson type token for List<LoginDeviceModel>, so generic JSON lists deserialize correctly.
 */
package com.dallalix.teldatro.ui.activity

import com.google.gson.reflect.TypeToken
import com.teldatro.model.LoginDeviceModel

class LoginDeviceListType : TypeToken<List<LoginDeviceModel>>()
