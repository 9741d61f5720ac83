/*
 * Writes a com.luciad.ogc.b.b.e through the StAX-based base writer. Once i returns true, it writes
 * eRM under GtG and applies the model reference from eRU when there is one. It then writes the
 * shape under ulg, or under unx for a com.luciad.shape.i that is not a com.luciad.shape.D.
 */
package com.luciad.ogc.b.c;

import com.luciad.internal.ogc.m.a;
import com.luciad.model.ILcdModelReference;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class G extends a<com.luciad.ogc.b.b.e> {

  public G(com.luciad.format.xml.bind.schema.ar aDocument) {
    super(aDocument, com.luciad.ogc.b.b.e.class, null, null);
  }

  public void a(com.luciad.ogc.b.b.e aSpatialOperator, XMLStreamWriter aXsw, com.luciad.format.xml.bind.c aContext) throws XMLStreamException {
    if (i(aSpatialOperator, aXsw, aContext)) {
      c(aSpatialOperator.eRM(), com.luciad.internal.ogc.filter.transform.K.GtG, aXsw, aContext);
      // A null eRU, or one that is not a model reference, skips this step, and the shape is
      // written without it.
      if (aSpatialOperator.eRU() instanceof ILcdModelReference) {
        ILcdModelReference modelReference = (ILcdModelReference) aSpatialOperator.eRU();
        if (aSpatialOperator.getShape() instanceof com.luciad.format.gml31.model.as) {
          ((com.luciad.format.gml31.model.as) aSpatialOperator.getShape()).setSrs(modelReference);
        } else {
          com.luciad.internal.format.gmlcommon.i.h(com.luciad.internal.format.gmlcommon.i.a(modelReference, aContext), aContext);
        }
      }

      // bounds that are not points are written as an envelope
      QName propertyName = com.luciad.internal.format.gml31.xml.e.ulg;
      if (aSpatialOperator.getShape() instanceof com.luciad.shape.i && !(aSpatialOperator.getShape() instanceof com.luciad.shape.D)) {
        propertyName = com.luciad.internal.format.gml31.xml.e.unx;
      }

      // The shape is written last, after any reference has been applied to it or to the context.
      c(aSpatialOperator.getShape(), propertyName, aXsw, aContext);
    }
  }

  public void e(Object aObject, XMLStreamWriter aXsw, com.luciad.format.xml.bind.c aContext) throws XMLStreamException {
    a((com.luciad.ogc.b.b.e) aObject, aXsw, aContext);
  }
}
