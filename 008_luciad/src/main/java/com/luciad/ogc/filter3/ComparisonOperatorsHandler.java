package com.luciad.ogc.filter3;

import com.luciad.format.xml.BaseSchemaHandler;
import com.luciad.format.xml.ElementHandler;
import com.luciad.format.xml.HandlerContext;
import com.luciad.format.xml.HandlerResolver;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlNode;
import com.luciad.ogc.filter.model.capabilities.ScalarCapabilities;

/**
 * Handler that will recognize comparison operators elements of a filter_capabilities document
 * and extract all comparison operators supported.
 */
@Deprecated
class ComparisonOperatorsHandler extends BaseSchemaHandler {
  /**
   * A single child handler serves every child index.
   */
  private ChildElementHandler comparisonHandler;

  /**
   * Creates a new <code>ElementHandler</code> that will parse comparison operator specification elements from an OGC
   * filter_capabilities document.
   * @param resolver Parser providing context to this handler.
   * @param context Binding context for the parser.
   */
  public ComparisonOperatorsHandler(HandlerResolver resolver, HandlerContext context) {
    super(resolver, context);
    comparisonHandler = new ChildElementHandler(resolver, context);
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
   * Implementation of the getChildName method. Return the QName2 of the specific
   * types of comparison operators supported by the ScalarCapabilities of the node:
   * the simple comparison operators (=, <, >, <=, >=, !=), Like, Between and the
   * NullCheck operator. Only the supported types are counted for the child index.
   *
   * @return the QName2 of the element related to the specified child index, or null
   * when the node does not hold a ScalarCapabilities.
   * @throws IllegalArgumentException when no supported type matches the index.
   */
  @Override
  public QName2 getChildName(XmlElement parseElement, XmlNode node, int index) {
    ScalarCapabilities capabilities = null;

    // Any value that is not a ScalarCapabilities, null included, yields no child name.
    if (node.getValue() != null && node.getValue() instanceof ScalarCapabilities) {
      capabilities = (ScalarCapabilities) node.getValue();
    }

    if (capabilities != null) {
      // The flags follow the order of operatorNames: simple comparisons, Like, Between, NullCheck.
      boolean[] supported = supportedOperators(capabilities);

      // Unsupported groups are skipped, so index n names the (n+1)-th supported group. With only
      // Like and NullCheck supported, the flags are {false, true, false, true}: index 0 gives Like
      // and index 1 gives NullCheck.
      int realChildIndex = 0;

      for (int i = 0; i < supported.length; i++) {
        if (supported[i]) {
          realChildIndex++;
        }

        if (index == realChildIndex - 1) {
          return operatorNames[i];
        }
      }

      // Reached when index is at or beyond the count that getMaxOccurs reports.
      throw new IllegalArgumentException();
    }

    return null;
  }

  /**
   * Implementation of the BaseReadSchema method.
   *
   * @return the child ElementHandler when the node holds a ScalarCapabilities, else null
   */
  @Override
  public ElementHandler getChildSchema(XmlElement parseElement, XmlNode node, int index) {
    ScalarCapabilities capabilities = null;

    if (node.getValue() != null && node.getValue() instanceof ScalarCapabilities) {
      capabilities = (ScalarCapabilities) node.getValue();
    }

    if (capabilities != null) {
      return comparisonHandler;
    }

    return null;
  }

  /**
   * Implementation of the BaseReadSchema method.
   *
   * @return the empty String when the node holds a ScalarCapabilities, else null
   */
  @Override
  public Object getOperatorValue(XmlElement parseElement, XmlNode node, int index) {
    ScalarCapabilities capabilities = null;

    if (node.getValue() != null && node.getValue() instanceof ScalarCapabilities) {
      capabilities = (ScalarCapabilities) node.getValue();
    }

    if (capabilities != null) {
      // Every child gets the same empty-string value. Which group a child stands for is carried
      // only by the name from getChildName.
      return "";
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
   * Return the maximum number of children allowed: the number of supported
   * comparison operator types, or 0 when the node does not hold a ScalarCapabilities.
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
      // return the total number of supported comparison operator types

      boolean[] supported = supportedOperators(capabilities);

      // This counts the same flags that getChildName walks, so the child count and the index
      // mapping agree. For example, the six simple comparisons plus Between give 2.
      int realChildIndex = 0;

      for (int i = 0; i < supported.length; i++) {
        if (supported[i]) {
          realChildIndex++;
        }
      }

      return realChildIndex;
    } else {
      return 0;
    }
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

  /**
   * This order fixes the slot of each group in supportedOperators and the order in which the
   * groups are written.
   */
  private static final QName2[] operatorNames = new QName2[]{
      QName2.of("http://www.opengis.net/ogc", "Simple_Comparisons"),
      QName2.of("http://www.opengis.net/ogc", "Like"),
      QName2.of("http://www.opengis.net/ogc", "Between"),
      QName2.of("http://www.opengis.net/ogc", "NullCheck")
  };

  /**
   * Utility method that checks the operators found in a ScalarCapabilities object
   * specified as input parameter, and creates a corresponding boolean array marking
   * the operators supported.
   *
   * @param capabilities the capabilities from which the operators are extracted
   * @return a boolean array of operators
   */
  private static final boolean[] supportedOperators(ScalarCapabilities capabilities) {
    boolean[] operatorsFound = new boolean[operatorNames.length];

    // All six simple comparison operators fold into the single Simple_Comparisons flag, and
    // repeated operators just set a flag again. Names are matched case-sensitively, and
    // unrecognized names are ignored.
    for (int i = 0; i < capabilities.getOperatorCount(); i++) {
      String op = capabilities.getOperator(i);

      if ("EqualTo".equals(op)) {
        operatorsFound[0] = true;
      } else if ("NotEqualTo".equals(op)) {
        operatorsFound[0] = true;
      } else if ("GreaterThan".equals(op)) {
        operatorsFound[0] = true;
      } else if ("GreaterThanEqualTo".equals(op)) {
        operatorsFound[0] = true;
      } else if ("LessThan".equals(op)) {
        operatorsFound[0] = true;
      } else if ("LessThanEqualTo".equals(op)) {
        operatorsFound[0] = true;
      } else if ("Like".equals(op)) {
        operatorsFound[1] = true;
      } else if ("Between".equals(op)) {
        operatorsFound[2] = true;
      } else if ("NullCheck".equals(op)) {
        operatorsFound[3] = true;
      }
    }

    return operatorsFound;
  }
}
