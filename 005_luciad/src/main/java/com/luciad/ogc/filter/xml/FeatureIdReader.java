/*
 * Reads a feature id element whose only payload is its fid attribute, storing that attribute's
 * string through setValue. FACTORY creates readers bound to FEATURE_ID_TYPE.
 */
package com.luciad.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLElementReader;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.ILinXMLElementReaderFactory;
import com.luciad.internal.ogc.util.xml.TLinObjectContainerReader;
import com.luciad.util.ILcdAssocSet;

@Deprecated
class FeatureIdReader extends TLinObjectContainerReader {

  static ILinXMLElementReaderFactory FACTORY = new ILinXMLElementReaderFactory() {
    public ILcdXMLElementReader createElementReader(ILcdXMLTypedElementReaderProvider aTypeReaderProvider,
                                                    ILcdXMLObjectFactoryProvider aTypeFactoryProvider,
                                                    ILcdXMLSchemaProvider aSchemaProvider) {
      return new FeatureIdReader(aTypeReaderProvider, aTypeFactoryProvider, aSchemaProvider, getType());
    }

    public TLcdXMLName getType() {
      return FilterXmlNames.FEATURE_ID_TYPE;
    }

    public TLcdXMLName[] getElementNames() {
      return null;
    }
  };

  public FeatureIdReader(ILcdXMLTypedElementReaderProvider aTypeReaderProvider,
                         ILcdXMLObjectFactoryProvider aTypeFactoryProvider,
                         ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aName) {
    super(aTypeReaderProvider, aTypeFactoryProvider, aSchemaProvider, aName);
  }

  @Override
  protected void initObject(ILcdXMLNameStack aNameStack, ILcdAssocSet aAssocSet, ILcdXMLDocumentContext aContext) {
    // The attribute value is cast straight to String and is not checked for emptiness; only a null
    // value is rejected.
    String fid = (String) aAssocSet.getValue(FilterXmlNames.FID_ATTRIBUTE);
    // A missing fid raises IllegalArgumentException, naming the attribute, instead of storing a
    // null id.
    if (fid == null) {
      throw new IllegalArgumentException("Missing attribute : "
                                         + FilterXmlNames.FID_ATTRIBUTE);
    }
    // The stored value is the raw attribute string, for example fid="road.7" stores "road.7".
    setValue(fid, aContext);
  }
}
