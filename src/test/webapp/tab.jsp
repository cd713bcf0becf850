<%@ taglib uri="/tabpanel" prefix="tab" %>
<tab:tabpanel id="a">
<tab:panel><tab:tab title="First">A</tab:tab><tab:body>a</tab:body></tab:panel>
<tab:panel><tab:tab>B</tab:tab><tab:body>b</tab:body></tab:panel>
<tab:panel><tab:tab>C</tab:tab><tab:body>c</tab:body></tab:panel>
</tab:tabpanel>
<tab:tabpanel id="b">
<tab:panel><tab:tab>A</tab:tab><tab:body>a</tab:body></tab:panel>
<tab:panel><tab:tab width="120px">B</tab:tab><tab:body>b</tab:body></tab:panel>
<tab:panel><tab:tab>C</tab:tab><tab:body>c</tab:body></tab:panel>
</tab:tabpanel>
