/* Stand-in for the core SDK XLink link interface (here named com.luciad.format.xml.description.Descriptive), written from its callers in this project. */
package com.luciad.format.xml.description;

/**
 * An object that carries an XLink; the type is "simple" for a simple link.
 */
public interface Descriptive {
  String getType();
}
