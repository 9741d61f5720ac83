package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.ILcdXMLPrefixMap;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.ALinNSPrefixCollectingXMLTypedElementReader;
import com.luciad.util.ILcdAssocSet;

/**
 * <p>
 * Object reader for geometry names defined in the context Filter Capabilities document. For
 * example, the content 'gml:Polygon' is read as the name with the namespace URI mapped to the
 * prefix 'gml' and the local name 'Polygon'.
 * </p>
 * */
@Deprecated
class GeometryNameReader extends ALinNSPrefixCollectingXMLTypedElementReader {

  /**
   * Holds the name recognised in the element text; endElement returns it as the element's result.
   */
  TLcdXMLName operandName;

  public GeometryNameReader(
      ILcdXMLTypedElementReaderProvider aElementReaderProvider,
      ILcdXMLObjectFactoryProvider aObjectFactoryProvider,
      ILcdXMLSchemaProvider aSchemaProvider,
      TLcdXMLName aName
  ) {
    super(aElementReaderProvider, aObjectFactoryProvider, aSchemaProvider, aName);
  }

  /**
   * No object is built up front; the result comes from the text, in content, and is returned by
   * endElement.
   */
  protected Object createObject(ILcdXMLNameStack aNameStack, ILcdAssocSet aAssocSet, ILcdXMLDocumentContext aContext) {
    return null;
  }

  protected void initObject(ILcdXMLNameStack aNameStack, ILcdAssocSet aAssocSet, ILcdXMLDocumentContext aContext) {
    // Reset for each element, so a text that is not recognised never returns the name left over
    // from an earlier element.
    operandName = TLcdXMLName.getInstance("", "");
  }

  @Override
  public void content(ILcdXMLNameStack aNameStack, String aString, ILcdXMLDocumentContext aContext) {
    // Only text of the form "prefix:local" whose prefix resolves and whose local part is a known
    // geometry name is taken. Any other text goes to the superclass. hasNamespacePrefix runs
    // first, so the colon is known to exist before the local part is extracted.
    if (this.hasNamespacePrefix(aString, aContext) && isGeometryElement(aString)) {
      operandName = TLcdXMLName.getInstance(resolveNamespaceUri(aString, aContext), getLocalName(aString));
    } else {
      super.content(aNameStack, aString, aContext);
    }
  }

  /**
   * Precondition: the string contains a colon after at least one character. With no colon, indexOf
   * returns -1 and substring throws.
   */
  private String resolveNamespaceUri(String aQualifiedName, ILcdXMLDocumentContext aContext) {
    int colon_location = aQualifiedName.indexOf(':');
    String prefix = aQualifiedName.substring(0, colon_location);
    // The prefix-to-namespace map is read from the global scope of the document context, under the
    // key "PrefixMapping".
    ILcdXMLPrefixMap prefix_map = (ILcdXMLPrefixMap) aContext.get("PrefixMapping", ILcdXMLDocumentContext.Scope.GLOBAL);
    return prefix_map.getNamespaceURI(prefix);
  }

  /**
   * Returns everything after the first colon; for example, "gml:Polygon" gives "Polygon". Without
   * a colon, the whole string is returned.
   */
  private String getLocalName(String aQualifiedName) {
    int colon_location = aQualifiedName.indexOf(':');
    return aQualifiedName.substring(colon_location + 1, aQualifiedName.length());
  }

  /**
   * Accepts character content, which is where the qualified geometry name appears.
   */
  public boolean canHandleContent(ILcdXMLDocumentContext aDocumentContext) {
    return true;
  }

  @Override
  public Object endElement(ILcdXMLNameStack aNameStack, ILcdXMLDocumentContext aDocumentContext) {
    // The superclass finishes its end-of-element handling first; the name read from the text is
    // then returned as this element's object.
    super.endElement(aNameStack, aDocumentContext);
    return operandName;
  }

  /**
   * Do not expect any child elements.
   */
  @Override
  public ILcdXMLElementReader getChildReader(ILcdXMLNameStack aNameStack, ILcdAssocSet aAssocSet, ILcdXMLDocumentContext aContext) {
    return null;
  }

  /**
   * Matches on the local part only, ignoring case, and does not check which namespace the prefix
   * resolved to.
   */
  private boolean isGeometryElement(String aString) {
    String suffix = getLocalName(aString);
    return (
        suffix.equalsIgnoreCase("Envelope") ||
        suffix.equalsIgnoreCase("Point") ||
        suffix.equalsIgnoreCase("LineString") ||
        suffix.equalsIgnoreCase("Polygon") ||
        suffix.equalsIgnoreCase("ArcByCenterPoint") ||
        suffix.equalsIgnoreCase("CircleByCenterPoint") ||
        suffix.equalsIgnoreCase("Arc") ||
        suffix.equalsIgnoreCase("Circle") ||
        suffix.equalsIgnoreCase("ArcByBulge") ||
        suffix.equalsIgnoreCase("Bezier") ||
        suffix.equalsIgnoreCase("Clothoid") ||
        suffix.equalsIgnoreCase("CubicSpline") ||
        suffix.equalsIgnoreCase("Geodesic") ||
        suffix.equalsIgnoreCase("OffsetCurve") ||
        suffix.equalsIgnoreCase("Triangle") ||
        suffix.equalsIgnoreCase("PolyhedralSurface") ||
        suffix.equalsIgnoreCase("TriangulatedSurface") ||
        suffix.equalsIgnoreCase("Tin") ||
        suffix.equalsIgnoreCase("Solid"));
  }

  /**
   * Returns <code>true</code> if the string has a prefix that is mapped to a namespace URI,
   * <code>false</code> otherwise. E.g. "abc:def" has a prefix, "def" not.
   */
  private boolean hasNamespacePrefix(String aString,
                                     ILcdXMLDocumentContext aDocumentContext) {
    // Without a colon after at least one character there is no prefix to resolve.
    return aString.indexOf(':') > 0 && (resolveNamespaceUri(aString, aDocumentContext) != null);
  }

  /**
   * Returns <code>true</code> if the name element's namespace uri is equal to the OGC namespace
   * URI.
   */
  boolean isOgcNamespace(TLcdXMLName aName) {
    // The namespace URI is compared ignoring case.
    return aName.getNameSpaceURI().equalsIgnoreCase("http://www.opengis.net/ogc");
  }
}
