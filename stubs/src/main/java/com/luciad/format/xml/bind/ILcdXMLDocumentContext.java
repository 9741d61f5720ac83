/* Stand-in for the core SDK class com.luciad.format.xml.bind.ILcdXMLDocumentContext, written from its callers in this project. */
package com.luciad.format.xml.bind;

/**
 * Keeps values during the decoding or encoding of one document. A GLOBAL value is seen everywhere
 * after it is put; a DESCENDANTS value is seen in the current element and the elements inside it.
 */
public interface ILcdXMLDocumentContext extends com.luciad.format.xml.ILcdXMLDocumentContext {
}
