/*
 * Reads a Displacement from an XML stream as its base content followed by two expressions. The
 * first expression becomes the min name and the second the max name.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder;
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller;
import com.luciad.ogc.sld.style.Displacement;
import com.luciad.ogc.sld.style.Expression;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class ValuePairBinding extends ALinXMLTypeUnmarshaller<Displacement> {

  public ValuePairBinding(TLcdXMLSchemaBasedDecoder aFactory) {
    // Registers this unmarshaller for the Displacement type.
    super(aFactory, Displacement.class, null, null, false);
  }

  protected com.luciad.ogc.sld.style.Displacement readPair(com.luciad.ogc.sld.style.Displacement aDisplacement, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // Fills the displacement passed in, or a new one when it is null, and returns that same
    // instance.
    Displacement displ = aDisplacement == null ? new Displacement() : aDisplacement;
    // The two expressions are read only when the base-type step returns true.
    if (unmarshalBaseType(displ, aReader, aContext)) {
      // Each read uses the element name the reader is on at that moment, so position decides which
      // field gets a value, not the element name. The first child goes to the min name and the
      // next to the max name.
      displ.setMinName(unmarshalElement(aReader.getName(), Expression.class, aReader, aContext));
      displ.setMaxName(unmarshalElement(aReader.getName(), Expression.class, aReader, aContext));
    }
    return displ;
  }

  /**
   * Entry point for the base class. It casts the object to Displacement.
   */
  protected Object unmarshalTypePrivate(Object aDisplacement, XMLStreamReader aReader, ILcdXMLDocumentContext aContext) throws XMLStreamException {
    return readPair((Displacement) aDisplacement, aReader, aContext);
  }
}
