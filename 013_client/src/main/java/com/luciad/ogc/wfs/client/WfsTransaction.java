package com.luciad.ogc.wfs.client;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.gml2.a.D;
import com.luciad.format.gml31.model.bZ;
import com.luciad.format.gml32.model.cx;
import com.luciad.internal.ogc.wfs.common.a.N;
import com.luciad.internal.ogc.wfs.common.a.X;
import com.luciad.internal.ogc.wfs.common.a.ak;
import com.luciad.internal.ogc.wfs.common.a.aq;
import com.luciad.internal.ogc.wfs.common.a.m;
import com.luciad.internal.ogc.wfs.common.a.v;
import com.luciad.internal.ogc.wfs.common.xml.TLinWFSEncoder;
import com.luciad.model.y;
import com.luciad.ogc.b.b.i;
import com.luciad.ogc.c.a.t;

import java.io.InputStream;
import java.net.URI;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * <p>DTO to hold all features to be transacted.</p>
 */
public class WfsTransaction implements com.luciad.ogc.c.a.s {

  private WfsRequestWriter writer;
  private ak transaction;
  private y model;
  private final t encodingConfig;

  /**
   * Constructs a new WfsTransaction.
   *
   * @param aVersion the WFS version to be used.
   */
  WfsTransaction(String aVersion) {
    this(aVersion, null);
  }

  /**
   * Constructs a new WfsTransaction.
   *
   * @param aVersion        the WFS version to be used.
   * @param aEncodingConfig optional encoding config
   */
  WfsTransaction(String aVersion, t aEncodingConfig) {
    writer = new WfsRequestWriter();
    // The version is also stored as a request parameter on the writer.
    writer.bV(WfsConstants.VERSION_KEY, aVersion);
    transaction = (ak) newTransaction();
    // Operations are encoded with this version and the WFS service name.
    transaction.mp(aVersion);
    transaction.zl(WfsConstants.WFS_VALUE);
    encodingConfig = aEncodingConfig;
  }

  private ILcdDataObject newTransaction() {
    return new ak();
  }

  /**
   * <p>Adds an update operation to this transaction.</p>
   * <p>The new property values are attached to it with {@link #addPropertyToUpdate(java.util.List, Object)}.</p>
   *
   * @param aTypeName the type name of the updated features
   * @param aInputFormat the filter selecting the updated features
   * @param aHandle a client supplied handle
   */
  public void addInsert(QName aTypeName, i aInputFormat, String aHandle) {
    // Operations are kept in call order, so this becomes the last operation and the target of the
    // following addPropertyToUpdate calls.
    aq insert = new aq();
    transaction.dnY().add(insert);

    insert.c(aInputFormat);
    insert.Hj(aHandle);
    insert.k(aTypeName);
  }

  /**
   * <p>Adds the new value of a property to the last added update operation.</p>
   *
   * @param aPropertyName the data properties leading to the property to update
   * @param aNewValue     The property's "new" value
   * @throws java.lang.IllegalStateException when the last added operation is not an update operation
   */
  public void addPropertyToUpdate(List<TLcdDataProperty> aPropertyName, Object aNewValue)
      throws IllegalStateException {
    addPropertyToUpdateInternal(aPropertyName, aNewValue, null, null);
  }


  /**
   * <p>Adds the new value of a property to the last added update operation.</p>
   *
   * @param aPropertyName the data properties leading to the property to update
   * @param aIndices      the indices designating the property within the data object.
   * @param aNewValue     The property's "new" value
   * @throws java.lang.IllegalStateException when the last added operation is not an update operation
   */
  public void addPropertyToUpdate(List<TLcdDataProperty> aPropertyName, List<Integer> aIndices, Object aNewValue)
      throws IllegalStateException {
    addPropertyToUpdateInternal(aPropertyName, aNewValue, aIndices, null);
  }

  private void addPropertyToUpdateInternal(List<TLcdDataProperty> aPropertyName, Object aNewValue, List<Integer> aIndices, String aReference)
      throws IllegalStateException {

    // Get last operation
    List<m> operations = getOperations();
    // Only the most recently added operation is checked. If any other operation was added after
    // the aq, this throws even if an earlier aq exists.
    if (operations.size() == 0 || !(operations.get(operations.size() - 1) instanceof aq)) {
      throw new IllegalStateException("No update element available yet, make sure to call updateFeatures before addPropertyToUpdate");
    }

    aq insert = (aq) operations.get(operations.size() - 1);

    // Add the property
    X property = new X();
    property.setValue(aNewValue);
    property.ba(aPropertyName);
    // Null indices when called through the two-argument overload.
    property.dV(aIndices);

    insert.dol().add(property);

  }

  /**
   * <p>Adds a delete operation to this transaction.</p>
   *
   * @param aTypeName the type name for the deleted features
   * @param aFilter a filter describing which features to delete
   * @param aHandle a client supplied handle
   */
  public void addDelete(QName aTypeName, i aFilter, String aHandle) {
    v delete = new v();
    delete .c(aFilter);
    delete .k(aTypeName);
    delete .Hj(aHandle);

    transaction.dnY().add(delete);
  }

  /**
   * <p>Adds an insert operation holding the given features to this transaction.</p>
   * <p>The input format is derived from the data type of the first feature. Nothing is added for an empty list.</p>
   *
   * @param aFeatures the list of features
   * @param aHandle a client supplied handle
   */
  public void addFeatures(List<ILcdDataObject> aFeatures, String aHandle) {
    // An empty list adds no operation at all.
    if (aFeatures.size() > 0) {
      N featureCollection = new N();
      featureCollection.aqG().addAll(aFeatures);

      // Only the first feature decides the format, so a mixed list is labeled by its first
      // element. If none of the GML types match, no format is set.
      TLcdDataType dataType = aFeatures.get(0).getDataType();
      if (cx.hyE.isAssignableFrom(dataType) || cx.hAl.isAssignableFrom(dataType)) {
        featureCollection.Iu("application/gml+xml; version=3.2");
      } else if (bZ.hjv.isAssignableFrom(dataType) || bZ.hiw.isAssignableFrom(dataType)) {
        featureCollection.Iu("text/xml; subtype=gml/3.1.1");
      } else if (D.gCc.isAssignableFrom(dataType) || D.gCi.isAssignableFrom(dataType)) {
        featureCollection.Iu("text/xml; subtype=gml/2.1.2");
      }
      featureCollection.Hj(aHandle);

      transaction.dnY().add(featureCollection);
    }
  }

  /**
   * This method returns the list of WFS operations.
   *
   * @return the list of operations
   */
  private List<m> getOperations() {
    return transaction.dnY();
  }

  /**
   * Sets the lockAction for this transaction.
   *
   * @param aLockAction the lock action
   */
  public void setLockAction(WfsLockAction aLockAction) {
    if (aLockAction != null) {
      // Null clears any lock action set earlier.
      transaction.c(aLockAction.getWfsValue());
    } else {
      transaction.c(null);
    }
  }

  /**
   * Sets the lockId for this transaction.
   *
   * @param aLockId the lock ID
   */
  public void setLockId(String aLockId) {
    transaction.Iq(aLockId);
  }

  /**
   * Sets the handle for this transaction.
   *
   * @param aHandle a handle to set for this transaction request.
   */
  public void setHandle(String aHandle) {
    transaction.Hj(aHandle);
  }

  public void setModel(y aModel) {
    model = aModel;
  }

  public y getModel() {
    return model;
  }

  /**
   * No URI or parameter map is supplied. The request goes out only as the encoded body from dgP.
   */
  public URI Q(URI getUri) {
    return null;
  }

  public Map dgQ() {
    return null;
  }

  public Object dgO() {
    return writer.dgO();
  }

  public InputStream dgP() {
    // The encoder is picked from the transaction's version and the optional encoding config. The
    // model set through setModel is passed to it and may be null.
    TLinWFSEncoder encoder = com.luciad.internal.ogc.wfs.common.c.a(transaction.getVersion(), encodingConfig);
    return writer.encodeToStream(transaction,model,encoder);
  }
}
