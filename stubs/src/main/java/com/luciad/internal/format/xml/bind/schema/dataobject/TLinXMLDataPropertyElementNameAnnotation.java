/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.schema.dataobject.TLinXMLDataPropertyElementNameAnnotation, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.schema.dataobject;

import com.luciad.datamodel.ILcdAnnotation;

/** Marks the property that keeps the element name (QName) under which a data object was read. */
public class TLinXMLDataPropertyElementNameAnnotation implements ILcdAnnotation {
}
