/*
 * Presents a Filter to the element handler framework as either one condition child or a list of
 * object id children, through matching count, operand and element-type callbacks. typeFor sorts a
 * condition into the comparison, logic or spatial operator group, and ExpressionNodeWriter uses it
 * too. With no condition, the ids are typed GML_OBJECT_ID.
 */
package com.luciad.ogc.filter2;

import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlMapping;
import com.luciad.format.xml.XmlNode;
import com.luciad.format.xml.handler.AbstractElementHandler;
import com.luciad.format.xml.handler.HandlerContext;
import com.luciad.format.xml.handler.HandlerFactory;
import com.luciad.ogc.filter.Condition;
import com.luciad.ogc.filter.BetweenPredicate;
import com.luciad.ogc.filter.BinaryComparison;
import com.luciad.ogc.filter.BinaryLogic;
import com.luciad.ogc.filter.model.Filter;
import com.luciad.ogc.filter.LikePredicate;
import com.luciad.ogc.filter.NotPredicate;
import com.luciad.ogc.filter.NullPredicate;

/**
 * Element handler for a filter whose condition is typed as comparison, logic or spatial operator.
 */
@Deprecated
class ValueTypeWriter extends AbstractElementHandler {

  static final ElementParser factory = new ValueTypeFactory();

  public ValueTypeWriter(HandlerContext context, XmlMapping mapping, HandlerFactory handler, QName2 qName) {
    super(context, mapping, handler, qName);
  }

  @Override
  public int getChildCount(XmlElement parent, XmlNode node) {
    Filter filter = (Filter) node.getObject();
    // A condition takes priority: while one is set, the ids are not exposed even if present.
    if(filter.getCondition() != null) {
      return 1;
    }

    return filter.objectIdCount();
  }

  @Override
  public Object getOperand(XmlElement parent, XmlNode node, int which) {
    Filter filter = (Filter) node.getObject();
    if(filter.getCondition()!= null) {
      return filter.getCondition();
    }
    return filter.getObjectId(which);
  }

  @Override
  protected QName2 getElementType(XmlElement parent, XmlNode node, int which) {
    Condition condition = ((Filter) node.getObject()).getCondition();
    if(condition != null) {
      return typeFor(condition);
    }

    return FilterConstants.GML_OBJECT_ID;
  }

  /**
   * The four comparison kinds map to COMPARISON_OPS and NotPredicate or BinaryLogic map to
   * LOGIC_OPS. A condition of any other class falls through to SPATIAL_OPS, so a BetweenPredicate
   * becomes COMPARISON_OPS while an unlisted kind becomes SPATIAL_OPS.
   */
  static QName2 typeFor(Condition condition) {
    if(condition instanceof BinaryComparison ||
       condition instanceof LikePredicate ||
       condition instanceof BetweenPredicate ||
       condition instanceof NullPredicate) {
      return FilterConstants.COMPARISON_OPS;
    } else if(condition instanceof NotPredicate ||
              condition instanceof BinaryLogic) {
      return FilterConstants.LOGIC_OPS;
    }

    return FilterConstants.SPATIAL_OPS;
  }

}
