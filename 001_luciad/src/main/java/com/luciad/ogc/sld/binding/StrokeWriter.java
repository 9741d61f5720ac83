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
  public StrokeWriter(com.luciad.format.xml.bind.schema.ar aSchema) {
    super(aSchema, com.luciad.ogc.sld.b.aT.class, null, null);
  }

  /** Writes a <code>Stroke</code> object to the given writer.
   * @throws javax.xml.stream.XMLStreamException
   */
  public void writeStrokeElement(com.luciad.ogc.sld.b.aT aStroke,
                                  XMLStreamWriter aWriter,
                                  com.luciad.format.xml.bind.c aContext) throws XMLStreamException {
    if (i(aStroke, aWriter, aContext)) {

      // Both calls are always made, fSK() before fTp(), with no check here that either value is
      // non-null.
      b(aStroke.fSK(), com.luciad.internal.ogc.sld.e.z.LfD, aWriter, aContext);
      b(aStroke.fTp(), com.luciad.internal.ogc.sld.e.z.LeZ, aWriter, aContext);

      writeParameters(aStroke, aWriter, aContext);
    }
  }

  protected com.luciad.ogc.sld.b.au getParameter(com.luciad.ogc.sld.b.aT aStroke, String aName) {
    return aStroke.Xx(aName);
  }

  /**
   * Any object that is not an aT throws ClassCastException. The lookup goes through getParameter,
   * which is protected and can be overridden.
   */
  @Override
  protected com.luciad.ogc.sld.b.au findParameter(ILcdDataObject aObject, String aName) {
    return getParameter((com.luciad.ogc.sld.b.aT) aObject, aName);
  }

  public void e(Object aObject,
                XMLStreamWriter aWriter,
                com.luciad.format.xml.bind.c aContext) throws XMLStreamException {
    writeStrokeElement((com.luciad.ogc.sld.b.aT) aObject, aWriter, aContext);
  }
}
