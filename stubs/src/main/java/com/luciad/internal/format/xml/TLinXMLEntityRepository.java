/* Stand-in for the core SDK class com.luciad.internal.format.xml.TLinXMLEntityRepository, written from its callers in this project. */
package com.luciad.internal.format.xml;

import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The process-wide public and system id registrations that entity resolvers consult. */
public final class TLinXMLEntityRepository {
  private static final Map<String, String> sPublicIds = new ConcurrentHashMap<>();
  private static final Map<String, String> sSystemIds = new ConcurrentHashMap<>();

  private TLinXMLEntityRepository() {
  }

  /**
   * The URL (as a string) of the resource aLocation: relative to aClass, else a bundled schema path
   * mapped onto the served schema package; aLocation itself when neither exists.
   */
  public static String resolve(String aLocation, Class<?> aClass) {
    URL url = aClass == null ? null : aClass.getResource(aLocation);
    if (url == null) {
      // the served schema before a class path resource of that name, which may include it by its
      // schemas.opengis.net URL (net/opengis/filter/1.0.0/filter.xsd): that URL must not come back here
      url = TLinCachingEntityResolver.findResource(aLocation);
    }
    if (url == null && aClass != null) {
      url = aClass.getClassLoader() == null ? null : aClass.getClassLoader().getResource(aLocation);
    }
    return url == null ? aLocation : url.toExternalForm();
  }

  public static void resolveAndRegisterPublicId(String aPublicId, String aLocation, Class<?> aClass) {
    sPublicIds.put(aPublicId, resolve(aLocation, aClass));
  }

  public static void resolveAndRegisterSystemId(String aSystemId, String aLocation, Class<?> aClass) {
    sSystemIds.put(aSystemId, resolve(aLocation, aClass));
  }

  public static String getPublicIdLocation(String aPublicId) {
    return aPublicId == null ? null : sPublicIds.get(aPublicId);
  }

  public static String getSystemIdLocation(String aSystemId) {
    return aSystemId == null ? null : sSystemIds.get(aSystemId);
  }
}
