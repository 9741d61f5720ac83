/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLDataObjectDecoderLibrary, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema.dataobject;

import com.luciad.datamodel.TLcdDataModel;
import com.luciad.format.xml.bind.schema.dataobject.TLcdXMLDataObjectDecoderLibrary;

/** The data-object decoder library with the internal options (relaxed decoding). */
public class TLinXMLDataObjectDecoderLibrary extends TLcdXMLDataObjectDecoderLibrary {
  private boolean fRelaxedDecoding;

  public TLinXMLDataObjectDecoderLibrary(TLcdDataModel aDataModel) {
    super(aDataModel);
  }

  public void setRelaxedDecoding(boolean aRelaxed) { fRelaxedDecoding = aRelaxed; }
}
