package ir.telmeVan.core.models.showcase

import androidx.compose.ui.unit.Dp

/**
 * Text of one showcase step. arrow is null for a step drawn without an arrow; enterAnim and
 * exitAnim run when the step appears and when it is tapped away.
 */
data class ShowcaseMsg(
    val text: String,
    val radius: Dp,
    val gravity: Gravity = Gravity.Auto,
    val arrow: Arrow? = null,
    val enterAnim: MsgAnimation = MsgAnimation.FadeInOut(),
    val exitAnim: MsgAnimation = MsgAnimation.FadeInOut(),
)
