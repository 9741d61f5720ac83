/* Stand-in for the core SDK class com.luciad.internal.format.xml.bind.xlink.TLinXLinkSupport, written from its callers in this project. */
package com.luciad.internal.format.xml.bind.xlink;

public class TLinXLinkSupport {
}
