/* Stand-in for the core SDK interface com.luciad.gui.ILcdObjectIconProvider, written from its callers in this project. */
package com.luciad.gui;

/**
 * Gives the icon to paint an object with.
 */
public interface ILcdObjectIconProvider {

  ILcdIcon getIcon(Object aObject) throws IllegalArgumentException;

  boolean canGetIcon(Object aObject);
}
