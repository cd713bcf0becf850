included <%= 6*7 %>
