/*
 * Writes a com.luciad.ogc.b.b.h the same way G writes its operator, except that the shape always
 * goes under ulg, and eRY is then written through the QFp writer. initialize must run before a,
 * because QFp is set only there.
 */
package com.luciad.ogc.b.c;

import com.luciad.internal.ogc.m.a;
import com.luciad.model.ILcdModelReference;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class K extends a<com.luciad.ogc.b.b.h> {

  /**
   * Writer for eRY values, resolved from GuE and c(Guz) for the class com.luciad.ogc.b.b.g.
   */
  private com.luciad.format.xml.bind.h<? super com.luciad.ogc.b.b.g> QFp;

  public K(com.luciad.format.xml.bind.schema.ar aDocument) {
    super(aDocument, com.luciad.ogc.b.b.h.class, null, null);
  }

  public void a(com.luciad.ogc.b.b.h aDistanceBuffer, XMLStreamWriter aXsw, com.luciad.format.xml.bind.c aContext) throws XMLStreamException {
    if (i(aDistanceBuffer, aXsw, aContext)) {
      c(aDistanceBuffer.eRM(), com.luciad.internal.ogc.filter.transform.K.GtG, aXsw, aContext);
      // A null eRU, or one that is not a model reference, leaves both the shape and the context
      // untouched.
      if (aDistanceBuffer.eRU() instanceof ILcdModelReference) {
        ILcdModelReference modelReference = (ILcdModelReference) aDistanceBuffer.eRU();
        if (aDistanceBuffer.getShape() instanceof com.luciad.format.gml31.model.as) {
          ((com.luciad.format.gml31.model.as) aDistanceBuffer.getShape()).setSrs(modelReference);
        } else {
          com.luciad.internal.format.gmlcommon.i.h(com.luciad.internal.format.gmlcommon.i.a(modelReference, aContext), aContext);
        }
      }

      // There is no Envelope case here: every shape, whether a com.luciad.shape.i or not, is
      // written under ulg.
      c(aDistanceBuffer.getShape(), com.luciad.internal.format.gml31.xml.e.ulg, aXsw, aContext);
      b(aDistanceBuffer.eRY(), QFp, aXsw, aContext);
    }
  }

  public void initialize() {
    QFp = a(com.luciad.internal.ogc.filter.transform.K.GuE, c(com.luciad.internal.ogc.filter.transform.K.Guz), com.luciad.ogc.b.b.g.class);
  }

  public void e(Object aObject, XMLStreamWriter aXsw, com.luciad.format.xml.bind.c aContext) throws XMLStreamException {
    a((com.luciad.ogc.b.b.h) aObject, aXsw, aContext);
  }
}
