package com.cj.tab;

/**
 * Interfaccia delle costanti per i tab
 *
 *
 */
public interface tabbedpanel
{
    // TABBEDPANEL marker
    String TABBEDPANELMARK="tbbdpnlmrkcj2005";
    // default class for tabs
    String DEFAULTTABCLASS="cjdflttbcls";
    // default class for panels
    String DEFAULTPANELCLASS="cjdfltpnlclss";
    // DEFAULT HEIGHT FOR TABS
    String DEFAULT_HEIGHT="30px";
    // DEFAULT WIDTH FOR TABS
    String DEFAULT_WIDTH="90px";
}
