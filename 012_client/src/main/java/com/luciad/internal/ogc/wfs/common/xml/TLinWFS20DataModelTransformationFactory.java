package com.luciad.internal.ogc.wfs.common.xml;

/**
 * Converters between the WFS 2.0 data model (decoded by the schema-based decoder) and the WFS
 * object model; used for the exception reports a WFS 2.0 server sends
 * (OWS 1.1 ExceptionReport).
 */
public final class TLinWFS20DataModelTransformationFactory {

  private TLinWFS20DataModelTransformationFactory() {
  }

  /**
   * @return the converter from WFS objects into WFS 2.0 data objects; its inverse converts
   * exception report data objects into TLcdOWSExceptionReport
   */
  public static TLinWFSExceptionReportConverter createWFS20ConverterFactory() {
    return new TLinWFSExceptionReportConverter( true );
  }
}
