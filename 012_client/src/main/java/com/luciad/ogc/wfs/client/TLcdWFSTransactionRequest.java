package com.luciad.ogc.wfs.client;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import com.luciad.format.gml2.model.TLcdGML2DataTypes;
import com.luciad.format.gml31.model.TLcdGML31DataTypes;
import com.luciad.format.gml32.model.TLcdGML32DataTypes;
import com.luciad.format.xml.schema.ILcdXMLSchemaLocationsMap;
import com.luciad.internal.ogc.wfs.common.model.ELinWFSAllSome;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSAbstractTransactionAction;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSDelete;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSInsert;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSProperty;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSTransaction;
import com.luciad.internal.ogc.wfs.common.model.TLinWFSUpdate;
import com.luciad.model.ILcdModelReferenceFormatter;
import com.luciad.ogc.filter.model.TLcdOGCFilter;
import com.luciad.ogc.ows.model.ILcdOWSRequest;

import java.io.InputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Class for generating WFS Transaction requests.
 *
 * <p>
 * This class may generate GML 2.1.2, GML 3.1.1, or GML 3.2 documents for use with WFS 1.0
 * or WFS 1.1.
 * </p>
 */
public class TLcdWFSTransactionRequest implements ILcdOWSRequest {

  /**
   * Represents ReleaseAction.
   */
  public enum ReleaseAction {

    /** Releases all locks. */
    ALL( ELinWFSAllSome.ALL ),

    /** Retains locks for features that will not be modified in the transaction. */
    SOME( ELinWFSAllSome.SOME );

    /**
     * Internal value encoded into the transaction element.
     */
    private final ELinWFSAllSome allSome;

    ReleaseAction( ELinWFSAllSome aAllSome ) {
      allSome = aAllSome;
    }

    ELinWFSAllSome toAllSome() {
      return allSome;
    }
  }

  private WfsRequestEncoder encoder = new WfsRequestEncoder();
  private TLinWFSTransaction transaction;
  private Map<String, String> extraParameters = new HashMap<String, String>();
  private ILcdXMLSchemaLocationsMap schemaLocationsMap;
  private ILcdModelReferenceFormatter modelReferenceFormatter;

  /**
   * Package-private; no schema locations map is used.
   */
  TLcdWFSTransactionRequest( String aVersion ) {
    this( aVersion, null );
  }

  TLcdWFSTransactionRequest( String aVersion, ILcdXMLSchemaLocationsMap aSchemaLocationsMap ) {
    // The version is set both as a request parameter and on the transaction element itself.
    encoder.setRequestParameter( "VERSION", aVersion );
    // createTransaction always returns a TLinWFSTransaction, so the cast holds.
    transaction = (TLinWFSTransaction) createTransaction();
    transaction.setVersion( aVersion );
    transaction.setService( "WFS" );
    this.schemaLocationsMap = aSchemaLocationsMap;
  }

  private ILcdDataObject createTransaction() {
    return new TLinWFSTransaction();
  }

  /**
   * Adds an "Update" element to the issued transaction.
   *
   * @param aTypeName name of the feature type to be updated. Cannot be null.
   * @param aFilter   filter used for identifying the features to be updated. Can be null, resulting
   *                  in no filtering.
   * @param aHandle   optional handle that can be associated with the update action. Can be null.
   */
  public void updateFeatures( QName aTypeName, TLcdOGCFilter aFilter, String aHandle ) {
    TLinWFSUpdate update = new TLinWFSUpdate();
    // The update becomes the last action, which is the only place addPropertyToUpdate attaches
    // properties.
    transaction.getAbstractTransactionAction().add( update );
    update.setFilter( aFilter );
    update.setHandle( aHandle );
    update.setTypeName( aTypeName );
  }

  /**
   * Adds a "Property" element to the update element that was added last.
   *
   * @param aProperties updated property's parent's path. Cannot be null.
   * @param aValue      updated property's value. Can be null, which will delete the corresponding
   *                    property.
   * @throws IllegalStateException when there is no update element that was added previously.
   */
  public void addPropertyToUpdate( List<TLcdDataProperty> aProperties, Object aValue )
      throws IllegalStateException {
    addPropertyValue( aProperties, aValue, null, null );
  }

  /**
   * Adds a "Property" element to the update element that was added last.
   *
   * @param aProperties updated property's parent's path. Cannot be null.
   * @param aPredicates a list of predicates denoting an element of the updated property list
   * @param aValue      updated property's value. Can be null, which will delete the corresponding
   *                    property.
   * @throws IllegalStateException when there is no update element that was added previously.
   */
  public void addPropertyToUpdate( List<TLcdDataProperty> aProperties, List<Integer> aPredicates, Object aValue )
      throws IllegalStateException {
    addPropertyValue( aProperties, aValue, aPredicates, null );
  }

  private void addPropertyValue( List<TLcdDataProperty> aProperties, Object aValue, List<Integer> aPredicates, String aUpdateAction ) throws IllegalStateException {
    List<TLinWFSAbstractTransactionAction> elementList = getTransactionActions();
    // Only the most recent action is checked. Once an insert or delete follows an update, that
    // update can no longer get properties, and an empty action list also throws.
    if ( elementList.size() != 0 && elementList.get( elementList.size() - 1 ) instanceof TLinWFSUpdate ) {
      TLinWFSUpdate update = (TLinWFSUpdate) elementList.get( elementList.size() - 1 );
      TLinWFSProperty property = new TLinWFSProperty();
      property.setValue( aValue );
      property.setProperties( aProperties );
      // Null when called through the overload without predicates.
      property.setPredicates( aPredicates );
      update.getProperty().add( property );
    } else {
      throw new IllegalStateException( "No update element available yet, make sure to call updateFeatures before addPropertyToUpdate" );
    }
  }

  /**
   * Adds a "Delete" element to the issued transaction.
   *
   * @param aTypeName name of the feature type to be deleted. Cannot be null.
   * @param aFilter   filter used for identifying the features to be deleted. Can be null, resulting
   *                  in no filtering.
   * @param aHandle   optional handle that can be associated with the delete action. Can be null.
   */
  public void deleteFeatures( QName aTypeName, TLcdOGCFilter aFilter, String aHandle ) {
    TLinWFSDelete delete = new TLinWFSDelete();
    delete.setFilter( aFilter );
    delete.setTypeName( aTypeName );
    delete.setHandle( aHandle );
    // Actions are kept in call order. Adding a delete closes the window for adding properties to a
    // preceding update.
    transaction.getAbstractTransactionAction().add( delete );
  }

  /**
   * Adds an "Insert" action to the issued transaction.
   * Please note that input format parameters are automatically derived from the model data types.
   *
   * @param aFeatures collection of features to insert. Cannot be null; if empty, nothing is added.
   * @param aHandle   optional handle that can be associated with the insert action. Can be null.
   */
  public void insertFeatures( List<ILcdDataObject> aFeatures, String aHandle ) {
    // An empty list adds nothing; a null list throws NullPointerException.
    if ( aFeatures.size() > 0 ) {
      TLinWFSInsert insert = new TLinWFSInsert();
      insert.getAny().addAll( aFeatures );

      // The input format is derived from the first feature only, so every feature is assumed to
      // share its GML version. Versions are tested newest first and the first match wins. If none
      // matches, no input format is set.
      TLcdDataType featureType = aFeatures.get( 0 ).getDataType();
      if ( TLcdGML32DataTypes.AbstractFeatureType.isAssignableFrom( featureType ) ||
           TLcdGML32DataTypes.AbstractFeatureCollectionType.isAssignableFrom( featureType ) ) {
        insert.setInputFormat( "application/gml+xml; version=3.2" );
      } else if ( TLcdGML31DataTypes.AbstractFeatureType.isAssignableFrom( featureType ) ||
                  TLcdGML31DataTypes.AbstractFeatureCollectionType.isAssignableFrom( featureType ) ) {
        insert.setInputFormat( "text/xml; subtype=gml/3.1.1" );
      } else if ( TLcdGML2DataTypes.AbstractFeatureType.isAssignableFrom( featureType ) ||
                  TLcdGML2DataTypes.AbstractFeatureCollectionType.isAssignableFrom( featureType ) ) {
        insert.setInputFormat( "text/xml; subtype=gml/2.1.2" );
      }

      insert.setHandle( aHandle );
      transaction.getAbstractTransactionAction().add( insert );
    }
  }

  private List<TLinWFSAbstractTransactionAction> getTransactionActions() {
    return transaction.getAbstractTransactionAction();
  }

  /**
   * Sets the <code>releaseAction</code> attribute of the transaction element.
   * <p>
   * This optional parameter specifies the behavior for the release of lock(s) on feature instances
   * after any insert, update, delete and/or replace operations in the transaction have been
   * performed.
   * </p>
   *
   * @param aReleaseAction the new releaseAction. Can be null.
   */
  public void setReleaseAction( ReleaseAction aReleaseAction ) {
    // Null clears the attribute.
    if ( aReleaseAction != null ) {
      transaction.setReleaseAction( aReleaseAction.toAllSome() );
    } else {
      transaction.setReleaseAction( null );
    }
  }

  /**
   * Sets the <code>lockId</code> attribute of the transaction element.
   * <p>
   * This optional attribute is only valid if the transaction contains an Update, Replace, or Delete
   * element.
   * </p>
   *
   * @param aLockId the new <code>lockId</code>. Can be null.
   */
  public void setLockId( String aLockId ) {
    transaction.setLockId( aLockId );
  }

  /**
   * Sets the <code>handle</code> attribute of the transaction element.
   * <p>
   * The optional handle is available to provide a client application with the ability to uniquely
   * reference a transaction.
   * </p>
   *
   * @param aHandle the new handle. Can be null.
   */
  public void setHandle( String aHandle ) {
    transaction.setHandle( aHandle );
  }

  public void setModelReferenceFormatter( ILcdModelReferenceFormatter aReferenceFormatter ) {
    this.modelReferenceFormatter = aReferenceFormatter;
  }

  public ILcdModelReferenceFormatter getModelReferenceFormatter() {
    return modelReferenceFormatter;
  }

  /**
   * Only XML encoding is offered; the KVP and REST forms return null.
   */
  public Map getKVPEncoding() {
    return null;
  }

  public Object getTransportData() {
    return encoder.getTransportData();
  }

  public InputStream getXMLEncoding() {
    // Encodes the transaction as it stands at call time, so actions added afterwards appear only
    // in a later encoding.
    return encoder.encode( transaction, extraParameters, schemaLocationsMap, modelReferenceFormatter );
  }

  public URI getRestEncoding( URI aBaseURI ) {
    return null;
  }
}
