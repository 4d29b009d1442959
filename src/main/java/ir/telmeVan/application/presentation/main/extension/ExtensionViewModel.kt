/*
 * Turns each screen event into its matching side effect and keeps no state beyond the default
 * contract state. onTriggerEvent picks the branch by event type and passes a lambda to setEffect,
 * and the private helpers take the payload out of the event.
 */
package ir.telmeVan.application.presentation.main.extension

import android.app.Application
import ir.telmeVan.application.presentation.main.extension.ExtensionContract.Event
import ir.telmeVan.application.presentation.main.extension.ExtensionContract.SideEffect
import ir.telmeVan.application.presentation.main.extension.ExtensionContract.SideEffect.Navigation
import ir.telmeVan.application.presentation.main.extension.ExtensionContract.SideEffect.OpenLink
import ir.telmeVan.application.presentation.main.extension.ExtensionContract.SideEffect.ScrollToPage
import ir.telmeVan.application.presentation.main.extension.ExtensionContract.State
import ir.telmeVan.core.base.BaseApplicationViewModel

class ExtensionViewModel(application: Application) : BaseApplicationViewModel<
        Event, State, SideEffect>(application) {

    //------------------------------------------------ Side Effects -------------------------------------------------------------------
    private fun createBackSideEffect(): SideEffect = Navigation.Back
    /**
     * The cast means this must only be called with OnLinkClicked, because any other event throws
     * ClassCastException.
     */
    private fun createOpenLinkSideEffect(event: Event): SideEffect =
        OpenLink((event as Event.OnLinkClicked).link)

    /**
     * Has the same precondition for ScrollToPage, and the number is copied unchanged, so
     * ScrollToPage(2) becomes SideEffect.ScrollToPage(2).
     */
    private fun createScrollToPageSideEffect(event: Event): SideEffect =
        ScrollToPage((event as Event.ScrollToPage).page)

    //------------------------------------------------ Public Methods -------------------------------------------------------------------
    override fun setInitialState(): State = State()

    /**
     * The when covers every case of the sealed Event, so a new event subclass will not compile
     * until it gets a branch.
     */
    override fun onTriggerEvent(event: Event) {
        when(event) {
            // Back is a data object, so it is matched by equality instead of with is.
            Event.Back -> setEffect { createBackSideEffect() }
            is Event.OnLinkClicked -> setEffect { createOpenLinkSideEffect(event) }
            is Event.ScrollToPage -> setEffect { createScrollToPageSideEffect(event) }
        }
    }
}
