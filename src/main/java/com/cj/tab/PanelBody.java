/*
 * Holds the content, class and style of one panel body, set through the setters in any order, and
 * turns them into HTML in getHtmlCode.
 */
package com.cj.tab;

/**
 * Data for one panel body, filled by panelBodyTag. The content is written inside the panel's div
 * by tabpanelTag.
 */
public class PanelBody
{
    //body
    private String content=null;
    //body attributes
    private String className=null;
    private String style=null;

    //content
    public void setContent(String content)
    {
        this.content=content;
    }
    //class
    public void setClassName(String className)
    {
        this.className=className;
    }
    //style
    public void setStyle(String style)
    {
        this.style=style;
    }
    /**
     * Never returns null: missing content becomes "". The content is wrapped in a div only when
     * a className or a style was given.
     */
    public String getHtmlCode()
    {
        String html=content;
        if(html==null)
            html="";
        // With neither attribute set the content comes back bare, so a plain body adds no extra
        // div around it.
        if(className==null && style==null)
            return html;
        StringBuffer buffer=new StringBuffer("<div");
        if(className!=null)
            buffer.append(" class=\""+className+"\"");
        if(style!=null)
            buffer.append(" style=\""+style+"\"");
        // Example: className c, style color:red and content styled give <div class="c"
        // style="color:red">styled</div>.
        buffer.append(">"+html+"</div>");
        return buffer.toString();
    }
}
