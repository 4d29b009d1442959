package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.ui.graphics.vector.ImageVector

/** The arrow of an open drop-down item (tap to close it). */
fun expandedIcon(): ImageVector = Icons.Filled.KeyboardArrowUp

/** The arrow of a closed drop-down item (tap to open it). */
fun collapsedIcon(): ImageVector = Icons.Filled.KeyboardArrowDown
