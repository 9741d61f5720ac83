/* Stand-in for the core SDK interface ILcdAssocSet, written from its callers in this project. */
package com.luciad.util;

/** A set of key/value associations, such as the attributes of an XML element. */
public interface ILcdAssocSet {

  Object getValue(Object aKey);
}
