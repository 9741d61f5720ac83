package com.luciad.ogc.wfs.client;

import com.luciad.internal.stubs.ogcserver.TLinStandInOGCServer;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.util.List;

/**
 * Test rule: the stand-in OGC server on a free port, serving a copy of the WFS test documents of
 * the given versions (src/test/resources/com/luciad/ogc/wfs/client/data/wfs/&lt;version&gt;); the server
 * writes its own address for "${serverURL}" in them.
 */
class WFSStandInServer extends ExternalResource {

  static final String DATA = "/com/luciad/ogc/wfs/client/data/wfs/";
  static final String[] FILES = {
      "GetCapabilities.xml", "DescribeFeatureType_app_City.xsd", "GetFeature_app_City.xml",
      "GetFeature_app_Town.se.xml", "GetFeatureWithLock_app_City.xml", "LockFeature.xml", "Transaction.xml"
  };

  private final String[] fVersions;
  private final TemporaryFolder fFolder = new TemporaryFolder();
  private TLinStandInOGCServer fServer;

  WFSStandInServer( String... aVersions ) {
    fVersions = aVersions;
  }

  @Override
  protected void before() throws Throwable {
    fFolder.create();
    fServer = new TLinStandInOGCServer( 0, fFolder.getRoot() );
    for ( String version : fVersions ) {
      for ( String file : FILES ) {
        copy( version + "/" + file, version + "/" + file );
      }
    }
  }

  @Override
  protected void after() {
    fServer.stop();
    fFolder.delete();
  }

  /**
   * Copies a test document into the server's wfs folder.
   */
  void copy( String aResource, String aTarget ) throws IOException {
    try ( InputStream in = WFSStandInServer.class.getResourceAsStream( DATA + aResource ) ) {
      File target = new File( fFolder.getRoot(), "wfs/" + aTarget );
      target.getParentFile().mkdirs();
      Files.copy( in, target.toPath() );
    }
  }

  URI getURI() {
    return URI.create( fServer.getBaseURL() + "/wfs" );
  }

  List<TLinStandInOGCServer.ReceivedRequest> getRequests() {
    return fServer.getRequests();
  }

  TLinStandInOGCServer.ReceivedRequest getLastRequest() {
    List<TLinStandInOGCServer.ReceivedRequest> requests = fServer.getRequests();
    return requests.get( requests.size() - 1 );
  }
}
