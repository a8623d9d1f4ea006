package ge.devtool.app.ui.chrome

import java.awt.FileDialog
import java.awt.Frame
import java.io.File
import javax.swing.JFileChooser

/**
 * Opens a native OS folder chooser, starting in the nearest existing directory of [initialDir].
 * `macOS`: `FileDialog` with `apple.awt.fileDialogForDirectories` set to `true` for the duration
 * of the call and set back to `false` afterwards. `Windows`/`Linux`: Swing `JFileChooser` in
 * `DIRECTORIES_ONLY` mode.
 */
fun pickFolderNatively(title: String, initialDir: File? = null): File? {
    // A missing "os.name" counts as not macOS, so the Swing chooser is used.
    val isMac = System.getProperty("os.name")?.contains("mac", ignoreCase = true) == true
    // Walks up to the nearest existing directory, e.g. /a/b/gone.txt gives /a/b. It is null when
    // initialDir is null or no ancestor exists, and each dialog then opens in its own default
    // location.
    val startDir = generateSequence(initialDir) { it.parentFile }.firstOrNull { it.isDirectory }

    if (!isMac) {
        val chooser = JFileChooser(startDir).apply {
            dialogTitle = title
            fileSelectionMode = JFileChooser.DIRECTORIES_ONLY
        }
        return if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) chooser.selectedFile else null
    }

    // The finally block resets this JVM-wide property on every exit, including cancel and
    // exceptions, so later FileDialogs pick files again.
    System.setProperty("apple.awt.fileDialogForDirectories", "true")
    try {
        val dialog = FileDialog(null as Frame?, title, FileDialog.LOAD).apply {
            if (startDir != null) directory = startDir.path
        }
        dialog.isVisible = true
        // A null file means the user cancelled.
        val picked = dialog.file ?: return null
        // FileDialog reports the parent path and the picked name separately, so they are joined to
        // get the folder.
        return File(dialog.directory ?: "", picked)
    } finally {
        System.setProperty("apple.awt.fileDialogForDirectories", "false")
    }
}

/**
 * Opens a native OS file chooser that supports multi-select of any file type.
 * `macOS`: `FileDialog` with `isMultipleMode = true`. `Windows`/`Linux`:
 * Swing `JFileChooser` in `FILES_ONLY` mode with multi-selection enabled.
 */
fun pickFilesNatively(title: String): List<File> {
    val isMac = System.getProperty("os.name")?.contains("mac", ignoreCase = true) == true
    if (!isMac) {
        val chooser = JFileChooser().apply {
            dialogTitle = title
            fileSelectionMode = JFileChooser.FILES_ONLY
            isMultiSelectionEnabled = true
        }
        return if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
            chooser.selectedFiles.toList()
        } else {
            emptyList()
        }
    }
    val dialog = FileDialog(null as Frame?, title, FileDialog.LOAD).apply {
        isMultipleMode = true
    }
    dialog.isVisible = true
    // On cancel this yields an empty list, never null.
    return dialog.files?.toList() ?: emptyList()
}
