package com.luciad.ogc.filter.xml;

import com.luciad.format.gml3.TLcdGML3SchemaLocationsMap;
import com.luciad.internal.ogc.util.TLinResourceUtil;

/**
 * <p>
 * Maps the OGC Filter 1.0.0 schema location.
 * </p>
 */
@Deprecated
public class TLcdOGCFilterSchemaLocationsMap10 extends TLcdGML3SchemaLocationsMap {
  public static final String OGC_NS = "http://www.opengis.net/ogc";

  /**
   * Maps the OGC namespace to the 1.0.0 filter schema found on the class path of this class.
   */
  public TLcdOGCFilterSchemaLocationsMap10() {
    //look up resource filter/1.0.0/filter.xsd located in the class path
    String resourceURL = TLinResourceUtil.getResourceURL(TLcdOGCFilterSchemaLocationsMap10.class, "/net/opengis/filter/1.0.0/filter.xsd");
    //adds Filter schema location
    addSchemaLocation(OGC_NS, resourceURL);
  }
}
