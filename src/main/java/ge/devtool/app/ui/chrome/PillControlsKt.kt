package ge.devtool.app.ui.chrome

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** Clipped fill + 1.dp border using [PillControls]. */
@Composable
fun Modifier.pillControl(): Modifier = this
    .clip(ConductorChromeTokens.cardShape)
    .background(PillControls.fill)
    .border(1.dp, PillControls.line, ConductorChromeTokens.cardShape)
