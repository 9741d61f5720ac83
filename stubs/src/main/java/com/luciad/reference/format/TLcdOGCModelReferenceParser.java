/* Stand-in for the core SDK class TLcdOGCModelReferenceParser, written from its callers in this project. */
package com.luciad.reference.format;

import com.luciad.model.ILcdExtendedModelReference;
import com.luciad.model.ILcdModelReference;
import com.luciad.model.ILcdModelReferenceParser;
import com.luciad.model.TLcdModelReferenceMetadata;
import com.luciad.reference.TLcdGeodeticReference;

import java.text.ParseException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses the OGC ways of naming a reference system: "EPSG:4326", "CRS:84",
 * "urn:ogc:def:crs:EPSG::4326" (with or without version), "http://www.opengis.net/def/crs/EPSG/0/4326"
 * and "http://www.opengis.net/gml/srs/epsg.xml#4326". The stand-in has no projection engine: every
 * reference it returns is geodetic, and carries the authority name and code it was parsed from.
 */
public class TLcdOGCModelReferenceParser implements ILcdModelReferenceParser {

  private static final Pattern URN = Pattern.compile("urn:ogc:def:crs:([^:]+):([^:]*):(.+)", Pattern.CASE_INSENSITIVE);
  private static final Pattern HTTP_DEF = Pattern.compile("https?://www\\.opengis\\.net/def/crs/([^/]+)/([^/]+)/(.+)", Pattern.CASE_INSENSITIVE);
  private static final Pattern GML_SRS = Pattern.compile("https?://www\\.opengis\\.net/gml/srs/([a-z]+)\\.xml#(.+)", Pattern.CASE_INSENSITIVE);
  private static final Pattern SHORT = Pattern.compile("([A-Za-z]+):([0-9A-Za-z]+)");

  @Override
  public ILcdModelReference parseModelReference(String aModelReferenceAsString) throws ParseException {
    if (aModelReferenceAsString == null) {
      throw new ParseException("No reference name", 0);
    }
    String name = aModelReferenceAsString.trim();
    Matcher matcher;
    if ((matcher = URN.matcher(name)).matches()) {
      return create(name, matcher.group(1), matcher.group(3));
    }
    if ((matcher = HTTP_DEF.matcher(name)).matches()) {
      return create(name, matcher.group(1), matcher.group(3));
    }
    if ((matcher = GML_SRS.matcher(name)).matches()) {
      return create(name, matcher.group(1), matcher.group(2));
    }
    if ((matcher = SHORT.matcher(name)).matches()) {
      return create(name, matcher.group(1), matcher.group(2));
    }
    throw new ParseException("Not an OGC reference system name: " + name, 0);
  }

  /**
   * The code is never looked up, so any authority and code that fit one of the patterns give a
   * reference. An unknown code such as EPSG:12345678 still parses here, whereas the SDK parser
   * throws a ParseException for codes it does not know.
   */
  private static ILcdModelReference create(String aName, String aAuthority, String aCode) {
    return new OGCReference(new TLcdModelReferenceMetadata(aName, aAuthority.toUpperCase(Locale.ROOT), aCode));
  }

  private static final class OGCReference extends TLcdGeodeticReference implements ILcdExtendedModelReference {

    private final TLcdModelReferenceMetadata fMetadata;

    OGCReference(TLcdModelReferenceMetadata aMetadata) {
      fMetadata = aMetadata;
    }

    @Override
    public TLcdModelReferenceMetadata getModelReferenceMetadata() {
      return fMetadata;
    }

    @Override
    public boolean equals(Object aObject) {
      return aObject instanceof OGCReference && ((OGCReference) aObject).fMetadata.toString().equals(fMetadata.toString());
    }

    @Override
    public int hashCode() {
      return fMetadata.toString().hashCode();
    }

    @Override
    public Object clone() {
      return new OGCReference(fMetadata);
    }
  }
}
