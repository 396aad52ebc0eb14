// Stand-in for an obfuscated support-library text helper; see README.md.
package b.b.k;

/** Stand-in for a support-library text helper. It decodes nothing: g returns the text as given. */
public class k {
    public static class i {
        public static String g(String text) {
            return text;
        }
    }
}
