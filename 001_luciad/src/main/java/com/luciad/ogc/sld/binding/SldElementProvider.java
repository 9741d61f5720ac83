package com.luciad.ogc.sld.binding;

/**
 * An element adapter provider which uses an {@link com.luciad.ogc.sld.binding.SldCodec}'s root element.
 */
class SldElementProvider extends com.luciad.format.xml.adapter.NamespaceElementAdapterRegistry {
  final SldCodec owner;

  /**
   * Create a new element adapter provider.
   *
   * @param owner   the {@link com.luciad.ogc.sld.binding.SldCodec SldCodec} to which to attach this element adapter provider.
   * @param binding the {@link com.luciad.format.xml.adapter.TypeAdapterProvider binding} to be able to find the conversions for element content.
   */
  SldElementProvider(SldCodec owner, com.luciad.format.xml.adapter.TypeAdapterProvider binding) {
    super(binding);
    this.owner = owner;
  }


  /**
   * {@inheritDoc}
   * This method assures that a <code>null</code> {@link com.luciad.format.xml.XmlName name} is given a root element:
   * the feature type style element when the provided {@code t} is a
   * {@link com.luciad.ogc.sld.style.FeatureTypeStyle}. For any other object <code>null</code> is returned.
   *
   * @see com.luciad.format.xml.adapter.NamespaceElementAdapterRegistry#findElementAdapter(com.luciad.format.xml.EncodingContext, com.luciad.format.xml.EncodingScope, com.luciad.format.xml.XmlName, java.lang.Object)
   */
  @Override
  public com.luciad.format.xml.ElementAdapter findElementAdapter(com.luciad.format.xml.EncodingContext context, com.luciad.format.xml.EncodingScope scope, com.luciad.format.xml.XmlName name, Object t) {
    // Explicit names pass unchanged to the superclass. Without a name, only a FeatureTypeStyle
    // gets a root element; any other object returns null, so no adapter is found.
    if (name == null) {
      if (t instanceof com.luciad.ogc.sld.style.FeatureTypeStyle) {
        name = SldQNames.featureTypeStyleElement;
      } else {
        return null;
      }
    }

    return super.findElementAdapter(context, scope, name, t);
  }

}
