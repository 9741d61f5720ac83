package com.luciad.internal.ogc.filter;

import com.luciad.format.xml.QName2;
import com.luciad.ogc.filter.XPath;

import javax.xml.stream.XMLStreamException;

/**
 * Utility which turns an OGC XPath into a string representation.
 */
public abstract class XPathBuilder {

  public XPathBuilder() {
  }

  /**
   * Every namespace gets its prefix before the string is built, so prefixes are assigned in step
   * order.
   */
  private void registerPrefixes( XPath aXPath ) throws XMLStreamException {
    //determine used namespaces
    for ( int i = 0; i < aXPath.getStepCount(); i++ ) {
      QName2 name = aXPath.getNode( i );
      String namespaceURI = name.getNamespaceURI();
      if ( namespaceURI != null && !"".equals( namespaceURI ) ) {
        getPrefix( namespaceURI );
      }
    }
  }

  protected abstract String getPrefix( String aNamespaceURI ) throws XMLStreamException;

  /**
   * Builds an XPath string representation of the given OGC XPath.
   *
   * @param aXPath the objects that contains the parsed information for the XPath
   * @return a string representation that can be used directly in a search query.
   * @throws javax.xml.stream.XMLStreamException
   */
  public String toXPath( XPath aXPath ) throws XMLStreamException {
    registerPrefixes( aXPath );

    StringBuilder xPath = new StringBuilder();

    for ( int i = 0; i < aXPath.getStepCount(); i++ ) {
      if ( i > 0 ) {
        xPath.append( '/' );
      }
      // DESCENDANT_OR_SELF adds an extra '/', giving "a//b" between steps and a leading "//" for
      // the first step.
      if ( "DESCENDANT_OR_SELF".equals( aXPath.getAxis( i ) ) ) {
        if ( i == 0 ) {
          // a leading descendant step starts with '//'
          xPath.append( '/' );
        }
        xPath.append( '/' );
      }

      if ( "ATTRIBUTE".equals( aXPath.getAxis( i ) ) ) {
        xPath.append( '@' );
      }
      final QName2 qName = aXPath.getNode( i );
      String namespaceURI = qName.getNamespaceURI();
      if ( namespaceURI != null && !namespaceURI.equals( "" ) ) {
        String prefix = getPrefix( namespaceURI );
        // An empty prefix leaves the local name unqualified.
        if ( prefix.length() > 0 ) {
          xPath.append( prefix );
          xPath.append( ':' );
        }
      }

      xPath.append( qName.getLocalName() );

      Object predicate = aXPath.getPredicate( i );
      if ( predicate != null ) {
        // The predicate is written through its toString, inside brackets.
        xPath.append( '[' ).append( predicate ).append( ']' );
      }
    }
    return xPath.toString();
  }

}
