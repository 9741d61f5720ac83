/*
 * Reads a filter element from an XML stream into an o object, reusing the object it is given or
 * creating a new one when it gets null.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.internal.ogc.filter.transform.K;
import com.luciad.ogc.b.c_2;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class FilterBinding extends com.luciad.internal.format.xml.bind.schema.a.d<com.luciad.ogc.b.b.o> {

  public FilterBinding(final com.luciad.format.xml.bind.schema.aq aXsdNode ) {
    super(aXsdNode, com.luciad.ogc.b.b.o.class, null, null, false);
  }

  protected com.luciad.ogc.b.b.o parseFilter( com.luciad.ogc.b.b.o aFilter, XMLStreamReader aReader, com.luciad.format.xml.bind.c aContext ) throws XMLStreamException {

    com.luciad.ogc.b.b.o filter = aFilter != null ? aFilter :
                                      new com.luciad.ogc.b.b.o();

    filter.setName( c( aReader, K.Guf ) );

    // Child expressions are read only when f(...) returns true. Each pass of the loop hands the
    // current element name to a(...) and adds the returned c_2 with i(...), until b(aReader,
    // K.GtH) returns false.
    if ( f( filter, aReader, aContext ) ) {
      // While we read expressions...
      while ( b( aReader, K.GtH ) ) {
        filter.i( (c_2) a( aReader.getName(), c_2.class, aReader, aContext ) );
      }
    }

    return filter;
  }

  protected Object e( Object aObject, XMLStreamReader aReader, com.luciad.format.xml.bind.c aContext ) throws XMLStreamException {
    return parseFilter( (com.luciad.ogc.b.b.o) aObject, aReader, aContext );
  }

}
