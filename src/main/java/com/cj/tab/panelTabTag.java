package com.cj.tab;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * <p>Funzione panelTab
 * <p>Classe panelTabTag
 *
 *
 *
 * panelTabTag funziona come indicato nello schema seguente:
 *
 *  <panel>
 *    <tab>tabcontent</tab>     <--- contenuto intero (non solo body)
 *  </panel>
 *
 */
public class panelTabTag extends BodyTagSupport implements tabbedpanel
{
    /**
     * Defaults come from tabbedpanel, so a tab without attributes still gets a class and a size of
     * 90px by 30px. dropData restores these same values.
     */
    private String className=tabbedpanel.DEFAULTTABCLASS;
    private String width=tabbedpanel.DEFAULT_WIDTH;
    private String height=tabbedpanel.DEFAULT_HEIGHT;
    private String title=null;
    /**
     * -1 means no explicit horizontal position. It is passed to PanelTab unchanged.
     */
    private int left=-1;
    private String activeBackgroundImage=null;
    private String inactiveBackgroundImage=null;
    /**
    * Costruttore vuoto
    */
    public panelTabTag()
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
    * La funzione setWidth setta la eventuale width definita nel tag.
    *
    * @param width           String
    * @result                Void
    */
    public void setWidth(String width)
    {
        this.width=width;
    }
    /**
    * La funzione getWidth restituisce la width definita nel tag.
    *
    * @result        String width.
    */
    public String getWidth()
    {
        return width;
    }
    /**
    * La funzione setHeight setta la eventuale height definita nel tag.
    *
    * @param height          String
    * @result                Void
    */
    public void setHeight(String height)
    {
        this.height=height;
    }
    /**
    * La funzione getHeight restituisce la height definita nel tag.
    *
    * @result        String height.
    */
    public String getHeight()
    {
        return height;
    }
    /**
    * La funzione setLeft setta la posizione orizzontale del tab.
    *
    * @param left            Integer
    * @result                Void
    */
    public void setLeft(int left)
    {
        this.left=left;
    }
    /**
    * La funzione getLeft restituisce la posizione orizzontale tab.
    *
    * @result        int left.
    */
    public int getLeft()
    {
        return left;
    }
    /**
    * La funzione setTitle setta la eventuale title definita nel tag.
    *
    * @param title          String
    * @result                Void
    */
    public void setTitle(String title)
    {
        this.title=title;
    }
    /**
    * La funzione getTitle restituisce la title definita nel tag.
    *
    * @result        String title.
    */
    public String getTitle()
    {
        return title;
    }
    /**
     * La funzione setActiveBackgroundImage setta il nome del file
     *  per l'immagine del background attivo passatogli dal tag.
     *
     * @param activeBackgroundImage  File
     * @result
     */
    public void setActiveBackgroundImage(String activeBackgroundImage)
    {
        this.activeBackgroundImage = activeBackgroundImage;
    }
    /**
     * La funzione getActiveBackgroundImage restituisce il nome del file
     *  per l'immagine del background attivo passatogli dal tag.
     *
     * @result
     */
    public String getActiveBackgroundImage()
    {
        return (activeBackgroundImage);
    }
    /**
     * La funzione setInactiveBackgroundImage setta il nome del file
     *  per l'immagine del background inattivo passatogli dal tag.
     *
     * @param inactiveBackgroundImage  File
     * @result
     */
    public void setInactiveBackgroundImage(String inactiveBackgroundImage)
    {
        this.inactiveBackgroundImage = inactiveBackgroundImage;
    }
    /**
     * La funzione getInactiveBackgroundImage restituisce il nome del file
     *  per l'immagine del background inattivo passatogli dal tag.
     *
     * @result
     */
    public String getInactiveBackgroundImage()
    {
        return (inactiveBackgroundImage);
    }

    /**
    * La funzione doAfterBody cerca di trovare l'ancestor e di aggiungervi
    * il contenuto del tab .
    *
    * Tenta di recuperare la body del Tag e la scrive.
    *
    * Successivamente cerca di trovare il tag ancestor (panel) ed
    * aggiunge ad esso quanto inviato dal tag panelTab.
    * Se non c'è l'ancestor allora si ha errore con JspException
    *
    * Si pulisce BodyContent e si restituisce SKIP_BODY.
    */
    public int doAfterBody() throws JspException
    {
     // Get the bodyContent
     BodyContent bodyContent = getBodyContent();
     // Starts empty so that a null BodyContent still gives "" before trim().
     String content="";
     if (bodyContent != null)
     {
      // The whole body is taken, surrounding whitespace included. It is trimmed before being
      // stored in the PanelTab.
      content = bodyContent.getString();
     }
     // find the ancestor panel
     panelTag panelCompanion = (panelTag)findAncestorWithClass(this,panelTag.class);
     // Must be nested inside a panel tag. The PanelTab goes to it through setTab, so a second tab
     // inside the same panel replaces the earlier one.
     if (panelCompanion == null)
     {
        throw new JspException("tabpanel: Could not find ancestor for Tab");
     }
     // Make a PanelTab.
     PanelTab panelTab = new PanelTab();
     // add content
     panelTab.setContent(content.trim());
     // others
     // className section
     panelTab.setClassName(className);
     // width section
     panelTab.setWidth(width);
     // height section
     panelTab.setHeight(height);
     // left
     panelTab.setLeft(left);
     // title section
     if(title!=null)
     {
       // className, width, height and left are always copied. Title and images are copied only
       // when given, so otherwise PanelTab keeps its null.
       panelTab.setTitle(title);
     }
     // active background image
     if(activeBackgroundImage!=null)
     {
       panelTab.setActiveBackgroundImage(activeBackgroundImage);
     }
     // inactive background image
     if(inactiveBackgroundImage!=null)
     {
       panelTab.setInactiveBackgroundImage(inactiveBackgroundImage);
     }
     // send panel to companion tag
     panelCompanion.setTab(panelTab);
     // clear body content
     bodyContent.clearBody();
     // return....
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
       // Resetting after each use keeps a reused instance from carrying the previous tab's
       // attributes into the next one.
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
     // Must stay identical to the field initialisers. If the two differ, the first use of an
     // instance and later reuses would produce different tabs.
     className=tabbedpanel.DEFAULTTABCLASS;
     width=tabbedpanel.DEFAULT_WIDTH;
     height=tabbedpanel.DEFAULT_HEIGHT;
     title=null;
     left=-1;
     activeBackgroundImage=null;
     inactiveBackgroundImage=null;
    }
}
