/*
 * Every style is a (String) -> String, built once when the object is first used, from six private
 * helpers. block and table swap letters; mark, around, between and frame add characters; and then
 * chains two styles. The private values are shared building blocks, and font93 to font109 combine
 * them. Each helper walks the text one UTF-16 char at a time, so characters outside the basic
 * plane are never mapped.
 */
package com.lorveto.text.repeater10k.util

/**
 * The 110 letter styles, each turning a text into Unicode characters: mathematical alphanumerics,
 * enclosed and fullwidth letters, look-alike alphabets, combining marks and decorations. A
 * character that a style has no form for passes through unchanged.
 */
object TextStylish {

    /** A to Z from [upper], a to z from [lower], 0 to 9 from [digit]; the [holes] sit elsewhere. */
    private fun block(upper: Int, lower: Int, digit: Int? = null, vararg holes: Pair<Char, Int>): (String) -> String {
        // Turned into a map once, when the style is made, not on each call.
        val hole = holes.toMap()
        return { text ->
            buildString {
                for (c in text) {
                    // A hole wins over the arithmetic. Traced through bold: 'B' gives 0x1D400 + 1
                    // = 0x1D401, 'b' gives 0x1D41B, and '7' gives 0x1D7CE + 7 = 0x1D7D5; with
                    // digit null, '7' stays '7'.
                    val code = hole[c] ?: when (c) {
                        in 'A'..'Z' -> upper + (c - 'A')
                        in 'a'..'z' -> lower + (c - 'a')
                        in '0'..'9' -> digit?.plus(c - '0')
                        else -> null
                    }
                    if (code == null) append(c) else appendCodePoint(code)
                }
            }
        }
    }

    /** Each letter, whatever its case, to the same place in [alphabet] (26 characters). */
    private fun table(alphabet: String): (String) -> String {
        // Taken as code points, so an entry outside the basic plane still counts as one place;
        // with fewer than 26, a later letter would index past the end.
        val codes = alphabet.codePoints().toArray()
        return { text ->
            buildString {
                for (c in text) {
                    // 'Q' and 'q' both give i = 16, the 17th code point; 'é' is a letter, but its
                    // i falls outside 0..25, so it passes through.
                    val i = c.lowercaseChar() - 'a'
                    if (c.isLetter() && i in 0..25) appendCodePoint(codes[i]) else append(c)
                }
            }
        }
    }

    /** Each character but white space followed by the combining [marks]. */
    private fun mark(vararg marks: Int): (String) -> String = { text ->
        buildString {
            for (c in text) {
                append(c)
                // White space stays unmarked, so "a b" with 0x0336 becomes a, 0x0336, space, b,
                // 0x0336.
                if (!c.isWhitespace()) marks.forEach { appendCodePoint(it) }
            }
        }
    }

    /**
     * around("", "♥") turns "hi" into "h♥i♥", while spaces stay bare.
     */
    private fun around(left: String, right: String): (String) -> String = { text ->
        text.map { if (it.isWhitespace()) "$it" else "$left$it$right" }.joinToString("")
    }

    /**
     * "abc" with "•" gives "a•b•c"; a single character comes back unchanged, and empty text stays
     * empty.
     */
    private fun between(separator: String): (String) -> String = { text -> text.toList().joinToString(separator) }

    private fun frame(left: String, right: String): (String) -> String = { text -> "$left$text$right" }

    /** This style, then [next] on its result. */
    private infix fun ((String) -> String).then(next: (String) -> String): (String) -> String = { next(this(it)) }

    /**
     * digit is null, so script leaves digits as they are; the holes override the range for the
     * listed letters.
     */
    private val script = block(0x1D49C, 0x1D4B6, null, 'B' to 0x212C, 'E' to 0x2130, 'F' to 0x2131,
        'H' to 0x210B, 'I' to 0x2110, 'L' to 0x2112, 'M' to 0x2133, 'R' to 0x211B, 'e' to 0x212F,
        'g' to 0x210A, 'o' to 0x2134)
    private val fraktur = block(0x1D504, 0x1D51E, null, 'C' to 0x212D, 'H' to 0x210C, 'I' to 0x2111,
        'R' to 0x211C, 'Z' to 0x2128)
    private val doubleStruck = block(0x1D538, 0x1D552, 0x1D7D8, 'C' to 0x2102,
        'H' to 0x210D, 'N' to 0x2115, 'P' to 0x2119, 'Q' to 0x211A, 'R' to 0x211D, 'Z' to 0x2124)
    private val bold = block(0x1D400, 0x1D41A, 0x1D7CE)
    private val boldItalic = block(0x1D468, 0x1D482)
    private val fullwidth = block(0xFF21, 0xFF41, 0xFF10)
    private val sans = block(0x1D5A0, 0x1D5BA, 0x1D7E2)
    private val sansBold = block(0x1D5D4, 0x1D5EE, 0x1D7EC)
    private val monospace = block(0x1D670, 0x1D68A, 0x1D7F6)
    private val smallCaps = table("ᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘǫʀꜱᴛᴜᴠᴡxʏᴢ")
    /**
     * '1' gives 0x245F + 1 = 0x2460; '0' would give 0x245F, so the hole sets it instead.
     */
    private val circled = block(0x24B6, 0x24D0, 0x245F, '0' to 0x24EA)

    val font0 = bold
    val font1 = block(0x1D434, 0x1D44E, null, 'h' to 0x210E)
    val font2 = boldItalic
    val font3 = script
    val font4 = block(0x1D4D0, 0x1D4EA)
    val font5 = fraktur
    val font6 = doubleStruck
    val font7 = block(0x1D56C, 0x1D586)
    val font8 = sans
    val font9 = sansBold
    val font10 = block(0x1D608, 0x1D622)
    val font11 = block(0x1D63C, 0x1D656)
    val font12 = monospace
    val font13 = fullwidth
    val font14 = circled
    /**
     * upper and lower share one start, so case is dropped: 'a' and 'A' both give 0x1F150.
     */
    val font15 = block(0x1F150, 0x1F150, 0x2775, '0' to 0x24FF)
    val font16 = block(0x1F110, 0x249C, 0x2473, '0' to '0'.code)
    val font17 = block(0x1F130, 0x1F130)
    val font18 = block(0x1F170, 0x1F170)
    /**
     * The spaces are added first, so block sees them as non-letters and keeps them; "hi" gives the
     * two mapped letters with a space between them.
     */
    val font19 = between(" ") then block(0x1F1E6, 0x1F1E6)
    val font20 = smallCaps
    /**
     * The block step uses identity bases for letters ('A'.code + 0 = 'A'), so it changes only
     * digits: '4' gives 0x2070 + 4 = 0x2074, and '1', '2' and '3' come from the holes.
     */
    val font21 = table("ᵃᵇᶜᵈᵉᶠᵍʰᶦʲᵏˡᵐⁿᵒᵖᑫʳˢᵗᵘᵛʷˣʸᶻ") then block('A'.code, 'a'.code, 0x2070,
        '1' to 0xB9, '2' to 0xB2, '3' to 0xB3)
    val font22 = table("ₐbcdₑfgₕᵢⱼₖₗₘₙₒₚqᵣₛₜᵤᵥwₓyz") then block('A'.code, 'a'.code, 0x2080)
    /**
     * Maps each letter, then reverses the whole result, so "ab" comes out as the form of b
     * followed by the form of a.
     */
    val font23 = table("ɐqɔpǝɟƃɥᴉɾʞlɯuodbɹsʇnʌʍxʎz") then { it.reversed() }
    val font24 = table("αв¢∂єƒgнιנкℓмησρqяѕтυνωχуz")
    val font25 = table("ค๒ς๔єŦﻮђเןкɭ๓ภ๏קợгรՇยשฬאץչ")
    val font26 = table("ǟɮƈɖɛʄɢɦɨʝӄʟʍռօքզʀֆȶʊʋաӼʏʐ")
    val font27 = table("ꍏꌃꏳꀷꏂꎇꁅꀍꀤ꒻ꀘ꒒ꎭꈤꂦᖘꆰꋪꌚ꓄ꀎ꒦ꅐꉧꌩꁴ")
    val font28 = table("ДБCDΞFGHIJҜLMИФPǪЯSΓЦVЩЖУZ")
    val font29 = table("卂乃匚ᗪ乇千Ꮆ卄丨ﾌҜㄥ爪几ㄖ卩Ɋ尺丂ㄒㄩᐯ山乂ㄚ乙")
    val font30 = table("ᗩᗷᑕᗪEᖴGᕼIᒍKᒪᗰᑎOᑭᑫᖇᔕTᑌᐯᗯ᙭Yᘔ")
    val font31 = table("ÄßÇÐÈ£GHÌJKLMñÖþQR§†ÚVW×¥Z")
    val font32 = table("ΛBᄃDΣFGΉIJKᄂMПӨPQЯƧƬЦVЩXYZ")
    val font33 = table("₳฿₵ĐɆ₣₲ⱧłJ₭Ⱡ₥₦Ø₱QⱤ₴₮ɄV₩ӾɎⱫ")
    val font34 = mark(0x0336)
    val font35 = mark(0x0335)
    val font36 = mark(0x0334)
    val font37 = mark(0x0337)
    val font38 = mark(0x0338)
    val font39 = mark(0x0332)
    val font40 = mark(0x0333)
    val font41 = mark(0x0305)
    val font42 = mark(0x033F)
    val font43 = mark(0x0303)
    val font44 = mark(0x0308)
    val font45 = mark(0x0306)
    val font46 = mark(0x030A)
    val font47 = mark(0x030C)
    val font48 = mark(0x0310)
    val font49 = mark(0x033D)
    val font50 = mark(0x0353)
    val font51 = mark(0x0324)
    val font52 = mark(0x032E)
    val font53 = mark(0x0330)
    val font54 = mark(0x0359)
    val font55 = mark(0x035B)
    val font56 = mark(0x20DE)
    val font57 = mark(0x20DD)
    val font58 = mark(0x20E3)
    val font59 = around("[", "]")
    val font60 = around("【", "】")
    val font61 = around("『", "』")
    val font62 = around("⦃", "⦄")
    val font63 = around("⟦", "⟧")
    val font64 = around("《", "》")
    val font65 = around("{", "}")
    val font66 = around("", "♥")
    val font67 = around("", "★")
    val font68 = around("♡", "")
    val font69 = around("⌈", "⌋")
    val font70 = around("", "҉")
    val font71 = between("⋆")
    val font72 = between("•")
    val font73 = between("♥")
    val font74 = between("☆")
    val font75 = between("~")
    val font76 = between("·")
    val font77 = between("ღ")
    val font78 = between("✿")
    val font79 = between("_")
    val font80 = between("⚡")
    val font81 = frame("꧁", "꧂")
    val font82 = frame("★彡 ", " 彡★")
    val font83 = frame("•°¯`•• ", " ••´¯°•")
    val font84 = frame("▄︻デ ", " ══━一")
    val font85 = frame("ıllıllı ", " ıllıllı")
    val font86 = frame("(っ◔◡◔)っ ♥ ", " ♥")
    val font87 = frame("✧･ﾟ: *✧･ﾟ:* ", " *:･ﾟ✧*:･ﾟ✧")
    val font88 = frame("▁ ▂ ▄ ▅ ▆ ▇ █ ", " █ ▇ ▆ ▅ ▄ ▂ ▁")
    val font89 = frame("·.¸¸.·♩♪♫ ", " ♫♪♩·.¸¸.·")
    val font90 = frame("◦•●◉✿ ", " ✿◉●•◦")
    val font91 = frame("░▒▓█ ", " █▓▒░")
    val font92 = frame("⫷ ", " ⫸")
    /**
     * mark runs first, on the plain text. bold's output for a letter is two chars, so mark, which
     * walks single chars, would put marks between them if it ran afterwards.
     */
    val font93 = mark(0x0336) then bold
    val font94 = mark(0x0332) then script
    val font95 = sansBold then frame("꧁", "꧂")
    val font96 = between("·") then doubleStruck
    val font97 = around("[", "]") then monospace
    val font98 = smallCaps then frame("★彡 ", " 彡★")
    val font99 = fraktur then frame("⫷ ", " ⫸")
    val font100 = between(" ") then circled
    val font101 = mark(0x0332) then boldItalic
    val font102 = mark(0x0305) then sans
    val font103 = fullwidth then frame("【", "】")
    val font104 = mark(0x0338) then sansBold
    val font105 = between("♥") then script
    val font106 = around("", "҉") then bold
    val font107 = mark(0x20DE) then smallCaps
    val font108 = between("⋆") then fraktur
    val font109 = mark(0x0333) then doubleStruck
}
