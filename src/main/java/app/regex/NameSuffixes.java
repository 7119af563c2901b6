package app.regex;

/** Names built from a prefix and a name: toSuffix gives the name as it follows a prefix, its first letter upper case ("radius" after "blur" gives "blurRadius"). */
public final class NameSuffixes {
    private NameSuffixes() {
    }

    public static String toSuffix(String name) {
        return name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}
