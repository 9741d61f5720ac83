/* Stand-in for the core SDK interface ILcdCloneable, written from its callers in this project. */
package com.luciad.util;

/** An object with a public clone method. */
public interface ILcdCloneable extends Cloneable {

  Object clone();
}
