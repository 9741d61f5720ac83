package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ObjectBinder;
import com.luciad.format.xml.XMLName;
import com.luciad.format.xml.XMLPullReader;
import com.luciad.format.xml.XMLTarget;
import com.luciad.format.xml.handler.AbstractBinder;
import com.luciad.format.xml.handler.BinderOptions;
import com.luciad.format.xml.handler.ContentDecoder;
import com.luciad.format.xml.handler.ElementResolver;
import com.luciad.ogc.sld.style.FeatureTypeStyle;

/**
 * A binder for Styled Layer Descriptor (SLD) documents.
 */
@Deprecated
public class SldBinder extends AbstractBinder {

  /**
   * Create an SLD binder that allows reading from and writing to SLD format.
   *
   * @param aFactory the factory used to create the binders
   * @param aOptions other options for use during parsing
   */
  public SldBinder(ContentDecoder aFactory, BinderOptions aOptions) {
    super(aFactory, aOptions);
    // One resolver, with FeatureTypeStyle mapped to its element, is shared by every binding
    // created below.
    ElementResolver resolver = new ElementResolver(aFactory);
    resolver.register(FeatureTypeStyle.class, SldQNames.featureTypeStyleElement);

    // For every slot i, the value from indexOf is used as the number of bound types, and one
    // binding is registered per type j.
    int size = BindingRegistry.size();
    for (int i = 0; i < size; i++) {
      XMLName element = BindingRegistry.elementAt(i);
      XMLName[] subElementNames = BindingRegistry.childElements(i);
      int count = BindingRegistry.indexOf(element, subElementNames);
      for (int j = 0; j < count; j++) {
        Class aBoundObjectType = BindingRegistry.classFor(element, subElementNames, j);
        // Each binding is keyed by element, child names and bound type.
        registerBinding(element, subElementNames, aBoundObjectType,
            BindingRegistry.createBinding(element, subElementNames, aBoundObjectType, aOptions, resolver, aFactory));
      }
    }
  }

  /**
   * Doesn't try to match a generic object if no appropriate root element is specified.
   */
  @Override
  public ObjectBinder findBinder(XMLPullReader aContext, XMLTarget aSource, XMLName aRootElementName, Object aObject) {
    // With no root element name, only FeatureTypeStyle objects get a binder; any other object
    // returns null without searching.
    if (aRootElementName == null) {
      // Only support FeatureTypeStyle objects without a root element name
      if (!(aObject instanceof FeatureTypeStyle)) {
        return null;
      }
      // Only the local parameter changes; the caller's value is untouched.
      aRootElementName = SldQNames.featureTypeStyleElement;
    }
    return super.findBinder(aContext, aSource, aRootElementName, aObject);
  }
}
