package com.cj.tab;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * <p>Funzione selectPanel
 * <p>Classe selectPanelTag
 *
 * All'interno del body il numero n (a partire da 1) indica
 * quale tab selezionare; allo script viene passato n-1.
 * Quindi 0 è la prima tab.
 *
 * selectPanelTag funziona come indicato nello schema seguente:
 *
 * <link .. />
 * <script .. />
 * ...
 *
 * <selectPanel>n°selectPanel</selectPanel>
 *
 * Si possono definire anche con id per indicare puntualmente
 * di quale tabbedpanel si tratti. In questo caso ovviamente
 * non va nidificato dentro al tabpanelTag.
 *
 */
public class selectPanelTag extends BodyTagSupport implements tabbedpanel
{
    private String id=null;
    // script ?
    private boolean script=false;  //non scrive script
    /**
    * Costruttore vuoto
    */
    public selectPanelTag()
    {
    }
    /**
    * La funzione setId setta l'id del tabbedpanel come passatogli dal tag.
    *
    * @param id  Id     ES <script id="tabid"...> e riferimento a selectPanel .. --->  tabid
    * @result    Void.
    */
    public void setId(String id)
    {
        this.id=id;
    }
    /**
    * La funzione getId restituisce l'id passato al tag.
    *
    * @result     String id.
    */
    public String getId()
    {
        return this.id;
    }
    /**
     * La funzione setScript setta la condizione per l'esecuzione
     *  dello script.
     *
     * @param script       Boolean
     * @result       Void
     */
    public void setScript(boolean script)
    {
        this.script=script;
    }
    /**
     * La funzione getScript restituisce il valore della condizione per l'esecuzione
     *  dello script.
     *
     * @result       boolean script
     */
    public boolean getScript()
    {
        return this.script;
    }
    /**
     * La funzione doAfterBody cerca di trovare l'ancestor e di aggiungervi
     * il tag .
     */
    public int doAfterBody() throws JspException
    {
     BodyContent bodyContent = getBodyContent();
     // get panel number
     String panelText="1";
     if (bodyContent != null)
     {
      panelText=bodyContent.getString().trim();
     }
     // converte string in int
     int panel=0;
     try
     {
      panel= Integer.parseInt(panelText);
     }
     catch(Exception ec)
     {
      throw new JspException("selectPanel: invalid number");
     }
     // The number is 1-based: zero and negatives are rejected, and the generated call receives
     // panel-1.
     if(panel<=0)
     {
      throw new JspException("selectPanel: invalid number");
     }
     // find the ancestor panel
     tabpanelTag panelCompanion = (tabpanelTag)findAncestorWithClass(this,tabpanelTag.class);
     // an id is needed, either from the tag or from the ancestor
     if(panelCompanion==null && this.id==null)
     {
      // An id is needed, either from this tag or from an enclosing tabpanel.
      throw new JspException("selectPanel: could not get tabPanel id");
     }
     // clear body con
     bodyContent.clearBody();
     // write select panell js after script go
     StringBuffer lwBuffer=new StringBuffer("");
     if(panelCompanion!=null)
     {
       // When nested, the call always gets its own script element, because it is handed to
       // tabpanelTag instead of being written in place.
       script=true;
     }
     if(script)
     {
      lwBuffer.append("\n<script language=\"JavaScript\">\n");
     }
     // get id
     String idCompn;
     if(this.id!=null)
     {
      // An explicit id takes precedence over the id of an enclosing tabpanel.
      idCompn=this.id;
     }
     else
     {
      idCompn=panelCompanion.getId();
     }
     // For example, id "t1" with body 3 gives cjselectTabt1(2,pact1,piact1); and these names must
     // match the ones defined for the same id.
     String pactab="pac"+idCompn;
     String pinactab="piac"+idCompn;
     lwBuffer.append("cjselectTab"+idCompn+"("+(panel-1)+","+pactab+","+pinactab+");");
     if(script)
     {
      lwBuffer.append("</script>\n");
     }
     // Standalone, the call is written straight to the enclosing writer at this point of the page.
     // When nested, it is passed to tabpanelTag through setLastWish.
     if(panelCompanion==null)
     {
      JspWriter out = bodyContent.getEnclosingWriter();
      try
      {
        out.print(lwBuffer.toString());
      }
      catch(Exception ee)
      {
         throw new JspException("selectPanel: could not write body");
      }
     }
     else
     {
      panelCompanion.setLastWish(lwBuffer.toString());
     }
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
    * La funzione dropData rimette a null i valori interni al tag.
    *
    * Non opera in ingresso e si limita a rimettere i campi a null.
    * Non restituisce valori.
    *
    * @result     Void.
    */
    private void dropData()
    {
       id=null;
       // Resets script, so a value forced to true during a nested use does not carry over to a
       // standalone reuse.
       script=false;
    }
}
