/*
 * Decodes an element whose text is a prefixed GML geometry type name into a QName2, resolving the
 * prefix through the namespace prefix mapping held in the decoding context. initObject resets the
 * parsed name, handleText replaces it when the text qualifies, and finishElement returns it as the
 * element's value. A text that never qualifies therefore yields a name with an empty namespace and
 * an empty local part. Child elements are not decoded.
 */
package com.luciad.ogc.filter3;

import com.luciad.format.xml.ContextScope;
import com.luciad.format.xml.DecodingContext;
import com.luciad.format.xml.DecodingInput;
import com.luciad.format.xml.ElementDecoder;
import com.luciad.format.xml.NamespacePrefixMapping;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.decoding.HandlerCaller;
import com.luciad.format.xml.decoding.ParentHandler;
import com.luciad.internal.ogc.util.handler.ChunkHandler;
import com.luciad.util.ObjectLookup;

@Deprecated
class GmlGeometryHandler extends ChunkHandler
{
  /**
   * Holds the result for the current element; initObject resets it and finishElement returns it.
   */
  QName2 parsedName;

  public GmlGeometryHandler( HandlerCaller aCaller,
                             DecodingInput aInput,
                             ParentHandler aParent,
                             QName2 aTargetName )
  {
    super( aCaller, aInput, aParent, aTargetName );
  }

  /**
   * No model object is built, because the decoded value is parsedName, which finishElement
   * returns.
   */
  protected Object createObject( XmlElement aSource, ObjectLookup aObjectLookup, DecodingContext aContext )
  {
    return null;
  }

  protected void initObject( XmlElement aSource, ObjectLookup aObjectLookup, DecodingContext aContext )
  {
    parsedName = QName2.create( "", "" );
  }

  /**
   * Turns a prefixed geometry type name into a qualified name; any other text gets the default handling.
   */
  @Override
  public void handleText( XmlElement aXmlElement, String aValue, DecodingContext aContext )
  {
    // The prefix is resolved first, so text without a colon, or with an unknown prefix, goes to
    // the superclass before its local name is checked against the geometry list.
    if ( !hasNamespace( aValue, aContext ) || !(isGeometryElement( aValue) ))
    {
      super.handleText( aXmlElement, aValue, aContext );
      return;
    }
    String lNamespaceURI = resolveNamespace( aValue, aContext );
    this.parsedName = QName2.create( lNamespaceURI, localPart( aValue ));
  }

  private String resolveNamespace( String aValue, DecodingContext aContext )
  {
    // The prefix is the text before the first colon. The context must hold a
    // NamespacePrefixMapping under PrefixMapping in the default scope.
    String lPrefix = aValue.substring( 0, aValue.indexOf( ':' ) );
    return ( (NamespacePrefixMapping) aContext.get("PrefixMapping", ContextScope.DEFAULT)).getNamespaceURI(lPrefix);
  }

  private String localPart( String aValue )
  {
    // Takes everything after the first colon, so a text with several colons keeps the later ones
    // in the local part.
    return aValue.substring( aValue.indexOf( ':' ) + 1 );
  }

  public boolean canHandle( DecodingContext context )
  {
    return true;
  }

  /**
   * The superclass finish runs first, but its result is replaced by parsedName.
   */
  @Override
  public Object finishElement( XmlElement e, DecodingContext aContext )
  {
    super.finishElement( e, aContext );
    return parsedName;
  }

  /**
   * Child elements are not decoded.
   */
  @Override
  public ElementDecoder createChildDecoder( XmlElement aXmlElement, ObjectLookup aObjectLookup, DecodingContext aContext )
  {
    return null;
  }

  /**
   * Matching ignores case, so a local part such as point is accepted, while the QName2 keeps the
   * text's original case.
   */
  private boolean isGeometryElement( String aValue )
  {
    String lLocalPart =  localPart(aValue);
    return     ( lLocalPart.equalsIgnoreCase( "Envelope") )
            || (lLocalPart.equalsIgnoreCase( "Point"))
            || (lLocalPart.equalsIgnoreCase( "LineString"))
            || (lLocalPart.equalsIgnoreCase( "Polygon"))
            || (lLocalPart.equalsIgnoreCase( "ArcByCenterPoint"))
            || (lLocalPart.equalsIgnoreCase( "CircleByCenterPoint"))
            || (lLocalPart.equalsIgnoreCase( "Arc"))
            || (lLocalPart.equalsIgnoreCase( "Circle"))
            || (lLocalPart.equalsIgnoreCase( "ArcByBulge"))
            || (lLocalPart.equalsIgnoreCase( "Bezier"))
            || (lLocalPart.equalsIgnoreCase( "Clothoid"))
            || (lLocalPart.equalsIgnoreCase( "CubicSpline"))
            || (lLocalPart.equalsIgnoreCase( "Geodesic"))
            || (lLocalPart.equalsIgnoreCase( "OffsetCurve"))
            || (lLocalPart.equalsIgnoreCase( "Triangle"))
            || (lLocalPart.equalsIgnoreCase( "PolyhedralSurface"))
            || (lLocalPart.equalsIgnoreCase( "TriangulatedSurface"))
            || (lLocalPart.equalsIgnoreCase( "Tin"))
            || (lLocalPart.equalsIgnoreCase( "Solid"));
  }

  private boolean hasNamespace(String aValue, DecodingContext aContext) {
    // The short-circuit stops resolveNamespace from running on text without a colon, where indexOf
    // gives -1 and substring(0, -1) would throw.
    return aValue.indexOf( ':' ) >= 0 && resolveNamespace( aValue, aContext ) != null;
  }

  boolean isOgcNamespace( QName2 qName )
  {
    return ( qName.getNamespaceURI().equalsIgnoreCase( "http://www.opengis.net/ogc" ) );
  }
}
