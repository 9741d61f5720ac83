package com.luciad.internal.ogc.wfs.common.xml;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactory;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.schema.TLcdXMLSchemaProvider;
import com.luciad.util.ILcdAssocSet;

/**
 * Object factories for WFS GetFeature responses read with the legacy XML framework. The features
 * are built by the element readers of {@link TLinWFSGMLElementReaderProvider} from the whole
 * document, so no element needs an object factory of its own.
 */
public class TLinWFSGMLObjectFactoryProvider implements ILcdXMLObjectFactoryProvider {

  private final TLcdXMLSchemaProvider fSchemaProvider;

  public TLinWFSGMLObjectFactoryProvider( TLcdXMLSchemaProvider aSchemaProvider ) {
    fSchemaProvider = aSchemaProvider;
  }

  public TLcdXMLSchemaProvider getSchemaProvider() {
    return fSchemaProvider;
  }

  @Override
  public ILcdXMLObjectFactory getObjectFactory( ILcdXMLNameStack aNameStack, ILcdAssocSet aAttributes, ILcdXMLDocumentContext aContext ) {
    return null;
  }
}
