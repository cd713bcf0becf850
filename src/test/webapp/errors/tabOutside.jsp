<%@ taglib uri="/tabpanel" prefix="tab" %>
<tab:tab>T</tab:tab>
