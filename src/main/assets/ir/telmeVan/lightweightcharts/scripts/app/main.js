/*
 * Bridge between the app's chart view (Kotlin, over a web-message port) and the Lightweight
 * Charts library (4.x, scripts/lightweight-charts.standalone.production.js).
 * Adapted from the bridge of TradingView's lightweight-charts-android wrapper
 * (com.tradingview:lightweightcharts 3.8.0, assets scripts/app/main.js, lib/app/*),
 * Copyright TradingView, Inc., Apache License 2.0: the 4.x crosshair events (seriesData,
 * sourceEvent) and setCrosshairPosition/clearCrosshairPosition are added.
 */
(() => {
"use strict";
// lib/app/logger.js
class Logger {
    constructor() {
        this._level = "none"
    }

    setLevel(level) {
        this._level = level
    }

    d(...args) {
        if (this._getLevel() == 0) {
            console.debug(...args)
        }
    }

    w(...args) {
        if (this._getLevel() <= 1) {
            console.warning(...args)
        }
    }

    e(...args) {
        if (this._getLevel() <= 2) {
            console.error(...args)
        }
    }

    _getLevel() {
        switch(this._level) {
            case "debug":
                return 0
            case "warning":
                return 1
            case "error":
                return 2
            case "none":
                return 3
        }
        return 3
    }
}

const logger = new Logger()
// lib/app/function-manager.js



class FunctionManager {
    constructor(port) {
        this.functions = []
        this.port = port
        this.subscriptions = new Map()
    }

    registerFunction(functionName, functionRef) {
        if (!this.hasDuplicates(functionName)) {
            this.functions.push({name: functionName, functionRef: functionRef})
        } else {
            logger.e(`Function:${functionName} already registered`)
        }
    }

    registerSubscription(subscriptionName, subscribe, unsubscribe) {
        if (!this.hasDuplicates(subscriptionName)) {
            this.functions.push({name: subscriptionName, subscribe: subscribe, unsubscribe: unsubscribe })
        } else {
            logger.e(`Subscription:${subscriptionName} already registered`)
        }
    }

    call(data) {
        const fn = this.functions.find((value) => { return value.name === data.fn })

        if (fn === undefined) {
            this.throwFatalError(new Error(`${data.fn} is not found`), data)
            return
        }

        try {
            fn.functionRef(data, (result) => {
                this.port.postMessage(JSON.stringify({
                    messageType: "Message::FunctionResult",
                    data: {
                        fn: data.fn,
                        uuid: data.uuid,
                        result: result
                    }
                }))
            })
        } catch (e) {
            this.throwFatalError(e, data)
        }
    }

    subscribe(data) {
        const fn = this.functions.find((value) => { return value.name === data.fn })

        if (fn === undefined) {
            this.throwFatalError(new Error(`${data.fn} is not found`), data)
            return
        }

        let callback = (result) => {
            logger.d('subscription result', result)
            this.port.postMessage(JSON.stringify({
                messageType: "Message::SubscriptionResult",
                data: {
                    fn: data.fn,
                    uuid: data.uuid,
                    result: result
                }
            }))
        }
        const subscription = fn.subscribe(data, callback)
        this.subscriptions.set(data.uuid + data.fn, subscription)
    }

    unsubscribe(data) {
        const fn = this.functions.find((value) => { return value.name === data.fn })

        if (fn === undefined) {
            this.throwFatalError(new Error(`Function:${data.fn} is not found`), data)
            return
        }

        const id = data.uuid + data.fn
        const subscription = this.subscriptions.get(id)

        if (subscription === undefined) {
            this.throwFatalError(new Error(`Subscriber:${data.fn} with uuid:${data.uuid} is not found`), data)
            return
        }

        fn.unsubscribe(subscription)
        this.subscriptions.delete(id)

        this.port.postMessage(JSON.stringify({
            messageType: "Message::SubscriptionCancellationResult",
            data: {
                fn: data.fn,
                uuid: data.uuid
            }
        }))
    }

    throwFatalError(error, data) {
        logger.e(error.message)

        if (data === undefined) {
            data = {}
        }

        data.message = error.stack

        this.port.postMessage(JSON.stringify({
            messageType: "Message::FatalError",
            data: data
        }))
    }

    hasDuplicates(functionName) {
        let duplicatedValue = this.functions.find((value) => { return value.name === functionName })
        return undefined !== duplicatedValue
    }
}


// lib/app/plugin-manager.js


class PluginManager {
    constructor() {
        this.plugins = []
    }

    register(plugin, consumer) {
        logger.d("registration of plugin", plugin)
        const uuid = plugin.uuid
        const name = plugin.name
        const fileLink = plugin.file
        const configurationParams = plugin.configurationParams
        
        const foundPlugin = this.plugins.find((item) => item.uuid == uuid)
        if (foundPlugin) {
            consumer(foundPlugin.fn)
        } else {
            this.addPlugin(consumer, uuid, name, fileLink, configurationParams)
        }
    }

    getPlugin(fn) {
        return this.plugins.find((item) => item.fn == fn)
    }

    addPlugin(consumer, uuid, name, fileLink, configurationParams) {
        this.addScript(fileLink, () => {
            const pluginConfiguration = window[name]
            let fn = pluginConfiguration(configurationParams)
            if (name === "timeFormatter") {
                // 4.x hands time formatters the data's own time, a "yyyy-mm-dd" string here; the
                // plugin (written for 3.8) reads such a day as a business day {year, month, day}
                const format = fn
                fn = (time) => {
                    if (typeof time !== "string") return format(time)
                    const [year, month, day] = time.split("-").map(Number)
                    return format({ year: year, month: month, day: day })
                }
            }
            delete window[name]
            this.plugins.push({
                uuid: uuid,
                name: name, 
                file: fileLink,
                configurationParams: configurationParams,
                fn: fn
            })
            consumer(fn)
        })
    }

    addScript(file, onLoad) {
        var script = document.createElement('script')
        script.type = 'text/javascript'
        script.src = file
        script.async = false
        script.onload = onLoad
        document.getElementsByTagName('head')[0].appendChild(script)
    }
}
// lib/app/series/line-cache.js
class LineCache extends Map {
    
}
// lib/app/series/line-service.js




class LineService {

    /**
     * 
     * @param {ServiceLocator} locator 
     */
    constructor(locator) {
        this.functionManager = locator.resolve(FunctionManager.name);
        this.lineCache = locator.resolve(LineCache.name);
    }

    getLine(input, callback) {
        let line = this.lineCache.get(input.params.lineId);
        if (line === undefined) {
            const error = new Error(`PriceLine with uuid:${input.uuid} is not found`);
            this.functionManager.throwFatalError(error, input);
        } else {
            callback(line);
        }
    }
}
// lib/app/series/price-formatter.js



class PriceFormatterService {

    /**
     * 
     * @param {ServiceLocator} locator 
     */
    constructor(locator) {
        this.pluginManager = locator.resolve(PluginManager.name);
    }

    register(params, callback) {
        if (!params.options.priceFormat || !params.options.priceFormat.formatter) {
            callback(params);
            return;
        }

        const plugin = params.options.priceFormat.formatter;
        this.pluginManager.register(plugin, (fun) => {
            params.options.priceFormat.formatter = fun;
            callback(params);
        });
    }
}
// lib/app/series/series-cache.js
class SeriesCache extends Map {
    getKeyOfSeries(seriesObject) {
        for (let [key, value] of this.entries()) {
            if (Object.is(value, seriesObject)) {
                return key;
            }
        }
        throw new Error("Series is not found");
    }
}
// lib/app/series/series-creation.js





class SeriesCreationService {

    /**
     * 
     * @param {ServiceLocator} locator 
     */
    constructor(locator) {
        this.chart = locator.resolve("chart");
        this.seriesCache = locator.resolve(SeriesCache.name);
        this.functionManager = locator.resolve(FunctionManager.name);
        this.pluginManager = locator.resolve(PluginManager.name);
    }

    register() {
        this._seriesFunctions().forEach((method) => {
            this.functionManager.registerFunction(method.name, (input, resolve) => {
                this._registerPlugins(input.params, (params) => {
                    this._addSeries(input.uuid, method.invoke(params.options));
                    resolve(input.uuid);
                });
            });
        });
    }

    _registerAutoscaleInfoProvider(params, callback) {
        if (!params.options.autoscaleInfoProvider) {
            callback(params);
            return;
        }

        const plugin = params.options.autoscaleInfoProvider;
        this.pluginManager.register(plugin, (fun) => {
            params.options.autoscaleInfoProvider = fun;
            callback(params);
        });
    }

    _registerPriceFormatter(params, callback) {
        if (!params.options.priceFormat || !params.options.priceFormat.formatter) {
            callback(params);
            return;
        }

        const plugin = params.options.priceFormat.formatter;
        this.pluginManager.register(plugin, (fun) => {
            params.options.priceFormat.formatter = fun;
            callback(params);
        });
    }

    _registerPlugins(rawParams, callback) {
        this._registerAutoscaleInfoProvider(rawParams, (autoscaleParams) => {
            this._registerPriceFormatter(autoscaleParams, (params) => {
                callback(params);
            });
        });
    }

    _addSeries(uuid, series) {
        this.seriesCache.set(uuid, series);
    }

    _seriesFunctions() {
        return [
            new AddAreaSeries(this.chart),
            new AddLineSeries(this.chart),
            new AddBarSeries(this.chart),
            new AddCandlestickSeries(this.chart),
            new AddHistogramSeries(this.chart),
            new AddBaselineSeries(this.chart)
        ];
    }
}

class SeriesCreationMethod {
    constructor(name, invoke) {
        this.name = name;
        this.invoke = invoke;
    }
}

class AddAreaSeries extends SeriesCreationMethod {
    constructor(chart) {
        super("addAreaSeries", function(options) {
            return chart.addAreaSeries(options);
        })
    }
}

class AddLineSeries extends SeriesCreationMethod {
    constructor(chart) {
        super("addLineSeries", function(options) {
            return chart.addLineSeries(options);
        })
    }
}

class AddBarSeries extends SeriesCreationMethod {
    constructor(chart) {
        super("addBarSeries", function(options) {
            return chart.addBarSeries(options);
        })
    }
}

class AddCandlestickSeries extends SeriesCreationMethod {
    constructor(chart) {
        super("addCandlestickSeries", function(options) {
            return chart.addCandlestickSeries(options);
        })
    }
}

class AddHistogramSeries extends SeriesCreationMethod {
    constructor(chart) {
        super("addHistogramSeries", function(options) {
            return chart.addHistogramSeries(options);
        })
    }
}

class AddBaselineSeries extends SeriesCreationMethod {
    constructor(chart) {
        super("addBaselineSeries", function(options) {
            return chart.addBaselineSeries(options);
        })
    }
}
// lib/app/series/series-instance.js







class SeriesInstanceService {

    constructor(locator) {
        this.chart = locator.resolve("chart");
        this.seriesCache = locator.resolve(SeriesCache.name);
        this.functionManager = locator.resolve(FunctionManager.name);
        this.pluginManager = locator.resolve(PluginManager.name);
        this.lineCache = locator.resolve(LineCache.name);
        this.priceFormatterService = locator.resolve(PriceFormatterService.name);
        this.lineService = locator.resolve(LineService.name);
    }

    register() {
        this._seriesInstanceMethods().forEach((method) => {
            this.functionManager.registerFunction(method.name, (input, resolve) => {
                this._findSeries(input, (series) => {
                    method.invoke.bind({input: input})(series, input.params, resolve);
                });
            });
        });

        this._priceLineMethods().forEach((method) => {
            this.functionManager.registerFunction(method.name, (input, resolve) => {
                this.lineService.getLine(input, (line) => {
                    method.invoke.bind({input: input})(line, input.params, resolve);
                });
            });
        });
    }

    _seriesInstanceMethods() {
        return [
            new SetData(this.chart),
            new RemoveSeries(this.chart, this.seriesCache),
            new PriceToCoordinate(),
            new CoordinateToPrice(),
            new Options(),
            new SeriesType(),
            new ApplyOptions(this.priceFormatterService),
            new SetMarkers(),
            new CreatePriceLine(this.lineCache),
            new RemovePriceLine(this.lineService, this.lineCache),
            new Update()
        ];
    }

    _priceLineMethods() {
        return [
            new PriceLineOptions(),
            new PriceLineApplyOptions()
        ];
    }

    _findSeries(input, callback) {
        let series = this.seriesCache.get(input.params.seriesId)
        if (series === undefined) {
            this.functionManager.throwFatalError(new Error(`${seriesName} with uuid:${input.uuid} is not found`), input)
        } else {
            callback(series)
        }
    }
}

/**
 * ==============================================================
 * Methods of series instance
 * ==============================================================
 */
class SeriesInstanceMethod {
    constructor(name, invoke) {
        this.name = name;
        this.invoke = invoke;
    }
}

class SetData extends SeriesInstanceMethod {
    constructor(chart) {
        super("setSeries", function(series, params, resolve) {
            series.setData(params.data);
            // a visible range asked for before the chart had data (see SetVisibleRange)
            if (pendingVisibleRange !== null && params.data.length > 0) {
                const range = pendingVisibleRange;
                pendingVisibleRange = null;
                chart.timeScale().setVisibleRange(range);
            }
        });
    }
}

class RemoveSeries extends SeriesInstanceMethod {
    constructor(chart, seriesCache) {
        super("removeSeries", function(series, params, resolve) {
            seriesCache.delete(params.seriesId);
            chart.removeSeries(series);
            resolve();
        });
    }
}

class PriceToCoordinate extends SeriesInstanceMethod {
    constructor() {
        super("priceToCoordinate", function(series, params, resolve) {
            resolve(series.priceToCoordinate(params.price));
        });
    }
}

class CoordinateToPrice extends SeriesInstanceMethod {
    constructor() {
        super("coordinateToPrice", function(series, params, resolve) {
            resolve(series.coordinateToPrice(input.params.coordinate));
        });
    }
}

class Options extends SeriesInstanceMethod {
    constructor(pluginManager) {
        super("options", function(series, params, resolve) {
            let options = series.options();

            if (options.priceFormat.formatter !== undefined) {
                const formatter = options.priceFormat.formatter;
                options.priceFormat.formatter = pluginManager.getPlugin(formatter);
            }

            if (options.autoscaleInfoProvider !== undefined) {
                const autoscaleInfoProvider = options.autoscaleInfoProvider;
                options.autoscaleInfoProvider = pluginManager.getPlugin(autoscaleInfoProvider);
            }

            resolve(options);
        });
    }
}

class SeriesType extends SeriesInstanceMethod {
    constructor() {
        super("seriesType", function(series, params, resolve) {
            resolve(series.seriesType());
        });
    }
}

class ApplyOptions extends SeriesInstanceMethod {
    constructor(priceFormatterService) {
        super("applyOptions", function(series, params, resolve) {
            priceFormatterService.register(params, (paramsWithFormatter) => {
                series.applyOptions(paramsWithFormatter.options);
                resolve();
            });
        });
    }
}

class SetMarkers extends SeriesInstanceMethod {
    constructor() {
        super("setMarkers", function(series, params, resolve) {
            series.setMarkers(params.data);
        });
    }
}

class CreatePriceLine extends SeriesInstanceMethod {
    constructor(lineCache) {
        /**
         * {this} - raw input of method
         */
        super("createPriceLine", function(series, params, resolve) {
            let priceLine = series.createPriceLine(params.options);
            lineCache.set(this.input.uuid, priceLine);
        });
    }
}

class RemovePriceLine extends SeriesInstanceMethod {
    constructor(lineService, lineCache) {
        /**
         * {this} - raw input of method
         */
        super("removePriceLine", function(series, params, resolve) {
            lineService.getLine(this.input, (line) => {
                lineCache.delete(params.lineId);
                series.removePriceLine(line);
            });
        });
    }
}

class Update extends SeriesInstanceMethod {
    constructor() {
        super("update", function(series, params, resolve) {
            series.update(params.bar);
        });
    }
}

/**
 * ==============================================================
 * Methods of price line instance
 * ==============================================================
 */
class PriceLineInstanceMethod {
    constructor(name, invoke) {
        this.name = name;
        this.invoke = invoke;
    }
}

class PriceLineOptions extends PriceLineInstanceMethod {
    constructor() {
        super("priceLineOptions", function(line, params, resolve) {
            resolve(line.options());
        });
    }
}

class PriceLineApplyOptions extends PriceLineInstanceMethod {
    constructor() {
        super("priceLineApplyOptions", function(line, params, resolve) {
            line.applyOptions(params.options);
        });
    }
}
// lib/app/time-scale/tick-mark-formatter.js



class TickMarkFormatterService {

    /**
     * 
     * @param {ServiceLocator} locator 
     */
    constructor(locator) {
        this.pluginManager = locator.resolve(PluginManager.name);
    }

    register(params, onSuccess) {
        if (!params.options.tickMarkFormatter) {
            onSuccess(params);
            return;
        }

        const plugin = params.options.tickMarkFormatter;
        this.pluginManager.register(plugin, (fun) => {
            params.options.tickMarkFormatter = fun;
            onSuccess(params);
        });
    }
}
// lib/app/time-scale/time-scale-instance.js





class TimeScaleInstanceService {

    /**
     * 
     * @param {ServiceLocator} locator 
     */
    constructor(locator) {
        this.chart = locator.resolve("chart");

        /** @type {PluginManager} */
        this.pluginManager = locator.resolve(PluginManager.name);

        /** @type {FunctionManager} */
        this.functionManager = locator.resolve(FunctionManager.name);

        /** @type {TickMarkFormatterService} */
        this.tickMarkFormatter = locator.resolve(TickMarkFormatterService.name);
    }

    _timeScale() {
        return this.chart.timeScale();
    }

    _timeScaleInstanceMethods() {
        return [
            new ScrollPosition(),
            new ScrollToPosition(),
            new TimeScaleOptions(this.pluginManager),
            new TimeScaleApplyOptions(this.tickMarkFormatter),
            new ScrollToRealTime(),
            new GetVisibleRange(),
            new SetVisibleRange(),
            new ResetTimeScale(),
            new FitContent(),
            new TimeToCoordinate(),
            new CoordinateToTime(),
            new LogicalToCoordinate(),
            new CoordinateToLogical(),
            new Width(),
            new Height()
        ];
    }

    _timeScaleInstanceSusbcriptions() {
        return [
            new SubscribeVisibleTimeRangeChange(),
            new SubscribeSizeChange()
        ];
    }

    register() {
        this._timeScaleInstanceMethods().forEach((method) => {
            this.functionManager.registerFunction(method.name, (input, resolve) => {
                method.invoke(this._timeScale(), input.params, resolve);
            });
        });

        this._timeScaleInstanceSusbcriptions().forEach((subscription) => {
            this.functionManager.registerSubscription(
                subscription.name, 
                (input, callback) => {
                    return subscription.subscribe(this._timeScale(), callback);
                },
                (subscription) => {
                    subscription.unsubscribe(this._timeScale(), subscription);
                }
            );
        });
    }
}

class TimeScaleSubscription {
    constructor(name, subscribe, unsubscribe) {
        this.name = name;
        this.subscribe = subscribe;
        this.unsubscribe = unsubscribe;
    }
}

class TimeScaleMethod {
    constructor(name, invoke) {
        this.name = name;
        this.invoke = invoke;
    }
}

class TimeScaleMethodWithReturn extends TimeScaleMethod {
    constructor(name, invoke) {
        super(name, (timeScale, params, resolve) => {
            resolve(invoke(timeScale, params));
        });
    }
}

class ScrollPosition extends TimeScaleMethodWithReturn {
    constructor() {
        super("scrollPosition", (timeScale, params) => {
            return timeScale.scrollPosition();
        });
    }
}

class ScrollToPosition extends TimeScaleMethod {
    constructor() {
        super("scrollToPosition", (timeScale, params) => {
            timeScale.scrollToPosition(params.position, params.animated);
        });
    }
}

class TimeScaleOptions extends TimeScaleMethodWithReturn {
    constructor(pluginManager) {
        super("timeScaleOptions", (timeScale, params) => {
            const options = timeScale.options();
            if (options.tickMarkFormatter) {
                const fun = options.tickMarkFormatter;
                options.tickMarkFormatter = pluginManager.getPlugin(fun);
            }
            return options;
        });
    }
}

class TimeScaleApplyOptions extends TimeScaleMethod {
    /**
     * 
     * @param {TickMarkFormatterService} tickMarkFormatter 
     */
    constructor(tickMarkFormatter) {
        super("timeScaleApplyOptions", (timeScale, params) => {
            tickMarkFormatter.register(params, (paramsWithPlugin) => {
                timeScale.applyOptions(paramsWithPlugin.options);
            });
        })
    }
}

class ScrollToRealTime extends TimeScaleMethod {
    constructor() {
        super("scrollToRealTime", (timeScale, params) => {
            timeScale.scrollToRealTime();
        });
    }
}

class GetVisibleRange extends TimeScaleMethodWithReturn {
    constructor() {
        super("getVisibleRange", (timeScale, params) => {
            return timeScale.getVisibleRange();
        });
    }
}

// the library throws on a visible range set on a chart without data: such a range is kept here
// and applied by setSeries once the chart has data
let pendingVisibleRange = null;

class SetVisibleRange extends TimeScaleMethod {
    constructor() {
        super("setVisibleRange", (timeScale, params) => {
            const series = [...Locator.resolve(SeriesCache.name).values()];
            pendingVisibleRange = series.some((item) => item.data().length > 0) ? null : params.range;
            if (pendingVisibleRange === null) {
                timeScale.setVisibleRange(params.range);
            }
        });
    }
}

class ResetTimeScale extends TimeScaleMethod {
    constructor() {
        super("resetTimeScale", (timeScale, params) => {
            timeScale.resetTimeScale();
        });
    }
}

class FitContent extends TimeScaleMethod {
    constructor() {
        super("fitContent", (timeScale, params) => {
            timeScale.fitContent();
        });
    }
}

class TimeToCoordinate extends TimeScaleMethodWithReturn {
    constructor() {
        super("timeToCoordinate", (timeScale, params) => {
            return timeScale.timeToCoordinate(params.time);
        });
    }
}

class CoordinateToTime extends TimeScaleMethodWithReturn {
    constructor() {
        super("coordinateToTime", (timeScale, params) => {
            return timeScale.coordinateToTime(params.x);
        });
    }
}

class LogicalToCoordinate extends TimeScaleMethodWithReturn {
    constructor() {
        super("logicalToCoordinate", (timeScale, params) => {
            return timeScale.logicalToCoordinate(params.logical);
        });
    }
}

class CoordinateToLogical extends TimeScaleMethodWithReturn {
    constructor() {
        super("coordinateToLogical", (timeScale, params) => {
            return timeScale.coordinateToLogical(params.x);
        });
    }
}

class Width extends TimeScaleMethodWithReturn {
    constructor() {
        super("timeScaleWidth", (timeScale, params) => {
            return timeScale.width();
        });
    }
}

class Height extends TimeScaleMethodWithReturn {
    constructor() {
        super("timeScaleHeight", (timeScale, params) => {
            return timeScale.height();
        });
    }
}

class SubscribeVisibleTimeRangeChange extends TimeScaleSubscription {
    constructor() {
        super(
            "subscribeVisibleTimeRangeChange", 
            (timeScale, callback) => {
                timeScale.subscribeVisibleTimeRangeChange(callback);
                return callback;
            },
            (timeScale, subscription) => {
                timeScale.unsubscribeVisibleTimeRangeChange(subscription);
            }
        );
    }
}

class SubscribeSizeChange extends TimeScaleSubscription {
    constructor() {
        super(
            "subscribeTimeScaleSizeChange",
            (timeScale, callback) => {
                const subcription = (width, height) => {
                    callback({width: width, height: height});
                };
                timeScale.subscribeSizeChange(subcription);
                return subcription;
            },
            (timeScale, subscription) => {
                timeScale.unsubscribeSizeChange(subscription);
            }
        );
    }
}
// lib/app/time-scale/time-scale-function-manager.js



class TimeScaleFunctionManager {

    /**
     * 
     * @param {ServiceLocator} locator
     */
    constructor(locator) {
        /** @type {TimeScaleInstanceService} */
        this.timeScaleInstanceService = locator.resolve(TimeScaleInstanceService.name);
    }

    register() {
        this.timeScaleInstanceService.register();
    }
}

// lib/app/service-locator/locator-component.js














function initLocator(functionManager, pluginManager, chart) {
    new LocatorComponent().init(functionManager, pluginManager, chart);
}

class LocatorComponent {
    
    init(functionManager, pluginManager, chart) {
        Locator.register(FunctionManager.name, () => functionManager);
        Locator.register(PluginManager.name, () => pluginManager);
        Locator.register("chart", () => chart);

        
        this.registerLineCache();
        this.registerLineService();
        this.registerSeriesCache();

        this.registerSeriesFunctionManager();

        this.registerSeriesCreationService();
        this.registerSeriesInstanceService();
    
        this.registerPriceFormatterService();

        this.registerTimeScaleFunctionManager();
        this.registerTimeScaleInstanceService();
        this.registerTickMarkFormatterService();
    }

    registerLineCache() {
        Locator.register(LineCache.name, () => new LineCache());
    }

    registerLineService() {
        Locator.register(LineService.name, () => new LineService(Locator));
    }

    registerSeriesCache() {
        Locator.register(SeriesCache.name, () => new SeriesCache());
    }

    registerSeriesFunctionManager() {
        Locator.register(SeriesFunctionManager.name, () => new SeriesFunctionManager(Locator));
    }

    registerSeriesCreationService() {
        Locator.register(SeriesCreationService.name, () => new SeriesCreationService(Locator));
    }

    registerSeriesInstanceService() {
        Locator.register(SeriesInstanceService.name, () => new SeriesInstanceService(Locator));
    }
    
    registerPriceFormatterService() {
        Locator.register(PriceFormatterService.name, () => new PriceFormatterService(Locator));
    }

    registerTimeScaleFunctionManager() {
        Locator.register(TimeScaleFunctionManager.name,  () => new TimeScaleFunctionManager(Locator));
    }

    registerTimeScaleInstanceService() {
        Locator.register(TimeScaleInstanceService.name, () => new TimeScaleInstanceService(Locator));
    }

    registerTickMarkFormatterService() {
        Locator.register(TickMarkFormatterService.name, () => new TickMarkFormatterService(Locator));
    }
}
// lib/app/service-locator/locator.js
class ServiceLocator {
    constructor() {
        this._containers = {};
    }

    register(key, lazyContainer) {
        if (this._containers.hasOwnProperty(key)) {
            throw new Error("Key registered already");
        }

        this._containers[key] = new ContainerWrapper(lazyContainer);
    }

    resolve(key) {
        if (!this._containers.hasOwnProperty(key)) {
            throw new Error(`Container for ${key} is not exists`);
        }
        return this._containers[key].resolve();
    }
}

class ContainerWrapper {
    constructor(container) {
        this.container = container;
    }

    resolve() {
        if (!this.instance) {
            this.instance = this.container();
        }
        return this.instance;
    }
}

const Locator = new ServiceLocator();


// lib/app/series/series-function-manager.js







class SeriesFunctionManager {

    /**
     * 
     * @param {ServiceLocator} locator 
     */
    constructor(locator) {
        /** @type {SeriesCache} */
        this.seriesCache = locator.resolve(SeriesCache.name);
        this.functionManager = locator.resolve(FunctionManager.name);
        this.seriesCreationService = locator.resolve(SeriesCreationService.name);
        this.seriesInstanceService = locator.resolve(SeriesInstanceService.name);
    }

    register() {
        this.seriesCreationService.register();
        this.seriesInstanceService.register();
    }

    getSeriesId(seriesObject, input) {
        try {
            return this.seriesCache.getKeyOfSeries(seriesObject);
        } catch(e) {
            this.functionManager.throwFatalError(new Error(`Series id is not found`), input);

            return undefined;
        }
    }
}

// lib/app/subscriptions-function-manager.js


class SubscriptionsFunctionManager {

    constructor(chart, functionManager, seriesFunctionManager) {
        this.chart = chart
        this.functionManager = functionManager
        this.seriesFunctionManager = seriesFunctionManager
    }

    register() {
        this.functionManager.registerSubscription(
            "subscribeOnClick",
            (input, callback) => {
                try {
                    const subscription = (params) => {
                        callback(this.mouseEventParams(params, input))
                    }
                    this.chart.subscribeClick(subscription)
                    logger.d("subscribeOnChartClicked successful")
                    return subscription
                } catch (error) {
                    logger.e('subscribeOnClick has been failed', error)
                    return null
                }
            },
            (subscription) => {
                try {
                    this.chart.unsubscribeClick(subscription)
                    logger.d("unsubscribeOnChartClicked successful")
                } catch (error) {
                    logger.e('unsubscribeOnClick has been failed', error)
                }
            }
        )

        this.functionManager.registerSubscription(
            "subscribeCrosshairMove",
            (input, callback) => {
                try {
                    const subscription = (params) => {
                        callback(this.mouseEventParams(params, input))
                    }
                    this.chart.subscribeCrosshairMove(subscription)
                    logger.d("subscribeCrosshairMove successful")
                    return subscription
                } catch (error) {
                    logger.e('subscribeCrosshairMove has been failed', error)
                    return null
                }
            },
            (subscription) => {
                try {
                    this.chart.unsubscribeCrosshairMove(subscription)
                    logger.d("unsubscribeCrosshairMove successful")
                } catch (error) {
                    logger.e('unsubscribeCrosshairMove has been failed', error)
                }
            }
        )
    }

    // 4.x: seriesData is a Map of series to their data item; sent as [{id, prices}] like the
    // wrapper's seriesPrices, prices being the value or the bar's open/high/low/close
    mouseEventParams(params, input) {
        let seriesData = []
        if (params.seriesData) {
            params.seriesData.forEach((value, key) => {
                const prices = value.value !== undefined ? value.value
                    : { open: value.open, high: value.high, low: value.low, close: value.close }
                seriesData.push({ id: this.seriesFunctionManager.getSeriesId(key, input), prices: prices })
            })
        }
        const sourceEvent = params.sourceEvent
            ? { clientX: params.sourceEvent.clientX, clientY: params.sourceEvent.clientY }
            : undefined
        return { time: params.time, point: params.point, seriesData: seriesData, sourceEvent: sourceEvent }
    }

}

// lib/app/price-scale-function-manager.js


class PriceScaleFunctionManager {

    constructor(chart, functionManager) {
        this.chart = chart
        this.functionManager = functionManager
        this.cache = new Map()
    }

    register() {
        this.functionManager.registerFunction("priceScale", (input, resolve) => {
            this.cache.set(input.uuid, this.chart.priceScale(input.params.priceScaleId))
        })
        this.functionManager.registerFunction("priceScaleOptions", (input, resolve) => {
            const scale = this.cache.get(input.params.caller)
            if (scale === undefined) {
                this.functionManager.throwFatalError(new Error(`PriceScale with uuid:${input.caller} is not found`), input)
            } else {
                resolve(scale.options())
            }
        })
        this.functionManager.registerFunction("priceScaleApplyOptions", (input, resolve) => {
            const scale = this.cache.get(input.params.caller)
            if (scale === undefined) {
                this.functionManager.throwFatalError(new Error(`PriceScale with uuid:${input.caller} is not found`), input)
            } else {
                scale.applyOptions(input.params.options)
            }
        })
        this.functionManager.registerFunction("priceScaleWidth", (input, resolve) => {
            const scale = this.cache.get(input.params.caller)
            if (scale === undefined) {
                this.functionManager.throwFatalError(new Error(`PriceScale with uuid:${input.caller} is not found`), input)
            } else {
                resolve(scale.width())
            }
        })
    }
}
// lib/app/chart-registration-functions-controller.js







class ChartRegistrationFunctionsController {

  constructor(chart, functionManager, pluginManager) {
        this.chart = chart
        this.functionManager = functionManager
        this.pluginManager = pluginManager
        this.cache = new Map()
    }

    registerFunctions() {
        const seriesFunctionManager = Locator.resolve(SeriesFunctionManager.name)
        seriesFunctionManager.register()

        const subscriptions = new SubscriptionsFunctionManager(
            this.chart,
            this.functionManager,
            seriesFunctionManager
        )
        subscriptions.register()

        const timeScale = Locator.resolve(TimeScaleFunctionManager.name)
        timeScale.register()

        const priceScale = new PriceScaleFunctionManager(this.chart, this.functionManager)
        priceScale.register()

        this.functionManager.registerFunction("remove", (params, resolve) => {
            this.cache.clear()
            this.chart.remove()
        })

        this.functionManager.registerFunction("chartOptions", (params, resolve) => {
            let options = this.chart.options()

            if (options.localization && options.localization.priceFormatter) {
                const fun = options.localization.priceFormatter
                options.localization.priceFormatter = this.pluginManager.getPlugin(fun)
            }

            if (options.localization && options.localization.timeFormatter) {
                const fun = options.localization.timeFormatter
                options.localization.timeFormatter = this.pluginManager.getPlugin(fun)
            }

            if (options.timeScale && options.timeScale.tickMarkFormatter) {
                const fun = options.timeScale.tickMarkFormatter
                options.timeScale.tickMarkFormatter = this.pluginManager.getPlugin(fun)
            }

            resolve(options)
        })
        this.functionManager.registerFunction("chartApplyOptions", (input, resolve) => {
            new Promise((resolve) => {
                if (!input.params.options.localization || !input.params.options.localization.priceFormatter) {
                    resolve()
                    return
                }

                const plugin = input.params.options.localization.priceFormatter
                this.pluginManager.register(plugin, (fun) => {
                    input.params.options.localization.priceFormatter = fun
                    logger.d('plugin priceFormatter registered')
                    resolve()
                })
            }).then(() => new Promise((resolve) => {
                if (!input.params.options.localization || !input.params.options.localization.timeFormatter) {
                    resolve()
                    return
                }

                const plugin = input.params.options.localization.timeFormatter
                this.pluginManager.register(plugin, (fun) => {
                    input.params.options.localization.timeFormatter = fun
                    logger.d('plugin timeFormatter registered')
                    resolve()
                })
            })).then(() => new Promise((resolve) => {
                if (!input.params.options.timeScale || !input.params.options.timeScale.tickMarkFormatter) {
                    resolve()
                    return
                }

                const plugin = input.params.options.timeScale.tickMarkFormatter
                this.pluginManager.register(plugin, (fun) => {
                    input.params.options.timeScale.tickMarkFormatter = fun
                    logger.d('plugin tickMarkFormatter registered')
                    resolve()
                })
            })).then(() => {
                // 4.x draws the watermark on the pane's canvas under the series: its zIndex has
                // no layer to move and is dropped
                const watermark = input.params.options.watermark
                if (watermark) {
                    delete watermark.zIndex
                }
                this.chart.applyOptions(input.params.options)
                logger.d('apply options')
            })
        })

        this.functionManager.registerFunction("setCrosshairPosition", (input, resolve) => {
            const series = Locator.resolve(SeriesCache.name).get(input.params.seriesId)
            if (series === undefined) {
                this.functionManager.throwFatalError(new Error(`Series with uuid:${input.params.seriesId} is not found`), input)
                return
            }
            this.chart.setCrosshairPosition(input.params.price, input.params.horizontalPosition, series)
        })

        this.functionManager.registerFunction("clearCrosshairPosition", (input, resolve) => {
            this.chart.clearCrosshairPosition()
        })

        this.functionManager.registerFunction("takeScreenshot", (input, resolve) => {
            const mimeType = input.params.mimeType
            let chartScreenshot = this.chart.takeScreenshot()
            resolve(chartScreenshot.toDataURL(mimeType, 1.0))
        })

    }

}

// lib/app/index.js







const app_createChart = window.LightweightCharts.createChart

logger.setLevel("warning")

onmessage = function (message) {
    const connectionMessage = JSON.parse(message.data)

    if (connectionMessage.messageType !== "Message::Connection") {
        logger.e("Connection message is not valid")
        return
    }

    const logLevel = connectionMessage.data.logLevel
    logger.setLevel(logLevel)
    logger.d("Received connection message", message)

    const port = message.ports[0]
    const functionManager = new FunctionManager(port)

    const pluginManager = new PluginManager()
    window.pluginManager = pluginManager

    initLocator(functionManager, pluginManager, window.chart);

    const functionsController = new ChartRegistrationFunctionsController(
        window.chart,
        functionManager,
        pluginManager
    )
    functionsController.registerFunctions()
    window.functionsController = functionsController

    logger.d("Connection has been established")
    port.onmessage = function (event) {
        const nativeMessage = JSON.parse(event.data)

        if (nativeMessage.data.fn) {
            logger.d("function", nativeMessage.data.fn)
        }
        logger.d("data", JSON.stringify(nativeMessage.data))

        switch (nativeMessage.messageType) {
            case 'Message::Function':
                functionManager.call(nativeMessage.data)
                break;
            case 'Message::Subscription':
                functionManager.subscribe(nativeMessage.data)
                break;
            case 'Message::SubscriptionCancellation':
                functionManager.unsubscribe(nativeMessage.data)
                break;
        }
    }
}

window.onresize = () => {
    window.chart.resize(window.innerWidth, window.innerHeight)
}

onload = () => {
    window.chart = app_createChart(document.body, {
        width: window.innerWidth, 
        height: window.innerHeight,
        layout: {
            //default value is transparent background
            background: { type: "solid", color: "#00000000" }
        }
    });
}
})();
