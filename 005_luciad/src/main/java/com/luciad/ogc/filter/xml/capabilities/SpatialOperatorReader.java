/*
 * Builds a TLcdOGCSpatialOperator while capabilities XML is read. createObject makes the operator
 * from the element's name attribute, and handleChild then adds the geometry operands found in an
 * OGC GeometryOperands child. Only twelve operator names are accepted, compared ignoring case. Any
 * other name, or a missing one, yields null instead of an operator.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.ALinNSPrefixCollectingXMLTypedElementReader;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialOperator;
import com.luciad.util.ILcdAssocSet;

import java.util.Vector;

/**
 * This XML reader interprets the GetCapabilities XML document and instantiates the
 * Spatial_Operator Name elements.
 */
@Deprecated
class SpatialOperatorReader extends ALinNSPrefixCollectingXMLTypedElementReader {
  /**
   * Creates a new reader for the specified type name.
   *
   * @param aReaderProvider  A typed element provider.
   * @param aFactoryProvider A factory provider
   * @param aSchemaProvider  A schema provider.
   * @param aTypeName        The type name of the type for which to read elements.
   */
  public SpatialOperatorReader(ILcdXMLTypedElementReaderProvider aReaderProvider, ILcdXMLObjectFactoryProvider aFactoryProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aTypeName) {
    super(aReaderProvider, aFactoryProvider, aSchemaProvider, aTypeName);
  }

  public Object createObject(ILcdXMLNameStack aNameStack, ILcdAssocSet aParameters, ILcdXMLDocumentContext aDocumentContext) {
    // The name attribute is looked up with an empty namespace, the same key
    // SpatialOperatorElementAdapter uses when writing it.
    String name = (String) aParameters.getValue(TLcdXMLName.getInstance("", "name"));

    if (name != null && isSpatialOperatorName(name)) {
      // The name is passed on as read, so "bbox" is accepted and handed to the constructor as
      // "bbox".
      return new TLcdOGCSpatialOperator(name);
    } else {
      return null;
    }
  }

  private boolean isSpatialOperatorName(String aName) {
    // Both Intersect and Intersects are accepted.
    return (aName.equalsIgnoreCase("BBOX") ||
            aName.equalsIgnoreCase("Equals") ||
            aName.equalsIgnoreCase("Disjoint") ||
            aName.equalsIgnoreCase("Intersect") ||
            aName.equalsIgnoreCase("Intersects") ||
            aName.equalsIgnoreCase("Touches") ||
            aName.equalsIgnoreCase("Crosses") ||
            aName.equalsIgnoreCase("Within") ||
            aName.equalsIgnoreCase("Contains") ||
            aName.equalsIgnoreCase("Overlaps") ||
            aName.equalsIgnoreCase("Beyond") ||
            aName.equalsIgnoreCase("DWithin"));
  }

  @Override
  public void handleChild(ILcdXMLNameStack aNameStack, Object aChild, ILcdXMLDocumentContext aDocumentContext) {
    if (isOgcNamespace(aNameStack.peekName())) {
      String local_name = aNameStack.peekName().getLocalName();
      // Operands are added only when the current object is an operator; otherwise the
      // GeometryOperands child is dropped.
      Object current_object = getCurrentObject(aDocumentContext);
      if (local_name.equalsIgnoreCase("GeometryOperands") &&
          current_object instanceof TLcdOGCSpatialOperator &&
          aChild instanceof Vector) {
        // Each vector item is added in order as a TLcdXMLName operand.
        for (int i = 0; i < ((Vector) aChild).size(); i++) {
          ((TLcdOGCSpatialOperator) current_object).addGeometryOperand((TLcdXMLName) ((Vector) aChild).elementAt(i));
        }
      }
    } else {
      // OGC-namespace children other than GeometryOperands are not passed to the base reader; only
      // children from other namespaces reach it.
      super.handleChild(aNameStack, aChild, aDocumentContext);
    }
  }

  boolean isOgcNamespace(TLcdXMLName aName) {
    return aName.getNameSpaceURI().equalsIgnoreCase("http://www.opengis.net/ogc");
  }

}
