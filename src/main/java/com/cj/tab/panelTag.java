package com.cj.tab;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * <p>Funzione panelTag
 * <p>Classe panelTag
 *
 * <p>panelTag deve contenere al suo interno le due
 * informazioni base: tab e body per il pannello.
 * Il body può essere sia statico che contenuto in un file.
 * Il body è inviato tramite il tag <body> annidato in <panel>.
 * Il tab è modellato da tag annidati di ugual livello!
 *
 * panelTag funziona come indicato nello schema seguente:
 *
 *  <panel>
 *    [<tab>titolo del tab</tab>]     <--- OPZIONALE: tab come corpo
 *    [<body>html</body>]             <--- OPZIONALE: body come corpo
 *  </panel>
 *
 *
 * Struts permette di vincolare l'evento panel a condizioni
 *  logiche tramite "cond"
 *
 */
public class panelTag extends BodyTagSupport implements tabbedpanel
{

    /**
     * A panel without a class attribute gets DEFAULTPANELCLASS. dropData restores the same
     * default.
     */
    private String className=DEFAULTPANELCLASS;
    //flag
    private boolean enabled=true;
    private boolean selected=false;
    //script
    private String script=null;
    //struts
    private boolean cond=true;  //default true
    /**
     * Filled by the nested panelTabTag and panelBodyTag while this tag's body is evaluated, so
     * both are set before this tag's doAfterBody reads them.
     */
    PanelTab tab=null;
    PanelBody body=null;
    /**
     * Costruttore vuoto
     */
    public panelTag()
    {
    }

    /**
     * La funzione setClassName setta la className come passatagli dal tag.
     *
     * @param className  Class
     * @result           Void.
     */
    public void setClassName(String className)
    {
       this.className=className;
    }
    /**
     * La funzione getClassName restituisce la class passata al tag.
     *
     * @result        String className.
     */
    public String getClassName()
    {
        return className;
    }
    /**
     * La funzione setEnabled setta il tab in modalità abilitato.
     *
     * @param enabled  true
     * @result         Void.
     */
    public void setEnabled(boolean enabled)
    {
       this.enabled=enabled;
    }
    /**
     * La funzione getEnabled restituisce il flag enabled.
     *
     * @result       boolean enabled.
     */
    public boolean getEnabled()
    {
        return this.enabled;
    }
    /**
     * La funzione setSelected setta il tab in modalità selezionato.
     *
     * @param selected  true
     * @result          Void.
     */
    public void setSelected(boolean selected)
    {
       this.selected=selected;
    }
    /**
     * La funzione getSelected restituisce il flag selected.
     *
     * @result       boolean selected.
     */
    public boolean getSelected()
    {
        return this.selected;
    }
    /**
     * La funzione setTab setta il PanelTab contenuto nel pannello.
     *
     * @param tab  PanelTab
     * @result     Void.
     */
    public void setTab(PanelTab tab)
    {
       this.tab=tab;
    }
    /**
     * La funzione getTab restituisce la class PanelTab contenuta nel pannello.
     *
     * @result        PanelTab.
     */
    public PanelTab getTab()
    {
        return this.tab;
    }
    /**
     * La funzione setBody setta il PanelBody contenuto nel pannello.
     *
     * @param body   PanelBody
     * @result       Void.
     */
    public void setBody(PanelBody body)
    {
       this.body=body;
    }
    /**
     * La funzione getBody restituisce la class PanelBody contenuta nel pannello.
     *
     * @result        PanelBody.
     */
    public PanelBody getBody()
    {
        return this.body;
    }
    /**
     * La funzione setScript setta il valore del parametro
     * script che articola l'esecuzione di cose al selezionamento del tab
     * (es. "objid=theId,attributo=value, ecc.")
     *
     * @param script     Script
     * @result        Void.
     */
    public void setScript(String script)
    {
        this.script=script;
    }
    /**
     * La funzione getScript restituisce il valore del campo script.
     *
     * @result        String Script.
     */
    public String getScript()
    {
        return script;
    }
    /**
     * La funzione setCond setta la condizione per l'esecuzione
     *  di questo tag.
     *
     * @param cond       Boolean
     * @result       Void
     */
    public void setCond(boolean cond)
    {
        this.cond=cond;
    }
    /**
     * La funzione getCond restituisce il valore della condizione per l'esecuzione
     *  di questo tag.
     *
     * @result       boolean cond
     */
    public boolean getCond()
    {
        return this.cond;
    }

    /**
     * La funzione doAfterBody cerca di trovare l'ancestor e di aggiungervi
     * il panel.
     *
     * I dati si pongono in una istanza della classe Panel ed alla fine si tenta
     * di aggiungere questo a tabpanelTag proprio ancestor.
     */
    public int doAfterBody() throws JspException
    {
     // When cond is false, the whole panel is silently dropped. No ancestor, tab or body check is
     // made, and nothing reaches tabpanelTag.
     BodyContent bodyContent = getBodyContent();
     // struts condition
     if(cond)
     {
        // find the ancestor tabpanel
        tabpanelTag panelCompanion = (tabpanelTag)findAncestorWithClass(this,tabpanelTag.class);
        // The ancestor is required only when cond is true, so a disabled panel may appear outside
        // a tabpanel.
        if (panelCompanion == null)
        {
         throw new JspException("tabpanel: Could not find ancestor for Panel");
        }
        // Make a Panel.
        Panel plPanel = new Panel();
        // check on tab
        if(tab==null)
        {
         // Both a tab and a body are required. A panel missing either nested tag fails the page
         // instead of being added half built. The ancestor is checked first, then the tab, then
         // the body.
         throw new JspException("tabpanel: Could not find tab for Panel");
        }
        else
        {
         plPanel.setPanelTab(tab);
        }
        // check on body
        if(body==null)
        {
         throw new JspException("tabpanel: Could not find body for Panel");
        }
        else
        {
         plPanel.setPanelBody(body);
        }
        // className section
        plPanel.setClassName(className);
        // enabled section
        plPanel.setEnabled(this.enabled);
        // selected section
        plPanel.setSelected(this.selected);
        // script section
        if(script!=null)
        {
         plPanel.setScript(script);
        }
        // send panel to tabpanel tag
        panelCompanion.addPanel(plPanel);
     }
     // Discards whatever the nested tags wrote. Only the data passed through setTab and setBody
     // reaches the tabpanelTag.
     bodyContent.clearBody();
     return SKIP_BODY;
    }
    /**
     * La funzione doEndTag butta i dati nulli al metodo privato
     * dropData dopo di chè restituisce il valore di ritorno EVAL_PAGE.
     *
     * @return     Valore di EVAL_PAGE.
     */
    public int doEndTag()
    {
       dropData();
       return EVAL_PAGE;
    }
    /**
     * La funzione release butta i dati nulli al metodo privato
     * dropData.
     *
     * @result     Void.
     */
    public void release()
    {
       dropData();
    }
    /**
     * La funzione dropData rimette ai valori di default i campi interni al tag.
     *
     * Non opera in ingresso e si limita a reimpostare i campi.
     * Non restituisce valori.
     *
     * @result     Void.
     */
    private void dropData()
    {
     // tab and body return to null, so a reused instance cannot pass the tab and body checks with
     // the previous panel's parts.
     className=DEFAULTPANELCLASS;
     enabled=true;
     selected=false;
     tab=null;
     body=null;
     script=null;
     cond=true;
    }
}
