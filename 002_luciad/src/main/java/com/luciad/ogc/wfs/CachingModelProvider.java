/*
 * Supplies decoded models by source name, decoding each source with a decoder from the configured
 * factory and keeping the result in a cache keyed by that name. getModel ignores the request
 * context and goes through loadModel, which checks the cache first and asks the factory for a
 * decoder only on a miss. setModelDecoderFactory must be called before the first miss. Every
 * returned model, cached or fresh, is checked for a data model or featured descriptor.
 */
package com.luciad.ogc.wfs;

import com.luciad.model.ILcdDataModelDescriptor;
import com.luciad.model.ILcdModel;
import com.luciad.model.ILcdModelDecoder;
import com.luciad.ogc.common.ALcdRequestContext;
import com.luciad.ogc.common.ILcdOGCModelDecoderFactory;
import com.luciad.ogc.common.ILcdOGCModelProvider;
import com.luciad.util.ILcdFeaturedDescriptor;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.Hashtable;

class CachingModelProvider
    implements ILcdOGCModelProvider {

  private ILcdOGCModelDecoderFactory modelDecoderFactory;
  /**
   * Maps a source name to a SoftReference to its model or to the model itself, as
   * useSoftReferences decides. Reads and writes must use the same form, or the casts in
   * getCachedModel fail.
   */
  private Hashtable cache = new Hashtable();
  private boolean useSoftReferences = true;

  public ILcdOGCModelDecoderFactory getModelDecoderFactory() {
    return modelDecoderFactory;
  }

  public void setModelDecoderFactory( ILcdOGCModelDecoderFactory aModelDecoderFactory ) {
    modelDecoderFactory = aModelDecoderFactory;
  }

  public ILcdModel getModel( String aSourceName, ALcdRequestContext aRequestContext ) throws IOException {
    return loadModel( aSourceName );
  }

  private ILcdModel loadModel( String aFullSourceFileName ) throws IOException {
    ILcdModel model = getCachedModel( aFullSourceFileName );

    if ( model == null ) {
      ILcdModelDecoder decoder = modelDecoderFactory.createModelDecoder( aFullSourceFileName );

      if ( decoder != null ) {
        model = decodeAndCache( aFullSourceFileName, decoder );
      }
      else {
        throw new IOException( "Unsupported file format: " + aFullSourceFileName );
      }
    }

    if ( !( model.getModelDescriptor() instanceof ILcdDataModelDescriptor ) &&
         !( model.getModelDescriptor() instanceof ILcdFeaturedDescriptor ) ) {
      throw new IllegalArgumentException( aFullSourceFileName + " does not have an ILcdDataModelDescriptor!" );
    }
    return model;
  }

  public void removeFromCache( String aSourceName ) {
    cache.remove( aSourceName );
  }

  private ILcdModel getCachedModel( String aKey ) {
    if ( useSoftReferences ) {
      SoftReference soft_reference = (SoftReference) cache.get( aKey );
      // A cleared reference counts as a miss, so a model the garbage collector has reclaimed is
      // decoded again and its entry replaced.
      return soft_reference == null ? null : (ILcdModel) soft_reference.get();
    }
    else {
      return (ILcdModel) cache.get( aKey );
    }
  }

  private synchronized ILcdModel decodeAndCache( String aSourceName, ILcdModelDecoder aModelDecoder ) throws IOException {
    ILcdModel model = aModelDecoder.decode( aSourceName );
    Object value = ( useSoftReferences ? (Object) new SoftReference( model ) : model );
    cache.put( aSourceName, value );

    return model;
  }

}
