/*
 * Builds a TLcdOGCBBoxOperator from an OGC filter BBOX element by filling it from the element's
 * children as they are read. The static FACTORY creates one reader bound to the BBOXType schema
 * type. createContext supplies a BooleanValueHolder set to true, and handleChild reads and clears
 * that flag to tell the first child from the rest. The order of children matters: the first must
 * be a property name and any later one a bounds object.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.gml3.model.geometry.ILcdGML3SrsReferenceGroup;
import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ALcdXMLTypedElementReader;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.ILinXMLElementReaderFactory;
import com.luciad.ogc.filter.model.TLcdOGCBBoxOperator;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.shape.ILcdBounds;

@Deprecated
class BBoxReader extends ALcdXMLTypedElementReader {


  /**
   * Registers this reader for the BBOXType schema type; getElementNames returns null, so the
   * factory names no elements of its own.
   */
  static ILinXMLElementReaderFactory FACTORY = new ILinXMLElementReaderFactory() {
    @Override
    public ILcdXMLElementReader createElementReader(ILcdXMLTypedElementReaderProvider aTypeReaderProvider,
                                                    ILcdXMLObjectFactoryProvider aTypeFactoryProvider,
                                                    ILcdXMLSchemaProvider aSchemaProvider) {
      return new BBoxReader(aTypeReaderProvider, aTypeFactoryProvider, aSchemaProvider, getType());

    }

    @Override
    public TLcdXMLName getType() {
      return FilterXmlNames.BBOX_TYPE;
    }

    @Override
    public TLcdXMLName[] getElementNames() {
      return null;
    }
  };


  public BBoxReader(ILcdXMLTypedElementReaderProvider aILcdXMLTypedElementReaderProvider,
                    ILcdXMLObjectFactoryProvider aILcdXMLObjectFactoryProvider,
                    ILcdXMLSchemaProvider aILcdXMLSchemaProvider, TLcdXMLName aTLcdXMLName) {
    super(aILcdXMLTypedElementReaderProvider, aILcdXMLObjectFactoryProvider, aILcdXMLSchemaProvider, aTLcdXMLName);
  }

  @Override
  protected Object createContext() {
    // True means no child has been handled yet for the current element.
    return new BooleanValueHolder(true);
  }

  // The first child is the property name, the next one the bounds.
  public void handleChild(ILcdXMLNameStack iLcdXMLNameStack, Object object, ILcdXMLDocumentContext iLcdXMLDocumentContext) {
    TLcdOGCBBoxOperator bboxOperator = (TLcdOGCBBoxOperator) getCurrentObject(iLcdXMLDocumentContext);
    BooleanValueHolder booleanContainer = (BooleanValueHolder) getCurrentContext(iLcdXMLDocumentContext);
    // A third or later child also reaches the else branch and replaces the bounds set before it,
    // and a child of another type than expected fails its cast with a ClassCastException.
    if (booleanContainer.getValue()) {
      booleanContainer.setValue(false);
      bboxOperator.setPropertyName((TLcdOGCPropertyName) object);
    } else {
      bboxOperator.setBounds((ILcdBounds) object);
      if (object instanceof ILcdGML3SrsReferenceGroup) {
      }
    }

  }
}
