// Draws the market map: tiles grouped by industry, area from size, colour from the colour bands,
// label and value text; tapping a group zooms into it and back leaves the zoom.
(function () {
    var HEADER = 16;
    var DEFAULT_COLOR = "#414554";
    var state = { data: null, options: null, zoomed: null };

    // A band holds v when v lies between to (lower) and from (upper), each end in or out by type:
    // <lower>_<upper>.
    function inBand(range, v) {
        var parts = String(range.type).split("_");
        var lowIn = parts[0] === "INCLUSIVE";
        var highIn = parts[1] === "INCLUSIVE";
        var aboveLow = lowIn ? v >= range.to : v > range.to;
        var belowHigh = highIn ? v <= range.from : v < range.from;
        return aboveLow && belowHigh;
    }

    // The first band that holds the value gives the colour; none, or no value, gives the default.
    function colorOf(value, ranges) {
        if (value === null || value === undefined || isNaN(value)) return DEFAULT_COLOR;
        for (var i = 0; i < (ranges || []).length; i++) {
            if (inBand(ranges[i], value)) return ranges[i].color;
        }
        return DEFAULT_COLOR;
    }

    function formatValue(v) {
        if (v === null || v === undefined || isNaN(v)) return "";
        return Number(v).toLocaleString("fa-IR", { maximumFractionDigits: 2 });
    }

    function draw() {
        var root = document.getElementById("map");
        root.innerHTML = "";
        if (!state.data) return;
        var width = window.innerWidth, height = window.innerHeight;
        var source = state.zoomed ? { label: state.data.label, children: [state.zoomed] } : state.data;
        var hierarchy = d3.hierarchy(source, function (d) { return d.children; })
            .sum(function (d) { return d.children ? 0 : Math.abs(d.size || 0); })
            .sort(function (a, b) { return b.value - a.value; });
        d3.treemap()
            .tile(d3.treemapSquarify)
            .size([width, height])
            .paddingTop(function (d) { return d.depth === 1 ? HEADER : 0; })
            .paddingInner(1)
            .round(true)(hierarchy);

        var maxFont = (state.options && state.options.numberColors) || 16;
        var ranges = state.options ? state.options.colorRanges : [];
        var svg = d3.select(root).append("svg").attr("width", width).attr("height", height);

        var groups = svg.selectAll("g.group").data(hierarchy.children || []).enter().append("g")
            .attr("class", "group")
            .on("click", function (event, d) {
                if (!state.zoomed) { state.zoomed = d.data; draw(); }
            });
        groups.append("text").attr("class", "group-title")
            .attr("x", function (d) { return d.x1 - 4; })
            .attr("y", function (d) { return d.y0 + HEADER - 4; })
            .attr("text-anchor", "end")
            .style("font-size", "11px")
            .text(function (d) { return d.x1 - d.x0 > 30 ? d.data.label : ""; });

        var tiles = groups.selectAll("g.tile").data(function (d) { return d.leaves(); }).enter().append("g")
            .attr("class", "tile")
            .attr("transform", function (d) { return "translate(" + d.x0 + "," + d.y0 + ")"; });
        tiles.append("rect")
            .attr("width", function (d) { return Math.max(0, d.x1 - d.x0); })
            .attr("height", function (d) { return Math.max(0, d.y1 - d.y0); })
            .attr("fill", function (d) { return colorOf(d.data.color, ranges); });
        tiles.each(function (d) {
            var w = d.x1 - d.x0, h = d.y1 - d.y0;
            var font = Math.min(maxFont, Math.floor(Math.min(w / 4, h / 3)));
            if (font < 6) return;
            var g = d3.select(this);
            g.append("text").attr("class", "tile-label")
                .attr("x", w / 2).attr("y", h / 2)
                .style("font-size", font + "px")
                .text(d.data.label);
            g.append("text").attr("class", "tile-value")
                .attr("x", w / 2).attr("y", h / 2 + font)
                .style("font-size", Math.max(6, font - 2) + "px")
                .text(formatValue(d.data.labelValue));
        });
    }

    window.treeMap = {
        setData: function (data, options) {
            state.data = data;
            state.options = options;
            if (state.zoomed) {
                var label = state.zoomed.label;
                state.zoomed = (data.children || []).filter(function (c) { return c.label === label; })[0] || null;
            }
            draw();
        },
        // Returns true when the back was used here, to leave the zoomed group.
        onBackPressed: function () {
            if (state.zoomed) { state.zoomed = null; draw(); return true; }
            return false;
        },
        colorOf: colorOf
    };
    window.addEventListener("resize", draw);
})();
