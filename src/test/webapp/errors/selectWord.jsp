<%@ taglib uri="/tabpanel" prefix="tab" %>
<tab:selectPanel id="x">two</tab:selectPanel>
