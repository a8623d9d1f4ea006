package ge.devtool.app.ui.chrome

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Tracks the bounds of registered keys relative to a root layout for hit-testing,
 * together with their activation callbacks and the tray's UI state.
 */
@Stable
class LensTrayState {
    /** key -> bounds in root-local coordinates (mirrored for hit-testing). */
    val bounds: SnapshotStateMap<Any, Rect> = mutableStateMapOf()
    private val coordinatesByKey = HashMap<Any, LayoutCoordinates>()
    private val callbacks = HashMap<Any, () -> Unit>()
    @JvmField
    var rootCoordinates: LayoutCoordinates? = null

    /** The currently active key, or null. */
    var activeKey by mutableStateOf<Any?>(null)

    var visible by mutableStateOf(false)

    var expanded by mutableStateOf(false)

    /** The key containing a root-local point, if any. */
    fun findKeyContaining(offset: Offset): Any? =
        bounds.entries.firstOrNull { it.value.contains(offset) }?.key

    /** True when the given key has a callback registered. */
    fun hasCallback(key: Any): Boolean = callbacks.containsKey(key)

    /** The key with a callback whose bounds lie closest to a root-local point, if any. */
    fun findNearestKey(offset: Offset): Any? = bounds.entries
        .filter { hasCallback(it.key) }
        .minByOrNull { (_, rect) ->
            val dx = maxOf(rect.left - offset.x, 0f, offset.x - rect.right)
            val dy = maxOf(rect.top - offset.y, 0f, offset.y - rect.bottom)
            (dx * dx) + (dy * dy)
        }?.key

    fun invokeCallback(key: Any) {
        callbacks[key]?.invoke()
    }

    fun setCallback(key: Any, callback: (() -> Unit)?) {
        if (callback != null) {
            callbacks[key] = callback
        } else {
            callbacks.remove(key)
        }
    }

    /**
     * A null callback keeps any existing one, unlike setCallback, which removes it.
     */
    fun track(key: Any, coordinates: LayoutCoordinates, callback: (() -> Unit)? = null) {
        coordinatesByKey[key] = coordinates
        if (callback != null) {
            callbacks[key] = callback
        }
        updateBounds(key, coordinates)
    }

    fun forget(key: Any) {
        coordinatesByKey.remove(key)
        callbacks.remove(key)
        bounds.remove(key)
    }

    fun setRootCoordinates(coordinates: LayoutCoordinates) {
        rootCoordinates = coordinates
        coordinatesByKey.forEach { (key, child) ->
            updateBounds(key, child)
        }
    }

    private fun updateBounds(key: Any, coordinates: LayoutCoordinates) {
        // Before a root is set, only coordinates are stored. setRootCoordinates later fills bounds
        // for every tracked key.
        val root = rootCoordinates ?: return
        // Detached nodes keep their last bounds.
        if (!root.isAttached || !coordinates.isAttached) return
        // Unclipped bounds keep the full child rectangle even when a parent clips part of it.
        val nextBounds = root.localBoundingBoxOf(coordinates, clipBounds = false)
        // Writing only on change avoids snapshot writes that would recompose readers of bounds
        // when nothing moved.
        if (bounds[key] != nextBounds) {
            bounds[key] = nextBounds
        }
    }
}
