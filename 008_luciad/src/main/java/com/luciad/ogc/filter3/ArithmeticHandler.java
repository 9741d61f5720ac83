/*
 * Element encoder that writes the arithmetic part of a ScalarCapabilities object as a
 * SimpleArithmetic element followed by a Functions element, each only when present, with no
 * attributes. getChildCount decides how many children there are, and the other child methods treat
 * eState as the child's position. Position 0 is SimpleArithmetic when any arithmetic operator
 * equals Simple_Arithmetic, ignoring case, and Functions otherwise. Position 1 is Functions. The
 * SimpleArithmetic child is written by a ChildElementHandler with an empty string value, while the
 * Functions child gets the ScalarCapabilities itself and the base class encoder.
 */
package com.luciad.ogc.filter3;

import com.luciad.format.xml.AbstractElementEncoder;
import com.luciad.format.xml.ContextWriter;
import com.luciad.format.xml.DocumentWriter;
import com.luciad.format.xml.ElementEncoder;
import com.luciad.format.xml.QName2;
import com.luciad.format.xml.XmlElement;
import com.luciad.format.xml.XmlNode;
import com.luciad.ogc.filter.model.capabilities.ScalarCapabilities;

/**
 * Encodes the arithmetic operators of scalar capabilities, writing the simple
 * arithmetic operator as a "SimpleArithmetic" element followed by the functions.
 */
@Deprecated
class ArithmeticHandler extends AbstractElementEncoder {
    /**
     * Encoder for the SimpleArithmetic child, created once per handler with the same writers.
     */
    private ChildElementHandler childHandler;

    public ArithmeticHandler(ContextWriter contextWriter, DocumentWriter documentWriter) {
        super(contextWriter, documentWriter);
        this.childHandler = new ChildElementHandler(contextWriter, documentWriter);
    }

    /**
     * No attributes are written: the count is 0, and the name, value and text lookups all return
     * null.
     */
    @Override
    public QName2 getAttributeName(XmlElement ePinfo, XmlNode eData, int eState) {
        return null;
    }

    @Override
    public Object getAttributeValue(XmlElement ePinfo, XmlNode eData, int eState) {
        return null;
    }

    @Override
    public String getAttributeText(XmlElement ePinfo, XmlNode eData, int eState) {
        return null;
    }

    @Override
    public int getAttributeCount(XmlElement ePinfo, XmlNode eData) {
        return 0;
    }

    @Override
    public QName2 getChildName(XmlElement ePinfo, XmlNode eData, int eState) {
        ScalarCapabilities sc = null;
        if ((eData.getObject() != null) &&
                (eData.getObject() instanceof ScalarCapabilities)) {
            sc = (ScalarCapabilities) eData.getObject();
        }
        // Nodes holding any other object type produce no child name.
        if (sc != null) {
            if (eState == 0) {
                // Scans every operator without stopping at a match, since the result only records
                // whether one exists.
                boolean hasArithmetic = false;
                for (int i = 0; i < sc.getArithmeticOperatorCount(); i++) {
                    if (sc.getArithmeticOperator(i).equalsIgnoreCase("Simple_Arithmetic")) {
                        hasArithmetic = true;
                    }
                }
                // Example: operators {Simple_Arithmetic} with three functions give a count of 2,
                // so position 0 names SimpleArithmetic and position 1 names Functions.
                if (hasArithmetic) {
                    return QName2.create("http://www.opengis.net/ogc", "SimpleArithmetic");
                }

                // Without simple arithmetic, Functions moves to position 0. For example, no
                // operators and one function give a count of 1, and position 0 is Functions.
                if (sc.getFunctionCount() > 0) {
                    return QName2.create("http://www.opengis.net/ogc", "Functions");
                }
                return null;
            }
            // At position 1 the child is Functions whenever the capabilities list any functions.
            if (eState == 1) {
                if (sc.getFunctionCount() > 0) {
                    return QName2.create("http://www.opengis.net/ogc", "Functions");
                }
                return null;
            }

            return null;
        }
        return null;
    }

    @Override
    public ElementEncoder getChildEncoder(XmlElement ePinfo, XmlNode eData, int eState) {
        ScalarCapabilities sc = null;
        if ((eData.getObject() != null) &&
                (eData.getObject() instanceof ScalarCapabilities)) {
            sc = (ScalarCapabilities) eData.getObject();
        }
        if (sc != null) {
            // Only the SimpleArithmetic child gets the dedicated ChildElementHandler. The
            // Functions child, at either position, uses the encoder the base class selects.
            if (eState == 0) {
                boolean hasArithmetic = false;
                for (int i = 0; i < sc.getArithmeticOperatorCount(); i++) {
                    if (sc.getArithmeticOperator(i).equalsIgnoreCase("Simple_Arithmetic")) {
                        hasArithmetic = true;
                    }
                }
                if (hasArithmetic) {
                    return this.childHandler;
                }
                return super.getChildEncoder(ePinfo, eData, eState);
            }

            return super.getChildEncoder(ePinfo, eData, eState);
        }

        return super.getChildEncoder(ePinfo, eData, eState);
    }

    @Override
    public Object getChildValue(XmlElement ePinfo, XmlNode eData, int eState) {
        ScalarCapabilities sc = null;
        if ((eData.getObject() != null) &&
                (eData.getObject() instanceof ScalarCapabilities)) {
            sc = (ScalarCapabilities) eData.getObject();
        }
        if (sc != null) {
            if (eState == 0) {
                boolean hasArithmetic = false;
                for (int i = 0; i < sc.getArithmeticOperatorCount(); i++) {
                    if (sc.getArithmeticOperator(i).equalsIgnoreCase("Simple_Arithmetic")) {
                        hasArithmetic = true;
                    }
                }
                // The empty string is the value handed over for the SimpleArithmetic child.
                if (hasArithmetic) {
                    return "";
                }
                // The Functions child is given the whole ScalarCapabilities rather than a list of
                // functions.
                if (sc.getFunctionCount() > 0) {
                    return sc;
                }
                return null;
            }
            if (eState == 1) {
                if (sc.getFunctionCount() > 0) {
                    return sc;
                }
                return null;
            }

            return null;
        }
        return null;
    }

    /**
     * Child text is never supplied; child content comes from getChildValue.
     */
    @Override
    public String getChildText(XmlElement ePinfo, XmlNode eData, int eState) {
        return null;
    }

    @Override
    public int getChildCount(XmlElement ePinfo, XmlNode eData) {
        ScalarCapabilities sc = null;
        if ((eData.getObject() != null) &&
                (eData.getObject() instanceof ScalarCapabilities)) {
            sc = (ScalarCapabilities) eData.getObject();
        }
        if (sc != null) {
            // Here eState is only a running count of children, not a position as in the other
            // methods.
            int eState = 0;
            if (sc.getArithmeticOperatorCount() > 0) {
                for (int i = 0; i < sc.getArithmeticOperatorCount(); i++) {
                    if (sc.getArithmeticOperator(i).equalsIgnoreCase("Simple_Arithmetic")) {
                        // Each operator equal to Simple_Arithmetic, ignoring case, adds one child.
                        eState++;
                    }
                }
            }
            // All functions together add a single Functions child, however many there are.
            if (sc.getFunctionCount() > 0) {
                eState++;
            }
            return eState;
        }
        return 0;
    }

    /**
     * No child is ever marked nil.
     */
    @Override
    public boolean isChildNil(XmlElement ePinfo, XmlNode eData, int eState) {
        return false;
    }
}
