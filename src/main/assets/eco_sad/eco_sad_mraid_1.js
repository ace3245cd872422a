// The offer page's MRAID bridge: the calls an ad page makes, handed to the app's Android object.
(function () {
    var listeners = {};
    window.mraid = {
        getVersion: function () { return "1.0"; },
        getState: function () { return "default"; },
        isViewable: function () { return true; },
        addEventListener: function (event, listener) { (listeners[event] = listeners[event] || []).push(listener); },
        removeEventListener: function (event, listener) {
            listeners[event] = (listeners[event] || []).filter(function (l) { return l !== listener; });
        },
        open: function (url) { window.location.href = url; },
        close: function () { Android.needClose(""); }
    };
    document.addEventListener("DOMContentLoaded", function () {
        (listeners.ready || []).forEach(function (listener) { listener(); });
    });
})();
