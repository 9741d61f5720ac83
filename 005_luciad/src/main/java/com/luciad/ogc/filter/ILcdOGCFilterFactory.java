package com.luciad.ogc.filter;

import org.jdom.Element;
import org.jdom.Namespace;

/**
 * <p/>
 * Interface which makes classes able to decode own filter nodes into ILcdOGCFilters.
 * It is not required to use this interface to decode filter nodes.
 * <p/>
 *
 * @see TLcdOGCFilterDecoder
 */
public interface ILcdOGCFilterFactory {


  /**
   * Sets the main TLcdOGCFilterDecoder which is required to decode composite filters.
   */
  public void setMainFilterDecoder(TLcdOGCFilterDecoder aDecoder);

  /**
   * Decodes a filter node into an ILcdOGCFilter.
   * <p/>
   * See the OpenGIS Filter Encoding specification for more details.
   *
   * @param aDOMElement The XML filter node.
   * @param aNamespace  The OGC namespace.
   * @throws TLcdOGCFilterException if the factory is unable to decode the filter.
   */
  public ILcdOGCFilter decodeFilter(Element aDOMElement, Namespace aNamespace) throws TLcdOGCFilterException;


  /**
   * Returns whether this FilterFactory can create filters from the
   * indicated element. This element should be a "Filter" element.
   */
  public boolean canDecodeFilter(Element aDOMElement, Namespace aNamespace);

  /**
   * A factory has to store its supported spatial filters in the DOM element
   * that will later return this element in getCapabilities().
   */
  public void putCapabilitiesSFCT(Element aCapabilities, Namespace aNamespace);
}
