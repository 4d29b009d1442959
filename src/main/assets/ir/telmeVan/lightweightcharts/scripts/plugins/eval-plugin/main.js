/******/ (() => { // webpackBootstrap
var __webpack_exports__ = {};
window.evalPlugin = (evalParams) => {
    return new Function(`return(${evalParams.f})`)()
}
/******/ })()
;