package text;

/** Stand-in (stubs/) for Compose's TextStyle as the files name it (passed along, never read here). */
public class TextStyling {
}
