/*
 * Renders a tabbed panel from a JSP body tag, with at most three Panel objects supplied through
 * addPanel before the body ends. doAfterBody assembles all markup in one buffer. For each id, once
 * per page, that markup includes a JavaScript selection function and default CSS classes. It then
 * adds a container div, two image arrays, and a panel div and tab div for each panel, all keyed by
 * the tag's id and the panel's index. doEndTag and release clear all fields so the instance can be
 * reused.
 */
package com.cj.tab;

import java.util.Vector;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

public class tabpanelTag extends BodyTagSupport implements tabbedpanel {

	/**
	 * Prefix for the element ids, the select function name, the image array names and the page
	 * attribute key, so it must differ between panels on one page.
	 */
	private String id       = null;
	private String width    = null;
	private String height   = null;
	/**
	 * Text collected through setLastWish and written after the closing container div.
	 */
	private String lastWish = null;
	
	private String activeColor   = "#d3d3d3";
	private String inactiveColor = "#e8e8e8";
	
	/**
	 * Created on the first addPanel call. A null value means no panels were added, and only an
	 * empty container is written.
	 */
	private Vector panels = null;

	public tabpanelTag() { }
	
	public void setId(String value) { this.id = value; }
	public String getId() { return this.id; }
	
	public void setWidth(String value) { this.width = value; }
	public String getWidth() { return this.width; }
	
	public void setHeight(String value) { this.height = value; }
	public String getHeight() { return this.height; }
	
	public void setActiveColor(String value) { this.activeColor = value; }
	public String getActiveColor() { return this.activeColor; }
	
	public void setInactiveColor(String value) { this.inactiveColor = value; }
	public String getInactiveColor() { return this.inactiveColor; }
		
	/**
	 * The index a panel gets from the order of these calls becomes the suffix of its div ids. A
	 * fourth or later panel is not stored.
	 */
	public void addPanel(Panel panel) {
		if (panels == null) {
			panels = new Vector();
		}
		if (panels.size() < 3) {
			panels.addElement(panel);
		}
	}
	
	/**
	 * Repeated calls append rather than replace: "a" and then "b" yield "ab".
	 */
	public void setLastWish(String value) {
		if (this.lastWish == null) {
			this.lastWish = value;
		}
		else {
			this.lastWish += value;	
		}
	}
	public String getLastWish() { return this.lastWish; }

	/**
	 * Builds the whole output in a buffer, discards the evaluated body, and writes the buffer to
	 * the enclosing writer. Returning SKIP_BODY stops any further body evaluation.
	 */
	public int doAfterBody() throws JspException {
		
		BodyContent bc         = this.getBodyContent();
		JspWriter out          = bc.getEnclosingWriter();
		StringBuffer buffer    = new StringBuffer("");
		
		int counter = 0;
		
		// The page-scope mark keyed by id means the script and style blocks are written only for
		// the first tag with this id on a page. Later tags with the same id reuse that function.
		if (pageContext.getAttribute(TABBEDPANELMARK+this.id, pageContext.PAGE_SCOPE) == null) {
			
			pageContext.setAttribute(TABBEDPANELMARK+this.id, "1", pageContext.PAGE_SCOPE);
			
			buffer.append("\n<script language=\"JavaScript\" type=\"text/javascript\">\n");
			buffer.append("<!--\n");
			buffer.append("function cjselectTab");
			buffer.append(this.id);
			buffer.append("(n,pac,piac) {\n");
			buffer.append("var panelID='");
			buffer.append(this.id);
			buffer.append("';\n");
			if (panels == null) {
				buffer.append("var numDiv=0;\n");	
			}
			else {
				buffer.append("var numDiv="+panels.size()+";\n");
			}
			buffer.append("var panelDiv;\n");
			buffer.append("var tabDiv;\n");
			
			String script = null;
			
			if (panels != null) {
				for(int i=0; i<panels.size(); i++) {
					
					 // Each panel that has a script opens an "if (n==i) {script;} else {" branch,
					 // and counter records how many are open. With scripts on panels 0 and 2, only
					 // the script whose index equals n runs.
					 if ((script = ((Panel)panels.elementAt(i)).getScript()) != null) {
						 counter += 1;
						 buffer.append("if (n=="+i+") {\n");
						 buffer.append(script);
						 buffer.append(";}\n");
						 buffer.append("else {\n");
					 }
				}
				// Closes every else block opened above, so the generated braces balance.
				for(; counter>0; counter--) {
					buffer.append("}");
				}
			}

			// In the generated loop, the clicked tab n gets zIndex numDiv and every other tab gets
			// numDiv-i. With three panels and n=0, the z values are 3, 2 and 1.
			buffer.append("\nfor(var i=0; i<numDiv; i++) {\n");
			// Finds the panel and tab elements through whichever DOM lookup the browser provides:
			// layers, then all, then getElementById.
			buffer.append("if (document.layers) {\n");
			buffer.append("panelDiv=document.layers[panelID+'panel'+i];\n");
			buffer.append("tabDiv=document.layers[panelID+'tab'+i]; }\n");
			buffer.append("else\n");
			buffer.append("if (document.all) {\n");
			buffer.append("panelDiv=document.all[panelID+'panel'+i];\n");
			buffer.append("tabDiv=document.all[panelID+'tab'+i]; }\n");
			buffer.append("else\n");
			buffer.append("if (document.getElementById) {\n");
			buffer.append("panelDiv=document.getElementById(panelID+'panel'+i);\n");
			buffer.append("tabDiv=document.getElementById(panelID+'tab'+i); }\n");
			buffer.append("z=panelDiv.style.zIndex;\n");
			buffer.append("if (i==n) z=numDiv;\n");
			buffer.append("else z=(numDiv-i);\n");
			buffer.append("panelDiv.style.zIndex=z;\n");
			buffer.append("tabDiv.style.zIndex = z;\n");
			
			// pac and piac hold one image URL per panel. An empty string leaves the tab's
			// background image unchanged.
			buffer.append("if (pac[i]!='' && i==n) tabDiv.style.backgroundImage='url('+pac[i]+')';\n");
			buffer.append("if (piac[i]!='' && i!=n) tabDiv.style.backgroundImage='url('+piac[i]+')';\n");
	
			// Colour switching is generated only when both colours are non-null, so a null from
			// either setter turns it off.
			if (this.activeColor != null && this.inactiveColor != null) {
				buffer.append("if (i==n) tabDiv.style.backgroundColor='");
				buffer.append(this.activeColor);
				buffer.append("';\n");
				buffer.append("else      tabDiv.style.backgroundColor='");
				buffer.append(this.inactiveColor);
				buffer.append("';\n");
			}

			buffer.append("} }\n");
			buffer.append("//-->\n");
			buffer.append("</script>\n");
			
			// Default classes are named by constants from tabbedpanel. The panel's top of 28px
			// leaves room for the tab row above it.
			buffer.append("<style type=\"text/css\">\n");
			buffer.append("<!--\n");
			buffer.append(".");
			buffer.append(DEFAULTTABCLASS);
			buffer.append("{\n");
			buffer.append("position:absolute; cursor:pointer; font-weight:bold; text-align:center; border:1px;\n");
			buffer.append("border-color:#000000; border-style:outset; background-color:#d3d3d3; border-bottom-style:none;\n");
			buffer.append("margin:0px; }\n");
			
			buffer.append(".");
			buffer.append(DEFAULTPANELCLASS);
			buffer.append("{\n");
			buffer.append("position:absolute; border:1px; border-color:#000000; background-color:#d3d3d3; border-style:outset; left:0px;\n");
			buffer.append("top:28px; margin:0px; padding:6px; }\n");
			buffer.append("-->\n");
			buffer.append("</style>\n");			
		}
		
		// A relatively positioned container, so the absolutely positioned tabs and panels inside
		// it are placed against it.
		buffer.append("<div ");
		buffer.append("id=\"");
		buffer.append(this.id);
		buffer.append("\"");
		buffer.append(" style=\"background-color:transparent;position:relative;");
		buffer.append("width:");
		buffer.append(this.width);
		buffer.append(";");
		buffer.append("height:");
		buffer.append(this.height);
		buffer.append(";\">\n");
		
		if (panels != null) {
			// Gives the first panel the highest z-index, descending from there: 3, 2, 1 for three
			// panels. index ends at the last selected panel, or -1 if none is selected.
			int index = -1;
			for(int i=0; i<panels.size(); i++) {
				Panel panel = ((Panel)panels.elementAt(i));
				panel.setZIndex(panels.size()-i);
				if (panel.getSelected()) {
					index = i;
				}
			}
			// A selected panel other than the first swaps z-index with panel 0 to come on top. For
			// example, with three panels and index 2, panel 2 gets 3 and panel 0 gets 1.
			if (index > 0) {
				Panel panel = ((Panel)panels.elementAt(index));
				int ind     = panel.getZIndex();
				panel.setZIndex(((Panel)panels.elementAt(0)).getZIndex());
				((Panel)panels.elementAt(0)).setZIndex(ind);
			}

			for(int i=0; i<panels.size(); i++) {
				PanelTab pT = ((Panel)panels.elementAt(i)).getPanelTab();
				// Tabs are placed in order, so a tab without its own left offset (negative) is set
				// right after the tab just before it, which is already resolved: that tab's left,
				// plus its width, plus 1. The first tab defaults to 0. For the second tab, after a
				// first tab at 0 that is "80px" wide, the left offset is 0+80+1 = 81.
				if (pT.getLeft() < 0) {
					if (i == 0) {
						pT.setLeft(0);
					}
					else {
						PanelTab previousTab = ((Panel)panels.elementAt(i-1)).getPanelTab();
						pT.setLeft(previousTab.getLeft()+getInteger(previousTab.getWidth())+1);
					}
				}
			}

			// Array names carry the id, and each array position matches a panel index. These are
			// the arrays the onClick handlers pass to the select function.
			buffer.append("\n<script language=\"JavaScript\" type=\"text/javascript\">\n");
			buffer.append("var pac");
			buffer.append(this.id);
			buffer.append("=new Array(");
			for(int i=0; i<panels.size(); i++) {
				PanelTab pT = ((Panel)panels.elementAt(i)).getPanelTab();
				if (i != 0) {
					buffer.append(",");
				}
				if (pT.getActiveBackgroundImage() != null) {
					buffer.append("'");
					buffer.append(pT.getActiveBackgroundImage());
					buffer.append("'");
				}
				else {
					buffer.append("''");
				}
			}
			buffer.append(");\n");
			
			buffer.append("var piac");
			buffer.append(this.id);
			buffer.append("=new Array(");
			for(int i=0; i<panels.size(); i++) {
				PanelTab pT = ((Panel)panels.elementAt(i)).getPanelTab();
				if (i != 0) {
					buffer.append(",");
				}
				if (pT.getInactiveBackgroundImage() != null) {
					buffer.append("'");
					buffer.append(pT.getInactiveBackgroundImage());
					buffer.append("'");
				}
				else {
					buffer.append("''");
				}
			}
			buffer.append(");\n");	

			buffer.append("</script>\n");
			
			// The ids id+"panel"+i and id+"tab"+i are the names the generated script looks up.
			// Each tab shares its panel's z-index.
			for (int i=0; i<panels.size(); i++) {
				
				Panel panel    = ((Panel)panels.elementAt(i));
				PanelBody body = panel.getPanelBody();
				PanelTab  pT   = panel.getPanelTab();
				
				buffer.append("<div id=\"");
				buffer.append(this.id);
				buffer.append("panel"+i);
				buffer.append("\"");
				buffer.append(" class=\"");
				buffer.append(panel.getClassName());
				buffer.append("\"");
				buffer.append(" style=\"");
				buffer.append("width:");
				buffer.append(this.width);
				buffer.append(";");
				buffer.append("height:");
				buffer.append(this.height);
				buffer.append(";");
				buffer.append("z-index:"+panel.getZIndex());
				buffer.append(";\">\n");
				buffer.append(body.getHtmlCode());
				buffer.append("</div>\n");
				
				buffer.append("<div id=\"");
				buffer.append(this.id);
				buffer.append("tab"+i);
				buffer.append("\"");
				// A panel whose getEnabled is false gets no onClick, so clicking its tab selects
				// nothing.
				if (panel.getEnabled()) {
					buffer.append(" onClick=\"");
					buffer.append("cjselectTab");
					buffer.append(this.id);
					buffer.append("(" + i + ",pac");
					buffer.append(this.id);
					buffer.append(",piac");
					buffer.append(this.id);
					buffer.append(")\"");
				}
				if (pT.getTitle() != null) {
					buffer.append(" title=\"");
					buffer.append(pT.getTitle());
					buffer.append("\"");
				}
				buffer.append(" class=\"");
				buffer.append(pT.getClassName());
				buffer.append("\"");
				buffer.append(" style=\"");
				buffer.append("width:");
				buffer.append(pT.getWidth());
				buffer.append(";");
				buffer.append("height:");
				buffer.append(pT.getHeight());
				buffer.append(";");
				// left is always written in px from the computed offset. width and height are
				// written exactly as given.
				buffer.append("left:"+pT.getLeft());
				buffer.append("px;");
				buffer.append("z-index:"+panel.getZIndex());
				buffer.append(";\">\n");
				buffer.append(pT.getHtmlCode());
				buffer.append("</div>\n");		
			}
		}
		
		buffer.append("</div>");
		
		if (this.lastWish != null) {
			buffer.append("\n");
			buffer.append(lastWish);
			buffer.append("\n");
		}
		
		// Only the generated buffer reaches the page. Any exception thrown while printing is
		// reported as a JspException with a fixed message.
		bc.clearBody();
		try {
			out.print(buffer.toString());
		}
		catch (Exception ex) {
			throw new JspException("tabpanel: Could not write body");			
		}
		
		return BodyTag.SKIP_BODY;
	}
	
	/**
	 * Clears state after each use so the next tag invocation starts from the defaults.
	 */
	public int doEndTag() throws JspException { 
		
		this.dropData();
		
		return Tag.EVAL_PAGE;
	}
	
	public void release() {
		this.dropData();
	}
	
	/**
	 * Restores the same defaults as the field initialisers, including both colours.
	 */
	private void dropData() {

		this.id       = null;
		this.width    = null;
		this.height   = null;
		this.lastWish = null;

		this.activeColor   = "#d3d3d3";
		this.inactiveColor = "#e8e8e8";
	
		this.panels = null;
	}
	
	// Keeps only the digits of a size such as "120px" and reads them as a number
	private int getInteger(String value) {
		
		// Starting with "0" makes a value with no digits parse as 0, and "80px" becomes "080",
		// which is 80. Digits are joined from anywhere in the string, so "1.5em" gives 15. Too
		// many digits overflow int, and parseInt then throws NumberFormatException.
		StringBuffer buffer = new StringBuffer("0");
		
		for (int i=0; i<value.length(); i++) {
			char c = value.charAt(i);
			if (Character.isDigit(c))
				buffer.append(c);
		}
		return Integer.parseInt(buffer.toString());
	}
}
