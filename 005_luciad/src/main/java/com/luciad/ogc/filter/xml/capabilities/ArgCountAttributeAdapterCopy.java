/*
 * Writes one function entry as an element whose nArgs attribute and text come from a two-element
 * Vector on top of the object stack: element 0 is cast to String and used as the text, element 1
 * is cast to Integer and written as the attribute value. When that Vector is present there is
 * exactly one attribute and one primitive text item, so every index argument is ignored. When the
 * top object is anything else, the attribute value is null and the content count drops to 0, so no
 * text is written.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ALcdXMLIndexBasedElementAdapter;
import com.luciad.format.xml.ILcdXMLElementAdapterProvider;
import com.luciad.format.xml.ILcdXMLElementNameProvider;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectStack;
import com.luciad.format.xml.TLcdXMLName;

import java.util.Vector;

@Deprecated
class ArgCountAttributeAdapterCopy extends ALcdXMLIndexBasedElementAdapter {

    public ArgCountAttributeAdapterCopy(ILcdXMLElementAdapterProvider aElementAdapterProvider,
                                        ILcdXMLElementNameProvider aElementNameProvider) {
        super(aElementAdapterProvider, aElementNameProvider);
    }

    @Override
    public TLcdXMLName getAttributeName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
        // The empty namespace URI keeps nArgs unqualified, and only this one name is ever needed
        // because getAttributeCount reports a single attribute.
        return TLcdXMLName.getInstance("", "nArgs");
    }

    @Override
    public Object getAttributeValue(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack,
                                    int aIndex) {
        Vector v_partial = null;
        if ((aObjectStack.peekObject() != null) && (aObjectStack.peekObject() instanceof Vector)) {
            v_partial = (Vector) aObjectStack.peekObject();
        }

        if (v_partial != null) {
            // The count is returned as text, not as the Integer itself: a Vector holding a name
            // and Integer 2 gives "2".
            return ((Integer) v_partial.elementAt(1)).toString();
        } else {
            return null;
        }
    }

    @Override
    public String getAttributeValueAsString(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack,
                                            int aIndex) {
        Vector v_partial = null;
        if ((aObjectStack.peekObject() != null) && (aObjectStack.peekObject() instanceof Vector)) {
            v_partial = (Vector) aObjectStack.peekObject();
        }

        if (v_partial != null) {
            return ((Integer) v_partial.elementAt(1)).toString();
        } else {
            return null;
        }
    }

    @Override
    public int getAttributeCount(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack) {
        // Fixed at 1 even when no Vector is on the stack; in that case the value methods return
        // null.
        return 1;
    }

    @Override
    public TLcdXMLName getContentName(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aContentIndex) {
        return null;
    }

    @Override
    public Object getContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
        return null;
    }

    @Override
    public String getContentAsString(ILcdXMLNameStack aNameStack,
                                     ILcdXMLObjectStack aObjectStack,
                                     int aContentIndex) {
        Vector v_partial = null;
        if ((aObjectStack.peekObject() != null) && (aObjectStack.peekObject() instanceof Vector)) {
            v_partial = (Vector) aObjectStack.peekObject();
        }

        if (v_partial != null) {
            // Element 0 of the same Vector becomes the element text, so the name and its nArgs
            // attribute always come from one entry.
            return (String) v_partial.elementAt(0);
        } else {
            return null;
        }
    }

    @Override
    public int getContentCount(ILcdXMLNameStack aNameStack,
                               ILcdXMLObjectStack aObjectStack) {
        Vector v_partial = null;
        if ((aObjectStack.peekObject() != null) && (aObjectStack.peekObject() instanceof Vector)) {
            v_partial = (Vector) aObjectStack.peekObject();
        }

        if (v_partial != null) {
            // This count decides whether getContentAsString is consulted at all: once for a
            // Vector, never for other objects.
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public boolean isPrimitiveContent(ILcdXMLNameStack aNameStack, ILcdXMLObjectStack aObjectStack, int aIndex) {
        // True, so the text from getContentAsString is written instead of a nested element.
        return true;
    }
}
