/*
 * Identifies a module by id alone, since equals and hashCode ignore moduleDesc and moduleName.
 */
package com.teldatro.lib_store_home.model

class CommonModule(var id: Int, var moduleDesc: String, var moduleName: String) {

    override fun equals(other: Any?): Boolean {
        if (other is CommonModule) {
            return other.id == id
        }
        // Any other value falls back to reference comparison, which gives false here.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return id
    }
}
