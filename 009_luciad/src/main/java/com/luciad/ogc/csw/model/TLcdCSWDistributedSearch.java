/*
 * Gives typed access to the distributed-search settings held in a DistributedSearchType data
 * object: client id, search id, its timeout, hop count and federated catalogues. Each getter and
 * setter works on one property through the inherited getValue or setValue and casts the value to
 * its Java type. A value of another type stored through the generic API therefore fails with
 * ClassCastException when it is read. The federated catalogues are read through their list and
 * have no setter.
 */
package com.luciad.ogc.csw.model;

import com.luciad.datamodel.ILcdDataObject;
import com.luciad.datamodel.TLcdDataObject;
import com.luciad.datamodel.TLcdDataProperty;
import com.luciad.datamodel.TLcdDataType;
import java.net.URI;
import java.util.List;

/**
 * Generated-style data object of the CSW model type DistributedSearchType.
 */
public class TLcdCSWDistributedSearch extends TLcdDataObject {

  /**
   * Each constant is the declared property at that position of DistributedSearchType. The
   * declaration order must stay client id, search id, timeout, hop count, federated catalogues, or
   * the constants bind to the wrong properties.
   */
  public static final TLcdDataProperty CLIENT_ID_PROPERTY = TLcdCSWDataTypes.DistributedSearchType.getDeclaredProperties().get( 0 );
  public static final TLcdDataProperty DISTRIBUTED_SEARCH_ID_PROPERTY = TLcdCSWDataTypes.DistributedSearchType.getDeclaredProperties().get( 1 );
  public static final TLcdDataProperty DISTRIBUTED_SEARCH_ID_TIMEOUT_PROPERTY = TLcdCSWDataTypes.DistributedSearchType.getDeclaredProperties().get( 2 );
  public static final TLcdDataProperty HOP_COUNT_PROPERTY = TLcdCSWDataTypes.DistributedSearchType.getDeclaredProperties().get( 3 );
  public static final TLcdDataProperty FEDERATED_CATALOGUES_PROPERTY = TLcdCSWDataTypes.DistributedSearchType.getDeclaredProperties().get( 4 );

  public TLcdCSWDistributedSearch() {
    this( TLcdCSWDataTypes.DistributedSearchType );
  }

  public TLcdCSWDistributedSearch( TLcdDataType aType ) {
    super( aType );
  }

  public URI getClientId() {
    return (URI) getValue( CLIENT_ID_PROPERTY );
  }

  public void setClientId( URI aValue ) {
    setValue( CLIENT_ID_PROPERTY, aValue );
  }

  public URI getDistributedSearchId() {
    return (URI) getValue( DISTRIBUTED_SEARCH_ID_PROPERTY );
  }

  public void setDistributedSearchId( URI aValue ) {
    setValue( DISTRIBUTED_SEARCH_ID_PROPERTY, aValue );
  }

  public Long getDistributedSearchIdTimout() {
    return (Long) getValue( DISTRIBUTED_SEARCH_ID_TIMEOUT_PROPERTY );
  }

  public void setDistributedSearchIdTimout( Long aValue ) {
    setValue( DISTRIBUTED_SEARCH_ID_TIMEOUT_PROPERTY, aValue );
  }

  public Long getHopCount() {
    return (Long) getValue( HOP_COUNT_PROPERTY );
  }

  public void setHopCount( Long aValue ) {
    setValue( HOP_COUNT_PROPERTY, aValue );
  }

  public List<ILcdDataObject> getFederatedCatalogues() {
    return (List<ILcdDataObject>) getValue( FEDERATED_CATALOGUES_PROPERTY );
  }
}
