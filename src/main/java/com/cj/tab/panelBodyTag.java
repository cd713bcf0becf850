package com.cj.tab;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

/**
 * <p>Funzione panelBody
 * <p>Classe panelBodyTag
 *
 *
 *
 * panelBodyTag funziona come indicato nello schema seguente:
 *
 *  <panel>
 *    <tab>title</tab>      <--- eventuale testo per tab
 *    <body>html</body>     <--- body con contenuto
 *  </panel>
 *
 */

public class panelBodyTag extends BodyTagSupport implements tabbedpanel
{
    /**
     * Null means the attribute was not given, and doAfterBody then leaves PanelBody's own
     * className and style untouched.
     */
    private String className=null;
    private String style=null;
    /**
     * When src is set, the tag's own body text is ignored and the output of the included resource
     * is used instead.
     */
    private String src=null;
    /**
    * Costruttore vuoto
    */
    public panelBodyTag()
    {
    }
    /**
    * La funzione setClassName setta la class come passatagli dal tag.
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
    * @result            String className.
    */
    public String getClassName()
    {
        return className;
    }
    /**
    * La funzione setStyle setta lo style come passatagli dal tag.
    *
    * @param style      Style
    * @result           Void.
    */
    public void setStyle(String style)
    {
       this.style=style;
    }
    /**
    * La funzione getStyle restituisce lo style passato al tag.
    *
    * @result            String style.
    */
    public String getStyle()
    {
        return style;
    }
    /**
    * La funzione setSrc setta il src (file) passato al tag.
    *
    * @param src        File
    * @result           Void.
    */
    public void setSrc(String src)
    {
        this.src=src;
    }
    /**
    * La funzione getSrc restituisce il src (file) passato al tag.
    *
    * @result            String src.
    */
    public String getSrc()
    {
        return src;
    }

    /**
    * La funzione doAfterBody raccoglie il contenuto del pannello.
    *
    * Se src non è definito legge quanto presente in BodyContent
    * all'interno del tag <panelBody>, altrimenti include il file
    * indicato in src. Se il contenuto manca restituisce stringa vuota.
    *
    * Successivamente cerca di trovare il tag ancestor (panel) ed
    * aggiunge ad esso quanto inviato dal tag panelBody.
    * Se non c'è l'ancestor allora si ha errore con JspException
    *
    * Si pulisce BodyContent e si restituisce SKIP_BODY.
    */
    public int doAfterBody() throws JspException
    {
     // Starts empty so that a missing body still yields "" before trim() is called.
     String content="";
     // Get the bodyContent
     //
     BodyContent bContent=null;
     //
     if(src==null)
     {
      //
      // getBodyContent().getString()
      //
      // Normally return the body content, but in the case of
      // an empty body content return the String.empty ""
      //
      bContent = getBodyContent();
      //
      if (bContent != null)
      {
       content=bContent.getString();
      }
     }
     else
     {
      //
      // - pushBody() to get a temp body
      // - pageCotext.include(fileName)
      // - popBody ==> Restore the old (enclosing) JspWriter
      //
      bContent = pageContext.pushBody();
      //
      try
      {
         // The include writes into the BodyContent just pushed, not into the page. popBody, below
         // or on failure, must follow to restore the enclosing writer.
         pageContext.include(src);
      }
      catch (Exception excp)
      {
         // Any failure of the include, whatever its type, is reported with the src value in the
         // message and the failure as its cause.
         pageContext.popBody();
         throw new JspException("tabPanel: Could not include file "+src, excp);
      }

      if (bContent != null)
      {
       content=bContent.getString();
      }
      //
      pageContext.popBody();
     }
     // find the ancestor panel
     panelTag panelCompanion = (panelTag)findAncestorWithClass(this,panelTag.class);
     // Must be nested inside a panel tag. The PanelBody is handed to it through setBody, so a
     // second body inside the same panel replaces the first.
     if (panelCompanion == null)
         throw new JspException("tabpanel: Could not find ancestor for Body");
     // Make a PanelBody.
     PanelBody plBody = new PanelBody();
     // add content
     plBody.setContent(content.trim());
     // others
     // class section
     if(className!=null)
          plBody.setClassName(className);
     // style section
     if(style!=null)
          plBody.setStyle(style);
     // send panel body to companion tag
     panelCompanion.setBody(plBody);
     // clear body content
     bContent.clearBody();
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
       // Called from both doEndTag and release, so a reused instance does not carry src, class or
       // style into the next panelBody.
       className=null;
       style=null;
       src=null;
    }
}
