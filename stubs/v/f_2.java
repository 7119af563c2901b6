package v;

/** Stand-in (stubs/) for Compose's RoundedCornerShape type under its obfuscated name: a Shape (n.p0_2); shapes.RoundedShape implements it. */
public interface f_2 extends n.p0_2 {
}
