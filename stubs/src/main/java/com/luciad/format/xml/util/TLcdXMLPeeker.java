/* Stand-in for the core SDK class com.luciad.format.xml.util.TLcdXMLPeeker, written from its callers in this project. */
package com.luciad.format.xml.util;

public class TLcdXMLPeeker {
}
