/* Stand-in for the core SDK class com.luciad.internal.format.xml.model.TLinXMLLocalElement, written from its callers in this project. */
package com.luciad.internal.format.xml.model;

public class TLinXMLLocalElement {
}
