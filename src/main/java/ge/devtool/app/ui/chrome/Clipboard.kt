package ge.devtool.app.ui.chrome

import java.awt.Toolkit
import java.awt.datatransfer.StringSelection

/**
 * Best-effort write of [text] to the system clipboard. A no-op when the AWT clipboard is
 * unavailable (e.g. headless), so call sites never need their own guard.
 */
internal fun copyToClipboard(text: String) {
    // Exceptions, such as in a headless environment, are swallowed; the null owner gets no
    // ownership-lost callback.
    runCatching {
        Toolkit.getDefaultToolkit().systemClipboard.setContents(StringSelection(text), null)
    }
}
