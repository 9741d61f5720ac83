/* Stand-in for the core SDK interface ILcdModelEncoder, written from its callers in this project. */
package com.luciad.model;

import java.io.IOException;

/** Writes a model to a destination. */
public interface ILcdModelEncoder {

  String getDisplayName();

  boolean canSave(ILcdModel aModel);

  void save(ILcdModel aModel) throws IllegalArgumentException, IOException;

  boolean canExport(ILcdModel aModel, String aDestinationName);

  void export(ILcdModel aModel, String aDestinationName) throws IllegalArgumentException, IOException;
}
