/*
 * Collects a fixed table of typed element adapter factories for the filter 1.1 capabilities types.
 * In one static pass it asks each factory for an adapter and registers that adapter in a target
 * provider. The adapter provider, name provider and schema provider are passed unchanged to every
 * factory, so the created adapters can resolve the other adapters they need.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementAdapterProvider;
import com.luciad.format.xml.schema.TLcdXMLTypedElementAdapterProvider;
import com.luciad.internal.ogc.util.xml.ILinXMLTypedElementAdapterFactory;

/**
 * The element adapter factories of the filter 1.1 capabilities types, and the registration of
 * their adapters in an adapter provider.
 */
public final class ElementAdapterFactories {

  /**
   * Registration follows this array's order. A factory that is not listed here gets no adapter in
   * the target.
   */
  private static final ILinXMLTypedElementAdapterFactory[] FACTORIES = {
      ArithmeticOperatorsElementAdapter.factory,
      ComparisonOperatorTypeElementAdapter.comparisonOperatorTypeFactory,
      ComparisonOperatorsTypeElementAdapter.comparisonOperatorsTypeFactory,
      FilterCapabilitiesAdapter.factory,
      FunctionNameTypeAdapter.factory,
      FunctionNamesTypeAdapter.factory,
      FunctionsTypeAdapter.factory,
      GeometryOperandElementAdapter.factory,
      GeometryOperandsElementAdapter.factory,
      IdFilterCapabilitiesElementAdapter.idCapabilitiesAdapterFactory,
      ScalarCapabilitiesElementAdapter.scalarCapabilitiesAdapterFactory,
      ScalarFilterCapabilitiesElementAdapter.scalarCapabilitiesAdapterFactory,
      SimpleArithmeticElementAdapter.simpleArithmeticAdapterFactory,
      SpatialCapabilitiesElementAdapter.SpatialCapabilitiesTypeFactory,
      SpatialOperatorNameElementAdapter.SpatialOperatorNameTypeFactory,
      SpatialOperatorTypeElementAdapter.SpatialOperatorTypeFactory,
      SpatialOperatorsElementAdapter.SpatialOperatorsTypeFactory
  };

  private ElementAdapterFactories() {
  }

  /**
   * Registers in aTarget, for each factory, its adapter under its schema type (or, for an
   * anonymous type, under the last of its element names).
   */
  public static void fillAdapterProvider(TLcdXMLTypedElementAdapterProvider aTarget,
                                         ILcdXMLTypedElementAdapterProvider aAdapterProvider,
                                         ILcdXMLElementNameProvider aNameProvider,
                                         ILcdXMLSchemaProvider aSchemaProvider) {
    for (ILinXMLTypedElementAdapterFactory factory : FACTORIES) {
      TLcdXMLName type = factory.getXMLType();
      TLcdXMLName[] elements = factory.getXMLElementNames();
      // A factory with no schema type is keyed by the last element name it reports. For example, a
      // factory whose type is null and whose names are [A, B] is registered under B. A null type
      // with an empty names array throws ArrayIndexOutOfBoundsException here.
      TLcdXMLName key = type != null ? type : elements[elements.length - 1];
      // The factory still receives the possibly null type and the full names array, not just the
      // chosen key.
      aTarget.registerElementAdapter(key, factory.getJavaClass(),
                                     factory.createElementAdapter(aAdapterProvider, aNameProvider, aSchemaProvider, type, elements));
    }
  }
}
