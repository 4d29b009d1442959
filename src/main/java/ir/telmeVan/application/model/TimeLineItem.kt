/*
 * Closed set of timeline entry kinds: plain text, a group of links, or a video URL.
 */
package ir.telmeVan.application.model

sealed class TimeLineItem {
    data class Text(val text: String) : TimeLineItem()
    /**
     * Not a data class, so two Links instances with the same links are still unequal.
     */
    class Links(vararg val links: Link) : TimeLineItem()
    data class Video(val url: String) : TimeLineItem()

}
