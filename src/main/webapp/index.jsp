<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/tabpanel" prefix="tab" %>
<html>
<head><title>Tabbed panel example</title></head>
<body>
<p id="status">Pick a tab.</p>
<tab:tabpanel id="demo" width="400px" height="150px">
  <tab:panel>
    <tab:tab title="The first tab">First</tab:tab>
    <tab:body>A plain panel with its body written inline.</tab:body>
  </tab:panel>
  <tab:panel selected="true" script="document.getElementById('status').innerHTML='Second tab chosen.'">
    <tab:tab>Second</tab:tab>
    <tab:body src="fragment.html"> </tab:body>
  </tab:panel>
  <tab:panel enabled="false">
    <tab:tab>Third</tab:tab>
    <tab:body className="note" style="color:#808080;">This panel is disabled: its tab cannot be clicked.</tab:body>
  </tab:panel>
  <tab:selectPanel>2</tab:selectPanel>
</tab:tabpanel>
</body>
</html>
