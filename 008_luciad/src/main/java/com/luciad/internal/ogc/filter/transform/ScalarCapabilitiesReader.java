/*
 * Parses a scalar capabilities element into ScalarCapabilities, accepting both
 * FilterNames-qualified groups and underscore-named groups matched by local name alone. The groups
 * are checked once each, in this order: logical, comparison, arithmetic. Logical operators only
 * set a flag. Comparison operators become operator names. Arithmetic content becomes a
 * "Simple_Arithmetic" operator plus function names with argument counts. A qualified arithmetic
 * group ends parsing at once.
 */
package com.luciad.internal.ogc.filter.transform;

import com.luciad.format.xml.bind.UnmarshalContext;
import com.luciad.format.xml.bind.schema.TypeUnmarshallerLibrary;
import com.luciad.format.xml.bind.schema.XsdValues;
import com.luciad.internal.format.xml.bind.schema.support.AbstractTypeUnmarshaller;
import com.luciad.ogc.filter.model.capabilities.ScalarCapabilities;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

class ScalarCapabilitiesReader extends AbstractTypeUnmarshaller<ScalarCapabilities> {
  public ScalarCapabilitiesReader(TypeUnmarshallerLibrary library) {
    super(library, ScalarCapabilities.class, null, null, false);
  }

  protected ScalarCapabilities unmarshalObject(ScalarCapabilities existing, XMLStreamReader reader, UnmarshalContext context) throws XMLStreamException {
    // When an existing object is given it is filled in place, so its earlier operators stay and
    // new ones are appended.
    ScalarCapabilities capabilities = existing == null ? new ScalarCapabilities() : existing;
    if (readStartElement(capabilities, reader, context)) {
      // The local-name test accepts Logical_Operators in any namespace. Its content is skipped
      // because only the element's presence matters.
      if (isAtElement(reader, FilterNames.LOGICAL_OPERATORS) || "Logical_Operators".equals(reader.getName().getLocalPart())) {
        capabilities.setLogicalOperatorsSupported(true);
        skipElement(reader);
      }
      // The text of each COMPARISON_OPERATOR child is added. The loop stops at the first other
      // tag, normally the group's end tag, and the following nextTag steps past it.
      if (isAtElement(reader, FilterNames.COMPARISON_OPERATORS)) {
        reader.nextTag();
        while (matchesElement(reader, FilterNames.COMPARISON_OPERATOR)) {
          capabilities.addComparisonOperator(readElementText(reader));
          reader.nextTag();
        }
        reader.nextTag();
      }
      // In the underscore form, the local name of every child start tag is an operator. For
      // example, <Comparison_Operators><Between/><Like/></Comparison_Operators> adds Between and
      // Like, and the children's end tags are passed over until the group's own end tag.
      if ("Comparison_Operators".equals(reader.getName().getLocalPart())) {
        reader.nextTag();
        while (!"Comparison_Operators".equals(reader.getName().getLocalPart())) {
          if (reader.isStartElement()) {
            capabilities.addComparisonOperator(reader.getName().getLocalPart());
          }
          reader.nextTag();
        }
        reader.nextTag();
      }
      if (isAtElement(reader, FilterNames.ARITHMETIC_OPERATORS)) {
        reader.nextTag();
        // Each branch leaves the cursor on the current item's end tag, so the nextTag at the
        // loop's foot moves on to the next sibling or to the group's end.
        while (matchesElement(reader, FilterNames.SIMPLE_ARITHMETIC) || isAtElement(reader, FilterNames.FUNCTIONS)) {
          if (matchesElement(reader, FilterNames.SIMPLE_ARITHMETIC)) {
            capabilities.addArithmeticOperator("Simple_Arithmetic");
            reader.nextTag();
          } else {
            // Two steps move past the functions start tag and one further start tag, so the cursor
            // lands on the first function name.
            reader.nextTag();
            reader.nextTag();
            while (matchesElement(reader, FilterNames.FUNCTION_NAME)) {
              // The argument count stays -1 whenever parsing the attribute throws
              // NumberFormatException, for example on a non-numeric value.
              int i = -1;
              try {
                i = XsdValues.parseInt(readAttribute(reader, FilterNames.ARGUMENT_COUNT));
              } catch (NumberFormatException e) {
              }
              capabilities.addFunction(readElementText(reader), i);
              reader.nextTag();
            }
            // Moves past the end of the function names element; the nextTag at the loop's foot
            // then moves past the functions end tag.
            reader.nextTag();
          }
          reader.nextTag();
        }
        // Steps past the arithmetic group's end tag and returns at once, so nothing after this
        // group is read.
        reader.nextTag();
        return capabilities;
      } else if ("Arithmetic_Operators".equals(reader.getName().getLocalPart())) {
        skipElement(reader);
      }
    }
    return capabilities;
  }
}
