/*
 * Converts filter trees in both directions between FES 2.0 data objects and the version-neutral
 * filter model. toSuper reads the data type name of an object in the FES 2.0 data model and builds
 * the matching neutral object, recursing into nested conditions, expressions and sort properties.
 * to20 goes the other way: it dispatches on the neutral class and builds data objects through
 * create. Both directions share the COMPARISONS table. Spatial operands travel as
 * ShapeReferencePair lists, which to20 writes and toSuper reads back. The list helper lets a
 * property hold either one value or a list of them.
 */
package com.luciad.internal.ogc.filter.xml;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.gml32.model.TLcdGML32TimeInstant;
import com.luciad.format.gml32.model.TLcdGML32TimePeriod;
import com.luciad.format.gml32.model.TLcdGML32TimePosition;
import com.luciad.format.xml.bind.schema.TLcdXMLBuiltInDatatypeConverter;
import com.luciad.model.ILcdModelReference;
import com.luciad.reference.ILcdGeoReference;
import com.luciad.shape.ILcdBounds;
import com.luciad.shape.ILcdShape;
import com.luciad.shape.ILcdTimeBounds;
import com.luciad.internal.ogc.filter.model.TLinOGCFilter20DataTypes;
import com.luciad.internal.ogc.filter20.xml.TLinOGCFilterConstants;
import com.luciad.internal.ogc.filter20.xml.ShapeReferencePair;
import com.luciad.ogc.filter.model.ILcdOGCCondition;
import com.luciad.ogc.filter.model.ILcdOGCExpression;
import com.luciad.ogc.filter.model.TLcdOGCBBoxOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryComparisonOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryLogicOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinaryTemporalOperator;
import com.luciad.ogc.filter.model.TLcdOGCBinarySpatialOperator;
import com.luciad.ogc.filter.model.TLcdOGCDistance;
import com.luciad.ogc.filter.model.TLcdOGCDistanceBuffer;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.filter.model.TLcdOGCFunction;
import com.luciad.ogc.filter.model.TLcdOGCIsBetweenOperator;
import com.luciad.ogc.filter.model.TLcdOGCIsLikeOperator;
import com.luciad.ogc.filter.model.TLcdOGCIsNullOperator;
import com.luciad.ogc.filter.model.TLcdOGCLiteral;
import com.luciad.ogc.filter.model.TLcdOGCNotOperator;
import com.luciad.ogc.filter.model.TLcdOGCPropertyName;
import com.luciad.ogc.filter.model.TLcdOGCResourceId;
import com.luciad.ogc.filter.model.TLcdOGCResourceIdsOperator;
import com.luciad.ogc.filter.model.TLcdOGCSortBy;
import com.luciad.ogc.filter.model.TLcdOGCSortProperty;
import com.luciad.ogc.filter.model.TLcdOGCXPath;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

/**
 * Converts between the FES 2.0 data objects (TLinOGCFilter20DataTypes) and the version-neutral
 * filter objects: filters, logic, comparison, like, between and null operators, spatial operators
 * (BBOX, binary spatial, distance buffer), binary temporal operators, value references, literals, functions, resource ids and
 * sort clauses. Objects of other types are passed on as they
 * are.
 */
final class TLinFilter20Converter {

  /** The name of the choice property that holds a condition (or the resource ids) in FES 2.0. */
  static final String CONDITION = "comparisonOps_spatialOps_temporalOps_logicOps_extensionOps_Function__Id";

  /**
   * Indexed by the neutral comparison operator code. Slot 0 is null so that codes 1 to 6 line up
   * with the element names. comparisonCode reads this table by name and to20 reads it by code, so
   * the order must follow the operator codes.
   */
  private static final QName[] COMPARISONS = {null,
                                              TLinOGCFilterConstants.OGC.Name.PropertyIsEqualTo,
                                              TLinOGCFilterConstants.OGC.Name.PropertyIsNotEqualTo,
                                              TLinOGCFilterConstants.OGC.Name.PropertyIsGreaterThan,
                                              TLinOGCFilterConstants.OGC.Name.PropertyIsLessThan,
                                              TLinOGCFilterConstants.OGC.Name.PropertyIsGreaterThanOrEqualTo,
                                              TLinOGCFilterConstants.OGC.Name.PropertyIsLessThanOrEqualTo};

  /**
   * Not instantiable; only the static conversions are used.
   */
  private TLinFilter20Converter() {
  }

  // ----------------------------------------------------------------------------- 2.0 -> neutral

  static Object toSuper(Object aObject) {
    // A value reference arrives as an XPath and becomes a property name; to20 unwraps it again by
    // writing the XPath.
    if (aObject instanceof TLcdOGCXPath) {
      return new TLcdOGCPropertyName((TLcdOGCXPath) aObject);
    }
    // Values that are not data objects, such as strings, shapes and GML time objects, pass through
    // unchanged. This lets literal content and operands share the same recursion.
    if (!(aObject instanceof ILcdDataObject)) {
      return aObject;
    }
    ILcdDataObject object = (ILcdDataObject) aObject;
    TLcdDataType type = object.getDataType();
    // Data objects of other data models, such as decoded GML geometries, are also returned as they
    // are.
    if (type.getDataModel() != TLinOGCFilter20DataTypes.getDataModel()) {
      return aObject;
    }
    switch (type.getName()) {
    case "FilterType": {
      TLcdOGCFilter filter = new TLcdOGCFilter();
      // A collection under the choice property holds several resource ids and becomes one ids
      // operator.
      Object condition = object.getValue(CONDITION);
      if (condition instanceof Collection) {
        filter.setCondition(resourceIds((Collection<?>) condition));
      } else if (condition != null) {
        // A single value is converted first. If it turns out to be a resource id, it is wrapped in
        // a one-element ids operator so that the filter still gets a condition.
        Object converted = toSuper(condition);
        filter.setCondition(converted instanceof TLcdOGCResourceId ?
                            resourceIds(Collections.singletonList(condition)) : (ILcdOGCCondition) converted);
      }
      return filter;
    }
    case "BinaryLogicOpType": {
      QName name = (QName) object.getValue("type");
      // Only the Or name gives OR; any other name, including null, gives AND.
      TLcdOGCBinaryLogicOperator operator = new TLcdOGCBinaryLogicOperator(TLinOGCFilterConstants.OGC.Name.Or.equals(name) ? TLcdOGCBinaryLogicOperator.OR : TLcdOGCBinaryLogicOperator.AND);
      for (Object condition : list(object.getValue(CONDITION))) {
        operator.addCondition((ILcdOGCCondition) toSuper(condition));
      }
      return operator;
    }
    case "UnaryLogicOpType":
      return new TLcdOGCNotOperator((ILcdOGCCondition) toSuper(object.getValue(CONDITION)));
    case "BinaryComparisonOpType": {
      // The first and second expressions become the operands. A missing one becomes null through
      // expression.
      List<Object> expressions = list(object.getValue("expression"));
      TLcdOGCBinaryComparisonOperator operator = new TLcdOGCBinaryComparisonOperator(
          comparisonCode((QName) object.getValue("type")),
          expression(expressions.size() > 0 ? expressions.get(0) : null),
          expression(expressions.size() > 1 ? expressions.get(1) : null));
      // When matchCase is absent, the operator keeps its own default.
      if (object.getValue("matchCase") != null) {
        operator.setMatchCase((Boolean) object.getValue("matchCase"));
      }
      return operator;
    }
    case "PropertyIsNullType":
      return new TLcdOGCIsNullOperator(propertyName(object.getValue("expression")));
    case "PropertyIsLikeType": {
      List<Object> expressions = list(object.getValue("expression"));
      // Needs a property name followed by a literal pattern; fewer than two expressions throw on
      // get(1). character keeps only the first character of each marker string.
      TLcdOGCIsLikeOperator operator = new TLcdOGCIsLikeOperator(propertyName(expressions.get(0)), (TLcdOGCLiteral) expression(expressions.get(1)),
                                                                 character(object.getValue("wildCard")), character(object.getValue("singleChar")),
                                                                 character(object.getValue("escapeChar")));
      if (object.getValue("matchCase") != null) {
        operator.setMatchCase((Boolean) object.getValue("matchCase"));
      }
      return operator;
    }
    case "PropertyIsBetweenType":
      // Each boundary is a wrapper object whose own expression property holds the value, so both
      // boundaries must be present for the getValue calls to succeed.
      return new TLcdOGCIsBetweenOperator(expression(object.getValue("expression")),
                                          expression(((ILcdDataObject) object.getValue("LowerBoundary")).getValue("expression")),
                                          expression(((ILcdDataObject) object.getValue("UpperBoundary")).getValue("expression")));
    case "LiteralType": {
      List<Object> content = list(object.getValue("content"));
      // No content gives an empty-string literal. One item is converted, so nested data such as a
      // geometry is resolved. Several items are kept as the raw list without conversion.
      return new TLcdOGCLiteral(content.isEmpty() ? "" : content.size() == 1 ? toSuper(content.get(0)) : content);
    }
    case "FunctionType": {
      TLcdOGCFunction function = new TLcdOGCFunction((String) object.getValue("name"));
      for (Object argument : list(object.getValue("expression"))) {
        function.addArgument(expression(argument));
      }
      return function;
    }
    case "ResourceIdType": {
      // The version is copied as whatever object the data object holds. The dates must be
      // XMLGregorianCalendar values or the cast fails.
      TLcdOGCResourceId id = new TLcdOGCResourceId((String) object.getValue("rid"));
      id.setPreviousRid((String) object.getValue("previousRid"));
      id.setVersion(object.getValue("version"));
      id.setStartDate((XMLGregorianCalendar) object.getValue("startDate"));
      id.setEndDate((XMLGregorianCalendar) object.getValue("endDate"));
      return id;
    }
    case "SortByType": {
      TLcdOGCSortBy sortBy = new TLcdOGCSortBy();
      for (Object property : list(object.getValue("SortProperty"))) {
        sortBy.addSortProperty((TLcdOGCSortProperty) toSuper(property));
      }
      return sortBy;
    }
    case "SortPropertyType":
      return new TLcdOGCSortProperty(propertyName(object.getValue("ValueReference")),
                                     "DESC".equals(object.getValue("SortOrder")) ? TLcdOGCSortProperty.DESC : TLcdOGCSortProperty.ASC);
    case "BBOXType": {
      ILcdShape geometry = geometry(object.getValue("any"));
      List<Object> expressions = list(object.getValue("expression"));
      // The property name is optional here, unlike in the other spatial operators. The geometry is
      // cast to ILcdBounds, so a non-bounds shape throws ClassCastException.
      return new TLcdOGCBBoxOperator(expressions.isEmpty() ? null : propertyName(expressions.get(0)), (ILcdBounds) geometry, reference(object.getValue("any"), geometry));
    }
    case "BinarySpatialOpType": {
      ILcdShape geometry = geometry(object.getValue("any"));
      TLcdOGCBinarySpatialOperator operator = new TLcdOGCBinarySpatialOperator();
      // The type mapping only knows filter 1.1 names, so the FES 2.0 name is first moved into that
      // namespace by to11. to20 does the reverse with fes.
      TLinOGCFilterTypeMapping.BINARY_SPATIAL_OPERATOR_MAPPING.setQName(operator, to11((QName) object.getValue("type")));
      // Only the first expression is used; an empty list throws on get(0).
      operator.setPropertyName(propertyName(list(object.getValue("expression")).get(0)));
      operator.setShape(geometry);
      operator.setShapeGeoReference(reference(object.getValue("any"), geometry));
      return operator;
    }
    case "DistanceBufferType": {
      ILcdShape geometry = geometry(object.getValue("any"));
      TLcdOGCDistanceBuffer operator = new TLcdOGCDistanceBuffer();
      TLinOGCFilterTypeMapping.DISTANCE_BUFFER_MAPPING.setQName(operator, to11((QName) object.getValue("type")));
      operator.setPropertyName(propertyName(list(object.getValue("expression")).get(0)));
      operator.setShape(geometry);
      operator.setShapeGeoReference(reference(object.getValue("any"), geometry));
      ILcdDataObject distance = (ILcdDataObject) object.getValue("Distance");
      // The distance value must be a Double. The uom string is turned into a unit by
      // DistanceUnmarshaller.
      operator.setDistance(new TLcdOGCDistance((Double) distance.getValue("value"),
                                               DistanceUnmarshaller.parseDistanceUnit((String) distance.getValue("uom"))));
      return operator;
    }
    case "BinaryTemporalOpType": {
      List<Object> times = list(object.getValue("any"));
      // The first time operand is kept as the GML time object it was decoded to; no operand gives
      // null.
      return new TLcdOGCBinaryTemporalOperator(propertyName(list(object.getValue("expression")).get(0)), (QName) object.getValue("type"),
                                               times.isEmpty() ? null : times.get(0));
    }
    default:
      // Abstract types and operator types without a case above are rejected. Other FES 2.0 types,
      // such as the boundary wrappers, fall through unchanged.
      if (type.isAbstract() || type.getName().endsWith("OpType") || type.getName().endsWith("OpsType") ||
          type.getName().endsWith("TemporalOpType")) {
        // other (abstract) temporal operator types have no conversion here
        throw new IllegalArgumentException("No conversion to the filter model for FES 2.0 " + type.getName());
      }
      return aObject;
    }
  }

  /**
   * Each element must convert to a TLcdOGCResourceId, or the cast throws.
   */
  private static TLcdOGCResourceIdsOperator resourceIds(Collection<?> aIds) {
    List<TLcdOGCResourceId> ids = new ArrayList<>();
    for (Object id : aIds) {
      ids.add((TLcdOGCResourceId) toSuper(id));
    }
    return new TLcdOGCResourceIdsOperator(ids);
  }

  /**
   * The geometry operand of a spatial operator: decoded by the GML 3.2 geometry library, or paired
   * with its reference as to20 writes it.
   */
  private static ILcdShape geometry(Object aAny) {
    // Only the first operand counts. A ShapeReferencePair, as written by to20, wins over a shape
    // decoded from GML.
    List<Object> operands = list(aAny);
    if (!operands.isEmpty() && operands.get(0) instanceof ShapeReferencePair) {
      return ((ShapeReferencePair) operands.get(0)).getShape();
    }
    if (operands.isEmpty() || !(operands.get(0) instanceof ILcdShape)) {
      throw new IllegalArgumentException("No GML geometry in the spatial operator: " + aAny);
    }
    return (ILcdShape) operands.get(0);
  }

  /**
   * The reference comes from the pair when there is one. Otherwise it is read from the SRS of a
   * decoded GML geometry data object. A plain shape yields null.
   */
  private static ILcdGeoReference reference(Object aAny, ILcdShape aGeometry) {
    if (!list(aAny).isEmpty() && list(aAny).get(0) instanceof ShapeReferencePair) {
      return (ILcdGeoReference) ((ShapeReferencePair) list(aAny).get(0)).getReference();
    }
    return aGeometry instanceof ILcdDataObject ? FilterDecoderLibrary.getSrsReference((ILcdDataObject) aGeometry) : null;
  }

  /** The filter 1.1 name of FES 2.0 operator aName, as the operator type mappings know them. */
  private static QName to11(QName aName) {
    // Uses the namespace constant of this package's TLinOGCFilterConstants, while fes uses the
    // imported filter20 one. Only the local part carries over, so Intersects keeps its name in
    // either direction.
    return new QName(com.luciad.internal.ogc.filter.xml.TLinOGCFilterConstants.OGC_NS, aName.getLocalPart());
  }

  /** The FES 2.0 name of filter 1.1 operator aName. */
  private static QName fes(QName aName) {
    return new QName(TLinOGCFilterConstants.OGC_NS, aName.getLocalPart());
  }

  /** The geometry operand of a spatial operator, as the FES 2.0 spatial marshallers take it. */
  private static List<Object> operand(ILcdShape aShape, ILcdGeoReference aReference) {
    // Returns a one-element ArrayList. Only a model reference is kept in the pair; any other geo
    // reference is stored as null.
    return new ArrayList<>(List.of(new ShapeReferencePair(aShape, aReference instanceof ILcdModelReference ? (ILcdModelReference) aReference : null)));
  }

  private static ILcdOGCExpression expression(Object aObject) {
    // Null stays null, which is how a missing comparison operand is carried through.
    return aObject == null ? null : (ILcdOGCExpression) toSuper(aObject);
  }

  private static TLcdOGCPropertyName propertyName(Object aObject) {
    // Anything that does not convert to a property name, such as a literal, throws
    // ClassCastException here.
    return (TLcdOGCPropertyName) toSuper(aObject);
  }

  /**
   * Scans from 1 to skip the null slot. PropertyIsLessThan, for example, is found at index 4, and
   * 4 is returned. An unknown or null name throws.
   */
  private static int comparisonCode(QName aName) {
    for (int i = 1; i < COMPARISONS.length; i++) {
      if (COMPARISONS[i].equals(aName)) {
        return i;
      }
    }
    throw new IllegalArgumentException("Not a binary comparison: " + aName);
  }

  private static char character(Object aValue) {
    // Only the first character is kept. An empty string throws StringIndexOutOfBoundsException,
    // and null throws NullPointerException.
    return ((String) aValue).charAt(0);
  }

  @SuppressWarnings("unchecked")
  private static List<Object> list(Object aValue) {
    // Null gives an empty list. A List is returned as the same instance. Any other value is
    // wrapped in a one-element immutable list.
    if (aValue == null) {
      return Collections.emptyList();
    }
    return aValue instanceof List ? (List<Object>) aValue : Collections.singletonList(aValue);
  }

  // ----------------------------------------------------------------------------- neutral -> 2.0

  static Object to20(Object aObject) {
    // A condition takes priority over ids. Without one, object ids and then feature ids are merged
    // into one list of resource ids that carry only their rid.
    if (aObject instanceof TLcdOGCFilter) {
      TLcdOGCFilter filter = (TLcdOGCFilter) aObject;
      ILcdDataObject result = create("FilterType");
      if (filter.getCondition() != null) {
        result.setValue(CONDITION, to20(filter.getCondition()));
      } else if (filter.getObjectIdCount() > 0 || filter.getFeatureIdCount() > 0) {
        List<Object> ids = new ArrayList<>();
        for (String id : filter.getObjectIds()) {
          ids.add(resourceId(id));
        }
        for (String id : filter.getFeatureIds()) {
          ids.add(resourceId(id));
        }
        result.setValue(CONDITION, ids);
      }
      return result;
    }
    // The ids operator is written as a bare list rather than a data object, which is the
    // Collection case that toSuper's FilterType branch recognises.
    if (aObject instanceof TLcdOGCResourceIdsOperator) {
      List<Object> ids = new ArrayList<>();
      for (TLcdOGCResourceId id : ((TLcdOGCResourceIdsOperator) aObject).getResourceIds()) {
        ILcdDataObject rid = resourceId(id.getRid());
        rid.setValue("previousRid", id.getPreviousRid());
        rid.setValue("version", id.getVersion());
        rid.setValue("startDate", id.getStartDate());
        rid.setValue("endDate", id.getEndDate());
        ids.add(rid);
      }
      return ids;
    }
    if (aObject instanceof TLcdOGCBinaryLogicOperator) {
      TLcdOGCBinaryLogicOperator operator = (TLcdOGCBinaryLogicOperator) aObject;
      ILcdDataObject result = create("BinaryLogicOpType");
      // Any type other than OR is written as And.
      result.setValue("type", operator.getType() == TLcdOGCBinaryLogicOperator.OR ? TLinOGCFilterConstants.OGC.Name.Or : TLinOGCFilterConstants.OGC.Name.And);
      List<Object> conditions = new ArrayList<>();
      for (ILcdOGCCondition condition : operator.getConditions()) {
        conditions.add(to20(condition));
      }
      result.setValue(CONDITION, conditions);
      return result;
    }
    if (aObject instanceof TLcdOGCNotOperator) {
      ILcdDataObject result = create("UnaryLogicOpType");
      result.setValue(CONDITION, to20(((TLcdOGCNotOperator) aObject).getCondition()));
      return result;
    }
    if (aObject instanceof TLcdOGCBinaryComparisonOperator) {
      TLcdOGCBinaryComparisonOperator operator = (TLcdOGCBinaryComparisonOperator) aObject;
      ILcdDataObject result = create("BinaryComparisonOpType");
      // The operator code indexes COMPARISONS directly; code 3, for example, writes
      // PropertyIsGreaterThan.
      result.setValue("type", COMPARISONS[operator.getType()]);
      result.setValue("matchCase", operator.getValue("matchCase"));
      // List.of throws NullPointerException on a null element, so both operands must be present
      // and convert to non-null values.
      result.setValue("expression", new ArrayList<>(List.of(to20(operator.getFirstExpression()), to20(operator.getSecondExpression()))));
      return result;
    }
    if (aObject instanceof TLcdOGCIsNullOperator) {
      ILcdDataObject result = create("PropertyIsNullType");
      result.setValue("expression", to20(((TLcdOGCIsNullOperator) aObject).getPropertyName()));
      return result;
    }
    if (aObject instanceof TLcdOGCIsLikeOperator) {
      TLcdOGCIsLikeOperator operator = (TLcdOGCIsLikeOperator) aObject;
      ILcdDataObject result = create("PropertyIsLikeType");
      // Each marker is written as a one-character string, which character reads back on the way
      // in.
      result.setValue("wildCard", String.valueOf(operator.getWildCard()));
      result.setValue("singleChar", String.valueOf(operator.getSingleChar()));
      result.setValue("escapeChar", String.valueOf(operator.getEscapeChar()));
      result.setValue("matchCase", operator.isMatchCase());
      result.setValue("expression", new ArrayList<>(List.of(to20(operator.getPropertyName()), to20(operator.getPattern()))));
      return result;
    }
    if (aObject instanceof TLcdOGCIsBetweenOperator) {
      TLcdOGCIsBetweenOperator operator = (TLcdOGCIsBetweenOperator) aObject;
      ILcdDataObject result = create("PropertyIsBetweenType");
      result.setValue("expression", to20(operator.getExpression()));
      // The boundaries are wrapped in their own types because toSuper reads their expression
      // property.
      ILcdDataObject lower = create("LowerBoundaryType");
      lower.setValue("expression", to20(operator.getLowerBoundary()));
      ILcdDataObject upper = create("UpperBoundaryType");
      upper.setValue("expression", to20(operator.getUpperBoundary()));
      result.setValue("LowerBoundary", lower);
      result.setValue("UpperBoundary", upper);
      return result;
    }
    if (aObject instanceof TLcdOGCBBoxOperator) {
      TLcdOGCBBoxOperator operator = (TLcdOGCBBoxOperator) aObject;
      ILcdDataObject result = create("BBOXType");
      // Without a property name, an empty expression list is written, and toSuper reads that back
      // as null.
      result.setValue("expression", operator.getPropertyName() == null ? new ArrayList<>() : new ArrayList<>(List.of(to20(operator.getPropertyName()))));
      // The bounds and their reference are packed as a ShapeReferencePair for the FES 2.0 spatial
      // marshallers.
      result.setValue("any", operand(operator.getBounds(), operator.getBoundsGeoReference()));
      return result;
    }
    if (aObject instanceof TLcdOGCBinarySpatialOperator) {
      TLcdOGCBinarySpatialOperator operator = (TLcdOGCBinarySpatialOperator) aObject;
      ILcdDataObject result = create("BinarySpatialOpType");
      // The mapping yields the filter 1.1 name; fes moves it into the FES 2.0 namespace.
      result.setValue("type", fes(TLinOGCFilterTypeMapping.BINARY_SPATIAL_OPERATOR_MAPPING.getQName(operator)));
      result.setValue("expression", new ArrayList<>(List.of(to20(operator.getPropertyName()))));
      result.setValue("any", operand(operator.getShape(), operator.getShapeGeoReference()));
      return result;
    }
    if (aObject instanceof TLcdOGCDistanceBuffer) {
      TLcdOGCDistanceBuffer operator = (TLcdOGCDistanceBuffer) aObject;
      ILcdDataObject result = create("DistanceBufferType");
      result.setValue("type", fes(TLinOGCFilterTypeMapping.DISTANCE_BUFFER_MAPPING.getQName(operator)));
      result.setValue("expression", new ArrayList<>(List.of(to20(operator.getPropertyName()))));
      result.setValue("any", operand(operator.getShape(), operator.getShapeGeoReference()));
      ILcdDataObject distance = create("MeasureType");
      distance.setValue("value", operator.getDistance().getValue());
      // The uom is left null when the distance has no units.
      distance.setValue("uom", operator.getDistance().getUnits() == null ? null : operator.getDistance().getUnits().getUOMSymbol());
      result.setValue("Distance", distance);
      return result;
    }
    if (aObject instanceof TLcdOGCBinaryTemporalOperator) {
      TLcdOGCBinaryTemporalOperator operator = (TLcdOGCBinaryTemporalOperator) aObject;
      ILcdDataObject result = create("BinaryTemporalOpType");
      result.setValue("type", operator.getType());
      result.setValue("expression", to20(operator.getPropertyName()));
      // A literal is unwrapped so that gmlTime sees the time value itself. Other expressions go to
      // gmlTime as they are, without to20.
      Object time = operator.getExpression() instanceof TLcdOGCLiteral ? ((TLcdOGCLiteral) operator.getExpression()).getValue() : operator.getExpression();
      result.setValue("any", gmlTime(time));
      return result;
    }
    if (aObject instanceof TLcdOGCPropertyName) {
      return ((TLcdOGCPropertyName) aObject).getXPath();
    }
    if (aObject instanceof TLcdOGCLiteral) {
      ILcdDataObject result = create("LiteralType");
      Object value = ((TLcdOGCLiteral) aObject).getValue();
      List<Object> content = new ArrayList<>();
      // List items are converted one by one. A single string is kept as is, while other single
      // values go through to20, so numbers and booleans become text. A null value gives empty
      // content.
      if (value instanceof List) {
        for (Object item : (List<?>) value) {
          content.add(to20(item));
        }
      } else if (value != null) {
        content.add(value instanceof String ? value : to20(value));
      }
      result.setValue("content", content);
      return result;
    }
    if (aObject instanceof TLcdOGCFunction) {
      TLcdOGCFunction function = (TLcdOGCFunction) aObject;
      ILcdDataObject result = create("FunctionType");
      result.setValue("name", function.getName());
      List<Object> arguments = new ArrayList<>();
      for (ILcdOGCExpression argument : function.getArguments()) {
        arguments.add(to20(argument));
      }
      result.setValue("expression", arguments);
      return result;
    }
    if (aObject instanceof TLcdOGCSortBy) {
      ILcdDataObject result = create("SortByType");
      List<Object> properties = new ArrayList<>();
      for (TLcdOGCSortProperty property : ((TLcdOGCSortBy) aObject).getSortProperties()) {
        properties.add(to20(property));
      }
      result.setValue("SortProperty", properties);
      return result;
    }
    if (aObject instanceof TLcdOGCSortProperty) {
      TLcdOGCSortProperty property = (TLcdOGCSortProperty) aObject;
      ILcdDataObject result = create("SortPropertyType");
      // The property name is written straight as its XPath, which toSuper turns back into a
      // property name.
      result.setValue("ValueReference", property.getPropertyName().getXPath());
      result.setValue("SortOrder", property.getSortOrder() == TLcdOGCSortProperty.DESC ? "DESC" : "ASC");
      return result;
    }
    // Numbers and booleans are written as their toString text; for example, 42 becomes "42".
    if (aObject instanceof Number || aObject instanceof Boolean) {
      return aObject.toString();
    }
    // Everything else, such as strings, shapes, XPaths and GML objects, passes through.
    return aObject;
  }

  /**
   * A temporal operand as FES 2.0 writes it, a GML 3.2 time instant or period: the time position
   * and the time bounds that TLcdOGCFilterFactory.temporal / temporalInterval use become one.
   */
  private static Object gmlTime(Object aTime) {
    // A bare time position is wrapped in a GML time instant.
    if (aTime instanceof TLcdGML32TimePosition) {
      TLcdGML32TimeInstant instant = new TLcdGML32TimeInstant();
      instant.setValue(TLcdGML32TimeInstant.TIME_POSITION_PROPERTY, aTime);
      return instant;
    }
    // Other time bounds become a GML period built from their begin and end milliseconds. GML
    // periods, which are also time bounds, are left as they are.
    if (aTime instanceof ILcdTimeBounds && !(aTime instanceof TLcdGML32TimePeriod)) {
      return new TLcdGML32TimePeriod(timePosition(((ILcdTimeBounds) aTime).getBeginTime()), timePosition(((ILcdTimeBounds) aTime).getEndTime()));
    }
    return aTime;
  }

  private static TLcdGML32TimePosition timePosition(long aTime) {
    TLcdGML32TimePosition position = new TLcdGML32TimePosition();
    // Epoch milliseconds are turned into a Date and then into an XMLGregorianCalendar.
    position.setValueObject(TLcdXMLBuiltInDatatypeConverter.toXMLGregorianCalendar(new Date(aTime)));
    return position;
  }

  private static ILcdDataObject resourceId(String aRid) {
    ILcdDataObject rid = create("ResourceIdType");
    rid.setValue("rid", aRid);
    return rid;
  }

  private static ILcdDataObject create(String aTypeName) {
    // Every data object written here comes from the FES 2.0 data model, which is the model toSuper
    // checks for.
    return TLinOGCFilter20DataTypes.getDataModel().getDeclaredType(aTypeName).newInstance();
  }
}
