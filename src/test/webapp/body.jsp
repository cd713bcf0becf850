<%@ taglib uri="/tabpanel" prefix="tab" %>
<tab:tabpanel id="b">
<tab:panel><tab:tab>A</tab:tab><tab:body>
  inline text  </tab:body></tab:panel>
<tab:panel><tab:tab>B</tab:tab><tab:body src="included.jsp"> </tab:body></tab:panel>
<tab:panel><tab:tab>C</tab:tab><tab:body className="c" style="color:red">styled</tab:body></tab:panel>
</tab:tabpanel>
