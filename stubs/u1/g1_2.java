package u1;

/**
 * Stand-in (stubs/) for Compose's OffsetMapping under its obfuscated name: g0 maps an offset in the
 * original text to the transformed one; a is the identity mapping.
 */
public interface g1_2 {
    g1_2 a = offset -> offset;

    int g0(int offset);
}
