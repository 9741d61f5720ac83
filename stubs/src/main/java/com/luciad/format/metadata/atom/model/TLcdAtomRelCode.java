/* Stand-in for the core SDK class TLcdAtomRelCode, written from its callers in this project. */
package com.luciad.format.metadata.atom.model;

import com.luciad.internal.format.metadata.model.ALinCodeListValue;

/**
 * The Atom link relation codes.
 */
public class TLcdAtomRelCode extends ALinCodeListValue {

  public static final TLcdAtomRelCode RELATED = new TLcdAtomRelCode("related");
  public static final TLcdAtomRelCode ENCLOSURE = new TLcdAtomRelCode("enclosure");

  public TLcdAtomRelCode(String aValue) {
    super(aValue);
  }
}
