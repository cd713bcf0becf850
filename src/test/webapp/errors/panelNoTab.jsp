<%@ taglib uri="/tabpanel" prefix="tab" %>
<tab:tabpanel id="e"><tab:panel><tab:body>b</tab:body></tab:panel></tab:tabpanel>
