package npdcc0;

/**
 * Stand-in for the code protector's loader, whose native library is not part of the sources. It
 * binds nothing: the classes that call it load, and their native methods stay unbound.
 */
public final class DtcLoader {

    public static void registerNativesForClass(int index, Class<?> type) {
    }
}
