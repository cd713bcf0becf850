/*
 * Starts one embedded Jetty server for the whole class, serves the JSP pages from it, fetches them
 * over HTTP and checks the generated HTML with plain string and regex matching. Each test reads a
 * page through get and checks it with count, assertFind or assertTrue. Error pages are checked
 * through assertError, which reads the error response body. The server must be started before any
 * test and is stopped once after all of them.
 */
package com.cj.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Pattern;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.resource.ResourceCollection;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Renders the example page and small test pages in embedded Jetty and reads the HTML.
 */
public class TagsTest
{
    private static Server server;

    @BeforeClass
    public static void start() throws Exception
    {
        // Port 0 lets the system pick a free port, which get reads back from the connector.
        server=new Server(0);
        // Adds annotation scanning to the server's default configuration list, placed before
        // jetty-web.xml processing, so the web application's annotations and container
        // initializers are handled when it starts.
        Configuration.ClassList.setServerDefault(server).addBefore(
            "org.eclipse.jetty.webapp.JettyWebXmlConfiguration",
            "org.eclipse.jetty.annotations.AnnotationConfiguration");
        WebAppContext context=new WebAppContext();
        context.setContextPath("/");
        // Pages are looked up in both directories under one root, so the example page and the test
        // pages share the context path; the paths are relative to the working directory, so the
        // tests must run from the project root.
        context.setBaseResource(new ResourceCollection(new String[] {"src/main/webapp", "src/test/webapp"}));
        server.setHandler(context);
        server.start();
    }

    @AfterClass
    public static void stop() throws Exception
    {
        server.stop();
    }

    // the page's HTML, or the error page's
    private static String get(String page) throws Exception
    {
        int port=((ServerConnector)server.getConnectors()[0]).getLocalPort();
        HttpURLConnection connection=(HttpURLConnection)new URL("http://127.0.0.1:"+port+"/"+page).openConnection();
        // Statuses of 400 and up are read from the error stream, so assertError sees the error
        // page text rather than an exception.
        InputStream in=connection.getResponseCode()<400 ? connection.getInputStream() : connection.getErrorStream();
        try (Scanner scanner=new Scanner(in, "UTF-8"))
        {
            // The \A delimiter makes the whole stream one token; an empty body gives "" instead of
            // failing in next.
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }

    // how often the text stands in the page
    private static int count(String html, String text)
    {
        // Pattern.quote keeps characters such as ( literal, and limit -1 keeps trailing empty
        // pieces: "abab" split on "b" gives three pieces, so the count is 2, where dropping the
        // trailing piece would give 1.
        return html.split(Pattern.quote(text), -1).length-1;
    }

    private static void assertFind(String html, String regex)
    {
        // find accepts a match anywhere in the page; the failure message carries the whole page.
        assertTrue(regex+" in\n"+html, Pattern.compile(regex).matcher(html).find());
    }

    private static void assertError(String page, String message) throws Exception
    {
        String html=get("errors/"+page);
        // The message must match the thrown JspException text exactly, including its case.
        assertTrue(page+" gives\n"+html, html.contains("JspException: "+message));
    }

    @Test
    public void tabpanel() throws Exception
    {
        String html=get("");
        assertEquals(1, count(html, "function cjselectTabdemo(n,pac,piac)"));
        assertEquals(1, count(html, ".cjdflttbcls{"));
        assertEquals(1, count(html, ".cjdfltpnlclss{"));
        // the selected second panel swaps its z-index with the first
        assertFind(html, "id=\"demopanel0\"[^>]*z-index:2;");
        assertFind(html, "id=\"demopanel1\"[^>]*z-index:3;\">\n<p>This body comes from fragment.html");
        assertFind(html, "id=\"demopanel2\"[^>]*z-index:1;");
        assertEquals(3, count(html, "<div id=\"demotab"));

        html=get("tabpanel.jsp");
        assertTrue(html.contains("var numDiv=3;"));
        assertFind(html, "id=\"tpanel0\"[^>]*z-index:3;");
        assertFind(html, "id=\"tpanel1\"[^>]*z-index:2;");
        assertTrue(html.contains("if (i==n) tabDiv.style.backgroundColor='red';\nelse      tabDiv.style.backgroundColor='blue';"));
        assertTrue(html.contains("var pact=new Array('on.png','','');\nvar piact=new Array('off.png','','');"));
        assertFalse(html.contains("fourth"));
    }

    @Test
    public void panel() throws Exception
    {
        String html=get("panel.jsp");
        // the disabled first panel's tab has no onClick; the panel with cond false is left out
        assertTrue(html.contains("<div id=\"ptab0\" class="));
        assertTrue(html.contains("<div id=\"ptab1\" onClick=\"cjselectTabp(1,pacp,piacp)\""));
        assertFalse(html.contains("hidden"));
        assertTrue(html.contains("if (n==1) {\nchosen();}"));

        assertError("panelOutside.jsp", "tabpanel: Could not find ancestor for Panel");
        assertError("panelNoTab.jsp", "tabpanel: Could not find tab for Panel");
        assertError("panelNoBody.jsp", "tabpanel: Could not find body for Panel");
    }

    @Test
    public void tab() throws Exception
    {
        String html=get("tab.jsp");
        assertFind(html, "id=\"atab0\"[^>]* title=\"First\" class=\"cjdflttbcls\" style=\"width:90px;height:30px;left:0px;");
        // Each tab is placed after the 90px tab before it plus one pixel: 0, 91, 182.
        assertFind(html, "id=\"atab1\"[^>]*left:91px;");
        assertFind(html, "id=\"atab2\"[^>]*left:182px;");
        // placed after the 120px wide tab before it
        assertFind(html, "id=\"btab2\"[^>]*left:212px;");

        assertError("tabOutside.jsp", "tabpanel: Could not find ancestor for Tab");
    }

    @Test
    public void body() throws Exception
    {
        String html=get("body.jsp");
        // Each panel div is followed by a newline and then its body.
        assertFind(html, "id=\"bpanel0\"[^>]*>\ninline text</div>");
        assertFind(html, "id=\"bpanel1\"[^>]*>\nincluded 42</div>");
        // A body given a class and style is wrapped in a div of its own inside the panel div.
        assertFind(html, "id=\"bpanel2\"[^>]*>\n<div class=\"c\" style=\"color:red\">styled</div></div>");

        assertError("bodyOutside.jsp", "tabpanel: Could not find ancestor for Body");
        assertError("bodyMissingSrc.jsp", "tabPanel: Could not include file missing.jsp");
    }

    @Test
    public void selectPanel() throws Exception
    {
        // nested: the call follows the tabpanel in a script element of its own
        assertTrue(get("").contains("</div>\n\n<script language=\"JavaScript\">\ncjselectTabdemo(1,pacdemo,piacdemo);</script>"));
        String html=get("selectPanel.jsp");
        // The call for x stands on its own line inside a larger script, while the call for y gets
        // a script element to itself.
        assertTrue(html.contains("\ncjselectTabx(1,pacx,piacx);\n"));
        assertTrue(html.contains("<script language=\"JavaScript\">\ncjselectTaby(2,pacy,piacy);</script>"));

        // Zero and a non-numeric value both give the same error.
        assertError("selectZero.jsp", "selectPanel: invalid number");
        assertError("selectWord.jsp", "selectPanel: invalid number");
        assertError("selectNoId.jsp", "selectPanel: could not get tabPanel id");
    }
}
