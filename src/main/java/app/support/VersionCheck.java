/*
 * Answers version questions from system properties whose names come from versionTokens.
 * parseVersion splits a version into integer parts, and isVersionAtLeast compares them part by
 * part. A SecurityException when reading a property gives false or -1 instead of propagating.
 */
package app.support;

import java.util.StringTokenizer;
import java.util.Vector;

public class VersionCheck {
    private static String[] versionTokens = new String[] {
        "".intern(),
        "".intern(),
        "".intern(),
        "".intern(),
        "".intern(),
        "".intern()
    };
    
    /**
     * A missing property or an unparsable version also gives false, through isVersionAtLeast.
     */
    public static boolean isSystemVersionAtLeast(String requiredVersion) {
        try {
            return isVersionAtLeast(
                System.getProperty(versionTokens[5]),
                requiredVersion
            );
        } catch (SecurityException se) {
            return false;
        }
    }
    
    /**
     * Returns 0 if the property value contains token 4 or token 1, and 1 if it contains token 0 or
     * token 3, checked in that order. It returns -1 when none match.
     */
    public static int javaVersionFamily() {
        try {
            String javaPlatform = System.getProperty(versionTokens[2]);
            if (javaPlatform.indexOf(versionTokens[4]) != -1) {
                return 0;
            } else if (javaPlatform.indexOf(versionTokens[1]) != -1) {
                return 0;
            } else if (javaPlatform.indexOf(versionTokens[0]) != -1) {
                return 1;
            } else if (javaPlatform.indexOf(versionTokens[3]) != -1) {
                return 1;
            } else {
                return -1;
            }
        } catch (SecurityException se) { 
            return -1;
        }
    }
    
    public static boolean isVersionAtLeast(String actual, String required) {
        if (actual == null || required == null) {
            return false;
        }          

        int[] a = null, r = null;
        try {
            a = parseVersion(actual);
            r = parseVersion(required);
        } catch (NumberFormatException nfe) {
            // A non-numeric part makes the check fail instead of throwing.
            return false;
        }
        
        // Only the parts present in both versions are compared; the first that differs decides.
        
        int tokens = a.length < r.length ? a.length : r.length;
        for (int i = 0; i < tokens; i++) {
            if (a[i] != r[i]) {
                return a[i] > r[i];
            }
        }
        // Example: parts {1, 4, 2} against {1, 3} return true at the second part, since 4 > 3.
        // Parts {1, 2} against {1, 2, 5} also return true, because the third part is never
        // reached.
        return true;
    }
    
    private static int[] parseVersion(String version) 
            throws NumberFormatException {
        Vector v = new Vector();
        // Splits in two passes, outer tokens and then sub-tokens, and collects every piece before
        // converting. Integer.parseInt throws on any non-numeric piece.
        StringTokenizer t = new StringTokenizer(version, "", false);
        while (t.hasMoreTokens()) {
            String dotToken = t.nextToken();
            StringTokenizer dotTokenizer = new StringTokenizer(dotToken, "", false);
            while (dotTokenizer.hasMoreTokens()) {
                v.addElement(dotTokenizer.nextToken());
            }
        }
        
        int[] parsed = new int[v.size()];
        for (int i = 0; i < v.size(); i++) {
            parsed[i] = Integer.parseInt((String)v.elementAt(i));
        }
        
        return parsed;
    }
}
