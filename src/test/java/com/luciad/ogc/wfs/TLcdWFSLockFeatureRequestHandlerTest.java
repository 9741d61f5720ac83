package com.luciad.ogc.wfs;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * LockFeature and GetFeatureWithLock on the sample cities with locking enabled.
 */
public class TLcdWFSLockFeatureRequestHandlerTest {

  @Test
  public void lockAllThenSome() throws Exception {
    WfsServerFixture wfs = new WfsServerFixture("wfs.enableLocking", "true");
    String first = wfs.get("SERVICE", "WFS", "REQUEST", "LockFeature", "VERSION", "1.1.0", "TYPENAME", "City", "FEATUREID", "City.6").body();
    assertTrue(first, first.matches("(?s).*<wfs:LockId>[0-9A-F]+</wfs:LockId><wfs:FeaturesLocked><ogc:FeatureId fid=\"City.6\"/></wfs:FeaturesLocked>.*"));

    // ALL: City.6 is locked already, so nothing is locked
    String all = wfs.get("SERVICE", "WFS", "REQUEST", "GetFeatureWithLock", "VERSION", "1.1.0", "TYPENAME", "City").body();
    assertTrue(all, all.contains("ExceptionReport") && all.contains("Lock failed"));

    // SOME (XML request): the other six are locked, City.6 is reported as not locked
    String some = wfs.post("<wfs:LockFeature xmlns:wfs=\"http://www.opengis.net/wfs\" service=\"WFS\" version=\"1.1.0\"" +
                           " lockAction=\"SOME\"><wfs:Lock typeName=\"City\"/></wfs:LockFeature>").body();
    assertTrue(some, some.contains("<ogc:FeatureId fid=\"City.7\"/></wfs:FeaturesLocked>"));
    assertTrue(some, some.contains("<wfs:FeaturesNotLocked><ogc:FeatureId fid=\"City.6\"/></wfs:FeaturesNotLocked>"));
  }

  @Test
  public void getFeatureWithLockReturnsTheLockId() throws Exception {
    WfsServerFixture wfs = new WfsServerFixture("wfs.enableLocking", "true");
    String body = wfs.get("SERVICE", "WFS", "REQUEST", "GetFeatureWithLock", "VERSION", "1.1.0", "TYPENAME", "City", "FEATUREID", "City.2").body();
    assertTrue(body, body.matches("(?s)<\\?xml.*<wfs:FeatureCollection [^>]*lockId=\"[0-9A-F]+\".*gml:id=\"City.2\".*"));

    // SOME (WFS 2.0 XML request): with City.6 locked, the other cities are returned and locked
    wfs = new WfsServerFixture("wfs.enableLocking", "true", "wfs.supportedVersions", "2.0.0,1.1.0,1.0.0");
    wfs.get("SERVICE", "WFS", "REQUEST", "LockFeature", "VERSION", "1.1.0", "TYPENAME", "City", "FEATUREID", "City.6");
    body = wfs.post("<wfs:GetFeatureWithLock xmlns:wfs=\"http://www.opengis.net/wfs/2.0\" service=\"WFS\" version=\"2.0.0\"" +
                    " lockAction=\"SOME\"><wfs:Query typeNames=\"City\"/></wfs:GetFeatureWithLock>").body();
    assertTrue(body, body.contains("lockId=") && body.contains("City.7") && !body.contains("City.6"));
  }
}
