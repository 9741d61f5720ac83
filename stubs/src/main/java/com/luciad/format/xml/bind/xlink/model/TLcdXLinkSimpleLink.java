/* Stand-in for the core SDK class com.luciad.format.xml.bind.xlink.model.TLcdXLinkSimpleLink, written from its callers in this project. */
package com.luciad.format.xml.bind.xlink.model;

public class TLcdXLinkSimpleLink {
}
