/*
 * Marker type that bounds the Event parameter of both base view models.
 */
package ir.telmeVan.core.base

interface ViewEvent
