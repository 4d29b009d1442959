/*
 * Renders a bottom sheet of notification settings, one row per entity. Ids 1 to 4 each get a title
 * and a switch, and any other id renders nothing. Every change goes up through onSettingChanged as
 * a copy of the entity with a new isEnable. The sheet keeps no toggle state, so the caller must
 * pass back an updated settings list before a switch moves. Rows 2 to 4 check the user against a
 * minimum UserType from permissions and show LockImage when access is lacking. A ShowcaseLayout
 * wraps the sheet: its step index drives scrolling, and getShowcaseMessageById supplies each row's
 * guide text.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.BottomSheetDialog
import ir.telmeVan.core.components.FillSpacer
import ir.telmeVan.core.components.LockImage
import ir.telmeVan.core.components.ShowcaseLayout
import ir.telmeVan.core.components.ShowcaseScope
import ir.telmeVan.core.components.SimpleIconButton
import ir.telmeVan.core.local.PreferencesHelper
import ir.telmeVan.core.models.showcase.Gravity
import ir.telmeVan.core.models.showcase.ShowcaseMsg
import ir.telmeVan.core.models.showcase.Side
import ir.telmeVan.core.models.user.FeaturePermissions
import ir.telmeVan.core.models.user.User
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.defaultShowCaseMessage
import ir.telmeVan.core.utils.hasAccess
import ir.telmeVan.core.utils.rememberDebounceClick
import ir.telmeVan.notification.data.local.entity.NotificationSettingsEntity

/**
 * The sheet's content comes entirely from its parameters. settings sets the row order and row
 * contents, and isGraphicalDisplayEnabled only decides whether row 3 is visible outside the guide.
 */
@Composable
fun NotificationSettingsBottomSheet(
    user: User?,
    permissions: FeaturePermissions?,
    isGraphicalDisplayEnabled: Boolean,
    settings: List<NotificationSettingsEntity>,
    onDismiss: () -> Unit,
    onSettingChanged: (NotificationSettingsEntity) -> Unit,
    onEditBlockListClicked: () -> Unit,
) {
    // lastIndex is 4, matching the four showcase-tagged rows. The lambda receives whether the
    // guide is showing and its current step, and both are read further down.
    ShowcaseLayout(
        key = PreferencesHelper.Keys.NOTIFICATION_SETTINGS_SHOWCASE_KEY,
        lastIndex = 4
    ) { isShowcaseShowing, showcaseIndex ->
        BottomSheetDialog(
            content = {
                val state = rememberLazyListState()
                Column {
                    // The list state is shared with the LaunchedEffect below, so the guide can
                    // scroll the highlighted row into view.
                    LazyColumn(state = state) {
                        // setting.id is the stable list key, so ids must be unique; Compose
                        // rejects duplicate keys in a lazy list. An entity with an id outside 1 to
                        // 4 still takes a list slot even though it draws nothing.
                        itemsIndexed(settings, key = { _, setting -> setting.id }) { index, setting ->
                            when (setting.id) {

                                // Row 1 has no access check: any user can toggle it.
                                1 -> {
                                    // Each row is tagged with showcase step index + 1, so the
                                    // first entity in settings is step 1, the second is step 2,
                                    // and so on. The tag follows list position, not id.
                                    Row(
                                        verticalAlignment = Alignment.CenterVertically,
                                        modifier = Modifier
                                            .showcase(
                                                index + 1,
                                                getShowcaseMessageById(this@ShowcaseLayout, setting.id)
                                            )
                                            .clickable {
                                                // Tapping anywhere on the row flips the current
                                                // value, just as the switch does.
                                                onSettingChanged(setting.copy(isEnable = !setting.isEnable))
                                            }
                                            .padding(vertical = AppTheme.dimensions.paddingExtraSmall)
                                    ) {
                                        Text(
                                            text = setting.title,
                                            style = MaterialTheme.typography.labelLarge
                                        )
                                        FillSpacer()

                                        // The edit button only calls onEditBlockListClicked and
                                        // never changes the setting itself.
                                        SimpleIconButton(
                                            icon = Icons.Default.Edit,
                                            contentDescription = stringResource(R.string.edit),
                                            onClick = onEditBlockListClicked,
                                        )

                                        Switch(
                                            checked = setting.isEnable,
                                            onCheckedChange = { isChecked ->
                                                onSettingChanged(setting.copy(isEnable = isChecked))
                                            }
                                        )
                                    }
                                }

                                // Ids 2 and 4 share one branch and both read the
                                // "WINDOWS_NOTIFICATION" access level, so the same gate always
                                // applies to both.
                                2, 4 -> {
                                    // The level stays STANDARD when permissions is null, when the
                                    // key is missing, or when its minimumUserType is null.
                                    var accessLevel: UserType = UserType.STANDARD
                                    permissions?.accessLevels?.get("WINDOWS_NOTIFICATION")?.let { level ->
                                        level.minimumUserType?.let { accessLevel = it }
                                    }
                                    Row(
                                        verticalAlignment = Alignment.CenterVertically,
                                        modifier = Modifier
                                            .showcase(
                                                index + 1,
                                                getShowcaseMessageById(this@ShowcaseLayout, setting.id)
                                            )
                                            .clickable {
                                                // Without access, a tap on the row does nothing
                                                // instead of toggling.
                                                if (user.hasAccess(accessLevel))
                                                    onSettingChanged(setting.copy(isEnable = !setting.isEnable))
                                            }
                                            .padding(vertical = AppTheme.dimensions.paddingExtraSmall)
                                    ) {
                                        Text(
                                            text = setting.title,
                                            style = MaterialTheme.typography.labelLarge
                                        )
                                        FillSpacer()

                                        // With access the row shows a live switch; without it,
                                        // LockImage shows the required level in that place.
                                        if (user.hasAccess(accessLevel)) {
                                            Switch(
                                                checked = setting.isEnable,
                                                onCheckedChange = { isChecked ->
                                                    onSettingChanged(setting.copy(isEnable = isChecked))
                                                }
                                            )
                                        } else
                                            LockImage(accessLevel)
                                    }
                                }


                                3 -> {
                                    // Row 3 is hidden while graphical display is enabled. It
                                    // reappears whenever the guide is showing, so its showcase
                                    // step always has a visible target.
                                    AnimatedVisibility(
                                        visible = !isGraphicalDisplayEnabled || isShowcaseShowing
                                    ) {
                                        // Same defaulting as rows 2 and 4, but this row reads the
                                        // "EXTENDED_NOTIF" key.
                                        var accessLevel: UserType = UserType.STANDARD
                                        permissions?.accessLevels?.get("EXTENDED_NOTIF")?.let { level ->
                                            level.minimumUserType?.let { accessLevel = it }
                                        }
                                        Row(
                                            verticalAlignment = Alignment.CenterVertically,
                                            modifier = Modifier
                                                .showcase(
                                                    index + 1,
                                                    getShowcaseMessageById(this@ShowcaseLayout, setting.id)
                                                )
                                                .clickable(onClick = rememberDebounceClick {
                                                    // Unlike the other rows, this row's click passes
                                                    // through rememberDebounceClick. The access check
                                                    // still runs inside it.
                                                    if (user.hasAccess(accessLevel))
                                                        onSettingChanged(setting.copy(isEnable = !setting.isEnable))
                                                })
                                                .padding(vertical = AppTheme.dimensions.paddingExtraSmall)
                                        ) {
                                            Text(
                                                text = setting.title,
                                                style = MaterialTheme.typography.labelLarge
                                            )
                                            FillSpacer()

                                            if (user.hasAccess(accessLevel)) {
                                                Switch(
                                                    checked = setting.isEnable,
                                                    onCheckedChange = { isChecked ->
                                                        onSettingChanged(setting.copy(isEnable = isChecked))
                                                    }
                                                )
                                            } else
                                                LockImage(accessLevel)
                                        }
                                    }
                                }

                                else -> {}
                            }
                        }

                        // This trailing item has no key and sits after every setting, adding a
                        // small gap at the bottom of the scrolling list.
                        item {
                            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingExtraSmall))
                        }
                    }

                    // Scope-free overload, not the ColumnScope one
                    androidx.compose.animation.AnimatedVisibility(
                        visible = isShowcaseShowing,
                        enter = fadeIn(tween(100)),
                        exit = fadeOut(tween(100))
                    ) {
                        // While the guide runs, this spacer adds 150 dp below the list, fading in
                        // and out over 100 ms.
                        Spacer(modifier = Modifier.height(150.dp))
                    }

                    // Restarts on each step change and scrolls to that step's list position. For
                    // example, step 3 scrolls to item 2, the third entity.
                    LaunchedEffect(showcaseIndex) {
                        // The guard skips steps below 1, because step 0 would give scrollToItem
                        // the invalid index -1.
                        if (showcaseIndex - 1 >= 0)
                            state.scrollToItem(showcaseIndex - 1)
                    }
                }
            }, title = {
                Text(text = stringResource(id = R.string.notification_settings_title))
            }, onDismiss = { onDismiss() }
        )
    }
}

/**
 * Chooses guide text by setting id, not by list position. It must be called from composition
 * because it reads string resources.
 */
@Composable
private fun getShowcaseMessageById(scope: ShowcaseScope, id: Int): ShowcaseMsg =
    when (id) {

        // Ids 1 and 2 use the default message placement; only the text differs.
        1 -> scope.defaultShowCaseMessage(
            text = stringResource(R.string.notification_block_list_guide)
        )

        // Id 3's message is placed with Gravity.Top and Side.Top.
        3 -> scope.defaultShowCaseMessage(
            text = stringResource(R.string.notification_more_description_guide),
            gravity = Gravity.Top, side = Side.Top
        )

        // Id 2 gets the graphic-display guide text even though, in the sheet, it shares its access
        // gate with id 4.
        2 -> scope.defaultShowCaseMessage(
            text = stringResource(R.string.notification_graphic_display_guide)
        )

        else -> scope.defaultShowCaseMessage(
            text = stringResource(R.string.notification_pop_up_guide),
            gravity = Gravity.Top, side = Side.Top
        )

    }
