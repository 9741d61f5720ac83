package com.luciad.ogc.filter3;

import com.luciad.format.xml.ParseContext;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlSchema;
import com.luciad.format.xml.binding.BindingContext;
import com.luciad.format.xml.binding.BindingRegistry;
import com.luciad.internal.ogc.util.xml.ElementBinding;

import java.util.Vector;

/**
 * Binding for ComparisonOperator elements directly indicating an operator
 * within a filter_capabilities document. The operator name is added to the
 * Vector bound to the parent.
 */
@Deprecated
class ComparisonOperatorNameBinding extends ElementBinding {
  /**
   * Create a new ComparisonOperatorNameBinding.
   *
   * @param baseBinding an encoding base
   * @param schema      parent schema
   * @param registry    a registry to register the elements with
   * @param elementName QName2 associated with the instance of this class
   */
  public ComparisonOperatorNameBinding(BindingContext baseBinding, XmlSchema schema, BindingRegistry registry, QName2 elementName) {
    super(baseBinding, schema, registry, elementName);
  }

  @Override
  public void setValue(XmlElement element, Object value, ParseContext pcontext) {
    // add the operator name to the internal Vector

    if (isOgcNamespace(element.getName())) {
      String localName = element.getName().getLocalName();

      Object parentBase = getBoundValue(pcontext);

      // Only OGC-namespace ComparisonOperator elements with a String value, bound under a Vector,
      // add an entry. For example, the text "LessThan" appends "LessThan", and repeats append
      // again.
      if (localName.equalsIgnoreCase("ComparisonOperator")) {
        if ((parentBase instanceof Vector) && (value instanceof String)) {
          Vector result = (Vector) parentBase;

          result.addElement(value);
        }
      }
    }

    // This runs in every case, including after an operator was added, so the default handling is
    // never skipped.
    super.setValue(element, value, pcontext);
  }

  boolean isOgcNamespace(QName2 elementName) {
    return elementName.getNamespaceURI().equalsIgnoreCase("http://www.opengis.net/ogc");
  }
}
