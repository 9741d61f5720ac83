/* Stand-in for the core SDK class com.luciad.format.xml.bind.xlink.model.TLcdXLinkSimpleLink, written from its callers in this project. */
package com.luciad.format.xml.bind.xlink.model;

import com.luciad.datamodel.TLcdDataObject;

/** An xlink:simple link (href, role, arcrole, title) and, once resolved, the object it refers to. */
public class TLcdXLinkSimpleLink extends TLcdDataObject {
  private Object fLinkedObject;

  public TLcdXLinkSimpleLink() {
    super(TLcdXLinkDataTypes.getDataModel().getDeclaredType("SimpleLink"));
  }

  public String getHref() { Object href = getValue("href"); return href == null ? null : href.toString(); }

  public void setHref(String aHref) { setValue("href", aHref); }

  public Object getLinkedObject() { return fLinkedObject; }
}
