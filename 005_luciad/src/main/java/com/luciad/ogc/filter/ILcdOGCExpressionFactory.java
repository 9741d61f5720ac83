package com.luciad.ogc.filter;

import org.jdom.Element;
import org.jdom.Namespace;

/**
 * <p/>
 * Interface which makes classes able to decode own filter nodes into a succession of ILcdOGCExpressions.
 * It is not required to use this interface to decode expression nodes.
 * <p/>
 *
 * @see TLcdOGCFilterDecoder
 *
 */
public interface ILcdOGCExpressionFactory {


  /**
   * Sets the main TLcdOGCFilterDecoder which is required to decode composite filters.
   */
  public void setMainFilterDecoder(TLcdOGCFilterDecoder aDecoder);

  /**
   * Decodes a filter node into the expression ILcdOGCExpressions.
   * <p/>
   * See the OpenGIS Filter Encoding specification for more details.
   * <p/>
   * <p/>
   * Abstract:
   * <pre>
   * &lt;xsd:element name="expression"&gt;
   *   &lt;xsd:complexType&gt;
   *     &lt;xsd:choice&gt;
   *       &lt;xsd:element ref="PropertyName" /&gt;
   *       &lt;xsd:element ref="Function" /&gt;
   *       &lt;xsd:element ref="Literal" /&gt;
   *     &lt;/xsd:choice&gt;
   *   &lt;/xsd:complexType&gt;
   * &lt;/xsd:element&gt;
   * </pre>
   *
   * @param aDOMElement The XML filter node.
   * @param aNamespace  The OGC namespace.
   * @throws TLcdOGCFilterException if the factory is unable to decode the filter.
   */
  public ILcdOGCExpression decodeExpression(Element aDOMElement, Namespace aNamespace) throws TLcdOGCFilterException;

  /**
   * A factory has to store its supported capabilities in the DOM element
   * that will later return this element in getCapabilities().
   */
  public void putCapabilitiesSFCT(Element aCapabilities, Namespace aNamespace);
}
