/*
 * Compose text inputs built on Material3 OutlinedTextField and BasicTextField: a general labelled
 * field, a code-entry field with one cell per character, a password field with a show/hide toggle,
 * and a search field. The caller always owns the text and receives each proposed edit through a
 * callback. The general, password and code fields drop an edit that is too long rather than
 * cutting it down. The code field keeps only focus and a short-lived completion flag, and draws
 * its own cells in the decoration box. On Done, the general and password fields hide the soft
 * keyboard before calling the optional caller action.
 */
@file:JvmName("TextFieldsKt")

package ir.telmeVan.core.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.Logger

/**
 * Edits longer than maxLength are dropped whole, not truncated. For example, with maxLength 5 and
 * value "abcd", pasting "abcdefg" gives length 7, which is over 5, so onValueChange is not called
 * and the field keeps "abcd". KeyboardActions sets only onDone, so hiding the keyboard and
 * onImeAction run only when imeAction is Done; with the default Next, the key press gets the
 * default handling.
 */
@Composable
fun CustomOutlinedTextField(
    modifier: Modifier = Modifier,
    shape: CornerBasedShape = MaterialTheme.shapes.small,
    value: String,
    onValueChange: (String) -> Unit,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    label: String,
    enabled: Boolean = true,
    onImeAction: (() -> Unit)? = null,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
    readOnly: Boolean = false,
    isError: Boolean = false,
    errorMessage: String? = null,
    imeAction: ImeAction = ImeAction.Next,
    leadingIcon: ImageVector? = null,
    leadingPainter: Painter? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    maxLength: Int = 100,
    minLine: Int = 1,
    maxLine: Int = 1,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // Both checks run on every composition and throw IllegalArgumentException, so a bad line range
    // or a length limit of zero fails at once instead of producing a field that rejects every
    // edit.
    require(minLine <= maxLine) { "minLine cannot be greater than maxLine." }
    require(maxLength > 0) { "maxLength must be greater than 0." }
    // Passing both leadingIcon and leadingPainter throws IllegalStateException. When neither is
    // given, the leading slot composes nothing.
    check(!(leadingIcon != null && leadingPainter != null)) { "Provide either leadingIcon or leadingPainter, not both." }
    val safeMaxLength = maxLength.coerceAtLeast(1)
    val keyboardController = LocalSoftwareKeyboardController.current
    // Single-line mode applies only when both minLine and maxLine are 1.
    val isSingleLine = minLine == 1 && maxLine == 1

    OutlinedTextField(
        value = value,
        onValueChange = { if (it.length <= safeMaxLength) onValueChange(it) },
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        label = {
            Text(
                text = label,
                style = textStyle
            )
        },
        leadingIcon = {
            leadingIcon?.let { Icon(imageVector = it, contentDescription = label) }
                ?: leadingPainter?.let { Icon(painter = it, contentDescription = label) }
        },
        supportingText = {
            if (isError) {
                // The error text shows only when isError is true and errorMessage is non-null.
                // isError alone still colours the field as an error.
                errorMessage?.let {
                    Text(
                        text = it,
                        color = MaterialTheme.colorScheme.error
                    )
                }
            }
        },
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        keyboardActions = KeyboardActions(onDone = {
            keyboardController?.hide()
            onImeAction?.invoke()
        }),
        singleLine = isSingleLine,
        maxLines = maxLine,
        minLines = minLine,
        shape = shape,
        colors = colors
    )
}

/**
 * Emits each accepted edit with a flag that is true when the text length equals otpCount. An edit
 * that reaches full length also clears focus and calls onComplete. isCompleted is set and reset
 * inside the same callback, so each full-length edit that gets through calls onComplete again.
 */
@Composable
fun OtpTextField(
    modifier: Modifier = Modifier,
    otpText: String,
    otpCount: Int = 6,
    size: Dp = 48.dp,
    focusedSize: Dp = 56.dp,
    onOtpTextChange: (String, Boolean) -> Unit,
    onComplete: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    var isCompleted by remember { mutableStateOf(false) }

    // Forces left-to-right layout so cell 0 is always on the left and cells fill in typing order,
    // even under a right-to-left locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // Keyed on Unit, so this runs once when the field enters composition. It requests focus so
        // typing can start at once, and logs when the initial text is already longer than
        // otpCount.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
            if (otpText.length > otpCount) Logger.d(message = "OtpTextField: otpText.length > otpCount")
        }

        // The value is rebuilt on every composition with the cursor pinned to the end, so the
        // selection the user sees always sits after the last character. imeAction becomes Done
        // only once the text fills every cell.
        BasicTextField(
            value = TextFieldValue(otpText, selection = TextRange(otpText.length)),
            onValueChange = { newValue ->
                val text = newValue.text
                if (text.length <= otpCount) {
                    onOtpTextChange(text, text.length == otpCount)
                    if (text.length == otpCount && !isCompleted) {
                        isCompleted = true
                        focusManager.clearFocus()
                        onComplete()
                        isCompleted = false
                    }
                }
            },
            modifier = modifier.focusRequester(focusRequester),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = if (otpText.length == otpCount) ImeAction.Done else ImeAction.Next
            ),
            // Draws one cell per digit; the inner text field itself is not shown.
            decorationBox = { _ ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each iteration calls animateDpAsState, so the number of animation states
                    // follows otpCount.
                    for (index in 0 until otpCount) {
                        val isCurrentIndex = otpText.length == index
                        val animatedSize by animateDpAsState(
                            targetValue = if (isCurrentIndex) focusedSize else size,
                            animationSpec = tween(durationMillis = 300)
                        )
                        // The cell at index equal to the text length is the cursor cell. For
                        // example, with otpText "12" and otpCount 4, the cells show "1", "2", "_"
                        // and "". Only cell 2 gets the primary border and grows to focusedSize.
                        // When the text is full, no index matches, so every cell keeps the default
                        // size and a light gray border.
                        val char = when {
                            index == otpText.length -> "_"
                            index > otpText.length -> ""
                            else -> otpText[index].toString()
                        }

                        Box(
                            modifier = Modifier
                                .border(
                                    1.dp,
                                    if (isCurrentIndex) MaterialTheme.colorScheme.primary else Color.LightGray,
                                    MaterialTheme.shapes.small
                                )
                                .size(animatedSize),
                            contentAlignment = Alignment.Center
                        ) {
                            // Filled cells are drawn in outlineVariant, and only the cursor cell's
                            // underscore uses onSurface.
                            Text(
                                text = char,
                                color = if (isCurrentIndex) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.outlineVariant,
                                textAlign = TextAlign.Center
                            )
                        }

                        // The spacer follows every cell, including the last one, so the centred
                        // row carries one trailing gap.
                        HorizontalSpacer(AppTheme.dimensions.marginExtraSmall)
                    }
                }
            }
        )
    }
}

/**
 * Shows masked text by default. The trailing button flips isPasswordVisible, which switches
 * between PasswordVisualTransformation and no transformation. rememberSaveable keeps that choice
 * across configuration changes and process recreation. Text direction is fixed to left-to-right
 * whatever the locale. As in CustomOutlinedTextField, an edit over maxLength is dropped whole, and
 * only a Done action hides the keyboard and calls onImeAction.
 */
@Composable
fun PasswordTextFiled(
    modifier: Modifier = Modifier,
    shape: CornerBasedShape = MaterialTheme.shapes.small,
    value: String,
    onImeAction: (() -> Unit)? = null,
    onValueChange: (String) -> Unit,
    label: String,
    isError: Boolean = false,
    errorText: String? = null,
    imeAction: ImeAction = ImeAction.Next,
    leadingIcon: ImageVector = Icons.Outlined.Lock,
    maxLength: Int = 64
) {
    // Throws IllegalArgumentException when maxLength is zero or negative.
    require(maxLength > 0) { "maxLength must be greater than 0." }

    var isPasswordVisible by rememberSaveable { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val safeMaxLength = maxLength.coerceAtLeast(1)

    OutlinedTextField(
        value = value,
        onValueChange = { if (it.length <= safeMaxLength) onValueChange(it) },
        modifier = modifier,
        textStyle = MaterialTheme.typography.bodyLarge.copy(textDirection = TextDirection.Ltr),
        label = {
            Text(text = label)
        },
        leadingIcon = {
            Icon(imageVector = leadingIcon, contentDescription = "Password Field Leading Icon")
        },
        trailingIcon = {
            val icon = if (isPasswordVisible) {
                // The view icon is shown while the text is visible, and its description reads
                // "Hide Password", because a tap hides the text again.
                painterResource(R.drawable.view)
            } else {
                painterResource(R.drawable.view_hide)
            }
            val description = if (isPasswordVisible) "Hide Password" else "Show Password"
            SimpleIconButton(
                painter = icon,
                contentDescription = description,
                onClick = { isPasswordVisible = !isPasswordVisible }
            )
        },
        supportingText = {
            if (errorText != null && isError) {
                // The error message appears only when isError is true and errorText is non-null.
                // isError on its own still colours the field as an error.
                Text(
                    text = errorText,
                    color = MaterialTheme.colorScheme.error
                )
            }
        },
        isError = isError,
        visualTransformation = if (isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = imeAction
        ),
        keyboardActions = KeyboardActions(onDone = {
            keyboardController?.hide()
            onImeAction?.invoke()
        }),
        singleLine = true,
        shape = shape
    )
}

/** Leading search icon. */
internal val SearchIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = stringResource(R.string.search)
    )
}

/**
 * Passes every edit through without a length limit. The default onTrailingIconClicked clears the
 * query by sending "" to onValueChange. That default can use onValueChange because default
 * arguments may refer to parameters declared earlier. Passing null for either icon removes that
 * slot entirely, rather than leaving an empty slot. No keyboardActions are set, so the Search key
 * gets only the default handling.
 */
@Composable
fun SearchTextFiled(
    modifier: Modifier = Modifier,
    query: String,
    shape: Shape = MaterialTheme.shapes.extraLarge,
    onValueChange: (String) -> Unit,
    trailingIcon: ImageVector? = Icons.Default.Close,
    leadingIcon: ImageVector? = Icons.Default.Search,
    onTrailingIconClicked: () -> Unit = { onValueChange("") },
    placeholder: String = stringResource(R.string.search)
) {
    // The trailing button click clears focus through this manager after running the caller's
    // action.
    val focusManager = LocalFocusManager.current

    OutlinedTextField(
        value = query,
        onValueChange = { onValueChange(it) },
        modifier = modifier,
        textStyle = MaterialTheme.typography.labelSmall,
        placeholder = {
            Text(
                text = placeholder,
                style = MaterialTheme.typography.labelSmall
            )
        },
        leadingIcon = if (leadingIcon != null) {
            {
                Icon(
                    imageVector = leadingIcon,
                    contentDescription = stringResource(R.string.search)
                )
            }
        } else null,
        trailingIcon = if (trailingIcon != null) {
            {
                // onTrailingIconClicked runs before focus is cleared, so the query is reset while
                // the field still holds focus.
                SimpleIconButton(
                    icon = trailingIcon,
                    onClick = {
                        onTrailingIconClicked()
                        focusManager.clearFocus()
                    }
                )
            }
        } else null,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Search
        ),
        singleLine = true,
        shape = shape
    )
}
