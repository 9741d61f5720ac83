/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLAddToSchemaPoolAnnotation, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema.dataobject;

import com.luciad.datamodel.ILcdAnnotation;

/** Marks a data model whose schema may be added to a decoder's schema pool. */
public class TLinXMLAddToSchemaPoolAnnotation implements ILcdAnnotation {
}
