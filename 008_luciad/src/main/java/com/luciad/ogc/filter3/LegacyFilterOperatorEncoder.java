/*
 * Encodes the operator part of ScalarCapabilities with the underscore element names
 * Logical_Operators, Comparison_Operators and Arithmetic_Operators, at most one of each, in that
 * order, with missing groups left out. getChildCount decides how many children exist, and
 * getChildName and getChildValue turn each index into the matching present group, so the three
 * presence tests must stay identical across these methods. The Logical_Operators child is handed
 * to operatorsHandler; the rest go to whatever encoder the superclass looks up. No attributes,
 * text or nil children are produced.
 */
package com.luciad.ogc.filter3;

import com.luciad.format.xml.CompositeEncoder;
import com.luciad.format.xml.ElementEncoder;
import com.luciad.format.xml.EncoderLookup;
import com.luciad.format.xml.ObjectChecker;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlNode;
import com.luciad.ogc.filter.model.capabilities.ScalarCapabilities;

/**
 * <code>LegacyFilterOperatorEncoder</code> takes care of adding scalar filter operator elements to encoded
 * <code>ScalarCapabilities</code>. These elements
 * are <code>Logical_Operators</code>, <code>Comparison_Operators</code> and <code>Arithmetic_Operators</code>.
 */
@Deprecated
class LegacyFilterOperatorEncoder extends CompositeEncoder {

  /**
   * Created in the constructor with the superclass's lookup and checker, and reused for every
   * Logical_Operators child.
   */
  private ChildElementHandler operatorsHandler;

  /**
   * Creates a new <code>LegacyFilterOperatorEncoder</code> instance based on the given parameters.
   */
  public LegacyFilterOperatorEncoder(EncoderLookup aObjectLookup,
                                     ObjectChecker aObjectChecker) {
    super(aObjectLookup,
          aObjectChecker);
    operatorsHandler = new ChildElementHandler(aObjectLookup, aObjectChecker);
  }

  /**
   * Operator groups carry no attributes, so every attribute accessor returns nothing and the count
   * is 0.
   */
  @Override
  public QName2 getAttributeName(XmlElement aXmlElement,
                              XmlNode aXmlNode,
                              int index) {
    return null;
  }

  @Override
  public Object getAttributeValue(XmlElement aXmlElement,
                               XmlNode aXmlNode,
                               int index) {
    return null;
  }

  @Override
  public String getAttributeText(XmlElement aXmlElement,
                                XmlNode aXmlNode,
                                int index) {
    return null;
  }

  @Override
  public int getAttributeCount(XmlElement aXmlElement,
                             XmlNode aXmlNode) {
    return 0;
  }

  /**
   * Index positions skip absent groups. For example, comparison and arithmetic operators alone
   * give a count of 2: index 0 yields Comparison_Operators and index 1 yields
   * Arithmetic_Operators.
   */
  @Override
  public QName2 getChildName(XmlElement aXmlElement,
                                XmlNode aXmlNode,
                                int index) {
    ScalarCapabilities lFilterCapabilities = null;
    if ((aXmlNode.getObject() != null) && (aXmlNode.getObject() instanceof ScalarCapabilities)) {
      lFilterCapabilities = (ScalarCapabilities) aXmlNode.getObject();
    }
    if (lFilterCapabilities != null) {
      if( index == 0) {
        if( lFilterCapabilities.hasLogicalOperators() ) {
          return QName2.create("http://www.opengis.net/ogc", "Logical_Operators");
        }
        else if ( lFilterCapabilities.getComparisonOperatorCount() > 0) {
          return QName2.create("http://www.opengis.net/ogc", "Comparison_Operators");
        }
        else if( ( lFilterCapabilities.getArithmeticOperatorCount() > 0) || ( lFilterCapabilities.getFunctionCount() > 0) ) {
          return QName2.create("http://www.opengis.net/ogc", "Arithmetic_Operators");
        }
        else {
          return null;
        }
      }
      else if( index == 1 ) {
        // Comparison_Operators sits at index 1 only when Logical_Operators occupies index 0.
        if (lFilterCapabilities.hasLogicalOperators() && lFilterCapabilities.getComparisonOperatorCount() > 0) {
          return QName2.create("http://www.opengis.net/ogc", "Comparison_Operators");
        }
        else if( ( lFilterCapabilities.getArithmeticOperatorCount() > 0) || ( lFilterCapabilities.getFunctionCount() > 0) ) {
          return QName2.create("http://www.opengis.net/ogc", "Arithmetic_Operators");
        }
        else {
          return null;
        }
      }
      else if( index == 2 ) {
        // Index 2 occurs only when all three groups are present, which leaves just the arithmetic
        // group.
        if ( ( lFilterCapabilities.getArithmeticOperatorCount() > 0) || ( lFilterCapabilities.getFunctionCount() > 0) ) {
          return QName2.create("http://www.opengis.net/ogc", "Arithmetic_Operators");
        }
        else {
          return null;
        }
      }
      else {
        return null;
      }
    }
    return null;
  }

  /**
   * Index 0 with logical operators is the only case routed to operatorsHandler; other children
   * rely on the superclass finding an encoder for their value.
   */
  @Override
  public ElementEncoder getChildEncoder(XmlElement aXmlElement,
                            XmlNode aXmlNode,
                            int index) {
    ScalarCapabilities lFilterCapabilities = null;
    if ((aXmlNode.getObject() != null) && (aXmlNode.getObject() instanceof ScalarCapabilities)) {
      lFilterCapabilities = (ScalarCapabilities) aXmlNode.getObject();
    }
    if (lFilterCapabilities != null) {
      if( index == 0 ) {
        if( lFilterCapabilities.hasLogicalOperators() ) {
          return operatorsHandler;
        }
        else {
          return super.getChildEncoder(aXmlElement, aXmlNode, index);
        }
      }
      else {
        return super.getChildEncoder(aXmlElement, aXmlNode, index);
      }
    }
    else {
      return super.getChildEncoder(aXmlElement, aXmlNode, index);
    }
  }

  /**
   * Logical_Operators receives a Boolean flag. Comparison and arithmetic children both receive the
   * whole ScalarCapabilities, so their encoders choose which operators to write.
   */
  @Override
  public Object getChildValue(XmlElement aXmlElement,
                            XmlNode aXmlNode,
                            int index) {
    ScalarCapabilities lFilterCapabilities = null;
    if ( ( aXmlNode.getObject() != null ) && ( aXmlNode.getObject() instanceof ScalarCapabilities ) )
    {
      lFilterCapabilities = (ScalarCapabilities) aXmlNode.getObject();
    }
    if (lFilterCapabilities != null) {
      if( index == 0 ) {
        if( lFilterCapabilities.hasLogicalOperators() ) {
          // Reached only when the flag is true, so the boxed value is Boolean.TRUE.
          return lFilterCapabilities.hasLogicalOperators();
        }
        else if ( lFilterCapabilities.getComparisonOperatorCount() > 0) {
          return lFilterCapabilities;
        }
        else if( ( lFilterCapabilities.getArithmeticOperatorCount() > 0) || ( lFilterCapabilities.getFunctionCount() > 0) ) {
          return lFilterCapabilities;
        }
        else {
          return null;
        }
      }
      else if( index == 1 ) {
        // Both later groups take the same capabilities object, so index 1 yields it when either
        // comparison or arithmetic content exists.
        if (lFilterCapabilities.getComparisonOperatorCount() > 0) {
          return lFilterCapabilities;
        }
        else if( ( lFilterCapabilities.getArithmeticOperatorCount() > 0) || ( lFilterCapabilities.getFunctionCount() > 0) ) {
          return lFilterCapabilities;
        }
        else {
          return null;
        }
      }
      else if( index == 2 ) {
        if ( ( lFilterCapabilities.getArithmeticOperatorCount() > 0) || ( lFilterCapabilities.getFunctionCount() > 0) ) {
          return lFilterCapabilities;
        }
        else {
          return null;
        }
      }
      else {
        return null;
      }
    }
    return null;
  }

  /**
   * Content comes from child encoders, never as text.
   */
  @Override
  public String getChildText(XmlElement aXmlElement,
                                XmlNode aXmlNode,
                                int index) {
    return null;
  }

  /**
   * Counts one child per present group. For example, logical operators only gives 1, and all three
   * groups give 3.
   */
  @Override
  public int getChildCount( XmlElement aXmlElement, XmlNode aXmlNode )
  {
    ScalarCapabilities lFilterCapabilities = null;
    if ((aXmlNode.getObject() != null) && (aXmlNode.getObject() instanceof ScalarCapabilities)) {
      lFilterCapabilities = (ScalarCapabilities) aXmlNode.getObject();
    }
    if (lFilterCapabilities != null) {
      int number = 0;
      if( lFilterCapabilities.hasLogicalOperators() ) {
        number++;
      }
      if (lFilterCapabilities.getComparisonOperatorCount() > 0) {
        number++;
      }
      if( ( lFilterCapabilities.getArithmeticOperatorCount() > 0) || ( lFilterCapabilities.getFunctionCount() > 0) ) {
        number++;
      }
      return number;
    }
    else {
      return 0;
    }
  }

  /**
   * Children are never nil; empty groups are left out through the count instead.
   */
  @Override
  public boolean isChildNil( XmlElement aXmlElement,
                                 XmlNode aXmlNode,
                                 int index )
  {
    return false;
  }
}
