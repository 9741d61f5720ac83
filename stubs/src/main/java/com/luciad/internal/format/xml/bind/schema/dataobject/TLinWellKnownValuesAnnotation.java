/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.dataobject.TLinWellKnownValuesAnnotation, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema.dataobject;

import com.luciad.datamodel.ILcdAnnotation;

import java.util.Map;

/** The well-known instances of a simple type, by their lexical value. */
public class TLinWellKnownValuesAnnotation implements ILcdAnnotation {
  private final Map<String, ?> fValues;

  public TLinWellKnownValuesAnnotation(Map<String, ?> aValues) {
    fValues = aValues;
  }

  public Map<String, ?> getWellKnownValues() { return fValues; }
}
