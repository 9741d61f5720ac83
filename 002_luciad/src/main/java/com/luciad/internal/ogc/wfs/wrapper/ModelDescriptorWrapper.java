/*
 * Narrows a model descriptor's feature list to the indices given at construction, translating
 * local feature positions to delegate indices and back; type, display and source names pass
 * straight through.
 */
package com.luciad.internal.ogc.wfs.wrapper;

import com.luciad.model.ILcdModelDescriptor;
import com.luciad.util.ILcdFeaturedDescriptor;

public class ModelDescriptorWrapper implements ILcdModelDescriptor, ILcdFeaturedDescriptor
{
  private ILcdModelDescriptor modelDescriptorDelegate;
  private ILcdFeaturedDescriptor featuredDescriptorDelegate;
  private int[] featureIndices;

  public ModelDescriptorWrapper( ILcdModelDescriptor aDelegate, int[] aFeatureIndices )
  {
    this.modelDescriptorDelegate = aDelegate;
    // aDelegate must implement both interfaces, otherwise construction fails with
    // ClassCastException.
    this.featuredDescriptorDelegate = (ILcdFeaturedDescriptor) aDelegate;
    this.featureIndices = aFeatureIndices;
  }

  public String getTypeName()
  {
    return modelDescriptorDelegate.getTypeName();
  }

  public String getDisplayName()
  {
    return modelDescriptorDelegate.getDisplayName();
  }

  public String getSourceName()
  {
    return modelDescriptorDelegate.getSourceName();
  }

  public int getFeatureCount()
  {
    return featureIndices.length;
  }

  public String getFeatureName( int aIndex )
  {
    return featuredDescriptorDelegate.getFeatureName( featureIndices[aIndex] );
  }

  public int getFeatureIndex( String aSourceName )
  {
    // Reverse lookup: with featureIndices {4, 1, 7}, a delegate index of 7 gives 2 and 3 gives -1;
    // the first match wins if an index repeats, and a delegate result of -1 stays -1 unless -1
    // itself is listed.
    int index = featuredDescriptorDelegate.getFeatureIndex( aSourceName );
    for ( int i = 0; i < featureIndices.length; i++ ) {
      if ( featureIndices[i] == index ) {
        return i;
      }
    }
    return -1;
  }

  public Class getFeatureClass( int aIndex )
  {
    return featuredDescriptorDelegate.getFeatureClass( featureIndices[aIndex] );
  }
}
