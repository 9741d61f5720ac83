/* Stand-in for the core SDK interface ILinIdentifiable, written from its callers in this project. */
package com.luciad.internal.util;

/** An object that knows its own id. */
public interface ILinIdentifiable {

  String getId();
}
