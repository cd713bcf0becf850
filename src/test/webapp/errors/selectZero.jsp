<%@ taglib uri="/tabpanel" prefix="tab" %>
<tab:selectPanel id="x">0</tab:selectPanel>
