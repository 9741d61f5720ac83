/*
 * Concrete GetRecordById request that only adds constructors, optionally passing a data type on to
 * ALcdCSWGetRecordByIdRequest.
 */
package com.luciad.ogc.csw.model;

import com.luciad.datamodel.TLcdDataType;

/**
 * A CSW GetRecordById request.
 */
public class TLcdCSWGetRecordByIdRequest extends ALcdCSWGetRecordByIdRequest {

  public TLcdCSWGetRecordByIdRequest() {
    super();
  }

  public TLcdCSWGetRecordByIdRequest(TLcdDataType aType) {
    super(aType);
  }
}
