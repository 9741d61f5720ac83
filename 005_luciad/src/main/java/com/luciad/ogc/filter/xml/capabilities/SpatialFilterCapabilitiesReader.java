/*
 * Fills a TLcdOGCSpatialFilterCapabilities while an XML document is read, as the children of its
 * element are handed back one by one. Children named SpatialOperators or GeometryOperands in the
 * OGC namespace are matched ignoring case. They arrive as a Vector, and their items are added to
 * the capabilities object currently being built. Every other child goes to the base reader.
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
 * This XML reader interprets the GetCapabilities XML document and fills in the
 * Spatial_Filter_Capabilities elements.
 */
@Deprecated
class SpatialFilterCapabilitiesReader extends ALinNSPrefixCollectingXMLTypedElementReader {
  /**
   * Creates a new reader for the specified type name.
   *
   * @param aReaderProvider   A typed element provider.
   * @param aFactoryProvider  A factory provider
   * @param aSchemaProvider   A schema provider.
   * @param aTypeName         The type name of the type for which to read elements.
   */
  public SpatialFilterCapabilitiesReader(ILcdXMLTypedElementReaderProvider aReaderProvider,
                                         ILcdXMLObjectFactoryProvider aFactoryProvider,
                                         ILcdXMLSchemaProvider aSchemaProvider,
                                         TLcdXMLName aTypeName) {
    super(aReaderProvider, aFactoryProvider, aSchemaProvider, aTypeName);
  }

  @Override
  public void handleChild(ILcdXMLNameStack aNameStack, Object aChild, ILcdXMLDocumentContext aDocumentContext) {
    // The element that just finished is on top of the name stack, so its name tells which list the
    // child belongs to.
    if (isOgcNamespace(aNameStack.peekName())) {
      String local_name = aNameStack.peekName().getLocalName();
      if (local_name.equalsIgnoreCase("SpatialOperators")) {
        // Only TLcdOGCSpatialOperator items are added, in vector order, and other items are
        // skipped. If the child is not a Vector or the current object is not spatial filter
        // capabilities, nothing is added and the child is not passed to the base reader.
        if (getCurrentObject(aDocumentContext) instanceof TLcdOGCSpatialFilterCapabilities &&
            aChild instanceof Vector) {
          for (int i = 0; i < ((Vector) aChild).size(); i++) {
            if (((Vector) aChild).elementAt(i) instanceof TLcdOGCSpatialOperator) {
              ((TLcdOGCSpatialFilterCapabilities) getCurrentObject(aDocumentContext))
                  .addSpatialOperator((TLcdOGCSpatialOperator) ((Vector) aChild).elementAt(i));
            }
          }
        }
      } else if (local_name.equalsIgnoreCase("GeometryOperands")) {
        if (getCurrentObject(aDocumentContext) instanceof TLcdOGCSpatialFilterCapabilities &&
            aChild instanceof Vector) {
          for (int i = 0; i < ((Vector) aChild).size(); i++) {
            // Geometry operands are kept as qualified XML names, and items of any other type are
            // ignored.
            if (((Vector) aChild).elementAt(i) instanceof TLcdXMLName) {
              ((TLcdOGCSpatialFilterCapabilities) getCurrentObject(aDocumentContext))
                  .addGeometryOperand((TLcdXMLName) ((Vector) aChild).elementAt(i));
            }
          }
        }
      } else {
        super.handleChild(aNameStack, aChild, aDocumentContext);
      }
    } else {
      super.handleChild(aNameStack, aChild, aDocumentContext);
    }
  }

  /**
   * Compares the namespace URI ignoring case.
   */
  boolean isOgcNamespace(TLcdXMLName aName) {
    return aName.getNameSpaceURI().equalsIgnoreCase("http://www.opengis.net/ogc");
  }
}
