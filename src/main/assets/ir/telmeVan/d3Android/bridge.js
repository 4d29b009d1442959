// The page's side of the web-message bridge: the app posts a Message::Connection with a port,
// then Message::Function calls on that port; each answer is a Message::FunctionResult with the
// call's uuid.
(function () {
    var functions = {
        setData: function (params) {
            window.treeMap.setData(params.data, params.options);
            return null;
        },
        onBackPressed: function () {
            return window.treeMap.onBackPressed();
        }
    };

    function post(port, messageType, data) {
        port.postMessage(JSON.stringify({ messageType: messageType, data: data }));
    }

    window.onmessage = function (message) {
        var connection = JSON.parse(message.data);
        if (connection.messageType !== "Message::Connection") return;
        var port = message.ports[0];
        port.onmessage = function (event) {
            var request = JSON.parse(event.data);
            if (request.messageType !== "Message::Function") return;
            var data = request.data;
            var fn = functions[data.fn];
            if (!fn) {
                post(port, "Message::FatalError", { fn: data.fn, uuid: data.uuid, message: data.fn + " is not found" });
                return;
            }
            try {
                post(port, "Message::FunctionResult", { fn: data.fn, uuid: data.uuid, result: fn(data.params || {}) });
            } catch (e) {
                post(port, "Message::FatalError", { fn: data.fn, uuid: data.uuid, message: String(e && e.stack || e) });
            }
        };
    };
})();
