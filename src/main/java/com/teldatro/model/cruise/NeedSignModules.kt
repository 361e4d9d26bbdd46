/*
 * Groups the three required signers as Checker values; serializing it also requires Checker to be
 * serializable.
 */
package com.teldatro.model.cruise

import java.io.Serializable

data class NeedSignModules(
    val accompanyingPerson: Checker,//陪同人
    val checker: Checker,//查看人
    val deptManager: Checker//部门负责人
): Serializable
