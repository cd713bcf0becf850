<%@ taglib uri="/tabpanel" prefix="tab" %>
<tab:tabpanel id="p">
<tab:panel enabled="false"><tab:tab>A</tab:tab><tab:body>a</tab:body></tab:panel>
<tab:panel cond="false"><tab:tab>B</tab:tab><tab:body>hidden</tab:body></tab:panel>
<tab:panel script="chosen()"><tab:tab>C</tab:tab><tab:body>c</tab:body></tab:panel>
</tab:tabpanel>
