/*
 * Stand-in for the core SDK class com.luciad.imaging.ALcdMultilevelImageMosaic, written from its callers in this project.
 */
package com.luciad.imaging;

import com.luciad.model.ILcdModelReference;
import com.luciad.shape.ILcdBounds;

import java.util.List;
import java.util.Objects;

/**
 * A set of image mosaics of the same area at several resolutions.
 */
public abstract class ALcdMultilevelImageMosaic extends ALcdImage {

  @Override
  public abstract Configuration getConfiguration();

  public abstract ALcdImageMosaic getLevel(int aLevel);

  public static class Configuration extends ALcdImage.Configuration {

    private final int fNumberOfLevels;
    private final ELcdLevelRelationship fLevelRelationship;

    private Configuration(Builder aBuilder) {
      super(aBuilder.fBounds, aBuilder.fImageReference, aBuilder.fSemantics);
      fNumberOfLevels = aBuilder.fNumberOfLevels;
      fLevelRelationship = aBuilder.fLevelRelationship;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public int getNumberOfLevels() {
      return fNumberOfLevels;
    }

    @Override
    public boolean equals(Object aObject) {
      if (!(aObject instanceof Configuration)) {
        return false;
      }
      Configuration that = (Configuration) aObject;
      return fNumberOfLevels == that.fNumberOfLevels && fLevelRelationship == that.fLevelRelationship
             && Objects.equals(getBounds(), that.getBounds()) && Objects.equals(getImageReference(), that.getImageReference())
             && getSemantics().equals(that.getSemantics());
    }

    @Override
    public int hashCode() {
      return Objects.hash(fNumberOfLevels, fLevelRelationship, getBounds(), getSemantics());
    }

    public static final class Builder {
      private int fNumberOfLevels = 1;
      private ILcdBounds fBounds;
      private ILcdModelReference fImageReference;
      private ELcdLevelRelationship fLevelRelationship = ELcdLevelRelationship.OVERVIEW;
      private List<? extends ALcdBandSemantics> fSemantics;

      private Builder() {
      }

      public Builder numberOfLevels(int aNumberOfLevels) {
        fNumberOfLevels = aNumberOfLevels;
        return this;
      }

      public Builder bounds(ILcdBounds aBounds) {
        fBounds = aBounds;
        return this;
      }

      public Builder imageReference(ILcdModelReference aReference) {
        fImageReference = aReference;
        return this;
      }

      public Builder levelRelationship(ELcdLevelRelationship aLevelRelationship) {
        fLevelRelationship = aLevelRelationship;
        return this;
      }

      public Builder semantics(List<? extends ALcdBandSemantics> aSemantics) {
        fSemantics = aSemantics;
        return this;
      }

      public Configuration build() {
        return new Configuration(this);
      }
    }
  }
}
