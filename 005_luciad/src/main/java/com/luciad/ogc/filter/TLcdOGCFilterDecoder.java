package com.luciad.ogc.filter;

import com.luciad.model.ILcdModel;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.jdom.Element;
import org.jdom.Namespace;

/**
 * <p/>
 * A decoder which is able to decode filters compliant with the OpenGIS Filter Encoding specification.
 * A complete and thorough description of the Filter Encoding specification is out of
 * the scope of this documentation.
 * <p/>
 * The following code snippet illustrates a simple example for decoding filters.
 * <p/>
 * <pre>
 *  org.jdom.Element filterNode;
 *  ILcdOGCFilter filter;
 * <p/>
 *  // Decoding of the OGC filter. The contents of filterNode must be
 *  // compliant with the OGC filter syntax.
 *  TLcdOGCFilterDecoder decoder = new TLcdOGCFilterDecoder();
 *  filter = decoder.decodeFilter(filterNode);
 * </pre>
 */

@Deprecated
public class TLcdOGCFilterDecoder {

  /**
   * Factories are kept in registration order, but decoding and capability output walk them from
   * last to first, so a later registration takes precedence.
   */
  private Vector factories = new Vector();
  /**
   * Keyed by feature type; adding the same type again replaces the earlier entry. Hashtable throws
   * NullPointerException on a null key or value.
   */
  private Hashtable featureIDRetrievers = new Hashtable();
  private Hashtable models = new Hashtable();
  private LegacyExpressionFactory expressionDecoder = new LegacyExpressionFactory();

  private static final String FILTER = "Filter"; //NOI18N
  private static final String FILTER_CAPABILITIES = "Filter_Capabilities"; //NOI18N
  private static Namespace OGC_NS = Namespace.getNamespace("ogc", "http://www.opengis.net/ogc"); //NOI18N

  /**
   * Creates a filter decoder with the default filter factories registered.
   *
   * @see #registerFilterFactory
   */
  public TLcdOGCFilterDecoder() {
    // The expression decoder is wired to this decoder before any filter factory is registered.
    expressionDecoder.setMainFilterDecoder(this);
    // Because lookup runs backwards, these defaults are consulted in reverse: the logical factory
    // first, the feature id factory last.
    registerFilterFactory(new LegacyFeatureIdFilterFactory());
    registerFilterFactory(new LegacyComparisonFilterFactory());
    registerFilterFactory(new LegacySpatialFilterFactory());
    registerFilterFactory(new LegacyLogicalFilterFactory());
  }

  /**
   * This method allows to add a ILcdOGCFeatureIDRetriever to this TLcdOGCFilterDecoder.
   * The decoder uses the feature type to determine which ILcdOGCFeatureIDRetriever to use.
   */
  public void addFeatureIDRetriever(String aFeatureType, ILcdOGCFeatureIDRetriever aIDRetriever) {
    featureIDRetrievers.put(aFeatureType, aIDRetriever);
  }

  /**
   * Returns the set of <code>ILcdOGCFeatureIDRetriever</code> objects attached to this decoder
   */
  public Hashtable getFeatureIDRetrievers() {
    // Returns the live table, so a caller's changes affect this decoder.
    return featureIDRetrievers;
  }

  /**
   * This method allows to add a ILcdModel to this TLcdOGCFilterDecoder.
   * The decoder uses the feature type to determine which ILcdModel to use.
   */
  public void addModel(String aFeatureType, ILcdModel aModel) {
    models.put(aFeatureType, aModel);
  }

  /**
   * Returns the set of <code>ILcdModel</code> objects attached to this decoder.
   */
  public Hashtable getModels() {
    // Returns the live table, so a caller's changes affect this decoder.
    return models;
  }

  /**
   * Registers a new <code>ILcdOGCFilterFactory</code> to this <code>TLcdOGCFilterDecoder</code>.
   * The last factory gets the first possible right to decode an XML Filter node;
   * once a factory is added to the decoder, all subsequent calls to decodeFilter()
   * may or will make use of it, as described in the detailed javadoc of the decodeFilter() method.
   * <p/>
   *
   * @param aFactory The ILcdOGCFilterFactory to add
   * @see ILcdOGCFilterFactory
   * @see #decodeFilter
   */
  public void registerFilterFactory(ILcdOGCFilterFactory aFactory) {
    factories.add(aFactory);
    // Registering the same factory twice adds it twice.
    aFactory.setMainFilterDecoder(this);
  }

  /**
   * Decodes an XML tree into an <code>ILcdOGCFilter</code> object. The method iterates
   * over the available factories, from the last added to the first one. The first factory
   * that can decode the XML node is the one that is being used to decode the filter.
   * <p/>
   * The following code snippet illustrates how to decode an OGC filter.
   * <pre>
   *  org.jdom.Element el_filter;
   *  ILcdOGCFilter filter;
   *  ...
   *  // Decoding of the OGC filter. The contents of el_filter must be
   *  // compliant with the OGC filter syntax.
   *  TLcdOGCFilterDecoder decoder = new TLcdOGCFilterDecoder();
   *  filter = decoder.decodeFilter(el_filter);
   * </pre>
   * <p/>
   *
   * @param aDOMElement An XML <code>Element</code> object representing the XML tree to decode.
   * @throws TLcdOGCFilterException if the factory is unable to decode the filter
   * @see #registerFilterFactory
   */
  public ILcdOGCFilter decodeFilter(Element aDOMElement)
      throws TLcdOGCFilterException {
    Element el_filter;
    // A Filter wrapper with one child element is unwrapped to it; one with several (a list of
    // feature ids) is handed over whole. Any other element is decoded as given.
    if (aDOMElement.getName().equals(FILTER)) {
      List children = aDOMElement.getChildren();
      if (children.size() == 0) {
        throw new TLcdOGCFilterException("Invalid filter definition: <Filter> tag is empty."); //NOI18N
      }
      el_filter = children.size() == 1 ? (Element) children.get(0) : aDOMElement;
    } else {
      el_filter = aDOMElement;
    }
    // The first factory whose canDecodeFilter accepts the element decodes it. If that decoding
    // throws, no other factory is tried.
    for (int i = factories.size() - 1; i >= 0; i--) {
      ILcdOGCFilterFactory factory = (ILcdOGCFilterFactory) factories.get(i);
      if (factory.canDecodeFilter(el_filter, OGC_NS)) {
        return factory.decodeFilter(el_filter, OGC_NS);
      }
    }
    // Reached only when no registered factory accepts the element.
    throw new TLcdOGCFilterException("No suitable filter factory found for " + el_filter.toString()); //NOI18N
  }

  /**
   * Decodes an expression into an <code>ILcdOGCExpression</code> object according
   * to the specifications.
   *
   * @param aDOMElement An XML <code>Element</code> object representing the XML tree to decode.
   * @throws TLcdOGCFilterException if the factory is unable to decode the filter
   */
  public ILcdOGCExpression decodeExpression(Element aDOMElement)
      throws TLcdOGCFilterException {
    return expressionDecoder.decodeExpression(aDOMElement, OGC_NS);
  }

  /**
   * This returns the Filter capabilities describing the functionality of
   * this filter decoder. This can be used by WFS servers to describe their
   * filter capabilities.
   *
   * @return the Namespace OGC_NS with tag "Filter_Capabilities" containing:
   * <pre>
   * Namespace: ogc
   * <Filter_Capabilities>
   *   <Spatial_Capabilities>
   *     <Spatial_Operators>
   *       [...]
   *     </Spatial_Operators>
   *   </Spatial_Capabilities>
   *   <Scalar_Capabilities>
   *     [...]
   *   </Scalar_Capabilities>
   * </Filter_Capabilities>
   * </pre>
   */
  public Element getCapabilities() {
    // The skeleton is built first so that factories can add their entries to the existing child
    // elements.
    Element caps = new Element(FILTER_CAPABILITIES, OGC_NS); //NOI18N
    caps.addContent(new Element("Spatial_Capabilities", OGC_NS));
    caps.getChild("Spatial_Capabilities", OGC_NS).addContent(new Element("Spatial_Operators", OGC_NS));
    caps.addContent(new Element("Scalar_Capabilities", OGC_NS));
    for (int i = factories.size() - 1; i >= 0; i--) {
      ILcdOGCFilterFactory factory = (ILcdOGCFilterFactory) factories.get(i);
      factory.putCapabilitiesSFCT(caps, OGC_NS);
    }
    // The expression decoder adds its entries after all filter factories.
    expressionDecoder.putCapabilitiesSFCT(caps, OGC_NS);
    return caps;
  }
}
