package ir.telmeVan.core.base

/**
 * A side effect is something that will only happen once!
 */
interface ViewSideEffect
