/*
 * Callbacks fired when the add, photo, scan or contacts icon is tapped.
 */
package com.teldatro.crm.listener

interface ICrmBusinessCardOperation {
    /**
     * 点击新增图标
     */
    fun onAddNew()
    /**
     * 点击照片图标
     */
    fun onPhoto()
    /**
     * 点击扫一扫图标
     */
    fun onScan()
    /**
     * 点击通讯录图标
     */
    fun onContacts()
}
