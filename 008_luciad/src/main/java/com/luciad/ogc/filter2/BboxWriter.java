/*
 * Writes a BoundingBox as a filter element with an optional property name and an envelope child.
 * Before the envelope is written, a model reference on the box is carried over into the SRS of the
 * written bounds.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.gml31.model.Gml31Envelope;
import com.luciad.format.xml.bind.MarshallingContext;
import com.luciad.format.xml.bind.schema.SchemaModel;
import com.luciad.internal.format.gml31.xml.Gml31ElementNames;
import com.luciad.internal.ogc.filter.naming.FilterElementNames;
import com.luciad.internal.ogc.writing.AbstractElementWriter;
import com.luciad.model.ILcdModelReference;
import com.luciad.ogc.filter.BoundingBox;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

class BboxWriter extends AbstractElementWriter<BoundingBox> {
  BboxWriter(SchemaModel schema) {
    super(schema, BoundingBox.class, null, null);
  }

  /**
   * Children are written only when startElement returns true. The property name comes before the
   * envelope and is skipped when it is null.
   */
  public void writeBbox(BoundingBox bbox, XMLStreamWriter writer, MarshallingContext schema) throws XMLStreamException {
    if (startElement(bbox, writer, schema)) {
      if (bbox.getPropertyName() != null) {
        writeChild(bbox.getPropertyName(), FilterElementNames.PROPERTY_NAME, writer, schema);
      }
      // Propagates a model reference to the SRS of the written bounds
      if (bbox.getReferenceSystem() instanceof ILcdModelReference) {
        final ILcdModelReference modelReference = (ILcdModelReference) bbox.getReferenceSystem();
        // A GML 3.1 envelope gets the reference set on the bounds object itself, which changes the
        // caller's object. Any other bounds type leaves the object as it is and instead declares
        // the SRS name on the marshalling context.
        if (bbox.getBounds() instanceof Gml31Envelope) {
          ((Gml31Envelope) bbox.getBounds()).setSrs(modelReference);
        } else {
          com.luciad.internal.format.gmlcommon.GmlSrsSupport.declareSrsName(
              com.luciad.internal.format.gmlcommon.GmlSrsSupport.srsNameFor(modelReference, schema), schema);
        }
      }
      // The bounds are always written under the GML 3.1 Envelope element name, whatever their
      // class.
      writeChild(bbox.getBounds(), Gml31ElementNames.ENVELOPE, writer, schema);
    }
  }


  /**
   * Entry point used by the base writer; the object must be a BoundingBox or the cast fails.
   */
  public void writeContent(Object object, XMLStreamWriter writer, MarshallingContext schema) throws XMLStreamException {
    writeBbox((BoundingBox) object, writer, schema);
  }

}
