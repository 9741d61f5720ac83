/*
 * Writes each arithmetic function of a TLcdOGCScalarFilterCapabilities found on top of the object
 * stack as an OGC FunctionName element with no attributes. getContentCount returns the number of
 * arithmetic functions, getContentName returns the same FunctionName name for every index, and
 * getContent builds a new Vector holding the function at that index and an Integer with its
 * argument count. That pair has the layout ArgCountAttributeAdapter reads: element 0 as text,
 * element 1 as the nArgs value. For any other top object the count is 0 and nothing is written.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ALcdXMLIndexBasedElementAdapter;
import com.luciad.format.xml.ILcdXMLElementAdapterProvider;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.ogc.filter.model.capabilities.TLcdOGCScalarFilterCapabilities;

import java.util.Vector;

@Deprecated
class ScalarFunctionNameElementAdapter extends ALcdXMLIndexBasedElementAdapter {

    public ScalarFunctionNameElementAdapter(ILcdXMLElementAdapterProvider aElementAdapterProvider,
                                            ILcdXMLElementNameProvider aElementNameProvider) {
        super(aElementAdapterProvider, aElementNameProvider);
    }

    @Override
    public TLcdXMLName getAttributeName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
        return null;
    }

    @Override
    public Object getAttributeValue(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
        return null;
    }

    @Override
    public String getAttributeValueAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
        return null;
    }

    @Override
    public int getAttributeCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) {
        // With a count of 0, the other attribute methods are not needed and return null.
        return 0;
    }

    @Override
    public TLcdXMLName getContentName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aContentIndex) {
        TLcdOGCScalarFilterCapabilities v_caps = null;
        if ((aObjectStack.peekObject() != null) &&
            (aObjectStack.peekObject() instanceof TLcdOGCScalarFilterCapabilities)) {
            v_caps = (TLcdOGCScalarFilterCapabilities) aObjectStack.peekObject();
        }

        if (v_caps != null) {
            // The element is named FunctionName, without an underscore, and the index plays no
            // part.
            return TLcdXMLName.getInstance("http://www.opengis.net/ogc", "FunctionName");
        } else {
            return null;
        }
    }

    @Override
    public Object getContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
        TLcdOGCScalarFilterCapabilities v_caps = null;
        if ((aObjectStack.peekObject() != null) &&
            (aObjectStack.peekObject() instanceof TLcdOGCScalarFilterCapabilities)) {
            v_caps = (TLcdOGCScalarFilterCapabilities) aObjectStack.peekObject();
        }

        if (v_caps != null) {
            // A new Vector is created per call, so entries never share state; for a function
            // taking 2 arguments it holds the function and Integer 2.
            Vector v_partial = new Vector();
            v_partial.addElement(v_caps.getArithmeticFunction(aIndex));
            // The function is fetched a second time at the same index to look up its argument
            // count.
            v_partial.addElement(new Integer(v_caps.getArithmeticFunctionArgumentCount(v_caps.getArithmeticFunction(aIndex))));
            return v_partial;
        } else {
            return null;
        }
    }

    @Override
    public String getContentAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aContentIndex) {
        return null;
    }

    @Override
    public int getContentCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) {
        TLcdOGCScalarFilterCapabilities v_caps = null;
        if ((aObjectStack.peekObject() != null) &&
            (aObjectStack.peekObject() instanceof TLcdOGCScalarFilterCapabilities)) {
            v_caps = (TLcdOGCScalarFilterCapabilities) aObjectStack.peekObject();
        }

        if (v_caps != null) {
            // Drives iteration: getContent is asked for indexes 0 up to this count minus 1.
            return v_caps.getArithmeticFunctionCount();
        } else {
            return 0;
        }
    }

    @Override
    public boolean isPrimitiveContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
        // Content is a Vector to be written as a nested element, not text, which is why
        // getContentAsString returns null.
        return false;
    }
}
