/*
 * Unmarshals a BetweenPredicate from an element whose children are, in this fixed order, the
 * tested expression, the lower bound and the upper bound. The two bound readers are fields filled
 * by initialize. initialize must therefore run before any element is read, or readElementWith is
 * handed null unmarshallers. readObject is the base-class entry point that delegates to
 * readComparisonOperands.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.bind.TypeUnmarshaller;
import com.luciad.format.xml.bind.UnmarshalContext;
import com.luciad.format.xml.bind.schema.SchemaContext;
import com.luciad.internal.format.xml.bind.schema.reader.AbstractTypeReader;
import com.luciad.ogc.filter.Expression;
import com.luciad.ogc.filter.BetweenPredicate;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class ComparisonOperandsReader extends AbstractTypeReader<BetweenPredicate> {

  /**
   * Unmarshaller for the lower-boundary type; it is null until initialize runs.
   */
  private TypeUnmarshaller<Expression> firstOperandReader;
  /**
   * Unmarshaller for the upper-boundary type; it is null until initialize runs.
   */
  private TypeUnmarshaller<Expression> secondOperandReader;

  public ComparisonOperandsReader(SchemaContext schemaContext) {
    super(schemaContext, BetweenPredicate.class, null, null, false);
  }

  protected BetweenPredicate readComparisonOperands(BetweenPredicate comparisonOperands,
                                                    XMLStreamReader xMLStreamReader,
                                                    UnmarshalContext bindingContext)
      throws XMLStreamException {

    // A passed-in predicate is reused; only a null argument creates a new one.
    BetweenPredicate result = comparisonOperands == null ? new BetweenPredicate() : comparisonOperands;

    if (enterElement(result, xMLStreamReader, bindingContext)) {

      // Unlike the operator readers, this first child is read without an isAtElement check, so the
      // element is expected to start with the tested expression.
      Object object1 = readElement(xMLStreamReader.getName(), Expression.class, xMLStreamReader, bindingContext);
      result.setExpression((Expression)object1);
      // The lower bound is decoded with the unmarshaller found by the lower-boundary type, not by
      // a lookup on the child's element name. It must directly follow the expression.
      Object object2 = readElementWith(firstOperandReader, xMLStreamReader, bindingContext);
      result.setLowerBound((Expression)object2);
      // The upper bound comes last and is decoded the same way with the upper-boundary
      // unmarshaller.
      Object object3 = readElementWith(secondOperandReader, xMLStreamReader, bindingContext);
      result.setUpperBound((Expression)object3);

    }

    return result;
  }

  @Override
  public void initialize() {
    // Both unmarshallers are looked up once by schema type name and then reused for every element
    // this reader handles.
    firstOperandReader = getUnmarshaller(FilterTypeQNames.LOWER_BOUNDARY_TYPE, Expression.class);
    secondOperandReader = getUnmarshaller(FilterTypeQNames.UPPER_BOUNDARY_TYPE, Expression.class);
  }

  protected Object readObject(Object object, XMLStreamReader xMLStreamReader, UnmarshalContext bindingContext)
      throws XMLStreamException {
    return readComparisonOperands((BetweenPredicate)object, xMLStreamReader, bindingContext);
  }

}
