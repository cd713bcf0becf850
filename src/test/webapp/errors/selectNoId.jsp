<%@ taglib uri="/tabpanel" prefix="tab" %>
<tab:selectPanel>1</tab:selectPanel>
