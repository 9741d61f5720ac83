package com.luciad.ogc.filter3;

import com.luciad.format.xml.BaseSchemaHandler;
import com.luciad.format.xml.ElementHandler;
import com.luciad.format.xml.HandlerContext;
import com.luciad.format.xml.HandlerResolver;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlNode;
import com.luciad.internal.ogc.util.xml.ComparisonOperatorValues;
import com.luciad.ogc.filter.model.capabilities.ScalarCapabilities;

/**
 * Handler that will recognize ComparisonOperator elements of a filter_capabilities document
 * and extract all comparison operators supported.
 */
@Deprecated
class ComparisonOperatorHandler extends BaseSchemaHandler {
  /**
   * A single operator handler serves every child index.
   */
  private ComparisonOperatorValues operatorHandler;

  /**
   * Creates a new <code>ElementHandler</code> that will parse comparison operator specification elements from an OGC
   * filter_capabilities document.
   * @param resolver Parser providing context to this handler.
   * @param context Binding context for the parser.
   */
  public ComparisonOperatorHandler(HandlerResolver resolver, HandlerContext context) {
    super(resolver, context);
    operatorHandler = new ComparisonOperatorValues(resolver, context);
  }

  @Override
  public QName2 getElementName(XmlElement parseElement, XmlNode node, int index) {
    return null;
  }

  @Override
  public Object getDefaultValue(XmlElement parseElement, XmlNode node, int index) {
    return null;
  }

  /**
   * Implementation of the BaseReadSchema method. Always returns null.
   */
  @Override
  public String getTextValue(XmlElement parseElement, XmlNode node, int index) {
    return null;
  }

  /**
   * Return the minimum number of children allowed. For
   * comparison operators elements, we always return 0.
   *
   * @return the minimum number of the children.
   */
  @Override
  public int getMinOccurs(XmlElement parseElement, XmlNode node) {
    return 0;
  }

  /**
   * Implementation of the getChildName method. Every child is a ComparisonOperator element.
   *
   * @return the QName2 of the ComparisonOperator element.
   */
  @Override
  public QName2 getChildName(XmlElement parseElement, XmlNode node, int index) {
    // The name is the same for every index and does not depend on the node value.
    return QName2.of("http://www.opengis.net/ogc", "ComparisonOperator");
  }

  /**
   * Implementation of the BaseReadSchema method.
   *
   * @return the operator ElementHandler when the node holds a ScalarCapabilities, else null
   */
  @Override
  public ElementHandler getChildSchema(XmlElement parseElement, XmlNode node, int index) {
    ScalarCapabilities capabilities = null;

    // Any value that is not a ScalarCapabilities, null included, gets no child handler.
    if (node.getValue() != null && node.getValue() instanceof ScalarCapabilities) {
      capabilities = (ScalarCapabilities) node.getValue();
    }

    if (capabilities != null) {
      return operatorHandler;
    }

    return null;
  }

  /**
   * Implementation of the BaseReadSchema method.
   * Retrieves the comparison operator of the ScalarCapabilities at the given index.
   *
   * @return the value of the operator, or null when the node does not hold a ScalarCapabilities
   */
  @Override
  public Object getOperatorValue(XmlElement parseElement, XmlNode node, int index) {
    ScalarCapabilities capabilities = null;

    if (node.getValue() != null && node.getValue() instanceof ScalarCapabilities) {
      capabilities = (ScalarCapabilities) node.getValue();
    }

    if (capabilities != null) {
      // The index must be below getOperatorCount, the value getMaxOccurs reports. Each operator
      // becomes its own ComparisonOperator element in the capabilities' own order, without the
      // grouping done by ComparisonOperatorsHandler.
      return capabilities.getOperator(index);
    }

    return null;
  }

  /**
   * Implementation of the BaseReadSchema method.
   *
   * @return null
   */
  @Override
  public String getLabel(XmlElement parseElement, XmlNode node, int index) {
    return null;
  }

  /**
   * Return the maximum number of children allowed: the number of operators of the
   * ScalarCapabilities, or 0 when the node does not hold one.
   *
   * @return the maximum number of the children.
   */
  @Override
  public int getMaxOccurs(XmlElement parseElement, XmlNode node) {
    ScalarCapabilities capabilities = null;

    if (node.getValue() != null && node.getValue() instanceof ScalarCapabilities) {
      capabilities = (ScalarCapabilities) node.getValue();
    }

    if (capabilities != null) {
      // One child per stored operator, duplicates included; an empty capabilities gives 0.
      return capabilities.getOperatorCount();
    }

    return 0;
  }

  /**
   * Implementation of the BaseReadSchema method. Comparison operators are all optional.
   *
   * @return false
   */
  @Override
  public boolean isRequired(XmlElement parseElement, XmlNode node, int index) {
    return false;
  }
}
