/*
 * Gson type token for parsing a JSON array into a list of User.
 */
package com.teldatro.lib_patrol_shop.activity

import com.google.gson.reflect.TypeToken
import com.teldatro.model.ungroup.User

class CruiseCommitActivityUserListType : TypeToken<List<User?>?>() {
}
