/*
 * Presents a PropertyName to the element handler framework as a single optional text child holding
 * its path, plus one namespace declaration attribute per namespace registered for the path. Every
 * callback rebuilds the namespace context from the path's steps with createNamespaceContext.
 * buildPath uses that context to prefix qualified steps. The attribute indices and the prefixes in
 * the text therefore both rely on this rebuild giving the same order each time.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.SimpleNamespaceContext;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlMapping;
import com.luciad.format.xml.XmlNamespaceContext;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.handler.AbstractElementHandler;
import com.luciad.format.xml.handler.HandlerContext;
import com.luciad.format.xml.handler.HandlerFactory;
import com.luciad.ogc.filter.PropertyName;
import com.luciad.ogc.filter.XPath;

/**
 * Element handler for a property name: writes its path as text and declares
 * a generated "ns" prefix for each namespace used in the path.
 */
@Deprecated
class XPathWriter extends AbstractElementHandler {

  static final ElementParser factory = new XPathFactory();

  public XPathWriter(HandlerContext context, XmlMapping mapping, HandlerFactory handler, QName2 qName) {
    super(context, mapping, handler, qName);
  }

  private String buildPath(XmlNamespaceContext namespaceContext,
                           XPath path) {
    StringBuffer result = new StringBuffer();
    for (int i = 0; i < path.getStepCount(); i++) {
      if (i > 0) {
        result.append('/');
      }
      if ("ATTRIBUTE".equals(path.getAxis(i))) {
        result.append('@');
      }
      QName2 step = path.getNode(i);
      String prefix = step.getNamespaceUri();
      if (prefix != null && !prefix.equals("")) {
        result.append(namespaceContext.getPrefix(prefix));
        result.append(':');
      }
      result.append(step.getLocalName());
      Object predicate = path.getPredicate(i);
      if (predicate != null) {
        result.append('[');
        result.append(predicate);
        result.append(']');
      }
    }
    return result.toString();
  }

  XmlNamespaceContext createNamespaceContext(XPath path) {
    SimpleNamespaceContext context = new SimpleNamespaceContext();
    int count = 0;
    for (int i = 0; i < path.getStepCount(); i++) {
      QName2 step = path.getNode(i);
      String prefix = step.getNamespaceUri();
      // Steps without a namespace are skipped. A namespace is added with the next counter value
      // only when getPrefix returns null for it, so steps in two distinct namespaces produce ns0
      // and ns1.
      if (prefix != null && !"".equals(prefix)) {
        String uri = context.getPrefix(prefix);
        if (uri == null) {
          context.addNamespace(prefix, "ns" + count++);
        }
      }
    }
    return context;
  }

  @Override
  protected int attributeCount(XmlElement parent, XmlNode node) {
    return createNamespaceContext(((PropertyName) node.getObject()).getQualifiedName()).getNamespaceCount();
  }

  @Override
  public QName2 attributeName(XmlElement parent, XmlNode node, int which) {
    XmlNamespaceContext context = createNamespaceContext(((PropertyName) node.getObject()).getQualifiedName());

    // The attribute name is xmlns: followed by the prefix found for the namespace at index which,
    // and attributeValue returns that namespace for the same index.
    String prefix = context.getPrefix(context.getNamespaceURI(which));
    return QName2.create(null, "xmlns:" + prefix);
  }

  @Override
  protected Object attributeValue(XmlElement parent,
                                  XmlNode node,
                                  int which) {
    XmlNamespaceContext namespaceContext = createNamespaceContext(((PropertyName) node.getObject()).getQualifiedName());
    return namespaceContext.getNamespaceURI(which);
  }

  @Override
  protected int getChildCount(XmlElement parent, XmlNode node) {
    // There is always exactly one child, the built path string, and isOptional marks it as
    // optional.
    return 1;
  }

  @Override
  protected Object getOperand(XmlElement parent, XmlNode node, int which) {
    PropertyName xpath = (PropertyName) node.getObject();
    return buildPath(createNamespaceContext(xpath.getQualifiedName()), xpath.getQualifiedName());
  }

  @Override
  protected boolean isOptional(XmlElement parent, XmlNode node, int which) {
    return true;
  }
}
