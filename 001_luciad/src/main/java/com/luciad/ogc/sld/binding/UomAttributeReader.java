package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.bind.ILcdXMLDocumentContext; // sld10
import com.luciad.format.xml.bind.schema.TLcdXMLSchemaBasedDecoder; // sld10
import com.luciad.internal.format.xml.bind.schema.dataobject.ALinXMLTypeUnmarshaller; // sld10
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
class UomAttributeReader extends ALinXMLTypeUnmarshaller<SldElementBase> { // sld10

  private static final Logger logger = LoggerFactory.getLogger(UomAttributeReader.class.getName());

  public UomAttributeReader(TLcdXMLSchemaBasedDecoder schema) { // sld10
    // Binds SldElementBase values; the last constructor argument is false.
    super(schema, SldElementBase.class, null, null, false);
  }

  protected SldElementBase readContent(SldElementBase els, XMLStreamReader node, ILcdXMLDocumentContext context) throws XMLStreamException { // sld10
    // The uom attribute is read before readStart is called.
    String uom = getAttributeValue(node, QName.valueOf("uom")); // sld10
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
    if (unmarshalBaseType(els, node, context)) { // sld10
    }
    // The given instance is returned whatever readStart returns.
    return els;
  }

  protected Object unmarshalTypePrivate(Object obj, XMLStreamReader node, ILcdXMLDocumentContext context) throws XMLStreamException { // sld10
    // A non-SldElementBase obj fails with a ClassCastException.
    return readContent((SldElementBase) obj, node, context);
  }
}
