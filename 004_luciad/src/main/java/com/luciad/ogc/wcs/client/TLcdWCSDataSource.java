package com.luciad.ogc.wcs.client;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.luciad.model.ILcdDataSource;

import java.net.URI;
import java.util.Objects;

/**
 * <p>A {@link ILcdDataSource} for a WCS coverage.</p>
 *
 * @see TLcdWCSCoverageModelDecoder
 */
public final class TLcdWCSDataSource implements ILcdDataSource {

  private final URI uri;
  private final String coverageName;

  /**
   * Creates a new data source.
   *
   * If possible, the {@link DataSourceBuilder} should be used to create instances of this class.
   *
   * @param aUri The URI for this WCS
   * @param aCoverageName The coverage name for this WCS
   *
   * @throws NullPointerException if {@code aUri} or {@code aCoverageName} is {@code null}
   *
   *
   */
  @JsonCreator
  TLcdWCSDataSource(@JsonProperty("uri") URI aUri, @JsonProperty("coverageName") String aCoverageName) {
    // Both fields are mandatory, so equals, hashCode and getDescription never see null values.
    Objects.requireNonNull(aUri, "The URI for the WCS cannot be NULL.");
    Objects.requireNonNull(aCoverageName, "The CoverageName for the WCS cannot be NULL.");
    uri = aUri;
    coverageName = aCoverageName;
  }

  @Override
  @JsonIgnore
  public String getDescription() {
    // The description includes only the URI, so two coverages on the same server share it.
    return "WCS@" + uri;
  }

  /**
   * Get a new {@code DataSourceBuilder}
   *
   * @return the {@code DataSourceBuilder}
   *
   *
   */
  public static DataSourceBuilder newBuilder() {
    return new DataSourceBuilder();
  }

  /**
   * A mutable builder with the current state of this data source.
   *
   * @return A builder.
   */
  public DataSourceBuilder asBuilder() {
    // The builder starts from this instance's URI and coverage name. Changes to the builder do not
    // affect this instance.
    return newBuilder().withSource(this);
  }

  /**
   * @return The URI for this WCS.
   */
  public URI getURI() {
    return uri;
  }

  /**
   * @return The coverage name.
   */
  public String getCoverageName() {
    return coverageName;
  }

  @Override
  public String toString() {
    return "TLcdWCSDataSource{" +
           "" + uri +
           " / " + coverageName +
           " / }";
  }

  @Override
  public boolean equals(Object aO) {
    if (this == aO) {
      return true;
    }
    if (!(aO instanceof TLcdWCSDataSource)) {
      return false;
    }
    TLcdWCSDataSource that = (TLcdWCSDataSource) aO;
    return Objects.equals(uri, that.uri) &&
           Objects.equals(coverageName, that.coverageName);
  }

  @Override
  public int hashCode() {
    return Objects.hash(uri, coverageName);
  }
}
