/*
 * An IOException that carries an integer code, such as KIND_ONE or KIND_TWO, readable through
 * getCode.
 */
package com.luciad.ogc.wfs;

import java.io.IOException;

class WfsErrorException
    extends IOException {

  public static final int KIND_ONE = 1;
  public static final int KIND_TWO = 2;

  private int code;

  public WfsErrorException(int aCode) {
    code = aCode;
  }

  public int getCode() {
    return code;
  }
}
