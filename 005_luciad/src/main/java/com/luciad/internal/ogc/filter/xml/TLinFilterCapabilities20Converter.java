/*
 * Converts filter capabilities between the FES 2.0 Filter_Capabilities data object and
 * TLcdOGCFilterCapabilities. toSuper reads the id, scalar, function, spatial and temporal sections
 * and fills the neutral object. to20 writes them back and adds a Conformance section that
 * conformance derives from the same capabilities. COMPARISONS maps comparison names between the
 * two models. The operand helpers move GML names between the two GML namespaces.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.internal.ogc.filter.model.TLinOGCFilter20DataTypes;
import com.luciad.internal.ogc.filter20.xml.TLinOGCFilterConstants;
import com.luciad.internal.ogc.ows.model.TLinOWS11DataTypes;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCIDFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCSpatialOperator;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCTemporalFilterCapabilities;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCTemporalOperator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;

/**
 * Converts between the FES 2.0 Filter_Capabilities data object (TLinOGCFilter20DataTypes) and the
 * version-neutral TLcdOGCFilterCapabilities. Comparison operators keep their filter 1.1 names in the
 * neutral model ("EqualTo" is PropertyIsEqualTo); geometry and temporal operands their GML names,
 * which FES 2.0 writes in the GML 3.2 namespace; functions their argument count. A ResourceId in the
 * id capabilities stands for the feature and object ids (FID and EID) of filter 1.1. FES 2.0 has no
 * arithmetic operators: they are not written. The Conformance section is derived from the
 * capabilities: a conformance class that they do not show is written as not implemented.
 */
public final class TLinFilterCapabilities20Converter {

  /**
   * GML is the namespace of operand names in the neutral model, and GML32 is the namespace FES 2.0
   * writes. operands and operands20 translate between them.
   */
  private static final String GML = "http://www.opengis.net/gml";
  private static final String GML32 = "http://www.opengis.net/gml/3.2";
  /**
   * Used as both the return type and the argument type of every function written.
   */
  private static final QName ANY_TYPE = new QName(XMLConstants.W3C_XML_SCHEMA_NS_URI, "anyType", "xsd");

  /** Filter 1.1 comparison operator name to FES 2.0 comparison operator name. */
  private static final Map<String, String> COMPARISONS = new LinkedHashMap<>();

  static {
    // The reverse lookup in comparison11 scans these entries. Each FES 2.0 name appears once, so
    // at most one key matches.
    COMPARISONS.put("EqualTo", "PropertyIsEqualTo");
    COMPARISONS.put("NotEqualTo", "PropertyIsNotEqualTo");
    COMPARISONS.put("LessThan", "PropertyIsLessThan");
    COMPARISONS.put("GreaterThan", "PropertyIsGreaterThan");
    COMPARISONS.put("LessThanEqualTo", "PropertyIsLessThanOrEqualTo");
    COMPARISONS.put("GreaterThanEqualTo", "PropertyIsGreaterThanOrEqualTo");
    COMPARISONS.put("Like", "PropertyIsLike");
    COMPARISONS.put("NullCheck", "PropertyIsNull");
    COMPARISONS.put("Between", "PropertyIsBetween");
  }

  /** The comparison operators of the Minimum Standard Filter conformance class (with the logical ones). */
  private static final List<String> MIN_STANDARD = List.of("EqualTo", "NotEqualTo", "LessThan", "GreaterThan", "LessThanEqualTo", "GreaterThanEqualTo");
  /** The comparison operators the Standard Filter conformance class adds. */
  private static final List<String> STANDARD = List.of("Like", "NullCheck", "PropertyIsNil", "Between");

  /**
   * Not instantiable; only the static conversions are used.
   */
  private TLinFilterCapabilities20Converter() {
  }

  // ----------------------------------------------------------------------------- 2.0 -> neutral

  static TLcdOGCFilterCapabilities toSuper(ILcdDataObject aCapabilities) {
    TLcdOGCFilterCapabilities result = new TLcdOGCFilterCapabilities();
    ILcdDataObject ids = (ILcdDataObject) aCapabilities.getValue("Id_Capabilities");
    // Any ResourceIdentifier adds one EID and one FID entry. That makes both counts non-zero,
    // which is what to20 and conformance test.
    if (ids != null && !list(ids.getValue("ResourceIdentifier")).isEmpty()) {
      result.getIdFilterCapabilities().addEID("");
      result.getIdFilterCapabilities().addFID("");
    }
    ILcdDataObject scalar = (ILcdDataObject) aCapabilities.getValue("Scalar_Capabilities");
    ILcdDataObject functions = (ILcdDataObject) aCapabilities.getValue("Functions");
    // Scalar capabilities are created when either section is present. Functions are stored as a
    // name plus the count of Argument elements, with 0 when Arguments is missing.
    if (scalar != null || functions != null) {
      TLcdOGCScalarFilterCapabilities scalarCapabilities = new TLcdOGCScalarFilterCapabilities();
      if (scalar != null) {
        // The presence of the LogicalOperators element alone turns on logical operator support.
        scalarCapabilities.setSupportLogicalOperators(scalar.getValue("LogicalOperators") != null);
        ILcdDataObject comparisons = (ILcdDataObject) scalar.getValue("ComparisonOperators");
        for (Object operator : comparisons == null ? Collections.emptyList() : list(comparisons.getValue("ComparisonOperator"))) {
          // FES 2.0 names are mapped back to filter 1.1 names, and unknown names are kept;
          // PropertyIsLike, for example, becomes Like.
          scalarCapabilities.addComparisonOperator(comparison11((String) ((ILcdDataObject) operator).getValue("name")));
        }
      }
      for (Object function : functions == null ? Collections.emptyList() : list(functions.getValue("Function"))) {
        ILcdDataObject arguments = (ILcdDataObject) ((ILcdDataObject) function).getValue("Arguments");
        scalarCapabilities.addArithmeticFunction((String) ((ILcdDataObject) function).getValue("name"),
                                                 arguments == null ? 0 : list(arguments.getValue("Argument")).size());
      }
      result.setScalarCapabilities(scalarCapabilities);
    }
    ILcdDataObject spatial = (ILcdDataObject) aCapabilities.getValue("Spatial_Capabilities");
    if (spatial != null) {
      TLcdOGCSpatialFilterCapabilities spatialCapabilities = new TLcdOGCSpatialFilterCapabilities();
      for (TLcdXMLName operand : operands(spatial.getValue("GeometryOperands"), "GeometryOperand")) {
        spatialCapabilities.addGeometryOperand(operand);
      }
      // Assumes SpatialOperators is present whenever Spatial_Capabilities is; a null value throws
      // on getValue.
      for (Object operator : list(((ILcdDataObject) spatial.getValue("SpatialOperators")).getValue("SpatialOperator"))) {
        ILcdDataObject object = (ILcdDataObject) operator;
        spatialCapabilities.addSpatialOperator(new TLcdOGCSpatialOperator((String) object.getValue("name"),
                                                                          operands(object.getValue("GeometryOperands"), "GeometryOperand")));
      }
      result.setSpatialCapabilities(spatialCapabilities);
    }
    ILcdDataObject temporal = (ILcdDataObject) aCapabilities.getValue("Temporal_Capabilities");
    if (temporal != null) {
      TLcdOGCTemporalFilterCapabilities temporalCapabilities = new TLcdOGCTemporalFilterCapabilities();
      for (TLcdXMLName operand : operands(temporal.getValue("TemporalOperands"), "TemporalOperand")) {
        temporalCapabilities.addTemporalOperand(operand);
      }
      // Likewise, TemporalOperators must be present whenever Temporal_Capabilities is.
      for (Object operator : list(((ILcdDataObject) temporal.getValue("TemporalOperators")).getValue("TemporalOperator"))) {
        ILcdDataObject object = (ILcdDataObject) operator;
        TLcdOGCTemporalOperator temporalOperator = new TLcdOGCTemporalOperator((String) object.getValue("name"));
        // Per-operator operands go into the operator's own operand list, separate from the
        // section-wide operands.
        temporalOperator.getTemporalOperands().addAll(operands(object.getValue("TemporalOperands"), "TemporalOperand"));
        temporalCapabilities.addTemporalOperator(temporalOperator);
      }
      result.setTemporalCapabilities(temporalCapabilities);
    }
    return result;
  }

  /** The FES 2.0 name of a filter 1.1 comparison operator name (other names as they are). */
  public static String comparison20(String aName) {
    // For example, "Like" becomes "PropertyIsLike", while "PropertyIsNil" and unknown names are
    // returned unchanged.
    return COMPARISONS.getOrDefault(aName, aName);
  }

  /**
   * For example, PropertyIsLessThanOrEqualTo gives LessThanEqualTo. A name without an entry is
   * returned as is.
   */
  private static String comparison11(String aName) {
    for (Map.Entry<String, String> entry : COMPARISONS.entrySet()) {
      if (entry.getValue().equals(aName)) {
        return entry.getKey();
      }
    }
    return aName;
  }

  /** The operand names of a GeometryOperands or TemporalOperands object (null gives none). */
  private static List<TLcdXMLName> operands(Object aOperands, String aProperty) {
    List<TLcdXMLName> result = new ArrayList<>();
    if (aOperands != null) {
      for (Object operand : list(((ILcdDataObject) aOperands).getValue(aProperty))) {
        QName name = (QName) ((ILcdDataObject) operand).getValue("name");
        // A GML 3.2 name is moved to the GML namespace, and other namespaces are kept, so a GML
        // 3.2 Point becomes the GML Point name.
        result.add(TLcdXMLName.getInstance(GML32.equals(name.getNamespaceURI()) ? GML : name.getNamespaceURI(), name.getLocalPart()));
      }
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  private static List<Object> list(Object aValue) {
    // Null gives an empty list, a List is returned as the same instance, and any other value is
    // wrapped in a one-element immutable list.
    if (aValue == null) {
      return Collections.emptyList();
    }
    return aValue instanceof List ? (List<Object>) aValue : Collections.singletonList(aValue);
  }

  // ----------------------------------------------------------------------------- neutral -> 2.0

  static ILcdDataObject to20(TLcdOGCFilterCapabilities aCapabilities) {
    ILcdDataObject result = create("_Filter_Capabilities");
    // The Conformance section is always written, even when every section below is omitted.
    result.setValue("Conformance", conformance(aCapabilities));
    TLcdOGCIDFilterCapabilities ids = aCapabilities.getIdFilterCapabilities();
    // One ResourceId identifier is written regardless of how many EIDs and FIDs there are. toSuper
    // reads it back as one of each.
    if (ids != null && ids.getEIDCount() + ids.getFIDCount() > 0) {
      ILcdDataObject identifier = create("ResourceIdentifierType");
      identifier.setValue("name", TLinOGCFilterConstants.OGC.Name.ResourceId);
      ILcdDataObject idCapabilities = create("Id_CapabilitiesType");
      idCapabilities.setValue("ResourceIdentifier", new ArrayList<>(List.of(identifier)));
      result.setValue("Id_Capabilities", idCapabilities);
    }
    TLcdOGCScalarFilterCapabilities scalar = aCapabilities.getScalarCapabilities();
    // The scalar section is written only for logical or comparison operators. Functions go into
    // the separate Functions section further down.
    if (scalar != null && (scalar.isSupportLogicalOperators() || scalar.getComparisonOperatorCount() > 0)) {
      ILcdDataObject scalarCapabilities = create("Scalar_CapabilitiesType");
      if (scalar.isSupportLogicalOperators()) {
        scalarCapabilities.setValue("LogicalOperators", create("_LogicalOperators"));
      }
      if (scalar.getComparisonOperatorCount() > 0) {
        List<Object> operators = new ArrayList<>();
        for (int i = 0; i < scalar.getComparisonOperatorCount(); i++) {
          ILcdDataObject operator = create("ComparisonOperatorType");
          operator.setValue("name", comparison20(scalar.getComparisonOperator(i)));
          operators.add(operator);
        }
        ILcdDataObject comparisons = create("ComparisonOperatorsType");
        comparisons.setValue("ComparisonOperator", operators);
        scalarCapabilities.setValue("ComparisonOperators", comparisons);
      }
      result.setValue("Scalar_Capabilities", scalarCapabilities);
    }
    TLcdOGCSpatialFilterCapabilities spatial = aCapabilities.getSpatialCapabilities();
    // The spatial section is written only when there is at least one operator. Section-wide
    // operands are copied first so that an empty list can fall back to POINT.
    if (spatial != null && spatial.getSpatialOperatorCount() > 0) {
      ILcdDataObject spatialCapabilities = create("Spatial_CapabilitiesType");
      List<TLcdXMLName> operands = new ArrayList<>();
      List<Object> operators = new ArrayList<>();
      for (int i = 0; i < spatial.getGeometryOperandCount(); i++) {
        operands.add(spatial.getGeometryOperand(i));
      }
      for (int i = 0; i < spatial.getSpatialOperatorCount(); i++) {
        TLcdOGCSpatialOperator operator = spatial.getSpatialOperator(i);
        ILcdDataObject spatialOperator = create("SpatialOperatorType");
        spatialOperator.setValue("name", operator.getName());
        // An operator's own operands are written only when it has some.
        if (operator.getGeometryOperandCount() > 0) {
          spatialOperator.setValue("GeometryOperands", operands20(operator.getGeometryOperands(), "GeometryOperandsType", "GeometryOperand"));
        }
        operators.add(spatialOperator);
      }
      // FES 2.0 requires a geometry operand for all operators, as the filter 1.1 encoding does
      spatialCapabilities.setValue("GeometryOperands", operands20(operands.isEmpty() ? List.of(TLcdOGCSpatialFilterCapabilities.POINT) : operands,
                                                                  "GeometryOperandsType", "GeometryOperand"));
      ILcdDataObject spatialOperators = create("SpatialOperatorsType");
      spatialOperators.setValue("SpatialOperator", operators);
      spatialCapabilities.setValue("SpatialOperators", spatialOperators);
      result.setValue("Spatial_Capabilities", spatialCapabilities);
    }
    TLcdOGCTemporalFilterCapabilities temporal = aCapabilities.getTemporalCapabilities();
    // The temporal section needs both operands and operators. conformance applies the same operand
    // condition, so no temporal class is claimed without them.
    if (temporal != null && temporal.getTemporalOperandCount() > 0 && temporal.getTemporalOperatorCount() > 0) {
      ILcdDataObject temporalCapabilities = create("Temporal_CapabilitiesType");
      List<TLcdXMLName> operands = new ArrayList<>();
      for (int i = 0; i < temporal.getTemporalOperandCount(); i++) {
        operands.add(temporal.getTemporalOperand(i));
      }
      temporalCapabilities.setValue("TemporalOperands", operands20(operands, "TemporalOperandsType", "TemporalOperand"));
      List<Object> operators = new ArrayList<>();
      for (int i = 0; i < temporal.getTemporalOperatorCount(); i++) {
        TLcdOGCTemporalOperator operator = temporal.getTemporalOperator(i);
        ILcdDataObject temporalOperator = create("TemporalOperatorType");
        temporalOperator.setValue("name", operator.getName());
        if (!operator.getTemporalOperands().isEmpty()) {
          temporalOperator.setValue("TemporalOperands", operands20(operator.getTemporalOperands(), "TemporalOperandsType", "TemporalOperand"));
        }
        operators.add(temporalOperator);
      }
      ILcdDataObject temporalOperators = create("TemporalOperatorsType");
      temporalOperators.setValue("TemporalOperator", operators);
      temporalCapabilities.setValue("TemporalOperators", temporalOperators);
      result.setValue("Temporal_Capabilities", temporalCapabilities);
    }
    if (scalar != null && scalar.getArithmeticFunctionCount() > 0) {
      List<Object> functions = new ArrayList<>();
      for (int i = 0; i < scalar.getArithmeticFunctionCount(); i++) {
        String name = scalar.getArithmeticFunction(i);
        ILcdDataObject function = create("AvailableFunctionType");
        function.setValue("name", name);
        // the neutral model knows no value types: any type
        function.setValue("Returns", ANY_TYPE);
        List<Object> arguments = new ArrayList<>();
        // Arguments are named by position; a two-argument function, for example, gets arg1 and
        // arg2, both of anyType.
        for (int j = 0; j < scalar.getArithmeticFunctionArgumentCount(name); j++) {
          ILcdDataObject argument = create("ArgumentType");
          argument.setValue("name", "arg" + (j + 1));
          argument.setValue("Type", ANY_TYPE);
          arguments.add(argument);
        }
        // A function without arguments gets no Arguments element, which toSuper reads back as a
        // count of 0.
        if (!arguments.isEmpty()) {
          ILcdDataObject functionArguments = create("ArgumentsType");
          functionArguments.setValue("Argument", arguments);
          function.setValue("Arguments", functionArguments);
        }
        functions.add(function);
      }
      ILcdDataObject availableFunctions = create("AvailableFunctionsType");
      availableFunctions.setValue("Function", functions);
      result.setValue("Functions", availableFunctions);
    }
    return result;
  }

  /**
   * The conformance classes of FES 2.0 that the capabilities show: resource ids, the (minimum)
   * standard, spatial and temporal filters and functions. The others (query, sorting, version
   * navigation, extended operators, XPath, schema element function) are not part of the
   * capabilities and are written as not implemented.
   */
  private static ILcdDataObject conformance(TLcdOGCFilterCapabilities aCapabilities) {
    TLcdOGCIDFilterCapabilities ids = aCapabilities.getIdFilterCapabilities();
    TLcdOGCScalarFilterCapabilities scalar = aCapabilities.getScalarCapabilities();
    List<String> comparisons = new ArrayList<>();
    for (int i = 0; scalar != null && i < scalar.getComparisonOperatorCount(); i++) {
      comparisons.add(scalar.getComparisonOperator(i));
    }
    // The minimum standard filter needs logical operators plus all six basic comparisons.
    boolean minStandard = scalar != null && scalar.isSupportLogicalOperators() && comparisons.containsAll(MIN_STANDARD);
    List<String> spatialOperators = new ArrayList<>();
    for (int i = 0; aCapabilities.getSpatialCapabilities() != null && i < aCapabilities.getSpatialCapabilities().getSpatialOperatorCount(); i++) {
      spatialOperators.add(aCapabilities.getSpatialCapabilities().getSpatialOperator(i).getName());
    }
    List<String> temporalOperators = new ArrayList<>();
    for (int i = 0; aCapabilities.getTemporalCapabilities() != null && aCapabilities.getTemporalCapabilities().getTemporalOperandCount() > 0
                    && i < aCapabilities.getTemporalCapabilities().getTemporalOperatorCount(); i++) {
      temporalOperators.add(aCapabilities.getTemporalCapabilities().getTemporalOperator(i).getName());
    }
    Map<String, Boolean> classes = new LinkedHashMap<>();
    classes.put("ImplementsQuery", false);
    classes.put("ImplementsAdHocQuery", false);
    classes.put("ImplementsFunctions", scalar != null && scalar.getArithmeticFunctionCount() > 0);
    classes.put("ImplementsResourceId", ids != null && ids.getEIDCount() + ids.getFIDCount() > 0);
    classes.put("ImplementsMinStandardFilter", minStandard);
    // The standard filter additionally needs Like, NullCheck, PropertyIsNil and Between.
    classes.put("ImplementsStandardFilter", minStandard && comparisons.containsAll(STANDARD));
    // BBOX alone gives the minimum spatial filter; the full spatial filter needs BBOX plus at
    // least one other operator.
    classes.put("ImplementsMinSpatialFilter", spatialOperators.contains("BBOX"));
    classes.put("ImplementsSpatialFilter", spatialOperators.contains("BBOX") && spatialOperators.size() > 1);
    // During plays the same role for the temporal classes: During alone gives the minimum, and
    // During plus another operator gives the full class.
    classes.put("ImplementsMinTemporalFilter", temporalOperators.contains("During"));
    classes.put("ImplementsTemporalFilter", temporalOperators.contains("During") && temporalOperators.size() > 1);
    classes.put("ImplementsVersionNav", false);
    classes.put("ImplementsSorting", false);
    classes.put("ImplementsExtendedOperators", false);
    classes.put("ImplementsMinimumXPath", false);
    classes.put("ImplementsSchemaElementFunc", false);
    List<Object> constraints = new ArrayList<>();
    for (Map.Entry<String, Boolean> entry : classes.entrySet()) {
      // Each class becomes an OWS 1.1 DomainType whose DefaultValue is TRUE or FALSE. Entries
      // follow the insertion order of the LinkedHashMap.
      ILcdDataObject constraint = TLinOWS11DataTypes.DomainType.newInstance();
      constraint.setValue("name", entry.getKey());
      constraint.setValue("DefaultValue", entry.getValue() ? "TRUE" : "FALSE");
      constraints.add(constraint);
    }
    ILcdDataObject conformance = create("ConformanceType");
    conformance.setValue("Constraint", constraints);
    return conformance;
  }

  /** A GeometryOperands or TemporalOperands object: GML names in the GML 3.2 namespace. */
  private static ILcdDataObject operands20(List<TLcdXMLName> aOperands, String aType, String aProperty) {
    List<Object> operands = new ArrayList<>();
    for (TLcdXMLName operand : aOperands) {
      // The item type name is built from the list type and property, as in
      // GeometryOperandsType_GeometryOperand.
      ILcdDataObject object = create(aType + "_" + aProperty);
      boolean gml = GML.equals(operand.getNameSpaceURI());
      // A GML name goes to the GML 3.2 namespace with the gml prefix. Other names keep their
      // namespace with an empty prefix.
      object.setValue("name", new QName(gml ? GML32 : operand.getNameSpaceURI(), operand.getLocalName(), gml ? "gml" : ""));
      operands.add(object);
    }
    ILcdDataObject result = create(aType);
    result.setValue(aProperty, operands);
    return result;
  }

  private static ILcdDataObject create(String aTypeName) {
    return TLinOGCFilter20DataTypes.getDataModel().getDeclaredType(aTypeName).newInstance();
  }
}
