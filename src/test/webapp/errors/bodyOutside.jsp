<%@ taglib uri="/tabpanel" prefix="tab" %>
<tab:body>B</tab:body>
