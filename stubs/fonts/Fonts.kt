/*
 * Stand-in for the UI toolkit's font types: weights, families, requests, the typeface caches, the
 * loaders and the platform adapter that makes android Typefaces.
 */
package fonts

import android.graphics.Typeface
import android.util.LruCache
import functional.UnaryFunction
import tasks.TaskScope

/**
 * This Weight accepts any Int, unlike Compose's FontWeight, which throws for weights outside 1 to
 * 1000.
 */
data class Weight(val value: Int) : Comparable<Weight> {
    override fun compareTo(other: Weight): Int = value.compareTo(other.value)

    companion object {
        val LOW_THRESHOLD = Weight(400)
        val HIGH_THRESHOLD = Weight(500)
    }
}

data class FontEntry(val weight: Weight, val name: String, val style: Int = 0)

class FontListFamily(val fonts: List<FontEntry>)

object DefaultFamily

class GenericFamily(val name: String)

class LoadedTypefaceFamily(val typeface: ReadyTypeface)

class ReadyTypeface(val nativeTypeface: Any?, val cacheable: Boolean)

/** [settings] tells whether bold and italic may be synthesized. */
class FontRequest(val family: Any?, val weight: Weight, val style: Int, val settings: Boolean)

data class CacheKey(val entry: FontEntry)

class CachedResult(val result: Any?)

class TypefaceCache {
    val lock = Any()
    val resultCache = LruCache<CacheKey, CachedResult>(16)
    val permanentCache = HashMap<CacheKey, CachedResult>()
}

class AsyncLoader(val cache: TypefaceCache, val scope: TaskScope)

fun interface FontLoader {
    fun load(entry: FontEntry): Any?
}

class FontPlatform(val adapter: Any?)

class FontResolver(val asyncLoader: AsyncLoader, val loader: FontLoader, val fallback: UnaryFunction, val platform: FontPlatform)

class SystemFontAdapter {
    fun createNamed(family: GenericFamily, weight: Weight, style: Int): Typeface =
        Typeface.create(Typeface.create(family.name, Typeface.NORMAL), weight.value, style == 1)

    fun createDefault(weight: Weight, style: Int): Typeface =
        Typeface.create(Typeface.DEFAULT, weight.value, style == 1)
}

/** Loads the [remaining] entries in turn and hands the first non-null typeface to [onLoaded]. */
class AsyncTypefaceJob(
    val remaining: List<*>,
    val value: Any?,
    val request: FontRequest,
    val cache: TypefaceCache,
    val onLoaded: UnaryFunction,
    val loader: FontLoader,
) {
    fun run() {
        for (entry in remaining) {
            val typeface = loader.load(entry as FontEntry)
            if (typeface != null) {
                onLoaded.invoke(typeface)
                return
            }
        }
    }
}

class AsyncLoadBlock(private val job: AsyncTypefaceJob, private val continuation: Any?) : Runnable {
    override fun run() {
        job.run()
    }
}

class PendingTypeface(val job: AsyncTypefaceJob)
