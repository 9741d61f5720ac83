/*
 * While writing, copies the Format value of each data object it preprocesses into the document
 * context. ContentMarshaller reads that value from there when it encodes inline image content. The
 * object itself is returned unchanged.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.format.xml.ILcdXMLDocumentContext.Scope;
import com.luciad.format.xml.bind.ILcdXMLDocumentContext;
import com.luciad.internal.format.xml.bind.schema.ObjectPreprocessor;

class FormatBinding extends ObjectPreprocessor<ILcdDataObject> {
  final FeatureStyleSchema owner;

  FormatBinding(FeatureStyleSchema aSchema) {
    owner = aSchema;
  }

  @Override
  protected ILcdDataObject writeFormat(ILcdDataObject object, ILcdXMLDocumentContext context) {
    Object format = object.getValue("Format");
    // Stored under FeatureStyleSchema.FORMAT_KEY at GLOBAL scope; ContentMarshaller falls back to
    // image/png when this is null.
    context.put(FeatureStyleSchema.FORMAT_KEY, Scope.GLOBAL, format);
    return object;
  }

  @Override
  protected Object writeFormatObject(Object object, ILcdXMLDocumentContext context) {
    // Untyped entry point; the object is cast to ILcdDataObject before delegating to writeFormat.
    return writeFormat((ILcdDataObject)object, context);
  }

}
