/*
 * Recursive-descent reader that turns s-expression text into Lisp-style values. It produces
 * ConsCell lists ending in EmptyList, NameKey symbols, StringLiteral strings, Integer, Long or
 * Double numbers, booleans, and #<...> type tags. A single cursor, pos, walks the input, and each
 * method advances it past what it has read. The helper methods return null when the text at pos
 * does not start their form, so parseExpr can try the next form. Errors go through fail, which
 * throws a ParseException carrying the index.
 */
package expr;

import app.filters.ColorFilters;
import app.regex.RegexHelpers;
import java.math.BigInteger;
import java.text.ParseException;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SExprParser {
    /**
     * Index of the next unread character; every method only moves it forward, so a second parse
     * call continues after the last expression read.
     */
    public int pos;
    public final String input;

    public SExprParser(String input) {
        Intrinsics.checkNotNullParameter(input, "s");
        this.input = input;
    }

    public final void fail(int index, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // The message quotes at most the 20 characters before index. For example, index 5 quotes
        // input[0,5) and index 50 quotes input[30,50).
        int start = Math.max(0, index - 20);
        String substring = this.input.substring(start, index);
        String message = new StringBuilder().append("Parser error at index ").append(index)
            .append(" near ")
            .append(substring)
            .append(": ")
            .append(msg)
            .toString();
        // fail never returns normally; the throw null that follows each call only marks that the
        // branch ends there.
        throw SExprParser.<RuntimeException>sneakyThrow(new ParseException(message, index));
    }

    /**
     * Reads one expression from the current position, as the cache index and programs are read.
     */
    public final Object parse() {
        return this.parseExpr();
    }

    /**
     * Reads an optional exponent marker (69 is the code of 'E', compared after upper-casing), then
     * an optional sign and digits, and returns the signed value. When no marker is at pos it
     * returns null without moving pos. For example, "e-3" gives -3.
     */
    public final Integer parseExponent() {
        if (this.pos >= this.input.length() || Character.toUpperCase(this.input.charAt(this.pos)) != 69) {
            return null;
        }
        if (++this.pos >= this.input.length()) {
            this.fail(this.pos, "Unexpected end of expression after E");
            throw null;
        }
        char c = this.input.charAt(this.pos);
        int sign = 1;
        if (c == '+') {
            if (++this.pos >= this.input.length()) {
                this.fail(this.pos, "Unexpected end of expression after E");
                throw null;
            }
        } else if (c == '-') {
            if (++this.pos >= this.input.length()) {
                this.fail(this.pos, "Unexpected end of expression after E");
                throw null;
            }
            sign = -1;
        }
        Number number = this.parseInteger();
        if (number == null) {
            this.fail(this.pos, "Expected an integer after E");
            throw null;
        }
        return number.intValue() * sign;
    }

    /**
     * Dispatches on the first character after whitespace: quote, string, signed number, # form,
     * symbol or number, then list. A character that none of these accepts fails as Unexpected
     * character.
     */
    public final Object parseExpr() {
        this.skipWhitespace();
        if (this.input.length() <= this.pos) {
            this.fail(this.pos, "Unexpected end of input");
            throw null;
        }
        char c = this.input.charAt(this.pos);
        // Starts as the empty list because that is the tail both a quote form and a list without a
        // dotted tail end in.
        Object result = EmptyList.INSTANCE;
        if (c == '\'') {
            ++this.pos;
            Object quoted = this.parseExpr();
            // 'x becomes the two-element list (quote x).
            return new ConsCell(new NameKey("quote"), new ConsCell(quoted, result));
        }
        // A backslash makes the next character literal, except the escapes that StringLiteral prints
        // for newline, tab and carriage return. For example, "a\"b" gives a"b and "\n" a newline.
        if (c == '\"') {
            ++this.pos;
            String string = "";
            boolean escaped = false;
            while (this.pos < this.input.length()) {
                char c3 = this.input.charAt(this.pos);
                ++this.pos;
                if (escaped) {
                    // the character after a backslash is taken literally, but n, t and r stand for
                    // newline, tab and return
                    escaped = false;
                    c3 = c3 == 'n' ? '\n' : c3 == 't' ? '\t' : c3 == 'r' ? '\r' : c3;
                } else {
                    if (c3 == '\"') {
                        return new StringLiteral(string);
                    }
                    escaped = c3 == '\\';
                    if (escaped) {
                        continue;
                    }
                }
                string = string + c3;
            }
            this.fail(this.pos, "Unexpected end of string");
            throw null;
        }
        Object object;
        // A leading '-' gives a negative number if digits follow, otherwise a symbol starting with
        // '-'. For example, -5 gives -5, -x gives the symbol -x, and a lone - gives the symbol -.
        if (c == '-') {
            ++this.pos;
            object = this.parseNumber(-1);
            if (object == null) {
                object = this.readSymbol("-");
            }
        } else if (c != '+') {
            if (c == '#') {
                ++this.pos;
                if (this.pos >= this.input.length()) {
                    this.fail(this.pos, "Unexpected end of input");
                    throw null;
                }
                // #<...> is read as a type tag and wrapped in a NodeHolder; otherwise the name
                // after # is read as a symbol.
                ConsCell typeTag = this.parseTypeTag();
                if (typeTag != null) {
                    object = new NodeHolder(typeTag);
                } else {
                    NameKey symbol = this.parseSymbol();
                    if (symbol != null) {
                        String name = symbol.name;
                        // #f and #t give Boolean.FALSE and Boolean.TRUE, and #unspecified gives
                        // the shared UnspecifiedValue. Any other name keeps its '#' in a NameKey,
                        // so #foo gives the symbol #foo.
                        object = Intrinsics.areEqual(name, "f") ? Boolean.FALSE : (Intrinsics.areEqual(name, "t") ? Boolean.TRUE : (Intrinsics.areEqual(name, "unspecified") ? UnspecifiedValue.INSTANCE : new NameKey("#" + name)));
                    } else {
                        object = null;
                    }
                }
            } else {
                // A symbol cannot start with a digit, so 12 falls through to parseNumber. '.' may
                // start a symbol, so .5 reads as the symbol .5, not a number.
                object = this.parseSymbol();
                if (object == null) {
                    object = this.parseNumber(1);
                }
            }
        } else {
            // '+' works like '-' with sign 1: +3 gives 3 and a lone + gives the symbol +.
            ++this.pos;
            object = this.parseNumber(1);
            if (object == null) {
                object = this.readSymbol("+");
            }
        }
        if (object != null) {
            return object;
        }
        // The list form is tried only when no atom was read.
        if (this.input.charAt(this.pos) == '(') {
            ++this.pos;
            ArrayList elements = new ArrayList();
            while (true) {
                this.skipWhitespace();
                if (this.pos >= this.input.length()) {
                    this.fail(this.pos, "Unexpected end of list");
                    throw null;
                }
                if (this.input.charAt(this.pos) == ')') {
                    ++this.pos;
                    break;
                }
                // A '.' marks a dotted tail only after at least one element. In first place,
                // parseExpr reads it as a symbol, so (. a) is a two-symbol list.
                if (elements.isEmpty() || this.input.charAt(this.pos) != '.') {
                    Object element = this.parseExpr();
                    this.skipWhitespace();
                    elements.add(element);
                    continue;
                }
                // dotted pair: the expression after '.' becomes the list's tail
                ++this.pos;
                this.skipWhitespace();
                result = this.parseExpr();
                this.skipWhitespace();
                if (this.pos >= this.input.length()) {
                    this.fail(this.pos, "Unexpected end of list");
                    throw null;
                }
                if (this.input.charAt(this.pos) == ')') {
                    ++this.pos;
                }
                break;
            }
            // Elements are consed from last to first onto the tail. (a b) becomes ConsCell(a,
            // ConsCell(b, EmptyList)), and (a . b) becomes ConsCell(a, b).
            for (Object element : CollectionsKt.reversed(elements)) {
                result = new ConsCell(element, result);
            }
        } else {
            result = null;
        }
        if (result == null) {
            String string = "Unexpected character " + c;
            this.fail(this.pos, string);
            throw null;
        }
        return result;
    }

    /**
     * Reads a run of digits into a long. It returns an Integer when the value fits in int range
     * and a Long otherwise, so 42 gives Integer 42 and 3000000000 gives a Long. It returns null
     * when no digit is at pos.
     */
    public final Number parseInteger() {
        long l = 0L;
        boolean hasDigits = false;
        while (this.pos < this.input.length() && Character.isDigit(this.input.charAt(this.pos))) {
            long shifted = l * 10L;
            char c = this.input.charAt(this.pos);
            // Character.isDigit also accepts digits of other scripts; only ASCII 0 to 9 pass here,
            // and any other throws NumberFormatException rather than a ParseException.
            if (!('0' <= c && c < ':')) {
                throw new NumberFormatException();
            }
            // c - 48 is the digit's value, since '0' is 48. Past 19 digits the long wraps
            // silently; parseNumber's BigInteger check catches that for plain integers.
            l = shifted + (long)(c - 48);
            ++this.pos;
            hasDigits = true;
        }
        if (!hasDigits) {
            return null;
        }
        if (l >= (long)Integer.MIN_VALUE && l <= Integer.MAX_VALUE) {
            return (int)l;
        }
        return l;
    }

    /**
     * Appends to prefix each following letter, digit or listed special character, stopping at the
     * first other character or at end of input. An empty run returns just the prefix.
     */
    public final NameKey readSymbol(String prefix) {
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        String string = prefix;
        Character c = null;
        while (this.pos < this.input.length()) {
            char ch = this.input.charAt(this.pos);
            c = Character.isLetterOrDigit(ch) || RegexHelpers.contains("!$%&*+-./:<=>?@^_~", ch) ? Character.valueOf(ch) : null;
            if (c == null) {
                break;
            }
            string = string + c;
            ++this.pos;
        }
        return new NameKey(string);
    }

    /**
     * pos must be inside the input. A digit may follow the first character but not be it, so a1 is
     * a symbol and 1a is not.
     */
    public final NameKey parseSymbol() {
        char c = this.input.charAt(this.pos);
        Character c2 = Character.isLetter(c) || RegexHelpers.contains("!$%&*+-./:<=>?@^_~", c) ? Character.valueOf(c) : null;
        if (c2 != null) {
            ++this.pos;
            return this.readSymbol(String.valueOf(c2.charValue()));
        }
        return null;
    }

    /**
     * Reads a '<', one or more type names or nested tags separated by optional whitespace, and a
     * closing '>', and returns them as a list. For example, <list int> gives (list int), and <map
     * <list a> b> nests a list inside. It returns null when '<' is missing or a part is not a type
     * name; an empty <> fails.
     */
    public final ConsCell parseTypeTag() {
        if (this.input.charAt(this.pos) != '<') {
            return null;
        }
        ++this.pos;
        this.skipWhitespace();
        if (this.pos >= this.input.length()) {
            this.fail(this.pos, "Unexpected end of type");
            throw null;
        }
        if (this.input.charAt(this.pos) == '>') {
            this.fail(this.pos, "Type cannot be empty");
            throw null;
        }
        Object head = this.parseTypeName();
        if (head != null) {
            this.skipWhitespace();
            Object rest = this.parseTypeRest();
            if (rest != null) {
                return new ConsCell(head, rest);
            }
        }
        return null;
    }

    /**
     * Reads names recursively until '>' and ends the list with EmptyList. Reaching the end of
     * input before '>' fails.
     */
    public final Object parseTypeRest() {
        if (this.pos >= this.input.length()) {
            this.fail(this.pos, "Unexpected end of type");
            throw null;
        }
        if (this.input.charAt(this.pos) == '>') {
            ++this.pos;
            return EmptyList.INSTANCE;
        }
        Object head = this.parseTypeName();
        if (head != null) {
            this.skipWhitespace();
            Object rest = this.parseTypeRest();
            if (rest != null) {
                return new ConsCell(head, rest);
            }
        }
        return null;
    }

    /**
     * A name starts with a letter or one of : _ ~ and may go on with letters, digits or : _ ~ -.
     * So '-' can appear inside a name but not first.
     */
    public final Object parseTypeName() {
        ConsCell typeTag = this.parseTypeTag();
        if (typeTag != null) {
            return typeTag;
        }
        char c = this.input.charAt(this.pos);
        Character first = Character.isLetter(c) || RegexHelpers.contains(":_~", c) ? Character.valueOf(c) : null;
        if (first == null) {
            return null;
        }
        ++this.pos;
        String string = String.valueOf(first.charValue());
        Character next;
        do {
            // Past the end of input a space is read, which is no name character, so the loop
            // stops.
            char ch = this.pos < this.input.length() ? this.input.charAt(this.pos) : ' ';
            next = Character.isLetterOrDigit(ch) || RegexHelpers.contains(":_~-", ch) ? Character.valueOf(ch) : null;
            if (next != null) {
                string = string + next;
                ++this.pos;
            }
        } while (this.pos < this.input.length() && next != null);
        return new NameKey(string);
    }

    /**
     * The caller has already consumed the sign. The method reads digits, then an optional fraction
     * and exponent. It returns an Integer or Long for a plain integer and a Double once a '.' or
     * exponent appears. It returns null when no digit is at pos.
     */
    public final Number parseNumber(int sign) {
        int start = this.pos;
        Number number = this.parseInteger();
        if (number == null) {
            return null;
        }
        if (this.pos >= this.input.length() || this.input.charAt(this.pos) != '.') {
            if (!(number instanceof Long)) {
                number = number.intValue() * sign;
            } else {
                number = ((long)sign * number.longValue());
            }
            // An exponent turns the number into a Double parsed from the digits and exponent, then
            // signed. For example, -2e3 parses "2e3" and gives -2000.0.
            if (this.parseExponent() != null) {
                number = sign * Double.parseDouble(this.input.substring(start, this.pos));
            } else if (new BigInteger(this.input.substring(start, this.pos)).multiply(BigInteger.valueOf(sign)).bitLength() > 63) {
                this.fail(start, "Integer out of range");
                throw null;
            }
            return number;
        }
        // A '.' with no digits after it is allowed: 1. gives 1.0.
        ++this.pos;
        while (this.pos < this.input.length() && Character.isDigit(this.input.charAt(this.pos))) {
            char c = this.input.charAt(this.pos);
            if (!('0' <= c && c < ':')) {
                throw new NumberFormatException();
            }
            ++this.pos;
        }
        // The exponent's value is not used here; the call only moves pos past it so the substring
        // below includes it.
        this.parseExponent();
        // The text read, fraction and exponent with it, gives the double nearest to it: 0.3 gives
        // 0.3. The sign is applied to that double: -1.5e1 gives -15.0.
        return sign * Double.parseDouble(this.input.substring(start, this.pos));
    }

    public final void skipWhitespace() {
        // Which characters count as whitespace is decided by ColorFilters.isWhitespace.
        while (this.pos < this.input.length() && ColorFilters.isWhitespace(this.input.charAt(this.pos))) {
            ++this.pos;
        }
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original exception object is thrown unchanged. This
        // is how fail's ParseException leaves parse even though parse declares no checked
        // exception.
        throw (T) thrown;
    }

}
