package com.luciad.internal.ogc.filter.transform;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.transformation.ALcdObjectTransformation;
import com.luciad.internal.ogc.filter.fes20.Fes20Types;
import com.luciad.ogc.filter.model.capabilities.IdCapabilities;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.xml.namespace.QName;

/**
 * Transformation from a IdCapabilities object to a Filter_Capabilities.Id_Capabilities data object.
 *            The transformed object contains ResourceIdentifier objects based on the ObjectIds and
 *            ResourceIds in the given IdCapabilities object. The object ids are translated to resource id
 *            elements.
 *            The name for the default resource id ("" in IdCapabilities, or "EID" and "FID") is fes:ResourceId.
 */
class ResourceIdTransformation extends ALcdObjectTransformation {

  /**
   * invert matches names against this with QName.equals, which compares namespace and local part
   * but not the prefix.
   */
  private final QName resourceIdName = new QName("http://www.opengis.net/fes/2.0", "ResourceId", "fes");

  @Override
  public Object transform(Object aO, Map<Object, Object> aAttachments) {
    IdCapabilities idc = (IdCapabilities) aO;
    ILcdDataObject object = Fes20Types.ID_CAPABILITIES_TYPE.newInstance();
    // Resource ids come first, then object ids. EID, FID and "" all map to "" before distinct(),
    // so they collapse into one default entry. Example: resource ids [FID, a] and object ids ["",
    // a] give two identifiers, fes:ResourceId and a.
    List<ILcdDataObject> ids = (List<ILcdDataObject>) object.getValue("ResourceIdentifier");

    // add all object and resource ids, but use the default name for EID and FID
    Stream.concat(idc.getResourceIds().stream(), idc.getObjectIds().stream())
          .map(id -> "EID".equals(id) || "FID".equals(id) ? "" : id)
          .distinct()
          .forEach(id -> {
            // null or empty ids get the default resource id name
            QName name = id == null || id.length() == 0 ? resourceIdName : new QName(id);
            ILcdDataObject dObj = Fes20Types.RESOURCE_IDENTIFIER_TYPE.newInstance();
            dObj.setValue("name", name);
            ids.add(dObj);
          });

    return object;
  }

  @Override
  protected Object invert(Object aO, Map<Object, Object> aAttachments) {
    ILcdDataObject object = (ILcdDataObject) aO;
    List<ILcdDataObject> resourceIdentifiers = (List<ILcdDataObject>) object.getValue("ResourceIdentifier");
    IdCapabilities idCapabilities = new IdCapabilities();
    for (ILcdDataObject identifier : resourceIdentifiers) {
      QName value = (QName) identifier.getValue("name");
      // The default name is expanded into "" in both lists. So a default that was only a resource
      // id comes back as an object id too.
      if (resourceIdName.equals(value)) {
        // the default name is added both as resource id and as object id
        idCapabilities.addResourceId("");
        idCapabilities.addObjectId("");
      } else {
        // Non-default names only become resource ids, and only their local part is kept. Their
        // namespace and whether they were object ids are lost.
        idCapabilities.addResourceId(value.getLocalPart());
      }
    }
    return idCapabilities;
  }
}
