package ir.telmeVan.core.base

/**
 * UI state represents something that defines the state of the UI.
 */
interface ViewState
