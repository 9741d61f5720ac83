package com.luciad.internal.ogc.common.server;

import com.luciad.internal.ogc.common.TLinOGCVersion;
import com.luciad.ogc.common.ILcdKVPRequest;
import com.luciad.ogc.common.ILcdRequest;
import com.luciad.ogc.common.ILcdXMLRequest;
import com.luciad.util.ILcdFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jdom.Element;

/**
 * This class provides a static set of utility functions useful when handling OGC requests.
 */
public class TLinRequestUtil {

  private final static String VERSION = "version";
  private final static String ACCEPT_VERSIONS = "AcceptVersions";

  /**
   * Returns a <code>List</code> containing all version numbers from the "AcceptVersions" of the request.
   * For XML requests the "AcceptVersions" element is looked up in the OWS namespace; for KVP requests
   * the "AcceptVersions" parameter is split on commas.
   * If there is no "AcceptVersions" this method will return null.
   *
   * @param aRequest the request from which the accepted versions must be parsed.
   * @return the list of accepted versions, or null if none are given.
   */
  public static List<String> parseAcceptVersions(ILcdRequest aRequest) {

    if (aRequest instanceof ILcdXMLRequest && ((ILcdXMLRequest)aRequest).getXMLDocument() != null) {

      Element rootElement = ((ILcdXMLRequest)aRequest).getXMLDocument().getRootElement();

      // only needed for the 'ows' namespace
      Element acceptVersions = rootElement.getChild(ACCEPT_VERSIONS, rootElement.getNamespace("ows"));
      if (acceptVersions != null) {
        List versions = acceptVersions.getChildren();
        if (versions != null) {
          List<String> result = new ArrayList<String>();
          for (int i = 0; i < versions.size(); i++) {
            result.add(((Element)versions.get(i)).getValue());
          }
          return result;
        }
      }

    } else if (aRequest instanceof ILcdKVPRequest) {

      String value = ((ILcdKVPRequest)aRequest).getParameterIgnoreCase(ACCEPT_VERSIONS);
      if (value != null && value.length() != 0) {
        String[] versions = value.split(",");
        return Arrays.asList(versions);
      }
    }
    return null;
  }

  /**
   * Returns a <code>TLinOGCVersion</code> instance representing the OGC version requested by the client.
   * The version can be specified from two different places, either through the use of
   * the VERSION parameter or in the AcceptVersions of the request. For XML requests the version attribute
   * takes precedence; for KVP requests the first AcceptVersions value takes precedence when given.
   *
   * @param aRequest the request from which the requested OGC version must be parsed.
   * @return the <code>TLinOGCVersion</code> instance representing the requested OGC version.
   */
  public static TLinOGCVersion parseVersion(ILcdRequest aRequest) {

    if (aRequest instanceof ILcdXMLRequest && ((ILcdXMLRequest)aRequest).getXMLDocument() != null) {

      Element rootElement = ((ILcdXMLRequest)aRequest).getXMLDocument().getRootElement();

      // first we look if there was a (old style) version parameter
      String value = rootElement.getAttributeValue(VERSION);
      if (value != null && value.length() > 0) {
        return TLinOGCVersion.parse(value);
      } else { // then we look if there was an AcceptVersions element in the OWS namespace
        Element acceptVersions = rootElement.getChild(ACCEPT_VERSIONS, rootElement.getNamespace("ows"));
        if (acceptVersions != null) {
          List versions = acceptVersions.getChildren();
          if (versions != null) {
            for (int i = 0; i < versions.size(); i++) {
              return TLinOGCVersion.parse(((Element) versions.get(i)).getValue());
            }
          }
        }
      }
    } else if (aRequest instanceof ILcdKVPRequest) {
      // first we look if there was a (old style) version parameter
      String value = ((ILcdKVPRequest) aRequest).getParameterIgnoreCase(VERSION);
      if (value != null && value.length() != 0) {
        TLinOGCVersion version = TLinOGCVersion.parse(value);
        // also remember the AcceptVersions values
        value = ((ILcdKVPRequest) aRequest).getParameterIgnoreCase(ACCEPT_VERSIONS);
        if (value != null && value.length() != 0) {
          String[] versions = value.split(",");
          for (int i = 0; i < versions.length; i++) {
            return TLinOGCVersion.parse(versions[i]);
          }
        }
        return version;
      } else { // then we look if there was an AcceptVersions element
        value = ((ILcdKVPRequest) aRequest).getParameterIgnoreCase(ACCEPT_VERSIONS);
        if (value != null && value.length() != 0) {
          String[] versions = value.split(",");
          for (int i = 0; i < versions.length; i++) {
            String version = versions[i];
            return TLinOGCVersion.parse(version);
          }
        }
      }
    }
    return null;
  }


  /**
   * This method returns the next knownVersion that can handle the request. This method is useful for
   * providing backward compatibility where multiple protocol versions are
   * implemented by the same code base.
   * <p/>
   * The first accepted known version that is smaller than or equal to the requested version is returned.
   * If there is none, the smallest accepted known version is returned.
   *
   * @param aVersion       The current version of the request.
   * @param knownVersions  the set of versions that can be handled by the calling code, in order of preference.
   * @param aVersionFilter Returns true if the version of interest is one of the supported versions, false otherwise
   * @return The next TLinOGCVersion in the list of known versions, or null if no known version is accepted.
   */
  public static TLinOGCVersion getNextVersion(TLinOGCVersion aVersion, ILcdFilter aVersionFilter, TLinOGCVersion[] knownVersions) {
    TLinOGCVersion smallestAccepted = null;
    for (TLinOGCVersion knownVersion : knownVersions) {
      //The filter may contain wild cards so can't invoke == on versions.
      if (aVersionFilter == null || aVersionFilter.accept(knownVersion.toString())) {
        if (smallestAccepted == null || smallestAccepted.equalsOrIsGreaterThan(knownVersion)) {
          smallestAccepted = knownVersion;
        }
        if (aVersion.equalsOrIsGreaterThan(knownVersion)) {
          return knownVersion;
        }
      }
    }
    //Either no knownVersion is accepted, or all accepted knownVersions are greater than the requested version.
    //In the latter case, just return the smallest accepted version.
    return smallestAccepted;
  }

  /**
   * This method returns the next knownVersion that can handle the request and takes the acceptVersions into account.
   * If acceptVersions is null the other getNextVersion version is called.
   * Otherwise, the first accept version that is supported is returned.
   *
   * @param aVersion           The current version of the request.
   * @param acceptVersions     a list of versions that are accepted by the client, in order of preference
   * @param knownVersions      the set of versions that can be handled by the calling code.
   * @param aVersionFilter     Returns true if the version of interest is one of the supported versions, false otherwise
   * @param aSupportedVersions a list of the supported versions, used when aVersionFilter is null
   * @return The matching TLinOGCVersion, or null if none of the accept versions is supported.
   */
  public static TLinOGCVersion getNextVersion(TLinOGCVersion aVersion, List<String> acceptVersions, ILcdFilter aVersionFilter, TLinOGCVersion[] knownVersions, List<String> aSupportedVersions) {
    if (acceptVersions == null) {
      return TLinRequestUtil.getNextVersion(aVersion, aVersionFilter, knownVersions);
    }
    if (aVersionFilter == null) {
      for (String version : acceptVersions) {
        if (aSupportedVersions.contains(version)) {
          return TLinOGCVersion.parse(version);
        }
      }
    } else {
      for (String version : acceptVersions) {
        if (aVersionFilter.accept(version)) {
          return TLinOGCVersion.parse(version);
        }
      }

    }
    return null;
  }

  public static TLinOGCVersion getDefaultVersion(TLinOGCVersion[] knownVersions, ILcdFilter aVersionFilter) {
    TLinOGCVersion ogcVersion = null;
    if (aVersionFilter != null) {
      for (TLinOGCVersion knownVersion : knownVersions) {
        if (aVersionFilter.accept(knownVersion.toString())) {
          ogcVersion = knownVersion;
          break;
        }
      }
    } else {
      ogcVersion = knownVersions[0];
    }
    return ogcVersion;
  }

}
