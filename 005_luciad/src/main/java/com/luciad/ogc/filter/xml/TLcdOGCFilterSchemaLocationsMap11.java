package com.luciad.ogc.filter.xml;

import com.luciad.format.gml3.TLcdGML3SchemaLocationsMap;
import com.luciad.internal.ogc.util.TLinResourceUtil;


/**
 * <p>
 * XMLSchema locations map dealing with the OGC Filter 1.1.0 schemas.
 * </p>
 */
@Deprecated
public class TLcdOGCFilterSchemaLocationsMap11 extends TLcdGML3SchemaLocationsMap {
  public static final String OGC_NS = "http://www.opengis.net/ogc";

  public TLcdOGCFilterSchemaLocationsMap11() {
    //look up resource filter/1.1.0/filter.xsd located in the class path
    String filterUrl = TLinResourceUtil.getResourceURL(getClass(), "/net/opengis/filter/1.1.0/filter.xsd");
    // A missing schema resource makes construction fail with IllegalArgumentException instead of
    // registering no location.
    if (filterUrl != null) {
      addSchemaLocation(OGC_NS, filterUrl);
    } else {
      throw new IllegalArgumentException("Cannot find OGC Filter schemas [/net/opengis/filter/1.1.0/filter.xsd].");
    }
  }
}
