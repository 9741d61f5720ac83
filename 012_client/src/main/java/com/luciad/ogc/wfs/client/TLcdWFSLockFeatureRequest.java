/*
 * Builds a WFS LockFeature request that exists only as an XML model. The constructor sets version
 * and service on the model; the setters and addFeatures fill it in, and getXMLEncoding encodes it
 * through the request encoder. The encoder itself only carries VERSION and the transport data.
 */
package com.luciad.ogc.wfs.client;

import com.luciad.internal.ogc.wfs.common.model.ELinWFSAllSome;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSLockFeature;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSQuery;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.ows.model.ILcdOWSRequest;

import java.io.InputStream;
import java.net.URI;
import java.util.Arrays;
import java.util.Map;

import javax.xml.namespace.QName;

public class TLcdWFSLockFeatureRequest implements ILcdOWSRequest {

  /**
   * Maps each public lock action to the internal ALL/SOME value written into the XML.
   */
  public enum LockAction {
    ALL(ELinWFSAllSome.ALL), SOME(ELinWFSAllSome.SOME);

    private final ELinWFSAllSome allSome;

    private LockAction(ELinWFSAllSome aAllSome) {
      allSome = aAllSome;
    }

    ELinWFSAllSome getAllSome() {
      return allSome;
    }
  }

  // Request base
  private WfsRequestEncoder requestBase = new WfsRequestEncoder();
  private TLinWFSLockFeature lockFeature;

  TLcdWFSLockFeatureRequest(String aVersion) {
    requestBase.setRequestParameter("VERSION", aVersion);
    lockFeature = newLockFeature();
    lockFeature.setVersion(aVersion);
    lockFeature.setService("WFS");
  }

  private TLinWFSLockFeature newLockFeature() {
    return new TLinWFSLockFeature();
  }

  /**
   * A null action clears any lock action set earlier.
   */
  public void setLockAction(LockAction aLockAction) {
    if (aLockAction != null) {
      lockFeature.setLockAction(aLockAction.getAllSome());
    } else {
      lockFeature.setLockAction(null);
    }
  }

  public void setExpiry(int aExpiry) {
    lockFeature.setExpiry(aExpiry);
  }

  public void setHandle(String aHandle) {
    lockFeature.setHandle(aHandle);
  }

  /**
   * Each call appends one query with one type name and its filter, so repeated calls lock several
   * feature sets. The handle is set only when non-null.
   */
  public void addFeatures(QName aTypeName, TLcdOGCFilter aFilter, String aHandle) {
    TLinWFSQuery query = new TLinWFSQuery();
    query.setFilter(aFilter);
    query.setTypeNames(Arrays.asList(aTypeName));
    lockFeature.getAbstractQueryExpression().add(query);
    if (aHandle != null) {
      query.setHandle(aHandle);
    }
  }

  /**
   * Returns null, so this request has no KVP form and is expressed only as XML.
   */
  public Map getKVPEncoding() {
    return null;

  }

  public Object getTransportData() {
    return requestBase.getTransportData();
  }

  public InputStream getXMLEncoding() {
    return requestBase.encode(lockFeature);
  }

  public URI getRestEncoding(URI aBaseURI) {
    return null;
  }
}
