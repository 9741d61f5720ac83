/*
 * Unmarshals IdCapabilities from an element whose children are any mix of EID and FID elements.
 * Each child adds one entry to the matching list and is then skipped. readObject is the base-class
 * entry point and delegates to readIdFilterCapabilities.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.bind.UnmarshalContext;
import com.luciad.format.xml.bind.schema.SchemaContext;
import com.luciad.internal.format.xml.bind.schema.reader.AbstractTypeReader;
import com.luciad.ogc.filter.model.capabilities.IdCapabilities;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class IdFilterCapabilitiesReader extends AbstractTypeReader<IdCapabilities> {

  public IdFilterCapabilitiesReader(SchemaContext schemaContext) {
    super(schemaContext, IdCapabilities.class, null, null, false);
  }

  protected IdCapabilities readIdFilterCapabilities(IdCapabilities idFilterCapabilities,
                                                    XMLStreamReader xMLStreamReader,
                                                    UnmarshalContext bindingContext)
      throws XMLStreamException {

    // A passed-in capabilities object is added to; a new one is created only when the argument is
    // null.
    IdCapabilities idCapabilities = idFilterCapabilities == null ? new IdCapabilities() : idFilterCapabilities;

    if (enterElement(idCapabilities, xMLStreamReader, bindingContext)) {

      // Only the local names of the identifier elements are stored; the elements themselves are skipped
      while (isAtElement(xMLStreamReader, FilterQNames.EID)
          || isAtElement(xMLStreamReader, FilterQNames.FID)) {

        // FID is tested first. Any element that reaches this point matched EID or FID in the loop
        // condition, so the else branch handles EID.
        if (isAtElement(xMLStreamReader, FilterQNames.FID)) {
          QName name = xMLStreamReader.getName();
          idCapabilities.addFid(name.getLocalPart());
        }
        else {
          QName name = xMLStreamReader.getName();
          idCapabilities.addEid(name.getLocalPart());
        }
        // skipElement moves the reader past the current child. Without it, isAtElement would keep
        // matching the same element and the loop would never end.
        skipElement(xMLStreamReader);
      }

    }

    return idCapabilities;
  }

  protected Object readObject(Object object, XMLStreamReader xMLStreamReader, UnmarshalContext bindingContext)
      throws XMLStreamException {
    return readIdFilterCapabilities((IdCapabilities)object, xMLStreamReader, bindingContext);
  }

}
