package com.luciad.ogc.wcs.common.model;

import com.luciad.format.gml3.model.base.ILcdGML3CodeList;

import java.util.ArrayList;
import java.util.List;

/**
 * The output formats of a coverage offering (lists of format names) and its native format.
 */
public class TLcdWCSSupportedFormats {

  private final List<ILcdGML3CodeList> fFormats = new ArrayList<>();
  private String fNativeFormat;

  public void addFormats(ILcdGML3CodeList aFormats) {
    fFormats.add(aFormats);
  }

  public int getFormatsCount() {
    return fFormats.size();
  }

  public ILcdGML3CodeList getFormats(int aIndex) {
    return fFormats.get(aIndex);
  }

  public String getNativeFormat() {
    return fNativeFormat;
  }

  public void setNativeFormat(String aNativeFormat) {
    fNativeFormat = aNativeFormat;
  }
}
