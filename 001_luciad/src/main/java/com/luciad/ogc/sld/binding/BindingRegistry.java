/*
 * Collects the element binding and reader factories used for this styling format into one shared
 * registry and exposes lookups over it through static methods. The registry is filled once, when
 * the class is initialised, and every public method delegates to it unchanged, so callers see the
 * same set of factories for the life of the class.
 */
package com.luciad.ogc.sld.binding;

import com.luciad.format.xml.ElementAdapterFactory;
import com.luciad.format.xml.XmlBinding;
import com.luciad.format.xml.XmlName;
import com.luciad.format.xml.binder.ContentTypeAdapterFactory;
import com.luciad.format.xml.binder.TypeAdapterFactory;
import com.luciad.internal.ogc.util.binding.BindingFactoryRegistry;

@Deprecated
class BindingRegistry {
  /**
   * Shared by every static method and assigned exactly once in the static initializer; nothing
   * here adds or removes factories afterwards.
   */
  private static final BindingFactoryRegistry registry;

  static {
    // Filled through a local variable and stored in the final field only after the last register
    // call, so the field is set once with every factory already added.
    BindingFactoryRegistry _r = new BindingFactoryRegistry();
    _r.register(RuleElementBinding.factory);
    _r.register(RuleWriter3.factory);
    _r.register(ContentBinding.factory);
    _r.register(MixedContentEncoder.factory);
    _r.register(DescriptionElementWriter.factory);

    _r.register(FillElementBinding.factory);
    _r.register(LinkAttributesEncoder.factory);

    _r.register(TripleChoiceReader.readerFactory);
    _r.register(PairBinder.factory);
    _r.register(SelectorReader.readerFactory);

    _r.register(UserStyleChildrenWriter.FACTORY);
    _r.register(FeatureTypeStyleChildWriter.FACTORY);
    _r.register(FontPropertiesWriter.FACTORY);
    _r.register(SymbolizerElementBinding.factory);
    _r.register(StrokeBinding.FACTORY);
    _r.register(ExpressionBinder.factory);
    _r.register(AttributeBinding.factory);
    _r.register(LabelPropertyBinding.FACTORY);

    _r.register(ChoiceReader.readerFactory);
    _r.register(ValueBinder.factory);

    _r.register(PairElementBinding.FACTORY);
    _r.register(ContrastRangeChildBinding.binderFactory);
    _r.register(ChannelSelectionBinding.FACTORY);

    _r.register(DescriptionWriter.factory);

    _r.register(ParameterChoiceAdapter.FACTORY);
    _r.register(OverlapBehaviourChoiceEncoder.factory);

    _r.register(ColorMapBinding2.FACTORY);
    _r.register(ColorMapEntryBinding2.FACTORY);

    _r.register(ShadedReliefElementBinding.elementFactory);
    _r.register(ThresholdBinding.FACTORY);
    registry = _r;
  }

  /**
   * Delegates to the registry, passing the element, its candidate child elements and how many of
   * those children to consider.
   */
  public static Class classFor(XmlName aElement,
                               XmlName[] aChildElements,
                               int aChildCount) {
    return registry.classFor(aElement, aChildElements, aChildCount);
  }

  /**
   * Finds the registry index for an element with the given child elements. elementAt and
   * childElements take this kind of index.
   */
  public static int indexOf(XmlName aElement,
                            XmlName[] aChildElements) {
    return registry.indexOf(aElement, aChildElements);
  }

  /**
   * Gives back the element stored at an index in the shared registry.
   */
  public static XmlName elementAt(int aIndex) {
    return registry.elementAt(aIndex);
  }

  /**
   * Gives back the child element names stored at an index in the shared registry.
   */
  public static XmlName[] childElements(int aIndex) {
    return registry.childElements(aIndex);
  }

  /**
   * Reports how many entries the shared registry holds.
   */
  public static int size() {
    return registry.size();
  }

  /**
   * Builds a binding for the element and Java type from the given adapter factories. All arguments
   * go straight through to the shared registry.
   */
  public static XmlBinding createBinding(XmlName aElement,
                                         XmlName[] aChildElements,
                                         Class aJavaType,
                                         TypeAdapterFactory aTypeFactory,
                                         ElementAdapterFactory aElementFactory,
                                         ContentTypeAdapterFactory aParentContentTypeAdapterFactory) {
    return registry.createBinding(aElement, aChildElements, aJavaType, aTypeFactory, aElementFactory, aParentContentTypeAdapterFactory);
  }
}
