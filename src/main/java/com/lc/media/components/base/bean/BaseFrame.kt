/*
 * Empty open base type so subclasses inherit java.io.Serializable.
 */
package com.lc.media.components.base.bean

import java.io.Serializable

open class BaseFrame : Serializable {

}
