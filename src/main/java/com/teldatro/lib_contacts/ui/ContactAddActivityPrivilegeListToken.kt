/*
 * Captures List<Privileges> as a runtime type so Gson can deserialize privilege lists.
 */
package com.teldatro.lib_contacts.ui

import com.google.gson.reflect.TypeToken
import com.teldatro.model.ungroup.Privileges

internal class ContactAddActivityPrivilegeListToken : TypeToken<List<Privileges>>()
