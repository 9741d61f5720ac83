package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.MarshallingSchema;
import com.luciad.internal.ogc.marshal.AbstractMarshaller;
import com.luciad.internal.ogc.sld.names.SldElementNames;
import com.luciad.ogc.sld.style.DefaultMark;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A {@code AttributeWriter} writes the children of an object of type
 * {@code com.luciad.ogc.sld.style.DefaultMark}.
 */
class AttributeWriter extends AbstractMarshaller<DefaultMark> {

  /**
   * Create a new instance.
   * @param schema the schema
   */
  public AttributeWriter(MarshallingSchema schema) {
    // Binds only DefaultMark objects.
    super(schema, DefaultMark.class, null, null);
  }

  /**
   * Marshals the given object to the given writer.
   * @param object the object to be marshalled
   * @param node the writer to write the result to
   * @param context the marshalling context
   * @exception javax.xml.stream.XMLStreamException if an error occurs during marshalling
   */
  public void writeContent(DefaultMark object, XMLStreamWriter node, BindingContext context) throws XMLStreamException{
    // Nothing is written when writeStart returns false.
    if (writeStart(object, node, context)) {
      // Both children are optional and written radius first, then fill. The radius value comes
      // from getName and the fill value from getGeometry.
      writeOptionalElement(object.getName(), SldElementNames.RADIUS, node, context);
      writeOptionalElement(object.getGeometry(), SldElementNames.FILL, node, context);
    }
  }

  public void writeObject(Object obj, XMLStreamWriter node, BindingContext context) throws XMLStreamException {
    // A non-DefaultMark obj fails with a ClassCastException.
    writeContent((DefaultMark) obj, node, context);
  }

}
