/*
 * Writes a Stroke2 as XML. marshalTypePrivate casts the object and forwards it to
 * writeStrokeElement. That method lets marshalBaseType write the base type and, when this returns
 * true, writes a graphic-fill child, a graphic-stroke child and then the inherited CSS parameters.
 * findParameter overrides the CssParameterWriter hook and looks names up through getParameter.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.datamodel.ILcdDataObject;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes <Stroke> elements.
 */
class StrokeWriter extends CssParameterWriter {

  /**
   * Creates a new <code>StrokeWriter</code> object.
   */
  public StrokeWriter(com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedEncoder aSchema) {
    super(aSchema, com.luciad.ogc.sld.style.Stroke2.class, null, null);
  }

  /** Writes a <code>Stroke</code> object to the given writer.
   * @throws javax.xml.stream.XMLStreamException
   */
  public void writeStrokeElement(com.luciad.ogc.sld.style.Stroke2 aStroke,
                                  XMLStreamWriter aWriter,
                                  com.luciad.format.xml.bind.ILcdXMLDocumentContext aContext) throws XMLStreamException {
    // A false result from marshalBaseType writes no children and no parameters.
    if (marshalBaseType(aStroke, aWriter, aContext)) {

      // The graphic-fill child comes from getLabel and the graphic-stroke child from getPlacement.
      // Unlike StrokeBinding, both are passed on in this order, with no preference between them.
      marshalElement(aStroke.getLabel(), com.luciad.internal.ogc.sld.transform.SldNames.graphicFillElement, aWriter, aContext);
      marshalElement(aStroke.getPlacement(), com.luciad.internal.ogc.sld.transform.SldNames.graphicStrokeElement, aWriter, aContext);

      writeParameters(aStroke, aWriter, aContext);
    }
  }

  protected com.luciad.ogc.sld.style.Expression getParameter(com.luciad.ogc.sld.style.Stroke2 aStroke, String aName) {
    return aStroke.getParameter(aName);
  }

  @Override
  protected com.luciad.ogc.sld.style.Expression findParameter(ILcdDataObject aObject, String aName) {
    // Any object other than a Stroke2 fails here with ClassCastException.
    return getParameter((com.luciad.ogc.sld.style.Stroke2) aObject, aName);
  }

  public void marshalTypePrivate(Object aObject,
                XMLStreamWriter aWriter,
                com.luciad.format.xml.bind.ILcdXMLDocumentContext aContext) throws XMLStreamException {
    writeStrokeElement((com.luciad.ogc.sld.style.Stroke2) aObject, aWriter, aContext);
  }
}
