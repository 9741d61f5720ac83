package com.luciad.ogc.filter3;

import com.luciad.format.xml.ParseContext;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlBinding;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlSchema;
import com.luciad.format.xml.binding.BindingContext;
import com.luciad.format.xml.binding.BindingRegistry;
import com.luciad.internal.ogc.util.xml.ElementBinding;
import com.luciad.util.ReadContext;

import java.util.Vector;

/**
 * Binding associated with comparison operators property elements. These elements contain
 * the simple comparison operators ( =, <, >, <=, >=, != ), Like, Between and NullCheck.
 */
@Deprecated
class ComparisonTypesBinding extends ElementBinding {
  /**
   * Create a new ComparisonTypesBinding.
   *
   * @param baseBinding an encoding base
   * @param schema      parent schema
   * @param registry    a registry to register the elements with
   * @param elementName QName2 associated with the instance of this class
   */
  public ComparisonTypesBinding(BindingContext baseBinding, XmlSchema schema, BindingRegistry registry, QName2 elementName) {
    super(baseBinding, schema, registry, elementName);
  }

  @Override
  public XmlBinding createElement(XmlElement element, ReadContext context, ParseContext pcontext) {
    // Namespace and local name are both compared ignoring case.
    if (isOgcNamespace(element.getName())) {
      String localName = element.getName().getLocalName();

      if (localName.equalsIgnoreCase("Simple_Comparisons") || localName.equalsIgnoreCase("Like") || localName.equalsIgnoreCase("Between") || localName.equalsIgnoreCase("NullCheck")) {
        // That binding reads the element's local name as its value.
        return new ComparisonTypeElement(this, getValueType(), getSchema());
      } else {
        return super.createElement(element, context, pcontext);
      }
    } else {
      return super.createElement(element, context, pcontext);
    }
  }

  @Override
  public void setValue(XmlElement element, Object value, ParseContext pcontext) {
    Vector result = null;

    // Operator names are only collected when the bound value is a Vector; otherwise the element
    // goes to the default handling.
    if (getBoundValue(pcontext) instanceof Vector) {
      result = (Vector) getBoundValue(pcontext);
    }

    if (isOgcNamespace(element.getName()) && (result != null)) {
      // look for the Comparison_Operators elements
      String localName = element.getName().getLocalName();

      // Only the fact that the value is a String is checked, not its content. Simple_Comparisons
      // expands to the six operators that ComparisonOperatorsHandler folds back into that one
      // group.
      if (localName.equalsIgnoreCase("Simple_Comparisons") && (value instanceof String)) {
        // add all operators
        result.addElement("EqualTo");
        result.addElement("NotEqualTo");
        result.addElement("GreaterThan");
        result.addElement("GreaterThanEqualTo");
        result.addElement("LessThan");
        result.addElement("LessThanEqualTo");
      } else if ((localName.equalsIgnoreCase("Like") || localName.equalsIgnoreCase("Between") || localName.equalsIgnoreCase("NullCheck")) && (value instanceof String)) {
        // The value is stored as given, so its case follows the document even though matching
        // ignored case. Repeated elements add repeated entries.
        result.addElement(value);
      } else {
        super.setValue(element, value, pcontext);
      }
    } else {
      super.setValue(element, value, pcontext);
    }
  }

  boolean isOgcNamespace(QName2 elementName) {
    return elementName.getNamespaceURI().equalsIgnoreCase("http://www.opengis.net/ogc");
  }
}
