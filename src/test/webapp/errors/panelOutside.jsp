<%@ taglib uri="/tabpanel" prefix="tab" %>
<tab:panel><tab:tab>T</tab:tab><tab:body>B</tab:body></tab:panel>
