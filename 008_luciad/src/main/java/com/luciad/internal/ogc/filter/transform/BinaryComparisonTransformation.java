/*
 * Converts between a filter-model BinaryComparison and an FES 2.0 BinaryComparisonOpType data
 * object, in both directions. transform copies matchCase, moves the operator name into the FES 2.0
 * namespace and converts both operands through the shared provider. invert reverses this: it
 * encodes the operator name with the filter codec and converts the operands back through
 * ExpressionTransformations. Operand order is kept, with the first entry of the expression list as
 * the left operand and the second as the right.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.transformation.ALcdObjectTransformation;
import com.luciad.datamodel.transformation.ILcdObjectTransformation;
import com.luciad.datamodel.transformation.TLcdObjectTransformationProvider;
import com.luciad.internal.ogc.filter.fes20.Fes20Types;
import com.luciad.ogc.filter.Expression;
import com.luciad.ogc.filter.BinaryComparison;

import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Transformation from a BinaryComparison instance to a fes BinaryComparisonOpType.
 */
class BinaryComparisonTransformation extends ALcdObjectTransformation {

  /**
   * Looks up the per-operand transformations in transform and is handed to
   * ExpressionTransformations in invert, so both directions resolve operands from the same
   * registry.
   */
  final TLcdObjectTransformationProvider provider;

  BinaryComparisonTransformation(TLcdObjectTransformationProvider aProvider) {
    provider = aProvider;
  }

  @Override
  public Object invert(Object aO, Map<Object, Object> aAttachments) {
    ILcdDataObject binaryComparisonOp = (ILcdDataObject) aO;
    BinaryComparison binaryComparison = new BinaryComparison();
    binaryComparison.setValue("matchCase", (Boolean) binaryComparisonOp.getValue("matchCase"));
    QName type = (QName) binaryComparisonOp.getValue(binaryComparisonOp.getDataType().getProperty("type"));
    // Only the local part of the stored operator name is kept. It is re-qualified in the OGC
    // namespace before encoding, so an FES 2.0 PropertyIsEqualTo is looked up as the OGC
    // PropertyIsEqualTo.
    binaryComparison.setType(OperatorTypeNames.FILTER_CODEC.encode(new QName("http://www.opengis.net/ogc", type.getLocalPart())));
    List<Object> expressions = (List<Object>) binaryComparisonOp.getValue("expression");
    // Index 0 becomes the left operand and index 1 the right. A list with fewer than two entries
    // throws IndexOutOfBoundsException, and any entries past the second are ignored.
    binaryComparison.setLeft((Expression) ExpressionTransformations.forValue(expressions.get(0), provider).transform(expressions.get(0), aAttachments));
    binaryComparison.setRight((Expression) ExpressionTransformations.forValue(expressions.get(1), provider).transform(expressions.get(1), aAttachments));
    return binaryComparison;
  }

  @Override
  public Object transform(Object aO, Map<Object, Object> aAttachments) {
    BinaryComparison expression = (BinaryComparison) aO;
    ILcdDataObject binaryComparisonOp = Fes20Types.BINARY_COMPARISON_OP_TYPE.newInstance();
    binaryComparisonOp.setValue("matchCase", expression.isMatchCase());
    // As in invert, only the local part of the operator's name carries over; here it is placed in
    // the FES 2.0 namespace.
    binaryComparisonOp.setValue("type", new QName("http://www.opengis.net/fes/2.0", OperatorTypeNames.toQName(expression).getLocalPart()));
    TLcdDataProperty expressionProperty = Fes20Types.BINARY_COMPARISON_OP_TYPE.getProperty("expression");
    // The list is taken from the new data object and filled in place. Left is appended before
    // right, matching the indices invert reads.
    List<Object> expressions = (List<Object>) binaryComparisonOp.getValue(expressionProperty);
    // Each operand must be an ILcdDataObject so that its data type can select the transformation;
    // the target type is the expression property's type.
    ILcdObjectTransformation transformation1 = provider.getObjectTransformation(((ILcdDataObject) expression.getLeft()).getDataType(), expressionProperty.getType());
    expressions.add(transformation1.transform(expression.getLeft(), aAttachments));
    ILcdObjectTransformation transformation2 = provider.getObjectTransformation(((ILcdDataObject) expression.getRight()).getDataType(), expressionProperty.getType());
    expressions.add(transformation2.transform(expression.getRight(), aAttachments));
    return binaryComparisonOp;
  }
}
