/*
 * Describes one screen's inputs, outputs and content: the events the UI can send, the side effects
 * the view model emits in return, and a state made of two fixed instruction timelines. Each event
 * has a matching side effect for going back, opening a link or scrolling to a page, so the view
 * model only passes them through. The state holds no changing data and is built entirely from its
 * default values.
 */
package ir.telmeVan.application.presentation.main.extension

import ir.telmeVan.application.model.Link
import ir.telmeVan.application.model.TimeLineItem
import ir.telmeVan.core.R
import ir.telmeVan.core.base.ViewEvent
import ir.telmeVan.core.base.ViewSideEffect
import ir.telmeVan.core.base.ViewState
import ir.telmeVan.core.models.UiText

/**
 * Acts only as a namespace that groups Event, SideEffect and State, and has no members of its own.
 */
class ExtensionContract {

    /**
     * Inputs from the UI, each emitted unchanged as the side effect of the same name.
     */
    sealed class Event : ViewEvent {
        data object Back : Event()
        /**
         * link is the raw URL string of the tapped entry, and it is passed on without any checks
         * here.
         */
        data class OnLinkClicked(val link : String) : Event()
        /**
         * page is passed through with no range check here or in the view model, so the sender must
         * keep it valid.
         */
        data class ScrollToPage(val page : Int) : Event()
    }

    sealed class SideEffect : ViewSideEffect {

        /**
         * A nested sealed class lets navigation effects be handled apart from message and link
         * effects, and Back is its only case.
         */
        sealed class Navigation : SideEffect() {
            data object Back : Navigation()
        }

        data class ShowMessage(val message: UiText) : SideEffect()
        data class OpenLink(val link: String) : SideEffect()
        data class ScrollToPage(val page: Int) : SideEffect()
    }

    /**
     * Both lists are defaults, so State() produces all the content, and list order is step order:
     * a Links group first, then text steps, then one Video. fireFoxItems has 8 entries (3 links, 6
     * texts, 1 video) and kiwiItems has 7 (2 links, 5 texts, 1 video).
     */
    data class State(
        val fireFoxItems : List<TimeLineItem> = listOf(
            TimeLineItem.Links(
                Link(
                    "بازار", "https://cafebazaar.ir/app/org.mozilla.firefox",
                    R.drawable.cafe_bazaar_icon
                ),
                Link(
                    "مایکت", "https://myket.ir/app/org.mozilla.firefox",
                    R.drawable.myket_icon
                ),
                Link(
                    "گوگل پلی", "https://play.google.com/store/apps/details?id=org.mozilla.firefox&hl=fa",
                    R.drawable.google_play_icon
                )
            ),

            TimeLineItem.Text(
                "سپس مرورگر را باز کرده و بر روی سه نقطه در بالای صفحه کلیک بکنید."
            ),

            TimeLineItem.Text(
                "در منوی باز شده بر روی Extensions کلیک بکنید."
            ),

            TimeLineItem.Text(
                "در صفحه باز شده به انتهای لیست بروید و بر روی find more extensions کلیک بکنید."
            ),

            TimeLineItem.Text(
                "در صفحه جدید در قسمت جستجو Telmevan را جستجو بکنید."
            ),

            TimeLineItem.Text(
                "سپس بر روی گزینه Add to fire fox بزنید و بعد از آن بر روی Add کلیک بکنید."
            ),

            TimeLineItem.Text(
                "در آخر تیک (Allow in private browsing) را بزنید و بر روی OK کلیک بکنید."
            ),

            TimeLineItem.Video(
                "https://media.example/media-stream/s12.mp4"
            )
        ),

        val kiwiItems : List<TimeLineItem> = listOf(

            TimeLineItem.Links(
                Link(
                    "بازار", "https://cafebazaar.ir/app/com.kiwibrowser.browser",
                    R.drawable.cafe_bazaar_icon
                ),
                Link(
                    "مایکت", "https://myket.ir/app/com.kiwibrowser.browser",
                    R.drawable.myket_icon
                )
            ),

            TimeLineItem.Text(
                "سپس مرورگر را باز کرده و بر روی سه نقطه در بالای صفحه کلیک بکنید."
            ),

            TimeLineItem.Text(
                "در منوی باز شده بر روی Extensions کلیک بکنید."
            ),

            TimeLineItem.Text(
                "در صفحه باز شده بر روی find store کلیک بکنید."
            ),

            TimeLineItem.Text(
                "در صفحه جدید در قسمت جستجو Telmevan را جستجو کرده و در نتایج جستجو TelmeVan را انتخاب بکنید."
            ),

            TimeLineItem.Text(
                "سپس بر روی گزینه Add to chrome بزنید و بعد از آن بر روی OK کلیک بکنید."
            ),

            TimeLineItem.Video(
                "https://media.example/media-stream/s12.mp4"
            )
        )
    ) : ViewState
}
