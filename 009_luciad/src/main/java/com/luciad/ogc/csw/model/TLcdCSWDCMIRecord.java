/*
 * DCMI record that adds lookups by element name over the inherited list of Dublin Core elements.
 * Each lookup compares the given name with an element's type.
 */
package com.luciad.ogc.csw.model;

import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.metadata.dc.model.TLcdDCElemSimpleLiteral;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class TLcdCSWDCMIRecord extends ALcdCSWDCMIRecord {
  /**
   * Creates an instance of TLcdCSWDCMIRecord.
   */
  public TLcdCSWDCMIRecord() {
    super();
  }

  public TLcdCSWDCMIRecord( TLcdDataType aDataType ) {
    super( aDataType );
  }

  /**
   * Returns the first element whose type equals the name, or null when none matches. The name must
   * not be null, because equals is called on it.
   */
  public TLcdDCElemSimpleLiteral getElement( QName aElementName ) {
    return getDCElements().stream().
            filter( element -> aElementName.equals( element.getType() ) ).
            findFirst().
            orElse( null );
  }

  /**
   * Merges the content lists of every matching element in list order. Two matches with contents
   * [a] and [b, c] give [a, b, c], and no match gives an empty list.
   */
  public List<Object> getContents( QName aElementName ) {
    return getDCElements().stream().
            filter( element -> aElementName.equals( element.getType() ) ).
            collect( ArrayList::new,
                     ( contents, element ) -> contents.addAll( element.getContent() ),
                     ArrayList::addAll );
  }

  /**
   * Reads only the first match, so later elements with the same name are ignored; returns null
   * when nothing matches.
   */
  public String getElementAsString( QName aElementName ) {
    TLcdDCElemSimpleLiteral element = getElement( aElementName );
    return ( element != null ) ? element.getStringValue() : null;
  }
}
