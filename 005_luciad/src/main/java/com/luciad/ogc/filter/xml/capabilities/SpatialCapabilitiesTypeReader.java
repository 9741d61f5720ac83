/*
 * Reads a spatial filter capabilities element by intercepting one child: a Vector delivered for
 * the Spatial_Operators element has each spatial operator in it added to the object under
 * construction, while all other children take the inherited path.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.ALinNSPrefixCollectingXMLTypedElementReader;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialOperator;

import java.util.Vector;

/**
 * Reads a filter 1.0 Spatial_Capabilities element: the spatial operators of Spatial_Operators.
 */
@Deprecated
class SpatialCapabilitiesTypeReader extends ALinNSPrefixCollectingXMLTypedElementReader {

  public SpatialCapabilitiesTypeReader(ILcdXMLTypedElementReaderProvider aElementReaderProvider, ILcdXMLObjectFactoryProvider aObjectFactoryProvider,
                                       ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aTypeName) {
    super(aElementReaderProvider, aObjectFactoryProvider, aSchemaProvider, aTypeName);
  }

  @Override
  public void handleChild(ILcdXMLNameStack aNameStack, Object aChild, ILcdXMLDocumentContext aContext) {
    Object current = getCurrentObject(aContext);
    // All three tests must pass: the current object's type, a Vector child, and the local name on
    // top of the name stack. The name is compared ignoring case, so spatial_operators also
    // matches.
    if (current instanceof TLcdOGCSpatialFilterCapabilities && aChild instanceof Vector &&
        "Spatial_Operators".equalsIgnoreCase(aNameStack.peekName().getLocalName())) {
      for (Object operator : (Vector<?>) aChild) {
        // Entries that are not spatial operators are skipped without failing the read.
        if (operator instanceof TLcdOGCSpatialOperator) {
          ((TLcdOGCSpatialFilterCapabilities) current).addSpatialOperator((TLcdOGCSpatialOperator) operator);
        }
      }
    } else {
      // A Spatial_Operators child that is not a Vector also lands here.
      super.handleChild(aNameStack, aChild, aContext);
    }
  }
}
