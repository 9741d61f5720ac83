/* Stand-in for the core SDK class com.luciad.internal.format.xml.model.ILinXMLNode, written from its callers in this project. */
package com.luciad.internal.format.xml.model;

public interface ILinXMLNode {
}
