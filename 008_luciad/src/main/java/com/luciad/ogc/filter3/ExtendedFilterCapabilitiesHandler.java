package com.luciad.ogc.filter3;

import com.luciad.format.xml.BaseSchemaHandler;
import com.luciad.format.xml.HandlerContext;
import com.luciad.format.xml.HandlerResolver;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlNode;
import com.luciad.ogc.filter.model.capabilities.FilterCapabilities;

/**
 * Handler that will recognize filter_capabilities elements containing spatial, scalar and id capabilities.
 */
@Deprecated
class ExtendedFilterCapabilitiesHandler extends BaseSchemaHandler {
  /**
   * Creates a new <code>ElementHandler</code> that will parse filter capabilities specification elements from an OGC
   * filter_capabilities document.
   * @param resolver Parser providing context to this handler.
   * @param context Binding context for the parser.
   */
  public ExtendedFilterCapabilitiesHandler(HandlerResolver resolver, HandlerContext context) {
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
   * Return 0. Spatial, scalar and id capabilities are all optional.
   *
   * @return the minimum number of the children.
   */
  @Override
  public int getMinOccurs(XmlElement parseElement, XmlNode node) {
    return 0;
  }

  /**
   * Implementation of the getChildName method. As a filter capabilities
   * can contain one to three of the following: a spatial capabilities, a
   * scalar capabilities and an id capabilities element, return QName2 corresponding to these elements.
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
      // Index 0 takes the first present one of spatial, scalar and id capabilities.
      if (index == 0) {
        if (capabilities.getSpatialCapabilities() != null) {
          return QName2.of("http://www.opengis.net/ogc", "Spatial_Capabilities");
        } else if (capabilities.getScalarCapabilities() != null) {
          return QName2.of("http://www.opengis.net/ogc", "Scalar_Capabilities");
        } else if (capabilities.getIdCapabilities() != null) {
          return QName2.of("http://www.opengis.net/ogc", "Id_Capabilities");
        }
      } else if (index == 1) {
        if (capabilities.getSpatialCapabilities() != null && capabilities.getScalarCapabilities() != null) {
          return QName2.of("http://www.opengis.net/ogc", "Scalar_Capabilities");
        } else if (capabilities.getIdCapabilities() != null) {
          return QName2.of("http://www.opengis.net/ogc", "Id_Capabilities");
        }
      } else if (index == 2) {
        if (capabilities.getIdCapabilities() != null) {
          return QName2.of("http://www.opengis.net/ogc", "Id_Capabilities");
        }
      }
    }

    // Returned for a non-FilterCapabilities value or when no candidate for the index is present.
    return null;
  }

  /**
   * Implementation of the BaseReadSchema method. Returns the spatial, scalar or id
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
      // Must keep the same choice per index as getChildName, so each value is written under the
      // matching element name.
      if (index == 0) {
        if (capabilities.getSpatialCapabilities() != null) {
          return capabilities.getSpatialCapabilities();
        } else if (capabilities.getScalarCapabilities() != null) {
          return capabilities.getScalarCapabilities();
        } else if (capabilities.getIdCapabilities() != null) {
          return capabilities.getIdCapabilities();
        }
      } else if (index == 1) {
        if (capabilities.getSpatialCapabilities() != null && capabilities.getScalarCapabilities() != null) {
          return capabilities.getScalarCapabilities();
        } else if (capabilities.getIdCapabilities() != null) {
          return capabilities.getIdCapabilities();
        }
      } else if (index == 2) {
        if (capabilities.getIdCapabilities() != null) {
          return capabilities.getIdCapabilities();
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
   * Return the maximum number of children allowed. It is either equal to 0, 1, 2 or 3. It depends on the
   * existence of the spatial, scalar and id capabilities.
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
      // One per present capabilities object, so the count is 0 to 3; getMinOccurs of 0 lets an
      // empty FilterCapabilities write no children.
      int result = 0;

      if (capabilities.getSpatialCapabilities() != null) {
        result++;
      }

      if (capabilities.getScalarCapabilities() != null) {
        result++;
      }

      if (capabilities.getIdCapabilities() != null) {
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
