/*
 * Adds a uiId modifier extension that sets the Compose test tag.
 */
package ge.devtool.app.ui.chrome

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

fun Modifier.uiId(tag: String): Modifier = testTag(tag = tag)
