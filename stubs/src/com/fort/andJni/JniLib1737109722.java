// Plain stand-in for the protector's native bridge com.fort.andJni.JniLib1737109722 (it ran hidden method bodies natively): every call does nothing and answers null, false or zero.
package com.fort.andJni;

public class JniLib1737109722 {
    public static void cV(Object... args) {
    }

    public static Object cL(Object... args) {
        return null;
    }

    public static boolean cZ(Object... args) {
        return false;
    }

    public static int cI(Object... args) {
        return 0;
    }

    public static long cJ(Object... args) {
        return 0L;
    }

    public static float cF(Object... args) {
        return 0f;
    }
}
