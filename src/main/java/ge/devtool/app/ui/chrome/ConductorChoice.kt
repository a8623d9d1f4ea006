/*
 * Provides the chrome checkbox and dropdown menu controls. CheckMark only draws the animated
 * circle. AppCheckbox and CheckboxRow wrap it with hover and tri-state toggle input, with one
 * interaction source feeding both, and pass the hover flag down so the border can react. Checked
 * state is a Boolean? in which null means indeterminate, and toToggleableState maps it for
 * semantics. AppDropdownMenu styles a Material3 DropdownMenu. Its AppMenuItem rows set the content
 * color and text style for their slots, lay out icons through menuItemContent, and are separated
 * by AppMenuDivider.
 */
package ge.devtool.app.ui.chrome

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties

/**
 * Used as the on fill in every palette, and also as the on border in the light palette.
 */
private val checkFillLight = Color(0xFF0E0E10)
/**
 * A single-path tick in SVG path syntax. Icon draws it at 0.6 of the mark's size.
 */
private val checkIcon = IconDef(
    true,
    3f,
    24f,
    listOf("M5 12.5 L10 17.5 L19 7")
)

@Composable
fun CheckMark(
    checked: Boolean?,
    modifier: Modifier = Modifier,
    size: Dp = 22.dp,
    hovered: Boolean = false,
    enabled: Boolean = true
) {
    // Null (indeterminate) counts as on, so it gets the dark fill, the thinner border and a
    // full-size mark, the same as checked.
    val isOn = checked != false
    // The off fill depends on the palette: glass uses the glass fill and every other palette uses
    // bg1.
    val fillColorTarget = if (isOn) checkFillLight else surfaceColor()
    // Both colors move to a new target over 120ms rather than jumping.
    val fillColor = animateColorAsState(fillColorTarget, tween(120))
    // Hover changes the border only while off. When on in the light theme, the border matches the
    // fill so the circle reads as solid.
    val borderDesiredColor = if (isOn) {
        if (ConductorChromeTokens.isLight) checkFillLight else ConductorChromeTokens.borderStrong
    } else if (hovered) {
        ConductorChromeTokens.textDim
    } else {
        borderColor()
    }
    val borderColor = animateColorAsState(borderDesiredColor, tween(120))
    val tickScaleTarget = if (isOn) 1f else 0.4f
    // With a damping ratio of 0.55 the spring overshoots, so a newly checked tick grows from 0.4
    // past 1 before it settles. The shrink on uncheck is never seen because the mark is no longer
    // drawn.
    val tickScale = animateFloatAsState(
        targetValue = tickScaleTarget,
        animationSpec = spring(0.55f, 900f)
    )
    // The whole circle fades to 0.38 alpha when disabled. The clip comes before the background so
    // the fill is round. The border is 1dp when on and 1.5dp when off.
    val boxModifier = modifier
        .size(size)
        .alpha(if (enabled) 1f else 0.38f)
        .clip(CircleShape)
        .background(fillColor.value)
        .border(if (isOn) 1.dp else 1.5.dp, borderColor.value, CircleShape)

    Box(
        modifier = boxModifier,
        contentAlignment = Alignment.Center
    ) {
        // The tick and the indeterminate bar are exclusive. Returning here skips the bar, and
        // unchecked draws no mark at all; only the fill and border change.
        if (checked == true) {
            // The tick is white in every palette, since it always sits on the dark on fill. It
            // scales with the same spring as the bar.
            Icon(
                checkIcon,
                Modifier.scale(tickScale.value),
                size * 0.6f,
                Color.White
            )
            return@Box
        }
        if (checked == null) {
            // The bar scales with the box. At the default 22dp it is about 9.9dp wide and 2dp
            // tall, and the tick icon is about 13.2dp.
            Box(
                modifier = Modifier
                    .scale(tickScale.value)
                    .size(width = size * 0.45f, height = 2.dp)
                    .clip(RoundedCornerShape(1.dp))
                    .background(Color.White)
            )
        }
    }
}

/** The box of [AppCheckbox], around its 22.dp [CheckMark]. */
fun checkboxSize(): Dp = 28.dp

/**
 * A standalone 28dp tri-state checkbox. The caller owns the state, and onClick alone decides the
 * next value.
 */
@Composable
fun AppCheckbox(
    checked: Boolean?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    enabled: Boolean = true
) {
    // One source feeds both hoverable and the toggle. Indication is null, so no ripple is drawn,
    // and hover feedback comes only from the CheckMark border.
    val interactionSource = remember { MutableInteractionSource() }
    // Hover is read here and passed to CheckMark, which uses it only while the mark is off.
    val hovered = interactionSource.collectIsHoveredAsState()
    // size comes first, so the whole 28dp box takes hover and clicks, not just the drawn circle.
    val checkboxModifier = modifier
        .size(checkboxSize())
        .hoverable(interactionSource, enabled)
        .triStateToggleable(
            state = toToggleableState(checked),
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            role = Role.Checkbox,
            onClick = onClick
        )
        .then(
            if (contentDescription != null) {
                // The description is added only when one is given. Otherwise the node keeps only
                // the toggle state and role.
                Modifier.semantics(false) { this.contentDescription = contentDescription }
            } else {
                Modifier
            }
        )

    Box(
        modifier = checkboxModifier,
        contentAlignment = Alignment.Center
    ) {
        // At its default 22dp, the mark centered in the 28dp box leaves a 3dp clickable ring on
        // every side.
        CheckMark(
            checked = checked,
            hovered = hovered.value,
            enabled = enabled
        )
    }
}

/**
 * A checkbox with a label in which the whole row, mark and text together, is one toggle target. It
 * has no separate content description, so the label text serves as its accessible name.
 */
@Composable
fun CheckboxRow(
    checked: Boolean?,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    val interactionSource = remember { MutableInteractionSource() }
    val hovered = interactionSource.collectIsHoveredAsState()
    // The end padding comes after triStateToggleable, so that strip is still inside the clickable,
    // clipped area.
    val rowModifier = modifier
        .heightIn(min = 30.dp)
        .clip(RoundedCornerShape(8.dp))
        .hoverable(interactionSource, enabled)
        .triStateToggleable(
            state = toToggleableState(checked),
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            role = Role.Checkbox,
            onClick = onClick
        )
        .padding(end = 6.dp)

    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CheckMark(
            checked = checked,
            hovered = hovered.value,
            enabled = enabled
        )
        // The label mutes on its own when disabled, while CheckMark applies its own alpha fade.
        val labelColor = if (enabled) ConductorChromeTokens.text else ConductorChromeTokens.textMuted
        Text(
            text = label,
            color = labelColor,
            fontSize = 13.sp,
            maxLines = 1
        )
    }
}

/**
 * Null maps to Indeterminate so accessibility services report the mixed state.
 */
private fun toToggleableState(checked: Boolean?): ToggleableState = when (checked) {
    true -> ToggleableState.On
    false -> ToggleableState.Off
    null -> ToggleableState.Indeterminate
}

@Composable
private fun surfaceColor(): Color {
    // The glass theme takes both fill and stroke from the glass tokens, so the two stay
    // consistent.
    return if (ConductorChromeTokens.isGlass) {
        ConductorChromeTokens.glass.fill
    } else {
        ConductorChromeTokens.bg1
    }
}

/**
 * Gives the border only for the off, unhovered mark. Glass takes its stroke from the glass tokens,
 * and every other palette takes borderStrong.
 */
@Composable
private fun borderColor(): Color {
    return if (ConductorChromeTokens.isGlass) {
        ConductorChromeTokens.glass.stroke
    } else {
        ConductorChromeTokens.borderStrong
    }
}

/**
 * Wraps the Material3 DropdownMenu in chrome colors. The caller controls whether it is open and
 * must clear expanded in onDismissRequest. By default the menu sits 4dp below its anchor and its
 * popup is focusable.
 */
@Composable
fun AppDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 4.dp),
    properties: PopupProperties = PopupProperties(focusable = true),
    content: @Composable ColumnScope.() -> Unit
) {
    // The menu is at least 180dp wide, and the 6dp horizontal padding insets the items from the
    // container edge.
    val menuModifier = modifier
        .widthIn(min = 180.dp)
        .padding(horizontal = 6.dp)
    val menuShape = RoundedCornerShape(InsetCards.radius())
    val containerColor = ConductorChromeTokens.bg1

    // A tonal elevation of zero keeps the container exactly bg1, since Material3 otherwise tints
    // surfaces by elevation. Depth comes from the 12dp shadow and the 1dp border instead.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = menuModifier,
        offset = offset,
        properties = properties,
        shape = menuShape,
        containerColor = containerColor,
        tonalElevation = 0.dp,
        shadowElevation = 12.dp,
        border = BorderStroke(1.dp, ConductorChromeTokens.border),
        content = content
    )
}

/**
 * A 34dp menu row. Clicking it only runs onClick and never closes the menu, so callers dismiss it
 * themselves.
 */
@Composable
fun AppMenuItem(
    content: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true
) {
    val interactionSource = remember { MutableInteractionSource() }
    val hovered = interactionSource.collectIsHoveredAsState()
    val contentColor = if (enabled) ConductorChromeTokens.text else ConductorChromeTokens.textMuted
    // The highlight appears only when the item is both hovered and enabled. Because it is drawn
    // after the clip, it has rounded corners.
    val background = if (hovered.value && enabled) ConductorChromeTokens.accentBg else Color.Transparent
    // The padding comes last, so the 10dp inset lies inside both the highlighted area and the
    // clickable area. The background sits after the clip, which rounds the hover highlight.
    val itemModifier = modifier
        .fillMaxWidth()
        .height(34.dp)
        .clip(RoundedCornerShape(8.dp))
        .hoverable(interactionSource, enabled)
        .background(background)
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            role = Role.Button,
            onClick = onClick
        )
        .padding(horizontal = 10.dp)

    Row(
        modifier = itemModifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both locals are set, so icons that read LocalContentColor and any Text inside take the
        // muted color when the item is disabled.
        CompositionLocalProvider(
            LocalContentColor provides contentColor,
            LocalTextStyle provides TextStyle(
                color = contentColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
        ) {
            // This call is inside the provider, so the leading icon, the content and the trailing
            // icon all inherit the muted color when the item is disabled.
            menuItemContent(leadingIcon, trailingIcon, content)
        }
    }
}

@Composable
fun AppMenuDivider() {
    // The padding comes before height, so the 1dp line is inset 6dp at each side and the divider
    // takes 9dp of height in total.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 6.dp,
                vertical = 4.dp
            )
            .height(1.dp)
            .background(ConductorChromeTokens.border)
    )
}

/**
 * Extends RowScope so the content slot can use weight.
 */
@Composable
private fun RowScope.menuItemContent(
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    content: @Composable () -> Unit
) {
    if (leadingIcon != null) {
        // The fixed 16dp slot lines labels up across items that all have a leading icon. Items
        // without one have no slot, and their content starts at the padding.
        Box(
            modifier = Modifier.width(16.dp),
            contentAlignment = Alignment.Center
        ) {
            leadingIcon()
        }
    }
    // weight with fill set gives the content all the remaining width, which pushes the trailing
    // icon to the row's end.
    Box(
        modifier = Modifier.weight(1f, true),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
    trailingIcon?.invoke()
}
