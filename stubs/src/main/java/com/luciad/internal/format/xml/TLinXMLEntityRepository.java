/* Stand-in for the core SDK class com.luciad.internal.format.xml.TLinXMLEntityRepository, written from its callers in this project. */
package com.luciad.internal.format.xml;

public class TLinXMLEntityRepository {
}
