<%@ taglib uri="/tabpanel" prefix="tab" %>
<tab:tabpanel id="e"><tab:panel><tab:tab>T</tab:tab><tab:body src="missing.jsp"> </tab:body></tab:panel></tab:tabpanel>
