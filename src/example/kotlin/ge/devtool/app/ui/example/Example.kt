/*
 * Builds a desktop window that shows the chrome controls under a palette you can switch. main
 * keeps the theme name as state, maps it to a palette and wraps the whole tree in AppTheme, so
 * picking another tray segment recomposes everything under the new palette. SidePanel puts a panel
 * and its drag handle straight into main's Row, and the column beside them stacks the theme tray,
 * the file field with its highlighted snippet and tool buttons, a tri-state checklist and a port
 * field. Each section keeps its own remembered state. Only the theme name is shared, passed down
 * with a callback that changes it.
 */
package ge.devtool.app.ui.example

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState
import ds.AppPalette
import ds.AppTheme
import ge.devtool.app.ui.chrome.AppCheckbox
import ge.devtool.app.ui.chrome.AppDropdownMenu
import ge.devtool.app.ui.chrome.AppMenuDivider
import ge.devtool.app.ui.chrome.AppMenuItem
import ge.devtool.app.ui.chrome.CheckboxRow
import ge.devtool.app.ui.chrome.ChromeTextWithOverflow
import ge.devtool.app.ui.chrome.ChromeTooltip
import ge.devtool.app.ui.chrome.ConductorChromeTokens
import ge.devtool.app.ui.chrome.ConductorIcons
import ge.devtool.app.ui.chrome.Icon
import ge.devtool.app.ui.chrome.IconButton
import ge.devtool.app.ui.chrome.IconDef
import ge.devtool.app.ui.chrome.LensTrayState
import ge.devtool.app.ui.chrome.NavIcons
import ge.devtool.app.ui.chrome.PillControls
import ge.devtool.app.ui.chrome.SidePanelEdge
import ge.devtool.app.ui.chrome.SidePanelState
import ge.devtool.app.ui.chrome.TextInput
import ge.devtool.app.ui.chrome.copyToClipboard
import ge.devtool.app.ui.chrome.digitsOnly
import ge.devtool.app.ui.chrome.pickFilesNatively
import ge.devtool.app.ui.chrome.pickFolderNatively
import ge.devtool.app.ui.chrome.pillControl
import ge.devtool.app.ui.chrome.segmentTray
import ge.devtool.app.ui.chrome.traySegment
import ge.devtool.app.ui.code.SnippetColors
import ge.devtool.app.ui.code.SnippetLanguage
import ge.devtool.app.ui.code.highlightSnippet
import java.io.File

/**
 * The dollar sign is written as ${'$'} so the raw string keeps a literal "$name" instead of
 * interpolating it. trimIndent strips the shared leading indentation so the snippet starts at
 * column zero.
 */
private val snippet = """
    // Greets the caller
    @JvmStatic
    fun greet(name: String): String {
        val times = 3
        return "Hello, ${'$'}name".repeat(times)
    }
""".trimIndent()

fun main() = application {
    Window(onCloseRequest = ::exitApplication, title = "Chrome controls", state = rememberWindowState(width = 980.dp, height = 720.dp)) {
        // The theme is stored as a plain name, and the when below sends every value other than
        // Light and Glass to the dark palette.
        var theme by remember { mutableStateOf("Dark") }
        val palette = when (theme) {
            "Light" -> AppPalette.Light
            "Glass" -> AppPalette.Glass
            else -> AppPalette.Dark
        }
        AppTheme(palette) {
            Row(Modifier.fillMaxSize().background(ConductorChromeTokens.bg0)) {
                // The panel state is remembered once for the window, so the width set by dragging
                // the handle survives recomposition and theme changes.
                SidePanel(remember { SidePanelState(200.dp, 140.dp, 320.dp) })
                // weight(1f) gives this column all the width left after the panel and its 6dp
                // handle.
                Column(Modifier.weight(1f).padding(16.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
                    ThemeTray(theme) { theme = it }
                    FileAndSnippet()
                    Checklist()
                    PortInput()
                }
            }
        }
    }
}

@Composable
private fun ThemeTray(theme: String, onTheme: (String) -> Unit) {
    // One LensTrayState is shared by the tray modifier and every segment, because the lens can
    // only be placed over bounds the segments have recorded in it.
    val tray = remember { LensTrayState() }
    // The tray is keyed by the current theme, so when no drag is under way the lens sits over the
    // selected segment. The 3dp padding comes after the tray modifiers and insets the segments
    // inside the rim.
    Row(Modifier.background(PillControls.background, CircleShape).segmentTray(tray, theme).padding(3.dp)) {
        listOf("Dark", "Light", "Glass").forEach { name ->
            Box(Modifier.traySegment(tray, name, selected = name == theme) { onTheme(name) }.padding(horizontal = 16.dp, vertical = 6.dp)) {
                Text(name, color = ConductorChromeTokens.text, fontSize = ConductorChromeTokens.fontSizeMd)
            }
        }
    }
}

@Composable
private fun FileAndSnippet() {
    var fileName by remember { mutableStateOf("Greeter.kt") }
    // The status line is the only feedback shared by the field, the tool buttons and the menu
    // below. Each of them overwrites it.
    var status by remember { mutableStateOf("Nothing picked yet") }
    var menuOpen by remember { mutableStateOf(false) }
    val tint = ConductorChromeTokens.textDim
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The icon is looked up again on every recomposition, so it follows the file name while
        // the user types.
        Icon(ConductorIcons.iconForFile(fileName), size = 16.dp, tint = tint)
        // Enter records the current name in the status line. Escape clears the name, which also
        // changes the language the snippet is highlighted with.
        TextInput(
            value = fileName,
            onValueChange = { fileName = it },
            modifier = Modifier.width(340.dp),
            placeholder = "File name",
            singleLine = true,
            label = "file",
            icon = ConductorIcons.Search,
            onEnter = { status = "Opened $fileName" },
            onEscape = { fileName = "" },
        )
    }
    // The snippet text never changes, but it is highlighted again with the language taken from the
    // typed file name. The colors come from the palette: any palette that does not report itself
    // as light gets the dark colors.
    Text(
        highlightSnippet(snippet, SnippetLanguage.fromFileName(fileName), if (ConductorChromeTokens.isLight) SnippetColors.Light else SnippetColors.Dark),
        modifier = Modifier.fillMaxWidth().pillControl().padding(12.dp),
        color = ConductorChromeTokens.text,
        fontFamily = FontFamily.Monospace,
    )
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        ToolButton("Copy snippet", ConductorIcons.Copy) {
            copyToClipboard(snippet)
            status = "Snippet copied"
        }
        ToolButton("Pick a folder", ConductorIcons.Folder) {
            // The folder dialog opens in the JVM working directory. A null result, from a
            // cancelled dialog, turns into a fixed message.
            status = pickFolderNatively("Pick a folder", File(System.getProperty("user.dir")))?.path ?: "No folder picked"
        }
        ToolButton("Pick files", ConductorIcons.file) {
            // joinToString separates the paths with ", " by default. An empty selection joins to
            // an empty string, which ifEmpty replaces with a message.
            status = pickFilesNatively("Pick files").joinToString { it.path }.ifEmpty { "No files picked" }
        }
        // The Box anchors the dropdown to the More button, so the menu opens just below it.
        Box {
            ToolButton("More", ConductorIcons.More) { menuOpen = true }
            AppDropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                // Each enabled item closes the menu itself after setting the status, because
                // AppMenuItem only runs onClick.
                AppMenuItem({ Text("Refresh") }, { status = "Refreshed"; menuOpen = false }, leadingIcon = { Icon(ConductorIcons.Refresh, size = 14.dp) })
                AppMenuItem({ Text("Settings") }, { status = "Settings chosen"; menuOpen = false }, leadingIcon = { Icon(ConductorIcons.settings, size = 14.dp) })
                AppMenuDivider()
                AppMenuItem({ Text("Delete") }, { status = "Deleted" }, leadingIcon = { Icon(ConductorIcons.Trash, size = 14.dp) }, enabled = false)
            }
        }
        // The status line takes whatever width the buttons leave and is cut to a single line
        // ending in an ellipsis.
        ChromeTextWithOverflow(status, Modifier.weight(1f).padding(start = 8.dp)) { onTextLayout ->
            Text(status, color = ConductorChromeTokens.textDim, maxLines = 1, overflow = TextOverflow.Ellipsis, onTextLayout = onTextLayout)
        }
    }
}

/**
 * An icon-only button whose label is used both as its tooltip and as its accessibility
 * description.
 */
@Composable
private fun ToolButton(label: String, icon: IconDef, onClick: () -> Unit) {
    ChromeTooltip(label) {
        IconButton(onClick = onClick, contentDescription = label) { Icon(icon, size = 14.dp, tint = ConductorChromeTokens.text) }
    }
}

@Composable
private fun Checklist() {
    val names = listOf("Lint", "Unit tests", "UI tests")
    val checks = remember { mutableStateListOf(true, false, false) }
    // The parent state is derived on every recomposition and never stored. For example, [true,
    // false, false] is neither all on nor all off, so it gives null and the parent shows as
    // indeterminate.
    val all = if (checks.all { it }) true else if (checks.none { it }) false else null
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A click on the parent sets next = all != true. An indeterminate or empty parent
            // therefore checks every item, and only a fully checked parent clears them all.
            AppCheckbox(all, onClick = { val next = all != true; checks.indices.forEach { checks[it] = next } }, contentDescription = "All checks")
            Text("All checks", color = ConductorChromeTokens.text)
        }
        // Rows are paired with states by index, so names and checks must stay the same length. The
        // 28dp start padding equals checkboxSize() and indents the children by the width of the
        // parent's box.
        names.forEachIndexed { i, name ->
            CheckboxRow(checks[i], name, onClick = { checks[i] = !checks[i] }, modifier = Modifier.padding(start = 28.dp))
        }
    }
}

@Composable
private fun PortInput() {
    var port by remember { mutableStateOf("8080") }
    // The port is kept as text and is flagged as an error only while it is empty. Which characters
    // are allowed is left to digitsOnly(5).
    TextInput(
        value = port,
        onValueChange = { port = it },
        modifier = Modifier.width(200.dp),
        placeholder = "Port",
        singleLine = true,
        isError = port.isEmpty(),
        label = "port",
        inputTransformation = digitsOnly(5),
    )
}

@Composable
private fun SidePanel(state: SidePanelState) {
    val density = LocalDensity.current
    // A collapsed panel uses collapsedWidth(). Otherwise a pending snapTarget takes precedence
    // over the stored width.
    val shown = if (state.collapsed) state.collapsedWidth() else state.snapTarget ?: state.width
    val items = listOf("Home" to NavIcons.home, "Branches" to NavIcons.branch, "Network" to NavIcons.Network, "Test cases" to NavIcons.TestCases)
    // clipToBounds cuts rows off at the panel edge when the panel is dragged narrower than its
    // labels.
    Column(Modifier.width(shown).fillMaxHeight().clipToBounds().background(ConductorChromeTokens.panelSurface).padding(vertical = 8.dp)) {
        items.forEach { (name, icon) ->
            Row(Modifier.padding(horizontal = 12.dp, vertical = 6.dp), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
                Icon(icon, size = 16.dp, tint = ConductorChromeTokens.textDim)
                // With softWrap off, a label that does not fit is clipped by the panel instead of
                // wrapping onto a second line.
                Text(name, color = ConductorChromeTokens.text, maxLines = 1, softWrap = false)
            }
        }
    }
    // The handle is a 6dp strip next to the panel. Drag deltas arrive in pixels and are converted
    // to dp through the current density before applyDrag. startDrag and endDrag bracket each drag.
    Box(
        Modifier.width(6.dp).fillMaxHeight().background(ConductorChromeTokens.panelBorder).draggable(
            rememberDraggableState { delta -> state.applyDrag(with(density) { delta.toDp() }, SidePanelEdge.Start) },
            Orientation.Horizontal,
            onDragStarted = { state.startDrag() },
            onDragStopped = { state.endDrag() },
        ),
    )
}
