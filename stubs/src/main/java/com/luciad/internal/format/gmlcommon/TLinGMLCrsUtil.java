/* Stand-in for the core SDK class TLinGMLCrsUtil, written from its callers in this project. */
package com.luciad.internal.format.gmlcommon;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.model.ILcdModelReference;
import com.luciad.model.ILcdModelReferenceFormatter;
import com.luciad.model.ILcdModelReferenceParser;
import com.luciad.reference.ILcdGeodeticReference;
import com.luciad.reference.TLcdGeodeticReference;

import java.text.ParseException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps GML srsName values to model references and back, and keeps the CRS state of a GML
 * document (current srsName, reference parser and formatter) in its document context.
 * <p>
 * Known names: the WGS 84 geodetic reference as "EPSG:4326", "CRS:84", the OGC CRS84 URNs and
 * URLs (longitude/latitude order) and the EPSG 4326 URNs and URLs (latitude/longitude order, so
 * {@link #isInverseAxisOrder} is true for the reference parsed from them). Other names are
 * resolved by a registered {@link ILcdModelReferenceParser}, or are unknown (null).
 */
public final class TLinGMLCrsUtil {

  private static final String PARSER_KEY = TLinGMLCrsUtil.class.getName() + ".parser";
  private static final String FORMATTER_KEY = TLinGMLCrsUtil.class.getName() + ".formatter";
  private static final String SRS_NAME_KEY = TLinGMLCrsUtil.class.getName() + ".srsName";
  private static final String MODEL_REFERENCE_KEY = TLinGMLCrsUtil.class.getName() + ".modelReference";
  private static final String THROW_KEY = TLinGMLCrsUtil.class.getName() + ".throwForUnknown";

  private static final Map<String, ILcdModelReference> sCache = new ConcurrentHashMap<String, ILcdModelReference>();

  /**
   * A WGS 84 geodetic reference whose coordinates are given latitude first, as EPSG 4326 defines.
   */
  static final class LatLonGeodeticReference extends TLcdGeodeticReference {
    @Override
    public Object clone() {
      return new LatLonGeodeticReference();
    }

    @Override
    public boolean equals(Object aObject) {
      return aObject instanceof LatLonGeodeticReference;
    }

    @Override
    public int hashCode() {
      return 4326;
    }
  }

  private TLinGMLCrsUtil() {
  }

  /** Forgets the references parsed so far. */
  public static void clearCache() {
    sCache.clear();
  }

  /**
   * @return the srsName of a model reference, or null when it has none known here
   */
  public static String getSrsName(ILcdModelReference aModelReference) {
    if (aModelReference instanceof LatLonGeodeticReference) {
      return "urn:ogc:def:crs:EPSG::4326";
    }
    if (aModelReference instanceof ILcdGeodeticReference) {
      return "EPSG:4326";
    }
    return null;
  }

  /**
   * @return the model reference of an srsName, or null when the name is unknown
   */
  public static ILcdModelReference getModelReference(String aSrsName) {
    if (aSrsName == null) {
      return null;
    }
    String name = aSrsName.trim();
    ILcdModelReference cached = sCache.get(name);
    if (cached != null) {
      return cached;
    }
    ILcdModelReference reference = createModelReference(name);
    if (reference != null) {
      sCache.put(name, reference);
    }
    return reference;
  }

  /**
   * Asks the parser first; an srsName the parser rejects (null or an exception) is resolved as in
   * {@link #getModelReference(String)}.
   */
  public static ILcdModelReference getModelReference(String aSrsName, ILcdModelReferenceParser aParser) {
    if (aParser != null && aSrsName != null) {
      try {
        ILcdModelReference reference = aParser.parseModelReference(aSrsName);
        if (reference != null) {
          return reference;
        }
      } catch (ParseException | IllegalArgumentException e) {
        // fall back on the known names
      }
    }
    return getModelReference(aSrsName);
  }

  private static ILcdModelReference createModelReference(String aName) {
    String lower = aName.toLowerCase(Locale.ROOT);
    if (lower.equals("epsg:4326") || lower.equals("crs:84") || lower.equals("urn:ogc:def:crs:ogc:1.3:crs84")
        || lower.equals("urn:ogc:def:crs:ogc::crs84") || lower.equals("http://www.opengis.net/def/crs/ogc/1.3/crs84")
        || lower.equals("http://www.opengis.net/gml/srs/epsg.xml#4326")) {
      return new TLcdGeodeticReference();
    }
    if (lower.equals("urn:ogc:def:crs:epsg::4326") || lower.equals("urn:ogc:def:crs:epsg:6.6:4326")
        || lower.equals("urn:x-ogc:def:crs:epsg:4326") || lower.equals("urn:x-ogc:def:crs:epsg::4326")
        || lower.equals("http://www.opengis.net/def/crs/epsg/0/4326")) {
      return new LatLonGeodeticReference();
    }
    return null;
  }

  /**
   * @return true when coordinates in this reference are given with the second axis first
   *         (latitude/longitude for EPSG 4326 URNs)
   */
  public static boolean isInverseAxisOrder(ILcdModelReference aModelReference) {
    return aModelReference instanceof LatLonGeodeticReference;
  }

  public static void setModelReferenceParser(ILcdModelReferenceParser aParser, ILcdXMLDocumentContext aContext) {
    aContext.put(PARSER_KEY, ILcdXMLDocumentContext.Scope.GLOBAL, aParser);
  }

  public static ILcdModelReferenceParser getModelReferenceParser(ILcdXMLDocumentContext aContext) {
    return (ILcdModelReferenceParser) aContext.get(PARSER_KEY, ILcdXMLDocumentContext.Scope.GLOBAL);
  }

  public static void setModelReferenceFormatter(ILcdModelReferenceFormatter aFormatter, ILcdXMLDocumentContext aContext) {
    aContext.put(FORMATTER_KEY, ILcdXMLDocumentContext.Scope.GLOBAL, aFormatter);
  }

  public static ILcdModelReferenceFormatter getModelReferenceFormatter(ILcdXMLDocumentContext aContext) {
    return (ILcdModelReferenceFormatter) aContext.get(FORMATTER_KEY, ILcdXMLDocumentContext.Scope.GLOBAL);
  }

  /**
   * Whether an unknown srsName met while decoding is an error (true) or leaves the geometry
   * without reference (false).
   */
  public static void throwExceptionForUnknownModelReference(ILcdXMLDocumentContext aContext, boolean aThrow) {
    aContext.put(THROW_KEY, ILcdXMLDocumentContext.Scope.GLOBAL, aThrow);
  }

  public static boolean isThrowExceptionForUnknownModelReference(ILcdXMLDocumentContext aContext) {
    return Boolean.TRUE.equals(aContext.get(THROW_KEY, ILcdXMLDocumentContext.Scope.GLOBAL));
  }

  /**
   * Makes an srsName the current one for the element being decoded or encoded and its
   * descendants, and resolves it to the current model reference.
   *
   * @throws IllegalArgumentException for an unknown name when the context asks for that
   */
  public static void handleSrsName(String aSrsName, ILcdXMLDocumentContext aContext) {
    if (aSrsName == null) {
      return;
    }
    aContext.put(SRS_NAME_KEY, ILcdXMLDocumentContext.Scope.DESCENDANTS, aSrsName);
    ILcdModelReference reference = getModelReference(aSrsName, getModelReferenceParser(aContext));
    if (reference == null && isThrowExceptionForUnknownModelReference(aContext)) {
      throw new IllegalArgumentException("Unknown srsName: " + aSrsName);
    }
    aContext.put(MODEL_REFERENCE_KEY, ILcdXMLDocumentContext.Scope.DESCENDANTS, reference);
  }

  /** Makes an srsName the default of the whole document. */
  public static void setGlobalSrsName(String aSrsName, ILcdXMLDocumentContext aContext) {
    aContext.put(SRS_NAME_KEY, ILcdXMLDocumentContext.Scope.GLOBAL, aSrsName);
    aContext.put(MODEL_REFERENCE_KEY, ILcdXMLDocumentContext.Scope.GLOBAL,
                 getModelReference(aSrsName, getModelReferenceParser(aContext)));
  }

  /** Makes a model reference the current one for the element and its descendants. */
  public static void handleModelReference(ILcdModelReference aModelReference, ILcdXMLDocumentContext aContext) {
    aContext.put(MODEL_REFERENCE_KEY, ILcdXMLDocumentContext.Scope.DESCENDANTS, aModelReference);
    String srsName = formatModelReference(aModelReference, aContext);
    if (srsName != null) {
      aContext.put(SRS_NAME_KEY, ILcdXMLDocumentContext.Scope.DESCENDANTS, srsName);
    }
  }

  public static String getCurrentSrsName(ILcdXMLDocumentContext aContext) {
    String srsName = (String) aContext.get(SRS_NAME_KEY, ILcdXMLDocumentContext.Scope.DESCENDANTS);
    return srsName != null ? srsName : (String) aContext.get(SRS_NAME_KEY, ILcdXMLDocumentContext.Scope.GLOBAL);
  }

  public static ILcdModelReference getCurrentModelReference(ILcdXMLDocumentContext aContext) {
    ILcdModelReference reference = (ILcdModelReference) aContext.get(MODEL_REFERENCE_KEY, ILcdXMLDocumentContext.Scope.DESCENDANTS);
    return reference != null ? reference : (ILcdModelReference) aContext.get(MODEL_REFERENCE_KEY, ILcdXMLDocumentContext.Scope.GLOBAL);
  }

  /**
   * Formats with the context's formatter when it has one and it knows the reference, else with
   * {@link #getSrsName}.
   */
  public static String formatModelReference(ILcdModelReference aModelReference, ILcdXMLDocumentContext aContext) {
    ILcdModelReferenceFormatter formatter = aContext != null ? getModelReferenceFormatter(aContext) : null;
    if (formatter != null) {
      try {
        String name = formatter.formatModelReference(aModelReference);
        if (name != null) {
          return name;
        }
      } catch (IllegalArgumentException e) {
        // fall back on the known names
      }
    }
    return getSrsName(aModelReference);
  }
}
