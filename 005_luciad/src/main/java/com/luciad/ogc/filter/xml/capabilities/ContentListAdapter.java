/*
 * Base for writers of an element that has no attributes and whose contents come from one list of
 * pairs. Subclasses implement contents. For index i, the count, name and content are read from
 * pair i, at position 0 and position 1. contents is called again for each of these queries, so for
 * a given stack it must return the pairs in the same order every time. Each content is written
 * with the fixed adapter when one was given, and with the superclass's adapter otherwise.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ALcdXMLIndexBasedElementAdapter;
import com.luciad.format.xml.ILcdXMLElementAdapter;
import com.luciad.format.xml.ILcdXMLElementAdapterProvider;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;

import java.util.List;

/**
 * Writes an element without attributes whose contents are a list of (element name, content object)
 * pairs, each written with one content adapter (or the adapter the provider gives when there is none).
 */
abstract class ContentListAdapter extends ALcdXMLIndexBasedElementAdapter {

  /**
   * OGC namespace that subclasses use to build content names.
   */
  static final String OGC = "http://www.opengis.net/ogc";

  /**
   * When null, the superclass picks the adapter for each index; SpatialCapabilities11Adapter
   * passes null.
   */
  private final ILcdXMLElementAdapter contentAdapter;

  ContentListAdapter(ILcdXMLElementAdapterProvider aElementAdapterProvider, ILcdXMLElementNameProvider aElementNameProvider,
                     ILcdXMLElementAdapter aContentAdapter) {
    super(aElementAdapterProvider, aElementNameProvider);
    contentAdapter = aContentAdapter;
  }

  /**
   * The (element name, content object) pairs of the contents.
   */
  protected abstract List<Object[]> contents(ILcdXMLObjectStack aObjectStack);

  @Override
  public int getAttributeCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) {
    return 0;
  }

  @Override
  public TLcdXMLName getAttributeName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return null;
  }

  @Override
  public Object getAttributeValue(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return null;
  }

  @Override
  public int getContentCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) {
    // The pair list is built anew for every query, so each count, name or content lookup costs a
    // full rebuild.
    return contents(aObjectStack).size();
  }

  @Override
  public TLcdXMLName getContentName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    // Position 0 of each pair must be a TLcdXMLName, or this cast throws ClassCastException.
    return (TLcdXMLName) contents(aObjectStack).get(aIndex)[0];
  }

  @Override
  public Object getContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return contents(aObjectStack).get(aIndex)[1];
  }

  @Override
  public ILcdXMLElementAdapter getContentAdapter(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    return contentAdapter != null ? contentAdapter : super.getContentAdapter(aNameStack, aObjectStack, aIndex);
  }

  @Override
  public boolean isPrimitiveContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
    // Contents are written as elements, never as text.
    return false;
  }
}
