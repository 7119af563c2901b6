package colors;

/** The colour space of a {@link ColorValue}'s components; a colour made from a packed int is sRGB. */
public enum ColorSpace {
    SRGB
}
