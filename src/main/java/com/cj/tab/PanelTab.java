/*
 * Carries one tab's data: its markup, width and height as text, class name, title, horizontal
 * position and two background image names. panelTabTag.doAfterBody fills it, always copying class,
 * width, height and left, so the defaults from tabbedpanel (for example "90px" and "30px") arrive
 * when the attributes are unset. Title and images are copied only when non-null.
 */
package com.cj.tab;

public class PanelTab
{
    //body
    private String content=null;
    //tab attributes
    private String width;
    private String height;
    private String className=null;
    private String title=null;
    /**
     * -1 is the value when no position is set, the same default panelTabTag uses for its left
     * attribute.
     */
    private int left=-1;
    //images
    private String activeBackgroundImage=null;
    private String inactiveBackgroundImage=null;

    /**
     * Repeats the field initializers, so a new tab has every text field null and left at -1.
     */
    public PanelTab()
    {
      //general attributes unset
      className=null;
      width=null;
      height=null;
      title=null;
      left=-1;
      //images
      activeBackgroundImage=null;
      inactiveBackgroundImage=null;
    }
    //content
    public void setContent(String content)
    {
        this.content=content;
    }
    public String getContent()
    {
        return this.content;
    }
    //width
    public void setWidth(String width)
    {
       this.width=width;
    }
    public String getWidth()
    {
        return this.width;
    }
    //height
    public void setHeight(String height)
    {
        this.height=height;
    }
    public String getHeight()
    {
        return height;
    }
    //class
    public void setClassName(String className)
    {
        this.className=className;
    }
    public String getClassName()
    {
        return this.className;
    }
    //left
    public void setLeft(int left)
    {
        this.left=left;
    }
    public int getLeft()
    {
        return this.left;
    }
    //title
    public void setTitle(String title)
    {
        this.title=title;
    }
    public String getTitle()
    {
        return this.title;
    }
    public String getHtmlCode()
    {
        // Returns content unchanged, except that null content (setContent never called, or called
        // with null) becomes "".
        String html=content;
        if(html==null)
            html="";
        return html;
    }
    //active background image
    public void setActiveBackgroundImage(String activeBackgroundImage)
    {
        this.activeBackgroundImage=activeBackgroundImage;
    }
    public String getActiveBackgroundImage()
    {
        return activeBackgroundImage;
    }
    //inactive background image
    public void setInactiveBackgroundImage(String inactiveBackgroundImage)
    {
        this.inactiveBackgroundImage=inactiveBackgroundImage;
    }
    public String getInactiveBackgroundImage()
    {
        return inactiveBackgroundImage;
    }
}
