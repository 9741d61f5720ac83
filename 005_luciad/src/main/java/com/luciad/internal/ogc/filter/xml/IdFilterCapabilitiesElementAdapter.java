/*
 * Encodes TLcdOGCIDFilterCapabilities as the OGC Id capabilities XML type through the
 * visitor-based element adapter framework. The static factory ties the Java class to that XML type
 * and builds an adapter when asked. visitTypeContents then takes the capabilities object from the
 * top of the object stack and visits one child element per non-null identifier, with all EIDs
 * before all FIDs.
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
import com.luciad.ogc.filter.model.capabilities.TLcdOGCIDFilterCapabilities;

/**
 * XMLElementAdapter for Id_CapabilitiesType
 */
@Deprecated
class IdFilterCapabilitiesElementAdapter extends ALcdXMLTypedVisitorBasedElementAdapter {

  /**
   * Binds by XML type: getXMLType returns the Id capabilities type while getXMLElementNames
   * returns null, and createElementAdapter ignores the aElementNames argument it receives.
   */
  static final ILinXMLTypedElementAdapterFactory idCapabilitiesAdapterFactory = new ILinXMLTypedElementAdapterFactory() {
    @Override
    public ILcdXMLElementAdapter createElementAdapter(
        ILcdXMLTypedElementAdapterProvider aXMLTypedElementAdapterProvider,
        ILcdXMLElementNameProvider aXMLElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider,
        TLcdXMLName aTypeName, TLcdXMLName[] aElementNames) {
      return new IdFilterCapabilitiesElementAdapter(aXMLTypedElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aTypeName);
    }

    @Override
    public Class getJavaClass() {
      return TLcdOGCIDFilterCapabilities.class;
    }

    @Override
    public TLcdXMLName getXMLType() {
      return ILinOGCConstants11.OGC_ID___CAPABILITIES_TYPE;
    }

    @Override
    public TLcdXMLName[] getXMLElementNames() {
      return null;
    }
  };

  /**
   * Creates a new ILcdXMLElementAdapter for the type TLcdOGCIDFilterCapabilities.
   */
  public IdFilterCapabilitiesElementAdapter(ILcdXMLTypedElementAdapterProvider aElementAdapterProvider, ILcdXMLElementNameProvider aXMLElementNameProvider, ILcdXMLSchemaProvider aSchemaProvider, TLcdXMLName aTypeName) {
    super(aElementAdapterProvider, aXMLElementNameProvider, aSchemaProvider, aTypeName);
  }

  /**
   * Expects the object being encoded to already be on top of aObjectStack; it only peeks, so the
   * stack is left unchanged for the caller.
   */
  public void visitTypeContents(ILcdXMLEditableNameStack aNameStack, ILcdXMLEditableObjectStack aObjectStack, ILcdXMLElementVisitor aElementVisitor, ILcdXMLDocumentContext aDocumentContext) throws TLcdXMLInterruptedException {

    Object object = aObjectStack.peekObject();

    // Also reached for null, so a missing object fails with a message that reports null as the
    // received class.
    if (!(object instanceof TLcdOGCIDFilterCapabilities)) {
      throw new IllegalArgumentException("Error while encoding the type <http://www.opengis.net/ogc Id_CapabilitiesType>" +
                                         "the expected class is [TLcdOGCIDFilterCapabilities] but the received class is [" + ((object != null) ? object.getClass() : null) + "]");
    }

    TLcdOGCIDFilterCapabilities id_CapabilitiesType = (TLcdOGCIDFilterCapabilities) object;

    // EIDs and FIDs are written as two separate runs in this order, and null entries are skipped,
    // so three EIDs with one null produce two EID elements.
    for (int i = 0; i < id_CapabilitiesType.getEIDCount(); i++) {
      String eID = id_CapabilitiesType.getEID(i);
      if (eID != null) {
        visitContent(aNameStack, aObjectStack, ILinOGCConstants11.OGC_EID, eID, aElementVisitor, aDocumentContext);
      }
    }
    for (int i = 0; i < id_CapabilitiesType.getFIDCount(); i++) {
      String fID = id_CapabilitiesType.getFID(i);
      if (fID != null) {
        visitContent(aNameStack, aObjectStack, ILinOGCConstants11.OGC_FID, fID, aElementVisitor, aDocumentContext);
      }
    }
  }
}
