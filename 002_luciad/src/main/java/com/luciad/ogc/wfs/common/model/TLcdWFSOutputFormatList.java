package com.luciad.ogc.wfs.common.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of output format names (MIME types such as "text/xml; subtype=gml/3.1.1").
 */
public class TLcdWFSOutputFormatList {

  private final List<String> fFormats = new ArrayList<String>();

  public int getFormatCount() {
    return fFormats.size();
  }

  public String getFormat(int aIndex) {
    return fFormats.get(aIndex);
  }

  public void addFormat(String aFormat) {
    fFormats.add(aFormat);
  }

  @Override
  public String toString() {
    return fFormats.toString();
  }
}
