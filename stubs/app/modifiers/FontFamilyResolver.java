package app.modifiers;

/** Stand-in (stubs/): a name that a file gives Compose's FontFamily.Resolver; see textstyle.FontResolver. */
public interface FontFamilyResolver extends textstyle.FontResolver {
}
