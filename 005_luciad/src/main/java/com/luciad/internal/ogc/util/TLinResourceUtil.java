package com.luciad.internal.ogc.util;

import java.net.URL;

/**
 * Finds the OGC schema files on the class path.
 */
public final class TLinResourceUtil {

  private static final String OPENGIS_PREFIX = "/net/opengis/";

  private TLinResourceUtil() {
  }

  /**
   * Returns the URL of a class path resource. OGC schema paths of the form
   * <code>/net/opengis/&lt;spec&gt;/&lt;version&gt;/...</code> are also looked up where the OGC schemas
   * package keeps them (<code>/ogc/&lt;spec&gt;/...</code>), and finally answered with their official
   * location on schemas.opengis.net.
   *
   * @param aClass the class whose class loader looks up the resource
   * @param aPath  the absolute resource path
   * @return the URL as a string
   */
  public static String getResourceURL( Class<?> aClass, String aPath ) {
    URL url = aClass.getResource( aPath );
    if ( url == null && aPath.startsWith( OPENGIS_PREFIX ) ) {
      url = aClass.getResource( "/ogc/" + aPath.substring( OPENGIS_PREFIX.length() ) );
      if ( url == null ) {
        return "http://schemas.opengis.net/" + aPath.substring( OPENGIS_PREFIX.length() );
      }
    }
    return url == null ? null : url.toString();
  }
}
