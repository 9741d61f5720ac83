/*
 * Turns an element into a String of the form "--" + nArgs + "--" followed by its text content.
 * createObject sets the prefix, content appends each text chunk, and endElement returns the
 * result, so createObject must run first for each element.
 */
package com.luciad.ogc.filter.xml.capabilities;

import com.luciad.format.xml.ILcdXMLDocumentContext;
import com.luciad.format.xml.ILcdXMLNameStack;
import com.luciad.format.xml.ILcdXMLObjectFactoryProvider;
import com.luciad.format.xml.TLcdXMLName;
import com.luciad.format.xml.schema.ILcdXMLSchemaProvider;
import com.luciad.format.xml.schema.ILcdXMLTypedElementReaderProvider;
import com.luciad.internal.ogc.util.xml.ALinNSPrefixCollectingXMLTypedElementReader;
import com.luciad.util.ILcdAssocSet;

@Deprecated
class ArgsTextReaderCopy extends ALinNSPrefixCollectingXMLTypedElementReader {

    /**
     * Shared by createObject, content and endElement; it carries the text of one element at a
     * time.
     */
    private String accumulatedText;

    public ArgsTextReaderCopy(ILcdXMLTypedElementReaderProvider aTypedElementReaderProvider,
                              ILcdXMLObjectFactoryProvider aObjectFactoryProvider,
                              ILcdXMLSchemaProvider aSchemaProvider,
                              TLcdXMLName aXMLTypeName) {
        super(aTypedElementReaderProvider, aObjectFactoryProvider, aSchemaProvider, aXMLTypeName);
    }

    protected Object createObject(ILcdXMLNameStack aNameStack, ILcdAssocSet aChildSet,
                                  ILcdXMLDocumentContext aDocumentContext) {

        Object nArgs = aChildSet.getValue(TLcdXMLName.getInstance("", "nArgs"));

        // For nArgs "1" and the text "ABS", the final string is "--1--ABS".
        accumulatedText = "--" + nArgs + "--";
        return accumulatedText;
    }

    @Override
    public void content(ILcdXMLNameStack aNameStack, String aContent,
                        ILcdXMLDocumentContext aDocumentContext) {
        // Chunks are appended in arrival order, so split text is rebuilt whole.
        accumulatedText = accumulatedText.concat(aContent);
    }

    @Override
    public Object endElement(ILcdXMLNameStack aNameStack,
                             ILcdXMLDocumentContext aDocumentContext) {
        // The result of super.endElement is ignored; the caller gets the accumulated string.
        super.endElement(aNameStack, aDocumentContext);
        return accumulatedText;
    }

    boolean isOgcNamespace(TLcdXMLName aName) {
        return aName.getNameSpaceURI().equalsIgnoreCase("http://www.opengis.net/ogc");
    }

    public boolean canHandleContent(ILcdXMLDocumentContext aDocumentContext) {
        return true;
    }
}
