/*
 * Builds a PropertyIsNull operator. The factory ties the reader to the PropertyIsNull type, and
 * handleChild stores the parsed child as the property name of the operator held in the document
 * context. The reader overrides no attribute or text handling.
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
import com.luciad.ogc.filter.model.TLcdOGCIsNullOperator;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;

/**
 * Parsing of IsNull expressions.
 */
@Deprecated
class IsNullOperatorReader extends ALcdXMLTypedElementReader {

  /**
   * The reader's type name comes from this factory's own getType, so both stay the PropertyIsNull
   * type; getElementNames returns null.
   */
  static ILinXMLElementReaderFactory FACTORY = new ILinXMLElementReaderFactory() {
    public ILcdXMLElementReader createElementReader(ILcdXMLTypedElementReaderProvider aTypedElementReaderProvider, ILcdXMLObjectFactoryProvider aXMLObjectFactoryProvider, ILcdXMLSchemaProvider aXMLSchemaProvider) {
      return new IsNullOperatorReader(aTypedElementReaderProvider,
                                      aXMLObjectFactoryProvider,
                                      aXMLSchemaProvider,
                                      getType());
    }

    public TLcdXMLName getType() {
      return FilterXmlNames.PROPERTY_IS_NULL_TYPE;
    }

    public TLcdXMLName[] getElementNames() {
      return null;
    }
  };

  public IsNullOperatorReader(ILcdXMLTypedElementReaderProvider aTypedElementReaderProvider, ILcdXMLObjectFactoryProvider aXMLObjectFactoryProvider, ILcdXMLSchemaProvider aXMLSchemaProvider, TLcdXMLName aName) {
    super(aTypedElementReaderProvider, aXMLObjectFactoryProvider, aXMLSchemaProvider, aName);
  }


  /**
   * A child that is not a property name fails the cast. If several children arrive, the last one
   * replaces the earlier ones.
   */
  public void handleChild(ILcdXMLNameStack aNameStack, Object aChildObject, ILcdXMLDocumentContext aContext) {
    TLcdOGCIsNullOperator isNullOperator = (TLcdOGCIsNullOperator) getCurrentObject(aContext);

    isNullOperator.setPropertyName((TLcdOGCPropertyName) aChildObject);
  }
}
