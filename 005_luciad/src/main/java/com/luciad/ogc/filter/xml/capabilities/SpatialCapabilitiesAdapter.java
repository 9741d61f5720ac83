/*
 * Supplies the child content used when writing a spatial filter capabilities object: if that
 * object is on top of the object stack, one Spatial_Operators child is listed and paired with the
 * same object.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLElementAdapterProvider;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes the filter 1.0 Spatial_Capabilities element: its Spatial_Operators.
 */
@Deprecated
class SpatialCapabilitiesAdapter extends ContentListAdapter {

  public SpatialCapabilitiesAdapter(ILcdXMLElementAdapterProvider aElementAdapterProvider, ILcdXMLElementNameProvider aElementNameProvider) {
    super(aElementAdapterProvider, aElementNameProvider, null);
  }

  @Override
  protected List<Object[]> contents(ILcdXMLObjectStack aObjectStack) {
    List<Object[]> result = new ArrayList<>();
    // Any other object on the stack gives an empty list rather than an error.
    if (aObjectStack.peekObject() instanceof TLcdOGCSpatialFilterCapabilities) {
      TLcdOGCSpatialFilterCapabilities capabilities = (TLcdOGCSpatialFilterCapabilities) aObjectStack.peekObject();
      // Each entry pairs a child element name in the inherited OGC namespace with the object
      // written for it.
      result.add(new Object[]{TLcdXMLName.getInstance(OGC, "Spatial_Operators"), capabilities});
    }
    return result;
  }
}
