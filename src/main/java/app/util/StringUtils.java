/*
 * Returns true when the string is null or has length zero.
 */
package app.util;

public class StringUtils {
    public static boolean isEmpty(String str){
        return  null==str || "".equals(str);
    }
}
