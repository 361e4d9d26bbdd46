/*
 * Empty class with no fields or methods; LinkDictionaryVos keeps a list of this type.
 */
package com.teldatro.model.realproperty;

public class ChildrenMap {
}
