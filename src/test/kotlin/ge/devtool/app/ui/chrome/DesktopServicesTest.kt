/*
 * Drives the native desktop helpers end to end: folder and file pickers built on Swing
 * JFileChooser dialogs, plus copying to the system clipboard. answerChooser runs a picker on a
 * background thread and finds its open chooser among the showing windows. It answers the chooser
 * on the event thread and returns whatever the picker gave back. Each picker test covers both an
 * approved and a cancelled dialog.
 */
package ge.devtool.app.ui.chrome

import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.awt.Toolkit
import java.awt.Window
import java.awt.datatransfer.DataFlavor
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import javax.swing.JDialog
import javax.swing.JFileChooser
import javax.swing.SwingUtilities
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.fail

/** Opens real dialogs and the system clipboard: run under a display (xvfb-run). */
class DesktopServicesTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /** Starts [pick] off the event thread, waits for its chooser, lets [answer] close it and returns what [pick] gave. */
    private fun <T> answerChooser(pick: () -> T, answer: (JFileChooser) -> Unit): T {
        // The picker blocks until its dialog closes, so it runs on the common pool while this
        // thread looks for the dialog.
        val result = CompletableFuture.supplyAsync(pick)
        // Polls up to 100 times with 100 ms pauses, giving the dialog about ten seconds to appear.
        repeat(100) {
            // Finds the chooser as a direct child of a showing JDialog's content pane. A chooser
            // nested deeper would not be found.
            val chooser = Window.getWindows().filter { it.isShowing }.filterIsInstance<JDialog>()
                .flatMap { it.contentPane.components.toList() }.filterIsInstance<JFileChooser>().firstOrNull()
            if (chooser != null) {
                // The answer touches Swing components, so it runs on the event thread.
                // invokeAndWait returns only after approve or cancel has been issued.
                SwingUtilities.invokeAndWait { answer(chooser) }
                return result.get(10, TimeUnit.SECONDS)
            }
            Thread.sleep(100)
        }
        // fail throws, so the function needs no return value after the loop.
        fail("no chooser opened")
    }

    @Test
    fun folderPickerOpensInTheNearestExistingFolderAndReturnsTheApprovedOne() {
        val start = tmp.newFolder("a", "b")
        val target = tmp.newFolder("a", "b", "c")
        // The path a/b/gone/file.txt does not exist, so the chooser must open in a/b, its nearest
        // existing ancestor. The folders are compared canonically so different spellings of the
        // same path still match.
        val picked = answerChooser({ pickFolderNatively("Pick", File(start, "gone/file.txt")) }) {
            assertEquals(start.canonicalFile, it.currentDirectory.canonicalFile)
            assertEquals(JFileChooser.DIRECTORIES_ONLY, it.fileSelectionMode)
            it.selectedFile = target
            it.approveSelection()
        }
        assertEquals(target, picked)
        // Cancelling the folder picker yields null.
        assertNull(answerChooser({ pickFolderNatively("Pick", start) }) { it.cancelSelection() })
    }

    @Test
    fun filePickerReturnsEveryApprovedFileOrNoneOnCancel() {
        val files = arrayOf(tmp.newFile("one.kt"), tmp.newFile("two.png"))
        val picked = answerChooser({ pickFilesNatively("Pick files") }) {
            it.currentDirectory = tmp.root
            it.selectedFiles = files
            it.approveSelection()
        }
        assertEquals(files.toList(), picked)
        // Cancelling the file picker yields an empty list, not null.
        assertEquals(emptyList(), answerChooser({ pickFilesNatively("Pick files") }) { it.cancelSelection() })
    }

    @Test
    fun copiedTextCanBeReadBackFromTheSystemClipboard() {
        // The non-ASCII check mark makes the round trip prove the text survives as Unicode, not
        // just as ASCII.
        copyToClipboard("val answer = 42 ✓")
        assertEquals("val answer = 42 ✓", Toolkit.getDefaultToolkit().systemClipboard.getData(DataFlavor.stringFlavor))
    }
}
