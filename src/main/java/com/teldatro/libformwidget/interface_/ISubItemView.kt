/*
 * Declares ISubItemView, an interface with no members of its own.
 */
package com.teldatro.libformwidget.interface_

interface ISubItemView
