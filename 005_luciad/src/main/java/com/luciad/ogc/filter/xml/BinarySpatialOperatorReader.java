/*
 * Reads an XML element of the binary spatial operator type into a TLcdOGCBinarySpatialOperator.
 * initObject picks the spatial relation, such as contains, crosses or within, from the name on top
 * of the name stack via spatialOperatorTypes. handleChild fills the operands in the order they
 * arrive: the first child is taken as the property name and each later child as the shape. A
 * BooleanValueHolder from createContext records whether the property name is still expected.
 * FACTORY creates readers bound to BINARY_SPATIAL_OP_TYPE.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ALcdXMLTypedElementReader;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.ILinXMLElementReaderFactory;
import com.luciad.ogc.filter.model.TLcdOGCBinarySpatialOperator;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.shape.ILcdShape;
import com.luciad.util.ILcdAssocSet;
import com.luciad.util.logging.ILcdLogger;
import com.luciad.util.logging.TLcdLoggerFactory;

import java.util.Hashtable;

@Deprecated
class BinarySpatialOperatorReader extends ALcdXMLTypedElementReader {

  static private ILcdLogger sLogger = TLcdLoggerFactory.getLogger(BinarySpatialOperatorReader.class.getName());

  /**
   * Maps eight spatial element names to TLcdOGCBinarySpatialOperator constants, for example
   * OGC_TOUCHES to TOUCHES. The table is static and mutable, so it is shared by every reader.
   */
  public static Hashtable spatialOperatorTypes = new Hashtable();

  static {
    // spatial operators
    spatialOperatorTypes.put(FilterXmlNames.OGC_CONTAINS, new Integer(TLcdOGCBinarySpatialOperator.CONTAINS));
    spatialOperatorTypes.put(FilterXmlNames.OGC_CROSSES, new Integer(TLcdOGCBinarySpatialOperator.CROSSES));
    spatialOperatorTypes.put(FilterXmlNames.OGC_DISJOINT, new Integer(TLcdOGCBinarySpatialOperator.DISJOINT));
    spatialOperatorTypes.put(FilterXmlNames.OGC_EQUALS, new Integer(TLcdOGCBinarySpatialOperator.EQUALS));
    spatialOperatorTypes.put(FilterXmlNames.OGC_INTERSECTS, new Integer(TLcdOGCBinarySpatialOperator.INTERSECTS));
    spatialOperatorTypes.put(FilterXmlNames.OGC_OVERLAPS, new Integer(TLcdOGCBinarySpatialOperator.OVERLAPS));
    spatialOperatorTypes.put(FilterXmlNames.OGC_TOUCHES, new Integer(TLcdOGCBinarySpatialOperator.TOUCHES));
    spatialOperatorTypes.put(FilterXmlNames.OGC_WITHIN, new Integer(TLcdOGCBinarySpatialOperator.WITHIN));

  }

  /**
   * Each reader it creates is given the name returned by this factory's getType, so readers are
   * always bound to BINARY_SPATIAL_OP_TYPE.
   */
  static ILinXMLElementReaderFactory FACTORY = new ILinXMLElementReaderFactory() {
    public ILcdXMLElementReader createElementReader(ILcdXMLTypedElementReaderProvider aTypeReaderProvider,
                                                    ILcdXMLObjectFactoryProvider aTypeFactoryProvider, ILcdXMLSchemaProvider aSchemaProvider) {
      return new BinarySpatialOperatorReader(aTypeReaderProvider,
                                             aTypeFactoryProvider, aSchemaProvider, getType());
    }

    public TLcdXMLName getType() {
      return FilterXmlNames.BINARY_SPATIAL_OP_TYPE;
    }

    /**
     * @see com.luciad.internal.ogc.util.xml.ILinXMLElementReaderFactory#getElementNames()
     */
    public TLcdXMLName[] getElementNames() {
      return null;
    }
  };

  public BinarySpatialOperatorReader(ILcdXMLTypedElementReaderProvider aTypeReaderProvider,
                                     ILcdXMLObjectFactoryProvider aTypeFactoryProvider,
                                     ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aName) {
    super(aTypeReaderProvider, aTypeFactoryProvider, aSchemaProvider, aName);
  }

  /**
   * The holder starts at true, meaning the next child is the property name. handleChild sets it to
   * false after the first child.
   */
  protected Object createContext() {
    return new BooleanValueHolder(true);
  }

  protected void initObject(ILcdXMLNameStack aNameStack, ILcdAssocSet aAssocSet,
                            ILcdXMLDocumentContext aContext) {
    TLcdOGCBinarySpatialOperator binarySpatialOperator = (TLcdOGCBinarySpatialOperator) getCurrentObject(aContext);
    // An unknown name only logs a warning and does not call setType, so reading continues with the
    // operator type unchanged.
    Integer type = (Integer) spatialOperatorTypes.get(aNameStack
        .peekName());
    if (type != null) {
      binarySpatialOperator.setType(type.intValue());
    } else {
      sLogger.warn("Invalid binary binary operator : " + aNameStack);
    }
  }

  public void handleChild(ILcdXMLNameStack aNameStack, Object aChild, ILcdXMLDocumentContext aContext) {
    TLcdOGCBinarySpatialOperator binarySpatialOperator = (TLcdOGCBinarySpatialOperator) getCurrentObject(aContext);
    BooleanValueHolder booleanContainer = (BooleanValueHolder) getCurrentContext(aContext);
    // The first child must be a TLcdOGCPropertyName and the second an ILcdShape. If the geometry
    // comes first, the cast to TLcdOGCPropertyName throws ClassCastException. A third child would
    // again go to setShape and replace the earlier shape.
    if (booleanContainer.getValue()) {
      booleanContainer.setValue(false);
      binarySpatialOperator.setPropertyName((TLcdOGCPropertyName) aChild);
    } else {
      binarySpatialOperator.setShape((ILcdShape) aChild);
    }
  }

}
