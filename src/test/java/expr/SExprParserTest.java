/*
 * Parses text with SExprParser and checks the values it builds: ConsCell lists, NameKey symbols,
 * StringLiteral strings, Integer, Long and Double numbers, booleans, and NodeHolder for a #< form.
 * It also checks the ParseException and error offset for malformed input. The items helper copies
 * a list's elements out so each test can index them, and nested lists are passed to it again to be
 * read.
 */
package expr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class SExprParserTest {

    /**
     * Walks the cells in order; the argument must be a ConsCell, so passing the empty list or an
     * atom fails the cast.
     */
    private static List<Object> items(Object list) {
        List<Object> out = new ArrayList<>();
        for (Object item : (ConsCell) list) {
            out.add(item);
        }
        return out;
    }

    /** The cache index that MainActivity saves on stop and reads back, entry by entry, on start. */
    @Test
    public void cacheIndexReadsBackAsOneListOfEntries() {
        // Two entries: the first has nine items, among them a nested (image 640 480) list, a
        // string with escaped quotes and a nested resolution list.
        String text = "((12 image  3.5 120.0 (image 640 480) \"load-image\" \"12.png\" \"a \\\"photo\\\"\" (ResolutionDescription 1024))"
                + " (13 image  1.0 2.0 (image 8 8) \"mix\" \"13.png\" \"\" null))";
        List<Object> entries = items(new SExprParser(text).parse());
        assertEquals(2, entries.size());

        List<Object> first = items(entries.get(0));
        assertEquals(9, first.size());
        // The expected 12 is boxed to Integer for the comparison, so a small integer must read as
        // Integer, not Long; 3.5 reads as Double.
        assertEquals(12, first.get(0));
        assertEquals(new NameKey("image"), first.get(1));
        assertEquals(3.5, first.get(2));
        assertEquals(Integer.valueOf(640), items(first.get(4)).get(1));
        assertEquals(new StringLiteral("load-image"), first.get(5));
        assertEquals(new StringLiteral("a \"photo\""), first.get(7));
        List<Object> resolution = items(first.get(8));
        assertEquals(new NameKey("ResolutionDescription"), resolution.get(0));
        assertEquals(1024, resolution.get(1));

        // An entry saved without a resolution holds the symbol null in that place.
        assertEquals(new NameKey("null"), items(entries.get(1)).get(8));
    }

    @Test
    public void readerRules() {
        // 'x is (quote x); a dot makes the next expression the tail.
        ConsCell quoted = (ConsCell) new SExprParser("'x").parse();
        assertEquals(new NameKey("quote"), quoted.car);
        assertEquals(new NameKey("x"), ((ConsCell) quoted.cdr).car);
        ConsCell dotted = (ConsCell) new SExprParser("(a . 2)").parse();
        // The dotted pair's tail is the number itself, not a one-element list.
        assertEquals(2, dotted.cdr);
        assertEquals(EmptyList.INSTANCE, new SExprParser("()").parse());
        // A minus sign without digits starts a symbol; with digits it is a negative number.
        List<Object> signs = items(new SExprParser("(-x -2 -1.5e1 2e2)").parse());
        assertEquals(new NameKey("-x"), signs.get(0));
        assertEquals(-2, signs.get(1));
        assertEquals(-15.0, signs.get(2));
        assertEquals(200.0, signs.get(3));
        assertEquals(Boolean.TRUE, new SExprParser("#t").parse());
        assertEquals(Boolean.FALSE, new SExprParser("#f").parse());
        assertTrue(new SExprParser("#<image>").parse() instanceof NodeHolder);
        // A quoted "(a)" stays a string and is not read as a list.
        assertFalse(new SExprParser("\"(a)\"").parse() instanceof ConsCell);
    }

    @Test
    public void malformedTextFailsWithThePlace() {
        ParseException unterminated = assertThrows(ParseException.class, () -> new SExprParser("(load-image \"uri").parse());
        assertTrue(unterminated.getMessage(), unterminated.getMessage().contains("Unexpected end of string"));
        ParseException exponent = assertThrows(ParseException.class, () -> new SExprParser("1e").parse());
        // Offset 2 is the end of "1e", where an exponent digit was expected.
        assertEquals(2, exponent.getErrorOffset());
    }

    @Test
    public void anUnclosedListFailsAsTheReadersError() {
        ParseException unclosed = assertThrows(ParseException.class, () -> new SExprParser("(blur source1").parse());
        // 13 is the length of "(blur source1", the place where the closing parenthesis was looked
        // for.
        assertEquals(13, unclosed.getErrorOffset());
        assertThrows(ParseException.class, () -> new SExprParser("(a . b").parse());
    }

    @Test
    public void anIntegerPastALongIsRefusedNotReadAsAnotherNumber() {
        // Twenty digits exceed Long.MAX_VALUE's nineteen, so the read fails instead of yielding
        // some other number.
        assertThrows(ParseException.class, () -> new SExprParser("(vec2 99999999999999999999 1)").parse());
        // The longs at both ends still read as themselves.
        assertEquals(Long.MAX_VALUE, new SExprParser("9223372036854775807").parse());
        assertEquals(Long.MIN_VALUE, new SExprParser("-9223372036854775808").parse());
    }
}
