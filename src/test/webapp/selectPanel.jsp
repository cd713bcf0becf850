<%@ taglib uri="/tabpanel" prefix="tab" %>
<tab:selectPanel id="x">2</tab:selectPanel>
<tab:selectPanel id="y" script="true">3</tab:selectPanel>
