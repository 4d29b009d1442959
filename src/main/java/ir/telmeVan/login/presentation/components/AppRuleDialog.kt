/*
 * Shows a modal dialog with two collapsible text sections whose bodies come from the privacy
 * policy and rules string resources. The close icon in the top bar and any dismiss request from
 * the dialog both call the same onDismiss. Each header row flips its own expanded flag. That flag
 * drives both the row's arrow icon and the AnimatedVisibility of the body below it.
 */
package ir.telmeVan.login.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import ir.telmeVan.core.R
import ir.telmeVan.core.components.FillSpacer
import ir.telmeVan.core.components.SimpleAppBar
import ir.telmeVan.core.theme.AppTheme

@Composable
fun AppRuleDialog(onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        // The flags are remembered inside the dialog content, so both sections start expanded each
        // time the dialog enters composition again.
        var expendedRules by remember {
            mutableStateOf(true)
        }
        var expendedPrivacy by remember {
            mutableStateOf(true)
        }
        val theme = AppTheme
        // The outer column has no fixed height. The rule area inside is capped at screenHeightDp /
        // 2 with integer division, so a 731 dp screen gives 365 dp, and the dialog adds only the
        // app bar and spacing on top of that.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
                .padding(horizontal = theme.dimensions.paddingSmall),
            verticalArrangement = Arrangement.spacedBy(theme.dimensions.marginSmall),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The close icon calls onDismiss directly, just as a back press or an outside tap does
            // through Dialog.
            SimpleAppBar(Modifier.fillMaxWidth(), "", Icons.Filled.Close, onDismiss)
            // The rules area takes half of the screen height and scrolls
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((LocalConfiguration.current.screenHeightDp / 2).dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(theme.dimensions.marginSmall),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Clicking anywhere across this full-width row toggles the privacy section. The
                // divider and body below are siblings, not part of the clickable area.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = theme.dimensions.paddingSmall)
                        .clickable { expendedPrivacy = !expendedPrivacy },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("سیاست حریم خصوصی")
                    FillSpacer()
                    // Shows an up arrow while expanded and a down arrow while collapsed.
                    Icon(if (!expendedPrivacy) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp, "")
                }
                HorizontalDivider()
                // A collapsed body animates out and takes no space, so the rules header below
                // moves up.
                AnimatedVisibility(visible = expendedPrivacy) {
                    Text(stringResource(R.string.privacy_policy))
                }
                // Uses the same toggle pattern as the privacy row, bound to the rules flag
                // instead.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = theme.dimensions.paddingSmall)
                        .clickable { expendedRules = !expendedRules },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("قوانین و مقررات")
                    FillSpacer()
                    Icon(if (!expendedRules) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp, "")
                }
                HorizontalDivider()
                AnimatedVisibility(visible = expendedRules) {
                    Text(stringResource(R.string.rules))
                }
            }
        }
    }
}
