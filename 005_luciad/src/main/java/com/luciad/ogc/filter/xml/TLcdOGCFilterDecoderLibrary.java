package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.bind.schema.ILcdXMLSchemaBasedDecoderLibrary;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.ogc.filter.xml.OGCFilterDecoderLibrary;

/**
 * An <code>ILcdXMLSchemaBasedDecoderLibrary</code> that specifies all information needed to
 * interpret the OGC filter Schema.
 * <p/>
 * This library can be used when you are either implementing a generic <code>ILcdXMLSchemaBasedDecoder</code>
 * or customizing an existing one (e.g. <code>TLcdXMLSchemaBasedDecoder</code>).
 * <p/>
 * <code>ILcdXMLSchemaBasedDecoder</code> instances do not invoke this class automatically.
 * Retrieve the <code>ILcdXMLSchemaBasedDecoderLibrary</code> you need and call its
 * <code>configureDecoder</code> method.
 *
 */
public class TLcdOGCFilterDecoderLibrary implements ILcdXMLSchemaBasedDecoderLibrary {

  /**
   * All configuration is delegated. This class only exposes that library as a public
   * ILcdXMLSchemaBasedDecoderLibrary.
   */
  private final OGCFilterDecoderLibrary delegateLibrary = new OGCFilterDecoderLibrary();

  @Override
  public void configureDecoder(TLcdXMLSchemaBasedDecoder aDecoder) {
    // This does not run automatically. TLcdOGCFilterDecoder calls it from its constructor to
    // enable 1.1.0 filter decoding.
    delegateLibrary.configureDecoder(aDecoder);
  }

}
