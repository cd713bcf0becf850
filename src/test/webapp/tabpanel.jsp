<%@ taglib uri="/tabpanel" prefix="tab" %>
<tab:tabpanel id="t" activeColor="red" inactiveColor="blue">
<tab:panel><tab:tab activeBackgroundImage="on.png" inactiveBackgroundImage="off.png">A</tab:tab><tab:body>a</tab:body></tab:panel>
<tab:panel><tab:tab>B</tab:tab><tab:body>b</tab:body></tab:panel>
<tab:panel><tab:tab>C</tab:tab><tab:body>c</tab:body></tab:panel>
<tab:panel><tab:tab>D</tab:tab><tab:body>fourth</tab:body></tab:panel>
</tab:tabpanel>
