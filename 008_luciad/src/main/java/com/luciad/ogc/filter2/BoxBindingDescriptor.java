/*
 * Links the BoundingBox Java class and the filter BBOX type name to BoxBinding. Each parse call
 * builds a new encoder from the given registry, schema context, node factory and element name.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.ElementEncoder;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.SchemaContext;
import com.luciad.format.xml.binder.EncoderRegistry;
import com.luciad.format.xml.binder.NodeFactory;
import com.luciad.ogc.filter.BoundingBox;

class BoxBindingDescriptor implements ElementParser {

  @Override
  public ElementEncoder parse(EncoderRegistry aRegistry, SchemaContext aSchemaCtx, NodeFactory aNodeFactory, QName2 aQName) {
    return new BoxBinding(aRegistry, aSchemaCtx, aNodeFactory, aQName);
  }

  @Override
  public Class getJavaClass() {
    return BoundingBox.class;
  }

  @Override
  public QName2 getQName() {
    return FilterConstants.BBOX_TYPE;
  }
}
