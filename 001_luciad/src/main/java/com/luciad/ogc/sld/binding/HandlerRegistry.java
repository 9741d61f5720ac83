package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ContentHandler;
import com.luciad.format.xml.XMLName;
import com.luciad.format.xml.XMLSource;
import com.luciad.format.xml.handler.ContentDecoder;
import com.luciad.format.xml.handler.DecodingContext;
import com.luciad.internal.ogc.util.handler.ContentFactoryHandler;
import com.luciad.internal.ogc.util.handler.HandlerFactory;
import com.luciad.internal.ogc.util.handler.HandlerFactoryRegistry;
import com.luciad.internal.ogc.util.handler.SelectorElementHandler;
import com.luciad.internal.ogc.util.handler.UserStyleChildHandler;

/**
 * Registry class that keeps track of a set a content handlers.
 */
@Deprecated
public class HandlerRegistry {

  /**
   * Array of handler factories which should be instantiated.
   */
  private static final HandlerFactory[] handlerFactories = {
      UserStyleChildHandler.factory,
      SelectorElementHandler.factory,
      ContentFactoryHandler.factory,
      ValuePairHandler.factory,
      RuleReader.factory,
      RuleContentReader.factory,
      SelectorSetter.writerFactory,
      TripleChoiceSetter.writerFactory,
      UserStyleChildBinder.FACTORY,
      RuleChildHandler.CHILD_FACTORY,
      PaletteHandler.paletteHandlerFactory,
      ColorLabelHandler.colorLabelFactory,
      ChannelElementBinding.FACTORY,
      SelectedChannelTypeChildBinding.childFactory,
      PropertyNameBinder.factory,
      NamedListReader.factory,
      TextBinding.bindingFactory,
      StyleChildBinder.factory,
      ChoiceSetter.writerFactory,
      PairChildBinder.FACTORY,
      ContrastRangeBinding.binderFactory,
      NamedPropertyBinding.HANDLER_FACTORY,
      AttributeChildBinding.bindingFactory,
      ElementBinder.factory,
      SymbolizerReader.factory,
      StrokeChildBinding.FACTORY,
      ContentFactoryHolder.bindingFactory,
      ContentRefHolder.bindingFactory,
      ContentChildBinding.bindingFactory,
      FactoryHolder.factory,
      FillReader.factory,
      LinkAttributesDecoder.factory,
      DescriptionChildHandler.CHILD_FACTORY,
      ContrastEnhancementBinding.binderFactory,
      OverlapBehaviourEncoder.factory,
      ShadedReliefChildBinding.childFactory,
      ColorMapEntryBinding.HANDLER_FACTORY
  };

  /**
   * The handler registry used by this SLD manager.
   */
  private static HandlerFactoryRegistry registry = new HandlerFactoryRegistry(handlerFactories);

  /**
   * Helper function for constructing "missing attribute" errors.
   *
   * @param aAttribute the missing attribute.
   * @param aElement   the element that was missing the attribute.
   */
  static IllegalArgumentException missingAttributeError(XMLName aAttribute, XMLName aElement) {
    // Returns rather than throws, so callers write throw missingAttributeError(...). For names
    // printing as color and ColorMapEntry the message is: Attribute 'color' is missing in
    // <ColorMapEntry>.
    return new IllegalArgumentException("Attribute '" + aAttribute + "' is missing in <" + aElement + ">");
  }

  /**
   * Creates a handler for <code>aName</code>.
   *
   * @param aName      the name.
   * @param aChildren  the children of the handler element.
   * @param aContext   the decoding context.
   * @param aSource    the xml data source.
   * @param aLCIDecoder the decoder that created this content handler.
   * @return the handler an object.
   */
  public static ContentHandler createHandler(XMLName aName, XMLName[] aChildren, DecodingContext aContext,
                                             XMLSource aSource, ContentDecoder aLCIDecoder) {
    // All callers share one static registry, built once from handlerFactories when this class
    // initializes.
    return registry.createHandler(aName, aChildren, aContext, aSource, aLCIDecoder);
  }

  /**
   * Obtains the child elements of a particular handler.
   *
   * @param aIndex index of the handler (by global #).
   * @return the child elements.
   */
  public static XMLName[] getChildElements(int aIndex) {
    // The index is passed to the registry unchanged.
    return registry.getChildElements(aIndex);
  }

  /**
   * Obtains the name of a particular handler.
   *
   * @param aIndex index of the handler (by global #).
   * @return name of the handler at this index.
   */
  public static XMLName getElementName(int aIndex) {
    // The index is passed to the registry unchanged.
    return registry.getElementName(aIndex);
  }

  /**
   * Returns the number of handlers registered.
   *
   * @return the number of handlers registered.
   */
  public static int getElementCount() {
    // The count of handlers, as reported by the shared registry.
    return registry.getElementCount();
  }
}
