package com.luciad.ogc.filter3;

import com.luciad.format.xml.BaseSchemaHandler;
import com.luciad.format.xml.HandlerContext;
import com.luciad.format.xml.HandlerResolver;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlNode;
import com.luciad.ogc.filter.model.capabilities.FilterCapabilities;

/**
 * Handler that will recognize filter_capabilities elements containing spatial_capabilities
 * and scalar_capabilities elements.
 */
@Deprecated
class FilterCapabilitiesHandler extends BaseSchemaHandler {
  /**
   * Creates a new <code>ElementHandler</code> that will parse filter capabilities specification elements from an OGC
   * filter_capabilities document.
   * @param resolver Parser providing context to this handler.
   * @param context Binding context for the parser.
   */
  public FilterCapabilitiesHandler(HandlerResolver resolver, HandlerContext context) {
    super(resolver, context);
  }

  @Override
  public QName2 getElementName(XmlElement parseElement, XmlNode node, int index) {
    return null;
  }

  @Override
  public Object getDefaultValue(XmlElement parseElement, XmlNode node, int index) {
    return null;
  }

  @Override
  public String getTextValue(XmlElement parseElement, XmlNode node, int index) {
    return null;
  }

  /**
   * Return 0. SpatialCapabilities and ScalarCapabilities are
   * both optional.
   *
   * @return the minimum number of the children.
   */
  @Override
  public int getMinOccurs(XmlElement parseElement, XmlNode node) {
    return 0;
  }

  /**
   * Implementation of the getChildName method. As a filter capabilities
   * can contain a spatial capabilities and/or a scalar capabilities
   * element, return QName2 corresponding to these elements.
   *
   * @return the QName2 of the element related to the specified child index.
   */
  @Override
  public QName2 getChildName(XmlElement parseElement, XmlNode node, int index) {
    FilterCapabilities capabilities = null;

    if (node.getValue() != null && node.getValue() instanceof FilterCapabilities) {
      capabilities = (FilterCapabilities) node.getValue();
    }

    if (capabilities != null) {
      // Children are packed: Spatial_Capabilities comes first when present, then
      // Scalar_Capabilities. Without spatial capabilities, scalar moves to index 0. With both
      // present, index 0 is Spatial and index 1 is Scalar.
      if (index == 0) {
        if (capabilities.getSpatialCapabilities() != null) {
          return QName2.of("http://www.opengis.net/ogc", "Spatial_Capabilities");
        } else if (capabilities.getScalarCapabilities() != null) {
          return QName2.of("http://www.opengis.net/ogc", "Scalar_Capabilities");
        }
      } else if (index == 1) {
        if (capabilities.getScalarCapabilities() != null) {
          return QName2.of("http://www.opengis.net/ogc", "Scalar_Capabilities");
        }
      }
    }

    // Returned for a non-FilterCapabilities value or an index with no present child.
    return null;
  }

  /**
   * Implementation of the BaseReadSchema method. Returns the spatial or scalar
   * capabilities related to the specified child index.
   *
   * @return the capabilities of the child, or null
   */
  @Override
  public Object getOperatorValue(XmlElement parseElement, XmlNode node, int index) {
    FilterCapabilities capabilities = null;

    if (node.getValue() != null && node.getValue() instanceof FilterCapabilities) {
      capabilities = (FilterCapabilities) node.getValue();
    }

    if (capabilities != null) {
      // This follows the same order as getChildName, so each child's value matches its element
      // name.
      if (index == 0) {
        if (capabilities.getSpatialCapabilities() != null) {
          return capabilities.getSpatialCapabilities();
        } else if (capabilities.getScalarCapabilities() != null) {
          return capabilities.getScalarCapabilities();
        }
      } else if (index == 1) {
        if (capabilities.getScalarCapabilities() != null) {
          return capabilities.getScalarCapabilities();
        }
      }
    }

    return null;
  }

  @Override
  public String getLabel(XmlElement parseElement, XmlNode node, int index) {
    return null;
  }

  /**
   * Return the maximum number of children allowed. It is either equal to 0, 1 or 2. It depends on the
   * existence of the spatial and scalar capabilities.
   *
   * @return the maximum number of the children.
   */
  @Override
  public int getMaxOccurs(XmlElement parseElement, XmlNode node) {
    FilterCapabilities capabilities = null;

    if (node.getValue() != null && node.getValue() instanceof FilterCapabilities) {
      capabilities = (FilterCapabilities) node.getValue();
    }

    if (capabilities != null) {
      // Counts exactly the children that getChildName can name, so the count is 0, 1 or 2.
      int result = 0;

      if (capabilities.getSpatialCapabilities() != null) {
        result++;
      }

      if (capabilities.getScalarCapabilities() != null) {
        result++;
      }

      return result;
    }

    return 0;
  }

  /**
   * Implementation of the BaseReadSchema method. The child elements
   * are optional.
   *
   * @return false.
   */
  @Override
  public boolean isRequired(XmlElement parseElement, XmlNode node, int index) {
    return false;
  }
}
