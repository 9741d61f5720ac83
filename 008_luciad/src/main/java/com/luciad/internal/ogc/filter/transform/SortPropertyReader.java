/*
 * Reads one sort property. The first child is unmarshalled as a PropertyName under its own element
 * name, and an optional sort order child may follow it.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.bind.UnmarshalContext;
import com.luciad.format.xml.bind.schema.TypeUnmarshallerLibrary;
import com.luciad.internal.format.xml.bind.schema.support.AbstractTypeUnmarshaller;
import com.luciad.ogc.filter.PropertyName;
import com.luciad.ogc.filter.SortProperty;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class SortPropertyReader extends AbstractTypeUnmarshaller<SortProperty> {
  public SortPropertyReader(TypeUnmarshallerLibrary library) {
    super(library, SortProperty.class, null, null, false);
  }

  protected SortProperty unmarshalObject(SortProperty existing, XMLStreamReader reader, UnmarshalContext context) throws XMLStreamException {
    // An existing SortProperty is updated in place.
    SortProperty sortProperty = existing == null ? new SortProperty() : existing;
    if (readStartElement(sortProperty, reader, context)) {
      // Whatever the first child is called, it is cast to PropertyName, so the sort order element
      // must come after it.
      sortProperty.setPropertyName((PropertyName) unmarshalElement(reader.getName(), PropertyName.class, reader, context));
      // Without a sort order element, setSortOrder is not called and the object keeps its current
      // order. The match is exact and case-sensitive: "ASC" gives 1, while "asc" or "DESC" give 2.
      if (isAtElement(reader, FilterNames.SORT_ORDER)) {
        // 1 for ascending, 2 for any other order
        sortProperty.setSortOrder("ASC".equals(unmarshalSimpleElement(reader)) ? 1 : 2);
      }
    }
    return sortProperty;
  }
}
