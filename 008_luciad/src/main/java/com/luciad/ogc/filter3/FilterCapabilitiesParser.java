package com.luciad.ogc.filter3;

import com.luciad.format.xml.ElementHandler;
import com.luciad.format.xml.HandlerContext;
import com.luciad.format.xml.HandlerResolver;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlNode;
import com.luciad.ogc.filter.model.capabilities.FilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.ScalarCapabilities;
import com.luciad.ogc.filter.model.capabilities.SpatialCapabilities;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Parser for OGC filter capabilities documents. This class adds handlers for
 * the elements of filter capabilities documents.
 */
@Deprecated
public class FilterCapabilitiesParser implements HandlerResolver {
  /**
   * List of classes related to filter capabilities documents.
   */
  private Vector capabilityClasses = new Vector();
  /**
   * Table of element handlers. Indexed by the filter capability element name
   * and the binding class.
   */
  private Hashtable handlers = new Hashtable();

  /**
   * Creates a new <code>FilterCapabilitiesParser</code>.
   *
   * @param context context of the parser, to allow it to register new handlers.
   */
  public FilterCapabilitiesParser(HandlerContext context) {
    // Handlers are keyed by element name together with the class of the value being written, so
    // resolve only finds one when both match. The class given here must be the exact class of
    // those node values, or an interface that class declares directly.
    registerHandler(QName2.of("http://www.opengis.net/ogc", "Filter_Capabilities"), FilterCapabilities.class, new FilterCapabilitiesHandler(this, context));
    registerHandler(QName2.of("http://www.opengis.net/ogc", "Spatial_Capabilities"), SpatialCapabilities.class, new LegacySpatialOperatorsSchema(this, context));
    registerHandler(QName2.of("http://www.opengis.net/ogc", "Scalar_Capabilities"), ScalarCapabilities.class, new LegacyFilterOperatorEncoder(this, context));
    registerHandler(QName2.of("http://www.opengis.net/ogc", "Spatial_Operators"), SpatialCapabilities.class, new SpatialFilterSchema(this, context));
    registerHandler(QName2.of("http://www.opengis.net/ogc", "Comparison_Operators"), ScalarCapabilities.class, new ComparisonOperatorsHandler(this, context));
    registerHandler(QName2.of("http://www.opengis.net/ogc", "Arithmetic_Operators"), ScalarCapabilities.class, new UnderscoreArithmeticHandler(this, context));
    registerHandler(QName2.of("http://www.opengis.net/ogc", "Functions"), ScalarCapabilities.class, new FunctionNamesWriter10(this, context));
    registerHandler(QName2.of("http://www.opengis.net/ogc", "Function_Names"), ScalarCapabilities.class, new ScalarFunctionHandler(this, context));
    // local handler for extracting the name strings
    // of the scalar function element
    registerHandler(QName2.of("http://www.opengis.net/ogc", "Function_Name"), Vector.class, new FunctionParameterHandler(this, context));
  }

  /**
   * Register the given element handler.
   *
   * @param name    QName2 of the element handled.
   * @param cls     binding class "associated" with the element.
   * @param handler handler for the element.
   */
  public void registerHandler(QName2 name, Class cls, ElementHandler handler) {
    // Registering the same name and class again replaces the earlier handler. The class list still
    // gains one entry per call, repeats included; resolve only compares against it by equality.
    handlers.put(handlerKey(name, cls), handler);
    capabilityClasses.addElement(cls);
  }

  /**
   * Implementation of HandlerResolver.
   * Find a handler for the given element. When no handler is registered for the
   * class of the node value, a registered interface of that class is used instead.
   */
  @Override
  public ElementHandler resolve(XmlElement parseElement, XmlNode node, QName2 elementQName, Object bindingBase) {
    // The node value must not be null. Its exact runtime class is tried first.
    ElementHandler handler = (ElementHandler) handlers.get(handlerKey(parseElement.getName(), node.getValue().getClass()));
    if (handler == null) {
      Class registeredClass = null;
      // The fallback only checks interfaces declared directly by the value's class, not those of
      // its superclasses or their parent interfaces. If several match, the last one found wins.
      // Its handler is looked up under this element name and can still be null.
      Class[] interfaces = node.getValue().getClass().getInterfaces();
      for (int i = 0; i < interfaces.length; i++) {
        for (int j = 0; j < capabilityClasses.size(); j++) {
          if (interfaces[i].equals(capabilityClasses.elementAt(j))) {
            registeredClass = (Class) capabilityClasses.elementAt(j);
          }
        }
      }
      if (registeredClass != null) {
        handler = (ElementHandler) handlers.get(handlerKey(parseElement.getName(), registeredClass));
      } else {
        handler = null;
      }
    }
    return handler;
  }

  /**
   * Return a <code>String</code> that will allow unambiguous identification of a filter capabilities element
   * in the internal table. The returned <code>String</code> is built using the specified <code>QName2</code>
   * for the element and the specified <code>Class</code>.
   *
   * @return a String containing all the required information.
   */
  private String handlerKey(QName2 name, Class cls) {
    return name.getNamespaceURI() + name.getLocalName() + cls.toString();
  }
}
