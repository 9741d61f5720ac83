/*
 * Stand-in for the core SDK class com.luciad.format.gml3.model.base.TLcdGML3CodeList, written from its callers in this project.
 */
package com.luciad.format.gml3.model.base;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of codes, e.g. read from a whitespace separated GML code list element.
 */
public class TLcdGML3CodeList implements ILcdGML3CodeList {

  private final List<String> fCodes = new ArrayList<>();

  public void addCode(String aCode) {
    fCodes.add(aCode);
  }

  public int getCodeCount() {
    return fCodes.size();
  }

  public String getCode(int aIndex) {
    return fCodes.get(aIndex);
  }

  @Override
  public String toString() {
    return String.join(" ", fCodes);
  }
}
