/*
 * Tests font resolution through SwitchedLambda case 100 on a FontResolver built from test doubles:
 * a TaskScope that runs tasks at once, a loader that records each name it loads, and a fallback
 * that always gives "fallback". For a list family an entry is picked by style, then by weight. The
 * entry is loaded once and the result cached; a null or a throw from the loader leads to the
 * fallback. Other family kinds go to the platform adapter, and an unknown kind throws.
 */
package com.stripe.android.paymentelement.confirmation.intent

import android.graphics.Typeface
import fonts.AsyncLoader
import fonts.DefaultFamily
import fonts.FontEntry
import fonts.FontListFamily
import fonts.FontLoader
import fonts.FontPlatform
import fonts.FontRequest
import fonts.FontResolver
import fonts.GenericFamily
import fonts.LoadedTypefaceFamily
import fonts.ReadyTypeface
import fonts.SystemFontAdapter
import fonts.TypefaceCache
import fonts.Weight
import functional.UnaryFunction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tasks.TaskScope

@RunWith(RobolectricTestRunner::class)
class TypefaceResolutionTest {
    private val loads = ArrayList<String>()
    private val resolver = FontResolver(
        AsyncLoader(TypefaceCache(), TaskScope { it.run() }),
        FontLoader { entry ->
            loads.add(entry.name)
            when (entry.name) {
                "missing" -> null
                "broken" -> throw IllegalStateException("unreadable")
                else -> entry.name
            }
        },
        UnaryFunction { "fallback" },
        FontPlatform(SystemFontAdapter()),
    )

    private fun resolve(family: Any?, weight: Int = 400, style: Int = 0): Any? =
        (SwitchedLambda(100, resolver, FontRequest(family, Weight(weight), style, false)).invoke(UnaryFunction { it }) as ReadyTypeface).nativeTypeface

    private fun fonts(vararg weights: Int) = FontListFamily(weights.map { FontEntry(Weight(it), "w$it") })

    @Test
    fun weightRulesPickTheNearestEntry() {
        assertEquals("w700", resolve(fonts(400, 700), 700))
        // Below 400 the nearest lighter weight wins, so 250 picks 100 over 400; the next line
        // falls to 400 because nothing is lighter.
        assertEquals("w100", resolve(fonts(100, 400, 700), 250))
        assertEquals("w400", resolve(fonts(400, 700), 250))
        // Above 500 the nearest heavier weight wins, so 850 picks 900; with only 700 present, 700
        // is taken.
        assertEquals("w900", resolve(fonts(700, 900), 850))
        assertEquals("w700", resolve(fonts(700), 850))
        // In the 400 to 500 band, 450 takes 500 over 300; when the lightest entry is 600, it takes
        // 600.
        assertEquals("w500", resolve(fonts(300, 500, 800), 450))
        assertEquals("w600", resolve(fonts(600, 800), 450))
    }

    @Test
    fun styleIsMatchedFirst() {
        val family = FontListFamily(listOf(FontEntry(Weight(400), "italic", 1), FontEntry(Weight(300), "light")))
        // Style is matched before weight, so an upright request for 400 takes the upright 300
        // entry over the italic 400 one.
        assertEquals("light", resolve(family, 400))
        assertEquals("italic", resolve(family, 300, 1))
    }

    @Test
    fun cacheSkipsTheLoaderAndMissesGoToTheFallback() {
        val family = FontListFamily(listOf(FontEntry(Weight(400), "regular"), FontEntry(Weight(500), "missing"), FontEntry(Weight(600), "broken")))
        assertEquals(listOf("regular", "regular"), listOf(resolve(family), resolve(family)))
        assertEquals(listOf("fallback", "fallback"), listOf(resolve(family, 500), resolve(family, 500)))
        assertEquals("fallback", resolve(family, 600))
        // The loader ran once per entry: the repeat requests for regular and for missing were
        // served from the cache, including the null result.
        assertEquals(listOf("regular", "missing", "broken"), loads)
    }

    @Test
    fun otherFamiliesComeFromThePlatform() {
        assertTrue(resolve(GenericFamily("serif")) is Typeface)
        assertSame(Typeface.MONOSPACE, resolve(LoadedTypefaceFamily(ReadyTypeface(Typeface.MONOSPACE, true))))
        assertTrue(resolve(DefaultFamily) is Typeface)
        // A plain string is none of the family types, so resolution throws.
        val error = assertThrows(IllegalStateException::class.java) { resolve("cursive") }
        assertEquals("Could not load font", error.message)
    }
}
