/*
 * Converts between an SLD SemanticTypeObject and an SE online resource whose linkInfo property
 * holds a LinkInfo.
 */
package com.luciad.internal.ogc.sld.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.transformation.ALcdObjectTransformation;
import com.luciad.format.xml.bind.link.model.LinkInfo;
import com.luciad.internal.ogc.factory.SeDataModel;
import com.luciad.internal.ogc.sld.builder.StyleUtils;
import com.luciad.internal.ogc.sld.model.SemanticTypeObject;

import java.util.Map;

class LinkInfoTransformation extends ALcdObjectTransformation {
  @Override
  public Object transform(Object o, Map<Object, Object> hashMap) {
    ILcdDataObject onlineResource = SeDataModel.ONLINE_RESOURCE_TYPE.newInstance();
    SemanticTypeObject semanticTypeObject = (SemanticTypeObject)o;
    // The semantic type expression is simplified first. A single literal yields its text, an empty
    // expression yields the empty string, and any other expression is used through its toString.
    onlineResource.setValue("linkInfo",  new LinkInfo(SldTransformerFactory.simplifyValue(semanticTypeObject.getSemanticType()).toString()));
    return onlineResource;
  }

  @Override
  protected Object invert(Object o, Map<Object, Object> hashMap) {
    SemanticTypeObject semanticTypeObject = new SemanticTypeObject();
    ILcdDataObject onlineResource = (ILcdDataObject)o;
    LinkInfo linkInfo = (LinkInfo)onlineResource.getValue("linkInfo");
    // The link string is wrapped back into a literal expression. The online resource must carry a
    // linkInfo value, because getLink is called on it directly.
    semanticTypeObject.setSemanticType(StyleUtils.stringLiteral(linkInfo.getLink()));
    return semanticTypeObject;
  }
}
