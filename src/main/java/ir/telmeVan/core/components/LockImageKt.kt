/*
 * Shows a 32 dp lock badge whose artwork depends on the user tier, labelled with that tier's
 * string resource.
 */
package ir.telmeVan.core.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.models.user.UserType

@Composable
fun LockImage(
    userType: UserType
) {
    // SILVER gets the combined artwork; every other type falls back to lock_gold.
    val drawableRes = if (userType == UserType.SILVER) R.drawable.lock_gold_silver
    else R.drawable.lock_gold
    Image(
        painter = painterResource(drawableRes),
        contentDescription = stringResource(userType.res),
        modifier = Modifier.size(32.dp)
    )
}
