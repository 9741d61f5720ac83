package com.luciad.ogc.filter3;

import com.luciad.format.xml.ParseContext;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlSchema;
import com.luciad.format.xml.binding.BindingContext;
import com.luciad.format.xml.binding.BindingRegistry;
import com.luciad.internal.ogc.util.xml.ElementBinding;
import com.luciad.ogc.filter.model.capabilities.FilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.ScalarCapabilities;
import com.luciad.ogc.filter.model.capabilities.SpatialCapabilities;
import com.luciad.util.ReadContext;

/**
 * Binding class for filter_capabilities elements.
 */
@Deprecated
class ScalarCapabilitiesBinding extends ElementBinding {
  /**
   * Create a new ScalarCapabilitiesBinding.
   *
   * @param baseBinding an encoding base
   * @param schema      parent schema
   * @param registry    a registry to register the elements with
   * @param elementName QName2 associated with the instance of this class
   * @param renamedQNames additional QName2 instances for this binding
   */
  public ScalarCapabilitiesBinding(BindingContext baseBinding, XmlSchema schema, BindingRegistry registry, QName2 elementName, QName2[] renamedQNames) {
    super(baseBinding, schema, registry, elementName, renamedQNames);
  }

  /**
   * Every element bound here gets a fresh FilterCapabilities, which setValue then fills from its
   * children.
   */
  public Object createObject(XmlElement element, ReadContext rcontext, ParseContext pcontext) {
    // create a new filter_capabilities object
    return new FilterCapabilities();
  }

  @Override
  public void setValue(XmlElement element, Object value, ParseContext pcontext) {
    // Extract the spatial_capabilities or the scalar_capabilities
    // element and add it to the corresponding object

    FilterCapabilities result = null;

    // Children are only stored when the bound value is a FilterCapabilities.
    if (getBoundValue(pcontext) instanceof FilterCapabilities) {
      result = (FilterCapabilities) getBoundValue(pcontext);
    }

    if (isOgcNamespace(element.getName()) && (result != null)) {
      // look for the spatial_capabilities and scalar_capabilities elements
      String localName = element.getName().getLocalName();

      // Local name and namespace are matched ignoring case, and the value must have the matching
      // type. Any other child is not stored here.
      if (localName.equalsIgnoreCase("Spatial_Capabilities") && (value instanceof SpatialCapabilities)) {
        result.setSpatialCapabilities((SpatialCapabilities) value);
      } else if (localName.equalsIgnoreCase("Scalar_Capabilities") && (value instanceof ScalarCapabilities)) {
        result.setScalarCapabilities((ScalarCapabilities) value);
      }
    }

    // Called for every child, whether or not it was stored above.
    super.setValue(element, value, pcontext);
  }

  boolean isOgcNamespace(QName2 elementName) {
    return elementName.getNamespaceURI().equalsIgnoreCase("http://www.opengis.net/ogc");
  }
}
