package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.BindingContext;
import com.luciad.format.xml.bind.schema.UnmarshallingSchema;
import com.luciad.internal.format.xml.bind.schema.unmarshal.AbstractUnmarshaller;
import com.luciad.ogc.sld.style.SldElementBase;
import com.luciad.util.logging.Logger;
import com.luciad.util.logging.LoggerFactory;

import java.net.URI;
import java.net.URISyntaxException;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads the {@code uom} attribute of an element and sets it as the unit of the given
 * {@link SldElementBase}. A value that is not a valid URI is logged and ignored.
 */
class UomAttributeReader extends AbstractUnmarshaller<SldElementBase> {

  private static final Logger logger = LoggerFactory.getLogger(UomAttributeReader.class.getName());

  public UomAttributeReader(UnmarshallingSchema schema) {
    // Binds SldElementBase values; the last constructor argument is false.
    super(schema, SldElementBase.class, null, null, false);
  }

  protected SldElementBase readContent(SldElementBase els, XMLStreamReader node, BindingContext context) throws XMLStreamException {
    // The uom attribute is read before readStart is called.
    String uom = getAttribute(node, QName.valueOf("uom"));
    // Without a uom attribute, the unit stays as it is.
    if (uom != null) {
      try {
        els.setUnit(new URI(uom));
      } catch (URISyntaxException e) {
        // An unparsable value is only logged, so the unit keeps its previous value and reading
        // goes on.
        logger.warn("Could not parse uom value " + uom + "; reverting to the default pixel uom.", e);
      }
    }
    if (readStart(els, node, context)) {
    }
    // The given instance is returned whatever readStart returns.
    return els;
  }

  protected Object readObject(Object obj, XMLStreamReader node, BindingContext context) throws XMLStreamException {
    // A non-SldElementBase obj fails with a ClassCastException.
    return readContent((SldElementBase) obj, node, context);
  }
}
