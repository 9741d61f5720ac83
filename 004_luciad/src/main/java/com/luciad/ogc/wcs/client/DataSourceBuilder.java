package com.luciad.ogc.wcs.client;

import com.luciad.internal.io.url.QueryParser;

import java.net.URI;

/**
 * <p>Builder pattern helper class for building a {@link TLcdWCSDataSource}.</p>
 */
public class DataSourceBuilder {
  private URI uri = null;
  private String coverageName = null;

  /**
   * Package-private; instances are obtained elsewhere in this package.
   */
  DataSourceBuilder() {
  }

  /**
   * <p>Configure the base uri. If the provided uri contains a coverage name this name will be use for coverage name,
   * the coverage name can be overridden by invoking {@link #coverageName(String)}</p>
   * @param uri The base uri of the data source
   * @return This builder for chaining calls
   */
  public DataSourceBuilder uri(URI uri) {
    this.uri = uri;

    // "Data" takes priority over "Coverage". If the query has neither, a coverage name set earlier
    // is kept. If it has one, an earlier name is overwritten, so call coverageName after uri to
    // override.
    QueryParser parser = new QueryParser(uri.getQuery());
    String coverageName = parser.getParameter("Data");
    if (coverageName == null) {
      coverageName = parser.getParameter("Coverage");
    }
    if (coverageName != null) {
      coverageName(coverageName);
    }

    return this;
  }

  /**
   * <p>Configure the base uri. If the provided uri contains a coverage name this name will be used for coverage name,
   * the coverage name can be overridden by invoking {@link #coverageName(String)}</p>
   *
   * @param uri A string representation of the base uri of the data source
   * @return This builder for chaining calls
   */
  public DataSourceBuilder uri(String uri) {
    // URI.create throws IllegalArgumentException for a malformed string.
    return uri(URI.create(uri));
  }

  /**
   * <p>Configure the coverage name. If the provided uri contains a coverage name this name will be overwritten by the
   * name provided through this method</p>
   * @param coverageName The coverage name (mandatory)
   * @return This builder for chaining calls
   */
  public DataSourceBuilder coverageName(String coverageName) {
    this.coverageName = coverageName;
    return this;
  }

  /**
   * <p>Configure the builder to use the parameter of another data source</p>
   *
   * @param source The data source that should be used as example.
   * @return This builder for chaining calls
   */
  public DataSourceBuilder withSource(TLcdWCSDataSource source) {
    // The URI is applied first so the source's own coverage name replaces any name found in its
    // query. A null name here makes build() fail.
    uri(source.getURI());
    coverageName(source.getCoverageName());
    return this;
  }

  /**
   * <p>build a new instance of the {@link TLcdWCSDataSource} with the current configuration.</p>
   * @return A new wcs data source using the current configuration.
   */
  public TLcdWCSDataSource build() {
    // Both values are checked only here, not when they are set.
    if (uri == null) {
      throw new IllegalArgumentException("URI is mandatory when using " + TLcdWCSDataSource.class.getSimpleName() + "." + DataSourceBuilder.class.getSimpleName());
    }
    if (coverageName == null) {
      throw new IllegalArgumentException("CoverageName is mandatory when using " + TLcdWCSDataSource.class.getSimpleName() + "." + DataSourceBuilder.class.getSimpleName());
    }
    return new TLcdWCSDataSource(uri, coverageName);
  }
}
