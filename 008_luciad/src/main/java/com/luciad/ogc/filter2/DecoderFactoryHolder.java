/*
 * Keeps one shared AnyDecoderFactory in a package-visible static field.
 */
package com.luciad.ogc.filter2;

import com.luciad.internal.ogc.util.decoder.DecoderFactory;

@Deprecated
class DecoderFactoryHolder {

  static DecoderFactory factory = new AnyDecoderFactory();
}
