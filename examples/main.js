// the page's own script
var count = 0;
function onShow() { count++; }
