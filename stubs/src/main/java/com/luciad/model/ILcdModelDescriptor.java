/* Stand-in for the core SDK interface ILcdModelDescriptor, written from its callers in this project. */
package com.luciad.model;

/** Describes a model: where it comes from and what kind of model it is. */
public interface ILcdModelDescriptor {

  String getSourceName();

  String getTypeName();

  String getDisplayName();
}
