/*
 * Reads a sort-by element into SortBy by handing each SORT_PROPERTY child to the unmarshaller
 * bound to the sort property type. initialize must run before unmarshalObject, because it is the
 * only place that binding is set.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.bind.ElementUnmarshaller;
import com.luciad.format.xml.bind.UnmarshalContext;
import com.luciad.format.xml.bind.schema.TypeUnmarshallerLibrary;
import com.luciad.internal.format.xml.bind.schema.support.AbstractTypeUnmarshaller;
import com.luciad.ogc.filter.SortBy;
import com.luciad.ogc.filter.SortProperty;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class SortPropertiesReader extends AbstractTypeUnmarshaller<SortBy> {
  /**
   * Holds null until initialize runs.
   */
  private ElementUnmarshaller<SortProperty> sortPropertyBinding;

  public SortPropertiesReader(TypeUnmarshallerLibrary library) {
    super(library, SortBy.class, null, null, false);
  }

  protected SortBy unmarshalObject(SortBy existing, XMLStreamReader reader, UnmarshalContext context) throws XMLStreamException {
    // An existing SortBy is appended to, not cleared.
    SortBy sortBy = existing == null ? new SortBy() : existing;
    if (readStartElement(sortBy, reader, context)) {
      // Each unmarshal call consumes one sort property element, which is what moves this loop
      // forward. With no sort property children, an empty SortBy is returned.
      while (isAtElement(reader, FilterNames.SORT_PROPERTY)) {
        sortBy.addSortProperty((SortProperty) unmarshal(this.sortPropertyBinding, reader, context));
      }
    }
    return sortBy;
  }

  public void initialize() {
    this.sortPropertyBinding = getUnmarshaller(FilterTypeNames.SORT_PROPERTY_TYPE, SortProperty.class);
  }
}
