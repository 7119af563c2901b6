package app.textinput;

/** Stand-in (stubs/) for Compose's OffsetMapping under a made-up name: maps offsets of the original text into the transformed text. */
public interface OffsetMapping {
    int originalToTransformed(int offset);
}
