package npdcc0.hidden;

/**
 * Stand-in for the code protector's class initializers, whose native library is not part of the
 * sources. Each does nothing, so that the classes that call them load.
 */
public final class Hidden0 {

    public static void special_clinit_31_20(Class<?> type) {
    }

    public static void special_clinit_32_20(Class<?> type) {
    }

    public static void special_clinit_33_100(Class<?> type) {
    }
}
