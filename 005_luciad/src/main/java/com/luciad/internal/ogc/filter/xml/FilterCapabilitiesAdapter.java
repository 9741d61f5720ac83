/*
 * Writes an OGC Filter_Capabilities element from a TLcdOGCFilterCapabilities object during XML
 * encoding. The static factory ties the adapter to that Java class and to the Filter_Capabilities
 * element name, and it builds adapter instances on request. When encoding, visitTypeContents reads
 * the capabilities object from the top of the object stack. It then hands each part that is
 * present to visitContent under that part's own child element name: spatial first, then scalar,
 * then ID. The output keeps this order and leaves out any part that is absent.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLEditableNameStack;
import com.luciad.format.xml.ILcdXMLEditableObjectStack;
import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLElementVisitor;
import com.luciad.format.xml.TLcdXMLInterruptedException;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ALcdXMLTypedVisitorBasedElementAdapter;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;
import com.luciad.internal.ogc.util.xml.ILinOGCConstants11;
import com.luciad.internal.ogc.util.xml.ILinXMLTypedElementAdapterFactory;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCIDFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;

/**
 * Element type adapter for <code>Filter_Capabilities</code>
 */
@Deprecated
class FilterCapabilitiesAdapter extends ALcdXMLTypedVisitorBasedElementAdapter {

  /**
   * Created once in the static initializer and shared; it states which Java class and XML name
   * this adapter serves, and it creates new adapter instances.
   */
  static final ILinXMLTypedElementAdapterFactory factory;

  static {
    factory = new ILinXMLTypedElementAdapterFactory() {

      // The element name provider is ignored; the given type and element names go straight to the
      // constructor.
      public ILcdXMLElementAdapter createElementAdapter(ILcdXMLTypedElementAdapterProvider aElementAdapterProvider, ILcdXMLElementNameProvider aElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aXMLType, TLcdXMLName[] aXMLElementNames) {
        return new FilterCapabilitiesAdapter(aElementAdapterProvider, aSchemaProvider, aXMLType, aXMLElementNames);
      }

      public Class getJavaClass() {
        return TLcdOGCFilterCapabilities.class;
      }

      // No XML type is returned, so the adapter is described only by the element name returned
      // below.
      public TLcdXMLName getXMLType() {
        return null;
      }

      // A new one-element array is built on each call.
      public TLcdXMLName[] getXMLElementNames() {
        return new TLcdXMLName[]{
            ILinOGCConstants11.OGC_FILTER___CAPABILITIES
        };
      }
    };
  }

  public FilterCapabilitiesAdapter(ILcdXMLTypedElementAdapterProvider aElementAdapterProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aXMLType, TLcdXMLName[] aXMLElementNames) {
    super(aElementAdapterProvider, aSchemaProvider, aXMLType, aXMLElementNames);
  }

  /**
   * Writes element content only. The capabilities object must already be on top of the object
   * stack; a null or any other object there raises IllegalArgumentException, and the message names
   * the received class.
   */
  public void visitTypeContents(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aElementVisitor, ILcdXMLDocumentContext aDocumentContext) throws TLcdXMLInterruptedException {
    Object object = aObjectStack.peekObject();
    if (!(object instanceof TLcdOGCFilterCapabilities)) {
      throw new IllegalArgumentException("Error while encoding the element <http://www.opengis.net/ogc Filter_Capabilities>" + "the expected class is [TLcdOGCFilterCapabilities] but the received class is [" + (object != null ? object.getClass() : null) + "]");
    }

    TLcdOGCFilterCapabilities filterCapabilities = (TLcdOGCFilterCapabilities) object;

    //write spatial capabilities
    TLcdOGCSpatialFilterCapabilities spatialCapabilities = filterCapabilities.getSpatialCapabilities();
    // Each part is optional, and a null getter result leaves that child element out. For example,
    // capabilities holding only scalar capabilities produce just the scalar capabilities child.
    if (spatialCapabilities != null) {
      visitContent(aNameStack, aObjectStack, ILinOGCConstants11.OGC_SPATIAL___CAPABILITIES, spatialCapabilities, aElementVisitor, aDocumentContext);
    }

    //write scalar capabilities
    TLcdOGCScalarFilterCapabilities scalarFilterCapabilities = filterCapabilities.getScalarCapabilities();
    if (scalarFilterCapabilities != null) {
      visitContent(aNameStack, aObjectStack, ILinOGCConstants11.OGC_SCALAR___CAPABILITIES, scalarFilterCapabilities, aElementVisitor, aDocumentContext);
    }

    //write id capabilities
    TLcdOGCIDFilterCapabilities idFilterCapabilities = filterCapabilities.getIdFilterCapabilities();
    // ID capabilities come last, after the spatial and scalar parts, following the order of the
    // three checks.
    if (idFilterCapabilities != null) {
      visitContent(aNameStack, aObjectStack, ILinOGCConstants11.OGC_ID___CAPABILITIES, idFilterCapabilities, aElementVisitor, aDocumentContext);
    }
  }

}
