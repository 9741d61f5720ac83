package com.luciad.internal.ogc.wfs.common.xml;

/**
 * Converters between the WFS 1.1 data model (decoded by the schema-based decoder) and the WFS
 * object model; used for the exception reports a WFS 1.1 server sends
 * (OWS 1.0 ExceptionReport).
 */
public final class TLinWFS11DataModelTransformationFactory {

  private TLinWFS11DataModelTransformationFactory() {
  }

  /**
   * @return the converter from WFS objects into WFS 1.1 data objects; its inverse converts
   * exception report data objects into TLcdOWSExceptionReport
   */
  public static TLinWFSExceptionReportConverter createWFS11ConverterFactory() {
    return new TLinWFSExceptionReportConverter( true );
  }
}
