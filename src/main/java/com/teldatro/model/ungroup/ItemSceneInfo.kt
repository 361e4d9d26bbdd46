/*
 * Scene entry with id, name, group, owner and privilege fields, all nullable.
 */
package com.teldatro.model.ungroup

data class ItemSceneInfo(var groupId: Int?, var hasPrivilege: Boolean?, var id: Int?, var name: String?, var userId: Any?)
