<%@ taglib uri="/tabpanel" prefix="tab" %>
<tab:tabpanel id="e"><tab:panel><tab:tab>T</tab:tab></tab:panel></tab:tabpanel>
