// $api.js: the helpers a page's script finds as $api.
var $api = {
    isArray: function (value) {
        return Object.prototype.toString.call(value) === '[object Array]';
    },
    jsonToStr: function (value) {
        return JSON.stringify(value);
    },
    strToJson: function (text) {
        return JSON.parse(text);
    }
};
