/*
 * Holds one assembled panel: the PanelTab and PanelBody pair, its class name, enabled and selected
 * flags, script and z-index. panelTag.doAfterBody builds it, throws before building if the tab or
 * body is missing, and hands it to tabpanelTag.addPanel.
 */
package com.cj.tab;

public class Panel
{
    //companion
    private PanelTab panelTab;
    private PanelBody panelBody;
    //tabbedpanel class
    private String className=null;
    //status
    private boolean enabled=true;
    /**
     * Starts false, and panelTag copies its own selected flag, which also defaults to false.
     */
    private boolean selected=false;
    //script
    private String script;  //parsed script
    private int zIndex;
    //constructor
    public Panel()
    {
        // Tab and body stay null until set; a Panel built by panelTag always has both.
        this.panelTab=null;
        this.panelBody=null;
        // panelTag calls setScript only with a non-null script, so null here means no script was
        // given.
        this.script=null;
        // The z-index starts at 1 and only setZIndex changes it, so whoever collects the panels must
        // set it to stack them.
        this.zIndex=1;
    }
    public void setPanelTab(PanelTab panelTab)
    {
        this.panelTab=panelTab;
    }
    public PanelTab getPanelTab()
    {
        return panelTab;
    }

    public void setPanelBody(PanelBody panelBody)
    {
        this.panelBody=panelBody;
    }
    public PanelBody getPanelBody()
    {
        return this.panelBody;
    }
    public void setClassName(String className)
    {
        this.className=className;
    }
    public String getClassName()
    {
        return this.className;
    }
    public void setEnabled(boolean enabled)
    {
        this.enabled=enabled;
    }
    public boolean getEnabled()
    {
        return this.enabled;
    }
    public void setSelected(boolean selected)
    {
        this.selected=selected;
    }
    public boolean getSelected()
    {
        return this.selected;
    }
    public void setZIndex(int zIndex)
    {
        this.zIndex=zIndex;
    }
    public int getZIndex()
    {
        return this.zIndex;
    }
    public void setScript(String script)
    {
        this.script=script;
    }
    public String getScript()
    {
        return this.script;
    }
}
