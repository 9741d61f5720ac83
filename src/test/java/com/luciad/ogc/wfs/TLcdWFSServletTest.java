package com.luciad.ogc.wfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.luciad.ogc.common.ServletMocks;
import com.luciad.ogc.wfs.sample.SampleWFSCommandDispatcherFactory;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.servlet.ServletException;

import org.junit.Test;

/**
 * The servlet start, as the container does it with the web.xml init-parameters. The licence
 * check refuses, and init fails with the servlet's licence message.
 */
public class TLcdWFSServletTest {

  @Test
  public void startIsRefusedByTheLicenceCheck() {
    Map<String, String> parameters = new LinkedHashMap<String, String>();
    parameters.put("wfs.command.dispatcher.factory.class", SampleWFSCommandDispatcherFactory.class.getName());
    parameters.put("wfs.enableLocking", "true");
    parameters.put("wfs.enableTransactions", "true");
    try {
      new TLcdWFSServlet().init(ServletMocks.servletConfig("wfs", parameters));
      fail("the licence check should refuse");
    } catch (ServletException e) {
      assertEquals("There seems to be an issue to retrieve a license. Please refer to the console or log files for more information.",
                   e.getMessage());
    }
  }
}
